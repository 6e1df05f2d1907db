/*
 * Handles camera callbacks for a web page. A captured bitmap is mapped on the io scheduler by
 * CaptureMapper, using a quality value taken from the VerifyOption, then handed on the main thread
 * to the success or error consumer. A recorded video is first checked against option.minTime and
 * then uploaded with UploadUtils. A missing file path or a failed upload is reported back to the
 * page through a bridge handler chosen by faceType.
 */
package com.elvotix.yhb.core

import android.graphics.Bitmap
import android.os.Looper
import android.util.Log
import com.elvotix.yhb.R
import com.elvotix.yhb.jsbridge.BridgeWebView
import com.elvotix.yhb.model.JsCallBackErr
import com.elvotix.yhb.model.VerifyOption
import com.elvotix.yhb.model.toError
import com.elvotix.yhb.utils.FileUtil
import com.elvotix.yhb.utils.UploadUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import app.util.view.ViewUtils
import sdk.media.camera.core.listener.JCameraListener
import sdk.web.module.bridge.JsBridgeCallback
import java.io.File

class YhbWebCameraListener(val activity: YhbWebActivity,
                           val option: VerifyOption?,
                           val function: JsBridgeCallback?) : JCameraListener {
    override fun captureSuccess(bitmap: Bitmap) {
        // A null option or any other quality string falls back to 150; for example, "mid" gives
        // 500.
        val quality = when (option?.quality) {
            "high" -> 1024
            "mid" -> 500
            else -> 150
        }
        ViewUtils.logDebug("captureSuccess main thread${Looper.getMainLooper() == Looper.myLooper()}")
        Flowable.just(bitmap).observeOn(Schedulers.io()).map(CaptureMapper(this, bitmap, quality)).observeOn(AndroidSchedulers.mainThread()).subscribe(CaptureSuccessConsumer(this), CaptureErrorConsumer(this))
    }


    //视频录制成功
    override fun recordSuccess(filePath: String?, firstFrame: Bitmap?) {
        option ?: return
        //录制时间过短
        if (activity.recordEnd - activity.recordStart < (option.minTime ?: 0)) {
            Log.d("CJT", "deleteFile success is${FileUtil.deleteFile(filePath)}")
            ViewUtils.showToast(activity, "录制时间过短")
            return
        }
        //走上传逻辑
        filePath ?: kotlin.run {
            if (option.faceType == "action") {
                activity.findViewById<BridgeWebView>(R.id.xwft_camera_web_view)!!.callHandler("handleFaceVideoResult", JsCallBackErr("录制视频失败,请重试").toError(), null)
            } else {
                activity.xwftWebView.callHandler("onFaceVerifyResult", JsCallBackErr("录制视频失败，请重试").toError(), null)
            }
            return
        }
        // uploadType defaults to "video"; the result arrives on the main thread, and success goes
        // to RecordSuccessConsumer.
        UploadUtils.uploadFile(option.uploadType
            ?: "video", option.uploadPath, File(filePath), option.headerParams, option.params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(RecordSuccessConsumer(this), Consumer<Throwable> {
            if (option.faceType == "action") {
                activity.findViewById<BridgeWebView>(R.id.xwft_camera_web_view)!!.callHandler("handleFaceVideoResult", JsCallBackErr("文件上传失败,请重试").toError(), null)
            } else {
                activity.xwftWebView.callHandler("onFaceVerifyResult", JsCallBackErr("文件上传失败,请重试").toError(), null)
            }
        })
    }
}
