/*
 * Handles the page's album call. It reads count and quality, asks for storage permission, then
 * opens the system picker through a launcher registered just for this call. The launcher
 * unregisters itself when the result arrives. The picked URIs are encoded one at a time, in order,
 * and the whole list is sent back as one JSON array. A denial, a cancel or any encoding failure
 * answers an error instead.
 */
package com.elvotix.yhb.core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.util.view.encodeImageToBase64
import com.elvotix.yhb.model.AlbumOption
import com.elvotix.yhb.model.Image
import com.elvotix.yhb.utils.checkStoragePermission
import com.google.gson.Gson
import io.reactivex.Observable
import sdk.base.bridge.callback.callBackError
import sdk.web.module.bridge.JsBridgeCallback
import sdk.web.module.bridge.JsBridgeHandler

/**
 * album: {count, quality}. Lets the user pick up to count images and answers the JSON array of
 * Image, each src a data URI of the image compressed for quality ("high" 1024 KB, "mid" 500 KB,
 * else 150 KB).
 */
class AlbumHandler(private val activity: YhbWebActivity) : JsBridgeHandler {

    override fun handler(data: String?, function: JsBridgeCallback?) {
        // Gson returns null for null or empty data; count then falls back to 1 and quality to
        // null.
        val option = Gson().fromJson(data, AlbumOption::class.java)
        val count = option?.count ?: 1
        checkStoragePermission(activity).subscribe { granted ->
            if (granted) {
                pick(count, option?.quality, function)
            } else {
                function?.let { callBackError("没有相册权限", it) }
            }
        }
    }

    private fun pick(count: Int, quality: String?, function: JsBridgeCallback?) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1)
        // Declared first so the result callback can unregister its own launcher. The registry does
        // not unregister a launcher registered without a lifecycle owner.
        var launcher: ActivityResultLauncher<Intent>? = null
        // The nanoTime key keeps two overlapping picks from sharing a registration.
        launcher = activity.activityResultRegistry.register(
            "yhb_album_${System.nanoTime()}", ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            val uris = ArrayList<Uri>()
            // A multiple selection arrives in clipData; a single pick arrives in data.
            val clipData = result.data?.clipData
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    uris.add(clipData.getItemAt(i).uri)
                }
            } else {
                result.data?.data?.let { uris.add(it) }
            }
            // A cancel, or an OK result with no URI, counts as nothing picked.
            if (result.resultCode != Activity.RESULT_OK || uris.isEmpty()) {
                function?.let { callBackError("未选择图片", it) }
                return@register
            }
            // The picker can return more images than asked for: with count 3 and 5 picked, only
            // the first 3 are encoded. concatMap keeps the pick order, and take(1) lets each
            // encoding finish so toList can emit.
            Observable.fromIterable(uris.take(count))
                .concatMap { it.encodeImageToBase64(activity, quality).take(1) }
                .map { Image(it) }
                .toList()
                .subscribe({ images ->
                    function?.onCallBack(Gson().toJson(images))
                }, {
                    // One failed image fails the whole answer.
                    it.printStackTrace()
                    function?.let { callback -> callBackError("获取图片失败", callback) }
                })
        }
        launcher.launch(intent)
    }
}
