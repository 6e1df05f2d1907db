package com.gartevio.shengdachexian1.view;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.gartevio.shengdachexian1.event.WebViewUploadClickListener;

/**
 * WebChromeClient for pages with a file input. When the page asks for a file, the page's callback
 * is kept in uploadFiles (or uploadFile for the single-file form) and the listener is told to
 * open the app's own photo picker. The screen then answers the kept callback with the chosen
 * Uri, or with null on cancel, and clears it, since each callback may be answered only once.
 */
public class MyWebChromeClient extends WebChromeClient {

    public final Activity activity;
    public final WebViewUploadClickListener uploadClickListener;
    /**
     * Pending single-file request, answered with one Uri or null.
     */
    public ValueCallback<Uri> uploadFile;
    /**
     * Pending request of onShowFileChooser, answered with an array of Uris or null.
     */
    public ValueCallback<Uri[]> uploadFiles;

    public MyWebChromeClient(Activity activity, WebViewUploadClickListener uploadClickListener) {
        this.activity = activity;
        this.uploadClickListener = uploadClickListener;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // An earlier request left unanswered is cancelled first, so the page is never left waiting.
        if (uploadFiles != null) {
            uploadFiles.onReceiveValue(null);
        }
        uploadFiles = filePathCallback;
        openPicker();
        return true;
    }

    /**
     * Single-file form asked for by older WebViews through this hidden method.
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        if (uploadFile != null) {
            uploadFile.onReceiveValue(null);
        }
        uploadFile = valueCallback;
        openPicker();
    }

    private void openPicker() {
        if (uploadClickListener != null && activity != null && !activity.isFinishing()) {
            uploadClickListener.open();
        }
    }
}
