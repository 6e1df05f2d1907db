package com.gartevio.shengdachexian1.activity.order

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.example.common.Contacts
import com.example.insurance.databinding.ActivityCustomerinfoNormalBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.activity.ResolveAddressActivity
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean
import com.gartevio.shengdachexian1.base.response.IdentifyResponse
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil
import com.gartevio.shengdachexian1.utils.StringUtils
import com.gartevio.shengdachexian1.view.HideTextWatcher
import com.gartevio.shengdachexian1.vm.OrderViewModel

/**
 * Customer info form for the driver, policyholder, insured, operator and pick-up contact.
 * Visibility of each block is driven by the need* flags and by the selected relation and
 * certificate types.
 */
class CustomerInfoNormalActivity : BaseMvvmActivity<ActivityCustomerinfoNormalBinding, OrderViewModel>()
    , View.OnClickListener
    , DialogSelect.SelectDialogListener {
    var driverName: String? = null //司机名
    var policyholderName: String? = null //投保人名
    var insuredName: String? = null //被保人名
    var driverCardId: String? = null //司机证件号
    var policyholderCardId: String? = null //投保人证件号
    var insuredCardId: String? = null //被保人证件号
    var applicantHolderName: String? = null //投保人联系人姓名
    var beiBaoRenHolderName: String? = null //被保人联系人姓名
    var operatorHolderName: String? = null//经办人联系人姓名
    var operatorName: String? = null//经办人姓名
    var applicantHolderIdNumber: String? = null //投保人联系人证件号
    var beiBaoRenHolderCardId: String? = null //被保人联系人证件号
    var operatorHolderCardId: String? = null //经办人联系人证件号
    var operatorCardId: String? = null//经办人证件号
    var operatorMobile: String? = null//经办人联系人电话
    var driverMobile: String? = null //司机联系电话
    var applicantPhone: String? = null //投保人联系电话
    var insuredPhone: String? = null //被保联系人电话
    var carModelValue: String? = null //修改gxr来源
    var contactsName: String? = null //接车联系人姓名
    var contactsCardId: String? = null //接车联系人证件号
    var contactsMobile: String? = null //接车联系人电话
    // Non-zero values switch on the holder blocks, checked through
    // InsuranceConfig.isWantHolderInfo.
    var needInsurePhoneHolder = 0
    var needBeiBaoRenPhoneHolder = 0
    // 1 shows the operator block, 2 shows the pick-up contact block, and other values show
    // neither.
    var needOperator = 0

    /***被保人 投保人 司机 经办人 是否需要证件正反面的区分 */
    var identifyCardType =0

    /** 是否要传输经办人信息 */
    var needOperatorPhoneHolder = 0

    /** 地址解析页面的请求来源 */
    var addressRequestType = 0

    var detailResponse: OrderDetailsResponse? =null
    var modifyQuoteAgainUtil: ModifyQuoteAgainUtil? = null

    lateinit var driverNameWatcher: HideTextWatcher
    lateinit var driverEmailWatcher: HideTextWatcher
    lateinit var beiBaoRenNameWatcher: HideTextWatcher
    lateinit var touBaoRenHolderNameWatcher: HideTextWatcher
    lateinit var beiBaoRenHolderNameWatcher: HideTextWatcher
    lateinit var insuredCityWatcher: HideTextWatcher
    lateinit var insuredRegionWatcher: HideTextWatcher

    lateinit var contactsNameWatcher: HideTextWatcher

    lateinit var driverCardIdWatcher: HideTextWatcher
    lateinit var beiBaoRenNameWatcher2: HideTextWatcher
    lateinit var beiBaoRenCardIdWatcher: HideTextWatcher
    lateinit var beiBaoRenEmailWatcher: HideTextWatcher
    lateinit var beiBaoRenAddressWatcher: HideTextWatcher
    lateinit var operatorCardIdWatcher: HideTextWatcher
    lateinit var operatorHolderCardIdWatcher: HideTextWatcher
    lateinit var contactsCardIdWatcher: HideTextWatcher

    lateinit var driverMobileWatcher: HideTextWatcher
    lateinit var touBaoRenMobileWatcher: HideTextWatcher
    lateinit var beiBaoRenMobileWatcher: HideTextWatcher
    lateinit var carPlateWatcher: HideTextWatcher
    lateinit var carVinWatcher: HideTextWatcher

    lateinit var driverEmailWatcher2: TextWatcher
    lateinit var beiBaoRenEmailSyncWatcher: TextWatcher

    lateinit var driverBusinessWatcher: TextWatcher
    lateinit var beiBaoRenBusinessSyncWatcher: TextWatcher

    lateinit var addressResolveLauncher: ActivityResultLauncher<Intent>

    override fun initView(savedInstanceState: Bundle?) {
        if (intent != null) {
            detailResponse = intent.getParcelableExtra(Contacts.detailResponse)
            carModelValue =
                StringUtils.trimNull(intent.getStringExtra(Contacts.modifyGXRSource))
        }
        // Defaulting to an empty response means detailResponse is never null after initView, which
        // the !! reads of companyCode in showPassPortByRole and updateContactsInfo rely on.
        if (detailResponse == null) detailResponse = OrderDetailsResponse()
        loadCompanyInfo()
        setupViews()
        bindClickListeners()

        fetchIdentify()
    }

    /** 按角色（1司机 2投保人 3被保人）显示或隐藏证件反面信息 */
    fun showIdCardBackByRole(role: String?, identifyType: String?) {
        // A missing role or type returns early and leaves the current visibility as it is.
        if (TextUtils.isEmpty(role) || TextUtils.isEmpty(identifyType)) return

        // The result depends on both the chosen document type and identifyCardType.
        val wantIdCardBack = IdentifyUtil.isWantIdCardBack(identifyType, identifyCardType)

        // Roles: "1" driver, "2" policyholder, "3" insured. Any other value changes nothing.
        when (role) {
            "1" -> {
                setViewVisible(wantIdCardBack, getViewBinding().llDriverIssueRootView.llDriverIssueInfo)
                setViewVisible(wantIdCardBack, getViewBinding().tvDriverOcrBack)
            }
            "2" -> {
                setViewVisible(wantIdCardBack, getViewBinding().llTouIssueRootView.llTouIssueInfo)
                setViewVisible(wantIdCardBack, getViewBinding().tvTbrOcrBack)
            }
            "3" -> {
                setViewVisible(wantIdCardBack, getViewBinding().llBeiIssueRootView.llBeiIssueInfo)
                setViewVisible(wantIdCardBack, getViewBinding().tvBbrOcrBack)
            }
        }
    }

    fun showPassPortByRole(role: String?, identifyType: String?) {
        if (TextUtils.isEmpty(role) || TextUtils.isEmpty(identifyType)) return

        // Passport rows depend on the document type and the order's companyCode.
        val shouldShowPassPort = IdentifyUtil.isWantPassPort(identifyType, detailResponse!!.companyCode)

        when (role) {
            "1" -> setViewVisible(shouldShowPassPort, getViewBinding().llDriverPassPort)
            "2" -> setViewVisible(shouldShowPassPort, getViewBinding().llTouPassPort)
            "3" -> setViewVisible(shouldShowPassPort, getViewBinding().llBeiPassPort)
        }
    }

    fun loadDocumentTypes(identifyResponse: IdentifyResponse) {
        val dynamicTypes = identifyResponse.documentVerBean

        // A null or empty server list falls back to the local list from IdentifyUtil.
        if (!dynamicTypes.isNullOrEmpty()) {
            updateDocumentList(identifyResponse.documentVerBean)
        } else {
            updateDocumentList(IdentifyUtil.getIdentifyTypeList())
        }
    }

    // Order matters: when the policyholder is "同车主" and the insured is "同投保人", the insured copies
    // the driver directly, since the policyholder already equals the driver. Otherwise an insured
    // set to "同投保人" copies the policyholder.
    fun syncSameWithDriver() {
        if (getViewBinding().tvTouSameWithDriver.text.toString() == "同车主") {
            copyDriverToToubaoren()
            if (getViewBinding().tvBeiSameWithDriver.text.toString() == "同投保人") {
                copyDriverToBeibaoren()
            }
        } else if (getViewBinding().tvBeiSameWithDriver.text.toString() == "同投保人") {
            copyToubaorenToBeibaoren()
        }
        // Checked on its own, so an insured set to "同车主" always takes the driver's data, whatever
        // the policyholder setting is.
        if (getViewBinding().tvBeiSameWithDriver.text.toString() == "同车主") {
            copyDriverToBeibaoren()
        }
    }

    fun launchResolveAddress(type: Int, currentAddress: String?, propertyBean: AddressPropertyBean?) {
        // ActivityResultLauncher carries no request code, so the requesting type is kept on the
        // activity before launching.
        addressRequestType = type
        addressResolveLauncher.launch(
            Intent(this, ResolveAddressActivity::class.java).apply {
                putExtra(Contacts.intentPropertyBean, propertyBean)
                putExtra(Contacts.intentCurrentAddress, currentAddress)
            }
        )
    }

    fun quoteAfterModify() {
        captureScreenshot()
        buildUserList()
        // If modifyQuoteAgainUtil is null, the screenshot and user list are still built, but no
        // quote is sent.
        modifyQuoteAgainUtil?.apply {
            setResponse(detailResponse)
            setCheckDriverName(true)
            setRepeatActivity(false)
            when {
                // quote() runs only when carModelValue is exactly "first". Null, empty or any
                // other value goes to quoteAgain().
                !TextUtils.isEmpty(carModelValue) && carModelValue == "first" -> quote()
                else -> quoteAgain()
            }
        }
    }

    fun updateBeiBaoRenInfo(selectPayorRelationToBeiBaoRen: String?, selectPayorCertificatesType: String?) {
        if (!InsuranceConfig.isWantHolderInfo(needBeiBaoRenPhoneHolder, selectPayorRelationToBeiBaoRen)) {
            getViewBinding().llHolderRootView.llBeiBaoRenInfoHolder.visibility = View.GONE
            return
        }

        getViewBinding().llHolderRootView.llBeiBaoRenInfoHolder.visibility = View.VISIBLE
        // Certificate type "1" offers the "same as insured" toggle. Any other type forces it to
        // "否" and shows the input fields directly.
        if ("1" == selectPayorCertificatesType) {
            getViewBinding().llHolderRootView.llBeiBaoRenSameHolder.visibility = View.VISIBLE
        } else {
            getViewBinding().llHolderRootView.tvSameWithBeiBaoRen.text = "否"
            getViewBinding().llHolderRootView.llBeiBaoRenSameHolder.visibility = View.GONE
            getViewBinding().llHolderRootView.llBeiBaoRenInputHolder.visibility = View.VISIBLE
        }
    }

    fun updateTouBaoRenInfo(selectPayorRelationToTouBaoRen: String?, selectPayorCertificatesType: String?) {
        if (!InsuranceConfig.isWantHolderInfo(needInsurePhoneHolder, selectPayorRelationToTouBaoRen)) {
            getViewBinding().llHolderRootView.llTouBaoRenInfoHolder.visibility = View.GONE
            return
        }

        getViewBinding().llHolderRootView.llTouBaoRenInfoHolder.visibility = View.VISIBLE
        // Same rule as updateBeiBaoRenInfo, applied to the policyholder's holder block.
        if ("1" == selectPayorCertificatesType) {
            getViewBinding().llHolderRootView.llTouBaoRenSameHolder.visibility = View.VISIBLE
        } else {
            getViewBinding().llHolderRootView.tvSameWithTouBaoRen.text = "否"
            getViewBinding().llHolderRootView.llTouBaoRenSameHolder.visibility = View.GONE
            getViewBinding().llHolderRootView.llTouBaoRenInputHolder.visibility = View.VISIBLE
        }
    }

    fun updateOperatorInfo(selectPayorRelationToTouBaoRen: String?, selectPayorCertificatesType: String?, selectPayorCertificatesTypeToTou: String?) {
        // The operator block needs needOperator == 1 plus the isEnterpriseRestricted result for
        // these selections.
        if (needOperator == 1 && isEnterpriseRestricted(selectPayorRelationToTouBaoRen, selectPayorCertificatesType, selectPayorCertificatesTypeToTou)) {
            getViewBinding().llHolderRootView.llOperatorInfo.visibility = View.VISIBLE
        } else {
            getViewBinding().llHolderRootView.llOperatorInfo.visibility = View.GONE
        }
        // Reads the operator visibility set just above, so the holder block can only be visible
        // when the operator block is. Keep these two steps in this order.
        if (needOperatorPhoneHolder == 1 && getViewBinding().llHolderRootView.llOperatorInfo.visibility == View.VISIBLE) {
            getViewBinding().llHolderRootView.llOperatorInfoHolder.visibility = View.VISIBLE
        } else {
            getViewBinding().llHolderRootView.llOperatorInfoHolder.visibility = View.GONE
        }
    }

    fun updateContactsInfo(selectPayorRelationToTouBaoRen: String?, selectPayorCertificatesType: String?, selectPayorCertificatesTypeToTou: String?) {
        // needOperator == 2 shows the pick-up contact block instead, so for a given needOperator
        // at most one of the operator and contact blocks is shown.
        if (needOperator == 2 && isEnterpriseRestricted(selectPayorRelationToTouBaoRen, selectPayorCertificatesType, selectPayorCertificatesTypeToTou)) {
            getViewBinding().llContactsRootView.llContacts.visibility = View.VISIBLE
            // Whether the contact's ID type and ID number rows appear depends only on the order's
            // companyCode.
            getViewBinding().llContactsRootView.llContactsIdType.visibility =
                if (InsuranceConfig.contactsNoNeedCardId(detailResponse!!.companyCode)) View.GONE else View.VISIBLE
            getViewBinding().llContactsRootView.llContactsCardId.visibility =
                if (InsuranceConfig.contactsNoNeedCardId(detailResponse!!.companyCode)) View.GONE else View.VISIBLE
        } else {
            getViewBinding().llContactsRootView.llContacts.visibility = View.GONE
        }
    }

    // Must run only after every lateinit watcher is assigned, or Kotlin throws
    // UninitializedPropertyAccessException. Each watcher is seeded with its stored value before it
    // is attached. addTextChangedListener appends, so a second call would attach each watcher
    // twice.
    fun bindTextWatchers() {
        driverNameWatcher.setValue(driverName)
        getViewBinding().edDriverName.addTextChangedListener(driverNameWatcher)
        driverEmailWatcher.setValue(policyholderName)
        getViewBinding().edToubaorenName.addTextChangedListener(driverEmailWatcher)
        beiBaoRenNameWatcher.setValue(insuredName)
        getViewBinding().edBeibaorenName.addTextChangedListener(beiBaoRenNameWatcher)

        contactsNameWatcher.setValue(contactsName)
        getViewBinding().llContactsRootView.edContactsName.addTextChangedListener(contactsNameWatcher)

        driverCardIdWatcher.setValue(driverCardId)
        getViewBinding().edCardId.addTextChangedListener(driverCardIdWatcher)
        // The card-id watchers are also stored as the view's tag, so they can be reached from the
        // view alone.
        getViewBinding().edCardId.tag = driverCardIdWatcher
        beiBaoRenNameWatcher2.setValue(policyholderCardId)
        getViewBinding().edToubaorenCardId.addTextChangedListener(beiBaoRenNameWatcher2)
        getViewBinding().edToubaorenCardId.tag = beiBaoRenNameWatcher2
        beiBaoRenCardIdWatcher.setValue(insuredCardId)
        getViewBinding().edBeibaorenCardId.addTextChangedListener(beiBaoRenCardIdWatcher)
        getViewBinding().edBeibaorenCardId.tag = beiBaoRenCardIdWatcher
        contactsCardIdWatcher.setValue(contactsCardId)
        getViewBinding().llContactsRootView.edContactsCardId.addTextChangedListener(contactsCardIdWatcher)
        getViewBinding().llContactsRootView.edContactsCardId.tag = contactsCardIdWatcher
        touBaoRenHolderNameWatcher.setValue(applicantHolderName)
        getViewBinding().llHolderRootView.edTouBaoRenNameHolder.addTextChangedListener(
            touBaoRenHolderNameWatcher
        )
        beiBaoRenHolderNameWatcher.setValue(beiBaoRenHolderName)
        getViewBinding().llHolderRootView.edBeiBaoRenNameHolder.addTextChangedListener(
            beiBaoRenHolderNameWatcher
        )
        insuredCityWatcher.setValue(operatorName)
        getViewBinding().llHolderRootView.edOperatorName.addTextChangedListener(insuredCityWatcher)
        insuredRegionWatcher.setValue(operatorHolderName)
        getViewBinding().llHolderRootView.edOperatorNameHolder.addTextChangedListener(
            insuredRegionWatcher
        )
        beiBaoRenAddressWatcher.setValue(applicantHolderIdNumber)
        getViewBinding().llHolderRootView.edTouBaoRenCardIdHolder.addTextChangedListener(
            beiBaoRenAddressWatcher
        )
        beiBaoRenEmailWatcher.setValue(beiBaoRenHolderCardId)
        getViewBinding().llHolderRootView.edBeiBaoRenCardIdHolder.addTextChangedListener(
            beiBaoRenEmailWatcher
        )
        operatorCardIdWatcher.setValue(operatorCardId)
        getViewBinding().llHolderRootView.edOperatorCardId.addTextChangedListener(
            operatorCardIdWatcher
        )
        operatorHolderCardIdWatcher.setValue(operatorHolderCardId)
        getViewBinding().llHolderRootView.edOperatorCardIdHolder.addTextChangedListener(
            operatorHolderCardIdWatcher
        )
        driverMobileWatcher.setValue(driverMobile)
        getViewBinding().edDriverMobilePhoneNo.addTextChangedListener(driverMobileWatcher)

        touBaoRenMobileWatcher.setValue(applicantPhone)
        getViewBinding().edToubaorenMobilePhoneNo.addTextChangedListener(touBaoRenMobileWatcher)
        beiBaoRenMobileWatcher.setValue(insuredPhone)
        getViewBinding().edBeibaorenMobilePhoneNo.addTextChangedListener(beiBaoRenMobileWatcher)
        carPlateWatcher.setValue(operatorMobile)
        getViewBinding().llHolderRootView.edOperatorMobilePhoneNo.addTextChangedListener(carPlateWatcher)
        carVinWatcher.setValue(contactsMobile)
        getViewBinding().llContactsRootView.edContactsMobilePhoneNo.addTextChangedListener(carVinWatcher)
        // These four plain TextWatchers get no seeded value, unlike the HideTextWatchers above.
        getViewBinding().edDriverEmail.addTextChangedListener(driverEmailWatcher2)
        getViewBinding().edToubaorenEmail.addTextChangedListener(beiBaoRenEmailSyncWatcher)
        getViewBinding().edDriverBusiness.addTextChangedListener(driverBusinessWatcher)
        getViewBinding().edToubaorenBusiness.addTextChangedListener(beiBaoRenBusinessSyncWatcher)
    }
}
