package com.gartevio.shengdachexian1.activity.order

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.example.insurance.databinding.ActivityCustomerinfoNormalBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogOneWheel
import com.gartevio.shengdachexian1.dialog.DialogRegisterDate
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.utils.AllCapTransformationMethod
import com.gartevio.shengdachexian1.vm.OrderViewModel

class CustomerInfoNormalActivity : BaseMvvmActivity<ActivityCustomerinfoNormalBinding, OrderViewModel>(),
    View.OnClickListener, DialogSelect.SelectDialogListener {

    // 弹窗
    var registerDateDialog: DialogRegisterDate? = null
    var oneWheelDialog: DialogOneWheel? = null

    // 保险公司配置
    var addressResolveMode = 0
    var needInsurePhoneHolder = 0
    var beiBaoRenCustomerType = 0
    var needOperator = 0
    var needOperatorPhoneHolder = 0
    var identifyCardType = 0
    var documentVerList: List<String>? = null
    var orderDetails: OrderDetailsResponse? = null
    var textValue: String? = null

    private fun setupViews() {
        // orderDetails must be assigned before this runs, or the !! throws.
        viewBinding.titleCustomerInfo.setCenterText(String.format("关系人(%s)", orderDetails!!.licenseNo))
        viewBinding.llTipRootView.tips.text = "关系人信息直接影响报价结果，请慎重填写！"
        // Each party starts with the ID card type, which shows manual input and hides the OCR
        // back-side entry.
        viewBinding.tvDriverIdType.setText("身份证")
        viewBinding.tvDriverinput.visibility = View.VISIBLE
        viewBinding.tvDriverOcrBack.visibility = View.GONE
        viewBinding.tvToubaorenIdType.setText("身份证")
        viewBinding.tvToubaoreninput.visibility = View.VISIBLE
        viewBinding.tvTbrOcrBack.visibility = View.GONE
        viewBinding.tvBeibaorenIdType.setText("身份证")
        viewBinding.tvBeibaoreninput.visibility = View.VISIBLE
        viewBinding.tvBbrOcrBack.visibility = View.GONE

        // 以下证件号输入框显示为大写
        viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.transformationMethod = AllCapTransformationMethod()
        viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.transformationMethod = AllCapTransformationMethod()
        viewBinding.llHolderRootView.edOperatorCardId.transformationMethod = AllCapTransformationMethod()
        viewBinding.llHolderRootView.edOperatorCardIdHolder.transformationMethod = AllCapTransformationMethod()
    }

    private fun bindClickListeners() {
        // 基础点击
        viewBinding.titleCustomerInfo.setOnLeftClickListener(this)
        viewBinding.titleCustomerInfo.setOnLeftClickListener(this)
        viewBinding.tvDriverType.setOnClickListener(this)
        viewBinding.tvToubaorenType.setOnClickListener(this)
        viewBinding.tvBeibaorenType.setOnClickListener(this)
        viewBinding.tvTouSameWithDriver.setOnClickListener(this)
        viewBinding.tvBeiSameWithDriver.setOnClickListener(this)
        viewBinding.llHolderRootView.tvOperatorSameWithDriver.setOnClickListener(this)
        // OCR
        viewBinding.tvDriverinput.setOnClickListener(this)
        viewBinding.tvDriverOcrBack.setOnClickListener(this)
        viewBinding.tvToubaoreninput.setOnClickListener(this)
        viewBinding.tvTbrOcrBack.setOnClickListener(this)
        viewBinding.tvBeibaoreninput.setOnClickListener(this)
        viewBinding.tvBbrOcrBack.setOnClickListener(this)
        viewBinding.llHolderRootView.tvOperatorOcr.setOnClickListener(this)
        // 证件类型切换
        viewBinding.tvDriverIdType.setOnClickListener(this)
        viewBinding.tvToubaorenIdType.setOnClickListener(this)
        viewBinding.tvBeibaorenIdType.setOnClickListener(this)
        // 搜索
        viewBinding.ivDriverSearch.setOnClickListener(this)
        viewBinding.ivToubaorenSearch.setOnClickListener(this)
        viewBinding.ivBeibaorenSearch.setOnClickListener(this)
        // 通讯录选号
        viewBinding.ivSelectPhone.setOnClickListener(this)
        viewBinding.ivSelectPhoneTou.setOnClickListener(this)
        viewBinding.ivSelectPhoneBei.setOnClickListener(this)
        viewBinding.llHolderRootView.ivSelectPhoneOperator.setOnClickListener(this)
        // 证件持有人
        viewBinding.llHolderRootView.tvOperatorOcrHolder.setOnClickListener(this)
        viewBinding.llHolderRootView.tvTouBaoRenHolder.setOnClickListener(this)
        viewBinding.llHolderRootView.tvBeiBaoRenHolder.setOnClickListener(this)
        viewBinding.llHolderRootView.tvSameWithTouBaoRen.setOnClickListener(this)
        viewBinding.llHolderRootView.tvSameWithBeiBaoRen.setOnClickListener(this)
        viewBinding.llHolderRootView.tvSameWithOperator.setOnClickListener(this)
        // 选择框
        viewBinding.tvDriverBirthDay.setOnClickListener(this)
        viewBinding.tvDriverSex.setOnClickListener(this)
        viewBinding.tvDriverCountry.setOnClickListener(this)
        viewBinding.tvTbrBirthDay.setOnClickListener(this)
        viewBinding.tvTbrSex.setOnClickListener(this)
        viewBinding.tvTbrCountry.setOnClickListener(this)
        viewBinding.tvBbrBirthDay.setOnClickListener(this)
        viewBinding.tvBbrSex.setOnClickListener(this)
        viewBinding.tvBbrCountry.setOnClickListener(this)
        viewBinding.tvEmail.setOnClickListener(this)
        viewBinding.tvEmailDefault.setOnClickListener(this)
        viewBinding.tvDriverEmail.setOnClickListener(this)
        viewBinding.tvDriverEmailDefault.setOnClickListener(this)
        viewBinding.tvBbrEmail.setOnClickListener(this)
        viewBinding.tvBbrEmailDefault.setOnClickListener(this)
        // 证件有效期
        viewBinding.llDriverIssueRootView.tvDriverDateIssue.setOnClickListener(this)
        viewBinding.llTouIssueRootView.tvToubaorenDateIssue.setOnClickListener(this)
        viewBinding.llBeiIssueRootView.tvBeibaorenDateIssue.setOnClickListener(this)
        viewBinding.llDriverIssueRootView.tvDriverCertificateValidity.setOnClickListener(this)
        viewBinding.llTouIssueRootView.tvToubaorenCertificateValidity.setOnClickListener(this)
        viewBinding.llBeiIssueRootView.tvBeibaorenCertificateValidity.setOnClickListener(this)
        // 地址选择
        viewBinding.tvAddress.setOnClickListener(this)
        viewBinding.tvToubaorenAddress.setOnClickListener(this)
        viewBinding.tvBeibaorenAddress.setOnClickListener(this)
        // 联系人证件类型
        viewBinding.llContactsRootView.tvContactsIdType.setOnClickListener(this)
        viewBinding.btnNormal.setOnClickListener(this)
    }

    private fun showCertificateValidityDialog(tv: TextView) {
        val items = resources.getStringArray(com.example.common.R.array.IdCard_CertificateValidity)
        oneWheelDialog = DialogOneWheel(this, items)
        // The selected validity is written back into the TextView given here. Each call replaces
        // the previously held dialog.
        oneWheelDialog!!.setWheelOnclickListener { view: View -> onWheelConfirmClick(tv, this@CustomerInfoNormalActivity, view) }
        oneWheelDialog!!.show()
    }

    fun showDatePicker(tv: TextView?, hint: String) {
        // A null view or missing text opens the picker with no preset date. The hint is passed on
        // to the confirm callback unchanged.
        val chosenDate = tv?.text?.toString() ?: ""
        registerDateDialog = DialogRegisterDate(this, chosenDate)
        // The reference is replaced on every call, so only the most recent picker is held.
        registerDateDialog!!.setWheelOnclickListener { view: View -> onRegisterDateConfirmClick(this@CustomerInfoNormalActivity, hint, tv, view) }
        registerDateDialog!!.show()
    }

    /**
     * Each entry names a role: "1" owner, "2" policyholder, "3" insured. The result is true as
     * soon as a listed role has the type "企业,团体客户". For example, ["2"] with policyholder "企业,团体客户"
     * gives true. Other entries are ignored.
     */
    fun isEnterpriseRestricted(driverType: String?, toubaorenType: String?, beibaorenType: String?): Boolean {
        // With no role limits configured, nothing is restricted.
        if (documentVerList == null || documentVerList!!.isEmpty()) return false
        for (item in documentVerList!!) {
            if (item == "1" && (driverType == "企业,团体客户")) return true
            if (item == "2" && (toubaorenType == "企业,团体客户")) return true
            if (item == "3" && (beibaorenType == "企业,团体客户")) return true
        }
        return false
    }

    fun syncBusinessText() {
        // 投保人和被保人
        if (viewBinding.tvTouSameWithDriver.getText().toString() == "同车主") {
            viewBinding.edToubaorenBusiness.setText(viewBinding.edDriverBusiness.getText().toString())
            if ((viewBinding.tvBeiSameWithDriver.getText().toString() == "同投保人")) {
                viewBinding.edBeibaorenBusiness.setText(viewBinding.edDriverBusiness.getText().toString())
            }
        } else {
            if ((viewBinding.tvBeiSameWithDriver.getText().toString() == "同投保人")) {
                viewBinding.edBeibaorenBusiness.setText(viewBinding.edToubaorenBusiness.getText().toString())
            }
        }
        // 被保人和车主
        if ((viewBinding.tvBeiSameWithDriver.getText().toString() == "同车主")) {
            viewBinding.edBeibaorenBusiness.setText(viewBinding.edDriverBusiness.getText().toString())
        }
    }

    fun loadCompanyInfo() {
        // Fields are copied only when companyInfo is present. Otherwise they keep their current
        // values, which start at 0 and null. orderDetails itself must already be set, or the !!
        // throws.
        if (orderDetails!!.companyInfo != null) {
            this.addressResolveMode = orderDetails!!.companyInfo.isCheckAddress
            this.needInsurePhoneHolder = orderDetails!!.companyInfo.isNeedInsurePhoneHolder
            this.beiBaoRenCustomerType = orderDetails!!.companyInfo.isNeedInsuredPhoneHolder
            this.needOperator = orderDetails!!.companyInfo.isNeedOperator
            this.needOperatorPhoneHolder = orderDetails!!.companyInfo.isNeedOperatorPhoneHolder
            this.identifyCardType = orderDetails!!.companyInfo.isNeedIDEffectiveDate
            this.documentVerList = orderDetails!!.companyInfo.operatorRoleLimits
        }
    }

    /**
     * True only when the insured is set to "同车主" while the owner's name and ID are blank and the
     * insured's name and ID are both filled.
     */
    val isBeibaorenOnlyFilled: Boolean
        /** 判断是否只填了被保人 */
        get() = viewBinding.tvBeiSameWithDriver.getText().toString() == "同车主"
                && TextUtils.isEmpty(viewBinding.edDriverName.getText().toString())
                && TextUtils.isEmpty(viewBinding.edCardId.getText().toString())
                && !TextUtils.isEmpty(viewBinding.edBeibaorenName.getText().toString())
                && !TextUtils.isEmpty(viewBinding.edBeibaorenCardId.getText().toString())
}
