/*
 * Answers the device info JSON built by DeviceUtils. An exception while building it is printed and
 * answered as an error, so the page still hears back.
 */
package com.elvotix.yhb.core

import com.elvotix.yhb.utils.DeviceUtils
import sdk.base.bridge.callback.callBackError
import sdk.web.module.bridge.JsBridgeCallback
import sdk.web.module.bridge.JsBridgeHandler

/**
 * getSystemInfo: answers the JSON of DeviceInfo.
 */
class SystemInfoHandler(private val activity: YhbWebActivity) : JsBridgeHandler {
    override fun handler(data: String?, function: JsBridgeCallback?) {
        try {
            function?.onCallBack(DeviceUtils.getDeviceInfo(activity))
        } catch (e: Exception) {
            e.printStackTrace()
            function?.let { callBackError("获取系统信息失败", it) }
        }
    }
}
