/*
 * Stops playback and hides the loading sign and the video layer, undoing what VideoHandler made
 * visible.
 */
package com.elvotix.yhb.core

import android.view.View

/**
 * Ends the video and hides it.
 */
class CloseVideoClickListener(private val activity: YhbWebActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = activity.binding
        binding.xwftVideoView.stopPlayback()
        binding.xwftIvLoading.visibility = View.GONE
        binding.flVideo.visibility = View.GONE
    }
}
