package com.gartevio.shengdachexian1.activity.order

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.View
import com.example.common.utils.T
import com.example.common.utils.UIUtils
import com.example.insurance.databinding.ActivityOrderDetailBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dialog.DialogTool
import com.example.mvvm.net.exception.ApiException
import com.gartevio.shengdachexian1.activity.pay.SelectPayTypeActivity
import com.gartevio.shengdachexian1.base.response.FileUploadMoldResponse
import com.gartevio.shengdachexian1.base.response.IsCheckCarQrResponse
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.base.response.OrderStatusResponse
import com.gartevio.shengdachexian1.base.response.ZaicUploadUrlResponse
import com.gartevio.shengdachexian1.dialog.DialogPaySafeCheck
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.IntentUtil
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil
import com.gartevio.shengdachexian1.vm.OrderViewModel
import java.util.Locale

class OrderDetailActivity : BaseMvvmActivity<ActivityOrderDetailBinding, OrderViewModel>(),
    View.OnClickListener {

    companion object {     
        /**
         * The view's tag must hold the Dialog to close; any other tag makes the cast throw.
         */
        fun dismissTaggedDialog(dialog: View) {
            (dialog.tag as Dialog).dismiss()
        }
        fun showApiErrorToast(exception: ApiException) {
            T.showToast(exception)
        }
        fun setLoadingVisible(activity: OrderDetailActivity, visible: Boolean) {
            activity.setLoadingDialogVisible(visible)
        }
        fun showApiError(exception: ApiException) {
            T.showToast(exception)
        }
        fun setLoadingFromFlow(activity: OrderDetailActivity, visible: Boolean) {
            activity.setLoadingDialogVisible(visible)
        }
        /**
         * Same tag rule as dismissTaggedDialog; the call is placed before the dialog is dismissed.
         */
        fun callPhoneAndDismiss(activity: OrderDetailActivity, dialog: View) {
            activity.callPhone()
            (dialog.tag as Dialog).dismiss()
        }
        fun onZaicUploadUrlResult(activity: OrderDetailActivity, res: ZaicUploadUrlResponse) {
            activity.showUploadResult(res)
        }
        fun onFileUploadResult(activity: OrderDetailActivity, res: FileUploadMoldResponse) {
            activity.handleImageUploadResult(res)
        }
        fun onCheckCarQrResult(activity: OrderDetailActivity, res: IsCheckCarQrResponse) {
            activity.showCheckCarQrDialog(res)
        }
    }

    private var orderDetails: OrderDetailsResponse? = null
    private var detailSource: String? = null
    private var arrowDrawable: Drawable? = null
    private var customerInfoIntent: Intent? = null


    private var modifyQuoteAgainUtil: ModifyQuoteAgainUtil? = null
    private var canModifyDiscount = false
    private var pendingCount = 0
    private var fileUploadType = 0
    private var paySafeCheckDialog: DialogPaySafeCheck? = null
    /**
     * Counts down 60 s in 1 s steps. The pay button stays disabled and shows whole seconds left:
     * 59000 ms remaining reads "59秒" because l / 1000 truncates.
     */
    private val payCountDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(l: Long) {
            viewBinding.btnOrderDetailTwo.text = String.format(
                Locale.SIMPLIFIED_CHINESE, "%d秒", l / 1000
            )
            viewBinding.btnOrderDetailTwo.isEnabled = false
        }

        override fun onFinish() {
            cancel()
            // The button is re-enabled and its label restored only when the countdown ends, so it
            // cannot be pressed mid-countdown.
            viewBinding.btnOrderDetailTwo.isEnabled = true
            viewBinding.btnOrderDetailTwo.text = "立即支付"
        }
    }


    /**
     * Only isDirectPay == 1 leads to payment; any other value shows a dialog offering a phone call
     * instead.
     */
    private fun showPayOptions(payInfo: OrderStatusResponse) { //判断支付方式是直接支付还是跳转网页
        val payObject = CityAndLogoUtils.convert(orderDetails, null)
        payObject.isDirectPay = payInfo.isDirectPay
        payObject.payTypezhi = payInfo.payType
        payObject.paymentTypes = payInfo.paymentTypes
        // Requires orderDetails to be loaded; a null value throws here, after convert has already
        // run.
        payObject.biTbPolicyNo = orderDetails!!.biTbPolicyNo
        payObject.ciTbPolicyNo = orderDetails!!.ciTbPolicyNo
        if (payInfo.isDirectPay == 1) {
            // isRedirect == 1 opens redirectUrl as a page; any other value opens
            // SelectPayTypeActivity with the converted order.
            if (payInfo.isRedirect == 1) {//isRedirect:1为需要跳转  0为不需要跳转支付平台
                IntentUtil.showIntent(
                    this@OrderDetailActivity, payInfo.redirectUrl, "支付链接", true
                )
            } else {
                val payIntent = Intent(this@OrderDetailActivity, SelectPayTypeActivity::class.java)
                payIntent.putExtra("payInfo", payObject)
                startActivity(payIntent)
            }
        } else {
            val shows = UIUtils.getString(com.example.common.R.string.pay_isDirectPay)
            val `object` = this@OrderDetailActivity
            DialogTool.createTwoButErrorStyleOne(this@OrderDetailActivity,
                4, "hint", false, shows, "暂不联系",
                "立即联系", { v: View -> dismissTaggedDialog(v) }) { v: View ->
                callPhoneAndDismiss(
                    `object`, v
                )
            }
        }
    }

    //重新报价
    private fun startRequote() {
        // Does nothing when modifyQuoteAgainUtil is null.
        modifyQuoteAgainUtil?.let {
            // These fields are set before quoteAgain() so that the current order and flags are in
            // place when it runs.
            it.response = orderDetails
            it.checkDriverName = false //是否需要校驗司機信息
            it.repeatActivity = false
            it.quoteAgain()
        }
    }

}
