package com.elvotix.yhb.core

import io.reactivex.functions.Consumer
import sdk.base.bridge.callback.callBackError

/**
 * Tells the page's callback that the picture could not be made.
 */
class CaptureErrorConsumer(private val listener: YhbWebCameraListener) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
        listener.function?.let { callBackError("拍照失败", it) }
    }
}
