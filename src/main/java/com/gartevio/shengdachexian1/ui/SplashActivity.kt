/*
 * Startup screen that gates the app on the user agreement, a version check and an automatic login.
 * checkAgreement either shows the agreement dialog or goes straight to checkVersion, and accepting
 * the dialog first initializes third-party SDKs. checkVersion asks the view model for update info
 * when online; otherwise it opens the network-listener screen and sets networkAvailable to false,
 * so a later network-success event re-runs the check. The update, login and download results come
 * back through the LiveData observers to the dispatch methods. A new version hands off to
 * ClientUpdateTool, whose download requests and progress loop back through the view model; any
 * other outcome continues to the guide, login, main or password-change screen.
 */
package com.gartevio.shengdachexian1.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import cn.jpush.android.api.JPushInterface
import com.example.common.Contacts
import com.example.common.activity.NetWorkListenerActivity
import com.example.common.api.ApiConfigManager
import com.example.common.event.NetStatusEvent
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.FileUtils
import com.example.common.utils.L
import com.example.common.utils.NetUtils
import com.example.common.utils.StatusBarUtil
import com.example.common.utils.T
import com.gartevio.shengdachexian1.utils.UIUtils
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.net.download.ProgressBean
import com.example.mvvm.net.exception.ApiException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gartevio.shengdachexian1.activity.ModifyPwdActivity
import com.gartevio.shengdachexian1.application.TripartiteAgreement
import com.gartevio.shengdachexian1.application.vm.SplashViewModel
import com.gartevio.shengdachexian1.base.response.LoginResponse
import com.gartevio.shengdachexian1.base.response.UpdateResponse
import com.gartevio.shengdachexian1.databinding.ActivityWelcomeBinding
import com.gartevio.shengdachexian1.dialog.DialogAgreement
import com.gartevio.shengdachexian1.update.ClientUpdateTool
import com.gartevio.shengdachexian1.utils.AdvancedPasswordValidator
import com.gartevio.shengdachexian1.utils.LoginUtil
import com.gartevio.shengdachexian1.utils.Md5Utils
import java.io.File

class SplashActivity : BaseMvvmActivity<ActivityWelcomeBinding, SplashViewModel>() {
    private val logTag = SplashActivity::class.java.simpleName
    /**
     * Starts true so network-success events cause no extra version check; only checkVersion
     * changes it, setting it false when the device is offline and true again once a request is
     * sent.
     */
    private var networkAvailable: Boolean = true
    /**
     * Created on the first new-version response and reused afterwards; download callbacks are
     * dropped while it is still null.
     */
    private var clientUpdateTool: ClientUpdateTool? = null


