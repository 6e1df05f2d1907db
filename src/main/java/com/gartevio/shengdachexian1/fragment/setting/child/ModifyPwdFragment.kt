/*
 * Lets a logged-in user change their password. The form is checked locally, then both passwords
 * are MD5-hashed and passed to SettingViewModel.changePwd. The observed response decides the
 * outcome: on success the stored login flag is cleared, the login screen is opened and finishAll
 * is called on the activity stack service, so the user must sign in again; the response's desc is
 * toasted in both cases. The position argument is written by newInstance and read in onAttach, and
 * it decides whether the back button logs out (1) or just pops the back stack.
 */
package com.gartevio.shengdachexian1.fragment.setting.child

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.example.common.Contacts
import com.example.common.provider.ActivityStackService
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.T
import com.example.insurance.R
import com.example.insurance.databinding.FragmentModifypwdBinding
import com.example.mvvm.base.BaseMvvmFragment
import com.example.mvvm.net.response.APIResponse
import com.gartevio.shengdachexian1.utils.AdvancedPasswordValidator
import com.gartevio.shengdachexian1.utils.ButtonUtils
import com.gartevio.shengdachexian1.utils.Md5Utils
import com.gartevio.shengdachexian1.vm.SettingViewModel
import com.therouter.TheRouter

/**
 * Use the [ModifyPwdFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ModifyPwdFragment : BaseMvvmFragment<FragmentModifypwdBinding, SettingViewModel>(), View.OnClickListener {

    /**
     * Entry mode read from the arguments; the value 1 makes the title's back button log out
     * instead of navigating back. It stays 0 when no arguments were set.
     */
    private var position = 0




    /**
     * Runs for each response the change-password LiveData delivers. Only a response with isSuccess
     * forces a new login, and desc is shown for both outcomes.
     */
    private fun handleChangePwdResult(res: APIResponse) {
        if (res.isSuccess) {
            SpUtils.getInstance().isLogin = false
            TheRouter.build("http://therouter.com/app/LoginActivity").navigation(requireContext())
            TheRouter.get(ActivityStackService::class.java)?.finishAll()
        }
        T.showToast(res.desc)
    }

    /**
     * The checks run in a fixed order and stop at the first failure with one toast: old password
     * present and equal to the saved one, new password present and strong enough, new different
     * from old, confirmation present and matching. Only when every check passes is the request
     * sent.
     */
    private fun submitChangePwd() {
        if (TextUtils.isEmpty(viewBinding.etOldPwd.text.toString().trim())) {
            T.showToast("请输入当前密码")
            return
        }
        // Compares the untrimmed input with the password kept in SpUtils, while the neighbouring
        // checks trim their input first.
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
        if (viewBinding.edConfirmNewPwd.text.toString().trim() != viewBinding.etNewPwd.text.toString().trim()) {
            T.showToast("两次输入的密码不一致")
            return
        }
        val user = SpUtils.getInstance().user
        // Both values are hashed with Md5Utils, and only the hashes are passed to the view model.
        val oldPwd = Md5Utils.MD5(viewBinding.etOldPwd.text.toString().trim())
        val pwd = Md5Utils.MD5(viewBinding.etNewPwd.text.toString().trim())
        viewModel.changePwd(user, oldPwd, pwd)
    }


    override fun addLiveDataObserver() {
        // Observed with viewLifecycleOwner so the callbacks stop with the view. The three lambdas
        // handle, in order, a delivered response, an error message and the loading flag that
        // toggles the dialog.
        viewModel.changPwdResponseMutableResourceLiveData.observe(viewLifecycleOwner,
            { res -> handleChangePwdResult(res) },
            { res -> T.showToast(res) },
            { isLoading -> setLoadingDialogVisible(isLoading) })
    }


    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.btnModify.setOnClickListener(this)
        viewBinding.modifyPwdTitle.setOnLeftClickListener(this)
    }


    /**
     * position is read here, before the view exists, so it is already set by the time onClick can
     * run.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) {
            position = requireArguments().getInt(Contacts.intentPosition)
        }
    }


    override fun onClick(v: View) {
        if (v.id == R.id.btn_modify) {
            // isFastDoubleClick, keyed by the button id, filters rapid repeat taps so that they do
            // not each submit.
            if (!ButtonUtils.isFastDoubleClick(R.id.btn_modify)) {
                submitChangePwd()
            }
        } else if (v.id == R.id.rl_back) {
            // Coming from position 1, back acts as a logout, using the same three steps as a
            // successful change: clear the login flag, open login, finish the stack.
            if (position == 1) {
                SpUtils.getInstance().isLogin = false
                TheRouter.build("http://therouter.com/app/LoginActivity").navigation(requireContext())
                TheRouter.get(ActivityStackService::class.java)?.finishAll()
            } else {
                fallbackStack()
            }
        }
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         * @param currentItem position 当前
         * @return A new instance of fragment ModifyPwdFragment.
         */
        @JvmStatic
        fun newInstance(currentItem: Int): ModifyPwdFragment {
            val fragment = ModifyPwdFragment()
            val args = Bundle()
            // Stored under Contacts.intentPosition, the same key that onAttach reads.
            args.putInt(Contacts.intentPosition, currentItem)
            fragment.arguments = args
            return fragment
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentModifypwdBinding {
        return FragmentModifypwdBinding.inflate(inflater, container, attachToRoot)
    }

    override fun createViewModel(): SettingViewModel {
        // Scoped to this fragment, so this provider does not share the view model with other
        // fragments.
        return ViewModelProvider(this).get(SettingViewModel::class.java)
    }

}
