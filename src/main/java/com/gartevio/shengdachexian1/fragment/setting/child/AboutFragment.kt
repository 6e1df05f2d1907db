/*
 * Shows the About screen inside UserCenterSettingActivity: the version line and entries for
 * sharing, the hotline, company info and disclosure, all handled by one onClick. initView fills
 * the version text and registers this fragment as the click listener. onClick then dispatches by
 * view id. All share targets reuse one lazily created DialogShareEWM, and each share branch
 * dismisses it afterwards. The activity reference cached in onAttach is used by the dialogs, the
 * share helpers, fragment switching and the status-bar spacer, so onAttach must run before any of
 * them.
 */
package com.gartevio.shengdachexian1.fragment.setting.child

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider

import com.example.common.Contacts
import com.example.common.api.ApiConfigManager
import com.example.common.utils.CallPhoneUtil
import com.example.common.utils.StatusBarUtil
import com.gartevio.shengdachexian1.utils.UIUtils
import com.example.insurance.R
import com.example.insurance.databinding.FragmentShareBinding
import com.example.mvvm.base.BaseMvvmFragment
import com.example.mvvm.vm.BaseRxjavaResponseViewModel
import com.gartevio.shengdachexian1.activity.UserCenterSettingActivity
import com.gartevio.shengdachexian1.dialog.DialogCall
import com.gartevio.shengdachexian1.dialog.DialogShareEWM
import com.gartevio.shengdachexian1.utils.ButtonUtils
import com.gartevio.shengdachexian1.utils.IntentUtil
import com.gartevio.shengdachexian1.utils.ShareUtil

class AboutFragment : BaseMvvmFragment<FragmentShareBinding, BaseRxjavaResponseViewModel>(),
    View.OnClickListener {
    /**
     * Created on the first tv_shareApp click and kept for reuse; it stays null until then, so each
     * share branch checks it before dismissing.
     */
    var shareDialog: DialogShareEWM? = null
    /**
     * Set in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: UserCenterSettingActivity

    public override fun createViewModel(): BaseRxjavaResponseViewModel {
        return ViewModelProvider(this).get(
            BaseRxjavaResponseViewModel::class.java
        )
    }

    public override fun initView(savedInstanceState: Bundle?) {
        // With a version of 2.3.1 this reads "For Android 2.3.1".
        viewBinding.tvVersion.text =
            String.format("For Android %s", UIUtils.getVersion())
        viewBinding.tvAboutSD.setOnClickListener(this)
        viewBinding.tvShareApp.setOnClickListener(this)
        viewBinding.tvPhone.setOnClickListener(this)
        viewBinding.tvInformationDisclosure.setOnClickListener(this)
        viewBinding.shareTitle.setOnLeftClickListener(this)
        // Reads the activity field set in onAttach, which runs before the view is created.
        adjustStatusBarHeight()
    }

    public override fun addLiveDataObserver() {
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentShareBinding {
        return FragmentShareBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be UserCenterSettingActivity, otherwise the cast throws
        // ClassCastException.
        activity = context as UserCenterSettingActivity;
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_shareApp) {
            if (shareDialog == null) {
                // The fragment itself is passed to the dialog as a listener. initView registers no
                // listener for ll_WeChat, ll_qq or ll_more, so those branches below run only when
                // a view registered elsewhere, such as in this dialog, reports a click.
                shareDialog = DialogShareEWM(
                    activity,
                    getViewLifecycleOwner(),
                    this
                )
            }
            if (shareDialog != null) {
                shareDialog!!.show()
            }
        } else if (v.id == R.id.ll_WeChat) {
            // Shares Contacts.download_URL with an empty first text argument, then closes the
            // share dialog if one exists.
            ShareUtil.shareWXUrl(
                activity,
                "",
                "APP下载地址",
                Contacts.download_URL
            )
            if (shareDialog != null) {
                shareDialog!!.dismiss()
            }
        } else if (v.id == R.id.ll_qq) {
            ShareUtil.shareQQUrl(
                activity,
                "",
                "APP下载地址",
                Contacts.download_URL
            )
            if (shareDialog != null) {
                shareDialog!!.dismiss()
            }
        } else if (v.id == R.id.ll_more) {
            ShareUtil.nativeShareMessageMore(
                activity,
                Contacts.download_URL
            )
            if (shareDialog != null) {
                shareDialog!!.dismiss()
            }
        } else if (v.id == R.id.tv_phone) {
            // A repeat tap reported by isFastDoubleClick for this id is ignored, so only one call
            // dialog opens.
            if (!ButtonUtils.isFastDoubleClick(R.id.tv_phone)) {
                // The dialog gets the number currently shown in tvPhone and calls back into
                // dialPhone with the chosen number.
                var dialogCall = DialogCall(
                    activity,
                    getViewLifecycleOwner(),
                    { phone -> dialPhone(phone) },
                    viewBinding.tvPhone.text.toString()
                )
                dialogCall.show()
            }
        } else if (v.id == R.id.rl_back) {
            fallbackStack()
        } else if (v.id == R.id.tv_aboutSD) {
            // Replaces this screen with a new AboutSDFragment through the host; the true flag is
            // passed straight to switchFragment.
            activity.switchFragment(AboutSDFragment(), true)
        } else if (v.id == R.id.tv_informationDisclosure) {
            // Opens the page that ApiConfigManager.page builds from Contacts.xinxipilu_URL, with
            // its title, passing false as the last argument.
            IntentUtil.showIntent(
                activity,
                ApiConfigManager.page(Contacts.xinxipilu_URL),
                "信息披露",
                false
            )
        }
    }

    /**
     * 电话
     */
    private fun dialPhone(phone: String?) {
        CallPhoneUtil.dialPhone(activity, phone)
    }

    /**
     * 状态栏适配
     */
    private fun adjustStatusBarHeight() {
        val statusBarParams = viewBinding.tvStatusBar.layoutParams as LinearLayout.LayoutParams
        // Makes the spacer view exactly as tall as the system status bar so the title sits below
        // it; the layout params must be LinearLayout ones or the cast throws.
        statusBarParams.height = StatusBarUtil.getStatusBarHeight(activity)
        viewBinding.tvStatusBar.layoutParams = statusBarParams
    }
}
