/*
 * Hosts a bridge-enabled web page, loaded from the URL in the launching intent, and registers
 * named JavaScript bridge handlers that give it location, system info, sensors, camera, album,
 * shock, clipboard, audio, video and face-verification features. A second web view lives inside a
 * camera overlay: startPreview puts a fresh JCameraView in the overlay, loads or reloads that page
 * and slides the overlay in, and closeCamera slides it out and tears the camera view down.
 * Face-verification results from the overlay page are passed on through callHandler, either to the
 * main page or back to the overlay page. The lifecycle callbacks close the camera and pause audio
 * on pause, register the sensor and device listeners again on resume, and release everything on
 * destroy.
 */
package com.elvotix.yhb.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.elvotix.yhb.R
import com.elvotix.yhb.cameralib.JCameraView
import com.elvotix.yhb.databinding.ActivityWebXwftBinding
import com.elvotix.yhb.jsbridge.BridgeWebView
import com.elvotix.yhb.model.CameraOption
import com.elvotix.yhb.model.ClipOption
import com.elvotix.yhb.model.JsCallBackErr
import com.elvotix.yhb.model.MediaOption
import com.elvotix.yhb.model.VerifyOption
import com.elvotix.yhb.model.toError
import com.elvotix.yhb.utils.ClipBoardUtils
import com.elvotix.yhb.utils.DeviceUtils
import com.elvotix.yhb.utils.LocationUtils
import com.elvotix.yhb.utils.SensorUtils
import com.elvotix.yhb.utils.checkLocationPermission
import com.elvotix.yhb.utils.setDefaultSetting
import app.util.view.animateBottomIn
import app.util.view.animateBottomOut
import app.util.view.logDebug
import sdk.base.bridge.callback.callBackError
import sdk.web.module.bridge.JsBridgeCallback
import sdk.web.module.bridge.JsBridgeHandler
import sdk.web.module.camera.CameraConstants
import sdk.media.camera.core.listener.ErrorListener

@SuppressLint("AddJavascriptInterface", "CheckResult")
class YhbWebActivity : BaseYhbWebActivity() {

    /**
     * Set by withUrl under the same key. initWeb dereferences it with !!, so starting the activity
     * without the extra throws.
     */
    private val url by lazy { intent.getStringExtra("WEB_URL") }

