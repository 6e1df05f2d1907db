package com.elvotix.yhb.core

import com.elvotix.yhb.utils.SensorUtils
import sdk.web.module.bridge.JsBridgeCallback
import sdk.web.module.bridge.JsBridgeHandler

/**
 * gyroscope: answers the latest gyroscope reading, as the JSON of Gyroscope.
 */
object GyroscopeHandler : JsBridgeHandler {
    override fun handler(data: String?, function: JsBridgeCallback?) {
        function?.onCallBack(SensorUtils.getGyroscope())
    }
}
