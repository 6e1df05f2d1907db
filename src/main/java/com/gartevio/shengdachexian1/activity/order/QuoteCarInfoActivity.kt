/*
 * Lets the user review and edit the vehicle section of an insurance quote order, then has the
 * server check it before moving on to insurance selection or to a new quote. The
 * OrderDetailsResponse read from the intent in initView is the shared state. fillCarInfo shows its
 * values and section flags in the form. Pickers, document recognition, model search results from
 * LiveEventBus and server suggestions then change the form, and fillOrderFromForm copies the form
 * back into the order. The vin and engineNo fields hold the raw values, while the inputs show them
 * as formatted by UIUtils.getDisplayStr. Pressing next or pay runs validateCarInfo, a VIN
 * confirmation, fillOrderFromForm and submitCarInfoCheck; the reply comes back through the view
 * model's LiveData to handleCheckCarResult, which either proceeds through navigateNext or opens a
 * dialog chosen by the response code.
 */
package com.gartevio.shengdachexian1.activity.order

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.example.common.Contacts
import com.example.common.bean.CarKindCodeBean
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.FileUtils
import com.example.common.utils.L
import com.example.common.utils.T
import com.example.insurance.R
import com.example.insurance.databinding.FragmentFillcarinfoBinding
import com.example.insurance.databinding.LayoutStickviewBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dao.ProcessImages
import com.example.mvvm.dao.ViewToBitmapBean
import com.example.mvvm.dialog.DialogTool
import com.example.mvvm.net.exception.ApiException
import com.example.mvvm.utils.ScreenShot
import com.example.mvvm.utils.TextViewLinesUtil
import com.example.netlibrary.util.JsonUtil
import com.example.ocr_ui.CameraActivity
import com.example.ocr_ui.bean.PictureInfo
import com.gartevio.shengdachexian1.activity.CarUseTypeActivity
import com.gartevio.shengdachexian1.activity.CitySelectActivity
import com.gartevio.shengdachexian1.activity.SearchModelActivity
import com.gartevio.shengdachexian1.activity.SearchModelForVinActivity
import com.gartevio.shengdachexian1.adapter.AutoAdapter
import com.gartevio.shengdachexian1.base.bean.CheckCarBean
import com.gartevio.shengdachexian1.base.bean.CityInfo
import com.gartevio.shengdachexian1.base.bean.ConformityCertificateRecognitionBean
import com.gartevio.shengdachexian1.base.bean.DrivingRecognitionBean
import com.gartevio.shengdachexian1.base.bean.PpxhInfo
import com.gartevio.shengdachexian1.base.bean.ProjectBean
import com.gartevio.shengdachexian1.base.bean.ServiceNickBean
import com.gartevio.shengdachexian1.base.bean.TrafficBean
import com.gartevio.shengdachexian1.base.bean.VehicleInvoiceBean
import com.gartevio.shengdachexian1.base.response.CarKindCodeListResponse
import com.gartevio.shengdachexian1.base.response.CheckCarInfoResponse
import com.gartevio.shengdachexian1.base.response.DrivingRecognitionResponse
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.base.response.PpxhResponse
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse
import com.gartevio.shengdachexian1.base.response.VehicleKindCodeListResponse
import com.gartevio.shengdachexian1.dialog.CarTypeErrorDialog
import com.gartevio.shengdachexian1.dialog.DialogCARLoading
import com.gartevio.shengdachexian1.dialog.DialogGifLoading
import com.gartevio.shengdachexian1.dialog.DialogGuohu
import com.gartevio.shengdachexian1.dialog.DialogNowEndDate
import com.gartevio.shengdachexian1.dialog.DialogOneWheel
import com.gartevio.shengdachexian1.dialog.DialogRegisterDate
import com.gartevio.shengdachexian1.dialog.DialogSeat
import com.gartevio.shengdachexian1.dialog.DialogVehicleTypes
import com.gartevio.shengdachexian1.dialog.DialogXSZ
import com.gartevio.shengdachexian1.dialog.ResolveVinDialog
import com.gartevio.shengdachexian1.event.Recognition
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig
import com.gartevio.shengdachexian1.ocr.RecognizeService
import com.gartevio.shengdachexian1.utils.AllCapTransformationMethod
import com.gartevio.shengdachexian1.utils.CheckVinUtil
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.DateUtils
import com.gartevio.shengdachexian1.utils.DialogInsuranceTool
import com.gartevio.shengdachexian1.utils.EngineValidKeyListener
import com.gartevio.shengdachexian1.utils.LicenseTypeSelectUtil
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil
import com.gartevio.shengdachexian1.utils.OperationProcessImage
import com.gartevio.shengdachexian1.utils.StringUtils
import com.gartevio.shengdachexian1.utils.UIUtils
import com.gartevio.shengdachexian1.utils.ValidateUtils
import com.gartevio.shengdachexian1.view.DiyScrollView
import com.gartevio.shengdachexian1.view.HideTextWatcher
import com.gartevio.shengdachexian1.vm.OrderViewModel
import com.google.gson.JsonObject
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import java.util.ArrayList
import java.util.Locale

/**
 * onClick handles every view passed to setSafeClickListener in setupViewListeners. It also handles
 * the btn_ok of the date dialogs, because each date dialog is given this activity as its wheel
 * click listener. onCheckedChanged is registered only on ckIsGuohu, so it only toggles the
 * transfer section.
 */
