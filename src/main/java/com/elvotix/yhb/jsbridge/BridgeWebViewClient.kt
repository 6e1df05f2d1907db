package com.elvotix.yhb.jsbridge

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Puts the JS bridge into each page the web view finishes loading.
 */
open class BridgeWebViewClient(private val webView: BridgeWebView) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webView.injectBridge()
    }
}
