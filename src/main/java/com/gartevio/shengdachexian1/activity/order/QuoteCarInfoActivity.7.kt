package com.gartevio.shengdachexian1.activity.order

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.UIUtils
import com.example.insurance.databinding.FragmentFillcarinfoBinding
import com.example.insurance.databinding.LayoutStickviewBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dao.ProcessImages
import com.example.mvvm.utils.ScreenShot
import com.example.ocr_ui.bean.PictureInfo
import com.gartevio.shengdachexian1.activity.SearchModelActivity
import com.gartevio.shengdachexian1.adapter.AutoAdapter
import com.gartevio.shengdachexian1.base.bean.CheckCarBean
import com.gartevio.shengdachexian1.base.bean.ConformityCertificateRecognitionBean
import com.gartevio.shengdachexian1.base.bean.PpxhInfo
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogNowEndDate
import com.gartevio.shengdachexian1.dialog.DialogRegisterDate
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.OperationProcessImage
import com.gartevio.shengdachexian1.utils.StringUtils
import com.gartevio.shengdachexian1.vm.OrderViewModel
import java.util.Locale

class QuoteCarInfoActivity : BaseMvvmActivity<FragmentFillcarinfoBinding, OrderViewModel>(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    var nowEndDateDialog: DialogNowEndDate? = null
    var issueEndDateDialog: DialogNowEndDate? = null
    var registerDateDialog: DialogRegisterDate? = null
    var invoiceDateDialog: DialogRegisterDate? = null
    val checkCarBeans: MutableList<CheckCarBean> = ArrayList()
    var orderDetails: OrderDetailsResponse? = null
    var modelCode: String? = null
    var engineNo: String =""
    var vin: String =""

    var stickViewBinding: LayoutStickviewBinding? = null
    var pictureInfo: PictureInfo? = null

    var intentSource: Int = 0

    var autoRecognizeEnabled: Boolean = false

    var brandName: String = ""
    var btnId:Int = 0

    /**
     * 创建过户日期选择框
     */
    fun showRegisterDateDialog() {
        // The dialog is built once and cached, so its preset date is the field text at the first
        // call. Later edits to the field do not reach it.
        if (registerDateDialog == null) {
            // An empty field uses the default constructor. Otherwise the current text is passed in
            // as the preset date.
            val dialog: DialogRegisterDate = if (TextUtils.isEmpty(getViewBinding().tvGuohuDate.text.toString())) {
                DialogRegisterDate(this)
            } else {
                DialogRegisterDate(this, getViewBinding().tvGuohuDate.text.toString())
            }
            registerDateDialog = dialog.apply{
                setWheelOnclickListener(this@QuoteCarInfoActivity)
            }
        }
    }

    /**
     * 创建发证日期选择框
     */
    fun showIssueEndDateDialog() {
        if (issueEndDateDialog == null) {
            val dialog: DialogNowEndDate = if (TextUtils.isEmpty(getViewBinding().tvIssueDate.text.toString())) {
                DialogNowEndDate(this)
            } else {
                DialogNowEndDate(this, getViewBinding().tvIssueDate.text.toString())
            }
            issueEndDateDialog = dialog.apply{
                setWheelOnclickListener(this@QuoteCarInfoActivity)
            }
        }
    }
    /**
     * 创建登记日期选择框
     */
    fun showRegisterEndDateDialog() {
        if (nowEndDateDialog == null) {
            val dialog: DialogNowEndDate = if (TextUtils.isEmpty(getViewBinding().tvRegisterDate.text.toString())) {
                DialogNowEndDate(this)
            } else {
                DialogNowEndDate(this, getViewBinding().tvRegisterDate.text.toString())
            }
            nowEndDateDialog = dialog.apply{
                setWheelOnclickListener(this@QuoteCarInfoActivity)
            }
        }
    }

    /**
     * 创建购置发票日期选择框
     */
    fun showInvoiceDateDialog() {
        if (invoiceDateDialog == null) {
            val dialog: DialogRegisterDate = if (TextUtils.isEmpty(getViewBinding().tvInvoiceDate.text.toString())) {
                DialogRegisterDate(this)
            } else {
                DialogRegisterDate(this, getViewBinding().tvInvoiceDate.text.toString())
            }
            invoiceDateDialog = dialog.apply{
                setWheelOnclickListener(this@QuoteCarInfoActivity)
            }
        }
    }

    /**
     * 对比checkCarBeans中的使用性质、车型编码、登记日期、座位数与订单，有变化时标记需重置车损险保额
     */
    fun checkCarInfoChanged() {
        // The flag is cleared first and then set to 1 at the first mismatch, so it reflects only
        // the current list. Index 0 is never compared, and entries past index 4 are ignored.
        orderDetails!!.resetVehicleDamageValueByCarInfo = 0
        for (i in checkCarBeans.indices) {
            // The compared positions are fixed: 1 is use type, 2 is model code, 3 is enroll date
            // and 4 is seat count. Reordering checkCarBeans changes what gets compared.
            if (i == 1) {
                if (checkCarBeans[i].value != orderDetails!!.carUsedType) {
                    orderDetails!!.resetVehicleDamageValueByCarInfo = 1
                    return
                }
            }
            if (i == 2) {
                if (checkCarBeans[i].value != orderDetails!!.modelCode) {
                    orderDetails!!.resetVehicleDamageValueByCarInfo = 1
                    return
                }
            }
            if (i == 3) {
                if (checkCarBeans[i].value != orderDetails!!.enrollDate) {
                    orderDetails!!.resetVehicleDamageValueByCarInfo = 1
                    return
                }
            }
            if (i == 4) {
                // The seat value must be an integer string. Blank or non-numeric text throws
                // NumberFormatException here.
                if (checkCarBeans[i].value.toInt() != orderDetails!!.vehicleSeat) {
                    orderDetails!!.resetVehicleDamageValueByCarInfo = 1
                    return
                }
            }
        }
    }

    // 来源为1时校验车架号，为2时进入车型搜索
    fun startModelSearch() {
        // Any source other than 1 or 2 does nothing.
        if (intentSource == 1) {
            requestVinCheck()
        } else if (intentSource == 2) {
            val licenseNo = orderDetails!!.licenseNo
            // Characters up to a space are trimmed from both ends, and the VIN is uppercased in
            // the default locale before searching.
            startSearchActivity(false,false, brandName, "", licenseNo,
                SearchModelActivity::class.java, null, vin.trim { it <= ' ' }.uppercase(Locale.getDefault()))
        }
    }

    fun setVinValue(vin: String) {
        this.vin = vin
    }

    fun setPriceText(price: String) {
        if (getViewBinding().llPrice.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(price)) {
                getViewBinding().tvPrice.text = ""
            } else {
                // Any value equal to zero, such as "0" or "0.00", is shown blank while the price
                // row is visible. Non-numeric text throws here.
                getViewBinding().tvPrice.text = if (price.toDouble() == 0.0) "" else price
            }
        } else {
            // When the price row is hidden, the raw text is kept, zero included.
            getViewBinding().tvPrice.text = price
        }
    }

    fun saveSuggestModelScreenshot(dialog: Dialog?) {
        // A null or dismissed dialog is skipped, so no screenshot is recorded.
        if (null != dialog && dialog.isShowing) {
            val bitmap = ScreenShot.takeDialogScreenShot(this, dialog, 17)
            OperationProcessImage.newBuilder()
                .orderNo(orderDetails!!.order)
                .screenshotTime(System.currentTimeMillis())
                .processImages(ProcessImages.SUGGEST_MODEL)
                .build()
                .processView(bitmap)
        }
    }

    fun bindSalesCompanyTouchListener() {
        getViewBinding().etCarSalesCompanyName
            .setOnTouchListener { v, event ->
                onTouchDismiss(
                    this@QuoteCarInfoActivity,
                    v,
                    event
                )
            }
    }

    fun updateExhaustScaleEnabled(city: String, carUsedType: String, vehicleKindCode: String) {
        // When the config says the exhaust scale must not change, the field is disabled.
        autoRecognizeEnabled = InsuranceConfig.notChangeExhaustScale(city, carUsedType, vehicleKindCode)
        getViewBinding().etExhaustScale.isEnabled = !autoRecognizeEnabled
    }

    fun fillVehicleInfo(vehicleInfo: PpxhInfo, queryStatus: Int) {
        brandName = StringUtils.trimNull(vehicleInfo.vehicleName)
        getViewBinding().tvPPXH.text = brandName
        modelCode = StringUtils.trimNull(vehicleInfo.vehicleId)
        // Hand cars always show a seat count, so 0 appears as "0座". Other kinds leave the field
        // blank when the count is 0.
        if (CityAndLogoUtils.isHandCar(orderDetails!!.vehicleKindCode)){
            getViewBinding().tvSeatNum.text = "%s座".format(vehicleInfo.vehicleSeat)
        }else if (vehicleInfo.vehicleSeat != 0){
            getViewBinding().tvSeatNum.text = "%s座".format(vehicleInfo.vehicleSeat)
        }else{
            getViewBinding().tvSeatNum.text = ""
        }
        getViewBinding().etExhaustScale.setText("%s".format(vehicleInfo.exhaustScale))
        if (vehicleInfo.wholeWeight != 0.0){
            getViewBinding().etCurbWeight.setText(vehicleInfo.wholeWeight.toString())
        }else{
            getViewBinding().etCurbWeight.setText("")
        }
        // Status 1 takes price and every other status takes priceT. A null value ends up as the
        // trimmed empty string.
        val price = StringUtils.trimNull(if ((queryStatus == 1)) (vehicleInfo.price) else (vehicleInfo.priceT))
        setPriceText(price)
        // Only status 2 writes back to orderDetails, and it reads the values back from the views
        // after formatting. For example, "5座" loses its suffix and becomes 5, and an empty seat
        // field becomes 0.
        if (queryStatus == 2) {
            orderDetails!!.branName = getViewBinding().tvPPXH.text.toString().trim { it <= ' ' }
            orderDetails!!.modelCode = modelCode
            if (TextUtils.isEmpty(getViewBinding().tvSeatNum.text.toString())) {
                orderDetails!!.vehicleSeat = 0
            } else {
                orderDetails!!.vehicleSeat =
                    getViewBinding().tvSeatNum.text.toString().replace("座", "").toInt()
            }
            orderDetails!!.exhaustScale =
                UIUtils.parseToDouble(getViewBinding().etExhaustScale.text.toString())
            orderDetails!!.wholeWeight =
                if (!TextUtils.isEmpty(getViewBinding().etCurbWeight.text.toString())) getViewBinding().etCurbWeight.text.toString()
                    .toDouble() else 0.0
            orderDetails!!.newCarPrice = getViewBinding().tvPrice.text.toString()
        }
    }

    // 展示已保存的销售单位下拉列表
    fun showSalesCompanyDropDown() {
        val salesCompany: Collection<String> =
            SpUtils.getInstance().decodeListValue<String>(SpUtils.SpKey.keyNewCarSalesCompany)
        val list: Array<String> = salesCompany.toTypedArray<String>()
        // With no saved companies, no drop-down is shown.
        if (list.isNotEmpty()) {
            val autoAdapter = AutoAdapter(list)
            getViewBinding().etCarSalesCompanyName.setAdapter<AutoAdapter>(autoAdapter)
            getViewBinding().etCarSalesCompanyName.dropDownHorizontalOffset =
                -UIUtils.getDimens(com.example.common.R.dimen.space_30)
            // The height grows with the entry count, for example 4 saved names give 4 × space_30.
            getViewBinding().etCarSalesCompanyName.dropDownHeight =
                list.size * UIUtils.getDimens(com.example.common.R.dimen.space_30)
            getViewBinding().etCarSalesCompanyName.showDropDown()
        }
    }

    fun fillCertificateInfo(data: ConformityCertificateRecognitionBean) {
        stickViewBinding!!.llPhotoBg.visibility = View.VISIBLE
        stickViewBinding!!.llPhotoBg.tag = true
        CityAndLogoUtils.setImageScale(stickViewBinding!!.image, if (pictureInfo == null) "" else pictureInfo!!.originalPath)
        getViewBinding().etVin.setText(data.vin)
        getViewBinding().etVin.setSelection(getViewBinding().etVin.text.length)
        // An engine number of "无" clears the field. The cursor is moved to the end only when a
        // value is actually set.
        if (!TextUtils.isEmpty(data.engine) && data.engine == "无") {
            getViewBinding().etEngineId.setText("")
        } else {
            getViewBinding().etEngineId.setText(data.engine)
            getViewBinding().etEngineId.setSelection(getViewBinding().etEngineId.text.length)
        }
        brandName = if (TextUtils.isEmpty(data.brandName)) "" else data.brandName
        // The shown model is cleared, and brandName keeps the recognized brand for the next model
        // search.
        if (!TextUtils.isEmpty(getViewBinding().tvPPXH.text.toString())) {
            getViewBinding().tvPPXH.text = ""
        }
        getViewBinding().etExhaustScale.setText(data.exhaustScale.toString())
        getViewBinding().etCurbWeight.setText(if (data.wholeWeight == 0.0) "" else data.wholeWeight.toString())
        if (!TextUtils.isEmpty(data.haulage) && data.haulage.toDouble() != 0.0) {
            getViewBinding().etTractionQuality.setText(data.haulage)
        } else {
            getViewBinding().etTractionQuality.setText("")
        }
        // The certificate's seat count only fills an empty field and never overwrites a seat count
        // that is already shown.
        if (TextUtils.isEmpty(getViewBinding().tvSeatNum.text.toString())) {
            if (CityAndLogoUtils.isHandCar(orderDetails!!.vehicleKindCode)){
                getViewBinding().tvSeatNum.text = "%s座".format(data.vehicleSeat)
            }else{
                getViewBinding().tvSeatNum.text =
                    if (data.vehicleSeat == 0) "" else "%s座".format(data.vehicleSeat)
            }
        }
    }
}
