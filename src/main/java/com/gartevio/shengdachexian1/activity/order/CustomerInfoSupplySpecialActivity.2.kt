package com.gartevio.shengdachexian1.activity.order

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import com.example.common.Contacts
import com.example.insurance.databinding.ActivityCustomerSpecialBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.ocr_ui.bean.PictureInfo
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig
import com.gartevio.shengdachexian1.ocr.RecognizeService
import com.gartevio.shengdachexian1.vm.OrderViewModel
import java.io.File

class CustomerInfoSupplySpecialActivity : BaseMvvmActivity<ActivityCustomerSpecialBinding, OrderViewModel>(), DialogSelect.SelectDialogListener,
    View.OnClickListener {
    var needSign: Int = 0

    var insuredCertType: Int = 0

    var recognizeIndex: Int = 0

    val driverAddressProperty = AddressPropertyBean()
    val insuredAddressProperty = AddressPropertyBean()
    val policyholderAddress = AddressPropertyBean()

    /**
     * 从订单的公司信息中读取各项配置
     */
    private fun loadCompanyInfoFlags() {
        // Callers must set orderDetails first, or the !! throws. If companyInfo is null, every
        // flag keeps its current value, which is 0 until set.
        if (orderDetails!!.companyInfo != null) {
            addressCheckType = orderDetails!!.companyInfo.isCheckAddress
            addressRequired = orderDetails!!.companyInfo.isVerifyAddress
            holderRelation = orderDetails!!.companyInfo.isNeedInsurePhoneHolder
            needInsuredPhoneHolder = orderDetails!!.companyInfo.isNeedInsuredPhoneHolder
            beneficiaryRelation = orderDetails!!.companyInfo.isNeedOperator
            driverCertType = orderDetails!!.companyInfo.isNeedOperatorPhoneHolder
            insuredCertType = orderDetails!!.companyInfo.isNeedIDEffectiveDate
            operatorRoleLimits = orderDetails!!.companyInfo.operatorRoleLimits
            // Each flag becomes 1 or 0 from the city and company code: 1 when InsuranceConfig says
            // the rule applies, 0 otherwise.
            holderCertType = if (InsuranceConfig.needNationAndSign(
                    orderDetails!!.city,
                    orderDetails!!.companyCode
                )
            ) 1 else 0
            needSign = if (InsuranceConfig.needSign(
                    orderDetails!!.city,
                    orderDetails!!.companyCode
                )
            ) 1 else 0
        }
    }

    var driverCertType = 0
    var holderRelation = 0
    var holderCertType = 0
    var needInsuredPhoneHolder = 0
    var beneficiaryRelation = 0

    /**
     * 是否检查地址(0-不检查 1-检查)
     */
    var addressCheckType = 0

    /**
     * 是否校验地址
     */
    var addressRequired = 0

    var operatorRoleLimits: List<*>? = null

    var orderDetails: OrderDetailsResponse? = null
    var insuredName: String? = null
    var driverCardId: String? = null
    var insuredPhone: String? = null
    var insuredCardId: String? = null
    /**
     * Set this before opening the address picker. Any value other than 1, 2 or 3 means the
     * returned address is dropped.
     */
    var addressTarget = 0 //1 地址 2 投保人 3 被保人

    val contentTypeCode = ""

    companion object {
        /**
         * 上传图片并识别
         */
        fun uploadPictureForRecognition(
            activity: CustomerInfoSupplySpecialActivity,
            pictureInfo: PictureInfo,
            i: Int
        ) {
            // The slot index is stored on the activity and also sent with the upload as a string,
            // so both carry the same number.
            activity.recognizeIndex = i
            // This needs orderDetails to be loaded, because every upload sends the order's vin and
            // licenseNo.
            activity.viewModel.uploadAndRecognize(
                activity.recognizeIndex.toString(),
                File(pictureInfo.compressPath),
                activity.contentTypeCode,
                activity.orderDetails!!.vin,
                activity.orderDetails!!.licenseNo
            )
        }

        /**
         * 拍照/选图返回后识别图片
         */
        fun handleRecognizeResult(
            activity: CustomerInfoSupplySpecialActivity,
            result: ActivityResult?
        ) {
            // Only a RESULT_OK result that carries data is recognized. Cancelled or empty results
            // are ignored.
            if (result != null && result.data != null && result.resultCode == Activity.RESULT_OK) {
                RecognizeService.getInstance().recognize(result.data) { pictureInfo, index ->
                    uploadPictureForRecognition(activity, pictureInfo, index)
                }
            }
        }

        fun setOperatorPhone(activity: CustomerInfoSupplySpecialActivity, phone: String) {
            activity.driverCardId = phone
        }

        fun setOwnerPhone2(activity: CustomerInfoSupplySpecialActivity, phone: String) {
            activity.insuredName = phone
        }

        fun setOperatorName(activity: CustomerInfoSupplySpecialActivity, operatorName: String) {
            activity.insuredPhone = operatorName
        }

        fun setInsuredPhone(activity: CustomerInfoSupplySpecialActivity, insuredPhone: String) {
            activity.insuredCardId = insuredPhone
        }

        /**
         * 地址选择返回，按 addressTarget 回填对应地址
         */
        fun handleAddressResult(activity: CustomerInfoSupplySpecialActivity, result: ActivityResult?) {
            // Any result whose data holds an AddressPropertyBean is applied, whatever its result
            // code.
            if (result != null && result.data != null) {
                val intent = result.data
                val addressPropertyBean =
                    intent!!.getParcelableExtra<AddressPropertyBean>(Contacts.intentPropertyBean)
                if (addressPropertyBean != null) {
                    when (activity.addressTarget) {
                        1 -> {
                            // The field shows only mergeAddress, while the whole bean is kept in
                            // the matching property for later use.
                            activity.viewBinding.edAddress.setText(addressPropertyBean.mergeAddress)
                            activity.driverAddressProperty.value = addressPropertyBean
                        }

                        2 -> {
                            activity.viewBinding.edToubaorenAddress.setText(addressPropertyBean.mergeAddress)
                            activity.policyholderAddress.value = addressPropertyBean
                        }

                        3 -> {
                            activity.viewBinding.edBeibaorenAddress.setText(addressPropertyBean.mergeAddress)
                            activity.insuredAddressProperty.value = addressPropertyBean
                        }
                    }
                }
            }
        }
    }
}
