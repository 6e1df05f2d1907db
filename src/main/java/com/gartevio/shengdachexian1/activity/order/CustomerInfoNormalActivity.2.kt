package com.gartevio.shengdachexian1.activity.order

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.example.common.Contacts
import com.example.common.utils.FileUtils
import com.example.insurance.databinding.ActivityCustomerinfoNormalBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.ocr_ui.CameraActivity
import com.example.ocr_ui.bean.PictureInfo
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.ocr.RecognizeService
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.view.HideTextWatcher
import com.gartevio.shengdachexian1.vm.OrderViewModel
import java.io.File

/**
 * Screen for entering owner, applicant and insured details. It fills phone numbers from contacts,
 * addresses from a picker and fields from OCR.
 */
class CustomerInfoNormalActivity : BaseMvvmActivity<ActivityCustomerinfoNormalBinding?, OrderViewModel?>(), View.OnClickListener, DialogSelect.SelectDialogListener {
    /**
     * Shared by the camera launch in L1. Its result goes through M1, which starts recognition.
     */
    private val albumLauncher: ActivityResultLauncher<Intent>
    private val insuranceTypeCode: String
    private var orderDetails: OrderDetailsResponse? = null
    /**通讯录选号的目标 10 投保人, 11 被保人, 15 经办人, 26 车主*/
    private var phoneRequestType = 0
    /**OCR识别回调返回的类型*/
    private var pendingIndexX = 0
    /**需要定位的地址类型 1 车主, 2 投保人, 3 被保人*/
    private var addressRequestType = 0
    private var insuredName: String? = null
    private var driverCardId: String? = null
    private var applicantCardId: String? = null
    private var beiBaoRenHolderName: String? = null
    private var beiBaoRenHolderCardId: String? = null
    private var driverName: String? = null
    private var driverMobile: String? = null
    private var applicantPhone: String? = null
    private var insuredPhone: String? = null
    private val driverAddress: AddressPropertyBean
    private val toubaorenAddress: AddressPropertyBean
    private val beibaorenAddress: AddressPropertyBean
    private val touBaoRenMobileWatcher: HideTextWatcher
    private val beiBaoRenMobileWatcher: HideTextWatcher

    private fun L1(customerType: String) {
        // The recognize type comes from customerType, so the OCR step knows which document to
        // expect.
        albumLauncher.launch(
            Intent(this, CameraActivity::class.java)
                .putExtra("outputFilePath", FileUtils.getAppStoragePath())
                .putExtra("contentType", IdentifyUtil.getRecognizeType(customerType))
        )
    }