class QuoteCarInfoActivity : BaseMvvmActivity<FragmentFillcarinfoBinding, OrderViewModel>(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    /**
     * Set by the recognition callback in recognizeLauncher. Its compressPath is the file uploaded
     * for recognition, and its originalPath is the preview image loaded by the fill methods. While
     * it is still null, those methods pass an empty path.
     */
    var pictureInfo: PictureInfo? = null
    /**
     * Picker for the first registration date. It is created lazily by showRegisterEndDateDialog
     * and confirmed through btn_ok when pendingRequestType is 1. fillFromTrafficBean sets it back
     * to null so that the next opening starts from the new date.
     */
    var nowEndDateDialog: DialogNowEndDate?= null
    /**
     * Picker for the certificate issue date. It is created lazily by showIssueEndDateDialog and
     * confirmed through btn_ok when pendingRequestType is 7.
     */
    var issueEndDateDialog: DialogNowEndDate?= null
    /**
     * Despite its name, this picker edits the transfer date in tvGuohuDate. It is created by
     * showRegisterDateDialog and confirmed through btn_ok when pendingRequestType is 3.
     */
    var registerDateDialog: DialogRegisterDate?= null
    /**
     * Picker for the purchase invoice date. It is created by showInvoiceDateDialog and confirmed
     * through btn_ok when pendingRequestType is 6.
     */
    var invoiceDateDialog: DialogRegisterDate?= null
    /**
     * The order being edited. It comes from the intent extra, or is a new empty instance when the
     * extra is absent, and it is changed in place. Most members use it with !!, so it must be set
     * in initView before fillCarInfo or any callback runs. navigateNext passes it on to the next
     * screen.
     */
    var orderDetails: OrderDetailsResponse? = null
    var intentType: Int = 0
    /**
     * Model code chosen for the car. It is loaded from the order in fillCarInfo and replaced by
     * fillVehicleInfo and fillFromTrafficBean. fillOrderFromForm writes it into the order, and it
     * can be null or empty there.
     */
    var modelCode: String? = null
    /**
     * Loading dialog for the car info check. submitCarInfoCheck shows it; handleCheckCarResult and
     * onCheckCarInfoError dismiss it.
     */
    var gifLoadingDialog: DialogGifLoading? = null
    /**
     * Loading dialog for the VIN check. requestVinCheck shows it; onVinCheckResult and onPpxhError
     * dismiss it.
     */
    var carLoadingDialog: DialogCARLoading? = null
    /**
     * Created on the first tap of the license style field and kept afterwards. handleCarKindCodes
     * hands it the car kind list when the carKindCode request returns.
     */
    var licenseTypeSelectUtil: LicenseTypeSelectUtil? = null
    /**
     * Built in addLiveDataObserver. triggerQuoteAgain uses it on the pay path to submit the
     * updated order for a new quote.
     */
    var modifyQuoteAgainUtil: ModifyQuoteAgainUtil? = null
    /**
     * The header row holding the photo preview and the input-mode toggle. The scroll listener
     * moves it between llCarTitleContainer and llStickContainer, and captureCarInfoImage checks
     * where it currently is.
     */
    var stickViewBinding: LayoutStickviewBinding? = null
    var selectedPosition: Int = 0
    var lastPosition: Int = 0
    /**
     * Replaced by a new dialog on every tap of the car style field. handleVehicleKindCodes fills
     * whichever instance is current, and drops the data while this is null.
     */
    var vehicleTypesDialog: DialogVehicleTypes? = null
    /**
     * Document type reported by RecognizeService for the last picked image. It is sent with the
     * upload and passed back to transform when the recognition reply arrives.
     */
    var recognizeType: Int = 0
    var checkFlag: Boolean = false
    /**
     * Snapshot of the order's key values, taken once in fillCarInfo. Position 0 holds
     * vehicleKindCode, 1 carUsedType, 2 modelCode, 3 enrollDate and 4 the seat count as a string.
     * checkCarInfoChanged and isCarInfoUnchanged compare by these positions, so the order in which
     * fillCarInfo adds them must stay fixed.
     */
    val checkCarBeans: MutableList<CheckCarBean> = ArrayList()
    /**
     * Raw engine number. The input shows a formatted version, so the value is kept here through
     * engineTextWatcher and fillFromTrafficBean. fillOrderFromForm copies this field, not the
     * input text, into the order.
     */
    var engineNo: String = ""
    /**
     * Raw VIN, kept up to date by vinWatcher. requestVinCheck, the model search launches,
     * CheckVinUtil and fillOrderFromForm all read this field, trimmed and upper-cased, rather than
     * etVin's displayed text.
     */
    var vin: String = ""
    /**
     * Brand name passed to the model search screens as get_ppxh. It is set from the order, from
     * recognition results, from traffic data and from a chosen model.
     */
    var brandName: String = ""
    val selectList = ArrayList<Any>()
    /**
     * True when InsuranceConfig forbids changing the displacement for the current city, use type
     * and vehicle kind. While it is true the displacement input is disabled, and validateCarInfo
     * reports an empty displacement with a dialog instead of a toast.
     */
    var exhaustScaleLocked: Boolean = false
    /**
     * Id of the button that started the current check, either btn_next or btn_pay.
     * submitCarInfoCheck stores it so that navigateNext, and the retry buttons of the CGS and
     * system error dialogs, act for the same button.
     */
    var btnId: Int = 0
    /**
     * Options for the project code picker, built in fillCarInfo. The first entry has an empty code
     * and the name "不使用", followed by one entry per company project.
     */
    val carInfoList: MutableList<ServiceNickBean> = ArrayList()
    /**
     * Read from the intent in initView. startModelSearch runs the VIN check when it is 1 and opens
     * the model search directly when it is 2. Any other value starts neither.
     */
    var intentSource: Int = 0
    /**
     * Tells the shared btn_ok handler in onClick which date picker is being confirmed: 1
     * registration, 7 issue, 3 transfer, 6 invoice. The value 5, set when the use type screen
     * opens, has no btn_ok branch.
     */
    var pendingRequestType: Int = 0

    /**
     * HideTextWatcher passes each edited value to this lambda, which stores it as the raw VIN.
     * bindTextWatchers and fillFromTrafficBean seed it with setValue before attaching it.
     */
    val vinWatcher = HideTextWatcher { value -> setVinValue(value) }
    /**
     * Stores each value from the engine input as the raw engine number through the companion's
     * setEngineId.
     */
    val engineTextWatcher = HideTextWatcher { value -> setEngineId(this, value) }

    // 识别证件图片后上传识别
    var recognizeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result != null && result.data != null && result.resultCode == RESULT_OK) {
                // Only a successful result with data is passed on. RecognizeService reads the
                // picked image and reports its info and type. The compressed file is uploaded with
                // the order's VIN and plate number, and the reply comes back through
                // recognitionResponseMutableResourceLiveData to handleDrivingRecognition.
                RecognizeService.getInstance().recognize(result.data) { info, type ->
                    pictureInfo = info
                    recognizeType = type
                    viewModel.uploadAndRecognize(
                        recognizeType.toString(),
                        File(pictureInfo!!.compressPath),
                        "",
                        orderDetails!!.vin,
                        orderDetails!!.licenseNo
                    )
                }
            }
        }

    // 选择使用性质
    var carUseStyleLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result != null && result.data != null && result.resultCode == RESULT_OK) {
                // The chosen use type is only shown in the form here. orderDetails.carUsedType is
                // not changed until fillOrderFromForm turns the text back into a code.
                viewBinding.tvCarUseStyle.text = StringUtils.trimNull(result.data!!.getStringExtra(Contacts.intentSelectValue))
                // The displacement lock depends on the use type, so it is worked out again at
                // once. The code for the lock is taken from the new display text with getUsedCode.
                updateExhaustScaleEnabled(
                    orderDetails!!.city,
                    CityAndLogoUtils.getUsedCode(StringUtils.trimNull(viewBinding.tvCarUseStyle.text.toString())),
                    orderDetails!!.vehicleKindCode
                )
            }
        }

    // 选择销售城市
    var cityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result != null && result.data != null && result.resultCode == 1110) {
                // Unlike the other launchers, this one accepts only result code 1110 rather than
                // RESULT_OK. A returned city is written at once into the order's sale area code
                // and name, whereas the other pickers only change the form.
                val cityInfo = result.data!!.getParcelableExtra<CityInfo>("cityInfo")
                if (cityInfo != null) {
                    viewBinding.tvStoreCity.text = cityInfo.name
                    orderDetails!!.saleAreaCode = cityInfo.code
                    orderDetails!!.saleAreaName = cityInfo.name
                }
            }
        }

    // 车辆信息变更回调
    private fun observeCarInfo() {
        // Bound to this activity's lifecycle. Each PpxhInfo posted under EVENT_CARINFO fills the
        // model fields with queryStatus 1: the price is used and the order is not updated
        // directly. The rest of the block only logs the received values together with the current
        // modelCode.
        LiveEventBus.get(Contacts.EVENT_CARINFO, PpxhInfo::class.java).observe(this) { b ->
            fillVehicleInfo(b, 1)
            L.d("=========接口回调========")
            L.d("品牌型号==" + b.vehicleName)
            L.d("车型编码==" + modelCode)
            L.d("车型种类==" + b.vehicleClass)
            L.d("座位数==" + b.vehicleSeat)
            L.d("排量==" + b.exhaustScale)
            L.d("整备质量==" + b.wholeWeight)
            L.d("新车购置价==" + b.price)
        }
    }

    // Copies the values entered in the car info form into the order details
    private fun fillOrderFromForm() {
        // Runs only inside the confirm callback of checkVinThenSubmit, just before the order is
        // submitted. submitCarInfoCheck reads these order fields, so any field not copied here is
        // sent with whatever value the order already had.
        orderDetails!!.branName = viewBinding.tvPPXH.text.toString().trim()
        orderDetails!!.engine = engineNo.trim()
        orderDetails!!.enrollDate = viewBinding.tvRegisterDate.text.toString().trim()
        // Taken from the raw vin field, not from etVin's formatted text. It is trimmed and
        // upper-cased, matching what the VIN check requests send.
        orderDetails!!.vin = vin.trim().uppercase(Locale.getDefault())
        orderDetails!!.modelCode = modelCode
        // The use type field shows a name, so getUsedCode turns it back into the code stored in
        // the order.
        orderDetails!!.carUsedType =
            CityAndLogoUtils.getUsedCode(viewBinding.tvCarUseStyle.text.toString().trim())
        // The transfer count is read from the field's tag when it is a non-empty whole number.
        // Otherwise it falls back to the code of the third entry of getTransferFlagList, the same
        // default that showTransferFlag writes. For example, a tag of "abc" fails checkToInt and
        // the default is used.
        if (viewBinding.ckIsGuohu.isChecked) {
            //过户日期
            orderDetails!!.transferDate = viewBinding.tvGuohuDate.text.toString().trim()
            //过户次数
            orderDetails!!.transferFlag = if (!TextUtils.isEmpty(viewBinding.tvTransferFlag.tag as String) && UIUtils.checkToInt(viewBinding.tvTransferFlag.tag as String)) {
                (viewBinding.tvTransferFlag.tag as String).toInt()
            } else {
                ((CityAndLogoUtils.getTransferFlagList()[2] as ServiceNickBean)).serviceCode.toInt()
            }
        } else {
            // With the transfer box unchecked, the transfer date and count are cleared, even if
            // the fields still show earlier values.
            orderDetails!!.transferDate = ""
            orderDetails!!.transferFlag = 0
        }
        //核定载人数
        if (TextUtils.isEmpty(viewBinding.tvSeatNum.text.toString())) {
            // The seat field shows text such as "5座". Removing "座" leaves "5", which is stored as
            // 5. An empty field is stored as 0.
            orderDetails!!.vehicleSeat = 0
        } else {
            orderDetails!!.vehicleSeat =
                viewBinding.tvSeatNum.text.toString().replace("座", "").toInt()
        }
        //排量
        orderDetails!!.exhaustScale =
            UIUtils.parseToDouble(viewBinding.etExhaustScale.text.toString())
        //功率
        if (viewBinding.llPower.visibility == View.VISIBLE) {
            orderDetails?.vehiclePower = viewBinding.etPower.text.toString()
        } else {
            orderDetails?.vehiclePower = ""
        }
        //新车购置发票开票日期、新车购置发票编号
        if (viewBinding.llNewCarInvoice.visibility == View.VISIBLE) {
            orderDetails!!.carReceiptDate = viewBinding.tvInvoiceDate.text.toString()
            orderDetails!!.carReceiptNo = viewBinding.etNewFpNum.text.toString()
        }

        //整备质量:
        orderDetails!!.wholeWeight =
            if (TextUtils.isEmpty(viewBinding.etCurbWeight.text.toString())) {
                0.0
            } else {
                viewBinding.etCurbWeight.text.toString().toDouble()
            }
        //发票金额
        if (viewBinding.llInvoice.visibility == View.VISIBLE) {
            orderDetails?.setUsedCarInvoiceAmount(viewBinding.etInvoiceAmount.text.toString())
        } else {
            orderDetails?.setUsedCarInvoiceAmount("")
        }

        //是否贷款车
        if (viewBinding.rlIsNeedKnowLoan.visibility == View.VISIBLE) {
            orderDetails!!.isLoanCar =
                if (viewBinding.ckIsLoan.isChecked) {
                    1    //是
                } else {
                    0
                }
        } else {
            orderDetails!!.isLoanCar = 0
        }

        //购车价格
        orderDetails!!.newCarPrice = viewBinding.tvPrice.text.toString()
        //载重量
        orderDetails!!.tonCount =
            if (!TextUtils.isEmpty(viewBinding.etTonCount.text.toString())) {
                viewBinding.etTonCount.text.toString().toDouble()
            } else {
                0.0
            }
        //是否4s店车型
        if (viewBinding.llCarSalesComapny.visibility == View.VISIBLE) {
            orderDetails!!.sale4SFlag = CityAndLogoUtils.get4sCode(viewBinding.tvStoreType.text.toString())
            orderDetails!!.saleCompanyName = viewBinding.etCarSalesCompanyName.text.toString()
            if (!TextUtils.isEmpty(viewBinding.etCarSalesCompanyName.text.toString()))
                SpUtils.getInstance().encodeListValue(SpUtils.SpKey.keyNewCarSalesCompany, viewBinding.etCarSalesCompanyName.text.toString())
        }
        // Traction mass is sent only while its row is visible, which fillCarInfo and the car style
        // picker tie to vehicle kinds B02 and C90.
        if (viewBinding.llTractionQuality.visibility == View.VISIBLE) {
            orderDetails!!.haulage = viewBinding.etTractionQuality.text.toString()
        } else {
            orderDetails!!.haulage = ""
        }
        // The issue date is sent only while its row is visible; otherwise it is cleared.
        if (viewBinding.llIssueDate.visibility == View.VISIBLE) {
            orderDetails!!.certifyDate = viewBinding.tvIssueDate.text.toString()
        } else {
            orderDetails!!.certifyDate = ""
        }

        // The inspection status code lives in the view's tag, set by updateVehicleInspectionView
        // or onVehicleInspectionSelected. A missing tag is stored as an empty string.
        if (viewBinding.llVehicleInspection.visibility == View.VISIBLE) {
            orderDetails!!.carCheckStatus = if (viewBinding.tvVehicleInspection.tag == null) {
                ""
            } else {
                viewBinding.tvVehicleInspection.tag as String
            }
        } else {
            orderDetails!!.carCheckStatus = ""
        }
        // The exemption reason code is also taken from the tag. Its row is shown only when the
        // inspection status code is "2".
        if (viewBinding.llExemptionReasons.visibility == View.VISIBLE) {
            orderDetails!!.carCheckReason = if (viewBinding.tvExemptionReasons.tag == null) {
                ""
            } else {
                viewBinding.tvExemptionReasons.tag as String
            }
        } else {
            orderDetails!!.carCheckReason = ""
        }

        // The extra notice text is sent only while its row is visible; otherwise it is cleared.
        if (viewBinding.llVerifyInform.visibility == View.VISIBLE) {
            orderDetails!!.verifyInform = viewBinding.etVerifyInform.text.toString()
        } else {
            orderDetails!!.verifyInform = ""
        }
        // The project name comes from the text and the code from the tag. Picking "不使用" leaves an
        // empty text and an empty tag, so both fields are stored as empty.
        if (viewBinding.llProjectCode.visibility == View.VISIBLE) {
            orderDetails!!.projectName = viewBinding.tvProjectCode.text.toString()
            orderDetails!!.projectCode = if (viewBinding.tvProjectCode.tag == null) {
                ""
            } else {
                viewBinding.tvProjectCode.tag as String
            }
        } else {
            orderDetails!!.projectName = ""
            orderDetails!!.projectCode = ""
        }
        // An empty text counts as no choice, even if the tag still holds an older code, because
        // onLocalUseSelected clears only the text when the third option is picked.
        if (viewBinding.llLocalUse.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(viewBinding.tvLocalUse.text.toString())) {
                orderDetails!!.localUse = ""
            } else {
                val localUse = viewBinding.tvLocalUse.tag as String
                orderDetails!!.localUse = StringUtils.trimNull(localUse)
            }
        } else {
            orderDetails!!.localUse = ""
        }

        // Follows the same rule as local use: empty text means no choice, and otherwise the code
        // is read from the tag.
        if (viewBinding.llLocalLicense.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(viewBinding.tvLocalLicense.text.toString())) {
                orderDetails!!.localLicense = ""
            } else {
                val localLicense = viewBinding.tvLocalLicense.tag as String
                orderDetails!!.localLicense = StringUtils.trimNull(localLicense)
            }
        } else {
            orderDetails!!.localLicense = ""
        }

        //是否出具本地营业车使用证明
        if (viewBinding.llLocalUseProof.visibility == View.VISIBLE) {
            val localUseProof = viewBinding.tvLocalUseProof.tag as String
            orderDetails!!.isOfferLocalUseProof = StringUtils.trimNull(localUseProof)
        } else {
            orderDetails!!.isOfferLocalUseProof = ""
        }
    }

    // region screenshot
    /**
     * ========================爱车资料 截图=======================
     */
    private fun captureCarInfoImage() {
        // Collects the title, the tips and the scroll content as one screenshot for the order,
        // saved under CAR_CHECK_INFO with the current time.
        val views: MutableList<ViewToBitmapBean> = ArrayList()
        views.add(ViewToBitmapBean(viewBinding.fillCarInfoTitle))
        views.add(ViewToBitmapBean(viewBinding.llTips.tips))
        views.add(ViewToBitmapBean(viewBinding.scrollView))
        // An empty llCarTitleContainer means the scroll listener has moved the header into
        // llStickContainer. The sticky container is then added as well, using the title
        // container's top as its offset.
        if (viewBinding.llCarTitleContainer.childCount == 0) {
            views.add(ViewToBitmapBean(viewBinding.llStickContainer, viewBinding.llCarTitleContainer.top))
        }
        //截图
        OperationProcessImage.newBuilder()
                .orderNo(orderDetails!!.order)
                .screenshotTime(System.currentTimeMillis())
                .processImages(ProcessImages.CAR_CHECK_INFO)//过程处理的字段
                .build()
                .processView(views)
    }

    // Validates the car info form; shows a message for the first invalid field and returns false.
    private fun validateCarInfo(): Boolean {
        // Checks run in a fixed order and stop at the first failure, so the user sees one message
        // at a time. Optional sections are checked only while their rows are visible.
        if (viewBinding.ckIsGuohu.isChecked && TextUtils.isEmpty(viewBinding.tvGuohuDate.text.toString().trim())) {
            T.showToast("请选择过户日期")
            return false
        }
        if (TextUtils.isEmpty(viewBinding.tvLicenseStyle.text.toString())) {
            T.showToast("请选择号牌类型")
            return false
        }
        if (TextUtils.isEmpty(viewBinding.tvCarStyle.text.toString().trim())) {
            T.showToast("请选择车辆类型")
            return false
        }
        if (TextUtils.isEmpty(viewBinding.tvCarUseStyle.text.toString().trim())) {
            T.showToast("请选择使用性质")
            return false
        }

        if (TextUtils.isEmpty(viewBinding.etVin.text.toString().trim())) {
            T.showToast("请输入车架号")
            return false
        }
        if (TextUtils.isEmpty(viewBinding.tvPPXH.text.toString().trim())) {
            T.showToast("请选择品牌型号")
            return false
        }
        if (TextUtils.isEmpty(viewBinding.etEngineId.text.toString().trim())) {
            T.showToast("请输入发动机号")
            return false
        }
        if (viewBinding.llTractionQuality.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(viewBinding.etTractionQuality.text.toString())) {
                T.showToast("请输入牵引质量")
                return false
            }
            // A traction mass of zero or less is rejected. The input's watcher already removes a
            // leading "." and extra leading zeros before this parse.
            if (viewBinding.etTractionQuality.text.toString().toDouble() <= 0) {
                T.showToast("请输入正确的牵引质量")
                return false
            }
        }
        // Curb weight may be empty, but a value that is given must be above 0 and at most
        // 999999.99. For example, "0" fails and "1500.5" passes.
        if (!TextUtils.isEmpty(viewBinding.etCurbWeight.text.toString())) {
            if (viewBinding.etCurbWeight.text.toString().trim().toDouble() <= 0) {
                T.showToast("请输入正确的整备质量")
                return false
            }
            if (viewBinding.etCurbWeight.text.toString().trim().toDouble() > 999999.99) {
                T.showToast("请输入正确的整备质量")
                return false
            }
        }
        // Load weight is required while its row is visible, which means for vehicle kinds starting
        // with "B" other than B02. It must also be above 0 and at most 999999.99.
        if (viewBinding.llTonCount.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(viewBinding.etTonCount.text.toString())) {
                T.showToast("请输入核定载质量")
                return false
            }
            if (viewBinding.etTonCount.text.toString().trim().toDouble() <= 0) {
                T.showToast("请输入正确的核定载质量")
                return false
            }
            if (viewBinding.etTonCount.text.toString().trim().toDouble() > 999999.99) {
                T.showToast("请输入正确的核定载质量")
                return false
            }
        }

        // The registration date must be present, pass ValidateUtils.isRegisterDate, and not be
        // rejected by DateUtils.isPastNowDate when read as yyyy-MM-dd. The same past-now check
        // guards the date pickers' confirm button.
        if (TextUtils.isEmpty(viewBinding.tvRegisterDate.text.toString().trim())) {
            T.showToast("请选择初登日期")
            return false
        }
        if (!ValidateUtils.isRegisterDate(viewBinding.tvRegisterDate.text.toString().trim())) {
            T.showToast("请选择正确的初登日期格式")
            return false
        }
        if (DateUtils.isPastNowDate(viewBinding.tvRegisterDate.text.toString().trim(), "yyyy-MM-dd")) {
            T.showToast("初登日期必须小于当前日期")
            return false
        }
        // The issue date is optional; it is checked for format and against the current date only
        // when it is filled in.
        if (viewBinding.llIssueDate.visibility == View.VISIBLE) {
            if (!TextUtils.isEmpty(viewBinding.tvIssueDate.text.toString().trim())) {
                if (!ValidateUtils.isRegisterDate(viewBinding.tvIssueDate.text.toString().trim())) {
                    T.showToast("请选择正确的发证日期格式")
                    return false
                }
            }

            if (!TextUtils.isEmpty(viewBinding.tvIssueDate.text.toString().trim())) {
                if (DateUtils.isPastNowDate(viewBinding.tvIssueDate.text.toString().trim(), "yyyy-MM-dd")) {
                    T.showToast("发证日期必须小于当前日期")
                    return false
                }
            }
        }
        // When the exhaust scale is locked, a missing displacement shows a dialog instead of a toast.
        // This block must stay ahead of the toast check below, or the toast would always win.
        if (viewBinding.llExhaustScale.visibility == View.VISIBLE) {
            // In the locked case the user cannot type a displacement, because the input is
            // disabled, so a dialog explains why the value is missing.
            if (TextUtils.isEmpty(viewBinding.etExhaustScale.text.toString().trim())) {
                if (exhaustScaleLocked) {
                    DialogTool.createOneBtnErrorStyleOne(
                        this,
                        2,
                        "提示",
                        UIUtils.getString(com.example.common.R.string.exhaustScale_hint),
                        "确定"
                    ) { view -> closeDialogOnClick(view) }
                    return false
                }
            }
        }

        // In the unlocked case an empty displacement gets the plain toast.
        if (viewBinding.llExhaustScale.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(viewBinding.etExhaustScale.text.toString().trim())) {
                T.showToast("请输入排量信息")
                return false
            }
        }
        // Invoice date and number become required only when the company sets newCarReceipt to 1.
        // The number may then be at most 10 characters. Otherwise updateNewCarInvoiceView marks
        // both fields as optional.
        if (viewBinding.llNewCarInvoice.visibility == View.VISIBLE && orderDetails!!.companyInfo != null) {
            if (orderDetails!!.companyInfo.newCarReceipt == 1) {
                if (TextUtils.isEmpty(viewBinding.tvInvoiceDate.text.toString())) {
                    T.showToast("请选择购车发票日期")
                    return false
                }
                if (TextUtils.isEmpty(viewBinding.etNewFpNum.text.toString())) {
                    T.showToast("请输入购车发票号码")
                    return false
                }
                if (viewBinding.etNewFpNum.text.toString().length > 10) {
                    T.showToast("请输入正确的购车发票号码")
                    return false
                }
            }
        }
        // The sales company, store type and sales city are required only for cities where
        // InsuranceConfig.isNewCarInput is true. That is the same condition under which
        // updateSaleCompanyVisibility removes "(选填)" from their labels.
        if (viewBinding.llCarSalesComapny.visibility == View.VISIBLE && InsuranceConfig.isNewCarInput(orderDetails!!.city)) {
            if (TextUtils.isEmpty(viewBinding.etCarSalesCompanyName.text.toString())) {
                T.showToast("请输入销售公司名称")
                return false
            }
            if (TextUtils.isEmpty(viewBinding.tvStoreType.text.toString())) {
                T.showToast("请选择是否是4S店")
                return false
            }
            if (TextUtils.isEmpty(viewBinding.tvStoreCity.text.toString())) {
                T.showToast("请选择新车销售城市")
                return false
            }
        }
        return true
    }

    /**
     * Handles the reply to the request made by the car style dialog's questVehicleKindCode. The
     * leaf attributes and kind codes are pushed into the open dialog and also cached in
     * CityAndLogoUtils. With no dialog, nothing is cached either, since both steps sit inside that
     * check.
     */
    private fun handleVehicleKindCodes(res: VehicleKindCodeListResponse) {
        if (res.isSuccess) {
            if (vehicleTypesDialog != null) {
                if (res.leafNodeAttribute != null) {
                    vehicleTypesDialog?.setCodeIndex(res.leafNodeAttribute)
                    CityAndLogoUtils.setLeafNodeAttribute(res.leafNodeAttribute)
                }
                if (res.vehicleKindCodes != null && res.vehicleKindCodes.size > 0) {
                    vehicleTypesDialog?.setVehicleKindCodes(res.vehicleKindCodes)
                    CityAndLogoUtils.setVehicleKindCodes(res.vehicleKindCodes)
                }
                vehicleTypesDialog?.refreshData()
            }
        } else {
            T.showToast(res.desc)
        }
    }

    /**
     * Handles the reply to the carKindCode request made by the license type picker. A null or
     * empty list is ignored without a message, and only a failed reply shows its desc.
     */
    private fun handleCarKindCodes(res: CarKindCodeListResponse) {
        if (res.isSuccess) {
            if (res.carKindCodes != null && res.carKindCodes.size > 0) {
                if (licenseTypeSelectUtil != null) {
                    licenseTypeSelectUtil?.setLicenseTwoList(res.carKindCodes)
                }
            }
        } else {
            T.showToast(res.desc)
        }
    }

    private fun handleDrivingRecognition(res: DrivingRecognitionResponse) {
        if (res.isSuccess) {
            // Only a successful response is transformed, using the current recognizeType. A
            // failure shows its desc instead.
            RecognizeService.instance.transform(res, recognizeType, object : RecognizeService.ServiceListener {
                // The form view is restored: the scanner hides and the info section shows. The
                // photo preview comes back only if an earlier fill set the preview row's tag to
                // true.
                override fun onResult(result: Recognition) {
                    viewBinding.rlScanner.visibility = View.GONE
                    viewBinding.llCarInfo.visibility = View.VISIBLE
                    stickViewBinding!!.tvInput.text = "拍照/图片上传"
                    if (stickViewBinding!!.llPhotoBg.tag != null && stickViewBinding!!.llPhotoBg.tag as Boolean) {
                        stickViewBinding!!.llPhotoBg.visibility = View.VISIBLE
                    }
                    // For a new car the recognized licence data is applied at once. Otherwise a
                    // licence whose plate number differs from the order's triggers a dialog first.
                    // Its "使用" button still applies the data, and the plate number itself is never
                    // copied by fillByDrivingLicense.
                    if (result is DrivingRecognitionBean) {
                        if (orderDetails!!.isNew == 1) {
                            fillByDrivingLicense(result)
                        } else {
                            val bean = result
                            if (!TextUtils.isEmpty(bean.licenseNo) && orderDetails!!.licenseNo != bean.licenseNo) {
                                DialogTool.createTwoButErrorStyleOne(this@QuoteCarInfoActivity,
                                        4, "重要提示", false, "识别行驶证的车牌号" + bean.licenseNo + "与当前使用车牌号不一致，是否继续使用扫描数据（车牌号除外）；",
                                        "使用", "取消", { view ->
                                    fillByDrivingLicense(result)
                                    (view.tag as Dialog).dismiss()
                                }) { view -> (view.tag as Dialog).dismiss() }
                            } else {
                                fillByDrivingLicense(bean)
                            }
                        }
                    }
                    // The recognized result is checked against each bean type in turn, and the
                    // matching fill method updates the form.
                    if (result is ConformityCertificateRecognitionBean) {
                        fillCertificateInfo(result)
                    }
                    if (result is VehicleInvoiceBean) {
                        fillByInvoice(result)
                    }
                }

                override fun onError(error: String) {
                    T.showToast(error)
                }
            })
        } else {
            T.showToast(res.desc)
        }
    }

    private fun bindTextWatchers() {
        // Each watcher is seeded with the current vin and engineNo values at bind time.
        vinWatcher.setValue(vin)
        // The watchers are attached after fillCarInfo has written the initial texts, so those
        // setText calls do not reach them. Each watcher is seeded with the raw value fillCarInfo
        // stored.
        viewBinding.etVin.addTextChangedListener(vinWatcher)
        engineTextWatcher.setValue(engineNo)
        viewBinding.etEngineId.addTextChangedListener(engineTextWatcher)
        // Focus changes on the engine input show or hide the engine number tip image through
        // onEngineFocusChange.
        viewBinding.etEngineId.setOnFocusChangeListener { view, hasFocus -> onEngineFocusChange(this, view, hasFocus) }
        // Replaces the engine input's key listener with EngineValidKeyListener, which then
        // controls the keys this input accepts.
        viewBinding.etEngineId.keyListener = EngineValidKeyListener()
    }

    /**
     * Used on the pay path once the car check succeeds. The helper gets the updated order with the
     * driver-name check and repeat-activity flags turned off. Nothing happens if
     * addLiveDataObserver has not created it yet.
     */
    private fun triggerQuoteAgain() {
        if (modifyQuoteAgainUtil != null) {
            modifyQuoteAgainUtil?.setResponse(orderDetails)
            modifyQuoteAgainUtil?.setCheckDriverName(false)
            modifyQuoteAgainUtil?.setRepeatActivity(false)
            modifyQuoteAgainUtil?.quoteAgain()
        }
    }

    /**
     * 填充数据
     */
    private fun fillCarInfo() {
        // The title reads as plate number and insurer joined by a dash, for example
        // "plate-company".
        viewBinding.fillCarInfoTitle.setCenterText(
            String.format(
                "%s-%s", orderDetails!!.licenseNo,
                orderDetails!!.company
            )
        )
        //校验车辆信息
        checkCarBeans?.let {
            // These five entries make up the snapshot compared later. Their positions, not their
            // labels, decide which order field each is checked against.
            it.add(
                CheckCarBean(
                    "车辆类型",
                    orderDetails?.vehicleKindCode ?: ""
                )
            )
            it.add(
                CheckCarBean(
                    "使用性质",
                    orderDetails?.carUsedType ?: ""
                )
            )
            it.add(
                CheckCarBean(
                    "品牌型号",
                    orderDetails?.modelCode ?: ""
                )
            )
            it.add(
                CheckCarBean(
                    "初登日期",
                    orderDetails?.enrollDate ?: ""
                )
            )
            // The seat count is stored as text, so the comparisons convert it back with toInt. A
            // seat count of 0 is stored as "0".
            it.add(CheckCarBean("座位数", orderDetails?.vehicleSeat.toString()))


        }
        // For a new car the first radio button becomes certificate recognition and the second,
        // invoice, is shown. For other cars the first button is driving licence recognition and
        // the second is hidden. In both cases the first button is checked.
        if (orderDetails!!.isNew == 1) {
            val rb_new: RadioButton = viewBinding.rgRecoign.getChildAt(0) as RadioButton
            rb_new.isChecked = true
            rb_new.text = "新车合格证识别"
            viewBinding.rgRecoign.getChildAt(1).visibility = View.VISIBLE
        } else {
            val rb_new: RadioButton = viewBinding.rgRecoign.getChildAt(0) as RadioButton
            rb_new.isChecked = true
            rb_new.text = "行驶证识别"
            viewBinding.rgRecoign.getChildAt(1).visibility = View.GONE
        }
        // Each company flag equal to 1 turns on one optional section. Most of these helpers also
        // fill their fields from the order, so they must run before anything that reads those
        // fields. Without companyInfo, every section is hidden.
        if (orderDetails!!.companyInfo != null) {
            updateSaleCompanyVisibility(orderDetails!!.companyInfo.isNeedSaleInfo == 1)
            setIssueDateVisible(orderDetails!!.companyInfo.isNeedCertifyDate == 1)
            updateExhaustScaleView(orderDetails!!.companyInfo.isNeedExhaustScale == 1)

            setPowerVisible(orderDetails?.companyInfo?.isVehiclePower == 1)
            updateInvoiceSection(orderDetails?.companyInfo?.isUsedCarInvoiceAmount == 1)
            updateNewCarPriceView(orderDetails!!.companyInfo.isNeedPriceT == 1)

            setKnowLoanVisible(orderDetails!!.companyInfo.isNeedKnowLoan == 1)
            updateNewCarInvoiceView(orderDetails!!.companyInfo.newCarReceipt == 1)
            updateVehicleInspectionView(orderDetails!!.companyInfo.isNeedCarCheckStatus == 1)
            setVerifyInformVisible(orderDetails!!.companyInfo.isNeedVerifyInform == 1)
            // Built only when the company has projects. The list is appended to, so it would grow
            // if fillCarInfo ran more than once.
            if (orderDetails!!.companyInfo.projects != null && !orderDetails!!.companyInfo.projects.isEmpty()) {
                carInfoList.add(ServiceNickBean("", "不使用"))
                for (bean: ProjectBean in orderDetails!!.companyInfo.projects) {
                    carInfoList.add(ServiceNickBean(bean.projectCode, bean.projectName))
                }
            }
            updateProjectCodeView(orderDetails!!.companyInfo.projects != null && !orderDetails!!.companyInfo.projects.isEmpty())
            showTransferFlag(orderDetails!!.companyInfo.isTransferFlag == 1)
            updateLocalUseView(orderDetails!!.companyInfo.isLocalUse == 1)
            updateLocalLicenseView(orderDetails!!.companyInfo.isLocalLicense == 1)
            updateLocalUseProofView(orderDetails!!.companyInfo.isNeedOfferLocalUseProof == 1)

        } else {
            updateSaleCompanyVisibility(false)
            setIssueDateVisible(false)
            updateExhaustScaleView(false)
            setPowerVisible(false)
            updateInvoiceSection(false)
            updateNewCarPriceView(false)
            setKnowLoanVisible(false)
            updateNewCarInvoiceView(false)
            updateVehicleInspectionView(false)
            setVerifyInformVisible(false)
            updateProjectCodeView(false)
            showTransferFlag(false)
            updateLocalUseView(false)
            updateLocalLicenseView(false)
            updateLocalUseProofView(false)
        }
        // The traffic vehicle type row is hidden here in every case.
        setTrafficVehicleTypeVisible(false)

        viewBinding.tvInvoiceDate.text =
            if (TextUtils.isEmpty(orderDetails!!.carReceiptDate)) "" else orderDetails!!.carReceiptDate
        viewBinding.etNewFpNum.setText(
            if (TextUtils.isEmpty(orderDetails!!.carReceiptNo)) "" else orderDetails!!.carReceiptNo
        )
        viewBinding.ckIsLoan.setChecked(orderDetails!!.isLoanCar == 1)
        // The brand name is shown only when the order has a model code. Without one, both the
        // model code and the brand text are cleared.
        if (!TextUtils.isEmpty(orderDetails!!.modelCode)) {
            modelCode = orderDetails!!.modelCode
            viewBinding.tvPPXH.text =
                if (orderDetails!!.branName == null) "" else orderDetails!!.branName
        } else {
            modelCode = ""
            viewBinding.tvPPXH.text = ""
        }
        viewBinding.tvLicenseStyle.text = CityAndLogoUtils.getCarKindName(orderDetails!!.carKindCode)
        // Shown as the code and its name joined by a dash. For example, code "B02" appears as
        // "B02-" followed by the name from getVehicleName.
        viewBinding.tvCarStyle.text = String.format(
            "%s-%s", orderDetails!!.vehicleKindCode,
            CityAndLogoUtils.getVehicleName(orderDetails!!.vehicleKindCode)
        )

        // Only vehicle kinds B02 and C90 show traction mass. A stored haulage that parses to 0 is
        // shown as empty.
        if (!TextUtils.isEmpty(orderDetails!!.vehicleKindCode) && (orderDetails!!.vehicleKindCode == "B02" || orderDetails!!.vehicleKindCode == "C90")) {
            viewBinding.llTractionQuality.setVisibility(View.VISIBLE)
            if (!TextUtils.isEmpty(orderDetails!!.haulage) && orderDetails!!.haulage.toDouble() != 0.0) {
                viewBinding.etTractionQuality.setText(orderDetails!!.haulage)
            } else {
                viewBinding.etTractionQuality.setText("")
            }
        } else {
            viewBinding.llTractionQuality.setVisibility(View.GONE)
        }
        viewBinding.etTonCount.setText(if (orderDetails!!.tonCount == 0.0) "" else orderDetails!!.tonCount.toString())
        // The load weight row is shown for kinds starting with "B" except B02, which shows
        // traction mass instead. For example, "B11" shows load weight and "C90" does not.
        if (!TextUtils.isEmpty(orderDetails!!.vehicleKindCode) && orderDetails!!.vehicleKindCode.startsWith(
                "B"
            ) && orderDetails!!.vehicleKindCode != "B02"
        ) {
            viewBinding.llTonCount.setVisibility(View.VISIBLE)
        } else {
            viewBinding.llTonCount.setVisibility(View.GONE)
        }
        // The trimmed raw value goes into engineNo, while the input shows it formatted by
        // getDisplayStr with the arguments 4, 0, 2. The cursor is then moved to the end.
        if (!TextUtils.isEmpty(orderDetails!!.engine)) {
            engineNo = orderDetails!!.engine.trim { it <= ' ' }
            viewBinding.etEngineId.setText(
                UIUtils.getDisplayStr(
                    orderDetails!!.engine.trim { it <= ' ' }, 4, 0, 2
                )
            )
            viewBinding.etEngineId.setSelection(viewBinding.etEngineId.getText().length)
        }
        // Same split for the VIN: the raw value goes into vin and the input shows getDisplayStr
        // with 0, 8, 10.
        if (!TextUtils.isEmpty(orderDetails!!.vin)) {
            vin = orderDetails!!.vin.trim { it <= ' ' }
            viewBinding.etVin.setText(
                UIUtils.getDisplayStr(
                    orderDetails!!.vin.trim { it <= ' ' }, 0, 8, 10
                )
            )
            viewBinding.etVin.setSelection(viewBinding.etVin.getText().length)
        }

        viewBinding.tvCarUseStyle.text =
            if (!TextUtils.isEmpty(orderDetails!!.carUsedType)) CityAndLogoUtils.getUsedType(
                orderDetails!!.carUsedType.trim { it <= ' ' }) else ""
        if (!TextUtils.isEmpty(orderDetails!!.enrollDate)) viewBinding.tvRegisterDate.setText(
            orderDetails!!.enrollDate.trim { it <= ' ' })
        // For hand cars the seat count is shown even when it is 0, as "0座". For other vehicles a 0
        // leaves the field empty.
        if (CityAndLogoUtils.isHandCar(orderDetails!!.vehicleKindCode)) {
            viewBinding.tvSeatNum.setText(String.format("%s座", orderDetails!!.vehicleSeat))
        } else {
            viewBinding.tvSeatNum.text =
                if (orderDetails!!.vehicleSeat == 0) "" else String.format(
                    "%s座",
                    orderDetails!!.vehicleSeat
                )
        }
        viewBinding.etCurbWeight.setText(if (orderDetails!!.wholeWeight == 0.0) "" else orderDetails!!.wholeWeight.toString())
        // A stored transfer date opens DialogGuohu and checks the transfer box. onCheckedChanged
        // has already been registered in setupViewListeners, so checking the box also shows the
        // transfer section.
        if (!TextUtils.isEmpty(orderDetails!!.transferDate)) {
            val guohu = DialogGuohu(this)
            guohu.show()
            viewBinding.ckIsGuohu.setChecked(true)
            viewBinding.tvGuohuDate.text = orderDetails!!.transferDate
        }
        // showTransferFlag has already written the default option, so a non-zero stored count
        // replaces it here, both in the text and in the tag.
        if (orderDetails!!.transferFlag != 0) {
            viewBinding.tvTransferFlag.text =
                CityAndLogoUtils.getTransferFlagName("" + orderDetails!!.transferFlag)
            viewBinding.tvTransferFlag.setTag("" + orderDetails!!.transferFlag)
        }
        viewBinding.tvIssueDate.text = orderDetails!!.certifyDate
        brandName = orderDetails!!.branName ?: ""
        // The local use, local licence and local proof rows show a name from getLocalUsrName and
        // keep the code in the tag. A stored proof value replaces the default written earlier by
        // updateLocalUseProofView.
        if (!TextUtils.isEmpty(orderDetails!!.localUse)) {
            viewBinding.tvLocalUse.text = CityAndLogoUtils.getLocalUsrName(orderDetails!!.localUse)
            viewBinding.tvLocalUse.setTag(orderDetails!!.localUse)
        }
        if (!TextUtils.isEmpty(orderDetails!!.localLicense)) {
            viewBinding.tvLocalLicense.setText(
                CityAndLogoUtils.getLocalUsrName(
                    orderDetails!!.localLicense
                )
            )
            viewBinding.tvLocalLicense.setTag(orderDetails!!.localLicense)
        }
        if (!TextUtils.isEmpty(orderDetails!!.isOfferLocalUseProof)) {
            viewBinding.tvLocalUseProof.setText(
                CityAndLogoUtils.getLocalUsrName(
                    orderDetails!!.isOfferLocalUseProof
                )
            )
            viewBinding.tvLocalUseProof.setTag(orderDetails!!.isOfferLocalUseProof)
        }
        // The displacement lock is set using the order's stored use type code directly. Other call
        // sites first turn the displayed name back into a code.
        updateExhaustScaleEnabled(
            orderDetails!!.city,
            orderDetails!!.carUsedType,
            orderDetails!!.vehicleKindCode
        )
    }

    private fun setupViewListeners() {
        // All these views send their clicks to onClick; each view id there selects its action.
        setSafeClickListener(this,
            viewBinding.tvRegisterDate,
            viewBinding.btnNext,
            viewBinding.btnPay,
            viewBinding.tvCarStyle,
            viewBinding.tvLicenseStyle,
            viewBinding.tvCarUseStyle,
            viewBinding.tvPPXH,
            viewBinding.tvGuohuDate,
            stickViewBinding!!.tvNorInfo,
            viewBinding.ivScannerDriving,
            stickViewBinding!!.tvInput,
            viewBinding.tvSeatNum,
            viewBinding.tvInvoiceDate,
            viewBinding.tvStoreType,
            viewBinding.tvStoreCity,
            viewBinding.tvIssueDate,
            viewBinding.tvExemptionReasons,
            viewBinding.tvVehicleInspection,
            viewBinding.tvProjectCode,
            viewBinding.tvTransferFlag,
            viewBinding.tvLocalUse,
            viewBinding.tvLocalLicense,
            viewBinding.tvLocalUseProof,
            viewBinding.tvTrafficVehicleType
        )
        viewBinding.fillCarInfoTitle.setOnLeftClickListener(this)
        // AllCapTransformationMethod changes only how the VIN is displayed. The stored value is
        // upper-cased separately when the order is filled and when requests are built.
        viewBinding.etVin.transformationMethod = AllCapTransformationMethod()
        viewBinding.ckIsGuohu.setOnCheckedChangeListener(this)
        // A trimmed VIN of exactly 17 characters hides the soft keyboard. Because this watcher is
        // attached before fillCarInfo, it also runs when the stored VIN is written.
        viewBinding.etVin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (editable.toString().trim { it <= ' ' }.length == 17) {
                    hideSoftWindow()
                }
            }
        })
        // While the field has text, its unit label is shown and the right padding grows by the
        // label's measured width, so the typed text stays clear of the label. An empty field hides
        // the label and sets the padding back to space_30. The power, curb weight, traction and
        // load weight inputs use the same pattern.
        viewBinding.etExhaustScale.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (viewBinding.etExhaustScale.text.toString().trim { it <= ' ' }.isEmpty()) {
                    viewBinding.tvExhaustScale.visibility = View.GONE
                    viewBinding.etExhaustScale.setPadding(
                        0,
                        0,
                        UIUtils.getDimens(com.example.common.R.dimen.space_30),
                        0
                    )
                } else {
                    viewBinding.tvExhaustScale.visibility = View.VISIBLE
                    viewBinding.etExhaustScale.setPadding(
                        0,
                        0,
                        UIUtils.getDimens(com.example.common.R.dimen.space_30) + TextViewLinesUtil.getTextWidth(
                            viewBinding.tvExhaustScale
                        ),
                        0
                    )
                }
            }
        })
        viewBinding.etPower.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (viewBinding.etPower.text.toString().trim { it <= ' ' }.isEmpty()) {
                    viewBinding.tvPowerUnit.visibility = View.GONE
                    viewBinding.etPower.setPadding(
                        0,
                        0,
                        UIUtils.getDimens(com.example.common.R.dimen.space_30),
                        0
                    )
                } else {
                    viewBinding.tvPowerUnit.visibility = View.VISIBLE
                    viewBinding.etPower.setPadding(
                        0,
                        0,
                        UIUtils.getDimens(com.example.common.R.dimen.space_30) + TextViewLinesUtil.getTextWidth(
                            viewBinding.tvPowerUnit
                        ),
                        0
                    )
                }
            }
        })
        viewBinding.etCurbWeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            // Cleans up the typed number: a leading "." clears the field, and a leading "0" not
            // followed by "." is cut down to "0". More than two decimals are cut to two. For
            // example ".5" becomes "", "05" becomes "0", and "12.345" becomes "12.34".
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (charSequence.toString().startsWith(".")) {
                    //.开头的，直接变成""
                    viewBinding.etCurbWeight.setText("")
                    viewBinding.etCurbWeight.setSelection(0)
                }
                if (charSequence.toString().startsWith("0")) { //0开头的，只保留第一个0，把后面的清掉
                    if (charSequence.toString().trim { it <= ' ' }.length > 1 && !charSequence.toString()
                            .startsWith(".", 1)
                    ) {
                        viewBinding.etCurbWeight.setText(charSequence.subSequence(0, 1))
                        viewBinding.etCurbWeight.setSelection(1)
                    }
                }
                if (charSequence.toString().contains(".")) {
                    // The decimal count is the length minus one minus the position of the dot. For
                    // "12.345" that is 6 - 1 - 2 = 3, which is more than 2, so the text is cut at
                    // dot + 3 and gives "12.34".
                    val length = charSequence.length - 1 - charSequence.toString()
                        .indexOf(".")
                    if (length > 2) {
                        val textForNum =
                            charSequence.toString().subSequence(0, charSequence.toString()
                                .indexOf(".") + 3)
                        // setText inside onTextChanged calls this watcher again with the shortened
                        // text, which then passes these checks unchanged.
                        viewBinding.etCurbWeight.setText(textForNum)
                        viewBinding.etCurbWeight.setSelection(textForNum.length)
                    }
                }
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(editable: Editable) {
                if (viewBinding.etCurbWeight.text.toString().trim { it <= ' ' }.isEmpty()) {
                    viewBinding.tvCurbWeight.visibility = View.GONE
                    viewBinding.etCurbWeight.setPadding(
                        0,
                        0,
                        UIUtils.getDimens(com.example.common.R.dimen.space_30),
                        0
                    )
                } else {
                    viewBinding.tvCurbWeight.visibility = View.VISIBLE
                    viewBinding.etCurbWeight.setPadding(
                        0,
                        0,
                        UIUtils.getDimens(com.example.common.R.dimen.space_30) + TextViewLinesUtil.getTextWidth(
                            viewBinding.tvCurbWeight
                        ),
                        0
                    )
                }
            }
        })
        viewBinding.etTractionQuality.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            // Applies the same number clean-up as the curb weight input: a leading "." is cleared,
            // extra leading zeros are cut, and at most two decimals are kept.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (charSequence.toString().startsWith(".")) {
                    //.开头的，直接变成""
                    viewBinding.etTractionQuality.setText("")
                    viewBinding.etTractionQuality.setSelection(0)
                }
                if (charSequence.toString().startsWith("0")) { //0开头的，只保留第一个0，把后面的清掉
                    if (charSequence.toString().trim { it <= ' ' }.length > 1 && !charSequence.toString()
                            .startsWith(".", 1)
                    ) {
                        viewBinding.etTractionQuality.setText(charSequence.subSequence(0, 1))
                        viewBinding.etTractionQuality.setSelection(1)
                    }
                }
                if (charSequence.toString().contains(".")) {
                    val length = charSequence.length - 1 - charSequence.toString()
                        .indexOf(".")
                    if (length > 2) {
                        val textForNum =
                            charSequence.toString().subSequence(0, charSequence.toString()
                                .indexOf(".") + 3)
                        viewBinding.etTractionQuality.setText(textForNum)
                        viewBinding.etTractionQuality.setSelection(textForNum.length)
                    }
                }
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(editable: Editable) {
                if (viewBinding.etTractionQuality.text.toString().trim { it <= ' ' }.isEmpty()) {
                    viewBinding.tvTractionQuality.visibility = View.GONE
                    viewBinding.etTractionQuality.setPadding(
                        0,
                        0,
                        UIUtils.getDimens(com.example.common.R.dimen.space_30),
                        0
                    )
                } else {
                    viewBinding.tvTractionQuality.visibility = View.VISIBLE
                    viewBinding.etTractionQuality.setPadding(
                        0,
                        0,
                        UIUtils.getDimens(com.example.common.R.dimen.space_30) + TextViewLinesUtil.getTextWidth(
                            viewBinding.tvTractionQuality
                        ),
                        0
                    )
                }
            }
        })
        viewBinding.etTonCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            // Applies the same number clean-up to the load weight input.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (charSequence.toString().startsWith(".")) {
                    //.开头的，直接变成""
                    viewBinding.etTonCount.setText("")
                    viewBinding.etTonCount.setSelection(0)
                }
                if (charSequence.toString().startsWith("0")) { //0开头的，只保留第一个0，把后面的清掉
                    if (charSequence.toString().trim { it <= ' ' }.length > 1 && !charSequence.toString()
                            .startsWith(".", 1)
                    ) {
                        viewBinding.etTonCount.setText(charSequence.subSequence(0, 1))
                        viewBinding.etTonCount.setSelection(1)
                    }
                }
                if (charSequence.toString().contains(".")) {
                    val length = charSequence.length - 1 - charSequence.toString()
                        .indexOf(".")
                    if (length > 2) {
                        val textForNum =
                            charSequence.toString().subSequence(0, charSequence.toString()
                                .indexOf(".") + 3)
                        viewBinding.etTonCount.setText(textForNum)
                        viewBinding.etTonCount.setSelection(textForNum.length)
                    }
                }
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(editable: Editable) {
                if (viewBinding.etTonCount.text.toString().trim { it <= ' ' }.isEmpty()) {
                    viewBinding.tvTonCount.visibility = View.GONE
                    viewBinding.etTonCount.setPadding(
                        0,
                        0,
                        UIUtils.getDimens(com.example.common.R.dimen.space_30),
                        0
                    )
                } else {
                    viewBinding.tvTonCount.visibility = View.VISIBLE
                    viewBinding.etTonCount.setPadding(
                        0,
                        0,
                        UIUtils.getDimens(com.example.common.R.dimen.space_30) + TextViewLinesUtil.getTextWidth(
                            viewBinding.tvTonCount
                        ),
                        0
                    )
                }
            }
        })
        viewBinding.etInvoiceAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            // Applies the same number clean-up to the invoice amount. Its afterTextChanged is
            // empty, so no unit label or padding changes go with it.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (charSequence.toString().startsWith(".")) {
                    //.开头的，直接变成""
                    viewBinding.etInvoiceAmount.setText("")
                    viewBinding.etInvoiceAmount.setSelection(0)
                }
                if (charSequence.toString().startsWith("0")) { //0开头的，只保留第一个0，把后面的清掉
                    if (charSequence.toString().trim { it <= ' ' }.length > 1 && !charSequence.toString()
                            .startsWith(".", 1)
                    ) {
                        viewBinding.etInvoiceAmount.setText(charSequence.subSequence(0, 1))
                        viewBinding.etInvoiceAmount.setSelection(1)
                    }
                }
                if (charSequence.toString().contains(".")) {
                    val length = charSequence.length - 1 - charSequence.toString()
                        .indexOf(".")
                    if (length > 2) {
                        val textForNum =
                            charSequence.toString().subSequence(0, charSequence.toString()
                                .indexOf(".") + 3)
                        viewBinding.etInvoiceAmount.setText(textForNum)
                        viewBinding.etInvoiceAmount.setSelection(textForNum.length)
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // Switching the document type changes the sample image in the scanner area through
        // onDocTypeChecked.
        viewBinding.rgRecoign.setOnCheckedChangeListener { group, checkedId ->
            onDocTypeChecked(this, group, checkedId)
        }
        viewBinding.scrollView.setOnScrollChanged(object : DiyScrollView.OnScrollChanged {
            // These two flags make sure each move of the header happens once per crossing of the
            // container's top edge, not on every scroll event.
            var stickOneTime = false
            var normalOneTime = true
            override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
                // Above the container's top edge, the header is put back inside
                // llCarTitleContainer and the container returns to WRAP_CONTENT height.
                if (t < viewBinding.llCarTitleContainer.top) {
                    stickOneTime = false
                    if (!normalOneTime) {
                        normalOneTime = true
                        val layoutParams = viewBinding.llCarTitleContainer.layoutParams
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        viewBinding.llCarTitleContainer.layoutParams = layoutParams
                        viewBinding.llCarTitleContainer.removeAllViews()
                        viewBinding.llStickContainer.removeAllViews()
                        viewBinding.llCarTitleContainer.addView(stickViewBinding!!.root)
                    }
                } else {
                    normalOneTime = false
                    if (!stickOneTime) {
                        stickOneTime = true
                        val layoutParams = viewBinding.llCarTitleContainer.layoutParams
                        // Before the header is moved into the sticky container, the title
                        // container is fixed at its current height. That keeps the space the
                        // header took, so the content below does not jump upward when the header
                        // leaves.
                        layoutParams.height = viewBinding.llCarTitleContainer.height
                        viewBinding.llCarTitleContainer.layoutParams = layoutParams
                        viewBinding.llCarTitleContainer.removeAllViews()
                        viewBinding.llStickContainer.removeAllViews()
                        viewBinding.llStickContainer.addView(stickViewBinding!!.root)
                    }
                }
            }
        })
    }

    /**
     * 创建过户日期选择框
     */
    fun showRegisterDateDialog() {
        // Despite its name, this only creates the transfer date picker, starting from the current
        // transfer date text. The tv_guohuDate branch of onClick shows it afterwards. Once created
        // it is reused, so later changes to the field do not change its starting date.
        if (registerDateDialog == null) {
            val dialog: DialogRegisterDate = if (TextUtils.isEmpty(viewBinding.tvGuohuDate.text.toString())) {
                DialogRegisterDate(this)
            } else {
                DialogRegisterDate(this, viewBinding.tvGuohuDate.text.toString())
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
        // Creates the issue date picker once, starting from the current issue date text when there
        // is one. The tv_IssueDate branch of onClick then shows it.
        if (issueEndDateDialog == null) {
            val dialog: DialogNowEndDate = if (TextUtils.isEmpty(viewBinding.tvIssueDate.text.toString())) {
                DialogNowEndDate(this)
            } else {
                DialogNowEndDate(this, viewBinding.tvIssueDate.text.toString())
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
        // Creates the registration date picker once, starting from tvRegisterDate.
        // fillFromTrafficBean sets the field to null so that the next call creates a picker with
        // the new date.
        if (nowEndDateDialog == null) {
            val dialog: DialogNowEndDate = if (TextUtils.isEmpty(viewBinding.tvRegisterDate.text.toString())) {
                DialogNowEndDate(this)
            } else {
                DialogNowEndDate(this, viewBinding.tvRegisterDate.text.toString())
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
        // Creates the purchase invoice date picker once, starting from the current invoice date
        // text. The tv_InvoiceDate branch of onClick then shows it.
        if (invoiceDateDialog == null) {
            val dialog: DialogRegisterDate = if (TextUtils.isEmpty(viewBinding.tvInvoiceDate.text.toString())) {
                DialogRegisterDate(this)
            } else {
                DialogRegisterDate(this, viewBinding.tvInvoiceDate.text.toString())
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
        // The flag starts at 0 and becomes 1 at the first mismatch at positions 1 to 4, and the
        // loop stops there. The vehicle kind at position 0 is not compared here. This runs only on
        // the next path, after fillOrderFromForm, so the order already holds the form's values.
        orderDetails!!.resetVehicleDamageValueByCarInfo = 0
        for (i in checkCarBeans.indices) {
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
                // The seat count snapshot is text, for example "5", and is turned into 5 to
                // compare with the order's whole-number seat count.
                if (checkCarBeans[i].value.toInt() != orderDetails!!.vehicleSeat) {
                    orderDetails!!.resetVehicleDamageValueByCarInfo = 1
                    return
                }
            }
        }
    }

    // 来源为1时校验车架号，为2时进入车型搜索
    fun startModelSearch() {
        // Runs at the end of initView. Source 2 skips the VIN check and opens the plain model
        // search with the current brand name and VIN.
        if (intentSource == 1) {
            requestVinCheck()
        } else if (intentSource == 2) {
            val licenseNo = orderDetails!!.licenseNo
            startSearchActivity(false,false, brandName, "", licenseNo,
                SearchModelActivity::class.java, null, vin.trim { it <= ' ' }.uppercase(Locale.getDefault()))
        }
    }

    /**
     * Called by vinWatcher. The raw VIN stored here is what the requests and the order use.
     */
    fun setVinValue(vin: String) {
        this.vin = vin
    }

    /**
     * While the price row is visible, an empty price or one that parses to zero is shown as blank;
     * for example "0.00" becomes "". While the row is hidden the raw string is kept, so
     * fillOrderFromForm still copies it into the order.
     */
    fun setPriceText(price: String) {
        if (viewBinding.llPrice.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(price)) {
                viewBinding.tvPrice.text = ""
            } else {
                viewBinding.tvPrice.text = if (price.toDouble() == 0.0) "" else price
            }
        } else {
            viewBinding.tvPrice.text = price
        }
    }

    fun saveSuggestModelScreenshot(dialog: Dialog?) {
        // Only a dialog that is still showing is captured. The picture is saved under
        // SUGGEST_MODEL with the order number and the current time.
        if (null != dialog && dialog.isShowing) {
            val bitmap = ScreenShot.takeDialogScreenShot(this, dialog, Gravity.CENTER)
            OperationProcessImage.newBuilder()
                .orderNo(orderDetails!!.order)
                .screenshotTime(System.currentTimeMillis())
                .processImages(ProcessImages.SUGGEST_MODEL)
                .build()
                .processView(bitmap)
        }
    }

    fun bindSalesCompanyTouchListener() {
        // The touch listener returns false, so the input still handles the touch normally, taking
        // focus and placing the cursor, after the saved-name list opens.
        viewBinding.etCarSalesCompanyName
            .setOnTouchListener { v, event ->
                showSalesCompanyDropDownOnTouch(
                    this@QuoteCarInfoActivity,
                    v,
                    event
                )
            }
    }

    fun updateExhaustScaleEnabled(city: String, carUsedType: String, vehicleKindCode: String) {
        // The lock is stored for validateCarInfo, and the displacement input is disabled while it
        // is on.
        exhaustScaleLocked = InsuranceConfig.notChangeExhaustScale(city, carUsedType, vehicleKindCode)
        viewBinding.etExhaustScale.isEnabled = !exhaustScaleLocked
    }

    /**
     * queryStatus 1 comes from the model search event and uses price; queryStatus 2 comes from a
     * model picked in CarTypeErrorDialog and uses priceT. In case 2 the values are also written
     * into the order, because submitCarInfoCheck follows at once without fillOrderFromForm running
     * first.
     */
    fun fillVehicleInfo(vehicleInfo: PpxhInfo, queryStatus: Int) {
        brandName = StringUtils.trimNull(vehicleInfo.vehicleName)
        viewBinding.tvPPXH.text = brandName
        modelCode = StringUtils.trimNull(vehicleInfo.vehicleId)
        // Hand cars show the seat count even when it is 0. Other vehicles show an empty field for
        // 0.
        if (CityAndLogoUtils.isHandCar(orderDetails!!.vehicleKindCode)){
            viewBinding.tvSeatNum.text = "%s座".format(vehicleInfo.vehicleSeat)
        }else if (vehicleInfo.vehicleSeat != 0){
            viewBinding.tvSeatNum.text = "%s座".format(vehicleInfo.vehicleSeat)
        }else{
            viewBinding.tvSeatNum.text = ""
        }
        viewBinding.etExhaustScale.setText("%s".format(vehicleInfo.exhaustScale))
        // A curb weight of 0.0 clears the input instead of showing "0.0".
        if (vehicleInfo.wholeWeight != 0.0){
            viewBinding.etCurbWeight.setText(vehicleInfo.wholeWeight.toString())
        }else{
            viewBinding.etCurbWeight.setText("")
        }
        val price = StringUtils.trimNull(if ((queryStatus == 1)) (vehicleInfo.price) else (vehicleInfo.priceT))
        setPriceText(price)
        if (queryStatus == 2) {
            orderDetails!!.branName = viewBinding.tvPPXH.text.toString().trim { it <= ' ' }
            orderDetails!!.modelCode = modelCode
            if (TextUtils.isEmpty(viewBinding.tvSeatNum.text.toString())) {
                orderDetails!!.vehicleSeat = 0
            } else {
                orderDetails!!.vehicleSeat =
                    viewBinding.tvSeatNum.text.toString().replace("座", "").toInt()
            }
            orderDetails!!.exhaustScale =
                UIUtils.parseToDouble(viewBinding.etExhaustScale.text.toString())
            orderDetails!!.wholeWeight =
                if (!TextUtils.isEmpty(viewBinding.etCurbWeight.text.toString())) viewBinding.etCurbWeight.text.toString()
                    .toDouble() else 0.0
            orderDetails!!.newCarPrice = viewBinding.tvPrice.text.toString()
        }
    }

    // 展示已保存的销售单位下拉列表
    fun showSalesCompanyDropDown() {
        // The names come from SpUtils, where fillOrderFromForm saves each sales company that is
        // submitted. The list height is the name count times space_30; for example 3 names give
        // three times space_30. With no saved names, no list is shown.
        val salesCompany: Collection<String> =
            SpUtils.getInstance().decodeListValue(SpUtils.SpKey.keyNewCarSalesCompany)
        val list: Array<String> = salesCompany.toTypedArray<String>()
        if (list.isNotEmpty()) {
            val autoAdapter = AutoAdapter(list)
            viewBinding.etCarSalesCompanyName.setAdapter<AutoAdapter>(autoAdapter)
            viewBinding.etCarSalesCompanyName.dropDownHorizontalOffset =
                -UIUtils.getDimens(com.example.common.R.dimen.space_30)
            viewBinding.etCarSalesCompanyName.dropDownHeight =
                list.size * UIUtils.getDimens(com.example.common.R.dimen.space_30)
            viewBinding.etCarSalesCompanyName.showDropDown()
        }
    }

    fun fillCertificateInfo(data: ConformityCertificateRecognitionBean) {
        // The preview row's tag is set to true so that later mode switches and recognition replies
        // know a picture has been filled in and show the preview again.
        stickViewBinding!!.llPhotoBg.visibility = View.VISIBLE
        stickViewBinding!!.llPhotoBg.tag = true
        CityAndLogoUtils.setImageScale(stickViewBinding!!.image, if (pictureInfo == null) "" else pictureInfo!!.originalPath)
        // Setting the VIN and engine texts goes through the attached watchers, so the raw vin and
        // engineNo values follow the recognized data.
        viewBinding.etVin.setText(data.vin)
        viewBinding.etVin.setSelection(viewBinding.etVin.text.length)
        // An engine value of "无" leaves the engine input empty, so the user has to type a number
        // before validation passes.
        if (!TextUtils.isEmpty(data.engine) && data.engine == "无") {
            viewBinding.etEngineId.setText("")
        } else {
            viewBinding.etEngineId.setText(data.engine)
            viewBinding.etEngineId.setSelection(viewBinding.etEngineId.text.length)
        }
        // The recognized brand is kept for the model search, but the model field is cleared. The
        // "请选择品牌型号" check in validateCarInfo then fails until a model is picked again.
        brandName = if (TextUtils.isEmpty(data.brandName)) "" else data.brandName
        if (!TextUtils.isEmpty(viewBinding.tvPPXH.text.toString())) {
            viewBinding.tvPPXH.text = ""
        }
        viewBinding.etExhaustScale.setText(data.exhaustScale.toString())
        viewBinding.etCurbWeight.setText(if (data.wholeWeight == 0.0) "" else data.wholeWeight.toString())
        if (!TextUtils.isEmpty(data.haulage) && data.haulage.toDouble() != 0.0) {
            viewBinding.etTractionQuality.setText(data.haulage)
        } else {
            viewBinding.etTractionQuality.setText("")
        }
        // The seat count from the document is used only when the seat field is still empty. The
        // hand car rule for 0 seats is the same as in fillCarInfo.
        if (TextUtils.isEmpty(viewBinding.tvSeatNum.text.toString())) {
            if (CityAndLogoUtils.isHandCar(orderDetails!!.vehicleKindCode)){
                viewBinding.tvSeatNum.text = "%s座".format(data.vehicleSeat)
            }else{
                viewBinding.tvSeatNum.text =
                    if (data.vehicleSeat == 0) "" else "%s座".format(data.vehicleSeat)
            }
        }
    }

	/**
	 * Fills the form from a recognized driving licence or new car licence. Like the certificate
	 * fill, it marks the preview as filled and shows the picture.
	 */
	fun fillByDrivingLicense(vehicleLicenseBean: DrivingRecognitionBean) {
		stickViewBinding!!.llPhotoBg.visibility = View.VISIBLE
		stickViewBinding!!.llPhotoBg.tag = true
		CityAndLogoUtils.setImageScale(stickViewBinding!!.image, if (pictureInfo == null) "" else pictureInfo!!.originalPath)
		viewBinding.etVin.setText(vehicleLicenseBean.vin)
		//新旧行驶证
		viewBinding.etVin.setSelection(viewBinding.etVin.text.length)
		if (orderDetails!!.isNew == 1) {
			//新行驶证
			if (!TextUtils.isEmpty(vehicleLicenseBean.engine) && vehicleLicenseBean.engine == "无") {
				//发动机号为“无”时置空
				viewBinding.etEngineId.setText("")
			} else {
				// Only the new car branch turns an engine value of "无" into an empty field. The
				// branch for other cars writes whatever engine value was recognized.
				viewBinding.etEngineId.setText(vehicleLicenseBean.engine)
				viewBinding.etEngineId.setSelection(viewBinding.etEngineId.text.length)
			}
		} else {
			//旧行驶证
			viewBinding.etEngineId.setText(vehicleLicenseBean.engine)
			viewBinding.etEngineId.setSelection(viewBinding.etEngineId.text.length)
		}
		// Registration and issue dates are copied as recognized, without the format and date
		// checks that validateCarInfo applies later.
		viewBinding.tvRegisterDate.text = vehicleLicenseBean.enrollDate
		viewBinding.tvIssueDate.text = vehicleLicenseBean.certifyDate
		brandName = if (TextUtils.isEmpty(vehicleLicenseBean.brandName)) "" else vehicleLicenseBean.brandName
		if (!TextUtils.isEmpty(viewBinding.tvPPXH.text.toString())) {
			viewBinding.tvPPXH.text = ""
		}
		// The vehicle kind and car kind codes are written into the order at once. The use type
		// changes only the displayed text, which fillOrderFromForm turns back into a code.
		if (!TextUtils.isEmpty(vehicleLicenseBean.vehicleKindCode)) {
			viewBinding.tvCarStyle.text = String.format("%s-%s", vehicleLicenseBean.vehicleKindCode, CityAndLogoUtils.getVehicleName(vehicleLicenseBean.vehicleKindCode))
			// 保存本次提交的车型分类编码
			orderDetails!!.vehicleKindCode = vehicleLicenseBean.vehicleKindCode
		}
		if (!TextUtils.isEmpty(vehicleLicenseBean.carUsedTypeCode)) {
			viewBinding.tvCarUseStyle.text = CityAndLogoUtils.getUsedType(vehicleLicenseBean.carUsedTypeCode)
		}
		// The car kind is applied only when CityAndLogoUtils finds a matching bean. An unknown
		// code leaves the license style unchanged.
		if (!TextUtils.isEmpty(vehicleLicenseBean.carKindCode)) {
			val carKindBean = CityAndLogoUtils.getCarKindBean(vehicleLicenseBean.carKindCode)
			if (carKindBean != null) {
				viewBinding.tvLicenseStyle.text = carKindBean.name
				// 保存本次提交的车辆种类编码
				orderDetails!!.carKindCode = carKindBean.code
			}
		}
	}

	/**
	 * Each observe call takes a success handler, an error handler and a loading handler, where
	 * null means none. The handlers are in the companion and pass this activity in explicitly.
	 */
	override fun addLiveDataObserver() {
		viewModel.getCheckCarInfoResponseMutableResourceLiveData().observe(this, { res -> onCheckCarInfo(this, res) }, { e -> onCheckCarInfoError(this, e) }, null)
		viewModel.getCheckVinInfoResponseMutableResourceLiveData().observe(this, { res -> onPpxhResponse(this, res) }, { e -> onPpxhError(this, e) }, null)
		// 监听车型序号
		viewModel.getVehicleKindCodeListResponseMutableResourceLiveData().observe(this, { res -> onVehicleKindCodes(this, res) }, null, null)
		// 车辆图片识别
		viewModel.recognitionResponseMutableResourceLiveData.observe(this, { res -> onDrivingRecognition(this, res) }, { exception -> showApiError(exception) }, { isShow -> onLoadingChanged(this, isShow) })
		//监听车辆种类序号
		viewModel.carKindCodeListResponseMutableResourceLiveData.observe(this, { res -> onCarKindListLoaded(this, res) }, { exception -> showApiError(exception) }, null)
		// Only the screenshot callback does anything: it captures the check-code or
		// suggested-model dialog while it is showing and saves it under the given process image
		// type. The other three callbacks are empty.
		modifyQuoteAgainUtil = ModifyQuoteAgainUtil(this@QuoteCarInfoActivity, this@QuoteCarInfoActivity, viewModel, object : ModifyQuoteAgainUtil.OnQuoteListener{
			override fun isRepeatActivityCallBack(res: SubmitOrderResponse) {	}
			override fun checkDriverNameCallBack(res: SubmitOrderResponse) {		}
			override fun isCompareRepeatActivityCallBack(res: OrderDetailsResponse) {		}


			override fun processDialogForCheckCodeAndSuggestModel(order: String, processImages: ProcessImages, dialog: Dialog) {
				if (dialog.isShowing) {
					val bitmap = ScreenShot.takeDialogScreenShot(this@QuoteCarInfoActivity, dialog, Gravity.CENTER)
					OperationProcessImage.newBuilder().orderNo(order).screenshotTime(System.currentTimeMillis())
						.processImages(processImages).build().processView(bitmap)
				}
			}
		}, null)
		// The model search event observer is registered last, after the response observers.
		observeCarInfo()
	}

	/**
	 * btnId is stored so that navigateNext and the dialog retry helpers act for the same button.
	 * isSkipCgs is 0 for a normal check and 1 when "继续报价" is chosen after a CGS result. Every
	 * value is read from the order, so fillOrderFromForm or fillVehicleInfo with status 2 must run
	 * first.
	 */
	fun submitCarInfoCheck(btnId: Int, isSkipCgs: Int) {
		this.btnId = btnId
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
		// The reply arrives through getCheckCarInfoResponseMutableResourceLiveData, then
		// onCheckCarInfo, then handleCheckCarResult.
		viewModel.carInfoCheck(params)
	}

	/**
	 * Fills the form from a recognized vehicle purchase invoice. It also marks the preview as
	 * filled and shows the picture.
	 */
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
		// The invoice's seat count is used only when the seat field is empty, with the same hand
		// car rule for 0 seats as elsewhere.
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
		// The invoice date and number are filled only when recognized, so an empty result keeps
		// what the user already entered.
		if (!TextUtils.isEmpty(vehicleInvoiceBean.invoiceDate)) {
			viewBinding.tvInvoiceDate.text = vehicleInvoiceBean.invoiceDate
		}
		if (!TextUtils.isEmpty(vehicleInvoiceBean.invoiceNo)) {
			viewBinding.etNewFpNum.setText(vehicleInvoiceBean.invoiceNo)
		}
	}

	/**
	 * The next button opens insurance selection with the updated order. Any other button, which
	 * here means pay, starts a new quote through triggerQuoteAgain.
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

	/**
	 * The stored amount is put into the input whether or not the row is shown; a null amount
	 * becomes an empty string.
	 */
	fun updateInvoiceSection(need: Boolean) {
		if (need) {
			viewBinding.llInvoice.visibility = View.VISIBLE
		} else {
			viewBinding.llInvoice.visibility = View.GONE
		}
		val usedCarInvoiceAmount = orderDetails?.usedCarInvoiceAmount
		viewBinding.etInvoiceAmount.setText(if (usedCarInvoiceAmount == null) "" else usedCarInvoiceAmount)
	}

	/**
	 * Used on the pay path. Any difference from the snapshot, including the vehicle kind at
	 * position 0, stops at the first mismatch and shows a hint naming that field, for example
	 * "座位数". Paying therefore needs these five values unchanged; changing them calls for the next
	 * button.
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

    /**
     * Shown only when isNew is 1 or 2. The need flag only changes the labels between required and
     * "(选填)". Whether the fields are actually required is decided in validateCarInfo by
     * newCarReceipt.
     */
    fun updateNewCarInvoiceView(need: Boolean) {
        if (orderDetails!!.isNew == 1 || orderDetails!!.isNew == 2) {
            viewBinding.llNewCarInvoice.visibility = View.VISIBLE
            if (need) {
                viewBinding.tvFpNumTip.text = "发票号码"
                viewBinding.tvInvoiceDateTip.text = "发票日期"
            } else {
                viewBinding.tvFpNumTip.text = "发票号码(选填)"
                viewBinding.tvInvoiceDateTip.text = "发票日期(选填)"
            }
        } else {
            viewBinding.llNewCarInvoice.visibility = View.GONE
        }
    }

    /**
     * Sends the raw VIN, trimmed and upper-cased, together with order context. The reply reaches
     * onVinCheckResult through onPpxhResponse, and errors reach onPpxhError, which dismisses
     * carLoadingDialog.
     */
    fun requestVinCheck() {
        if (null != carLoadingDialog)
            carLoadingDialog!!.show()
        //过滤特殊要求：自动去除空格，转大写
        val jo = JsonObject()
        jo.addProperty("token", SpUtils.getInstance().token)
        jo.addProperty("vin", vin.trim { it <= ' ' }.uppercase(Locale.getDefault()))
        jo.addProperty("company", orderDetails!!.companyCode)
        jo.addProperty("insAccount", orderDetails!!.insAccount)
        jo.addProperty("order", orderDetails!!.order)
        jo.addProperty("isNew", orderDetails!!.isNew)
        viewModel.checkVin(jo)
    }

    /**
     * The stored status code is shown as a name and kept in the tag. A status of "2" also shows
     * the exemption reason row, filled from the order, the same rule onVehicleInspectionSelected
     * applies.
     */
    fun updateVehicleInspectionView(isNeed: Boolean) {
        if (isNeed) {
            viewBinding.llVehicleInspection.visibility = View.VISIBLE
            viewBinding.llExemptionReasons.visibility = View.GONE
            //初始化年检
            viewBinding.tvVehicleInspection.text = CityAndLogoUtils.getCarCheckStatusName(
                orderDetails!!.carCheckStatus
            )
            //初始化年检注释
            viewBinding.tvVehicleInspection.tag = orderDetails!!.carCheckStatus
            if (!TextUtils.isEmpty(orderDetails!!.carCheckStatus)) {
                if (orderDetails!!.carCheckStatus == "2") {
                    //需要年检 且点击了免检 就显示原因
                    viewBinding.llExemptionReasons.visibility = View.VISIBLE
                    //初始化免检原因
                    viewBinding.tvExemptionReasons.text =
                        CityAndLogoUtils.getCarCheckReasonName(orderDetails!!.carCheckReason)
                    //初始化免检原因注释
                    viewBinding.tvExemptionReasons.tag = orderDetails!!.carCheckReason
                }
            }
        } else {
            viewBinding.llVehicleInspection.visibility = View.GONE
            viewBinding.llExemptionReasons.visibility = View.GONE
        }
    }

    fun setIssueDateVisible(need: Boolean) {
        viewBinding.llIssueDate.visibility = if (need) View.VISIBLE else View.GONE
    }

    /**
     * The stored displacement is put into the input whether or not the row is visible.
     */
    fun updateExhaustScaleView(need: Boolean) {
        if (need) {
            viewBinding.llExhaustScale.visibility = View.VISIBLE
        } else {
            viewBinding.llExhaustScale.visibility = View.GONE
        }
        viewBinding.etExhaustScale.setText(orderDetails!!.exhaustScale.toString())
    }

    fun handleCheckCarResult(checkResult: CheckCarInfoResponse) {
        // The energy flag and type are copied into the order before the result is checked, so they
        // are kept even when the check fails.
        if (gifLoadingDialog != null) gifLoadingDialog!!.dismiss()
        orderDetails!!.energyFlag = (checkResult.energyFlag)
        orderDetails!!.energyType = (checkResult.energyType)
        if (checkResult.isSuccess) {
            navigateNext()
        } else {
            // With suggested models, a dialog lets the user pick one or go back to search. Picking
            // a model fills it with status 2, submits again with the stored button id and captures
            // the dialog. With no models, the search opens directly with the server's showValue
            // and desc.
            if (checkResult.code == "CAR_TYPE_ERROR") {
                val models = checkResult.models
                if (models != null && models.isNotEmpty()) {
                    CarTypeErrorDialog(this, this, checkResult.models)
                        .setCarTypeErrorCallBackListener(object :
                            CarTypeErrorDialog.CarTypeErrorCallBackListener {
                            override fun backModify() {
                                //车型错误，返回选择
                                startSearchActivity(
                                    true,
                                    true,
                                    (if (TextUtils.isEmpty(checkResult.showValue)) "" else checkResult.showValue),
                                    (if (TextUtils.isEmpty(checkResult.desc)) "" else checkResult.desc),
                                    orderDetails!!.licenseNo, SearchModelActivity::class.java, null,
                                    vin.trim { it <= ' ' }.uppercase(Locale.getDefault())
                                )
                            }

                            override fun usedItem(info: PpxhInfo, dialog: Dialog) {
                                fillVehicleInfo(info, 2)
                                submitCarInfoCheck(btnId, 0)
                                saveSuggestModelScreenshot(dialog)
                            }
                        }).show()
                } else {
                    //车型错误，返回选择
                    startSearchActivity(
                        true,
                        true,
                        (if (TextUtils.isEmpty(checkResult.showValue)) "" else checkResult.showValue),
                        (if (TextUtils.isEmpty(checkResult.desc)) "" else checkResult.desc),
                        orderDetails!!.licenseNo, SearchModelActivity::class.java, null,
                        vin.trim { it <= ' ' }.uppercase(Locale.getDefault())
                    )
                }
            } else if (checkResult.code == "CAR_VERIFY_ERROR") {
                // A verification error shows the server's desc, or "无法获取详情" when there is none,
                // with a single button that dismisses the dialog.
                DialogTool.createOneBtnErrorStyleOne(
                    this, 2, "error",
                    if (TextUtils.isEmpty(checkResult.desc)) "无法获取详情" else checkResult.desc,
                    "确认"
                ) { view ->
                    cancelDialogOnClick(
                        view
                    )
                }
            } else if (checkResult.code == "CGS_CHECK") {
                // "继续报价" submits again with isSkipCgs 1. "替换" applies the traffic data parsed from
                // errorField through fillFromTrafficBean. The dialog's btn_cancel is shown only
                // when isCgs is 2.
                val dialog = DialogTool.createTwoButErrorStyleOne(
                    this, 4, "hint", true,
                    checkResult.desc, "继续报价", "替换",
                    { view: View -> confirmWithCgsSkip(this, view) },
                    { view: View ->
                        applyTrafficInfoOnClick(
                            checkResult, this,
                            view
                        )
                    }
                )
                if (dialog != null) {
                    val cancel = dialog.findViewById<Button>(com.example.insurance.R.id.btn_cancel)!!
                    if (checkResult.isCgs == 2) {
                        cancel.visibility = View.VISIBLE
                    } else {
                        cancel.visibility = View.GONE
                    }
                }
            } else if (checkResult.code == "CGS_FAIL") {
                // Same as the CGS check, except the second button just dismisses the dialog
                // instead of applying traffic data.
                val dialog = DialogTool.createTwoButErrorStyleOne(
                    this, 4, "error", true,
                    checkResult.desc, "继续报价", "确认",
                    { view: View -> confirmWithCgsSkipView(this, view) },
                    { view: View -> dismissDialogView(view) }
                )
                if (dialog != null) {
                    val cancel = dialog.findViewById<Button>(com.example.insurance.R.id.btn_cancel)!!
                    if (checkResult.isCgs == 2) {
                        cancel.visibility = View.VISIBLE
                    } else {
                        cancel.visibility = View.GONE
                    }
                }
            } else if (checkResult.code == "SYSTEM_ERROR") {
                //系统交互错误
                DialogTool.createTwoButErrorStyleOne(
                    this, 4, "hint", false,
                    checkResult.desc, "关闭", "重试",
                    { view: View -> closeTaggedDialog(view) },
                    { view: View -> declineWithCgs(this, view) }
                )
            } else {
                //其他错误
                DialogTool.createOneBtnErrorStyleOne(
                    this, 2, "error",
                    if (TextUtils.isEmpty(checkResult.desc)) "无法获取详情" else checkResult.desc,
                    "确认"
                ) { view ->
                    hideDialogOnClick(
                        view
                    )
                }
            }
        }
    }

    /**
     * Used by isCarInfoUnchanged. The bean's key, such as "品牌型号", is put into the carHintString
     * format string.
     */
    fun showCarHintDialog(checkCarBean: CheckCarBean) {
        //车辆信息有问题dialog
        val format = UIUtils.getString(com.example.common.R.string.carHintString)
        DialogTool.createOneBtnErrorStyleOne(
            this,
            2,
            "hint",
            String.format(format, checkCarBean.key),
            "确定"
        ) { view -> dismissTagDialog(view) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The header must be inflated and added before setupViewListeners, which registers clicks
        // on its views with !!.
        stickViewBinding = LayoutStickviewBinding.inflate(layoutInflater)
        stickViewBinding!!.image.setAllowParentInterceptOnEdge(false)
        viewBinding.llCarTitleContainer.addView(stickViewBinding!!.root)
        gifLoadingDialog = DialogGifLoading(this, this, "正在验证车辆信息，请稍等")
        carLoadingDialog = DialogCARLoading(this, "2")
        viewBinding.llCarInfo.visibility = View.VISIBLE
        viewBinding.rlScanner.visibility = View.GONE
        viewBinding.llTips.tips.text = "您输入的车辆信息与您的保费息息相关，请准确填写！"
        stickViewBinding!!.tvInput.text = "拍照/图片上传"
        viewBinding.btnNext.text = "继续修改"
        // Clearing stateListAnimator removes the button's default press elevation animation.
        viewBinding.btnNext.stateListAnimator = null
        viewBinding.btnPay.visibility = View.VISIBLE
        if (intent != null) {
            orderDetails =
                intent.getParcelableExtra(Contacts.detailResponse)
            intentSource = intent.getIntExtra(Contacts.intentSource, 0)
        }
        // Without an order extra, an empty order is used so that the !! uses below do not fail on
        // a null reference.
        if (orderDetails == null) {
            orderDetails = OrderDetailsResponse()
        }

        // The order matters: listeners first, so that checking ckIsGuohu in fillCarInfo shows the
        // transfer section; then the form fill; then the watchers, seeded with the filled values;
        // and the automatic VIN check or search last.
        setupViewListeners()
        fillCarInfo()
        bindTextWatchers()
        startModelSearch()
    }

    fun setKnowLoanVisible(need: Boolean) {
        viewBinding.rlIsNeedKnowLoan.visibility = if (need) View.VISIBLE else View.GONE
    }

    /**
     * The local licence row needs both the company flag and isNew equal to 1; isNew 2 hides it.
     */
    fun updateLocalLicenseView(isNeed: Boolean){
        viewBinding.llLocalLicense.visibility = if (isNeed && orderDetails!!.isNew == 1) View.VISIBLE else View.GONE
    }

    fun updateLocalUseView(isNeed: Boolean) {
        viewBinding.llLocalUse.visibility = if (isNeed ) View.VISIBLE else View.GONE
    }

    /**
     * Each call resets the text and tag to the first option of getLocalUsrList(false). fillCarInfo
     * then puts back the order's saved value when there is one.
     */
    fun updateLocalUseProofView(isNeed: Boolean) {
        viewBinding.llLocalUseProof.visibility = if (isNeed ) View.VISIBLE else View.GONE
        viewBinding.tvLocalUseProof.text = CityAndLogoUtils.getLocalUsrList(false)[0].serviceName
        viewBinding.tvLocalUseProof.tag = CityAndLogoUtils.getLocalUsrList(false)[0].serviceCode
    }

    /**
     * Refills the price from the order after the visibility change, so setPriceText applies the
     * zero-blanking rule that matches the new visibility.
     */
    fun updateNewCarPriceView(need: Boolean) {
        viewBinding.llPrice.visibility = if (need ) View.VISIBLE else View.GONE
        setPriceText(orderDetails?.newCarPrice?:"")
    }

    /**
     * The project name and code are filled from the order only when the row is shown.
     */
    fun updateProjectCodeView(isNeed: Boolean) {
        if (isNeed) {
            viewBinding.llProjectCode.visibility = View.VISIBLE
            viewBinding.tvProjectCode.text = orderDetails!!.projectName
            viewBinding.tvProjectCode.tag = orderDetails!!.projectCode
        } else {
            viewBinding.llProjectCode.visibility = View.GONE
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            viewBinding.llTransferInfo.visibility = View.VISIBLE
        } else {
            viewBinding.llTransferInfo.visibility = View.GONE
        }
        // Moving focus to llInfo takes it away from any edit field, which also hides the engine
        // tip through its focus listener.
        requestInfoFocus()
    }

    override fun onClick(v: View) {
        // Focus moves to llInfo before any action, so an edit field with focus loses it first.
        requestInfoFocus()
        when (v.id) {
            R.id.rl_back -> {
                handleOnBackPressedCallback()
            }

            R.id.btn_next, R.id.btn_pay -> {
                checkVinThenSubmit(v.id)
            }

            // The camera screen saves to the app storage path. Its contentType comes from the car
            // type and, for new cars, from the checked radio button. The result goes to
            // recognizeLauncher.
            R.id.iv_scannerDriving -> {
                val intent = Intent(this, CameraActivity::class.java).apply {
                    //拍摄图片的保存路径
                    putExtra("outputFilePath", FileUtils.getAppStoragePath())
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
                // The displayed VIN must not be empty. CheckVinUtil receives the raw vin; its
                // confirm starts the server VIN check, and cancel does nothing.
                val vinNo = viewBinding.etVin.text.toString().trim()
                if (TextUtils.isEmpty(vinNo)) {
                    T.showToast("请输入车架号")
                    return
                }
                val checkListener = object : CheckVinUtil.CheckListener {
                    override fun confirm() {
                        requestVinCheck()
                    }
                    override fun cancel() {
                    }
                }
                CheckVinUtil(this, checkListener, vin).checkVin()
            }

            // The date branches create their picker if needed, show it, and set pendingRequestType
            // so that the shared btn_ok branch knows which picker to read.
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

            // A new dialog is built on each tap, and its list is requested through
            // questVehicleKindCode.
            R.id.tv_carStyle -> {
                vehicleTypesDialog = DialogVehicleTypes(this, this).setDialogVehicleTypesCallBack(object : DialogVehicleTypes.DialogVehicleTypesCallBack {
                    override fun confirmClick(name: String, code: String) {
                        val finalCode: String
                        if(!TextUtils.isEmpty(orderDetails!!.vehicleKindCode)){
                            // Moving away from a "B" or "C" kind to a different class shows a
                            // warning, but the new code is still applied.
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
                        viewBinding.tvCarStyle.text = String.format("%s-%s", finalCode, StringUtils.trimNull(name))
                        orderDetails!!.vehicleKindCode = finalCode
                        // The traction and load weight rows follow the same kind rules as
                        // fillCarInfo.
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
                        // Choosing a hand car kind sets the engine input to "无", which goes
                        // through engineTextWatcher.
                        if (CityAndLogoUtils.isHandCar(orderDetails!!.vehicleKindCode)) {
                            viewBinding.etEngineId.setText("无")
                        }
                        // The displacement lock is worked out again with the new kind and the use
                        // type code taken from the displayed name.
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
                    // The picker and its callbacks are created once. A chosen item updates both
                    // the displayed name and the order's carKindCode at once.
                    licenseTypeSelectUtil = LicenseTypeSelectUtil(this).setLicenseTypeSelectUtilCallBack(object : LicenseTypeSelectUtil.LicenseTypeSelectUtilCallBack {
                        override fun onItemClick(carKindCodeBean: CarKindCodeBean) {
                            viewBinding.tvLicenseStyle.text = carKindCodeBean.name
                            orderDetails!!.carKindCode = carKindCodeBean.code
                        }

                        // The picker asks for its list through this callback; the reply is handled
                        // by handleCarKindCodes.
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
                // The current use type name is passed on to the selection screen. The result comes
                // back through carUseStyleLauncher.
                pendingRequestType = 5
                val intent = Intent(this, CarUseTypeActivity::class.java).putExtra(Contacts.intentMsg, viewBinding.tvCarUseStyle.text.toString().trim())
                carUseStyleLauncher.launch(intent)
            }

            R.id.tv_InvoiceDate -> {
                pendingRequestType = 6
                showInvoiceDateDialog()
                invoiceDateDialog!!.show()
            }

            R.id.btn_ok -> {
                // A date rejected by isPastNowDate shows a toast and returns early, so the picker
                // stays open for another choice. pendingRequestType 5 has no branch here, so it
                // does nothing.
                if (pendingRequestType == 1) { ////点击确定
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
                // The toggle's own label decides the mode: when it reads "手动输入", the form view
                // comes back; otherwise the scanner view is shown.
                if (stickViewBinding!!.tvInput.getText().toString().contains("手动输入")) {
                    //切换至手动输入模式
                    viewBinding.rlScanner.visibility = View.GONE
                    viewBinding.llCarInfo.visibility = View.VISIBLE
                    //判断是可以获取这个布尔值，拍照图片是否填写
                    if (stickViewBinding!!.llPhotoBg.getTag() != null) {
                        // The preview comes back only if a recognition fill set the tag to true.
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
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    viewBinding.llCarTitleContainer.layoutParams = layoutParams
                }

            }

            R.id.tv_norInfo -> {
                val dialogXSZ = if (orderDetails!!.isNew == 1) {
                    // The sample image follows the same choice as the camera's contentType:
                    // certificate or invoice for new cars, driving licence otherwise.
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
                // Offers 1 to 100 seats. Hand cars also get "0座" as the first option.
                for (i in 1..100) {
                    seatList.add(ServiceNickBean("",i.toString() +"座"))
                }
                if(CityAndLogoUtils.isHandCar(orderDetails!!.vehicleKindCode)){
                    seatList.add(0,ServiceNickBean("","0座"))
                }
                // The current text is passed as the preselected value. The chosen name is written
                // back as shown, for example "5座", and parsed when the order is filled.
                DialogSeat(this, seatList,"请选择座位数",viewBinding.tvSeatNum.text.toString()).apply {
                    setOnItemClickListener { s -> onSeatNumSelected(this@QuoteCarInfoActivity, s) }
                    show()
                }
            }

            R.id.tv_storeCity->{
                cityLauncher.launch(Intent(this,CitySelectActivity::class.java))
            }

            R.id.tv_storeType->{
                // Offers "是" and "否". The chosen text is later turned into the order's 4S flag by
                // get4sCode in fillOrderFromForm.
                val options= arrayOf("是","否")
                val dialogOneWheel = DialogOneWheel(this,options)
                dialogOneWheel.setWheelOnclickListener { view ->
                    onStoreTypeConfirmed(this, dialogOneWheel, view)
                }
                dialogOneWheel.show()
            }

            R.id.tv_vehicleInspection->{
                // Each list picker below shows the current text as selected. Its companion handler
                // writes the chosen name to the text and the code to the tag, which
                // fillOrderFromForm reads.
                val options = CityAndLogoUtils.getCarCheckStatusList()
                DialogSeat(this, options,"请选择验车情况",viewBinding.tvVehicleInspection.text.toString()).apply {
                    setOnItemClickListener { s -> onVehicleInspectionSelected(this@QuoteCarInfoActivity, s) }
                    show()
                }
            }

            R.id.tv_exemptionReasons->{
                val options = CityAndLogoUtils.getCarCheckReasonList()
                DialogSeat(this, options,"请选择免检原因",viewBinding.tvExemptionReasons.text.toString()).apply {
                    setOnItemClickListener { s -> onExemptionReasonSelected(this@QuoteCarInfoActivity, s) }
                    show()
                }
            }

            R.id.tv_transferFlag->{
                val options = CityAndLogoUtils.getTransferFlagList()
                DialogSeat(this, options,"请选择过户类型",viewBinding.tvTransferFlag.text.toString()).apply {
                    setOnItemClickListener { s -> onTransferFlagSelected(this@QuoteCarInfoActivity, s) }
                    show()
                }
            }

            R.id.tv_localUse->{
                val options = CityAndLogoUtils.getLocalUsrList(true)
                // An empty field passes the default name, the third option, as the selected value.
                DialogSeat(this, options,"请选择是否本地用车", getTextOrDefaultServiceName(viewBinding.tvLocalUse)).apply {
                    setOnItemClickListener { s -> onLocalUseSelected(this@QuoteCarInfoActivity, s) }
                    show()
                }
            }

            R.id.tv_localLicense->{
                val options = CityAndLogoUtils.getLocalUsrList(true)
                DialogSeat(this, options,"请选择是否本地上牌", getTextOrDefaultServiceName(viewBinding.tvLocalLicense)).apply {
                    setOnItemClickListener { s -> onLocalLicenseSelected(this@QuoteCarInfoActivity, s) }
                    show()
                }
            }

            R.id.tv_localUseProof->{
                val options = CityAndLogoUtils.getLocalUsrList(false)
                DialogSeat(this, options,"请选择是否已提供本地证明",viewBinding.tvLocalUseProof.text.toString()).apply {
                    setOnItemClickListener { s -> onLocalUseProofSelected(this@QuoteCarInfoActivity, s) }
                    show()
                }
            }

            R.id.tv_projectCode->{
                // The options come from carInfoList, built from the company's projects in
                // fillCarInfo.
                DialogSeat(this, carInfoList,"请选择项目代码", viewBinding.tvProjectCode.text.toString()
                ).apply {
                    setOnItemClickListener { s -> onProjectCodeSelected(this@QuoteCarInfoActivity, s) }
                    show()
                }
            }

            R.id.tv_trafficVehicleType->{
                val options = CityAndLogoUtils.getTrafficVehicleTypeList()
                DialogSeat(this, options,"请选择交管车辆类型",viewBinding.tvTrafficVehicleType.text.toString()).apply {
                    setOnItemClickListener { s -> onTrafficVehicleTypeSelected(this@QuoteCarInfoActivity, s) }
                    show()
                }
            }

        }

    }

    /**
     * 是否展示销售单位信息
     */
    fun updateSaleCompanyVisibility(isMust: Boolean) {
        // Shown only for isNew 1 or 2 when the company requires sales info. The name, city and 4S
        // text are filled from the order.
        if (orderDetails!!.isNew == 1 || orderDetails!!.isNew == 2) {
            if (isMust) {
                viewBinding.llCarSalesComapny.visibility = View.VISIBLE
                viewBinding.etCarSalesCompanyName.setText(orderDetails!!.saleCompanyName)
                viewBinding.tvStoreCity.text = orderDetails!!.saleAreaName
                viewBinding.tvStoreType.text = CityAndLogoUtils.get4sString(
                    orderDetails!!.sale4SFlag
                )
                //新车录入城市去掉选填标识
                if (InsuranceConfig.isNewCarInput(orderDetails!!.city)) {
                    // For new-car-input cities the "(选填)" markers are removed from the three
                    // labels, matching the required checks in validateCarInfo.
                    viewBinding.tvCarSalesCompanyNameHint.text =
                        viewBinding.tvCarSalesCompanyNameHint.text.toString().replace("(选填)", "")
                    viewBinding.tvStoreTypeHint.text =
                        viewBinding.tvStoreTypeHint.text.toString().replace("(选填)", "")
                    viewBinding.tvStoreCityHint.text =
                        viewBinding.tvStoreCityHint.text.toString().replace("(选填)", "")
                }
                bindSalesCompanyTouchListener()
            } else {
                viewBinding.llCarSalesComapny.visibility = View.GONE
            }
        } else {
            viewBinding.llCarSalesComapny.visibility = View.GONE
        }
    }

    //校验车架号
    fun onVinCheckResult(checkCarRegisterBeanList: PpxhResponse) {
        carLoadingDialog?.dismiss()
        if (checkCarRegisterBeanList.isSuccess) {
            // vinCheckStatus 1 means the VIN was accepted, and the search opens with the returned
            // models.
            if (checkCarRegisterBeanList.vinCheckStatus == 1) {
                openModelSearch(checkCarRegisterBeanList.models)
            } else {
                // Choosing a suggested VIN sets the input, which updates vin through vinWatcher,
                // and checks again. This can repeat until a VIN passes or the user cancels, which
                // opens the search with the returned models.
                if (checkCarRegisterBeanList.suggestVins?.isNotEmpty() == true) {
                    //返回了建议的车架号，供用户选择
                    ResolveVinDialog(
                        this,
                        vin.trim { it <= ' ' }.uppercase(Locale.getDefault()),
                        checkCarRegisterBeanList.suggestVins
                    )
                        .setConfirmClickListener(
                            object : ResolveVinDialog.ConfirmClickListener {
                                override fun confirmClick(yesVin: String) {
                                    viewBinding.etVin.setText(yesVin)
                                    requestVinCheck()
                                }

                                override fun cancelClick() {
                                    openModelSearch(checkCarRegisterBeanList.models)
                                }
                            }
                        ).show()
                } else {
                    //暂无建议车架号，展示车架号错误弹窗
                    DialogInsuranceTool.showVinError(
                        this,
                        vin.trim { it <= ' ' }.uppercase(
                            Locale.getDefault()
                        )
                    ) { v ->
                        onPpxhModelsClick(
                            this,
                            checkCarRegisterBeanList,
                            v
                        )
                    }
                }
            }
        } else {
            T.showToast(checkCarRegisterBeanList.desc)
        }
    }

    /**
     * 是否展示路单车型
     */
    fun setTrafficVehicleTypeVisible(isVisible: Boolean) {
        if (isVisible) {
            viewBinding.llTrafficVehicleType.visibility = View.VISIBLE
        } else {
            viewBinding.llTrafficVehicleType.visibility = View.GONE
        }
    }

    fun showTransferFlag(isVisible: Boolean) {
        // The third entry of getTransferFlagList is written as the default text and tag whether or
        // not the row is visible. fillCarInfo replaces it when the order has a non-zero count.
        if (isVisible) {
            viewBinding.llTransferFlag.visibility = View.VISIBLE
        } else {
            viewBinding.llTransferFlag.visibility = View.GONE
        }
        viewBinding.tvTransferFlag.text =
            (CityAndLogoUtils.getTransferFlagList()[2] as ServiceNickBean).serviceName
        viewBinding.tvTransferFlag.tag =
            (CityAndLogoUtils.getTransferFlagList()[2] as ServiceNickBean).serviceCode
    }

    /**
     * 文本为空时返回默认服务名称
     */
    fun getTextOrDefaultServiceName(textView: TextView): String {
        // An empty field falls back to the third option's name of getLocalUsrList(true), so the
        // picker opens on that entry.
        if (TextUtils.isEmpty(textView.text.toString())) {
            val defaultServiceName =
                (CityAndLogoUtils.getLocalUsrList(true)[2] as ServiceNickBean).serviceName!!
            return defaultServiceName
        } else {
            return textView.text.toString()
        }
    }

    /**
     * 是否展示功率
     */
    fun setPowerVisible(isNewCar: Boolean) {
        if (isNewCar) {
            viewBinding.llPower.visibility = View.VISIBLE
        } else {
            viewBinding.llPower.visibility = View.GONE
        }
        // The stored power is put into the input whether or not the row is shown; null becomes an
        // empty string.
        viewBinding.etPower.setText(orderDetails?.vehiclePower ?: "")
    }

    /**
     * 其他提示
     */
    fun setVerifyInformVisible(isMust: Boolean) {
        if (isMust) {
            viewBinding.llVerifyInform.visibility = View.VISIBLE
            // The stored notice text is filled in only when the row is shown.
            viewBinding.etVerifyInform.setText(orderDetails!!.verifyInform)
        } else {
            viewBinding.llVerifyInform.visibility = View.GONE
        }
    }

    //校验车架号后
    fun checkVinThenSubmit(btnId: Int) {
        // Nothing happens unless the form passes validation. CheckVinUtil may ask the user to
        // confirm the VIN, and only confirm goes on, copying the form into the order. The next
        // path marks changed data and submits; the pay path submits only when the key values match
        // the snapshot. The screenshot follows the submit call.
        if (validateCarInfo())
            CheckVinUtil(
                this,
                object : CheckVinUtil.CheckListener {
                    override fun confirm() {
                        fillOrderFromForm()
                        if (btnId == R.id.btn_next) {
                            checkCarInfoChanged()
                            submitCarInfoCheck(btnId, 0)
                            captureCarInfoImage()
                        } else {
                            if (isCarInfoUnchanged()) {
                                submitCarInfoCheck(btnId, 0)
                                captureCarInfoImage()
                            }
                        }
                    }

                    override fun cancel() {}
                },
                vin
            ).checkVin()
    }

    fun requestInfoFocus() {
        // Making the container focusable in touch mode lets requestFocus succeed on a touch
        // screen, so focus leaves the edit fields.
        viewBinding.llInfo.isFocusable = true
        viewBinding.llInfo.isFocusableInTouchMode = true
        viewBinding.llInfo.requestFocus()
    }

    /**
     * Applies the traffic data returned with a CGS check. Each field is replaced only when the
     * bean has a non-empty value.
     */
    fun fillFromTrafficBean(trafficBean: TrafficBean) {
        if (!TextUtils.isEmpty(trafficBean.carKindCode)) {
            viewBinding.tvLicenseStyle.text = CityAndLogoUtils.getCarKindName(trafficBean.carKindCode)
            orderDetails!!.carKindCode = trafficBean.carKindCode
        }

        // The transfer date is applied only while the transfer box is checked.
        if (!TextUtils.isEmpty(trafficBean.transferDate)
            && viewBinding.ckIsGuohu.isChecked
        ) {
            viewBinding.tvGuohuDate.text = trafficBean.transferDate
        }

        if (!TextUtils.isEmpty(trafficBean.enrollDate)) {
            viewBinding.tvRegisterDate.text = trafficBean.enrollDate
            // Clearing the picker makes the next registration date opening start from the new
            // date.
            nowEndDateDialog = null
        }

        if (!TextUtils.isEmpty(trafficBean.vin)) {
            // The watcher is removed while the formatted text is set, so it does not react to this
            // change. It is then seeded with the new raw value and attached again, the same way
            // bindTextWatchers sets it up.
            viewBinding.etVin.removeTextChangedListener(vinWatcher)
            vin = trafficBean.vin
            viewBinding.etVin.setText(
                UIUtils.getDisplayStr(vin, 0, 8, 10)
            )
            viewBinding.etVin.setSelection(viewBinding.etVin.text.length)
            vinWatcher.setValue(vin)
            viewBinding.etVin.addTextChangedListener(vinWatcher)
        }

        if (!TextUtils.isEmpty(trafficBean.engine)) {
            // The engine number is handled the same way as the VIN: watcher removed, raw value
            // stored, formatted text shown, watcher seeded and attached again.
            viewBinding.etEngineId.removeTextChangedListener(engineTextWatcher)
            engineNo = trafficBean.engine
            viewBinding.etEngineId.setText(
                UIUtils.getDisplayStr(engineNo, 4, 0, 2)
            )
            viewBinding.etEngineId.setSelection(viewBinding.etEngineId.text.length)
            engineTextWatcher.setValue(engineNo)
            viewBinding.etEngineId.addTextChangedListener(engineTextWatcher)
        }

        if (!TextUtils.isEmpty(trafficBean.carUsedType))
            viewBinding.tvCarUseStyle.text = CityAndLogoUtils.getUsedType(trafficBean.carUsedType)

        if (!TextUtils.isEmpty(trafficBean.vehicleKindCode)) {
            viewBinding.tvCarStyle.text =
                String.format(
                    "%s-%s",
                    trafficBean.vehicleKindCode,
                    CityAndLogoUtils.getVehicleName(trafficBean.vehicleKindCode)
                )
            orderDetails!!.vehicleKindCode = trafficBean.vehicleKindCode
        }

        if (!TextUtils.isEmpty(trafficBean.modelCode)) modelCode = trafficBean.modelCode

        if (!TextUtils.isEmpty(trafficBean.brandName))
            brandName = trafficBean.brandName.also { viewBinding.tvPPXH.text = it }

        if (!TextUtils.isEmpty(trafficBean.vehicleSeat))
            viewBinding.tvSeatNum.text = String.format("%s座", trafficBean.vehicleSeat)

        // Numeric strings that parse to 0, such as "0", clear the input. Other values are shown as
        // given.
        if (!TextUtils.isEmpty(trafficBean.wholeWeight))
            viewBinding.etCurbWeight.setText(
                if (trafficBean.wholeWeight.toDouble() == 0.0) "" else trafficBean.wholeWeight)

        if (!TextUtils.isEmpty(trafficBean.exhaustScale))
            viewBinding.etExhaustScale.setText(trafficBean.exhaustScale)

        if (!TextUtils.isEmpty(trafficBean.haulage))
            viewBinding.etTractionQuality.setText(
                if (trafficBean.haulage.toDouble() == 0.0) "" else trafficBean.haulage)

        if (!TextUtils.isEmpty(trafficBean.tonCount)) {
            viewBinding.etTonCount.setText(
                if (trafficBean.tonCount.toDouble() == 0.0) "" else trafficBean.tonCount)
        }
    }

    fun startSearchActivity(
        isVinSearch: Boolean,
        isVinDataError: Boolean,
        ppxh: String,
        toastMsg: String,
        licenseNo: String,
        clazz: Class<*>,
        bundle: Bundle?,
        vin: String
    ) {
        // The extras give the search screen its error and VIN-search flags, the brand name, order
        // context, the message and the VIN. Any bundle passed in, such as the model list, is
        // merged in last.
        val intent = Intent(this@QuoteCarInfoActivity, clazz)
        intent.putExtra(
            "isError",
            isVinDataError
        )
        intent.putExtra("vin_searchData", isVinSearch)
        intent.putExtra("get_ppxh", ppxh)

        intent.putExtra(
            "company",
            orderDetails!!.companyCode
        )
        intent.putExtra("city", orderDetails!!.city)
        intent.putExtra("desc", toastMsg)
        intent.putExtra("licenseNo", licenseNo)
        intent.putExtra("get_vin", vin)
        intent.putExtra(
            "insAccount",
            orderDetails!!.insAccount
        )
        intent.putExtra("order", orderDetails!!.order)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    fun openModelSearch(
        modelList: ArrayList<out Parcelable>?
    ) {
        // With suggested models, the VIN-based search opens with the list under "list"; otherwise
        // the plain model search opens. Both use the raw VIN, trimmed and upper-cased.
        if (modelList != null && modelList.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putParcelableArrayList("list", modelList)
            startSearchActivity(
                true,
                false,
                brandName,
                "",
                orderDetails!!.licenseNo,
                SearchModelForVinActivity::class.java,
                bundle,
                vin.trim { it <= ' ' }.uppercase(
                    Locale.getDefault()
                )
            )
        } else {
            startSearchActivity(
                false,
                false,
                brandName,
                "",
                orderDetails!!.licenseNo,
                SearchModelActivity::class.java,
                null,
                vin.trim { it <= ' ' }.uppercase(
                    Locale.getDefault()
                )
            )
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): FragmentFillcarinfoBinding {
        return FragmentFillcarinfoBinding.inflate(inflater)
    }

    override fun createViewModel(): OrderViewModel {
        // The view model is scoped to this activity, so the observers registered in
        // addLiveDataObserver and the calls made here share one instance.
        return ViewModelProvider(this).get(OrderViewModel::class.java)
    }

    /**
     * The companion holds the callback bodies used by the lambdas in this class, each taking the
     * activity explicitly.
     */
    companion object {
        // 切换证件类型时更新扫描示例图
        @JvmStatic
        fun onDocTypeChecked(activity: QuoteCarInfoActivity, group: RadioGroup, checkedId: Int) {
            // The certificate button shows the certificate sample for new cars and the driving
            // licence sample otherwise. The invoice button shows the invoice sample.
            if (checkedId == R.id.rb_certificate) {
                if (activity.orderDetails!!.isNew == 1) {
                    activity.viewBinding.ivScannerDriving.setImageResource(R.mipmap.certifi)
                    return
                }
                activity.viewBinding.ivScannerDriving.setImageResource(R.mipmap.xingshiz)
                return
            }
            if (checkedId == R.id.rb_invoice) {
                activity.viewBinding.ivScannerDriving.setImageResource(R.mipmap.vehicleinvoice)
            }
        }

        @JvmStatic
        fun onSeatNumSelected(activity: QuoteCarInfoActivity, s: ServiceNickBean) {
            activity.viewBinding.tvSeatNum.text = s.serviceName
        }

        @JvmStatic
        fun onStoreTypeConfirmed(activity: QuoteCarInfoActivity, wheels: DialogOneWheel, view: View) {
            activity.viewBinding.tvStoreType.text = wheels.stringValue
            wheels.dismiss()
        }

        @JvmStatic
        fun onVehicleInspectionSelected(activity: QuoteCarInfoActivity, s: ServiceNickBean) {
            activity.viewBinding.tvVehicleInspection.text = s.serviceName
            activity.viewBinding.tvVehicleInspection.tag = s.serviceCode
            // Status code "2" shows the exemption reason row, and any other code hides it.
            if (s.serviceCode == "2") {
                activity.viewBinding.llExemptionReasons.visibility = View.VISIBLE
                return
            }
            activity.viewBinding.llExemptionReasons.visibility = View.GONE
        }

        @JvmStatic
        fun onExemptionReasonSelected(activity: QuoteCarInfoActivity, s: ServiceNickBean) {
            activity.viewBinding.tvExemptionReasons.text = s.serviceName
            activity.viewBinding.tvExemptionReasons.tag = s.serviceCode
        }

        @JvmStatic
        fun onTransferFlagSelected(activity: QuoteCarInfoActivity, s: ServiceNickBean) {
            activity.viewBinding.tvTransferFlag.text = s.serviceName
            activity.viewBinding.tvTransferFlag.tag = s.serviceCode
        }

        @JvmStatic
        fun onLocalUseSelected(activity: QuoteCarInfoActivity, s: ServiceNickBean) {
            // Picking the third option of getLocalUsrList(true) clears only the text.
            // fillOrderFromForm treats empty text as no choice, so the old tag is ignored.
            if (s.serviceName != CityAndLogoUtils.getLocalUsrList(true)[2].serviceName) {
                activity.viewBinding.tvLocalUse.text = s.serviceName
                activity.viewBinding.tvLocalUse.tag = s.serviceCode
                return
            }
            activity.viewBinding.tvLocalUse.text = ""
        }

        @JvmStatic
        fun onLocalLicenseSelected(activity: QuoteCarInfoActivity, s: ServiceNickBean) {
            if (s.serviceName != CityAndLogoUtils.getLocalUsrList(true)[2].serviceName) {
                activity.viewBinding.tvLocalLicense.text = s.serviceName
                activity.viewBinding.tvLocalLicense.tag = s.serviceCode
                return
            }
            activity.viewBinding.tvLocalLicense.text = ""
        }

        @JvmStatic
        fun onCheckCarInfo(activity: QuoteCarInfoActivity, res: CheckCarInfoResponse) {
            activity.handleCheckCarResult(res)
        }

        @JvmStatic
        fun onLocalUseProofSelected(activity: QuoteCarInfoActivity, s: ServiceNickBean) {
            activity.viewBinding.tvLocalUseProof.text = s.serviceName
            activity.viewBinding.tvLocalUseProof.tag = s.serviceCode
        }

        // 接口调用错误
        @JvmStatic
        fun onCheckCarInfoError(activity: QuoteCarInfoActivity, e: ApiException) {
            // Dismisses the check's loading dialog before showing the error, so the screen does
            // not stay blocked.
            if (activity.gifLoadingDialog != null) {
                activity.gifLoadingDialog!!.dismiss()
            }
            T.showToast(e)
        }

        @JvmStatic
        fun onProjectCodeSelected(activity: QuoteCarInfoActivity, s: ServiceNickBean) {
            // "不使用" leaves the text empty. Its tag is the empty code from carInfoList's first
            // entry, so both order fields end up empty.
            activity.viewBinding.tvProjectCode.text = if ("不使用" == s.serviceName) "" else s.serviceName
            activity.viewBinding.tvProjectCode.tag = s.serviceCode
        }

        @JvmStatic
        fun onPpxhResponse(activity: QuoteCarInfoActivity, res: PpxhResponse) {
            activity.onVinCheckResult(res)
        }

        @JvmStatic
        fun onTrafficVehicleTypeSelected(activity: QuoteCarInfoActivity, s: ServiceNickBean) {
            activity.viewBinding.tvTrafficVehicleType.text = s.serviceName
            activity.viewBinding.tvTrafficVehicleType.tag = s.serviceCode
        }

        // 接口调用错误
        @JvmStatic
        fun onPpxhError(activity: QuoteCarInfoActivity, e: ApiException) {
            if (activity.carLoadingDialog != null) {
                activity.carLoadingDialog!!.dismiss()
            }
            T.showToast(e)
        }

        @JvmStatic
        fun onVehicleKindCodes(activity: QuoteCarInfoActivity, res: VehicleKindCodeListResponse) {
            activity.handleVehicleKindCodes(res)
        }

        @JvmStatic
        fun onDrivingRecognition(activity: QuoteCarInfoActivity, res: DrivingRecognitionResponse) {
            activity.handleDrivingRecognition(res)
        }

        @JvmStatic
        fun showApiError(exception: ApiException) {
            T.showToast(exception)
        }

        @JvmStatic
        fun onLoadingChanged(activity: QuoteCarInfoActivity, loading: Boolean) {
            // Shows or hides the base class loading dialog while the recognition request runs.
            activity.setLoadingDialogVisible(loading)
        }

        @JvmStatic
        fun onCarKindListLoaded(activity: QuoteCarInfoActivity, res: CarKindCodeListResponse) {
            activity.handleCarKindCodes(res)
        }

        @JvmStatic
        fun showSalesCompanyDropDownOnTouch(activity: QuoteCarInfoActivity, view: View, event: MotionEvent): Boolean {
            activity.showSalesCompanyDropDown()

            // Returning false lets the input handle the touch after the saved-name list opens.
            return false
        }

        fun setEngineId(quoteCarInfoActivity: QuoteCarInfoActivity, engineId: String) {
            quoteCarInfoActivity.engineNo = engineId
        }

        /**
         * These dismiss helpers expect the clicked button's tag to hold its Dialog.
         */
        fun cancelDialogOnClick(view: View) {
            (view.tag as Dialog).dismiss()
        }

        fun dismissDialogView(view: View) {
            (view.tag as Dialog).dismiss()
        }

        fun applyTrafficInfoOnClick(res: CheckCarInfoResponse, quoteCarInfoActivity: QuoteCarInfoActivity, view: View) {
            // errorField is parsed from JSON into a TrafficBean, and the form is updated before
            // the dialog closes.
            val bean = JsonUtil.objectFromJson(res.errorField, TrafficBean::class.java)!!
            quoteCarInfoActivity.fillFromTrafficBean(bean)
            (view.tag as Dialog).dismiss()
        }

        fun closeTaggedDialog(view: View) {
            (view.tag as Dialog).dismiss()
        }

        fun hideDialogOnClick(view: View) {
            (view.tag as Dialog).dismiss()
        }

        fun dismissTagDialog(view: View) {
            (view.tag as Dialog).dismiss()
        }

        /**
         * Submits again with the stored button id and isSkipCgs 1, the "继续报价" choice.
         */
        fun confirmWithCgsSkip(quoteCarInfoActivity: QuoteCarInfoActivity, view: View) {
            quoteCarInfoActivity.submitCarInfoCheck(quoteCarInfoActivity.btnId, 1)
            (view.tag as Dialog).dismiss()
        }

        fun closeDialogOnClick(view: View) {
            (view.tag as Dialog).dismiss()
        }

        /**
         * The system error dialog's "重试" button submits again with isSkipCgs 0.
         */
        fun declineWithCgs(quoteCarInfoActivity: QuoteCarInfoActivity, view: View) {
            quoteCarInfoActivity.submitCarInfoCheck(quoteCarInfoActivity.btnId, 0)
            (view.tag as Dialog).dismiss()
        }

        fun confirmWithCgsSkipView(quoteCarInfoActivity: QuoteCarInfoActivity, view: View) {
            quoteCarInfoActivity.submitCarInfoCheck(quoteCarInfoActivity.btnId, 1)
            (view.tag as Dialog).dismiss()
        }

        /**
         * Opens the model search with the models from the VIN check reply; the clicked view is not
         * used.
         */
        fun onPpxhModelsClick(quoteCarInfoActivity: QuoteCarInfoActivity, res: PpxhResponse, view: View?) {
            quoteCarInfoActivity.openModelSearch(res.models)
        }

        // Shows the engine number tip only while the engine number field has focus
        fun onEngineFocusChange(quoteCarInfoActivity: QuoteCarInfoActivity, view: View?, hasFocus: Boolean) {
            // The tip image is shown while the engine input has focus and hidden otherwise.
            if (hasFocus) quoteCarInfoActivity.viewBinding.ivShowfdjTip.visibility = View.VISIBLE else quoteCarInfoActivity.viewBinding.ivShowfdjTip.visibility = View.GONE
        }
    }
}
