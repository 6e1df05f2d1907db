/*
 * Drives the account tab: it fills the header from stored preferences, routes row taps to other
 * screens or to SettingViewModel requests, and renders the view model's results. Requests carry
 * the stored token, and each result returns through an observer registered in addLiveDataObserver
 * to one of the on...Response handlers. Updates run in stages: a server or Dandelion version check
 * shows a two-button dialog, and confirming it creates a ClientUpdateTool. That tool's consumer
 * starts the APK download, and progress and the finished file are fed back to the same tool. The
 * viewInitialized flag keeps onResume from refreshing until initView has run.
 */
package com.gartevio.shengdachexian1.fragment.setting

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.example.common.Contacts
import com.example.common.api.ApiConfigManager
import com.example.common.sharedpreference.SpUtils
import com.example.common.sharedpreference.SpUtils.SpKey
import com.example.common.utils.FileUtils
import com.example.common.utils.NumberUtil
import com.example.common.utils.T
import com.gartevio.shengdachexian1.utils.UIUtils
import com.example.insurance.R
import com.example.insurance.databinding.FragmentMyBinding
import com.example.mvvm.base.BaseMvvmFragment
import com.example.mvvm.dao.DandelionResponse
import com.example.mvvm.dialog.DialogTool
import com.example.mvvm.net.download.ProgressBean
import com.example.mvvm.net.exception.ApiException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gartevio.shengdachexian1.activity.FeedBackActivity
import com.gartevio.shengdachexian1.activity.GuideScannerActivity
import com.gartevio.shengdachexian1.activity.InvitationActivity
import com.gartevio.shengdachexian1.activity.QuestionActivity
import com.gartevio.shengdachexian1.activity.RegisterTwoActivity
import com.gartevio.shengdachexian1.activity.UserCenterSettingActivity
import com.gartevio.shengdachexian1.activity.order.WebViewActivity
import com.gartevio.shengdachexian1.activity.pay.AddBankCardNumberActivity
import com.gartevio.shengdachexian1.activity.pay.ShowBankCardNumberActivity
import com.gartevio.shengdachexian1.base.bean.Msg
import com.gartevio.shengdachexian1.base.response.BankCardDetailResponse
import com.gartevio.shengdachexian1.base.response.LoginResponse
import com.gartevio.shengdachexian1.base.response.UpdateResponse
import com.gartevio.shengdachexian1.base.response.UserScoreResponse
import com.gartevio.shengdachexian1.base.response.UserScoreRuleResponse
import com.gartevio.shengdachexian1.event.RefreshEvent
import com.gartevio.shengdachexian1.update.ClientUpdateTool
import com.gartevio.shengdachexian1.utils.ButtonUtils
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.DateUtils
import com.gartevio.shengdachexian1.utils.DialogInsuranceTool
import com.gartevio.shengdachexian1.utils.IntentUtil
import com.gartevio.shengdachexian1.utils.LoginUtil
import com.gartevio.shengdachexian1.view.LinearGradientFontSpan
import com.gartevio.shengdachexian1.vm.SettingViewModel

import java.io.File

class MyFragment : BaseMvvmFragment<FragmentMyBinding, SettingViewModel>(), View.OnClickListener {

    /**
     * Set by initValue from the stored user type; for a type outside 0, 1, 2, 3 and 5 it keeps its
     * previous value, which starts as null.
     */
    private var userName: String? = null
    /**
     * Created on the first confirmed update and then reused, so download progress and completion
     * reach the same tool that asked for the download; while null, those callbacks do nothing.
     */
    private var updateTool: ClientUpdateTool? = null
    /**
     * Becomes true only in initView, so onResume cannot touch the view binding before it exists.
     */
    private var viewInitialized = false

    /**
     * 无弹窗更新
     */
    private fun updateClientWithoutDialog(updateResponse: UpdateResponse) {
        if (updateTool == null) {
            // The consumer is handed a download URL by the tool and passes it to startApkDownload.
            updateTool = ClientUpdateTool(requireContext(), this).setConsumer { s -> startApkDownload(s) }
        }
        updateTool?.updateClientWhitOutDialog(updateResponse)
    }

