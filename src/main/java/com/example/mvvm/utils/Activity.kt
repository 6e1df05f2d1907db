/*
 * Context extensions that build an explicit Intent for an activity class, apply the caller's block
 * to it, then start it.
 */
package com.example.mvvm.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

inline fun <reified T: Activity> Context.onStartActivity(block: Intent.() -> Unit = {}) {
    val intent = Intent(this, T::class.java)
    intent.block()
    startActivity(intent)
}

fun Context.onStartActivity(cls :Class<*>, block: Intent.() -> Unit = {}) {
    val intent = Intent(this, cls)
    intent.block()
    startActivity(intent)
}
