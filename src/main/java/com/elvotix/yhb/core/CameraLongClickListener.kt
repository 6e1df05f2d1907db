package com.elvotix.yhb.core

import android.view.View

/**
 * Takes the long press on the camera page, so it opens no text selection or menu.
 */
object CameraLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean = true
}
