/*
 * Finishes the activity on the page's call; data is ignored and no answer is sent.
 */
package com.elvotix.yhb.core

import sdk.web.module.bridge.JsBridgeCallback
import sdk.web.module.bridge.JsBridgeHandler

/**
 * closeWebview: closes the web screen.
 */
class BackHandler(private val activity: YhbWebActivity) : JsBridgeHandler {
    override fun handler(data: String?, function: JsBridgeCallback?) {
        activity.finish()
    }
}
