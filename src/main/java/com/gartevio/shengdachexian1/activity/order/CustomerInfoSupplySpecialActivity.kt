package com.gartevio.shengdachexian1.activity.order

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.example.common.utils.FileUtils
import com.example.common.utils.T
import com.example.insurance.databinding.ActivityCustomerSpecialBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.net.exception.ApiException
import com.example.ocr_ui.CameraActivity
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.base.bean.InvoiceConfigBean
import com.gartevio.shengdachexian1.base.bean.ReceiptInfo
import com.gartevio.shengdachexian1.base.response.DrivingRecognitionResponse
import com.gartevio.shengdachexian1.base.response.IdentifyResponse
import com.gartevio.shengdachexian1.base.response.InvoiceConfigResponse
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogOneWheel
import com.gartevio.shengdachexian1.dialog.DialogRegisterDate
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.DateUtils
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.utils.RenewalUtil
import com.gartevio.shengdachexian1.utils.SupplyQuoteAndVerifyUtil
import com.gartevio.shengdachexian1.view.HideTextWatcher
import com.gartevio.shengdachexian1.vm.OrderViewModel

class CustomerInfoSupplySpecialActivity : BaseMvvmActivity<ActivityCustomerSpecialBinding, OrderViewModel>(),
    DialogSelect.SelectDialogListener,
    View.OnClickListener {
    lateinit var supplyQuoteUtil: SupplyQuoteAndVerifyUtil

    // 日期选择dialog
    lateinit var registerDateDialog: DialogRegisterDate

    // 常用选择器dialog
    lateinit var wheelDialog: DialogOneWheel

    // 发票相关配置
    var invoiceConfig: InvoiceConfigBean? = null

    var addressCheckType = 0

    var addressRequired = 0

    var holderRelation: Int = 0

    var needInsuredPhoneHolder: Int = 0

    var beneficiaryRelation: Int = 0

    var driverCertType: Int = 0

    var insuredCertType: Int = 0

    var holderCertType: Int = 0

    var needSign: Int = 0

    // 报价经办人权限配置
    var operatorRoleLimits: List<String>? = null

    lateinit var renewalUtil: RenewalUtil

    var recognizeIndex: Int = 0
    var pendingSelectType: Int = 0

    lateinit var orderDetails: OrderDetailsResponse

    var addressTarget = 0

    var driverName = ""
    var policyholderName = ""
    var insuredName = ""
    var driverCardId = ""
    var policyholderCardId = ""
    var insuredCardId = ""
    var driverPhone = ""
    var policyholderPhone = ""
    var insuredPhone = ""
    var operatorName = ""
    var operatorCardId = ""
    var operatorPhone = ""

    var policyholderHolderName = ""
    var insuredHolderName = ""
    var operatorHolderName = ""
    var applicantHolderCardId = ""
    var insuredHolderCardId = ""
    var operatorHolderCardId = ""

    var intentSource = ""

    val driverAddressProperty = AddressPropertyBean()

    val policyholderAddress = AddressPropertyBean()

    val insuredAddressProperty = AddressPropertyBean()

    var contactsName = ""
    var contactsCardId = ""
    var contactsPhone = ""

    // 证件类型列表
    val identifyTypeList: MutableList<DocumentVerBean> = ArrayList()

    /**
     * Each party starts with the ID-card document type until the user picks another one.
     */
    var driverDocument: DocumentVerBean = IdentifyUtil.getIdentifyTypeForIdCard()

    var policyholderDocument: DocumentVerBean = IdentifyUtil.getIdentifyTypeForIdCard()

    var insuredDocument: DocumentVerBean = IdentifyUtil.getIdentifyTypeForIdCard()

    var contactDocument: DocumentVerBean = IdentifyUtil.getIdentifyTypeForIdCard()

    // 发票抬头证件类型 DocumentVerBean
    var invoiceDocument: DocumentVerBean = IdentifyUtil.getIdentifyTypeForIdCard()


    /**
     * buildReceiptInfo reads llFp's visibility, so unchecking this box also drops the invoice
     * title type and invoice type from the order.
     */
    private fun toggleFpVisibility(button: CompoundButton, z: Boolean) {
        if (z) {
            viewBinding.llFp.visibility = View.VISIBLE
        } else {
            viewBinding.llFp.visibility = View.GONE
        }
    }

    /**
     * Each watcher forwards the latest text to a setter. The field that gets written is the one
     * assigned in that setter's body.
     */
    val driverNameWatcher = HideTextWatcher { text: String ->
        assignPendingValue(text)
    }

    val driverNameWatcher2 = HideTextWatcher { text: String ->
        setDriverIdNumber(text)
    }

    val beibaorenNameWatcher = HideTextWatcher { text: String ->
        setOwnerPhone2(text)
    }

    val driverPhoneWatcher = HideTextWatcher { text: String ->
        setInsuredIdNumberValue(text)
    }

    val holderNameWatcher = HideTextWatcher { text: String ->
        setToubaorenHolderName(text)
    }

    val beibaorenHolderNameWatcher = HideTextWatcher { text: String ->
        setOwnerPhone(text)
    }

    val holderPhoneWatcher = HideTextWatcher { text: String ->
        setOwnerIdNumber(text)
    }

    val beibaorenHolderCardIdWatcher = HideTextWatcher { text: String ->
        setPolicyholderCertificate(text)
    }

    val contactsNameWatcher = HideTextWatcher { text: String ->
        setInsuredPhone(text)
    }

    val driverCardIdWatcher = HideTextWatcher { text: String ->
        setSupplyValue(text)
    }

    val beibaorenCardIdWatcher = HideTextWatcher { text: String ->
        setOperatorPhone(text)
    }

    val operatorCardIdWatcher = HideTextWatcher { text: String ->
        setInsuredIdNumber(text)
    }

    val ownerPhoneWatcher = HideTextWatcher { text: String ->
        setToubaorenHolderCardId(text)
    }

    val invoiceNumberWatcher = HideTextWatcher { text: String ->
        setRemark(text)
    }

    val contactsCardIdWatcher = HideTextWatcher { text: String ->
        setHolderIdNumber(text)
    }

    /**
     * The same applies to the CPIC section: hiding llCpicFp makes buildReceiptInfo send an empty
     * title name, an empty number and identify type "0".
     */
    private fun toggleCpicFpVisibility(button: CompoundButton, z: Boolean) {
        if (z) {
            viewBinding.llCpicInvoiceRootView.llCpicFp.visibility = View.VISIBLE
        } else {
            viewBinding.llCpicInvoiceRootView.llCpicFp.visibility = View.GONE
        }
    }

    val driverMobilePhoneWatcher = HideTextWatcher { text: String ->
        setDriverCertificate(text)
    }

    val driverPhoneNoWatcher = HideTextWatcher { text: String ->
        setInvoiceNumber(text)
    }

    val operatorNameWatcher = HideTextWatcher { text: String ->
        setToubaorenMobilePhoneNo(text)
    }

    val beibaorenMobilePhoneWatcher = HideTextWatcher { text: String ->
        setOperatorName(text)
    }

    val operatorMobilePhoneWatcher = HideTextWatcher { text: String ->
        setBeneficiaryName(text)
    }

    val contactsMobilePhoneWatcher = HideTextWatcher { text: String ->
        setInsuredCertificate(text)
    }

    /**
     * 设置控件显隐
     *
     * @param b    是否显示
     * @param view 显示的控件
     */
    private fun setViewVisible(b: Boolean, view: View) {
        view.visibility = if (b) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * 证件有效期
     *
     * @param tv 显示选中值的控件
     */
    private fun showCertValidityWheel(tv: TextView?) {
        val longTerm = resources.getStringArray(com.example.common.R.array.IdCard_CertificateValidity)
        // A new dialog is built on every call and replaces wheelDialog. onWheelValueSelected reads
        // the field, so it always acts on the latest dialog.
        wheelDialog = DialogOneWheel(this, longTerm)
        wheelDialog.setWheelOnclickListener { view: View -> onWheelValueSelected(tv, view) }
        wheelDialog.show()
    }

    /**
     * 滚轮选中后显示数值
     *
     * @param view  显示选中值的控件
     * @param view1 滚轮选中回调
     */
    private fun onWheelValueSelected(view: TextView?, view1: View) {
        // A null target skips setting the text, but the dialog is still dismissed.
        view?.text = wheelDialog.stringValue
        wheelDialog.dismiss()
    }

    /**
     * 弹出日期选择框
     *
     * @param tv 需要显示时间的控件
     */
    private fun showRegisterDateDialog(tv: TextView?, hint: String) {
        // With no target view, the picker opens with an empty initial date.
        val date = if (tv == null) "" else tv.text.toString()
        registerDateDialog = DialogRegisterDate(this, date)
        registerDateDialog.setWheelOnclickListener { view: View ->
            onRegisterDateConfirmed(
                hint,
                tv,
                view
            )
        }
        registerDateDialog.show()
    }

    /**
     * 选中时间点击按钮后显示
     *
     * @param view  显示选中值的控件
     * @param view1 点击事件
     */
    private fun onRegisterDateConfirmed(hint: String, view: TextView?, view1: View) {
        // A date in the past, checked in yyyy-MM-dd form, only shows the hint. The dialog stays
        // open and the view keeps its old text.
        if (DateUtils.isPastNowDate(registerDateDialog.time, "yyyy-MM-dd")) {
            T.showToast(hint)
            return
        }
        view?.text = registerDateDialog.time
        registerDateDialog.dismiss()
    }

    /**
     * 关闭保存在tag中的对话框
     *
     * @param v12 点击事件
     */
    private fun dismissTaggedDialog(v12: View) {
        (v12.tag as Dialog).dismiss()
    }

    private fun confirmAndDismiss(v1: View) {
        // Submission runs before the dismiss, so a throw in submitOrVerify leaves the dialog on
        // screen.
        submitOrVerify()
        (v1.tag as Dialog).dismiss()
    }

    /**
     * Fed by operatorMobilePhoneWatcher and writes operatorPhone.
     */
    private fun setBeneficiaryName(text: String) {
        operatorPhone = text
    }

    /**
     * Fed by driverPhoneWatcher and writes operatorName.
     */
    private fun setInsuredIdNumberValue(text: String) {
        operatorName = text
    }

    private fun setInsuredIdNumber(text: String) {
        operatorCardId = text
    }

    private fun setHolderIdNumber(text: String) {
        operatorHolderCardId = text
    }

    private fun setOwnerPhone(text: String) {
        insuredHolderName = text
    }

    private fun setOwnerIdNumber(text: String) {
        operatorHolderName = text
    }

    /**
     * Fed by driverPhoneNoWatcher and writes driverPhone.
     */
    private fun setInvoiceNumber(text: String) {
        driverPhone = text
    }

    private fun setRemark(text: String) {
        insuredHolderCardId = text
    }

    /**
     * Fed by driverNameWatcher2 and writes policyholderName.
     */
    private fun setDriverIdNumber(text: String) {
        policyholderName = text
    }

    /**
     * 按报价经办人权限配置判断驾驶人、投保人或被保人是否为企业、团体客户
     */
    private fun isOperatorRoleAllowed(driverType: String, toubaorenType: String, beibaorenType: String): Boolean {
        // Copied to a local so the nullable var can be smart-cast. A null or empty limit list
        // always yields false. Code "1" checks the driver type, "2" the policyholder type and "3"
        // the insured type against the same fixed label, and the first match returns true.
        val limits = operatorRoleLimits
        if (!limits.isNullOrEmpty()) {
            for (s in limits) {
                if (s == "1" && driverType == "\u4f01\u4e1a,\u56e2\u4f53\u5ba2\u6237") {
                    return true
                }
                if (s == "2" && toubaorenType == "\u4f01\u4e1a,\u56e2\u4f53\u5ba2\u6237") {
                    return true
                }
                if (s == "3" && beibaorenType == "\u4f01\u4e1a,\u56e2\u4f53\u5ba2\u6237") {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 构建发票部分信息
     */
    private fun buildReceiptInfo() {
        val receiptInfo = ReceiptInfo()
        // Both the outer info container and llFp must be visible. Otherwise the title type is sent
        // as "" and the invoice type as "0".
        if (viewBinding.llFpInfo.isVisible && viewBinding.llFp.isVisible) {
            receiptInfo.setInvoiceTitleType(
                CityAndLogoUtils.getAllowInvoiceCode(
                    viewBinding.tvFpHeader.text.toString()
                )
            )
            receiptInfo.setInvoiceType(
                CityAndLogoUtils.getInvoiceType(
                    viewBinding.tvFpStyle.text.toString()
                )
            )
        } else {
            receiptInfo.setInvoiceTitleType("")
            receiptInfo.setInvoiceType("0")
        }
        if (viewBinding.llCpicInvoiceRootView.llCpicFpInfoContainer.visibility
            == View.VISIBLE && viewBinding.llCpicInvoiceRootView.llCpicFp.isVisible
        ) {
            receiptInfo.setInvoiceTitleName(
                viewBinding.llCpicInvoiceRootView.edCpicFpName.text.toString()
            )
            // The number is passed through getUppercase with the same document code that is sent
            // as the identify type, so type and number stay paired.
            receiptInfo.setInvoiceIdentifyType(invoiceDocument.code)
            receiptInfo.setInvoiceIdentifyNumber(
                IdentifyUtil.getUppercase(
                    invoiceDocument.code,
                    viewBinding.llCpicInvoiceRootView.edCpicFpCardId.text.toString()
                )
            )
        } else {
            receiptInfo.setInvoiceTitleName("")
            receiptInfo.setInvoiceIdentifyNumber("")
            receiptInfo.setInvoiceIdentifyType("0")
        }
        // This replaces any receipt info already on orderDetails. orderDetails is lateinit, so
        // calling this before it is assigned throws UninitializedPropertyAccessException.
        orderDetails.setReceiptInfo(receiptInfo)
    }

    /**
     * 打开相机识别证件
     */
    private fun launchCameraRecognize(customerType: String) {
        // cameraLauncher is declared further down. That only works because this runs after
        // construction, when every initializer has finished.
        val launcher = cameraLauncher
        val intent = Intent(this, CameraActivity::class.java)
        intent.putExtra("outputFilePath", FileUtils.getAppStoragePath())
        intent.putExtra("contentType", IdentifyUtil.getRecognizeType(customerType))
        launcher.launch(intent)
    }

    /**
     * Launchers are registered in property initializers because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    val contactPickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickContact()
    ) { uri -> onContactPicked(uri) }

    /**
     * A null uri, as when the picker is cancelled, leaves every field unchanged.
     */
    private fun onContactPicked(uri: Uri?) {
        if (uri != null) {
            val cursor = contentResolver.query(uri, null, null, null, null)
            val contactPhone = CityAndLogoUtils.getContactPhone(cursor, this)
            // Index 1 requires getContactPhone to return at least two entries, or this throws
            // IndexOutOfBoundsException.
            val phoneNumber = contactPhone[1]
            val phoneStr = CityAndLogoUtils.getPhoneNum(phoneNumber)
            // pendingSelectType picks the target field: 15 is the policyholder phone, 16 the
            // insured phone, 18 the operator phone and 41 the driver phone. Any other value
            // discards the number.
            when (pendingSelectType) {
                15 -> {
                    viewBinding.edToubaorenMobilePhoneNo.setText(phoneStr)
                }

                16 -> {
                    viewBinding.edBeibaorenMobilePhoneNo.setText(phoneStr)
                }

                18 -> {
                    viewBinding.llHolderRootView.edOperatorMobilePhoneNo.setText(phoneStr)
                }

                41 -> {
                    viewBinding.edDriverMobilePhoneNo.setText(phoneStr)
                }
            }
        }
    }

    val firstActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onNationResult(result) }

    val identifyLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleAddressResult(result) }
    val countrySelectorLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onCountryResult(result) }

    val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> handleRecognizeResult(result) }

    val contentTypeCode: String = when (pendingSelectType) {
        7 -> "1"
        8 -> "2"
        9 -> "3"
        17 -> "4"
        19 -> "21"
        20 -> "31"
        21 -> "41"
        else -> ""
    }


    private fun onInvoiceConfigResponse(res: InvoiceConfigResponse) {
        handleInvoiceConfig(res)
    }


    private fun onDrivingRecognitionResponse(res: DrivingRecognitionResponse) {
        handleRecognitionResult(res)
    }

    private fun onIdentifyResponse(identifyResponse: IdentifyResponse) {
        initDocumentTypes(identifyResponse)
    }

    /**
     * 处理加载状态变化
     */
    private fun onLoadingStateChanged(loading: Boolean) {
        setLoadingDialogVisible(loading)
    }

    private fun onLoadingVisibilityChanged(it: Boolean) {
        setLoadingDialogVisible(it)
    }

    /**
     * On a failed request the local list from IdentifyUtil is applied, so the document pickers
     * still have options.
     */
    private fun loadIdentifyTypesOnError(error: ApiException) {
        val list = IdentifyUtil.getIdentifyTypeList()
        applyDocumentTypes(list)
    }

    private fun showApiErrorToast(error: ApiException) {
        T.showToast(error)
    }
}
