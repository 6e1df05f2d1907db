package app.image.compress

import android.content.Context
import java.io.File

/**
 * Compresses image files to JPEG files of at most [quality] KB. The inputs, size and callback come
 * from the [Builder]; the compressed files go to targetDir, or to the cache folder when it is null.
 */
class ImageCompressor(builder: Builder, val targetDir: File?) {

    val inputs: MutableList<FileInput>? = builder.inputs
    val quality: Int = builder.quality
    val callback: CompressCallback? = builder.callback

    class Builder(val context: Context) {
        val inputs: MutableList<FileInput> = ArrayList()
        /**
         * Largest size of a compressed file, in KB.
         */
        var quality: Int = 150
        var callback: CompressCallback? = null
    }

    companion object {
        fun builder(context: Context): Builder = Builder(context)
    }
}
