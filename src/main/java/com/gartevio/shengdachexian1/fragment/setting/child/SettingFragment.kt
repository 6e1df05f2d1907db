/*
 * Settings screen hosted in UserCenterSettingActivity. A single click handler dispatches on view
 * id to go back, clear the image cache, change the password, open the account fragment, show
 * system permissions, open the privacy policy or log out. Clearing the cache and logging out each
 * go through a two-button DialogTool dialog. Each button dismisses the Dialog stored in the
 * clicked view's tag.
 */
package com.gartevio.shengdachexian1.fragment.setting.child

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.example.common.api.ApiConfigManager
import com.example.common.imageloader.ImageLoaderStrategyManager
import com.example.common.provider.ActivityStackService
import com.example.common.sharedpreference.SpUtils
import com.example.insurance.R
import com.example.insurance.databinding.FragmentSettingBinding
import com.example.mvvm.base.BaseMvvmFragment
import com.example.mvvm.dialog.DialogTool
import com.gartevio.shengdachexian1.activity.ModifyPwdActivity
import com.gartevio.shengdachexian1.activity.SystemPermissionActivity
import com.gartevio.shengdachexian1.activity.UserCenterSettingActivity
import com.gartevio.shengdachexian1.utils.IntentUtil
import com.gartevio.shengdachexian1.vm.SettingViewModel
import com.therouter.TheRouter

class SettingFragment : BaseMvvmFragment<FragmentSettingBinding, SettingViewModel>(),
    View.OnClickListener {
    /**
     * Assigned in onAttach, and needed by switchFragment and as the dialogs' owner.
     */
    lateinit var activity: UserCenterSettingActivity
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): FragmentSettingBinding {
        return FragmentSettingBinding.inflate(
            inflater,
            container,
            attachToRoot
        )
    }

    override fun createViewModel(): SettingViewModel {
        // Scoped to this fragment, so its state is not shared with the host activity.
        return ViewModelProvider(this).get(
            SettingViewModel::
            class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The label starts with the image loader's reported cache size, which the clear-cache
        // prompt later quotes.
        viewBinding.tvHc.setText(ImageLoaderStrategyManager.getInstance().cacheSize)
        viewBinding.setTitle.setOnLeftClickListener(this)
        viewBinding.llClearHc.setOnClickListener(this)
        viewBinding.llModifyPwd.setOnClickListener(this)
        viewBinding.llSystem.setOnClickListener(this)
        viewBinding.btnExit.setOnClickListener(this)
        viewBinding.llAccount.setOnClickListener(this)
        viewBinding.llPrivacy.setOnClickListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosting this fragment in any other activity makes this cast throw a ClassCastException.
        activity = context as UserCenterSettingActivity
    }


    override fun addLiveDataObserver() {

    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.rl_back) {
            fallbackStack()
            return
        }
        if (id == R.id.ll_clearHc) {
            // The prompt reads "current cache is X, clear it?", with X taken from the label as
            // currently displayed.
            val time = "当前缓存为" + viewBinding.tvHc.text + "，确定清除缓存吗？"
            DialogTool.createTwoButtonDialog(
                activity,
                "确定", DialogTool.DIALOG_TWOBUTTON_NOTITLE, time,
                { view ->
                    ImageLoaderStrategyManager.getInstance().clearImageCache()
                    // After clearing, the label is set to a fixed zero value rather than reading
                    // the size again.
                    viewBinding.tvHc.text = "0.00k"
                    (view.tag as Dialog).dismiss()
                }, { view -> (view.tag as Dialog).dismiss() })
            return
        }
        if (id == R.id.ll_modifyPwd) {
            requireActivity().startActivity(Intent(requireActivity(), ModifyPwdActivity::class.java))
            return
        }
        if (id == R.id.ll_account) {
            // Swaps in a new LogoutAccountFragment through the host activity instead of starting a
            // separate activity.
            activity.switchFragment(LogoutAccountFragment(), true)
            return
        }
        if (id == R.id.ll_system) {
            startActivity(
                Intent(
                    requireActivity(),
                    SystemPermissionActivity::class.java
                )
            )
            // The transition override must follow startActivity directly to apply to that launch.
            requireActivity().overridePendingTransition(
                com.example.common.R.anim.slide_left_in,
                com.example.common.R.anim.slide_left_out
            )
            return
        }
        if (id == R.id.ll_privacy) {
            //打开隐私政策界面
            IntentUtil.showIntent(
                context,
                ApiConfigManager.privacyPolicy,
                "隐私政策", false
            )
            return
        }
        if (id == R.id.btn_exit) {
            showLogoutConfirm()
        }
    }

    /**
     * Confirming clears the login flag in SpUtils and routes to the LoginActivity path. It then
     * asks ActivityStackService, if registered, to finish every stacked activity. Cancelling only
     * dismisses the dialog.
     */
    fun showLogoutConfirm() {
        DialogTool.createTwoButtonDialog(
            activity, "确定", DialogTool.DIALOG_TWOBUTTON_NOTITLE, "是否退出登录",
            { view ->
                SpUtils.getInstance().setLogin(false)
                TheRouter.build("http://therouter.com/app/LoginActivity")
                    .navigation(this.requireContext())
                TheRouter.get(ActivityStackService::class.java)?.finishAll()
                (view.tag as? Dialog)?.dismiss()
            },
            { view ->
                (view.tag as? Dialog)?.dismiss()
            }
        )
    }
}
