/*
 * Drives the relation-party (关系人) form of one order: vehicle owner, policy holder and insured,
 * plus the operator, the phone-holder rows and the contacts person, each stored under a role code
 * ("1", "2", "3", "4", "21", "31", "41", "5"). initView loads the OrderDetailsResponse from the
 * intent, copies the company flags and asks OrderViewModel for certificate types. When that answer
 * or its error arrives, setDocumentTypes fills the form from orderDetails.users and only then
 * attaches the text watchers that copy each later edit into the private fields. Clicks record
 * activeFieldType before opening a dialog, camera, picker or selector, and every result callback
 * branches on that shared value. Submitting runs checkInputs, then resolveAddresses, then
 * submitQuote, which captures a screenshot, rebuilds orderDetails.users from the fields and
 * visible panels, and hands the order to ModifyQuoteAgainUtil.
 */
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
import android.text.TextUtils
import com.gartevio.shengdachexian1.utils.UIUtils
import com.example.mvvm.dao.ProcessImages
import com.example.mvvm.dao.ViewToBitmapBean
import com.gartevio.shengdachexian1.dialog.DialogSelectForIdentify
import com.gartevio.shengdachexian1.utils.OperationProcessImage
import com.gartevio.shengdachexian1.utils.CheckPartyUtil
import com.gartevio.shengdachexian1.utils.ValidateUtils
import android.Manifest
import com.gartevio.shengdachexian1.activity.ResolveAddressActivity
import com.gartevio.shengdachexian1.utils.ResolveAddressUtil
import java.util.ArrayList
import android.app.Activity
import com.example.common.sharedpreference.SpUtils
import com.gartevio.shengdachexian1.base.bean.RecIDCardBean
import com.gartevio.shengdachexian1.event.Recognition
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig
import com.gartevio.shengdachexian1.ocr.RecognizeService
import com.gartevio.shengdachexian1.utils.StringUtils
import com.gartevio.shengdachexian1.utils.NationUtil
import java.util.Locale
import com.example.common.utils.FileUtils
import com.example.ocr_ui.CameraActivity
import com.gartevio.shengdachexian1.utils.AllCapTransformationMethod
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.DateUtils
import com.example.common.utils.L
import com.example.ocr_ui.bean.PictureInfo
import com.google.gson.Gson
import com.gartevio.shengdachexian1.base.bean.User
import java.io.File
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.example.common.R as CommonR
import com.example.insurance.R
import com.example.mvvm.utils.ScreenShot
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse
import com.gartevio.shengdachexian1.utils.ButtonUtils
import com.gartevio.shengdachexian1.utils.IntentUtil
/**
 * Implements View.OnClickListener, so every bound view lands in onClick, and
 * DialogSelect.SelectDialogListener, so every plain DialogSelect choice lands in
 * SelectDialogItemClickListener; both dispatch on activeFieldType. Party values are kept in the
 * private fields below rather than read back from the edit texts, because several edits show a
 * display form produced by UIUtils while the field keeps the full value.
 */
