package com.gartevio.shengdachexian1.activity.order

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.example.common.Contacts
import com.example.common.utils.L
import com.example.common.utils.T
import com.example.insurance.R
import com.example.insurance.databinding.FragmentFillcarinfoBinding
import com.example.insurance.databinding.LayoutStickviewBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.net.exception.ApiException
import com.example.ocr_ui.bean.PictureInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gartevio.shengdachexian1.base.bean.CityInfo
import com.gartevio.shengdachexian1.base.bean.PpxhInfo
import com.gartevio.shengdachexian1.base.bean.ServiceNickBean
import com.gartevio.shengdachexian1.base.response.CheckCarInfoResponse
import com.gartevio.shengdachexian1.base.response.DrivingRecognitionResponse
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.base.response.PpxhResponse
import com.gartevio.shengdachexian1.base.response.VehicleKindCodeListResponse
import com.gartevio.shengdachexian1.dialog.DialogCARLoading
import com.gartevio.shengdachexian1.dialog.DialogGifLoading
import com.gartevio.shengdachexian1.dialog.DialogNowEndDate
import com.gartevio.shengdachexian1.dialog.DialogOneWheel
import com.gartevio.shengdachexian1.dialog.DialogRegisterDate
import com.gartevio.shengdachexian1.dialog.DialogVehicleTypes
import com.gartevio.shengdachexian1.ocr.RecognizeService
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.LicenseTypeSelectUtil
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil
import com.gartevio.shengdachexian1.utils.StringUtils
import com.gartevio.shengdachexian1.view.HideTextWatcher
import com.gartevio.shengdachexian1.vm.OrderViewModel
import java.io.File