    companion object {

        @JvmStatic
        fun M0(activity: CustomerInfoNormalActivity, text: String) {
            activity.insuredPhone = text
        }

        @JvmStatic
        fun J1(activity: CustomerInfoNormalActivity, mobile: String?) {
            activity.driverMobile = mobile!!
            // The "same as" state is read from the label text, so renaming "同车主" or "同投保人" changes
            // this logic. mobile!! throws if the owner number is null.
            if (activity.viewBinding!!.tvTouSameWithDriver.text.toString() == "同车主") {
                // Detach the watcher before the programmatic setText so it does not react to the
                // copied number. Reattach it only after setValue has synced its stored value.
                activity.viewBinding!!.edToubaorenMobilePhoneNo.removeTextChangedListener(activity.touBaoRenMobileWatcher)
                activity.viewBinding!!.edToubaorenMobilePhoneNo.setText(activity.viewBinding!!.edDriverMobilePhoneNo.text.toString())
                activity.applicantPhone = activity.driverMobile
                activity.touBaoRenMobileWatcher.setValue(activity.applicantPhone)
                activity.viewBinding!!.edToubaorenMobilePhoneNo.addTextChangedListener(activity.touBaoRenMobileWatcher)

                // Cascade: if the insured follows the applicant, it also gets the owner number
                // that the applicant just took.
                if (activity.viewBinding!!.tvBeiSameWithDriver.text.toString() == "同投保人") {
                    activity.viewBinding!!.edBeibaorenMobilePhoneNo.removeTextChangedListener(activity.beiBaoRenMobileWatcher)
                    activity.viewBinding!!.edBeibaorenMobilePhoneNo.setText(activity.viewBinding!!.edDriverMobilePhoneNo.text.toString())
                    activity.insuredPhone = activity.driverMobile
                    activity.beiBaoRenMobileWatcher.setValue(activity.insuredPhone)
                    activity.viewBinding!!.edBeibaorenMobilePhoneNo.addTextChangedListener(activity.beiBaoRenMobileWatcher)
                }
            }
            // The label holds one string, so at most one of this block and the cascade above
            // updates the insured phone.
            if (activity.viewBinding!!.tvBeiSameWithDriver.text.toString() == "同车主") {
                activity.viewBinding!!.edBeibaorenMobilePhoneNo.removeTextChangedListener(activity.beiBaoRenMobileWatcher)
                activity.viewBinding!!.edBeibaorenMobilePhoneNo.setText(activity.viewBinding!!.edDriverMobilePhoneNo.text.toString())
                activity.insuredPhone = activity.driverMobile
                activity.beiBaoRenMobileWatcher.setValue(activity.insuredPhone)
                activity.viewBinding!!.edBeibaorenMobilePhoneNo.addTextChangedListener(activity.beiBaoRenMobileWatcher)
            }
        }

        @JvmStatic
        fun K0(activity: CustomerInfoNormalActivity, text: String) {
            activity.beiBaoRenHolderCardId = text
        }

        @JvmStatic
        fun L0(activity: CustomerInfoNormalActivity, text: String) {
            activity.beiBaoRenHolderName = text
        }

        @JvmStatic
        fun N0(activity: CustomerInfoNormalActivity, text: String) {
            activity.applicantCardId = text
        }

        @JvmStatic
        fun O0(activity: CustomerInfoNormalActivity, text: String) {
            activity.insuredName = text
        }

        @JvmStatic
        fun S0(activity: CustomerInfoNormalActivity, text: String) {
            activity.driverCardId = text
        }

        @JvmStatic
        fun O1(activity: CustomerInfoNormalActivity, result: ActivityResult?) {
            if (result != null && result.getData() != null) {
                //获取结果地址实体
                val propertyBean: AddressPropertyBean? =
                    result.getData()!!.getParcelableExtra<AddressPropertyBean?>(Contacts.intentPropertyBean) as AddressPropertyBean?
                if (propertyBean != null) {
                    // Uses the target stored when the picker was opened. Any other value leaves
                    // every address unchanged.
                    when (activity.addressRequestType) {
                        1 -> {
                            activity.viewBinding!!.edAddress.setText(propertyBean.mergeAddress)
                            // The field shows mergeAddress, while the bean keeps the structured
                            // address.
                            activity.driverAddress.setValue(propertyBean)
                        }

                        2 -> {
                            activity.viewBinding!!.edToubaorenAddress.setText(propertyBean.mergeAddress)
                            activity.toubaorenAddress.setValue(propertyBean)
                        }

                        3 -> {
                            activity.viewBinding!!.edBeibaorenAddress.setText(propertyBean.mergeAddress)
                            activity.beibaorenAddress.setValue(propertyBean)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun M1(activity: CustomerInfoNormalActivity, result: ActivityResult?) {
            // Cancelled or empty camera results are dropped silently.
            if (result == null || result.data == null || result.resultCode != Activity.RESULT_OK) {
                return
            }
            RecognizeService.getInstance().recognize(result.data) { pictureInfo, i ->
                N1(activity, pictureInfo, i)
            }
        }

        @JvmStatic
        fun N1(activity: CustomerInfoNormalActivity, pictureInfo: PictureInfo, requestCode: Int) {
            // The request code is kept so the later recognition result can be matched to the field
            // that asked for it.
            activity.pendingIndexX = requestCode
            (activity.getViewModel() as OrderViewModel).uploadAndRecognize(activity.pendingIndexX.toString(), File(pictureInfo.compressPath), activity.insuranceTypeCode, activity.orderDetails!!.vin, activity.orderDetails!!.licenseNo)

        }

        @JvmStatic
        fun K1(activity: CustomerInfoNormalActivity, data: Uri?) {
            if (data == null) {
                return
            }
            //查询手机通讯录
            val phoneCursor = activity.contentResolver.query(data, null, null, null, null)
            // The cursor from query is passed on as-is, even if the provider returns null.
            val phoneNums = CityAndLogoUtils.getContactPhone(phoneCursor, activity)
            //提取所点击的某一个号码
            val phoneNo = CityAndLogoUtils.getPhoneNum(phoneNums[1])

            //根据选号目标填入对应的手机号输入框
            when (activity.phoneRequestType) {
                // Codes match phoneRequestType: 26 owner, 10 applicant, 11 insured, 15 operator.
                // Any other code fills nothing.
                26 -> activity.viewBinding!!.edDriverMobilePhoneNo.setText(phoneNo)
                10 -> activity.viewBinding!!.edToubaorenMobilePhoneNo.setText(phoneNo)
                11 -> activity.viewBinding!!.edBeibaorenMobilePhoneNo.setText(phoneNo)
                15 -> activity.viewBinding!!.llHolderRootView.edOperatorMobilePhoneNo.setText(phoneNo)
                else -> {}
            }
        }

    }
}
