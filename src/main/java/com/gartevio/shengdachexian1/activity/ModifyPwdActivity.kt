/*
 * Screen for changing the user's password. Tapping the modify button checks the three fields
 * locally and then asks SettingViewModel to change the password. The observed response shows a
 * toast, and on success it logs the user out. When the screen was opened with an intent source,
 * backing out also logs out instead of returning, which forces the user to log in again.
 */
package com.gartevio.shengdachexian1.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.example.common.Contacts
import com.example.common.provider.ActivityStackService
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.T
import com.example.insurance.R
import com.example.insurance.databinding.ActivityModifyPasswordBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.net.response.APIResponse
import com.gartevio.shengdachexian1.utils.AdvancedPasswordValidator
import com.gartevio.shengdachexian1.utils.ButtonUtils
import com.gartevio.shengdachexian1.utils.Md5Utils
import com.gartevio.shengdachexian1.vm.SettingViewModel
import com.therouter.TheRouter

class ModifyPwdActivity :
    BaseMvvmActivity<ActivityModifyPasswordBinding, SettingViewModel>(), View.OnClickListener {
    /**
     * Empty unless the launching intent carries Contacts.intentSource. A non-empty value makes
     * both back paths log out.
     */
    private var source = ""

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityModifyPasswordBinding {
        return ActivityModifyPasswordBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): SettingViewModel =
        ViewModelProvider(this).get(SettingViewModel::class.java)

    override fun interceptBackPress(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        intent.getStringExtra(Contacts.intentSource)?.let {
            source = it
        }
        viewBinding.btnModify.setOnClickListener(this)
        viewBinding.modifyPwdTitle.setOnLeftClickListener(this)
    }

    /**
     * The response handler, the error toast and the loading-dialog toggle are passed as separate
     * callbacks.
     */
    override fun addLiveDataObserver() {
        viewModel.changPwdResponseMutableResourceLiveData.observe(this,
            this::onChangePwdResponse,
            T::showToast,
            this::setLoadingDialogVisible)
    }

    /**
     * Returning true consumes the back press after logging out. Returning false, when there is no
     * source, leaves the default handling.
     */
    override fun handleBackPressed(): Boolean {
        if (!TextUtils.isEmpty(source)) {
            logoutAndNavigate()
            return true
        }
        return false
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_modify -> {
                // Taps that the fast-double-click guard catches return early, so changePwd is not
                // sent twice.
                if (ButtonUtils.isFastDoubleClick(R.id.btn_modify)) {
                    return
                }
                submitChangePwd()
            }

            R.id.rl_back -> {
                if (!TextUtils.isEmpty(source)) {
                    logoutAndNavigate()
                    return
                }
                fallbackStack()
            }
        }
    }

    /**
     * The server's desc is shown whether or not the change worked. Only success clears the login
     * and sends the user to the login screen.
     */
    private fun onChangePwdResponse(res: APIResponse) {
        T.showToast(res.desc)
        if (res.isSuccess) {
            logoutAndNavigate()
        }
    }

    /**
     * The checks run in order and stop at the first failure, showing a toast. They are: old
     * password filled, old password matching the stored one, new password filled, strong enough,
     * different from the old one, and confirmed identically.
     */
    private fun submitChangePwd() {
        if (TextUtils.isEmpty(viewBinding.etOldPwd.text.toString().trim())) {
            T.showToast("请输入当前密码")
            return
        }
        if (viewBinding.etOldPwd.text.toString() != SpUtils.getInstance().pwd) {
            T.showToast("输入的当前密码不正确")
            return
        }
        if (TextUtils.isEmpty(viewBinding.etNewPwd.text.toString().trim())) {
            T.showToast("请输入新密码")
            return
        }
        if (!AdvancedPasswordValidator.isValidPassword(viewBinding.etNewPwd.text.toString().trim())) {
            T.showToast("密码强度弱")
            return
        }
        if (viewBinding.etOldPwd.text.toString().trim() == viewBinding.etNewPwd.text.toString().trim()) {
            T.showToast("新密码和旧密码不能一致")
            return
        }
        if (TextUtils.isEmpty(viewBinding.edConfirmNewPwd.text.toString().trim())) {
            T.showToast("请再次输入密码")
            return
        }
        if (viewBinding.edConfirmNewPwd.text.toString().trim() != viewBinding.etNewPwd.text.toString()
                .trim()
        ) {
            T.showToast("两次输入的密码不一致")
            return
        }
        // The stored user is sent with MD5 hashes of the trimmed old and new passwords, not the
        // raw text.
        this.viewModel.changePwd(
            SpUtils.getInstance().user,
            Md5Utils.MD5(viewBinding.etOldPwd.text.toString().trim()),
            Md5Utils.MD5(viewBinding.etNewPwd.text.toString().trim())
        )
    }

    /**
     * The login flag is cleared before routing to the login screen. Then every activity tracked by
     * ActivityStackService is finished, if TheRouter returns that service.
     */
    private fun logoutAndNavigate() {
        SpUtils.getInstance().isLogin = false
        TheRouter.build("http://therouter.com/app/LoginActivity").navigation(this)

        TheRouter.get(ActivityStackService::class.java)?.finishAll()
    }
}
