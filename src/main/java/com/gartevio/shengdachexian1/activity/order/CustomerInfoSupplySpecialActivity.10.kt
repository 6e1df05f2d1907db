package com.gartevio.shengdachexian1.activity.order

import android.view.View
import com.example.insurance.databinding.ActivityCustomerSpecialBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.vm.OrderViewModel

class CustomerInfoSupplySpecialActivity :
    BaseMvvmActivity<ActivityCustomerSpecialBinding, OrderViewModel>(), DialogSelect.SelectDialogListener, View.OnClickListener {

    /**
     * lateinit has no default value, so reading this before setSupplyValue has assigned it throws
     * UninitializedPropertyAccessException. Later calls overwrite the stored value.
     */
    lateinit var policyholderCardId: String

    companion object {
        // 保存传入的值
        @JvmStatic
        fun setSupplyValue(activity: CustomerInfoSupplySpecialActivity, value: String) {
            activity.policyholderCardId = value
        }
    }

    /**
     * The activity itself is the one View.OnClickListener for every view below, so onClick has to
     * tell the sources apart by view. A view left off this list never reaches onClick. This reads
     * viewBinding, so it can only run once the binding exists.
     */
    private fun initClickListeners() {
        viewBinding.titleCustomerInfo.setOnLeftClickListener(this)
        viewBinding.titleCustomerInfo.setOnRightTextClickListener(this)
        viewBinding.tvDriverType.setOnClickListener(this)
        viewBinding.tvToubaorenType.setOnClickListener(this)
        viewBinding.tvBeibaorenType.setOnClickListener(this)
        viewBinding.tvDriverSameWithTou.setOnClickListener(this)
        viewBinding.tvBeiSameWithTou.setOnClickListener(this)
        // Views reached through llHolderRootView, llCpicInvoiceRootView and the other ll…RootView
        // fields belong to nested bindings. They are wired the same way and share the same
        // onClick.
        viewBinding.llHolderRootView.tvOperatorSameWithDriver.setOnClickListener(this)
        viewBinding.tvDriverinput.setOnClickListener(this)
        viewBinding.tvDriverOcrBack.setOnClickListener(this)
        viewBinding.tvToubaoreninput.setOnClickListener(this)
        viewBinding.tvTbrOcrBack.setOnClickListener(this)
        viewBinding.tvBeibaoreninput.setOnClickListener(this)
        viewBinding.tvBbrOcrBack.setOnClickListener(this)
        viewBinding.llHolderRootView.tvOperatorOcr.setOnClickListener(this)
        viewBinding.ivSelectPhone.setOnClickListener(this)
        viewBinding.ivSelectPhoneTou.setOnClickListener(this)
        viewBinding.ivSelectPhoneBei.setOnClickListener(this)
        viewBinding.llHolderRootView.ivSelectPhoneOperator.setOnClickListener(this)
        viewBinding.tvDriverIdType.setOnClickListener(this)
        viewBinding.tvToubaorenIdType.setOnClickListener(this)
        viewBinding.tvBeibaorenIdType.setOnClickListener(this)
        viewBinding.tvFpHeader.setOnClickListener(this)
        viewBinding.tvFpStyle.setOnClickListener(this)
        // Check changes go through a lambda, not onClick. The activity is passed in with the
        // changed button and its new checked state.
        viewBinding.cbFp.setOnCheckedChangeListener { button, b ->
            toggleFpVisibility(this, button, b)
        }
        viewBinding.llCpicInvoiceRootView.cbCpicFp.setOnCheckedChangeListener { button, b ->
            toggleCpicFpVisibility(this, button, b)
        }
        viewBinding.tvDriverBirthDay.setOnClickListener(this)
        viewBinding.tvDriverSex.setOnClickListener(this)
        viewBinding.tvDriverCountry.setOnClickListener(this)
        viewBinding.tvTbrBirthDay.setOnClickListener(this)
        viewBinding.tvTbrSex.setOnClickListener(this)
        viewBinding.tvTbrCountry.setOnClickListener(this)
        viewBinding.tvBbrBirthDay.setOnClickListener(this)
        viewBinding.tvBbrSex.setOnClickListener(this)
        viewBinding.tvBbrCountry.setOnClickListener(this)
        viewBinding.llCpicInvoiceRootView.tvCpicFpStyle.setOnClickListener(this)
        viewBinding.btnSupplySpecial.setOnClickListener(this)
        viewBinding.tvEmail.setOnClickListener(this)
        viewBinding.tvEmailDefault.setOnClickListener(this)
        viewBinding.tvDriverEmail.setOnClickListener(this)
        viewBinding.tvDriverEmailDefault.setOnClickListener(this)
        viewBinding.tvBbrEmail.setOnClickListener(this)
        viewBinding.tvBbrEmailDefault.setOnClickListener(this)
        viewBinding.llDriverIssueRootView.tvDriverDateIssue.setOnClickListener(this)
        viewBinding.llTouIssueRootView.tvToubaorenDateIssue.setOnClickListener(this)
        viewBinding.llBeiIssueRootView.tvBeibaorenDateIssue.setOnClickListener(this)
        viewBinding.llDriverIssueRootView.tvDriverCertificateValidity.setOnClickListener(this)
        viewBinding.llTouIssueRootView.tvToubaorenCertificateValidity.setOnClickListener(this)
        viewBinding.llBeiIssueRootView.tvBeibaorenCertificateValidity.setOnClickListener(this)
        viewBinding.tvAddress.setOnClickListener(this)
        viewBinding.tvToubaorenAddress.setOnClickListener(this)
        viewBinding.tvBeibaorenAddress.setOnClickListener(this)
        viewBinding.llHolderRootView.tvOperatorOcrHolder.setOnClickListener(this)
        viewBinding.llHolderRootView.tvTouBaoRenHolder.setOnClickListener(this)
        viewBinding.llHolderRootView.tvBeiBaoRenHolder.setOnClickListener(this)
        viewBinding.llContactsRootView.tvContactsIdType.setOnClickListener(this)
        viewBinding.llHolderRootView.tvSameWithTouBaoRen.setOnClickListener(this)
        viewBinding.llHolderRootView.tvSameWithBeiBaoRen.setOnClickListener(this)
        viewBinding.llHolderRootView.tvSameWithOperator.setOnClickListener(this)
        viewBinding.llDriverNationSignRootView.tvDriverNation.setOnClickListener(this)
        viewBinding.llTouNationSignRootView.tvTouNation.setOnClickListener(this)
        viewBinding.llBeiNationSignRootView.tvBeiNation.setOnClickListener(this)
    }
}
