package com.elvotix.yhb.core

import sdk.base.bridge.callback.callBackError
import sdk.web.module.bridge.JsBridgeCallback
import sdk.web.module.bridge.JsBridgeHandler

/**
 * getLocation: starts following the location (asking for the permission once), then answers the
 * latest location known, as the JSON of LocationInfo, or an error while none is known.
 */
class LocationHandler(private val activity: YhbWebActivity) : JsBridgeHandler {
    override fun handler(data: String?, function: JsBridgeCallback?) {
        activity.registerLocationListener()
        val location = activity.currentLocation
        if (location != null) {
            function?.onCallBack(location)
        } else {
            function?.let { callBackError("获取定位失败", it) }
        }
    }
}
