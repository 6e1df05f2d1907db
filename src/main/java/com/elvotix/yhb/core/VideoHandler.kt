/*
 * Shows the video layer with its loading sign and starts playback of url. Missing data or a
 * missing url returns with no answer at all. A successful start also sends no answer. Only a
 * playback error or an exception here, such as malformed JSON, answers an error.
 */
package com.elvotix.yhb.core

import android.net.Uri
import android.view.View
import com.elvotix.yhb.model.MediaOption
import com.google.gson.Gson
import sdk.base.bridge.callback.callBackError
import sdk.web.module.bridge.JsBridgeCallback
import sdk.web.module.bridge.JsBridgeHandler

/**
 * playVideo: {url, loop}. Plays the video full screen over the page, with a loading sign until it
 * starts; the close button ends it.
 */
class VideoHandler(private val activity: YhbWebActivity) : JsBridgeHandler {
    override fun handler(data: String?, function: JsBridgeCallback?) {
        try {
            val option = Gson().fromJson(data, MediaOption::class.java) ?: return
            val url = option.url ?: return
            val binding = activity.binding
            binding.flVideo.visibility = View.VISIBLE
            binding.xwftIvLoading.visibility = View.VISIBLE
            binding.xwftVideoView.setOnPreparedListener {
                binding.xwftIvLoading.visibility = View.GONE
                // Looping is set on the prepared MediaPlayer; a missing loop counts as false.
                it.isLooping = option.loop == true
            }
            binding.xwftVideoView.setOnErrorListener { _, _, _ ->
                binding.xwftIvLoading.visibility = View.GONE
                function?.let { callBackError("播放视频失败", it) }
                // Returning true marks the error handled, so VideoView shows no error dialog of
                // its own and does not report completion.
                true
            }
            binding.xwftVideoView.setVideoURI(Uri.parse(url))
            binding.xwftVideoView.start()
        } catch (e: Exception) {
            function?.let { callBackError("播放视频失败", it) }
        }
    }
}
