package com.gartevio.shengdachexian1.activity.order

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import com.example.common.Contacts
import com.example.common.utils.T
import com.example.insurance.R
import com.example.insurance.databinding.ActivityOrderDetailBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dao.ProcessImages
import com.example.mvvm.dao.ViewToBitmapBean
import com.example.mvvm.net.exception.ApiException
import com.example.mvvm.net.response.APIResponse
import com.example.mvvm.utils.ScreenShot
import com.gartevio.shengdachexian1.base.bean.CheckCarBean
import com.gartevio.shengdachexian1.base.bean.Operation
import com.gartevio.shengdachexian1.base.response.GetPayCertIdResponse
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.base.response.OrderStatusResponse
import com.gartevio.shengdachexian1.dialog.DialogPayPaic
import com.gartevio.shengdachexian1.dialog.DialogShareOrder
import com.gartevio.shengdachexian1.utils.ButtonUtils
import com.gartevio.shengdachexian1.utils.DialogInsuranceTool
import com.gartevio.shengdachexian1.utils.IntentUtil
import com.gartevio.shengdachexian1.utils.OperationProcessImage
import com.gartevio.shengdachexian1.utils.ShareUtil
import com.gartevio.shengdachexian1.vm.OrderViewModel
import com.therouter.TheRouter
import java.util.Locale

/**
 * The companion helpers take the activity as an explicit parameter and forward to its members, so
 * they keep no reference to any one instance.
 */
class OrderDetailActivity : BaseMvvmActivity<ActivityOrderDetailBinding, OrderViewModel>(), View.OnClickListener {
    // 影像上传方式，0 表示不支持影像上传
    @JvmField
    var pendingCount = 0
    /**
     * Most handlers here dereference this with !!, so it must be set before any response or click
     * arrives. If it is still null they throw NullPointerException.
     */
    @JvmField
    var orderDetails: OrderDetailsResponse? = null

    /**
     * A success response only leads to payment options when status is 31. Any other successful
     * status is reported as an error using desc.
     */
    private fun handleOrderStatus(res: OrderStatusResponse) {
        if (res.isSuccess) {
            if (res.status == 31) showPayOptions(res)
            else IntentUtil.showIntentSysError(this, res.desc)
        } else {
            // The constant goes on the left so that a null code compares false instead of
            // throwing. MESSAGE_PAY and NEED_DQ open the same dialog, with mode "pay" or "dq".
            if ("MESSAGE_PAY" == res.code) {
                DialogPayPaic(
                    this, orderDetails!!.users, "pay", orderDetails!!.companyCode
                ).setOnPayClickListener { name, phone, reason -> onPayDialogConfirm(this, name, phone, reason) }
                    .show()
            } else if ("NEED_DQ" == res.code) {
                DialogPayPaic(this, orderDetails!!.users, "dq", orderDetails!!.companyCode).setOnPayClickListener { name, phone, reason ->
                    onDqDialogConfirm(this, name, phone, reason)
                }.show()
            } else {
                IntentUtil.showIntentSysError(this, res.desc)
            }
        }
    }

    /**
     * Both outcomes use type 11. Success only closes the dialog. Failure shows desc, and its
     * button routes to the main screen.
     */
    private fun handlePayCertIdStatus(res: GetPayCertIdResponse) {
        if (res.isSuccess) {
            DialogInsuranceTool.createPAICPayStatusDialog(this, 11, true, "") { v: View -> dismissDialogOnClick(v) }
        } else {
            DialogInsuranceTool.createPAICPayStatusDialog(this, 11, false, res.desc
            ) { v: View -> onNavigateHome(this, v) }
        }
    }