    /**
     * Binds to the first child of the content frame, so it is only valid after the base class has
     * inflated provideLayoutId's layout. Being lazy, it binds once, on first access.
     */
    val binding by lazy { ActivityWebXwftBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)) }
    private val xwft_camera_web_view get() = binding.xwftCameraWebView
    private val xwft_camera_layout get() = binding.xwftCameraLayout
    private val xwft_camera_view_content get() = binding.xwftCameraViewContent
    private val xwft_iv_close_video get() = binding.xwftIvCloseVideo
    private val fl_video get() = binding.flVideo
    private val media_button get() = binding.mediaButton

    override fun provideWebView(): BridgeWebView {
        return findViewById<BridgeWebView>(R.id.xwft_web_view)!!
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_web_xwft
    }

    @SuppressLint("AddJavascriptInterface")
    override fun initWeb() {
        super.initWeb()
        registerLocation(xwftWebView)
        registerBack(xwftWebView)
        registerSystemInfo(xwftWebView)
        registerAccelerometer(xwftWebView)
        registerGyroscope(xwftWebView)
        registerCamera()
        registerAlbum()
        registerShock()
        registerClipboard()
        registerAudio()
        registerVideo()
        registerFaceVerify()
        // The page is loaded only after every handler is registered, so its first bridge calls
        // find a handler.
        xwftWebView.loadUrl(url!!)
    }

    /**
     * Null whenever the overlay is closed. Every use goes through ?., so camera calls made then do
     * nothing.
     */
    private var xwftCameraView: JCameraView? = null

    /**
     * Keeps initCameraLayout to a single run, so the overlay web view's client, handlers and
     * JavaScript interface are installed only once.
     */
    private var cameraViewInit = false
    /**
     * When set, closeCamera reloads the overlay page after hiding it and then clears the flag.
     */
    var cameraViewHasErr = false

    private fun registerCamera() {
        // The main page's "camera" goes to CameraHandler, while the same name on the overlay page
        // triggers a capture directly.
        xwftWebView.registerHandler("camera", CameraHandler(this))
        xwft_camera_web_view.registerHandler("camera", object : JsBridgeHandler {
            override fun handler(data: String?, function: JsBridgeCallback?) {
                // The parsed option is used only as a presence check: a null or "null" payload
                // makes Gson return null and the call is ignored.
                Gson().fromJson(data, CameraOption::class.java) ?: return
                xwftCameraView?.capture()
                xwftCameraView?.releasePlayer()
            }
        })
    }

    @SuppressLint("InlinedApi")
    private fun registerAlbum() {
        xwftWebView.registerHandler("album", AlbumHandler(this))
    }

    private fun registerShock() {
        xwftWebView.registerHandler("shock", ShockHandler(this))
    }

    private fun registerClipboard() {
        xwftWebView.registerHandler("clipboard", object : JsBridgeHandler {
            override fun handler(data: String?, function: JsBridgeCallback?) {
                try {
                    // "set" writes text and sends no reply. "get" answers with the clipboard
                    // contents. Any other type does nothing and never calls back.
                    val option = Gson().fromJson(data, ClipOption::class.java) ?: return
                    if (option.type == "set") {
                        ClipBoardUtils.set(this@YhbWebActivity, option.text)
                    } else if (option.type == "get") {
                        function?.onCallBack(ClipBoardUtils.get(this@YhbWebActivity))
                    }
                } catch (e: Exception) {
                    function?.let { callBackError("操作粘贴板失败", it) }
                }
            }
        })
    }

    private fun registerAudio() {
        xwftWebView.registerHandler("playAudio", object : JsBridgeHandler {
            override fun handler(data: String?, function: JsBridgeCallback?) {
                try {
                    val option = Gson().fromJson(data, MediaOption::class.java) ?: return
                    // The four known actions return after acting. A null or unknown action falls
                    // through to a plain play call, so {"url":"a.mp3"} alone plays with default
                    // reload and loop settings.
                    when (option.action) {
                        "play" -> {
                            option.url?.let {
                                media_button.play(it, option.text, option.reload, option.loop)
                            }
                            return
                        }
                        "pause" -> {
                            media_button.pausePlayback()
                            return
                        }
                        "stop" -> {
                            media_button.resetPlayback()
                            return
                        }
                        "close" -> {
                            media_button.closePlayback()
                            return
                        }
                    }
                    option.url?.let {
                        media_button.play(it, option.text)
                    }
                } catch (e: Exception) {
                    function?.let { callBackError("播放音频失败", it) }
                }
            }
        })
    }

    private fun registerVideo() {
        xwftWebView.registerHandler("playVideo", VideoHandler(this))
        // The close button is also what onBackPressed clicks when the video frame is showing.
        xwft_iv_close_video.setOnClickListener(CloseVideoClickListener(this))
    }

    @SuppressLint("InlinedApi")
    private fun registerFaceVerify() {
        xwftWebView.registerHandler("faceVerify", FaceVerifyHandler(this))
        xwft_camera_web_view.registerHandler("faceVerify", object : JsBridgeHandler {
            override fun handler(data: String?, function: JsBridgeCallback?) {
                // Messages that arrive while the overlay is hidden, such as ones that come late
                // after closeCamera, are dropped.
                if (xwft_camera_layout.visibility != View.VISIBLE) return
                val option: VerifyOption = Gson().fromJson(data, VerifyOption::class.java) ?: return
                try {
                    // The camera position is applied before the action, so one message can both
                    // choose a side and capture. A null type leaves the position untouched.
                    option.type?.let {
                        setCameraPosition(it)
                    }
                    option.action?.let {
                        when (it) {
                            "camera" -> xwftCameraView?.capture()
                            "switch" -> {
                                xwftCameraView?.startCapture()
                                // switch, start, stop and close answer the page with an empty JSON
                                // object. camera gets no reply here.
                                function!!.onCallBack("{}")
                            }
                            "start" -> {
                                // recordStart and recordEnd keep wall-clock milliseconds for other
                                // code to read. Nothing in this class reads them.
                                recordStart = System.currentTimeMillis()
                                xwftCameraView?.startRecording()
                                function!!.onCallBack("{}")
                            }
                            "stop" -> {
                                recordEnd = System.currentTimeMillis()
                                xwftCameraView?.stopRecording()
                                function!!.onCallBack("{}")
                            }
                            "close" -> {
                                closeCamera()
                                function!!.onCallBack("{}")
                            }
                            else -> Unit
                        }
                    }
                    // faceType "action" sends the result to the main page. Any other value,
                    // including null, hands it back to the overlay page.
                    if (option.data != null) {
                        if (option.faceType == "action") {
                            xwftWebView.callHandler("onFaceVerifyResult", option.data, null)
                        } else {
                            xwft_camera_web_view.callHandler("handleFaceVerifyResult", option.data, null)
                        }
                        logDebug(option.data.toString())
                    }
                } catch (e: Exception) {
                    // A failed capture reports a photo error. Any other failure reports a
                    // recording error and also sends an empty result to the same page the success
                    // path would use, so that page still gets an answer.
                    if (option.action == "camera") {
                        function?.let { callBackError("拍照失败", it) }
                    } else {
                        function?.let { callBackError("录像失败", it) }
                        if (option.faceType == "action") {
                            xwftWebView.callHandler("onFaceVerifyResult", "{}", null)
                        } else {
                            xwft_camera_web_view.callHandler("handleFaceVerifyResult", "{}", null)
                        }
                    }
                    Log.d("TAG_YHB", "录像失败")
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Called from startPreview after the new JCameraView is in place. Errors always go to the main
     * page's onFaceVerifyResult, whatever the faceType.
     */
    private fun setCameraListener(function: JsBridgeCallback?, option: VerifyOption?) {
        xwftCameraView?.setJCameraListener(YhbWebCameraListener(this, option, function))
        xwftCameraView?.setErrorListener(object : ErrorListener {
            override fun onError() {
                xwftWebView.callHandler("onFaceVerifyResult", JsCallBackErr("录制失败,请重试").toError(), null)
            }
        })
    }

    var recordStart = 0L
    var recordEnd = 0L

    /**
     * Any value other than "back", null included, selects the front camera.
     */
    fun setCameraPosition(type: String?) {
        if (type == "back") {
            xwftCameraView?.setCameraPosition(CameraConstants.BACK)
        } else {
            xwftCameraView?.setCameraPosition(CameraConstants.FRONT)
        }
    }

    /**
     * Every call builds a new JCameraView and replaces whatever the container held before.
     */
    fun startPreview(function: JsBridgeCallback? = null, url: String, option: VerifyOption? = null) {
        xwftCameraView = JCameraView(this)
        xwft_camera_view_content.removeAllViews()
        xwft_camera_view_content.addView(xwftCameraView)
        if (!cameraViewInit) {
            // If option or its sdkKey is null, toString() passes the text "null" as the key.
            initCameraLayout(option?.sdkKey.toString())
        }
        // Reuse the already loaded SDK page when it matches, otherwise load the given url
        val h5Url = xwft_camera_web_view.url
        // When option or its key is null, the match falls back to "sdk-view". For example, a
        // loaded URL ending in /sdk-view/index with no option triggers reloadSDKView instead of a
        // full load. The catch only covers exceptions thrown synchronously by callHandler.
        if (h5Url != null && h5Url.contains(option?.sdkKey ?: "sdk-view")) {
            try {
                xwft_camera_web_view.callHandler("reloadSDKView", null, null)
            } catch (e: Exception) {
                xwft_camera_web_view.loadUrl(url)
            }
        } else {
            xwft_camera_web_view.loadUrl(url)
        }
        // Video is saved to the external cache when it is available and to the internal cache
        // otherwise.
        if (externalCacheDir == null) {
            xwftCameraView?.setSaveVideoPath(cacheDir.absolutePath)
        } else {
            xwftCameraView?.setSaveVideoPath(externalCacheDir!!.absolutePath)
        }
        // The overlay web view is resumed only after the slide-in finishes. closeCamera pauses it
        // again.
        xwft_camera_layout.animateBottomIn {
            xwft_camera_web_view.onResume()
        }
        setCameraListener(function, option = option)
    }


    private fun initCameraLayout(sdkKey: String) {
        xwft_camera_web_view.setDefaultSetting()
        xwft_camera_web_view.webViewClient =
            CameraWebViewClient(this@YhbWebActivity, sdkKey, xwft_camera_web_view)
        registerLocation(xwft_camera_web_view)
        registerBack(xwft_camera_web_view)
        registerSystemInfo(xwft_camera_web_view)
        registerAccelerometer(xwft_camera_web_view)
        registerGyroscope(xwft_camera_web_view)
        registerTransparent(xwft_camera_web_view)
        xwft_camera_web_view.isLongClickable = true
        xwft_camera_web_view.setOnLongClickListener(CameraLongClickListener)
        // Exposes this activity to the overlay page's JavaScript under the name "sdk_version". On
        // Android 4.2 and later, pages can call only the methods annotated with
        // @JavascriptInterface.
        xwft_camera_web_view.addJavascriptInterface(this, "sdk_version")
        cameraViewInit = true
    }

    /**
     * Debounces back presses while the overlay is open: after one close, further presses within
     * 1000 ms are ignored.
     */
    var backEnable = true

    override fun onBackPressed() {
        // Priority order: an open video closes first, then the camera overlay, and only then the
        // default back behaviour.
        if (fl_video.visibility == View.VISIBLE) {
            xwft_iv_close_video.performClick()
            return
        }
        if (xwft_camera_layout.visibility == View.VISIBLE) {
            if (backEnable) {
                closeCamera()
                backEnable = false
                xwft_camera_layout.postDelayed(object : Runnable {
                    override fun run() {
                        backEnable = true
                    }
                }, 1000)
            }
            return
        }
        super.onBackPressed()
    }

    fun closeCamera() {
        // The overlay page is told before teardown, and any recording in progress is cancelled at
        // once. onPause also calls this method, so it runs even when the overlay is already
        // hidden.
        xwft_camera_web_view.callHandler("handleWebClosed", "{}", null)
        xwftCameraView?.cancelRecording()

        // The camera is closed and the view dropped only after the slide-out animation, which
        // leaves xwftCameraView null for later calls.
        xwft_camera_layout.animateBottomOut {
            xwftCameraView?.closeCamera()
            xwft_camera_view_content.removeAllViews()
            xwftCameraView = null
            xwft_camera_web_view.onPause()
            if (cameraViewHasErr) {
                xwft_camera_web_view.reload()
                cameraViewHasErr = false
            }
        }
    }

    private fun registerLocation(webView: BridgeWebView) {
        webView.registerHandler(
            "getLocation",
            LocationHandler(this)
        )
    }

    private fun registerBack(webView: BridgeWebView) {
        webView.registerHandler("closeWebview", BackHandler(this))
    }

    private fun registerTransparent(webView: BridgeWebView?) {
        webView?.registerHandler("transparentBg", TransparentHandler(this, webView))
    }

    private fun registerSystemInfo(webView: BridgeWebView) {
        webView.registerHandler(
            "getSystemInfo",
            SystemInfoHandler(this)
        )
    }

    private fun registerAccelerometer(webView: BridgeWebView) {
        // AccelerometerHandler and GyroscopeHandler are singletons, so both web views share one
        // instance each.
        webView.registerHandler(
            "acceleration",
            AccelerometerHandler
        )
    }

    private fun registerGyroscope(webView: BridgeWebView) {
        webView.registerHandler(
            "gyroscope",
            GyroscopeHandler
        )
    }

    private fun registerListeners() {
        SensorUtils.register(this)
        DeviceUtils.registerListener(this)
    }

    private fun destroyListeners() {
        // The three calls share one try block, so an exception in an earlier call skips the later
        // ones.
        try {
            SensorUtils.destroy()
            LocationUtils.destroy()
            DeviceUtils.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun unRegisterListeners() {
        try {
            SensorUtils.unRegister()
            LocationUtils.unRegister()
            DeviceUtils.unregister()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Listeners are unregistered first and then destroyed. The overlay web view is destroyed
        // before them.
        super.onDestroy()
        xwft_camera_web_view.destroy()
        unRegisterListeners()
        destroyListeners()
        media_button.releasePlayer()
    }

    override fun onPause() {
        // Pausing unregisters the sensor and device listeners but leaves location running.
        // Location stops only in onDestroy.
        super.onPause()
        closeCamera()
        media_button.pausePlayback()
        try {
            SensorUtils.unRegister()
            DeviceUtils.unregister()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        xwftCameraView?.onResume()
        xwft_camera_web_view.onResume()
        media_button.startPlayback()
        // Registering again on every resume balances the unregister in onPause.
        registerListeners()
    }

    /**
     * registerLocationListener only reads this flag. While it is true, permission checks are
     * skipped.
     */
    var locationListenerRegister = false

    fun registerLocationListener() {
        if (!locationListenerRegister) {
            // checkLocationPermission returns a stream, which is why CheckResult is suppressed on
            // the class. LocationPermissionObserver handles the result.
            checkLocationPermission(this)
                .subscribe(LocationPermissionObserver(this))
        }
    }

    companion object {
        /**
         * Starts this activity with the URL stored under the key that the url property reads.
         */
        fun withUrl(context: Context, url: String) {
            context.startActivity(Intent(context, YhbWebActivity::class.java).putExtra("WEB_URL", url))
        }

        const val TAG = "XWFT_YHB"
    }

    var currentLocation: String? = null
}
