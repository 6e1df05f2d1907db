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
import android.app.Activity
import com.example.common.Contacts
import com.example.ocr_ui.bean.PictureInfo
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig
import com.gartevio.shengdachexian1.ocr.RecognizeService
import java.io.File
import com.example.common.utils.L
import com.example.netlibrary.util.JsonUtil
import com.gartevio.shengdachexian1.base.bean.User
import com.gartevio.shengdachexian1.utils.NationUtil
import android.text.TextUtils
import com.gartevio.shengdachexian1.utils.CheckPartyUtil
import com.gartevio.shengdachexian1.utils.ValidateUtils
import com.gartevio.shengdachexian1.activity.CountrySelectorActivity
import com.gartevio.shengdachexian1.activity.NationSelectorActivity
import com.gartevio.shengdachexian1.utils.ResolveAddressUtil
import com.gartevio.shengdachexian1.utils.UIUtils
import com.example.mvvm.dao.ProcessImages
import com.example.mvvm.dao.ViewToBitmapBean
import com.gartevio.shengdachexian1.base.bean.RecIDCardBean
import com.gartevio.shengdachexian1.event.Recognition
import com.gartevio.shengdachexian1.utils.OperationProcessImage
import java.util.ArrayList
import android.widget.EditText
import com.example.common.sharedpreference.SpUtils
import com.gartevio.shengdachexian1.dialog.DialogInputTel
import com.gartevio.shengdachexian1.dialog.DialogSelectForIdentify
import com.gartevio.shengdachexian1.utils.UIUtils.getDisplayFirstName
import com.gartevio.shengdachexian1.utils.UIUtils.getDisplayIdCard
import com.gartevio.shengdachexian1.utils.UIUtils.getDisplayPhone
import com.gartevio.shengdachexian1.utils.UIUtils.getDisplayStr
import com.gartevio.shengdachexian1.utils.AllCapTransformationMethod
import com.gartevio.shengdachexian1.utils.DateUtils.getYearTwoDate
import com.gartevio.shengdachexian1.utils.IdentifyUtil.getIdentifyTypeBean
import com.gartevio.shengdachexian1.utils.IdentifyUtil.getIdentifyTypeList
import com.gartevio.shengdachexian1.utils.IdentifyUtil.getUppercase
import com.gartevio.shengdachexian1.utils.IdentifyUtil.setEditTextType
import com.gartevio.shengdachexian1.utils.StringUtils
import java.util.Locale
import com.gartevio.shengdachexian1.activity.ResolveAddressActivity
import android.os.Bundle
import android.view.Gravity
import com.example.mvvm.utils.ScreenShot
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse
import com.example.insurance.R
import com.example.mvvm.dialog.DialogTool
import com.gartevio.shengdachexian1.utils.ButtonUtils
import com.example.common.R as CommonR
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.gartevio.shengdachexian1.activity.AddSpecialActivity
import com.gartevio.shengdachexian1.utils.IntentUtil
/**
 * The activity is its own listener for both DialogSelect instances it opens (through
 * showSelectDialog and for the invoice header), so list picks arrive in
 * SelectDialogItemClickListener. It also handles the clicks registered in initClickListeners,
 * which arrive in onClick. The first branches on pendingSelectType and the second on the view id.
 */
