/*
 * Lets the user cancel their account after choosing a reason from a radio group. The button reads
 * the checked reason and calls viewModel.userCancel with the stored token. The observed response
 * goes to onCancelResult, which opens a one-button dialog titled by outcome, with the server's
 * desc as its text. Confirming that dialog dismisses it, and on success also clears the login
 * flag, opens the login route through TheRouter and asks ActivityStackService to finishAll.
 */
package com.gartevio.shengdachexian1.fragment.setting.child

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import com.example.common.provider.ActivityStackService
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.SafeClickListener
import com.example.common.utils.T
import com.example.insurance.databinding.FragmentLogoutAccountBinding
import com.example.mvvm.base.BaseMvvmFragment
import com.example.mvvm.dialog.DialogTool
import com.example.mvvm.net.response.APIResponse
import com.gartevio.shengdachexian1.vm.SettingViewModel
import com.therouter.TheRouter

/**
 * description:注销账号
 */
class LogoutAccountFragment : BaseMvvmFragment<FragmentLogoutAccountBinding, SettingViewModel>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentLogoutAccountBinding = FragmentLogoutAccountBinding.inflate(
        inflater,
        container,
        attachToRoot
    )

    override fun addLiveDataObserver() {
        viewModel.userCancelResponseMutableResourceLiveData.observe(
            viewLifecycleOwner,
            this::onCancelResult,
            T::showToast,
            this::setLoadingDialogVisible
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.title.setOnLeftClickListener { view: View -> onBackClick(view) }
        viewBinding.btnLogout.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                cancelAccount()
            }
        })
    }

    private fun onBackClick(view: View) {
        fallbackStack()
    }

    /**
     * Returns the label of the checked radio button in rgGroup, so the reason sent is the visible
     * text.
     */
    fun getSelectedReason(): String {
        return viewBinding.rgGroup.findViewById<RadioButton>(viewBinding.rgGroup.checkedRadioButtonId)!!.text.toString()
    }

    fun showResultDialog(success: Boolean, title: String, desc: String) {
        DialogTool.createOneBtnErrorStyleOne(
            requireContext(),
            DialogTool.DIALOG_ONEBUTTON_TITLE,
            title,
            desc,
            "确定"
        ) { v: View -> onDialogConfirm(success, v) }
    }

    /**
     * The dialog is found through the clicked view's tag; if that tag is not a Dialog, nothing is
     * dismissed. On success the login flag is cleared first, then the login route is opened and
     * finishAll is requested.
     */
    private fun onDialogConfirm(success: Boolean, v: View) {
        if (success) {
            SpUtils.getInstance().setLogin(false)
            TheRouter.build("http://therouter.com/app/LoginActivity").navigation(requireContext())
            TheRouter.get(ActivityStackService::class.java)?.finishAll()
        }
        val tag = v.tag
        val dialog = if ((tag is Dialog)) tag else null
        dialog?.dismiss()

    }

    fun cancelAccount() {
        val reason = getSelectedReason()
        viewModel.userCancel(SpUtils.getInstance().token, reason)
    }

    /**
     * A failure goes through the same dialog, but confirming it only dismisses it.
     */
    fun onCancelResult(res: APIResponse) {
        showResultDialog(
            res.isSuccess,
            if (res.isSuccess) "账户注销成功" else "账户注销失败",
            res.desc
        )
    }

    override fun createViewModel(): SettingViewModel {
        return ViewModelProvider(this)[SettingViewModel::class.java]
    }
}