    private fun startApkDownload(s: String) {
        // A null or empty URL only shows a toast, and no download starts.
        if (TextUtils.isEmpty(s)) {
            T.showToast("下载地址为空")
            return
        }
        // The file name is taken from the URL and saved under the app storage path; the results
        // return through mutableResourceDownLoadLiveData.
        val fileName: String = FileUtils.getUrlNameForApk(s)
        viewModel.downloadFile(s, FileUtils.getAppStoragePath(), fileName)
    }


    private fun onDownloadSuccess(file: File) {
        updateTool?.downLoadSuccess(file)
    }

    private fun onDownloadProgress(progressBean: ProgressBean) {
        updateTool?.inProgress(
            progressBean.progress,
            progressBean.writeSize,
            progressBean.currentSize,
            progressBean.total
        )
    }

    /**
     * Expects the clicked button's tag to hold the Dialog being closed.
     */
    private fun dismissDialog(v: View) {
        (v.tag as Dialog).dismiss()
    }

    /**
     * Both subscriptions follow the view lifecycle, so events stop arriving once the view is
     * destroyed.
     */
    private fun observeEventBus() {
        LiveEventBus.get(Contacts.EVENT_ACCOUNTINPUTSUCCESS, RefreshEvent::class.java)
            .observe(viewLifecycleOwner) { onAccountInputEvent(it) }
        LiveEventBus.get(Contacts.EVENT_SLZSTATUS, RefreshEvent::class.java)
            .observe(viewLifecycleOwner) { onSlzStatusEvent(it) }
    }

    private fun onAccountInputEvent(event: RefreshEvent) {
        // Only events of type "CAR" trigger a refresh; any other type is ignored.
        if (event.type == "CAR") {
            refreshAccountStatus()
        }
    }

    private fun onSlzStatusEvent(event: RefreshEvent) {
        // Only events of type "SET" reload the score.
        if (event.type == "SET") {
            refreshScore()
        }
    }

    /**
     * Each observe call takes a success handler, then an error handler that toasts the
     * ApiException, then, where given, setLoadingDialogVisible. The score observer passes null as
     * its last argument, so the refresh that runs on every resume shows no loading dialog.
     */
    override fun addLiveDataObserver() {
        viewModel.userScoreResponseMutableResourceLiveData.observe(viewLifecycleOwner, { response: UserScoreResponse ->
            onUserScoreResponse(response)
        }, { exception: ApiException -> T.showToast(exception) }, null)
        viewModel.userScoreRuleResponseMutableResourceLiveData.observe(viewLifecycleOwner, { response: UserScoreRuleResponse ->
            onScoreRuleResponse(response)
        }, { exception: ApiException -> T.showToast(exception) }, this::setLoadingDialogVisible)
        // No error handler is passed here, so a failed account refresh shows nothing.
        viewModel.loginResponseMutableResourceLiveData.observe(viewLifecycleOwner, { response: LoginResponse ->
            onLoginResponse(response)
        }, null, null)
        viewModel.bankCardDetailResponseResourceLiveData.observe(viewLifecycleOwner, { response: BankCardDetailResponse ->
            onBankCardDetail(response)
        }, { exception: ApiException -> T.showToast(exception) }, this::setLoadingDialogVisible)
        viewModel.updateResponseMutableResourceLiveData.observe(viewLifecycleOwner, { response: UpdateResponse ->
            onUpdateResponse(response)
        }, { exception: ApiException -> T.showToast(exception) }, this::setLoadingDialogVisible)
        // For downloads, the first handler gets the finished file and the second gets the progress
        // updates.
        viewModel.mutableResourceDownLoadLiveData.observe(viewLifecycleOwner,
            { file: File -> onDownloadSuccess(file) },
            { progressBean: ProgressBean -> onDownloadProgress(progressBean) }, null, null)
        viewModel.dandelionResponseMutableResourceLiveData.observe(viewLifecycleOwner, { response: DandelionResponse ->
            onDandelionVersion(response)
        }, { exception: ApiException -> T.showToast(exception) }, this::setLoadingDialogVisible)
        // The event bus observers use viewLifecycleOwner, like the LiveData observers above.
        observeEventBus()
    }

    private fun onDialogCancel(v: View) {
        (v.tag as Dialog).dismiss()
    }

    /**
     * Starts the update before closing the dialog; updateClientWithoutDialog creates the tool if
     * none exists yet.
     */
    private fun onUpdateConfirm(res: UpdateResponse, v: View) {
        updateClientWithoutDialog(res)
        (v.tag as Dialog).dismiss()
    }