class CustomerInfoSpecialActivity :
    BaseMvvmActivity<ActivityCustomerinfoSpecialBinding, OrderViewModel>(), View.OnClickListener, DialogSelect.SelectDialogListener{


    /**
     * Type returned by RecognizeService.recognize; onPictureRecognized stores it and
     * handleRecognitionResult later hands it to transform, so it must be set before the upload
     * answer arrives.
     */
    private var recognitionType = 0
    /**
     * Full names per party, starting with the owner (role "1"). Edits reach these through the
     * watchers below, fillUserInfo seeds them from the order's users, and checkInputs and
     * buildUserList read these fields, not the edit texts.
     */
    private var driverName = ""
    private var policyHolderName = ""
    private var insuredName = ""
    /**
     * Card numbers per party, stored as typed or as IdentifyUtil.getUppercase returned them;
     * checkInputs validates these and buildUserList sends them, while the matching edit may only
     * show UIUtils.getDisplayIdCard or getDisplayStr output.
     */
    private var driverCardId = ""
    private var toubaorenCardId = ""
    private var beibaorenCardId = ""
    /**
     * Phone, mail, nation, issuing agency and validity dates have no edit on this screen;
     * fillUserInfo loads them from the order's users and buildUserList writes them back unchanged,
     * so they survive a round trip through the form.
     */
    private var driverPhone = ""
    private var driverEmail = ""
    private var driverNation = ""
    private var driverIssuingAgency = ""
    private var driverEffectiveDateBefore = ""
    private var driverEffectiveDateEnd = ""
    private var policyHolderPhone = ""
    private var policyHolderEmail = ""
    private var policyHolderNation = ""
    private var policyHolderIssuingAgency = ""
    private var policyHolderEffectiveDateBefore = ""
    private var policyHolderEffectiveDateEnd = ""
    private var insuredPhone = ""
    private var insuredEmail = ""
    private var insuredNation = ""
    private var insuredIssuingAgency = ""
    private var insuredEffectiveDateBefore = ""
    private var insuredEffectiveDateEnd = ""
    /**
     * Operator (role "4") values; updateSameWithViews compares them with each party to preselect
     * 同投保人, 同车主 or 同被保人, and buildUserList sends them when the operator is entered separately.
     */
    private var operatorName = ""
    private var operatorCardId = ""
    private var operatorPhone = ""
    /**
     * Phone-holder rows: the toubaorenHolderName and applicantHolderCardId pair is role "21", the
     * beibaoren pair role "31", the operator holder pair role "41". All three are sent as ID
     * cards.
     */
    private var toubaorenHolderName = ""
    private var beibaorenHolderName = ""
    private var operatorHolderName = ""
    private var applicantHolderCardId = ""
    private var beibaorenHolderCardId = ""
    private var operatorHolderCardId = ""
    /**
     * Trimmed with StringUtils.trimNull from the Contacts.modifyGXRSource extra in initView;
     * submitQuote branches on it.
     */
    private var modifyGXRSource = ""
    /**
     * Address beans per role are vals, so the same instances are handed to ResolveAddressActivity,
     * ResolveAddressUtil and the User entries; results are written into them with setValue instead
     * of replacing them.
     */
    private val driverAddressProperty = AddressPropertyBean()
    private val policyHolderAddressProperty = AddressPropertyBean()
    private val insuredAddressProperty = AddressPropertyBean()
    /**
     * Contacts person (role "5"), sent only while the contacts panel is visible.
     */
    private var contactsName = ""
    private var contactsCardId = ""
    private var contactsPhone = ""
    /**
     * Certificate types for the owner, holder and insured pickers, cleared and refilled by
     * setDocumentTypes from the server list or the local fallback; contacts use
     * IdentifyUtil.getIdentifyTypeList instead.
     */
    private val certificateTypeList: MutableList<DocumentVerBean> = ArrayList<DocumentVerBean>()
    /**
     * Current document type per party, starting as the ID card type. Its code drives the card
     * edit's setup, the birthday, sex, country and passport rows, and the phone-holder panels;
     * code "1" is the one checkInputs demands when the operator is taken from a party.
     */
    private var driverDocument = IdentifyUtil.getIdentifyTypeForIdCard()
    private var policyHolderDocument = IdentifyUtil.getIdentifyTypeForIdCard()
    private var insuredDocument = IdentifyUtil.getIdentifyTypeForIdCard()
    private var contactsDocument = IdentifyUtil.getIdentifyTypeForIdCard()
    /**
     * Which field the pending dialog, camera or picker serves: 1 owner type, 2 insured type, 3
     * holder type, 4 and 5 the same-as selectors, 7 to 9 party scans, 10 to 12 and 37 document
     * pickers, 13 and 16 to 18 operator and holder scans, 14 contact picking, 15 operator same-as,
     * 19 to 21 sex, 22 to 24 country, 25 to 27 holder same-as. Callbacks read it after the user
     * returns, so it must be set before or while launching.
     */
    private var activeFieldType = 0



    /**
     * Each watcher passes the new text to a setter. The holder name, holder card and holder
     * address watchers also reach resetDriverSameFlag, so for a new car the owner falls back to 不同
     * as soon as the holder becomes incomplete; the beibaorenHolder watchers write their fields
     * directly.
     */
    private val driverNameWatcher = HideTextWatcher { setDriverName(this, it) }
    private val policyHolderNameWatcher = HideTextWatcher { setPolicyHolderNameAndRefresh(this, it) }
    private val beibaorenNameWatcher = HideTextWatcher { setInsuredName(this, it) }
    private val operatorNameWatcher = HideTextWatcher { onOperatorNameChanged(it) }
    private val toubaorenHolderNameWatcher = HideTextWatcher { setPolicyHolderProxyName(this, it) }
    private val beibaorenHolderNameWatcher = HideTextWatcher { beibaorenHolderName = it }
    private val operatorHolderNameWatcher = HideTextWatcher { onOperatorHolderNameChanged(it) }
    private val contactsNameWatcher = HideTextWatcher { setContactsName(this, it) }
    private val driverCardIdWatcher = HideTextWatcher { setDriverCardId(this, it) }
    private val toubaorenCardIdWatcher = HideTextWatcher { setToubaorenCardIdAndRefresh(this, it) }
    private val toubaorenAddressWatcher = HideTextWatcher { onInputChanged(this, it) }
    private val beibaorenCardIdWatcher = HideTextWatcher { setBeibaorenCardId(this, it) }
    private val operatorCardIdWatcher = HideTextWatcher { onOperatorCardIdChanged(it) }
    private val applicantHolderCardIdWatcher = HideTextWatcher { setPolicyHolderProxyCardId(this, it) }
    private val beibaorenHolderCardIdWatcher = HideTextWatcher { beibaorenHolderCardId = it }
    private val operatorHolderCardIdWatcher = HideTextWatcher { onOperatorHolderCardIdChanged(it) }
    private val contactsCardIdWatcher = HideTextWatcher { setContactsCardId(this, it) }
    private val operatorPhoneWatcher = HideTextWatcher { onOperatorPhoneChanged(it) }
    private val contactsPhoneWatcher = HideTextWatcher { setContactsPhoneNo(this, it) }

    //1 车主 2 投保人 3 被保人
    private var addressTarget = 0

    /**
     * Kept so the wheel callback can read the chosen time and dismiss the dialog; each
     * showRegisterDateDialog call replaces it.
     */
    private var registerDateDialog: DialogRegisterDate? = null
    /**
     * Created in addLiveDataObserver; while it is still null, submitQuote builds the users but
     * sends nothing.
     */
    private var modifyQuoteAgainUtil: ModifyQuoteAgainUtil? = null

    /**
     * System contact picker; the chosen contact's URI, or null when the user backs out, goes to
     * onContactPicked.
     */
    private val contactsPickerLauncher: ActivityResultLauncher<Void?> =
        registerForActivityResult<Void?, Uri?>(
            ActivityResultContracts.PickContact()
        ) { uri: Uri? -> onContactPicked(uri) }

    /**
     * Not null after initView, which falls back to an empty OrderDetailsResponse; most methods
     * rely on that through !!.
     */
    private var orderDetails: OrderDetailsResponse? = null
    /**
     * Flags copied from companyInfo by applyCompanyInfo and left at 0 when it is absent.
     * addressMode 1 turns on address resolution before saving, needOperatorFlag 1 allows the
     * operator panel and 2 the contacts panel, the phone-holder flags go to
     * InsuranceConfig.isWantHolderInfo, and customerTypes lists the role codes that trigger those
     * panels for an enterprise customer.
     */
    private var addressMode = 0
    private var customerTypes: List<*>? = null
    private var needInsurePhoneHolderFlag = 0
    private var needOperatorPhoneHolderFlag = 0
    private var needOperatorFlag = 0

    private var needInsuredPhoneHolderFlag = 0

    /**
     * Address editor answers go to onAddressResult, which uses addressTarget to pick the role.
     */
    private val addressResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? -> onAddressResult(result) }

    /**
     * Country selector answers go to handleCountryResult, which uses activeFieldType 22 to 24 to
     * pick the party.
     */
    private val countryResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> handleCountryResult(this, result) }

    /**
     * Camera answers go to onRecognizeResult, which starts recognition and upload.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> onRecognizeResult(result) }

    //每次读取时按 activeFieldType 取值
    private val recognitionCode: String
        get() = when (activeFieldType) {
        // Only these activeFieldType values produce a non-empty code; any other value yields "".
        7 -> "1"
        8 -> "2"
        9 -> "3"
        13 -> "4"
        // The holder scans give the same strings buildUserList uses as role codes: 16 gives "21",
        // 17 gives "31", 18 gives "41", just as 7, 8, 9 and 13 give "1", "2", "3" and "4".
        16 -> "21"
        17 -> "31"
        18 -> "41"
        else -> ""
    }

    /**
     * Ignores a cancelled result or one without an AddressPropertyBean extra. addressTarget, set
     * by launchResolveAddress, picks the edit and bean: 1 owner, 2 holder, 3 insured; any other
     * value changes nothing.
     */
    private fun onAddressResult(result: ActivityResult?) {
        if (result != null && result.data != null) {
            val data = result.data!!
            val addressProperty = data.getParcelableExtra<AddressPropertyBean>(Contacts.intentPropertyBean)
            if (addressProperty != null) {
                when (addressTarget) {
                    1 -> {
                        viewBinding.edAddress.setText(addressProperty.mergeAddress)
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

    /**
     * Success path of the upload-and-recognize LiveData registered in addLiveDataObserver.
     */
    private fun onDrivingRecognition(res: DrivingRecognitionResponse) {
        handleRecognitionResult(res)
    }

    /**
     * orderDetails!! holds because initView set it before calling here. Without companyInfo every
     * flag stays 0, so addresses are cleared instead of resolved and neither the operator nor the
     * contacts panel can appear.
     */
    private fun applyCompanyInfo() {
        if (null != orderDetails!!.companyInfo) {
            addressMode = orderDetails!!.companyInfo.isCheckAddress
            needInsurePhoneHolderFlag = orderDetails!!.companyInfo.isNeedInsurePhoneHolder
            needInsuredPhoneHolderFlag = orderDetails!!.companyInfo.isNeedInsuredPhoneHolder
            needOperatorFlag = orderDetails!!.companyInfo.isNeedOperator
            needOperatorPhoneHolderFlag = orderDetails!!.companyInfo.isNeedOperatorPhoneHolder
            customerTypes = orderDetails!!.companyInfo.operatorRoleLimits
        }
    }

    /**
     * Error path of the recognition LiveData; the exception itself is shown as a toast.
     */
    private fun showApiError(exception: ApiException) {
        T.showToast(exception)
    }

    /**
     * Loading state of the recognition request toggles the shared loading dialog.
     */
    private fun onRecognitionLoadingChanged(visible: Boolean) {
        setLoadingDialogVisible(visible)
    }

    /**
     * onClick sets activeFieldType to 22, 23 or 24 right after this launch; that still reaches
     * handleCountryResult, because the result is delivered only after the selector has closed.
     */
    private fun openCountrySelector() {
        val intent = Intent(this, CountrySelectorActivity::class.java)
        countryResultLauncher.launch(intent)
    }

    private fun onIdentifyResponse(identifyResponse: IdentifyResponse) {
        handleIdentifyResponse(identifyResponse)
    }

    /**
     * Works out the customer type in force for each party from the two same-as selectors and
     * passes owner, holder and insured types to updateContactsVisibility. Example: owner 同投保人 and
     * insured 同车主 give the holder type three times; owner 不同 and insured 同车主 give the owner type
     * for both owner and insured.
     */
    private fun updateDriverTypes() {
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

    /**
     * On a failed type request the local list is used, so the form is still filled and the
     * watchers still bound; the exception is not shown to the user.
     */
    private fun onIdentifyError(exception: ApiException) {
        val identifyTypeList = IdentifyUtil.getIdentifyTypeList()
        setDocumentTypes(identifyTypeList)
    }

    /**
     * showCountry outranks showBirthdaySex: a country row implies the birthday and sex row,
     * birthday alone hides the country row, and neither hides both. The scan button label follows
     * isFaceSide: true gives 头像面识别, false gives 拍照或图片上传.
     */
    private fun updateIdentityViews(
        showCountry: Boolean,
        showBirthdaySex: Boolean,
        showReconButton: Boolean,
        isFaceSide: Boolean,
        viewBirthdaySex: View,
        viewCountry: View,
        viewReconBtn: TextView
    ) {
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
        if (isFaceSide) {
            viewReconBtn.setText("头像面识别")
            return
        }
        viewReconBtn.setText("拍照或图片上传")
    }

    private fun onIdentifyLoadingChanged(visible: Boolean) {
        setLoadingDialogVisible(visible)
    }

    /**
     * Recomputes the phone-holder panels from the effective party. The holder panel always uses
     * the holder. For the insured, 同车主 resolves to the holder when the owner is 同投保人 and to the
     * owner otherwise; 同投保人 uses the holder, and 不同 the insured's own type and document.
     */
    private fun refreshIdentifyTypes() {
        updateTouBaoRenHolderVisibility(viewBinding.tvToubaorenType.text.toString(), policyHolderDocument.code)
        if (viewBinding.tvDriverSameWithTou.text.toString() == "同投保人") {
            if (viewBinding.tvBeiSameWithTou.text.toString() == "同车主") {
                updateBeiBaoRenHolderVisibility(
                    viewBinding.tvToubaorenType.text.toString(), policyHolderDocument.code
                )
            }
        } else if (viewBinding.tvBeiSameWithTou.text.toString() == "同车主") {
            updateBeiBaoRenHolderVisibility(viewBinding.tvDriverType.text.toString(), driverDocument.code)
        }
        if (viewBinding.tvBeiSameWithTou.text.toString() == "同投保人") {
            updateBeiBaoRenHolderVisibility(
                viewBinding.tvToubaorenType.text.toString(), policyHolderDocument.code
            )
        } else if (viewBinding.tvBeiSameWithTou.text.toString() == "不同") {
            updateBeiBaoRenHolderVisibility(
                viewBinding.tvBeibaorenType.text.toString(), insuredDocument.code
            )
        }
    }

    /**
     * Same effective-type selection as updateDriverTypes, but it feeds updateOperatorVisibility,
     * so the operator and operator-holder rows follow every change of party type or same-as
     * choice.
     */
    private fun updateDriverTypeCodes() {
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



    /**
     * 截屏并处理关系人照片
     */
    private fun captureAndProcessScreen() {
            //收集view
            val beans =  mutableListOf<ViewToBitmapBean>()
            //截取标题
            beans.add(ViewToBitmapBean(viewBinding.titleCustomerInfo))
            // 截取提示信息
            beans.add(ViewToBitmapBean(viewBinding.llTipRootView.tips))
            // The scroll view goes in last with a background color; title, tips and the scrolled
            // form are passed to processView in that order.
            beans.add(ViewToBitmapBean(viewBinding.scrollView)
                .setColor(UIUtils.getColor(CommonR.color.c_F4F4F4)))

            //保存生成
            val shot =  OperationProcessImage.newBuilder()
                .orderNo(orderDetails!!.order)
                .screenshotTime(System.currentTimeMillis())
                .processImages(ProcessImages.RELATION_USER)
                .build()
            // The image is stored under orderDetails.order and ProcessImages.RELATION_USER with
            // the capture time; submitQuote calls this before buildUserList, so the form is
            // captured as the user left it.
            shot.processView(beans)
    }



    /**
     * Role "1", "2" or "3" selects the owner, holder or insured rows; an empty role or code, or
     * another role, changes nothing. The IdentifyUtil checks on the code decide which rows show,
     * and isIdCard decides whether the scan button reads as a face-side scan.
     */
    private fun updateViewsForRole(role: String?, code: String?) {
        if (TextUtils.isEmpty(role) || TextUtils.isEmpty(code)) return
        val isShowDateAndCountry = IdentifyUtil.isShowBirthdaySexCountry(code)
        val isShowDate = IdentifyUtil.isShowBirthdaySex(code)
        val isShowReconBtn = IdentifyUtil.isShowRecon(code)
        val isIdCard = IdentifyUtil.isIdCard(code)
        when (role) {
            "1" -> updateIdentityViews(
                isShowDateAndCountry,isShowDate,
                isShowReconBtn, isIdCard,
                viewBinding.llDriverPassPortNeed,
                viewBinding.llDriverCountry,viewBinding.tvDriverinput)
            "2" -> updateIdentityViews(
                isShowDateAndCountry, isShowDate,
                isShowReconBtn, isIdCard,
                viewBinding.llTbrPassPortNeed,
                viewBinding.llTbrCountry,viewBinding.tvToubaoreninput)
            "3" -> updateIdentityViews(
                isShowDateAndCountry, isShowDate,
                isShowReconBtn,  isIdCard,
                viewBinding.llBbrPassPortNeed,
                viewBinding.llBbrCountry,viewBinding.tvBeibaoreninput)
        }
    }

    /**
     * Choices come back through SelectDialogItemClickListener, which relies on activeFieldType set
     * by the caller to know which field they belong to.
     */
    private fun showSelectDialog(identifyArrayRes: Int) {
        val identifyArray = resources.getStringArray(identifyArrayRes)
        val dialog = DialogSelect(this, identifyArray)
        dialog.setSelectDialogListener(this)
        dialog.show()
    }



    /**
     * The pick goes to onDocumentSelected; activeFieldType 10, 11, 12 or 37 decides which party
     * receives it.
     */
    private fun showIdentifyDialog(list: List<DocumentVerBean>) {
        val dialog = DialogSelectForIdentify(this, list)
        dialog.setSelectDialogListener { onDocumentSelected(this, it) }
        dialog.show()
    }




    /**
     * Stops at the first failing rule with a toast and returns false; true means every visible
     * section passed. Holder type and document type are always required; owner and insured are
     * checked only when set to 不同. Most other checks run only when the edit is filled, and they
     * test the stored fields, since an edit may hold a display form.
     */
    private fun checkInputs(): Boolean {
        //投保人
        if (viewBinding.tvToubaorenType.text.toString().trim { it <= ' ' }.isNullOrEmpty()) {
            T.showToast("请选择投保人类型")
            return false
        }
        if (viewBinding.tvToubaorenIdType.text.toString().isNullOrEmpty()) {
            T.showToast("请选择投保人证件类型")
            return false
        }

        // The * test runs on the stored full name, not on what the edit shows.
        if (!viewBinding.edToubaorenName.text.toString().isNullOrEmpty()) {
            if (policyHolderName.contains("*")) {
                T.showToast("投保人姓名不能包含*")
                return false
            }
        }
        // trim { it <= ' ' } drops leading and trailing spaces and control characters, so a field
        // of only spaces counts as empty and is not checked.
        if(viewBinding.edToubaorenCardId.text.toString().trim { it <= ' ' }.isNotEmpty()){
            if(!IdentifyUtil.checkCertificates("投保人",
                    policyHolderDocument,
                    toubaorenCardId)){
                return false
            }
        }
        // Completeness of the holder address depends on addressMode and the holder's address bean;
        // CheckPartyUtil also receives the edit.
        if(viewBinding.edToubaorenAddress.text.toString().trim { it <= ' ' }.isNotEmpty()){
            if(!CheckPartyUtil.checkAddressComplete(policyHolderAddressProperty,
                    "投保人",
                    addressMode,
                    viewBinding.edToubaorenAddress)){
                return false
            }
        }


        //车主
        if (viewBinding.tvDriverSameWithTou.text.toString() == "不同") {
            if (viewBinding.tvDriverType.text.toString().trim { it <= ' ' }.isNullOrEmpty()) {
                T.showToast("请选择车主类型")
                return false
            }
            if (viewBinding.tvDriverIdType.text.toString().isNullOrEmpty()) {
                T.showToast("请选择车主证件类型")
                return false
            }

            // For a new car (isNew 1) the owner's name, card number and address become required,
            // together with birthday, sex and country whenever those rows are visible. Example
            // message: tvDriverIdType 身份证 and tvDriverNameTip 姓名（选填） give 请输入车主身份证上的姓名. The
            // substring(0,2) calls need tip texts of at least two characters.
            if (orderDetails!!.isNew == 1) {
                if (viewBinding.edDriverName.text.toString().trim { it <= ' ' }.isNullOrEmpty()) {
                    T.showToast("请输入车主${viewBinding.tvDriverIdType.text}上的${viewBinding.tvDriverNameTip.text.toString().substring(0,2)}")
                    return false
                }
                //驾驶人姓名不能包含*
                if (driverName.contains("*")) {
                    T.showToast("车主姓名不能包含*")
                    return false
                }
                if (viewBinding.edCardId.text.toString().trim { it <= ' ' }.isNullOrEmpty()) {
                    T.showToast("请输入车主${viewBinding.tvDriverIdType.text.toString()}")
                    return false
                }
                if(!IdentifyUtil.checkCertificates("车主",
                        driverDocument,
                        driverCardId)){
                    return false
                }
                if (viewBinding.edAddress.text.toString().trim { it <= ' ' }.isNullOrEmpty()) {
                    T.showToast("请输入车主${viewBinding.tvAddressTip.text.toString().substring(0,2)}")
                    return false
                }
                if(!CheckPartyUtil.checkAddressComplete(driverAddressProperty,
                        "车主",
                        addressMode,
                        viewBinding.edAddress)){
                    return false

                }

                //护照需要性别 生日
                if (viewBinding.llDriverPassPortNeed.visibility == View.VISIBLE) {
                    if (viewBinding.tvDriverBirthDay.text.toString().isNullOrEmpty()) {
                        T.showToast("请选择车主出生日期")
                        return false
                    }
                    if (viewBinding.tvDriverSex.text.toString().isNullOrEmpty()) {
                        T.showToast("请选择车主性别")
                        return false
                    }
                }
                if (viewBinding.llDriverCountry.visibility == View.VISIBLE && viewBinding.tvDriverCountry.text.toString()
                        .isNullOrEmpty()
                ) {
                    T.showToast("请选择车主国籍")
                    return false
                }
            }

            // These checks run for any owner set to 不同, new car or not, whenever the fields are
            // filled, so a new car passes through some of them twice.
            if(!viewBinding.edDriverName.text.toString().isNullOrEmpty()) {
                if (driverName.contains("*")) {
                    T.showToast("车主姓名不能包含*")
                    return false
                }
            }
            if(viewBinding.edCardId.text.toString().trim { it <= ' ' }.isNotEmpty()){
                if(!IdentifyUtil.checkCertificates("车主",
                        driverDocument,
                        driverCardId)){
                    return false
                }
            }
            if(viewBinding.edAddress.text.toString().trim { it <= ' ' }.isNotEmpty()){
                if(!CheckPartyUtil.checkAddressComplete(driverAddressProperty,
                        "车主",
                        addressMode,
                        viewBinding.edAddress)){
                    return false
                }
            }


        }

        //被保人
        if (viewBinding.tvBeiSameWithTou.text.toString() == "不同") {
            if (viewBinding.tvBeibaorenType.text.toString().trim { it <= ' ' }.isNullOrEmpty()) {
                T.showToast("请选择被保人类型")//被保人类型
                return false
            }
            if (viewBinding.tvBeibaorenIdType.text.toString().isNullOrEmpty()) {
                T.showToast("请选择被保人证件类型")
                return false
            }

            if(!viewBinding.edBeibaorenName.text.toString().isNullOrEmpty()) {
                if (insuredName.contains("*")) {
                    T.showToast("被保人姓名不能包含*")
                    return false
                }
            }
            if(viewBinding.edBeibaorenCardId.text.toString().trim { it <= ' ' }.isNotEmpty()){
                if(!IdentifyUtil.checkCertificates("被保人",
                        insuredDocument,
                        beibaorenCardId)){
                    return false
                }
            }
            if(viewBinding.edBeibaorenAddress.text.toString().trim { it <= ' ' }.isNotEmpty()){
                if(!CheckPartyUtil.checkAddressComplete(insuredAddressProperty,
                        "被保人",
                        addressMode,
                        viewBinding.edBeibaorenAddress)){
                    return false
                }
            }
        }
        //手机持有人证件
        if (viewBinding.llHolderRootView.llTouBaoRenInfoHolder.visibility == View.VISIBLE) {
            if (viewBinding.llHolderRootView.tvSameWithTouBaoRen.text.toString() == "否") {
                if(viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.text.toString().trim { it <= ' ' }.isNotEmpty()){
                    if(!IdentifyUtil.checkCertificates("投保人手机持有人",
                            IdentifyUtil.getIdentifyTypeForIdCard(),
                            applicantHolderCardId)){
                        return false
                    }
                }
            }
        }
        if (viewBinding.llHolderRootView.llBeiBaoRenInfoHolder.visibility == View.VISIBLE) {
            if (viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text.toString() == "否") {
                if(viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.text.toString().trim { it <= ' ' }.isNotEmpty()){
                    if(!IdentifyUtil.checkCertificates("被保人手机持有人",
                            IdentifyUtil.getIdentifyTypeForIdCard(),
                            beibaorenHolderCardId)){
                        return false
                    }
                }
            }
        }

        // When the operator is taken from a party, that party's document must have code "1", with
        // the party resolved the same way buildUserList resolves it. Example: operator 同被保人,
        // insured 同车主 and owner 同投保人 tests policyHolderDocument. For any other choice a typed
        // operator card number is checked as an ID card.
        if (viewBinding.llHolderRootView.llOperatorInfo.visibility == View.VISIBLE) {
            if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同投保人") {
                if ("1" != policyHolderDocument.code){
                    T.showToast("经办人必须为身份证信息")
                    return false
                }
            }else if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同车主") {
                if (viewBinding.tvDriverSameWithTou.text.toString() == "同投保人") {
                    if ("1" != policyHolderDocument.code){
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                }else{
                    if ("1" != driverDocument.code){
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                }
            }else if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同被保人") {
                if (viewBinding.tvBeiSameWithTou.text.toString() == "同投保人") {
                    if ("1" != policyHolderDocument.code){
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                }else if (viewBinding.tvBeiSameWithTou.text.toString() == "同车主") {
                    if ("1" != (if (viewBinding.tvDriverSameWithTou.text.toString() == "同投保人") policyHolderDocument else driverDocument).code){
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                }else{
                    if ("1" != insuredDocument.code){
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                }
            }else{
                if (!viewBinding.llHolderRootView.edOperatorCardId.text.toString().trim { it <= ' ' }.isNullOrEmpty()) {
                    if(!IdentifyUtil.checkCertificates("经办人",
                            IdentifyUtil.getIdentifyTypeForIdCard(),
                            operatorCardId)){
                        return false
                    }
                }
            }
            // The stored operatorPhone, not the edit text, must pass ValidateUtils.isMobile once
            // the edit holds anything.
            if (!viewBinding.llHolderRootView.edOperatorMobilePhoneNo.text.toString().trim { it <= ' ' }
                    .isNullOrEmpty()
            ) {
                if (!ValidateUtils.isMobile(operatorPhone)) {
                    T.showToast("请输入正确的经办人手机号码")
                    return false
                }
            }
        }
        if (viewBinding.llHolderRootView.llOperatorInfoHolder.visibility == View.VISIBLE) {
            if (viewBinding.llHolderRootView.tvSameWithOperator.text.toString() == "否") {
                if(viewBinding.llHolderRootView.edOperatorCardIdHolder.text.toString().trim { it <= ' ' }.isNotEmpty()){
                    if(!IdentifyUtil.checkCertificates("经办人手机持有人",
                            IdentifyUtil.getIdentifyTypeForIdCard(),
                            operatorHolderCardId)){
                        return false
                    }
                }
            }
        }

        // The contacts card check runs only when the card row is visible; updateContactsVisibility
        // hides that row when InsuranceConfig.contactsNoNeedCardId holds for the company.
        if (viewBinding.llContactsRootView.llContacts.visibility == View.VISIBLE) {
            if (viewBinding.llContactsRootView.llContactsCardId.visibility == View.VISIBLE) {
                if(viewBinding.llContactsRootView.edContactsCardId.text.toString().isNotEmpty()){
                    if(!IdentifyUtil.checkCertificates("联系人",
                            contactsDocument,
                            contactsCardId)){
                        return false
                    }
                }
            }
            if (!viewBinding.llContactsRootView.edContactsMobilePhoneNo.text.toString().trim { it <= ' ' }
                    .isNullOrEmpty()
            ) {
                if (!ValidateUtils.isMobile(contactsPhone)) {
                    T.showToast("请输入正确的联系人手机号码")
                    return false
                }
            }
        }

        return true
    }
  
  


    // In address mode 1 the three addresses are resolved before saving; otherwise they are cleared
    private fun resolveAddresses() {
        if (addressMode == 1) {
            // Each bean is tagged with its role, 2 holder, 1 owner, 3 insured, and the current
            // edit text; checkAddress also receives both same-as labels.
            val resolveAddressBeans = ArrayList<AddressPropertyBean>()
            resolveAddressBeans.add(
                policyHolderAddressProperty.setRole(2)
                    .setResolveAddress(viewBinding.edToubaorenAddress.getText().toString())
            )
            resolveAddressBeans.add(
                driverAddressProperty.setRole(1)
                    .setResolveAddress(viewBinding.edAddress.getText().toString())
            )
            resolveAddressBeans.add(
                insuredAddressProperty.setRole(3)
                    .setResolveAddress(viewBinding.edBeibaorenAddress.getText().toString())
            )
            // ResolveAddressUtil reports through resolve: the edit for that role is rewritten from
            // the activity's own bean with the cursor moved to the end, and submitQuote runs only
            // on the call where isResolveComplete is true, so nothing is sent while resolution is
            // still pending.
            ResolveAddressUtil(this, this, object : ResolveAddressUtil.ResolveValueInterCompleted {
                override fun showLoading() {
                    showWaitDialog()
                }

                override fun dismissLoading() {
                    hideWaitDialog()
                }

                override fun resolve(resolveAddressBean: AddressPropertyBean, isResolveComplete: Boolean) {
                    if (resolveAddressBean.role == 1) {
                        viewBinding.edAddress.setText(driverAddressProperty.mergeAddress)
                        viewBinding.edAddress.setSelection(viewBinding.edAddress.getText()!!.length)
                    }
                    if (resolveAddressBean.role == 2) {
                        viewBinding.edToubaorenAddress.setText(policyHolderAddressProperty.mergeAddress)
                        viewBinding.edToubaorenAddress.setSelection(viewBinding.edToubaorenAddress.getText()!!.length)
                    }
                    if (resolveAddressBean.role == 3) {
                        viewBinding.edBeibaorenAddress.setText(insuredAddressProperty.mergeAddress)
                        viewBinding.edBeibaorenAddress.setSelection(viewBinding.edBeibaorenAddress.getText()!!.length)
                    }
                    if (isResolveComplete) {
                        submitQuote()
                    }
                }
            }).checkAddress(resolveAddressBeans, viewBinding.tvDriverSameWithTou.getText().toString(), viewBinding.tvBeiSameWithTou.getText().toString())
            // Returning here keeps the clear-and-submit path below from running as well.
            return
        }
        // In any other mode the three address beans are cleared before submitQuote copies them
        // into the users; the typed address text is still sent as insuredAddress.
        driverAddressProperty.clear()
        policyHolderAddressProperty.clear()
        insuredAddressProperty.clear()
        submitQuote()
    }

    /**
     * Whether the passport row shows depends on the document code and orderDetails.companyCode
     * through IdentifyUtil.isWantPassPort; buildUserList sends a passport only from a visible row.
     * Empty inputs or a role outside 1 to 3 change nothing.
     */
    private fun updatePassPortVisibility(sourceType: String, identifyType: String) {
        if (TextUtils.isEmpty(sourceType) || TextUtils.isEmpty(identifyType)) return
        val shouldShowPassPort = IdentifyUtil.isWantPassPort(identifyType, orderDetails!!.companyCode)
        if (sourceType == "1") {
            setViewVisible(shouldShowPassPort, viewBinding.llDriverPassPort)
        }
        if (sourceType == "2") {
            setViewVisible(shouldShowPassPort, viewBinding.llTouPassPort)
        }
        if (sourceType == "3") {
            setViewVisible(shouldShowPassPort, viewBinding.llBeiPassPort)
        }
    }

    /**
     * addressTarget is set before launching because onAddressResult has only this field to tell
     * which role the answer belongs to; the current bean and text go along so the editor starts
     * from them.
     */
    private fun launchResolveAddress(role: Int, fullAddress: String?, targetProperty: AddressPropertyBean?) {
        addressTarget = role
        val intent = Intent(this, ResolveAddressActivity::class.java)
        intent.putExtra(Contacts.intentPropertyBean, targetProperty)
        intent.putExtra(Contacts.intentCurrentAddress, fullAddress)
        addressResultLauncher.launch(intent)
    }

    /**
     * With READ_CONTACTS granted the picker opens; otherwise a toast says the permission is
     * missing.
     */
    private fun requestContactsPermission() {
        requestPermission({ launchContactPicker(this) }, { showNoContactPermissionToast() }, Manifest.permission.READ_CONTACTS)
    }

    /**
     * Each watcher is seeded with setValue from the full stored value before it is attached.
     * setDocumentTypes calls this only after fillUserInfo, so the display texts written there are
     * set before the first attach.
     */
    private fun bindTextWatchers() {

        // 车主
        driverNameWatcher.setValue(driverName)
        viewBinding.edDriverName.addTextChangedListener(driverNameWatcher)
        // 投保人
        policyHolderNameWatcher.setValue(policyHolderName)
        viewBinding.edToubaorenName.addTextChangedListener(policyHolderNameWatcher)
        // 被保险人
        beibaorenNameWatcher.setValue(insuredName)
        viewBinding.edBeibaorenName.addTextChangedListener(beibaorenNameWatcher)
        // 经办人
        operatorNameWatcher.setValue(operatorName)
        viewBinding.llHolderRootView.edOperatorName.addTextChangedListener(operatorNameWatcher)
        // 联系人
        contactsNameWatcher.setValue(contactsName)
        viewBinding.llContactsRootView.edContactsName.addTextChangedListener(contactsNameWatcher)
        // 车主证件号码
        driverCardIdWatcher.setValue(driverCardId)
        viewBinding.edCardId.addTextChangedListener(driverCardIdWatcher)
        viewBinding.edCardId.tag = driverCardIdWatcher


        // 投保人证件号码
        toubaorenCardIdWatcher.setValue(toubaorenCardId)
        viewBinding.edToubaorenCardId.addTextChangedListener(toubaorenCardIdWatcher)
        viewBinding.edToubaorenCardId.tag = toubaorenCardIdWatcher

        // 投保人地址
        toubaorenAddressWatcher.setValue(viewBinding.edToubaorenAddress.text.toString())
        viewBinding.edToubaorenAddress.addTextChangedListener(toubaorenAddressWatcher)
        // 被保人证件号码
        beibaorenCardIdWatcher.setValue(beibaorenCardId)
        viewBinding.edBeibaorenCardId.addTextChangedListener(beibaorenCardIdWatcher)
        viewBinding.edBeibaorenCardId.tag = beibaorenCardIdWatcher


        // 经办人证件号码
        operatorCardIdWatcher.setValue(operatorCardId)
        viewBinding.llHolderRootView.edOperatorCardId.addTextChangedListener(operatorCardIdWatcher)
        // 联系人证件号码
        contactsCardIdWatcher.setValue(contactsCardId)
        viewBinding.llContactsRootView.edContactsCardId.addTextChangedListener(contactsCardIdWatcher)
        viewBinding.llContactsRootView.edContactsCardId.tag = contactsCardIdWatcher
        // 经办人手机号
        operatorPhoneWatcher.setValue(operatorPhone)
        viewBinding.llHolderRootView.edOperatorMobilePhoneNo.addTextChangedListener(
            operatorPhoneWatcher
        )
        // 联系人手机号
        contactsPhoneWatcher.setValue(contactsPhone)
        viewBinding.llContactsRootView.edContactsMobilePhoneNo.addTextChangedListener(
            contactsPhoneWatcher
        )

        // 投保人姓名
        toubaorenHolderNameWatcher.setValue(toubaorenHolderName)
        viewBinding.llHolderRootView.edTouBaoRenNameHolder.addTextChangedListener(
            toubaorenHolderNameWatcher
        )
        // 被保人姓名
        beibaorenHolderNameWatcher.setValue(beibaorenHolderName)
        viewBinding.llHolderRootView.edBeiBaoRenNameHolder.addTextChangedListener(
            beibaorenHolderNameWatcher
        )
        // 经办人姓名
        operatorHolderNameWatcher.setValue(operatorHolderName)
        viewBinding.llHolderRootView.edOperatorNameHolder.addTextChangedListener(
            operatorHolderNameWatcher
        )

        // 投保人证件号码
        applicantHolderCardIdWatcher.setValue(applicantHolderCardId)
        viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.addTextChangedListener(
            applicantHolderCardIdWatcher
        )

        // 被保人证件号码
        beibaorenHolderCardIdWatcher.setValue(beibaorenHolderCardId)
        viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.addTextChangedListener(
            beibaorenHolderCardIdWatcher
        )

        // 经办人证件号码
        operatorHolderCardIdWatcher.setValue(operatorHolderCardId)
        viewBinding.llHolderRootView.edOperatorCardIdHolder.addTextChangedListener(
            operatorHolderCardIdWatcher
        )
    }



    /**
     * A null or empty server list falls back to IdentifyUtil.getIdentifyTypeList, so
     * setDocumentTypes always receives a list; the response object itself must not be null.
     */
    private fun handleIdentifyResponse(identifyResponse: IdentifyResponse?) {
        if (identifyResponse!!.documentVerBean != null && identifyResponse.documentVerBean.isNotEmpty()) {
            setDocumentTypes(identifyResponse.documentVerBean)
        } else {
            setDocumentTypes(IdentifyUtil.getIdentifyTypeList())
        }
    }

    // 将身份证识别结果填入当前选择的录入区域
    private fun handleRecognitionResult(res: DrivingRecognitionResponse?) {
        // A failed upload shows res.desc. On success RecognizeService turns the response into a
        // Recognition using recognitionType, and only an RecIDCardBean result is used.
        if (res!!.isSuccess) {
            RecognizeService.getInstance().transform(res, recognitionType, object : RecognizeService.ServiceListener {
                override fun onError(error: String) {
                    T.showToast(error)
                }

                override fun onResult(result: Recognition) {
                    if (result is RecIDCardBean) {
                        // activeFieldType picks the target: 7, 8 and 9 fill name, card number and
                        // address of owner, holder or insured; 13 and 16 to 18 fill only name and
                        // card number of the operator or a phone-holder row. Other values leave
                        // the form as it is, and the setText calls pass through the watchers
                        // already attached.
                        when (activeFieldType) {
                            7 -> {
                                val dbr = result
                                viewBinding.edDriverName.setText(dbr.name)
                                viewBinding.edCardId.setText(dbr.idNumber)
                                viewBinding.edAddress.setText(dbr.address)
                            }

                            8 -> {
                                val tbr = result
                                viewBinding.edToubaorenName.setText(tbr.name)
                                viewBinding.edToubaorenCardId.setText(tbr.idNumber)
                                viewBinding.edToubaorenAddress.setText(tbr.address)
                            }

                            9 -> {
                                val bbr = result
                                viewBinding.edBeibaorenName.setText(bbr.name)
                                viewBinding.edBeibaorenCardId.setText(bbr.idNumber)
                                viewBinding.edBeibaorenAddress.setText(bbr.address)
                            }

                            13 -> {
                                val oper = result
                                viewBinding.llHolderRootView.edOperatorName.setText(oper.name)
                                viewBinding.llHolderRootView.edOperatorCardId.setText(oper.idNumber)
                            }

                            16 -> {
                                val tbrHolder = result
                                viewBinding.llHolderRootView.edTouBaoRenNameHolder.setText(tbrHolder.name)
                                viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.setText(tbrHolder.idNumber)
                            }

                            17 -> {
                                val bbrHolder = result
                                viewBinding.llHolderRootView.edBeiBaoRenNameHolder.setText(bbrHolder.name)
                                viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.setText(bbrHolder.idNumber)
                            }

                            18 -> {
                                val operHolder = result
                                viewBinding.llHolderRootView.edOperatorNameHolder.setText(operHolder.name)
                                viewBinding.llHolderRootView.edOperatorCardIdHolder.setText(operHolder.idNumber)
                            }
                        }
                    }
                }
            })
        } else {
            T.showToast(res.desc)
        }
    }

    /**
     * Order of steps: screenshot, then buildUserList writes orderDetails.users, and only then is
     * the order handed to ModifyQuoteAgainUtil with driver-name checking on and repeat checking
     * off.
     */
    private fun submitQuote() {
        captureAndProcessScreen()
        buildUserList()
        if (modifyQuoteAgainUtil != null) {
            modifyQuoteAgainUtil?.setResponse(orderDetails)
            modifyQuoteAgainUtil?.setCheckDriverName(true)
            modifyQuoteAgainUtil?.setRepeatActivity(false)
            // modifyGXRSource "first" calls quote(); any other value, including empty, calls
            // quoteAgain().
            if (!TextUtils.isEmpty(modifyGXRSource) && modifyGXRSource == "first") {
                modifyQuoteAgainUtil?.quote()
            } else {
                modifyQuoteAgainUtil?.quoteAgain()
            }
        }
    }

    private fun updateBeiBaoRenHolderVisibility(customerType: String?, certificatesType: String?) {
        // The insured panel is driven by needInsuredPhoneHolderFlag, while the policyholder panel uses
        // needInsurePhoneHolderFlag.
        val needBeiBaoRenInfo = InsuranceConfig.isWantHolderInfo(needInsuredPhoneHolderFlag, customerType)
        // When the panel shows and the insured's document code is "1", the same-as choice is
        // offered; any other code forces 否, hides that choice and opens the input rows, so
        // buildUserList then sends the row fields.
        if (needBeiBaoRenInfo) {
            viewBinding.llHolderRootView.llBeiBaoRenInfoHolder.visibility = View.VISIBLE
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

    private fun updateContactsVisibility(driverType: String, toubaorenType: String, beibaorenType: String) {
        // Contacts appear only when needOperatorFlag is 2 and an enterprise customer is involved.
        // orderDetails must already be loaded.
        val isCompany = (needOperatorFlag == 2) && isEnterpriseCustomer(driverType, toubaorenType, beibaorenType)
        if (isCompany) {
            viewBinding.llContactsRootView.llContacts.visibility = View.VISIBLE
            // contactsNoNeedCardId for orderDetails.companyCode hides both the ID type and the
            // card rows; buildUserList then leaves identifyType and identifyNumber unset for role
            // "5".
            viewBinding.llContactsRootView.llContactsIdType.visibility = if (InsuranceConfig.contactsNoNeedCardId(orderDetails!!.companyCode)) View.GONE else View.VISIBLE
            viewBinding.llContactsRootView.llContactsCardId.visibility = if (InsuranceConfig.contactsNoNeedCardId(orderDetails!!.companyCode)) View.GONE else View.VISIBLE
        } else {
            viewBinding.llContactsRootView.llContacts.visibility = View.GONE
        }
    }

    private fun updateOperatorVisibility(driverType: String, toubaorenType: String, beibaorenType: String) {
        // Operator info uses needOperatorFlag 1, so it never shows at the same time as the contacts
        // panel.
        if (needOperatorFlag == 1 && isEnterpriseCustomer(driverType, toubaorenType, beibaorenType)) {
            viewBinding.llHolderRootView.llOperatorInfo.visibility = View.VISIBLE
        } else {
            viewBinding.llHolderRootView.llOperatorInfo.visibility = View.GONE
        }
        // Read after the line above has set llOperatorInfo, so the operator-holder row can show
        // only together with the operator row and only with needOperatorPhoneHolderFlag 1.
        if (needOperatorPhoneHolderFlag == 1 && viewBinding.llHolderRootView.llOperatorInfo.visibility == View.VISIBLE) {
            viewBinding.llHolderRootView.llOperatorInfoHolder.visibility = View.VISIBLE
        } else {
            viewBinding.llHolderRootView.llOperatorInfoHolder.visibility = View.GONE
        }
    }

    /**
     * Holder counterpart of updateBeiBaoRenHolderVisibility, driven by needInsurePhoneHolderFlag:
     * a document code other than "1" forces 否, hides the same-as choice and opens the input rows.
     */
    private fun updateTouBaoRenHolderVisibility(customerType: String?, certificatesType: String?) {
        val needTouBaoRenInfo = InsuranceConfig.isWantHolderInfo(needInsurePhoneHolderFlag, customerType)
        if (needTouBaoRenInfo) {
            viewBinding.llHolderRootView.llTouBaoRenInfoHolder.visibility = View.VISIBLE
            if ("1" == certificatesType) {
                viewBinding.llHolderRootView.llTouBaoRenSameHolder.visibility = View.VISIBLE
            } else {
                viewBinding.llHolderRootView.tvSameWithTouBaoRen.text = "否"
                viewBinding.llHolderRootView.llTouBaoRenSameHolder.visibility = View.GONE
                viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility = View.VISIBLE
            }
        } else {
            viewBinding.llHolderRootView.llTouBaoRenInfoHolder.visibility = View.GONE
        }
    }

    /**
     * Shows the view for true and removes it from layout with GONE for false.
     */
    private fun setViewVisible(visible: Boolean, view: View) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Asks for the certificate types allowed for this company and city with the saved token; the
     * answer reaches handleIdentifyResponse or onIdentifyError through the LiveData in
     * addLiveDataObserver, and either one starts filling the form.
     */
    private fun requestIdentifyTypes() {
        viewModel.getIdentify(
            SpUtils.getInstance().getToken(), orderDetails!!.companyCode, orderDetails!!.city
        )
    }

    /**
     * The list must not be null. Fill comes before bind: fillUserInfo sets the edits and fields,
     * then bindTextWatchers seeds the watchers from those fields and attaches them.
     */
    private fun setDocumentTypes(documentVerBeans: List<DocumentVerBean>?) {
        certificateTypeList.clear()
        certificateTypeList.addAll(documentVerBeans!!)
        fillUserInfo()
        bindTextWatchers()
    }





    /**
     * Fills the form in stages: each user in orderDetails.users by role, then copies of the owner
     * into a blank holder or insured section, then phone-holder rows from their parties, then
     * dependent visibilities and input types, and last the same-as selectors. Users with an empty
     * role are skipped; a later user with the same role overwrites an earlier one.
     */
    private fun fillUserInfo() {
        // 回填user信息
        orderDetails?.users?.forEach { user ->
            if (TextUtils.isEmpty(user.role)) return@forEach
            if (user.role == "1") {
                driverAddressProperty.setValueAndAddress(user)
                driverPhone = StringUtils.trimNull(user.phone)
                driverEmail = StringUtils.trimNull(user.mailbox)
                driverNation = StringUtils.trimNull(user.nation)
                driverIssuingAgency = StringUtils.trimNull(user.issuingAgency)
                driverEffectiveDateBefore = StringUtils.trimNull(user.effectiveDateBefore)
                driverEffectiveDateEnd = StringUtils.trimNull(user.effectiveDateEnd)
                driverName = StringUtils.trimNull(user.insuredName)
                // The document type is looked up from insuredType and identifyType in
                // certificateTypeList, and the card number is upper-cased according to that type's
                // code.
                driverDocument = IdentifyUtil.getIdentifyTypeBean(user.insuredType, user.identifyType, certificateTypeList)
                viewBinding.tvDriverIdType.text = driverDocument!!.name
                driverCardId = IdentifyUtil.getUppercase(driverDocument!!.code, user.identifyNumber)
                // insuredType 0 or 1 counts as 个人客户 and shows the display forms from
                // getDisplayIdCard and getDisplayFirstName; 2 counts as 企业,团体客户 and shows
                // getDisplayStr with the full name. Any other value leaves type, tips and both
                // edits unchanged.
                if (user.insuredType == 1 || user.insuredType == 0) {
                    viewBinding.tvDriverNameTip.text ="姓名（选填）"
                    viewBinding.tvAddressTip.text ="住址（选填）"
                    viewBinding.tvDriverType.text = "个人客户"
                    viewBinding.edCardId.setText(UIUtils.getDisplayIdCard(driverCardId))
                    viewBinding.edDriverName.setText(UIUtils.getDisplayFirstName(driverName))
                } else if (user.insuredType == 2) {
                    viewBinding.tvDriverNameTip.text ="名称（选填）"
                    viewBinding.tvAddressTip.text ="地址（选填）"
                    viewBinding.tvDriverType.text = "企业,团体客户"
                    viewBinding.edCardId.setText(UIUtils.getDisplayStr(driverCardId))
                    viewBinding.edDriverName.setText(driverName)
                }
                // Hint example: 身份证 with 姓名（选填） gives 身份证上的姓名, and 住址（选填） gives the address hint
                // 车主住址.
                viewBinding.edDriverName.hint =
                    "${viewBinding.tvDriverIdType.text}上的${viewBinding.tvDriverNameTip.text.substring(0, 2)}"
                viewBinding.edAddress.hint = "车主${viewBinding.tvAddressTip.text.substring(0, 2)}"
                viewBinding.edCardId.hint = viewBinding.tvDriverIdType.text.toString()
                viewBinding.edPassPort.setText(StringUtils.trimNull(user.passPort))
                viewBinding.edAddress.setText(StringUtils.trimNull(user.insuredAddress))
                viewBinding.tvDriverBirthDay.text = StringUtils.trimNull(user.birthday)
                viewBinding.tvDriverSex.text = NationUtil.getSexString(user.sex)
                viewBinding.tvDriverCountry.text = NationUtil.getNationString(user.nationality)
            }
            if (user.role == "2") {
                // Holder (role "2") is filled exactly like the owner, into the holder's fields,
                // edits, tips and rows.
                policyHolderAddressProperty.setValueAndAddress(user)
                policyHolderPhone = StringUtils.trimNull(user.phone)
                policyHolderEmail = StringUtils.trimNull(user.mailbox)
                policyHolderNation = StringUtils.trimNull(user.nation)
                policyHolderIssuingAgency = StringUtils.trimNull(user.issuingAgency)
                policyHolderEffectiveDateBefore = StringUtils.trimNull(user.effectiveDateBefore)
                policyHolderEffectiveDateEnd = StringUtils.trimNull(user.effectiveDateEnd)
                policyHolderName = StringUtils.trimNull(user.insuredName)
                policyHolderDocument = IdentifyUtil.getIdentifyTypeBean(user.insuredType, user.identifyType, certificateTypeList)
                viewBinding.tvToubaorenIdType.text = policyHolderDocument!!.name
                toubaorenCardId = IdentifyUtil.getUppercase(policyHolderDocument!!.code, user.identifyNumber)
                if (user.insuredType == 1 || user.insuredType == 0) {
                    viewBinding.tvToubaorenNameTip.text ="姓名（选填）"
                    viewBinding.tvToubaorenAddressTip.text ="住址（选填）"
                    viewBinding.tvToubaorenType.text = "个人客户"
                    viewBinding.edToubaorenCardId.setText(UIUtils.getDisplayIdCard(toubaorenCardId))
                    viewBinding.edToubaorenName.setText(UIUtils.getDisplayFirstName(policyHolderName))
                } else if (user.insuredType == 2) {
                    viewBinding.tvToubaorenNameTip.text ="名称（选填）"
                    viewBinding.tvToubaorenAddressTip.text ="地址（选填）"
                    viewBinding.tvToubaorenType.text = "企业,团体客户"
                    viewBinding.edToubaorenCardId.setText(UIUtils.getDisplayStr(toubaorenCardId))
                    viewBinding.edToubaorenName.setText(policyHolderName)
                }
                viewBinding.edToubaorenName.hint =
                    "${viewBinding.tvToubaorenIdType.text}上的${viewBinding.tvToubaorenNameTip.text.substring(0, 2)}"
                viewBinding.edToubaorenAddress.hint =
                    "投保人${viewBinding.tvToubaorenAddressTip.text.substring(0, 2)}"
                viewBinding.edToubaorenCardId.hint = viewBinding.tvToubaorenIdType.text.toString()
                viewBinding.edTouPassPort.setText(StringUtils.trimNull(user.passPort))
                viewBinding.edToubaorenAddress.setText(StringUtils.trimNull(user.insuredAddress))
                viewBinding.tvTbrBirthDay.text = StringUtils.trimNull(user.birthday)
                viewBinding.tvTbrSex.text = NationUtil.getSexString(user.sex)
                viewBinding.tvTbrCountry.text = NationUtil.getNationString(user.nationality)
            }
            if (user.role == "3") {
                // Insured (role "3") is filled the same way into the insured's fields, edits, tips
                // and rows.
                insuredAddressProperty.setValueAndAddress(user)
                insuredPhone = StringUtils.trimNull(user.phone)
                insuredEmail = StringUtils.trimNull(user.mailbox)
                insuredNation = StringUtils.trimNull(user.nation)
                insuredIssuingAgency = StringUtils.trimNull(user.issuingAgency)
                insuredEffectiveDateBefore = StringUtils.trimNull(user.effectiveDateBefore)
                insuredEffectiveDateEnd = StringUtils.trimNull(user.effectiveDateEnd)
                insuredName = StringUtils.trimNull(user.insuredName)
                insuredDocument = IdentifyUtil.getIdentifyTypeBean(user.insuredType, user.identifyType, certificateTypeList)
                viewBinding.tvBeibaorenIdType.text = insuredDocument!!.name
                beibaorenCardId = IdentifyUtil.getUppercase(insuredDocument!!.code, user.identifyNumber)
                if (user.insuredType == 1 || user.insuredType == 0) {
                    viewBinding.tvBeibaorenNameTip.text ="姓名（选填）"
                    viewBinding.tvBeibaorenAddressTip.text ="住址（选填）"
                    viewBinding.tvBeibaorenType.text = "个人客户"
                    viewBinding.edBeibaorenCardId.setText(UIUtils.getDisplayIdCard(beibaorenCardId))
                    viewBinding.edBeibaorenName.setText(UIUtils.getDisplayFirstName(insuredName))
                } else if (user.insuredType == 2) {
                    viewBinding.tvBeibaorenNameTip.text ="名称（选填）"
                    viewBinding.tvBeibaorenAddressTip.text ="地址（选填）"
                    viewBinding.tvBeibaorenType.text = "企业,团体客户"
                    viewBinding.edBeibaorenCardId.setText(UIUtils.getDisplayStr(beibaorenCardId))
                    viewBinding.edBeibaorenName.setText(insuredName)
                }
                viewBinding.edBeibaorenName.hint =
                    "${viewBinding.tvBeibaorenIdType.text}上的${viewBinding.tvBeibaorenNameTip.text.substring(0, 2)}"
                viewBinding.edBeibaorenAddress.hint =
                    "被保人${viewBinding.tvBeibaorenAddressTip.text.substring(0, 2)}"
                viewBinding.edBeibaorenCardId.hint = viewBinding.tvBeibaorenIdType.text.toString()
                viewBinding.edBeiPassPort.setText(StringUtils.trimNull(user.passPort))
                viewBinding.edBeibaorenAddress.setText(StringUtils.trimNull(user.insuredAddress))
                viewBinding.tvBbrBirthDay.text = StringUtils.trimNull(user.birthday)
                viewBinding.tvBbrSex.text = NationUtil.getSexString(user.sex)
                viewBinding.tvBbrCountry.text = NationUtil.getNationString(user.nationality)
            }
            if (user.role == "4") {
                operatorName = StringUtils.trimNull(user.insuredName)
                // Roles "4", "41", "21" and "31" are upper-cased with the default locale and carry
                // no document type of their own; buildUserList sends them as ID cards.
                operatorCardId = StringUtils.trimNull(user.identifyNumber).uppercase(Locale.getDefault())
                viewBinding.llHolderRootView.edOperatorName.setText(UIUtils.getDisplayFirstName(operatorName))
                viewBinding.llHolderRootView.edOperatorCardId.setText(UIUtils.getDisplayIdCard(operatorCardId))
                operatorPhone = StringUtils.trimNull(user.phone)
                viewBinding.llHolderRootView.edOperatorMobilePhoneNo.setText(UIUtils.getDisplayPhone(operatorPhone))
            }
            if (user.role == "41") {
                operatorHolderName = StringUtils.trimNull(user.insuredName)
                operatorHolderCardId = StringUtils.trimNull(user.identifyNumber).uppercase(Locale.getDefault())
                viewBinding.llHolderRootView.edOperatorNameHolder.setText(UIUtils.getDisplayFirstName(operatorHolderName))
                viewBinding.llHolderRootView.edOperatorCardIdHolder.setText(UIUtils.getDisplayIdCard(operatorHolderCardId))
            }
            if (user.role == "21") {
                toubaorenHolderName = StringUtils.trimNull(user.insuredName)
                applicantHolderCardId = StringUtils.trimNull(user.identifyNumber).uppercase(Locale.getDefault())
                viewBinding.llHolderRootView.edTouBaoRenNameHolder.setText(UIUtils.getDisplayFirstName(toubaorenHolderName))
                viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.setText(UIUtils.getDisplayIdCard(applicantHolderCardId))
            }
            if (user.role == "31") {
                beibaorenHolderName = StringUtils.trimNull(user.insuredName)
                beibaorenHolderCardId = StringUtils.trimNull(user.identifyNumber).uppercase(Locale.getDefault())
                viewBinding.llHolderRootView.edBeiBaoRenNameHolder.setText(UIUtils.getDisplayFirstName(beibaorenHolderName))
                viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.setText(UIUtils.getDisplayIdCard(beibaorenHolderCardId))
            }
            if (user.role == "5") {
                // Contacts look up their document in the local list from
                // IdentifyUtil.getIdentifyTypeList, not in certificateTypeList.
                contactsDocument = IdentifyUtil.getIdentifyTypeBean(user.insuredType, user.identifyType, IdentifyUtil.getIdentifyTypeList())
                viewBinding.llContactsRootView.tvContactsIdType.text = contactsDocument!!.name
                contactsName = StringUtils.trimNull(user.insuredName)
                contactsCardId = StringUtils.trimNull(user.identifyNumber).uppercase(Locale.getDefault())
                contactsPhone = StringUtils.trimNull(user.phone)
                viewBinding.llContactsRootView.edContactsName.setText(UIUtils.getDisplayFirstName(contactsName))
                viewBinding.llContactsRootView.edContactsCardId.setText(UIUtils.getDisplayIdCard(contactsCardId))
                viewBinding.llContactsRootView.edContactsMobilePhoneNo.setText(UIUtils.getDisplayPhone(contactsPhone))
            }
        }

        // 投保人与车主填写信息相同
        if (!TextUtils.isEmpty(viewBinding.edDriverName.text.toString()) ||
            !TextUtils.isEmpty(viewBinding.edCardId.text.toString()) ||
            !TextUtils.isEmpty(viewBinding.edAddress.text.toString())
        ) {
            // 投保人
            if (TextUtils.isEmpty(viewBinding.edToubaorenName.text.toString()) &&
                TextUtils.isEmpty(viewBinding.edToubaorenCardId.text.toString()) &&
                TextUtils.isEmpty(viewBinding.edToubaorenAddress.text.toString())
            ) {
                // Runs only when the owner has any of name, card or address and the holder has
                // none of them. The holder edits get the owner's displayed text while the holder
                // fields get the owner's full values, and the tips follow the copied type: 个人客户
                // gives 姓名 and 住址, anything else 名称 and 地址.
                viewBinding.tvToubaorenType.text = viewBinding.tvDriverType.text.toString()
                viewBinding.edToubaorenName.setText(viewBinding.edDriverName.text.toString())
                viewBinding.tvToubaorenIdType.text = viewBinding.tvDriverIdType.text.toString()
                policyHolderName = driverName
                toubaorenCardId = driverCardId
                // A clone is kept instead of sharing driverDocument, so a later change to the
                // 投保人 type cannot alter the owner's. This needs driverDocument to have been
                // set by a role "1" entry; otherwise the !! throws.
                policyHolderDocument = driverDocument!!.clone() as DocumentVerBean
                viewBinding.edToubaorenCardId.setText(viewBinding.edCardId.text.toString())
                viewBinding.edToubaorenAddress.setText(viewBinding.edAddress.text.toString())
                viewBinding.edTouPassPort.setText(viewBinding.edPassPort.text.toString())

                if (viewBinding.tvToubaorenType.text.toString() == "个人客户") {
                    viewBinding.tvToubaorenNameTip.text ="姓名（选填）"
                    viewBinding.tvToubaorenAddressTip.text ="住址（选填）"
                } else {
                    viewBinding.tvToubaorenNameTip.text ="名称（选填）"
                    viewBinding.tvToubaorenAddressTip.text ="地址（选填）"
                }
                viewBinding.edToubaorenName.hint =
                    "${viewBinding.tvToubaorenIdType.text}上的${viewBinding.tvToubaorenNameTip.text.substring(0, 2)}"
                viewBinding.edToubaorenAddress.hint =
                    "投保人${viewBinding.tvToubaorenAddressTip.text.substring(0, 2)}"
                viewBinding.edToubaorenCardId.hint = viewBinding.tvToubaorenIdType.text.toString()
                viewBinding.tvTbrBirthDay.text = viewBinding.tvDriverBirthDay.text.toString()
                viewBinding.tvTbrSex.text = viewBinding.tvDriverSex.text.toString()
                viewBinding.tvTbrCountry.text = viewBinding.tvDriverCountry.text.toString()

                policyHolderAddressProperty.setValueAndAddress(driverAddressProperty)
            }
        }

        // 被保人与车主填写信息相同
        if (!TextUtils.isEmpty(viewBinding.edDriverName.text.toString()) ||
            !TextUtils.isEmpty(viewBinding.edCardId.text.toString()) ||
            !TextUtils.isEmpty(viewBinding.edAddress.text.toString())
        ) {
            // 被保人
            if (TextUtils.isEmpty(viewBinding.edBeibaorenName.text.toString()) &&
                TextUtils.isEmpty(viewBinding.edBeibaorenCardId.text.toString()) &&
                TextUtils.isEmpty(viewBinding.edBeibaorenAddress.text.toString())
            ) {
                // Same copy for a blank insured; here the type and name texts are trimmed on the
                // way.
                viewBinding.tvBeibaorenType.text = viewBinding.tvDriverType.text.toString().trim { it <= ' ' }
                viewBinding.edBeibaorenName.setText(viewBinding.edDriverName.text.toString().trim { it <= ' ' })
                viewBinding.tvBeibaorenIdType.text = viewBinding.tvDriverIdType.text.toString()
                insuredName = driverName
                beibaorenCardId = driverCardId
                insuredDocument = driverDocument!!.clone() as DocumentVerBean
                viewBinding.edBeibaorenCardId.setText(viewBinding.edCardId.text.toString())
                viewBinding.edBeibaorenAddress.setText(viewBinding.edAddress.text.toString())
                viewBinding.edBeiPassPort.setText(viewBinding.edPassPort.text.toString())

                if (viewBinding.tvBeibaorenType.text.toString() == "个人客户") {
                    viewBinding.tvBeibaorenNameTip.text ="姓名（选填）"
                    viewBinding.tvBeibaorenAddressTip.text ="住址（选填）"
                } else {
                    viewBinding.tvBeibaorenNameTip.text ="名称（选填）"
                    viewBinding.tvBeibaorenAddressTip.text ="地址（选填）"
                }
                viewBinding.edBeibaorenName.hint =
                    "${viewBinding.tvBeibaorenIdType.text}上的${viewBinding.tvBeibaorenNameTip.text.substring(0, 2)}"
                viewBinding.edBeibaorenAddress.hint =
                    "被保人${viewBinding.tvBeibaorenAddressTip.text.substring(0, 2)}"
                viewBinding.edBeibaorenCardId.hint = viewBinding.tvBeibaorenIdType.text.toString()
                viewBinding.tvBbrBirthDay.text = viewBinding.tvDriverBirthDay.text.toString()
                viewBinding.tvBbrSex.text = viewBinding.tvDriverSex.text.toString()
                viewBinding.tvBbrCountry.text = viewBinding.tvDriverCountry.text.toString()

                insuredAddressProperty.setValueAndAddress(driverAddressProperty)
            }
        }

        // 投保人信息带入持有人栏
        if ("1" == policyHolderDocument!!.code &&
            (!TextUtils.isEmpty(viewBinding.edToubaorenName.text.toString()) ||
                    !TextUtils.isEmpty(viewBinding.edToubaorenCardId.text.toString())) &&
            TextUtils.isEmpty(viewBinding.llHolderRootView.edTouBaoRenNameHolder.text.toString()) &&
            TextUtils.isEmpty(viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.text.toString())
        ) {
            // Only for an ID-card holder with a name or card number and an empty holder row: the
            // row edits get the holder's displayed text while the row fields get the full values.
            viewBinding.llHolderRootView.edTouBaoRenNameHolder.setText(
                viewBinding.edToubaorenName.text.toString())
            viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.setText(
                viewBinding.edToubaorenCardId.text.toString())
            // toubaorenHolderName and applicantHolderCardId hold the 投保人 holder row, the same fields
            // that a role "21" entry fills.
            toubaorenHolderName = policyHolderName
            applicantHolderCardId = toubaorenCardId
        }

        // 被保人信息带入持有人栏
        if ("1" == insuredDocument!!.code &&
            (!TextUtils.isEmpty(viewBinding.edBeibaorenName.text.toString()) ||
                    !TextUtils.isEmpty(viewBinding.edBeibaorenCardId.text.toString())) &&
            TextUtils.isEmpty(viewBinding.llHolderRootView.edBeiBaoRenNameHolder.text.toString()) &&
            TextUtils.isEmpty(viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.text.toString())
        ) {
            // Insured counterpart, again only for document code "1" and an empty row.
            viewBinding.llHolderRootView.edBeiBaoRenNameHolder.setText(
                viewBinding.edBeibaorenName.text.toString())
            viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.setText(
                viewBinding.edBeibaorenCardId.text.toString())
            beibaorenHolderName = insuredName
            beibaorenHolderCardId = beibaorenCardId
        }

        // 经办人信息带入持有人栏
        if ((
            !TextUtils.isEmpty(viewBinding.llHolderRootView.edOperatorName.text.toString()) ||
                    !TextUtils.isEmpty(viewBinding.llHolderRootView.edOperatorCardId.text.toString())) &&
            TextUtils.isEmpty(viewBinding.llHolderRootView.edOperatorNameHolder.text.toString()) &&
            TextUtils.isEmpty(viewBinding.llHolderRootView.edOperatorCardIdHolder.text.toString())
        ) {
            // The operator holder row is copied from the operator without any document check.
            viewBinding.llHolderRootView.edOperatorNameHolder.setText(
                viewBinding.llHolderRootView.edOperatorName.text.toString())
            viewBinding.llHolderRootView.edOperatorCardIdHolder.setText(
                viewBinding.llHolderRootView.edOperatorCardId.text.toString())
            operatorHolderName = operatorName
            operatorHolderCardId = operatorCardId
        }
        // Cursors go to the end of the three name edits. trimTipTexts runs after the hints above
        // were built, so hints and tips share the same first two characters.
        viewBinding.edDriverName.setSelection(viewBinding.edDriverName.text!!.length)
        viewBinding.edToubaorenName.setSelection(viewBinding.edToubaorenName.text!!.length)
        viewBinding.edBeibaorenName.setSelection(viewBinding.edBeibaorenName.text!!.length)
        trimTipTexts()

        // 填写完所有信息后 设置该显示项
        updateTouBaoRenHolderVisibility(
            viewBinding.tvToubaorenType.text.toString(),
            policyHolderDocument?.code!!
        )
        // Panel visibility here uses each party's own type and document, not the effective one
        // from the same-as selectors, because those selectors are set only afterwards by
        // updateSameWithViews.
        updateBeiBaoRenHolderVisibility(
            viewBinding.tvBeibaorenType.text.toString(),
            insuredDocument?.code!!
        )
        updateOperatorVisibility(
            viewBinding.tvDriverType.text.toString(),
            viewBinding.tvToubaorenType.text.toString(),
            viewBinding.tvBeibaorenType.text.toString()
        )
        updateContactsVisibility(
            viewBinding.tvDriverType.text.toString(),
            viewBinding.tvToubaorenType.text.toString(),
            viewBinding.tvBeibaorenType.text.toString()
        )

        // Each card edit is set up from its party type and document code; contacts are always set
        // up as 个人客户.
        IdentifyUtil.setEditTextType(viewBinding.tvDriverType.text.toString(), driverDocument!!.code, viewBinding.edCardId, this@CustomerInfoSpecialActivity)
        IdentifyUtil.setEditTextType(viewBinding.tvToubaorenType.text.toString(), policyHolderDocument!!.code, viewBinding.edToubaorenCardId, this@CustomerInfoSpecialActivity)
        IdentifyUtil.setEditTextType(viewBinding.tvBeibaorenType.text.toString(), insuredDocument!!.code, viewBinding.edBeibaorenCardId, this@CustomerInfoSpecialActivity)
        // Contacts are always treated as "个人客户". This needs a role "5" entry, or
        // contactsDocument!! throws.
        IdentifyUtil.setEditTextType("个人客户", contactsDocument!!.code, viewBinding.llContactsRootView.edContactsCardId, this@CustomerInfoSpecialActivity)
        updateViewsForRole("1", driverDocument!!.code)
        updateViewsForRole("2", policyHolderDocument!!.code)
        updateViewsForRole("3", insuredDocument!!.code)
        updatePassPortVisibility("1", driverDocument!!.code)
        updatePassPortVisibility("2", policyHolderDocument!!.code)
        updatePassPortVisibility("3", insuredDocument!!.code)

        // Last step, because it reads the stored values filled above to choose the same-as
        // selectors.
        updateSameWithViews()
    }



    private fun setupTexts() {
        // The title carries the licence number; tips warn that the data affects the quote.
        viewBinding.titleCustomerInfo.setCenterText(
            String.format("关系人(%s)", orderDetails!!.licenseNo)
        )

        val tips = viewBinding.llTipRootView.tips
        tips.text = "关系人信息直接影响报价结果，请慎重填写！"

        //默认身份证
        viewBinding.tvDriverIdType.text = "身份证"
        viewBinding.tvDriverinput.visibility = View.VISIBLE
        viewBinding.tvDriverOcrBack.visibility = View.GONE

        viewBinding.tvToubaorenIdType.text = "身份证"
        viewBinding.tvToubaoreninput.visibility = View.VISIBLE
        viewBinding.tvTbrOcrBack.visibility = View.GONE

        viewBinding.tvBeibaorenIdType.text = "身份证"
        viewBinding.tvBeibaoreninput.visibility = View.VISIBLE
        viewBinding.tvBbrOcrBack.visibility = View.GONE

        // The operator and phone-holder card edits display upper case through
        // AllCapTransformationMethod; buildUserList still upper-cases the stored values with
        // getUppercase.
        viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.apply {
            transformationMethod = AllCapTransformationMethod()
        }
        viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.apply {
            transformationMethod = AllCapTransformationMethod()
        }
        viewBinding.llHolderRootView.edOperatorCardId.apply {
            transformationMethod = AllCapTransformationMethod()
        }
        viewBinding.llHolderRootView.edOperatorCardIdHolder.apply {
            transformationMethod = AllCapTransformationMethod()
        }
    }

    /**
     * Same means equal stored card number, equal stored name and equal document label; two empty
     * parties with the same label count as the same.
     */
    private fun isBeibaorenSameAsDriver(): Boolean {
        return beibaorenCardId == driverCardId && insuredName == driverName && viewBinding.tvBeibaorenIdType.text.toString() == viewBinding.tvDriverIdType.text.toString()
    }

    /**
     * Same test against the holder; updateSameWithViews tries this one before the owner.
     */
    private fun isBeibaorenSameAsToubaoren(): Boolean {
        return beibaorenCardId == toubaorenCardId && insuredName == policyHolderName && viewBinding.tvBeibaorenIdType.text.toString() == viewBinding.tvToubaorenIdType.text.toString()
    }


    /**
     * Owner versus holder can only move to 不同 here: on any mismatch, or on a match for a new car
     * whose holder is incomplete; a full match otherwise leaves the selector as it is.
     */
    private fun updateSameWithViews() {
        // 车主 vs 投保人
        if (driverCardId == toubaorenCardId && driverName == policyHolderName && viewBinding.tvDriverIdType.text.toString() == viewBinding.tvToubaorenIdType.text.toString()) {
            if (orderDetails!!.isNew == 1 && !isToubaorenInfoComplete()) {
                viewBinding.tvDriverSameWithTou.text = "不同"
                viewBinding.llInfoDriver.visibility = View.VISIBLE
            }
        } else {
            viewBinding.tvDriverSameWithTou.text = "不同"
            viewBinding.llInfoDriver.visibility = View.VISIBLE
        }
        // 被保人 vs 投保人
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

        // 投保人 vs 法定代表人和授权签字人
        if (viewBinding.tvToubaorenType.text.toString() == "个人客户") {
            val allIdentical = "1" == policyHolderDocument!!.code
            if (allIdentical) {
                // 1、授权签字人的姓名和投保人的姓名是否一致：否
                val nameNotSame = toubaorenHolderName != policyHolderName
                // 2、授权签字人的证件号码和投保人的证件号码是否一致：否
                val cardIdNotSame = applicantHolderCardId != toubaorenCardId
                // 两个条件如果有其中一个不相同展开输入框
                if (nameNotSame || cardIdNotSame) {
                    viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility =
                        View.VISIBLE
                    viewBinding.llHolderRootView.tvSameWithTouBaoRen.text = "否"
                } else {
                    viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility = View.GONE
                    viewBinding.llHolderRootView.tvSameWithTouBaoRen.text = "是"
                }
            }
        }

        // 被保人 vs 法定代表人和授权签字人
        if (viewBinding.tvBeibaorenType.text.toString() == "个人客户") {
            // Insured counterpart, with the same 是 and 否 rule on the insured's stored values.
            val allIdentical = "1" == insuredDocument!!.code
            if (allIdentical) {
                val nameNotSame = beibaorenHolderName != insuredName
                val cardIdNotSame = beibaorenHolderCardId != beibaorenCardId
                if (nameNotSame || cardIdNotSame) {
                    viewBinding.llHolderRootView.llBeiBaoRenInputHolder.visibility =
                        View.VISIBLE
                    viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text = "否"
                } else {
                    viewBinding.llHolderRootView.llBeiBaoRenInputHolder.visibility = View.GONE
                    viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text = "是"
                }
            }
        }

        // 法定代表人和授权签字人 vs 操作员
        // 1、操作员的姓名和授权签字人的姓名是否一致：否
        val nameNotSame = operatorHolderName != operatorName
        // 2、操作员的证件号码和授权签字人的证件号码是否一致：否
        val cardIdNotSame = operatorHolderCardId != operatorCardId
        // The operator-holder row is only moved to 否 here; when name and card both match, the
        // selector keeps its current text.
        if (nameNotSame || cardIdNotSame) {
            viewBinding.llHolderRootView.llOperatorInputHolder.visibility = View.VISIBLE
            viewBinding.llHolderRootView.tvSameWithOperator.text = "否"
        }

        // 操作员 vs 当事人
        // 1. 判断是否与投保人相同
        val sameWithInsured = ("1" == policyHolderDocument!!.code
                && (!TextUtils.isEmpty(policyHolderName) || !TextUtils.isEmpty(toubaorenCardId) || !TextUtils.isEmpty(
            policyHolderPhone
        ))
                && policyHolderName == operatorName && toubaorenCardId == operatorCardId && policyHolderPhone == operatorPhone)
        // Matches are tried in the order holder, owner, insured. Each needs document code "1", at
        // least one non-empty name, card or phone on the party, and equal name, card and phone, so
        // an empty operator never matches an empty party. A match hides the operator input block;
        // no match leaves selector and block unchanged.
        if (sameWithInsured) {
            viewBinding.llHolderRootView.tvOperatorSameWithDriver.text = "同投保人"
            viewBinding.llHolderRootView.llOperatorViOrHi.visibility = View.GONE
        } else {
            // 2. 判断是否与车主相同
            val sameWithOwner = ("1" == driverDocument!!.code
                    && (!TextUtils.isEmpty(driverName) || !TextUtils.isEmpty(driverCardId) || !TextUtils.isEmpty(
                driverPhone
            ))
                    && driverName == operatorName && driverCardId == operatorCardId && driverPhone == operatorPhone)
            if (sameWithOwner) {
                viewBinding.llHolderRootView.tvOperatorSameWithDriver.text = "同车主"
                viewBinding.llHolderRootView.llOperatorViOrHi.visibility = View.GONE
            } else {
                // 3. 判断是否与被保险人相同
                val sameWithUnderwritten = ("1" == insuredDocument!!.code
                        && (!TextUtils.isEmpty(insuredName) || !TextUtils.isEmpty(beibaorenCardId) || !TextUtils.isEmpty(
                    insuredPhone
                ))
                        && insuredName == operatorName && beibaorenCardId == operatorCardId && insuredPhone == operatorPhone)
                if (sameWithUnderwritten) {
                    viewBinding.llHolderRootView.tvOperatorSameWithDriver.text = "同被保人"
                    viewBinding.llHolderRootView.llOperatorViOrHi.visibility = View.GONE
                }
            }
        }
    }

    private fun bindClickListeners() {
        // Every view below routes to onClick, which tells them apart by id.
        viewBinding.titleCustomerInfo.setOnLeftClickListener(this)
        viewBinding.tvDriverType.setOnClickListener(this)
        viewBinding.tvToubaorenType.setOnClickListener(this)
        viewBinding.tvBeibaorenType.setOnClickListener(this)
        viewBinding.tvDriverSameWithTou.setOnClickListener(this)
        viewBinding.tvBeiSameWithTou.setOnClickListener(this)
        viewBinding.llHolderRootView.tvOperatorSameWithDriver.setOnClickListener(this)
        viewBinding.tvDriverinput.setOnClickListener(this)
        viewBinding.tvToubaoreninput.setOnClickListener(this)
        viewBinding.tvBeibaoreninput.setOnClickListener(this)
        viewBinding.llHolderRootView.tvOperatorOcr.setOnClickListener(this)
        viewBinding.tvDriverIdType.setOnClickListener(this)
        viewBinding.tvToubaorenIdType.setOnClickListener(this)
        viewBinding.tvBeibaorenIdType.setOnClickListener(this)
        viewBinding.ivDriverSearch.setOnClickListener(this)
        viewBinding.ivToubaorenSearch.setOnClickListener(this)
        viewBinding.ivBeibaorenSearch.setOnClickListener(this)
        viewBinding.llHolderRootView.ivSelectPhoneOperator.setOnClickListener(this)
        viewBinding.tvDriverBirthDay.setOnClickListener(this)
        viewBinding.tvDriverSex.setOnClickListener(this)
        viewBinding.tvDriverCountry.setOnClickListener(this)
        viewBinding.tvTbrBirthDay.setOnClickListener(this)
        viewBinding.tvTbrSex.setOnClickListener(this)
        viewBinding.tvTbrCountry.setOnClickListener(this)
        viewBinding.tvBbrBirthDay.setOnClickListener(this)
        viewBinding.tvBbrSex.setOnClickListener(this)
        viewBinding.tvBbrCountry.setOnClickListener(this)
        viewBinding.tvAddress.setOnClickListener(this)
        viewBinding.tvToubaorenAddress.setOnClickListener(this)
        viewBinding.tvBeibaorenAddress.setOnClickListener(this)
        viewBinding.llHolderRootView.tvOperatorOcrHolder.setOnClickListener(this)
        viewBinding.llHolderRootView.tvTouBaoRenHolder.setOnClickListener(this)
        viewBinding.llHolderRootView.tvBeiBaoRenHolder.setOnClickListener(this)
        viewBinding.llHolderRootView.tvSameWithTouBaoRen.setOnClickListener(this)
        viewBinding.llHolderRootView.tvSameWithBeiBaoRen.setOnClickListener(this)
        viewBinding.llHolderRootView.tvSameWithOperator.setOnClickListener(this)
        viewBinding.llContactsRootView.tvContactsIdType.setOnClickListener(this)
        viewBinding.btnSpecial.setOnClickListener(this)
    }


    /**
     * The dialog starts from the view's current text. When DateUtils.isPastNowDate is true for the
     * chosen time in yyyy-MM-dd, the hint toast shows and the dialog stays open; otherwise the
     * text is written and the dialog closes. A null view still opens a dialog but receives
     * nothing.
     */
    private fun showRegisterDateDialog(tv: TextView?, hint: String) {
        registerDateDialog =
            DialogRegisterDate(this@CustomerInfoSpecialActivity, tv?.text?.toString() ?: "")
        registerDateDialog!!.setWheelOnclickListener { _ ->
            if (DateUtils.isPastNowDate(registerDateDialog!!.time, "yyyy-MM-dd")) {
                T.showToast(hint)
                return@setWheelOnclickListener
            }
            tv?.text = registerDateDialog!!.time
            registerDateDialog!!.dismiss()
        }
        registerDateDialog!!.show()
    }

    /**
     * Operator setters used by the operator watchers; they only store the text, with no further
     * refresh.
     */
    private fun onOperatorHolderCardIdChanged(value: String) {
        operatorHolderCardId = value
    }

    private fun onOperatorCardIdChanged(value: String) {
        operatorCardId = value
    }

    private fun onOperatorHolderNameChanged(value: String) {
        operatorHolderName = value
    }

    private fun onOperatorNameChanged(value: String) {
        operatorName = value
    }

    private fun onOperatorPhoneChanged(value: String) {
        operatorPhone = value
    }

    // customerTypes 中 "1"/"2"/"3" 分别对应车主、投保人、被保人
    private fun isEnterpriseCustomer(
        driverType: String,
        toubaorenType: String,
        beibaorenType: String
    ): Boolean {
        // True when some listed role code names a party whose effective type is 企业,团体客户. Example:
        // customerTypes ["2"] with a 企业,团体客户 holder gives true even if owner and insured are
        // individuals. Entries are compared with strings, so only String entries can match; a null
        // or empty list gives false.
        if (customerTypes == null || customerTypes!!.isEmpty()) {
            return false
        }
        for (type in customerTypes!!) {
            if (type == "1" && driverType == "企业,团体客户") {
                return true
            }
            if (type == "2" && toubaorenType == "企业,团体客户") {
                return true
            }
            if (type == "3" && beibaorenType == "企业,团体客户") {
                return true
            }
        }
        return false
    }

    // 从通讯录选择联系人后回填操作员手机号
    private fun onContactPicked(uri: Uri?) {
        // A cancelled pick gives null and is ignored. The number is element 1 of the array from
        // getContactPhone, passed through getPhoneNum, and is written only when the pick was
        // started for the operator phone, activeFieldType 14, where operatorPhoneWatcher receives
        // it.
        if (uri != null) {
            val phoneNum = CityAndLogoUtils.getPhoneNum(
                CityAndLogoUtils.getContactPhone(
                    contentResolver.query(uri, null, null, null, null), this
                )[1]
            )
            if (activeFieldType == 14) {
                viewBinding.llHolderRootView.edOperatorMobilePhoneNo.setText(phoneNum)
            }
        }
    }

    /**
     * The scan result comes back through activityResultLauncher into onRecognizeResult. The recognize type
     * passed to the camera is derived from customerType.
     */
    private fun launchCamera(customerType: String?) {
        // outputFilePath is the app storage path and contentType the recognize type
        // IdentifyUtil.getRecognizeType gives for the code; callers set activeFieldType first so
        // the answer can be routed.
        activityResultLauncher.launch(Intent(this@CustomerInfoSpecialActivity, CameraActivity::class.java).apply {
            putExtra("outputFilePath", FileUtils.getAppStoragePath())
            putExtra("contentType", IdentifyUtil.getRecognizeType(customerType))
        })
    }



    /**
     * 拍照结果返回后进行识别
     */
    fun onRecognizeResult(result: ActivityResult?) {
        // Only a RESULT_OK result with data goes to RecognizeService.recognize, whose callback
        // returns the picture and the type.
        if (result != null && result.data != null && result.resultCode == RESULT_OK) {
            RecognizeService.getInstance().recognize(result.data) { pictureInfo, type ->
                onPictureRecognized(pictureInfo, type)
            }
        }
    }

    /**
     * 上传图片并识别
     */
    fun onPictureRecognized(pictureInfo: PictureInfo, type: Int) {
        // recognitionType is stored before the upload because handleRecognitionResult reads it
        // when the answer arrives; recognitionCode is read at this moment from activeFieldType,
        // for example 8 gives "2".
        recognitionType = type
        // Throws if orderDetails is null. The type is sent
        // as its decimal string, e.g. 2 becomes "2".
        viewModel.uploadAndRecognize(
            recognitionType.toString(),
            File(pictureInfo.compressPath),
            recognitionCode,
            orderDetails!!.vin,
            orderDetails!!.licenseNo
        )
    }

    /**
     * 组装用户列表
     */
    fun buildUserList() {
        // Rebuilds the full user list from the stored fields and the visible panels and replaces
        // orderDetails.users. Order: holder "2", owner "1", insured "3", then the optional rows
        // "21", "31", "4", "41" and "5". Birthday and sex, passport and nationality are sent only
        // from visible rows, otherwise as empty strings.
        val userList: MutableList<User> = ArrayList()
        //驾驶人
        val driverUser = User()
        //投保人
        val policyholderUser = User()
        //被保人
        val insuredUser = User()
        //投保人类型
        val policyholderType: CharSequence = viewBinding.tvToubaorenType.text.toString().trim { it <= ' ' }
        //投保人
        policyholderUser.insuredType = CityAndLogoUtils.getDriverCode(policyholderType.toString())
        //投保人姓名
        policyholderUser.insuredName = policyHolderName
        //投保人证件类型
        policyholderUser.identifyType = policyHolderDocument.code
        //投保人证件号码
        policyholderUser.identifyNumber = IdentifyUtil.getUppercase(
            policyHolderDocument.code,
            toubaorenCardId.trim { it <= ' ' })
        if (viewBinding.llTbrPassPortNeed.visibility == View.VISIBLE) {
            //投保人出生日期
            policyholderUser.birthday = viewBinding.tvTbrBirthDay.text.toString()
            //投保人性别
            policyholderUser.sex = NationUtil.getSexCode(viewBinding.tvTbrSex.text.toString())
        } else {
            policyholderUser.birthday = ""
            policyholderUser.sex = ""
        }
        if (viewBinding.llTouPassPort.visibility == View.VISIBLE) {
            policyholderUser.passPort = viewBinding.edTouPassPort.text.toString()
        } else {
            policyholderUser.passPort = ""
        }
        if (viewBinding.llTbrCountry.visibility == View.VISIBLE) {
            policyholderUser.nationality=NationUtil.getNationCode(viewBinding.tvTbrCountry.text.toString())
        } else {
            policyholderUser.nationality = ""
        }

        // insuredAddress takes the edit text, then setValue takes the holder's address bean.
        policyholderUser.insuredAddress =
            java.lang.String.valueOf(viewBinding.edToubaorenAddress.text)
        policyholderUser.setValue(policyHolderAddressProperty)
        //投保人手机号
        policyholderUser.phone = policyHolderPhone
        policyholderUser.role = "2"
        policyholderUser.nation = policyHolderNation
        policyholderUser.issuingAgency = policyHolderIssuingAgency
        policyholderUser.effectiveDateBefore = policyHolderEffectiveDateBefore
        policyholderUser.effectiveDateEnd = policyHolderEffectiveDateEnd
        policyholderUser.mailbox = policyHolderEmail
        userList.add(policyholderUser)
        var driverType: CharSequence
        // An owner set to 同投保人 copies the holder's identity, rows and address, but phone, mail,
        // nation, issuing agency and validity dates still come from the owner's own fields below.
        if (viewBinding.tvDriverSameWithTou.text.toString() != "同投保人") {
            //驾驶人不同投保人
            driverType = viewBinding.tvDriverType.text.toString().trim { it <= ' ' }
            driverUser.insuredType = CityAndLogoUtils.getDriverCode(driverType.toString())
            driverUser.insuredName = driverName
            driverUser.identifyType = driverDocument.code
            driverUser.identifyNumber = IdentifyUtil.getUppercase(
                driverDocument.code,
                driverCardId.trim { it <= ' ' })
            if (viewBinding.llDriverPassPortNeed.visibility == View.VISIBLE) {
                driverUser.birthday = viewBinding.tvDriverBirthDay.text.toString()
                driverUser.sex =
                    NationUtil.getSexCode(viewBinding.tvDriverSex.text.toString())
            } else {
                driverUser.birthday = ""
                driverUser.sex = ""
            }
            if (viewBinding.llDriverPassPort.visibility == View.VISIBLE) {
                driverUser.passPort = viewBinding.edPassPort.text.toString()
            } else {
                driverUser.passPort = ""
            }
            if (viewBinding.llDriverCountry.visibility == View.VISIBLE) {
                driverUser.nationality=
                    NationUtil.getNationCode(viewBinding.tvDriverCountry.text.toString())
            } else {
                driverUser.nationality = ""
            }
            driverUser.insuredAddress =
                java.lang.String.valueOf(viewBinding.edAddress.text)
            driverUser.setValue(driverAddressProperty)
        } else {
            //驾驶人同投保人
            driverUser.insuredType = policyholderUser.insuredType
            driverUser.insuredName = policyholderUser.insuredName
            driverUser.identifyType = policyholderUser.identifyType
            driverUser.identifyNumber = policyholderUser.identifyNumber
            driverUser.birthday = policyholderUser.birthday
            driverUser.sex = policyholderUser.sex
            driverUser.nationality = policyholderUser.nationality
            driverUser.insuredAddress = policyholderUser.insuredAddress
            driverUser.passPort = policyholderUser.passPort
            driverUser.setValue(policyholderUser)
        }
        driverUser.phone = driverPhone
        driverUser.role = "1"
        driverUser.nation = driverNation
        driverUser.issuingAgency = driverIssuingAgency
        driverUser.effectiveDateBefore = driverEffectiveDateBefore
        driverUser.effectiveDateEnd = driverEffectiveDateEnd
        driverUser.mailbox = driverEmail
        userList.add(driverUser)

        // "同车主" copies from driverUser, the role 1 entry built above. That entry must therefore
        // be complete before the insured is built.
        if (viewBinding.tvBeiSameWithTou.text.toString() == "同投保人") {
            insuredUser.insuredType = policyholderUser.insuredType
            insuredUser.insuredName = policyholderUser.insuredName
            insuredUser.identifyType = policyholderUser.identifyType
            insuredUser.identifyNumber = policyholderUser.identifyNumber
            insuredUser.birthday = policyholderUser.birthday
            insuredUser.sex = policyholderUser.sex
            insuredUser.nationality = policyholderUser.nationality
            insuredUser.insuredAddress = policyholderUser.insuredAddress
            insuredUser.passPort = policyholderUser.passPort
            insuredUser.setValue(policyholderUser)
        } else if (viewBinding.tvBeiSameWithTou.text.toString() == "同车主") {
            insuredUser.insuredType = driverUser.insuredType
            insuredUser.insuredName = driverUser.insuredName
            insuredUser.identifyType = driverUser.identifyType
            insuredUser.identifyNumber = driverUser.identifyNumber
            insuredUser.birthday = driverUser.birthday
            insuredUser.sex = driverUser.sex
            insuredUser.nationality = driverUser.nationality
            insuredUser.insuredAddress = driverUser.insuredAddress
            insuredUser.passPort = driverUser.passPort
            insuredUser.setValue(driverUser)
        } else {
            // Only this 不同 branch reads the insured's own type, name, document and card number;
            // the other two copy a finished entry.
            driverType =
                viewBinding.tvBeibaorenType.text.toString().trim { it <= ' ' }
            //被保人
            insuredUser.insuredType = CityAndLogoUtils.getDriverCode(
                driverType.toString()
            )
            //被保人姓名
            insuredUser.insuredName = insuredName
            //被保人证件类型
            insuredUser.identifyType = insuredDocument.code
            //被保人证件号码
            insuredUser.identifyNumber = IdentifyUtil.getUppercase(
                insuredDocument.code,
                beibaorenCardId.trim { it <= ' ' })
            if (viewBinding.llBbrPassPortNeed.visibility == View.VISIBLE) {
                insuredUser.birthday = viewBinding.tvBbrBirthDay.text.toString()
                insuredUser.sex =
                    NationUtil.getSexCode(viewBinding.tvBbrSex.text.toString()
                    )
            } else {
                insuredUser.birthday = ""
                insuredUser.sex = ""
            }
            if (viewBinding.llBeiPassPort.visibility == View.VISIBLE) {
                insuredUser.passPort = viewBinding.edBeiPassPort.text.toString()
            } else {
                insuredUser.passPort = ""
            }
            if (viewBinding.llBbrCountry.visibility == View.VISIBLE) {
                insuredUser.nationality=
              NationUtil.getNationCode(viewBinding.tvBbrCountry.text.toString())
            } else {
                insuredUser.nationality = ""
            }
            insuredUser.insuredAddress =
                java.lang.String.valueOf(viewBinding.edBeibaorenAddress.text)
            insuredUser.setValue(insuredAddressProperty)
        }

        insuredUser.phone = insuredPhone
        insuredUser.role = "3"
        insuredUser.nation = insuredNation
        insuredUser.issuingAgency = insuredIssuingAgency
        insuredUser.effectiveDateBefore = insuredEffectiveDateBefore
        insuredUser.effectiveDateEnd = insuredEffectiveDateEnd
        insuredUser.mailbox = insuredEmail
        userList.add(insuredUser)
        // Phone-holder rows go out only when visible, always as an individual with identifyType
        // "1". 是 copies name, card and phone from the party entry built above; 否 uses the row
        // fields, upper-cased as an ID card, with an empty phone.
        if (viewBinding.llHolderRootView.llTouBaoRenInfoHolder.visibility == View.VISIBLE) {
            val otherPeople = User()
            otherPeople.identifyType = "1"
            otherPeople.insuredType = 1
            otherPeople.role = "21"
            if (viewBinding.llHolderRootView.tvSameWithTouBaoRen.text.toString() == "是") {
                otherPeople.insuredName = policyholderUser.insuredName
                otherPeople.identifyNumber = policyholderUser.identifyNumber
                otherPeople.phone = policyholderUser.phone
            } else {
                otherPeople.insuredName = toubaorenHolderName
                otherPeople.identifyNumber = IdentifyUtil.getUppercase(
                    "1",
                    applicantHolderCardId
                )
                otherPeople.phone = ""
            }
            userList.add(otherPeople)
        }
        if (viewBinding.llHolderRootView.llBeiBaoRenInfoHolder.visibility == View.VISIBLE) {
            val otherPeople = User()
            otherPeople.identifyType = "1"
            otherPeople.insuredType = 1
            otherPeople.role = "31"
            if (viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text.toString() == "是") {
                otherPeople.insuredName = insuredUser.insuredName
                otherPeople.identifyNumber = insuredUser.identifyNumber
                otherPeople.phone = insuredUser.phone
            } else {
                otherPeople.insuredName = beibaorenHolderName
                otherPeople.identifyNumber = IdentifyUtil.getUppercase(
                    "1",
                    beibaorenHolderCardId
                )
                otherPeople.phone = ""
            }
            userList.add(otherPeople)
        }
        // The operator entry always takes operatorPhone; its name and card come from the party
        // named by the selector or, for any other choice, from the operator fields. The
        // operator-holder row is sent only inside this block, so it needs the operator row
        // visible, and 是 copies the operator entry just built.
        if (viewBinding.llHolderRootView.llOperatorInfo.visibility == View.VISIBLE) {
            val otherPeople = User()
            otherPeople.identifyType = "1"
            otherPeople.insuredType = 1
            otherPeople.role = "4"
            otherPeople.phone = operatorPhone
            if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同车主") {
                otherPeople.insuredName = driverUser.insuredName
                otherPeople.identifyNumber = driverUser.identifyNumber
            } else if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同投保人") {
                otherPeople.insuredName = policyholderUser.insuredName
                otherPeople.identifyNumber = policyholderUser.identifyNumber
            } else if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同被保人") {
                otherPeople.insuredName = insuredUser.insuredName
                otherPeople.identifyNumber = insuredUser.identifyNumber
            } else {
                otherPeople.insuredName = operatorName
                otherPeople.identifyNumber = IdentifyUtil.getUppercase(
                    "1",
                    operatorCardId
                )
            }
            userList.add(otherPeople)
            if (viewBinding.llHolderRootView.llOperatorInfoHolder.visibility == View.VISIBLE) {
                val operatorHolderUser = User()
                operatorHolderUser.identifyType = "1"
                operatorHolderUser.insuredType = 1
                operatorHolderUser.role = "41"
                if (viewBinding.llHolderRootView.tvSameWithOperator.text.toString() == "是") {
                    operatorHolderUser.insuredName = otherPeople.insuredName
                    operatorHolderUser.identifyNumber = otherPeople.identifyNumber
                    operatorHolderUser.phone = otherPeople.phone
                } else {
                    operatorHolderUser.insuredName = operatorHolderName
                    operatorHolderUser.identifyNumber = IdentifyUtil.getUppercase(
                        "1",
                        operatorHolderCardId
                    )
                    operatorHolderUser.phone = ""
                }
                userList.add(operatorHolderUser)
            }
        }
        // identifyType and identifyNumber are set only when their rows are visible; otherwise they
        // are left unset on the contacts entry.
        if (viewBinding.llContactsRootView.llContacts.visibility == View.VISIBLE) {
            val otherPeople = User()
            otherPeople.role = "5"
            otherPeople.insuredType = 1
            if (viewBinding.llContactsRootView.llContactsIdType.visibility == View.VISIBLE) {
                otherPeople.identifyType = contactsDocument.code
            }
            if (viewBinding.llContactsRootView.llContactsCardId.visibility == View.VISIBLE) {
                otherPeople.identifyNumber = IdentifyUtil.getUppercase(
                    contactsDocument.code,
                    contactsCardId.trim { it <= ' ' })
            }
            otherPeople.insuredName = contactsName
            otherPeople.phone = contactsPhone
            userList.add(otherPeople)
        }
        // Replacing orderDetails.users lets submitQuote and the name-check callback pass the new
        // list on; the list is also logged as JSON through L.d.
        orderDetails!!.users = userList
        L.d(Gson().toJson(userList))
    }




    /**
     * Dispatches a DialogSelect choice by activeFieldType; each branch returns, so one branch at
     * most applies, and codes without a branch are ignored.
     */
    override fun SelectDialogItemClickListener(item: String) {
        // Owner type: 个人客户 resets the document to the ID card type, any other choice to the credit
        // type, re-shows name and card in the matching display form and retitles the tips. The
        // watchers are removed around each setText so driverName and driverCardId keep their full
        // values.
        if (activeFieldType == 1) {
            viewBinding.tvDriverType.text = item
            if ("个人客户" == item) {
                viewBinding.edDriverName.removeTextChangedListener(driverNameWatcher)
                viewBinding.edDriverName.setText(UIUtils.getDisplayFirstName(driverName))
                viewBinding.edDriverName.addTextChangedListener(driverNameWatcher)
                viewBinding.edCardId.removeTextChangedListener(driverCardIdWatcher)
                viewBinding.edCardId.setText(UIUtils.getDisplayIdCard(driverCardId))
                viewBinding.edCardId.addTextChangedListener(driverCardIdWatcher)
                driverDocument = IdentifyUtil.getIdentifyTypeForIdCard()
                viewBinding.tvDriverIdType.text = driverDocument.name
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
                viewBinding.tvDriverIdType.text = driverDocument.name
                viewBinding.tvDriverNameTip.text = "名称（选填）"
                viewBinding.tvAddressTip.text = "地址（选填）"
            }
            // Hints are rebuilt from the new labels, for example 身份证上的姓名 and 车主住址, then rows,
            // passport row, input type and the dependent panels are refreshed; this branch also
            // runs trimTipTexts.
            viewBinding.edDriverName.hint = viewBinding.tvDriverIdType.text.toString()+"上的"+viewBinding.tvDriverNameTip.text.toString().substring(0,2)
            viewBinding.edAddress.hint = "车主"+viewBinding.tvAddressTip.text.toString().substring(0,2)
            viewBinding.edCardId.hint = viewBinding.tvDriverIdType.text.toString()

            this.updateViewsForRole("1",driverDocument.code)
            this.updatePassPortVisibility("1",driverDocument.code)

            IdentifyUtil.setEditTextType(viewBinding.tvDriverType.text.toString(), driverDocument.code,viewBinding.edCardId,this)
            refreshIdentifyTypes()
            updateDriverTypeCodes()
            updateDriverTypes()
            trimTipTexts()
            return
        }
        // Insured type: the same steps as the owner, with the insured's watchers, fields, tips and
        // rows.
        if (activeFieldType == 2) {
            viewBinding.tvBeibaorenType.text = item
            if ("个人客户" == item) {
                viewBinding.edBeibaorenName.removeTextChangedListener(beibaorenNameWatcher)
                viewBinding.edBeibaorenName.setText(UIUtils.getDisplayFirstName(insuredName))
                viewBinding.edBeibaorenName.addTextChangedListener(beibaorenNameWatcher)
                viewBinding.edBeibaorenCardId.removeTextChangedListener(beibaorenCardIdWatcher)
                viewBinding.edBeibaorenCardId.setText(UIUtils.getDisplayIdCard(beibaorenCardId))
                viewBinding.edBeibaorenCardId.addTextChangedListener(beibaorenCardIdWatcher)
                insuredDocument = IdentifyUtil.getIdentifyTypeForIdCard()
                viewBinding.tvBeibaorenIdType.text = insuredDocument.name
                viewBinding.tvBeibaorenNameTip.text = "姓名（选填）"
                viewBinding.tvBeibaorenAddressTip.text = "住址（选填）"
            } else {
                viewBinding.edBeibaorenName.removeTextChangedListener(beibaorenNameWatcher)
                viewBinding.edBeibaorenName.setText(insuredName)
                viewBinding.edBeibaorenName.addTextChangedListener(beibaorenNameWatcher)
                viewBinding.edBeibaorenCardId.removeTextChangedListener(beibaorenCardIdWatcher)
                viewBinding.edBeibaorenCardId.setText(UIUtils.getDisplayStr(beibaorenCardId))
                viewBinding.edBeibaorenCardId.addTextChangedListener(beibaorenCardIdWatcher)
                insuredDocument = IdentifyUtil.getIdentifyTypeForCredit()
                viewBinding.tvBeibaorenIdType.text = insuredDocument.name
                viewBinding.tvBeibaorenNameTip.text = "名称（选填）"
                viewBinding.tvBeibaorenAddressTip.text = "地址（选填）"
            }
            viewBinding.edBeibaorenName.hint = viewBinding.tvBeibaorenIdType.text.toString()+"上的"+viewBinding.tvBeibaorenNameTip.text.toString().substring(0,2)
            viewBinding.edBeibaorenAddress.hint = "被保人"+viewBinding.tvBeibaorenAddressTip.text.toString().substring(0,2)
            viewBinding.edBeibaorenCardId.hint = viewBinding.tvBeibaorenIdType.text.toString()

            this.updateViewsForRole("3",  insuredDocument.code)
            this.updatePassPortVisibility("3", insuredDocument.code)

            IdentifyUtil.setEditTextType(viewBinding.tvBeibaorenType.text.toString(), insuredDocument.code,viewBinding.edBeibaorenCardId,this)
            refreshIdentifyTypes()
            updateDriverTypeCodes()
            updateDriverTypes()
            return
        }
        // Holder type: handled like the owner, with role "2" for the rows and the holder's
        // watchers.
        if (activeFieldType == 3) {
            viewBinding.tvToubaorenType.text = item
            if ("个人客户" == item) {
                // The name field is paired with policyHolderNameWatcher and the card field with
                // toubaorenCardIdWatcher; the remove/add pairs below must keep this pairing.
                viewBinding.edToubaorenName.removeTextChangedListener(policyHolderNameWatcher)
                viewBinding.edToubaorenName.setText(UIUtils.getDisplayFirstName(policyHolderName))
                viewBinding.edToubaorenName.addTextChangedListener(policyHolderNameWatcher)
                viewBinding.edToubaorenCardId.removeTextChangedListener(toubaorenCardIdWatcher)
                viewBinding.edToubaorenCardId.setText(UIUtils.getDisplayIdCard(toubaorenCardId))
                viewBinding.edToubaorenCardId.addTextChangedListener(toubaorenCardIdWatcher)
                policyHolderDocument = IdentifyUtil.getIdentifyTypeForIdCard()
                viewBinding.tvToubaorenIdType.text = policyHolderDocument.name
                viewBinding.tvToubaorenNameTip.text = "姓名（选填）"
                viewBinding.tvToubaorenAddressTip.text = "住址（选填）"
            } else {
                viewBinding.edToubaorenName.removeTextChangedListener(policyHolderNameWatcher)
                viewBinding.edToubaorenName.setText(policyHolderName)
                viewBinding.edToubaorenName.addTextChangedListener(policyHolderNameWatcher)
                viewBinding.edToubaorenCardId.removeTextChangedListener(toubaorenCardIdWatcher)
                viewBinding.edToubaorenCardId.setText(UIUtils.getDisplayStr(toubaorenCardId))
                viewBinding.edToubaorenCardId.addTextChangedListener(toubaorenCardIdWatcher)
                policyHolderDocument = IdentifyUtil.getIdentifyTypeForCredit()
                viewBinding.tvToubaorenIdType.text = policyHolderDocument.name
                viewBinding.tvToubaorenNameTip.text = "名称（选填）"
                viewBinding.tvToubaorenAddressTip.text = "地址（选填）"
            }
            viewBinding.edToubaorenName.hint = viewBinding.tvToubaorenIdType.text.toString()+"上的"+viewBinding.tvToubaorenNameTip.text.toString().substring(0,2)
            viewBinding.edToubaorenAddress.hint = "投保人"+viewBinding.tvToubaorenAddressTip.text.toString().substring(0,2);
            viewBinding.edToubaorenCardId.hint = viewBinding.tvToubaorenIdType.text.toString()

            this.updateViewsForRole("2",  policyHolderDocument.code )
            this.updatePassPortVisibility("2", policyHolderDocument.code)

            IdentifyUtil.setEditTextType(viewBinding.tvToubaorenType.text.toString(), policyHolderDocument.code,viewBinding.edToubaorenCardId,this)
            refreshIdentifyTypes()
            updateDriverTypeCodes()
            updateDriverTypes()
            return
        }
        // Owner same-as: a new car cannot take 同投保人 while any holder name, card or address edit is
        // empty; the toast explains and nothing changes. Otherwise 不同 shows the owner section and
        // any other choice hides it.
        if (activeFieldType == 4) {
            if (orderDetails!!.isNew == 1 && "同投保人"==item && !isToubaorenInfoComplete()) {
                T.showToast("车主信息必填，投保人信息不全，不能保持一致")
                return
            }
            viewBinding.tvDriverSameWithTou.text = item
            viewBinding.llInfoDriver.visibility =
                if ("不同" == item) View.VISIBLE else View.GONE
            refreshIdentifyTypes()
            updateDriverTypeCodes()
            updateDriverTypes()
            return
        }
        // Insured same-as: 不同 shows the insured section and any other choice hides it;
        // buildUserList copies the holder or owner for 同投保人 or 同车主.
        if (activeFieldType == 5) {
            viewBinding.tvBeiSameWithTou.text = item
            viewBinding.llInfoBeibaoren.visibility =
                if ("不同" == item) View.VISIBLE else View.GONE
            refreshIdentifyTypes()
            updateDriverTypeCodes()
            updateDriverTypes()
            return
        }
        // Operator same-as: 不同 shows the operator input block; checkInputs and buildUserList read
        // the label itself.
        if (activeFieldType == 15) {
            viewBinding.llHolderRootView.tvOperatorSameWithDriver.text = item
            viewBinding.llHolderRootView.llOperatorViOrHi.setVisibility(if ("不同" == item) View.VISIBLE else View.GONE)

            return
        }
        // Sex labels for owner, holder and insured; buildUserList converts them with
        // NationUtil.getSexCode.
        if (activeFieldType == 19) {
            viewBinding.tvDriverSex.text = item
            return
        }
        if (activeFieldType == 20) {
            viewBinding.tvTbrSex.text = item
            return
        }
        if (activeFieldType == 21) {
            viewBinding.tvBbrSex.text = item
            return
        }
        // Phone-holder same-as for holder, insured and operator: 是 hides the input rows and makes
        // buildUserList copy the party, any other choice shows them.
        if (activeFieldType == 25) {
            viewBinding.llHolderRootView.tvSameWithTouBaoRen.text = item
            if ("是" == item) {
                viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility = View.GONE
            } else {
                viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility = View.VISIBLE
            }
            return
        }
        if (activeFieldType == 26) {
            viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text = item
            if ("是" == item) {
                viewBinding.llHolderRootView.llBeiBaoRenInputHolder.visibility = View.GONE
            } else {
                viewBinding.llHolderRootView.llBeiBaoRenInputHolder.visibility = View.VISIBLE
            }
            return
        }
        if (activeFieldType == 27) {
            viewBinding.llHolderRootView.tvSameWithOperator.text = item
            if ("是" == item) {
                viewBinding.llHolderRootView.llOperatorInputHolder.visibility = View.GONE
            } else {
                viewBinding.llHolderRootView.llOperatorInputHolder.visibility = View.VISIBLE
            }
            return
        }
    }

    // For a new car the owner cannot copy an incomplete policy holder, so fall back to "不同"
    fun resetDriverSameFlag() {
        // Also reached from the holder name, card and address watchers, so the check runs on each
        // edit there.
        if (orderDetails!!.isNew == 1 && viewBinding.tvDriverSameWithTou.text.toString() == "同投保人" && !isToubaorenInfoComplete()) {
            viewBinding.tvDriverSameWithTou.text = "不同"
            viewBinding.llInfoDriver.visibility = View.VISIBLE
        }
    }




    /**
     * Registers the recognition and identify-type observers, each with data, error and loading
     * callbacks, and creates modifyQuoteAgainUtil, without which submitQuote sends nothing.
     */
    override fun addLiveDataObserver() {
        val that = this
        viewModel.recognitionResponseMutableResourceLiveData.observe(
            this
            , { data -> onDrivingRecognition(data) }
            , { e -> showApiError(e) }
            ,{  isLoading-> onRecognitionLoadingChanged(isLoading) }
        )

        viewModel.getIdentifyResponseMutableResourceLiveData().observe(
            this
            , { data ->
                run {
                    onIdentifyResponse(data)
                }
            }
            , { e ->
                run {
                    onIdentifyError(e)
                }
            }
            ,{  isLoading-> onIdentifyLoadingChanged(isLoading) }
        )

        modifyQuoteAgainUtil = ModifyQuoteAgainUtil(this, this, viewModel, object : ModifyQuoteAgainUtil.OnQuoteListener{
            // Owner name from the server: an owner set to 同投保人 is first switched to 不同 so the
            // owner section shows; the name goes into the edit, where driverNameWatcher passes it
            // to driverName, and the user list is rebuilt and handed back with setUsers.
            override fun checkDriverNameCallBack(res: SubmitOrderResponse) {
                //处理联动文本显示
                //主介同主投 转不同
                if (viewBinding.tvDriverSameWithTou.text.toString() == "同投保人"){
                    viewBinding.tvDriverSameWithTou.text = "不同"
                    viewBinding.llInfoDriver.visibility = View.VISIBLE
                }
                viewBinding.edDriverName.setText(res.owner)
                buildUserList()
                modifyQuoteAgainUtil!!.setUsers(orderDetails!!.users)
            }

            // The dialog is captured only while showing, then stored under the given order number
            // and ProcessImages value.
            override fun processDialogForCheckCodeAndSuggestModel(order: String, processImages: ProcessImages, dialog: Dialog) {
                if (dialog.isShowing) {
                    val bitmap = ScreenShot.takeDialogScreenShot(this@CustomerInfoSpecialActivity, dialog, Gravity.CENTER)
                    OperationProcessImage.newBuilder()
                            .orderNo(order)
                            .screenshotTime(System.currentTimeMillis())
                            .processImages(processImages)
                            .build()
                            .processView( bitmap)
                }
            }

            override fun isCompareRepeatActivityCallBack(res: OrderDetailsResponse) {

            }

            override fun isRepeatActivityCallBack(res: SubmitOrderResponse) {

            }
        }, null)
    }

    /**
     * orderDetails must be set, falling back to an empty response, before applyCompanyInfo and
     * later steps use it with !!. requestIdentifyTypes comes last; the form is filled only when
     * its answer arrives.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (intent != null) {
            orderDetails = intent.getParcelableExtra(Contacts.detailResponse)
            modifyGXRSource = StringUtils.trimNull(intent.getStringExtra(Contacts.modifyGXRSource))
        }
        if (orderDetails == null) {
            orderDetails = OrderDetailsResponse()
        }

        applyCompanyInfo()
        setupTexts()
        bindClickListeners()
        requestIdentifyTypes()
    }

    /**
     * Reads the edit texts, not the stored fields, so display text counts as filled; all three
     * must be non-empty.
     */
    fun isToubaorenInfoComplete(): Boolean {
        return !TextUtils.isEmpty(viewBinding.edToubaorenName.text.toString())
                && !TextUtils.isEmpty(viewBinding.edToubaorenCardId.text.toString())
                && !TextUtils.isEmpty(viewBinding.edToubaorenAddress.text.toString())
    }

    /**
     * 处理提示列
     */
    fun trimTipTexts() {
        // For new cars the tips lose their trailing part: 姓名（选填） becomes 姓名 and 住址（选填） becomes 住址,
        // the card tip and birthday hint keep four characters and the others two. Shortened texts
        // stay long enough, so repeated calls change nothing; a shorter starting text would make
        // substring throw.
        if (orderDetails!!.isNew == 1) {
            viewBinding.tvDriverNameTip.setText(viewBinding.tvDriverNameTip.text.toString().substring(0, 2))
            viewBinding.tvCardIdTip.setText(viewBinding.tvCardIdTip.text.toString().substring(0, 4))
            viewBinding.tvDriverBirthDayHit.setText(viewBinding.tvDriverBirthDayHit.text.toString().substring(0, 4))
            viewBinding.tvDriverSexHit.setText(viewBinding.tvDriverSexHit.text.toString().substring(0, 2))
            viewBinding.tvDriverCountryHit.setText(viewBinding.tvDriverCountryHit.text.toString().substring(0, 2))
            viewBinding.tvAddressTip.setText(viewBinding.tvAddressTip.text.toString().substring(0, 2))
        }
    }


    override fun onClick(v: View) {

        // Each branch below sets activeFieldType before opening what the view starts, so the later
        // callback knows its target.
        if (v.id == R.id.rl_back) {
            handleOnBackPressedCallback()
        } else if (v.id == R.id.tv_driverType) {
            activeFieldType = 1
            showSelectDialog(CommonR.array.driver_Style)
        } else if (v.id == R.id.tv_beibaorenType) {
            activeFieldType = 2
            showSelectDialog(CommonR.array.driver_Style)
        } else if (v.id == R.id.tv_toubaorenType) {
            activeFieldType = 3
            showSelectDialog(CommonR.array.driver_Style)
        } else if (v.id == R.id.tv_driverSameWithTou) { //tv_driverSameWithTou
            activeFieldType = 4
            showSelectDialog(CommonR.array.toubao_Style3)
        } else if (v.id == R.id.tv_beiSameWithTou) {
            activeFieldType = 5
            showSelectDialog(CommonR.array.toubao_Style4)
        } else if (v.id == R.id.btn_special) {
            // Guards against double taps. Without vehicleKindCode the user is sent to the car info
            // screen instead; otherwise a passing checkInputs leads through resolveAddresses to
            // submitQuote.
            if (!ButtonUtils.isFastDoubleClick(R.id.btn_special)) {
                if (TextUtils.isEmpty(orderDetails!!.vehicleKindCode)) {
                    IntentUtil.IntentToCarInfo(this, orderDetails, true)
                    return
                }
                if (checkInputs()) {
                    resolveAddresses()
                }
            }
        } else if (v.id == R.id.tv_toubaoreninput) {
            // Party scans pass the party's document code to launchCamera; operator and
            // phone-holder scans pass "1", the ID card code.
            activeFieldType = 8
            launchCamera(policyHolderDocument.getCode())

        } else if (v.id == R.id.tv_driverinput) {
            activeFieldType = 7
            launchCamera(driverDocument.getCode())
        } else if (v.id == R.id.tv_beibaoreninput) {
            activeFieldType = 9
            launchCamera(insuredDocument.getCode())
        } else if (v.id == R.id.tv_operatorOcr) {
            activeFieldType = 13
            launchCamera("1")
        } else if (v.id == R.id.tv_touBaoRen_holder){
            activeFieldType = 16
            launchCamera("1")
        } else if (v.id == R.id.tv_beiBaoRen_holder) {
            activeFieldType = 17
            launchCamera("1")
        } else if (v.id == R.id.tv_operatorOcr_holder) {
            activeFieldType = 18
            launchCamera("1")
        } else if (v.id == R.id.iv_selectPhone_operator) {
            activeFieldType = 14
            requestContactsPermission()
        } else if (v.id == R.id.tv_driverIdType ) {
            // Document pickers offer the entries of certificateTypeList allowed for the party's
            // current customer type.
            activeFieldType = 10
            val listCertificateDrive = IdentifyUtil.getCertificateList(viewBinding.tvDriverType.text.toString(), certificateTypeList)
            showIdentifyDialog(listCertificateDrive)
        } else if ( v.id == R.id.tv_toubaorenIdType) {
            activeFieldType = 11
            val listCertificateToubaoren = IdentifyUtil.getCertificateList(viewBinding.tvToubaorenType.text.toString(), certificateTypeList)
            showIdentifyDialog(listCertificateToubaoren)
        } else if (v.id == R.id.tv_beibaorenIdType) {
            activeFieldType = 12
            val listCertificateBeibaoren = IdentifyUtil.getCertificateList(viewBinding.tvBeibaorenType.text.toString(), certificateTypeList)
            showIdentifyDialog(listCertificateBeibaoren)
        } else if (v.id == R.id.tv_operatorSameWithDriver) {
            activeFieldType = 15
            showSelectDialog(CommonR.array.toubao_Style6)
        } else if (v.id == R.id.iv_driverSearch) {  //识别驾驶证
        } else if (v.id == R.id.iv_toubaorenSearch) {  //识别身份证
        } else if (v.id == R.id.iv_beibaorenSearch) {  //识别被保险人

        } else if (v.id == R.id.tv_driverBirthDay) {  //出生日期
            showRegisterDateDialog(viewBinding.tvDriverBirthDay, "出生日期不能大于当前日期")   
        } else if (v.id == R.id.tv_tbrBirthDay) {  //投保人出生日期
            showRegisterDateDialog(viewBinding.tvTbrBirthDay, "出生日期不能大于当前日期")

        } else if (v.id == R.id.tv_bbrBirthDay) {  //被保人出生日期
            showRegisterDateDialog(viewBinding.tvBbrBirthDay, "出生日期不能大于当前日期")

        } else if (v.id == R.id.tv_driverSex) {  //性别
            activeFieldType = 19
            showSelectDialog(CommonR.array.sex_style)
        } else if (v.id == R.id.tv_tbrSex) {  //投保人性别
            activeFieldType = 20
            showSelectDialog(CommonR.array.sex_style)

        } else if (v.id == R.id.tv_bbrSex) {  //被保人性别
            activeFieldType = 21
            showSelectDialog(CommonR.array.sex_style)

        } else if (v.id == R.id.tv_driverCountry) {  //国籍
            // Country selection for owner, holder and insured; handleCountryResult writes the
            // label back.
            openCountrySelector()
            activeFieldType = 22
        } else if (v.id == R.id.tv_tbrCountry) {  //投保人国籍
            openCountrySelector()
            activeFieldType = 23

        } else if (v.id == R.id.tv_bbrCountry) {  //被保人国籍
            openCountrySelector()
            activeFieldType = 24

        } else if (v.id == R.id.tv_address) { //车主住所
            // Address editors for roles 1, 2 and 3 receive the current text and the role's bean.
            launchResolveAddress(1, viewBinding.edAddress.text.toString(), driverAddressProperty)
        } else if (v.id == R.id.tv_toubaorenAddress) { //投保人住所
            launchResolveAddress(2, viewBinding.edToubaorenAddress.text.toString(), policyHolderAddressProperty)
        } else if (v.id == R.id.tv_beibaorenAddress) { //被保人住所
            launchResolveAddress(3, viewBinding.edBeibaorenAddress.text.toString(), insuredAddressProperty)
        } else if (v.id == R.id.tv_sameWithTouBaoRen) {  //与投保人同人
            activeFieldType = 25
            showSelectDialog(CommonR.array.toubao_Style)
        } else if (v.id == R.id.tv_sameWithBeiBaoRen) {  //与被保人同人
            activeFieldType = 26
            showSelectDialog(CommonR.array.toubao_Style)

        } else if (v.id == R.id.tv_sameWithOperator) {  //与操作员同人
            activeFieldType = 27
            showSelectDialog(CommonR.array.toubao_Style)
        } else if ( v.id == R.id.tv_contactsIdType ) { //联系人证件类型选择
            activeFieldType = 37
            // Contacts pick from the local list as 个人客户.
            val listCertificateToubaoren = IdentifyUtil.getCertificateList("个人客户", IdentifyUtil.getIdentifyTypeList())
            showIdentifyDialog(listCertificateToubaoren)
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityCustomerinfoSpecialBinding {
        return ActivityCustomerinfoSpecialBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): OrderViewModel {
        // ViewModelProvider keeps one OrderViewModel for this activity across configuration
        // changes.
        return ViewModelProvider(this).get(OrderViewModel::class.java)
    }


    /**
     * Static helpers that the watcher lambdas and dialog callbacks call with the activity; being
     * inside the class, they can write its private fields.
     */
    companion object {
        fun setInsuredName(activity: CustomerInfoSpecialActivity, s: String) {
            activity.insuredName = s
        }

        fun setDriverCardId(activity: CustomerInfoSpecialActivity, s: String) {
            activity.driverCardId = s
        }

        fun setBeibaorenCardId(activity: CustomerInfoSpecialActivity, s: String) {
            activity.beibaorenCardId = s
        }
    
        // activeFieldType: 10 driver, 11 policy holder, 12 insured, 37 contacts
        fun onDocumentSelected(activity: CustomerInfoSpecialActivity, selectedVerBean: DocumentVerBean) {
            when (activity.activeFieldType) {
                10 -> {
                    // The pick is cloned, so later changes to the party's document leave the
                    // dialog's entry untouched; label, hints, edit type, phone-holder panels, rows
                    // and passport row are then refreshed for that party.
                    activity.driverDocument = selectedVerBean.clone() as DocumentVerBean
                    activity.viewBinding.tvDriverIdType.text = selectedVerBean.name
                    activity.viewBinding.edDriverName.hint =
                        activity.viewBinding.tvDriverIdType.text.toString() + "上的" + activity.viewBinding.tvDriverNameTip.getText().toString().substring(0, 2)
                    activity.viewBinding.edCardId.hint = activity.viewBinding.tvDriverIdType.text.toString()
                    IdentifyUtil.setEditTextType(
                        activity.viewBinding.tvDriverType.getText().toString(),
                        activity.driverDocument!!.code, activity.viewBinding.edCardId, activity
                    )
                    activity.refreshIdentifyTypes()
                    activity.updateViewsForRole("1", activity.driverDocument!!.code)
                    activity.updatePassPortVisibility("1", activity.driverDocument!!.code)
                }

                11 -> {
                    activity.policyHolderDocument = selectedVerBean.clone() as DocumentVerBean
                    activity.viewBinding.tvToubaorenIdType.text = activity.policyHolderDocument!!.name
                    activity.viewBinding.edToubaorenName.hint = activity.viewBinding.tvToubaorenIdType.text.toString() + "上的" + activity.viewBinding.tvToubaorenNameTip.getText().toString()
                        .substring(0, 2)
                    activity.viewBinding.edToubaorenCardId.hint = activity.viewBinding.tvToubaorenIdType.text.toString()
                    IdentifyUtil.setEditTextType(
                        activity.viewBinding.tvToubaorenType.getText().toString(),
                        activity.policyHolderDocument!!.code, activity.viewBinding.edToubaorenCardId, activity
                    )
                    activity.refreshIdentifyTypes()
                    activity.updateViewsForRole("2", activity.policyHolderDocument!!.code)
                    activity.updatePassPortVisibility("2", activity.policyHolderDocument!!.code)
                }

                12 -> {
                    activity.insuredDocument = selectedVerBean.clone() as DocumentVerBean
                    activity.viewBinding.tvBeibaorenIdType.text = activity.insuredDocument!!.name
                    activity.viewBinding.edBeibaorenName.hint = activity.viewBinding.tvBeibaorenIdType.text.toString() + "上的" + activity.viewBinding.tvBeibaorenNameTip.getText().toString()
                        .substring(0, 2)
                    activity.viewBinding.edBeibaorenCardId.hint = activity.viewBinding.tvBeibaorenIdType.text.toString()
                    IdentifyUtil.setEditTextType(
                        activity.viewBinding.tvBeibaorenType.getText().toString(),
                        activity.insuredDocument!!.code, activity.viewBinding.edBeibaorenCardId, activity
                    )
                    activity.refreshIdentifyTypes()
                    activity.updateViewsForRole("3", activity.insuredDocument!!.code)
                    activity.updatePassPortVisibility("3", activity.insuredDocument!!.code)
                }

                37 -> {
                    // Contacts only need the label and the edit setup; no panel depends on their
                    // document.
                    activity.contactsDocument = selectedVerBean.clone() as DocumentVerBean
                    activity.viewBinding.llContactsRootView.tvContactsIdType.text = activity.contactsDocument!!.name
                    IdentifyUtil.setEditTextType(
                        "个人客户",
                        activity.contactsDocument!!.code, activity.viewBinding.llContactsRootView.edContactsCardId, activity
                    )
                }
            }
        }

        /**
         * The holder address watcher ignores the text itself; it only rechecks the owner same-as
         * flag.
         */
        fun onInputChanged(activity: CustomerInfoSpecialActivity, value: String) {
            activity.resetDriverSameFlag()
        }

        fun setContactsCardId(activity: CustomerInfoSpecialActivity, value: String) {
            activity.contactsCardId = value
        }

        fun setPolicyHolderProxyCardId(activity: CustomerInfoSpecialActivity, value: String) {
            activity.applicantHolderCardId = value
        }

        fun setPolicyHolderProxyName(activity: CustomerInfoSpecialActivity, value: String) {
            // Stores into toubaorenHolderName, the value later seeded into the watcher on
            // edTouBaoRenNameHolder.
            activity.toubaorenHolderName = value
        }

        fun setContactsName(activity: CustomerInfoSpecialActivity, value: String) {
            activity.contactsName = value
        }

        fun setContactsPhoneNo(activity: CustomerInfoSpecialActivity, value: String) {
            activity.contactsPhone = value
        }

        fun launchContactPicker(activity: CustomerInfoSpecialActivity) {
            // PickContact takes no input, so null is passed.
            activity.contactsPickerLauncher.launch(null)
        }
    
        @JvmStatic
        fun setDriverName(activity: CustomerInfoSpecialActivity, value: String) {
            activity.driverName = value
        }

        @JvmStatic
        fun setPolicyHolderNameAndRefresh(activity: CustomerInfoSpecialActivity, value: String) {
            // Stores the holder name, then lets resetDriverSameFlag move the owner to 不同 when a
            // new car's holder is incomplete.
            activity.policyHolderName = value
            activity.resetDriverSameFlag()
        }

        @JvmStatic
        fun setToubaorenCardIdAndRefresh(activity: CustomerInfoSpecialActivity, value: String) {
            // Same refresh after a holder card number edit.
            activity.toubaorenCardId = value
            activity.resetDriverSameFlag()
        }

        @JvmStatic
        fun showNoContactPermissionToast() {
            T.showToast("暂无读取联系人权限")
        }

        @JvmStatic
        fun handleCountryResult(activity: CustomerInfoSpecialActivity, result: ActivityResult?) {
            // Only a RESULT_OK result with data counts; the trimmed countryName extra goes to the
            // owner, holder or insured country label for activeFieldType 22, 23 or 24, and
            // buildUserList turns it into a code with NationUtil.getNationCode.
            if (result != null && result.data != null && result.resultCode == Activity.RESULT_OK) {
                when (activity.activeFieldType) {
                    22 -> {
                        activity.viewBinding.tvDriverCountry.text = StringUtils.trimNull(result.data!!.getStringExtra("countryName"))
                    }

                    23 -> {
                        activity.viewBinding.tvTbrCountry.text = StringUtils.trimNull(result.data!!.getStringExtra("countryName"))
                    }

                    24 -> {
                        activity.viewBinding.tvBbrCountry.text = StringUtils.trimNull(result.data!!.getStringExtra("countryName"))
                    }
                }
            }
        }
    
    }
}
