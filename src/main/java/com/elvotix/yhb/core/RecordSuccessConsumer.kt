package com.elvotix.yhb.core

import io.reactivex.functions.Consumer

/**
 * Hands the server's answer to an uploaded recording to the page: the camera page for an action
 * check (faceType "action"), the main page otherwise.
 */
class RecordSuccessConsumer(private val listener: YhbWebCameraListener) : Consumer<String> {
    override fun accept(t: String) {
        val activity = listener.activity
        if (listener.option?.faceType == "action") {
            activity.binding.xwftCameraWebView.callHandler("handleFaceVideoResult", t, null)
        } else {
            activity.xwftWebView.callHandler("onFaceVerifyResult", t, null)
        }
    }
}