    /**
     * Order is compulsory policy, then commercial policy, then each non-insurance product, and
     * entries with an empty number are skipped. With no numbers at all the result is an empty
     * list. A product label is name, "x", count, for example "Rescue" with count 2 gives
     * "Rescuex2".
     */
    fun buildPolicyItems(): List<CheckCarBean> {
        val list: MutableList<CheckCarBean> = ArrayList()
        if (!TextUtils.isEmpty(orderDetails!!.ciTbPolicyNo)) list.add(CheckCarBean("交强险投保单号",orderDetails!!.ciTbPolicyNo))
        if (!TextUtils.isEmpty(orderDetails!!.biTbPolicyNo)) list.add(CheckCarBean("商业险投保单号",orderDetails!!.biTbPolicyNo))
        // The null check comes before iteration, so an order without non-insurance products adds
        // nothing.
        if (orderDetails!!.nonins != null && orderDetails!!.nonins.size > 0) {
            for (`in` in orderDetails!!.nonins) {
                if (!TextUtils.isEmpty(`in`.nonTbPolicyNo)) list.add(
                    CheckCarBean(
                        String.format(
                            Locale.SIMPLIFIED_CHINESE,
                            "%sx%d",
                            `in`.productFullName,
                            `in`.insCount
                        ),
                        `in`.nonTbPolicyNo
                    )
                )
            }
        }
        return list
    }

    /**
     * Only nonins is copied onto the existing orderDetails, and every other field keeps its
     * earlier value. On failure the list is not rebuilt and only desc is shown.
     */
    fun onDetailsLoaded(res: OrderDetailsResponse) {
        if (res.isSuccess) {
            orderDetails!!.nonins = res.nonins
            setupPolicyNoList()
        } else {
            T.showToast(res.desc)
        }
    }

