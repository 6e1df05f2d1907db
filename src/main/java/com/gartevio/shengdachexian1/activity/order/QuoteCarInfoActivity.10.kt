package com.gartevio.shengdachexian1.activity.order

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import com.example.common.Contacts
import com.example.common.bean.CarKindCodeBean
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.FileUtils
import com.example.common.utils.T
import com.example.insurance.R
import com.example.insurance.databinding.FragmentFillcarinfoBinding
import com.example.insurance.databinding.LayoutStickviewBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dialog.DialogTool
import com.example.ocr_ui.CameraActivity
import com.gartevio.shengdachexian1.activity.CarUseTypeActivity
import com.gartevio.shengdachexian1.activity.CitySelectActivity
import com.gartevio.shengdachexian1.base.bean.ServiceNickBean
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogNowEndDate
import com.gartevio.shengdachexian1.dialog.DialogOneWheel
import com.gartevio.shengdachexian1.dialog.DialogRegisterDate
import com.gartevio.shengdachexian1.dialog.DialogSeat
import com.gartevio.shengdachexian1.dialog.DialogVehicleTypes
import com.gartevio.shengdachexian1.dialog.DialogXSZ
import com.gartevio.shengdachexian1.utils.CheckVinUtil
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.DateUtils
import com.gartevio.shengdachexian1.utils.LicenseTypeSelectUtil
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil
import com.gartevio.shengdachexian1.utils.StringUtils
import com.gartevio.shengdachexian1.vm.OrderViewModel

/**
 * Screen for filling in, scanning or correcting a vehicle's details before quoting or paying.
 */
