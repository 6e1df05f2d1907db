package com.gartevio.shengdachexian1.activity.order

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.example.common.Contacts
import com.example.common.utils.T
import com.example.insurance.databinding.ActivityCustomerinfoSpecialBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.net.exception.ApiException
import com.gartevio.shengdachexian1.activity.CountrySelectorActivity
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.base.response.DrivingRecognitionResponse
import com.gartevio.shengdachexian1.base.response.IdentifyResponse
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogRegisterDate
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil
import com.gartevio.shengdachexian1.view.HideTextWatcher
import com.gartevio.shengdachexian1.vm.OrderViewModel

class CustomerInfoSpecialActivity :
    BaseMvvmActivity<ActivityCustomerinfoSpecialBinding, OrderViewModel>(), View.OnClickListener, DialogSelect.SelectDialogListener{

    private var recognitionType = 0
    private var driverName = ""
    private var policyHolderName = ""
    private var insuredName = ""
    private var driverCardId = ""
    private var toubaorenCardId = ""
    private var beibaorenCardId = ""
    private var driverPhone = ""
    private var driverEmail = ""
    private var driverNation = ""
    private var driverIssuingAgency = ""
    private var driverEffectiveDateBefore = ""
    private var driverEffectiveDateEnd = ""
    private var driverRemark = ""
    private var insuredPhone2 = ""
    private var insuredIdNumber = ""
    private var insuredAddressText = ""
    private var carPlateNumber = ""
    private var carVin = ""
    private var insuredPhone = ""
    private var carModel = ""
    private var insuredNation = ""
    private var insuredIssuingAgency = ""
    private var insuredEffectiveDateBefore = ""
    private var insuredEffectiveDateEnd = ""
    private var operatorName = ""
    private var operatorCardId = ""
    private var operatorPhone = ""
    private var carEnergyType = ""
    private var beibaorenHolderName = ""
    private var carRemark = ""
    private var applicantHolderCardId = ""
    private var beibaorenHolderCardId = ""
    private var operatorHolderCardId = ""
    private var modifyGXRSource = ""
    /**
     * One address bean per party, matching addressTarget 1, 2 and 3 in onAddressResult.
     */
    private val driverAddressProperty = AddressPropertyBean()
    private val policyHolderAddressProperty = AddressPropertyBean()
    private val insuredAddressProperty = AddressPropertyBean()
    private var contactsName = ""
    private var contactsCardId = ""
    private var contactsPhone = ""
    private val certificateTypeList: MutableList<DocumentVerBean> = ArrayList<DocumentVerBean>()
    /**
     * Each party starts with the ID card document type until another type is chosen.
     */
    private var driverDocument = IdentifyUtil.getIdentifyTypeForIdCard()
    private var policyHolderDocument = IdentifyUtil.getIdentifyTypeForIdCard()
    private var insuredDocument = IdentifyUtil.getIdentifyTypeForIdCard()
    private var contactsDocument = IdentifyUtil.getIdentifyTypeForIdCard()
    private var activeFieldType = 0



    private val driverNameWatcher = HideTextWatcher { setDriverType(it) }
    private val holderIdWatcher = HideTextWatcher { setToubaorenTypeAndRefresh(it) }
    private val beibaorenNameWatcher = HideTextWatcher { setBeibaorenName(it) }
    private val driverPhoneWatcher = HideTextWatcher { setOperatorName(it) }
    private val beneficiaryNameWatcher = HideTextWatcher { setPolicyHolderProxyName(it) }
    private val beneficiaryIdWatcher = HideTextWatcher { beibaorenHolderName = it }
    private val insuredNameWatcher = HideTextWatcher { setOperatorHolderName(it) }
    private val contactsNameWatcher = HideTextWatcher { setContactsName(it) }
    private val driverCardIdWatcher = HideTextWatcher { setDriverCardId(it) }
    /**
     * Each watcher forwards the edited text to its setter on every change.
     */
    private val ownerNameWatcher = HideTextWatcher { setCustomerTypeAndRefresh(it) }
    private val ownerIdWatcher = HideTextWatcher { onInputChanged(it) }
    private val beibaorenCardIdWatcher = HideTextWatcher { setBeibaorenCardId(it) }
    private val carPlateWatcher = HideTextWatcher { setOperatorCardId(it) }
    private val carVinWatcher = HideTextWatcher { setPolicyHolderProxyCardId(it) }
    private val carEngineWatcher = HideTextWatcher { beibaorenHolderCardId = it }
    private val carModelWatcher = HideTextWatcher { setOperatorHolderCardId(it) }
    private val carOwnerWatcher = HideTextWatcher { setContactsCardId(it) }
    private val carRegisterWatcher = HideTextWatcher { setOperatorPhone(it) }
    private val cardIdHideWatcher = HideTextWatcher { setContactsPhoneNo(it) }

    //1 车主 2 投保人 3 被保人
    private var addressTarget = 0

    private var registerDateDialog: DialogRegisterDate? = null
    private var modifyQuoteAgainUtil: ModifyQuoteAgainUtil? = null

    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the activity reaches STARTED; registering later would throw.
     */
    private val contactsPickerLauncher: ActivityResultLauncher<Void?> =
        registerForActivityResult<Void?, Uri?>(
            ActivityResultContracts.PickContact()
        ) { uri: Uri? -> onContactPicked(uri) }

    private var orderDetails: OrderDetailsResponse? = null
    private var addressMode = 0
    private var customerTypes: List<*>? = null
    private var needInsurePhoneHolderFlag = 0
    private var needOperatorPhoneHolderFlag = 0
    private var contactsType = 0

    private var beibaorenInsuranceType = 0

    private val addressResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? -> onAddressResult(result) }

    private val countryResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> handleCountryResult(result) }

    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> handleActivityResult(result) }

    //在构造时按 recognitionType 取值
    private val recognitionCode: String = when (recognitionType) {
        // Only these recognitionType values produce a non-empty code; any other value yields "".
        7 -> "1"
        8 -> "2"
        9 -> "3"
        13 -> "4"
        16 -> "21"
        17 -> "31"
        18 -> "41"
        else -> ""
    }

    private fun onAddressResult(result: ActivityResult?) {
        // Ignores a cancelled or empty result. It also ignores a result without the address extra,
        // or any addressTarget other than 1, 2 or 3, so the existing text and bean stay as they
        // were.
        if (result != null && result.data != null) {
            val data = result.data!!
            val addressProperty = data.getParcelableExtra<AddressPropertyBean>(Contacts.intentPropertyBean)
            if (addressProperty != null) {
                when (addressTarget) {
                    1 -> {
                        viewBinding.edAddress.setText(addressProperty.mergeAddress)
                        // The address beans are vals, so they are updated through setValue. The
                        // text field and bean are written together so the displayed merged address
                        // matches the stored property.
                        driverAddressProperty.setValue(addressProperty)
                    }

                    2 -> {
                        viewBinding.edToubaorenAddress.setText(addressProperty.mergeAddress)
                        policyHolderAddressProperty.setValue(addressProperty)
                    }

                    3 -> {
                        viewBinding.edBeibaorenAddress.setText(addressProperty.mergeAddress)
                        insuredAddressProperty.setValue(addressProperty)
                    }
                }
            }
        }
    }

    private fun onDrivingRecognition(res: DrivingRecognitionResponse) {
        handleDrivingRecognition(res)
    }

    private fun applyCompanyInfo() {
        // Requires orderDetails to be set; the !! throws otherwise. If companyInfo is null, every
        // flag keeps its previous value, which starts at 0.
        if (null != orderDetails!!.companyInfo) {
            addressMode = orderDetails!!.companyInfo.isCheckAddress
            needInsurePhoneHolderFlag = orderDetails!!.companyInfo.isNeedInsurePhoneHolder
            beibaorenInsuranceType = orderDetails!!.companyInfo.isNeedInsuredPhoneHolder
            contactsType = orderDetails!!.companyInfo.isNeedOperator
            needOperatorPhoneHolderFlag = orderDetails!!.companyInfo.isNeedOperatorPhoneHolder
            customerTypes = orderDetails!!.companyInfo.operatorRoleLimits
        }
    }

    private fun showApiError(exception: ApiException) {
        T.showToast(exception)
    }

    private fun onRecognitionLoadingChanged(visible: Boolean) {
        setLoadingDialogVisible(visible)
    }

    private fun openCountrySelector() {
        // The chosen country comes back through handleCountryResult, not through this method.
        val intent = Intent(this, CountrySelectorActivity::class.java)
        countryResultLauncher.launch(intent)
    }

    private fun onIdentifyResponse(identifyResponse: IdentifyResponse) {
        initDocumentTypes(identifyResponse)
    }

    private fun updateDriverTypes() {
        // Chooses the type strings for driver, policy holder and insured from the "same as"
        // labels. When the driver follows the policy holder, "同车主" also resolves to the holder's
        // type, so only "不同" brings in tvBeibaorenType. The labels are compared as literal UI
        // text, so renaming them breaks this.
        if (viewBinding.tvDriverSameWithTou.text.toString() == "同投保人") {
            if (viewBinding.tvBeiSameWithTou.text.toString() != "不同") {
                updateContactsVisibility(
                    viewBinding.tvToubaorenType.text.toString(),
                    viewBinding.tvToubaorenType.text.toString(),
                    viewBinding.tvToubaorenType.text.toString()
                )
            } else {
                updateContactsVisibility(
                    viewBinding.tvToubaorenType.text.toString(),
                    viewBinding.tvToubaorenType.text.toString(),
                    viewBinding.tvBeibaorenType.text.toString()
                )
            }
        } else if (viewBinding.tvBeiSameWithTou.text.toString() == "同投保人") {
            updateContactsVisibility(
                viewBinding.tvDriverType.text.toString(),
                viewBinding.tvToubaorenType.text.toString(),
                viewBinding.tvToubaorenType.text.toString()
            )
        } else if (viewBinding.tvBeiSameWithTou.text.toString() == "同车主") {
            updateContactsVisibility(
                viewBinding.tvDriverType.text.toString(),
                viewBinding.tvToubaorenType.text.toString(),
                viewBinding.tvDriverType.text.toString()
            )
        } else {
            updateContactsVisibility(
                viewBinding.tvDriverType.text.toString(),
                viewBinding.tvToubaorenType.text.toString(),
                viewBinding.tvBeibaorenType.text.toString()
            )
        }
    }

    private fun onIdentifyError(exception: ApiException) {
        // When the remote identify-type request fails, the locally built list is used so the
        // document type choices are never left empty.
        val identifyTypeList = IdentifyUtil.getIdentifyTypeList()
        updateDocumentList(identifyTypeList)
    }

    private fun updateIdentityViews(
        showCountry: Boolean,
        showBirthdaySex: Boolean,
        showReconButton: Boolean,
        isFaceSide: Boolean,
        viewBirthdaySex: View,
        viewCountry: View,
        viewReconBtn: TextView
    ) {
        // showCountry takes precedence and also shows the birthday/sex view; showBirthdaySex alone
        // hides the country view. For example, (true, false) and (true, true) both show both
        // views.
        if (showCountry) {
            viewBirthdaySex.setVisibility(View.VISIBLE)
            viewCountry.setVisibility(View.VISIBLE)
        } else if (showBirthdaySex) {
            viewBirthdaySex.setVisibility(View.VISIBLE)
            viewCountry.setVisibility(View.GONE)
        } else {
            viewBirthdaySex.setVisibility(View.GONE)
            viewCountry.setVisibility(View.GONE)
        }
        viewReconBtn.setVisibility(if (showReconButton) View.VISIBLE else View.GONE)
        // The button label depends only on isFaceSide, even when showReconButton hides the button,
        // so the text is already correct once it is shown.
        if (isFaceSide) {
            viewReconBtn.setText("头像面识别")
            return
        }
        viewReconBtn.setText("拍照或图片上传")
    }

    private fun onIdentifyLoadingChanged(visible: Boolean) {
        setLoadingDialogVisible(visible)
    }

    private fun refreshIdentifyTypes() {
        updateToubaorenVisibility(viewBinding.tvToubaorenType.text.toString(), policyHolderDocument.code)
        // The insured view mirrors whichever party tvBeiSameWithTou points to, using that party's
        // document code. The labels are mutually exclusive, so at most one
        // updateBeibaorenVisibility call runs per refresh.
        if (viewBinding.tvDriverSameWithTou.text.toString() == "同投保人") {
            if (viewBinding.tvBeiSameWithTou.text.toString() == "同车主") {
                updateBeibaorenVisibility(
                    viewBinding.tvToubaorenType.text.toString(), policyHolderDocument.code
                )
            }
        } else if (viewBinding.tvBeiSameWithTou.text.toString() == "同车主") {
            updateBeibaorenVisibility(viewBinding.tvDriverType.text.toString(), driverDocument.code)
        }
        // This runs after the owner check above, and covers the remaining two labels, "同投保人" and
        // "不同".
        if (viewBinding.tvBeiSameWithTou.text.toString() == "同投保人") {
            updateBeibaorenVisibility(
                viewBinding.tvToubaorenType.text.toString(), policyHolderDocument.code
            )
        } else if (viewBinding.tvBeiSameWithTou.text.toString() == "不同") {
            updateBeibaorenVisibility(
                viewBinding.tvBeibaorenType.text.toString(), insuredDocument.code
            )
        }
    }

    private fun updateDriverTypeCodes() {
        // Uses the same selection as updateDriverTypes but feeds updateOperatorVisibility; keep
        // both branch sets in step, or the contact and operator sections will disagree on the
        // party types.
        if (viewBinding.tvDriverSameWithTou.text.toString() == "同投保人") {
            if (viewBinding.tvBeiSameWithTou.text.toString() != "不同") {
                updateOperatorVisibility(
                    viewBinding.tvToubaorenType.text.toString(), viewBinding.tvToubaorenType.text
                        .toString(), viewBinding.tvToubaorenType.text.toString()
                )
            } else {
                updateOperatorVisibility(
                    viewBinding.tvToubaorenType.text.toString(), viewBinding.tvToubaorenType.text
                        .toString(), viewBinding.tvBeibaorenType.text.toString()
                )
            }
        } else if (viewBinding.tvBeiSameWithTou.text.toString() == "同投保人") {
            updateOperatorVisibility(
                viewBinding.tvDriverType.text.toString(), viewBinding.tvToubaorenType.text
                    .toString(), viewBinding.tvToubaorenType.text.toString()
            )
        } else if (viewBinding.tvBeiSameWithTou.text.toString() == "同车主") {
            updateOperatorVisibility(
                viewBinding.tvDriverType.text.toString(), viewBinding.tvToubaorenType.text
                    .toString(), viewBinding.tvDriverType.text.toString()
            )
        } else {
            updateOperatorVisibility(
                viewBinding.tvDriverType.text.toString(), viewBinding.tvToubaorenType.text
                    .toString(), viewBinding.tvBeibaorenType.text.toString()
            )
        }
    }

}
