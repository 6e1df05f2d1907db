package com.elvotix.yhb.core

import com.elvotix.yhb.model.VerifyOption
import com.elvotix.yhb.utils.checkFacePermission
import com.google.gson.Gson
import sdk.base.bridge.callback.callBackError
import sdk.web.module.bridge.JsBridgeCallback
import sdk.web.module.bridge.JsBridgeHandler

/**
 * camera: {type: "back"|"front", path: camera page address, quality: "high"|"mid"|...}. Opens the
 * camera under the camera page at path; the picture taken there answers this call (the JSON of an
 * Image with the picture as data URI).
 */
class CameraHandler(private val activity: YhbWebActivity) : JsBridgeHandler {
    override fun handler(data: String?, function: JsBridgeCallback?) {
        val option = Gson().fromJson(data, VerifyOption::class.java) ?: return
        val url = option.path
        if (url == null) {
            function?.let { callBackError("缺少相机页面地址", it) }
            return
        }
        checkFacePermission(activity).subscribe { granted ->
            if (granted) {
                activity.startPreview(function, url, option)
                option.type?.let { activity.setCameraPosition(it) }
            } else {
                function?.let { callBackError("没有相机权限", it) }
            }
        }
    }
}
