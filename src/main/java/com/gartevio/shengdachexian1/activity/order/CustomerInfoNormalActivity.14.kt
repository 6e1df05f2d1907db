package com.gartevio.shengdachexian1.activity.order

import android.text.TextUtils
import android.view.View
import com.example.common.sharedpreference.SpUtils
import com.example.insurance.R
import com.example.insurance.databinding.ActivityCustomerinfoNormalBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.utils.ButtonUtils
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.utils.IntentUtil
import com.gartevio.shengdachexian1.view.HideTextWatcher
import com.gartevio.shengdachexian1.vm.OrderViewModel
import com.example.common.R as CommonR

//常规人客户信息
class CustomerInfoNormalActivity : BaseMvvmActivity<ActivityCustomerinfoNormalBinding,OrderViewModel>(), View.OnClickListener,
    DialogSelect.SelectDialogListener {


    /**
     * Must be set before fetchIdentify or the button handler runs; both dereference it with !!.
     */
    var orderDetails: OrderDetailsResponse? = null
    //记录当前点击操作的类型
    private var orderTypeCode = 0


    lateinit var driverName: String // 车主名称
    lateinit var policyholderName: String // 投保人名称
    lateinit var insuredName: String // 被保人名称
    lateinit var driverCardId: String // 车主证件号码
    lateinit var policyholderCardId: String // 投保人证件号码
    lateinit var insuredCardId: String // 被保人证件号码
    lateinit var driverMobile: String // 车主手机号
    lateinit var applicantPhone: String // 投保人手机号
    lateinit var insuredPhone: String // 被保人手机号

    //保存用户输入的三个联系地址
    val driverAddress = AddressPropertyBean()
    val toubaorenAddress = AddressPropertyBean()
    val beibaorenAddress = AddressPropertyBean()
    //证件类型列表
    val addressPropertyList: MutableList<DocumentVerBean> = ArrayList()
    //车主，投保人，被保人的证件类型
    lateinit var driverDocument: DocumentVerBean
    lateinit var toubaorenDocument: DocumentVerBean
    lateinit var beibaorenDocument: DocumentVerBean

    //这个对象要全局创建 不然无法监听
    private val beiBaoRenMobileWatcher = HideTextWatcher()

    //请求证件类型数据
    fun fetchIdentify() {
        // Throws NullPointerException if orderDetails is still null.
        viewModel.getIdentify(SpUtils.getInstance().token,orderDetails!!.companyCode,orderDetails!!.city)
    }

    //根据条件显示或隐藏视图
    fun setViewVisible(isVisible: Boolean, view: View) {
        // False maps to GONE, not INVISIBLE, so a hidden view also gives up its layout space.
        view.visibility = if (!isVisible) View.GONE else View.VISIBLE
    }

    /**
     * 更新本地证件类型属性列表,并根据列表刷新页面内容
     */
    fun updateDocumentList(documentVerBeans: List<DocumentVerBean>) {
        // Clear then addAll replaces the list's contents in place, so the same list object stays
        // in use.
        addressPropertyList.clear()
        addressPropertyList.addAll(documentVerBeans)
        // The list is filled before the views are populated, and text watchers are bound only
        // after the views hold their values.
        populateUserViews()
        bindTextWatchers()
    }

    override fun onClick(v: View) {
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
            R.id.btn_normal -> {
                //过滤快速点击
                if (ButtonUtils.isFastDoubleClick(R.id.btn_normal)) {
                }
                else {
                    //车辆信息不存在跳转到车辆信息页
                    if (TextUtils.isEmpty(orderDetails!!.vehicleKindCode)) {
                        // Without a vehicle kind code, the order goes to the car info page instead
                        // of being validated here.
                        IntentUtil.IntentToCarInfo(this,orderDetails,true)
                    } else {
                        //判断合法
                        if(validateInput()){
                            // Addresses are resolved only after all input passes validation.
                            resolveAddresses()
                        }
                    }
                }
            }
            //调取OCR
            R.id.tv_toubaoreninput ->{
                //投保人扫描
                orderTypeCode = 8
                // Reads the chosen document type, so driverDocument, toubaorenDocument and
                // beibaorenDocument must be initialised before any front-side scan is tapped.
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
                // All three back-side scans use the same fixed type and are told apart only by
                // orderTypeCode.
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
                // The certificate type choices are filtered by the customer type text shown for
                // that person. They come from addressPropertyList, which is empty until
                // updateDocumentList runs.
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
                // orderTypeCode is assigned after the selector is opened, so nothing that runs
                // inside openCountrySelector can read the new value.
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
                showEmailInputDialog(viewBinding.edToubaorenEmail,"投保人邮箱",false)
            }
            R.id.tv_emailDefault ->{
                // If no default email is saved, this opens the same input dialog as the plain
                // email button.
                if(TextUtils.isEmpty(SpUtils.getInstance().defaultEmail)){
                    showEmailInputDialog(viewBinding.edToubaorenEmail,"投保人邮箱",false)
                }else{
                    viewBinding.edToubaorenEmail.setText(SpUtils.getInstance().defaultEmail)
                }
            }
            R.id.tv_driverEmail ->{
                showEmailInputDialog(viewBinding.edDriverEmail,"车主邮箱",false)
            }
            R.id.tv_driverEmailDefault ->{
                if(TextUtils.isEmpty(SpUtils.getInstance().defaultEmail)){
                    showEmailInputDialog(viewBinding.edDriverEmail,"车主邮箱",false)
                }else{
                    viewBinding.edDriverEmail.setText(SpUtils.getInstance().defaultEmail)
                }
            }
            R.id.tv_bbrEmail ->{
                showEmailInputDialog(viewBinding.edBeibaorenEmail,"被保人邮箱",false)
            }
            R.id.tv_bbrEmailDefault ->{
                if(TextUtils.isEmpty(SpUtils.getInstance().defaultEmail)){
                    showEmailInputDialog(viewBinding.edBeibaorenEmail,"被保人邮箱",false)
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
                // The number tells the address resolver which person's address it handles: 1 for
                // the driver, 2 for the policyholder, 3 for the insured. Each call passes that
                // person's own AddressPropertyBean.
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
        // All three must match: card number, name and the displayed ID type label. Accessing the
        // lateinit fields before they are assigned throws UninitializedPropertyAccessException.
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
        // The watcher is detached first so that copying the text into the field does not trigger
        // it. It must be the same instance that was added, which is why it is a field.
        viewBinding.edBeibaorenMobilePhoneNo.removeTextChangedListener(beiBaoRenMobileWatcher)
        // The field gets the driver's displayed text, while insuredPhone below takes driverMobile.
        // The stored value, not the displayed text, is what the watcher receives.
        viewBinding.edBeibaorenMobilePhoneNo.setText(viewBinding.edDriverMobilePhoneNo.text.toString())
        insuredPhone = driverMobile
        // The watcher gets the copied number directly, because it was not listening when the text
        // was set.
        beiBaoRenMobileWatcher.setValue(insuredPhone)
        // Re-attached so that later manual edits are tracked again.
        viewBinding.edBeibaorenMobilePhoneNo.addTextChangedListener(beiBaoRenMobileWatcher)
        // Email is copied as displayed text only, with no watcher involved.
        viewBinding.edBeibaorenEmail.setText(viewBinding.edDriverEmail.text.toString())
    }

    //与投保人相同 复制投保人手机给被保人
    fun copyToubaorenToBeibaoren() {
        // Same detach, set, re-attach order as copyDriverToBeibaoren, using the policyholder's
        // values.
        viewBinding.edBeibaorenMobilePhoneNo.removeTextChangedListener(beiBaoRenMobileWatcher)
        viewBinding.edBeibaorenMobilePhoneNo.setText(viewBinding.edToubaorenMobilePhoneNo.text.toString())
        insuredPhone = applicantPhone
        beiBaoRenMobileWatcher.setValue(insuredPhone)
        viewBinding.edBeibaorenMobilePhoneNo.addTextChangedListener(beiBaoRenMobileWatcher)
        viewBinding.edBeibaorenEmail.setText(viewBinding.edToubaorenEmail.text.toString())
    }


}
