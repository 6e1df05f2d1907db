/*
 * Base activity that inflates a view binding, builds the view model, and reacts to intercepted API
 * responses with account, quota, score or error dialogs. onCreate runs in a fixed order: binding,
 * content view, view model, intercept observer, subclass observers, then initView, so subclasses
 * can use viewBinding and viewModel inside initView. The view model's baseInterceptLiveData feeds
 * handle, which switches on the response code. Dialog button handlers get the dialog back from the
 * clicked view's tag and dismiss it. The class also offers delayed callbacks bound to the activity
 * lifecycle and a PermissionX wrapper.
 */
package com.example.mvvm.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.example.common.Contacts
import com.example.common.R
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.CallPhoneUtil
import com.gartevio.shengdachexian1.utils.UIUtils
import com.example.mvvm.dialog.DialogAccountDisable
import com.example.mvvm.dialog.DialogSso
import com.example.mvvm.dialog.DialogTool
import com.example.mvvm.net.response.APIResponse
import com.example.mvvm.vm.BaseRxjavaResponseViewModel
import com.permissionx.guolindev.PermissionX
import com.therouter.TheRouter
import com.therouter.router.matchRouteMap
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

abstract class BaseMvvmActivity<VB: ViewBinding, VM: BaseRxjavaResponseViewModel>: BaseUIActivity(), ResponseBaseHandle {


    /**
     * Both properties are lateinit, so reading them before onCreate assigns them, or after
     * onCreate returned early, throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: VB
    lateinit var viewModel: VM



    /**
     * 是否要拦截映射的view
     * */
    open fun isInterceptView(): Boolean {
        // When a subclass returns true, onCreate skips the binding, view model and observer setup
        // entirely.
        return false
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here leaves viewBinding and viewModel unassigned, and no intercepted responses
        // are observed.
        if (isInterceptView()) {
            //拦截处理
            return
        }
        viewBinding = createViewBinding(layoutInflater)
        setContentView(viewBinding.root)
        viewModel = createViewModel()
        // This must come after createViewModel because it reads viewModel.baseInterceptLiveData.
        observeInterceptData()
        addLiveDataObserver()
        initView(savedInstanceState)
    }

    /**
     * 创建viewbinding
     * */
    abstract fun createViewBinding(layoutInflater: LayoutInflater): VB

    /**
     *  创建vm
     * */
    abstract fun createViewModel(): VM

    /**
     *  初始化控件
     * */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     *  订阅liveData消息
     * */
    abstract fun addLiveDataObserver()


    /**
     *  对中间件进行拦截成功
     * */
    override fun handle(responseBase: APIResponse) {
        // A code that matches no branch does nothing; for example, "ACCOUNT_LIMITED" shows the
        // notice dialog with the response's desc as its text.
        when (responseBase.code) {
            "ACCOUNT_LIMITED", "REQUEST_RULE_FAIL" -> {
                showImportantNoticeDialog(responseBase.desc)
            }

            "VISITORQOUTE_EXCEPTION", "OPERATIONAL_AUTHORITY_LIMIT" -> {
                showQuoteDialog()
            }

            "INVALID_TOKEN", "ACCOUNT_DISABLE" -> {
                // The login-state dialogs appear only when this activity is not the class the
                // login route resolves to, so the login screen does not prompt about itself.
                if (isLoginRouteOther()) {
                    showAccountDisableDialog()
                }
            }

            "OTHERS_LOGIN" -> {
                if (isLoginRouteOther()) {
                    showSsoDialog()
                }
            }

            "SCORE_NOT_ENOUGH" -> {
                showScoreDialog(responseBase.desc)
            }

            "OPERATING_DISTURBANCE" -> {
                showErrorDialog(responseBase.desc)
            }
        }
    }

    /**
     * Cached after first creation, so repeated INVALID_TOKEN or ACCOUNT_DISABLE responses reuse
     * one dialog instance instead of building another.
     */
    private var accountDisableDialog: DialogAccountDisable? = null

    private fun showAccountDisableDialog() {
        // Skips showing the dialog while the activity is finishing.
        if(!isFinishing){
            if (accountDisableDialog == null) {
                accountDisableDialog = DialogAccountDisable(this, null, this)
            }
            accountDisableDialog!!.show()
        }
    }

    /**
     * Cached in the same way as accountDisableDialog, so repeated OTHERS_LOGIN responses reuse one
     * instance.
     */
    private var ssoDialog: DialogSso? = null

    private fun showSsoDialog() {
        if(!isFinishing){
            if (ssoDialog == null) {
                ssoDialog = DialogSso(this, null, this)
            }
            ssoDialog!!.show()
        }
    }


    /**
     *   弹出： 当前账号被限制提示
     * */
    private fun showImportantNoticeDialog(description: String) {
        // Left button dials the manager and dismisses; right button only dismisses.
        DialogTool.createTwoButErrorStyleOne(
            this, DialogTool.DIALOG_TWOBUTTON_TITLE, "重要提示", false,
            description, "联系客户经理", "知道了",
            { onCallManagerClick(this, it) }, { onDismissContactDialog(it) }
        )
    }

    /**
     *   联系客户经理点击
     * */
    private fun onCallManagerClick(context: Context, view: View) {
        // The dismiss below casts the button's tag to Dialog, so it relies on DialogTool having
        // stored the dialog there.
        callPhone()
        (view.tag as Dialog).dismiss()
    }

    /**
     *   不操作弹窗
     * */
    private fun onDismissContactDialog(v: View) {
        (v.tag as Dialog).dismiss()
    }

    /**
     *   弹出错误提示
     * */
    private fun showErrorDialog(description: String?) {
        DialogTool.createOneBtnErrorStyleOne(
            this, DialogTool.DIALOG_ONEBUTTON_TITLE, "hint", description, "确认"
        ) { onDismissDialog(it) }
    }