class CustomerInfoSupplySpecialActivity : BaseMvvmActivity<ActivityCustomerSpecialBinding, OrderViewModel>(),
    DialogSelect.SelectDialogListener,
    View.OnClickListener {

    /**
     * Created in addLiveDataObserver with callbacks for an owner-name mismatch and for dialog
     * screenshots. refreshQuote hands it the order and calls quoteAgain, and submitOrVerify calls
     * verify. Because it is lateinit, reading it before addLiveDataObserver has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var supplyQuoteUtil: SupplyQuoteAndVerifyUtil

    // 日期选择dialog
    lateinit var registerDateDialog: DialogRegisterDate

    // 常用选择器dialog
    lateinit var wheelDialog: DialogOneWheel

    // 发票相关配置
    var invoiceConfig: InvoiceConfigBean? = null

    /**
     * Copied from companyInfo.isCheckAddress. A value of 1 makes resolveAddresses send all three
     * addresses through ResolveAddressUtil before quoting; any other value clears the three
     * address properties and quotes directly. It is also passed to
     * CheckPartyUtil.checkAddressComplete for each address that is not empty.
     */
    var addressCheckType = 0

    /**
     * Copied from companyInfo.isVerifyAddress. At 1, the owner, policyholder and insured addresses
     * become mandatory in validateInsuranceInfo, and updateAddressHints drops "（选填）" from their
     * tips; it stays 0 when the order has no companyInfo.
     */
    var addressRequired = 0

    /**
     * Policyholder phone-holder flag. showPolicyholderHolderInfo passes it, with the
     * policyholder's customer type, to InsuranceConfig.isWantHolderInfo to decide whether
     * llTouBaoRenInfoHolder is shown.
     */
    var needInsurePhoneHolder: Int = 0

    /**
     * Insured phone-holder flag, passed the same way to InsuranceConfig.isWantHolderInfo by
     * showInsuredHolderInfo for llBeiBaoRenInfoHolder.
     */
    var needInsuredPhoneHolder: Int = 0

    /**
     * Chooses which extra party block can appear: 1 lets showOperatorInfo show the operator block,
     * and 2 lets showContactsInfo show the contacts block. Either way isOperatorRoleAllowed must
     * also pass, and any other value, including the starting 0, hides both.
     */
    var needOperator: Int = 0

    /**
     * At 1 the operator's phone-holder row is shown, but only while the operator block itself is
     * visible; showOperatorInfo reads the block's visibility right after setting it.
     */
    var needOperatorPhoneHolder: Int = 0

    /**
     * At 1, each party's issue date and certificate validity become mandatory in
     * validateInsuranceInfo, and removeIssueOptionalHints strips "（选填）" from their hints. It is
     * also the flag that showIssueInfoByRole passes to IdentifyUtil.isWantIdCardBack.
     */
    var needIdEffectiveDate: Int = 0

    /**
     * 1 when InsuranceConfig.needNationAndSign holds for the order's city and company code,
     * otherwise 0. It makes the nation and the issuing authority mandatory for each visible party.
     * Together with the document code, it decides through updateSignSectionVisibility whether the
     * nation row is shown.
     */
    var needNationAndSign: Int = 0

    /**
     * 1 when InsuranceConfig.needSign holds for the order's city and company code. It makes only
     * the issuing authority mandatory, and through updateSignSectionVisibility it can show the
     * authority row without the nation row.
     */
    var needSign: Int = 0

    // 报价经办人权限配置
    var operatorRoleLimits: List<String>? = null

    /**
     * Built in addLiveDataObserver from this activity and the view model, alongside
     * supplyQuoteUtil.
     */
    lateinit var renewalUtil: RenewalUtil

    /**
     * Index reported by RecognizeService.recognize for the picked picture.
     * uploadPictureForRecognition sends it as the first upload argument, and
     * handleRecognitionResult passes it back into RecognizeService.transform, so it has to keep
     * its value from the upload until the recognition response arrives.
     */
    var recognizeIndex: Int = 0
    /**
     * Routing key set just before a dialog or another screen opens and read when its result comes
     * back. 1–4 and 13 pick customer types and relations; 7–9, 17, 19–21 and 50–52 start camera
     * recognition; 10–12, 40 and 42 pick document types; 15, 16, 18 and 41 pick contacts; 25–30
     * and 34–36 are other list picks; 37–39 pick countries; 43–45 pick nations. A second click
     * before a result returns changes where that result lands.
     */
    var pendingSelectType: Int = 0

    /**
     * The order being edited. It comes from the intent extra Contacts.detailResponse, or is a new
     * empty OrderDetailsResponse when that extra is missing, so it is non-null once initView has
     * run. buildReceiptInfo and buildUserList overwrite its receipt info and users before each new
     * quote.
     */
    var orderDetails: OrderDetailsResponse? = null

    /**
     * Tells handleAddressResult which party a ResolveAddressActivity result belongs to: 1 owner, 2
     * policyholder, 3 insured. launchResolveAddress sets it; any other value leaves the result
     * unapplied.
     */
    var addressTarget = 0

    /**
     * Raw name, card number and phone of each party. bindOrderData fills them from the order while
     * the EditTexts receive display forms from UIUtils, and the watchers write later edits back
     * here. buildUserList, the format checks and the same-person comparisons read these fields
     * rather than the EditText text.
     */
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

    /**
     * Raw name and card number of the policyholder, insured and operator phone holders. They are
     * filled from roles "21", "31" and "41", or copied from the party by the autofill in
     * bindOrderData, and buildUserList reads them when the holder is marked "否".
     */
    var policyholderHolderName = ""
    var insuredHolderName = ""
    var operatorHolderName = ""
    var applicantHolderCardId = ""
    var insuredHolderCardId = ""
    var operatorHolderCardId = ""

    /**
     * The Contacts.intentSource extra, trimmed with StringUtils.trimNull. The value "orderDetail"
     * makes bindOrderData blank and disable the title's right-hand skip text.
     */
    var intentSource = ""

    /**
     * Structured address of the owner. bindOrderData loads it from the role "1" user,
     * handleAddressResult replaces it after ResolveAddressActivity returns, resolveAddresses tags
     * it with role 1, and buildUserList copies it into the owner's User with setValue.
     */
    val driverAddressProperty = AddressPropertyBean()

    /**
     * Structured address of the policyholder, handled like driverAddressProperty, with role 2 in
     * resolveAddresses and addressTarget 2.
     */
    val policyholderAddress = AddressPropertyBean()

    /**
     * Structured address of the insured, handled like driverAddressProperty, with role 3 in
     * resolveAddresses and addressTarget 3.
     */
    val insuredAddressProperty = AddressPropertyBean()

    /**
     * Raw contact name, card number and phone. They are written by the contacts watchers and by
     * role "5" in bindOrderData, and buildUserList copies them unchanged into the contact's User.
     */
    var contactsName = ""
    var contactsCardId = ""
    var contactsPhone = ""

    // 证件类型列表
    val identifyTypeList: MutableList<DocumentVerBean> = ArrayList()

    /**
     * Owner's document type; its code drives the card-number input type and which passport,
     * birthday, issue and sign rows are shown. It starts as the ID-card entry. It is then replaced
     * from the role "1" user in bindOrderData, by a clone from showIdentifyDialog, or by the
     * ID-card or credit entry when the customer type changes.
     */
    var driverDocument: DocumentVerBean = IdentifyUtil.getIdentifyTypeForIdCard()

    /**
     * Policyholder's document type, handled like driverDocument. Code "1" is what the operator
     * check requires when the operator is "同投保人", and what enables the phone-holder autofill and
     * the same-person checks in bindOrderData and updateSameWithStatus.
     */
    var policyholderDocument: DocumentVerBean = IdentifyUtil.getIdentifyTypeForIdCard()

    /**
     * Insured's document type, handled like driverDocument under role "3".
     */
    var insuredDocument: DocumentVerBean = IdentifyUtil.getIdentifyTypeForIdCard()

    /**
     * Contact's document type. bindOrderData looks it up in the local IdentifyUtil list rather
     * than the loaded list, and only the identify dialog under pendingSelectType 42 replaces it.
     */
    var contactDocument: DocumentVerBean = IdentifyUtil.getIdentifyTypeForIdCard()

    // 发票抬头证件类型 DocumentVerBean
    var invoiceDocument: DocumentVerBean = IdentifyUtil.getIdentifyTypeForIdCard()


    /**
     * Bound to cbFp. llFp's visibility is one of the two conditions that both buildReceiptInfo and
     * validateInsuranceInfo check before reading the invoice header and type, so unchecking the
     * box drops those values from the request.
     */
    private fun toggleFpVisibility(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            viewBinding.llFp.visibility = View.VISIBLE
        } else {
            viewBinding.llFp.visibility = View.GONE
        }
    }

    /**
     * Gives each text it reports to saveDriverName, which writes driverName. bindTextWatchers
     * seeds it with setValue(driverName) before attaching it, and the owner's customer-type switch
     * detaches it around its own setText calls.
     */
    val driverNameWatcher = HideTextWatcher { text: String ->
        saveDriverName(this, text)
    }

    /**
     * Writes policyholderName through savePolicyholderName. It is detached around setText when the
     * policyholder's customer type changes.
     */
    val policyholderNameWatcher = HideTextWatcher { text: String ->
        savePolicyholderName(text)
    }

    /**
     * Writes insuredName through the companion saveInsuredName. It is detached around setText when
     * the insured's customer type changes.
     */
    val beibaorenNameWatcher = HideTextWatcher { text: String ->
        saveInsuredName(this, text)
    }

    val operatorNameWatcher = HideTextWatcher { text: String ->
        saveOperatorName(text)
    }

    /**
     * Writes policyholderHolderName directly; buildUserList uses that value for role "21" when the
     * policyholder's phone holder is "否".
     */
    val holderNameWatcher = HideTextWatcher { text: String ->
        policyholderHolderName = text
    }

    val beibaorenHolderNameWatcher = HideTextWatcher { text: String ->
        saveInsuredHolderName(text)
    }

    val operatorHolderNameWatcher = HideTextWatcher { text: String ->
        saveOperatorHolderName(text)
    }

    /**
     * Writes insuredHolderCardId, which validateInsuranceInfo checks as an ID card when the
     * insured's phone holder is "否".
     */
    val beibaorenHolderCardIdWatcher = HideTextWatcher { text: String ->
        saveInsuredHolderCardId(text)
    }

    val contactsNameWatcher = HideTextWatcher { text: String ->
        saveContactsName(this, text)
    }

    /**
     * Writes driverCardId. bindTextWatchers also stores this watcher as edCardId's tag, and the
     * customer-type switch detaches it so that the display form set there does not replace
     * driverCardId.
     */
    val driverCardIdWatcher = HideTextWatcher { text: String ->
        saveDriverCardId(this, text)
    }

    val beibaorenCardIdWatcher = HideTextWatcher { text: String ->
        saveInsuredCardId(this, text)
    }

    val operatorCardIdWatcher = HideTextWatcher { text: String ->
        saveOperatorCardId(text)
    }

    /**
     * Writes applicantHolderCardId directly. buildUserList passes that value through
     * IdentifyUtil.getUppercase with code "1" for the role "21" user.
     */
    val applicantHolderCardIdWatcher = HideTextWatcher { text: String ->
        applicantHolderCardId = text
    }

    /**
     * Writes contactsCardId; it is also kept as the tag of edContactsCardId.
     */
    val contactsCardIdWatcher = HideTextWatcher { text: String ->
        saveContactsCardId(this, text)
    }

    val operatorHolderIdWatcher = HideTextWatcher { text: String ->
        saveOperatorHolderCardId(text)
    }

    /**
     * Bound to cbCpicFp. llCpicFp's visibility, together with llCpicFpInfoContainer, gates the
     * CPIC invoice name, document type and number in both buildReceiptInfo and
     * validateInsuranceInfo; bindOrderData shows the container only for CPIC orders.
     */
    private fun toggleCpicFpVisibility(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            viewBinding.llCpicInvoiceRootView.llCpicFp.visibility = View.VISIBLE
        } else {
            viewBinding.llCpicInvoiceRootView.llCpicFp.visibility = View.GONE
        }
    }

    /**
     * Attached to edDriverMobilePhoneNo. It writes driverPhone, which validation checks with
     * ValidateUtils.isMobileAndTel and buildUserList sends for the owner.
     */
    val driverMobilePhoneWatcher = HideTextWatcher { text: String ->
        saveDriverPhone(text)
    }

    val driverPhoneNoWatcher = HideTextWatcher { text: String ->
        saveDriverPhone(text)
    }

    /**
     * Writes policyholderPhone directly. The policyholder phone check and the operator "同投保人"
     * match in updateSameWithStatus read this field.
     */
    val policyholderPhoneWatcher = HideTextWatcher { text: String ->
        policyholderPhone = text
    }

    /**
     * Writes insuredPhone through the companion saveInsuredPhone.
     */
    val beibaorenMobilePhoneWatcher = HideTextWatcher { text: String ->
        saveInsuredPhone(this, text)
    }

    /**
     * Writes operatorPhone, which is sent for the operator only when the operator is entered
     * separately rather than copied from another party.
     */
    val operatorMobilePhoneWatcher = HideTextWatcher { text: String ->
        saveOperatorPhone(text)
    }

    /**
     * Writes contactsPhone, which is checked with ValidateUtils.isMobile when the contacts block
     * is visible.
     */
    val contactsMobilePhoneWatcher = HideTextWatcher { text: String ->
        saveContactsPhone(this, text)
    }

    /**
     * 设置控件显隐
     *
     * @param visible 是否显示
     * @param view 显示的控件
     */
    private fun setViewVisible(visible: Boolean, view: View) {
        // Uses GONE rather than INVISIBLE. The rest of the activity treats View.VISIBLE as "this
        // section applies": validateInsuranceInfo and buildUserList read these visibilities to
        // decide which fields are required and which are sent, so a row hidden here is neither
        // checked nor submitted.
        view.visibility = if (visible) {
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
        // The choices come from the common string array IdCard_CertificateValidity. Each call
        // replaces wheelDialog with a new DialogOneWheel, and onWheelValueSelected reads that
        // field, so it acts on the dialog created most recently.
        val longTerm = resources.getStringArray(com.example.common.R.array.IdCard_CertificateValidity)
        wheelDialog = DialogOneWheel(this, longTerm)
        wheelDialog.setWheelOnclickListener { view: View -> onWheelValueSelected(tv, view) }
        wheelDialog.show()
    }

    /**
     * 滚轮选中后显示数值
     *
     * @param view  显示选中值的控件
     * @param clicked 滚轮选中回调
     */
    private fun onWheelValueSelected(view: TextView?, clicked: View) {
        // Copies the wheel's string value into the target view, or skips that step when the view
        // is null, then closes the dialog; the clicked view is not used.
        view?.text = wheelDialog.stringValue
        wheelDialog.dismiss()
    }

    /**
     * 弹出日期选择框
     *
     * @param tv 需要显示时间的控件
     */
    private fun showRegisterDateDialog(tv: TextView?, hint: String) {
        // The target's current text becomes the dialog's starting date, or "" when no view is
        // given.
        val date = if (tv == null) "" else tv.text.toString()
        // Replaced on each call. onRegisterDateConfirmed reads this field for the chosen time, so
        // only the latest dialog's value is used.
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
     * @param clicked 点击事件
     */
    private fun onRegisterDateConfirmed(hint: String, view: TextView?, clicked: View) {
        // When DateUtils.isPastNowDate returns true for the chosen time in the yyyy-MM-dd pattern,
        // the caller's hint is toasted and the method returns before writing or dismissing, so the
        // dialog stays open for another choice. Callers pass hints saying a birth or issue date
        // may not be later than today.
        if (DateUtils.isPastNowDate(registerDateDialog.time, "yyyy-MM-dd")) {
            T.showToast(hint)
            return
        }
        // Reached only when the check above passes: the chosen date goes into the view and the
        // dialog closes.
        view?.text = registerDateDialog.time
        registerDateDialog.dismiss()
    }

    /**
     * 关闭保存在tag中的对话框
     *
     * @param v 点击事件
     */
    private fun dismissTaggedDialog(v: View) {
        (v.tag as Dialog).dismiss()
    }

    /**
     * Confirm action of the skip warning that onClick builds for tv_next. It submits first and
     * then closes the dialog held in the clicked view's tag, so that tag must be a Dialog or the
     * cast throws.
     */
    private fun confirmAndDismiss(v: View) {
        submitOrVerify()
        (v.tag as Dialog).dismiss()
    }

    private fun saveOperatorPhone(text: String) {
        operatorPhone = text
    }

    /**
     * Fed by operatorNameWatcher and writes operatorName.
     */
    private fun saveOperatorName(text: String) {
        operatorName = text
    }

    private fun saveOperatorCardId(text: String) {
        operatorCardId = text
    }

    private fun saveOperatorHolderCardId(text: String) {
        operatorHolderCardId = text
    }

    private fun saveInsuredHolderName(text: String) {
        insuredHolderName = text
    }

    private fun saveOperatorHolderName(text: String) {
        operatorHolderName = text
    }

    /**
     * Fed by driverMobilePhoneWatcher and writes driverPhone.
     */
    private fun saveDriverPhone(text: String) {
        driverPhone = text
    }

    private fun saveInsuredHolderCardId(text: String) {
        insuredHolderCardId = text
    }

    /**
     * Fed by policyholderNameWatcher and writes policyholderName.
     */
    private fun savePolicyholderName(text: String) {
        policyholderName = text
    }

    /**
     * 按报价经办人权限配置判断驾驶人、投保人或被保人是否为企业、团体客户
     */
    private fun isOperatorRoleAllowed(driverType: String, toubaorenType: String, beibaorenType: String): Boolean {
        // Walks the limits in order and returns true at the first entry whose party type equals
        // the fixed customer-type string: "1" tests the owner type, "2" the policyholder type and
        // "3" the insured type, the same role codes buildUserList uses. For limits ["3"] with a
        // matching insured type the result is true whatever the other two types are. A null or
        // empty list, or entries other than "1" to "3", give false.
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
        // Rebuilt from the form on every call, so nothing from an earlier ReceiptInfo carries
        // over.
        val receiptInfo = ReceiptInfo()
        // Header and type are sent only when the invoice info block, shown by handleInvoiceConfig,
        // and the checkbox-driven llFp are both visible.
        if (viewBinding.llFpInfo.visibility == View.VISIBLE && viewBinding.llFp.visibility == View.VISIBLE) {
            // CityAndLogoUtils.getAllowInvoiceCode turns the header text, picked from the allowed
            // titles, into its code.
            receiptInfo.setInvoiceTitleType(
                CityAndLogoUtils.getAllowInvoiceCode(
                    viewBinding.tvFpHeader.text.toString()
                )
            )
            // CityAndLogoUtils.getInvoiceType turns the chosen style text into the invoice type
            // value.
            receiptInfo.setInvoiceType(
                CityAndLogoUtils.getInvoiceType(
                    viewBinding.tvFpStyle.text.toString()
                )
            )
        } else {
            // Without an invoice, the title type goes out as "" and the invoice type as "0".
            receiptInfo.setInvoiceTitleType("")
            receiptInfo.setInvoiceType("0")
        }
        // The CPIC title fields apply only when bindOrderData has shown the CPIC container and
        // cbCpicFp has shown llCpicFp.
        if (viewBinding.llCpicInvoiceRootView.llCpicFpInfoContainer.visibility
            == View.VISIBLE && viewBinding.llCpicInvoiceRootView.llCpicFp.visibility == View.VISIBLE
        ) {
            receiptInfo.setInvoiceTitleName(
                viewBinding.llCpicInvoiceRootView.edCpicFpName.text.toString()
            )
            // The type code comes from invoiceDocument, which the identify dialog sets under
            // pendingSelectType 40 from IdentifyUtil.getTPICDrawerIdentifyTypeList.
            receiptInfo.setInvoiceIdentifyType(invoiceDocument.code)
            // The number is uppercased by IdentifyUtil.getUppercase according to the chosen
            // document code before it is sent.
            receiptInfo.setInvoiceIdentifyNumber(
                IdentifyUtil.getUppercase(
                    invoiceDocument.code,
                    viewBinding.llCpicInvoiceRootView.edCpicFpCardId.text.toString()
                )
            )
        } else {
            // When the CPIC block is not in use, name and number go out empty and the identify
            // type as "0".
            receiptInfo.setInvoiceTitleName("")
            receiptInfo.setInvoiceIdentifyNumber("")
            receiptInfo.setInvoiceIdentifyType("0")
        }
        // This replaces any receipt info already on orderDetails, which initView has set.
        orderDetails!!.setReceiptInfo(receiptInfo)
    }

    /**
     * 打开相机识别证件
     */
    private fun launchCameraRecognize(customerType: String) {
        // Starts CameraActivity with the app storage path as its output location and a content
        // type from IdentifyUtil.getRecognizeType for the given code. Callers pass a party's
        // document code, "IDCardBack" for back sides, or "1" for operator and holder ID cards. The
        // result comes back through cameraLauncher to handleRecognizeResult, and the
        // pendingSelectType the caller set picks the fields to fill.
        val launcher = cameraLauncher
        val intent = Intent(this, CameraActivity::class.java)
        intent.putExtra("outputFilePath", FileUtils.getAppStoragePath())
        intent.putExtra("contentType", IdentifyUtil.getRecognizeType(customerType))
        launcher.launch(intent)
    }

    /**
     * Opens the system contact picker. A null Uri, as when the user backs out, leaves every field
     * unchanged.
     */
    val contactPickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickContact()
    ) { uri -> onContactPicked(uri) }

    private fun onContactPicked(uri: Uri?) {
        if (uri != null) {
            // The cursor is handed to CityAndLogoUtils.getContactPhone. Element 1 of the array it
            // returns is taken as the raw number, which getPhoneNum then normalises.
            val cursor = contentResolver.query(uri, null, null, null, null)
            val contactPhone = CityAndLogoUtils.getContactPhone(cursor, this)
            val phoneNumber = contactPhone[1]
            val phoneStr = CityAndLogoUtils.getPhoneNum(phoneNumber)
            // 15 fills the policyholder's phone, 16 the insured's, 18 the operator's and 41 the
            // owner's; any other value drops the number. Only the EditText is written here; the
            // raw phone fields depend on the watchers attached to those EditTexts.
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

    /**
     * Result of NationSelectorActivity, opened by launchNationSelector; onNationResult applies it
     * by pendingSelectType 43 to 45.
     */
    val firstActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onNationResult(result) }

    /**
     * Result of ResolveAddressActivity, opened by launchResolveAddress; the companion
     * handleAddressResult picks the target field by addressTarget.
     */
    val identifyLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleAddressResult(this, result) }
    /**
     * Result of CountrySelectorActivity; onCountryResult writes the country name by
     * pendingSelectType 37 to 39.
     */
    val countrySelectorLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onCountryResult(this, result) }

    /**
     * Result of CameraActivity. The companion handleRecognizeResult hands the data to
     * RecognizeService, which leads to the upload in uploadPictureForRecognition.
     */
    val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> handleRecognizeResult(this, result) }

    /**
     * Recognition content type sent with each upload, derived from the pendingSelectType that
     * opened the camera. For example, the policyholder's front-side button sets 8, which maps to
     * "2", and the operator's button sets 17, which gives "4". The back-side codes 50 to 52 and
     * any unlisted value give "".
     */
    val contentTypeCode: String get() = when (pendingSelectType) {
        7 -> "1"
        8 -> "2"
        9 -> "3"
        17 -> "4"
        19 -> "21"
        20 -> "31"
        21 -> "41"
        else -> ""
    }


    /**
     * Forwards the invoice configuration response to handleInvoiceConfig.
     */
    private fun onInvoiceConfigResponse(res: InvoiceConfigResponse) {
        handleInvoiceConfig(res)
    }


    /**
     * Forwards the recognition response to handleRecognitionResult.
     */
    private fun onDrivingRecognitionResponse(res: DrivingRecognitionResponse) {
        handleRecognitionResult(res)
    }

    /**
     * Server document types. An empty or missing list is swapped for the local list in
     * initDocumentTypes before the form is bound.
     */
    private fun onIdentifyResponse(identifyResponse: IdentifyResponse) {
        initDocumentTypes(identifyResponse)
    }

    /**
     * 处理加载状态变化
     */
    private fun onLoadingStateChanged(loading: Boolean) {
        // Loading changes of the document-type request drive the shared loading dialog.
        setLoadingDialogVisible(loading)
    }

    private fun onLoadingVisibilityChanged(loading: Boolean) {
        setLoadingDialogVisible(loading)
    }

    /**
     * If the document-type request fails, the local IdentifyUtil list is used instead, so the form
     * is still filled and its watchers attached; the error itself is not shown.
     */
    private fun loadIdentifyTypesOnError(error: ApiException) {
        val list = IdentifyUtil.getIdentifyTypeList()
        onIdentifyTypesLoaded(list)
    }

    /**
     * Shows a failed recognition request's error as a toast.
     */
    private fun showApiErrorToast(error: ApiException) {
        T.showToast(error)
    }


    /**
     * 从订单的公司信息中读取各项配置
     */
    private fun loadCompanyInfoFlags() {
        // Without companyInfo, every flag, including the two computed from InsuranceConfig, keeps
        // its current value, which is 0 after construction, and operatorRoleLimits stays null. The
        // flags must be set before initData's responses arrive, because bindOrderData and the show
        // helpers read them.
        if (orderDetails!!.companyInfo != null) {
            addressCheckType = orderDetails!!.companyInfo.isCheckAddress
            addressRequired = orderDetails!!.companyInfo.isVerifyAddress
            needInsurePhoneHolder = orderDetails!!.companyInfo.isNeedInsurePhoneHolder
            needInsuredPhoneHolder = orderDetails!!.companyInfo.isNeedInsuredPhoneHolder
            needOperator = orderDetails!!.companyInfo.isNeedOperator
            needOperatorPhoneHolder = orderDetails!!.companyInfo.isNeedOperatorPhoneHolder
            needIdEffectiveDate = orderDetails!!.companyInfo.isNeedIDEffectiveDate
            operatorRoleLimits = orderDetails!!.companyInfo.operatorRoleLimits
            // Although this flag and needSign depend only on the order's city and company code,
            // they are set only when companyInfo is present.
            needNationAndSign = if (InsuranceConfig.needNationAndSign(
                    orderDetails!!.city,
                    orderDetails!!.companyCode
                )
            ) 1 else 0
            needSign = if (InsuranceConfig.needSign(
                    orderDetails!!.city,
                    orderDetails!!.companyCode
                )
            ) 1 else 0
        }
    }


    // Collects the policyholder, owner, insured, holder, operator and contact details into the order's user list.
    private fun buildUserList() {
        val users: MutableList<User> = java.util.ArrayList<User>()
        // The three parties are created and added on every call; the owner and insured may be
        // copies of other parties, depending on the relation texts. Holder, operator and contact
        // users are added only for visible sections, so the list order is policyholder, owner,
        // insured, then "21", "31", "4", "41" and "5" when present.
        val userTouBaoRen = User()
        val userDriver = User()
        val userBeiBaoRen = User()
        // CityAndLogoUtils.getDriverCode maps the customer-type text to a code; trim with it <= '
        // ' strips spaces and control characters from both ends.
        userTouBaoRen.insuredType = CityAndLogoUtils.getDriverCode(viewBinding.tvToubaorenType.getText().toString().trim { it <= ' ' })
        userTouBaoRen.insuredName = policyholderName
        userTouBaoRen.identifyType = policyholderDocument.code
        // The card number comes from the raw field, not the EditText, and is uppercased by
        // getUppercase according to the document code.
        userTouBaoRen.identifyNumber =
            IdentifyUtil.getUppercase(policyholderDocument.getCode(), policyholderCardId.trim { it <= ' ' })
        // Birthday and sex are sent only while their row is visible; otherwise they are blanked so
        // that values left in a hidden row are not submitted.
        if (viewBinding.llTbrPassPortNeed.getVisibility() == View.VISIBLE) {
            userTouBaoRen.birthday = viewBinding.tvTbrBirthDay.getText().toString()
            userTouBaoRen.sex = NationUtil.getSexCode(viewBinding.tvTbrSex.getText().toString())
        } else {
            userTouBaoRen.birthday = ""
            userTouBaoRen.sex = ""
        }

        // NationUtil.getNationCode turns the country text back into a code; a hidden country row
        // sends "".
        if (viewBinding.llTbrCountry.getVisibility() == View.VISIBLE) {
            userTouBaoRen.nationality =
                NationUtil.getNationCode(viewBinding.tvTbrCountry.getText().toString())
        } else {
            userTouBaoRen.nationality = ""
        }

        if (viewBinding.llTouIssueRootView.llTouIssueInfo.getVisibility() == View.VISIBLE) {
            userTouBaoRen.effectiveDateBefore = viewBinding.llTouIssueRootView.tvToubaorenDateIssue.getText().toString()
            // DateUtils.getNextYearDate computes the end date from the trimmed issue date and the
            // validity text. Both dates are sent only while the issue block is visible.
            userTouBaoRen.effectiveDateEnd = DateUtils.getNextYearDate(
                viewBinding.llTouIssueRootView.tvToubaorenDateIssue.getText().toString()
                    .trim { it <= ' ' },
                viewBinding.llTouIssueRootView.tvToubaorenCertificateValidity.getText().toString()
            )
        } else {
            userTouBaoRen.effectiveDateBefore = ""
            userTouBaoRen.effectiveDateEnd = ""
        }

        // The pass number is sent only while its row is visible; showPassPortByRole decides that
        // from the document and company codes.
        if (viewBinding.llTouPassPort.getVisibility() == View.VISIBLE) {
            userTouBaoRen.passPort = viewBinding.edTouPassPort.getText().toString()
        } else {
            userTouBaoRen.passPort = ""
        }

        // The address text comes from the EditText, and setValue(policyholderAddress) below adds
        // the structured address parts.
        userTouBaoRen.insuredAddress = viewBinding.edToubaorenAddress.getText().toString().trim { it <= ' ' }
        userTouBaoRen.phone = policyholderPhone
        userTouBaoRen.mailbox = viewBinding.edToubaorenEmail.getText().toString().trim { it <= ' ' }
        userTouBaoRen.setValue(policyholderAddress)
        // Nation and issuing authority each need both the outer sign block and their own row to be
        // visible; otherwise they go out as "".
        if (viewBinding.llTouNationSignRootView.llTouNationSignInfo.getVisibility() == View.VISIBLE) {
            if (viewBinding.llTouNationSignRootView.llTouNation.getVisibility() == View.VISIBLE) {
                userTouBaoRen.nation =
                    viewBinding.llTouNationSignRootView.tvTouNation.getText().toString().trim { it <= ' ' }
            } else {
                userTouBaoRen.nation = ""
            }

            if (viewBinding.llTouNationSignRootView.llTouSign.getVisibility() == View.VISIBLE) {
                userTouBaoRen.issuingAgency =
                    viewBinding.llTouNationSignRootView.edTouSign.getText().toString().trim { it <= ' ' }
            } else {
                userTouBaoRen.issuingAgency = ""
            }
        } else {
            userTouBaoRen.nation = ""
            userTouBaoRen.issuingAgency = ""
        }

        // Role codes used throughout: "2" policyholder, "1" owner, "3" insured.
        userTouBaoRen.role = "2"
        users.add(userTouBaoRen)

        // Any relation text other than "同投保人" makes the owner a separate person built from the
        // owner fields, while validateInsuranceInfo checks those fields only when the text is
        // exactly "不同".
        if (viewBinding.tvDriverSameWithTou.getText().toString() != "同投保人") {
            userDriver.insuredType = CityAndLogoUtils.getDriverCode(viewBinding.tvDriverType.getText().toString().trim { it <= ' ' })
            userDriver.insuredName = driverName
            userDriver.identifyType = driverDocument.code
            userDriver.identifyNumber =
                IdentifyUtil.getUppercase(driverDocument.getCode(), driverCardId.trim { it <= ' ' })
            if (viewBinding.llDriverPassPortNeed.getVisibility() == View.VISIBLE) {
                userDriver.birthday = viewBinding.tvDriverBirthDay.getText().toString()
                userDriver.sex = NationUtil.getSexCode(viewBinding.tvDriverSex.getText().toString())
            } else {
                userDriver.birthday = ""
                userDriver.sex = ""
            }

            if (viewBinding.llDriverCountry.getVisibility() == View.VISIBLE) {
                userDriver.nationality =
                    NationUtil.getNationCode(viewBinding.tvDriverCountry.getText().toString())
            } else {
                userDriver.nationality = ""
            }

            if (viewBinding.llDriverIssueRootView.llDriverIssueInfo.getVisibility() == View.VISIBLE) {
                userDriver.effectiveDateBefore = viewBinding.llDriverIssueRootView.tvDriverDateIssue.getText().toString()
                userDriver.effectiveDateEnd = DateUtils.getNextYearDate(
                    viewBinding.llDriverIssueRootView.tvDriverDateIssue.getText().toString()
                        .trim { it <= ' ' },
                    viewBinding.llDriverIssueRootView.tvDriverCertificateValidity.getText().toString()
                )
            } else {
                userDriver.effectiveDateBefore = ""
                userDriver.effectiveDateEnd = ""
            }

            if (viewBinding.llDriverPassPort.getVisibility() == View.VISIBLE) {
                userDriver.passPort = viewBinding.edPassPort.getText().toString()
            } else {
                userDriver.passPort = ""
            }

            if (viewBinding.llDriverNationSignRootView.llDriverNationSignInfo.getVisibility() == View.VISIBLE) {
                if (viewBinding.llDriverNationSignRootView.llDriverNation.getVisibility() == View.VISIBLE) {
                    userDriver.nation =
                        viewBinding.llDriverNationSignRootView.tvDriverNation.getText().toString()
                            .trim { it <= ' ' }
                } else {
                    userDriver.nation = ""
                }

                if (viewBinding.llDriverNationSignRootView.llDriverSign.getVisibility() == View.VISIBLE) {
                    userDriver.issuingAgency =
                        viewBinding.llDriverNationSignRootView.edDriverSign.getText().toString()
                            .trim { it <= ' ' }
                } else {
                    userDriver.issuingAgency = ""
                }
            } else {
                userDriver.nation = ""
                userDriver.issuingAgency = ""
            }

            // Unlike the other parties' emails, the owner's email is taken without trimming.
            userDriver.insuredAddress = viewBinding.edAddress.getText().toString().trim { it <= ' ' }
            userDriver.phone = driverPhone
            userDriver.mailbox = viewBinding.edDriverEmail.getText().toString()
            userDriver.setValue(driverAddressProperty)
        } else {
            // For an owner who is the policyholder, every field is copied from the policyholder's
            // User, and then setValue is called with that User.
            userDriver.insuredType = userTouBaoRen.insuredType
            userDriver.insuredName = userTouBaoRen.insuredName
            userDriver.identifyType = userTouBaoRen.identifyType
            userDriver.identifyNumber = userTouBaoRen.identifyNumber
            userDriver.insuredAddress = userTouBaoRen.insuredAddress
            userDriver.phone = userTouBaoRen.phone
            userDriver.mailbox = userTouBaoRen.mailbox

            userDriver.birthday = userTouBaoRen.birthday
            userDriver.sex = userTouBaoRen.sex
            userDriver.nationality = userTouBaoRen.nationality

            userDriver.effectiveDateBefore = userTouBaoRen.effectiveDateBefore
            userDriver.effectiveDateEnd = userTouBaoRen.effectiveDateEnd
            userDriver.nation = userTouBaoRen.nation
            userDriver.issuingAgency = userTouBaoRen.issuingAgency
            userDriver.passPort = userTouBaoRen.passPort

            userDriver.setValue(userTouBaoRen)
        }

        userDriver.role = "1"
        users.add(userDriver)

        // "同投保人" copies the policyholder and "同车主" copies the owner, who may already be a copy of
        // the policyholder; any other text builds the insured from the insured's own fields.
        if (viewBinding.tvBeiSameWithTou.getText().toString() == "同投保人") {
            userBeiBaoRen.insuredType = userTouBaoRen.insuredType
            userBeiBaoRen.insuredName = userTouBaoRen.insuredName
            userBeiBaoRen.identifyType = userTouBaoRen.identifyType
            userBeiBaoRen.identifyNumber = userTouBaoRen.identifyNumber
            userBeiBaoRen.insuredAddress = userTouBaoRen.insuredAddress
            userBeiBaoRen.phone = userTouBaoRen.phone
            userBeiBaoRen.mailbox = userTouBaoRen.mailbox

            userBeiBaoRen.birthday = userTouBaoRen.birthday
            userBeiBaoRen.sex = userTouBaoRen.sex
            userBeiBaoRen.nationality = userTouBaoRen.nationality

            userBeiBaoRen.effectiveDateBefore = userTouBaoRen.effectiveDateBefore
            userBeiBaoRen.effectiveDateEnd = userTouBaoRen.effectiveDateEnd
            userBeiBaoRen.nation = userTouBaoRen.nation
            userBeiBaoRen.issuingAgency = userTouBaoRen.issuingAgency
            userBeiBaoRen.passPort = userTouBaoRen.passPort

            userBeiBaoRen.setValue(userTouBaoRen)
        } else if (viewBinding.tvBeiSameWithTou.getText().toString() == "同车主") {
            userBeiBaoRen.insuredType = userDriver.insuredType
            userBeiBaoRen.insuredName = userDriver.insuredName
            userBeiBaoRen.identifyType = userDriver.identifyType
            userBeiBaoRen.identifyNumber = userDriver.identifyNumber
            userBeiBaoRen.insuredAddress = userDriver.insuredAddress
            userBeiBaoRen.phone = userDriver.phone
            userBeiBaoRen.mailbox = userDriver.mailbox

            userBeiBaoRen.birthday = userDriver.birthday
            userBeiBaoRen.sex = userDriver.sex
            userBeiBaoRen.nationality = userDriver.nationality

            userBeiBaoRen.effectiveDateBefore = userDriver.effectiveDateBefore
            userBeiBaoRen.effectiveDateEnd = userDriver.effectiveDateEnd
            userBeiBaoRen.nation = userDriver.nation
            userBeiBaoRen.issuingAgency = userDriver.issuingAgency
            userBeiBaoRen.passPort = userDriver.passPort

            userBeiBaoRen.setValue(userDriver)
        } else {
            // The insured as a separate person, built the same way as the policyholder from its
            // own raw fields, rows and address property.
            userBeiBaoRen.insuredType = CityAndLogoUtils.getDriverCode(viewBinding.tvBeibaorenType.getText().toString().trim { it <= ' ' })
            userBeiBaoRen.insuredName = insuredName
            userBeiBaoRen.identifyType = insuredDocument.code
            userBeiBaoRen.identifyNumber =
                IdentifyUtil.getUppercase(insuredDocument.getCode(), insuredCardId.trim { it <= ' ' })
            if (viewBinding.llBbrPassPortNeed.getVisibility() == View.VISIBLE) {
                userBeiBaoRen.birthday = viewBinding.tvBbrBirthDay.getText().toString()
                userBeiBaoRen.sex = NationUtil.getSexCode(viewBinding.tvBbrSex.getText().toString())
            } else {
                userBeiBaoRen.birthday = ""
                userBeiBaoRen.sex = ""
            }

            if (viewBinding.llBbrCountry.getVisibility() == View.VISIBLE) {
                userBeiBaoRen.nationality =
                    NationUtil.getNationCode(viewBinding.tvBbrCountry.getText().toString())
            } else {
                userBeiBaoRen.nationality = ""
            }

            if (viewBinding.llBeiIssueRootView.llBeiIssueInfo.getVisibility() == View.VISIBLE) {
                userBeiBaoRen.effectiveDateBefore = viewBinding.llBeiIssueRootView.tvBeibaorenDateIssue.getText().toString()
                userBeiBaoRen.effectiveDateEnd = DateUtils.getNextYearDate(
                    viewBinding.llBeiIssueRootView.tvBeibaorenDateIssue.getText().toString()
                        .trim { it <= ' ' },
                    viewBinding.llBeiIssueRootView.tvBeibaorenCertificateValidity.getText()
                        .toString()
                )
            } else {
                userBeiBaoRen.effectiveDateBefore = ""
                userBeiBaoRen.effectiveDateEnd = ""
            }

            if (viewBinding.llBeiPassPort.getVisibility() == View.VISIBLE) {
                userBeiBaoRen.passPort = viewBinding.edBeiPassPort.getText().toString()
            } else {
                userBeiBaoRen.passPort = ""
            }

            if (viewBinding.llBeiNationSignRootView.llBeiNationSignInfo.getVisibility() == View.VISIBLE) {
                if (viewBinding.llBeiNationSignRootView.llBeiNation.getVisibility() == View.VISIBLE) {
                    userBeiBaoRen.nation =
                        viewBinding.llBeiNationSignRootView.tvBeiNation.getText().toString()
                            .trim { it <= ' ' }
                } else {
                    userBeiBaoRen.nation = ""
                }

                if (viewBinding.llBeiNationSignRootView.llBeiSign.getVisibility() == View.VISIBLE) {
                    userBeiBaoRen.issuingAgency =
                        viewBinding.llBeiNationSignRootView.edBeiSign.getText().toString()
                            .trim { it <= ' ' }
                } else {
                    userBeiBaoRen.issuingAgency = ""
                }
            } else {
                userBeiBaoRen.nation = ""
                userBeiBaoRen.issuingAgency = ""
            }

            userBeiBaoRen.insuredAddress = viewBinding.edBeibaorenAddress.getText().toString().trim { it <= ' ' }
            userBeiBaoRen.phone = insuredPhone
            userBeiBaoRen.mailbox = viewBinding.edBeibaorenEmail.getText().toString().trim { it <= ' ' }
            userBeiBaoRen.setValue(insuredAddressProperty)
        }

        userBeiBaoRen.role = "3"
        users.add(userBeiBaoRen)

        // The policyholder's phone holder, role "21", is always sent as an individual (insuredType
        // 1) with an ID card (identifyType "1").
        if (viewBinding.llHolderRootView.llTouBaoRenInfoHolder.getVisibility() == View.VISIBLE) {
            val userDelegate = User()
            userDelegate.identifyType = "1"
            userDelegate.insuredType = 1
            userDelegate.role = "21"
            // "是" means the holder is the policyholder, so name, number and phone are copied; any
            // other choice uses the separately entered holder with an empty phone.
            if (viewBinding.llHolderRootView.tvSameWithTouBaoRen.getText().toString() == "是") {
                userDelegate.insuredName = userTouBaoRen.insuredName
                userDelegate.identifyNumber = userTouBaoRen.identifyNumber
                userDelegate.phone = userTouBaoRen.phone
            } else {
                userDelegate.insuredName = policyholderHolderName
                userDelegate.identifyNumber =
                    IdentifyUtil.getUppercase("1", applicantHolderCardId)
                userDelegate.phone = ""
            }
            users.add(userDelegate)
        }

        // The insured's phone holder, role "31", built the same way from userBeiBaoRen or from the
        // insured holder fields.
        if (viewBinding.llHolderRootView.llBeiBaoRenInfoHolder.getVisibility() == View.VISIBLE) {
            val userDelegate = User()
            userDelegate.identifyType = "1"
            userDelegate.insuredType = 1
            userDelegate.role = "31"
            if (viewBinding.llHolderRootView.tvSameWithBeiBaoRen.getText().toString() == "是") {
                userDelegate.insuredName = userBeiBaoRen.insuredName
                userDelegate.identifyNumber = userBeiBaoRen.identifyNumber
                userDelegate.phone = userBeiBaoRen.phone
            } else {
                userDelegate.insuredName = insuredHolderName
                userDelegate.identifyNumber =
                    IdentifyUtil.getUppercase("1", insuredHolderCardId)
                userDelegate.phone = ""
            }
            users.add(userDelegate)
        }

        // Operator, role "4". The relation text picks the party to copy; any other text, including
        // "不同", uses the entered operator fields with the card uppercased as an ID card.
        if (viewBinding.llHolderRootView.llOperatorInfo.getVisibility() == View.VISIBLE) {
            val userDelegate = User()
            userDelegate.identifyType = "1"
            userDelegate.insuredType = 1
            userDelegate.role = "4"
            if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.getText()
                    .toString() == "同车主"
            ) {
                userDelegate.insuredName = userDriver.insuredName
                userDelegate.identifyNumber = userDriver.identifyNumber
                userDelegate.phone = userDriver.phone
            } else if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.getText()
                    .toString() == "同投保人"
            ) {
                userDelegate.insuredName = userTouBaoRen.insuredName
                userDelegate.identifyNumber = userTouBaoRen.identifyNumber
                userDelegate.phone = userTouBaoRen.phone
            } else if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.getText()
                    .toString() == "同被保人"
            ) {
                userDelegate.insuredName = userBeiBaoRen.insuredName
                userDelegate.identifyNumber = userBeiBaoRen.identifyNumber
                userDelegate.phone = userBeiBaoRen.phone
            } else {
                userDelegate.insuredName = operatorName
                userDelegate.identifyNumber =
                    IdentifyUtil.getUppercase("1", operatorCardId)
                userDelegate.phone = operatorPhone
            }
            users.add(userDelegate)

            // The operator's phone holder, role "41", sits inside the operator check, so it is
            // sent only when both the operator block and its holder row are visible.
            if (viewBinding.llHolderRootView.llOperatorInfoHolder.getVisibility() == View.VISIBLE) {
                val userDelegateHolder = User()
                userDelegateHolder.identifyType = "1"
                userDelegateHolder.insuredType = 1
                userDelegateHolder.role = "41"
                // "是" copies the operator user built just above, which may itself be a copy of the
                // owner, policyholder or insured.
                if (viewBinding.llHolderRootView.tvSameWithOperator.getText().toString() == "是") {
                    userDelegateHolder.insuredName = userDelegate.insuredName
                    userDelegateHolder.identifyNumber = userDelegate.identifyNumber
                    userDelegateHolder.phone = userDelegate.phone
                } else {
                    userDelegateHolder.insuredName = operatorHolderName
                    userDelegateHolder.identifyNumber =
                        IdentifyUtil.getUppercase("1", operatorHolderCardId)
                    userDelegateHolder.phone = ""
                }
                users.add(userDelegateHolder)
            }
        }
        // Contact, role "5". identifyType and identifyNumber are set only while their rows are
        // visible, so for companies where InsuranceConfig.contactsNoNeedCardId holds they keep
        // User's defaults.
        if (viewBinding.llContactsRootView.llContacts.getVisibility() == View.VISIBLE) {
            val userContacts = User()
            userContacts.role = "5"
            userContacts.insuredType = 1
            if (viewBinding.llContactsRootView.llContactsIdType.getVisibility() == View.VISIBLE) {
                userContacts.identifyType = contactDocument.code
            }
            if (viewBinding.llContactsRootView.llContactsCardId.getVisibility() == View.VISIBLE) {
                userContacts.identifyNumber =
                    IdentifyUtil.getUppercase(contactDocument.getCode(), contactsCardId.trim { it <= ' ' })
            }
            userContacts.insuredName = contactsName
            userContacts.phone = contactsPhone
            users.add(userContacts)
        }
        // Replaces the order's user list as a whole, then logs it as JSON.
        val orderDetailsResponse: OrderDetailsResponse = orderDetails!!
        orderDetailsResponse.users = users
        L.d(JsonUtil.jsonFromObject(users))
    }



    /**
     * 校验投保人被保人车主等信息
     */
    private fun validateInsuranceInfo(): Boolean {
        //投保人类型
        if (TextUtils.isEmpty(viewBinding.tvToubaorenType.text.toString().trim { it <= ' ' })) {
            // Checks run from top to bottom and stop at the first failure, each with a single
            // toast, so the user sees one problem at a time, in the order of the blocks below.
            T.showToast("请选择投保人类型")
            return false
        }
        //投保人证件类型
        if (TextUtils.isEmpty(viewBinding.tvToubaorenIdType.text.toString())) {
            T.showToast("请选择投保人证件类型")
            return false
        }
        //投保人姓名
        if (TextUtils.isEmpty(viewBinding.edToubaorenName.text.toString().trim { it <= ' ' })) {
            // substring(0, 2) takes the first two characters of the name tip, "姓名" or "名称" as set
            // by bindOrderData or the customer-type switch; the tip needs at least two characters
            // or substring throws.
            T.showToast("请输入投保人" + viewBinding.tvToubaorenIdType.text + "上的" + viewBinding.tvToubaorenNameTip.text.toString().substring(0, 2))
            return false
        }
        // This check reads the stored policyholderName, not the EditText text.
        if (policyholderName.contains("*")) {
            T.showToast("投保人姓名不能包含*")
            return false
        }
        //投保人证件号码
        if (TextUtils.isEmpty(viewBinding.edToubaorenCardId.text.toString().trim { it <= ' ' })) {
            T.showToast("请输入投保人" + viewBinding.tvToubaorenIdType.text)
            return false
        }
        //投保人证件校验
        if (!IdentifyUtil.checkCertificates("投保人", policyholderDocument, policyholderCardId)) return false
        //投保证件为护照时必填出生日期和性别
        if (viewBinding.llTbrPassPortNeed.visibility == View.VISIBLE) {
            //出生日期
            if (TextUtils.isEmpty(viewBinding.tvTbrBirthDay.text.toString())) {
                T.showToast("请选择投保人出生日期")
                return false
            }
            //性别
            if (TextUtils.isEmpty(viewBinding.tvTbrSex.text.toString())) {
                T.showToast("请选择投保人性别")
                return false
            }
        }
        //投保人国籍
        if (viewBinding.llTbrCountry.visibility == View.VISIBLE && TextUtils.isEmpty(viewBinding.tvTbrCountry.text.toString())) {
            T.showToast("请选择投保人国籍")
            return false
        }
        //投保人民族
        if (viewBinding.llTouNationSignRootView.llTouNationSignInfo.visibility == View.VISIBLE && viewBinding.llTouNationSignRootView.llTouNation.visibility == View.VISIBLE) {
            // The nation is required only when needNationAndSign is 1. The section being visible
            // alone does not make it required.
            if (needNationAndSign == 1) {
                if (TextUtils.isEmpty(viewBinding.llTouNationSignRootView.tvTouNation.text.toString())) {
                    T.showToast("请选择投保人民族")
                    return false
                }
            }
        }
        //签发地或签发机关
        if (viewBinding.llTouNationSignRootView.llTouNationSignInfo.visibility == View.VISIBLE && viewBinding.llTouNationSignRootView.llTouSign.visibility == View.VISIBLE) {
            // The sign authority is required when either needNationAndSign or needSign is 1.
            if (needNationAndSign == 1 || needSign == 1) {
                if (TextUtils.isEmpty(viewBinding.llTouNationSignRootView.edTouSign.text.toString())) {
                    T.showToast("请输入投保人签发机关")
                    return false
                }
            }
        }
        if (viewBinding.llTouIssueRootView.llTouIssueInfo.visibility == View.VISIBLE) {
            //投保人发证日期
            if (needIdEffectiveDate == 1) {
                if (TextUtils.isEmpty(viewBinding.llTouIssueRootView.tvToubaorenDateIssue.text.toString())) {
                    T.showToast("请选择投保人发证日期")
                    return false
                }
                //投保人证件有效期
                if (TextUtils.isEmpty(viewBinding.llTouIssueRootView.tvToubaorenCertificateValidity.text.toString())) {
                    T.showToast("请选择投保人证件有效期")
                    return false
                }
            }
        }
        //投保人通行证号码
        if (viewBinding.llTouPassPort.visibility == View.VISIBLE && TextUtils.isEmpty(viewBinding.edTouPassPort.text.toString())) {
            T.showToast("请输入投保人通行证号码")
            return false
        }
        //投保人地址校验
        if (addressRequired == 1) {
            // The address is mandatory only when the company's addressRequired is 1; the message
            // takes the first two characters of the address tip, "住址" or "地址".
            if (TextUtils.isEmpty(viewBinding.edToubaorenAddress.text.toString().trim { it <= ' ' })) {
                T.showToast("请输入投保人" + viewBinding.tvToubaorenAddressTip.text.toString().substring(0, 2))
                return false
            }
        }
        // An address that is not empty is checked for completeness by CheckPartyUtil even when
        // addressRequired is 0.
        if (!TextUtils.isEmpty(viewBinding.edToubaorenAddress.text.toString().trim { it <= ' ' })) {
            if (!CheckPartyUtil.checkAddressComplete(policyholderAddress, "投保人", addressCheckType, viewBinding.edToubaorenAddress)) return false
        }
        //投保人手机号校验
        if (!viewBinding.tvTbrPhoneTip.text.toString().contains("选填")) {
            //不是选填
            if (TextUtils.isEmpty(viewBinding.edToubaorenMobilePhoneNo.text.toString().trim { it <= ' ' })) {
                // Whether the phone is required follows the tip, which updatePolicyholderPhoneTip
                // sets from the customer type: "个人客户" gives "手机号码" and a required phone, while any
                // other type adds "（选填）" and only a phone that was entered is checked.
                T.showToast("请输入投保人手机号码")
                return false
            }
            // The format check uses the stored policyholderPhone, while the emptiness check above
            // reads the EditText.
            if (!ValidateUtils.isMobileAndTel(policyholderPhone)) {
                T.showToast("请输入正确的投保人手机号码")
                return false
            }
        } else {
            if (!TextUtils.isEmpty(viewBinding.edToubaorenMobilePhoneNo.text.toString().trim { it <= ' ' })) {
                if (!ValidateUtils.isMobileAndTel(policyholderPhone)) {
                    T.showToast("请输入正确的投保人手机号码")
                    return false
                }
            }
        }
        //投保人邮箱
        if (!viewBinding.tvTbrEmailTip.text.toString().contains("选填")) {
            //不是选填
            if (TextUtils.isEmpty(viewBinding.edToubaorenEmail.text.toString().trim { it <= ' ' })) {
                // bindOrderData adds "（选填）" to the email tip when InsuranceConfig.tbrEmailNoNeed
                // holds for the company; otherwise a policyholder email is required.
                T.showToast("请输入投保人邮箱地址")
                return false
            }
            if (!ValidateUtils.isEmail(viewBinding.edToubaorenEmail.text.toString().trim { it <= ' ' })) {
                T.showToast("请输入正确的投保人邮箱地址")
                return false
            }
        } else {
            //是选填
            if (!TextUtils.isEmpty(viewBinding.edToubaorenEmail.text.toString().trim { it <= ' ' })) {
                if (!ValidateUtils.isEmail(viewBinding.edToubaorenEmail.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入正确的投保人邮箱地址")
                    return false
                }
            }
        }
        /**
         * 如果车主和投保人不是同一个人检查车主信息
         */
        if (viewBinding.tvDriverSameWithTou.text.toString() == "不同") {
            //车主类型
            if (TextUtils.isEmpty(viewBinding.tvDriverType.text.toString().trim { it <= ' ' })) {
                // The owner's own fields are checked only when the relation text is exactly "不同".
                T.showToast("请选择车主类型")
                return false
            }
            //车主证件类型
            if (TextUtils.isEmpty(viewBinding.tvDriverIdType.text.toString())) {
                T.showToast("请选择车主证件类型")
                return false
            }
            //车主姓名
            if (TextUtils.isEmpty(viewBinding.edDriverName.text.toString().trim { it <= ' ' })) {
                T.showToast("请输入车主" + viewBinding.tvDriverIdType.text + "上的" + viewBinding.tvDriverNameTip.text.toString().substring(0, 2))
                return false
            }
            if (driverName.contains("*")) {
                T.showToast("车主姓名不能包含*")
                return false
            }
            //车主证件号码
            if (TextUtils.isEmpty(viewBinding.edCardId.text.toString().trim { it <= ' ' })) {
                T.showToast("请输入车主" + viewBinding.tvDriverIdType.text)
                return false
            }
            //车主证件校验
            if (!IdentifyUtil.checkCertificates("车主", driverDocument, driverCardId)) return false
            //车主证件为护照时必填出生日期和性别
            if (viewBinding.llDriverPassPortNeed.visibility == View.VISIBLE) {
                //出生日期
                if (TextUtils.isEmpty(viewBinding.tvDriverBirthDay.text.toString())) {
                    T.showToast("请选择车主出生日期")
                    return false
                }
                //性别
                if (TextUtils.isEmpty(viewBinding.tvDriverSex.text.toString())) {
                    T.showToast("请选择车主性别")
                    return false
                }
            }
            //车主国籍
            if (viewBinding.llDriverCountry.visibility == View.VISIBLE && TextUtils.isEmpty(viewBinding.tvDriverCountry.text.toString())) {
                T.showToast("请选择车主国籍")
                return false
            }
            //车主民族
            if (viewBinding.llDriverNationSignRootView.llDriverNationSignInfo.visibility == View.VISIBLE && viewBinding.llDriverNationSignRootView.llDriverNation.visibility == View.VISIBLE) {
                if (needNationAndSign == 1) {
                    if (TextUtils.isEmpty(viewBinding.llDriverNationSignRootView.tvDriverNation.text.toString())) {
                        T.showToast("请选择车主民族")
                        return false
                    }
                }
            }
            //签发地或签发机关
            if (viewBinding.llDriverNationSignRootView.llDriverNationSignInfo.visibility == View.VISIBLE && viewBinding.llDriverNationSignRootView.llDriverSign.visibility == View.VISIBLE) {
                if (needNationAndSign == 1 || needSign == 1) {
                    if (TextUtils.isEmpty(viewBinding.llDriverNationSignRootView.edDriverSign.text.toString())) {
                        T.showToast("请输入车主签发机关")
                        return false
                    }
                }
            }
            //车主发证日期
            if (viewBinding.llDriverIssueRootView.llDriverIssueInfo.visibility == View.VISIBLE) {
                // The owner's issue date and validity depend on needIdEffectiveDate.
                if (needIdEffectiveDate == 1) {
                    if (TextUtils.isEmpty(viewBinding.llDriverIssueRootView.tvDriverDateIssue.text.toString())) {
                        T.showToast("请选择车主发证日期")
                        return false
                    }
                    //车主证件有效期
                    if (TextUtils.isEmpty(viewBinding.llDriverIssueRootView.tvDriverCertificateValidity.text.toString())) {
                        T.showToast("请选择车主证件有效期")
                        return false
                    }
                }
            }
            //车主通行证号码
            if (viewBinding.llDriverPassPort.visibility == View.VISIBLE && TextUtils.isEmpty(viewBinding.edPassPort.text.toString())) {
                T.showToast("请输入车主通行证号码")
                return false
            }
            //车主地址校验
            if (addressRequired == 1) {
                if (TextUtils.isEmpty(viewBinding.edAddress.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入车主" + viewBinding.tvAddressTip.text.toString().substring(0, 2))
                    return false
                }
            }
            //如果填写了地址
            if (!TextUtils.isEmpty(viewBinding.edAddress.text.toString().trim { it <= ' ' })) {
                if (!CheckPartyUtil.checkAddressComplete(driverAddressProperty, "车主", addressCheckType, viewBinding.edAddress)) return false
            }
            //车主手机号校验
            if (!viewBinding.tvDriverPhoneTip.text.toString().contains("选填")) {
                //不是选填
                if (TextUtils.isEmpty(viewBinding.edDriverMobilePhoneNo.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入车主手机号码")
                    return false
                }
                if (!ValidateUtils.isMobileAndTel(driverPhone)) {
                    T.showToast("请输入正确的车主手机号码")
                    return false
                }
            } else {
                if (!TextUtils.isEmpty(viewBinding.edDriverMobilePhoneNo.text.toString().trim { it <= ' ' })) {
                    if (!ValidateUtils.isMobileAndTel(driverPhone)) {
                        T.showToast("请输入正确的车主手机号码")
                        return false
                    }
                }
            }
            //车主邮箱
            if (!TextUtils.isEmpty(viewBinding.edDriverEmail.text.toString().trim { it <= ' ' })) {
                // For the owner, the email is optional in every case and is checked only for
                // format when one was entered.
                if (!ValidateUtils.isEmail(viewBinding.edDriverEmail.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入正确的车主邮箱地址")
                    return false
                }
            }
        }
        /**
         * 如果投保人和被保人不是同一个人检查被保信息
         */
        if (viewBinding.tvBeiSameWithTou.text.toString() == "不同") {
            //被保人类型
            if (TextUtils.isEmpty(viewBinding.tvBeibaorenType.text.toString().trim { it <= ' ' })) {
                // The insured's fields are checked only for "不同"; for "同投保人" or "同车主",
                // buildUserList copies them from the other party.
                T.showToast("请选择被保人类型")
                return false
            }
            //被保人证件类型
            if (TextUtils.isEmpty(viewBinding.tvBeibaorenIdType.text.toString())) {
                T.showToast("请选择被保人证件类型")
                return false
            }
            //被保人姓名
            if (TextUtils.isEmpty(viewBinding.edBeibaorenName.text.toString().trim { it <= ' ' })) {
                T.showToast("请输入被保人" + viewBinding.tvBeibaorenIdType.text + "上的" + viewBinding.tvBeibaorenNameTip.text.toString().substring(0, 2))
                return false
            }
            if (insuredName.contains("*")) {
                T.showToast("被保人姓名不能包含*")
                return false
            }
            //被保人证件号码
            if (TextUtils.isEmpty(viewBinding.edBeibaorenCardId.text.toString().trim { it <= ' ' })) {
                T.showToast("请输入被保人" + viewBinding.tvBeibaorenIdType.text)
                return false
            }
            //被保人证件校验
            if (!IdentifyUtil.checkCertificates("被保人", insuredDocument, insuredCardId)) return false
            //被保人证件为护照时必填出生日期和性别
            if (viewBinding.llBbrPassPortNeed.visibility == View.VISIBLE) {
                //出生日期
                if (TextUtils.isEmpty(viewBinding.tvBbrBirthDay.text.toString())) {
                    T.showToast("请选择被保人出生日期")
                    return false
                }
                //性别
                if (TextUtils.isEmpty(viewBinding.tvBbrSex.text.toString())) {
                    T.showToast("请选择被保人性别")
                    return false
                }
            }
            //被保险人国籍
            if (viewBinding.llBbrCountry.visibility == View.VISIBLE && TextUtils.isEmpty(viewBinding.tvBbrCountry.text.toString())) {
                T.showToast("请选择被保人国籍")
                return false
            }
            //被保险人民族
            if (viewBinding.llBeiNationSignRootView.llBeiNationSignInfo.visibility == View.VISIBLE && viewBinding.llBeiNationSignRootView.llBeiNation.visibility == View.VISIBLE) {
                if (needNationAndSign == 1) {
                    if (TextUtils.isEmpty(viewBinding.llBeiNationSignRootView.tvBeiNation.text.toString())) {
                        T.showToast("请选择被保人民族")
                        return false
                    }
                }
            }
            //签发地或签发机关
            if (viewBinding.llBeiNationSignRootView.llBeiNationSignInfo.visibility == View.VISIBLE && viewBinding.llBeiNationSignRootView.llBeiSign.visibility == View.VISIBLE) {
                if (needNationAndSign == 1 || needSign == 1) {
                    if (TextUtils.isEmpty(viewBinding.llBeiNationSignRootView.edBeiSign.text.toString())) {
                        T.showToast("请输入被保人签发机关")
                        return false
                    }
                }
            }
            //被保人发证日期
            if (viewBinding.llBeiIssueRootView.llBeiIssueInfo.visibility == View.VISIBLE) {
                if (needIdEffectiveDate == 1) {
                    if (TextUtils.isEmpty(viewBinding.llBeiIssueRootView.tvBeibaorenDateIssue.text.toString())) {
                        T.showToast("请选择被保人发证日期")
                        return false
                    }
                    //被保人证件有效期
                    if (TextUtils.isEmpty(viewBinding.llBeiIssueRootView.tvBeibaorenCertificateValidity.text.toString())) {
                        T.showToast("请选择被保人证件有效期")
                        return false
                    }
                }
            }
            //被保人通行证号码
            if (viewBinding.llBeiPassPort.visibility == View.VISIBLE && TextUtils.isEmpty(viewBinding.edBeiPassPort.text.toString())) {
                T.showToast("请输入被保人通行证号码")
                return false
            }
            //被保人地址校验
            if (addressRequired == 1) {
                if (TextUtils.isEmpty(viewBinding.edBeibaorenAddress.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入被保人" + viewBinding.tvBeibaorenAddressTip.text.toString().substring(0, 2))
                    return false
                }
            }
            //如果填写了地址
            if (!TextUtils.isEmpty(viewBinding.edBeibaorenAddress.text.toString().trim { it <= ' ' })) {
                if (!CheckPartyUtil.checkAddressComplete(insuredAddressProperty, "被保人", addressCheckType, viewBinding.edBeibaorenAddress)) return false
            }
            //被保人手机号校验
            if (!viewBinding.tvBbrPhoneTip.text.toString().contains("选填")) {
                //不是选填
                if (TextUtils.isEmpty(viewBinding.edBeibaorenMobilePhoneNo.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入被保人手机号码")
                    return false
                }
                if (!ValidateUtils.isMobileAndTel(insuredPhone)) {
                    T.showToast("请输入正确的被保人手机号码")
                    return false
                }
            } else {
                if (!TextUtils.isEmpty(viewBinding.edBeibaorenMobilePhoneNo.text.toString().trim { it <= ' ' })) {
                    if (!ValidateUtils.isMobileAndTel(insuredPhone)) {
                        T.showToast("请输入正确的被保人手机号码")
                        return false
                    }
                }
            }
            //被保人邮箱
            if (!TextUtils.isEmpty(viewBinding.edBeibaorenEmail.text.toString().trim { it <= ' ' })) {
                if (!ValidateUtils.isEmail(viewBinding.edBeibaorenEmail.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入正确的被保人邮箱地址")
                    return false
                }
            }
        }
        /**
         * 若投保人、车主或者被保人其中存在手机持有人，则手机持有人信息必填
         */
        if (viewBinding.llHolderRootView.llTouBaoRenInfoHolder.visibility == View.VISIBLE) {
            // The holder's own fields are required only when the holder is marked "否"; for "是",
            // buildUserList copies the policyholder instead.
            if (viewBinding.llHolderRootView.tvSameWithTouBaoRen.text.toString() == "否") {
                //投保人手机持有人姓名
                if (TextUtils.isEmpty(viewBinding.llHolderRootView.edTouBaoRenNameHolder.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入投保人手机持有人姓名")
                    return false
                }
                //投保人手机持有人身份证号码
                if (TextUtils.isEmpty(viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入投保人手机持有人身份证号码")
                    return false
                } else {
                    //校验第三方字段信息
                    if (!IdentifyUtil.checkCertificates("投保人手机持有人", IdentifyUtil.getIdentifyTypeForIdCard(), applicantHolderCardId)) return false
                }
            }
        }
        if (viewBinding.llHolderRootView.llBeiBaoRenInfoHolder.visibility == View.VISIBLE) {
            if (viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text.toString() == "否") {
                //被保人手机持有人姓名
                if (TextUtils.isEmpty(viewBinding.llHolderRootView.edBeiBaoRenNameHolder.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入被保人手机持有人姓名")
                    return false
                }
                //被保人手机持有人身份证号码
                if (TextUtils.isEmpty(viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入被保人手机持有人身份证号码")
                    return false
                } else {
                    //校验第三方字段信息
                    if (!IdentifyUtil.checkCertificates("被保人手机持有人", IdentifyUtil.getIdentifyTypeForIdCard(), insuredHolderCardId)) return false
                }
            }
        }


        /**
         * 任何时候请检查人员是否可以作为经办人进行校验
         */
        if (viewBinding.llHolderRootView.llOperatorInfo.visibility == View.VISIBLE) {
            //判定是否同被保人或者同投保人或者同车主
            if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同投保人") {
                //投保人必须是身份证
                if ("1" != policyholderDocument!!.code) {
                    // An operator copied from another party must have an ID card, so the copied
                    // party's document code must be "1".
                    T.showToast("经办人必须为身份证信息")
                    return false
                }
            } else if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同车主") {
                //若车主同投保人
                if (viewBinding.tvDriverSameWithTou.text.toString() == "同投保人") {
                    //投保人必须是身份证
                    if ("1" != policyholderDocument!!.code) {
                        // When the owner is itself the policyholder, the policyholder's document
                        // is the one checked.
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                } else {
                    //车主必须是身份证
                    if ("1" != driverDocument!!.code) {
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                }
            } else if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同被保人") {
                //若被保人同投保人
                if (viewBinding.tvBeiSameWithTou.text.toString() == "同投保人") {
                    if ("1" != policyholderDocument!!.code) {
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                } else if (viewBinding.tvBeiSameWithTou.text.toString() == "同车主") {
                    //若被保人同车主，车主同投保人时看投保人
                    if ("1" != (if (viewBinding.tvDriverSameWithTou.text.toString() == "同投保人") policyholderDocument else driverDocument).code) {
                        // Example: insured "同车主" with owner "同投保人" resolves to
                        // policyholderDocument; with owner "不同", driverDocument is checked
                        // instead.
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                } else {
                    //被保人必须是身份证
                    if ("1" != insuredDocument!!.code) {
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                }
            } else {
                //其他用户
                //经办人姓名
                if (TextUtils.isEmpty(viewBinding.llHolderRootView.edOperatorName.text.toString().trim { it <= ' ' })) {
                    // A separately entered operator needs a name, an ID card and a mobile number.
                    T.showToast("请输入经办人姓名")
                    return false
                }
                //经办人身份证号码
                if (TextUtils.isEmpty(viewBinding.llHolderRootView.edOperatorCardId.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入经办人身份证号码")
                    return false
                } else {
                    //校验第三方字段信息
                    if (!IdentifyUtil.checkCertificates("经办人", IdentifyUtil.getIdentifyTypeForIdCard(), operatorCardId)) return false
                }
                //经办人手机号
                if (TextUtils.isEmpty(viewBinding.llHolderRootView.edOperatorMobilePhoneNo.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入经办人手机号码")
                    return false
                } else {
                    // The operator phone is checked with ValidateUtils.isMobile, whereas the
                    // owner, policyholder and insured phones use isMobileAndTel.
                    if (!ValidateUtils.isMobile(operatorPhone)) {
                        T.showToast("请输入正确的经办人手机号码")
                        return false
                    }
                }
            }
        }

        /**
         * 经办人手机持有人姓名 经办人手机持有人证件号码
         */
        //经办人手机持有人选否时必填
        if (viewBinding.llHolderRootView.llOperatorInfoHolder.visibility == View.VISIBLE) {
            if (viewBinding.llHolderRootView.tvSameWithOperator.text.toString() == "否") {
                //经办人手机持有人姓名
                if (TextUtils.isEmpty(viewBinding.llHolderRootView.edOperatorNameHolder.text.toString().trim { it <= ' ' })) {
                    // The operator holder's own fields are required only for "否", and the card is
                    // always checked as an ID card.
                    T.showToast("请输入经办人手机持有人姓名")
                    return false
                }
                //经办人手机持有人身份证号码
                if (TextUtils.isEmpty(viewBinding.llHolderRootView.edOperatorCardIdHolder.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入经办人手机持有人身份证号码")
                    return false
                } else {
                    //身份证校验
                    if (!IdentifyUtil.checkCertificates("经办人手机持有人", IdentifyUtil.getIdentifyTypeForIdCard(), operatorHolderCardId)) return false
                }
            }
        }
        //开票信息
        if (viewBinding.llFpInfo.visibility == View.VISIBLE&&viewBinding.llFp.visibility == View.VISIBLE) {
            //开票抬头
            if (TextUtils.isEmpty(viewBinding.tvFpHeader.text.toString())) {
                // Header and type are required only while both invoice containers are visible, the
                // same condition buildReceiptInfo uses.
                T.showToast("请选择开票抬头")
                return false
            }
            //开票类型
            if (TextUtils.isEmpty(viewBinding.tvFpStyle.text.toString())) {
                T.showToast("请选择开票类型")
                return false
            }
        }
        // When this block is visible and a card number is entered, a failed certificate check
        // returns false. A passing check continues to the contact checks after it.
        if (viewBinding.llCpicInvoiceRootView.llCpicFpInfoContainer.visibility == View.VISIBLE&&viewBinding.llCpicInvoiceRootView.llCpicFp.visibility == View.VISIBLE) {
            //开票名称
            if (TextUtils.isEmpty(viewBinding.llCpicInvoiceRootView.edCpicFpName.text.toString())) {
                // The CPIC title needs a name, a document type and a number that passes
                // IdentifyUtil.checkCertificates for invoiceDocument.
                T.showToast("请输入开票名称")
                return false
            }
            //开票证件类型
            if (TextUtils.isEmpty(viewBinding.llCpicInvoiceRootView.tvCpicFpStyle.text.toString())) {
                T.showToast("请选择开票证件类型")
                return false
            }
            //开票证件号码
            if (TextUtils.isEmpty(viewBinding.llCpicInvoiceRootView.edCpicFpCardId.text.toString())) {
                T.showToast("请输入开票证件号码")
                return false
            } else {
                //开票人证件校验
                if (!IdentifyUtil.checkCertificates("开票", invoiceDocument, viewBinding.llCpicInvoiceRootView.edCpicFpCardId.text.toString())) return false
            }
        }
        //联系人信息
        if (viewBinding.llContactsRootView.llContacts.visibility == View.VISIBLE) {
            //联系人姓名
            if (TextUtils.isEmpty(viewBinding.llContactsRootView.edContactsName.text.toString())) {
                // The contact always needs a name and a phone checked with isMobile against
                // contactsPhone; the card number is required only while its row is visible.
                T.showToast("请输入联系人名称")
                return false
            }
            //联系人证件信息必填
            if (viewBinding.llContactsRootView.llContactsCardId.visibility == View.VISIBLE) {
                //联系人证件号码
                if (TextUtils.isEmpty(viewBinding.llContactsRootView.edContactsCardId.text.toString())) {
                    T.showToast("请输入联系人证件号码")
                    return false
                } else {
                    //联系人证件校验
                    if (!IdentifyUtil.checkCertificates("联系人", contactDocument, contactsCardId)) return false
                }
            }
            //联系人手机号
            if (TextUtils.isEmpty(viewBinding.llContactsRootView.edContactsMobilePhoneNo.text.toString().trim { it <= ' ' })) {
                T.showToast("请输入联系人手机号码")
                return false
            } else {
                if (!ValidateUtils.isMobile(contactsPhone)) {
                    T.showToast("请输入正确的联系人手机号码")
                    return false
                }
            }
        }
        // Reached only after every visible section has passed.
        return true
    }


    /**
     * The caller sets pendingSelectType to 37, 38 or 39 first, so onCountryResult knows which
     * country view to fill.
     */
    private fun launchCountrySelector() {
        countrySelectorLauncher.launch(Intent(this, CountrySelectorActivity::class.java))
    }

    private fun resolveAddresses() {
        // With address checking on, all three addresses are sent together whatever the relation
        // texts, and both relation texts are passed along.
        if (addressCheckType == 1) {
            val addressBeans = ArrayList<AddressPropertyBean>()
            // Roles: 1 = car owner, 2 = policyholder, 3 = insured
            val policyholderBean = policyholderAddress.setRole(2)
                .setResolveAddress(viewBinding.edToubaorenAddress.text.toString())
            // setRole and setResolveAddress are called on the stored properties themselves, and
            // their results go into the list in the order policyholder, owner, insured.
            addressBeans.add(policyholderBean)
            val driverBean = driverAddressProperty.setRole(1)
                .setResolveAddress(viewBinding.edAddress.text.toString())
            addressBeans.add(driverBean)
            val insuredBean = insuredAddressProperty.setRole(3)
                .setResolveAddress(viewBinding.edBeibaorenAddress.text.toString())
            addressBeans.add(insuredBean)
            ResolveAddressUtil(this, this, object : ResolveAddressUtil.ResolveValueInterCompleted {

                // The loading callbacks map onto the activity's wait dialog.
                override fun dismissLoading() {
                    hideWaitDialog()
                }

                // Each resolved bean is matched by role, and the matching EditText is refreshed
                // from the stored property's mergeAddress with the cursor moved to the end; the
                // bean is used only for its role.
                override fun resolve(addressPropertyBeans: AddressPropertyBean, resolveAll: Boolean) {
                    if (addressPropertyBeans.role == 1) {
                        viewBinding.edAddress.setText(driverAddressProperty.mergeAddress)
                        viewBinding.edAddress.setSelection(viewBinding.edAddress.text!!.length)
                    }
                    if (addressPropertyBeans.role == 2) {
                        viewBinding.edToubaorenAddress.setText(policyholderAddress.mergeAddress)
                        viewBinding.edToubaorenAddress.setSelection(viewBinding.edToubaorenAddress.text!!.length)
                    }
                    if (addressPropertyBeans.role == 3) {
                        viewBinding.edBeibaorenAddress.setText(insuredAddressProperty.mergeAddress)
                        viewBinding.edBeibaorenAddress.setSelection(viewBinding.edBeibaorenAddress.text!!.length)
                    }
                    // The new quote starts only when resolveAll is true; a partial result updates
                    // the fields and stops there.
                    if (resolveAll) {
                        refreshQuote()
                    }
                }

                override fun showLoading() {
                    showWaitDialog()
                }
            }).checkAddress(
                addressBeans,
                viewBinding.tvDriverSameWithTou.text.toString(),
                viewBinding.tvBeiSameWithTou.text.toString(),
            )
        } else {
            // With address checking off, the three structured addresses are cleared before
            // quoting, so buildUserList copies the cleared properties through setValue.
            driverAddressProperty.clear()
            policyholderAddress.clear()
            insuredAddressProperty.clear()
            refreshQuote()
        }
    }

    /**
     * The caller sets pendingSelectType to 43, 44 or 45 first, so onNationResult knows which
     * nation view to fill.
     */
    private fun launchNationSelector() {
        firstActivityLauncher.launch(Intent(this, NationSelectorActivity::class.java))
    }

    /**
     * Setter that takes the activity explicitly, in the same style as the companion helpers;
     * contactsCardIdWatcher calls it.
     */
    private fun saveContactsCardId(activity: CustomerInfoSupplySpecialActivity, str: String) {
        activity.contactsCardId = str
    }

    /**
     * Example: role "2", type "个人客户" and addressRequired 0 give the tip "住址（选填）" and the hint
     * "投保人住址". Any other type with addressRequired 1 gives "地址" and "投保人地址". The hint takes the
     * tip's first two characters, and an empty role or type leaves everything unchanged.
     */
    private fun updateAddressHints(role: String, customerType: String) {
        if (!TextUtils.isEmpty(role) && !TextUtils.isEmpty(customerType)) {
            if (role == "1") {
                if (customerType == "个人客户") {
                    if (this.addressRequired == 1) {
                        viewBinding.tvAddressTip.text = "住址"
                    } else {
                        viewBinding.tvAddressTip.text = "住址（选填）"
                    }
                } else if (this.addressRequired == 1) {
                    viewBinding.tvAddressTip.text = "地址"
                } else {
                    viewBinding.tvAddressTip.text = "地址（选填）"
                }
                viewBinding.edAddress.hint = "车主" + viewBinding.tvAddressTip.text.toString().substring(0, 2)
            }
            if (role == "2") {
                if (customerType == "个人客户") {
                    if (this.addressRequired == 1) {
                        viewBinding.tvToubaorenAddressTip.text = "住址"
                    } else {
                        viewBinding.tvToubaorenAddressTip.text = "住址（选填）"
                    }
                } else if (this.addressRequired == 1) {
                    viewBinding.tvToubaorenAddressTip.text = "地址"
                } else {
                    viewBinding.tvToubaorenAddressTip.text = "地址（选填）"
                }
                viewBinding.edToubaorenAddress.hint = "投保人" + viewBinding.tvToubaorenAddressTip.text.toString().substring(0, 2)
            }
            if (role == "3") {
                if (customerType == "个人客户") {
                    if (this.addressRequired == 1) {
                        viewBinding.tvBeibaorenAddressTip.text = "住址"
                    } else {
                        viewBinding.tvBeibaorenAddressTip.text = "住址（选填）"
                    }
                } else if (this.addressRequired == 1) {
                    viewBinding.tvBeibaorenAddressTip.text = "地址"
                } else {
                    viewBinding.tvBeibaorenAddressTip.text = "地址（选填）"
                }
                viewBinding.edBeibaorenAddress.hint = "被保人" + viewBinding.tvBeibaorenAddressTip.text.toString().substring(0, 2)
            }
        }
    }

    private fun saveContactsName(activity: CustomerInfoSupplySpecialActivity, str: String) {
        activity.contactsName = str
    }

    /**
     * An individual insured needs a phone; any other type gets the optional tip, which
     * validateInsuranceInfo reads to decide.
     */
    private fun updateInsuredPhoneTip(str: String) {
        if (str == "个人客户") {
            viewBinding.tvBbrPhoneTip.text = "手机号码"
        } else {
            viewBinding.tvBbrPhoneTip.text = "手机号码（选填）"
        }
    }

    private fun saveContactsPhone(activity: CustomerInfoSupplySpecialActivity, str: String) {
        activity.contactsPhone = str
    }

    /**
     * Resolves the customer types that apply to the owner, policyholder and insured from the two
     * relation texts, and passes them to showContactsInfo. Example: owner "同投保人" with insured
     * "同车主" uses the policyholder type three times; owner "不同" with insured "同车主" uses the owner
     * type for the insured.
     */
    private fun updateInsuredTypes() {
        if (viewBinding.tvDriverSameWithTou.text.toString() == "同投保人") {
            if (viewBinding.tvBeiSameWithTou.text.toString() != "不同") {
                showContactsInfo(viewBinding.tvToubaorenType.text.toString(), viewBinding.tvToubaorenType.text.toString(), viewBinding.tvToubaorenType.text.toString())
                return
            }
            showContactsInfo(viewBinding.tvToubaorenType.text.toString(), viewBinding.tvToubaorenType.text.toString(), viewBinding.tvBeibaorenType.text.toString())
        } else if (viewBinding.tvBeiSameWithTou.text.toString() == "同投保人") {
            showContactsInfo(viewBinding.tvDriverType.text.toString(), viewBinding.tvToubaorenType.text.toString(), viewBinding.tvToubaorenType.text.toString())
        } else if (viewBinding.tvBeiSameWithTou.text.toString() == "同车主") {
            showContactsInfo(viewBinding.tvDriverType.text.toString(), viewBinding.tvToubaorenType.text.toString(), viewBinding.tvDriverType.text.toString())
        } else {
            showContactsInfo(viewBinding.tvDriverType.text.toString(), viewBinding.tvToubaorenType.text.toString(), viewBinding.tvBeibaorenType.text.toString())
        }
    }

    /**
     * Asks for READ_CONTACTS, passing one callback that opens the picker and another that shows
     * the no-permission toast.
     */
    private fun requestContactPermission() {
        val activity = this
        requestPermission({ launchContactPicker(activity) }, { showNoContactPermissionToast() }, "android.permission.READ_CONTACTS")
    }

    /**
     * Applies the visibility results that showBirthdaySexCountryByRole computed for one party to
     * that party's birthday/sex row, country row and recognition button.
     */
    private fun updateViewVisibility(
        showBirthdaySexCountry: Boolean,
        showBirthdaySex: Boolean,
        showRecon: Boolean,
        idCard: Boolean,
        viewBirthdaySex: View,
        viewCountry: View,
        tvIdentify: TextView,
    ) {
        // showBirthdaySexCountry takes precedence: birthday/sex and country both show. showBirthdaySex alone shows
        // only birthday/sex.
        if (showBirthdaySexCountry) {
            viewBirthdaySex.visibility = View.VISIBLE
            viewCountry.visibility = View.VISIBLE
        } else if (showBirthdaySex) {
            viewBirthdaySex.visibility = View.VISIBLE
            viewCountry.visibility = View.GONE
        } else {
            viewBirthdaySex.visibility = View.GONE
            viewCountry.visibility = View.GONE
        }
        tvIdentify.visibility = if (showRecon) View.VISIBLE else View.GONE
        // idCard only chooses the identify button's label; visibility comes from showRecon.
        if (idCard) {
            tvIdentify.text = "头像面识别"
        } else {
            tvIdentify.text = "拍照或图片上传"
        }
    }

    /**
     * PickContact takes no input, so null is passed.
     */
    private fun launchContactPicker(activity: CustomerInfoSupplySpecialActivity) {
        activity.contactPickerLauncher.launch(null)
    }

    /**
     * An individual owner needs a phone; any other type gets the optional tip, which
     * validateInsuranceInfo reads to decide.
     */
    private fun updateDriverPhoneTip(str: String) {
        if (str == "个人客户") {
            viewBinding.tvDriverPhoneTip.text = "手机号码"
        } else {
            viewBinding.tvDriverPhoneTip.text = "手机号码（选填）"
        }
    }

    private fun showNoContactPermissionToast() {
        T.showToast("暂无读取联系人权限")
    }

    /**
     * Recomputes the customer type behind the invoice header and passes it to
     * resetFpStyleIfChanged. A branch acts only when both its hashCode comparison and its equality
     * check pass, so only the headers "车主", "投保人" and "被保人" do anything. Each resolves the party
     * through the relation texts; for "被保人" with insured "同车主" and owner "同投保人", the policyholder
     * type is used.
     */
    private fun updateTypeByHeader(str: String) {
        if (!TextUtils.isEmpty(str)) {
            if (str.hashCode() != 1158037) {
                if (str.hashCode() != 24906706) {
                    if (str.hashCode() != 34276456 || str != "被保人") {
                        return
                    }
                    if (viewBinding.tvBeiSameWithTou.text.toString() == "同车主") {
                        if (viewBinding.tvDriverSameWithTou.text.toString() == "同投保人") {
                            resetFpStyleIfChanged(viewBinding.tvToubaorenType.text.toString())
                        } else {
                            resetFpStyleIfChanged(viewBinding.tvDriverType.text.toString())
                        }
                    } else if (viewBinding.tvBeiSameWithTou.text.toString() == "同投保人") {
                        resetFpStyleIfChanged(viewBinding.tvToubaorenType.text.toString())
                    } else {
                        resetFpStyleIfChanged(viewBinding.tvBeibaorenType.text.toString())
                    }
                } else if (!str.equals("投保人")) {
                } else {
                    resetFpStyleIfChanged(viewBinding.tvToubaorenType.text.toString())
                }
            } else if (!str.equals("车主")) {
            } else {
                if (viewBinding.tvDriverSameWithTou.text.toString() == "同投保人") {
                    resetFpStyleIfChanged(viewBinding.tvToubaorenType.text.toString())
                } else {
                    resetFpStyleIfChanged(viewBinding.tvDriverType.text.toString())
                }
            }
        }
    }

    /**
     * Writes only for a RESULT_OK result that carries data. A cancelled selector changes nothing,
     * and a missing countryName extra sets the view's text to null.
     */
    private fun onCountryResult(activity: CustomerInfoSupplySpecialActivity, activityResult: ActivityResult?) {
        if (activityResult != null && activityResult.data != null && activityResult.resultCode == RESULT_OK) {
            // 37: car owner, 38: policyholder, 39: insured
            when (activity.pendingSelectType) {
                37 -> {
                    activity.viewBinding.tvDriverCountry.text = activityResult.data!!.getStringExtra("countryName")
                }

                38 -> {
                    activity.viewBinding.tvTbrCountry.text = activityResult.data!!.getStringExtra("countryName")
                }

                39 -> {
                    activity.viewBinding.tvBbrCountry.text = activityResult.data!!.getStringExtra("countryName")
                }

                else -> {
                }
            }
        }
    }

    /**
     * Refreshes the phone-holder sections from the types that apply. The policyholder's section is
     * refreshed on every call. The insured's section follows the policyholder for "同投保人", or for
     * "同车主" when the owner is "同投保人"; the owner for "同车主" otherwise; and the insured's own type
     * and document for "不同".
     */
    private fun refreshPolicyTypes() {
        showPolicyholderHolderInfo(viewBinding.tvToubaorenType.text.toString(), policyholderDocument.code)
        if (viewBinding.tvDriverSameWithTou.text.toString() == "同投保人") {
            if (viewBinding.tvBeiSameWithTou.text.toString() == "同车主") {
                showInsuredHolderInfo(viewBinding.tvToubaorenType.text.toString(), policyholderDocument.code)
            }
        } else if (viewBinding.tvBeiSameWithTou.text.toString() == "同车主") {
            showInsuredHolderInfo(viewBinding.tvDriverType.text.toString(), driverDocument.code)
        }
        if (viewBinding.tvBeiSameWithTou.text.toString() == "同投保人") {
            showInsuredHolderInfo(viewBinding.tvToubaorenType.text.toString(), policyholderDocument.code)
        } else if (viewBinding.tvBeiSameWithTou.text.toString() == "不同") {
            showInsuredHolderInfo(viewBinding.tvBeibaorenType.text.toString(), insuredDocument.code)
        }
    }


    /**
     * 重置开票风格(含提示、选中状态)
     */
    private fun resetFpStyleIfChanged(customerType: String) {
        // The style view's tag holds the customer type the current style was chosen for; the cast
        // requires that tag to be a String. When a different, non-empty type was stored, the
        // chosen style is cleared and the special-ticket tip hidden. The new type is stored either
        // way, and onClick for tv_fpStyle reads it to choose the personal or business list.
        val oldType = viewBinding.tvFpStyle.getTag() as String
        if (!TextUtils.isEmpty(oldType) && oldType != customerType) {
            viewBinding.tvFpStyle.setText("")
            viewBinding.tvSpecialTicketTip.setVisibility(View.GONE)
        }
        viewBinding.tvFpStyle.setTag(customerType)
    }

    /**
     * 初始化证件类型选择框
     */
    private fun initDocumentTypes(identifyResponse: IdentifyResponse) {

        // An empty or null server list falls back to IdentifyUtil.getIdentifyTypeList, so the form
        // is bound the same way as after a request error.
        val getIdentifyTypeList =
            if (identifyResponse.getDocumentVerBean().isNullOrEmpty()) {
                IdentifyUtil.getIdentifyTypeList()
            } else {
                identifyResponse.getDocumentVerBean()
            }
        onIdentifyTypesLoaded(getIdentifyTypeList)
    }

    /**
     * bindOrderData calls this once; nothing in this activity puts the removed "（选填）" back.
     */
    private fun removeIssueOptionalHints() {
        // 去掉签发日期与证件有效期提示中的“（选填）”
        if (needIdEffectiveDate == 1) {
            viewBinding.llDriverIssueRootView.tvDriverDateIssueHint.setText(
                viewBinding.llDriverIssueRootView.tvDriverDateIssueHint.getText().toString().replace("（选填）", "")
            )
            viewBinding.llTouIssueRootView.tvToubaorenDateIssueHint.setText(
                viewBinding.llTouIssueRootView.tvToubaorenDateIssueHint.getText().toString().replace("（选填）", "")
            )
            viewBinding.llBeiIssueRootView.tvBeibaorenDateIssueHint.setText(
                viewBinding.llBeiIssueRootView.tvBeibaorenDateIssueHint.getText().toString().replace("（选填）", "")
            )
            viewBinding.llDriverIssueRootView.tvDriverCertificateValidityHint.setText(
                viewBinding.llDriverIssueRootView.tvDriverCertificateValidityHint.getText().toString().replace("（选填）", "")
            )
            viewBinding.llTouIssueRootView.tvToubaorenCertificateValidityHint.setText(
                viewBinding.llTouIssueRootView.tvToubaorenCertificateValidityHint.getText().toString().replace("（选填）", "")
            )
            viewBinding.llBeiIssueRootView.tvBeibaorenCertificateValidityHint.setText(
                viewBinding.llBeiIssueRootView.tvBeibaorenCertificateValidityHint.getText().toString().replace("（选填）", "")
            )
        }
    }

    /**
     * 按车主、被保人与投保人的关系确定三者的客户类型
     */
    private fun updateRelationTypes() {

        // Uses the same type resolution as updateInsuredTypes but feeds showOperatorInfo; the two
        // need to stay in step if the relation options change.
        if (viewBinding.tvDriverSameWithTou.getText().toString() == "同投保人") {
            if (viewBinding.tvBeiSameWithTou.getText().toString() != "不同") {
                showOperatorInfo(
                    viewBinding.tvToubaorenType.getText().toString(),
                    viewBinding.tvToubaorenType.getText().toString(),
                    viewBinding.tvToubaorenType.getText().toString()
                )
            } else {
                showOperatorInfo(
                    viewBinding.tvToubaorenType.getText().toString(),
                    viewBinding.tvToubaorenType.getText().toString(),
                    viewBinding.tvBeibaorenType.getText().toString()
                )
            }
        } else if (viewBinding.tvBeiSameWithTou.getText().toString() == "同投保人") {
            showOperatorInfo(
                viewBinding.tvDriverType.getText().toString(),
                viewBinding.tvToubaorenType.getText().toString(),
                viewBinding.tvToubaorenType.getText().toString()
            )
        } else if (viewBinding.tvBeiSameWithTou.getText().toString() == "同车主") {
            showOperatorInfo(
                viewBinding.tvDriverType.getText().toString(),
                viewBinding.tvToubaorenType.getText().toString(),
                viewBinding.tvDriverType.getText().toString()
            )
        } else {
            showOperatorInfo(
                viewBinding.tvDriverType.getText().toString(),
                viewBinding.tvToubaorenType.getText().toString(),
                viewBinding.tvBeibaorenType.getText().toString()
            )
        }
    }

    /**
     * 处理开票信息是否展示
     */
    private fun handleInvoiceConfig(res: InvoiceConfigResponse) {
        // Only a successful response with a bean stores the config and shows the invoice block.
        // Otherwise the block stays hidden, so no header or type is validated or sent, and
        // invoiceConfig keeps its earlier value.
        if (res.isSuccess && res.bean != null) {
            invoiceConfig = res.bean
            viewBinding.llFpInfo.setVisibility(View.VISIBLE)
        }
    }

    /**
     * 构建并请求投保单截图
     */
    private fun captureRelationScreenshot() {
        // The title bar and the whole scroll view are captured, the scroll view with the common
        // c_F4F4F4 colour set on its bean.
        val viewToBitmapBeans: MutableList<ViewToBitmapBean?> = ArrayList<ViewToBitmapBean?>()
        viewToBitmapBeans.add(ViewToBitmapBean(viewBinding.titleCustomerInfo))
        viewToBitmapBeans.add(
            ViewToBitmapBean(viewBinding.scrollView)
                .setColor(UIUtils.getColor(com.example.common.R.color.c_F4F4F4))
        )

        // Tagged with the order number, the current time and ProcessImages.VERIFY_RELATION_USER
        // before OperationProcessImage processes the views.
        OperationProcessImage.newBuilder()
            .orderNo(orderDetails!!.getOrder())
            .screenshotTime(System.currentTimeMillis())
            .processImages(ProcessImages.VERIFY_RELATION_USER)
            .build()
            .processView(viewToBitmapBeans)
    }

    /**
     * 重新获取报价
     */
    private fun refreshQuote() {

        // The screenshot is taken before the receipt and users are rebuilt. Both must be written
        // into orderDetails before setResponse so that quoteAgain sees the current form.
        captureRelationScreenshot()


        buildReceiptInfo()
        buildUserList()
        if (supplyQuoteUtil != null) {
            supplyQuoteUtil!!.setResponse(orderDetails)
            supplyQuoteUtil!!.quoteAgain()
        }
    }

    /**
     * 处理拍照图片服务器返回的识别数据
     */
    private fun handleRecognitionResult(res: DrivingRecognitionResponse) {
        // Only a successful response is transformed; recognizeIndex ties it to the uploaded
        // picture, and only RecIDCardBean results are applied.
        if (res.isSuccess) {
            RecognizeService.getInstance().transform(res, recognizeIndex, object : RecognizeService.ServiceListener {
                override fun onResult(result: Recognition) {
                    if (result is RecIDCardBean) {
                        // pendingSelectType still holds the value set when the camera opened. 7, 8
                        // and 9 fill the owner's, policyholder's and insured's name, number and
                        // address; 17, 19, 20 and 21 fill name and number for the operator and the
                        // three holders; 50 to 52 fill back-side data through fillIdCardInfo.
                        if (pendingSelectType == 7) {
                            // Only the EditTexts are written; the raw fields depend on the
                            // watchers attached to them.
                            viewBinding.edDriverName.setText(result.name)
                            viewBinding.edCardId.setText(result.idNumber)
                            viewBinding.edAddress.setText(result.address)
                        } else if (pendingSelectType == 8) {
                            viewBinding.edToubaorenName.setText(result.name)
                            viewBinding.edToubaorenCardId.setText(result.idNumber)
                            viewBinding.edToubaorenAddress.setText(result.address)
                        } else if (pendingSelectType == 9) {
                            viewBinding.edBeibaorenName.setText(result.name)
                            viewBinding.edBeibaorenCardId.setText(result.idNumber)
                            viewBinding.edBeibaorenAddress.setText(result.address)
                        } else if (pendingSelectType == 17) {
                            viewBinding.llHolderRootView.edOperatorName.setText(result.name)
                            viewBinding.llHolderRootView.edOperatorCardId.setText(result.idNumber)
                        } else if (pendingSelectType == 19) {
                            viewBinding.llHolderRootView.edTouBaoRenNameHolder.setText(result.name)
                            viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.setText(result.idNumber)
                        } else if (pendingSelectType == 20) {
                            viewBinding.llHolderRootView.edBeiBaoRenNameHolder.setText(result.name)
                            viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.setText(result.idNumber)
                        } else if (pendingSelectType == 21) {
                            viewBinding.llHolderRootView.edOperatorNameHolder.setText(result.name)
                            viewBinding.llHolderRootView.edOperatorCardIdHolder.setText(result.idNumber)
                        } else if (pendingSelectType == 50) {
                            fillIdCardInfo(
                                result,
                                viewBinding.llDriverIssueRootView.tvDriverDateIssue,
                                viewBinding.llDriverIssueRootView.tvDriverCertificateValidity,
                                viewBinding.llDriverNationSignRootView.edDriverSign
                            )
                        } else if (pendingSelectType == 51) {
                            fillIdCardInfo(
                                result,
                                viewBinding.llTouIssueRootView.tvToubaorenDateIssue,
                                viewBinding.llTouIssueRootView.tvToubaorenCertificateValidity,
                                viewBinding.llTouNationSignRootView.edTouSign
                            )
                        } else if (pendingSelectType == 52) {
                            fillIdCardInfo(
                                result,
                                viewBinding.llBeiIssueRootView.tvBeibaorenDateIssue,
                                viewBinding.llBeiIssueRootView.tvBeibaorenCertificateValidity,
                                viewBinding.llBeiNationSignRootView.edBeiSign
                            )
                        }
                    }
                }

                override fun onError(error: String) {
                    T.showToast(error)
                }
            })
        } else {
            // A failed response shows its desc as a toast.
            T.showToast(res.desc)
        }
    }

    /**
     * 个人客户时手机号码必填，否则选填
     */
    private fun updatePolicyholderPhoneTip(customerType: String) {
        // Same rule as updateDriverPhoneTip and updateInsuredPhoneTip: only "个人客户" makes the phone
        // required.
        if (customerType == "个人客户") {
            viewBinding.tvTbrPhoneTip.setText("手机号码")
            return
        }
        viewBinding.tvTbrPhoneTip.setText("手机号码（选填）")
    }



    // Shows birthday/sex, country and recognition views of the given role for the chosen document type
    private fun showBirthdaySexCountryByRole(role: String, identifyType: String) {
        // The four IdentifyUtil predicates are computed once for the document code and applied to
        // the rows of role "1", "2" or "3"; an empty argument or any other role does nothing.
        if (!TextUtils.isEmpty(role) && !TextUtils.isEmpty(identifyType)) {
            val showBirthdaySexCountry = IdentifyUtil.isShowBirthdaySexCountry(identifyType)
            val showBirthdaySex = IdentifyUtil.isShowBirthdaySex(identifyType)
            val showRecon = IdentifyUtil.isShowRecon(identifyType)
            val idCard = IdentifyUtil.isIdCard(identifyType)
            if (role == "1") {
                updateViewVisibility(
                    showBirthdaySexCountry, showBirthdaySex, showRecon, idCard,
                    viewBinding.llDriverPassPortNeed,
                    viewBinding.llDriverCountry,
                    viewBinding.tvDriverinput
                )
            }
            if (role == "2") {
                updateViewVisibility(
                    showBirthdaySexCountry, showBirthdaySex, showRecon, idCard,
                    viewBinding.llTbrPassPortNeed,
                    viewBinding.llTbrCountry,
                    viewBinding.tvToubaoreninput
                )
            }
            if (role == "3") {
                updateViewVisibility(
                    showBirthdaySexCountry, showBirthdaySex, showRecon, idCard,
                    viewBinding.llBbrPassPortNeed,
                    viewBinding.llBbrCountry,
                    viewBinding.tvBeibaoreninput
                )
            }
        }
    }

    private fun showInsuredHolderInfo(customerType: String, certificatesType: String) {
        // The insured side is checked against needInsuredPhoneHolder, while the policyholder side
        // uses needInsurePhoneHolder.
        if (InsuranceConfig.isWantHolderInfo(needInsuredPhoneHolder, customerType)) {
            viewBinding.llHolderRootView.llBeiBaoRenInfoHolder.visibility = View.VISIBLE
            // With an ID card, the "same as insured" choice is offered. With any other document,
            // the holder is forced to "否", the choice is hidden and the input rows are shown, so
            // validateInsuranceInfo then requires a holder name and ID card.
            if ("1" == certificatesType) {
                viewBinding.llHolderRootView.llBeiBaoRenSameHolder.visibility = View.VISIBLE
            } else {
                viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text = "否"
                viewBinding.llHolderRootView.llBeiBaoRenSameHolder.visibility = View.GONE
                viewBinding.llHolderRootView.llBeiBaoRenInputHolder.visibility = View.VISIBLE
            }
        } else {
            viewBinding.llHolderRootView.llBeiBaoRenInfoHolder.visibility = View.GONE
        }
    }

    /**
     * Opens DialogInputTel pre-filled with the field's current text, passing the title, prompt,
     * error text and the two button labels to show; SupplySpecialDefaultEmailListener receives the
     * input. The policyholder's dialog passes can from its email tip, while the owner's and
     * insured's pass false.
     */
    private fun showDefaultEmailDialog(inputView: EditText, title: String, can: Boolean) {
        DialogInputTel(this, true).apply {
            setOnInputTelephoneListener(SupplySpecialDefaultEmailListener(inputView, this@CustomerInfoSupplySpecialActivity))
            show(
                inputView.text.toString(),
                title,
                "请输入电子邮箱",
                "请输入正确的电子邮箱",
                "使用并设为默认",
                "仅用于本次",
                can
            )
        }
    }

    private fun showContactsInfo(driverType: String, toubaorenType: String, beibaorenType: String) {
        // Contacts show only when needOperator is 2 and at least one role is an enterprise.
        // Otherwise the section is hidden and nothing else is touched.
        if (!(needOperator == 2 && isOperatorRoleAllowed(driverType, toubaorenType, beibaorenType))) {
            viewBinding.llContactsRootView.llContacts.visibility = View.GONE
            return
        }
        // A contact needs a document type and number unless InsuranceConfig.contactsNoNeedCardId
        // holds for the company. When those rows are hidden, validation skips the card and
        // buildUserList leaves the contact's identify fields unset.
        viewBinding.llContactsRootView.llContacts.visibility = View.VISIBLE
        viewBinding.llContactsRootView.llContactsIdType.visibility =
            if (InsuranceConfig.contactsNoNeedCardId(orderDetails!!.companyCode)) View.GONE else View.VISIBLE
        viewBinding.llContactsRootView.llContactsCardId.visibility =
            if (InsuranceConfig.contactsNoNeedCardId(orderDetails!!.companyCode)) View.GONE else View.VISIBLE
    }

    /**
     * Callers set pendingSelectType first; the chosen item arrives in
     * SelectDialogItemClickListener.
     */
    private fun showSelectDialog(arrayId: Int) {
        val selectDialog = DialogSelect(this, resources.getStringArray(arrayId))
        selectDialog.setSelectDialogListener(this)
        selectDialog.show()
    }

    private fun showOperatorInfo(driverType: String, toubaorenType: String, beibaorenType: String) {
        // The operator section needs needOperator 1 and at least one enterprise role. Its
        // holder row also needs needOperatorPhoneHolder 1.
        if (needOperator != 1 || !isOperatorRoleAllowed(driverType, toubaorenType, beibaorenType)) {
            viewBinding.llHolderRootView.llOperatorInfo.visibility = View.GONE
        } else {
            viewBinding.llHolderRootView.llOperatorInfo.visibility = View.VISIBLE
        }
        // Reads the operator block's visibility set just above, so the holder row can only be
        // shown together with it.
        if (needOperatorPhoneHolder != 1 || viewBinding.llHolderRootView.llOperatorInfo.visibility != View.VISIBLE) {
            viewBinding.llHolderRootView.llOperatorInfoHolder.visibility = View.GONE
        } else {
            viewBinding.llHolderRootView.llOperatorInfoHolder.visibility = View.VISIBLE
        }
    }

    /**
     * Each picked entry is stored as a clone, so later changes to a party's document do not touch
     * the list passed in.
     */
    private fun showIdentifyDialog(list: List<DocumentVerBean>) {
        val selectDialog = DialogSelectForIdentify(this, list)
        selectDialog.setSelectDialogListener { documentVerBean: DocumentVerBean ->
            //证件类型设置 10 驾驶人 11 投保人 12 被保险人 42 联系人 40 发票
            when (pendingSelectType) {
                10 -> {
                    // For the owner, labels and hints follow the new document name and the card
                    // input type follows the code. Then the holder sections and the issue, pass,
                    // sign and birthday/sex rows are refreshed. showIssueInfoByRole runs before
                    // updateSignSectionVisibility, so the latter decides the back-side OCR button
                    // here.
                    driverDocument = documentVerBean.clone() as DocumentVerBean
                    viewBinding.tvDriverIdType.text = driverDocument!!.name
                    viewBinding.edDriverName.hint = viewBinding.tvDriverIdType.text.toString() + "上的" + viewBinding.tvDriverNameTip.text.toString().substring(0, 2)
                    viewBinding.edCardId.hint = viewBinding.tvDriverIdType.text.toString()
                    //setType  输入框类型
                    IdentifyUtil.setEditTextType(
                        viewBinding.tvDriverType.text.toString(),
                        driverDocument!!.code,
                        viewBinding.edCardId,
                        this
                    )
                    refreshPolicyTypes()
                    showIssueInfoByRole("1", driverDocument!!.code)
                    showPassPortByRole("1", driverDocument!!.code)
                    updateSignSectionVisibility("1", driverDocument!!.code)
                    showBirthdaySexCountryByRole("1", driverDocument!!.code)
                }

                11 -> {
                    policyholderDocument = documentVerBean.clone() as DocumentVerBean
                    viewBinding.tvToubaorenIdType.text = policyholderDocument!!.name
                    viewBinding.edToubaorenName.hint = viewBinding.tvToubaorenIdType.text.toString() + "上的" + viewBinding.tvToubaorenNameTip.text.toString().substring(0, 2)
                    viewBinding.edToubaorenCardId.hint = viewBinding.tvToubaorenIdType.text.toString()
                    //setType  输入框类型
                    IdentifyUtil.setEditTextType(
                        viewBinding.tvToubaorenType.text.toString(),
                        policyholderDocument!!.code,
                        viewBinding.edToubaorenCardId,
                        this
                    )
                    refreshPolicyTypes()
                    showIssueInfoByRole("2", policyholderDocument!!.code)
                    showPassPortByRole("2", policyholderDocument!!.code)
                    updateSignSectionVisibility("2", policyholderDocument!!.code)
                    showBirthdaySexCountryByRole("2", policyholderDocument!!.code)
                }

                12 -> {
                    insuredDocument = documentVerBean.clone() as DocumentVerBean
                    viewBinding.tvBeibaorenIdType.text = insuredDocument!!.name
                    viewBinding.edBeibaorenName.hint = viewBinding.tvBeibaorenIdType.text.toString() + "上的" + viewBinding.tvBeibaorenNameTip.text.toString().substring(0, 2)
                    viewBinding.edBeibaorenCardId.hint = viewBinding.tvBeibaorenIdType.text.toString()
                    //setType  输入框类型
                    IdentifyUtil.setEditTextType(
                        viewBinding.tvBeibaorenType.text.toString(),
                        insuredDocument!!.code,
                        viewBinding.edBeibaorenCardId,
                        this
                    )
                    refreshPolicyTypes()
                    showIssueInfoByRole("3", insuredDocument!!.code)
                    showPassPortByRole("3", insuredDocument!!.code)
                    updateSignSectionVisibility("3", insuredDocument!!.code)
                    showBirthdaySexCountryByRole("3", insuredDocument!!.code)
                }

                42 -> {
                    // Contact and invoice documents set the input type as for an individual
                    // customer and refresh nothing else.
                    contactDocument = documentVerBean.clone() as DocumentVerBean
                    viewBinding.llContactsRootView.tvContactsIdType.text = contactDocument!!.name
                    //setType  输入框类型
                    IdentifyUtil.setEditTextType(
                        "个人客户",
                        contactDocument!!.code,
                        viewBinding.llContactsRootView.edContactsCardId,
                        this
                    )
                }

                40 -> {
                    invoiceDocument = documentVerBean.clone() as DocumentVerBean
                    viewBinding.llCpicInvoiceRootView.tvCpicFpStyle.text = invoiceDocument!!.name
                    //setType  输入框类型
                    IdentifyUtil.setEditTextType(
                        "个人客户",
                        invoiceDocument!!.code,
                        viewBinding.llCpicInvoiceRootView.edCpicFpCardId,
                        this
                    )
                }
            }
        }
        selectDialog.show()
    }

    /**
     * Mirror of showInsuredHolderInfo using needInsurePhoneHolder: hidden unless isWantHolderInfo
     * holds; with an ID card the "same" choice is offered; any other document forces "否" and shows
     * the input rows.
     */
    private fun showPolicyholderHolderInfo(customerType: String, certificatesType: String) {
        if (!InsuranceConfig.isWantHolderInfo(needInsurePhoneHolder, customerType)) {
            viewBinding.llHolderRootView.llTouBaoRenInfoHolder.visibility = View.GONE
            return
        }
        viewBinding.llHolderRootView.llTouBaoRenInfoHolder.visibility = View.VISIBLE
        if ("1" == certificatesType) {
            viewBinding.llHolderRootView.llTouBaoRenSameHolder.visibility = View.VISIBLE
            return
        }
        viewBinding.llHolderRootView.tvSameWithTouBaoRen.text = "否"
        viewBinding.llHolderRootView.llTouBaoRenSameHolder.visibility = View.GONE
        viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility = View.VISIBLE
    }

    /**
     * Loads the document types (the form is filled when they arrive) and the invoice settings of
     * the order's city and company.
     */
    private fun initData() {
        // The document-type response is what starts binding the form. The invoice config request
        // is independent and may finish before or after it.
        requestIdentifyTypes()
        viewModel.invoiceConfig(SpUtils.getInstance().token, orderDetails!!.city, orderDetails!!.companyCode)
    }

    /**
     * The document types are requested for the order's company code and city with the stored login
     * token.
     */
    private fun requestIdentifyTypes() {
        viewModel.getIdentify(
            SpUtils.getInstance().token,
            orderDetails!!.companyCode,
            orderDetails!!.city
        )
    }

    // Shows the issue info and the back side OCR button of the given role when the document type needs its back side
    private fun showIssueInfoByRole(role: String, identifyType: String) {
        // The issue block and back-side button are shown when IdentifyUtil.isWantIdCardBack holds
        // for the code with needIdEffectiveDate. updateSignSectionVisibility also sets the
        // back-side OCR buttons, so whichever runs last decides them; bindOrderData runs this one
        // last.
        if (TextUtils.isEmpty(role) || TextUtils.isEmpty(identifyType)) {
            return
        }
        val wantIdCardBack = IdentifyUtil.isWantIdCardBack(identifyType, needIdEffectiveDate)
        if ("1" == role) {
            setViewVisible(wantIdCardBack, viewBinding.llDriverIssueRootView.llDriverIssueInfo)
            setViewVisible(wantIdCardBack, viewBinding.tvDriverOcrBack)
        }
        if ("2" == role) {
            setViewVisible(wantIdCardBack, viewBinding.llTouIssueRootView.llTouIssueInfo)
            setViewVisible(wantIdCardBack, viewBinding.tvTbrOcrBack)
        }
        if ("3" == role) {
            setViewVisible(wantIdCardBack, viewBinding.llBeiIssueRootView.llBeiIssueInfo)
            setViewVisible(wantIdCardBack, viewBinding.tvBbrOcrBack)
        }
    }

    /**
     * Replaces the list, fills the form, then attaches the watchers. Attaching them after the fill
     * means bindOrderData's setText calls do not reach them; each watcher is seeded with its raw
     * value through setValue instead.
     */
    private fun onIdentifyTypesLoaded(list: List<DocumentVerBean>) {
        identifyTypeList.clear()
        identifyTypeList.addAll(list)
        bindOrderData()
        bindTextWatchers()
    }


    // 将订单数据填充到页面：司机、投保人、被保人、经办人、联系人及签名区域
    private fun bindOrderData() {
        // Fills every section from the order's users, then decides all dependent visibilities. It
        // ends with updateSameWithStatus, which compares the raw fields filled here.
        with(viewBinding) {
            // The title shows licenseNo and company joined by "-".
            titleCustomerInfo .setCenterText(
                String.format("%s-%s", orderDetails!!.licenseNo, orderDetails!!.company)
            )
            // 根据保险公司显示/隐藏CPIC发票信息容器
            if (InsuranceConfig.isCPIC(orderDetails!!.companyCode)) {
                llCpicInvoiceRootView.llCpicFpInfoContainer.visibility = View.VISIBLE
            } else {
                llCpicInvoiceRootView.llCpicFpInfoContainer.visibility = View.GONE
            }
            //如果从详情页界面进入
            if (!TextUtils.isEmpty(intentSource) && "orderDetail" == intentSource) {
                titleCustomerInfo .rightTextView.text = ""
                titleCustomerInfo.rightTextView.isEnabled = false
            } else {
                titleCustomerInfo.rightTextView.text = "跳过"
                titleCustomerInfo.rightTextView.isEnabled = true
            }
            //去掉选填两个字
            llHolderRootView.tvTouBaoRenNameHolderHint.text = llHolderRootView.tvTouBaoRenNameHolderHint.getText().toString().replace("（选填）", "")
            // The holder, operator and contact hints lose "（选填）" whatever the flags, since
            // validateInsuranceInfo requires those sections whenever they are visible.
            llHolderRootView.tvTouBaoRenIdHolderHint.text = llHolderRootView.tvTouBaoRenIdHolderHint.getText().toString().replace("（选填）", "")
            llHolderRootView.tvBeiBaoRenNameHolderHint.text = llHolderRootView.tvBeiBaoRenNameHolderHint.getText().toString().replace("（选填）", "")
            llHolderRootView.tvBeiBaoRenIdHolderHint.text = llHolderRootView.tvBeiBaoRenIdHolderHint.getText().toString().replace("（选填）", "")
            // 经办人相关显示文字去掉（选填）
            llHolderRootView.tvOperatorNameHint.setText(llHolderRootView.tvOperatorNameHint.getText().toString().replace("（选填）", ""))
            llHolderRootView.tvOperatorIdHint.setText(llHolderRootView.tvOperatorIdHint.getText().toString().replace("（选填）", ""))
            llHolderRootView.tvOperatorPhoneHint.setText(llHolderRootView.tvOperatorPhoneHint.getText().toString().replace("（选填）", ""))
            llHolderRootView.tvOperatorNameHolderHint.setText(llHolderRootView.tvOperatorNameHolderHint.getText().toString().replace("（选填）", ""))
            llHolderRootView.tvOperatorIdHolderHint.setText(llHolderRootView.tvOperatorIdHolderHint.getText().toString().replace("（选填）", ""))
            // 联系人相关显示文字去掉（选填）
            llContactsRootView.tvContactsNameHint.setText(llContactsRootView.tvContactsNameHint.getText().toString().replace("（选填）", ""))
            llContactsRootView.tvContactsIdTypeHint.setText(llContactsRootView.tvContactsIdTypeHint.getText().toString().replace("（选填）", ""))
            llContactsRootView.tvContactsCardIdHint.setText(llContactsRootView.tvContactsCardIdHint.getText().toString().replace("（选填）", ""))
            llContactsRootView.tvContactsPhoneTip.setText(llContactsRootView.tvContactsPhoneTip.getText().toString().replace("（选填）", ""))
            //设置输入内容显示为全大写
            llHolderRootView.edTouBaoRenNameHolder.transformationMethod = AllCapTransformationMethod()
            // AllCapTransformationMethod changes only how the text is displayed. The stored card
            // numbers are uppercased separately, with getUppercase or
            // uppercase(Locale.getDefault()).
            llHolderRootView.edTouBaoRenCardIdHolder.transformationMethod = AllCapTransformationMethod()
            llHolderRootView.edBeiBaoRenCardIdHolder.transformationMethod = AllCapTransformationMethod()
            llHolderRootView.edOperatorCardId.transformationMethod = AllCapTransformationMethod()
            llHolderRootView.edOperatorCardIdHolder.transformationMethod = AllCapTransformationMethod()
            llCpicInvoiceRootView.edCpicFpCardId.transformationMethod = AllCapTransformationMethod()
            // For these companies the tip gains "（选填）", which both validation and the email
            // dialog's can flag read.
            if (InsuranceConfig.tbrEmailNoNeed(orderDetails!!.companyCode)) {
                tvTbrEmailTip.text = String.format("%s（选填）", tvTbrEmailTip.text.toString())
            }

            val users = orderDetails!!.users
            //默认客户类型
            val userTouBaoRenTypeTip = "个人客户"
            // Users with an empty role are skipped, and a role that appears twice is applied
            // twice, with the later one winning.
            if ((users?.size ?: 0) > 0) {
                for (user in users) {
                    if (TextUtils.isEmpty(user.role)) {
                        continue
                    }
                    // Owner: structured address, raw fields and document first, then the displayed
                    // views.
                    if ("1" == user.role) {
                        driverAddressProperty.setValueAndAddress(user)
                        //证件类型名称、CODE
                        driverName = StringUtils.trimNull(user.insuredName)
                        // getIdentifyTypeBean finds the document entry for the user's insuredType
                        // and identifyType in the loaded list.
                        driverDocument =
                            getIdentifyTypeBean(user.insuredType, user.identifyType, identifyTypeList)
                        tvDriverIdType.text = driverDocument.name
                        // The raw card number is uppercased according to the document code and
                        // kept in driverCardId, while the EditText gets the display form from
                        // getDisplayIdCard or getDisplayStr.
                        driverCardId = getUppercase(driverDocument.code, user.identifyNumber)
                        // insuredType 1 is shown as an individual with "姓名", and 2 as an
                        // enterprise or group with "名称". Any other value leaves the type and name
                        // tip as they were and fills neither EditText.
                        if (user.insuredType == 1) {
                            tvDriverNameTip.text = "姓名"
                            tvDriverType.text = "个人客户"
                            edCardId.setText(getDisplayIdCard(driverCardId))
                            edDriverName.setText(getDisplayFirstName(driverName))
                        } else if (user.insuredType == 2) {
                            tvDriverNameTip!!.text = "名称"
                            tvDriverType!!.text = "企业,团体客户"
                            edCardId!!.setText(getDisplayStr(driverCardId))
                            edDriverName!!.setText(driverName)
                        }
                        // The hint joins the document name, "上的" and the first two characters of
                        // the name tip.
                        edDriverName!!.hint =
                            tvDriverIdType!!.text.toString() + "上的" + tvDriverNameTip!!.text.toString()
                                .substring(0, 2)
                        edCardId!!.hint = tvDriverIdType!!.text.toString()

                        //护照号
                        edPassPort!!.setText(StringUtils.trimNull(user.passPort))
                        //地址
                        edAddress!!.setText(StringUtils.trimNull(user.insuredAddress))
                        driverPhone = StringUtils.trimNull(user.phone)
                        edDriverMobilePhoneNo!!.setText(getDisplayPhone(driverPhone))
                        edDriverEmail!!.setText(StringUtils.trimNull(user.mailbox))

                        //生日
                        tvDriverBirthDay!!.text = StringUtils.trimNull(user.birthday)
                        //性别
                        tvDriverSex!!.text = NationUtil.getSexString(user.sex)
                        //国籍
                        tvDriverCountry!!.text = NationUtil.getNationString(user.nationality)
                        //民族
                        llDriverNationSignRootView!!.tvDriverNation.text =
                            StringUtils.trimNull(user.nation)
                        //签发机关
                        llDriverNationSignRootView!!.edDriverSign.setText(
                            StringUtils.trimNull(user.issuingAgency))
                        //证件签发日期
                        llDriverIssueRootView!!.tvDriverDateIssue.text =
                            StringUtils.trimNull(user.effectiveDateBefore)
                        //证件有效期
                        llDriverIssueRootView.tvDriverCertificateValidity.text =
                            getYearTwoDate(user.effectiveDateBefore, user.effectiveDateEnd)
                    }

                    //投保人
                    if ("2" == user.role) {
                        // Policyholder: the same steps as the owner, into the policyholder fields
                        // and views.
                        policyholderAddress.setValueAndAddress(user)

                        //投保人证件类型、名字、证件号、地址、电话
                        policyholderName = StringUtils.trimNull(user.insuredName)
                        policyholderDocument = getIdentifyTypeBean(
                            user.insuredType,
                            user.identifyType, identifyTypeList
                        )
                        tvToubaorenIdType.text = policyholderDocument.name
                        policyholderCardId =
                            getUppercase(policyholderDocument.code, user.identifyNumber)
                        if (user.insuredType == 1) {
                            tvToubaorenNameTip!!.text = "姓名"
                            tvToubaorenType!!.text = "个人客户"
                            edToubaorenCardId!!.setText(getDisplayIdCard(policyholderCardId))
                            edToubaorenName!!.setText(getDisplayFirstName(policyholderName))
                        } else if (user.insuredType == 2) {
                            tvToubaorenNameTip!!.text = "名称"
                            tvToubaorenType!!.text = "企业,团体客户"
                            edToubaorenCardId!!.setText(getDisplayStr(policyholderCardId))
                            edToubaorenName!!.setText(policyholderName)
                        }
                        edToubaorenName!!.hint =
                            tvToubaorenIdType.text.toString() + "上的" + tvToubaorenNameTip!!.text.toString()
                                .substring(0, 2)
                        edToubaorenCardId!!.hint = tvToubaorenIdType.text.toString()
                        edTouPassPort!!.setText(StringUtils.trimNull(user.passPort))
                        edToubaorenAddress!!.setText(StringUtils.trimNull(user.insuredAddress))
                        policyholderPhone = StringUtils.trimNull(user.phone)
                        edToubaorenMobilePhoneNo!!.setText(getDisplayPhone(policyholderPhone))
                        edToubaorenEmail!!.setText(StringUtils.trimNull(user.mailbox))

                        //生日
                        tvTbrBirthDay!!.text = StringUtils.trimNull(user.birthday)
                        //性别
                        tvTbrSex!!.text = NationUtil.getSexString(user.sex)
                        //国籍
                        tvTbrCountry!!.text = NationUtil.getNationString(user.nationality)
                        //民族
                        llTouNationSignRootView!!.tvTouNation.text =
                            StringUtils.trimNull(user.nation)
                        //签发机关
                        llTouNationSignRootView!!.edTouSign.setText(
                            StringUtils.trimNull(user.issuingAgency))
                        //证件签发日期
                        llTouIssueRootView!!.tvToubaorenDateIssue.text =
                            StringUtils.trimNull(user.effectiveDateBefore)
                        //证件有效期
                        llTouIssueRootView.tvToubaorenCertificateValidity.text =
                            getYearTwoDate(user.effectiveDateBefore, user.effectiveDateEnd)
                    }
                    //被保人
                    if ("3" == user.role) {
                        // Insured: the same steps as the owner, into the insured fields and views.
                        insuredAddressProperty.setValueAndAddress(user)
                        insuredName = StringUtils.trimNull(user.insuredName)
                        insuredDocument =
                            getIdentifyTypeBean(user.insuredType, user.identifyType, identifyTypeList)
                        tvBeibaorenIdType.text = insuredDocument.name
                        insuredCardId =
                            getUppercase(insuredDocument.code, user.identifyNumber)
                        if (user.insuredType == 1) {
                            tvBeibaorenNameTip!!.text = "姓名"
                            tvBeibaorenType!!.text = "个人客户"
                            edBeibaorenCardId!!.setText(getDisplayIdCard(insuredCardId))
                            edBeibaorenName!!.setText(getDisplayFirstName(insuredName))
                        } else if (user.insuredType == 2) {
                            tvBeibaorenNameTip!!.text = "名称"
                            tvBeibaorenType!!.text = "企业,团体客户"
                            edBeibaorenCardId!!.setText(getDisplayStr(insuredCardId))
                            edBeibaorenName!!.setText(insuredName)
                        }
                        edBeibaorenName!!.hint = tvBeibaorenIdType!!.text.toString() + "上的" + tvBeibaorenNameTip!!.text.toString().substring(0, 2)
                        edBeibaorenCardId!!.hint = tvBeibaorenIdType!!.text.toString()
                        edBeiPassPort!!.setText(StringUtils.trimNull(user.passPort))
                        edBeibaorenAddress!!.setText(StringUtils.trimNull(user.insuredAddress))
                        insuredPhone = StringUtils.trimNull(user.phone)
                        edBeibaorenMobilePhoneNo!!.setText(getDisplayPhone(insuredPhone))
                        edBeibaorenEmail!!.setText(StringUtils.trimNull(user.mailbox))
                        //生日
                        tvBbrBirthDay!!.text = StringUtils.trimNull(user.birthday)
                        //性别
                        tvBbrSex!!.text = NationUtil.getSexString(user.sex)
                        //国籍
                        tvBbrCountry!!.text = NationUtil.getNationString(user.nationality)
                        //民族
                        llBeiNationSignRootView!!.tvBeiNation.text =
                            StringUtils.trimNull(user.nation)
                        //签发机关
                        llBeiNationSignRootView!!.edBeiSign.setText(
                            StringUtils.trimNull(user.issuingAgency))
                        //证件签发日期
                        llBeiIssueRootView!!.tvBeibaorenDateIssue.text =
                            StringUtils.trimNull(user.effectiveDateBefore)
                        //证件有效期
                        llBeiIssueRootView.tvBeibaorenCertificateValidity.text =
                            getYearTwoDate(user.effectiveDateBefore, user.effectiveDateEnd)
                    }
                    //经办人
                    if ("4" == user.role) {
                        // Operator: the card number is uppercased with the default locale rather
                        // than by document code, and the display forms go into the operator
                        // EditTexts.
                        operatorName = StringUtils.trimNull(user.insuredName)
                        operatorCardId = StringUtils.trimNull(user.identifyNumber).uppercase(Locale.getDefault())
                        llHolderRootView!!.edOperatorName!!.setText(getDisplayFirstName(operatorName))
                        llHolderRootView.edOperatorCardId.setText(getDisplayIdCard(operatorCardId))
                        operatorPhone = StringUtils.trimNull(user.phone)
                        llHolderRootView.edOperatorMobilePhoneNo.setText(
                            getDisplayPhone(operatorPhone))
                    }
                    //经办人签名
                    if ("41" == user.role) {
                        operatorHolderName = StringUtils.trimNull(user.insuredName)
                        operatorHolderCardId = StringUtils.trimNull(user.identifyNumber).uppercase(Locale.getDefault())
                        llHolderRootView.edOperatorNameHolder.setText(
                            getDisplayFirstName(
                                operatorHolderName
                            )
                        )
                        llHolderRootView.edOperatorCardIdHolder.setText(
                            getDisplayIdCard(
                                operatorHolderCardId
                            )
                        )
                    }
                    //投保人签名
                    if ("21" == user.role) {
                        policyholderHolderName = StringUtils.trimNull(user.insuredName)
                        applicantHolderCardId = StringUtils.trimNull(user.identifyNumber).uppercase(Locale.getDefault())
                        llHolderRootView.edTouBaoRenNameHolder.setText(getDisplayFirstName(policyholderHolderName))
                        llHolderRootView.edTouBaoRenCardIdHolder.setText(
                            getDisplayIdCard(applicantHolderCardId)
                        )
                    }

                    //被保人签名
                    if ("31" == user.role) {
                        insuredHolderName = StringUtils.trimNull(user.insuredName)
                        insuredHolderCardId = StringUtils.trimNull(user.identifyNumber).uppercase(Locale.getDefault())
                        llHolderRootView.edBeiBaoRenNameHolder!!.setText(getDisplayFirstName(insuredHolderName))
                        llHolderRootView.edBeiBaoRenCardIdHolder!!.setText(getDisplayIdCard(insuredHolderCardId))
                    }
                    // The contact's document is looked up in the local IdentifyUtil list, not in
                    // identifyTypeList.
                    if ("5" == user.role) {
                        //联系人证件类型
                        contactDocument = getIdentifyTypeBean(
                            user.insuredType, user.identifyType,
                            getIdentifyTypeList()
                        )
                        llContactsRootView.tvContactsIdType.text = contactDocument.name
                        contactsName = StringUtils.trimNull(user.insuredName)
                        contactsCardId = StringUtils.trimNull(user.identifyNumber).uppercase(Locale.getDefault())
                        contactsPhone = StringUtils.trimNull(user.phone)
                        llContactsRootView.edContactsName!!.setText(getDisplayFirstName(contactsName))
                        llContactsRootView.edContactsCardId!!.setText(getDisplayIdCard(contactsCardId))
                        llContactsRootView.edContactsMobilePhoneNo!!.setText(
                            getDisplayPhone(contactsPhone))
                    }
                }
            }
            //投保人证件类型为"1"且投保人签名区域为空时，将投保人的身份信息自动填充到投保人签名区域
            if ("1" == policyholderDocument.code && (!TextUtils.isEmpty(edToubaorenName!!.text.toString()) || !TextUtils.isEmpty(
                    edToubaorenCardId!!.text.toString()
                )) && TextUtils.isEmpty(llHolderRootView.edTouBaoRenNameHolder!!.text.toString()) && TextUtils.isEmpty(
                    llHolderRootView.edTouBaoRenCardIdHolder!!.text.toString()
                )
            ) {
                // When the policyholder has an ID card and a name or number but no stored phone
                // holder, the holder is filled from the policyholder. The EditTexts get the
                // policyholder's display text and the raw holder fields get the raw values, which
                // makes updateSameWithStatus mark the holder "是".
                llHolderRootView.edTouBaoRenNameHolder!!.setText(edToubaorenName!!.text.toString())
                llHolderRootView.edTouBaoRenCardIdHolder!!.setText(
                    edToubaorenCardId!!.text.toString())
                policyholderHolderName = policyholderName
                applicantHolderCardId = policyholderCardId
            }
            //被保人证件类型为"1"且被保人签名区域为空时，将被保人的身份信息自动填充到被保人签名区域
            if ("1" == insuredDocument.code && (!TextUtils.isEmpty(edBeibaorenName!!.text.toString()) || !TextUtils.isEmpty(
                    edBeibaorenCardId!!.text.toString()
                )) && TextUtils.isEmpty(llHolderRootView.edBeiBaoRenNameHolder!!.text.toString()) && TextUtils.isEmpty(
                    llHolderRootView.edBeiBaoRenCardIdHolder!!.text.toString()
                )
            ) {
                // Same autofill for the insured's phone holder, again only for an insured with an
                // ID card.
                llHolderRootView.edBeiBaoRenNameHolder!!.setText(
                    edBeibaorenName!!.text.toString())
                llHolderRootView.edBeiBaoRenCardIdHolder!!.setText(
                    edBeibaorenCardId!!.text.toString())
                insuredHolderName = insuredName
                insuredHolderCardId = insuredCardId
            }
            //经办人签名区域为空时，将经办人的身份信息自动填充到经办人签名区域
            if ((!TextUtils.isEmpty(llHolderRootView.edOperatorName!!.text.toString()) || !TextUtils.isEmpty(
                    llHolderRootView.edOperatorCardId!!.text.toString()
                )) && TextUtils.isEmpty(llHolderRootView.edOperatorNameHolder!!.text.toString()) && TextUtils.isEmpty(
                    llHolderRootView.edOperatorCardIdHolder!!.text.toString()
                )
            ) {
                // Operator holder autofill; unlike the two above, it does not depend on a document
                // code.
                llHolderRootView.edOperatorNameHolder!!.setText(llHolderRootView.edOperatorName!!.text.toString())
                llHolderRootView.edOperatorCardIdHolder!!.setText(
                    llHolderRootView.edOperatorCardId!!.text.toString()
                )
                operatorHolderName = operatorName
                operatorHolderCardId = operatorCardId
            }

            // 设置光标到姓名最后
            edDriverName!!.setSelection(edDriverName!!.text!!.length)
            // Cursors go to the end of the name fields just filled.
            edToubaorenName!!.setSelection(edToubaorenName!!.text!!.length)
            edBeibaorenName!!.setSelection(edBeibaorenName!!.text!!.length)
            val customerType = tvDriverType!!.text.toString()
            // An empty customer type counts as individual for the phone tips.
            updateDriverPhoneTip(if (TextUtils.isEmpty(customerType)) "个人客户" else tvDriverType.text.toString())
            val touBaoRenTypeTip = tvToubaorenType.text.toString()
            updatePolicyholderPhoneTip(if (TextUtils.isEmpty(touBaoRenTypeTip)) "个人客户" else tvToubaorenType.text.toString())
            val beiBaoRenTypeTip = tvBeibaorenType.text.toString()
            updateInsuredPhoneTip(if (TextUtils.isEmpty(beiBaoRenTypeTip)) "个人客户" else tvBeibaorenType.text.toString()
            )
            // These helpers receive each party's own type. The relation texts are not resolved
            // here; that happens in refreshPolicyTypes, updateRelationTypes and updateInsuredTypes
            // after later choices.
            showPolicyholderHolderInfo(
                tvToubaorenType.text.toString(),
                policyholderDocument.code
            )
            showInsuredHolderInfo(tvBeibaorenType.text.toString(), insuredDocument.code)
            showOperatorInfo(
                tvDriverType.text.toString(),
                tvToubaorenType.text.toString(),
                tvBeibaorenType.text.toString()
            )
            showContactsInfo(
                tvDriverType.text.toString(),
                tvToubaorenType.text.toString(),
                tvBeibaorenType.text.toString()
            )
            // Row visibilities come from each party's document code, together with the flags
            // loaded in initView.
            showBirthdaySexCountryByRole("1", driverDocument.code)
            showBirthdaySexCountryByRole("2", policyholderDocument.code)
            showBirthdaySexCountryByRole("3", insuredDocument.code)
            // Hints lose "（选填）" only for the flags that are on.
            removeIssueOptionalHints()
            showPassPortByRole("1", driverDocument.code)
            showPassPortByRole("2", policyholderDocument.code)
            showPassPortByRole("3", insuredDocument.code)

            // 首次加载时更新签发机关签名板块显示状态
            updateSignSectionVisibility("1", driverDocument.code)
            updateSignSectionVisibility("2", policyholderDocument.code)
            updateSignSectionVisibility("3", insuredDocument.code)
            removeNationSignOptionalHints()
            // Card input types follow each party's type and document; the contact's card is
            // treated as an individual's.
            setEditTextType(tvDriverType!!.text.toString(), driverDocument.code, edCardId, this@CustomerInfoSupplySpecialActivity)
            setEditTextType(
                tvToubaorenType.text.toString(),
                policyholderDocument.code,
                edToubaorenCardId,
                this@CustomerInfoSupplySpecialActivity
            )
            setEditTextType(tvBeibaorenType.text.toString(), insuredDocument.code, edBeibaorenCardId, this@CustomerInfoSupplySpecialActivity)
            setEditTextType("个人客户", contactDocument.code, llContactsRootView.edContactsCardId, this@CustomerInfoSupplySpecialActivity)
            showIssueInfoByRole("1", driverDocument.code)
            showIssueInfoByRole("2", policyholderDocument.code)
            showIssueInfoByRole("3", insuredDocument.code)
            // An empty type counts as individual for the address hints as well.
            updateAddressHints(
                "1",
                if (TextUtils.isEmpty(tvDriverType!!.text.toString())) "个人客户" else tvDriverType!!.text.toString()
            )
            updateAddressHints(
                "2",
                if (TextUtils.isEmpty(tvToubaorenType.text.toString())) "个人客户" else tvToubaorenType.text.toString()
            )
            updateAddressHints(
                "3",
                if (TextUtils.isEmpty(tvBeibaorenType.text.toString())) userTouBaoRenTypeTip else tvBeibaorenType.getText()
                    .toString()
            )
            // Runs last, because it compares the raw fields and document labels filled above and
            // sets the relation texts that later code reads.
            updateSameWithStatus()
        }
    }

    /**
     * The policyholder card watcher is the one detached by the policyholder's customer-type
     * switch; the operator holder watcher writes operatorHolderCardId, which buildUserList uses
     * for role "41".
     */
    private val policyholderCardIdWatcher = HideTextWatcher { value -> policyholderCardId = value }
    private val operatorHolderCardIdWatcher = HideTextWatcher { value -> operatorHolderCardId = value }

    /**
     * Result of the nation selector opened through firstActivityLauncher.
     */
    private fun onNationResult(result: ActivityResult?) {
            // Applies only a RESULT_OK result with data; a pending code outside 43 to 45 drops it.
            if (result != null && result.data != null && result.resultCode == RESULT_OK) {
                val nationName = StringUtils.trimNull(result.data!!.getStringExtra("nationName"))
                // 43: driver, 44: policyholder, 45: insured
                when (pendingSelectType) {
                    43 -> viewBinding.llDriverNationSignRootView.tvDriverNation.text = nationName
                    44 -> viewBinding.llTouNationSignRootView.tvTouNation.text = nationName
                    45 -> viewBinding.llBeiNationSignRootView.tvBeiNation.text = nationName
                }
            }
        }

    /**
     * IdentifyUtil.isWantPassPort decides from the document and company codes; a visible pass row
     * then becomes required in validation and is sent by buildUserList.
     */
    private fun showPassPortByRole(role: String?, identifyType: String?) {
        if (TextUtils.isEmpty(role) || TextUtils.isEmpty(identifyType)) return
        val needPassPort = IdentifyUtil.isWantPassPort(identifyType, orderDetails!!.companyCode)
        if (role == "1") {
            setViewVisible(needPassPort, viewBinding.llDriverPassPort)
        }
        if (role == "2") {
            setViewVisible(needPassPort, viewBinding.llTouPassPort)
        }
        if (role == "3") {
            setViewVisible(needPassPort, viewBinding.llBeiPassPort)
        }
    }

    /**
     * A match needs an equal raw card number, an equal raw name and the same document label, so
     * two parties that are both empty and have the same label also match.
     */
    private fun isBeibaorenSameAsDriver(): Boolean {
        return insuredCardId == driverCardId && insuredName == driverName && viewBinding.tvBeibaorenIdType.text.toString() == viewBinding.tvDriverIdType.text.toString()
    }

    /**
     * 0 shows the tip and 1 hides it; any other value leaves it as it is. The values come from
     * invoiceConfig's per-style flags.
     */
    private fun setSpecialTicketTipVisible(visibility: Int) {
        when (visibility) {
            0 -> viewBinding.tvSpecialTicketTip.visibility = View.VISIBLE
            1 -> viewBinding.tvSpecialTicketTip.visibility = View.GONE
        }
    }

    /**
     * Same comparison as isBeibaorenSameAsDriver, made against the policyholder.
     */
    private fun isBeibaorenSameAsToubaoren(): Boolean {
        return insuredCardId == policyholderCardId && insuredName == policyholderName && viewBinding.tvBeibaorenIdType.text.toString() == viewBinding.tvToubaorenIdType.text.toString()
    }

    /**
     * Records the target, then opens ResolveAddressActivity with the current property and text;
     * the result comes back through identifyLauncher.
     */
    private fun launchResolveAddress(requestCode: Int, address: String, addressPropertyBean: AddressPropertyBean) {
        addressTarget = requestCode
        identifyLauncher.launch(
            Intent(this, ResolveAddressActivity::class.java)
                .putExtra(Contacts.intentPropertyBean, addressPropertyBean)
                .putExtra(Contacts.intentCurrentAddress, address)
        )
    }

    /**
     * Derives the relation texts and holder choices from the stored values. The owner becomes "不同"
     * when it differs from the policyholder, but an equal owner leaves the text as the layout set
     * it. For the insured, the policyholder match is tried first, so a person equal to both
     * becomes "同投保人", as does an empty insured on a fresh order with matching labels.
     */
    private fun updateSameWithStatus() {
        //车主和投保人是否相同
        if (driverCardId != policyholderCardId || driverName != policyholderName || viewBinding.tvDriverIdType.text.toString() != viewBinding.tvToubaorenIdType.text.toString()) {
            viewBinding.tvDriverSameWithTou.text = "不同"
            viewBinding.llInfoDriver.visibility = View.VISIBLE
        }
        //被保人是否与投保人相同
        if (isBeibaorenSameAsToubaoren()) {
            viewBinding.tvBeiSameWithTou.text = "同投保人"
            viewBinding.llInfoBeibaoren.visibility = View.GONE
        } else if (isBeibaorenSameAsDriver()) {
            viewBinding.tvBeiSameWithTou.text = "同车主"
            viewBinding.llInfoBeibaoren.visibility = View.GONE
        } else {
            viewBinding.tvBeiSameWithTou.text = "不同"
            viewBinding.llInfoBeibaoren.visibility = View.VISIBLE
        }

        //投保人是否是持卡人本人客户
        if (viewBinding.tvToubaorenType.text.toString() == "个人客户" &&
            "1" == policyholderDocument.code
        ) {
            // Only for an individual with an ID card: equal holder and policyholder values give
            // "是" and hide the input, otherwise "否" shows it.
            if (policyholderHolderName == policyholderName && applicantHolderCardId == policyholderCardId) {
                viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility = View.GONE
                viewBinding.llHolderRootView.tvSameWithTouBaoRen.text = "是"
            } else {
                viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility = View.VISIBLE
                viewBinding.llHolderRootView.tvSameWithTouBaoRen.text = "否"
            }
        }

        //被保人是否是持卡人本人
        if (viewBinding.tvBeibaorenType.text.toString() == "个人客户" &&
            "1" == insuredDocument.code
        ) {
            if (insuredHolderName == insuredName && insuredHolderCardId == insuredCardId) {
                viewBinding.llHolderRootView.llBeiBaoRenInputHolder.visibility = View.GONE
                viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text = "是"
            } else {
                viewBinding.llHolderRootView.llBeiBaoRenInputHolder.visibility = View.VISIBLE
                viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text = "否"
            }
        }


        //操作人是否是持卡人本人
        if (operatorHolderName != operatorName || operatorHolderCardId != operatorCardId) {
            // A differing operator holder switches to "否" and shows its input; an equal one leaves
            // the current choice.
            viewBinding.llHolderRootView.llOperatorInputHolder.visibility = View.VISIBLE
            viewBinding.llHolderRootView.tvSameWithOperator.text = "否"
        }

        // The operator is matched against the policyholder, owner and insured in that order. Each
        // match needs an ID card, a name, number or phone that is not empty, and equal name,
        // number and phone. The first match sets the text and hides the operator input; no match
        // leaves both as they were.
        if ("1" == policyholderDocument.code) {
            if ((!TextUtils.isEmpty(policyholderName) || !TextUtils.isEmpty(
                    policyholderCardId
                ) || !TextUtils.isEmpty(policyholderPhone)) && policyholderName == operatorName && policyholderCardId == operatorCardId && policyholderPhone == operatorPhone
            ) {
                viewBinding.llHolderRootView.tvOperatorSameWithDriver.text = "同投保人"
                viewBinding.llHolderRootView.llOperatorViOrHi.visibility = View.GONE
                return
            }
        }
        if ("1" == driverDocument.code) {
            if ((!TextUtils.isEmpty(driverName) || !TextUtils.isEmpty(
                    driverCardId
                ) || !TextUtils.isEmpty(driverPhone)) && driverName == operatorName && driverCardId == operatorCardId && driverPhone == operatorPhone
            ) {
                viewBinding.llHolderRootView.tvOperatorSameWithDriver.text = "同车主"
                viewBinding.llHolderRootView.llOperatorViOrHi.visibility = View.GONE
                return
            }
        }
        if ("1" == insuredDocument.code) {
            if ((!TextUtils.isEmpty(insuredName) || !TextUtils.isEmpty(
                    insuredCardId
                ) || !TextUtils.isEmpty(insuredPhone)) && insuredName == operatorName && insuredCardId == operatorCardId && insuredPhone == operatorPhone
            ) {
                viewBinding.llHolderRootView.tvOperatorSameWithDriver.text = "同被保人"
                viewBinding.llHolderRootView.llOperatorViOrHi.visibility = View.GONE
                return
            }
        }
    }

    /**
     * Each watcher is seeded with the raw value bindOrderData stored and then attached; the owner,
     * policyholder, insured and contact card watchers are also stored as their EditText's tag.
     */
    private fun bindTextWatchers() {
        driverNameWatcher.setValue(driverName)
        viewBinding.edDriverName.addTextChangedListener(driverNameWatcher)
        policyholderNameWatcher.setValue(policyholderName)
        viewBinding.edToubaorenName.addTextChangedListener(policyholderNameWatcher)

        beibaorenNameWatcher.setValue(insuredName)
        viewBinding.edBeibaorenName.addTextChangedListener(beibaorenNameWatcher)

        operatorNameWatcher.setValue(operatorName)
        viewBinding.llHolderRootView.edOperatorName.addTextChangedListener(operatorNameWatcher)

        contactsNameWatcher.setValue(contactsName)
        viewBinding.llContactsRootView.edContactsName.addTextChangedListener(contactsNameWatcher)

        driverCardIdWatcher.setValue(driverCardId)
        viewBinding.edCardId.addTextChangedListener(driverCardIdWatcher)
        viewBinding.edCardId.tag = driverCardIdWatcher

        policyholderCardIdWatcher.setValue(policyholderCardId)
        viewBinding.edToubaorenCardId.addTextChangedListener(policyholderCardIdWatcher)
        viewBinding.edToubaorenCardId.tag = policyholderCardIdWatcher

        beibaorenCardIdWatcher.setValue(insuredCardId)
        viewBinding.edBeibaorenCardId.addTextChangedListener(beibaorenCardIdWatcher)
        viewBinding.edBeibaorenCardId.tag = beibaorenCardIdWatcher

        contactsCardIdWatcher.setValue(contactsCardId)
        viewBinding.llContactsRootView.edContactsCardId.addTextChangedListener(contactsCardIdWatcher)
        viewBinding.llContactsRootView.edContactsCardId.tag = contactsCardIdWatcher

        operatorCardIdWatcher.setValue(operatorCardId)
        viewBinding.llHolderRootView.edOperatorCardId.addTextChangedListener(operatorCardIdWatcher)

        driverMobilePhoneWatcher.setValue(driverPhone)
        viewBinding.edDriverMobilePhoneNo.addTextChangedListener(driverMobilePhoneWatcher)

        policyholderPhoneWatcher.setValue(policyholderPhone)
        viewBinding.edToubaorenMobilePhoneNo.addTextChangedListener(policyholderPhoneWatcher)

        beibaorenMobilePhoneWatcher.setValue(insuredPhone)
        viewBinding.edBeibaorenMobilePhoneNo.addTextChangedListener(beibaorenMobilePhoneWatcher)

        operatorMobilePhoneWatcher.setValue(operatorPhone)
        viewBinding.llHolderRootView.edOperatorMobilePhoneNo.addTextChangedListener(
            operatorMobilePhoneWatcher
        )

        contactsMobilePhoneWatcher.setValue(contactsPhone)
        viewBinding.llContactsRootView.edContactsMobilePhoneNo.addTextChangedListener(
            contactsMobilePhoneWatcher
        )

        holderNameWatcher.setValue(policyholderHolderName)
        viewBinding.llHolderRootView.edTouBaoRenNameHolder.addTextChangedListener(holderNameWatcher)

        beibaorenHolderNameWatcher.setValue(insuredHolderName)
        viewBinding.llHolderRootView.edBeiBaoRenNameHolder.addTextChangedListener(beibaorenHolderNameWatcher)

        operatorHolderNameWatcher.setValue(operatorHolderName)
        viewBinding.llHolderRootView.edOperatorNameHolder.addTextChangedListener(operatorHolderNameWatcher)

        // applicantHolderCardIdWatcher feeds applicantHolderCardId, which is compared with policyholderCardId
        // in updateSameWithStatus.
        applicantHolderCardIdWatcher.setValue(applicantHolderCardId)
        viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.addTextChangedListener(
            applicantHolderCardIdWatcher
        )

        beibaorenHolderCardIdWatcher.setValue(insuredHolderCardId)
        viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.addTextChangedListener(
            beibaorenHolderCardIdWatcher
        )

        operatorHolderCardIdWatcher.setValue(operatorHolderCardId)
        viewBinding.llHolderRootView.edOperatorCardIdHolder.addTextChangedListener(
            operatorHolderCardIdWatcher
        )

    }


    /**
     * Besides the clicks, the two invoice checkboxes get change listeners that show or hide their
     * invoice rows.
     */
    private fun initClickListeners() {
        viewBinding.titleCustomerInfo.setOnLeftClickListener(this)
        viewBinding.titleCustomerInfo.setOnRightTextClickListener(this)
        viewBinding.tvDriverType.setOnClickListener(this)
        viewBinding.tvToubaorenType.setOnClickListener(this)
        viewBinding.tvBeibaorenType.setOnClickListener(this)
        viewBinding.tvDriverSameWithTou.setOnClickListener(this)
        viewBinding.tvBeiSameWithTou.setOnClickListener(this)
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
        // Checking or unchecking cbFp only toggles llFp; the values are read again at submit time.
        viewBinding.cbFp.setOnCheckedChangeListener { button, isChecked ->
            toggleFpVisibility(button, isChecked)
        }
        viewBinding.llCpicInvoiceRootView.cbCpicFp.setOnCheckedChangeListener { button, isChecked ->
            toggleCpicFpVisibility(button, isChecked)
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

    /**
     * Applies a picked list item according to the pendingSelectType set by the click that opened
     * the dialog.
     */
    override fun SelectDialogItemClickListener(item: String) {
        when (pendingSelectType) {
            1 -> {
                // Switching the owner's customer type also resets the document: an individual gets
                // the ID-card entry and display forms for name and card, while any other type gets
                // the credit entry and the plain name. The watchers are detached around each
                // setText so the display text does not overwrite driverName or driverCardId.
                viewBinding.tvDriverType.text = item
                if(item == "个人客户"){
                    viewBinding.edDriverName.removeTextChangedListener(driverNameWatcher)
                    viewBinding.edDriverName.setText(UIUtils.getDisplayFirstName(driverName))
                    viewBinding.edDriverName.addTextChangedListener(driverNameWatcher)
                    viewBinding.edCardId.removeTextChangedListener(driverCardIdWatcher)
                    viewBinding.edCardId.setText(UIUtils.getDisplayIdCard(driverCardId))
                    viewBinding.edCardId.addTextChangedListener(driverCardIdWatcher)
                    driverDocument = IdentifyUtil.getIdentifyTypeForIdCard()
                    viewBinding.tvDriverIdType.text =driverDocument.name
                    viewBinding.tvDriverNameTip.text = "姓名"
                }else{
                    viewBinding.edDriverName.removeTextChangedListener(driverNameWatcher)
                    viewBinding.edDriverName.setText(driverName)
                    viewBinding.edDriverName.addTextChangedListener(driverNameWatcher)
                    viewBinding.edCardId.removeTextChangedListener(driverCardIdWatcher)
                    viewBinding.edCardId.setText(UIUtils.getDisplayStr( driverCardId))
                    viewBinding.edCardId.addTextChangedListener(driverCardIdWatcher)
                    driverDocument = IdentifyUtil.getIdentifyTypeForCredit()
                    viewBinding.tvDriverIdType.text =driverDocument.name
                    viewBinding.tvDriverNameTip.text = "名称"
                }

                // Then every view derived from the owner's type or document is refreshed, followed
                // by the relation-based holder, operator, contacts and invoice-style updates.
                viewBinding.edDriverName.hint = viewBinding.tvDriverIdType.text.toString() + "上的" + viewBinding.tvDriverNameTip.text.toString().substring(0, 2)
                viewBinding.edCardId.hint = viewBinding.tvDriverIdType.text.toString()
                this.showBirthdaySexCountryByRole("1", driverDocument.code)
                IdentifyUtil.setEditTextType(viewBinding.tvDriverType.text.toString(), driverDocument.code, viewBinding.edCardId, this)
                this.showIssueInfoByRole("1", driverDocument.code)
                this.showPassPortByRole("1", driverDocument.code)
                this.updateSignSectionVisibility("1",driverDocument.code)
                this.updateAddressHints("1",viewBinding.tvDriverType.text.toString())
                this.updateDriverPhoneTip(viewBinding.tvDriverType.text.toString())
                refreshPolicyTypes()
                updateRelationTypes()
                updateInsuredTypes()
                updateTypeByHeader(viewBinding.tvFpHeader.text.toString())
            }
            2 -> {
                // Insured type switch, with the same steps as the owner under role "3" and the
                // insured watchers.
                viewBinding.tvBeibaorenType.text = item
                if(item == "个人客户"){
                    viewBinding.edBeibaorenName.removeTextChangedListener(beibaorenNameWatcher)
                    viewBinding.edBeibaorenName.setText(UIUtils.getDisplayFirstName(insuredName))
                    viewBinding.edBeibaorenName.addTextChangedListener(beibaorenNameWatcher)
                    viewBinding.edBeibaorenCardId.removeTextChangedListener(beibaorenCardIdWatcher)
                    viewBinding.edBeibaorenCardId.setText(UIUtils.getDisplayIdCard(insuredCardId))
                    viewBinding.edBeibaorenCardId.addTextChangedListener(beibaorenCardIdWatcher)
                    insuredDocument =  IdentifyUtil.getIdentifyTypeForIdCard()
                    viewBinding.tvBeibaorenIdType.text =insuredDocument.name
                    viewBinding.tvBeibaorenNameTip.text = "姓名"
                }else{
                    viewBinding.edBeibaorenName.removeTextChangedListener(beibaorenNameWatcher)
                    viewBinding.edBeibaorenName.setText(insuredName)
                    viewBinding.edBeibaorenName.addTextChangedListener(beibaorenNameWatcher)
                    viewBinding.edBeibaorenCardId.removeTextChangedListener(beibaorenCardIdWatcher)
                    viewBinding.edBeibaorenCardId.setText(UIUtils.getDisplayStr(insuredCardId))
                    viewBinding.edBeibaorenCardId.addTextChangedListener(beibaorenCardIdWatcher)
                    insuredDocument =  IdentifyUtil.getIdentifyTypeForCredit()
                    viewBinding.tvBeibaorenIdType.text =insuredDocument.name
                    viewBinding.tvBeibaorenNameTip.text = "名称"
                }

                viewBinding.edBeibaorenName.hint = viewBinding.tvBeibaorenIdType.text.toString() + "上的" + viewBinding.tvBeibaorenNameTip.text.toString().substring(0, 2)
                viewBinding.edBeibaorenCardId.hint = viewBinding.tvBeibaorenIdType.text.toString()
                this.showBirthdaySexCountryByRole("3", insuredDocument.code)
                IdentifyUtil.setEditTextType(viewBinding.tvBeibaorenType.text.toString(), insuredDocument.code, viewBinding.edBeibaorenCardId, this)
                this.showIssueInfoByRole("3", insuredDocument.code)
                this.showPassPortByRole("3", insuredDocument.code)
                this.updateSignSectionVisibility("3",insuredDocument.code)
                this.updateAddressHints("3",viewBinding.tvBeibaorenType.text.toString())
                this.updateInsuredPhoneTip(viewBinding.tvBeibaorenType.text.toString())
                refreshPolicyTypes()
                updateRelationTypes()
                updateInsuredTypes()
                updateTypeByHeader(viewBinding.tvFpHeader.text.toString())
            }
            // The policyholder branch uses role code "2". The card-id field here is guarded by
            // policyholderCardIdWatcher, so that watcher is the one detached and re-attached.
            3 -> {
                viewBinding.tvToubaorenType.text = item
                if(item == "个人客户"){
                    viewBinding.edToubaorenName.removeTextChangedListener(policyholderNameWatcher)
                    viewBinding.edToubaorenName.setText(UIUtils.getDisplayFirstName(policyholderName))
                    viewBinding.edToubaorenName.addTextChangedListener(policyholderNameWatcher)
                    viewBinding.edToubaorenCardId.removeTextChangedListener(policyholderCardIdWatcher)
                    viewBinding.edToubaorenCardId.setText(UIUtils.getDisplayIdCard(policyholderCardId))
                    viewBinding.edToubaorenCardId.addTextChangedListener(policyholderCardIdWatcher)
                    policyholderDocument =  IdentifyUtil.getIdentifyTypeForIdCard()
                    viewBinding.tvToubaorenIdType.text =policyholderDocument.name
                    viewBinding.tvToubaorenNameTip.text = "姓名"
                }else{
                    viewBinding.edToubaorenName.removeTextChangedListener(policyholderNameWatcher)
                    viewBinding.edToubaorenName.setText(policyholderName)
                    viewBinding.edToubaorenName.addTextChangedListener(policyholderNameWatcher)
                    viewBinding.edToubaorenCardId.removeTextChangedListener(policyholderCardIdWatcher)
                    viewBinding.edToubaorenCardId.setText(UIUtils.getDisplayStr(policyholderCardId))
                    viewBinding.edToubaorenCardId.addTextChangedListener(policyholderCardIdWatcher)
                    policyholderDocument =  IdentifyUtil.getIdentifyTypeForCredit()
                    viewBinding.tvToubaorenIdType.text =policyholderDocument.name
                    viewBinding.tvToubaorenNameTip.text = "名称"
                }

                viewBinding.edToubaorenName.hint = viewBinding.tvToubaorenIdType.text.toString() + "上的" + viewBinding.tvToubaorenNameTip.text.toString().substring(0, 2)
                viewBinding.edToubaorenCardId.hint = viewBinding.tvToubaorenIdType.text.toString()
                this.showBirthdaySexCountryByRole("2", policyholderDocument.code)
                IdentifyUtil.setEditTextType(viewBinding.tvToubaorenType.text.toString(), policyholderDocument.code, viewBinding.edToubaorenCardId, this)
                this.showIssueInfoByRole("2", policyholderDocument.code)
                this.showPassPortByRole("2", policyholderDocument.code)
                this.updateSignSectionVisibility("2",policyholderDocument.code)
                this.updateAddressHints("2",viewBinding.tvToubaorenType.text.toString())
                this.updatePolicyholderPhoneTip(viewBinding.tvToubaorenType.text.toString())
                refreshPolicyTypes()
                updateRelationTypes()
                updateInsuredTypes()
                updateTypeByHeader(viewBinding.tvFpHeader.text.toString())
            }
            // Owner relation: "同投保人" hides the owner fields, which buildUserList then copies from
            // the policyholder, and the dependent sections are refreshed.
            4 -> {
                viewBinding.tvDriverSameWithTou.text = item
                if(item == "同投保人"){
                    viewBinding.llInfoDriver.visibility = View.GONE
                }else{
                    viewBinding.llInfoDriver.visibility = View.VISIBLE
                }
                refreshPolicyTypes()
                updateRelationTypes()
                updateInsuredTypes()
                updateTypeByHeader(viewBinding.tvFpHeader.text.toString())
            }
            // Insured relation: "同投保人" and "同车主" hide the insured fields, which are then copied;
            // any other item shows them.
            13 -> {
                viewBinding.tvBeiSameWithTou.text = item
                if(item == "同投保人"){
                    viewBinding.llInfoBeibaoren.visibility = View.GONE
                }else if(item == "同车主") {
                    viewBinding.llInfoBeibaoren.visibility = View.GONE
                }
                else{
                    viewBinding.llInfoBeibaoren.visibility = View.VISIBLE
                }
                refreshPolicyTypes()
                updateRelationTypes()
                updateInsuredTypes()
                updateTypeByHeader(viewBinding.tvFpHeader.text.toString())
            }
            // A new header recomputes the customer type behind the invoice style.
            28->{
                viewBinding.tvFpHeader.text = item
                updateTypeByHeader(viewBinding.tvFpHeader.text.toString())
            }
            // The special-ticket tip follows the config flag for the chosen style; without a
            // loaded config the tip is left alone.
            29->{
                viewBinding.tvFpStyle.text = item
                if(null!=invoiceConfig){
                    when(item){
                        "电子普票"->{
                            setSpecialTicketTipVisible(invoiceConfig!!.electronGeneral)
                        }
                        "纸质普票"->{
                            setSpecialTicketTipVisible(invoiceConfig!!.paperGeneral)
                        }
                        "纸质专票"->{
                            setSpecialTicketTipVisible(invoiceConfig!!.paperSpecial)
                        }
                    }
                }
            }
            // Operator relation: only "不同" shows the operator's own input rows.
            30 -> {
                viewBinding.llHolderRootView.tvOperatorSameWithDriver.text = item
                if(item == "不同"){
                    viewBinding.llHolderRootView.llOperatorViOrHi.visibility = View.VISIBLE
                }else{
                    viewBinding.llHolderRootView.llOperatorViOrHi.visibility = View.GONE
                }
            }
            // Sex choices for owner (34), policyholder (35) and insured (36); buildUserList turns
            // the text into a code.
            34 -> {
                viewBinding.tvDriverSex.text = item
            }
            35 -> {
                viewBinding.tvTbrSex.text = item
            }
            36 -> {
                viewBinding.tvBbrSex.text = item
            }
            // Phone-holder choices for policyholder (25), insured (26) and operator (27): "是"
            // hides the holder's input rows, any other item shows them.
            25 -> {
                viewBinding.llHolderRootView.tvSameWithTouBaoRen.text = item
                if (item == "是") {
                    viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility = View.GONE
                } else {
                    viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility = View.VISIBLE
                }
            }

            26 -> {
                viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text = item
                if (item == "是") {
                    viewBinding.llHolderRootView.llBeiBaoRenInputHolder.visibility = View.GONE
                } else {
                    viewBinding.llHolderRootView.llBeiBaoRenInputHolder.visibility = View.VISIBLE
                }
            }

            27 -> {
                viewBinding.llHolderRootView.tvSameWithOperator.text = item
                if (item == "是") {
                    viewBinding.llHolderRootView.llOperatorInputHolder.visibility = View.GONE
                } else {
                    viewBinding.llHolderRootView.llOperatorInputHolder.visibility = View.VISIBLE
                }
            }
        }
    }



    /**
     * Sets up three observers and then the helpers. Invoice config errors and loading states are
     * not observed, recognition errors are toasted, and document-type errors fall back to the
     * local list.
     */
    override fun addLiveDataObserver() {
        val that = this
        viewModel.getInvoiceConfigResponseMutableResourceLiveData().observe(this,
                { response -> that.onInvoiceConfigResponse(response) },
                null, null)
        viewModel.recognitionResponseMutableResourceLiveData.observe(this,
                { res -> that.onDrivingRecognitionResponse(res) },
                { e -> that.showApiErrorToast(e) },
                { isLoading -> that.onLoadingVisibilityChanged(isLoading) })
        viewModel.getIdentifyResponseMutableResourceLiveData().observe(this, { res -> that.onIdentifyResponse(res) }, { e -> that.loadIdentifyTypesOnError(e) }, { isLoading -> that.onLoadingStateChanged(isLoading) })
        // renewalUtil and supplyQuoteUtil are created here, so both exist only after this method
        // has run.
        renewalUtil = RenewalUtil(this, this, viewModel)
        supplyQuoteUtil = SupplyQuoteAndVerifyUtil(this, this, viewModel, object : SupplyQuoteAndVerifyUtil.OnQuoteListener {
            // When quoting reports an owner-name mismatch, the owner is split from the
            // policyholder if needed and edDriverName gets res.owner. buildUserList then reads
            // driverName, which this callback does not set itself but leaves to the watcher on
            // edDriverName, and the rebuilt users go back to the helper.
            override fun checkDriverNameCallBack(res: SubmitOrderResponse) {
                if (viewBinding.tvDriverSameWithTou.text.toString() == "同投保人") {
                    viewBinding.tvDriverSameWithTou.text = "不同"
                    viewBinding.llInfoDriver.visibility = View.VISIBLE
                }
                viewBinding.edDriverName.setText(res.owner)
                buildUserList()
                supplyQuoteUtil!!.setUsers(orderDetails!!.users)
            }

            // A dialog is captured only while it is showing, tagged with the given order and
            // process image type.
            override fun processDialogForCheckCodeAndSuggestModel(order: String, processImages: ProcessImages, dialog: Dialog) {
                if (dialog.isShowing) {
                    val bm = ScreenShot.takeDialogScreenShot(this@CustomerInfoSupplySpecialActivity, dialog, Gravity.CENTER)
                    OperationProcessImage.newBuilder().orderNo(order)
                            .screenshotTime(System.currentTimeMillis())
                            .processImages(processImages).build().processView(bm)
                }
            }
        })
    }

    /** 必填时去掉提示中的“（选填）”  */
    fun removeNationSignOptionalHints() {
        // bindOrderData calls this after setting up the sign sections; hints lose "（选填）" only for
        // the flags that are on.
        if (needNationAndSign == 1) {
            viewBinding.llDriverNationSignRootView.tvDriverNationHint.text = viewBinding.llDriverNationSignRootView.tvDriverNationHint.text.toString().replace("（选填）", "")
            viewBinding.llTouNationSignRootView.tvTouNationHint.text = viewBinding.llTouNationSignRootView.tvTouNationHint.text.toString().replace("（选填）", "")
            viewBinding.llBeiNationSignRootView.tvBeiNationHint.text = viewBinding.llBeiNationSignRootView.tvBeiNationHint.text.toString().replace("（选填）", "")
        }
        // Sign hints also become required when needSign is 1, while nation hints depend only on
        // needNationAndSign being 1.
        if (needNationAndSign == 1 || needSign == 1) {
            viewBinding.llDriverNationSignRootView.tvDriverSignHint.text = viewBinding.llDriverNationSignRootView.tvDriverSignHint.text.toString().replace("（选填）", "")
            viewBinding.llTouNationSignRootView.tvTouSignHint.text = viewBinding.llTouNationSignRootView.tvTouSignHint.text.toString().replace("（选填）", "")
            viewBinding.llBeiNationSignRootView.tvBeiSignHint.text = viewBinding.llBeiNationSignRootView.tvBeiSignHint.text.toString().replace("（选填）", "")
        }
    }

    /**
     * The order matters: orderDetails and the flags must be in place before clicks can arrive and
     * before initData's responses bind the form.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (intent != null) {
            orderDetails = intent.getParcelableExtra(Contacts.detailResponse)
            intentSource = StringUtils.trimNull(intent.getStringExtra(Contacts.intentSource))
        }
        if (null == orderDetails) {
            orderDetails = OrderDetailsResponse()
        }

        loadCompanyInfoFlags()

        initClickListeners()
        initData()

    }


    override fun onClick(view: View) {
        when (view.id) {
            // Skipping asks for confirmation first; "跳过" runs submitOrVerify through
            // confirmAndDismiss without validating the form.
            R.id.tv_next -> {
                //跳过前弹窗提示
                val activity = this
                DialogTool.createTwoButErrorStyleOne(
                    this,
                    4,
                    "warn",
                    false,
                    "如您想要付款出单，请不要跳过！",
                    "取消",
                    "跳过",
                    { dismissTaggedDialog(it) },
                    { confirmAndDismiss(it) })
            }

            // The back arrow goes through the base class's back handling.
            R.id.rl_back -> handleOnBackPressedCallback()

            // Contact picks: 41 owner, 15 policyholder, 16 insured, 18 operator; all go through
            // the READ_CONTACTS request.
            R.id.iv_selectPhone -> {
                pendingSelectType = 41
                requestContactPermission()
            }

            R.id.iv_selectPhone_tou -> {
                pendingSelectType = 15
                requestContactPermission()
            }

            R.id.iv_selectPhone_bei -> {
                pendingSelectType = 16
                requestContactPermission()

            }

            // Customer-type picks share the driver_Style list: 1 owner, 2 insured, 3 policyholder.
            R.id.tv_driverType -> {
                pendingSelectType = 1
               showSelectDialog( CommonR.array.driver_Style )
            }

            R.id.tv_beibaorenType -> {
                pendingSelectType = 2
                showSelectDialog( CommonR.array.driver_Style )
            }

            R.id.tv_toubaorenType -> {
                pendingSelectType = 3
                showSelectDialog( CommonR.array.driver_Style )
            }

            R.id.tv_driverSameWithTou -> {
                pendingSelectType = 4
               showSelectDialog(  CommonR.array.toubao_Style3 )
            }

            R.id.tv_beiSameWithTou -> {
                pendingSelectType = 13
                showSelectDialog(  CommonR.array.toubao_Style4 )
            }

            // Front-side recognition uses the party's current document code to choose the camera
            // content type.
            R.id.tv_toubaoreninput -> {
                pendingSelectType = 8
                launchCameraRecognize( policyholderDocument!!.code)
            }

            R.id.tv_driverinput -> {
                pendingSelectType = 7
                launchCameraRecognize( driverDocument!!.code)
            }

            R.id.tv_beibaoreninput -> {
                pendingSelectType = 9
                launchCameraRecognize( insuredDocument!!.code)
            }

            // Back-side recognition for owner (50), policyholder (51) and insured (52); the
            // results fill issue date, validity and authority.
            R.id.tv_driverOcrBack -> {
                pendingSelectType = 50
                launchCameraRecognize("IDCardBack")
            }
            R.id.tv_tbrOcrBack -> {
                pendingSelectType = 51
                launchCameraRecognize("IDCardBack")
            }
            R.id.tv_bbrOcrBack -> {
                pendingSelectType = 52
                launchCameraRecognize("IDCardBack")
            }

            // A fast second click is ignored. Otherwise the form is validated and, if it passes,
            // the addresses are resolved, which leads to the new quote.
            R.id.btn_supplySpecial -> {
                if (ButtonUtils.isFastDoubleClick(view.id)) {
                } else {
                    if (!validateInsuranceInfo()) return
                    resolveAddresses()
                }
            }

            // Document choices are filtered by the party's customer type from the loaded list.
            R.id.tv_driverIdType -> {
                pendingSelectType = 10
                val typeList =
                    IdentifyUtil.getCertificateList(
                        viewBinding.tvDriverType.text.toString(),
                        identifyTypeList
                    )
                showIdentifyDialog(typeList)
            }

            R.id.tv_toubaorenIdType -> {
                pendingSelectType = 11
                val typeList =
                    IdentifyUtil.getCertificateList(
                        viewBinding.tvToubaorenType.text.toString(),
                        identifyTypeList
                    )
                showIdentifyDialog(typeList)

            }

            R.id.tv_beibaorenIdType -> {
                pendingSelectType = 12
                val typeList =
                    IdentifyUtil.getCertificateList(
                        viewBinding.tvBeibaorenType.text.toString(),
                        identifyTypeList
                    )
                showIdentifyDialog(typeList)

            }

            R.id.tv_operatorOcr -> {
                pendingSelectType = 17
                launchCameraRecognize( "1")
            }

            R.id.tv_touBaoRen_holder -> {
                pendingSelectType = 19
                launchCameraRecognize( "1")
            }

            R.id.tv_beiBaoRen_holder -> {
                pendingSelectType = 20
                launchCameraRecognize( "1")
            }

            R.id.tv_operatorOcr_holder -> {
                pendingSelectType = 21
                launchCameraRecognize( "1")
            }

            R.id.iv_selectPhone_operator -> {
                pendingSelectType = 18
                requestContactPermission()
            }

            // Header choices come from CityAndLogoUtils.getAllowInvoiceTitles for the loaded
            // invoice config.
            R.id.tv_fpHeader -> {
                pendingSelectType = 28
                val select = DialogSelect(this, CityAndLogoUtils.getAllowInvoiceTitles(invoiceConfig))
                select.setSelectDialogListener(this)
                select.show()
            }

            // The tag set by resetFpStyleIfChanged must already be a String. An empty tag means no
            // header was chosen, and "个人客户" picks the personal style list.
            R.id.tv_fpStyle -> {
                pendingSelectType = 29
                val invoiceTitle = viewBinding.tvFpStyle.tag as String
                if (TextUtils.isEmpty(invoiceTitle)) {
                    T.showToast("请选择开票抬头")
                } else {
                    if (invoiceTitle == "个人客户") {
                        showSelectDialog(CommonR.array.fp_type_person)
                    } else {
                        showSelectDialog( CommonR.array.fp_type_business)
                    }
                }
            }

            R.id.tv_operatorSameWithDriver-> {
                pendingSelectType =30
               showSelectDialog( CommonR.array.toubao_Style6 )
            }

            R.id.iv_driverSearch -> {
            }

            R.id.iv_toubaorenSearch -> {
            }

            R.id.iv_beibaorenSearch -> {
            }

            // Birth dates use the date dialog with a hint rejecting dates after today.
            R.id.tv_driverBirthDay -> {
                showRegisterDateDialog(viewBinding.tvDriverBirthDay,"出生日期不能大于当前日期")
            }

            R.id.tv_tbrBirthDay -> {
                showRegisterDateDialog(viewBinding.tvTbrBirthDay,"出生日期不能大于当前日期")
            }

            R.id.tv_bbrBirthDay -> {
                showRegisterDateDialog(viewBinding.tvBbrBirthDay,"出生日期不能大于当前日期")
            }

            R.id.tv_driverSex -> {
                pendingSelectType = 34
                showSelectDialog( CommonR.array.sex_style )
            }

            R.id.tv_tbrSex -> {
                pendingSelectType = 35
                showSelectDialog( CommonR.array.sex_style )
            }

            R.id.tv_bbrSex -> {
                pendingSelectType = 36
                showSelectDialog( CommonR.array.sex_style )
            }

            R.id.tv_driverCountry -> {
                pendingSelectType = 37
                launchCountrySelector()
            }
            R.id.tv_tbrCountry -> {
                pendingSelectType = 38
                launchCountrySelector()
            }
            R.id.tv_bbrCountry -> {
                pendingSelectType = 39
                launchCountrySelector()
            }

            // CPIC invoice documents come from a separate IdentifyUtil list.
            R.id.tv_cpicFpStyle -> {
                pendingSelectType = 40
                val typeList = IdentifyUtil.getTPICDrawerIdentifyTypeList()
                showIdentifyDialog(typeList)
            }

            // The can flag is true when the policyholder's email tip has no "（选填）".
            R.id.tv_email -> {
                showDefaultEmailDialog(
                    viewBinding.edToubaorenEmail, "投保人邮箱", !viewBinding.tvTbrEmailTip.text.toString().contains("选填")
                )
            }

            // A stored default email fills the field directly; without one, the dialog opens.
            R.id.tv_emailDefault -> {
                if (TextUtils.isEmpty(SpUtils.getInstance().defaultEmail)){
                    showDefaultEmailDialog(
                        viewBinding.edToubaorenEmail,
                        "投保人邮箱",
                        !viewBinding.tvTbrEmailTip.text.toString().contains("选填")
                    )
                }else{
                    viewBinding.edToubaorenEmail.setText(SpUtils.getInstance().defaultEmail)
                }
            }

            R.id.tv_driverEmail -> {
                showDefaultEmailDialog(
                    viewBinding.edDriverEmail,
                    "车主邮箱",
                    false
                )
            }

            R.id.tv_driverEmailDefault -> {
                if (TextUtils.isEmpty(SpUtils.getInstance().defaultEmail)){
                    showDefaultEmailDialog(viewBinding.edDriverEmail,"车主邮箱",false)
                }else{
                    viewBinding.edDriverEmail.setText(SpUtils.getInstance().defaultEmail)
                }
            }

            R.id.tv_bbrEmail -> {
                showDefaultEmailDialog(
                    viewBinding.edBeibaorenEmail,
                    "被保人邮箱",
                    false
                )
            }

            R.id.tv_bbrEmailDefault -> {
                if (TextUtils.isEmpty(SpUtils.getInstance().defaultEmail)){
                    showDefaultEmailDialog(viewBinding.edBeibaorenEmail,"被保人邮箱",false)
                }else{
                    viewBinding.edBeibaorenEmail.setText(SpUtils.getInstance().defaultEmail)
                }
            }

            // Issue dates use the same date dialog and check as the birth dates.
            R.id.tv_driverDateIssue -> {
                showRegisterDateDialog(viewBinding.llDriverIssueRootView.tvDriverDateIssue,"发证日期不能大于当前日期")
            }

            R.id.tv_toubaorenDateIssue -> {
                showRegisterDateDialog(viewBinding.llTouIssueRootView.tvToubaorenDateIssue,"发证日期不能大于当前日期")
            }

            R.id.tv_beibaorenDateIssue -> {
                showRegisterDateDialog(viewBinding.llBeiIssueRootView.tvBeibaorenDateIssue,"发证日期不能大于当前日期")
            }

            // Validity periods come from the wheel dialog.
            R.id.tv_driverCertificateValidity -> {
                showCertValidityWheel(viewBinding.llDriverIssueRootView.tvDriverCertificateValidity)
            }

            R.id.tv_toubaorenCertificateValidity -> {
                showCertValidityWheel(viewBinding.llTouIssueRootView.tvToubaorenCertificateValidity)
            }

            R.id.tv_beibaorenCertificateValidity -> {
                showCertValidityWheel(viewBinding.llBeiIssueRootView.tvBeibaorenCertificateValidity)
            }

            // Address pickers: 1 owner, 2 policyholder, 3 insured, each passing its current text
            // and structured property.
            R.id.tv_address -> launchResolveAddress(1, viewBinding.edAddress.text.toString(), driverAddressProperty)
            R.id.tv_toubaorenAddress -> launchResolveAddress(2, viewBinding.edToubaorenAddress.text.toString(), policyholderAddress)
            R.id.tv_beibaorenAddress -> launchResolveAddress(3, viewBinding.edBeibaorenAddress.text.toString(), insuredAddressProperty)

            // Phone-holder "same as" choices share the toubao_Style list.
            R.id.tv_sameWithTouBaoRen -> {
                pendingSelectType = 25
               showSelectDialog( CommonR.array.toubao_Style )
            }
            R.id.tv_sameWithBeiBaoRen -> {
                pendingSelectType = 26
               showSelectDialog( CommonR.array.toubao_Style )
            }
            R.id.tv_sameWithOperator -> {
                pendingSelectType = 27
                showSelectDialog( CommonR.array.toubao_Style )
            }

            // Contact document choices are filtered for an individual from the local IdentifyUtil
            // list.
            R.id.tv_contactsIdType ->{
                pendingSelectType = 42
                val typeList=IdentifyUtil.getCertificateList("个人客户",IdentifyUtil.getIdentifyTypeList())
                showIdentifyDialog(typeList)
            }

            // Nation pickers: 43 owner, 44 policyholder, 45 insured.
            R.id.tv_driverNation->{
                pendingSelectType=43
                launchNationSelector()
            }
            R.id.tv_touNation->{
                pendingSelectType=44
                launchNationSelector()
            }
            R.id.tv_beiNation->{
                pendingSelectType=45
                launchNationSelector()
            }

        }
    }



    /**
     * 识别类型1、车主2、投保人3、被保人
     */
    private fun updateSignSectionVisibility(
        to: String?,
        identifyType: String
    ) {
        // Shows one party's nation and sign rows; an empty role or document code does nothing.
        if (TextUtils.isEmpty(to) || TextUtils.isEmpty(identifyType)){
            return
        }

        //是否要身份证反面
        val wantIdCardBack = IdentifyUtil.isWantIdCardBack(identifyType, needNationAndSign)

        //判断需不需要要签名信息，是否需要身份证反面有一个满足条件就显示
        val wantSign =
            IdentifyUtil.isWantIdCardBack(identifyType, needNationAndSign) || IdentifyUtil.isWantIdCardBack(identifyType, needSign)

        // wantSign is true whenever wantIdCardBack is, so the outer block's visibility equals
        // wantSign. The nation row needs isWantIdCardBack with needNationAndSign, while the sign
        // row and back-side button need it with either flag. So with needNationAndSign 0 and
        // needSign 1, a document that passes only with needSign shows the sign row without the
        // nation row.
        if (to==("1")) {
            setViewVisible((wantIdCardBack || wantSign),
                viewBinding.llDriverNationSignRootView.llDriverNationSignInfo
            )
            setViewVisible(wantIdCardBack,
                viewBinding.llDriverNationSignRootView.llDriverNation
            )
            setViewVisible(wantSign,
                viewBinding.llDriverNationSignRootView.llDriverSign
            )
            setViewVisible(wantSign,
                viewBinding.tvDriverOcrBack
            )
        }

        if (to=="2") {
            setViewVisible((wantIdCardBack || wantSign),
                viewBinding.llTouNationSignRootView.llTouNationSignInfo
            )

            setViewVisible(wantIdCardBack,
                viewBinding.llTouNationSignRootView.llTouNation
            )
            setViewVisible(wantSign,
                viewBinding.llTouNationSignRootView.llTouSign
            )
            setViewVisible(wantSign,
                viewBinding.tvTbrOcrBack
            )
        }

        if (to=="3") {
            setViewVisible((wantIdCardBack || wantSign),
                viewBinding.llBeiNationSignRootView.llBeiNationSignInfo
            )

            setViewVisible(wantIdCardBack,
                viewBinding.llBeiNationSignRootView.llBeiNation
            )
            setViewVisible(wantSign,
                viewBinding.llBeiNationSignRootView.llBeiSign
            )
            setViewVisible(wantSign,
                viewBinding.tvBbrOcrBack
            )
        }
    }

    /**
     * An existing agreement (agreementsExist 1) opens AddSpecialActivity with the order; otherwise
     * the helper verifies. Unlike refreshQuote, nothing is validated or rebuilt here, so the order
     * goes out with the users and receipt info it already holds.
     */
    private fun submitOrVerify() {
        if (orderDetails!!.agreementsExist ==1) {
            IntentUtil.showIntent(this,AddSpecialActivity::class.java,orderDetails)
        } else {
            supplyQuoteUtil?.setResponse(orderDetails)
            supplyQuoteUtil?.verify()
        }
    }

    private fun fillIdCardInfo(
        result: RecIDCardBean,
        viewDateIssue: TextView,
        viewCertificateValidity: TextView,
        viewSign: TextView
    ) {
        // Dates are written only when both are present. The issue date is normalised with
        // strTostrymd; an expiry containing "长期" shows "长期", and any other expiry goes through
        // getYearTwoDate with the issue date. The issuing authority is written in every case.
        if (result.signDate != null && result.expiryDate != null) {
            val signDate = DateUtils.strTostrymd(result.signDate)
            val expiryDate = result.expiryDate
            viewDateIssue.text = signDate
            if (expiryDate!!.contains("长期")) {
                viewCertificateValidity.text ="长期"
            } else {
                viewCertificateValidity.text = DateUtils.getYearTwoDate(signDate, DateUtils.strTostrymd(expiryDate))
            }
        }

        viewSign.text = StringUtils.trimNull(result.issueAuthority)
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityCustomerSpecialBinding {
        return ActivityCustomerSpecialBinding.inflate(layoutInflater);
    }

    /**
     * The view model is scoped to this activity through ViewModelProvider.
     */
    override fun createViewModel(): OrderViewModel {
        return ViewModelProvider(this)[OrderViewModel::class.java]
    }



    /**
     * Static helpers that take the activity explicitly; the launcher callbacks and several
     * watchers call them.
     */
    companion object {
        /**
         * 上传图片并识别
         */
        fun uploadPictureForRecognition(
            activity: CustomerInfoSupplySpecialActivity,
            pictureInfo: PictureInfo,
            i: Int
        ) {
            // The index is stored first so handleRecognitionResult can pass it back to
            // RecognizeService. The upload also carries the compressed picture file, the content
            // type derived from pendingSelectType, and the order's VIN and licence number.
            activity.recognizeIndex = i
            activity.viewModel.uploadAndRecognize(
                activity.recognizeIndex.toString(),
                File(pictureInfo.compressPath),
                activity.contentTypeCode,
                activity.orderDetails!!.vin,
                activity.orderDetails!!.licenseNo
            )
        }

        /**
         * 拍照/选图返回后识别图片
         */
        fun handleRecognizeResult(
            activity: CustomerInfoSupplySpecialActivity,
            result: ActivityResult?
        ) {
            // Only a RESULT_OK result with data is handed to RecognizeService.recognize; its
            // callback supplies the picture and index for the upload.
            if (result != null && result.data != null && result.resultCode == Activity.RESULT_OK) {
                RecognizeService.getInstance().recognize(result.data) { pictureInfo, index ->
                    uploadPictureForRecognition(activity, pictureInfo, index)
                }
            }
        }

        fun saveDriverCardId(activity: CustomerInfoSupplySpecialActivity, cardId: String) {
            activity.driverCardId = cardId
        }

        fun saveInsuredName(activity: CustomerInfoSupplySpecialActivity, name: String) {
            activity.insuredName = name
        }

        fun saveInsuredPhone(activity: CustomerInfoSupplySpecialActivity, phone: String) {
            activity.insuredPhone = phone
        }

        fun saveInsuredCardId(activity: CustomerInfoSupplySpecialActivity, cardId: String) {
            activity.insuredCardId = cardId
        }

        /**
         * 地址选择返回，按 addressTarget 回填对应地址
         */
        fun handleAddressResult(activity: CustomerInfoSupplySpecialActivity, result: ActivityResult?) {
            // Unlike the other result handlers, this one does not check the result code: any
            // result with data and an AddressPropertyBean extra is applied.
            if (result != null && result.data != null) {
                val intent = result.data
                val addressPropertyBean =
                    intent!!.getParcelableExtra<AddressPropertyBean>(Contacts.intentPropertyBean)
                if (addressPropertyBean != null) {
                    // The target's EditText gets the merged address and its stored property takes
                    // the returned values; an addressTarget other than 1 to 3 ignores the result.
                    when (activity.addressTarget) {
                        1 -> {
                            activity.viewBinding.edAddress.setText(addressPropertyBean.mergeAddress)
                            activity.driverAddressProperty.setValue(addressPropertyBean)
                        }

                        2 -> {
                            activity.viewBinding.edToubaorenAddress.setText(addressPropertyBean.mergeAddress)
                            activity.policyholderAddress.setValue(addressPropertyBean)
                        }

                        3 -> {
                            activity.viewBinding.edBeibaorenAddress.setText(addressPropertyBean.mergeAddress)
                            activity.insuredAddressProperty.setValue(addressPropertyBean)
                        }
                    }
                }
            }
        }
    
        /**
         * 记录选择回传的值
         */
        @JvmStatic
        fun saveDriverName(activity: CustomerInfoSupplySpecialActivity, value: String) {
            activity.driverName = value
        }
    
        // 保存传入的值
        @JvmStatic
        fun savePolicyholderCardId(activity: CustomerInfoSupplySpecialActivity, value: String) {
            activity.policyholderCardId = value
        }
    
    }
}
