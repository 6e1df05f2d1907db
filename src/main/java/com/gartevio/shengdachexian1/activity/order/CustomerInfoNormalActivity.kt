/*
 * Collects, checks and sends the people attached to an insurance order: vehicle owner,
 * policyholder, insured, an operator, phone-card holders and a contact. The order arrives in the
 * intent. Once the view model returns the document-type list, or IdentifyUtil's local list is used
 * after an error, updateDocumentList fills the form through fillCustomerInfo. Only then does it
 * attach the watchers that copy input text into the stored name, card and phone fields. Pickers,
 * OCR scans and dialogs share one pending-target code, orderTypeCode, which onClick sets and the
 * returning callback reads. Submitting runs validateInput, resolveAddresses and quoteAfterModify
 * in that order.
 */
package com.gartevio.shengdachexian1.activity.order

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.example.common.utils.T
import com.example.insurance.databinding.ActivityCustomerinfoNormalBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.net.exception.ApiException
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.base.response.DrivingRecognitionResponse
import com.gartevio.shengdachexian1.base.response.IdentifyResponse
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogOneWheel
import com.gartevio.shengdachexian1.dialog.DialogRegisterDate
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.utils.DateUtils
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil
import com.gartevio.shengdachexian1.utils.RenewalUtil
import com.gartevio.shengdachexian1.view.HideTextWatcher
import com.gartevio.shengdachexian1.vm.OrderViewModel
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.example.common.Contacts
import com.example.common.utils.FileUtils
import com.example.ocr_ui.CameraActivity
import com.example.ocr_ui.bean.PictureInfo
import com.gartevio.shengdachexian1.ocr.RecognizeService
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import java.io.File
import android.text.TextUtils
import com.gartevio.shengdachexian1.utils.CheckPartyUtil
import com.gartevio.shengdachexian1.utils.ValidateUtils
import com.gartevio.shengdachexian1.utils.UIUtils
import com.example.mvvm.dao.ProcessImages
import com.example.mvvm.dao.ViewToBitmapBean
import com.gartevio.shengdachexian1.utils.OperationProcessImage
import com.gartevio.shengdachexian1.utils.StringUtils
import com.gartevio.shengdachexian1.base.bean.RecIDCardBean
import com.gartevio.shengdachexian1.event.Recognition
import com.gartevio.shengdachexian1.utils.NationUtil
import java.util.Locale
import com.gartevio.shengdachexian1.utils.AllCapTransformationMethod
import com.example.common.utils.L
import com.example.netlibrary.util.JsonUtil
import com.gartevio.shengdachexian1.base.bean.User
import com.gartevio.shengdachexian1.activity.CountrySelectorActivity
import android.Manifest
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig
import com.gartevio.shengdachexian1.utils.ResolveAddressUtil
import android.app.Dialog
import android.view.Gravity
import android.widget.EditText
import com.example.mvvm.utils.ScreenShot
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse
import com.gartevio.shengdachexian1.dialog.DialogInputTel
import com.gartevio.shengdachexian1.dialog.DialogSelectForIdentify
import android.os.Bundle
import com.gartevio.shengdachexian1.activity.ResolveAddressActivity
import com.example.common.sharedpreference.SpUtils
import com.example.insurance.R
import com.gartevio.shengdachexian1.utils.ButtonUtils
import com.gartevio.shengdachexian1.utils.IntentUtil
import com.example.common.R as CommonR
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
/**
 * Every clickable view is wired to onClick, and every DialogSelect pick comes back through
 * SelectDialogItemClickListener. Both branch on the view id or on orderTypeCode, so a new picker
 * needs a code that no other callback already reads.
 */
class CustomerInfoNormalActivity : BaseMvvmActivity<ActivityCustomerinfoNormalBinding, OrderViewModel>(), View.OnClickListener , DialogSelect.SelectDialogListener {

    private var selectedIndex : Int = 0

    /**
     * Both dialogs are held in fields so the companion handlers onRegisterDateConfirm and
     * onOneWheelConfirm can read the picked value and dismiss the dialog. Each showDatePicker or
     * showCertificateValidityDialog call replaces the previous instance, so a confirm always acts
     * on the dialog shown last.
     */
    private var registerDateDialog : DialogRegisterDate? = null
    private var oneWheelDialog : DialogOneWheel? = null

    /**
     * Created in addLiveDataObserver. While it is null, quoteAfterModify still takes the
     * screenshot and rebuilds orderDetails.users, but its ?.apply block skips the quote request.
     */
    private var modifyQuoteAgainUtil : ModifyQuoteAgainUtil? = null
    /**
     * Copied from companyInfo.isCheckAddress by loadCompanyInfo. The value 1 makes
     * resolveAddresses send all three addresses through ResolveAddressUtil before quoting; any
     * other value clears the three address beans and quotes at once. validateInput also passes it
     * to CheckPartyUtil.checkAddressComplete.
     */
    private var addressResolveMode : Int = 0

    /**
     * Company flags from loadCompanyInfo. Each goes to InsuranceConfig.isWantHolderInfo together
     * with a customer type to decide whether the policyholder block (needInsurePhoneHolder) or the
     * insured block (needInsuredPhoneHolder) for the phone holder is shown. Both stay 0 when the
     * order has no companyInfo.
     */
    private var needInsurePhoneHolder = 0
    private var needInsuredPhoneHolder = 0

    /**
     * needOperator selects the extra section: 1 lets updateOperatorInfo show the operator section
     * and 2 lets updateContactsInfo show the contacts section, and either one also needs
     * isEnterpriseRestricted to be true. needOperatorPhoneHolder equal to 1 adds the operator
     * phone-holder block, but only while the operator section is visible.
     */
    private var needOperator = 0
    private var needOperatorPhoneHolder = 0
    private var optionState = 0


    /**
     * Operator role limits from the company info; null until loadCompanyInfo finds company info.
     */
    private var operatorRoleLimits : List<String>? = null

    var renewalUtil : RenewalUtil? = null

    /**
     * Request code that RecognizeService.recognize passes to onPictureRecognized. It is stored
     * here, sent as a string to uploadAndRecognize, and handed to RecognizeService.transform when
     * the recognition response arrives.
     */
    private var recognitionType = 0

    /**
     * Order parsed from the intent in initView, replaced by an empty OrderDetailsResponse when
     * absent. buildUserList writes the collected users back into it, and the same object is given
     * to modifyQuoteAgainUtil.setResponse for the quote.
     */
    private var orderDetails : OrderDetailsResponse? = null

    /**
     * Pending target shared by all asynchronous pickers: onClick sets it and the later callback
     * reads it. The select dialog reads 1–5, 23–25, 27 and 31–33, the document picker 12–14 and
     * 37, the contact picker 10, 11, 15 and 26, the country picker 34–36, and OCR results 7–9,
     * 16–19 and 50–52. Example: tapping tv_toubaoreninput sets 8, so the recognized card fills the
     * policyholder inputs and insuranceTypeCode yields "2".
     */
    private var orderTypeCode = 0

    /**
     * Stored values behind the owner, policyholder and insured inputs. The inputs may show the
     * masked forms made by UIUtils.getDisplayFirstName, getDisplayIdCard or getDisplayStr, so
     * validateInput and buildUserList read these fields instead. They are set by fillCustomerInfo,
     * by the watcher callbacks and by the copy methods.
     */
    private var driverName = ""
    private var policyholderName = ""
    private var insuredName = ""
    private var driverCardId = ""
    private var policyholderCardId = ""
    private var insuredCardId = ""
    
    /**
     * Stored names and card numbers for the policyholder, insured and operator phone holders
     * (roles "21", "31", "41") and for the operator (role "4"). They are kept the same way as the
     * party fields above.
     */
    private var applicantHolderName = ""
    private var beiBaoRenHolderName = ""
    private var operatorHolderName = ""
    private var operatorName = ""
    private var applicantHolderIdNumber = ""
    private var beiBaoRenHolderCardId = ""
    private var operatorHolderCardId = ""
    private var operatorCardId = ""

    /**
     * driverNation, applicantNation, insuredNation and the three issuing agencies have no input on
     * this screen. fillCustomerInfo reads them from the order users and buildUserList sends them
     * back unchanged.
     */
    private var operatorMobile = ""
    private var driverMobile = ""
    private var driverNation = ""
    private var driverIssuingAgency = ""
    private var applicantPhone = ""
    private var applicantNation = ""
    private var applicantIssuingAgency = ""
    private var insuredPhone = ""
    private var insuredNation = ""
    private var insuredIssuingAgency = ""
    /**
     * Intent extra read in initView. quoteAfterModify compares it with "first" to choose between
     * quote() and quoteAgain().
     */
    private var modifyGXRSource = ""

    /**
     * Structured address for each party. It is filled from the order users, from
     * ResolveAddressActivity results in onAddressResolveResult, or by resolveAddresses.
     * buildUserList copies each bean into its User with setValue, and resolveAddresses clears all
     * three when addressResolveMode is not 1.
     */
    private val driverAddress = AddressPropertyBean()
    private val toubaorenAddress = AddressPropertyBean()
    private val beibaorenAddress = AddressPropertyBean()

    /**
     * Contact values for role "5". They matter only while the contacts section is visible;
     * contactsDocument below holds the picked document type for this person.
     */
    private var contactsName = ""
    private var contactsCardId = ""
    private var contactsMobile = ""
    /**
     * Document types last passed to updateDocumentList. fillCustomerInfo maps each order user's
     * identifyType through this list, and the owner, policyholder and insured document pickers
     * build their choices from it with IdentifyUtil.getCertificateList.
     */
    private val addressPropertyList = mutableListOf<DocumentVerBean>()
    // 按 orderTypeCode 的当前值取编号
    private val insuranceTypeCode: String
        get() = when (orderTypeCode) {
        // Read by onPictureRecognized when the upload starts, so it follows the scan button tapped
        // last. tv_beibaoreninput sets 9 and gives "3", and tv_operatorOcr sets 16 and gives "4",
        // while the card-back scans 50–52 fall to the empty string.
        7 -> "1"
        8 -> "2"
        9 -> "3"
        16 -> "4"
        17 -> "41"
        18 -> "21"
        19 -> "31"
        else -> ""
    }

    /**
     * Each party's current document type, starting as IdentifyUtil's ID-card type. Its code
     * decides validation, OCR type, input type, which extra rows are visible and the identifyType
     * that is sent. It is replaced by fillCustomerInfo, the customer-type pick, the document
     * picker, or a copy from another party.
     */
    private var driverDocument = IdentifyUtil.getIdentifyTypeForIdCard()
    private var toubaorenDocument = IdentifyUtil.getIdentifyTypeForIdCard()
    private var beibaorenDocument = IdentifyUtil.getIdentifyTypeForIdCard()
    private var contactsDocument = IdentifyUtil.getIdentifyTypeForIdCard()

    /**
     * Each watcher instance is kept in a field because code that rewrites an input
     * programmatically removes and re-adds this exact instance around setText, and calls its
     * setValue to hand it the new stored value. The lambda receives the string the watcher reports
     * and stores it in the matching field.
     */
    private val driverNameWatcher = HideTextWatcher {
        onDriverNameChanged(it)
    }
    private val policyholderNameWatcher = HideTextWatcher { onPolicyholderNameChanged(it) }

    private val beiBaoRenNameWatcher = HideTextWatcher {
        setBeiBaoRenNameValue(this, it)
    }

    private val touBaoRenHolderNameWatcher = HideTextWatcher {
        onApplicantHolderNameChanged(it)
    }
    private val beiBaoRenHolderNameWatcher = HideTextWatcher { setBeiBaoRenHolderNameValue(this, it) }

    private val operatorNameWatcher = HideTextWatcher {
        setOperatorNameValue(this, it)
    }
    private val operatorHolderNameWatcher = HideTextWatcher { setOperatorHolderNameValue(this, it) }
    private val contactsNameWatcher = HideTextWatcher { onContactsNameChanged(it) }

    private val driverCardIdWatcher = HideTextWatcher {
        setDriverCardIdValue(this, it)
    }
    private val policyholderCardIdWatcher = HideTextWatcher { setPolicyholderCardIdValue(this, it) }
    private val beiBaoRenCardIdWatcher = HideTextWatcher { setBeiBaoRenCardIdValue(this, it) }
    private val operatorCardIdWatcher = HideTextWatcher {
        setOperatorCardIdValue(this, it)
    }
    private val beiBaoRenHolderCardIdWatcher = HideTextWatcher { setBeiBaoRenHolderCardIdValue(this, it) }
    private val applicantHolderIdNumberWatcher = HideTextWatcher {
        onApplicantHolderIdNumberChanged(it)
    }
    private val operatorHolderCardIdWatcher = HideTextWatcher { setOperatorHolderCardIdValue(this, it) }

    /**
     * Writes the contact card number straight into contactsCardId, without a helper method.
     */
    private val contactsCardIdWatcher = HideTextWatcher { contactsCardId = it }
    /**
     * Runs setDriverMobileValue, which also pushes the owner's phone into the policyholder and
     * insured phone inputs while their labels say they copy the owner.
     */
    private val driverMobileWatcher = HideTextWatcher {
        setDriverMobileValue(this, it)
    }
    /**
     * Runs onApplicantPhoneChanged, which pushes the policyholder's phone into the insured phone
     * input while the insured label is "同投保人".
     */
    private val touBaoRenMobileWatcher = HideTextWatcher {
        onApplicantPhoneChanged(it)
    }
    private val beiBaoRenMobileWatcher = HideTextWatcher {
        setBeiBaoRenMobileValue(this, it)
    }
    private val operatorMobileWatcher = HideTextWatcher { setOperatorMobileValue(this, it) }
    private val contactsMobileWatcher = HideTextWatcher {
        onContactsMobileChanged(it)
    }

