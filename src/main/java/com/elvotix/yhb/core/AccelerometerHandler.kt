package com.elvotix.yhb.core

import com.elvotix.yhb.utils.SensorUtils
import sdk.web.module.bridge.JsBridgeCallback
import sdk.web.module.bridge.JsBridgeHandler

/**
 * acceleration: answers the latest accelerometer reading, as the JSON of Acceleration.
 */
object AccelerometerHandler : JsBridgeHandler {
    override fun handler(data: String?, function: JsBridgeCallback?) {
        function?.onCallBack(SensorUtils.getAccelerometer())
    }
}
