package com.gartevio.shengdachexian1.view;

import android.app.Activity;

import com.gartevio.shengdachexian1.event.WebViewUploadClickListener;

/**
 * The file-chooser client for the SuperWebX5 pages. The web view there is the platform WebView,
 * so it is the same client as MyWebChromeClient: uploadFile / uploadFiles hold the page's pending
 * request while the listener opens the photo picker.
 */
public class X5WebChromeClient extends MyWebChromeClient {

    public X5WebChromeClient(Activity activity, WebViewUploadClickListener uploadClickListener) {
        super(activity, uploadClickListener);
    }
}