    /**
     * Attached to edDriverEmail by bindTextWatchers. It copies the owner's email into the
     * policyholder input while the policyholder label is "同车主", and into the insured input while
     * the insured label holds that same text. Writing edToubaorenEmail fires
     * beiBaoRenEmailSyncWatcher, so with the insured on "同投保人" the owner's email still reaches the
     * insured through that second watcher.
     */
    private val driverEmailSyncWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            if (viewBinding.tvTouSameWithDriver.text.toString() == TOUBAOREN_SAME_AS_DRIVER) {
                viewBinding.edToubaorenEmail.setText(viewBinding.edDriverEmail.text.toString())
            }
            if (viewBinding.tvBeiSameWithDriver.text.toString() == TOUBAOREN_SAME_AS_DRIVER) {
                viewBinding.edBeibaorenEmail.setText(viewBinding.edDriverEmail.text.toString())
            }
        }
    }

    /**
     * Attached to edToubaorenEmail. syncDriverContactToToubaoren detaches it while it overwrites
     * that input, so in that case the insured copy comes from syncSameWithDriver instead.
     */
    private val beiBaoRenEmailSyncWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable) {
            // Only the same-as-applicant state copies here; the same-as-owner state is handled by
            // driverEmailSyncWatcher.
            if (viewBinding.tvBeiSameWithDriver.text.toString() == BEIBAOREN_SAME_AS_TOUBAOREN) {
                viewBinding.edBeibaorenEmail.setText(viewBinding.edToubaorenEmail.text.toString())
            }
        }
    }

    /**
     * Attached to edDriverBusiness and follows the same rule as driverEmailSyncWatcher, but for
     * the business-scope inputs. Example: with the policyholder on "同车主" and the insured on
     * "同投保人", typing into the owner's business scope writes the policyholder's input. That write
     * fires beiBaoRenBusinessSyncWatcher, which writes the insured's input.
     */
    private val driverBusinessWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable) {
            if (viewBinding.tvTouSameWithDriver.text.toString() == TOUBAOREN_SAME_AS_DRIVER) {
                viewBinding.edToubaorenBusiness.setText(viewBinding.edDriverBusiness.text.toString())
            }
            if (viewBinding.tvBeiSameWithDriver.text.toString() == TOUBAOREN_SAME_AS_DRIVER) {
                viewBinding.edBeibaorenBusiness.setText(viewBinding.edDriverBusiness.text.toString())
            }
        }
    }

    /**
     * Attached to edToubaorenBusiness. It completes the owner-to-policyholder-to-insured chain for
     * business scope when the insured label is "同投保人".
     */
    private val beiBaoRenBusinessSyncWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            if (viewBinding.tvBeiSameWithDriver.text.toString() == BEIBAOREN_SAME_AS_TOUBAOREN) {
                viewBinding.edBeibaorenBusiness.setText(viewBinding.edToubaorenBusiness.text.toString())
            }
        }
    }

    // 联系人选择器
    private val contactPickerLauncher = registerForActivityResult(ActivityResultContracts.PickContact()) { uri ->
        onContactPicked(this, uri)
    }

    /**
     * Launched by launchResolveAddress. The returned address is routed by addressRequestType,
     * which launchResolveAddress sets before launching, to the owner (1), the policyholder (2) or
     * the insured (3).
     */
    private val addressResolveLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onAddressResolveResult(this, result)
    }

    /**
     * The result lands on the country text chosen by orderTypeCode 34–36. onClick sets that code
     * right after launching, and the result is delivered only after the click handler has
     * returned, so the order of those two lines does not change the target.
     */
    private val countrySelectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onCountryPicked(result)
        }
    /**
     * Opened through startOcr with CameraActivity. onAlbumResult ignores a missing result, missing
     * data or a result code other than RESULT_OK; otherwise it hands the data to RecognizeService.
     */
    private val albumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onAlbumResult(this, it)
    }

    /**需要定位的地址类型 1 车主, 2 投保人, 3 被保人*/
    private var addressRequestType = 0

    /**
     * customerType is a party's document code, "1" for the operator and holder scans, or
     * "IDCardBack" for the back side. IdentifyUtil.getRecognizeType turns it into the contentType
     * extra. Callers set orderTypeCode first, because that code later picks the inputs the result
     * is written into.
     */
    private fun startOcr(customerType: String) {
        albumLauncher.launch(
            Intent(this, CameraActivity::class.java)
                .putExtra("outputFilePath", FileUtils.getAppStoragePath())
                .putExtra("contentType", IdentifyUtil.getRecognizeType(customerType))
        )
    }


    /**
     * Checks the form top to bottom and returns false at the first failure. The checks written in
     * this method show a toast, while IdentifyUtil.checkCertificates and
     * CheckPartyUtil.checkAddressComplete return false without a toast from here. Optional inputs
     * left empty pass. For most inputs the text is trimmed only to decide whether a check runs,
     * and the check then uses the stored value, since the input may hold a masked display.
     */
    private fun validateInput(): Boolean {
        val tmp_driverType = viewBinding.tvDriverType.text.toString()
        val driverType = if (TextUtils.isEmpty(tmp_driverType)) {
            ""
        } else {
            // Strips characters with code 32 or below from both ends, the same rule as String.trim
            // { it <= ' ' }. Every similar block below repeats this rule for another input. An
            // all-blank text such as "   " ends with sIndex past eIndex and gives "".
            kotlin.run {
                val startIndex = 0
                val endIndex = tmp_driverType.length - 1
                var startFlag = false
                var endFlag = false
                var sIndex = startIndex
                var eIndex = endIndex
                while (sIndex <= eIndex) {
                    // Until the first non-blank character is found the loop looks at sIndex, and
                    // afterwards at eIndex. Trace for "  ab ": indexes 0 and 1 are blank, so 'a'
                    // at 2 sets startFlag. eIndex 4 is blank and drops to 3, where 'b' sets
                    // endFlag. The next pass breaks, and subSequence(2, 4) gives "ab".
                    val startMatch = tmp_driverType[if (!startFlag) sIndex else eIndex].code <= 32
                    if (!startFlag) {
                        if (!startMatch) {
                            startFlag = true
                        } else sIndex++
                    } else {
                        if (!endFlag) {
                            if (!startMatch) {
                                endFlag = true
                            } else
                                eIndex--
                        } else break
                    }
                }
                // The endIndex of subSequence is exclusive, hence eIndex + 1.
                tmp_driverType.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
            }
        }

        // The owner customer type must be chosen. fillCustomerInfo writes "个人客户" or "企业,团体客户"
        // here, and so does the select dialog for code 1.
        if (TextUtils.isEmpty(driverType)) {
            T.showToast("请选择车主类型")
            return false
        } else if (TextUtils.isEmpty(viewBinding.tvDriverIdType.text.toString())) {
            T.showToast("请选择车主证件类型")
            return false
        } else if (!TextUtils.isEmpty(viewBinding.edDriverName.text.toString()) && driverName.contains("*")) {
            T.showToast("车主姓名不能包含*")
            return false
        }

        // Trimmed only to decide whether the card check runs. checkCertificates receives the
        // stored driverCardId and driverDocument.
        val tmp_driver = viewBinding.edCardId.text.toString()
        val driver = if (TextUtils.isEmpty(tmp_driver)) {
            ""
        } else {
            kotlin.run {
                val startIndex = 0
                val endIndex = tmp_driver.length - 1
                var startFlag = false
                var endFlag = false
                var sIndex = startIndex
                var eIndex = endIndex
                while (sIndex <= eIndex) {
                    val startMatch = tmp_driver[if (!startFlag) sIndex else eIndex].code <= 32
                    if (!startFlag) {
                        if (!startMatch) {
                            startFlag = true
                        } else sIndex++
                    } else {
                        if (!endFlag) {
                            if (!startMatch) {
                                endFlag = true
                            } else
                                eIndex--
                        } else break
                    }
                }
                tmp_driver.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
            }
        }
        if (!TextUtils.isEmpty(driver) && !IdentifyUtil.checkCertificates("车主", driverDocument, driverCardId)) {
            return false
        }

        // This local string hides the AddressPropertyBean field of the same name for the rest of
        // the method, which is why the bean below is reached as this.driverAddress.
        val tmp_driverAddress = viewBinding.edAddress.text.toString()
        val driverAddress = if (TextUtils.isEmpty(tmp_driverAddress)) {
            ""
        } else {
            kotlin.run {
                val startIndex = 0
                val endIndex = tmp_driverAddress.length - 1
                var startFlag = false
                var endFlag = false
                var sIndex = startIndex
                var eIndex = endIndex
                while (sIndex <= eIndex) {
                    val startMatch = tmp_driverAddress[if (!startFlag) sIndex else eIndex].code <= 32
                    if (!startFlag) {
                        if (!startMatch) {
                            startFlag = true
                        } else sIndex++
                    } else {
                        if (!endFlag) {
                            if (!startMatch) {
                                endFlag = true
                            } else
                                eIndex--
                        } else break
                    }
                }
                tmp_driverAddress.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
            }
        }

        // checkAddressComplete receives the owner's address bean, the party label "车主",
        // addressResolveMode and the address input.
        if (!TextUtils.isEmpty(driverAddress) && !CheckPartyUtil.checkAddressComplete(
                this.driverAddress,
                "车主",
                addressResolveMode,
                viewBinding.edAddress
            )
        ) {
            return false
        }

        // The phone input may show UIUtils.getDisplayPhone's form, so only its trimmed emptiness
        // is used here.
        val tmp_driverPhone = viewBinding.edDriverMobilePhoneNo.text.toString()
        val driverPhone = if (TextUtils.isEmpty(tmp_driverPhone)) {
            ""
        } else {
            kotlin.run {
                val startIndex = 0
                val endIndex = tmp_driverPhone.length - 1
                var startFlag = false
                var endFlag = false
                var sIndex = startIndex
                var eIndex = endIndex
                while (sIndex <= eIndex) {
                    val startMatch = tmp_driverPhone[if (!startFlag) sIndex else eIndex].code <= 32
                    if (!startFlag) {
                        if (!startMatch) {
                            startFlag = true
                        } else sIndex++
                    } else {
                        if (!endFlag) {
                            if (!startMatch) {
                                endFlag = true
                            } else
                                eIndex--
                        } else break
                    }
                }
                tmp_driverPhone.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
            }
        }

        // The phone is validated with ValidateUtils.isMobileAndTel on the stored driverMobile.
        if (!TextUtils.isEmpty(driverPhone) && !ValidateUtils.isMobileAndTel(driverMobile)) {
            T.showToast("请输入正确的车主手机号码")
            return false
        }

        val tmp_driverEmail = viewBinding.edDriverEmail.text.toString()
        val driverEmail = if (TextUtils.isEmpty(tmp_driverEmail)) {
            ""
        } else {
            kotlin.run {
                val startIndex = 0
                val endIndex = tmp_driverEmail.length - 1
                var startFlag = false
                var endFlag = false
                var sIndex = startIndex
                var eIndex = endIndex
                while (sIndex <= eIndex) {
                    val startMatch = tmp_driverEmail[if (!startFlag) sIndex else eIndex].code <= 32
                    if (!startFlag) {
                        if (!startMatch) {
                            startFlag = true
                        } else sIndex++
                    } else {
                        if (!endFlag) {
                            if (!startMatch) {
                                endFlag = true
                            } else
                                eIndex--
                        } else break
                    }
                }
                tmp_driverEmail.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
            }
        }

        // The email is read and trimmed a second time from the same input, so isEmail sees the
        // same trimmed string as the emptiness test.
        if (!TextUtils.isEmpty(driverEmail)) {
            val tmp_driverEmail2 = viewBinding.edDriverEmail.text.toString()
            val driverEmail2 = if (TextUtils.isEmpty(tmp_driverEmail2)) {
                ""
            } else {
                kotlin.run {
                    val startIndex = 0
                    val endIndex = tmp_driverEmail2.length - 1
                    var startFlag = false
                    var endFlag = false
                    var sIndex = startIndex
                    var eIndex = endIndex
                    while (sIndex <= eIndex) {
                        val startMatch = tmp_driverEmail2[if (!startFlag) sIndex else eIndex].code <= 32
                        if (!startFlag) {
                            if (!startMatch) {
                                startFlag = true
                            } else sIndex++
                        } else {
                            if (!endFlag) {
                                if (!startMatch) {
                                    endFlag = true
                                } else
                                    eIndex--
                            } else break
                        }
                    }
                    tmp_driverEmail2.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                }
            }
            // 检测车主邮箱格式
            if (!ValidateUtils.isEmail(driverEmail2)) {
                T.showToast("请输入正确的车主邮箱地址")
                return false
            }
        }

        //校验投保人
        if (viewBinding.tvTouSameWithDriver.text.toString() == "不同") {
            // The policyholder's type, document, name, card and address are checked only when the
            // label is exactly "不同". With "同车主", buildUserList copies the owner's identity, which
            // was already checked above.
            val tmp_toubaorenType = viewBinding.tvToubaorenType.text.toString()
            val toubaorenType = if (TextUtils.isEmpty(tmp_toubaorenType)) {
                ""
            } else {
                kotlin.run {
                    val startIndex = 0
                    val endIndex = tmp_toubaorenType.length - 1
                    var startFlag = false
                    var endFlag = false
                    var sIndex = startIndex
                    var eIndex = endIndex
                    while (sIndex <= eIndex) {
                        val startMatch = tmp_toubaorenType[if (!startFlag) sIndex else eIndex].code <= 32
                        if (!startFlag) {
                            if (!startMatch) {
                                startFlag = true
                            } else sIndex++
                        } else {
                            if (!endFlag) {
                                if (!startMatch) {
                                    endFlag = true
                                } else
                                    eIndex--
                            } else break
                        }
                    }
                    tmp_toubaorenType.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                }
            }
            if (TextUtils.isEmpty(toubaorenType)) {
                T.showToast("请选择投保人类型")
                return false
            }
            // The policyholder's document-type label must be non-empty.
            if (TextUtils.isEmpty(viewBinding.tvToubaorenIdType.text.toString())) {
                T.showToast("请选择投保人证件类型")
                return false
            }

            // Same "*" rule as for the owner, applied to the stored policyholderName.
            if (!TextUtils.isEmpty(viewBinding.edToubaorenName.text.toString()) && policyholderName.contains("*")) {
                T.showToast("投保人姓名不能包含*")
                return false
            }


            val tmp_policyholder = viewBinding.edToubaorenCardId.text.toString()
            val policyholder = if (TextUtils.isEmpty(tmp_policyholder)) {
                ""
            } else {
                kotlin.run {
                    val startIndex = 0
                    val endIndex = tmp_policyholder.length - 1
                    var startFlag = false
                    var endFlag = false
                    var sIndex = startIndex
                    var eIndex = endIndex
                    while (sIndex <= eIndex) {
                        val startMatch = tmp_policyholder[if (!startFlag) sIndex else eIndex].code <= 32
                        if (!startFlag) {
                            if (!startMatch) {
                                startFlag = true
                            } else sIndex++
                        } else {
                            if (!endFlag) {
                                if (!startMatch) {
                                    endFlag = true
                                } else
                                    eIndex--
                            } else break
                        }
                    }
                    tmp_policyholder.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                }
            }
            // The card is checked against toubaorenDocument with the stored policyholderCardId.
            if (!TextUtils.isEmpty(policyholder) && !IdentifyUtil.checkCertificates("投保人", toubaorenDocument, policyholderCardId)) {
                return false
            }

            val tmp_toubaorenAddress = viewBinding.edToubaorenAddress.text.toString()
            val toubaorenAddress = if (TextUtils.isEmpty(tmp_toubaorenAddress)) {
                ""
            } else {
                kotlin.run {
                    val startIndex = 0
                    val endIndex = tmp_toubaorenAddress.length - 1
                    var startFlag = false
                    var endFlag = false
                    var sIndex = startIndex
                    var eIndex = endIndex
                    while (sIndex <= eIndex) {
                        val startMatch = tmp_toubaorenAddress[if (!startFlag) sIndex else eIndex].code <= 32
                        if (!startFlag) {
                            if (!startMatch) {
                                startFlag = true
                            } else sIndex++
                        } else {
                            if (!endFlag) {
                                if (!startMatch) {
                                    endFlag = true
                                } else
                                    eIndex--
                            } else break
                        }
                    }
                    tmp_toubaorenAddress.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                }
            }
            // this.toubaorenAddress is the bean; the local string above hides the field name.
            if (!TextUtils.isEmpty(toubaorenAddress) && !CheckPartyUtil.checkAddressComplete(
                    this.toubaorenAddress,
                    "投保人",
                    addressResolveMode,
                    viewBinding.edToubaorenAddress
                )
            ) {
                return false
            }
        }

        // The policyholder's phone and email are checked whatever the label, because buildUserList
        // always sends applicantPhone and the policyholder's email input. With "同车主", those values
        // were copied from the owner.
        val tmp_toubaorenPhone = viewBinding.edToubaorenMobilePhoneNo.text.toString()
        val toubaorenPhone = if (TextUtils.isEmpty(tmp_toubaorenPhone)) {
            ""
        } else {
            kotlin.run {
                val startIndex = 0
                val endIndex = tmp_toubaorenPhone.length - 1
                var startFlag = false
                var endFlag = false
                var sIndex = startIndex
                var eIndex = endIndex
                while (sIndex <= eIndex) {
                    val startMatch = tmp_toubaorenPhone[if (!startFlag) sIndex else eIndex].code <= 32
                    if (!startFlag) {
                        if (!startMatch) {
                            startFlag = true
                        } else sIndex++
                    } else {
                        if (!endFlag) {
                            if (!startMatch) {
                                endFlag = true
                            } else
                                eIndex--
                        } else break
                    }
                }
                tmp_toubaorenPhone.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
            }
        }
        // Uses the stored applicantPhone, not the possibly masked input.
        if (!TextUtils.isEmpty(toubaorenPhone) && !ValidateUtils.isMobileAndTel(applicantPhone)) {
            T.showToast("请输入正确的投保人手机号码")
            return false
        }

        // 投保人邮箱非必输

        val tmp_toubaorenEmail = viewBinding.edToubaorenEmail.text.toString()
        // The email stays optional; only a non-empty value is format-checked.
        val toubaorenEmail = if (TextUtils.isEmpty(tmp_toubaorenEmail)) {
            ""
        } else {
            kotlin.run {
                val startIndex = 0
                val endIndex = tmp_toubaorenEmail.length - 1
                var startFlag = false
                var endFlag = false
                var sIndex = startIndex
                var eIndex = endIndex
                while (sIndex <= eIndex) {
                    val startMatch = tmp_toubaorenEmail[if (!startFlag) sIndex else eIndex].code <= 32
                    if (!startFlag) {
                        if (!startMatch) {
                            startFlag = true
                        } else sIndex++
                    } else {
                        if (!endFlag) {
                            if (!startMatch) {
                                endFlag = true
                            } else
                                eIndex--
                        } else break
                    }
                }
                tmp_toubaorenEmail.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
            }
        }
        if (!TextUtils.isEmpty(toubaorenEmail)) {
            val tmp_toubaorenEmail2 = viewBinding.edToubaorenEmail.text.toString()
            val toubaorenEmail2 = if (TextUtils.isEmpty(tmp_toubaorenEmail2)) {
                ""
            } else {
                kotlin.run {
                    val startIndex = 0
                    val endIndex = tmp_toubaorenEmail2.length - 1
                    var startFlag = false
                    var endFlag = false
                    var sIndex = startIndex
                    var eIndex = endIndex
                    while (sIndex <= eIndex) {
                        val startMatch = tmp_toubaorenEmail2[if (!startFlag) sIndex else eIndex].code <= 32
                        if (!startFlag) {
                            if (!startMatch) {
                                startFlag = true
                            } else sIndex++
                        } else {
                            if (!endFlag) {
                                if (!startMatch) {
                                    endFlag = true
                                } else
                                    eIndex--
                            } else break
                        }
                    }
                    tmp_toubaorenEmail2.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                }
            }
            // 检测投保人邮箱格式
            if (!ValidateUtils.isEmail(toubaorenEmail2)) {
                T.showToast("请输入正确的投保人邮箱地址")
                return false
            }
        }

        //校验被保人
        if (viewBinding.tvBeiSameWithDriver.text.toString() == "不同") {
            // The insured's identity is checked only for "不同". For "同车主" or "同投保人", buildUserList
            // copies the owner's or the policyholder's User.
            val tmp_beibaorenType = viewBinding.tvBeibaorenType.text.toString()
            val beibaorenType = if (TextUtils.isEmpty(tmp_beibaorenType)) {
                ""
            } else {
                kotlin.run {
                    val startIndex = 0
                    val endIndex = tmp_beibaorenType.length - 1
                    var startFlag = false
                    var endFlag = false
                    var sIndex = startIndex
                    var eIndex = endIndex
                    while (sIndex <= eIndex) {
                        val startMatch = tmp_beibaorenType[if (!startFlag) sIndex else eIndex].code <= 32
                        if (!startFlag) {
                            if (!startMatch) {
                                startFlag = true
                            } else sIndex++
                        } else {
                            if (!endFlag) {
                                if (!startMatch) {
                                    endFlag = true
                                } else
                                    eIndex--
                            } else break
                        }
                    }
                    tmp_beibaorenType.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                }
            }
            if (TextUtils.isEmpty(beibaorenType)) {
                T.showToast("请选择被保人类型")
                return false
            }
            if (TextUtils.isEmpty(viewBinding.tvBeibaorenIdType.text.toString())) {
                T.showToast("请选择被保人证件类型")
                return false
            }

            // Same "*" rule, applied to the stored insuredName.
            if (!TextUtils.isEmpty(viewBinding.edBeibaorenName.text.toString()) && insuredName.contains("*")) {
                T.showToast("被保人姓名不能包含*")
                return false
            }

            val tmp_beibaoren = viewBinding.edBeibaorenCardId.text.toString()
            val beibaoren = if (TextUtils.isEmpty(tmp_beibaoren)) {
                ""
            } else {
                kotlin.run {
                    val startIndex = 0
                    val endIndex = tmp_beibaoren.length - 1
                    var startFlag = false
                    var endFlag = false
                    var sIndex = startIndex
                    var eIndex = endIndex
                    while (sIndex <= eIndex) {
                        val startMatch = tmp_beibaoren[if (!startFlag) sIndex else eIndex].code <= 32
                        if (!startFlag) {
                            if (!startMatch) {
                                startFlag = true
                            } else sIndex++
                        } else {
                            if (!endFlag) {
                                if (!startMatch) {
                                    endFlag = true
                                } else
                                    eIndex--
                            } else break
                        }
                    }
                    tmp_beibaoren.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                }
            }
            // The card is checked against beibaorenDocument with the stored insuredCardId.
            if (!TextUtils.isEmpty(beibaoren) && !IdentifyUtil.checkCertificates("被保人", beibaorenDocument, insuredCardId)) {
                return false
            }
        }

        // The insured's phone is checked whatever the label; buildUserList always sends
        // insuredPhone.
        val tmp_beibaorenPhone = viewBinding.edBeibaorenMobilePhoneNo.text.toString()
        val beibaorenPhone = if (TextUtils.isEmpty(tmp_beibaorenPhone)) {
            ""
        } else {
            kotlin.run {
                val startIndex = 0
                val endIndex = tmp_beibaorenPhone.length - 1
                var startFlag = false
                var endFlag = false
                var sIndex = startIndex
                var eIndex = endIndex
                while (sIndex <= eIndex) {
                    val startMatch = tmp_beibaorenPhone[if (!startFlag) sIndex else eIndex].code <= 32
                    if (!startFlag) {
                        if (!startMatch) {
                            startFlag = true
                        } else sIndex++
                    } else {
                        if (!endFlag) {
                            if (!startMatch) {
                                endFlag = true
                            } else
                                eIndex--
                        } else break
                    }
                }
                tmp_beibaorenPhone.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
            }
        }
        // Uses the stored insuredPhone with isMobileAndTel.
        if (!TextUtils.isEmpty(beibaorenPhone) && !ValidateUtils.isMobileAndTel(insuredPhone)) {
            T.showToast("请输入正确的被保人手机号码")
            return false
        }
        // 被保人邮箱非必输

        val tmp_beibaorenEmail = viewBinding.edBeibaorenEmail.text.toString()
        val beibaorenEmail = if (TextUtils.isEmpty(tmp_beibaorenEmail)) {
            ""
        } else {
            kotlin.run {
                val startIndex = 0
                val endIndex = tmp_beibaorenEmail.length - 1
                var startFlag = false
                var endFlag = false
                var sIndex = startIndex
                var eIndex = endIndex
                while (sIndex <= eIndex) {
                    val startMatch = tmp_beibaorenEmail[if (!startFlag) sIndex else eIndex].code <= 32
                    if (!startFlag) {
                        if (!startMatch) {
                            startFlag = true
                        } else sIndex++
                    } else {
                        if (!endFlag) {
                            if (!startMatch) {
                                endFlag = true
                            } else
                                eIndex--
                        } else break
                    }
                }
                tmp_beibaorenEmail.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
            }
        }
        if (!TextUtils.isEmpty(beibaorenEmail)) {
            val tmp_beibaorenEmail2 = viewBinding.edBeibaorenEmail.text.toString()
            val beibaorenEmail2 = if (TextUtils.isEmpty(tmp_beibaorenEmail2)) {
                ""
            } else {
                kotlin.run {
                    val startIndex = 0
                    val endIndex = tmp_beibaorenEmail2.length - 1
                    var startFlag = false
                    var endFlag = false
                    var sIndex = startIndex
                    var eIndex = endIndex
                    while (sIndex <= eIndex) {
                        val startMatch = tmp_beibaorenEmail2[if (!startFlag) sIndex else eIndex].code <= 32
                        if (!startFlag) {
                            if (!startMatch) {
                                startFlag = true
                            } else sIndex++
                        } else {
                            if (!endFlag) {
                                if (!startMatch) {
                                    endFlag = true
                                } else
                                    eIndex--
                            } else break
                        }
                    }
                    tmp_beibaorenEmail2.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                }
            }
            // 检测被保人邮箱格式
            if (!ValidateUtils.isEmail(beibaorenEmail2)) {
                T.showToast("请输入正确的被保人邮箱地址")
                return false
            }
        }
        // 投保人手机持有人与投保人不同时，校验持有人证件号码
        if (viewBinding.llHolderRootView.llTouBaoRenInfoHolder.visibility == View.VISIBLE && viewBinding.llHolderRootView.tvSameWithTouBaoRen.text.toString() == "否") {
            // Runs only when the policyholder holder block is visible and its same-as answer is
            // "否". The holder is always checked as an ID card, matching the identifyType "1" that
            // buildUserList sends for role "21".
            val tmp_touBaoRenHolderCardId = viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.text.toString()
            val touBaoRenHolderCardId = if (TextUtils.isEmpty(tmp_touBaoRenHolderCardId)) {
                ""
            } else {
                kotlin.run {
                    val startIndex = 0
                    val endIndex = tmp_touBaoRenHolderCardId.length - 1
                    var startFlag = false
                    var endFlag = false
                    var sIndex = startIndex
                    var eIndex = endIndex
                    while (sIndex <= eIndex) {
                        val startMatch = tmp_touBaoRenHolderCardId[if (!startFlag) sIndex else eIndex].code <= 32
                        if (!startFlag) {
                            if (!startMatch) {
                                startFlag = true
                            } else sIndex++
                        } else {
                            if (!endFlag) {
                                if (!startMatch) {
                                    endFlag = true
                                } else
                                    eIndex--
                            } else break
                        }
                    }
                    tmp_touBaoRenHolderCardId.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                }
            }
            // The stored applicantHolderIdNumber is validated; the input only decides whether the
            // check runs.
            if (!TextUtils.isEmpty(touBaoRenHolderCardId) && !IdentifyUtil.checkCertificates("投保人手机持有人", IdentifyUtil.getIdentifyTypeForIdCard(), applicantHolderIdNumber)) {
                return false
            }
        }

        // Same rule for the insured's holder block, answered through tvSameWithBeiBaoRen.
        if (viewBinding.llHolderRootView.llBeiBaoRenInfoHolder.visibility == View.VISIBLE && viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text.toString() == "否") {
            val tmp_beiBaoRenHolderCardId = viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.text.toString()
            val beiBaoRenHolderCardId = if (TextUtils.isEmpty(tmp_beiBaoRenHolderCardId)) {
                ""
            } else {
                kotlin.run {
                    val startIndex = 0
                    val endIndex = tmp_beiBaoRenHolderCardId.length - 1
                    var startFlag = false
                    var endFlag = false
                    var sIndex = startIndex
                    var eIndex = endIndex
                    while (sIndex <= eIndex) {
                        val startMatch = tmp_beiBaoRenHolderCardId[if (!startFlag) sIndex else eIndex].code <= 32
                        if (!startFlag) {
                            if (!startMatch) {
                                startFlag = true
                            } else sIndex++
                        } else {
                            if (!endFlag) {
                                if (!startMatch) {
                                    endFlag = true
                                } else
                                    eIndex--
                            } else break
                        }
                    }
                    tmp_beiBaoRenHolderCardId.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                }
            }
            // this.beiBaoRenHolderCardId is the stored field; the local val above shares its name.
            if (!TextUtils.isEmpty(beiBaoRenHolderCardId) && !IdentifyUtil.checkCertificates("被保人手机持有人", IdentifyUtil.getIdentifyTypeForIdCard(), this.beiBaoRenHolderCardId)) {
                return false
            }
        }
        // 校验经办人
        if (viewBinding.llHolderRootView.llOperatorInfo.visibility == View.VISIBLE) {
            // When the operator copies another party, only that party's document code must be "1",
            // since buildUserList sends the operator with identifyType "1" and that party's
            // number. Example: operator on "同投保人", policyholder on "同车主" and the owner holding a
            // credit-type document, so the owner branch below rejects the form.
            if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同车主") {
                if ("1" != driverDocument.code) {
                    T.showToast("经办人必须为身份证信息")
                    return false
                }
            } else if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同投保人") {
                if (viewBinding.tvTouSameWithDriver.text.toString() == "同车主") {
                    if ("1" != driverDocument.code) {
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                } else {
                    if ("1" != toubaorenDocument.code) {
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                }
            } else if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同被保人") {
                // "同车主" uses driverDocument. "同投保人" follows the policyholder, using driverDocument
                // when the policyholder in turn copies the driver.
                if (viewBinding.tvBeiSameWithDriver.text.toString() == "同车主") {
                    if ("1" != driverDocument.code) {
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                } else if (viewBinding.tvBeiSameWithDriver.text.toString() == "同投保人") {
                    if ("1" != (if (viewBinding.tvTouSameWithDriver.text.toString() == "同车主") driverDocument else toubaorenDocument).code) {
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                } else {
                    // With the insured on "不同", the insured's own document is the one copied.
                    if ("1" != beibaorenDocument.code) {
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                }
            } else { //非以上3中情况，经办人必须手输
                // Manual operator entry, reached for "不同" or any other label. The card is checked
                // as an ID card against the stored this.operatorCardId, which the local val hides.
                val tmp_operatorCardId = viewBinding.llHolderRootView.edOperatorCardId.text.toString()
                val operatorCardId = if (TextUtils.isEmpty(tmp_operatorCardId)) {
                    ""
                } else {
                    kotlin.run {
                        val startIndex = 0
                        val endIndex = tmp_operatorCardId.length - 1
                        var startFlag = false
                        var endFlag = false
                        var sIndex = startIndex
                        var eIndex = endIndex
                        while (sIndex <= eIndex) {
                            val startMatch = tmp_operatorCardId[if (!startFlag) sIndex else eIndex].code <= 32
                            if (!startFlag) {
                                if (!startMatch) {
                                    startFlag = true
                                } else sIndex++
                            } else {
                                if (!endFlag) {
                                    if (!startMatch) {
                                        endFlag = true
                                    } else
                                        eIndex--
                                } else break
                            }
                        }
                        tmp_operatorCardId.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                    }
                }
                if (!TextUtils.isEmpty(operatorCardId) && !IdentifyUtil.checkCertificates("经办人", IdentifyUtil.getIdentifyTypeForIdCard(), this.operatorCardId)) {
                    return false
                }
                val tmp_operatorPhone = viewBinding.llHolderRootView.edOperatorMobilePhoneNo.text.toString()
                val operatorPhone = if (TextUtils.isEmpty(tmp_operatorPhone)) {
                    ""
                } else {
                    kotlin.run {
                        val startIndex = 0
                        val endIndex = tmp_operatorPhone.length - 1
                        var startFlag = false
                        var endFlag = false
                        var sIndex = startIndex
                        var eIndex = endIndex
                        while (sIndex <= eIndex) {
                            val startMatch = tmp_operatorPhone[if (!startFlag) sIndex else eIndex].code <= 32
                            if (!startFlag) {
                                if (!startMatch) {
                                    startFlag = true
                                } else sIndex++
                            } else {
                                if (!endFlag) {
                                    if (!startMatch) {
                                        endFlag = true
                                    } else
                                        eIndex--
                                } else break
                            }
                        }
                        tmp_operatorPhone.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                    }
                }
                // Operator and contact phones use ValidateUtils.isMobile, while the three parties
                // use isMobileAndTel.
                if (!TextUtils.isEmpty(operatorPhone) && !ValidateUtils.isMobile(operatorMobile)) {
                    T.showToast("请输入正确的经办人手机号码")
                    return false
                }
            }
        }
        // 经办人手机持有人与经办人不同时，校验持有人证件号码
        if (viewBinding.llHolderRootView.llOperatorInfoHolder.visibility == View.VISIBLE && viewBinding.llHolderRootView.tvSameWithOperator.text.toString() == "否") {
            // The operator holder is checked only for a visible block answered "否", using the
            // stored operatorHolderCardId.
            val tmp_operatorHolderCardIdHolder = viewBinding.llHolderRootView.edOperatorCardIdHolder.text.toString()
            val operatorHolderCardIdHolder = if (TextUtils.isEmpty(tmp_operatorHolderCardIdHolder)) {
                ""
            } else {
                kotlin.run {
                    val startIndex = 0
                    val endIndex = tmp_operatorHolderCardIdHolder.length - 1
                    var startFlag = false
                    var endFlag = false
                    var sIndex = startIndex
                    var eIndex = endIndex
                    while (sIndex <= eIndex) {
                        val startMatch = tmp_operatorHolderCardIdHolder[if (!startFlag) sIndex else eIndex].code <= 32
                        if (!startFlag) {
                            if (!startMatch) {
                                startFlag = true
                            } else sIndex++
                        } else {
                            if (!endFlag) {
                                if (!startMatch) {
                                    endFlag = true
                                } else
                                    eIndex--
                            } else break
                        }
                    }
                    tmp_operatorHolderCardIdHolder.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                }
            }
            if (!TextUtils.isEmpty(operatorHolderCardIdHolder) && !IdentifyUtil.checkCertificates("经办人手机持有人", IdentifyUtil.getIdentifyTypeForIdCard(), operatorHolderCardId)) {
                return false
            }
        }

        //如果联系人可见且输入了手机号码，那么就对手机号码做校验

        if (viewBinding.llContactsRootView.llContacts.visibility == View.VISIBLE) {
            // The contact card is checked only when its row is visible and the input has text,
            // using the picked contactsDocument and the stored contactsCardId.
            if (viewBinding.llContactsRootView.llContactsCardId.visibility == View.VISIBLE && !TextUtils.isEmpty(viewBinding.llContactsRootView.edContactsCardId.text.toString())
                && !IdentifyUtil.checkCertificates(
                    "联系人", this.contactsDocument, this.contactsCardId
                )
            ) {
                return false
            }
            val tmp_contactPhone = viewBinding.llContactsRootView.edContactsMobilePhoneNo.text.toString()
            val contactPhone = if (TextUtils.isEmpty(tmp_contactPhone)) {
                ""
            } else {
                kotlin.run {
                    val startIndex = 0
                    val endIndex = tmp_contactPhone.length - 1
                    var startFlag = false
                    var endFlag = false
                    var sIndex = startIndex
                    var eIndex = endIndex
                    while (sIndex <= eIndex) {
                        val startMatch = tmp_contactPhone[if (!startFlag) sIndex else eIndex].code <= 32
                        if (!startFlag) {
                            if (!startMatch) {
                                startFlag = true
                            } else sIndex++
                        } else {
                            if (!endFlag) {
                                if (!startMatch) {
                                    endFlag = true
                                } else
                                    eIndex--
                            } else break
                        }
                    }
                    tmp_contactPhone.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                }
            }
            if (!TextUtils.isEmpty(contactPhone) && !ValidateUtils.isMobile(this.contactsMobile)) {
                T.showToast("请输入正确的联系人手机号码")
                return false
            }
        }
        // Reached only after every applicable check passed; onClick then calls resolveAddresses.
        return true
    }


    /**
     * Captures the title, the tip and the scroll content, which is drawn over the c_F4F4F4 color.
     * It hands them to OperationProcessImage under the order number with
     * ProcessImages.RELATION_USER and the current time. quoteAfterModify calls this before
     * buildUserList, and orderDetails is non-null here because initView replaces a null order.
     */
    private fun captureScreenshot() {
        val viewBitmapBeans: MutableList<ViewToBitmapBean> = ArrayList()
        viewBitmapBeans.add(ViewToBitmapBean(viewBinding.titleCustomerInfo))
        viewBitmapBeans.add(ViewToBitmapBean(viewBinding.llTipRootView.tips))
        viewBitmapBeans.add(
            ViewToBitmapBean(viewBinding.scrollView).setColor(
                UIUtils.getColor(
                    CommonR.color.c_F4F4F4
                )
            )
        )
        OperationProcessImage.newBuilder()
            .orderNo(orderDetails!!.order)
            .screenshotTime(System.currentTimeMillis())
            .processImages(ProcessImages.RELATION_USER)
            .build()
            .processView(viewBitmapBeans)
    }


    /**
     * On failure it shows res.desc. On success RecognizeService.transform converts the response,
     * and only a RecIDCardBean result is applied; any other Recognition type is ignored. Values
     * are written with setText, so attached watchers record them in the stored fields.
     */
    private fun applyRecognitionResult(res: DrivingRecognitionResponse) {
        if (res.isSuccess) {
            // recognitionType goes to transform unchanged. orderTypeCode is read only later, when
            // the result arrives, so a change in between redirects where the result is written.
            RecognizeService.getInstance().transform(res, recognitionType, object :
                RecognizeService.ServiceListener {
                override fun onError(error: String) {
                    T.showToast(error)
                }

                override fun onResult(result: Recognition) {
                    when (result) {
                        is RecIDCardBean -> {
                            // Codes 7, 8 and 9 fill the name, number and address of the owner,
                            // policyholder and insured. Codes 16–19 fill the name and number of
                            // the operator, the operator holder, the policyholder holder and the
                            // insured holder. Codes 50–52 write the issue date and validity from a
                            // card back; for example, tv_tbrOcrBack sets 51, so the dates go to
                            // the policyholder's issue block.
                            when(orderTypeCode){
                                7 -> {
                                    with(viewBinding) {
                                        edDriverName.setText(result.name)
                                        edCardId.setText(result.idNumber)
                                        edAddress.setText(result.address)
                                    }
                                }
                                8 -> {
                                    with(viewBinding) {
                                        edToubaorenName.setText(result.name)
                                        edToubaorenCardId.setText(result.idNumber)
                                        edToubaorenAddress.setText(result.address)
                                    }
                                }
                                9 -> {
                                    with(viewBinding) {
                                        edBeibaorenName.setText(result.name)
                                        edBeibaorenCardId.setText(result.idNumber)
                                        edBeibaorenAddress.setText(result.address)
                                    }
                                }
                                16 -> {
                                    with(viewBinding.llHolderRootView) {
                                        edOperatorName.setText(result.name)
                                        edOperatorCardId.setText(result.idNumber)
                                    }
                                }
                                17 -> {
                                    with(viewBinding.llHolderRootView) {
                                        edOperatorNameHolder.setText(result.name)
                                        edOperatorCardIdHolder.setText(result.idNumber)
                                    }
                                }
                                18 -> {
                                    with(viewBinding.llHolderRootView) {
                                        edTouBaoRenNameHolder.setText(result.name)
                                        edTouBaoRenCardIdHolder.setText(result.idNumber)
                                    }
                                }
                                19 -> {
                                    with(viewBinding.llHolderRootView) {
                                        edBeiBaoRenNameHolder.setText(result.name)
                                        edBeiBaoRenCardIdHolder.setText(result.idNumber)
                                    }
                                }
                                50 -> {
                                    with(viewBinding.llDriverIssueRootView) {
                                        showIdCardDates(result, tvDriverDateIssue, tvDriverCertificateValidity)
                                    }
                                }
                                51 -> {
                                    with(viewBinding.llTouIssueRootView) {
                                        showIdCardDates(result, tvToubaorenDateIssue, tvToubaorenCertificateValidity)
                                    }
                                }
                                52 -> {
                                    with(viewBinding.llBeiIssueRootView) {
                                        showIdCardDates(result, tvBeibaorenDateIssue, tvBeibaorenCertificateValidity)
                                    }
                                }
                            }
                        }
                    }
                }
            })
        } else
            T.showToast(res.desc)
    }

    private fun onApplicantHolderIdNumberChanged(value: String) {
        applicantHolderIdNumber = value
    }

    private fun onApplicantHolderNameChanged(value: String) {
        applicantHolderName = value
    }

    // Keeps the insured phone in step with the policyholder phone while "同投保人" is selected
    private fun onApplicantPhoneChanged(s: String?) {
        // s must not be null, because of !!. The insured watcher is detached during setText so its
        // callback does not run for this programmatic write. insuredPhone is then set from
        // applicantPhone directly and handed to the watcher with setValue before the watcher is
        // reattached.
        applicantPhone = s!!
        if (viewBinding.tvBeiSameWithDriver.text.toString() == "同投保人") {
            viewBinding.edBeibaorenMobilePhoneNo.removeTextChangedListener(beiBaoRenMobileWatcher)
            viewBinding.edBeibaorenMobilePhoneNo.setText(viewBinding.edToubaorenMobilePhoneNo.text.toString())
            insuredPhone = applicantPhone
            beiBaoRenMobileWatcher.setValue(insuredPhone)
            viewBinding.edBeibaorenMobilePhoneNo.addTextChangedListener(beiBaoRenMobileWatcher)
        }
    }

    private fun onPolicyholderCardIdChanged(value: String) {
        policyholderCardId = value
    }

    private fun onPolicyholderNameChanged(value: String) {
        policyholderName = value
    }


    // Fills the screen from the order's users, copies the driver's data into empty policyholder,
    // insured and holder fields, then updates every block for its customer and document type.
    private fun fillCustomerInfo() {
        if (orderDetails!=null){
            if (orderDetails!!.users!=null){
                val users = orderDetails!!.users
                // Users with a blank role are skipped. When a role appears twice, the later user
                // overwrites the earlier one's inputs and stored values.
                for (bean in users) {
                    if (TextUtils.isEmpty(bean.role)) {
                        continue
                    }
                    if (bean.role == "1") { // 车主信息
                        driverAddress.setValueAndAddress(bean)
                        driverName = StringUtils.trimNull(bean.insuredName)
                        viewBinding.edAddress.setText(
                            StringUtils.trimNull(
                                bean.insuredAddress
                            )
                        )
                        // getIdentifyTypeBean picks the document type from insuredType and
                        // identifyType using addressPropertyList, so the list must be loaded
                        // before this runs; updateDocumentList fills it first.
                        driverDocument = IdentifyUtil.getIdentifyTypeBean(
                            bean.insuredType,
                            bean.identifyType,
                            addressPropertyList
                        )
                        viewBinding.tvDriverIdType.setText(driverDocument.name)
                        // The stored number is cased by IdentifyUtil.getUppercase according to the
                        // document code.
                        driverCardId = IdentifyUtil.getUppercase(
                            driverDocument.code,
                            bean.identifyNumber
                        )
                        // insuredType 0 or 1 is shown as a personal customer with a masked name
                        // and card. Type 2 is shown as an enterprise with the full name and
                        // UIUtils.getDisplayStr of the number. Any other value leaves the type and
                        // tip labels as they were.
                        if (bean.insuredType == 1 || bean.insuredType == 0) {
                            viewBinding.tvDriverNameTip.setText("姓名（选填）")
                            viewBinding.tvAddressTip.setText("住址（选填）")
                            viewBinding.tvDriverType.setText("个人客户")
                            viewBinding.edCardId.setText(UIUtils.getDisplayIdCard(driverCardId)) //默认加*
                            viewBinding.edDriverName.setText(
                                UIUtils.getDisplayFirstName(
                                    driverName
                                )
                            )
                        } else if (bean.insuredType == 2) {
                            viewBinding.tvDriverNameTip.setText("名称（选填）")
                            viewBinding.tvAddressTip.setText("地址（选填）")
                            viewBinding.tvDriverType.setText("企业,团体客户")
                            viewBinding.edCardId.setText(UIUtils.getDisplayStr(driverCardId)) //默认加*
                            viewBinding.edDriverName.setText(driverName)
                        }
                        // The hint is built from the document name and the first two tip
                        // characters, so "身份证" + "上的" + "姓名" gives "身份证上的姓名". substring(0, 2)
                        // needs a tip of at least two characters.
                        viewBinding.edDriverName.hint = viewBinding.tvDriverIdType.getText()
                            .toString() + "上的" + viewBinding.tvDriverNameTip.getText()
                            .toString().substring(0, 2)
                        // "车主" plus the first two tip characters, for example "车主住址".
                        viewBinding.edAddress.hint = "车主" + viewBinding.tvAddressTip.getText()
                            .toString().substring(0, 2)
                        viewBinding.edCardId.hint = viewBinding.tvDriverIdType.getText().toString()
                        viewBinding.edPassPort.setText(StringUtils.trimNull(bean.passPort))
                        driverMobile = StringUtils.trimNull(bean.phone)
                        viewBinding.edDriverMobilePhoneNo.setText(UIUtils.getDisplayPhone(driverMobile)) //默认加*
                        viewBinding.edDriverEmail.setText(StringUtils.trimNull(bean.mailbox))
                        viewBinding.tvDriverBirthDay.setText(StringUtils.trimNull(bean.birthday))
                        // NationUtil converts sex and nationality codes into display text;
                        // buildUserList converts them back with getSexCode and getNationCode.
                        viewBinding.tvDriverSex.setText(NationUtil.getSexString(bean.sex))
                        viewBinding.tvDriverCountry.setText(NationUtil.getNationString(bean.nationality))
                        driverNation = StringUtils.trimNull(bean.nation)
                        driverIssuingAgency = StringUtils.trimNull(bean.issuingAgency)
                        viewBinding.llDriverIssueRootView.tvDriverDateIssue.setText(
                            StringUtils.trimNull(
                                bean.effectiveDateBefore
                            )
                        )
                        // The validity shown is DateUtils.getYearTwoDate of the start and end
                        // dates. buildUserList rebuilds the end date from the issue date and this
                        // text with getNextYearDate.
                        viewBinding.llDriverIssueRootView.tvDriverCertificateValidity.setText(
                            DateUtils.getYearTwoDate(
                                bean.effectiveDateBefore,
                                bean.effectiveDateEnd
                            )
                        )
                        viewBinding.edDriverBusiness.setText(StringUtils.trimNull(bean.businessScop))
                    }
                    // Mirrors the owner branch for the policyholder's inputs, stored fields and
                    // address bean.
                    if (bean.role == "2") { // 投保人信息
                        toubaorenAddress.setValueAndAddress(bean)
                        policyholderName = StringUtils.trimNull(bean.insuredName)
                        viewBinding.edToubaorenAddress.setText(
                            StringUtils.trimNull(
                                bean.insuredAddress
                            )
                        )
                        toubaorenDocument = IdentifyUtil.getIdentifyTypeBean(
                            bean.insuredType,
                            bean.identifyType,
                            addressPropertyList
                        )
                        viewBinding.tvToubaorenIdType.setText(toubaorenDocument.name)
                        policyholderCardId = IdentifyUtil.getUppercase(
                            toubaorenDocument.code,
                            bean.identifyNumber
                        )
                        if (bean.insuredType == 1 || bean.insuredType == 0) {
                            viewBinding.tvToubaorenNameTip.setText("姓名（选填）")
                            viewBinding.tvToubaorenAddressTip.setText("住址（选填）")
                            viewBinding.tvToubaorenType.setText("个人客户")
                            viewBinding.edToubaorenCardId.setText(UIUtils.getDisplayIdCard(policyholderCardId)) //默认加*
                            viewBinding.edToubaorenName.setText(
                                UIUtils.getDisplayFirstName(
                                    policyholderName
                                )
                            )
                        } else if (bean.insuredType == 2) {
                            viewBinding.tvToubaorenNameTip.setText("名称（选填）")
                            viewBinding.tvToubaorenAddressTip.setText("地址（选填）")
                            viewBinding.tvToubaorenType.setText("企业,团体客户")
                            viewBinding.edToubaorenCardId.setText(
                                UIUtils.getDisplayStr(
                                    policyholderCardId
                                )
                            ) //默认加*
                            viewBinding.edToubaorenName.setText(policyholderName)
                        }
                        viewBinding.edToubaorenName.hint = viewBinding.tvToubaorenIdType.getText()
                            .toString() + "上的" + viewBinding.tvToubaorenNameTip.getText()
                            .toString().substring(0, 2)
                        viewBinding.edToubaorenAddress.hint = "投保人" + viewBinding.tvToubaorenAddressTip.getText()
                            .toString().substring(0, 2)
                        viewBinding.edToubaorenCardId.hint =
                            viewBinding.tvToubaorenIdType.getText().toString()
                        viewBinding.edTouPassPort.setText(StringUtils.trimNull(bean.passPort))
                        applicantPhone = StringUtils.trimNull(bean.phone)
                        viewBinding.edToubaorenMobilePhoneNo.setText(UIUtils.getDisplayPhone(applicantPhone)) //默认加*
                        viewBinding.edToubaorenEmail.setText(StringUtils.trimNull(bean.mailbox))
                        viewBinding.tvTbrBirthDay.setText(StringUtils.trimNull(bean.birthday))
                        viewBinding.tvTbrSex.setText(NationUtil.getSexString(bean.sex))
                        viewBinding.tvTbrCountry.setText(NationUtil.getNationString(bean.nationality))
                        applicantNation = StringUtils.trimNull(bean.nation)
                        applicantIssuingAgency = StringUtils.trimNull(bean.issuingAgency)
                        viewBinding.llTouIssueRootView.tvToubaorenDateIssue.setText(
                            StringUtils.trimNull(
                                bean.effectiveDateBefore
                            )
                        )
                        viewBinding.llTouIssueRootView.tvToubaorenCertificateValidity.setText(
                            DateUtils.getYearTwoDate(
                                bean.effectiveDateBefore,
                                bean.effectiveDateEnd
                            )
                        )
                        viewBinding.edToubaorenBusiness.setText(StringUtils.trimNull(bean.businessScop))
                    }
                    // Mirrors the owner branch for the insured's inputs, stored fields and address
                    // bean.
                    if (bean.role == "3") { // 被保人信息
                        beibaorenAddress.setValueAndAddress(bean)
                        insuredName = StringUtils.trimNull(bean.insuredName)
                        viewBinding.edBeibaorenAddress.setText(
                            StringUtils.trimNull(
                                bean.insuredAddress
                            )
                        )
                        beibaorenDocument = IdentifyUtil.getIdentifyTypeBean(
                            bean.insuredType,
                            bean.identifyType,
                            addressPropertyList
                        )
                        viewBinding.tvBeibaorenIdType.setText(beibaorenDocument.name)
                        insuredCardId = IdentifyUtil.getUppercase(
                            beibaorenDocument.code,
                            bean.identifyNumber
                        )
                        if (bean.insuredType == 1 || bean.insuredType == 0) {
                            viewBinding.tvBeibaorenNameTip.setText("姓名（选填）")
                            viewBinding.tvBeibaorenAddressTip.setText("住址（选填）")
                            viewBinding.tvBeibaorenType.setText("个人客户")
                            viewBinding.edBeibaorenCardId.setText(UIUtils.getDisplayIdCard(insuredCardId)) //默认加*
                            viewBinding.edBeibaorenName.setText(UIUtils.getDisplayFirstName(insuredName))
                        } else if (bean.insuredType == 2) {
                            viewBinding.tvBeibaorenNameTip.setText("名称（选填）")
                            viewBinding.tvBeibaorenAddressTip.setText("地址（选填）")
                            viewBinding.tvBeibaorenType.setText("企业,团体客户")
                            viewBinding.edBeibaorenCardId.setText(UIUtils.getDisplayStr(insuredCardId)) //默认加*
                            viewBinding.edBeibaorenName.setText(insuredName)
                        }
                        viewBinding.edBeibaorenName.hint = viewBinding.tvBeibaorenIdType.getText()
                            .toString() + "上的" + viewBinding.tvBeibaorenNameTip.getText()
                            .toString().substring(0, 2)
                        viewBinding.edBeibaorenAddress.hint = "被保人" + viewBinding.tvBeibaorenAddressTip.getText()
                            .toString().substring(0, 2)
                        viewBinding.edBeibaorenCardId.hint =
                            viewBinding.tvBeibaorenIdType.getText().toString()
                        viewBinding.edBeiPassPort.setText(StringUtils.trimNull(bean.passPort))
                        insuredPhone = StringUtils.trimNull(bean.phone)
                        viewBinding.edBeibaorenMobilePhoneNo.setText(UIUtils.getDisplayPhone(insuredPhone)) //默认加*
                        viewBinding.edBeibaorenEmail.setText(StringUtils.trimNull(bean.mailbox))
                        viewBinding.tvBbrBirthDay.setText(StringUtils.trimNull(bean.birthday))
                        viewBinding.tvBbrSex.setText(NationUtil.getSexString(bean.sex))
                        viewBinding.tvBbrCountry.setText(NationUtil.getNationString(bean.nationality))
                        insuredNation = StringUtils.trimNull(bean.nation)
                        insuredIssuingAgency = StringUtils.trimNull(bean.issuingAgency)
                        viewBinding.llBeiIssueRootView.tvBeibaorenDateIssue.setText(
                            StringUtils.trimNull(
                                bean.effectiveDateBefore
                            )
                        )
                        viewBinding.llBeiIssueRootView.tvBeibaorenCertificateValidity.setText(
                            DateUtils.getYearTwoDate(
                                bean.effectiveDateBefore,
                                bean.effectiveDateEnd
                            )
                        )
                        viewBinding.edBeibaorenBusiness.setText(StringUtils.trimNull(bean.businessScop))
                    }
                    // Operator and holder users get no document-type lookup. The number is
                    // uppercased with the default locale and shown masked.
                    if (bean.role == "4") { // 经办人
                        operatorName = StringUtils.trimNull(bean.insuredName)
                        operatorCardId =
                            StringUtils.trimNull(bean.identifyNumber).uppercase(Locale.getDefault())
                        viewBinding.llHolderRootView.edOperatorName.setText(
                            UIUtils.getDisplayFirstName(
                                operatorName
                            )
                        ) //默认加*
                        viewBinding.llHolderRootView.edOperatorCardId.setText(
                            UIUtils.getDisplayIdCard(
                                operatorCardId
                            )
                        ) //默认加*
                        operatorMobile = StringUtils.trimNull(bean.phone)
                        viewBinding.llHolderRootView.edOperatorMobilePhoneNo.setText(
                            UIUtils.getDisplayPhone(
                                operatorMobile
                            )
                        ) //默认加*
                    }

                    if (bean.role == "41") { // 经办人替选持卡人
                        operatorHolderName = StringUtils.trimNull(bean.insuredName)
                        operatorHolderCardId =
                            StringUtils.trimNull(bean.identifyNumber).uppercase(Locale.getDefault())
                        viewBinding.llHolderRootView.edOperatorNameHolder.setText(
                            UIUtils.getDisplayFirstName(
                                operatorHolderName
                            )
                        ) //默认加*
                        viewBinding.llHolderRootView.edOperatorCardIdHolder.setText(
                            UIUtils.getDisplayIdCard(
                                operatorHolderCardId
                            )
                        ) //默认加*
                    }
                    if (bean.role == "21") { // 投保人替选持卡人
                        applicantHolderName = StringUtils.trimNull(bean.insuredName)
                        applicantHolderIdNumber =
                            StringUtils.trimNull(bean.identifyNumber).uppercase(Locale.getDefault())
                        viewBinding.llHolderRootView.edTouBaoRenNameHolder.setText(
                            UIUtils.getDisplayFirstName(
                                applicantHolderName
                            )
                        ) //默认加*
                        viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.setText(
                            UIUtils.getDisplayIdCard(
                                applicantHolderIdNumber
                            )
                        ) //默认加*
                    }
                    if (bean.role == "31") { // 被保人替选持卡人
                        beiBaoRenHolderName = StringUtils.trimNull(bean.insuredName)
                        beiBaoRenHolderCardId =
                            StringUtils.trimNull(bean.identifyNumber).uppercase(Locale.getDefault())
                        viewBinding.llHolderRootView.edBeiBaoRenNameHolder.setText(
                            UIUtils.getDisplayFirstName(
                                beiBaoRenHolderName
                            )
                        ) //默认加*
                        viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.setText(
                            UIUtils.getDisplayIdCard(
                                beiBaoRenHolderCardId
                            )
                        ) //默认加*
                    }
                    // The contact's document is looked up in IdentifyUtil.getIdentifyTypeList()
                    // instead of addressPropertyList, matching the contact document picker in
                    // onClick.
                    if (bean.role == "5") { // 联系人
                        contactsDocument = IdentifyUtil.getIdentifyTypeBean(
                            bean.insuredType,
                            bean.identifyType,
                            IdentifyUtil.getIdentifyTypeList()
                        )
                        viewBinding.llContactsRootView.tvContactsIdType.setText(contactsDocument.name)
                        contactsName = StringUtils.trimNull(bean.insuredName)
                        contactsCardId =
                            StringUtils.trimNull(bean.identifyNumber).uppercase(Locale.getDefault())
                        contactsMobile = StringUtils.trimNull(bean.phone)
                        viewBinding.llContactsRootView.edContactsName.setText(
                            UIUtils.getDisplayFirstName(
                                contactsName
                            )
                        ) //默认加*
                        viewBinding.llContactsRootView.edContactsCardId.setText(
                            UIUtils.getDisplayIdCard(
                                contactsCardId
                            )
                        ) //默认加*
                        viewBinding.llContactsRootView.edContactsMobilePhoneNo.setText(
                            UIUtils.getDisplayPhone(
                                contactsMobile
                            )
                        ) //默认加*
                    }
                }
            }

        }


        // If the owner input shows any of name, card or address, and the policyholder shows none
        // of the three, the owner's displayed values, stored fields, document and address bean are
        // copied to the policyholder. Example: an order carrying only a role "1" user ends with
        // equal owner and policyholder values, so updateSameAsLabels leaves the policyholder label
        // as it was.
        if ((!TextUtils.isEmpty(viewBinding.edDriverName.getText().toString()) || !TextUtils.isEmpty(
                viewBinding.edCardId.getText().toString()
            ) || !TextUtils.isEmpty(viewBinding.edAddress.getText().toString())) &&
            TextUtils.isEmpty(viewBinding.edToubaorenName.getText().toString()) && TextUtils.isEmpty(
                viewBinding.edToubaorenCardId.getText().toString()
            ) && TextUtils.isEmpty(viewBinding.edToubaorenAddress.getText().toString())
        ) {
            viewBinding.tvToubaorenType.setText(viewBinding.tvDriverType.getText().toString())
            viewBinding.edToubaorenName.setText(viewBinding.edDriverName.getText().toString())
            viewBinding.edToubaorenAddress.setText(viewBinding.edAddress.getText().toString())
            viewBinding.edTouPassPort.setText(viewBinding.edPassPort.getText().toString())
            viewBinding.edToubaorenMobilePhoneNo.setText(viewBinding.edDriverMobilePhoneNo.getText().toString())
            viewBinding.edToubaorenEmail.setText(viewBinding.edDriverEmail.getText().toString())
            viewBinding.tvToubaorenIdType.setText(viewBinding.tvDriverIdType.getText().toString())
            applicantPhone = driverMobile
            policyholderName = driverName
            policyholderCardId = driverCardId
            toubaorenDocument = driverDocument.clone() as DocumentVerBean
            viewBinding.edToubaorenCardId.setText(viewBinding.edCardId.getText().toString())
            viewBinding.tvToubaorenNameTip.setText(viewBinding.tvDriverNameTip.getText().toString())
            viewBinding.tvToubaorenAddressTip.setText(viewBinding.tvAddressTip.getText().toString())
            viewBinding.edToubaorenName.hint = viewBinding.tvToubaorenIdType.getText()
                .toString() + "上的" + viewBinding.tvToubaorenNameTip.getText().toString()
                .substring(0, 2)
            viewBinding.edToubaorenAddress.hint = "投保人" + viewBinding.tvToubaorenAddressTip.getText()
                .toString().substring(0, 2)
            viewBinding.edToubaorenCardId.hint = viewBinding.tvToubaorenIdType.getText().toString()
            viewBinding.tvTbrBirthDay.setText(viewBinding.tvDriverBirthDay.getText().toString())
            viewBinding.tvTbrSex.setText(viewBinding.tvDriverSex.getText().toString())
            viewBinding.tvTbrCountry.setText(viewBinding.tvDriverCountry.getText().toString())
            viewBinding.llTouIssueRootView.tvToubaorenDateIssue.setText(viewBinding.llDriverIssueRootView.tvDriverDateIssue.getText().toString())
            viewBinding.llTouIssueRootView.tvToubaorenCertificateValidity.setText(viewBinding.llDriverIssueRootView.tvDriverCertificateValidity.getText().toString())
            // The policyholder's address bean takes the owner's bean values through
            // setValueAndAddress.
            toubaorenAddress.setValueAndAddress(driverAddress)
            viewBinding.edToubaorenBusiness.setText(viewBinding.edDriverBusiness.getText().toString())
        }
        // Same copy for the insured when all three insured inputs are empty. The type and name are
        // trimmed with the same ≤ ' ' rule used in validateInput.
        if ((!TextUtils.isEmpty(viewBinding.edDriverName.getText().toString()) || !TextUtils.isEmpty(
                viewBinding.edCardId.getText().toString()
            ) ||
                    !TextUtils.isEmpty(viewBinding.edAddress.getText().toString())) &&
            TextUtils.isEmpty(viewBinding.edBeibaorenName.getText().toString()) && TextUtils.isEmpty(
                viewBinding.edBeibaorenCardId.getText().toString()
            ) &&
            TextUtils.isEmpty(viewBinding.edBeibaorenAddress.getText().toString())
        ) {
            viewBinding.tvBeibaorenType.setText(viewBinding.tvDriverType.getText().toString().trim { it <= ' ' })
            viewBinding.edBeibaorenName.setText(viewBinding.edDriverName.getText().toString().trim { it <= ' ' })
            viewBinding.edBeibaorenAddress.setText(viewBinding.edAddress.getText().toString())
            viewBinding.edBeiPassPort.setText(viewBinding.edPassPort.getText().toString())
            viewBinding.edBeibaorenMobilePhoneNo.setText(viewBinding.edDriverMobilePhoneNo.getText().toString())
            viewBinding.edBeibaorenEmail.setText(viewBinding.edDriverEmail.getText().toString())
            viewBinding.tvBeibaorenIdType.setText(viewBinding.tvDriverIdType.getText().toString())
            insuredPhone = driverMobile
            insuredName = driverName
            insuredCardId = driverCardId
            beibaorenDocument = driverDocument.clone() as DocumentVerBean
            viewBinding.edBeibaorenCardId.setText(viewBinding.edCardId.getText().toString())
            viewBinding.tvBeibaorenNameTip.setText(viewBinding.tvDriverNameTip.getText().toString())
            viewBinding.tvBeibaorenAddressTip.setText(viewBinding.tvAddressTip.getText().toString())
            viewBinding.edBeibaorenName.hint = viewBinding.tvBeibaorenIdType.getText()
                .toString() + "上的" + viewBinding.tvBeibaorenNameTip.getText().toString()
                .substring(0, 2)
            viewBinding.edBeibaorenAddress.hint = "被保人" + viewBinding.tvBeibaorenAddressTip.getText()
                .toString().substring(0, 2)
            viewBinding.edBeibaorenCardId.hint =
                viewBinding.tvBeibaorenIdType.getText().toString()
            viewBinding.tvBbrBirthDay.setText(viewBinding.tvDriverBirthDay.getText().toString())
            viewBinding.tvBbrSex.setText(viewBinding.tvDriverSex.getText().toString())
            viewBinding.tvBbrCountry.setText(viewBinding.tvDriverCountry.getText().toString())
            viewBinding.llBeiIssueRootView.tvBeibaorenDateIssue.setText(viewBinding.llDriverIssueRootView.tvDriverDateIssue.getText().toString())
            viewBinding.llBeiIssueRootView.tvBeibaorenCertificateValidity.setText(viewBinding.llDriverIssueRootView.tvDriverCertificateValidity.getText().toString())
            beibaorenAddress.setValueAndAddress(driverAddress)
            viewBinding.edBeibaorenBusiness.setText(viewBinding.edDriverBusiness.getText().toString())
        }
        // The policyholder holder is prefilled from the policyholder only when the policyholder's
        // document code is "1", the policyholder shows a name or number, and both holder inputs
        // are empty. Both the display text and the stored values are copied.
        if (toubaorenDocument.code == "1"
            && (!TextUtils.isEmpty(viewBinding.edToubaorenName.getText().toString()) || !TextUtils.isEmpty(
                viewBinding.edToubaorenCardId.getText().toString()
            ))
            && (TextUtils.isEmpty(viewBinding.llHolderRootView.edTouBaoRenNameHolder.getText().toString())
                    && TextUtils.isEmpty(viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.getText().toString()))
        ) {
            viewBinding.llHolderRootView.edTouBaoRenNameHolder.setText(viewBinding.edToubaorenName.getText().toString())
            viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.setText(viewBinding.edToubaorenCardId.getText().toString())
            applicantHolderName = policyholderName
            applicantHolderIdNumber = policyholderCardId
        }
        // Same prefill for the insured's holder under the same three conditions.
        if (beibaorenDocument.code == "1"
            && (!TextUtils.isEmpty(viewBinding.edBeibaorenName.getText().toString()) || !TextUtils.isEmpty(
                viewBinding.edBeibaorenCardId.getText().toString()
            ))
            && (TextUtils.isEmpty(viewBinding.llHolderRootView.edBeiBaoRenNameHolder.getText().toString())
                    && TextUtils.isEmpty(viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.getText().toString()))
        ) {
            viewBinding.llHolderRootView.edBeiBaoRenNameHolder.setText(viewBinding.edBeibaorenName.getText().toString())
            viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.setText(viewBinding.edBeibaorenCardId.getText().toString())
            beiBaoRenHolderName = insuredName
            beiBaoRenHolderCardId = insuredCardId
        }
        // The operator holder is prefilled from the operator with no document condition, again
        // only when both holder inputs are empty.
        if ((!TextUtils.isEmpty(viewBinding.llHolderRootView.edOperatorName.getText().toString()) || !TextUtils.isEmpty(
                viewBinding.llHolderRootView.edOperatorCardId.getText().toString()
            ))
            && (TextUtils.isEmpty(viewBinding.llHolderRootView.edOperatorNameHolder.getText().toString())
                    && TextUtils.isEmpty(viewBinding.llHolderRootView.edOperatorCardIdHolder.getText().toString()))
        ) {
            viewBinding.llHolderRootView.edOperatorNameHolder.setText(viewBinding.llHolderRootView.edOperatorName.getText().toString())
            viewBinding.llHolderRootView.edOperatorCardIdHolder.setText(viewBinding.llHolderRootView.edOperatorCardId.getText().toString())
            operatorHolderName = operatorName
            operatorHolderCardId = operatorCardId
        }
        // Moves the cursor to the end of each name; getText() must be non-null.
        viewBinding.edDriverName.setSelection(viewBinding.edDriverName.getText()!!.length)
        viewBinding.edToubaorenName.setSelection(viewBinding.edToubaorenName.getText()!!.length)
        viewBinding.edBeibaorenName.setSelection(viewBinding.edBeibaorenName.getText()!!.length)
        // The holder blocks use each party's own type label and document code here. The
        // label-based variants in applyCertificateTypes run only on later user changes.
        val tbrType: String = viewBinding.tvToubaorenType.getText().toString()
        val toubaorenIdType: String = toubaorenDocument.code
        updateTouBaoRenInfo(tbrType, toubaorenIdType)
        val bbxrType: String = viewBinding.tvBeibaorenType.getText().toString()
        val beibaorenIdType: String = beibaorenDocument.code
        updateBeiBaoRenInfo(bbxrType, beibaorenIdType)
        //////////////经办人信息
        updateOperatorInfo(
            viewBinding.tvDriverType.getText().toString(),
            viewBinding.tvToubaorenType.getText().toString(),
            viewBinding.tvBeibaorenType.getText().toString()
        )
        /////////////////联系人信息
        updateContactsInfo(
            viewBinding.tvDriverType.getText().toString(),
            viewBinding.tvToubaorenType.getText().toString(),
            viewBinding.tvBeibaorenType.getText().toString()
        )
        // The ID-card-back block and passport row of each party are both keyed by its document
        // code.
        showIdCardBackByRole("1", driverDocument.code)
        showIdCardBackByRole("2", toubaorenDocument.code)
        showIdCardBackByRole("3", beibaorenDocument.code)
        showPassPortByRole("1", driverDocument.code)
        showPassPortByRole("2", toubaorenDocument.code)
        showPassPortByRole("3", beibaorenDocument.code)
        // The card-number input type follows the customer type and document code; the contact
        // input always uses "个人客户".
        IdentifyUtil.setEditTextType(
            viewBinding.tvDriverType.getText().toString(),
            driverDocument.code,
            viewBinding.edCardId,
            this
        )
        IdentifyUtil.setEditTextType(
            viewBinding.tvToubaorenType.getText().toString(),
            toubaorenDocument.code,
            viewBinding.edToubaorenCardId,
            this
        )
        IdentifyUtil.setEditTextType(
            viewBinding.tvBeibaorenType.getText().toString(),
            beibaorenDocument.code,
            viewBinding.edBeibaorenCardId,
            this
        )
        IdentifyUtil.setEditTextType(
            "个人客户",
            contactsDocument.code,
            viewBinding.llContactsRootView.edContactsCardId,
            this
        )
        // Birthday, sex and country rows and the front-scan button label follow the document code;
        // business rows follow the customer type.
        updateIdentifyFieldsVisibility("1", driverDocument.code)
        updateIdentifyFieldsVisibility("2", toubaorenDocument.code)
        updateIdentifyFieldsVisibility("3", beibaorenDocument.code)
        updateBusinessVisibility("1", viewBinding.tvDriverType.getText().toString())
        updateBusinessVisibility("2", viewBinding.tvToubaorenType.getText().toString())
        updateBusinessVisibility("3", viewBinding.tvBeibaorenType.getText().toString())
        // Runs last because it compares the stored names, numbers and phones written above to set
        // the same-as labels.
        updateSameAsLabels()
    }




    /**
     * Company flag set by loadCompanyInfo. showIdCardBackByRole passes it with the document code
     * to IdentifyUtil.isWantIdCardBack.
     */
    var needIdEffectiveDate = 0
    var textValue: String? = null

    /**
     * Writes the title "关系人(<licenseNo>)" and the tip. It defaults all three document labels to
     * "身份证", with the front-scan button shown and the back-scan button hidden. fillCustomerInfo
     * overwrites these once document types arrive.
     */
    private fun setupViews() {
        viewBinding.titleCustomerInfo.setCenterText(String.format("关系人(%s)", orderDetails!!.licenseNo))
        viewBinding.llTipRootView.tips.text = "关系人信息直接影响报价结果，请慎重填写！"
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
        // A TransformationMethod only changes how the text is drawn, not the Editable content, so
        // the uppercase form that is sent still comes from IdentifyUtil.getUppercase in
        // buildUserList.
        viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.transformationMethod = AllCapTransformationMethod()
        viewBinding.llHolderRootView.edOperatorCardId.transformationMethod = AllCapTransformationMethod()
        viewBinding.llHolderRootView.edOperatorCardIdHolder.transformationMethod = AllCapTransformationMethod()
    }

    /**
     * Every listener is this activity, and onClick branches on the view id, so a view added here
     * also needs a branch there.
     */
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

    /**
     * Offers the IdCard_CertificateValidity array on one wheel. onOneWheelConfirm writes the
     * chosen string into tv and dismisses the dialog.
     */
    private fun showCertificateValidityDialog(tv: TextView) {
        val items = resources.getStringArray(com.example.common.R.array.IdCard_CertificateValidity)
        oneWheelDialog = DialogOneWheel(this, items)
        oneWheelDialog!!.setWheelOnclickListener { view: View -> onOneWheelConfirm(tv, this@CustomerInfoNormalActivity, view) }
        oneWheelDialog!!.show()
    }

    /**
     * Opens a date wheel starting from tv's text, or from "" when tv is null. When
     * DateUtils.isPastNowDate returns true for the picked time, onRegisterDateConfirm shows hint
     * and keeps the dialog open; otherwise it writes the date and dismisses.
     */
    fun showDatePicker(tv: TextView?, hint: String) {
        val chosenDate = tv?.text?.toString() ?: ""
        registerDateDialog = DialogRegisterDate(this, chosenDate)
        registerDateDialog!!.setWheelOnclickListener { view: View -> onRegisterDateConfirm(this@CustomerInfoNormalActivity, hint, tv, view) }
        registerDateDialog!!.show()
    }

    /**
     * Returns true when any configured limit names a party whose type is "企业,团体客户": "1" is the
     * owner, "2" the policyholder and "3" the insured. Null or empty limits, and any other item,
     * give false. Example: limits ["2","3"] with types 个人客户, 企业,团体客户, 个人客户 return true through
     * "2".
     */
    fun isEnterpriseRestricted(driverType: String?, toubaorenType: String?, beibaorenType: String?): Boolean {
        if (operatorRoleLimits == null || operatorRoleLimits!!.isEmpty()) return false
        for (item in operatorRoleLimits!!) {
            if (item == "1" && (driverType == "企业,团体客户")) return true
            if (item == "2" && (toubaorenType == "企业,团体客户")) return true
            if (item == "3" && (beibaorenType == "企业,团体客户")) return true
        }
        return false
    }

    /**
     * Copies business scope once when a label changes, since the sync watchers fire only on later
     * typing. With "同车主" the owner's text goes to the policyholder. The insured then takes the
     * policyholder's resulting text for "同投保人", or the owner's for "同车主".
     */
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

    /**
     * Without companyInfo every flag stays 0 and operatorRoleLimits stays null.
     * isEnterpriseRestricted then returns false, so neither the operator nor the contacts section
     * appears.
     */
    fun loadCompanyInfo() {
        if (orderDetails!!.companyInfo != null) {
            this.addressResolveMode = orderDetails!!.companyInfo.isCheckAddress
            this.needInsurePhoneHolder = orderDetails!!.companyInfo.isNeedInsurePhoneHolder
            this.needInsuredPhoneHolder = orderDetails!!.companyInfo.isNeedInsuredPhoneHolder
            this.needOperator = orderDetails!!.companyInfo.isNeedOperator
            this.needOperatorPhoneHolder = orderDetails!!.companyInfo.isNeedOperatorPhoneHolder
            this.needIdEffectiveDate = orderDetails!!.companyInfo.isNeedIDEffectiveDate
            this.operatorRoleLimits = orderDetails!!.companyInfo.operatorRoleLimits
        }
    }

    /**
     * Read in the select callback for code 5 after the new label has been written. It is therefore
     * true only when the user just picked "同车主" while the owner's name and card inputs are empty
     * and both insured inputs are filled; fillDriverFromInsured then copies the insured up.
     */
    val isBeibaorenOnlyFilled: Boolean
        /** 判断是否只填了被保人 */
        get() = viewBinding.tvBeiSameWithDriver.getText().toString() == "同车主"
                && TextUtils.isEmpty(viewBinding.edDriverName.getText().toString())
                && TextUtils.isEmpty(viewBinding.edCardId.getText().toString())
                && !TextUtils.isEmpty(viewBinding.edBeibaorenName.getText().toString())
                && !TextUtils.isEmpty(viewBinding.edBeibaorenCardId.getText().toString())

    /**
     * 集合人员信息
     */
    fun buildUserList() {
        //核保客户信息
        val list: MutableList<User> = ArrayList()
        //车主
        val user = User()
        //投保人
        val toubaoren = User()
        //被保人
        val beibaoren = User()

        // Users are added in this order: owner "1", policyholder "2", insured "3", then
        // policyholder holder "21", insured holder "31", operator "4" with its holder "41", and
        // contact "5". Each optional user is added only when its section is visible. insuredType
        // comes from CityAndLogoUtils.getDriverCode of the type label.
        user.insuredType = CityAndLogoUtils.getDriverCode(viewBinding.tvDriverType.text.toString())
        user.insuredName = driverName
        user.identifyType = driverDocument.code
        // Uses the stored number, trimmed and cased by IdentifyUtil.getUppercase for the document
        // code.
        user.identifyNumber = IdentifyUtil.getUppercase(driverDocument.code, driverCardId.trim())
        // Each optional row is sent only while visible. A hidden row sends "" even if text was
        // typed into it before it was hidden.
        if (viewBinding.llDriverPassPortNeed.visibility == View.VISIBLE) {
            user.birthday=viewBinding.tvDriverBirthDay.text.toString()
            user.sex=NationUtil.getSexCode(viewBinding.tvDriverSex.text.toString())
        } else {
            user.birthday=""
            user.sex=""
        }
        if (viewBinding.llDriverCountry.visibility == View.VISIBLE) {
            user.nationality=NationUtil.getNationCode(viewBinding.tvDriverCountry.text.toString())
        } else {
            user.nationality=""
        }
        if (viewBinding.llDriverIssueRootView.llDriverIssueInfo.visibility == View.VISIBLE) {
            user.effectiveDateBefore=viewBinding.llDriverIssueRootView.tvDriverDateIssue.text.toString()
            // The end date is DateUtils.getNextYearDate of the trimmed issue date and the validity
            // text.
            user.effectiveDateEnd= DateUtils.getNextYearDate(viewBinding.llDriverIssueRootView.tvDriverDateIssue.text.toString().trim(),
                viewBinding.llDriverIssueRootView.tvDriverCertificateValidity.text.toString())
        } else {
            user.effectiveDateBefore=""
            user.effectiveDateEnd=""
        }
        if (viewBinding.llDriverPassPort.visibility == View.VISIBLE) {
            user.passPort=viewBinding.edPassPort.text.toString()
        } else {
            user.passPort=""
        }
        if (viewBinding.llDriverBusiness.visibility== View.VISIBLE) {
            user.businessScop=viewBinding.edDriverBusiness.text.toString()
        } else {
            user.businessScop=""
        }
        // insuredAddress is assigned after setValue, so the trimmed input text is what is sent,
        // whatever setValue writes.
        user.setValue(driverAddress)
        user.insuredAddress=viewBinding.edAddress.text.toString().trim()
        user.phone=driverMobile
        user.mailbox=viewBinding.edDriverEmail.text.toString().trim()
        user.role="1"
        user.nation=driverNation
        user.issuingAgency=driverIssuingAgency

        list.add(user)
        //如果投保人是不同车主的
        if (viewBinding.tvTouSameWithDriver.text.toString() != "同车主") {
            // Any label other than "同车主" uses the policyholder's own inputs and stored values.
            toubaoren.insuredType = CityAndLogoUtils.getDriverCode(viewBinding.tvToubaorenType.text.toString().trim())
            toubaoren.insuredName = policyholderName
            toubaoren.identifyType = toubaorenDocument.code
            toubaoren.identifyNumber = IdentifyUtil.getUppercase(toubaorenDocument.code, policyholderCardId.trim())
            toubaoren.insuredAddress = viewBinding.edToubaorenAddress.text.toString().trim()
            if (viewBinding.llTbrPassPortNeed.visibility == View.VISIBLE) {
                toubaoren.birthday=viewBinding.tvTbrBirthDay.text.toString()
                toubaoren.sex=NationUtil.getSexCode(viewBinding.tvTbrSex.text.toString())
            } else {
                toubaoren.birthday=""
                toubaoren.sex=""
            }
            if (viewBinding.llTbrCountry.visibility == View.VISIBLE) {
                toubaoren.nationality=NationUtil.getNationCode(viewBinding.tvTbrCountry.text.toString())
            } else {
                toubaoren.nationality=""
            }
            if (viewBinding.llTouIssueRootView.llTouIssueInfo.visibility == View.VISIBLE) {
                toubaoren.effectiveDateBefore=viewBinding.llTouIssueRootView.tvToubaorenDateIssue.text.toString()
                toubaoren.effectiveDateEnd= DateUtils.getNextYearDate(viewBinding.llTouIssueRootView.tvToubaorenDateIssue.text.toString().trim(),
                    viewBinding.llTouIssueRootView.tvToubaorenCertificateValidity.text.toString())
            } else {
                toubaoren.effectiveDateBefore=""
                toubaoren.effectiveDateEnd=""
            }
            if (viewBinding.llTouPassPort.visibility == View.VISIBLE) {
                toubaoren.passPort=viewBinding.edTouPassPort.text.toString()
            } else {
                toubaoren.passPort=""
            }
            toubaoren.setValue(toubaorenAddress)
        } else {
            //投保人地址=车主地址

            toubaoren.insuredType=user.insuredType
            // Identity, address, birthday, sex, nationality, dates and passport come from the
            // owner User. Business scope, phone, email, nation and issuing agency below still come
            // from the policyholder's own fields.
            toubaoren.insuredName=user.insuredName
            toubaoren.identifyType=user.identifyType
            toubaoren.identifyNumber=user.identifyNumber
            toubaoren.insuredAddress=user.insuredAddress
            toubaoren.birthday=user.birthday
            toubaoren.sex=user.sex
            toubaoren.nationality=user.nationality
            toubaoren.effectiveDateBefore=user.effectiveDateBefore
            toubaoren.effectiveDateEnd=user.effectiveDateEnd
            toubaoren.passPort=user.passPort
            toubaoren.setValue(user)
        }
        if (viewBinding.llToubaorenBusiness.visibility == View.VISIBLE) {
            toubaoren.businessScop=viewBinding.edToubaorenBusiness.text.toString()
        } else {
            toubaoren.businessScop=""
        }

        // applicantPhone, which setDriverMobileValue keeps equal to driverMobile while the
        // policyholder is on "同车主".
        toubaoren.phone=applicantPhone
        toubaoren.mailbox=viewBinding.edToubaorenEmail.text.toString().trim()
        toubaoren.role="2"
        toubaoren.nation=applicantNation
        toubaoren.issuingAgency=applicantIssuingAgency
        list.add(toubaoren)

        //如果被保人同车主
        if (viewBinding.tvBeiSameWithDriver.text.toString() == "同车主") {
            //被保人地址=车主地址

            beibaoren.insuredType=user.insuredType
            // Copies from the owner User built above.
            beibaoren.insuredName=user.insuredName
            beibaoren.identifyType=user.identifyType
            beibaoren.identifyNumber=user.identifyNumber
            beibaoren.insuredAddress=user.insuredAddress
            beibaoren.birthday=user.birthday
            beibaoren.sex=user.sex
            beibaoren.nationality=user.nationality
            beibaoren.effectiveDateBefore=user.effectiveDateBefore
            beibaoren.effectiveDateEnd=user.effectiveDateEnd
            beibaoren.passPort=user.passPort
            beibaoren.setValue(user)
        } else if (viewBinding.tvBeiSameWithDriver.text.toString() == "同投保人") {
            //被保人地址=投保人地址

            beibaoren.insuredType=toubaoren.insuredType
            // Copies from the policyholder User, which already holds the owner's values when the
            // policyholder is on "同车主".
            beibaoren.insuredName=toubaoren.insuredName
            beibaoren.identifyType=toubaoren.identifyType
            beibaoren.identifyNumber=toubaoren.identifyNumber
            beibaoren.insuredAddress=toubaoren.insuredAddress
            beibaoren.birthday=toubaoren.birthday
            beibaoren.sex=toubaoren.sex
            beibaoren.nationality=toubaoren.nationality
            beibaoren.effectiveDateBefore=toubaoren.effectiveDateBefore
            beibaoren.effectiveDateEnd=toubaoren.effectiveDateEnd
            beibaoren.passPort=toubaoren.passPort
            beibaoren.setValue(toubaoren)
        } else {
            // "不同", or any other label, uses the insured's own fields.
            beibaoren.insuredType = CityAndLogoUtils.getDriverCode(viewBinding.tvBeibaorenType.text.toString().trim())
            beibaoren.insuredName = insuredName
            beibaoren.identifyType = beibaorenDocument.code
            beibaoren.identifyNumber = IdentifyUtil.getUppercase(beibaorenDocument.code, insuredCardId.trim())
            beibaoren.insuredAddress = viewBinding.edBeibaorenAddress.text.toString().trim()
            if (viewBinding.llBbrPassPortNeed.visibility == View.VISIBLE) {
                beibaoren.birthday=viewBinding.tvBbrBirthDay.text.toString()
                beibaoren.sex=NationUtil.getSexCode(viewBinding.tvBbrSex.text.toString())
            } else {
                beibaoren.birthday=""
                beibaoren.sex=""
            }
            if (viewBinding.llBbrCountry.visibility == View.VISIBLE) {
                beibaoren.nationality=NationUtil.getNationCode(viewBinding.tvBbrCountry.text.toString())
            } else {
                beibaoren.nationality=""
            }
            if (viewBinding.llBeiIssueRootView.llBeiIssueInfo.visibility == View.VISIBLE) {
                beibaoren.effectiveDateBefore=viewBinding.llBeiIssueRootView.tvBeibaorenDateIssue.text.toString()
                beibaoren.effectiveDateEnd= DateUtils.getNextYearDate(viewBinding.llBeiIssueRootView.tvBeibaorenDateIssue.text.toString().trim(),
                    viewBinding.llBeiIssueRootView.tvBeibaorenCertificateValidity.text.toString())
            } else {
                beibaoren.effectiveDateBefore=""
                beibaoren.effectiveDateEnd=""
            }
            if (viewBinding.llBeiPassPort.visibility == View.VISIBLE) {
                beibaoren.passPort=viewBinding.edBeiPassPort.text.toString()
            } else {
                beibaoren.passPort=""
            }
            beibaoren.setValue(beibaorenAddress)
        }
        // Business scope and phone below come from the insured's own inputs for every label.
        if (viewBinding.llBeibaorenBusiness.visibility == View.VISIBLE) {
            beibaoren.businessScop=viewBinding.edBeibaorenBusiness.text.toString()
        } else {
            beibaoren.businessScop=""
        }

        beibaoren.phone=insuredPhone
        beibaoren.mailbox=viewBinding.edBeibaorenEmail.text.toString().trim()
        beibaoren.role="3"
        beibaoren.nation=insuredNation
        beibaoren.issuingAgency=insuredIssuingAgency
        list.add(beibaoren)

        if (viewBinding.llHolderRootView.llTouBaoRenInfoHolder.visibility == View.VISIBLE) {
            //投保人持有人
            val toubaoholder = User()
            // Holder users always carry identifyType "1" and insuredType 1. "是" copies the
            // policyholder's name, number and phone; otherwise the stored holder name and
            // uppercased number are sent with an empty phone.
            toubaoholder.identifyType="1"
            toubaoholder.insuredType = 1
            toubaoholder.role="21"
            if (viewBinding.llHolderRootView.tvSameWithTouBaoRen.text.toString() == "是") {
                toubaoholder.insuredName=toubaoren.insuredName
                toubaoholder.identifyNumber=toubaoren.identifyNumber
                toubaoholder.phone=toubaoren.phone
            } else {
                toubaoholder.insuredName=applicantHolderName
                toubaoholder.identifyNumber=IdentifyUtil.getUppercase("1", applicantHolderIdNumber)
                toubaoholder.phone=""
            }
            list.add(toubaoholder)
        }
        //被保人持有人
        if (viewBinding.llHolderRootView.llBeiBaoRenInfoHolder.visibility == View.VISIBLE) {
            // Same construction for the insured's holder, copying the insured User on "是".
            val beibaoholder = User()
            beibaoholder.identifyType="1"
            beibaoholder.insuredType = 1
            beibaoholder.role="31"
            if (viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text.toString() == "是") {
                beibaoholder.insuredName=beibaoren.insuredName
                beibaoholder.identifyNumber=beibaoren.identifyNumber
                beibaoholder.phone=beibaoren.phone
            } else {
                beibaoholder.insuredName=beiBaoRenHolderName
                beibaoholder.identifyNumber=IdentifyUtil.getUppercase("1", beiBaoRenHolderCardId)
                beibaoholder.phone=""
            }
            list.add(beibaoholder)
        }
        if (viewBinding.llHolderRootView.llOperatorInfo.visibility == View.VISIBLE) {
            // The operator source follows the label: the owner, policyholder or insured User, or
            // otherwise the stored manual entry with its number uppercased as an ID card.
            val operator = User()
            operator.identifyType="1"
            operator.insuredType = 1
            operator.role="4"
            if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同车主") {
                operator.insuredName=user.insuredName
                operator.identifyNumber=user.identifyNumber
                operator.phone=user.phone
            } else if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同投保人") {
                operator.insuredName=toubaoren.insuredName
                operator.identifyNumber=toubaoren.identifyNumber
                operator.phone=toubaoren.phone
            } else if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同被保人") {
                operator.insuredName=beibaoren.insuredName
                operator.identifyNumber=beibaoren.identifyNumber
                operator.phone=beibaoren.phone
            } else {
                operator.insuredName=operatorName
                operator.identifyNumber=IdentifyUtil.getUppercase("1", operatorCardId)
                operator.phone=operatorMobile
            }
            list.add(operator)
            // The operator holder is only considered inside the operator branch; "是" copies the
            // operator User just built.
            if (viewBinding.llHolderRootView.llOperatorInfoHolder.visibility == View.VISIBLE) {
                //操作人持有人
                val operatorHolder = User()
                operatorHolder.identifyType="1"
                operatorHolder.insuredType = 1

                operatorHolder.role="41"
                if (viewBinding.llHolderRootView.tvSameWithOperator.text.toString() == "是") {
                    operatorHolder.insuredName=operator.insuredName
                    operatorHolder.identifyNumber=operator.identifyNumber
                    operatorHolder.phone=operator.phone
                } else {
                    operatorHolder.insuredName=operatorHolderName
                    operatorHolder.identifyNumber=IdentifyUtil.getUppercase("1", operatorHolderCardId)
                    operatorHolder.phone=""
                }
                list.add(operatorHolder)
            }
        }
        if (viewBinding.llContactsRootView.llContacts.visibility == View.VISIBLE) {

            // The contact's document type and number are set only while their rows are visible;
            // updateContactsInfo hides them when InsuranceConfig.contactsNoNeedCardId is true.
            val contacts = User()
            contacts.role="5"
            contacts.insuredType=1
            if (viewBinding.llContactsRootView.llContactsIdType.visibility == View.VISIBLE) {
                contacts.identifyType=contactsDocument.code
            }
            if (viewBinding.llContactsRootView.llContactsCardId.visibility == View.VISIBLE) {
                contacts.identifyNumber= IdentifyUtil.getUppercase(contactsDocument.code, contactsCardId.trim())
            }
            contacts.insuredName=contactsName
            contacts.phone=contactsMobile
            list.add(contacts)
        }

        // Replaces orderDetails.users with the new list and logs the list as JSON.
        // quoteAfterModify then hands the order to modifyQuoteAgainUtil.
        orderDetails!!.users=list
        L.d(JsonUtil.jsonFromObject(list))
    }



    //是否只有投保人信息
    fun isPolicyholderOnlyFilled(): Boolean {
        // Read in the select callback for code 4 after the new label has been written. It is
        // therefore true only when "同车主" was just picked while the owner's name and card are empty
        // and both policyholder inputs are filled.
        val tag = viewBinding.tvTouSameWithDriver.text.toString() == "同车主"//判断投保人是否同车主

        val driverName = TextUtils.isEmpty(viewBinding.edDriverName.text.toString())
        val driverCardId = TextUtils.isEmpty(viewBinding.edCardId.text.toString())
        val policyHolderName = !TextUtils.isEmpty(viewBinding.edToubaorenName.text.toString())
        val policyHolderCardId = !TextUtils.isEmpty(viewBinding.edToubaorenCardId.text.toString())

        return tag && driverName && driverCardId && policyHolderName && policyHolderCardId
    }

    fun openCountrySelector(){
        countrySelectLauncher.launch(Intent(this, CountrySelectorActivity::class.java))
    }

    // role "2" is the policyholder, role "3" the insured
    fun applyInsuredTypes(){
        // Resolves the effective customer type of the policyholder and the insured and updates
        // their business rows. Example: with the policyholder on "同车主" and the insured on "同投保人",
        // both use the owner's type. With the policyholder on "不同" and the insured on "同车主", they
        // use the policyholder's type and the owner's type.
        val isSameInsured = viewBinding.tvTouSameWithDriver.text.toString() == "同车主"
        
        if(isSameInsured){
            updateBusinessVisibility("2", viewBinding.tvDriverType.text.toString())
            if(viewBinding.tvBeiSameWithDriver.text.toString() != "不同"){
                updateBusinessVisibility("3",viewBinding.tvDriverType.text.toString())
            }else{
                updateBusinessVisibility("3",viewBinding.tvBeibaorenType.text.toString())
            }
        }else{
            updateBusinessVisibility("2", viewBinding.tvToubaorenType.text.toString())
            if(viewBinding.tvBeiSameWithDriver.text.toString() == "同投保人"){
                updateBusinessVisibility("3",viewBinding.tvToubaorenType.text.toString())
            }else if(viewBinding.tvBeiSameWithDriver.text.toString() == "同车主"){
                updateBusinessVisibility("3",viewBinding.tvDriverType.text.toString())
            }else{
                updateBusinessVisibility("3",viewBinding.tvBeibaorenType.text.toString())
            }
        }
    }


    // Applies the option picked in the select dialog to the field selected by orderTypeCode.
    override fun SelectDialogItemClickListener(item: String) {
        // The select dialog result goes to the target set in onClick. Code 1 is the owner type, 2
        // the insured type and 3 the policyholder type; 4 and 5 are the same-as labels, 23–25 the
        // holder answers, 27 the operator source and 31–33 sex.
        when (orderTypeCode) {
            1 -> {
                viewBinding.tvDriverType.text = item
                if (item == "个人客户") {
                    // Each input is rewritten with its watcher detached, so the watcher's callback
                    // does not run for the display text and the stored driverName and driverCardId
                    // keep their values.
                    viewBinding.edDriverName.removeTextChangedListener(driverNameWatcher)
                    viewBinding.edDriverName.setText(UIUtils.getDisplayFirstName(driverName))
                    viewBinding.edDriverName.addTextChangedListener(driverNameWatcher)
                    viewBinding.edCardId.removeTextChangedListener(driverCardIdWatcher)
                    viewBinding.edCardId.setText(UIUtils.getDisplayIdCard(driverCardId))
                    viewBinding.edCardId.addTextChangedListener(driverCardIdWatcher)

                    // Picking a type resets the document: personal gets the ID-card type and
                    // anything else gets IdentifyUtil's credit type, so an earlier document pick
                    // is dropped.
                    driverDocument = IdentifyUtil.getIdentifyTypeForIdCard()
                    viewBinding.tvDriverIdType.setText(driverDocument?.name)
                    viewBinding.tvDriverNameTip.text = "姓名（选填）"
                    viewBinding.tvAddressTip.text = "住址（选填）"
                } else {
                    viewBinding.edDriverName.removeTextChangedListener(driverNameWatcher)
                    viewBinding.edDriverName.setText(driverName)
                    viewBinding.edDriverName.addTextChangedListener(driverNameWatcher)
                    viewBinding.edCardId.removeTextChangedListener(driverCardIdWatcher)
                    viewBinding.edCardId.setText(UIUtils.getDisplayStr(driverCardId))
                    viewBinding.edCardId.addTextChangedListener(driverCardIdWatcher)

                    driverDocument = IdentifyUtil.getIdentifyTypeForCredit()
                    viewBinding.tvDriverIdType.setText(driverDocument?.name)
                    viewBinding.tvDriverNameTip.text = "名称（选填）"
                    viewBinding.tvAddressTip.text = "地址（选填）"
                }
                // The hints are rebuilt as in fillCustomerInfo, for example "身份证上的姓名" and "车主住址".
                viewBinding.edDriverName.hint = viewBinding.tvDriverIdType.text.toString() + "上的" + viewBinding.tvDriverNameTip.text
                    .toString().substring(0, 2)
                // 设置车主地址提示
                val addressName = viewBinding.tvAddressTip.text.toString().substring(0, 2)
                viewBinding.edAddress.hint = "车主$addressName"
                viewBinding.edCardId.hint = viewBinding.tvDriverIdType.text.toString()

                // After the owner's own rows, the cross-party state is refreshed, since other
                // parties may copy the owner. applyCertificateTypes updates the holder blocks,
                // syncBusinessTypes the operator, syncTypesWithDriver the contacts and
                // applyInsuredTypes the business rows.
                updateIdentifyFieldsVisibility("1", driverDocument!!.code)
                IdentifyUtil.setEditTextType(viewBinding.tvDriverType.text.toString(), driverDocument!!.code, viewBinding.edCardId, this)
                showIdCardBackByRole("1", driverDocument!!.code)
                showPassPortByRole("1", driverDocument!!.code)
                updateBusinessVisibility("1", viewBinding.tvDriverType.text.toString())
                applyCertificateTypes()
                syncBusinessTypes()
                syncTypesWithDriver()
                applyInsuredTypes()
            }
            2 -> {
                // Code 2 belongs to tv_beibaorenType, the insured; the policyholder type uses code
                // 3.
                viewBinding.tvBeibaorenType.text = item
                if (item == "个人客户") {

                    viewBinding.edBeibaorenName.removeTextChangedListener(beiBaoRenNameWatcher)
                    viewBinding.edBeibaorenName.setText(UIUtils.getDisplayFirstName(insuredName))
                    viewBinding.edBeibaorenName.addTextChangedListener(beiBaoRenNameWatcher)
                    viewBinding.edBeibaorenCardId.removeTextChangedListener(beiBaoRenCardIdWatcher)
                    viewBinding.edBeibaorenCardId.setText(UIUtils.getDisplayIdCard(insuredCardId))
                    viewBinding.edBeibaorenCardId.addTextChangedListener(beiBaoRenCardIdWatcher)

                    beibaorenDocument = IdentifyUtil.getIdentifyTypeForIdCard()
                    viewBinding.tvBeibaorenIdType.setText(beibaorenDocument?.name)
                    viewBinding.tvBeibaorenNameTip.text = "姓名（选填）"
                    viewBinding.tvBeibaorenAddressTip.text = "住址（选填）"
                } else {
                    viewBinding.edBeibaorenName.removeTextChangedListener(beiBaoRenNameWatcher)
                    viewBinding.edBeibaorenName.setText(insuredName)
                    viewBinding.edBeibaorenName.addTextChangedListener(beiBaoRenNameWatcher)
                    viewBinding.edBeibaorenCardId.removeTextChangedListener(beiBaoRenCardIdWatcher)
                    viewBinding.edBeibaorenCardId.setText(UIUtils.getDisplayStr(insuredCardId))
                    viewBinding.edBeibaorenCardId.addTextChangedListener(beiBaoRenCardIdWatcher)

                    beibaorenDocument = IdentifyUtil.getIdentifyTypeForCredit()
                    viewBinding.tvBeibaorenIdType.setText(beibaorenDocument?.name)
                    viewBinding.tvBeibaorenNameTip.text = "名称（选填）"
                    viewBinding.tvBeibaorenAddressTip.text = "地址（选填）"
                }
                viewBinding.edBeibaorenName.hint = viewBinding.tvBeibaorenIdType.text.toString() + "上的" + viewBinding.tvBeibaorenNameTip.text
                    .toString().substring(0, 2)
                // 设置被保人地址提示
                val addressName = viewBinding.tvBeibaorenAddressTip.text.toString().substring(0, 2)
                viewBinding.edBeibaorenAddress.hint = "被保人$addressName"
                viewBinding.edBeibaorenCardId.hint = viewBinding.tvBeibaorenIdType.text.toString()

                updateIdentifyFieldsVisibility("3", beibaorenDocument!!.code)
                IdentifyUtil.setEditTextType(viewBinding.tvBeibaorenType.text.toString(), beibaorenDocument!!.code, viewBinding.edBeibaorenCardId, this)
                showIdCardBackByRole("3", beibaorenDocument!!.code)
                showPassPortByRole("3", beibaorenDocument!!.code)
                updateBusinessVisibility("3", viewBinding.tvBeibaorenType.text.toString())
                applyCertificateTypes()
                syncBusinessTypes()
                syncTypesWithDriver()
                applyInsuredTypes()
            }
            3 -> {
                // Policyholder branch, with the same steps as the owner branch applied to the
                // policyholder's watchers, fields and rows.
                viewBinding.tvToubaorenType.text = item
                if (item == "个人客户") {
                    // The policyholder fields are paired with policyholderNameWatcher and
                    // policyholderCardIdWatcher. Removal must use the same instances that are
                    // re-added.
                    viewBinding.edToubaorenName.removeTextChangedListener(policyholderNameWatcher)
                    viewBinding.edToubaorenName.setText(UIUtils.getDisplayFirstName(policyholderName))
                    viewBinding.edToubaorenName.addTextChangedListener(policyholderNameWatcher)
                    viewBinding.edToubaorenCardId.removeTextChangedListener(policyholderCardIdWatcher)
                    viewBinding.edToubaorenCardId.setText(UIUtils.getDisplayIdCard(policyholderCardId))
                    viewBinding.edToubaorenCardId.addTextChangedListener(policyholderCardIdWatcher)

                    toubaorenDocument = IdentifyUtil.getIdentifyTypeForIdCard()
                    viewBinding.tvToubaorenIdType.setText(toubaorenDocument?.name)
                    viewBinding.tvToubaorenNameTip.text = "姓名（选填）"
                    viewBinding.tvToubaorenAddressTip.text = "住址（选填）"
                } else {
                    viewBinding.edToubaorenName.removeTextChangedListener(policyholderNameWatcher)
                    viewBinding.edToubaorenName.setText(policyholderName)
                    viewBinding.edToubaorenName.addTextChangedListener(policyholderNameWatcher)
                    viewBinding.edToubaorenCardId.removeTextChangedListener(policyholderCardIdWatcher)
                    viewBinding.edToubaorenCardId.setText(UIUtils.getDisplayStr(policyholderCardId))
                    viewBinding.edToubaorenCardId.addTextChangedListener(policyholderCardIdWatcher)

                    toubaorenDocument = IdentifyUtil.getIdentifyTypeForCredit()
                    viewBinding.tvToubaorenIdType.setText(toubaorenDocument?.name)
                    viewBinding.tvToubaorenNameTip.text = "名称（选填）"
                    viewBinding.tvToubaorenAddressTip.text = "地址（选填）"
                }
                viewBinding.edToubaorenName.hint = viewBinding.tvToubaorenIdType.text.toString() + "上的" + viewBinding.tvToubaorenNameTip.text
                    .toString().substring(0, 2)
                // 设置投保人地址提示
                val addressName = viewBinding.tvToubaorenAddressTip.text.toString().substring(0, 2)
                viewBinding.edToubaorenAddress.hint = "投保人$addressName"
                viewBinding.edToubaorenCardId.hint = viewBinding.tvToubaorenIdType.text.toString()

                updateIdentifyFieldsVisibility("2", toubaorenDocument!!.code)
                IdentifyUtil.setEditTextType(viewBinding.tvToubaorenType.text.toString(), toubaorenDocument!!.code, viewBinding.edToubaorenCardId, this)
                showIdCardBackByRole("2", toubaorenDocument!!.code)
                showPassPortByRole("2", toubaorenDocument!!.code)
                updateBusinessVisibility("2", viewBinding.tvToubaorenType.text.toString())
                applyCertificateTypes()
                syncBusinessTypes()
                syncTypesWithDriver()
                applyInsuredTypes()
            }
            4 -> {
                // Shows the policyholder section only for "不同". If "同车主" was chosen with only the
                // policyholder filled, those values are first moved up to the owner before
                // syncing.
                viewBinding.tvTouSameWithDriver.text = item
                viewBinding.llInfoToubaoren.visibility = if (item == "不同") View.VISIBLE else View.GONE
                if (isPolicyholderOnlyFilled()) {
                    fillDriverFromPolicyholder()
                }
                // Copies phones, emails and business scope for the new labels, then refreshes
                // holder, operator, contacts and business visibility.
                syncSameWithDriver()
                syncBusinessText()
                applyCertificateTypes()
                syncBusinessTypes()
                syncTypesWithDriver()
                applyInsuredTypes()
            }
            5 -> {
                // Same steps for the insured label, using isBeibaorenOnlyFilled and
                // fillDriverFromInsured.
                viewBinding.tvBeiSameWithDriver.text = item
                viewBinding.llInfoBeibaoren.visibility = if (item == "不同") View.VISIBLE else View.GONE
                if (isBeibaorenOnlyFilled) {
                    fillDriverFromInsured()
                }
                syncSameWithDriver()
                syncBusinessText()
                applyCertificateTypes()
                syncBusinessTypes()
                syncTypesWithDriver()
                applyInsuredTypes()
            }
            23 -> {
                viewBinding.llHolderRootView.tvSameWithTouBaoRen.text = item
                // "是" hides the separate holder inputs, since buildUserList then copies the party;
                // any other answer shows them.
                if (item == "是") {
                    viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility = View.GONE
                } else {
                    viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility = View.VISIBLE
                }
            }
            24 -> {
                viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text = item
                if (item == "是") {
                    viewBinding.llHolderRootView.llBeiBaoRenInputHolder.visibility = View.GONE
                } else {
                    viewBinding.llHolderRootView.llBeiBaoRenInputHolder.visibility = View.VISIBLE
                }
            }
            25 -> {
                viewBinding.llHolderRootView.tvSameWithOperator.text = item
                if (item == "是") {
                    viewBinding.llHolderRootView.llOperatorInputHolder.visibility = View.GONE
                } else {
                    viewBinding.llHolderRootView.llOperatorInputHolder.visibility = View.VISIBLE
                }
            }
            27 -> {
                viewBinding.llHolderRootView.tvOperatorSameWithDriver.text = item
                // Only "不同" shows the manual operator inputs; the other answers make buildUserList
                // copy a party.
                if (item == "不同") {
                    viewBinding.llHolderRootView.llOperatorViOrHi.visibility = View.VISIBLE
                } else {
                    viewBinding.llHolderRootView.llOperatorViOrHi.visibility = View.GONE
                }
            }
            31 -> {
                viewBinding.tvDriverSex.text = item
            }
            32 -> {
                viewBinding.tvTbrSex.text = item
            }
            33 -> {
                viewBinding.tvBbrSex.text = item
            }
        }
    }


    /**
     * Resolves each party's effective type for the contacts section from the labels. Example:
     * policyholder "不同" with insured "同车主" passes the owner, policyholder and owner types to
     * updateContactsInfo.
     */
    fun syncTypesWithDriver() {
        if (viewBinding.tvTouSameWithDriver.text.toString()== "同车主") {
            if (viewBinding.tvBeiSameWithDriver.text.toString() != "不同") {
                this.updateContactsInfo(
                    viewBinding.tvDriverType.text.toString(),
                    viewBinding.tvDriverType.text.toString(),
                    viewBinding.tvDriverType.text.toString()
                )
            } else {
                this.updateContactsInfo(
                    viewBinding.tvDriverType.text.toString(),
                    viewBinding.tvDriverType.text.toString(),
                    viewBinding.tvBeibaorenType.text.toString()
                )
            }
        } else if (viewBinding.tvBeiSameWithDriver.text.toString() == "同投保人") {
            this.updateContactsInfo(
                viewBinding.tvDriverType.text.toString(),
                viewBinding.tvToubaorenType.text.toString(),
                viewBinding.tvToubaorenType.text.toString()
            )
        } else if (viewBinding.tvBeiSameWithDriver.text.toString() == "同车主") {
            this.updateContactsInfo(
                viewBinding.tvDriverType.text.toString(),
                viewBinding.tvToubaorenType.text.toString(),
                viewBinding.tvDriverType.text.toString()
            )
        } else {
            this.updateContactsInfo(
                viewBinding.tvDriverType.text.toString(),
                viewBinding.tvToubaorenType.text.toString(),
                viewBinding.tvBeibaorenType.text.toString()
            )
        }
    }

    /**
     * With addressResolveMode 1, the three address beans go to ResolveAddressUtil.checkAddress
     * together with both same-as labels, each chain starting from one party's bean field with role
     * 1, 2 or 3 and the current input text. The callback writes each resolved mergeAddress back
     * into its input and quotes once resolveAll is true. Otherwise the beans are cleared and the
     * quote starts at once.
     */
    fun resolveAddresses() {
        if (addressResolveMode == 1) {
            val listResolve = ArrayList<AddressPropertyBean>()
            listResolve.add(driverAddress.setRole(1).setResolveAddress(viewBinding.edAddress.text.toString()))
            listResolve.add(toubaorenAddress.setRole(2).setResolveAddress(viewBinding.edToubaorenAddress.text.toString()))
            listResolve.add(beibaorenAddress.setRole(3).setResolveAddress(viewBinding.edBeibaorenAddress.text.toString()))
            ResolveAddressUtil(this, this,object:
                ResolveAddressUtil.ResolveValueInterCompleted {
                override fun showLoading() {
                    showWaitDialog()
                }

                override fun dismissLoading() {
                    hideWaitDialog()
                }

                // The role set on each bean picks the input to rewrite; the text comes from the
                // activity's bean field of that party.
                override fun resolve(addressPropertyBeans: AddressPropertyBean, resolveAll: Boolean) {
                    if (addressPropertyBeans.role == 1) {
                        viewBinding.edAddress.setText(driverAddress.mergeAddress)
                        viewBinding.edAddress.setSelection(viewBinding.edAddress.text!!.length)
                    }
                    if (addressPropertyBeans.role == 2) {
                        viewBinding.edToubaorenAddress.setText(toubaorenAddress.mergeAddress)
                        viewBinding.edToubaorenAddress.setSelection(viewBinding.edToubaorenAddress.text!!.length)
                    }
                    if (addressPropertyBeans.role == 3) {
                        viewBinding.edBeibaorenAddress.setText(beibaorenAddress.mergeAddress)
                        viewBinding.edBeibaorenAddress.setSelection(viewBinding.edBeibaorenAddress.text!!.length)
                    }
                    if (resolveAll) {
                        quoteAfterModify()
                    }
                }
            })
                .checkAddress(
                    listResolve,
                    viewBinding.tvTouSameWithDriver.text.toString(),
                    viewBinding.tvBeiSameWithDriver.text.toString()
                )
            // Returns so the direct quote below does not run; in this mode the quote depends on
            // the resolve callback.
            return
        }
        driverAddress.clear()
        toubaorenAddress.clear()
        beibaorenAddress.clear()
        quoteAfterModify()
    }

    //公用表单处理
    fun setupPersonFields(showBirthdaySexCountry: Boolean, showBirthdaySex: Boolean, showRecon: Boolean, idCard: Boolean, viewBirthdaySex: View, viewCountry: View, viewReconBtn: TextView) {
        // showBirthdaySexCountry wins over showBirthdaySex. Country is shown only for
        // showBirthdaySexCountry, and birthday/sex for either one.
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
        viewReconBtn.visibility = if (showRecon) View.VISIBLE else View.GONE
        // idCard only changes the button label. Whether the button shows comes from showRecon.
        if (idCard){
            viewReconBtn.text="头像面识别"
        }else {
            viewReconBtn.text="拍照或图片上传"
        }
    }

    /**
     * driverDocument and toubaorenDocument are lateinit, so reading them before they are set throws.
     * toubaorenDocument is read only when 投保人 is not "同车主", and beibaorenDocument only when 被保人 is "不同".
     */
    fun applyCertificateTypes() {
        // For the policyholder and then the insured, picks the type and document of the party
        // whose data will be sent and updates that holder block. Example: with the policyholder on
        // "同车主" and the insured on "同投保人", both blocks use the owner's type and driverDocument.
        if (viewBinding.tvTouSameWithDriver.text.toString() == "同车主") {
            this.updateTouBaoRenInfo(
                viewBinding.tvDriverType.text.toString(),
                driverDocument.code
            )
            if (viewBinding.tvBeiSameWithDriver.text.toString() == "同投保人") {
                this.updateBeiBaoRenInfo(
                    viewBinding.tvDriverType.text.toString(),
                    driverDocument.code
                )
            }
        } else {
            this.updateTouBaoRenInfo(
                viewBinding.tvToubaorenType.text.toString(),
                toubaorenDocument.code
            )
            if (viewBinding.tvBeiSameWithDriver.text.toString() == "同投保人") {
                this.updateBeiBaoRenInfo(
                    viewBinding.tvToubaorenType.text.toString(),
                    toubaorenDocument.code
                )
            }
        }
        // The insured's "同投保人" case is handled above. Here "同车主" uses the owner, and "不同" uses the
        // insured's own type and document.
        if (viewBinding.tvBeiSameWithDriver.text.toString() == "同车主") {
            this.updateBeiBaoRenInfo(
                viewBinding.tvDriverType.text.toString(),
                driverDocument.code
            )
        } else if (viewBinding.tvBeiSameWithDriver.text.toString() == "不同") {
            this.updateBeiBaoRenInfo(
                viewBinding.tvBeibaorenType.text.toString(),
                beibaorenDocument.code
            )
        }
    }

    /**
     * Picks the effective type of each party from the labels, in the same way as
     * syncTypesWithDriver, and passes them to updateOperatorInfo.
     */
    fun syncBusinessTypes() {
        if (viewBinding.tvTouSameWithDriver.text.toString() == "同车主") {
            if (viewBinding.tvBeiSameWithDriver.text.toString() != "不同") {
                this.updateOperatorInfo(
                    viewBinding.tvDriverType.text.toString(),
                    viewBinding.tvDriverType.text.toString(),
                    viewBinding.tvDriverType.text.toString()
                )
            } else {
                this.updateOperatorInfo(
                    viewBinding.tvDriverType.text.toString(),
                    viewBinding.tvDriverType.text.toString(),
                    viewBinding.tvBeibaorenType.text.toString()
                )
            }
        } else if (viewBinding.tvBeiSameWithDriver.text.toString() == "同投保人") {
            this.updateOperatorInfo(
                viewBinding.tvDriverType.text.toString(),
                viewBinding.tvToubaorenType.text.toString(),
                viewBinding.tvToubaorenType.text.toString()
            )
        } else if (viewBinding.tvBeiSameWithDriver.text.toString() == "同车主") {
            this.updateOperatorInfo(
                viewBinding.tvDriverType.text.toString(),
                viewBinding.tvToubaorenType.text.toString(),
                viewBinding.tvDriverType.text.toString()
            )
        } else {
            this.updateOperatorInfo(
                viewBinding.tvDriverType.text.toString(),
                viewBinding.tvToubaorenType.text.toString(),
                viewBinding.tvBeibaorenType.text.toString()
            )
        }
    }

    /**
     * Launches the contact picker when READ_CONTACTS is granted and shows a toast otherwise.
     * onContactPicked later fills the phone input chosen by orderTypeCode.
     */
    fun requestContactsPermission() {
        requestPermission({
            launchContactPicker()
        }, {
            showNoContactPermissionToast()
        }, Manifest.permission.READ_CONTACTS)
    }

    //设置业务信息显示
    fun updateBusinessVisibility(role: String?, customerType: String?) {
        // Returns without changes when role or type is empty. InsuranceConfig.showBusiness decides
        // from the order's city, company code and customer type; roles "1", "2" and "3" select the
        // owner, policyholder and insured rows.
        if (TextUtils.isEmpty(role) || TextUtils.isEmpty(customerType)) return
        val switchTouLayout= InsuranceConfig.showBusiness(orderDetails?.city,orderDetails?.companyCode,customerType)
        if (role == "1") {
            setViewVisible(switchTouLayout,viewBinding.llDriverBusiness)
        }
        if (role == "2") {
            setViewVisible(switchTouLayout,viewBinding.llToubaorenBusiness)
        }
        if (role == "3") {
            setViewVisible(switchTouLayout,viewBinding.llBeibaorenBusiness)
        }
    }

    //设置证件号为自然人后的显示隐藏
    fun updateIdentifyFieldsVisibility(role: String?, identifyType: String?) {
        // The IdentifyUtil flags for the document code go to setupPersonFields with the party's
        // birthday/sex row, country row and front-scan button.
        if (TextUtils.isEmpty(role) || TextUtils.isEmpty(identifyType)) return
        val showBirthdaySexCountry = IdentifyUtil.isShowBirthdaySexCountry(identifyType)
        val showBirthdaySex = IdentifyUtil.isShowBirthdaySex(identifyType)
        val showRecon = IdentifyUtil.isShowRecon(identifyType)
        val idCard = IdentifyUtil.isIdCard(identifyType)
        if (role == "1") {
            setupPersonFields(showBirthdaySexCountry, showBirthdaySex, showRecon, idCard, viewBinding.llDriverPassPortNeed, viewBinding.llDriverCountry, viewBinding.tvDriverinput)
        }
        if (role == "2") {
            setupPersonFields(showBirthdaySexCountry, showBirthdaySex, showRecon, idCard, viewBinding.llTbrPassPortNeed, viewBinding.llTbrCountry, viewBinding.tvToubaoreninput)
        }
        if (role == "3") {
            setupPersonFields(showBirthdaySexCountry, showBirthdaySex, showRecon, idCard, viewBinding.llBbrPassPortNeed, viewBinding.llBbrCountry, viewBinding.tvBeibaoreninput)
        }
    }



    /**
     * Shows DialogInputTel prefilled with the input's current text; NormalDefaultEmailListener
     * receives what is entered.
     */
    fun showDefaultEmailDialog(editText: EditText, title: String?, must: Boolean) {
        val dialogInputTel = DialogInputTel(this, true)
        dialogInputTel.setOnInputTelephoneListener(NormalDefaultEmailListener(editText, this))
        dialogInputTel.show(editText.text.toString(), title, "请输入电子邮箱", "请输入正确的电子邮箱", "使用并设为默认", "仅用于本次", must)
    }


        /**
         * Two view-model streams are observed. Recognition responses go to applyRecognitionResult,
         * and document types go to loadDocumentTypes, or to the local list on error. Each loading
         * flag toggles the loading dialog. renewalUtil and modifyQuoteAgainUtil are created here.
         */
        override fun addLiveDataObserver() {
        viewModel.recognitionResponseMutableResourceLiveData.observe(this,
            { onDrivingRecognition(this, it) },
            { onRequestError(it) },
            { onLoadingChanged(this, it) })
        viewModel.getIdentifyResponseMutableResourceLiveData().observe(this,
            { onIdentifyTypesLoaded(this, it) },
            { onIdentifyTypesError(this, it) },
            { onIdentifyLoadingChanged(this, it) })
        renewalUtil = RenewalUtil(this, this, viewModel)
        modifyQuoteAgainUtil = ModifyQuoteAgainUtil(this,
            this,
            viewModel,
            object : ModifyQuoteAgainUtil.OnQuoteListener {
                override fun isCompareRepeatActivityCallBack(res: OrderDetailsResponse) {
                }

                // Writes the owner name from res.owner before buildUserList. With
                // driverNameWatcher attached, setText lets its callback update driverName, which
                // buildUserList reads. The new users then go to modifyQuoteAgainUtil.
                override fun checkDriverNameCallBack(res: SubmitOrderResponse) {
                    viewBinding.edDriverName.setText(res.owner)
                    buildUserList()
                    modifyQuoteAgainUtil!!.setUsers(orderDetails!!.users)
                }

                override fun processDialogForCheckCodeAndSuggestModel(
                    order: String,
                    processImages: ProcessImages,
                    dialog: Dialog,

                ) {
                    // Screenshots the dialog only while it is showing, and records it under the
                    // order with the given ProcessImages type.
                    if (dialog.isShowing) {
                        val bitmap = ScreenShot.takeDialogScreenShot(this@CustomerInfoNormalActivity, dialog, Gravity.CENTER)
                        OperationProcessImage.newBuilder()
                            .orderNo(order)
                            .screenshotTime(System.currentTimeMillis())
                            .processImages(processImages)
                            .build().processView(bitmap)
                    }
                }

                override fun isRepeatActivityCallBack(res: SubmitOrderResponse) {
                }


            }, null
        )
    }

        /**
         * Copies the insured's values up to the owner. The name, card and phone inputs are
         * rewritten with their watchers detached, and the stored values are copied directly. The
         * email write is left attached, so driverEmailSyncWatcher may pass it on to the
         * policyholder and insured according to their labels.
         */
        fun fillDriverFromInsured() {
        viewBinding.edDriverName.removeTextChangedListener(driverNameWatcher)
        viewBinding.edDriverName.setText(viewBinding.edBeibaorenName.text.toString())
        driverName = insuredName
        driverNameWatcher.setValue(driverName)
        viewBinding.edDriverName.addTextChangedListener(driverNameWatcher)
        viewBinding.edCardId.removeTextChangedListener(driverCardIdWatcher)
        viewBinding.edCardId.setText(viewBinding.edBeibaorenCardId.text.toString())
        driverCardId = insuredCardId
        driverCardIdWatcher.setValue(driverCardId)
        viewBinding.edCardId.addTextChangedListener(driverCardIdWatcher)
        viewBinding.edDriverMobilePhoneNo.removeTextChangedListener(driverMobileWatcher)
        viewBinding.edDriverMobilePhoneNo.setText(viewBinding.edBeibaorenMobilePhoneNo.text.toString())
        driverMobile = insuredPhone
        driverMobileWatcher.setValue(driverMobile)
        viewBinding.edDriverMobilePhoneNo.addTextChangedListener(driverMobileWatcher)
        viewBinding.tvDriverType.setText(viewBinding.tvBeibaorenType.text.toString())
        viewBinding.edAddress.setText(viewBinding.edBeibaorenAddress.text.toString())
        viewBinding.edDriverEmail.setText(viewBinding.edBeibaorenEmail.text.toString())
        driverDocument = beibaorenDocument.clone() as DocumentVerBean
        viewBinding.tvDriverIdType.setText(viewBinding.tvBeibaorenIdType.text.toString())
        viewBinding.tvDriverNameTip.setText(viewBinding.tvBeibaorenNameTip.text.toString())
        viewBinding.tvAddressTip.setText(viewBinding.tvBeibaorenAddressTip.text.toString())
        viewBinding.edDriverName.setHint(viewBinding.tvDriverIdType.text.toString() + "上的" + viewBinding.tvDriverNameTip.text.toString()
            .substring(0, 2))
        viewBinding.edAddress.setHint("车主" + viewBinding.tvAddressTip.text.toString().substring(0, 2))
        viewBinding.edCardId.hint = viewBinding.tvDriverIdType.text.toString()
        viewBinding.tvDriverBirthDay.setText(viewBinding.tvBbrBirthDay.text.toString())
        viewBinding.tvDriverSex.setText(viewBinding.tvBbrSex.text.toString())
        viewBinding.tvDriverCountry.setText(viewBinding.tvBbrCountry.text.toString())
        viewBinding.llDriverIssueRootView.tvDriverDateIssue.setText(viewBinding.llBeiIssueRootView.tvBeibaorenDateIssue.text.toString())
        viewBinding.llDriverIssueRootView.tvDriverCertificateValidity.setText(viewBinding.llBeiIssueRootView.tvBeibaorenCertificateValidity.text.toString())
        driverAddress.setValueAndAddress(beibaorenAddress)
    }

        /**
         * Shows the string array as a list; the pick comes back in SelectDialogItemClickListener,
         * routed by orderTypeCode.
         */
        fun showSelectDialog(arrayId: Int) {
        val stringArray = resources.getStringArray(arrayId)
        val dialogSelect = DialogSelect(this,  stringArray)
        dialogSelect.setSelectDialogListener(this)
        dialogSelect.show()
    }

        /**
         * Same steps as fillDriverFromInsured, with the policyholder as the source.
         */
        fun fillDriverFromPolicyholder() {
        viewBinding.edDriverName.removeTextChangedListener(driverNameWatcher)
        viewBinding.edDriverName.setText(viewBinding.edToubaorenName.text.toString())
        driverName = policyholderName
        driverNameWatcher.setValue(driverName)
        viewBinding.edDriverName.addTextChangedListener(driverNameWatcher)
        viewBinding.edCardId.removeTextChangedListener(driverCardIdWatcher)
        viewBinding.edCardId.setText(viewBinding.edToubaorenCardId.text.toString())
        driverCardId = policyholderCardId
        driverCardIdWatcher.setValue(driverCardId)
        viewBinding.edCardId.addTextChangedListener(driverCardIdWatcher)
        viewBinding.edDriverMobilePhoneNo.removeTextChangedListener(driverMobileWatcher)
        viewBinding.edDriverMobilePhoneNo.setText(viewBinding.edToubaorenMobilePhoneNo.text.toString())
        driverMobile = applicantPhone
        driverMobileWatcher.setValue(driverMobile)
        viewBinding.edDriverMobilePhoneNo.addTextChangedListener(driverMobileWatcher)
        viewBinding.tvDriverType.setText(viewBinding.tvToubaorenType.text.toString())
        viewBinding.edAddress.setText(viewBinding.edToubaorenAddress.text.toString())
        viewBinding.edDriverEmail.setText(viewBinding.edToubaorenEmail.text.toString())
        driverDocument = toubaorenDocument.clone() as DocumentVerBean
        viewBinding.tvDriverIdType.setText(viewBinding.tvToubaorenIdType.text.toString())
        viewBinding.tvDriverNameTip.setText(viewBinding.tvToubaorenNameTip.text.toString())
        viewBinding.tvAddressTip.setText(viewBinding.tvToubaorenAddressTip.text.toString())
        viewBinding.edDriverName.setHint(viewBinding.tvDriverIdType.text.toString() + "上的" + viewBinding.tvDriverNameTip.text.toString()
            .substring(0, 2))
        viewBinding.edAddress.setHint("车主" + viewBinding.tvAddressTip.text.toString().substring(0, 2))
        viewBinding.edCardId.hint = viewBinding.tvDriverIdType.text.toString()
        viewBinding.tvDriverBirthDay.setText(viewBinding.tvTbrBirthDay.text.toString())
        viewBinding.tvDriverSex.setText(viewBinding.tvTbrSex.text.toString())
        viewBinding.tvDriverCountry.setText(viewBinding.tvTbrCountry.text.toString())
        viewBinding.llDriverIssueRootView.tvDriverDateIssue.setText(viewBinding.llTouIssueRootView.tvToubaorenDateIssue.text.toString())
        viewBinding.llDriverIssueRootView.tvDriverCertificateValidity.setText(viewBinding.llTouIssueRootView.tvToubaorenCertificateValidity.text.toString())
        driverAddress.setValueAndAddress(toubaorenAddress)
    }

        /**
         * The picked document goes to applyDocumentSelection, routed by orderTypeCode 12–14 or 37.
         */
        fun showIdentifyDialog(documentVerBeanList: List<DocumentVerBean>) {
        val dialogSelectForIdentify = DialogSelectForIdentify(this, documentVerBeanList)
        dialogSelectForIdentify.setSelectDialogListener { document: DocumentVerBean -> applyDocumentSelection(document) }
        dialogSelectForIdentify.show()
    }




    /**
     * Reads the order and modifyGXRSource, loads the company flags, sets defaults and click
     * listeners, then requests document types. The form is filled only when that request answers.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (intent != null) {
            orderDetails = intent.getParcelableExtra(Contacts.detailResponse)
            modifyGXRSource =
                StringUtils.trimNull(intent.getStringExtra(Contacts.modifyGXRSource))
        }
        // Defaulting to an empty response means orderDetails is never null after initView, which
        // the !! reads of companyCode in showPassPortByRole and updateContactsInfo rely on.
        if (orderDetails == null) orderDetails = OrderDetailsResponse()
        loadCompanyInfo()
        setupViews()
        bindClickListeners()

        fetchIdentify()
    }

    /** 按角色（1司机 2投保人 3被保人）显示或隐藏证件反面信息 */
    fun showIdCardBackByRole(role: String?, identifyType: String?) {
        // Shows or hides the issue-date block and the back-scan button of party 1, 2 or 3
        // together.
        if (TextUtils.isEmpty(role) || TextUtils.isEmpty(identifyType)) return

        // The result depends on both the chosen document type and needIdEffectiveDate.
        val wantIdCardBack = IdentifyUtil.isWantIdCardBack(identifyType, needIdEffectiveDate)

        when (role) {
            "1" -> {
                setViewVisible(wantIdCardBack, viewBinding.llDriverIssueRootView.llDriverIssueInfo)
                setViewVisible(wantIdCardBack, viewBinding.tvDriverOcrBack)
            }
            "2" -> {
                setViewVisible(wantIdCardBack, viewBinding.llTouIssueRootView.llTouIssueInfo)
                setViewVisible(wantIdCardBack, viewBinding.tvTbrOcrBack)
            }
            "3" -> {
                setViewVisible(wantIdCardBack, viewBinding.llBeiIssueRootView.llBeiIssueInfo)
                setViewVisible(wantIdCardBack, viewBinding.tvBbrOcrBack)
            }
        }
    }

    fun showPassPortByRole(role: String?, identifyType: String?) {
        if (TextUtils.isEmpty(role) || TextUtils.isEmpty(identifyType)) return

        // IdentifyUtil.isWantPassPort decides from the document code and the order's company code.
        val shouldShowPassPort = IdentifyUtil.isWantPassPort(identifyType, orderDetails!!.companyCode)

        when (role) {
            "1" -> setViewVisible(shouldShowPassPort, viewBinding.llDriverPassPort)
            "2" -> setViewVisible(shouldShowPassPort, viewBinding.llTouPassPort)
            "3" -> setViewVisible(shouldShowPassPort, viewBinding.llBeiPassPort)
        }
    }

    /**
     * A null or empty dynamic list falls back to IdentifyUtil.getIdentifyTypeList(); both paths
     * fill the form through updateDocumentList.
     */
    fun loadDocumentTypes(identifyResponse: IdentifyResponse) {
        val dynamicTypes = identifyResponse.documentVerBean

        if (!dynamicTypes.isNullOrEmpty()) {
            updateDocumentList(identifyResponse.documentVerBean)
        } else {
            updateDocumentList(IdentifyUtil.getIdentifyTypeList())
        }
    }

    /**
     * Applied when a same-as label changes. A policyholder on "同车主" copies the owner's phone and
     * email, and the insured copies from the owner or the policyholder according to its own label.
     */
    fun syncSameWithDriver() {
        if (viewBinding.tvTouSameWithDriver.text.toString() == "同车主") {
            syncDriverContactToToubaoren()
            if (viewBinding.tvBeiSameWithDriver.text.toString() == "同投保人") {
                copyDriverToBeibaoren()
            }
        } else if (viewBinding.tvBeiSameWithDriver.text.toString() == "同投保人") {
            copyToubaorenToBeibaoren()
        }
        if (viewBinding.tvBeiSameWithDriver.text.toString() == "同车主") {
            copyDriverToBeibaoren()
        }
    }

    fun launchResolveAddress(type: Int, currentAddress: String?, propertyBean: AddressPropertyBean?) {
        // Records which party asked, so onAddressResolveResult can route the answer; the current
        // bean and input text go to ResolveAddressActivity.
        addressRequestType = type
        addressResolveLauncher.launch(
            Intent(this, ResolveAddressActivity::class.java).apply {
                putExtra(Contacts.intentPropertyBean, propertyBean)
                putExtra(Contacts.intentCurrentAddress, currentAddress)
            }
        )
    }

    fun quoteAfterModify() {
        // The screenshot comes first, then buildUserList, so orderDetails.users is current before
        // modifyQuoteAgainUtil gets the order with driver-name checking on and repeat-activity
        // off.
        captureScreenshot()
        buildUserList()
        modifyQuoteAgainUtil?.apply {
            setResponse(orderDetails)
            setCheckDriverName(true)
            setRepeatActivity(false)
            when {
                // quote() runs only when modifyGXRSource is exactly "first". Null, empty or any
                // other value goes to quoteAgain().
                !TextUtils.isEmpty(modifyGXRSource) && modifyGXRSource == "first" -> quote()
                else -> quoteAgain()
            }
        }
    }

    fun updateBeiBaoRenInfo(selectPayorRelationToBeiBaoRen: String?, selectPayorCertificatesType: String?) {
        // Hidden when InsuranceConfig.isWantHolderInfo returns false. For document code "1" the
        // same-as row is shown. For any other code the answer is forced to "否", the row is hidden
        // and the inputs are shown, so a separate holder must be entered.
        if (!InsuranceConfig.isWantHolderInfo(needInsuredPhoneHolder, selectPayorRelationToBeiBaoRen)) {
            viewBinding.llHolderRootView.llBeiBaoRenInfoHolder.visibility = View.GONE
            return
        }

        viewBinding.llHolderRootView.llBeiBaoRenInfoHolder.visibility = View.VISIBLE
        if ("1" == selectPayorCertificatesType) {
            viewBinding.llHolderRootView.llBeiBaoRenSameHolder.visibility = View.VISIBLE
        } else {
            viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text = "否"
            viewBinding.llHolderRootView.llBeiBaoRenSameHolder.visibility = View.GONE
            viewBinding.llHolderRootView.llBeiBaoRenInputHolder.visibility = View.VISIBLE
        }
    }

    fun updateTouBaoRenInfo(selectPayorRelationToTouBaoRen: String?, selectPayorCertificatesType: String?) {
        // Same rule as updateBeiBaoRenInfo, applied to the policyholder's holder block with
        // needInsurePhoneHolder.
        if (!InsuranceConfig.isWantHolderInfo(needInsurePhoneHolder, selectPayorRelationToTouBaoRen)) {
            viewBinding.llHolderRootView.llTouBaoRenInfoHolder.visibility = View.GONE
            return
        }

        viewBinding.llHolderRootView.llTouBaoRenInfoHolder.visibility = View.VISIBLE
        if ("1" == selectPayorCertificatesType) {
            viewBinding.llHolderRootView.llTouBaoRenSameHolder.visibility = View.VISIBLE
        } else {
            viewBinding.llHolderRootView.tvSameWithTouBaoRen.text = "否"
            viewBinding.llHolderRootView.llTouBaoRenSameHolder.visibility = View.GONE
            viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility = View.VISIBLE
        }
    }

    fun updateOperatorInfo(selectPayorRelationToTouBaoRen: String?, selectPayorCertificatesType: String?, selectPayorCertificatesTypeToTou: String?) {
        // The holder check below reads the operator section's visibility just set here, so these
        // two steps must stay in this order.
        if (needOperator == 1 && isEnterpriseRestricted(selectPayorRelationToTouBaoRen, selectPayorCertificatesType, selectPayorCertificatesTypeToTou)) {
            viewBinding.llHolderRootView.llOperatorInfo.visibility = View.VISIBLE
        } else {
            viewBinding.llHolderRootView.llOperatorInfo.visibility = View.GONE
        }
        if (needOperatorPhoneHolder == 1 && viewBinding.llHolderRootView.llOperatorInfo.visibility == View.VISIBLE) {
            viewBinding.llHolderRootView.llOperatorInfoHolder.visibility = View.VISIBLE
        } else {
            viewBinding.llHolderRootView.llOperatorInfoHolder.visibility = View.GONE
        }
    }

    fun updateContactsInfo(selectPayorRelationToTouBaoRen: String?, selectPayorCertificatesType: String?, selectPayorCertificatesTypeToTou: String?) {
        // The contact's document-type and number rows are hidden when
        // InsuranceConfig.contactsNoNeedCardId is true for the company.
        if (needOperator == 2 && isEnterpriseRestricted(selectPayorRelationToTouBaoRen, selectPayorCertificatesType, selectPayorCertificatesTypeToTou)) {
            viewBinding.llContactsRootView.llContacts.visibility = View.VISIBLE
            viewBinding.llContactsRootView.llContactsIdType.visibility =
                if (InsuranceConfig.contactsNoNeedCardId(orderDetails!!.companyCode)) View.GONE else View.VISIBLE
            viewBinding.llContactsRootView.llContactsCardId.visibility =
                if (InsuranceConfig.contactsNoNeedCardId(orderDetails!!.companyCode)) View.GONE else View.VISIBLE
        } else {
            viewBinding.llContactsRootView.llContacts.visibility = View.GONE
        }
    }

    fun bindTextWatchers() {
        // Called after fillCustomerInfo, so the fill's setText calls do not pass through these
        // watchers. Each watcher receives its stored value through setValue before it is attached,
        // and the four card-number inputs also carry their watcher as the view tag.
        driverNameWatcher.setValue(driverName)
        viewBinding.edDriverName.addTextChangedListener(driverNameWatcher)
        policyholderNameWatcher.setValue(policyholderName)
        viewBinding.edToubaorenName.addTextChangedListener(policyholderNameWatcher)
        beiBaoRenNameWatcher.setValue(insuredName)
        viewBinding.edBeibaorenName.addTextChangedListener(beiBaoRenNameWatcher)

        contactsNameWatcher.setValue(contactsName)
        viewBinding.llContactsRootView.edContactsName.addTextChangedListener(contactsNameWatcher)

        driverCardIdWatcher.setValue(driverCardId)
        viewBinding.edCardId.addTextChangedListener(driverCardIdWatcher)
        viewBinding.edCardId.tag = driverCardIdWatcher
        policyholderCardIdWatcher.setValue(policyholderCardId)
        viewBinding.edToubaorenCardId.addTextChangedListener(policyholderCardIdWatcher)
        viewBinding.edToubaorenCardId.tag = policyholderCardIdWatcher
        beiBaoRenCardIdWatcher.setValue(insuredCardId)
        viewBinding.edBeibaorenCardId.addTextChangedListener(beiBaoRenCardIdWatcher)
        viewBinding.edBeibaorenCardId.tag = beiBaoRenCardIdWatcher
        contactsCardIdWatcher.setValue(contactsCardId)
        viewBinding.llContactsRootView.edContactsCardId.addTextChangedListener(contactsCardIdWatcher)
        viewBinding.llContactsRootView.edContactsCardId.tag = contactsCardIdWatcher
        touBaoRenHolderNameWatcher.setValue(applicantHolderName)
        viewBinding.llHolderRootView.edTouBaoRenNameHolder.addTextChangedListener(
            touBaoRenHolderNameWatcher
        )
        beiBaoRenHolderNameWatcher.setValue(beiBaoRenHolderName)
        viewBinding.llHolderRootView.edBeiBaoRenNameHolder.addTextChangedListener(
            beiBaoRenHolderNameWatcher
        )
        operatorNameWatcher.setValue(operatorName)
        viewBinding.llHolderRootView.edOperatorName.addTextChangedListener(operatorNameWatcher)
        operatorHolderNameWatcher.setValue(operatorHolderName)
        viewBinding.llHolderRootView.edOperatorNameHolder.addTextChangedListener(
            operatorHolderNameWatcher
        )
        applicantHolderIdNumberWatcher.setValue(applicantHolderIdNumber)
        viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.addTextChangedListener(
            applicantHolderIdNumberWatcher
        )
        beiBaoRenHolderCardIdWatcher.setValue(beiBaoRenHolderCardId)
        viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.addTextChangedListener(
            beiBaoRenHolderCardIdWatcher
        )
        operatorCardIdWatcher.setValue(operatorCardId)
        viewBinding.llHolderRootView.edOperatorCardId.addTextChangedListener(
            operatorCardIdWatcher
        )
        operatorHolderCardIdWatcher.setValue(operatorHolderCardId)
        viewBinding.llHolderRootView.edOperatorCardIdHolder.addTextChangedListener(
            operatorHolderCardIdWatcher
        )
        driverMobileWatcher.setValue(driverMobile)
        viewBinding.edDriverMobilePhoneNo.addTextChangedListener(driverMobileWatcher)

        touBaoRenMobileWatcher.setValue(applicantPhone)
        viewBinding.edToubaorenMobilePhoneNo.addTextChangedListener(touBaoRenMobileWatcher)
        beiBaoRenMobileWatcher.setValue(insuredPhone)
        viewBinding.edBeibaorenMobilePhoneNo.addTextChangedListener(beiBaoRenMobileWatcher)
        operatorMobileWatcher.setValue(operatorMobile)
        viewBinding.llHolderRootView.edOperatorMobilePhoneNo.addTextChangedListener(operatorMobileWatcher)
        contactsMobileWatcher.setValue(contactsMobile)
        viewBinding.llContactsRootView.edContactsMobilePhoneNo.addTextChangedListener(contactsMobileWatcher)
        // The email and business sync watchers copy text between inputs only and hold no stored
        // value.
        viewBinding.edDriverEmail.addTextChangedListener(driverEmailSyncWatcher)
        viewBinding.edToubaorenEmail.addTextChangedListener(beiBaoRenEmailSyncWatcher)
        viewBinding.edDriverBusiness.addTextChangedListener(driverBusinessWatcher)
        viewBinding.edToubaorenBusiness.addTextChangedListener(beiBaoRenBusinessSyncWatcher)
    }


    //请求证件类型数据
    fun fetchIdentify() {
        // Requests document types with the saved token and the order's company code and city. The
        // answer arrives on the LiveData observed in addLiveDataObserver.
        viewModel.getIdentify(SpUtils.getInstance().token,orderDetails!!.companyCode,orderDetails!!.city)
    }

    //根据条件显示或隐藏视图
    fun setViewVisible(isVisible: Boolean, view: View) {
        // Hidden views use GONE, so they take no layout space.
        view.visibility = if (!isVisible) View.GONE else View.VISIBLE
    }

    /**
     * 更新本地证件类型属性列表,并根据列表刷新页面内容
     */
    fun updateDocumentList(documentVerBeans: List<DocumentVerBean>) {
        // The list is replaced before fillCustomerInfo because the fill maps identify types
        // through it; the watchers are bound after the fill.
        addressPropertyList.clear()
        addressPropertyList.addAll(documentVerBeans)
        fillCustomerInfo()
        bindTextWatchers()
    }

    override fun onClick(v: View) {
        // Branches that open a picker, scan or dialog set orderTypeCode first, so the later
        // callback knows its target.
        when (v.id) {
            R.id.rl_back -> handleOnBackPressedCallback()
            R.id.iv_selectPhone -> {
                orderTypeCode = 26
                requestContactsPermission()
            }
            R.id.iv_selectPhone_tou -> {
                orderTypeCode = 10
                requestContactsPermission()
            }
            R.id.iv_selectPhone_bei -> {
                orderTypeCode = 11
                requestContactsPermission()
            }
            R.id.iv_selectPhone_operator -> {
                orderTypeCode = 15
                requestContactsPermission()
            }
            R.id.tv_driverType -> {
                orderTypeCode = 1
                showSelectDialog(CommonR.array.driver_Style)
            }
            R.id.tv_beibaorenType -> {
                orderTypeCode = 2
                showSelectDialog(CommonR.array.driver_Style)
            }
            R.id.tv_toubaorenType -> {
                orderTypeCode = 3
                showSelectDialog(CommonR.array.driver_Style)
            }
            R.id.tv_touSameWithDriver -> {
                orderTypeCode = 4
                showSelectDialog(CommonR.array.toubao_Style1)
            }
            R.id.tv_beiSameWithDriver -> {
                orderTypeCode = 5
                showSelectDialog(CommonR.array.toubao_Style2)
            }

            R.id.tv_sameWithTouBaoRen -> {
                orderTypeCode = 23
                showSelectDialog(CommonR.array.toubao_Style)
            }
            R.id.tv_sameWithBeiBaoRen -> {
                orderTypeCode = 24
                showSelectDialog(CommonR.array.toubao_Style)
            }
            R.id.tv_sameWithOperator -> {
                orderTypeCode = 25
                showSelectDialog(CommonR.array.toubao_Style)
            }
            R.id.tv_operatorSameWithDriver -> {
                orderTypeCode = 27
                showSelectDialog(CommonR.array.toubao_Style5)
            }
            // A tap that ButtonUtils.isFastDoubleClick reports as a repeat does nothing. Without
            // vehicleKindCode the user is sent to the car-info page instead; otherwise
            // validateInput must pass before resolveAddresses runs.
            R.id.btn_normal -> {
                //过滤快速点击
                if (ButtonUtils.isFastDoubleClick(R.id.btn_normal)) {
                }
                else {
                    //车辆信息不存在跳转到车辆信息页
                    if (TextUtils.isEmpty(orderDetails!!.vehicleKindCode)) {
                        IntentUtil.IntentToCarInfo(this,orderDetails,true)
                    } else {
                        //判断合法
                        if(validateInput()){
                            resolveAddresses()
                        }
                    }
                }
            }
            //调取OCR
            R.id.tv_toubaoreninput ->{
                //投保人扫描
                orderTypeCode = 8
                // Front scans pass the party's current document code. Back scans use "IDCardBack"
                // with codes 50–52, and operator and holder scans always use "1".
                val code = toubaorenDocument.code
                startOcr(code)
            }
            R.id.tv_driverinput ->{
                orderTypeCode = 7
                val code = driverDocument.code
                startOcr(code)
            }
            R.id.tv_beibaoreninput ->{
                orderTypeCode = 9
                val code = beibaorenDocument.code
                startOcr(code)
            }
            //证件背面扫描
            R.id.tv_driverOcrBack ->{
                //车主背面扫描
                orderTypeCode = 50
                startOcr("IDCardBack")
            }
            R.id.tv_tbrOcrBack ->{
                //投保人背面扫描
                orderTypeCode = 51
                startOcr("IDCardBack")
            }
            R.id.tv_bbrOcrBack ->{
                //被保人背面扫描
                orderTypeCode = 52
                startOcr("IDCardBack")
            }
            R.id.tv_operatorOcr ->{
                orderTypeCode = 16
                startOcr("1")
            }
            R.id.tv_operatorOcr_holder ->{
                orderTypeCode = 17
                startOcr("1")
            }
            R.id.tv_touBaoRen_holder ->{
                orderTypeCode = 18
                startOcr("1")
            }
            R.id.tv_beiBaoRen_holder ->{
                orderTypeCode = 19
                startOcr("1")
            }
            //证件类型
            R.id.tv_driverIdType ->{
                orderTypeCode = 12
                // The document choices are filtered from addressPropertyList for the party's
                // customer type.
                val list = IdentifyUtil.getCertificateList(viewBinding.tvDriverType.text.toString(),addressPropertyList)
                showIdentifyDialog(list)
            }
            R.id.tv_toubaorenIdType ->{
                orderTypeCode = 13
                val list = IdentifyUtil.getCertificateList(viewBinding.tvToubaorenType.text.toString(),addressPropertyList)
                showIdentifyDialog(list)
            }
            R.id.tv_beibaorenIdType ->{
                orderTypeCode = 14
                val list = IdentifyUtil.getCertificateList(viewBinding.tvBeibaorenType.text.toString(),addressPropertyList)
                showIdentifyDialog(list)
            }
            //查询按钮暂不处理
            R.id.iv_driverSearch,
            R.id.iv_toubaorenSearch,
            R.id.iv_beibaorenSearch ->{
            }
            //出生日期
            R.id.tv_driverBirthDay ->{
                //车主
                showDatePicker(viewBinding.tvDriverBirthDay,"出生日期不能大于当前日期")
            }
            R.id.tv_tbrBirthDay ->{
                //投保人
                showDatePicker(viewBinding.tvTbrBirthDay,"出生日期不能大于当前日期")
            }
            R.id.tv_bbrBirthDay ->{
                //被保人
                showDatePicker(viewBinding.tvBbrBirthDay,"出生日期不能大于当前日期")
            }
            //性别
            R.id.tv_driverSex ->{
                orderTypeCode = 31
                showSelectDialog(CommonR.array.sex_style)
            }
            R.id.tv_tbrSex ->{
                orderTypeCode = 32
                showSelectDialog(CommonR.array.sex_style)
            }
            R.id.tv_bbrSex ->{
                orderTypeCode = 33
                showSelectDialog(CommonR.array.sex_style)
            }
            //国家or地区
            R.id.tv_driverCountry ->{
                // The country result returns to onCountryPicked, which reads 34–36.
                openCountrySelector()
                orderTypeCode = 34
            }
            R.id.tv_tbrCountry ->{
                openCountrySelector()
                orderTypeCode = 35
            }
            R.id.tv_bbrCountry ->{
                openCountrySelector()
                orderTypeCode = 36
            }
            //常用邮箱
            R.id.tv_email ->{
                showDefaultEmailDialog(viewBinding.edToubaorenEmail,"投保人邮箱",false)
            }
            R.id.tv_emailDefault ->{
                // A saved default email is written directly; without one, the dialog asks for an
                // email.
                if(TextUtils.isEmpty(SpUtils.getInstance().defaultEmail)){
                    showDefaultEmailDialog(viewBinding.edToubaorenEmail,"投保人邮箱",false)
                }else{
                    viewBinding.edToubaorenEmail.setText(SpUtils.getInstance().defaultEmail)
                }
            }
            R.id.tv_driverEmail ->{
                showDefaultEmailDialog(viewBinding.edDriverEmail,"车主邮箱",false)
            }
            R.id.tv_driverEmailDefault ->{
                if(TextUtils.isEmpty(SpUtils.getInstance().defaultEmail)){
                    showDefaultEmailDialog(viewBinding.edDriverEmail,"车主邮箱",false)
                }else{
                    viewBinding.edDriverEmail.setText(SpUtils.getInstance().defaultEmail)
                }
            }
            R.id.tv_bbrEmail ->{
                showDefaultEmailDialog(viewBinding.edBeibaorenEmail,"被保人邮箱",false)
            }
            R.id.tv_bbrEmailDefault ->{
                if(TextUtils.isEmpty(SpUtils.getInstance().defaultEmail)){
                    showDefaultEmailDialog(viewBinding.edBeibaorenEmail,"被保人邮箱",false)
                }else{
                    viewBinding.edBeibaorenEmail.setText(SpUtils.getInstance().defaultEmail)
                }
            }
            //签发日期
            R.id.tv_driverDateIssue ->{
                showDatePicker(viewBinding.llDriverIssueRootView.tvDriverDateIssue,"发证日期不能大于当前日期")
            }
            R.id.tv_toubaorenDateIssue ->{
                showDatePicker(viewBinding.llTouIssueRootView.tvToubaorenDateIssue,"发证日期不能大于当前日期")
            }
            R.id.tv_beibaorenDateIssue ->{
                showDatePicker(viewBinding.llBeiIssueRootView.tvBeibaorenDateIssue,"发证日期不能大于当前日期")
            }
            //证件有效期
            R.id.tv_driverCertificateValidity ->{
                showCertificateValidityDialog(viewBinding.llDriverIssueRootView.tvDriverCertificateValidity)
            }
            R.id.tv_toubaorenCertificateValidity ->{
                showCertificateValidityDialog(viewBinding.llTouIssueRootView.tvToubaorenCertificateValidity)
            }
            R.id.tv_beibaorenCertificateValidity ->{
                showCertificateValidityDialog(viewBinding.llBeiIssueRootView.tvBeibaorenCertificateValidity)
            }
            //联系地址
            R.id.tv_address ->{
                // Each address tap passes its party number, current input text and bean.
                launchResolveAddress(1,viewBinding.edAddress.text.toString(),driverAddress)
            }
            R.id.tv_toubaorenAddress ->{
                launchResolveAddress(2,viewBinding.edToubaorenAddress.text.toString(),toubaorenAddress)
            }
            R.id.tv_beibaorenAddress ->{
                launchResolveAddress(3,viewBinding.edBeibaorenAddress.text.toString(),beibaorenAddress)
            }

            //联系人证件类型
            R.id.tv_contactsIdType ->{
                orderTypeCode = 37
                //联系人默认为个人客户
                val list = IdentifyUtil.getCertificateList("个人客户",IdentifyUtil.getIdentifyTypeList())
                showIdentifyDialog(list)
            }
        }
    }


    //判断被保人与车主是否相同
    fun isBeibaorenSameAsDriver(): Boolean {
        // Compares the stored number and name, plus the document names shown. updateSameAsLabels
        // calls this before the policyholder comparison.
        return insuredCardId == driverCardId &&
                insuredName == driverName &&
                viewBinding.tvBeibaorenIdType.text.toString() == viewBinding.tvDriverIdType.text.toString()
    }

    //判断被保人与投保人是否相同
    fun isBeibaorenSameAsToubaoren(): Boolean {
        return insuredCardId == policyholderCardId &&
                insuredName == policyholderName &&
                viewBinding.tvBeibaorenIdType.text.toString() == viewBinding.tvToubaorenIdType.text.toString()
    }

    //与车主相同,复制车主手机号码给被保人
    fun copyDriverToBeibaoren() {
        // The watcher is detached while the insured phone is written; insuredPhone is copied from
        // driverMobile and handed to the watcher before it is reattached.
        viewBinding.edBeibaorenMobilePhoneNo.removeTextChangedListener(beiBaoRenMobileWatcher)
        viewBinding.edBeibaorenMobilePhoneNo.setText(viewBinding.edDriverMobilePhoneNo.text.toString())
        insuredPhone = driverMobile
        beiBaoRenMobileWatcher.setValue(insuredPhone)
        viewBinding.edBeibaorenMobilePhoneNo.addTextChangedListener(beiBaoRenMobileWatcher)
        viewBinding.edBeibaorenEmail.setText(viewBinding.edDriverEmail.text.toString())
    }

    //与投保人相同 复制投保人手机给被保人
    fun copyToubaorenToBeibaoren() {
        // Same steps as copyDriverToBeibaoren, with the policyholder's phone and email as the
        // source.
        viewBinding.edBeibaorenMobilePhoneNo.removeTextChangedListener(beiBaoRenMobileWatcher)
        viewBinding.edBeibaorenMobilePhoneNo.setText(viewBinding.edToubaorenMobilePhoneNo.text.toString())
        insuredPhone = applicantPhone
        beiBaoRenMobileWatcher.setValue(insuredPhone)
        viewBinding.edBeibaorenMobilePhoneNo.addTextChangedListener(beiBaoRenMobileWatcher)
        viewBinding.edBeibaorenEmail.setText(viewBinding.edToubaorenEmail.text.toString())
    }





    fun updateSameAsLabels() {
        //设置投保人Info中【》是否当事人】?车主\投保人|被保人
        if ((policyholderCardId != driverCardId || policyholderName != driverName) || (viewBinding.tvToubaorenIdType.text.toString() != viewBinding.tvDriverIdType.text.toString())
        ) { //不同
            viewBinding.tvTouSameWithDriver.text = "不同"
            viewBinding.llInfoToubaoren.visibility = View.VISIBLE
        }
        //设置被保人Info中【》是否当事人】?车主|投保人|独立
        if (isBeibaorenSameAsDriver()) { //相同
            viewBinding.tvBeiSameWithDriver.text = "同车主"
            viewBinding.llInfoBeibaoren.visibility = View.GONE
        } else if (isBeibaorenSameAsToubaoren()) {
            viewBinding.tvBeiSameWithDriver.text = "同投保人"
            viewBinding.llInfoBeibaoren.visibility = View.GONE
        } else {
            viewBinding.tvBeiSameWithDriver.text = "不同"
            viewBinding.llInfoBeibaoren.visibility = View.VISIBLE
        }

        //投保人客户类型  个人客户，将实名认证结果与投保人信息作对比，如果不一致，则显示投保人填写页面，如果一致，不显示。
        if (viewBinding.tvToubaorenType.text.toString() == "个人客户"
            && "1" == toubaorenDocument.code) {
            // Equal stored holder and policyholder values hide the holder inputs and answer "是";
            // otherwise the inputs show with "否".
            if (applicantHolderName == policyholderName && applicantHolderIdNumber == policyholderCardId) {
                viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility = View.GONE
                viewBinding.llHolderRootView.tvSameWithTouBaoRen.text = "是"
            } else {
                viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility = View.VISIBLE
                viewBinding.llHolderRootView.tvSameWithTouBaoRen.text = "否"
            }
        }
        //被保人客户类型  个人客户
        if (viewBinding.tvBeibaorenType.text.toString() == "个人客户"
            && "1" == beibaorenDocument.code) {
            if (beiBaoRenHolderName == insuredName && beiBaoRenHolderCardId == insuredCardId) {
                viewBinding.llHolderRootView.llBeiBaoRenInputHolder.visibility = View.GONE
                viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text = "是"
            } else {
                viewBinding.llHolderRootView.llBeiBaoRenInputHolder.visibility = View.VISIBLE
                viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text = "否"
            }
        }
        //操作人实名与填写信息不一致
        if (operatorHolderName != operatorName || operatorHolderCardId != operatorCardId) {
            viewBinding.llHolderRootView.llOperatorInputHolder.visibility = View.VISIBLE
            viewBinding.llHolderRootView.tvSameWithOperator.text = "否"
        }
        //车主同操作人
        if ("1" == driverDocument.code
            && ((!TextUtils.isEmpty(driverName) || !TextUtils.isEmpty(driverCardId)) || !TextUtils.isEmpty(
                driverMobile
            ))
        ) {
            if (driverName == operatorName && driverCardId == operatorCardId && driverMobile == operatorMobile) {
                viewBinding.llHolderRootView.tvOperatorSameWithDriver.text = "同车主"
                viewBinding.llHolderRootView.llOperatorViOrHi.visibility = View.GONE
                return
            }
        }
        //投保人同操作人
        if ("1" == toubaorenDocument.code
            && ((!TextUtils.isEmpty(policyholderName) || !TextUtils.isEmpty(policyholderCardId)) || !TextUtils.isEmpty(
                applicantPhone
            ))
        ) {
            if (policyholderName == operatorName && policyholderCardId == operatorCardId && applicantPhone == operatorMobile) {
                viewBinding.llHolderRootView.tvOperatorSameWithDriver.text = "同投保人"
                viewBinding.llHolderRootView.llOperatorViOrHi.visibility = View.GONE
                return
            }
        }
        //被保人同操作人
        if ("1" == beibaorenDocument.code
            && ((!TextUtils.isEmpty(insuredName) || !TextUtils.isEmpty(insuredCardId)) || !TextUtils.isEmpty(
                insuredPhone
            ))
        ) {
            if (insuredName == operatorName && insuredCardId == operatorCardId && insuredPhone == operatorMobile) {
                viewBinding.llHolderRootView.tvOperatorSameWithDriver.text = "同被保人"
                viewBinding.llHolderRootView.llOperatorViOrHi.visibility = View.GONE
                return
            }
        }
    }

    // 将车主的手机号和邮箱同步到投保人输入框，期间暂停监听
    fun syncDriverContactToToubaoren() {
        // Both watchers on the policyholder inputs are detached during the writes, so neither the
        // insured phone nor the insured email is copied from here; syncSameWithDriver does that
        // copy next.
        viewBinding.edToubaorenMobilePhoneNo.removeTextChangedListener(
            touBaoRenMobileWatcher
        )
        viewBinding.edToubaorenMobilePhoneNo.setText(viewBinding.edDriverMobilePhoneNo.text.toString())
        applicantPhone = driverMobile
        touBaoRenMobileWatcher.setValue(driverMobile)
        viewBinding.edToubaorenMobilePhoneNo.addTextChangedListener(touBaoRenMobileWatcher)
        viewBinding.edToubaorenEmail.removeTextChangedListener(
            beiBaoRenEmailSyncWatcher
        )
        viewBinding.edToubaorenEmail.setText(viewBinding.edDriverEmail.text.toString())
        viewBinding.edToubaorenEmail.addTextChangedListener(beiBaoRenEmailSyncWatcher)
    }

    fun showIdCardDates(
        result: RecIDCardBean,
        viewDateIssue: TextView,
        viewCertificateValidity: TextView,
    ) {
        // Dates are written only when both are present. A validity containing "长期" is shown as
        // "长期"; otherwise the text is getYearTwoDate of the two dates converted by strTostrymd.
        val signDate: String? = result.signDate
        val expiryDate: String? = result.expiryDate
        if (signDate != null && expiryDate != null) {
            val signDateStr = DateUtils.strTostrymd(signDate)
            viewDateIssue.text = signDateStr
            if (expiryDate.contains("长期")) {
                viewCertificateValidity.text = "长期"
            } else {
                val expiryDateStr = DateUtils.strTostrymd(expiryDate)
                viewCertificateValidity.text =
                    DateUtils.getYearTwoDate(signDateStr, expiryDateStr)
            }
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityCustomerinfoNormalBinding = ActivityCustomerinfoNormalBinding.inflate(layoutInflater)

    override fun createViewModel(): OrderViewModel = ViewModelProvider(this)[OrderViewModel::class.java]


    /**
     * The companion handlers receive the activity as a parameter and reach its private members.
     * Watchers, dialogs, launchers and observers call into them.
     */
    companion object {
        /**
         * TOUBAOREN_SAME_AS_DRIVER is also compared with the insured's label in the sync watchers,
         * since both labels use "同车主".
         */
        const val TOUBAOREN_SAME_AS_DRIVER = "同车主"
        const val BEIBAOREN_SAME_AS_TOUBAOREN = "同投保人"

        // 单列选择弹窗确认：写入所选值后关闭弹窗
        @JvmStatic
        fun onOneWheelConfirm(view: TextView?, activity: CustomerInfoNormalActivity, clicked: View) {
            // oneWheelDialog must already be set by showCertificateValidityDialog; its stringValue
            // goes into the target view.
            if (view != null) {
                view.text = activity.oneWheelDialog!!.stringValue
            }
            activity.oneWheelDialog!!.dismiss()
        }

        // 日期弹窗确认：早于当前日期时提示，否则写入日期并关闭弹窗
        @JvmStatic
        fun onRegisterDateConfirm(activity: CustomerInfoNormalActivity, hint: String, view: TextView?, clicked: View) {
            // registerDateDialog must already be set by showDatePicker.
            val date = activity.registerDateDialog!!
            if (DateUtils.isPastNowDate(date.time, "yyyy-MM-dd")) {
                T.showToast(hint)
                return
            }
            if (view != null) {
                view.text = activity.registerDateDialog!!.time
            }
            activity.registerDateDialog!!.dismiss()
        }

        @JvmStatic
        fun setOperatorHolderCardIdValue(activity: CustomerInfoNormalActivity, value: String) {
            // Stores into operatorHolderCardId; operatorHolderCardIdWatcher feeds it.
            activity.operatorHolderCardId = value
        }

        @JvmStatic
        fun onDrivingRecognition(activity: CustomerInfoNormalActivity, res: DrivingRecognitionResponse) {
            activity.applyRecognitionResult(res)
        }

        @JvmStatic
        fun setOperatorCardIdValue(activity: CustomerInfoNormalActivity, value: String) {
            // Writes operatorCardId; operatorCardIdWatcher feeds it.
            activity.operatorCardId = value
        }

        @JvmStatic
        fun onRequestError(exception: ApiException) {
            T.showToast(exception)
        }

        @JvmStatic
        fun setOperatorHolderNameValue(activity: CustomerInfoNormalActivity, value: String) {
            // Writes operatorHolderName; operatorHolderNameWatcher feeds it.
            activity.operatorHolderName = value
        }

        @JvmStatic
        fun onLoadingChanged(activity: CustomerInfoNormalActivity, visible: Boolean) {
            activity.setLoadingDialogVisible(visible)
        }

        @JvmStatic
        fun setOperatorNameValue(activity: CustomerInfoNormalActivity, value: String) {
            // Writes operatorName; operatorNameWatcher feeds it.
            activity.operatorName = value
        }

        @JvmStatic
        fun onIdentifyTypesLoaded(activity: CustomerInfoNormalActivity, identifyResponse: IdentifyResponse) {
            activity.loadDocumentTypes(identifyResponse)
        }

        @JvmStatic
        fun setOperatorMobileValue(activity: CustomerInfoNormalActivity, value: String) {
            // Writes operatorMobile; operatorMobileWatcher feeds it.
            activity.operatorMobile = value
        }

        // 证件类型请求失败时使用本地证件类型列表
        @JvmStatic
        fun onIdentifyTypesError(activity: CustomerInfoNormalActivity, e: ApiException) {
            val identifyTypeList = IdentifyUtil.getIdentifyTypeList()
            activity.updateDocumentList(identifyTypeList)
        }

        @JvmStatic
        fun onIdentifyLoadingChanged(activity: CustomerInfoNormalActivity, visible: Boolean) {
            activity.setLoadingDialogVisible(visible)
        }
    
        @JvmStatic
        fun setBeiBaoRenMobileValue(activity: CustomerInfoNormalActivity, text: String) {
            // Stores the insured phone reported by beiBaoRenMobileWatcher.
            activity.insuredPhone = text
        }

        @JvmStatic
        fun setDriverMobileValue(activity: CustomerInfoNormalActivity, mobile: String?) {
            // mobile must not be null, because of !!. With the policyholder on "同车主", the owner's
            // input text and stored phone are pushed into the policyholder, and further into the
            // insured when it is on "同投保人". Each target watcher is detached during setText and
            // receives the value through setValue.
            activity.driverMobile = mobile!!
            if (activity.viewBinding.tvTouSameWithDriver.text.toString() == "同车主") {
                activity.viewBinding.edToubaorenMobilePhoneNo.removeTextChangedListener(activity.touBaoRenMobileWatcher)
                activity.viewBinding.edToubaorenMobilePhoneNo.setText(activity.viewBinding.edDriverMobilePhoneNo.text.toString())
                activity.applicantPhone = activity.driverMobile
                activity.touBaoRenMobileWatcher.setValue(activity.applicantPhone)
                activity.viewBinding.edToubaorenMobilePhoneNo.addTextChangedListener(activity.touBaoRenMobileWatcher)

                if (activity.viewBinding.tvBeiSameWithDriver.text.toString() == "同投保人") {
                    activity.viewBinding.edBeibaorenMobilePhoneNo.removeTextChangedListener(activity.beiBaoRenMobileWatcher)
                    activity.viewBinding.edBeibaorenMobilePhoneNo.setText(activity.viewBinding.edDriverMobilePhoneNo.text.toString())
                    activity.insuredPhone = activity.driverMobile
                    activity.beiBaoRenMobileWatcher.setValue(activity.insuredPhone)
                    activity.viewBinding.edBeibaorenMobilePhoneNo.addTextChangedListener(activity.beiBaoRenMobileWatcher)
                }
            }
            // An insured on "同车主" takes the owner's phone directly.
            if (activity.viewBinding.tvBeiSameWithDriver.text.toString() == "同车主") {
                activity.viewBinding.edBeibaorenMobilePhoneNo.removeTextChangedListener(activity.beiBaoRenMobileWatcher)
                activity.viewBinding.edBeibaorenMobilePhoneNo.setText(activity.viewBinding.edDriverMobilePhoneNo.text.toString())
                activity.insuredPhone = activity.driverMobile
                activity.beiBaoRenMobileWatcher.setValue(activity.insuredPhone)
                activity.viewBinding.edBeibaorenMobilePhoneNo.addTextChangedListener(activity.beiBaoRenMobileWatcher)
            }
        }

        @JvmStatic
        fun setBeiBaoRenHolderCardIdValue(activity: CustomerInfoNormalActivity, text: String) {
            activity.beiBaoRenHolderCardId = text
        }

        @JvmStatic
        fun setBeiBaoRenHolderNameValue(activity: CustomerInfoNormalActivity, text: String) {
            activity.beiBaoRenHolderName = text
        }

        @JvmStatic
        fun setPolicyholderCardIdValue(activity: CustomerInfoNormalActivity, text: String) {
            activity.policyholderCardId = text
        }

        @JvmStatic
        fun setBeiBaoRenNameValue(activity: CustomerInfoNormalActivity, text: String) {
            activity.insuredName = text
        }

        @JvmStatic
        fun setDriverCardIdValue(activity: CustomerInfoNormalActivity, text: String) {
            activity.driverCardId = text
        }

        @JvmStatic
        fun setBeiBaoRenCardIdValue(activity: CustomerInfoNormalActivity, text: String) {
            activity.insuredCardId = text
        }

        @JvmStatic
        fun onAddressResolveResult(activity: CustomerInfoNormalActivity, result: ActivityResult?) {
            // Needs result data carrying an AddressPropertyBean extra. The party's input gets
            // mergeAddress and its bean takes the result through setValue.
            if (result != null && result.getData() != null) {
                //获取结果地址实体
                val propertyBean: AddressPropertyBean? =
                    result.getData()!!.getParcelableExtra<AddressPropertyBean?>(Contacts.intentPropertyBean) as AddressPropertyBean?
                if (propertyBean != null) {
                    when (activity.addressRequestType) {
                        1 -> {
                            activity.viewBinding.edAddress.setText(propertyBean.mergeAddress)
                            activity.driverAddress.setValue(propertyBean)
                        }

                        2 -> {
                            activity.viewBinding.edToubaorenAddress.setText(propertyBean.mergeAddress)
                            activity.toubaorenAddress.setValue(propertyBean)
                        }

                        3 -> {
                            activity.viewBinding.edBeibaorenAddress.setText(propertyBean.mergeAddress)
                            activity.beibaorenAddress.setValue(propertyBean)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onAlbumResult(activity: CustomerInfoNormalActivity, result: ActivityResult?) {
            // A cancelled or empty result leaves the form unchanged.
            if (result == null || result.data == null || result.resultCode != Activity.RESULT_OK) {
                return
            }
            RecognizeService.getInstance().recognize(result.data) { pictureInfo, i ->
                onPictureRecognized(activity, pictureInfo, i)
            }
        }

        @JvmStatic
        fun onPictureRecognized(activity: CustomerInfoNormalActivity, pictureInfo: PictureInfo, requestCode: Int) {
            // The upload uses insuranceTypeCode from the current orderTypeCode, plus the order's
            // vin and licenseNo; orderDetails must be non-null.
            activity.recognitionType = requestCode
            activity.viewModel.uploadAndRecognize(activity.recognitionType.toString(), File(pictureInfo.compressPath), activity.insuranceTypeCode, activity.orderDetails!!.vin, activity.orderDetails!!.licenseNo)

        }

        @JvmStatic
        fun onContactPicked(activity: CustomerInfoNormalActivity, data: Uri?) {
            if (data == null) {
                return
            }
            //查询手机通讯录
            val phoneCursor = activity.contentResolver.query(data, null, null, null, null)
            // The element at index 1 of getContactPhone's result is the number used, so that
            // result must hold at least two entries.
            val phoneNums = CityAndLogoUtils.getContactPhone(phoneCursor, activity)
            //提取所点击的某一个号码
            val phoneNo = CityAndLogoUtils.getPhoneNum(phoneNums[1])

            //根据选号目标填入对应的手机号输入框
            when (activity.orderTypeCode) {
                // Codes match orderTypeCode: 26 owner, 10 applicant, 11 insured, 15 operator.
                // Any other code fills nothing.
                26 -> activity.viewBinding.edDriverMobilePhoneNo.setText(phoneNo)
                10 -> activity.viewBinding.edToubaorenMobilePhoneNo.setText(phoneNo)
                11 -> activity.viewBinding.edBeibaorenMobilePhoneNo.setText(phoneNo)
                15 -> activity.viewBinding.llHolderRootView.edOperatorMobilePhoneNo.setText(phoneNo)
                else -> {}
            }
        }

    
    }

    private fun onDriverNameChanged(value: String) {
        driverName = value
    }

    private fun onOperatorHolderNameChanged(value: String) {
        operatorHolderName = value
    }

    private fun onContactsNameChanged(value: String) {
        contactsName = value
    }

    private fun onContactsMobileChanged(value: String) {
        contactsMobile = value
    }

    private fun applyDocumentSelection(documentVerBean: DocumentVerBean) {
        // Stores a clone of the picked document for the party chosen by orderTypeCode. It rebuilds
        // the name and card hints and the input type, then refreshes the holder blocks and that
        // party's card-back, passport and personal-field rows.
        when (orderTypeCode) {
            13 -> {     // policyholder document type
                toubaorenDocument = documentVerBean.clone() as DocumentVerBean
                viewBinding.tvToubaorenIdType.text = toubaorenDocument.name
                viewBinding.edToubaorenName.hint =
                    "${viewBinding.tvToubaorenIdType.text.toString()}上的${viewBinding.tvToubaorenNameTip.text.toString()
                        .substring(0, 2)}"
                viewBinding.edToubaorenCardId.hint = viewBinding.tvToubaorenIdType.text.toString()
                IdentifyUtil.setEditTextType(
                    viewBinding.tvToubaorenType.text.toString(),
                    toubaorenDocument.code,
                    viewBinding.edToubaorenCardId,
                    this
                )

                applyCertificateTypes()
                showIdCardBackByRole("2", toubaorenDocument.code)
                showPassPortByRole("2", toubaorenDocument.code)
                updateIdentifyFieldsVisibility("2", toubaorenDocument.code)
            }

            14 -> {     // insured person document type
                beibaorenDocument = documentVerBean.clone() as DocumentVerBean
                viewBinding.tvBeibaorenIdType.text = beibaorenDocument.name
                viewBinding.edBeibaorenName.hint =
                    "${viewBinding.tvBeibaorenIdType.text.toString()}上的${viewBinding.tvBeibaorenNameTip.text.toString()
                        .substring(0, 2)}"
                viewBinding.edBeibaorenCardId.hint = viewBinding.tvBeibaorenIdType.text.toString()
                IdentifyUtil.setEditTextType(
                    viewBinding.tvBeibaorenType.text.toString(),
                    beibaorenDocument.code,
                    viewBinding.edBeibaorenCardId,
                    this
                )

                applyCertificateTypes()
                showIdCardBackByRole("3", beibaorenDocument.code)
                showPassPortByRole("3", beibaorenDocument.code)
                updateIdentifyFieldsVisibility("3", beibaorenDocument.code)
            }

            12 -> {     // driver document type
                driverDocument = documentVerBean.clone() as DocumentVerBean
                viewBinding.tvDriverIdType.text = driverDocument.name
                viewBinding.edDriverName.hint =
                    "${viewBinding.tvDriverIdType.text.toString()}上的${viewBinding.tvDriverNameTip.text.toString()
                        .substring(0, 2)}"
                viewBinding.edCardId.hint = viewBinding.tvDriverIdType.text.toString()
                IdentifyUtil.setEditTextType(
                    viewBinding.tvDriverType.text.toString(),
                    driverDocument.code,
                    viewBinding.edCardId,
                    this
                )
                applyCertificateTypes()
                showIdCardBackByRole("1", driverDocument.code)
                showPassPortByRole("1", driverDocument.code)
                updateIdentifyFieldsVisibility("1", driverDocument.code)
            }

            37 -> {     // contact person document type
                // For a contact, only the label and the input type change; no visibility is
                // recomputed.
                contactsDocument = documentVerBean.clone() as DocumentVerBean
                viewBinding.llContactsRootView.tvContactsIdType.text = contactsDocument.name
                IdentifyUtil.setEditTextType(
                    "个人客户",
                    contactsDocument.code,
                    viewBinding.llContactsRootView.edContactsCardId,
                    this
                )
            }
        }
    }

    private fun launchContactPicker() {
        contactPickerLauncher.launch(null)
    }

    private fun showNoContactPermissionToast() {
        T.showToast("暂无读取联系人权限")
    }

    private fun onCountryPicked(result: ActivityResult?) {
        // Writes only for a RESULT_OK result with data; the "countryName" extra goes through
        // StringUtils.trimNull onto the label chosen by orderTypeCode 34–36.
        if (result == null || result.data == null) return
        if (result.resultCode == Activity.RESULT_OK) {
            when (orderTypeCode) {
                34 ->
                    viewBinding.tvDriverCountry.text =
                        StringUtils.trimNull(result.data!!.getStringExtra("countryName"))

                35 ->
                    viewBinding.tvTbrCountry.text =
                        StringUtils.trimNull(result.data!!.getStringExtra("countryName"))

                36 ->
                    viewBinding.tvBbrCountry.text =
                        StringUtils.trimNull(result.data!!.getStringExtra("countryName"))
            }
        }
    }
}
