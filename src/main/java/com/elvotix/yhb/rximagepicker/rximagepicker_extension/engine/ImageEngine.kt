package com.elvotix.yhb.rximagepicker.rximagepicker_extension.engine

import android.content.Context
import android.widget.ImageView

/**
 * Loads an image address into an image view, with the image library the app chooses.
 */
fun interface ImageEngine {
    fun loadImage(context: Context, imageView: ImageView, imageUrl: String)
}
