package com.elvotix.yhb.core

import android.graphics.Bitmap
import android.util.Base64
import com.elvotix.yhb.model.Image
import com.elvotix.yhb.utils.UploadUtils
import com.google.gson.Gson
import io.reactivex.functions.Function
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Turns a taken picture into the answer for the page: the picture as JPEG of at most quality KB
 * (lower JPEG quality until it fits, down to 10). With a picture upload address in the option the
 * JPEG is uploaded there and the server's answer is returned; otherwise the JSON of an [Image]
 * whose src is the "data:image/jpg;base64,..." of the JPEG.
 */
class CaptureMapper(
    private val listener: YhbWebCameraListener,
    private val bitmap: Bitmap,
    private val quality: Int
) : Function<Bitmap, String> {

    override fun apply(t: Bitmap): String {
        val maxBytes = quality * 1024
        val out = ByteArrayOutputStream()
        var jpegQuality = 90
        bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, out)
        while (out.size() > maxBytes && jpegQuality > 10) {
            out.reset()
            jpegQuality -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, out)
        }
        val option = listener.option
        val uploadPath = option?.picUploadPath
        if (uploadPath != null) {
            val dir = listener.activity.externalCacheDir ?: listener.activity.cacheDir
            val file = File(dir, "picture_${System.currentTimeMillis()}.jpg")
            file.writeBytes(out.toByteArray())
            return UploadUtils.uploadFile(
                option.picUploadType ?: "image", uploadPath, file, option.headerParams, option.params
            ).blockingFirst()
        }
        val src = "data:image/jpg;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
        return Gson().toJson(Image(src))
    }
}
