package com.elvotix.yhb.utils

import android.content.Context

/**
 * Display sizes in pixels.
 */
object DisplayUtils {

    fun getWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * Height of the status bar, 0 when the system names none.
     */
    fun getStatusHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
