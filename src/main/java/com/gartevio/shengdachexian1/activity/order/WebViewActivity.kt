/*
 * Shows the page at ApiConfigManager.apiPay in an AgentWeb view and connects it with native
 * features. initView builds AgentWeb with a client that screens navigations: Alipay and WeChat Pay
 * links are blocked when the app is missing, and the return URL ends the activity after posting a
 * refresh event. The lambda given to MyWebChromeClient opens the photo dialog. The chosen or
 * cancelled result flows through photoResultListener, deliverUploadFile and deliverUploadResult
 * into that client's pending upload callbacks. agentWeb is lateinit and set in initView, so the
 * lifecycle overrides need initView to have run.
 */
package com.gartevio.shengdachexian1.activity.order

import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.example.common.Contacts
import com.example.common.api.ApiConfigManager
import com.example.common.utils.AppInstallUtil
import com.example.common.utils.L
import com.example.common.utils.StatusBarUtil
import com.example.common.utils.T
import com.example.insurance.R
import com.example.insurance.databinding.ActivityWebviewBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.vm.BaseRxjavaResponseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.gartevio.shengdachexian1.dialog.DialogPhotoSelect
import com.gartevio.shengdachexian1.event.RefreshEvent
import com.gartevio.shengdachexian1.utils.FileProvider7
import com.gartevio.shengdachexian1.utils.ImageUtil
import com.gartevio.shengdachexian1.view.MyWebChromeClient
import java.io.File
import java.util.ArrayList

class WebViewActivity : BaseMvvmActivity<ActivityWebviewBinding, BaseRxjavaResponseViewModel>() {
    private val logTag = WebViewActivity::class.java.simpleName
    /**
     * Read once at construction, so later changes in ApiConfigManager do not affect this instance.
     */
    private val apiPayUrl = ApiConfigManager.apiPay
    private lateinit var agentWeb: AgentWeb
    private lateinit var webChromeClient: MyWebChromeClient

    override fun createViewModel(): BaseRxjavaResponseViewModel =
    ViewModelProvider(this).get(BaseRxjavaResponseViewModel::class.java)

    override fun addLiveDataObserver() {

    }

    override fun createViewBinding(layoutInflater: LayoutInflater) =
    ActivityWebviewBinding.inflate(layoutInflater)

    override fun setTranslucentStatus() {
        StatusBarUtil.setTransparentForWindow(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.titleWeb.visibility = View.GONE
        val activity = this
        webChromeClient = MyWebChromeClient(activity) { showPhotoSelectDialog(activity) }
        agentWeb = AgentWeb.with(activity)
            .setAgentWebParent(viewBinding.container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .setWebViewClient(
                object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest,
                    ): Boolean {
                        // Checks run in order and the first match wins: Alipay, WeChat Pay, then
                        // the return URL. Returning true stops the WebView loading the URL, and
                        // only when none match does the default handling run.
                        val url = request.url.toString()
                        L.d("url", url)
                        //拦截支付宝
                        if (interceptAlipay(url)) return true
                        //拦截微信
                        if (interceptWeChatPay(url)) return true
                        //判断支付完成返回的url地址
                        if (handleReturnUrl(url)) return true
                        return super.shouldOverrideUrlLoading(view, request)
                    }

                    override fun onReceivedSslError(
                        view: WebView,
                        handler: SslErrorHandler,
                        error: SslError,
                    ) {//证书错误时不继续加载
                        // Any certificate error cancels the load instead of proceeding.
                        handler.cancel()
                    }

                }
            )
            .setWebChromeClient(webChromeClient)
            .createAgentWeb()
            .ready()
            .go(apiPayUrl)
    }

    //判断支付完成返回的url地址
    private fun handleReturnUrl(url: String): Boolean {
        // Only a URL ending exactly in this path matches, so a query string after it will not. On
        // a match, EVENT_SLZSTATUS listeners get RefreshEvent SET and the activity closes.
        if (url.endsWith("/ssdl/cx/app/return")) {
            LiveEventBus.get(Contacts.EVENT_SLZSTATUS, RefreshEvent::class.java)
                .post(RefreshEvent("SET"))
            finish()
            return true
        }
        return false
    }

    override fun handleBackPressed() = agentWeb.back()

