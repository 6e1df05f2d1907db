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

class CustomerInfoNormalActivity : BaseMvvmActivity<ActivityCustomerinfoNormalBinding, OrderViewModel>(), View.OnClickListener , DialogSelect.SelectDialogListener {
    private var selectedIndex : Int = 0

    private var registerDateDialog : DialogRegisterDate? = null
    private var oneWheelDialog : DialogOneWheel? = null

    private lateinit var modifyQuoteAgainUtil : ModifyQuoteAgainUtil
    private var addressResolveMode : Int = 0

    private var needInsurePhoneHolder = 0
    private var beiBaoRenCustomerType = 0

    private var needOperator = 0
    private var needOperatorPhoneHolder = 0
    private var optionState = 0


    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit private var documentVerList : List<DocumentVerBean>

    private lateinit var renewalUtil : RenewalUtil

    private var pendingIndexX = 0

    private lateinit var orderDetails : OrderDetailsResponse

    private var orderTypeCode = 0

    private var driverName = ""
    private var policyholderName = ""
    private var insuredName = ""
    private var driverCardId = ""
    private var policyholderCardId = ""
    private var insuredCardId = ""
    
    private var applicantHolderName = ""
    private var beiBaoRenHolderName = ""
    private var operatorHolderName = ""
    private var operatorName = ""
    private var applicantHolderIdNumber = ""
    private var beiBaoRenHolderCardId = ""
    private var operatorHolderCardId = ""
    private var operatorCardId = ""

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
    private var carModelValue = ""

    /**
     * These beans are single instances held in vals, so they are updated in place rather than
     * replaced.
     */
    private val driverAddress = AddressPropertyBean()
    private val toubaorenAddress = AddressPropertyBean()
    private val beibaorenAddress = AddressPropertyBean()