    /**
     *   不操作弹窗
     * */
    private fun onDismissDialog(v: View) {
        (v.tag as Dialog).dismiss()
    }


    /**
     *   拨打电话
     * */
    fun callPhone() {
        // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to the
        // call_phone string resource.
        CallPhoneUtil.dialPhone(this, if(TextUtils.isEmpty(SpUtils.getInstance().salePhoneNo))
            UIUtils.getString(R.string.call_phone) else SpUtils.getInstance().salePhoneNo)
    }


    /**
     * 弹出：额度不足提示
     * */
    private fun showQuoteDialog() {
        // A uType of 0 gets the prompt to complete registration, with the register action on the
        // right button; any other value gets the contact-salesperson prompt, with the call action
        // on the left button.
        if (SpUtils.getInstance().uType == 0) {
            DialogTool.createTwoButErrorStyleOne(
                this, DialogTool.DIALOG_TWOBUTTON_TITLE, "hint", false,
                UIUtils.getString(R.string.youke_quote), "暂不", "立即完善",
                { onDismissYoukeDialog(it) }, { onRegisterClick(this, it) }
            )
        } else {
            DialogTool.createTwoButErrorStyleOne(
                this, DialogTool.DIALOG_TWOBUTTON_TITLE, "hint", false,
                UIUtils.getString(R.string.verity_quote), "联系业务员", "确定",
                { onCallPhoneClick(this, it) }, { onDismissVerityDialog(it) }
            )
        }

    }

    /**
     *   游客完善信息
     * */
    private fun onRegisterClick(context: Context, view: View) {
        // Passes the stored user, pwd and city plus the visitor marker to the registration route,
        // then closes the dialog.
        TheRouter.build("http://therouter.com/insurance/RegisterTwoActivity").withString(
            Contacts.intentUser,
            SpUtils.getInstance().user
        )
            .withString(Contacts.intentPwd, SpUtils.getInstance().pwd)
            .withString(Contacts.intentCityCode, SpUtils.getInstance().city)
            .withString(
                Contacts.perfectInformation,
                Contacts.information_visitor
            ).navigation(context)
        (view.tag as Dialog).dismiss()
    }


    /**
     *   不操作弹窗
     * */
    private fun onDismissYoukeDialog(v: View) {
        (v.tag as Dialog).dismiss()
    }


    /**
     *   联系业务员
     * */
    private fun onCallPhoneClick(context: Context, view: View) {
        // Same dial-then-dismiss sequence as onCallManagerClick.
        callPhone()
        (view.tag as Dialog).dismiss()
    }

    /**
     *   不操作弹窗
     * */
    private fun onDismissVerityDialog(v: View) {
        (v.tag as Dialog).dismiss()
    }


    /**
     *   弹出：积分不足提示
     * */
    private fun showScoreDialog(description: String) {
        // Left button cancels; right button opens the recharge page.
        DialogTool.createTwoButErrorStyleOne(
            this, DialogTool.DIALOG_TWOBUTTON_TITLE, "hint", false,
            description, "取消", "去充值",
            { onDismissRechargeDialog(it) }, { onRechargeClick(this, it) }
        )
    }

    /**
     * 立即充值
     * */
    private fun onRechargeClick(context: Context, view: View) {
        // Opens the web view route and then dismisses the dialog through the button's tag.
        TheRouter.build("http://therouter.com/insurance/WebViewActivity").navigation(context)
        (view.tag as Dialog).dismiss()
    }

    /**
     *  是查登录路由跳转结果是 其他界面
     * */
    private fun isLoginRouteOther(): Boolean {
        // If no route matches, the result is true; if the login route resolves to this class, the
        // result is false.
        return matchRouteMap("http://therouter.com/app/LoginActivity")?.let {
            it.className != this::class.java.name
        } ?: true
    }

    /**
     *   不操作弹窗
     * */
    private fun onDismissRechargeDialog(v: View) {
        (v.tag as Dialog).dismiss()
    }


    /**
     * 获取Lifecycle的handle
     * */
    fun <T : Any> autoDispose() : AutoDisposeConverter<T> =
        AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))

    /**
     * 延迟回调
     * */
    fun delayTime(delay: Long, refreshInterface: (() -> Unit)) {
        // The timer emits a single 0L after delay milliseconds; observeOn moves the callback to
        // the main thread, and autoDispose cancels it at ON_DESTROY, so it never runs after the
        // activity is destroyed.
        Observable.timer(delay, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .to(autoDispose())
            .subscribe(ActivityDelayCallback(refreshInterface))
    }

    private fun observeInterceptData() {
        // Uses the activity as lifecycle owner, so responses are delivered only while it is at
        // least started.
        viewModel.baseInterceptLiveData.observe(this) { result ->
            handle(result)
        }
    }

    @SuppressLint("CheckResult")
    fun requestPermission(allow: Runnable, refuse: Runnable?, vararg permissions: String) {
        // explainReasonBeforeRequest shows the reason dialog before the first system prompt;
        // onForwardToSettings handles permissions that were permanently denied.
        PermissionX.init(this)
            .permissions(*permissions)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList, beforeRequest ->
                scope.showRequestReasonDialog(deniedList, "示例应用需要以下权限才可以运行", "允许", "取消")
            }.onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, "请在设置权限管理中对该应用授予以下权限", "允许", "取消")
            }.request { allGranted, _, _ ->
                if (allGranted) {
                    // allow runs only when every requested permission is granted.
                    allow.run()
                } else {
                    // refuse is nullable, so a partial or full denial is silently ignored when no
                    // handler is given.
                    refuse?.run()
                }
            }
    }

}
