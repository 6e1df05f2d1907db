/*
 * Reads and writes the system clipboard's primary clip; reads return the first item's text as a
 * JSON string, and writes replace the clip with plain text.
 */
package com.elvotix.yhb.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.google.gson.Gson

object ClipBoardUtils {

    /**
     * A missing clipboard, clip or text makes toString give "null", which Gson then encodes as a
     * quoted JSON string.
     */
    fun get(context: Context): String {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        return Gson().toJson(clipboard?.primaryClip?.getItemAt(0)?.text.toString())
    }

    /**
     * 复制内容
     * @param text :需要复制的内容
     */
    fun set(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("label", text)
        clipboard?.setPrimaryClip(clip)
    }
}
