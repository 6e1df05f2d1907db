package com.elvotix.yhb.model

/**
 * JS 错误回调
 */
data class JsCallBackErr(
    val msg:String
)