    companion object {

        private fun onOrderStatusResult(
            activity: OrderDetailActivity,
            res: OrderStatusResponse
        ) {
            activity.handleOrderStatus(
                res,
            )
        }

        private fun showApiErrorToast(e: ApiException) {
            T.showToast(e)
        }

        private fun setLoadingDialog(
            activity: OrderDetailActivity,
            visible: Boolean
        ) {
            activity.setLoadingDialogVisible(visible)
        }

        private fun showApiExceptionToast(e: ApiException) {
            T.showToast(e)
        }

        private fun onPayCertIdResult(
            activity: OrderDetailActivity,
            res: GetPayCertIdResponse
        ) {
            activity.handlePayCertIdStatus(
                res,
            )
        }

        private fun onRefreshClick(
            activity: OrderDetailActivity,
            view: View
        ) {
            // The double-click guard is keyed by view id, so a rapid second tap on the same button
            // does not start a second refresh.
            if (!ButtonUtils.isFastDoubleClick(view.id)) activity.requestSchemeList(true)
        }

        /**
         * Dialog buttons carry their Dialog in the view tag. A missing or non-Dialog tag throws
         * here.
         */
        private fun dismissDialogOnClick(view: View) {
            (view.tag as Dialog).dismiss()
        }

        private fun onSchemesLoadError(
            activity: OrderDetailActivity,
            e: ApiException
        ) {
            // A failed scheme request still opens the remark dialog, with null instead of data.
            activity.showRemarkDialog(null)
        }

        private fun hideLoadingOnError(
            activity: OrderDetailActivity,
            e: ApiException
        ) {
            activity.setLoadingDialogVisible(false)
            T.showToast(e)
        }

        private fun onApiResponseResult(
            activity: OrderDetailActivity,
            res: APIResponse
        ) {
            activity.handleSignResult(
                res,
            )
        }

        private fun showApiFailureToast(e: ApiException) {
            T.showToast(e)
        }

        private fun setLoadingFlag(
            activity: OrderDetailActivity,
            flag: Boolean
        ) {
            activity.setLoadingDialogVisible(flag)
        }

        private fun setLoadingState(
            activity: OrderDetailActivity,
            state: Boolean
        ) {
            activity.setLoadingDialogVisible(state)
        }

        private fun onCollectionResultForward(
            activity: OrderDetailActivity,
            res: APIResponse
        ) {
            activity.handleCollectionResult(res)
        }

        private fun setLoadingVisible(
            activity: OrderDetailActivity,
            visible: Boolean
        ) {
            activity.setLoadingDialogVisible(visible)
        }

        private fun showRequestErrorToast(e: ApiException) {
            T.showToast(e)
        }

        private fun hideLoading(
            activity: OrderDetailActivity,
            showLoading: Boolean
        ) {
            // This only ever hides the loading dialog. A true value leaves it as it is.
            if (!showLoading) activity.setLoadingDialogVisible(false)
        }

        private fun onDqDialogConfirm(
            activity: OrderDetailActivity,
            name: String,
            mobile: String,
            reason: String
        ) {
            // Only the mobile number is used; name and reason are ignored.
            activity.requestSendDqMessage(mobile)
        }

        private fun onNavigateHome(
            activity: OrderDetailActivity,
            view: View
        ) {
            TheRouter.build("http://therouter.com/app/MainActivity").withString("KEY", "order")
                .navigation(activity)
            (view.tag as Dialog).dismiss()
        }

        private fun onNavigateHomeFinish(
            activity: OrderDetailActivity,
            view: View
        ) {
            // Unlike onNavigateHome, this also finishes the activity before closing the dialog.
            TheRouter.build("http://therouter.com/app/MainActivity").withString("KEY", "order")
                .navigation(activity)
            activity.finish()
            (view.tag as Dialog).dismiss()
        }

        private fun onShareOrderClick(
            activity: OrderDetailActivity,
            view: View
        ) {
            if (!ButtonUtils.isFastDoubleClick(view.id)) {
                // The commercial-insurance share options depend on biType being non-empty.
                val haveBi = !TextUtils.isEmpty(activity.orderDetails!!.biType)
                DialogShareOrder(
                    activity,
                    haveBi,
                    View.OnClickListener { v: View -> onShareTargetClick(activity, v) },
                    { haveBiDiscount: Boolean, haveBiScore: Boolean -> onSharePolicyChosen(activity, haveBiDiscount, haveBiScore) }
                ).show()
            }
        }

        private fun onShareTargetClick(
            activity: OrderDetailActivity,
            v: View
        ) {
            val id = v.id
            // Share types are 1 for WeChat, 2 for QQ and 3 for the system share. Each one stitches
            // llFront above svMain into a single bitmap. Any other id is passed to shareOrderText.
            if (id == R.id.ll_WeChatCrop) {
                activity.shareBitmap(
                    1,
                    ScreenShot.getView2ViewBitmap(
                        ViewToBitmapBean(activity.viewBinding.llFront),
                        ViewToBitmapBean(activity.viewBinding.svMain)
                    )
                )
            } else if (id == R.id.ll_qqCrop) {
                activity.shareBitmap(
                    2,
                    ScreenShot.getView2ViewBitmap(
                        ViewToBitmapBean(activity.viewBinding.llFront),
                        ViewToBitmapBean(activity.viewBinding.svMain)
                    )
                )
            } else if (id == R.id.ll_moreCrop) {
                activity.shareBitmap(
                    3,
                    ScreenShot.getView2ViewBitmap(
                        ViewToBitmapBean(activity.viewBinding.llFront),
                        ViewToBitmapBean(activity.viewBinding.svMain)
                    )
                )
            } else {
                activity.shareOrderText(id)
            }
        }

        private fun onSharePolicyChosen(
            activity: OrderDetailActivity,
            haveBiDiscount: Boolean,
            haveBiScore: Boolean
        ) {
            activity.showSharePolicyDialog(haveBiDiscount, haveBiScore)
        }

        private fun shareWeChatFromDialog(
            activity: OrderDetailActivity,
            view: View
        ) {
            // The dialog screenshot is processed before the text is read and sent. Trimming
            // removes every char up to and including space.
            val dialog = view.tag as Dialog
            activity.processDialogScreenshot(dialog)
            val content = (dialog.findViewById<View>(R.id.et_content) as EditText).text.toString().trim { it <= ' ' }
            ShareUtil.shareWxMessage(activity, content)
        }

        private fun shareQqFromDialog(
            activity: OrderDetailActivity,
            view: View
        ) {
            val dialog = view.tag as Dialog
            activity.processDialogScreenshot(dialog)
            val content = (dialog.findViewById<View>(R.id.et_content) as EditText).text.toString().trim { it <= ' ' }
            ShareUtil.shareQQMessage(activity, content)
        }

        private fun shareMoreFromDialog(
            activity: OrderDetailActivity,
            view: View
        ) {
            val dialog = view.tag as Dialog
            activity.processDialogScreenshot(dialog)
            val content = (dialog.findViewById<View>(R.id.et_content) as EditText).text.toString().trim { it <= ' ' }
            ShareUtil.nativeShareMessageMore(activity, content)
        }

        private fun saveScreenshotAndShare(
            activity: OrderDetailActivity,
            type: Int,
            bitmap: Bitmap,
            dialog: Dialog
        ) {
            // The dialog screenshot is recorded against the order number and current time as a
            // SHARE_ORDER_IMAGE before the separate bitmap is shared.
            val img = ScreenShot.takeDialogScreenShot(activity, dialog, Gravity.CENTER)
            OperationProcessImage.newBuilder().orderNo(activity.orderDetails!!.order)
                .screenshotTime(System.currentTimeMillis()).processImages(ProcessImages.SHARE_ORDER_IMAGE).build()
                .processView(img)
            activity.shareBitmap(type, bitmap)
        }

        private fun onPayDialogConfirm(
            activity: OrderDetailActivity,
            name: String,
            mobile: String,
            reason: String
        ) {
            // The reason argument is not passed on.
            activity.payOrder(name, mobile)
        }

        private fun dispatchOperation(
            activity: OrderDetailActivity,
            op: Operation
        ) {
            val opCode = op.code
            // A null code is ignored, and so is any code not listed below.
            if (opCode == null) return
            when (opCode) {
                "UPDATE-CAR" -> activity.openCarInfoPage()
                "UPDATE-USER" -> activity.startCustomerInfo()
                "UPDATE-INSURANCE" -> activity.openSelectInsurancePage()
                "UPDATE-TIME" -> activity.openSelectInsurancePage()
                "REPEAT-QUOTED" -> activity.startRequote()
                "UPDATE-COMPANY" -> activity.openSelectCompanyPage()
                "VIN_SEARCH" -> {
                    val intentVin = Intent(activity, QuoteCarInfoActivity::class.java)
                    intentVin.putExtra(Contacts.detailResponse, activity.orderDetails)
                    // intentSource tells the car page which search opened it: 1 means VIN search,
                    // 2 means model search.
                    intentVin.putExtra(Contacts.intentSource, 1)
                    activity.startActivity(intentVin)
                }
                "MODEL_SEARCH" -> {
                    val intentModel = Intent(activity, QuoteCarInfoActivity::class.java)
                    intentModel.putExtra(Contacts.detailResponse, activity.orderDetails)
                    intentModel.putExtra(Contacts.intentSource, 2)
                    activity.startActivity(intentModel)
                }
                "IMAGE_UPLOAD" -> {
                    // A pendingCount of 0 means upload is not supported. A value of 1 opens the
                    // upload page directly, while 2 and 3 request mold 1 and 2. Any other value
                    // does nothing.
                    if (activity.pendingCount == 0) {
                        T.showToast("本订单不支持影像上传")
                        return
                    }
                    when (activity.pendingCount) {
                        // These guards use the fixed keys 1, 2 and 3 rather than a view id, so
                        // each branch is throttled separately.
                        1 -> if (!ButtonUtils.isFastDoubleClick(1)) IntentUtil.jumpImageUploadActivity(activity, activity.orderDetails)
                        2 -> if (!ButtonUtils.isFastDoubleClick(2)) activity.requestFileUploadMold(1)
                        3 -> if (!ButtonUtils.isFastDoubleClick(3)) activity.requestFileUploadMold(2)
                    }
                }
                else -> {}
            }
        }
    }
}
