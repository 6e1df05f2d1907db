package com.elvotix.yhb.core

import io.reactivex.functions.Consumer

/**
 * Hands the answer made from a taken picture to the page's callback.
 */
class CaptureSuccessConsumer(private val listener: YhbWebCameraListener) : Consumer<String> {
    override fun accept(t: String) {
        listener.function?.onCallBack(t)
    }
}
