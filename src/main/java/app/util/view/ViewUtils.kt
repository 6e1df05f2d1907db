/*
 * Shared helpers for logging, toasts, JSON, seven-decimal rounding, camera probing, a Base64 image
 * stream and translation animations. The translation animations signal their end through the
 * update listeners in app.image.callback. The ViewUtils object forwards some of these top-level
 * functions for callers that reference them through an object.
 */
package app.util.view

import android.animation.ObjectAnimator
import android.content.Context
import android.hardware.Camera
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import app.image.callback.EmptyDefaultCallback
import app.image.callback.EmptyInCallback
import app.image.callback.EmptyOutCallback
import app.image.callback.HideOnEndListener
import app.image.callback.ImageEncoder
import app.image.callback.ShowOnEndListener
import com.google.gson.Gson
import com.elvotix.yhb.utils.DisplayUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * The helpers of this file for callers that name them through ViewUtils.
 */
object ViewUtils {
    fun showToast(context: Context, msg: String) = context.showToast(msg)

    fun logDebug(msg: String) = app.util.view.logDebug(msg)

    fun roundFloat(value: Float): Float = value.round()
}

/**
 * Formats with seven decimals in the US locale, so the separator is a dot, then parses the result
 * back. For example, 1.23456789 becomes 1.2345679. NaN and the infinities have no dot in their
 * string and are returned unchanged.
 */
fun Double.round(): Double {
    val s = this.toString()
    val pattern = "%.7f"
    return if (s.contains(".")) pattern.format(Locale.US, this).toDouble() else this
}

/**
 * Applies the same seven-decimal rounding to a Float, and the parsed result is still limited by
 * Float precision.
 */
fun Float.round(): Float {
    val s = this.toString()
    val pattern = "%.7f"
    return if (s.contains(".")) pattern.format(Locale.US, this).toFloat() else this
}


fun logDebug(msg: String) {
    Log.d("TAG_YHB", msg)
}

fun logInfo(msg: String) {
    Log.i("CJT", msg)
}


fun Context.showToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}


fun Any.toJson(): String {
    return Gson().toJson(this)
}


/**
 * Nothing runs until subscription. Encoding then runs on the io scheduler, and results arrive on
 * the Android main thread.
 */
fun Uri.encodeImageToBase64(context: Context, quality: String?): Observable<String> {
    return Observable.create(ImageEncoder(this, context, quality))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * 确保相机可用
 */
@Synchronized
fun canOpenCamera(cameraId: Int): Boolean {
    // Opening the camera and writing its parameters back acts as a probe. Any exception means
    // unavailable, and the finally block releases a camera that was opened in either case.
    var camera: Camera? = null
    try {
        camera = Camera.open(cameraId)
        val parameters = camera.parameters
        camera.parameters = parameters
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    } finally {
        camera?.release()
    }
    return true
}


/**
 * Animates translationX over 600 ms, and the callback fires when a frame lands exactly on to.
 */
fun View.slide(from: Float, to: Float, callback: () -> Unit = EmptyDefaultCallback) {
    ObjectAnimator.ofFloat(this, "translationX", from, to).apply {
        addUpdateListener(ShowOnEndListener(to, callback))
        duration = 600
    }.start()
}


fun View.animateBottomIn(
    startY: Float = DisplayUtils.getHeight(context).toFloat(),
    endY: Float = 0f,
    callback: () -> Unit = EmptyInCallback
) {
    ObjectAnimator.ofFloat(this, "translationY", startY, endY).apply {
        addUpdateListener(ShowOnEndListener(endY, callback))
        duration = 400
    }.start()
    // The view becomes visible right after start, and by default it slides from the
    // DisplayUtils.getHeight value up to zero.
    visibility = View.VISIBLE
}

fun View.animateBottomOut(
    startY: Float = 0f,
    endY: Float = DisplayUtils.getHeight(context).toFloat(),
    callback: () -> Unit = EmptyOutCallback
) {
    ObjectAnimator.ofFloat(this, "translationY", startY, endY).apply {
        // This listener hides the view with GONE once a frame equals endY, then runs the callback.
        addUpdateListener(HideOnEndListener(this@animateBottomOut, endY, callback))
        duration = 400
    }.start()

}
