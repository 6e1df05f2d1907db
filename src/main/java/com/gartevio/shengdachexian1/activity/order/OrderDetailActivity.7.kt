package com.gartevio.shengdachexian1.activity.order

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.example.common.Contacts
import com.example.common.utils.NumberUtil
import com.example.common.utils.UIUtils
import com.example.insurance.databinding.ActivityOrderDetailBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dao.ProcessImages
import com.example.mvvm.utils.ScreenShot
import com.gartevio.shengdachexian1.adapter.NestAdapter
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogPaySafeCheck
import com.gartevio.shengdachexian1.utils.OperationProcessImage
import com.gartevio.shengdachexian1.utils.StringUtils
import com.gartevio.shengdachexian1.view.RecyclerViewNoBugLinearLayoutManager
import com.gartevio.shengdachexian1.vm.OrderViewModel
import com.therouter.TheRouter
import java.math.RoundingMode

class OrderDetailActivity: BaseMvvmActivity<ActivityOrderDetailBinding, OrderViewModel>(), View.OnClickListener {
    var paySafeCheckDialog: DialogPaySafeCheck? = null
    var orderDetails: OrderDetailsResponse? = null
    var detailSource: String? = null


    /**
     * 展示附加险条目
     * @param response
     */
    fun bindNestInsurances(response: OrderDetailsResponse?) {
        val buffer = StringBuilder()
        for (nestInsurance in response!!.nestInsurances) {
            // Entries without insCode are left out of the summary text only; they are still summed
            // below and still handed to the adapter.
            if (TextUtils.isEmpty(nestInsurance.insCode)){
                continue
            }
            buffer.append(nestInsurance.insName)
            if (!TextUtils.isEmpty(nestInsurance.showAmount)) {
                buffer.append("(")
                    .append(nestInsurance.showAmount)
                if (!TextUtils.isEmpty(nestInsurance.showModel)) {
                    buffer.append("，").append(nestInsurance.showModel)
                }
                    buffer.append(")")
            } else if (!TextUtils.isEmpty(nestInsurance.showModel)) {
                buffer.append("(")
                    .append(nestInsurance.showModel)
                    .append(")")
            }
            buffer.append("、")
        }
        if (!TextUtils.isEmpty(buffer.toString())) {
            // Each entry ends with one "、", so this drops the last one: "A(5万)、B、" becomes
            // "A(5万)、B". If every entry was skipped, the buffer is empty and the old text stays.
            viewBinding.tvInsuranceInfo.text = buffer.substring(0, buffer.toString().length - 1)
        }
        for (bean in response.nestInsurances) {
            if (bean.childrens != null && bean.childrens.size > 0) {
                // total is the parent premium plus every non-empty child premium, e.g. "100" with
                // children "20.5" and "" gives 120.5. A non-numeric premium throws
                // NumberFormatException. Items with no children keep their existing total.
                var sum = if (!TextUtils.isEmpty(bean.premium)) bean.premium.toDouble()
                else 0.0
                for (children in bean.childrens) {

                    if (TextUtils.isEmpty(children.premium)) continue
                    sum += children.premium.toDouble()
                }
                bean.total = NumberUtil.numberFormat(sum, 4, RoundingMode.HALF_UP)
            }
        }
        val layoutManager = RecyclerViewNoBugLinearLayoutManager(this)
        viewBinding.ryInsuranceItem.setLayoutManager(layoutManager) //布局管理器
        viewBinding.ryInsuranceItem.adapter = NestAdapter(this, response.nestInsurances) //设置适配器
    }



    override fun handleBackPressed(): Boolean {
        // Only when the page was not opened from the order list does back go to MainActivity with
        // KEY "order" and consume the event. Otherwise it returns false, so this method does not
        // handle it.
        if (Contacts.intentOrderListSource != detailSource) {
            TheRouter.build("http://therouter.com/app/MainActivity")
                .withString("KEY", "order")
                .navigation(this)
            return true
        }
        return false
    }

    /**
     * 支付安全校验弹框显示时截图
     */
    fun savePaySafeCheckScreenshot() {
        // A screenshot is taken only while the dialog is showing. Throws if the detail extra was
        // missing.
        if (paySafeCheckDialog?.isShowing == true) {
            val bitmap = ScreenShot.takeDialogScreenShot(
                this,
                paySafeCheckDialog,
                Gravity.CENTER
            )
            OperationProcessImage.newBuilder()
                .orderNo(orderDetails!!.order)
                .screenshotTime(System.currentTimeMillis())
                .processImages(ProcessImages.IDENTITY_COLLECTION)
                .build()
                .processView(bitmap)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        if (intent != null) {
            orderDetails = intent.getParcelableExtra(Contacts.detailResponse)
            detailSource = StringUtils.trimNull(intent.getStringExtra(Contacts.detailSource))
        }
        // The intent extras must be read first, because later steps use orderDetails with !!.
        bindOrderStatus()
        bindClickListeners()
        scheduleScreenshot()
    }


    /**
     * 跟保前核验截图
     *
     * @param dialog
     */
    fun savePreVerifyScreenshot(dialog: Dialog?) {
        if (dialog != null && dialog.isShowing) {
            val bitmap = ScreenShot.takeDialogScreenShot(
                this,
                dialog,
                Gravity.CENTER
            )
            OperationProcessImage.newBuilder()
                .orderNo(orderDetails!!.order)
                .screenshotTime(System.currentTimeMillis())
                .processImages(ProcessImages.PRE_VERIFY)
                .build()
                .processView(bitmap)
        }
    }

    /**
     * 撤回核验截图
     *
     * @param dialog
     */
    fun saveRevokeVerifyScreenshot(dialog: Dialog?) {
        if (dialog != null && dialog.isShowing) {
            val bitmap = ScreenShot.takeDialogScreenShot(
                this,
                dialog,
                Gravity.CENTER
            )
            OperationProcessImage.newBuilder()
                .orderNo(orderDetails!!.order)
                .screenshotTime(System.currentTimeMillis())
                .processImages(ProcessImages.REVOKE_VERIFY)
                .build()
                .processView(bitmap)
        }
    }

    /**
     * 更新订单状态
     */
    fun updateStatusView(
        resBaColor: Int,
        resMip: Int,
        resTeColor: Int,
        isShowBitmap: Boolean,
        mess: String?,
        visibility: Int
    ) {
        viewBinding.llStatus.setBackgroundResource(resBaColor)
        var tip = ""
        //显示详情及报价提示
        if (isShowBitmap) {
            viewBinding.tvXiangqing.visibility = View.VISIBLE
            // The refresh click is only attached here; the else branch neither removes it nor
            // restores the drawables it clears.
            viewBinding.llStatus.setOnClickListener { view: View? ->onRefreshClick(this, view) }
            // The quote-tip prefix is added even when remark is empty.
            tip = if (TextUtils.isEmpty(orderDetails!!.remark)) "。报价提示：" else "。报价提示：" + orderDetails!!.remark
        } else {
            viewBinding.tvXiangqing.visibility = View.GONE
            viewBinding.tvStatus.setCompoundDrawables(null, null, null, null)
        }
        // A null mess is formatted as "null".
        viewBinding.tvStatus.text = String.format("%s%s", mess, tip)
        viewBinding.tvStatus.setTextColor(UIUtils.getColor(resTeColor))

        viewBinding.tvTip.visibility = visibility
    }
}