    override fun onDestroy() {
        agentWeb.clearWebCache()
        agentWeb.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        // The web view is paused before the activity's own pause and resumed before its resume.
        agentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun interceptBackPress(): Boolean = true

    /**
     * 是否拦截微信
     */
    private fun interceptWeChatPay(url: String): Boolean {
        // With tenpay in the URL and WeChat missing, a toast shows and true keeps the page in
        // place. With WeChat installed, or for other URLs, false lets the caller go on to the next
        // check.
        if (url.isNotEmpty() && url.contains("tenpay")) {
            val isInstall =
                AppInstallUtil.appIsInstalled(this, "com.tencent.mm")
            if (!isInstall) {
                T.showToast("检测到您未安装微信APP，请先下载安装后继续使用微信支付")
                return true
            }
        }
        return false

    }

    /**
     * 是否拦截支付宝
     */
    private fun interceptAlipay(url: String): Boolean {
        // Same rule as interceptWeChatPay, keyed on alipay and the Alipay package.
        if (url.isNotEmpty() && url.contains("alipay")) {
            val isInstall = AppInstallUtil.appIsInstalled(this, "com.eg.android.AlipayGphone")
            if (!isInstall) {
                T.showToast("检测到您未安装支付宝APP，请先下载安装后继续使用支付宝支付")
                return true
            }
        }
        return false
    }

    /**
     * 拍照、选择图片
     */
    private var photoSelectDialog: DialogPhotoSelect? = null
    private fun showPhotoSelectDialog(activity: WebViewActivity) {
        // Each call builds a new dialog and replaces the field. Camera or album results go to
        // photoResultListener, and cancel answers the page with no file.
        photoSelectDialog = DialogPhotoSelect(activity, object : View.OnClickListener {
            override fun onClick(v: View) {
                when (v.id) {
                    R.id.tv_takephoto -> {//拍照
                        ImageUtil.getInstance().openCamera(activity, photoResultListener)
                        photoSelectDialog!!.dismiss()
                    }
                    R.id.tv_uploadphoto -> {//上传图片
                        ImageUtil.getInstance().openAlbum(activity, false, false, photoResultListener)
                        photoSelectDialog!!.dismiss()
                    }
                }
            }
        }).apply {
            setOnChancelClickListener { cancelUpload(activity) }
        }
        photoSelectDialog!!.show()
    }

    private fun cancelUpload(activity: WebViewActivity) {
        activity.deliverUploadResult(null)
    }

    /**
     * 处理上传结果
     *
     * @param localUri 图片uri
     */
    private fun deliverUploadResult(localUri: Uri?) {
        // Each callback is answered and then cleared, so a repeat delivery for the same request
        // does nothing. A null Uri gives the multi-file callback a null array.
        if (webChromeClient.uploadFile != null) {
            webChromeClient.uploadFile.onReceiveValue(localUri)
            webChromeClient.uploadFile = null
        }
        if (webChromeClient.uploadFiles != null) {
            val results = localUri?.let { arrayOf(it) }
            webChromeClient.uploadFiles.onReceiveValue(results)
            webChromeClient.uploadFiles = null
        }
    }

    private fun deliverUploadFile(file: File?) {
        // A null or missing file is reported as no selection; an existing one is delivered as a
        // Uri from FileProvider7.
        if (file == null || !file.exists()) {
            deliverUploadResult(null)
        } else {
            deliverUploadResult(FileProvider7.getUriForFile(this, file))
        }
    }

    private val photoResultListener = object : OnResultCallbackListener<LocalMedia?> {
        override fun onResult(result: ArrayList<LocalMedia?>?) {
            if (result != null) {
                for (localMedia in result) {
                    // Only compressed items with a compress path are delivered, and since the
                    // first delivery clears the callbacks, later items never reach the page. The
                    // size log uses integer division: 2560 bytes logs as 2k.
                    if (localMedia!!.isCompressed && !TextUtils.isEmpty(localMedia.compressPath)) {//压缩
                        L.i(logTag, "压缩地址::" + localMedia.compressPath)
                        L.i(logTag, "压缩后文件大小::" + File(localMedia.compressPath).length() / 1024 + "k")
                        val file: File = File(localMedia.compressPath)
                        deliverUploadFile(file)
                    }
                }
            }
            // If nothing was delivered above, this answers the page with no file so it is not left
            // waiting. Otherwise the callbacks are already null and this call does nothing.
            deliverUploadFile(null)
        }

        override fun onCancel() {
            deliverUploadFile(null)
        }
    }
}