class QuoteCarInfoActivity : BaseMvvmActivity<FragmentFillcarinfoBinding, OrderViewModel>(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    var pictureInfo: PictureInfo? = null
    var nowEndDateDialog: DialogNowEndDate?= null
    var issueEndDateDialog: DialogNowEndDate?= null
    var registerDateDialog: DialogRegisterDate?= null
    var invoiceDateDialog: DialogRegisterDate?= null
    var orderDetails: OrderDetailsResponse? = null
    var intentType: Int = 0
    var modelCode: String? = null
    var gifLoadingDialog: DialogGifLoading? = null
    var carLoadingDialog: DialogCARLoading? = null
    lateinit var licenseTypeSelectUtil: LicenseTypeSelectUtil
    var modifyQuoteAgainUtil: ModifyQuoteAgainUtil? = null
    var stickViewBinding: LayoutStickviewBinding? = null
    var selectedPosition: Int = 0
    var lastPosition: Int = 0
    var vehicleTypesDialog: DialogVehicleTypes? = null
    var recognizeType: Int = 0
    var checkFlag: Boolean = false
    val checkCarBeans = ArrayList<Any>()
    var engineNo: String = ""
    var vin: String = ""
    var brandName: String = ""
    val selectList = ArrayList<Any>()
    /**
     * Each watcher forwards the new text together with this activity.
     */
    val licenseNoWatcher = HideTextWatcher { value -> setVinValue(this, value) }
    val engineTextWatcher = HideTextWatcher { value -> setEngineId(this, value) }

    // 识别证件图片后上传识别
    var recognizeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result != null && result.data != null && result.resultCode == RESULT_OK) {
                RecognizeService.getInstance().recognize(result.data) { info, type ->
                    pictureInfo = info
                    // The type is stored before the upload so it is still known when the
                    // recognition response arrives.
                    recognizeType = type
                    // pictureInfo was assigned just above, so the !! holds. orderDetails must
                    // already be loaded when a picture result comes back, or this throws.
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
                viewBinding.tvCarUseStyle.text = StringUtils.trimNull(result.data!!.getStringExtra(Contacts.intentSelectValue))
                // This reads the label just set above, so the text must be assigned first or the
                // use code comes from the previous choice. It needs orderDetails to be loaded.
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
                // Only a result returned with code 1110 is accepted here; a plain RESULT_OK from
                // the city picker is ignored. A missing "cityInfo" extra leaves the label and the
                // order untouched.
                val cityInfo = result.data!!.getParcelableExtra<CityInfo>("cityInfo")
                if (cityInfo != null) {
                    viewBinding.tvStoreCity.text = cityInfo.name
                    // The sale area code and name are written together so the order never holds a
                    // code from one city and a name from another.
                    orderDetails!!.saleAreaCode = cityInfo.code
                    orderDetails!!.saleAreaName = cityInfo.name
                }
            }
        }

    // 车辆信息变更回调
    private fun observeCarInfo() {
        // The activity is the lifecycle owner, so the subscription ends with it. Each event
        // refills the vehicle fields and then logs the values it carried.
        LiveEventBus.get(Contacts.EVENT_CARINFO, PpxhInfo::class.java).observe(this) { b ->
            fillVehicleInfo(b, 1)
            L.d("=========接口回调========")
            L.d("品牌型号==" + b.vehicleName)
            // This logs the activity's modelCode field, not a value from the event.
            L.d("车型编码==" + modelCode)
            L.d("车型种类==" + b.vehicleClass)
            L.d("座位数==" + b.vehicleSeat)
            L.d("排量==" + b.exhaustScale)
            L.d("整备质量==" + b.wholeWeight)
            L.d("新车购置价==" + b.price)
        }
    }

    /**
     * These static hooks take the activity explicitly, so callers must pass a live instance whose
     * binding is ready.
     */
    companion object {
        // 切换证件类型时更新扫描示例图
        @JvmStatic
        fun onDocTypeChecked(activity: QuoteCarInfoActivity, group: RadioGroup, checkedId: Int) {
            // The certificate option shows a different sample image when isNew == 1 than for other
            // orders. orderDetails must be loaded before the checked option changes.
            if (checkedId == R.id.rb_certificate) {
                if (activity.orderDetails!!.isNew == 1) {
                    activity.viewBinding.ivScannerDriving.setImageResource(R.mipmap.certifi)
                    return
                }
                activity.viewBinding.ivScannerDriving.setImageResource(R.mipmap.xingshiz)
                return
            }
            // Any other checked id leaves the current sample image as it is.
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
            // The wheel value is read before dismissing.
            wheels.dismiss()
        }

        @JvmStatic
        fun onVehicleInspectionSelected(activity: QuoteCarInfoActivity, s: ServiceNickBean) {
            activity.viewBinding.tvVehicleInspection.text = s.serviceName
            activity.viewBinding.tvVehicleInspection.tag = s.serviceCode
            // Only service code "2" shows the exemption reasons row. Any other code hides it.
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
            // Choosing the entry whose name matches the third item of getLocalUsrList(true) blanks
            // the label. The tag is not touched in that case. The list must have at least three
            // entries.
            if (s.serviceName != CityAndLogoUtils.getLocalUsrList(true)[2].serviceName) {
                activity.viewBinding.tvLocalUse.text = s.serviceName
                activity.viewBinding.tvLocalUse.tag = s.serviceCode
                return
            }
            activity.viewBinding.tvLocalUse.text = ""
        }

        @JvmStatic
        fun onLocalLicenseSelected(activity: QuoteCarInfoActivity, s: ServiceNickBean) {
            // Same rule as for local use: the third list entry blanks the label and keeps the
            // earlier tag.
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
            // The loading dialog may never have been created, so it is only dismissed when
            // present. The error toast is shown in either case.
            if (activity.gifLoadingDialog != null) {
                activity.gifLoadingDialog!!.dismiss()
            }
            T.showToast(e)
        }

        @JvmStatic
        fun onProjectCodeSelected(activity: QuoteCarInfoActivity, s: ServiceNickBean) {
            // "不使用" shows an empty label, but its service code is still stored in the tag.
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
            // Same as above for the vehicle loading dialog.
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
    }
}
