package com.gartevio.shengdachexian1.activity.order

import android.text.TextUtils
import android.view.View
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.T
import com.example.insurance.R
import com.example.insurance.databinding.ActivityCustomerSpecialBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dialog.DialogTool
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.base.bean.InvoiceConfigBean
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.utils.ButtonUtils
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.vm.OrderViewModel
import com.example.common.R as CommonR

class CustomerInfoSupplySpecialActivity : BaseMvvmActivity<ActivityCustomerSpecialBinding, OrderViewModel>(),
    DialogSelect.SelectDialogListener, View.OnClickListener {

    //当前选择操作的类型
    private var pendingSelectType =0
    private var policyholderHolderName: String? = null
    private val driverAddressProperty = AddressPropertyBean()
    private val policyholderAddress = AddressPropertyBean()
    private val insuredAddressProperty = AddressPropertyBean()

    /**
     * The `!!` means a null list fails the activity while it is being constructed, before any
     * click can be handled.
     */
    private val identifyTypeList: List<DocumentVerBean> = IdentifyUtil.getIdentifyTypeList()!!

    //当前选中的证件类型
    private var driverDocument: DocumentVerBean?=null
    private var policyholderDocument: DocumentVerBean?=null
    private var insuredDocument: DocumentVerBean?=null

    /** 发票配置 */
    private var invoiceConfig: InvoiceConfigBean? = null

    /**
     * Every control on the page routes through here. Each code given to pendingSelectType is
     * different, so a code names exactly one control. Date, validity, email and address taps leave
     * the code unchanged, because those calls receive their target view or bean directly.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_next -> {
                //跳过前弹窗提示
                val activity = this
                // Only "跳过" confirms and leaves. "取消" just dismisses the dialog. The warning says
                // that skipping rules out paying and issuing the policy.
                DialogTool.createTwoButErrorStyleOne(
                    this,
                    4,
                    "warn",
                    false,
                    "如您想要付款出单，请不要跳过！",
                    "取消",
                    "跳过",
                    { dismissTaggedDialog(it) },
                    { confirmAndDismiss(activity, it) })
            }

            R.id.rl_back -> handleOnBackPressedCallback()

            R.id.iv_selectPhone -> {
                // This activity is the one listener for every select dialog and picker result, so
                // the code must be set before the dialog or picker opens.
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

            R.id.tv_driverType -> {
                pendingSelectType = 1
               // Customer type for the driver, insured and policyholder (codes 1, 2, 3). The
               // ID-type dialogs below filter on the text this choice leaves in the view.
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

            R.id.tv_toubaoreninput -> {
                pendingSelectType = 8
                // A document type must already be chosen for this party; otherwise `!!` throws
                // here.
                launchCameraForCustomerType( policyholderDocument!!.code)
            }

            R.id.tv_driverinput -> {
                pendingSelectType = 7
                launchCameraForCustomerType( driverDocument!!.code)
            }

            R.id.tv_beibaoreninput -> {
                pendingSelectType = 9
                launchCameraForCustomerType( insuredDocument!!.code)
            }

            // The back side of an ID card always uses "IDCardBack", whatever document type is
            // selected. Codes 50, 51 and 52 keep the driver, policyholder and insured apart.
            R.id.tv_driverOcrBack -> {
                pendingSelectType = 50
                launchCameraForCustomerType("IDCardBack")
            }
            R.id.tv_tbrOcrBack -> {
                pendingSelectType = 51
                launchCameraForCustomerType("IDCardBack")
            }
            R.id.tv_bbrOcrBack -> {
                pendingSelectType = 52
                launchCameraForCustomerType("IDCardBack")
            }

            R.id.btn_supplySpecial -> {
                // A second tap within the double-click window falls into the empty branch and is
                // ignored, so the submit runs once.
                if (ButtonUtils.isFastDoubleClick(view.id)) {
                } else {
                    // Addresses are resolved only after validation passes. A failed check stops
                    // before any address work starts.
                    if (!validateInsuranceInfo()) return
                    resolveAddresses()
                }
            }

            R.id.tv_driverIdType -> {
                pendingSelectType = 10
                // The ID types offered depend on the customer type currently shown. For example,
                // changing the driver type changes this list.
                val typeList =
                    IdentifyUtil.getCertificateList(
                        viewBinding.tvDriverType.text.toString(),
                        identifyTypeList
                    )
                showDocumentTypeDialog(typeList)
            }

            R.id.tv_toubaorenIdType -> {
                pendingSelectType = 11
                val typeList =
                    IdentifyUtil.getCertificateList(
                        viewBinding.tvToubaorenType.text.toString(),
                        identifyTypeList
                    )
                showDocumentTypeDialog(typeList)

            }

            R.id.tv_beibaorenIdType -> {
                pendingSelectType = 12
                val typeList =
                    IdentifyUtil.getCertificateList(
                        viewBinding.tvBeibaorenType.text.toString(),
                        identifyTypeList
                    )
                showDocumentTypeDialog(typeList)

            }

            R.id.tv_operatorOcr -> {
                pendingSelectType = 17
                // Codes 17, 19, 20 and 21 all open the camera with the same code "1". Only
                // pendingSelectType tells the results apart.
                launchCameraForCustomerType( "1")
            }

            R.id.tv_touBaoRen_holder -> {
                pendingSelectType = 19
                launchCameraForCustomerType( "1")
            }

            R.id.tv_beiBaoRen_holder -> {
                pendingSelectType = 20
                launchCameraForCustomerType( "1")
            }

            R.id.tv_operatorOcr_holder -> {
                pendingSelectType = 21
                launchCameraForCustomerType( "1")
            }

            R.id.iv_selectPhone_operator -> {
                pendingSelectType = 18
                requestContactPermission()
            }

            R.id.tv_fpHeader -> {
                pendingSelectType = 28
                // The allowed invoice titles come from invoiceConfig, which may still be null when
                // this is tapped.
                val select = DialogSelect(this, CityAndLogoUtils.getAllowInvoiceTitles(invoiceConfig))
                select.setSelectDialogListener(this)
                select.show()
            }

            R.id.tv_fpStyle -> {
                pendingSelectType = 29
                // The tag must already hold a String, possibly empty, before this tap. A null tag
                // makes the cast throw instead of showing the toast.
                val invoiceTitle = viewBinding.tvFpStyle.tag as String
                if (TextUtils.isEmpty(invoiceTitle)) {
                    T.showToast("请选择开票抬头")
                } else {
                    // Only the exact title "个人客户" gets the personal invoice types. Any other
                    // non-empty title gets the business types.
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

            R.id.tv_cpicFpStyle -> {
                pendingSelectType = 40
                // This list comes from its own source, not from identifyTypeList, and is not
                // filtered by customer type.
                val typeList = IdentifyUtil.getTPICDrawerIdentifyTypeList()
                showDocumentTypeDialog(typeList)
            }

            R.id.tv_email -> {
                // The policyholder email counts as required unless its tip text contains "选填". The
                // driver and insured emails always pass false.
                showEmailDialog(
                    viewBinding.edToubaorenEmail, "投保人邮箱", !viewBinding.tvTbrEmailTip.text.toString().contains("选填")
                )
            }

            R.id.tv_emailDefault -> {
                // With no saved default email, this falls back to the manual dialog. Otherwise the
                // saved value is written straight into the field.
                if (TextUtils.isEmpty(SpUtils.getInstance().defaultEmail)){
                    showEmailDialog(
                        viewBinding.edToubaorenEmail,
                        "投保人邮箱",
                        !viewBinding.tvTbrEmailTip.text.toString().contains("选填")
                    )
                }else{
                    viewBinding.edToubaorenEmail.setText(SpUtils.getInstance().defaultEmail)
                }
            }

            R.id.tv_driverEmail -> {
                showEmailDialog(
                    viewBinding.edDriverEmail,
                    "车主邮箱",
                    false
                )
            }

            R.id.tv_driverEmailDefault -> {
                if (TextUtils.isEmpty(SpUtils.getInstance().defaultEmail)){
                    showEmailDialog(viewBinding.edDriverEmail,"车主邮箱",false)
                }else{
                    viewBinding.edDriverEmail.setText(SpUtils.getInstance().defaultEmail)
                }
            }

            R.id.tv_bbrEmail -> {
                showEmailDialog(
                    viewBinding.edBeibaorenEmail,
                    "被保人邮箱",
                    false
                )
            }

            R.id.tv_bbrEmailDefault -> {
                if (TextUtils.isEmpty(SpUtils.getInstance().defaultEmail)){
                    showEmailDialog(viewBinding.edBeibaorenEmail,"被保人邮箱",false)
                }else{
                    viewBinding.edBeibaorenEmail.setText(SpUtils.getInstance().defaultEmail)
                }
            }

            R.id.tv_driverDateIssue -> {
                showRegisterDateDialog(viewBinding.llDriverIssueRootView.tvDriverDateIssue,"发证日期不能大于当前日期")
            }

            R.id.tv_toubaorenDateIssue -> {
                showRegisterDateDialog(viewBinding.llTouIssueRootView.tvToubaorenDateIssue,"发证日期不能大于当前日期")
            }

            R.id.tv_beibaorenDateIssue -> {
                showRegisterDateDialog(viewBinding.llBeiIssueRootView.tvBeibaorenDateIssue,"发证日期不能大于当前日期")
            }

            R.id.tv_driverCertificateValidity -> {
                showCertValidityWheel(viewBinding.llDriverIssueRootView.tvDriverCertificateValidity)
            }

            R.id.tv_toubaorenCertificateValidity -> {
                showCertValidityWheel(viewBinding.llTouIssueRootView.tvToubaorenCertificateValidity)
            }

            R.id.tv_beibaorenCertificateValidity -> {
                showCertValidityWheel(viewBinding.llBeiIssueRootView.tvBeibaorenCertificateValidity)
            }

            // Each party passes its own index (1, 2, 3) and its own AddressPropertyBean, so the
            // three parties never share address state.
            R.id.tv_address -> launchResolveAddress(1, viewBinding.edAddress.text.toString(), driverAddressProperty)
            R.id.tv_toubaorenAddress -> launchResolveAddress(2, viewBinding.edToubaorenAddress.text.toString(), policyholderAddress)
            R.id.tv_beibaorenAddress -> launchResolveAddress(3, viewBinding.edBeibaorenAddress.text.toString(), insuredAddressProperty)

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

            R.id.tv_contactsIdType ->{
                pendingSelectType = 42
                // Contacts always use the "个人客户" list, built fresh rather than from the cached
                // identifyTypeList.
                val typeList=IdentifyUtil.getCertificateList("个人客户",IdentifyUtil.getIdentifyTypeList())
                showDocumentTypeDialog(typeList)
            }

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

}
