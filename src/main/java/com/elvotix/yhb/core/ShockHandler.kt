/*
 * Reads the type from data and passes it to ShockUtils.shock; null or empty data gives a null
 * type. Then answers an empty JSON object.
 */
package com.elvotix.yhb.core

import com.elvotix.yhb.model.Option
import com.elvotix.yhb.utils.ShockUtils
import com.google.gson.Gson
import sdk.web.module.bridge.JsBridgeCallback
import sdk.web.module.bridge.JsBridgeHandler

/**
 * shock: vibrates, {"type":"Light"|"Medium"|"Heavy"} (anything else is Heavy).
 */
class ShockHandler(private val activity: YhbWebActivity) : JsBridgeHandler {
    override fun handler(data: String?, function: JsBridgeCallback?) {
        val option = Gson().fromJson(data, Option::class.java)
        ShockUtils.shock(activity, option?.type)
        function?.onCallBack("{}")
    }
}
