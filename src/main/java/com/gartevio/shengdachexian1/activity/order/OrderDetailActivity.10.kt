package com.gartevio.shengdachexian1.activity.order

import android.app.Dialog
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.example.common.utils.T
import com.example.insurance.R
import com.example.insurance.databinding.ActivityOrderDetailBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dao.ProcessImages
import com.example.mvvm.utils.ScreenShot
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.base.response.OrderQuoteSddzsResponse
import com.gartevio.shengdachexian1.base.response.OrderShareTextResponse
import com.gartevio.shengdachexian1.base.response.ZaicUploadUrlResponse
import com.gartevio.shengdachexian1.dialog.DialogShareInsurancePolicy
import com.gartevio.shengdachexian1.dialog.DialogShowRemark
import com.gartevio.shengdachexian1.utils.DialogInsuranceTool
import com.gartevio.shengdachexian1.utils.IntentUtil
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil
import com.gartevio.shengdachexian1.utils.OperationProcessImage
import com.gartevio.shengdachexian1.utils.ShareUtil
import com.gartevio.shengdachexian1.vm.OrderViewModel

class OrderDetailActivity : BaseMvvmActivity<ActivityOrderDetailBinding, OrderViewModel>(), View.OnClickListener {

    var orderDetails: OrderDetailsResponse? = null //订单信息总数据
    var modifyQuoteAgainUtil: ModifyQuoteAgainUtil? = null
    var fileUploadType: Int = 0 //所选分享方式的控件 id
    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityOrderDetailBinding {
        return ActivityOrderDetailBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): OrderViewModel {
        return ViewModelProvider(this).get(OrderViewModel::class.java)
    }

    override fun interceptBackPress(): Boolean {
        return true
    }

    /**
     * 分享图片
     */
    fun shareBitmap(type: Int, bitmap: Bitmap) {
        // Type 1 goes to WeChat and 2 to QQ. Any other value falls back to the system share sheet.
        when (type) {
            1 -> ShareUtil.shareWxBitmap(
                this,
                bitmap
            )
            2 -> ShareUtil.shareQQBitmap(this, bitmap)
            else -> ShareUtil.nativeShareBitmapMore(this, bitmap)
        }
    }

    /**
     * 分享文本
     */
    fun shareText(res: OrderShareTextResponse) {
        // A failed response or an empty text shares nothing and only toasts res.desc.
        if (res.isSuccess && !TextUtils.isEmpty(res.text)) {
            // fileUploadType holds the view id of the share option picked earlier. Only SMS shares
            // at once. WeChat, QQ and "more" first open a share dialog, and any other id does
            // nothing.
            when (fileUploadType) {
                R.id.ll_SMS -> ShareUtil.shareMsg(this, res.text)
                R.id.ll_WeChat -> //分享
                    DialogInsuranceTool.createTwoButtonShareDialog(this, 6, res.text.trim { it <= ' ' }) {
                        when (it.id) {
                            R.id.ll_SMS -> ShareUtil.shareMsg(this, res.text)
                            R.id.ll_WeChat -> ShareUtil.shareWxContent(this, res.text)
                            R.id.ll_WeChatMoments -> ShareUtil.shareWxContentLine(this, res.text)
                            R.id.ll_qq -> ShareUtil.shareQQText(this, res.text)
                            R.id.ll_qq_space -> ShareUtil.shareQQZone(this, res.text)
                            R.id.ll_copy -> copyString(res.text)
                            R.id.ll_more -> ShareUtil.nativeShareText(this, res.text)
                        }
                    }
                R.id.ll_qq -> DialogInsuranceTool.createTwoButtonShareDialog(this, 6, res.text.trim { it <= ' ' }) {
                    when (it.id) {
                        R.id.ll_SMS -> ShareUtil.shareMsg(this, res.text)
                        R.id.ll_WeChat -> ShareUtil.shareWxContent(this, res.text)
                        R.id.ll_WeChatMoments -> ShareUtil.shareWxContentLine(this, res.text)
                        R.id.ll_qq -> ShareUtil.shareQQText(this, res.text)
                        R.id.ll_qq_space -> ShareUtil.shareQQZone(this, res.text)
                        R.id.ll_copy -> copyString(res.text)
                        R.id.ll_more -> ShareUtil.nativeShareText(this, res.text)
                    }
                }
                R.id.ll_more -> DialogInsuranceTool.createTwoButtonShareDialog(this, 6, res.text.trim { it <= ' ' }) {
                    when (it.id) {
                        R.id.ll_SMS -> ShareUtil.shareMsg(this, res.text)
                        R.id.ll_WeChat -> ShareUtil.shareWxContent(this, res.text)
                        R.id.ll_WeChatMoments -> ShareUtil.shareWxContentLine(this, res.text)
                        R.id.ll_qq -> ShareUtil.shareQQText(this, res.text)
                        R.id.ll_qq_space -> ShareUtil.shareQQZone(this, res.text)
                        R.id.ll_copy -> copyString(res.text)
                        R.id.ll_more -> ShareUtil.nativeShareText(this, res.text)
                    }
                }
            }
        } else {
            T.showToast(res.desc)
        }
    }

    /**
     * 分享保单
     */
    fun showSharePolicyDialog(haveBiDiscount: Boolean, haveBiScore: Boolean) {
        // orderDetails is passed as it stands and may still be null at this point.
        DialogShareInsurancePolicy(this, haveBiDiscount, haveBiScore, orderDetails)
            .setShareBitmapListener { type, bitmap, dialog ->
                saveScreenshotAndShare(this, type, bitmap, dialog)
            }
            .show()
    }

    /**
     * 用于处理处理过程图的截屏
     */
    fun processDialogScreenshot(dialog: Dialog) {
        val bitmap = ScreenShot.takeDialogScreenShot(this, dialog, 17)
        OperationProcessImage.newBuilder()
            .orderNo(orderDetails!!.order)
            .screenshotTime(System.currentTimeMillis())
            .processImages(ProcessImages.SHARE_ORDER_TEXT)
            .build().processView(bitmap)
    }

    /**
     * 处理备注详情
     */
    fun showRemarkDialog(schemes: List<OrderQuoteSddzsResponse.FloatingFrame>) {
        // orderDetails must already be loaded here, or the !! throws before the dialog is built.
        val dialog = DialogShowRemark(
            this, orderDetails!!.remark,
            schemes, orderDetails!!.yxUrl
        )

        dialog.setOnPlanClickListener {
            dispatchOperation(this, it)
        }
        // Showing a dialog while the activity is finishing can fail for lack of a valid window, so
        // the dialog is skipped then.
        if (!isFinishing) {
            dialog.show()
        }
    }

    /**
     * 处理文件上传结果
     * @param res               上传地址的请求结果
     */
    fun showUploadResult(res: ZaicUploadUrlResponse) {
        // On success the returned url opens in a page titled for image upload. Otherwise only
        // res.desc is toasted.
        if (res.isSuccess) {
            IntentUtil.showIntent(this, res.url, "众安影像上传", false)
        } else {
            T.showToast(res.desc)
        }
    }
}
