package com.elvotix.yhb.core

import com.elvotix.yhb.model.VerifyOption
import com.elvotix.yhb.utils.checkFacePermission
import com.google.gson.Gson
import sdk.base.bridge.callback.callBackError
import sdk.web.module.bridge.JsBridgeCallback
import sdk.web.module.bridge.JsBridgeHandler

/**
 * faceVerify: opens the camera under the face check page at path (VerifyOption). That page then
 * drives the camera through its own faceVerify calls; recordings are uploaded to uploadPath and
 * the answers go to the pages.
 */
class FaceVerifyHandler(private val activity: YhbWebActivity) : JsBridgeHandler {
    override fun handler(data: String?, function: JsBridgeCallback?) {
        val option = Gson().fromJson(data, VerifyOption::class.java) ?: return
        val url = option.path
        if (url == null) {
            function?.let { callBackError("缺少人脸识别页面地址", it) }
            return
        }
        checkFacePermission(activity).subscribe { granted ->
            if (granted) {
                activity.startPreview(function, url, option)
                option.type?.let { activity.setCameraPosition(it) }
            } else {
                function?.let { callBackError("没有相机或录音权限", it) }
            }
        }
    }
}
