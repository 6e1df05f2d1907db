package com.elvotix.yhb.core

import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.elvotix.yhb.jsbridge.BridgeWebView
import com.elvotix.yhb.jsbridge.BridgeWebViewClient

/**
 * Client of the camera page (the SDK page sdkKey names): marks the page failed when it cannot
 * load, so the activity reloads it when the camera closes.
 */
class CameraWebViewClient(
    private val activity: YhbWebActivity,
    private val sdkKey: String,
    webView: BridgeWebView
) : BridgeWebViewClient(webView) {

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (request?.isForMainFrame == true) {
            Log.d(YhbWebActivity.TAG, "camera page $sdkKey failed: ${error?.description}")
            activity.cameraViewHasErr = true
        }
    }
}