class QuoteCarInfoActivity : BaseMvvmActivity<FragmentFillcarinfoBinding, OrderViewModel>(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Nearly every branch dereferences this with !!, so it must be set before any of these views
     * can be clicked.
     */
    var orderDetails: OrderDetailsResponse? = null
    lateinit var recognizeLauncher: ActivityResultLauncher<Intent>
    lateinit var carUseStyleLauncher: ActivityResultLauncher<Intent>
    lateinit var cityLauncher: ActivityResultLauncher<Intent>
    var registerDateDialog: DialogRegisterDate? = null
    var invoiceDateDialog: DialogRegisterDate? = null
    var issueEndDateDialog: DialogNowEndDate? = null
    var nowEndDateDialog: DialogNowEndDate? = null
    lateinit var modifyQuoteAgainUtil: ModifyQuoteAgainUtil

    var vehicleTypesDialog: DialogVehicleTypes? = null
    var licenseTypeSelectUtil: LicenseTypeSelectUtil? = null
    /**
     * This holds the code of the picker opened last, which btn_ok reads to decide which field to
     * fill.
     */
    var pendingRequestType: Int = 0
    var stickViewBinding: LayoutStickviewBinding? = null
    var btnId: Int = 0
    val carInfoList = mutableListOf<ServiceNickBean>()
    var engineNo=""
    var vin=""

    override fun onClick(v: View) {
        // This runs before every branch, including back.
        requestInfoFocus()
        when (v.id) {
            R.id.rl_back -> {
                handleOnBackPressedCallback()
            }

            R.id.btn_next, R.id.btn_pay -> {
                // Both buttons share one path, and the clicked id is passed on so the submit step
                // can tell them apart.
                checkVinThenSubmit(v.id)
            }

            R.id.iv_scannerDriving -> {
                val intent = Intent(this, CameraActivity::class.java).apply {
                    //拍摄图片的保存路径
                    putExtra("outputFilePath", FileUtils.getAppStoragePath())
                    // For a new car (isNew == 1), the radio group chooses between certificate and
                    // invoice recognition. Otherwise the vehicle licence is scanned. The sample
                    // image in tv_norInfo follows the same rule.
                    if (orderDetails!!.isNew == 1) {
                        val type = if ((viewBinding.rgRecoign.getCheckedRadioButtonId() == R.id.rb_certificate)) "certificate" else "invoice"
                        //这里是识别什么类型什么
                        putExtra("contentType", type)
                    } else {
                        //这里是识别什么类型什么
                        putExtra("contentType", "vehiclelicense")
                    }
                }
                recognizeLauncher.launch(intent)
            }

            R.id.tv_PPXH->{
                val vinNo = viewBinding.etVin.text.toString().trim()
                // If the VIN is empty, the user gets a toast and no VIN check runs.
                if (TextUtils.isEmpty(vinNo)) {
                    T.showToast("请输入车架号")
                    return
                }
                // The model is queried only when the check is confirmed. Cancelling leaves
                // everything as it is.
                val checkListener = object : CheckVinUtil.CheckListener {
                    override fun confirm() {
                        queryCarModel()
                    }
                    override fun cancel() {
                    }
                }
                CheckVinUtil(this, checkListener, vin).checkVin()
            }

            R.id.tv_RegisterDate -> {
                showRegisterEndDateDialog()
                nowEndDateDialog!!.show()
                pendingRequestType = 1
            }

            R.id.tv_IssueDate -> { ////日期选择
                showIssueEndDateDialog()
                issueEndDateDialog!!.show()
                pendingRequestType = 7
            }

            R.id.tv_guohuDate -> { ////日期选择
                showRegisterDateDialog()
                registerDateDialog!!.show()
                pendingRequestType = 3
            }

            R.id.tv_carStyle -> {
                // The vehicle-type dialog is rebuilt on every tap, while the licence-type selector
                // below is created once and reused.
                vehicleTypesDialog = DialogVehicleTypes(this, this).setDialogVehicleTypesCallBack(object : DialogVehicleTypes.DialogVehicleTypesCallBack {
                    override fun confirmClick(name: String, code: String) {
                        val finalCode: String
                        if(!TextUtils.isEmpty(orderDetails!!.vehicleKindCode)){
                            // The warning fires only when the old and new codes fall on different
                            // sides of the "B"/"C" prefix split, for example "B11" to "C01" but
                            // not "B11" to "B12". It never fires when no code was set before. The
                            // dialog only informs the user, and the new code is applied below
                            // either way.
                            if(orderDetails!!.vehicleKindCode.startsWith("B") && !StringUtils.trimNull(code).startsWith("B") ||
                                orderDetails!!.vehicleKindCode.startsWith("C") && !StringUtils.trimNull(code).startsWith("C")){
                                //这种情况需要提示一
                                DialogTool.createOneBtnErrorStyleOne(this@QuoteCarInfoActivity,2, "hint","更改车辆类型可能会有部分专属险种发生变化，立即报价可能会有问题，请确认操作"
                                    ,"确认") {
                                    (it.tag as Dialog).dismiss()
                                }
                            }
                        }
                        finalCode = StringUtils.trimNull(code)
                        // The label is shown as "code-name", for example "B11-<name>", with both
                        // parts passed through trimNull.
                        viewBinding.tvCarStyle.text = String.format("%s-%s", finalCode, StringUtils.trimNull(name))
                        orderDetails!!.vehicleKindCode = finalCode
                        // Only B02 and C90 show traction quality. Any other "B" code shows tonnage
                        // instead, so "B11" shows tonnage while "B02" shows only traction quality.
                        if(orderDetails!!.vehicleKindCode=="B02" || orderDetails!!.vehicleKindCode=="C90"){
                            viewBinding.llTractionQuality.visibility = View.VISIBLE
                        }else{
                            viewBinding.llTractionQuality.visibility = View.GONE
                        }
                        if(orderDetails!!.vehicleKindCode.startsWith("B") && orderDetails!!.vehicleKindCode!="B02"){
                            //说明是货车的话，需要显示吨位数
                            viewBinding.llTonCount.visibility = View.VISIBLE
                        }else{
                            viewBinding.llTonCount.visibility = View.GONE
                        }
                        // Hand-car codes force the engine number to "无". Switching back to another
                        // kind does not clear it.
                        if (CityAndLogoUtils.isHandCar(orderDetails!!.vehicleKindCode)) {
                            viewBinding.etEngineId.setText("无")
                        }
                        // This must run after vehicleKindCode is assigned, because it reads the
                        // new code together with the city and the use code parsed from the current
                        // car-use text.
                        updateExhaustScaleEnabled(orderDetails!!.city, CityAndLogoUtils.getUsedCode(StringUtils.trimNull(viewBinding.tvCarUseStyle.text.toString())), orderDetails!!.vehicleKindCode)
                    }
                    override fun questVehicleKindCode() {
                        //请求接口
                        viewModel.queryVehicleKindCode(SpUtils.getInstance().getToken())
                    }
                })
                vehicleTypesDialog!!.show(orderDetails!!.vehicleKindCode)
            }

            R.id.tv_licenseStyle -> {
                if (licenseTypeSelectUtil==null){
                    licenseTypeSelectUtil = LicenseTypeSelectUtil(this).setLicenseTypeSelectUtilCallBack(object : LicenseTypeSelectUtil.LicenseTypeSelectUtilCallBack {
                        override fun onItemClick(carKindCodeBean: CarKindCodeBean) {
                            viewBinding.tvLicenseStyle.text = carKindCodeBean.name
                            orderDetails!!.carKindCode = carKindCodeBean.code
                        }

                        override fun queryInfo() {
                            //请求接口 获取车牌类型
                            viewModel.carKindCode(SpUtils.getInstance().getToken())
                        }
                    })
                }

                licenseTypeSelectUtil!!.show(orderDetails!!.carKindCode)
            }
            //使用性质的选择界面，所以使用的跳转
            R.id.tv_carUseStyle -> {
                pendingRequestType = 5
                // The current use text is sent along so the selection screen receives the existing
                // value.
                val intent = Intent(this, CarUseTypeActivity::class.java).putExtra(Contacts.intentMsg, viewBinding.tvCarUseStyle.text.toString().trim())
                carUseStyleLauncher.launch(intent)
            }

            R.id.tv_InvoiceDate -> {
                pendingRequestType = 6
                showInvoiceDateDialog()
                invoiceDateDialog!!.show()
            }

            R.id.btn_ok -> {
                // The branch is chosen by pendingRequestType, which the last date picker sets: 1
                // is first registration (nowEndDateDialog), 7 is issue date, 3 is transfer date
                // (registerDateDialog) and 6 is invoice date. Code 5 (car use) has no branch here,
                // so confirming then does nothing.
                if (pendingRequestType == 1) { ////点击确定
                    // If the date fails the check, a toast is shown and the dialog stays open
                    // without writing the date. The same applies to each branch below.
                    if (DateUtils.isPastNowDate(nowEndDateDialog!!.time, "yyyy-MM-dd")) {
                        T.showToast("初登日期必须小于当前日期")
                        return
                    }
                    viewBinding.tvRegisterDate.text = nowEndDateDialog!!.time
                    nowEndDateDialog!!.dismiss()
                } else if (pendingRequestType == 7) { ////点击确定
                    if (DateUtils.isPastNowDate(issueEndDateDialog!!.time, "yyyy-MM-dd")) {
                        T.showToast("发证日期必须小于当前日期")
                        return
                    }
                    viewBinding.tvIssueDate.text = issueEndDateDialog!!.time
                    issueEndDateDialog!!.dismiss()
                } else if (pendingRequestType == 3) { ////点击确定
                    if (DateUtils.isPastNowDate(registerDateDialog!!.time, "yyyy-MM-dd")) {
                        T.showToast("过户日期必须小于当前日期")
                        return
                    }
                    viewBinding.tvGuohuDate.text = registerDateDialog!!.time
                    registerDateDialog!!.dismiss()
                } else if (pendingRequestType == 6) {
                    if (DateUtils.isPastNowDate(invoiceDateDialog!!.time, "yyyy-MM-dd")) {
                        T.showToast("购车发票日期不能大于当前日期")
                        return
                    }
                    viewBinding.tvInvoiceDate.text = invoiceDateDialog!!.time
                    invoiceDateDialog!!.dismiss()
                }
            }

            R.id.tv_input -> {
                // The button's own text tracks the mode: while it reads "手动输入", the scanner is
                // showing and this tap switches to manual entry.
                if (stickViewBinding!!.tvInput.getText().toString().contains("手动输入")) {
                    //切换至手动输入模式
                    viewBinding.rlScanner.visibility = View.GONE
                    viewBinding.llCarInfo.visibility = View.VISIBLE
                    //判断是可以获取这个布尔值，拍照图片是否填写
                    if (stickViewBinding!!.llPhotoBg.getTag() != null) {
                        stickViewBinding!!.llPhotoBg.visibility = if ((stickViewBinding!!.llPhotoBg.getTag() as Boolean)) View.VISIBLE else View.GONE
                    } else {
                        stickViewBinding!!.llPhotoBg.visibility = View.GONE
                    }
                    stickViewBinding!!.tvInput.setText("拍照/图片上传")
                } else {
                    viewBinding.rlScanner.visibility = View.VISIBLE
                    viewBinding.llCarInfo.visibility = View.GONE
                    stickViewBinding!!.llPhotoBg.visibility = View.GONE
                    stickViewBinding!!.tvInput.setText("手动输入")
                    //这里变布局
                    val layoutParams = viewBinding.llCarTitleContainer.layoutParams
                    // Returning to scanner mode resets the title container to wrap its content.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    viewBinding.llCarTitleContainer.layoutParams = layoutParams
                }

            }

            R.id.tv_norInfo -> {
                val dialogXSZ = if (orderDetails!!.isNew == 1) {
                    val xszStyle = if ((viewBinding.rgRecoign.getCheckedRadioButtonId() == R.id.rb_certificate)) R.mipmap.certificate else R.mipmap.vehicleinvoicebig
                    DialogXSZ(this, xszStyle)
                } else {
                    val xszStyle = R.mipmap.driver_car
                    DialogXSZ(this, xszStyle)
                }
                dialogXSZ.show()
            }

            R.id.tv_seatNum -> {
                val seatList: MutableList<ServiceNickBean> = ArrayList()
                // The list holds seat counts from 1 to 100, giving 100 entries. A hand car also
                // gets "0座" at the front, making 101.
                for (i in 1..100) {
                    seatList.add(ServiceNickBean("",i.toString() +"座"))
                }
                if(CityAndLogoUtils.isHandCar(orderDetails!!.vehicleKindCode)){
                    seatList.add(0,ServiceNickBean("","0座"))
                }
                DialogSeat(this, seatList,"请选择座位数",viewBinding.tvSeatNum.text.toString()).apply {
                    setOnItemClickListener(this@QuoteCarInfoActivity::onSeatNumSelected)
                    show()
                }
            }

            R.id.tv_storeCity->{
                cityLauncher.launch(Intent(this,CitySelectActivity::class.java))
            }

            R.id.tv_storeType->{
                // The store-type wheel offers only "是" and "否".
                val options= arrayOf("是","否")
                val dialogOneWheel = DialogOneWheel(this,options)
                dialogOneWheel.setWheelOnclickListener { view ->
                    onStoreTypeConfirmed(dialogOneWheel, view)
                }
                dialogOneWheel.show()
            }

            R.id.tv_vehicleInspection->{
                val options = CityAndLogoUtils.getCarCheckStatusList()
                DialogSeat(this, options,"请选择验车情况",viewBinding.tvVehicleInspection.text.toString()).apply {
                    setOnItemClickListener(this@QuoteCarInfoActivity::onVehicleInspectionSelected)
                    show()
                }
            }

            R.id.tv_exemptionReasons->{
                val options = CityAndLogoUtils.getCarCheckReasonList()
                DialogSeat(this, options,"请选择免检原因",viewBinding.tvExemptionReasons.text.toString()).apply {
                    setOnItemClickListener(this@QuoteCarInfoActivity::onExemptionReasonSelected)
                    show()
                }
            }

            R.id.tv_transferFlag->{
                val options = CityAndLogoUtils.getTransferFlagList()
                DialogSeat(this, options,"请选择过户类型",viewBinding.tvTransferFlag.text.toString()).apply {
                    setOnItemClickListener(this@QuoteCarInfoActivity::onTransferFlagSelected)
                    show()
                }
            }

            R.id.tv_localUse->{
                // Local use and local licence both request the list with true, while local-use
                // proof below requests it with false.
                val options = CityAndLogoUtils.getLocalUsrList(true)
                DialogSeat(this, options,"请选择是否本地用车", getTextOrDefaultServiceName(viewBinding.tvLocalUse)).apply {
                    setOnItemClickListener(this@QuoteCarInfoActivity::onLocalUseSelected)
                    show()
                }
            }

            R.id.tv_localLicense->{
                val options = CityAndLogoUtils.getLocalUsrList(true)
                DialogSeat(this, options,"请选择是否本地上牌", getTextOrDefaultServiceName(viewBinding.tvLocalLicense)).apply {
                    setOnItemClickListener(this@QuoteCarInfoActivity::onLocalLicenseSelected)
                    show()
                }
            }

            R.id.tv_localUseProof->{
                val options = CityAndLogoUtils.getLocalUsrList(false)
                DialogSeat(this, options,"请选择是否已提供本地证明",viewBinding.tvLocalUseProof.text.toString()).apply {
                    setOnItemClickListener(this@QuoteCarInfoActivity::onLocalUseProofSelected)
                    show()
                }
            }

            R.id.tv_projectCode->{
                // This uses the activity's carInfoList rather than a fixed list, so the options
                // are whatever that list holds when the field is tapped.
                DialogSeat(this, carInfoList,"请选择项目代码", viewBinding.tvProjectCode.text.toString()
                ).apply {
                    setOnItemClickListener(this@QuoteCarInfoActivity::onProjectCodeSelected)
                    show()
                }
            }

            R.id.tv_trafficVehicleType->{
                val options = CityAndLogoUtils.getTrafficVehicleTypeList()
                DialogSeat(this, options,"请选择交管车辆类型",viewBinding.tvTrafficVehicleType.text.toString()).apply {
                    setOnItemClickListener(this@QuoteCarInfoActivity::onTrafficVehicleTypeSelected)
                    show()
                }
            }

        }

    }

}
