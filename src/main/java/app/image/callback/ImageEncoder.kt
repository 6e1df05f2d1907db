/*
 * Emits a compressed image from a URI as an image/jpg Base64 data-URI string to an RxJava
 * subscriber. On subscribe, FileUtil.from turns the URI into a file. A compressor is then
 * configured with a size chosen from the quality label, and each input runs as a CompressTask on
 * the serial AsyncTask executor. The private callback encodes each finished file and emits it.
 */
package app.image.callback

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.util.Base64
import app.image.compress.CompressCallback
import app.image.compress.CompressTask
import app.image.compress.FileInput
import app.image.compress.ImageCompressor
import com.elvotix.yhb.utils.FileUtil
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File

class ImageEncoder(private val uri: Uri, private val context: Context, private val quality: String?) :
    ObservableOnSubscribe<String> {


    override fun subscribe(ob: ObservableEmitter<String>) {
        val file = FileUtil.from(context, uri)
        // Quality labels map as follows: "high" gives 1024, "mid" gives 500, and anything else,
        // including null, gives 150.
        val size = when (quality) {
            "high" -> 1024
            "mid" -> 500
            else -> 150
        }
        val builder = ImageCompressor.builder(context)
        builder.inputs.add(FileInput(builder, file))
        builder.quality = size
        builder.callback = Base64Callback(ob)
        val imageCompressor = ImageCompressor(builder, null)
        val context = builder.context
        val inputs = imageCompressor.inputs
        val callback = imageCompressor.callback

        if (inputs == null || (inputs.isEmpty() && callback != null)) {
            callback?.onFailure(NullPointerException("image file cannot be null"))
        }
        val iterator = inputs!!.iterator()
        while (iterator.hasNext()) {
            val task = CompressTask(imageCompressor, context, iterator.next())
            // SERIAL_EXECUTOR runs tasks one at a time in submission order, and each input is
            // removed from the compressor's list once it is queued.
            AsyncTask.SERIAL_EXECUTOR.execute(task)
            iterator.remove()
        }
    }

    private class Base64Callback(private val emitter: ObservableEmitter<String>) : CompressCallback {

        override fun onFileReady(file: File) {
            // Reads the whole file into memory and encodes it without line breaks, so the string
            // works as a data URI.
            val base64 = "data:image/jpg;base64," + Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
            emitter.onNext(base64)
        }

        /**
         * A null throwable is ignored, so the subscriber receives no error for it.
         */
        override fun onFailure(e: Throwable?) {
            if (e != null) {
                emitter.onError(e)
            }
        }

    }


}