    private var contactsName = ""
    private var contactsCardId = ""
    private var contactsMobile = ""
    private val addressPropertyList = mutableListOf<AddressPropertyBean>()
    // 构造时按 orderTypeCode 的当前值取编号
    private val insuranceTypeCode = when (orderTypeCode) {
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
     * Every party starts with the ID-card document type until the user or a recognition result
     * changes it.
     */
    private var driverDocument = IdentifyUtil.getIdentifyTypeForIdCard()
    private var toubaorenDocument = IdentifyUtil.getIdentifyTypeForIdCard()
    private var beibaorenDocument = IdentifyUtil.getIdentifyTypeForIdCard()
    private var contactsDocument = IdentifyUtil.getIdentifyTypeForIdCard()

    private val driverNameWatcher = HideTextWatcher {
        applyApplicantRelation(this, it)
    }
    private val driverEmailWatcher = HideTextWatcher { setInsuredPhone(this, it) }

    private val beiBaoRenNameWatcher = HideTextWatcher {
        setOperatorNameValue(this, it)
    }

    private val driverIdWatcher = HideTextWatcher {
        setOwnerPhone(this, it)
    }
    private val beiBaoRenHolderNameWatcher = HideTextWatcher { setBeiBaoRenHolderNameValue(this, it) }

    private val insuredCityWatcher = HideTextWatcher {
        setInsuredCityText(this, it)
    }
    private val insuredRegionWatcher = HideTextWatcher { setInsuredRegionText(this, it) }
    private val contactsNameWatcher = HideTextWatcher { applyDriverRelation(this, it) }

    private val driverCardIdWatcher = HideTextWatcher {
        setDriverCardIdValue(this, it)
    }
    private val beiBaoRenNameWatcher2 = HideTextWatcher { setHolderPhone(this, it) }
    private val beiBaoRenCardIdWatcher = HideTextWatcher { setBeiBaoRenCardIdValue(this, it) }
    private val beiBaoRenPhoneWatcher = HideTextWatcher {
        setDriverPhone(this, it)
    }
    private val beiBaoRenEmailWatcher = HideTextWatcher { setBeiBaoRenEmailValue(this, it) }
    private val beiBaoRenAddressWatcher = HideTextWatcher {
        setTouBaoRenEmailValue(this, it)
    }
    private val operatorHolderCardIdWatcher = HideTextWatcher { setTouBaoRenNameValue(this, it) }

    private val contactsCardIdWatcher = HideTextWatcher { applyHolderRelation(this, it) }
    private val driverMobileWatcher = HideTextWatcher {
        setDriverMobileValue(this, it)
    }
    private val touBaoRenMobileWatcher = HideTextWatcher {
        syncBeibaorenPhone(this, it)
    }
    private val beiBaoRenMobileWatcher = HideTextWatcher {
        setBeiBaoRenMobileValue(this, it)
    }
    private val carPlateWatcher = HideTextWatcher { setBeiBaoRenNameValue(this, it) }
    private val carVinWatcher = HideTextWatcher {
        applyInsuredRelation(this, it)
    }

    private val driverEmailWatcher2 = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            // The sync keys on the exact label text, so the label must read exactly
            // TOUBAOREN_SAME_AS_DRIVER for the copy to happen.
            if (viewBinding.tvTouSameWithDriver.text.toString() == TOUBAOREN_SAME_AS_DRIVER) {
                viewBinding.edToubaorenEmail.setText(viewBinding.edDriverEmail.text.toString())
            }
            // The insured label is checked against the same-as-owner text too, so an insured set
            // to "same as owner" also receives the owner's email.
            if (viewBinding.tvBeiSameWithDriver.text.toString() == TOUBAOREN_SAME_AS_DRIVER) {
                viewBinding.edBeibaorenEmail.setText(viewBinding.edDriverEmail.text.toString())
            }
        }
    }

    private val beiBaoRenEmailSyncWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable) {
            // Only the same-as-applicant state copies here; the same-as-owner state is handled by
            // driverEmailWatcher2.
            if (viewBinding.tvBeiSameWithDriver.text.toString() == BEIBAOREN_SAME_AS_TOUBAOREN) {
                viewBinding.edBeibaorenEmail.setText(viewBinding.edToubaorenEmail.text.toString())
            }
        }
    }

    private val driverBusinessWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable) {
            if (viewBinding.tvTouSameWithDriver.text.toString() == TOUBAOREN_SAME_AS_DRIVER) {
                viewBinding.edToubaorenBusiness.setText(viewBinding.edDriverBusiness.text.toString())
            }
            // As with email, the insured business field follows the owner only while its label
            // reads the same-as-owner text.
            if (viewBinding.tvBeiSameWithDriver.text.toString() == TOUBAOREN_SAME_AS_DRIVER) {
                viewBinding.edBeibaorenBusiness.setText(viewBinding.edDriverBusiness.text.toString())
            }
        }
    }

    private val beiBaoRenBusinessSyncWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            // Copies the applicant's business value into the insured field only while the insured
            // label reads BEIBAOREN_SAME_AS_TOUBAOREN.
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
     * Launchers are created as property initializers because AndroidX requires registering before
     * the activity reaches STARTED; registering later throws IllegalStateException.
     * contactPickerLauncher above follows the same rule.
     */
    private val addressResolveLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onAddressResolveResult(this, result)
    }

    private val countrySelectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onCountryPicked(this, result)
        }
    private val albumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onAlbumResult(this, it)
    }

    companion object{
        const val TOUBAOREN_SAME_AS_DRIVER = "同车主"
        const val BEIBAOREN_SAME_AS_TOUBAOREN = "同投保人"

        // 单列选择弹窗确认：写入所选值后关闭弹窗
        @JvmStatic
        fun onOneWheelConfirm(view: TextView?, activity: CustomerInfoNormalActivity, clicked: View) {
            // A null view still closes the dialog, with nothing written.
            if (view != null) {
                // oneWheelDialog must already exist; `!!` throws if confirm runs before the dialog
                // is created.
                val wheel = activity.oneWheelDialog!!
                view.text = wheel.stringValue
            }
            activity.oneWheelDialog!!.dismiss()
        }

        // 日期弹窗确认：早于当前日期时提示，否则写入日期并关闭弹窗
        @JvmStatic
        fun onRegisterDateConfirm(activity: CustomerInfoNormalActivity, hint: String, view: TextView?, clicked: View) {
            val date = activity.registerDateDialog!!
            // A past date keeps the dialog open and only shows the hint, so the user can pick
            // again. The dialog's time is read as yyyy-MM-dd.
            if (DateUtils.isPastNowDate(date.time, "yyyy-MM-dd")) {
                T.showToast(hint)
                return
            }
            // As above, a null view only dismisses.
            if (view != null) {
                val date1 = activity.registerDateDialog!!
                view.text = date1.time
            }
            // registerDateDialog must be non-null here as well, or `!!` throws.
            activity.registerDateDialog!!.dismiss()
        }

        @JvmStatic
        fun setTouBaoRenNameValue(activity: CustomerInfoNormalActivity, value: String) {
            // Stores into operatorHolderCardId, despite the method name;
            // operatorHolderCardIdWatcher feeds it.
            activity.operatorHolderCardId = value
        }

        @JvmStatic
        fun onDrivingRecognition(activity: CustomerInfoNormalActivity, res: DrivingRecognitionResponse) {
            activity.applyRecognitionResult(res)
        }

        @JvmStatic
        fun setTouBaoRenEmailValue(activity: CustomerInfoNormalActivity, value: String) {
            // Writes operatorCardId; beiBaoRenAddressWatcher feeds it.
            activity.operatorCardId = value
        }

        @JvmStatic
        fun onRequestError(exception: ApiException) {
            T.showToast(exception)
        }

        @JvmStatic
        fun setInsuredRegionText(activity: CustomerInfoNormalActivity, value: String) {
            // Writes operatorHolderName; insuredRegionWatcher feeds it.
            activity.operatorHolderName = value
        }

        @JvmStatic
        fun onLoadingChanged(activity: CustomerInfoNormalActivity, visible: Boolean) {
            activity.setLoadingDialogVisible(visible)
        }

        @JvmStatic
        fun setInsuredCityText(activity: CustomerInfoNormalActivity, value: String) {
            // Writes operatorName; insuredCityWatcher feeds it.
            activity.operatorName = value
        }

        @JvmStatic
        fun onIdentifyTypesLoaded(activity: CustomerInfoNormalActivity, identifyResponse: IdentifyResponse) {
            activity.loadDocumentTypes(identifyResponse)
        }

        @JvmStatic
        fun setBeiBaoRenNameValue(activity: CustomerInfoNormalActivity, value: String) {
            // Writes operatorMobile; carPlateWatcher feeds it.
            activity.operatorMobile = value
        }

        // 证件类型请求失败时使用本地证件类型列表
        @JvmStatic
        fun onIdentifyTypesError(activity: CustomerInfoNormalActivity, e: ApiException) {
            // The ApiException is ignored; the local list is used, so the document picker is never
            // left empty after a failed request.
            val identifyTypeList = IdentifyUtil.getIdentifyTypeList()
            activity.updateDocumentList(identifyTypeList)
        }

        @JvmStatic
        fun onIdentifyLoadingChanged(activity: CustomerInfoNormalActivity, visible: Boolean) {
            // This toggles the same loading dialog as onLoadingChanged.
            activity.setLoadingDialogVisible(visible)
        }
    }
}
