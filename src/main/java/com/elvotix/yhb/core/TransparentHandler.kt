package com.elvotix.yhb.core

import android.graphics.Color
import com.elvotix.yhb.jsbridge.BridgeWebView
import sdk.web.module.bridge.JsBridgeCallback
import sdk.web.module.bridge.JsBridgeHandler

/**
 * transparentBg: makes the web view's background transparent, so the camera preview under it shows
 * through the page.
 */
class TransparentHandler(private val activity: YhbWebActivity, private val webView: BridgeWebView?) : JsBridgeHandler {
    override fun handler(data: String?, function: JsBridgeCallback?) {
        webView?.setBackgroundColor(Color.TRANSPARENT)
        webView?.background?.alpha = 0
        function?.onCallBack("{}")
    }
}