    /**
     * The network subscription is made before checkAgreement, so a reconnect event can restart the
     * flow if the first version check found no network.
     */
    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.tvAppVersion.text = String.format("App版本号：%s", UIUtils.getVersion())
        observeNetStatus()
        checkAgreement()
    }

    /**
     * Routes each view-model result stream to its dispatch method: update and login each have a
     * success handler and an error handler.
     */
    override fun addLiveDataObserver() {
        viewModel.updateResponseMutableResourceLiveData.observe(
            this,
            { updateResponseResource: UpdateResponse ->
                this.dispatchUpdateResponse(
                    updateResponseResource
                )
            },
            { exception: ApiException -> this.dispatchUpdateError(exception) },
            null)
        viewModel.loginResponseMutableResourceLiveData.observe(
            this,
            { loginResponseResource: LoginResponse ->
                this.dispatchLoginResponse(
                    loginResponseResource
                )
            },
            { exception: ApiException -> this.dispatchLoginError(exception) },
            null)
        // For downloads the second handler receives progress updates, not errors.
        viewModel.mutableResourceDownLoadLiveData.observe(this,
            { fileResource: File ->
                this.dispatchDownloadSuccess(fileResource)
            },
            { progressBeanResource: ProgressBean ->
                this.dispatchDownloadProgress(progressBeanResource)
            },
            null,
            null
        )
    }

    /***
     * 网络监听
     */
    private fun observeNetStatus() {
        LiveEventBus.get(Contacts.EVENT_NETSTATUS, NetStatusEvent::class.java).observe(
            this
        ) { netStatusEvent: NetStatusEvent ->
            this.onNetStatusChanged(
                netStatusEvent
            )
        }
    }

    /**
     * Reacts only when the last checkVersion ran offline. For example, startup offline sets the
     * flag to false; the next success event calls checkVersion, which sets it to true, so later
     * events are ignored.
     */
    fun onNetStatusChanged(event: NetStatusEvent) {
        //无网重新连接成功后检测版本
        if (event.isSuccess && !networkAvailable) {
            checkVersion()
        }
    }

    /**
     * 是否进入此界面
     */
    override fun isInterceptView(): Boolean {
        L.d(logTag, "当前界面是不是在最底部" + isTaskRoot)
        // When launched into a task that already has activities below it, this screen finishes
        // itself and reports true; as task root it reports false.
        if (!isTaskRoot) {
            finish()
            return true
        }
        return false
    }

    override fun setTranslucentStatus() {
        StatusBarUtil.setTransparentForWindow(this)
    }

    override fun isNet() {}

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityWelcomeBinding {
        return ActivityWelcomeBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): SplashViewModel {
        // Scoped to this activity, so the same view model instance survives configuration changes.
        return ViewModelProvider(this)[SplashViewModel::class.java]
    }

    /**
     * 是否可以进行同意协议操作
     */
    fun checkAgreement() {
        // Without a stored acceptance, the flow waits on the dialog; only its accept listener
        // continues to onAgreementAccepted.
        if (!SpUtils.getInstance().agreement) {
            val dialogAgreement = DialogAgreement(this)
            dialogAgreement.setAcceptAgreementsListener { onAgreementAccepted() }
            dialogAgreement.show()
        } else {
            checkVersion()
        }
    }

    fun onAgreementAccepted() {
        //可初始化三方SDK
        TripartiteAgreement.initSdk(applicationContext)
        checkVersion()
    }

    /**
     * 检测版本信息
     */
    fun checkVersion() {
        // Online: requests update info with the version name, the constant 1 and the source app;
        // the answer arrives through dispatchUpdateResponse or dispatchUpdateError.
        if (NetUtils.isNetworkAvailable(this)) {
            viewModel.checkVersion(
                UIUtils.getVersionName(),
                1,
                ApiConfigManager.sourceApp
            )
            networkAvailable = true
        } else {
            // This screen stays open underneath; retrying depends on onNetStatusChanged receiving
            // a success event.
            startActivity(Intent(this, NetWorkListenerActivity::class.java))
            networkAvailable = false
        }
    }


    /**
     * 更新接口异常
     */
    fun onUpdateFailed(exception: ApiException?) {
        //提示自动登陆
        autoLoginOrGuide()
    }

    /**
     * 更新接口响应
     */
    fun onUpdateResponse(data: UpdateResponse) {
        // A successful response means no update is needed. Among failed responses, only code
        // HAVE_NEW_VERSION starts the update; any other code still proceeds to login, so a failed
        // check never blocks startup.
        if (data.isSuccess) {
            //提示自动登录
            autoLoginOrGuide()
        } else {
            if ("HAVE_NEW_VERSION" == data.code) {
                //有版本更新
                startClientUpdate(data)
            } else {
                //未检测到更新，提示自动登录
                autoLoginOrGuide()
            }
        }
    }

    /**
     * 发起登陆
     */
    fun autoLoginOrGuide() {
        val guide =
            SpUtils.getInstance().guide

        // If the guide flag is unset, the guide screen is shown first and this screen closes.
        if (guide) {
            //是否可以登录
            val login =
                SpUtils.getInstance().login
            if (login) {
                // Auto-login sends the stored user name, the MD5 of the stored password, the
                // source app, the OS and the JPush registration ID; the reply returns via
                // dispatchLoginResponse or dispatchLoginError.
                viewModel.login(
                    SpUtils.getInstance().user, Md5Utils.MD5(
                        SpUtils.getInstance().pwd
                    ), ApiConfigManager.sourceApp
                    , ApiConfigManager.os, JPushInterface.getRegistrationID(this)
                )
            } else {
                //去登录
                navigateToLogin()
            }
        } else {
            //引导页
            val intent = Intent(this, GuideActivity::class.java)
            startActivity(intent)
            // Finishing keeps Back from returning to the splash screen.
            finish()
        }
    }

    /**
     * 执行登陆响应异常
     */
    fun onLoginFailed(exception: ApiException?) {
        //去登录
        navigateToLogin()
    }

    /**
     * 执行登陆响应
     */
    private fun onLoginResult(data: LoginResponse) {
        // An unsuccessful response is handled exactly like a network error: both go to the login
        // screen.
        if (data.isSuccess) {
            //登录成功
            LoginUtil.saveLoginValue(data, "", "")
            navigateToMain()
        } else {
            //执行登录失败
            onLoginFailed(null)
        }
    }


    /**
     *跳转至首页
     */
    private fun navigateToMain() {
        //判断密码是否有效,无效的话强制去修改
        val pwd = SpUtils.getInstance().pwd
        // A stored password that is non-empty and fails the validator forces a password change; an
        // empty stored password goes straight to the main screen.
        if (!TextUtils.isEmpty(pwd) && !AdvancedPasswordValidator.isValidPassword(pwd)) {
            // Clearing the login flag makes the next launch go to the login screen instead of
            // auto-login.
            SpUtils.getInstance().login = false
            val intent = Intent(this, ModifyPwdActivity::class.java)
            intent.putExtra(Contacts.intentSource, "changePwd")
            startActivity(intent)
        } else {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        }
        // Runs on both branches, so the splash screen never stays behind the next screen.
        finish()
    }

    /**
     * 跳转至登陆界面
     */
    private fun navigateToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * 分发更新响应
     */
    private fun dispatchUpdateResponse(data: UpdateResponse) {
        onUpdateResponse(data)
    }

    /**
     * 分发更新异常
     */
    private fun dispatchUpdateError(exception: ApiException) {
        onUpdateFailed(exception)
    }


    /**
     * 分发执行登陆响应
     */
    private fun dispatchLoginResponse(data: LoginResponse) {
        onLoginResult(data)
    }

    /**
     * 分发执行登陆的异常
     */
    private fun dispatchLoginError(exception: ApiException) {
        onLoginFailed(exception)
    }

    /**
     * 启动升级相关操作
     */
    private fun startClientUpdate(data: UpdateResponse) {
        // The consumer is how the tool asks for a download: each URL it passes goes to
        // startDownload.
        if (clientUpdateTool == null) {
            clientUpdateTool = ClientUpdateTool(this, this)
                .setConsumer { url: String -> this.startDownload(url) }
        }
        clientUpdateTool!!.updateClient(data, false)
    }

    /**
     * 启动下载
     */
    private fun startDownload(url: String) {
        // An empty URL only shows a toast, and no download starts.
        if (TextUtils.isEmpty(url)) {
            T.showToast("下载地址为空")
            return
        }
        // Takes the text after the last slash, e.g. ".../apk/app-release.apk" gives
        // "app-release.apk"; with no slash, lastIndexOf returns -1 and the whole URL is used.
        val fileName = url.substring(url.lastIndexOf("/") + 1)
        // The result and its progress come back through mutableResourceDownLoadLiveData to the two
        // dispatch methods below.
        viewModel.update(url, FileUtils.getAppStoragePath(), fileName)
    }

    /**
     * 分发下载成功
     */
    private fun dispatchDownloadSuccess(file: File) {
        // The tool exists only after a new-version response has reached startClientUpdate.
        if (clientUpdateTool != null) {
            clientUpdateTool!!.downLoadSuccess(file)
        }
    }

    /**
     * 分发下载进度
     */
    private fun dispatchDownloadProgress(progressBean: ProgressBean) {
        if (clientUpdateTool != null) {
            // Passes the progress value and the three size fields on in ProgressBean's order.
            clientUpdateTool!!.inProgress(
                progressBean.progress,
                progressBean.writeSize, progressBean.currentSize, progressBean.total
            )
        }
    }
}
