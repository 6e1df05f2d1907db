package app.image.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Compresses one input and tells the compressor's callback. A file already within the size is
 * handed back as it is; a larger one is scaled down and saved as JPEG, with lower JPEG quality
 * until it fits (or the quality reaches 10).
 */
class CompressTask(
    private val compressor: ImageCompressor,
    private val context: Context,
    private val input: FileInput
) : Runnable {

    override fun run() {
        try {
            compressor.callback?.onFileReady(compress())
        } catch (e: Throwable) {
            compressor.callback?.onFailure(e)
        }
    }

    private fun compress(): File {
        val source = input.file
        val maxBytes = compressor.quality * 1024L
        if (source.length() <= maxBytes) {
            return source
        }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(source.path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw IllegalArgumentException("not an image: ${source.path}")
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight) }
        val bitmap = BitmapFactory.decodeFile(source.path, options)
            ?: throw IllegalArgumentException("cannot decode ${source.path}")
        val out = ByteArrayOutputStream()
        var jpegQuality = 90
        bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, out)
        while (out.size() > maxBytes && jpegQuality > 10) {
            out.reset()
            jpegQuality -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, out)
        }
        bitmap.recycle()
        val dir = compressor.targetDir ?: File(context.cacheDir, "image_compress")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val target = File(dir, "${System.currentTimeMillis()}_${source.nameWithoutExtension}.jpg")
        target.writeBytes(out.toByteArray())
        return target
    }

    /**
     * Halves the image until its longer side is at most 1920 px.
     */
    private fun sampleSize(width: Int, height: Int): Int {
        var sample = 1
        while (maxOf(width, height) / sample > 1920) {
            sample *= 2
        }
        return sample
    }
}