    /**
     * One span covers the whole text, for example 0 to 3 for "128". EXCLUSIVE_EXCLUSIVE means text
     * later inserted at either edge is not covered by the gradient.
     */
    fun createGradientText(string: String, startColor: Int, endColor: Int, isLeftToRight: Boolean): SpannableStringBuilder {
        val gradientText = SpannableStringBuilder(string)
        val linearGradientFontSpan = LinearGradientFontSpan(startColor, endColor, isLeftToRight)
        gradientText.setSpan(linearGradientFontSpan, 0, gradientText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return gradientText
    }

    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            // A visitor, uType 0, goes to the registration screen with the stored user, password
            // and city code; every other type opens the account info section.
            R.id.ll_head -> if (SpUtils.getInstance().uType == 0) {
                requireContext().let { context ->
                    context.startActivity(Intent(context, RegisterTwoActivity::class.java).apply {
                        putExtra(Contacts.intentUser, SpUtils.getInstance().user)
                        putExtra(Contacts.intentPwd, SpUtils.getInstance().pwd)
                        putExtra(Contacts.intentCityCode, SpUtils.getInstance().city)
                        putExtra(Contacts.perfectInformation, Contacts.information_visitor)
                    })
                }
            } else {
                openUserCenter("accountInfo")
            }

            R.id.iv_slzHelp -> requestScoreRule()
            R.id.iv_detailed -> openUserCenter("slzDetailed")
            R.id.iv_invest -> IntentUtil.showIntent(requireContext(), WebViewActivity::class.java)
            R.id.iv_yunying -> openUserCenter("yunying")
            R.id.ll_kf -> IntentUtil.showIntent(requireContext(), FeedBackActivity::class.java)
            R.id.ll_question -> IntentUtil.showIntent(requireContext(), QuestionActivity::class.java)
            R.id.ll_aboutSD -> openUserCenter("about")
            R.id.ll_scanCode -> IntentUtil.showIntent(requireContext(), GuideScannerActivity::class.java)
            R.id.ll_setting -> openUserCenter("setting")
            R.id.ll_carCode -> openUserCenter("companyCode")
            R.id.ll_claim -> openUserCenter("claim")
            R.id.iv_invitation -> IntentUtil.jumpInvateAgent(
                requireContext(),
                InvitationActivity::class.java
            )

            // The double-click guard is keyed by this view id, so a rapid second tap does not send
            // a second version check.
            R.id.ll_checkVersion -> if (!ButtonUtils.isFastDoubleClick(R.id.ll_checkVersion)) {
                checkVersion()
            }

            // The violation URL is built with three empty arguments and opened under the title
            // shown.
            R.id.iv_breakRules -> IntentUtil.showIntent(
                requireContext(),
                ApiConfigManager.violationUrl("", "", ""),
                "违章查询",
                false
            )

            R.id.ll_bank -> requestBankInfo()
            // The Dandelion check goes straight to the view model, and its result is handled in
            // onDandelionVersion.
            R.id.pgypaper_checkVersion -> viewModel.dandelionCheckVersion()
        }
    }

    fun updateSlzVisibility() {
        val isVipSystemOld = SpUtils.getInstance().decodeInt(SpKey.keyIsVipSystem)
        // Only a stored 0 hides the score block. A missing value (null) or any other number shows
        // it, so a new install shows the block until a score response says otherwise.
        setSlzVisible(isVipSystemOld == null || isVipSystemOld != 0)
    }

    fun onUserScoreResponse(res: UserScoreResponse) {
        if (res.isSuccess) {
            if (res.bean != null) {
                // A non-empty expiry date switches the block to "畅享至<date>" at 16sp and hides the
                // gradient view. Otherwise the score is written at 32sp, as gradient text into
                // tvSlzGradient and as plain text into tvSlz.
                if (!TextUtils.isEmpty(res.bean.expiryDate)) {
                    viewBinding.tvSlzGradient.visibility = View.INVISIBLE
                    viewBinding.tvSlz.textSize = 16f
                    viewBinding.tvSlz.text = String.format(
                        "畅享至%s",
                        DateUtils.strToDateToHMstr(res.bean.expiryDate)
                    )

                } else {
                    viewBinding.tvSlzGradient.visibility = View.VISIBLE
                    viewBinding.tvSlzGradient.textSize = 32f
                    viewBinding.tvSlzGradient.setText(
                        createGradientText(
                            res.bean.score.toString(),
                            UIUtils.getColor(com.example.common.R.color.c_FFCC4E),
                            UIUtils.getColor(com.example.common.R.color.c_F3FC82),
                            true
                        ), TextView.BufferType.SPANNABLE
                    )
                    viewBinding.tvSlz.textSize = 32f
                    viewBinding.tvSlz.text = res.bean.score.toString()
                }
            } else {
                T.showToast(res.desc)
            }
            // This runs even when bean is null. The stored flag is written only when it differs
            // from the response. For example, stored null and response 0 stores 0 and hides the
            // block; stored 1 and response 1 changes nothing.
            val isVipSystemOld = SpUtils.getInstance().decodeInt(SpKey.keyIsVipSystem)
            if (isVipSystemOld == null || isVipSystemOld != res.isVipSystem) {
                if (res.isVipSystem != 0) {
                    SpUtils.getInstance().encode(
                        SpKey.keyIsVipSystem,
                        res.isVipSystem
                    )
                    setSlzVisible(true)
                } else {
                    SpUtils.getInstance().encode(
                        SpKey.keyIsVipSystem,
                        res.isVipSystem
                    )
                    setSlzVisible(false)
                }
            }
        } else {
            T.showToast(res.desc)
        }
    }

    fun onScoreRuleResponse(res: UserScoreRuleResponse) {
        if (res.isSuccess) {
            val msg = Msg().apply {
                title = "出单率规则说明"
                // A null rule description becomes an empty message instead of being passed on as
                // null.
                this.msg = if (res.ruleDesc == null) "" else res.ruleDesc
            }
            // The single confirm button closes the dialog through dismissDialog.
            DialogInsuranceTool.createMessage(
                requireContext(),
                12,
                Gravity.START,
                msg,
                "确认"
            ) { view: View -> dismissDialog(view) }
        } else {
            T.showToast(res.desc)
        }
    }


    fun onLoginResponse(res: LoginResponse) {
        if (res.isSuccess) {
            // After the new login values are saved, initValue redraws the header name,
            // verification badge and user type.
            LoginUtil.saveLoginValue(res, "", "")
            initValue()
        }
    }

    fun onBankCardDetail(res: BankCardDetailResponse) {
        // Only a successful response with a card opens the card view. Any other case, including a
        // failed request, opens the add-card screen.
        if (res.isSuccess && res.bean != null) {
            requireContext().let { context ->
                context.startActivity(
                    Intent(
                        context,
                        ShowBankCardNumberActivity::class.java
                    ).apply {
                        putExtra(Contacts.bankInfo, res.bean)
                    })
            }
        } else {
            requireContext().let { context ->
                context.startActivity(
                    Intent(
                        context,
                        AddBankCardNumberActivity::class.java
                    )
                )
            }
        }
    }


    fun onUpdateResponse(res: UpdateResponse) {
        if (res.isSuccess) {
            T.showToast("您使用的版本已经是最新的了哦")
        } else if (res.code == "HAVE_NEW_VERSION") {
            showUpdateDialog(res, "发现有新版本是否升级更新")
        } else {
            T.showToast(res.desc)
        }
    }

    fun showUpdateDialog(res: UpdateResponse, string: String) {
        // The first lambda handles the "暂不更新" button and the second handles "立即更新".
        DialogTool.createTwoButErrorStyleOne(
            requireContext(),
            DialogTool.DIALOG_TWOBUTTON_TITLE,
            "示例应用V" + res.version,
            false,
            string,
            "暂不更新",
            "立即更新",
            { v: View -> onDialogCancel(v) }
        ) { v: View -> onUpdateConfirm(res, v) }
    }

    fun onDandelionVersion(res: DandelionResponse) {
        // Code "0" means the check succeeded. The parsed build number is compared with the
        // installed version code, so 57 against 56 shows the dialog and 56 against 56 shows the
        // "latest" toast.
        if (res.code == "0") {
            if (res.data != null && NumberUtil.parseInt(
                    res.data.buildVersionNo
                ) > UIUtils.getVersionCode()
            ) {
                // The Dandelion data is copied into an UpdateResponse so that the same dialog and
                // ClientUpdateTool path can handle it.
                val response = UpdateResponse()
                response.version = res.data.buildVersionNo
                response.versionDesc = res.data.buildUpdateDescription
                response.downloadUrl = res.data.downloadURL
                val desc: String = res.data.buildUpdateDescription
                showUpdateDialog(response, desc)
            } else {
                T.showToast("当前就是最新版本")
            }
        } else {
            T.showToast(res.message)
        }
    }


    fun openUserCenter(type: String) {
        // The type extra chooses which section UserCenterSettingActivity shows, and the position
        // is always 0 from this screen.
        requireContext().let { context ->
            context.startActivity(Intent(context, UserCenterSettingActivity::class.java).apply {
                putExtra(Contacts.intentType, type)
                putExtra(Contacts.intentPosition, 0)
            })
        }
    }

    fun refreshScore() {
        viewModel.getScore(SpUtils.getInstance().token)
    }


    fun checkVersion() {
        // Sends the installed version name, 0 and the configured source app; the reply arrives in
        // onUpdateResponse.
        viewModel.checkVersion(UIUtils.getVersionName(), 0, ApiConfigManager.sourceApp)
    }

    fun requestScoreRule() {
        viewModel.getScoreRuleInfo(SpUtils.getInstance().token)
    }

    fun requestBankInfo() {
        viewModel.getBankInfo(SpUtils.getInstance().token)
    }


    override fun onResume() {
        super.onResume()
        // The score reloads on every resume after initView. Account status is re-queried only
        // while the stored verify status is 0.
        if (viewInitialized) {
            refreshScore()
            if (SpUtils.getInstance().getVerifyStatus() == 0) {
                refreshAccountStatus()
            }
        }
    }

    fun refreshAccountStatus() {
        viewModel.refreshAccountStatus(SpUtils.getInstance().token)
    }

    /**
     * 绑定点击监听器
     */
    private fun bindClickListeners() {
        // Only the views listed here send clicks to onClick, so any new row must be added both
        // here and to the when block.
        viewBinding.apply {
            setSafeClickListener(
                this@MyFragment, ivYunying, llHead, llAboutSD, llQuestion,
                llSetting, llKf, llCheckVersion, llClaim, llScanCode,
                ivInvitation, ivBreakRules, llBank, ivSlzHelp, ivDetailed,
                ivInvest, pgypaperCheckVersion, llCarCode
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The flag is set first, so every later onResume can refresh.
        viewInitialized = true
        initValue()
        bindClickListeners()
    }

    /**
     * @return 是否认证成功
     */
    val isVerified: Boolean
        get() = SpUtils.getInstance().getVerifyStatus() != 0

    /**
     * 根据用户类型初始化数据
     */
    private fun initValue() {

        // The Dandelion check row is hidden each time the header is rebuilt.
        viewBinding.pgypaperCheckVersion.visibility = View.GONE
        when (SpUtils.getInstance().getUType()) {
            0 -> userName = "游客"
            1 -> userName = SpUtils.getInstance().nick.trim()
            2 -> userName = SpUtils.getInstance().nick.trim()
            3 -> userName = SpUtils.getInstance().boss.trim()
            5 -> userName = SpUtils.getInstance().nick.trim()
        }
        // The verification hint shows only while the stored status is 0.
        viewBinding.tvVerity.visibility =
            if (!isVerified) View.VISIBLE else View.GONE
        viewBinding.tvName.text = userName
        // The role text is derived from the same stored uType that chose the name above.
        viewBinding.tvDescribe.text = CityAndLogoUtils.getUType(SpUtils.getInstance().uType)
        viewBinding.tvVersion.text = String.format("V%s", UIUtils.getVersionName())
        updateSlzVisibility()
    }

    fun setSlzVisible(isVisible: Boolean) {
        viewBinding.llSlz.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentMyBinding {
        // Inflates through the generated binding class that the base class asked for.
        return FragmentMyBinding.inflate(inflater, container, attachToParent)
    }

    override fun createViewModel(): SettingViewModel {
        // Providing with this fragment as owner scopes the view model to the fragment, not to its
        // activity.
        return ViewModelProvider(this)[SettingViewModel::class.java]
    }
}
