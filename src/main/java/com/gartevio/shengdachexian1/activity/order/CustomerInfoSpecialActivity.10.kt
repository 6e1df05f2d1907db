package com.gartevio.shengdachexian1.activity.order

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import com.example.common.Contacts
import com.example.common.R as CommonR
import com.example.insurance.R
import com.example.insurance.databinding.ActivityCustomerinfoSpecialBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dao.ProcessImages
import com.example.mvvm.utils.ScreenShot
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse
import com.gartevio.shengdachexian1.dialog.DialogRegisterDate
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.utils.ButtonUtils
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.utils.IntentUtil
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil
import com.gartevio.shengdachexian1.utils.OperationProcessImage
import com.gartevio.shengdachexian1.utils.StringUtils
import com.gartevio.shengdachexian1.view.HideTextWatcher
import com.gartevio.shengdachexian1.vm.OrderViewModel

class CustomerInfoSpecialActivity : BaseMvvmActivity<ActivityCustomerinfoSpecialBinding, OrderViewModel>(),
        View.OnClickListener, DialogSelect.SelectDialogListener {
    var selectedPosition = 0
    var registerDateDialog: DialogRegisterDate? = null
    var modifyQuoteAgainUtil: ModifyQuoteAgainUtil? = null
    var orderDetails: OrderDetailsResponse? = null
    var activeFieldType = 0
    var selectedText: String? = null
    var modifyGXRSource: String = ""
    val driverAddressProperty: AddressPropertyBean = AddressPropertyBean()
    val policyHolderAddressProperty: AddressPropertyBean = AddressPropertyBean()
    val insuredAddressProperty: AddressPropertyBean = AddressPropertyBean()
    val certificateTypeList: MutableList<DocumentVerBean> = ArrayList()
    var driverDocument: DocumentVerBean
    var policyHolderDocument: DocumentVerBean
    var insuredDocument: DocumentVerBean
    val firstHideTextWatcher: HideTextWatcher
    val secondHideTextWatcher: HideTextWatcher
    val firstResultLauncher: ActivityResultLauncher<Intent>
    val secondResultLauncher: ActivityResultLauncher<Intent>

    override fun addLiveDataObserver() {
        val that = this
        viewModel.getRecognitionResponseMutableResourceLiveData().observe(
            this
            , { data -> onDrivingRecognized(that, data) }
            , { e -> showApiError(e) }
            ,{  isLoading-> onLoadingStateChanged(that, isLoading) }
        )

        viewModel.getIdentifyResponseMutableResourceLiveData().observe(
            this
            , { data ->
                run {
                    onIdentifyResult(that, data)
                }
            }
            , { e ->
                run {
                    loadIdentifyTypes(that, e)
                }
            }
            ,{  isLoading-> onLoadingVisibilityChanged(that, isLoading) }
        )

        modifyQuoteAgainUtil = ModifyQuoteAgainUtil(this, this, viewModel, object : ModifyQuoteAgainUtil.OnQuoteListener{
            override fun checkDriverNameCallBack(res: SubmitOrderResponse) {
                //处理联动文本显示
                //主介同主投 转不同
                if (viewBinding.tvDriverSameWithTou.text.toString() == "同投保人"){
                    viewBinding.tvDriverSameWithTou.text = "不同"
                    viewBinding.llInfoDriver.visibility = View.VISIBLE
                }
                viewBinding.edDriverName.setText(res.owner)
                // The user list is rebuilt after the driver name changes and before it is handed
                // to modifyQuoteAgainUtil, so the util sees the new name.
                buildUserList()
                modifyQuoteAgainUtil!!.setUsers(orderDetails!!.users)
            }

            override fun processDialogForCheckCodeAndSuggestModel(order: String, processImages: ProcessImages, dialog: Dialog) {
                // The screenshot is taken only while the dialog is still on screen; a dismissed
                // dialog produces no process image.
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

    override fun initView(savedInstanceState: Bundle?) {
        if (intent != null) {
            orderDetails = intent.getParcelableExtra(Contacts.detailResponse)
            // trimNull turns a missing modifyGXRSource extra into a non-null string.
            modifyGXRSource = StringUtils.trimNull(intent.getStringExtra(Contacts.modifyGXRSource))
        }
        // Fall back to an empty order so the many orderDetails!! uses later in this screen do not
        // throw when the intent carries no detail extra.
        if (orderDetails == null) {
            orderDetails = OrderDetailsResponse()
        }

        applyCompanyInfo()
        setupTexts()
        bindClickListeners()
        requestIdentify()
    }

    fun isToubaorenInfoComplete(): Boolean {
        // TextUtils.isEmpty only checks for zero length, so a field holding only spaces counts as
        // filled.
        return !TextUtils.isEmpty(viewBinding.edToubaorenName.text.toString())
                && !TextUtils.isEmpty(viewBinding.edToubaorenCardId.text.toString())
                && !TextUtils.isEmpty(viewBinding.edToubaorenAddress.text.toString())
    }

    /**
     * 处理提示列
     */
    fun trimTipTexts() {
        // orderDetails is never null here once initView has run, because initView replaces a
        // missing extra with an empty OrderDetailsResponse.
        if (orderDetails!!.isNew == 1) {
            // substring(0, n) throws StringIndexOutOfBoundsException if the tip text is shorter
            // than n, so each of these labels must hold at least as many characters as it is cut
            // to.
            viewBinding.tvDriverNameTip.setText(viewBinding.tvDriverNameTip.text.toString().substring(0, 2))
            viewBinding.tvCardIdTip.setText(viewBinding.tvCardIdTip.text.toString().substring(0, 4))
            viewBinding.tvDriverBirthDayHit.setText(viewBinding.tvDriverBirthDayHit.text.toString().substring(0, 4))
            viewBinding.tvDriverSexHit.setText(viewBinding.tvDriverSexHit.text.toString().substring(0, 2))
            viewBinding.tvDriverCountryHit.setText(viewBinding.tvDriverCountryHit.text.toString().substring(0, 2))
            viewBinding.tvAddressTip.setText(viewBinding.tvAddressTip.text.toString().substring(0, 2))
        }
    }


    override fun onClick(v: View) {

        if (v.id == R.id.rl_back) {
            handleOnBackPressedCallback()
        } else if (v.id == R.id.tv_driverType) {
            // Each branch stores in activeFieldType which field the shared style dialog,
            // certificate dialog or camera was opened for, so one result path can serve many
            // fields.
            activeFieldType = 1
            showStyleDialog(CommonR.array.driver_Style)
        } else if (v.id == R.id.tv_beibaorenType) {
            activeFieldType = 2
            showStyleDialog(CommonR.array.driver_Style)
        } else if (v.id == R.id.tv_toubaorenType) {
            activeFieldType = 3
            showStyleDialog(CommonR.array.driver_Style)
        } else if (v.id == R.id.tv_driverSameWithTou) { //tv_driverSameWithTou
            activeFieldType = 4
            showStyleDialog(CommonR.array.toubao_Style3)
        } else if (v.id == R.id.tv_beiSameWithTou) {
            activeFieldType = 5
            showStyleDialog(CommonR.array.toubao_Style4)
        } else if (v.id == R.id.btn_special) {
            // The double-click guard is keyed on the button id, so a second tap within the guard
            // window is ignored.
            if (!ButtonUtils.isFastDoubleClick(R.id.btn_special)) {
                // An order with no vehicle kind code is sent to the car info screen first, and the
                // return skips input checks and address resolution entirely.
                if (TextUtils.isEmpty(orderDetails!!.vehicleKindCode)) {
                    IntentUtil.IntentToCarInfo(this, orderDetails, true)
                    return
                }
                // Addresses are resolved only after every input check passes, so a failed check
                // leaves the addresses untouched.
                if (checkInputs()) {
                    resolveAddresses()
                }
            }
        } else if (v.id == R.id.tv_toubaoreninput) {
            activeFieldType = 8
            // The policy holder OCR uses the code of the currently selected document type, so
            // changing the type changes what the camera is asked to read.
            launchCamera(policyHolderDocument.getCode())

        } else if (v.id == R.id.tv_driverinput) {
            activeFieldType = 7
            launchCamera(driverDocument.getCode())
        } else if (v.id == R.id.tv_beibaoreninput) {
            activeFieldType = 9
            launchCamera(insuredDocument.getCode())
        } else if (v.id == R.id.tv_operatorOcr) {
            activeFieldType = 13
            // Operator and holder OCR always request certificate code "1", whatever document type
            // is selected.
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
            activeFieldType = 10
            // The certificate choices depend on the customer type currently shown for the driver,
            // so the type should be picked before the certificate.
            val listCertificateDrive = IdentifyUtil.getCertificateList(viewBinding.tvDriverType.text.toString(), certificateTypeList)
            showCertificateDialog(listCertificateDrive)
        } else if ( v.id == R.id.tv_toubaorenIdType) {
            activeFieldType = 11
            val listCertificateToubaoren = IdentifyUtil.getCertificateList(viewBinding.tvToubaorenType.text.toString(), certificateTypeList)
            showCertificateDialog(listCertificateToubaoren)
        } else if (v.id == R.id.tv_beibaorenIdType) {
            activeFieldType = 12
            val listCertificateBeibaoren = IdentifyUtil.getCertificateList(viewBinding.tvBeibaorenType.text.toString(), certificateTypeList)
            showCertificateDialog(listCertificateBeibaoren)
        } else if (v.id == R.id.tv_operatorSameWithDriver) {
            activeFieldType = 15
            showStyleDialog(CommonR.array.toubao_Style6)
        } else if (v.id == R.id.iv_driverSearch) {  //识别驾驶证
        } else if (v.id == R.id.iv_toubaorenSearch) {  //识别身份证
        } else if (v.id == R.id.iv_beibaorenSearch) {  //识别被保险人

        } else if (v.id == R.id.tv_driverBirthDay) {  //出生日期
            // Birth date pickers receive their target view directly and do not use
            // activeFieldType.
            showRegisterDateDialog(viewBinding.tvDriverBirthDay, "出生日期不能大于当前日期")   
        } else if (v.id == R.id.tv_tbrBirthDay) {  //投保人出生日期
            showRegisterDateDialog(viewBinding.tvTbrBirthDay, "出生日期不能大于当前日期")

        } else if (v.id == R.id.tv_bbrBirthDay) {  //被保人出生日期
            showRegisterDateDialog(viewBinding.tvBbrBirthDay, "出生日期不能大于当前日期")

        } else if (v.id == R.id.tv_driverSex) {  //性别
            activeFieldType = 19
            showStyleDialog(CommonR.array.sex_style)
        } else if (v.id == R.id.tv_tbrSex) {  //投保人性别
            activeFieldType = 20
            showStyleDialog(CommonR.array.sex_style)

        } else if (v.id == R.id.tv_bbrSex) {  //被保人性别
            activeFieldType = 21
            showStyleDialog(CommonR.array.sex_style)

        } else if (v.id == R.id.tv_driverCountry) {  //国籍
            openCountrySelector()
            activeFieldType = 22
        } else if (v.id == R.id.tv_tbrCountry) {  //投保人国籍
            openCountrySelector()
            activeFieldType = 23

        } else if (v.id == R.id.tv_bbrCountry) {  //被保人国籍
            openCountrySelector()
            activeFieldType = 24

        } else if (v.id == R.id.tv_address) { //车主住所
            // The first argument 1, 2 or 3 tells the resolver which address is being edited:
            // owner, policy holder or insured.
            launchResolveAddress(1, viewBinding.edAddress.text.toString(), driverAddressProperty)
        } else if (v.id == R.id.tv_toubaorenAddress) { //投保人住所
            launchResolveAddress(2, viewBinding.edToubaorenAddress.text.toString(), policyHolderAddressProperty)
        } else if (v.id == R.id.tv_beibaorenAddress) { //被保人住所
            launchResolveAddress(3, viewBinding.edBeibaorenAddress.text.toString(), insuredAddressProperty)
        } else if (v.id == R.id.tv_sameWithTouBaoRen) {  //与投保人同人
            activeFieldType = 25
            showStyleDialog(CommonR.array.toubao_Style)
        } else if (v.id == R.id.tv_sameWithBeiBaoRen) {  //与被保人同人
            activeFieldType = 26
            showStyleDialog(CommonR.array.toubao_Style)

        } else if (v.id == R.id.tv_sameWithOperator) {  //与操作员同人
            activeFieldType = 27
            showStyleDialog(CommonR.array.toubao_Style)
        } else if ( v.id == R.id.tv_contactsIdType ) { //联系人证件类型选择
            activeFieldType = 37
            // Contact certificate types are always filtered as "个人客户" from the general identify
            // type list, not from certificateTypeList.
            val listCertificateToubaoren = IdentifyUtil.getCertificateList("个人客户", IdentifyUtil.getIdentifyTypeList())
            showCertificateDialog(listCertificateToubaoren)
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityCustomerinfoSpecialBinding {
        return ActivityCustomerinfoSpecialBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): OrderViewModel {
        // Scoped to this activity, so the view model and its LiveData survive configuration
        // changes.
        return ViewModelProvider(this).get(OrderViewModel::class.java)
    }
}
