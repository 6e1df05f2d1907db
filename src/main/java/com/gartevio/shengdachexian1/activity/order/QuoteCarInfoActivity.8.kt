package com.gartevio.shengdachexian1.activity.order

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import com.example.common.Contacts
import com.example.common.sharedpreference.SpUtils
import com.example.insurance.R
import com.example.insurance.databinding.FragmentFillcarinfoBinding
import com.example.insurance.databinding.LayoutStickviewBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dao.ProcessImages
import com.example.mvvm.utils.ScreenShot
import com.example.ocr_ui.bean.PictureInfo
import com.google.gson.JsonObject
import com.gartevio.shengdachexian1.base.bean.CheckCarBean
import com.gartevio.shengdachexian1.base.bean.DrivingRecognitionBean
import com.gartevio.shengdachexian1.base.bean.VehicleInvoiceBean
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse
import com.gartevio.shengdachexian1.dialog.DialogGifLoading
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil
import com.gartevio.shengdachexian1.utils.OperationProcessImage
import com.gartevio.shengdachexian1.vm.OrderViewModel

class QuoteCarInfoActivity : BaseMvvmActivity<FragmentFillcarinfoBinding, OrderViewModel>() ,View.OnClickListener,
    CompoundButton.OnCheckedChangeListener{
	private var pictureInfo: PictureInfo? = null
	private var orderDetails: OrderDetailsResponse?=null
	private var gifLoadingDialog: DialogGifLoading? = null
	private var stickViewBinding: LayoutStickviewBinding ?= null
	private var btnId = 0
	private var modifyQuoteAgainUtil: ModifyQuoteAgainUtil? = null
	private val carInfoList: MutableList<Any> = ArrayList()
	private var engineNo: String? = ""
	private var brandName: String? = ""
	private val checkCarBeans: MutableList<CheckCarBean> = ArrayList()
	/**
	 * orderDetails and stickViewBinding must already be set, because the !! calls throw otherwise.
	 * The tag marks the photo strip as showing a recognised image.
	 */
	fun fillByDrivingLicense(vehicleLicenseBean: DrivingRecognitionBean) {
		stickViewBinding!!.llPhotoBg.visibility = View.VISIBLE
		stickViewBinding!!.llPhotoBg.tag = true
		CityAndLogoUtils.setImageScale(stickViewBinding!!.image, if (pictureInfo == null) "" else pictureInfo!!.originalPath)
		viewBinding.etVin.setText(vehicleLicenseBean.vin)
		//新旧行驶证
		viewBinding.etVin.setSelection(viewBinding.etVin.text.length)
		// Only for isNew == 1 does an engine value of "无" become empty. Otherwise the engine text
		// is copied as it is, "无" included.
		if (orderDetails!!.isNew == 1) {
			//新行驶证
			if (!TextUtils.isEmpty(vehicleLicenseBean.engine) && vehicleLicenseBean.engine == "无") {
				//发动机号为“无”时置空
				viewBinding.etEngineId.setText("")
			} else {
				viewBinding.etEngineId.setText(vehicleLicenseBean.engine)
				viewBinding.etEngineId.setSelection(viewBinding.etEngineId.text.length)
			}
		} else {
			//旧行驶证
			viewBinding.etEngineId.setText(vehicleLicenseBean.engine)
			viewBinding.etEngineId.setSelection(viewBinding.etEngineId.text.length)
		}
		viewBinding.tvRegisterDate.text = vehicleLicenseBean.enrollDate
		viewBinding.tvIssueDate.text = vehicleLicenseBean.certifyDate
		// brandName is never null after this line.
		brandName = if (TextUtils.isEmpty(vehicleLicenseBean.brandName)) "" else vehicleLicenseBean.brandName
		// Brand-model text from an earlier choice is cleared whenever a new license is applied.
		if (!TextUtils.isEmpty(viewBinding.tvPPXH.text.toString())) {
			viewBinding.tvPPXH.text = ""
		}
		// orderDetails is updated only when a code is present, so an empty recognition result
		// keeps the earlier code.
		if (!TextUtils.isEmpty(vehicleLicenseBean.vehicleKindCode)) {
			viewBinding.tvCarStyle.text = String.format("%s-%s", vehicleLicenseBean.vehicleKindCode, CityAndLogoUtils.getVehicleName(vehicleLicenseBean.vehicleKindCode))
			// 保存本次提交的车型分类编码
			orderDetails!!.vehicleKindCode = vehicleLicenseBean.vehicleKindCode
		}
		// The use type only changes the displayed text. orderDetails.carUsedType is left as it
		// was.
		if (!TextUtils.isEmpty(vehicleLicenseBean.carUsedTypeCode)) {
			viewBinding.tvCarUseStyle.text = CityAndLogoUtils.getUsedType(vehicleLicenseBean.carUsedTypeCode)
		}
		if (!TextUtils.isEmpty(vehicleLicenseBean.carKindCode)) {
			val carKindBean = CityAndLogoUtils.getCarKindBean(vehicleLicenseBean.carKindCode)
			// If the lookup finds no matching kind, both the label and orderDetails.carKindCode
			// keep their earlier values.
			if (carKindBean != null) {
				viewBinding.tvLicenseStyle.text = carKindBean.name
				// 保存本次提交的车辆种类编码
				orderDetails!!.carKindCode = carKindBean.code
			}
		}
	}

	override fun addLiveDataObserver() {
		viewModel.checkCarInfoResponseMutableResourceLiveData.observe(this, { res -> onCheckCarInfoResult(this, res) }, { e -> onUploadError(this, e) }, null)
		viewModel.checkVinInfoResponseMutableResourceLiveData.observe(this, { res -> onPpxhResponse(this, res) }, { e -> onCarLoadingError(this, e) }, null)
		// 监听车型序号
		viewModel.vehicleKindCodeListResponseMutableResourceLiveData.observe(this, { res -> onVehicleKindCodeListResult(this, res) }, null, null)
		// 车辆图片识别
		viewModel.recognitionResponseMutableResourceLiveData.observe(this, { res -> onDrivingRecognitionResult(this, res) }, { exception -> showApiErrorToast(exception) }, { isShow -> onLoadingChanged(this, isShow) })
		//监听车辆种类序号
		viewModel.carKindCodeListResponseMutableResourceLiveData.observe(this, { res -> onCarKindListLoaded(this, res) }, { exception -> showApiError(exception) }, null)
		modifyQuoteAgainUtil = ModifyQuoteAgainUtil(this@QuoteCarInfoActivity, this@QuoteCarInfoActivity, viewModel, object : ModifyQuoteAgainUtil.OnQuoteListener{
			override fun isRepeatActivityCallBack(res: SubmitOrderResponse) {	}
			override fun checkDriverNameCallBack(res: SubmitOrderResponse) {		}
			override fun isCompareRepeatActivityCallBack(res: OrderDetailsResponse) {		}


			override fun processDialogForCheckCodeAndSuggestModel(order: String, processImages: ProcessImages, dialog: Dialog) {
				// The screenshot is only taken while the dialog is showing, and it is stamped with
				// the current time in milliseconds.
				if (dialog.isShowing) {
					val bitmap = ScreenShot.takeDialogScreenShot(this@QuoteCarInfoActivity, dialog, Gravity.CENTER)
					OperationProcessImage.newBuilder().orderNo(order).screenshotTime(System.currentTimeMillis())
						.processImages(processImages).build().processView(bitmap)
				}
			}
		}, null)
		observeCarInfoEvent()
	}

	/**
	 * The request is built from orderDetails, not from the views, so edited fields must be copied
	 * into orderDetails before this is called. btnId is kept so that navigateNext can pick the
	 * path after the check.
	 */
	fun submitCarInfoCheck(btnId: Int, isSkipCgs: Int) {
		this.btnId = btnId
		// If the dialog has not been created, the check still runs without a loading indicator.
		gifLoadingDialog?.show()
		val params = JsonObject()
		params.addProperty("token", SpUtils.getInstance().token)
		params.addProperty("company", orderDetails!!.companyCode)
		params.addProperty("licenseNo", orderDetails!!.licenseNo)
		params.addProperty("vin", orderDetails!!.vin)
		params.addProperty("engine", orderDetails!!.engine)
		params.addProperty("enrollDate", orderDetails!!.enrollDate)
		params.addProperty("carKindCode", orderDetails!!.carKindCode)
		params.addProperty("carUsedType", orderDetails!!.carUsedType)
		params.addProperty("modelCode", orderDetails!!.modelCode)
		params.addProperty("brandName", orderDetails!!.branName)
		params.addProperty("vehicleSeat", orderDetails!!.vehicleSeat)
		params.addProperty("exhaustScale", orderDetails!!.exhaustScale)
		params.addProperty("insAccount", orderDetails!!.insAccount)
		params.addProperty("order", orderDetails!!.order)
		params.addProperty("isNew", orderDetails!!.isNew)
		params.addProperty("vehicleKindCode", orderDetails!!.vehicleKindCode)
		params.addProperty("wholeWeight", orderDetails!!.wholeWeight)
		params.addProperty("transferDate", orderDetails!!.transferDate)
		params.addProperty("haulage", orderDetails!!.haulage)
		params.addProperty("tonCount", orderDetails!!.tonCount)
		params.addProperty("certifyDate", orderDetails!!.certifyDate)
		params.addProperty("carCheckReason", orderDetails!!.carCheckReason)
		params.addProperty("carCheckStatus", orderDetails!!.carCheckStatus)
		params.addProperty("isSkipCgs", isSkipCgs)
		viewModel.carInfoCheck(params)
	}

	fun fillByInvoice(vehicleInvoiceBean: VehicleInvoiceBean) {
		stickViewBinding!!.llPhotoBg.visibility = View.VISIBLE
		stickViewBinding!!.llPhotoBg.tag = true
		CityAndLogoUtils.setImageScale(stickViewBinding!!.image, if (pictureInfo == null) "" else pictureInfo!!.originalPath)
		viewBinding.etVin.setText(vehicleInvoiceBean.vin)
		viewBinding.etVin.setSelection(viewBinding.etVin.text.length)
		if (!TextUtils.isEmpty(vehicleInvoiceBean.engine) && vehicleInvoiceBean.engine == "无") {
			viewBinding.etEngineId.setText("")
		} else {
			viewBinding.etEngineId.setText(vehicleInvoiceBean.engine)
			viewBinding.etEngineId.setSelection(viewBinding.etEngineId.text.length)
		}
		// Seats are taken from the invoice only when the field is still empty. For a hand car a
		// seat count of 0 still shows as "0座". Otherwise 0 leaves the field blank, and 5 shows as
		// "5座".
		if (TextUtils.isEmpty(viewBinding.tvSeatNum.text.toString())) {
			//座位数为空时用发票座位数填充
			if (CityAndLogoUtils.isHandCar(orderDetails!!.vehicleKindCode)) {
				viewBinding.tvSeatNum.text = String.format("%s座", vehicleInvoiceBean.vehicleSeat)
			} else {
				viewBinding.tvSeatNum.text = if (vehicleInvoiceBean.vehicleSeat == 0) "" else String.format("%s座", vehicleInvoiceBean.vehicleSeat)
			}
		}
		if (!TextUtils.isEmpty(vehicleInvoiceBean.vehicleKindCode)) {
			viewBinding.tvCarStyle.text = String.format("%s-%s", vehicleInvoiceBean.vehicleKindCode, CityAndLogoUtils.getVehicleName(vehicleInvoiceBean.vehicleKindCode))
			// 保存本次提交的车型分类编码
			orderDetails!!.vehicleKindCode = vehicleInvoiceBean.vehicleKindCode
		}
		if (!TextUtils.isEmpty(vehicleInvoiceBean.carKindCode)) {
			val carKindBean = CityAndLogoUtils.getCarKindBean(vehicleInvoiceBean.carKindCode)
			if (carKindBean != null) {
				viewBinding.tvLicenseStyle.text = carKindBean.name
				// 保存本次提交的车辆种类编码
				orderDetails!!.carKindCode = carKindBean.code
			}
		}
		// Invoice date and number overwrite the fields only when the invoice provides them.
		if (!TextUtils.isEmpty(vehicleInvoiceBean.invoiceDate)) {
			viewBinding.tvInvoiceDate.text = vehicleInvoiceBean.invoiceDate
		}
		if (!TextUtils.isEmpty(vehicleInvoiceBean.invoiceNo)) {
			viewBinding.etNewFpNum.setText(vehicleInvoiceBean.invoiceNo)
		}
	}

	/**
	 * Any btnId other than btn_next re-quotes, including the initial 0 when no check has been
	 * submitted.
	 */
	fun navigateNext() {
		if (btnId == R.id.btn_next) {
			val intent = Intent(this, QuoteSelectInsuranceActivity::class.java)
			intent.putExtra(Contacts.detailResponse, orderDetails)
			startActivity(intent)
		} else {
			triggerQuoteAgain()
		}
	}

	fun updateInvoiceSection(need: Boolean) {
		if (need) {
			viewBinding.llInvoice.visibility = View.VISIBLE
		} else {
			viewBinding.llInvoice.visibility = View.GONE
		}
		val usedCarInvoiceAmount = orderDetails?.usedCarInvoiceAmount
		// A missing amount clears the field instead of leaving stale text.
		viewBinding.etInvoiceAmount.setText(if (usedCarInvoiceAmount == null) "" else usedCarInvoiceAmount)
	}

	/**
	 * Each index is tied to one field: 0 vehicleKindCode, 1 carUsedType, 2 modelCode, 3
	 * enrollDate, 4 vehicleSeat. The list order must match this, and entries past index 4 are
	 * never checked. An empty list returns true. Only the first mismatch shows a dialog.
	 */
	fun isCarInfoUnchanged(): Boolean {
		for (i in checkCarBeans.indices) {
			if (i == 0) {
				//车型分类代码
				if (checkCarBeans[i].value != orderDetails!!.vehicleKindCode) {
					showCarHintDialog(checkCarBeans[i])
					return false
				}
			}
			if (i == 1) {
				//使用性质代码
				if (checkCarBeans[i].value != orderDetails!!.carUsedType) {
					showCarHintDialog(checkCarBeans[i])
					return false
				}
			}
			if (i == 2) {
				//品牌型号
				if (checkCarBeans[i].value != orderDetails!!.modelCode) {
					showCarHintDialog(checkCarBeans[i])
					return false
				}
			}
			if (i == 3) {
				//注册日期
				if (checkCarBeans[i].value != orderDetails!!.enrollDate) {
					showCarHintDialog(checkCarBeans[i])
					return false
				}
			}
			if (i == 4) {
				//座位数
				if (checkCarBeans[i].value.toInt() != orderDetails!!.vehicleSeat) {
					showCarHintDialog(checkCarBeans[i])
					return false
				}
			}
		}
		return true
	}
}
