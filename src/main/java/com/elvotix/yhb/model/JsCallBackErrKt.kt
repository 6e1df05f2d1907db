/*
 * Adds an extension that turns a JsCallBackErr into JSON text using Gson.
 */
@file:JvmName("JsCallBackErrKt")

package com.elvotix.yhb.model

import com.google.gson.Gson

fun JsCallBackErr.toError():String{
    return Gson().toJson(this)
}
