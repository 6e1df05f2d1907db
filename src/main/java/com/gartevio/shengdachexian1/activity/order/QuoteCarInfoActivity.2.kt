package com.gartevio.shengdachexian1.activity.order

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.T
import com.example.common.utils.UIUtils
import com.example.insurance.databinding.FragmentFillcarinfoBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dao.ProcessImages
import com.example.mvvm.dao.ViewToBitmapBean
import com.example.mvvm.net.exception.ApiException
import com.gartevio.shengdachexian1.base.bean.ServiceNickBean
import com.gartevio.shengdachexian1.base.response.CarKindCodeListResponse
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.OperationProcessImage
import com.gartevio.shengdachexian1.utils.StringUtils
import com.gartevio.shengdachexian1.vm.OrderViewModel
import java.util.ArrayList
import java.util.Locale

class QuoteCarInfoActivity : BaseMvvmActivity<FragmentFillcarinfoBinding, OrderViewModel>(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @JvmField
    var orderDetails: OrderDetailsResponse? = null

    @JvmField
    var modelCode: String? = null

    @JvmField
    var engineNo: String = ""

    @JvmField
    var vin: String = ""

    // Copies the values entered in the car info form into the order details
    private fun fillOrderFromForm() {
        // Every orderDetails!! here throws if orderDetails is null, so it must be set before this
        // runs.
        orderDetails!!.branName = viewBinding.tvPPXH.text.toString().trim()
        orderDetails!!.engine = engineNo.trim()
        orderDetails!!.enrollDate = viewBinding.tvRegisterDate.text.toString().trim()
        // The VIN is trimmed and upper-cased with the device's default locale.
        orderDetails!!.vin = vin.trim().uppercase(Locale.getDefault())
        orderDetails!!.modelCode = modelCode
        // The car use type is stored as the code mapped from the displayed text, not as the text
        // itself.
        orderDetails!!.carUsedType =
            CityAndLogoUtils.getUsedCode(viewBinding.tvCarUseStyle.text.toString().trim())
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
            // A car that is not transferred gets an empty transfer date and a transfer flag of 0.
            orderDetails!!.transferDate = ""
            orderDetails!!.transferFlag = 0
        }
        //核定载人数
        if (TextUtils.isEmpty(viewBinding.tvSeatNum.text.toString())) {
            orderDetails!!.vehicleSeat = 0
        } else {
            // Seat text carries the unit, so "5座" becomes 5; an empty field gives 0, and any other
            // non-numeric text makes toInt throw.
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
            // Unlike the other optional fields, the invoice date and number are left unchanged
            // when hidden rather than cleared.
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
            // A loan car is 1 and any other case 0, including when the loan row is hidden.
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
                // An empty ton count is stored as 0.0.
                viewBinding.etTonCount.text.toString().toDouble()
            } else {
                0.0
            }
        //是否4s店车型
        if (viewBinding.llCarSalesComapny.visibility == View.VISIBLE) {
            orderDetails!!.sale4SFlag = CityAndLogoUtils.get4sCode(viewBinding.tvStoreType.text.toString())
            orderDetails!!.saleCompanyName = viewBinding.etCarSalesCompanyName.text.toString()
            if (!TextUtils.isEmpty(viewBinding.etCarSalesCompanyName.text.toString()))
                // A non-empty sales company name is also saved into the keyNewCarSalesCompany list
                // in SpUtils.
                SpUtils.getInstance().encodeListValue(SpUtils.SpKey.keyNewCarSalesCompany, viewBinding.etCarSalesCompanyName.text.toString())
        }
        if (viewBinding.llTractionQuality.visibility == View.VISIBLE) {
            orderDetails!!.haulage = viewBinding.etTractionQuality.text.toString()
        } else {
            orderDetails!!.haulage = ""
        }
        if (viewBinding.llIssueDate.visibility == View.VISIBLE) {
            orderDetails!!.certifyDate = viewBinding.tvIssueDate.text.toString()
        } else {
            orderDetails!!.certifyDate = ""
        }

        if (viewBinding.llVehicleInspection.visibility == View.VISIBLE) {
            // The tag holds the selected code and the text only its label; no selection gives "".
            orderDetails!!.carCheckStatus = if (viewBinding.tvVehicleInspection.tag == null) {
                ""
            } else {
                viewBinding.tvVehicleInspection.tag as String
            }
        } else {
            orderDetails!!.carCheckStatus = ""
        }
        if (viewBinding.llExemptionReasons.visibility == View.VISIBLE) {
            orderDetails!!.carCheckReason = if (viewBinding.tvExemptionReasons.tag == null) {
                ""
            } else {
                viewBinding.tvExemptionReasons.tag as String
            }
        } else {
            orderDetails!!.carCheckReason = ""
        }

        if (viewBinding.llVerifyInform.visibility == View.VISIBLE) {
            orderDetails!!.verifyInform = viewBinding.etVerifyInform.text.toString()
        } else {
            orderDetails!!.verifyInform = ""
        }
        if (viewBinding.llProjectCode.visibility == View.VISIBLE) {
            // The project name comes from the display text and the project code from the tag.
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
        if (viewBinding.llLocalUse.visibility == View.VISIBLE) {
            // An empty display text gives "" without reading the tag; otherwise the tag must be a
            // String.
            if (TextUtils.isEmpty(viewBinding.tvLocalUse.text.toString())) {
                orderDetails!!.localUse = ""
            } else {
                val localUse = viewBinding.tvLocalUse.tag as String
                orderDetails!!.localUse = StringUtils.trimNull(localUse)
            }
        } else {
            orderDetails!!.localUse = ""
        }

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
            // This reads the tag whenever the row is visible, even if nothing was chosen, so the
            // tag must already hold a String.
            val localUseProof = viewBinding.tvLocalUseProof.tag as String
            orderDetails!!.isOfferLocalUseProof = StringUtils.trimNull(localUseProof)
        } else {
            orderDetails!!.isOfferLocalUseProof = ""
        }
    }

    companion object {
        @JvmStatic
        fun onLoadingChanged(activity: QuoteCarInfoActivity, loading: Boolean) {
            activity.setLoadingDialogVisible(loading)
        }

        @JvmStatic
        fun onCarKindListLoaded(activity: QuoteCarInfoActivity, res: CarKindCodeListResponse) {
            activity.handleCarKindCodes(res)
        }

        @JvmStatic
        fun showApiError(exception: ApiException) {
            T.showToast(exception)
        }

        @JvmStatic
        fun onTouchDismiss(activity: QuoteCarInfoActivity, view: View, event: MotionEvent): Boolean {
            activity.showSalesCompanyDropDown()

            // Returning false leaves the touch unconsumed, so the view still gets its normal
            // handling after the drop-down is shown.
            return false
        }
    }

    // region screenshot
    /**
     * ========================爱车资料 截图=======================
     */
    private fun captureCarInfoImage() {
        val views: MutableList<ViewToBitmapBean> = ArrayList()
        views.add(ViewToBitmapBean(viewBinding.fillCarInfoTitle))
        views.add(ViewToBitmapBean(viewBinding.llTips.tips))
        views.add(ViewToBitmapBean(viewBinding.scrollView))
        // The sticky container is added, with the title container's top as its second argument,
        // only when the title container has no children.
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
    //endregion
}
