/*
 * Shows one insurance order taken from the launching intent and offers the next steps that its
 * status string allows. initView reads the order and its source, then bindOrderStatus sets the
 * title, the status banner and the action buttons for that status before bindOrderDetail fills the
 * vehicle, premium, people, invoice, policy-number and claim sections. Clicks call OrderViewModel,
 * and the observers registered in addLiveDataObserver route each response through companion
 * helpers back into handler methods. Those handlers may chain into further requests, for example
 * pay check, then pay options or a name/phone dialog, then pay. Mutable fields such as
 * orderDetails, imageUploadMode, fileUploadType, paySafeCheckDialog and canModifyDiscount carry
 * state between the binding pass, the click handlers and the asynchronous responses. Several steps
 * also record screenshots of the screen or a dialog through OperationProcessImage.
 */
package com.gartevio.shengdachexian1.activity.order

import android.app.Dialog
import android.content.ClipData
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.common.Contacts
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.NumberUtil
import com.example.common.utils.SafeClickListener
import com.example.common.utils.T
import com.example.insurance.R
import com.example.insurance.databinding.ActivityOrderDetailBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dao.ProcessImages
import com.example.mvvm.dao.ViewToBitmapBean
import com.example.mvvm.dialog.DialogTool
import com.example.mvvm.net.exception.ApiException
import com.example.mvvm.net.response.APIResponse
import com.example.mvvm.utils.ScreenShot
import com.gartevio.shengdachexian1.activity.InfoCollectionActivity
import com.gartevio.shengdachexian1.activity.SpecialDetailActivity
import com.gartevio.shengdachexian1.activity.TransferInsurancePolicyActivity
import com.gartevio.shengdachexian1.activity.pay.SelectPayTypeActivity
import com.gartevio.shengdachexian1.adapter.BaoDanHaoItemAdapter
import com.gartevio.shengdachexian1.adapter.NestAdapter
import com.gartevio.shengdachexian1.adapter.OrderDetailNoninsAdapter
import com.gartevio.shengdachexian1.adapter.OrderDetailSpecialInsuranceAdapter
import com.gartevio.shengdachexian1.base.bean.AllClassifyBean
import com.gartevio.shengdachexian1.base.bean.AppScheme
import com.gartevio.shengdachexian1.base.bean.CheckCarBean
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.base.bean.Operation
import com.gartevio.shengdachexian1.base.bean.PreVerifyResponse
import com.gartevio.shengdachexian1.base.bean.SmallClassifyBean
import com.gartevio.shengdachexian1.base.response.FileUploadMoldResponse
import com.gartevio.shengdachexian1.base.response.GetPayCertIdResponse
import com.gartevio.shengdachexian1.base.response.IdentityCollectResponse
import com.gartevio.shengdachexian1.base.response.IsCheckCarQrResponse
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.base.response.OrderShareTextResponse
import com.gartevio.shengdachexian1.base.response.OrderStatusResponse
import com.gartevio.shengdachexian1.base.response.SchemeListResponse
import com.gartevio.shengdachexian1.base.response.ZaicUploadUrlResponse
import com.gartevio.shengdachexian1.dialog.DialogPayPaic
import com.gartevio.shengdachexian1.dialog.DialogPaySafeCheck
import com.gartevio.shengdachexian1.dialog.DialogShareInsurancePolicy
import com.gartevio.shengdachexian1.dialog.DialogShareOrder
import com.gartevio.shengdachexian1.dialog.DialogShowFl
import com.gartevio.shengdachexian1.dialog.DialogShowRemark
import com.gartevio.shengdachexian1.dialog.DialogVehicleInspectionCode
import com.gartevio.shengdachexian1.dialog.DialogYh
import com.gartevio.shengdachexian1.event.RefreshEvent
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig
import com.gartevio.shengdachexian1.utils.ButtonUtils
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.DateUtils
import com.gartevio.shengdachexian1.utils.DialogInsuranceTool
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.utils.IntentUtil
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil
import com.gartevio.shengdachexian1.utils.OperationProcessImage
import com.gartevio.shengdachexian1.utils.ShareUtil
import com.gartevio.shengdachexian1.utils.StringUtils
import com.gartevio.shengdachexian1.utils.UIUtils
import com.gartevio.shengdachexian1.view.RecyclerViewNoBugLinearLayoutManager
import com.gartevio.shengdachexian1.vm.OrderViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.therouter.TheRouter
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Locale
import java.util.Optional

class OrderDetailActivity : BaseMvvmActivity<ActivityOrderDetailBinding, OrderViewModel>(), View.OnClickListener {

    // 数据模型: most handlers dereference it with !!, so it must be set (initView) before any
    // response or click arrives.
    var orderDetails: OrderDetailsResponse? = null //订单信息总数据
    /**
     * Trimmed source marker read from the intent. It is compared with
     * Contacts.intentOrderListSource to choose the title's back label, whether status 32 loads the
     * scheme list on its own, and whether back navigation routes to the main screen. It is also
     * compared with the quote and verify sources to pick the kind of delayed screenshot.
     */
    var detailSource: String? = null//详情来源
    /**
     * Scratch drawable that is replaced before every arrow update. Each use loads a fresh drawable
     * and sets its bounds to its minimum size, because setCompoundDrawables draws a drawable using
     * the bounds already set on it.
     */
    var arrowDrawable: Drawable? = null //箭头图片
    /**
     * Intent for the next customer-info style screen. Click handlers build it and start it right
     * away, and because it is a field the last intent built stays here afterwards.
     */
    var customerInfoIntent: Intent? = null
    /**
     * 修改报价工具; created in addLiveDataObserver.
     */
    var modifyQuoteAgainUtil: ModifyQuoteAgainUtil? = null
    /**
     * 是否允许修改费率折扣
     */
    var canModifyDiscount = false
    // 影像上传方式，0 表示不支持影像上传. Set to 1, 2 or 3 by the upload branches of bindOrderStatus.
    var imageUploadMode = 0
    // 图片上传方式 / 所选分享方式的控件 id
    var fileUploadType = 0
    /**
     * Safety-check dialog opened by the status 31 pay button. It is kept so that later responses
     * (code sent, code failure, no verification needed) can update, reset or dismiss it. It stays
     * null until that button creates it, and the ?. calls make those responses skip the dialog
     * until then.
     */
    var paySafeCheckDialog: DialogPaySafeCheck? = null

    /**
     * Sixty-second lock on the right action button, started by handleSignResult after a successful
     * sign response. Each tick, about once a second, shows the whole seconds left by integer
     * division: 59,400 ms left gives 59400 / 1000 = 59 and the text "59秒". The button stays
     * disabled until onFinish enables it again and restores "立即支付". onDestroy cancels the timer so
     * that ticks stop touching the binding once the screen is gone.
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
            viewBinding.btnOrderDetailTwo.isEnabled = true
            viewBinding.btnOrderDetailTwo.text = "立即支付"
        }
    }


    /**
     * Turns a successful pay-check response into the next pay step. It builds a pay object from
     * the current order with CityAndLogoUtils.convert and copies onto it the direct-pay flag, the
     * pay type, the payment types and both application numbers. With isDirectPay 1 and isRedirect
     * 1 it opens redirectUrl in a page. With isDirectPay 1 and any other isRedirect it starts
     * SelectPayTypeActivity with the object under "payInfo". Any other isDirectPay shows a
     * two-button dialog instead.
     */
    private fun showPayOptions(payInfo: OrderStatusResponse) { //判断支付方式是直接支付还是跳转网页
        val payObject = CityAndLogoUtils.convert(orderDetails, null)
        payObject.isDirectPay = payInfo.isDirectPay
        payObject.payTypezhi = payInfo.payType
        payObject.paymentTypes = payInfo.paymentTypes
        payObject.biTbPolicyNo = orderDetails!!.biTbPolicyNo
        payObject.ciTbPolicyNo = orderDetails!!.ciTbPolicyNo
        if (payInfo.isDirectPay == 1) {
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
            // The dialog buttons carry the dialog in their view tag. dismissTaggedDialog closes it
            // from there, and callPhoneAndDismiss calls the activity's callPhone first and then
            // closes it.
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
        // Does nothing while modifyQuoteAgainUtil is still null, that is before
        // addLiveDataObserver has run. It hands over the current order, including any preDiscount
        // that the rate dialog has just set, turns off both driver checking and repeat mode, and
        // then starts the new quote.
        modifyQuoteAgainUtil?.let {
            it.setResponse(orderDetails)
            it.setCheckDriverName(false) //是否需要校驗司機信息
            it.setRepeatActivity(false)
            it.quoteAgain()
        }
    }

    /****************************** 订单状态 **************************/
    private fun bindOrderStatus() {//逻辑判断
        // The back label reads "返回" only when the screen was opened from the order list. Any other
        // source shows "订单". This step reads only detailSource, so it is safe to run before the
        // null guard below.
        if (Contacts.intentOrderListSource == detailSource) viewBinding.orderDetailTitle.leftTextView.text = "返回" else viewBinding.orderDetailTitle.leftTextView.text = "订单"
        // When the intent had no order extra, orderDetails is null. An empty OrderDetailsResponse
        // replaces it so that the !! reads in this method and in bindOrderDetail work on its
        // defaults instead of throwing.
        if (orderDetails == null) orderDetails = OrderDetailsResponse()
        // An empty or null plate becomes "", so the title reads "（报价中）" rather than "null（报价中）"
        // when the string template is built.
        val licenseNo = if (TextUtils.isEmpty(orderDetails!!.licenseNo)) "" else orderDetails!!.licenseNo
        // The policy-number block starts hidden on every pass, and only statuses 61, 71 and 81
        // show it again. setupPolicyNoList, called from bindOrderDetail, returns early while the
        // block is GONE, so other statuses never list policy numbers.
        viewBinding.llBaoDanHao.visibility = View.GONE
        // Each branch sets the banner colours and text, the title suffix, the modify links, the
        // bottom buttons and their click handlers, the share icon, the rate row, the discount
        // handle, the dropdown arrows and the special-agreement section. A status string not
        // listed here changes none of these, and bindOrderDetail still runs after the when.
        when (orderDetails!!.status) {
            "11" //"自动报价失败，客服人工报价中"
            -> {
                // Passing true to updateStatusView makes the banner tappable, so a tap reloads the
                // scheme list, and appends the order remark to the banner text as a quote tip. The
                // last argument hides tvTip.
                updateStatusView(
                        com.example.common.R.color.yellow_color10,
                        com.example.insurance.R.mipmap.xiala_blue,
                        com.example.common.R.color.yellow_color11,
                        true,
                        "自动报价失败，客服人工报价中",
                        View.GONE
                )
                viewBinding.orderDetailTitle.setCenterText("$licenseNo（报价中）")
                setModifyButtonsVisibility(View.GONE)
                viewBinding.llButton.visibility = View.GONE
                setupShareButton()//获取分享按钮
                viewBinding.llFeilv.visibility = View.GONE
                viewBinding.moveView.visibility = View.VISIBLE
                setDropdownArrows(true)
                // The agreement section turns on only when getFixAgreements returns entries. If
                // agreements is non-empty but that filtered list is empty, neither assignment runs
                // and the section keeps the visibility it already had.
                if (orderDetails!!.agreements != null) {
                    if (orderDetails!!.agreements.isNotEmpty()) {
                        if (CityAndLogoUtils.getFixAgreements(orderDetails!!.agreements).isNotEmpty())
                            viewBinding.llTeyuexianInfo.visibility = View.VISIBLE
                    } else {
                        viewBinding.llTeyuexianInfo.visibility = View.GONE
                    }
                } else {
                    viewBinding.llTeyuexianInfo.visibility = View.GONE
                }
            }

            "21", "22" //"报价成功，等待您提交核保"
            -> {
                // In this status the banner is not tappable and tvTip is shown. The modify links,
                // the bottom bar and the share icon are all turned on.
                updateStatusView(
                        com.example.common.R.color.blue_color10,
                        com.example.insurance.R.mipmap.xiala_blue,
                        com.example.common.R.color.call,
                        false,
                        "报价成功，等待您提交核保",
                        View.VISIBLE
                )
                viewBinding.orderDetailTitle.setCenterText("$licenseNo（待核保）")
                setModifyButtonsVisibility(View.VISIBLE)
                viewBinding.llButton.visibility = View.VISIBLE
                // The pre-underwriting button shows only when companyInfo exists and its isPreCore
                // is 1. A missing companyInfo or any other value hides it.
                if(orderDetails!!.companyInfo!=null) {
                    if (orderDetails!!.companyInfo.isPreCore == 1) {
                        viewBinding.btnOrderDetailPreUnderwriting.visibility =
                            View.VISIBLE
                    } else {
                        viewBinding.btnOrderDetailPreUnderwriting.visibility =
                            View.GONE
                    }
                }else{
                    viewBinding.btnOrderDetailPreUnderwriting.visibility = View.GONE
                }
                if (orderDetails!!.companyInfo!=null){
                    // Any non-zero isCheckCarQr shows the QR button. showCheckCarQrDialog later
                    // checks for exactly 2 to decide whether the code input also appears.
                    if (orderDetails!!.companyInfo.isCheckCarQr != 0) {
                        viewBinding.btnOrderDetailOne.visibility = View.VISIBLE
                        viewBinding.btnOrderDetailOne.setText("验车二维码")
                    } else {
                        viewBinding.btnOrderDetailOne.visibility = View.GONE
                    }
                }else{
                    viewBinding.btnOrderDetailOne.visibility = View.GONE
                }

                // 前面的按钮有显示时，去掉右侧按钮的状态动画
                if(viewBinding.btnOrderDetailPreUnderwriting.visibility == View.VISIBLE ||
                    viewBinding.btnOrderDetailOne.visibility == View.VISIBLE){
                    viewBinding.btnOrderDetailTwo.stateListAnimator = null
                }
                viewBinding.btnOrderDetailTwo.visibility = View.VISIBLE
                viewBinding.btnOrderDetailTwo.setText("提交核保")
                //提交核保
                viewBinding.btnOrderDetailTwo.setOnClickListener(object : SafeClickListener() {
                    override fun safeClick(v: View) {
                        // checkDateIsCanUsed receives the insurance type and both start times.
                        // When it returns false, the expired-date dialog is shown and return ends
                        // the click, so no screen is opened.
                        if (!CityAndLogoUtils.checkDateIsCanUsed(
                                        orderDetails!!.type,
                                        orderDetails!!.ciStartTime,
                                        orderDetails!!.biStartTime
                                )
                        ) {
                            DialogTool.createOneBtnErrorStyleOne(
                                    this@OrderDetailActivity,
                                    2,
                                    "hint",
                                    "起保日期已过期，请修改后重新提交",
                                    "确认"
                            ) { view -> (view.tag as Dialog).dismiss() }
                            return
                        }
                        if (TextUtils.isEmpty(orderDetails!!.vehicleKindCode)) {
                            //空车型，跳到车辆详情页
                            IntentUtil.IntentToCarInfo(this@OrderDetailActivity, orderDetails, false)
                        } else {
                            // Records the whole screen as a VERIFY process image before the next
                            // screen is started.
                            saveProcessImages(ProcessImages.VERIFY)
                            //车型不为空，存在车型，跳被保人信息页面
                            if (orderDetails!!.status == "21") { //去报价大厅页面（多家报价）
                                // isPriceComparisonVerify sends the order to the quote hall
                                // (QuoteSelectInsuranceActivity), tagged with detailSource
                                // "verifyInsurance". Otherwise the order's own city chooses
                                // between the special and the normal supplement screen.
                                if (orderDetails!!.isPriceComparisonVerify()) {
                                    customerInfoIntent = Intent(
                                        this@OrderDetailActivity,
                                        QuoteSelectInsuranceActivity::class.java
                                    )

                                    customerInfoIntent!!.putExtra(
                                        Contacts.detailSource,
                                        "verifyInsurance"
                                    )
                                } else {
                                    customerInfoIntent =
                                            if (InsuranceConfig.isBeiJing(orderDetails!!.city)) {
                                                Intent(
                                                    this@OrderDetailActivity,
                                                    CustomerInfoSupplySpecialActivity::class.java
                                                )
                                            } else {
                                                Intent(
                                                    this@OrderDetailActivity,
                                                    CustomerInfoSupplyNormalActivity::class.java
                                                )
                                            }
                                }
                            } else if (orderDetails!!.status == "22") {
                                //转保，单独处理
                                customerInfoIntent = Intent(
                                        this@OrderDetailActivity,
                                        TransferInsurancePolicyActivity::class.java
                                )
                            }

                            // Status 21 and status 22 each assign customerInfoIntent above, and
                            // the order goes along under Contacts.detailResponse.
                            customerInfoIntent!!.putExtra(
                                    Contacts.detailResponse,
                                    orderDetails
                            )
                            startActivity(customerInfoIntent)
                        }
                    }
                })


                viewBinding.btnOrderDetailPreUnderwriting.setOnClickListener(object :SafeClickListener(){

                    override fun safeClick(v: View) {
                        // The pre-underwriting answer comes back through the preVerify observer to
                        // showPreVerifyMessage, whose button saves a screenshot of that message.
                        viewModel.preVerify(SpUtils.getInstance().token,orderDetails!!.order)
                    }

                })
                viewBinding.btnOrderDetailOne.setOnClickListener(object :SafeClickListener(){
                    override fun safeClick(v: View) {
                        // The answer comes back through onCheckCarQrResult to
                        // showCheckCarQrDialog.
                        viewModel.checkCarQr(SpUtils.getInstance().token,orderDetails!!.order)

                    }

                })


                //分享
                setupShareButton()//获取分享按钮
                viewBinding.llFeilv.visibility = View.VISIBLE
                viewBinding.moveView.visibility = View.VISIBLE
                // Passing false keeps the three people rows expandable, with arrows. Statuses 11,
                // 30, 32 and 91 pass true, which disables those rows.
                setDropdownArrows(false)
                if (orderDetails!!.agreements != null) {
                    if (orderDetails!!.agreements.isNotEmpty()) {
                        if (CityAndLogoUtils.getFixAgreements(orderDetails!!.agreements).isNotEmpty())
                            viewBinding.llTeyuexianInfo.visibility = View.VISIBLE
                    } else {
                        viewBinding.llTeyuexianInfo.visibility = View.GONE
                    }
                } else {
                    viewBinding.llTeyuexianInfo.visibility = View.GONE
                }
            }

            "30" //"自动核保失败，后台客服人工核保中"
            -> {
                // Status 30 shows the tappable banner with the remark tip and hides tvTip. The
                // modify links are hidden, and the bottom bar offers revoke and an upload action.
                updateStatusView(
                        com.example.common.R.color.yellow_color10,
                        com.example.insurance.R.mipmap.xiala_blue,
                        com.example.common.R.color.yellow_color11,
                        true,
                        "自动核保失败，后台客服人工核保中",
                        View.GONE
                )
                viewBinding.orderDetailTitle.setCenterText("$licenseNo（核保中）")
                setModifyButtonsVisibility(View.GONE)
                viewBinding.llButton.visibility = View.VISIBLE
                viewBinding.btnOrderDetailPreUnderwriting.visibility = View.GONE
                // In this status the left button revokes underwriting. Its label is not set in
                // this branch, so it shows whatever text it already carries.
                viewBinding.btnOrderDetailOne.visibility = View.VISIBLE
                viewBinding.btnOrderDetailTwo.visibility = View.VISIBLE
                // The state list animator of the right button is removed because the left button
                // is visible here, the same rule the 21/22 branch applies.
                viewBinding.btnOrderDetailTwo.stateListAnimator = null
                viewBinding.btnOrderDetailOne.setOnClickListener(object : SafeClickListener() {
                    override fun safeClick(v: View) {
                        //撤销核保
                        DialogTool.createTwoButErrorStyleTwo(
                                this@OrderDetailActivity,
                                4,
                                "warn",
                                false,
                                "是否确定撤销核保",
                                Gravity.CENTER,
                                com.example.common.R.color.c_222222,
                                "继续撤销",
                                "暂不撤销",
                                { view ->
                                    val dialog = view.tag as Dialog
                                    //截取图片并保存
                                    saveRevokeVerifyScreenshot(dialog)
                                    requestRevoke()
                                    // The dialog is dismissed only after
                                    // saveRevokeVerifyScreenshot, because that method captures a
                                    // dialog only while it is still showing. The revoke result
                                    // arrives later in showRevokeResult.
                                    dialog.dismiss()
                                },
                                { view -> (view.tag as Dialog).dismiss() }
                        )
                    }
                })
                // A non-empty images list means the upload categories are already known, so the
                // button opens the upload page with them. Otherwise the button first fetches the
                // categories with type 1, and handleImageUploadResult then opens
                // InfoCollectionActivity.
                if (orderDetails!!.images != null && orderDetails!!.images.size > 0) {
                    // imageUploadMode is 1 for the image upload path in status 30.
                    imageUploadMode = 1
                    viewBinding.btnOrderDetailTwo.setText("影像上传")
                    viewBinding.btnOrderDetailTwo.setOnClickListener(object : SafeClickListener() {
                        override fun safeClick(v: View) {
                            IntentUtil.jumpImageUploadActivity(this@OrderDetailActivity, orderDetails)
                        }
                    })
                } else {
                    // imageUploadMode is 2 for the supplementary material path in status 30.
                    imageUploadMode = 2
                    viewBinding.btnOrderDetailTwo.setText("补充资料")
                    viewBinding.btnOrderDetailTwo.setOnClickListener(object : SafeClickListener() {
                        override fun safeClick(v: View) {
                            requestFileUploadMold(1)
                        }
                    })
                }
                //分享
                setupShareButton()//获取分享按钮
                viewBinding.llFeilv.visibility = View.VISIBLE
                viewBinding.moveView.visibility = View.VISIBLE
                setDropdownArrows(true)
                // Here any non-empty agreements list shows the section. The getFixAgreements
                // filter used by statuses 11 and 21/22 is not applied.
                if (orderDetails!!.agreements != null && orderDetails!!.agreements.isNotEmpty())
                    viewBinding.llTeyuexianInfo.visibility = View.VISIBLE
                else
                    viewBinding.llTeyuexianInfo.visibility = View.GONE
            }

            "31" //"核保成功，等待您支付"
            -> {
                viewBinding.orderDetailTitle.setCenterText("$licenseNo（待付款）")
                // isEnquiry 0 shows the incomplete-information banner and turns the button into a
                // link to the supplement screen. Any other value shows the pay banner and offers
                // revoke and pay. Both sub-branches hide tvTip.
                if (orderDetails!!.isEnquiry == 0) {
                    updateStatusView(
                            com.example.common.R.color.blue_color10,
                            com.example.insurance.R.mipmap.xiala_blue,
                            com.example.common.R.color.call,
                            false,
                            "核保信息不完整，请补充信息后支付",
                            View.GONE
                    )
                    setModifyButtonsVisibility(View.VISIBLE)
                    viewBinding.llButton.visibility = View.VISIBLE
                    viewBinding.btnOrderDetailPreUnderwriting.visibility = View.GONE
                    viewBinding.btnOrderDetailOne.visibility = View.GONE
                    viewBinding.btnOrderDetailTwo.visibility = View.VISIBLE
                    viewBinding.btnOrderDetailTwo.text = "补充信息后支付"
                    viewBinding.btnOrderDetailTwo.setOnClickListener(object : SafeClickListener() {
                        override fun safeClick(v: View) {
                            //判断补充信息页面
                            customerInfoIntent =
                                    if (InsuranceConfig.isBeiJing(orderDetails!!.city)) {
                                        Intent(
                                            this@OrderDetailActivity,
                                            CustomerInfoSupplySpecialActivity::class.java
                                        )
                                    } else {
                                        Intent(
                                            this@OrderDetailActivity,
                                            CustomerInfoSupplyNormalActivity::class.java
                                        )
                                    }

                            customerInfoIntent!!.putExtra(
                                    Contacts.detailResponse,
                                    orderDetails
                            )
                            // Only this path adds intentSource "orderDetail" next to the order.
                            customerInfoIntent!!.putExtra(
                                    Contacts.intentSource,
                                    "orderDetail"
                            )
                            startActivity(customerInfoIntent)
                        }
                    })
                } else {
                    updateStatusView(
                            com.example.common.R.color.blue_color10,
                            com.example.insurance.R.mipmap.xiala_blue,
                            com.example.common.R.color.call,
                            false,
                            "核保成功，等待您支付",
                            View.GONE
                    )
                    setModifyButtonsVisibility(View.GONE)
                    viewBinding.llButton.visibility = View.VISIBLE
                    viewBinding.btnOrderDetailPreUnderwriting.visibility = View.GONE
                    viewBinding.btnOrderDetailOne.visibility = View.VISIBLE
                    viewBinding.btnOrderDetailTwo.visibility = View.VISIBLE
                    viewBinding.btnOrderDetailTwo.stateListAnimator = null
                    viewBinding.btnOrderDetailOne.setOnClickListener(object : SafeClickListener() {
                        override fun safeClick(v: View) {
                            //撤销核保
                            DialogTool.createTwoButErrorStyleOne(
                                    this@OrderDetailActivity,
                                    4,
                                    "warn",
                                    false,
                                    "由于付款后保险公司生成保单需要时间，可能导致订单状态更新有延迟，如果您已付款，请不要撤销核保！",
                                    "继续撤销",
                                    "暂不撤销",
                                    { view ->
                                        //截取图片并保存
                                        saveRevokeVerifyScreenshot(view.getTag() as Dialog)
                                        // The revoke request is sent after the screenshot is taken
                                        // and before the dialog is dismissed, so the capture still
                                        // sees the dialog on screen.
                                        requestRevoke()
                                        (view.getTag() as Dialog).dismiss()
                                    },
                                    { view ->
                                        (view.getTag() as Dialog).dismiss()
                                    }
                            )
                        }
                    })

                    // The pay button goes straight to the pay check when isIdentityCollect is 0.
                    // Otherwise InsuranceConfig.isIdentityCollection chooses between the full
                    // collection screen and the code-check dialog. handleCollectionResult and the
                    // EVENT_COLLECTION observer set isIdentityCollect to 0 after collection
                    // succeeds, so a later tap goes straight to the pay check.
                    viewBinding.btnOrderDetailTwo.text = "立即支付"
                    viewBinding.btnOrderDetailTwo.setOnClickListener(object : SafeClickListener() {
                        override fun safeClick(v: View) {
                            if (orderDetails!!.isIdentityCollect == 0) {
                                // The pay-check answer arrives in handleOrderStatus. From there it
                                // leads to showPayOptions, to a name/phone pay dialog, or to the
                                // DQ dialog.
                                requestPayCheck()
                            } else {
                                //根据城市、公司、信息获取是否身份采集
                                val isIdentityCollection = InsuranceConfig.isIdentityCollection(orderDetails!!.city, orderDetails!!.companyCode, orderDetails!!.users, orderDetails!!.isIdentityCollect)
                                if (isIdentityCollection) {
                                    IntentUtil.showIntent(
                                        this@OrderDetailActivity,
                                        CollectionInfoSpecialActivity::class.java,
                                        orderDetails
                                    )
                                } else {
                                    paySafeCheckDialog = DialogPaySafeCheck(
                                        this@OrderDetailActivity,
                                        this@OrderDetailActivity,
                                        orderDetails!!.users,
                                        orderDetails!!.order,
                                        "pay",
                                        orderDetails!!.isIdentityCollect,
                                        orderDetails!!.verificationExpiryDate
                                    // SafeClickCallback asks for the code (getCode) and, on confirm, saves the
                                    // dialog screenshot and runs the identity check, whose success leads to
                                    // the pay check.
                                    ).setDialogPaySafeCheckCallBack(SafeClickCallback(this@OrderDetailActivity))
                                    paySafeCheckDialog!!.show()
                                }
                            }
                        }
                    })
                }
                //分享
                setupShareButton()//获取分享按钮
                viewBinding.llFeilv.visibility = View.VISIBLE
                viewBinding.moveView.visibility = View.VISIBLE
                setDropdownArrows(false)
                if (orderDetails!!.agreements != null && orderDetails!!.agreements.isNotEmpty())
                    viewBinding.llTeyuexianInfo.visibility = View.VISIBLE
                else
                    viewBinding.llTeyuexianInfo.visibility = View.GONE
            }

            "32" //"已退回，您可以修改订单后再试"
            -> {
                // Status 32 shows the tappable banner in the returned-order colours. The modify
                // links are on, and the bottom bar starts hidden until the upload condition below
                // is checked.
                updateStatusView(
                        com.example.common.R.color.lowred_color,
                        com.example.insurance.R.mipmap.xiala_blue,
                        com.example.common.R.color.lowred_color1,
                        true,
                        "订单已退回，您可以修改订单后再试",
                        View.GONE
                )
                viewBinding.orderDetailTitle.setCenterText("$licenseNo（退回修改）")
                setModifyButtonsVisibility(View.VISIBLE)
                viewBinding.llButton.visibility = View.GONE
                //看有没有上传按钮
                if ((!TextUtils.isEmpty(orderDetails!!.biTbPolicyNo) || !TextUtils.isEmpty(orderDetails!!.ciTbPolicyNo))
                        && orderDetails!!.isSupportBackUpload == 1) {
                    viewBinding.llButton.visibility = View.VISIBLE
                    viewBinding.btnOrderDetailPreUnderwriting.visibility = View.GONE
                    viewBinding.btnOrderDetailOne.visibility = View.GONE
                    viewBinding.btnOrderDetailTwo.visibility = View.VISIBLE
                    viewBinding.btnOrderDetailTwo.text = "影像上传"
                    // imageUploadMode is 3 for the returned order upload path in status 32.
                    imageUploadMode = 3
                    viewBinding.btnOrderDetailTwo.setOnClickListener(object : SafeClickListener() {
                        override fun safeClick(v: View) {
                            //影像上传
                            requestFileUploadMold(2)
                        }
                    })
                }
                //分享
                setupShareButton()//获取分享按钮
                viewBinding.llFeilv.visibility = View.VISIBLE
                viewBinding.moveView.visibility = View.VISIBLE
                setDropdownArrows(true)
                if (orderDetails!!.agreements != null) {
                    if (orderDetails!!.agreements.isNotEmpty())
                        viewBinding.llTeyuexianInfo.visibility = View.VISIBLE
                    else
                        viewBinding.llTeyuexianInfo.visibility = View.GONE
                } else {
                    viewBinding.llTeyuexianInfo.visibility = View.GONE
                }
                // When the screen was opened from anywhere but the order list, the remark and
                // scheme dialog opens on its own, with no loading dialog because false is passed.
                if (Contacts.intentOrderListSource != detailSource) { //也不是我的订单进入
                    requestSchemeList(false)
                }
            }

            "41" //"已提交支付，等待财务确认"
            -> {
                // Statuses 41, 51, 71, 81 and 91 only display state. Their bottom bar is hidden,
                // and 91 also disables the people rows.
                updateStatusView(
                        com.example.common.R.color.blue_color10,
                        com.example.insurance.R.mipmap.xiala_blue,
                        com.example.common.R.color.call,
                        false,
                        "已提交支付，等待财务确认",
                    View.GONE
                )
                viewBinding.orderDetailTitle.setCenterText("$licenseNo（支付中）")
                setModifyButtonsVisibility(View.GONE)
                viewBinding.llButton.visibility = View.GONE
                //分享
                setupShareButton()//获取分享按钮
                viewBinding.llFeilv.visibility = View.VISIBLE
                viewBinding.moveView.visibility = View.VISIBLE
                setDropdownArrows(false)
                if (orderDetails!!.agreements != null && orderDetails!!.agreements.isNotEmpty()) viewBinding.llTeyuexianInfo.visibility = View.VISIBLE else viewBinding.llTeyuexianInfo.visibility = View.GONE
            }

            "51" //"订单已支付，等待生成保单"
            -> {
                updateStatusView(
                        com.example.common.R.color.blue_color10,
                        com.example.insurance.R.mipmap.xiala_blue,
                        com.example.common.R.color.call,
                        false,
                        "订单已支付，等待生成保单",
                    View.GONE
                )
                viewBinding.orderDetailTitle.setCenterText("$licenseNo（待出单）")
                setModifyButtonsVisibility(View.GONE)
                viewBinding.llButton.visibility = View.GONE
                //分享
                setupShareButton()//获取分享按钮
                viewBinding.llFeilv.visibility = View.VISIBLE
                viewBinding.moveView.visibility = View.VISIBLE
                setDropdownArrows(false)
                if (orderDetails!!.agreements != null && orderDetails!!.agreements.isNotEmpty()) viewBinding.llTeyuexianInfo.visibility = View.VISIBLE else viewBinding.llTeyuexianInfo.visibility = View.GONE
            }

            "61" //"保单已生成，等待配送"
            -> {
                updateStatusView(
                        com.example.common.R.color.blue_color10,
                        com.example.insurance.R.mipmap.xiala_blue,
                        com.example.common.R.color.call,
                        false,
                        "保单已生成，等待配送",
                    View.GONE
                )
                viewBinding.orderDetailTitle.setCenterText("$licenseNo（待配送）")
                setModifyButtonsVisibility(View.GONE)
                //分享
                setupShareButton()//获取分享按钮
                viewBinding.llFeilv.visibility = View.VISIBLE
                viewBinding.moveView.visibility = View.VISIBLE
                setDropdownArrows(false)
                // isUpload 1 shows the bold tip box and a "提交资料" button. Any other value hides
                // both the tip and the bottom bar.
                if (orderDetails!!.isUpload == 1) {
                    val tip = SpannableStringBuilder(resources.getString(com.example.common.R.string.zhongan_tip))
                    // Bolds 11 characters starting at index 23 of the tip resource, that is
                    // indices 23 to 33. The string must be at least 34 characters long, or setSpan
                    // throws an IndexOutOfBoundsException.
                    tip.setSpan(StyleSpan(Typeface.BOLD), 23, 23 + 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    viewBinding.layoutTip.tips.setText(tip)
                    viewBinding.layoutTip.root.visibility = View.VISIBLE
                    viewBinding.llButton.visibility = View.VISIBLE
                    viewBinding.btnOrderDetailPreUnderwriting.visibility = View.GONE
                    viewBinding.btnOrderDetailOne.visibility = View.GONE
                    viewBinding.btnOrderDetailTwo.visibility = View.VISIBLE
                    viewBinding.btnOrderDetailTwo.text = "提交资料"
                    // This button uses a plain click listener. A tap leads to
                    // requestZaicUploadUrl, and showUploadResult opens the returned URL in a page.
                    viewBinding.btnOrderDetailTwo.setOnClickListener { view -> onUploadUrlClick(view) }
                } else {
                    viewBinding.layoutTip.root.visibility = View.GONE
                    viewBinding.llButton.visibility = View.GONE
                }
                if (orderDetails!!.agreements != null && orderDetails!!.agreements.isNotEmpty()) viewBinding.llTeyuexianInfo.visibility = View.VISIBLE else viewBinding.llTeyuexianInfo.visibility = View.GONE
                // Statuses 61, 71 and 81 show again the policy-number block hidden at the top, so
                // setupPolicyNoList fills it.
                viewBinding.llBaoDanHao.visibility = View.VISIBLE
            }

            "71" //"保单正在配送，请耐心等待"
            -> {
                updateStatusView(
                        com.example.common.R.color.blue_color10,
                        com.example.insurance.R.mipmap.xiala_blue,
                        com.example.common.R.color.call,
                        false,
                        "保单正在配送，请耐心等待",
                    View.GONE
                )

                viewBinding.orderDetailTitle.setCenterText("$licenseNo（配送中）")
                setModifyButtonsVisibility(View.GONE)
                viewBinding.llButton.visibility = View.GONE
                //分享
                setupShareButton()//获取分享按钮
                viewBinding.llFeilv.visibility = View.VISIBLE
                viewBinding.moveView.visibility = View.VISIBLE
                setDropdownArrows(false)
                if (orderDetails!!.agreements != null && orderDetails!!.agreements.isNotEmpty()) viewBinding.llTeyuexianInfo.visibility = View.VISIBLE else viewBinding.llTeyuexianInfo.visibility = View.GONE
                viewBinding.llBaoDanHao.visibility = View.VISIBLE
            }

            "81" //"保单已配送完成（电子保单直接发送至投保人邮箱）"
            -> {
                updateStatusView(
                        com.example.common.R.color.lanlv_color,
                        com.example.insurance.R.mipmap.xiala_blue,
                        com.example.common.R.color.lanlv_color1,
                        false,
                        "保单已配送完成（电子保单直接发送至投保人邮箱）",
                    View.GONE
                )

                viewBinding.orderDetailTitle.setCenterText("$licenseNo（已完成）")
                setModifyButtonsVisibility(View.GONE)
                viewBinding.llButton.visibility = View.GONE
                //分享
                setupShareButton()//获取分享按钮
                viewBinding.llFeilv.visibility = View.VISIBLE
                viewBinding.moveView.visibility = View.VISIBLE
                setDropdownArrows(false)
                if (orderDetails!!.agreements != null && orderDetails!!.agreements.isNotEmpty()) viewBinding.llTeyuexianInfo.visibility = View.VISIBLE else viewBinding.llTeyuexianInfo.visibility = View.GONE
                viewBinding.llBaoDanHao.visibility = View.VISIBLE
            }

            "91" //"订单已关闭"
            -> {
                updateStatusView(
                        com.example.common.R.color.lowblack_color,
                        com.example.insurance.R.mipmap.xiala_blue,
                        com.example.common.R.color.black_color_light,
                        false,
                        "订单已关闭",
                    View.GONE
                )
                viewBinding.orderDetailTitle.setCenterText("$licenseNo（已关闭）")
                setModifyButtonsVisibility(View.GONE)
                viewBinding.llButton.visibility = View.GONE
                //分享
                setupShareButton()//获取分享按钮
                viewBinding.llFeilv.visibility = View.VISIBLE
                viewBinding.moveView.visibility = View.VISIBLE
                setDropdownArrows(true)
                if (orderDetails!!.agreements != null && orderDetails!!.agreements.isNotEmpty()) viewBinding.llTeyuexianInfo.visibility = View.VISIBLE else viewBinding.llTeyuexianInfo.visibility = View.GONE
            }
        }
        // Runs for every status, unmatched ones included, and can override visibilities set above.
        // For example, an order of type 1 hides llFeilv even when the status branch showed it.
        bindOrderDetail()
    }


    fun onShareTextResult(res: OrderShareTextResponse) {
        shareText(res)
    }

    /**
     * The view argument is ignored, and any click requests the upload URL.
     */
    fun onUploadUrlClick(view: View) {
        requestZaicUploadUrl()
    }

    fun showShareTextLoading(loading: Boolean) {
        setLoadingDialogVisible(loading)
    }

    /**
     * Used by the saveCarQr observer: the save result from the QR dialog is shown as a toast of
     * its desc.
     */
    fun onResponseResult(res: APIResponse) {
        showResponseDesc(res)
    }

    fun showResponseLoading(loading: Boolean) {
        setLoadingDialogVisible(loading)
    }

    fun onPreVerifyResult(res: PreVerifyResponse) {
        showPreVerifyMessage(res)
    }

    fun showPreVerifyLoading(loading: Boolean) {
        setLoadingDialogVisible(loading)
    }

    /**
     * Routes all of these views to onClick, which branches on the view id. The special-agreement
     * list uses its own item listener instead.
     */
    private fun bindClickListeners() {
        viewBinding.orderDetailTitle.setOnLeftClickListener(this)
        viewBinding.llFeilv.setOnClickListener(this)
        viewBinding.tvBiTime.setOnClickListener(this)
        viewBinding.tvDriverName.setOnClickListener(this)
        viewBinding.tvTbrName.setOnClickListener(this)
        viewBinding.tvBbrName.setOnClickListener(this)
        viewBinding.tvNsrName.setOnClickListener(this)
        viewBinding.tvPremium.setOnClickListener(this)
        viewBinding.tvCompanyModify.setOnClickListener(this)
        viewBinding.tvInsuranceModify.setOnClickListener(this)
        viewBinding.tvGxrModify.setOnClickListener(this)
        viewBinding.tvCarInfoModify.setOnClickListener(this)
        viewBinding.tvTeyueModify.setOnClickListener(this)
        viewBinding.moveView.setOnClickListener(this)
        viewBinding.tvCliamModify.setOnClickListener(this)
        viewBinding.tvNoninsModify.setOnClickListener(this)
        viewBinding.tvBiModify.setOnClickListener(this)
        viewBinding.tvNsrNum.setOnClickListener(this)
        viewBinding.tvBaoDanHaoRefresh.setOnClickListener(this)
        // Opens SpecialDetailActivity for the agreement at the tapped position. The adapter set in
        // bindOrderDetail is filled from this same orderDetails.agreements list, so the positions
        // match.
        viewBinding.lvSpecial.setOnItemClickListener { _, _, position: Int, _ ->
            val intent = Intent(this, SpecialDetailActivity::class.java)
            intent.putExtra("specialSource", "fix")
            intent.putExtra("agreementSafe", orderDetails!!.agreements[position])
            startActivity(intent)
        }
    }

    fun onIdentityCollectResult(res: IdentityCollectResponse) {
        handleIdentityCollectResult(res)
    }

    /**
     * A failed code request resets the dialog's code input and shows the error as a toast.
     */
    fun onIdentityCollectError(e: ApiException) {
        paySafeCheckDialog?.initCodeAuth()
        T.showToast(e)
    }

    /**
     * Called from the DialogYh listener with the chosen amount as text.
     */
    fun onPremiumDiscountSelected(dialogYh: DialogYh, num: String) {
        // The shown premium is compared with the "￥" removed, so "￥1200" matches a selected "1200"
        // and nothing changes; the dialog is dismissed either way.
        if (viewBinding.tvPremium.text.toString().replace("￥", "") != num) {
            // The discounted amount appears in tvPremiumYh. The original premium is greyed, set to
            // the regular typeface and struck through.
            viewBinding.tvPremiumYh.visibility = View.VISIBLE
            val tvPremiumYh = viewBinding.tvPremiumYh
            tvPremiumYh.text = String.format("¥%s", num)
            viewBinding.tvPremium.setTextColor(UIUtils.getColor(com.example.common.R.color.carUseType_item_txt_first))
            viewBinding.tvPremium.typeface = Typeface.DEFAULT
            // 删除线 + 抗锯齿
            viewBinding.tvPremium.paint.flags = 17
            // Copies the bare amount, for example "1100", to the primary clip through the
            // activity's manager. The toast then repeats it as "金额（¥1100）已自动复制".
            val data = ClipData.newPlainText("text", num)
            manager.setPrimaryClip(data)
            T.showToast("金额（¥" + num + "）已自动复制")
        }
        dialogYh.dismiss()
    }

    /**
     * The dialog argument is ignored. This restores the discount handle that onClick hid while
     * DialogYh was open.
     */
    fun showMoveViewOnDismiss(dialog: DialogInterface) {
        viewBinding.moveView.visibility = View.VISIBLE
    }

    fun showApiLoading(loading: Boolean) {
        setLoadingDialogVisible(loading)
    }

    fun onDetailsResult(res: OrderDetailsResponse) {
        onDetailsLoaded(res)
    }

    /**
     * 发起支付请求
     */
    private fun payOrder(name: String, phone: String) {
        // Sends the pay request with the fixed code "204", the order's payPremium, and the name
        // and phone typed into the pay dialog. The answer goes to handlePayCertIdStatus.
        viewModel.pay(SpUtils.getInstance().token,
                orderDetails!!.order,
                "204",
                orderDetails!!.payPremium,
                name,
                phone)
    }

    fun showDetailsLoading(loading: Boolean) {
        setLoadingDialogVisible(loading)
    }

    fun onRevokeResult(res: APIResponse) {
        showRevokeResult(res)
    }

    /**
     * The button of the pre-verify message. The screenshot is taken before the dialog is
     * dismissed, because savePreVerifyScreenshot skips dialogs that are no longer showing.
     */
    fun onPreVerifyScreenshotClick(v: View) {
        val dialog = v.tag as Dialog
        savePreVerifyScreenshot(dialog)
        dialog.dismiss()
    }

    /**
     * Handles the sendDQMessage response. On success the user is told to confirm the e-signature
     * and wait 60 seconds, and the countdown locks the pay button for that minute. On failure the
     * server desc is shown as a toast.
     */
    private fun handleSignResult(body: APIResponse) {
        if (body.isSuccess) {
            T.showToast("请确认电子签名成功并等待60秒后申请支付")
            payCountDownTimer.start()
        } else {
            T.showToast(body.desc)
        }
    }

    /**
     * Converts the returned category tree into AllClassifyBean majors with SmallClassifyBean
     * branches, copying code and name at each level. A major whose childNodes is null or empty
     * gets no branches. fileUploadType 1 sends the list, with order, company, plate, car kind,
     * isNew and VIN, to InfoCollectionActivity. Any other value stores the list as the order's
     * images and opens the upload page. A failed or empty result only shows desc as a toast.
     */
    private fun handleImageUploadResult(result: FileUploadMoldResponse) {
        if (result.isSuccess && result.images != null
                && result.images.size > 0) {
            val list = ArrayList<AllClassifyBean>()
            for (bean in result.images) {
                val allClassifyBean = AllClassifyBean()
                allClassifyBean.majorCode = bean.code
                allClassifyBean.majorName = bean.name
                if (bean.childNodes != null && !bean.childNodes.isEmpty()) {
                    val branches: MutableList<SmallClassifyBean?> = ArrayList<SmallClassifyBean?>()
                    for (branch in bean.childNodes) {
                        val smallClassifyBean = SmallClassifyBean()
                        smallClassifyBean.branchCode = branch.code
                        smallClassifyBean.branchName = branch.name
                        branches.add(smallClassifyBean)
                    }
                    allClassifyBean.branches = branches
                }
                list.add(allClassifyBean)
            }

            if (fileUploadType == 1) {
                val intent = Intent(this, InfoCollectionActivity::class.java)
                intent.putParcelableArrayListExtra(Contacts.uploadList, list)
                intent.putExtra(Contacts.order, orderDetails!!.order)
                intent.putExtra(Contacts.companyCode, orderDetails!!.companyCode)
                intent.putExtra(Contacts.licenseIntent, orderDetails!!.licenseNo)
                intent.putExtra(Contacts.carKindCodeIntent, orderDetails!!.carKindCode)
                intent.putExtra(Contacts.intentIsNew, orderDetails!!.isNew)
                intent.putExtra(Contacts.intentVin, orderDetails!!.vin)
                startActivity(intent)
            } else {
                orderDetails!!.images = list
                IntentUtil.jumpImageUploadActivity(this, orderDetails)
            }
        } else
            T.showToast(result.desc)
    }

    /**
     * Handles the identityCheck response. Success moves straight on to the pay check, clears
     * isIdentityCollect and posts COLLECTION on the bus, which this screen's own observer also
     * receives. Failure hides the loading dialog that requestIdentityCheck opened, since that
     * observer has no loading callback, and shows desc, or an empty message when desc is empty.
     */
    private fun handleCollectionResult(result: APIResponse) {
        if (result.isSuccess) {
            requestPayCheck()
            orderDetails!!.isIdentityCollect = 0
            LiveEventBus.get(Contacts.EVENT_COLLECTION, RefreshEvent::class.java).post(RefreshEvent("COLLECTION"))
        } else {
            setLoadingDialogVisible(false)
            DialogTool.createOneBtnErrorStyleOne(this, 2, "hint", if (TextUtils.isEmpty(result.desc)) "" else result.desc, "确认") { view ->
                val dialog = view.tag as Dialog
                dialog.dismiss()
            }
        }
    }

    /**
     * Handles the send-code response for the safety-check dialog. Success updates the dialog's
     * expiry date only when the dialog type is "pay", and posts the new date as EXPIRYDATE, but
     * only when a dialog exists. NOT_NEED_VERIFICATION closes the dialog, posts COLLECTION and
     * offers to pay at once. SYSTEM_ERROR and any other failure reset the code input, and the
     * other failures also show desc in a dialog.
     */
    private fun handleIdentityCollectResult(result: IdentityCollectResponse) {
        if (result.isSuccess) {
            T.showToast("验证码发送成功")
            paySafeCheckDialog?.let {
                if (it.type == "pay") {
                    it.setVerificationExpiryDate(result.getVerificationExpiryDate())
                }
                LiveEventBus.get(Contacts.EVENT_COLLECTION, RefreshEvent::class.java)
                        .post(RefreshEvent("EXPIRYDATE", result.getVerificationExpiryDate()))
            }
        } else if (result.code == "NOT_NEED_VERIFICATION") {
            paySafeCheckDialog?.dismiss()
            LiveEventBus.get(Contacts.EVENT_COLLECTION, RefreshEvent::class.java).post(RefreshEvent("COLLECTION"))
            DialogTool.createTwoButErrorStyleTwo(this, 4, "提示", false, this@OrderDetailActivity.getString(com.example.common.R.string.ndentycollection_tip), GravityCompat.START, com.example.common.R.color.c_333333, "确定", "立即支付", { view ->
                val dialog = view.tag as Dialog
                dialog.dismiss()
            }) { v ->
                requestPayCheck()
                (v.tag as Dialog).dismiss()
            }
        } else if (result.getCode() == "SYSTEM_ERROR") {
            T.showToast("验证码发送失败，请重新获取")
            paySafeCheckDialog?.initCodeAuth()
        } else {
            DialogTool.createOneBtnErrorStyleOne(this, 2, "hint", if (TextUtils.isEmpty(result.desc)) "" else result.desc, "确认") { view ->
                val dialog = view.tag as Dialog
                dialog.dismiss()
            }
            paySafeCheckDialog?.initCodeAuth()
        }
    }


    /**
     * Keeps this order's flags in step with events posted under the same bus key by this screen or
     * any other. COLLECTION clears isIdentityCollect, and EXPIRYDATE stores the posted expiry
     * date. The observer is tied to this activity's lifecycle and reads orderDetails with !!.
     */
    private fun observeCollectionEvents() {
        LiveEventBus.get(Contacts.EVENT_COLLECTION, RefreshEvent::class.java).observe(this) {
            if (it.type == "COLLECTION")
                orderDetails!!.isIdentityCollect = 0
            if (it.type == "EXPIRYDATE")
                orderDetails!!.verificationExpiryDate = it.verificationExpiryDate
        }
    }

    fun onSchemeListResult(res: SchemeListResponse) {
        handleSchemeList(res)
    }

    /**
     * Handles the pay-check response. A success with status 31 shows the pay options. A success
     * with any other status, or a failure with an unrecognised code, opens the system-error screen
     * with desc. MESSAGE_PAY asks for a name and phone and then calls payOrder. NEED_DQ asks for a
     * phone and sends the DQ message, and a successful DQ send starts the 60-second countdown.
     */
    private fun handleOrderStatus(res: OrderStatusResponse) {
        if (res.isSuccess) {
            if (res.status == 31) showPayOptions(res)
            else IntentUtil.showIntentSysError(this, res.desc)
        } else {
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
     * On success, the status dialog's button only dismisses it. On failure the dialog shows desc,
     * and its button routes to MainActivity with KEY "order" before dismissing.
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
     * Lists application numbers in this order: compulsory, then commercial, then each
     * non-insurance product that already has one. Products are labelled "name x count" without
     * spaces, for example productFullName "A" with insCount 2 gives "Ax2". Unlike
     * buildPolicyNoList, products without a number are left out, so an empty result hides the
     * whole section.
     */
    fun buildPolicyItems(): List<CheckCarBean> {
        val list: MutableList<CheckCarBean> = ArrayList()
        if (!TextUtils.isEmpty(orderDetails!!.ciTbPolicyNo)) list.add(CheckCarBean("交强险投保单号",orderDetails!!.ciTbPolicyNo))
        if (!TextUtils.isEmpty(orderDetails!!.biTbPolicyNo)) list.add(CheckCarBean("商业险投保单号",orderDetails!!.biTbPolicyNo))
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
     * Handles the updateNonStatus refresh. Only the non-insurance list is replaced and the
     * policy-number list rebuilt. The rest of the screen, including the non-insurance adapter set
     * in bindOrderDetail, is not bound again.
     */
    fun onDetailsLoaded(res: OrderDetailsResponse) {
        if (res.isSuccess) {
            orderDetails!!.nonins = res.nonins
            setupPolicyNoList()
        } else {
            T.showToast(res.desc)
        }
    }

    fun requestZaicUploadUrl() {
        viewModel.zaicUploadUrl(SpUtils.getInstance().token, orderDetails!!.order)
    }

    /**
     * With isHide true the arrow is removed and the three people rows are disabled, so onClick
     * cannot expand them. With false the down arrow comes back and the rows are enabled. In both
     * cases the three detail panels are collapsed.
     */
    fun setDropdownArrows(isHide: Boolean) {
        if (isHide) {
            viewBinding.tvTbrName.setCompoundDrawables(null, null, null, null)
            viewBinding.tvTbrName.isEnabled = false
            viewBinding.tvDriverName.setCompoundDrawables(null, null, null, null)
            viewBinding.tvDriverName.isEnabled = false
            viewBinding.tvBbrName.setCompoundDrawables(null, null, null, null)
            viewBinding.tvBbrName.isEnabled = false
        } else {
            arrowDrawable = UIUtils.getDrawable(com.example.insurance.R.mipmap.xiala_or)
            arrowDrawable!!.setBounds(0, 0, arrowDrawable!!.minimumWidth, arrowDrawable!!.minimumHeight)
            viewBinding.tvTbrName.setCompoundDrawables(null, null, arrowDrawable, null)
            viewBinding.tvDriverName.setCompoundDrawables(null, null, arrowDrawable, null)
            viewBinding.tvBbrName.setCompoundDrawables(null, null, arrowDrawable, null)
            viewBinding.tvTbrName.isEnabled = true
            viewBinding.tvDriverName.isEnabled = true
            viewBinding.tvBbrName.isEnabled = true
        }
        viewBinding.llTbrInfo.visibility = View.GONE
        viewBinding.llDriverInfo.visibility = View.GONE
        viewBinding.llBbrInfo.visibility = View.GONE
    }

    /**
     * Shows the loading dialog itself because the identityCheck observer has no loading callback.
     * The failure branch of handleCollectionResult and hideLoadingOnError hide it again.
     */
    fun requestIdentityCheck(code: String) {
        setLoadingDialogVisible(true)
        viewModel.identityCheck(SpUtils.getInstance().token, orderDetails!!.order, code)
    }

    // 新车即时投保且状态不是 61、71、81
    fun isInstantInsuranceEditable(): Boolean {
        // For example, newCarInstantInsurance 1 with status "31" returns true, so the insurance
        // periods read "即时生效". Status "81", or a flag other than 1, returns false and the dates
        // are shown.
        return orderDetails!!.newCarInstantInsurance == 1
                && "61" != orderDetails!!.status
                && "71" != orderDetails!!.status
                && "81" != orderDetails!!.status
    }

    /**
     * This method and the two below pass the whole order under Contacts.detailResponse to the
     * matching editing screen. The scheme dialog's operations reach them as well.
     */
    fun openCarInfoPage() {
        val intent = Intent(this, QuoteCarInfoActivity::class.java)
        intent.putExtra(Contacts.detailResponse, orderDetails)
        startActivity(intent)
    }

    fun openSelectCompanyPage() {
        val intent = Intent(this, QuoteSelectCompanyActivity::class.java)
        intent.putExtra(Contacts.detailResponse, orderDetails)
        startActivity(intent)
    }

    fun openSelectInsurancePage() {
        val intent = Intent(this, QuoteSelectInsuranceActivity::class.java)
        intent.putExtra(Contacts.detailResponse, orderDetails)
        startActivity(intent)
    }

    /**
     * The four modify links follow the requested visibility only when the logged-in city from
     * SpUtils equals the order's city, and otherwise all four are hidden. canModifyDiscount
     * changes only in the matching-city branch: VISIBLE with isAllowChangeDiscount 1 gives true,
     * and GONE gives false. In another city it keeps its earlier value, which is false at the
     * start.
     */
    fun setModifyButtonsVisibility(visibility: Int) {
        if (SpUtils.getInstance().city == orderDetails!!.city) {
            viewBinding.tvCompanyModify.visibility = visibility
            viewBinding.tvCarInfoModify.visibility = visibility
            viewBinding.tvInsuranceModify.visibility = visibility
            viewBinding.tvGxrModify.visibility = visibility
            canModifyDiscount = orderDetails!!.isAllowChangeDiscount != 0 && visibility != View.GONE
            return
        }
        viewBinding.tvCompanyModify.visibility = View.GONE
        viewBinding.tvCarInfoModify.visibility = View.GONE
        viewBinding.tvInsuranceModify.visibility = View.GONE
        viewBinding.tvGxrModify.visibility = View.GONE
    }

    /**
     * Opens the customer-info editor when the start dates are still usable. It picks the Beijing
     * variant from the logged-in city in SpUtils, whereas the submit flow uses the order's city.
     * When the dates are not usable it shows the expired-date dialog. The scheme dialog's
     * UPDATE-USER operation also comes here.
     */
    fun startCustomerInfo() {
        if (CityAndLogoUtils.checkDateIsCanUsed(
                orderDetails!!.type,
                orderDetails!!.ciStartTime,
                orderDetails!!.biStartTime
            )
        ) {
            customerInfoIntent = if (InsuranceConfig.isBeiJing(SpUtils.getInstance().city)) {
                Intent(this, CustomerInfoSpecialActivity::class.java)
            } else {
                Intent(this, CustomerInfoNormalActivity::class.java)
            }
            customerInfoIntent!!.putExtra(Contacts.detailResponse, orderDetails)
            startActivity(customerInfoIntent)
            return
        }
        DialogTool.createOneBtnErrorStyleOne(
            this,
            2,
            "hint",
            "起保日期已过期，请修改后重新提交",
            "确认"
        ) { view -> dismissTagDialog(view) }
    }

    /**
     * Records the header (llFront) and the scrolling content (svMain) together as one process
     * image of the given kind, stamped with the order number and the current time.
     */
    fun saveProcessImages(processImages: ProcessImages) {
        val list = ArrayList<ViewToBitmapBean>()
        list.add(ViewToBitmapBean(viewBinding.llFront))
        list.add(ViewToBitmapBean(viewBinding.svMain))
        OperationProcessImage.newBuilder()
            .orderNo(orderDetails!!.order)
            .screenshotTime(System.currentTimeMillis())
            .processImages(processImages)
            .build()
            .processView(list)
    }

    fun buildPolicyNoList(): MutableList<CheckCarBean> {
        val list = ArrayList<CheckCarBean>()
        // The order is compulsory policy, then commercial policy, then each non-insurance product
        // in list order. Compulsory and commercial entries with an empty policy number are left
        // out, so the list can be empty. A product is listed even before its number is issued, and
        // that empty number shows the refresh button.
        if (!TextUtils.isEmpty(orderDetails!!.ciPolicyNo)) {
            list.add(CheckCarBean("交强险保单号", orderDetails!!.ciPolicyNo))
        }
        if (!TextUtils.isEmpty(orderDetails!!.biPolicyNo)) {
            list.add(CheckCarBean("商业险保单号", orderDetails!!.biPolicyNo))
        }
        if (orderDetails!!.nonins != null && orderDetails!!.nonins.size > 0) {
            for (join in orderDetails!!.nonins) {
                val name = String.format(Locale.SIMPLIFIED_CHINESE, "%sx%d", join.productFullName, join.insCount)
                list.add(CheckCarBean(name, join.nonPolicyNo))
            }
        }
        return list
    }

    /**
     * An empty preMsg is replaced by a fixed busy message, and a non-empty one passes through
     * StringUtils.trimNull. The confirm button saves a PRE_VERIFY screenshot of this dialog and
     * then closes it.
     */
    fun showPreVerifyMessage(response: PreVerifyResponse) {
        val message = if (TextUtils.isEmpty(response.preMsg)) {
            "忙不过来了，客官请稍后！"
        } else {
            StringUtils.trimNull(response.preMsg)
        }

        DialogTool.createOneBtnErrorStyleOne(
            this,
            2,
            "预核保提示",
            message,
            "确定"
        ) { v ->
            onPreVerifyScreenshotClick(v)
        }
    }

    /**
     * On success the dialog shows the plate as its title and the QR image. The code input appears
     * only when isCheckCarQr is exactly 2, filled in with checkCarCode. Saving posts the code
     * through saveCarQr, and its result appears as a toast. Sharing sends the bitmap with type 1,
     * or shows a toast when the image did not load. A failed response only shows desc as a toast.
     */
    fun showCheckCarQrDialog(response: IsCheckCarQrResponse) {
        if (response.isSuccess) {
            DialogVehicleInspectionCode(this, this)
                .setTitle(orderDetails!!.licenseNo)
                .setQrCode(response.imageName)
                .showInput(
                    orderDetails!!.companyInfo?.isCheckCarQr == 2,
                    response.checkCarCode
                )
                .setDialogVehicleInspectionCodeCallBackListener(object :
                    DialogVehicleInspectionCode.DialogVehicleInspectionCodeCallBackListener {
                    override fun save(code: String) {
                        viewModel.saveCarQr(SpUtils.getInstance().token, orderDetails!!.order, code)
                    }

                    override fun share(bitmap: Bitmap?) {
                        if (bitmap == null) {
                            T.showToast("图片加载失败，不能分享")
                            return
                        }
                        shareBitmap(1, bitmap)
                    }
                })
                .show()
            return
        }
        T.showToast(response.desc)
    }

    /**
     * The refresh behind tvBaoDanHaoRefresh. It also sends the device UUID from SpUtils, and the
     * result is handled by onDetailsLoaded.
     */
    fun requestUpdateNonStatus() {
        viewModel.updateNonStatus(
            SpUtils.getInstance().token,
            orderDetails!!.order,
            SpUtils.getInstance().getUUID()
        )
    }

    fun requestPayCheck() {
        viewModel.payCheck(SpUtils.getInstance().token, orderDetails!!.order)
    }

    /**
     * Stores the type of flow (1 or 2) before the request, because handleImageUploadResult reads
     * fileUploadType when the response arrives. shareOrderText writes the same field, so the
     * handler sees whichever of the two methods ran last.
     */
    fun requestFileUploadMold(type: Int) {
        fileUploadType = type
        viewModel.fileUploadMold(SpUtils.getInstance().token, orderDetails!!.companyCode)
    }

    /**
     * One second after initView this records QUOTED_RESULT when the screen was opened from the
     * quote flow, or VERIFY_RESULT when it was opened from the verify flow. The verify check runs
     * second, so it wins if both matched. Any other source records nothing.
     */
    fun saveProcessImagesDelayed() {
        delayTime(1000L) {
            var images: ProcessImages? = if (Contacts.intentQuoteSource == detailSource) {
                ProcessImages.QUOTED_RESULT
            } else {
                null
            }
            if (Contacts.intentVerifySource == detailSource) {
                images = ProcessImages.VERIFY_RESULT
            }
            if (images != null) {
                saveProcessImages(images)
            }
        }
    }

    /**
     * Each observe call takes a success handler, an error handler and a loading handler. The
     * loading handler is null for identityCheck and identityCollect, whose loading state is
     * handled by hand. Most handlers are companion helpers that take this activity as a parameter
     * and forward to one of its members. The requote helper and the collection-event observer are
     * set up at the end.
     */
    override fun addLiveDataObserver() {
        viewModel.getSchemeListResponseMutableResourceLiveData().observe(
            this,
            { response -> onSchemeListResult(response) },
            { e -> onSchemesLoadError(this, e) },
            { loading -> hideLoading(this, loading) })
        viewModel.getOrderShareTextResponseMutableResourceLiveData().observe(
            this,
            { response -> onShareTextResult(response) },
            { e -> showShareTextError(e) },
            { loading -> showShareTextLoading(loading) })
        viewModel.getUpdateNonStatusResponseMutableResourceLiveData().observe(
            this,
            { response -> onDetailsResult(response) },
            { e -> showDetailsError(e) },
            { loading -> showDetailsLoading(loading) })
        viewModel.getRevokeResponseMutableResourceLiveData().observe(
            this,
            { response -> onRevokeResult(response) },
            { e -> showApiExceptionToast(e) },
            { loading -> setLoadingFlag(this, loading) })
        // requestIdentityCheck opens the loading dialog for this request. The failure branch of
        // handleCollectionResult and hideLoadingOnError close it.
        viewModel.identityCheckResponseMutableResourceLiveData.observe(
            this,
            { response -> onCollectionResultForward(this, response) },
            { e -> hideLoadingOnError(this, e) },
            null)
        viewModel.orderStatusResponseMutableResourceLiveData.observe(
            this,
            { response -> onOrderStatusResult(this, response) },
            { e -> showApiErrorToast(e) },
            { loading -> setLoadingState(this, loading) })
        viewModel.payResponseMutableResourceLiveData.observe(
            this,
            { response -> onPayCertIdResult(this, response) },
            { e -> showApiFailureToast(e) },
            { loading -> setLoadingDialog(this, loading) })
        viewModel.sendDQResponseMutableResourceLiveData.observe(
            this,
            { response -> onApiResponseResult(this, response) },
            { e -> showRequestErrorToast(e) },
            { loading -> setLoadingVisible(this, loading) })
        viewModel.getFileUploadMoldResponseMutableResourceLiveData().observe(
            this,
            { response -> onFileUploadResult(this, response) },
            { e -> showApiError(e) },
            { loading -> setLoadingFromFlow(this, loading) })
        viewModel.getZaicUploadUrlResponseMutableResourceLiveData().observe(
            this,
            { response -> onZaicUploadUrlResult(this, response) },
            { e -> showApiErrorToast(e) },
            { loading -> setLoadingVisible(this, loading) })
        viewModel.getCheckCarQrResponseMutableResourceLiveData().observe(
            this,
            { response -> onCheckCarQrResult(this, response) },
            { e -> showResponseError(e) },
            { loading -> showResponseLoading(loading) })
        viewModel.getSaveCarQrResponseMutableResourceLiveData().observe(
            this,
            { response -> onResponseResult(response) },
            { e -> showResponseError(e) },
            { loading -> showResponseLoading(loading) })
        viewModel.getPreVerifyResponseMutableResourceLiveData().observe(
            this,
            { response -> onPreVerifyResult(response) },
            { e -> showPreVerifyError(e) },
            { loading -> showPreVerifyLoading(loading) })
        // The send-code request has no loading callback either. Its success and error handlers
        // only touch the safety-check dialog, toasts and the bus.
        viewModel.identityCollectResponseMutableResourceLiveData.observe(
            this,
            { response -> onIdentityCollectResult(response) },
            { e -> onIdentityCollectError(e) },
            null)
        // Created here together with the view model, so startRequote does nothing before this
        // method has run.
        modifyQuoteAgainUtil = ModifyQuoteAgainUtil(this, this, viewModel, null, null)
        observeCollectionEvents()
    }

    /**
     * Only the phone from the DQ dialog is sent. The response goes to handleSignResult.
     */
    fun requestSendDqMessage(phone: String) {
        viewModel.sendDQMessage(SpUtils.getInstance().token, orderDetails!!.order, phone)
    }

    fun requestRevoke() {
        viewModel.revoke(SpUtils.getInstance().token, orderDetails!!.order)
    }

    fun showResponseDesc(response: APIResponse) {
        T.showToast(response.desc)
    }

    /**
     * Does nothing while the block is hidden, which the status binding does for every status
     * except 61, 71 and 81. With entries, it shows them and reveals the refresh button when any
     * entry has an empty value; a compulsory number plus one product without a number, for
     * example, shows the button. With no entries the block is hidden, so the early return keeps it
     * hidden on later refreshes too.
     */
    fun setupPolicyNoList() {
        val llBaoDanHao = viewBinding.llBaoDanHao
        if (llBaoDanHao.visibility == View.GONE) {
            return
        }
        if (buildPolicyNoList().isNotEmpty()) {
            viewBinding.llBaoDanHao.visibility = View.VISIBLE
            viewBinding.ryBaoDanHao.layoutManager = LinearLayoutManager(this)
            viewBinding.ryBaoDanHao.adapter = BaoDanHaoItemAdapter(buildPolicyNoList())
            // 有保单号为空时显示刷新按钮
            for (bean in buildPolicyNoList()) {
                if (TextUtils.isEmpty(bean.value)) {
                    viewBinding.tvBaoDanHaoRefresh.visibility = View.VISIBLE
                    return
                }
            }
            viewBinding.tvBaoDanHaoRefresh.visibility = View.GONE
            return
        }
        viewBinding.llBaoDanHao.visibility = View.GONE
    }

    /**
     * 理赔信息绑定
     */
    fun bindClaimInfo() {
        // The expand link appears when either claim count is neither 0 nor -1. Counts of 0 or more
        // show as "N次" and negative counts as "未获取". Detail texts are trimmed and start hidden.
        // For example, ci -1 and bi 2 show the link, "未获取" and "2次".
        if ((orderDetails!!.ciClaimNumber != 0 && orderDetails!!.ciClaimNumber != -1)
            || (orderDetails!!.biClaimNumber != 0 && orderDetails!!.biClaimNumber != -1)
        ) {
            viewBinding.tvCliamModify.visibility = View.VISIBLE
            arrowDrawable = UIUtils.getDrawable(R.mipmap.blue_down)
            arrowDrawable!!.setBounds(
                0, 0, arrowDrawable!!.minimumWidth,
                arrowDrawable!!.minimumHeight
            )
            viewBinding.tvCliamModify.setCompoundDrawables(null, null, arrowDrawable, null)
            viewBinding.tvCliamModify.setText("展开")
        } else {
            viewBinding.tvCliamModify.visibility = View.GONE
        }
        viewBinding.tvBiCliam.text =
            if (orderDetails!!.biClaimNumber >= 0) orderDetails!!.biClaimNumber.toString() + "次" else "未获取"
        viewBinding.tvBiInfo.text =
            if (!TextUtils.isEmpty(orderDetails!!.biClaimDetail)) orderDetails!!.biClaimDetail.trim { it <= ' ' } else ""
        viewBinding.tvBiInfo.visibility = View.GONE
        viewBinding.tvCiCliam.text =
            if (orderDetails!!.ciClaimNumber >= 0) orderDetails!!.ciClaimNumber.toString() + "次" else "未获取"
        viewBinding.tvCiInfo.text =
            if (!TextUtils.isEmpty(orderDetails!!.ciClaimDetail)) orderDetails!!.ciClaimDetail.trim { it <= ' ' } else ""
        viewBinding.tvCiInfo.visibility = View.GONE
    }

    fun bindUserInfo() {
        // Returns early when users is null or empty, leaving the rows as they are. Roles "1", "2"
        // and "3" fill the driver, policyholder and insured rows, and when two users share a role
        // the later one wins. For insuredType 1 the label is fixed and name and number go through
        // UIUtils.getDisplayFirstName and getDisplayIdCard. Other types take their label from
        // IdentifyUtil and format the number with getDisplayStr.
        if (orderDetails!!.users == null || orderDetails!!.users.isEmpty()) return
        for (userBean in orderDetails!!.users) {
            //下面是驾驶人
            if ("1" == userBean.role) {
                //证件属性处理
                if (userBean.insuredType == 1) {
                    viewBinding.tvDriverCardIdTip.text = "证件号码"
                } else {
                    val identifyTypeBean: DocumentVerBean = IdentifyUtil.getIdentifyTypeBean(
                        userBean.insuredType, userBean.identifyType, IdentifyUtil.getIdentifyTypeList()
                    )
                    viewBinding.tvDriverCardIdTip.text = identifyTypeBean.name
                }

                //名称
                var name = "未输入，系统自动设置"
                // A blank name falls back to "未输入，系统自动设置" and skips the name formatting. The row
                // then reads "<name>(<type>)", with the type label taken from
                // CityAndLogoUtils.getInsuredType.
                if (!TextUtils.isEmpty(userBean.insuredName)) name =
                    userBean.insuredName.trim { it <= ' ' }
                if (userBean.insuredType == 1 && !TextUtils.isEmpty(userBean.insuredName)) { //个人处理
                    name = UIUtils.getDisplayFirstName(name)
                }
                viewBinding.tvDriverName.text = String.format(
                    "%s(%s)", name,
                    CityAndLogoUtils.getInsuredType(userBean.insuredType)
                )

                //证件号码
                if (!TextUtils.isEmpty(userBean.identifyNumber)) {
                    if (userBean.insuredType == 1) { //个人
                        viewBinding.tvDriverCardId.text =
                            UIUtils.getDisplayIdCard(userBean.identifyNumber.trim { it <= ' ' })
                    } else {                             //非个人
                        viewBinding.tvDriverCardId.text =
                            UIUtils.getDisplayStr(userBean.identifyNumber.trim { it <= ' ' })
                    }
                } else {
                    viewBinding.tvDriverCardId.text = "未输入，系统自动设置"
                }
            }
            //下面是投保人
            if ("2" == userBean.role) {
                //证件属性处理
                if (userBean.insuredType == 1) {
                    viewBinding.tvTbrCardIdTip.text = "证件号码"
                } else {
                    val identifyTypeBean: DocumentVerBean = IdentifyUtil.getIdentifyTypeBean(
                        userBean.insuredType, userBean.identifyType, IdentifyUtil.getIdentifyTypeList()
                    )
                    viewBinding.tvTbrCardIdTip.text = identifyTypeBean.name
                }

                //名称
                var name = "未输入，系统自动设置"
                if (!TextUtils.isEmpty(userBean.insuredName)) name =
                    userBean.insuredName.trim { it <= ' ' }
                if (userBean.insuredType == 1 && !TextUtils.isEmpty(userBean.insuredName)) { //个人处理
                    name = UIUtils.getDisplayFirstName(name)
                }
                viewBinding.tvTbrName.text = String.format(
                    "%s(%s)", name,
                    CityAndLogoUtils.getInsuredType(userBean.insuredType)
                )

                //证件号码
                if (!TextUtils.isEmpty(userBean.identifyNumber)) {
                    if (userBean.insuredType == 1) { //个人
                        viewBinding.tvTbrCardId.text =
                            UIUtils.getDisplayIdCard(userBean.identifyNumber.trim { it <= ' ' })
                    } else {                             //非个人
                        viewBinding.tvTbrCardId.text =
                            UIUtils.getDisplayStr(userBean.identifyNumber.trim { it <= ' ' })
                    }
                } else {
                    viewBinding.tvTbrCardId.text = "未输入，系统自动设置"
                }
            }
            //下面是被保险人
            if ("3" == userBean.role) {
                //证件属性处理
                if (userBean.insuredType == 1) {
                    viewBinding.tvBbrCardIdTip.text = "证件号码"
                } else {
                    val identifyTypeBean: DocumentVerBean = IdentifyUtil.getIdentifyTypeBean(
                        userBean.insuredType, userBean.identifyType, IdentifyUtil.getIdentifyTypeList()
                    )
                    viewBinding.tvBbrCardIdTip.text = identifyTypeBean.name
                }

                //名称
                var name = "未输入，系统自动设置"
                if (!TextUtils.isEmpty(userBean.insuredName)) name =
                    userBean.insuredName.trim { it <= ' ' }
                if (userBean.insuredType == 1 && !TextUtils.isEmpty(userBean.insuredName)) { //个人处理
                    name = UIUtils.getDisplayFirstName(name)
                }
                viewBinding.tvBbrName.text = String.format(
                    "%s(%s)", name,
                    CityAndLogoUtils.getInsuredType(userBean.insuredType)
                )

                //证件号码
                if (!TextUtils.isEmpty(userBean.identifyNumber)) {
                    if (userBean.insuredType == 1) { //个人
                        viewBinding.tvBbrCardId.text =
                            UIUtils.getDisplayIdCard(userBean.identifyNumber.trim { it <= ' ' })
                    } else {                             //非个人
                        viewBinding.tvBbrCardId.text =
                            UIUtils.getDisplayStr(userBean.identifyNumber.trim { it <= ' ' })
                    }
                } else {
                    viewBinding.tvBbrCardId.text = "未输入，系统自动设置"
                }
            }
        }
    }


    /**
     * 展示附加险条目
     * @param response
     */
    fun bindNestInsurances(response: OrderDetailsResponse?) {
        // Builds the one-line summary, skipping items without an insCode. An item with both amount
        // and model gives "name(amount，model)", one with only one of them gives "name(value)", and
        // one with neither gives just the name; each item is followed by "、". For example, A with
        // amount "50万" and B with model "M" give "A(50万)、B(M)".
        val buffer = StringBuilder()
        for (nestInsurance in response!!.nestInsurances) {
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
        // Removes the trailing "、". When every item lacked an insCode the buffer stays empty and
        // tvInsuranceInfo keeps its old text.
        if (!TextUtils.isEmpty(buffer.toString())) {
            viewBinding.tvInsuranceInfo.text = buffer.substring(0, buffer.toString().length - 1)
        }
        for (bean in response.nestInsurances) {
            // For items with children, total is the item's premium plus every non-empty child
            // premium, passed to NumberUtil.numberFormat with scale 4 and HALF_UP. For example
            // "100.5" plus "20.25" plus "" adds up to 120.75. An empty item premium counts as 0.0.
            if (bean.childrens != null && bean.childrens.size > 0) {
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



    /**
     * When the screen was not opened from the order list, back routes to MainActivity with KEY
     * "order" and returns true. From the order list it returns false.
     */
    override fun handleBackPressed(): Boolean {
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
        // Captures only while the safety-check dialog is showing, and records the picture as
        // IDENTITY_COLLECTION. A null or dismissed dialog records nothing.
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


    /**
     * Reads the order and source from the intent before bindOrderStatus needs them, then wires the
     * clicks, then schedules the delayed screenshot.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (intent != null) {
            orderDetails = intent.getParcelableExtra(Contacts.detailResponse)
            detailSource = StringUtils.trimNull(intent.getStringExtra(Contacts.detailSource))
        }
        bindOrderStatus()
        bindClickListeners()
        saveProcessImagesDelayed()
    }


    /**
     * 跟保前核验截图
     *
     * @param dialog
     */
    fun savePreVerifyScreenshot(dialog: Dialog?) {
        // Captures only while the given dialog is showing, and records it as PRE_VERIFY against
        // the order number.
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
        // The same capture rule as for the pre-verify screenshot, recorded as REVOKE_VERIFY.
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
        // Sets the banner background and text colour. With isShowBitmap true the remark is
        // appended as a tip: mess "自动报价失败，客服人工报价中" with remark "X" shows "自动报价失败，客服人工报价中。报价提示：X",
        // and an empty remark leaves the text ending in "。报价提示：". With false no tip is added and
        // the status drawable is removed. The last argument sets tvTip.
        viewBinding.llStatus.setBackgroundResource(resBaColor)
        var tip = ""
        //显示详情及报价提示
        if (isShowBitmap) {
            viewBinding.tvXiangqing.visibility = View.VISIBLE
            // Only this branch sets the banner click. A tap reloads the scheme list with a loading
            // dialog through onRefreshClick.
            viewBinding.llStatus.setOnClickListener { view: View ->onRefreshClick(this, view) }
            tip = if (TextUtils.isEmpty(orderDetails!!.remark)) "。报价提示：" else "。报价提示：" + orderDetails!!.remark
        } else {
            viewBinding.tvXiangqing.visibility = View.GONE
            viewBinding.tvStatus.setCompoundDrawables(null, null, null, null)
        }
        viewBinding.tvStatus.text = String.format("%s%s", mess, tip)
        viewBinding.tvStatus.setTextColor(UIUtils.getColor(resTeColor))

        viewBinding.tvTip.visibility = visibility
    }

    fun bindOrderDetail() {
        // Fills the company, the agency, the premium and the commercial-type line first. Then it
        // fills vehicle data, the insurance periods and premiums by type, non-insurance products,
        // special agreements, people, invoice and application numbers. It ends with the
        // policy-number list and the claim section.
        CityAndLogoUtils.setBxLogo(orderDetails!!.companyCode, orderDetails!!.companyLogo, viewBinding.ivBxLogo)
        viewBinding.tvBxName.text = if (TextUtils.isEmpty(orderDetails!!.company)) "" else orderDetails!!.company
        viewBinding.tvAgencyName.text = if (TextUtils.isEmpty(orderDetails!!.agencyName)) "暂无" else orderDetails!!.agencyName
        // A premium of exactly 0.0 shows "暂无报价". Any other value is shown as money through
        // NumberUtil.getMoneyTypeDouble.
        if (orderDetails!!.getPremium() == 0.0) {
            viewBinding.tvPremium.text = "暂无报价"
        } else {
            viewBinding.tvPremium.text = NumberUtil.getMoneyTypeDouble(orderDetails!!.getPremium())
        }
        val stringBuilder = StringBuilder()
        // biType "X" with biSxfShow "Y" gives "X，跟单费用：Y". With only Y the line is "跟单费用：Y", and
        // with neither the line is hidden.
        if (!TextUtils.isEmpty(orderDetails!!.biType)) {
            stringBuilder.append(orderDetails!!.biType)
            if (!TextUtils.isEmpty(orderDetails!!.biSxfShow)) {
                stringBuilder.append("，跟单费用：")
                stringBuilder.append(orderDetails!!.biSxfShow)
            }
        } else {
            if (!TextUtils.isEmpty(orderDetails!!.biSxfShow)) {
                stringBuilder.append("跟单费用：")
                stringBuilder.append(orderDetails!!.biSxfShow)
            }
        }
        if (TextUtils.isEmpty(stringBuilder.toString())) {
            viewBinding.tvBType.visibility = View.GONE
        } else {
            viewBinding.tvBType.text = stringBuilder.toString()
            viewBinding.tvBType.visibility = View.VISIBLE
        }

        //车辆信息
        if (!TextUtils.isEmpty(orderDetails!!.repairName)) {
            viewBinding.llRepairName.visibility = View.VISIBLE
            viewBinding.tvRepairName.text = orderDetails!!.repairName
        } else {
            viewBinding.llRepairName.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(SpUtils.getInstance().nonTitle)) {
            viewBinding.tvNinHint.text = SpUtils.getInstance().nonTitle
            viewBinding.tvNonInsuranceText.text = SpUtils.getInstance().nonTitle
        }
        viewBinding.tvBrandName.text = if (TextUtils.isEmpty(orderDetails!!.branName)) "" else orderDetails!!.branName
        viewBinding.tvExhaustScale.setText(String.format("%sL", orderDetails!!.exhaustScale))
        viewBinding.tvSeatNum.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d座", orderDetails!!.vehicleSeat))
        viewBinding.tvVin.setText(if (TextUtils.isEmpty(orderDetails!!.vin)) "" else UIUtils.getDisplayStr(orderDetails!!.vin.trim { it <= ' ' }, 0, 8, 10))
        viewBinding.tvEngine.setText(if (TextUtils.isEmpty(orderDetails!!.engine)) "" else UIUtils.getDisplayStr(orderDetails!!.engine.trim { it <= ' ' }, 4, 0, 2))
        viewBinding.tvCarUseType.text = if (TextUtils.isEmpty(orderDetails!!.carUsedType)) "" else CityAndLogoUtils.getUsedType(orderDetails!!.carUsedType.trim { it <= ' ' })
        viewBinding.tvEnrollDate.text = if (TextUtils.isEmpty(orderDetails!!.enrollDate)) "" else orderDetails!!.enrollDate
        if (TextUtils.isEmpty(orderDetails!!.transferDate)) {
            viewBinding.tvIsTransfer.text = "否"
            viewBinding.llTransferDate.visibility = View.GONE
        } else {
            viewBinding.tvIsTransfer.text = "是"
            viewBinding.llTransferDate.visibility = View.VISIBLE
            viewBinding.tvTransferDate.text = if (TextUtils.isEmpty(orderDetails!!.transferDate)) "" else orderDetails!!.transferDate
        }
        //1 仅交强险，2 仅商业险，3 交强险和商业险
        when (orderDetails!!.type) {
            // Type 1 hides the commercial rows and the rate row. This runs after the status
            // branch, so llFeilv ends hidden even where that branch showed it. A type other than
            // 1, 2 or 3 leaves these rows as they were.
            1 -> {
                viewBinding.tvInsuranceInfo.visibility = View.GONE
                viewBinding.llBiInsurance.visibility = View.GONE
                viewBinding.tvBiTime.text = "未投保"
                if (!TextUtils.isEmpty(orderDetails!!.ciStartTime)) {
                    if (!TextUtils.isEmpty(orderDetails!!.ciEndTime)) {
                        // While isInstantInsuranceEditable holds, the period reads "即时生效" instead
                        // of "start~end". With either time empty the text is left unchanged.
                        viewBinding.tvCiTime.text = if (isInstantInsuranceEditable()) "即时生效" else String.format("%s~%s", DateUtils.strToDateToChHHstr(orderDetails!!.ciStartTime), DateUtils.strToDateToChHHstr(orderDetails!!.ciEndTime))

                    }
                }
                viewBinding.tvCiPremium.text = NumberUtil.getMoneyTypeDouble(orderDetails!!.ciPremium)
                viewBinding.tvBiPremium.text = "-"

                viewBinding.llFeilv.visibility = View.GONE
                if (orderDetails!!.isBuyTax == 0) {
                    viewBinding.tvIsTax.text = "未投保"
                    viewBinding.tvTaxPremium.text = "-"
                } else {
                    viewBinding.tvIsTax.text = "代收"
                    viewBinding.tvTaxPremium.text = NumberUtil.getMoneyTypeDouble(orderDetails!!.tax)
                }

            }
            // Type 2 shows only commercial cover: compulsory and tax read "未投保", the item list
            // starts collapsed with the link "展开", and the one-line summary is shown.
            2 -> {

                viewBinding.tvCiTime.text = "未投保"
                viewBinding.tvIsTax.text = "未投保"
                //商业险
                viewBinding.llBiInsurance.visibility = View.VISIBLE
                viewBinding.tvInsuranceInfo.visibility = View.VISIBLE
                viewBinding.ryInsuranceItem.visibility = View.GONE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.xiala_or)
                arrowDrawable!!.setBounds(0, 0, arrowDrawable!!.minimumWidth, arrowDrawable!!.minimumHeight)
                viewBinding.tvBiModify.setCompoundDrawables(null, null, arrowDrawable, null)
                viewBinding.tvBiModify.text = "展开"
                if (!TextUtils.isEmpty(orderDetails!!.biStartTime)) {
                    if (!TextUtils.isEmpty(orderDetails!!.biEndTime)) {
                        viewBinding.tvBiTime.text = if (isInstantInsuranceEditable()) "即时生效" else String.format("%s~%s", DateUtils.strToDateToChHHstr(orderDetails!!.biStartTime), DateUtils.strToDateToChHHstr(orderDetails!!.biEndTime))
                    }
                }
                if (orderDetails!!.nestInsurances != null && orderDetails!!.nestInsurances.size > 0) {
                    bindNestInsurances(orderDetails)
                }
                viewBinding.tvCiPremium.text = "-"
                viewBinding.tvBiPremium.text = NumberUtil.getMoneyTypeDouble(orderDetails!!.biPremium)
                viewBinding.tvTaxPremium.text = "-"
            }
            3 -> {
                //商业险
                viewBinding.llBiInsurance.visibility = View.VISIBLE
                viewBinding.tvInsuranceInfo.visibility = View.VISIBLE
                viewBinding.ryInsuranceItem.visibility = View.GONE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.xiala_or)
                arrowDrawable!!.setBounds(0, 0, arrowDrawable!!.minimumWidth, arrowDrawable!!.minimumHeight)
                viewBinding.tvBiModify.setCompoundDrawables(null, null, arrowDrawable, null)
                viewBinding.tvBiModify.text = "展开"
                if (!TextUtils.isEmpty(orderDetails!!.biStartTime)) {
                    if (!TextUtils.isEmpty(orderDetails!!.biEndTime)) {
                        viewBinding.tvBiTime.text = if (isInstantInsuranceEditable()) "即时生效" else String.format("%s~%s", DateUtils.strToDateToChHHstr(orderDetails!!.biStartTime), DateUtils.strToDateToChHHstr(orderDetails!!.biEndTime))
                    }
                }
                if (orderDetails!!.nestInsurances != null && orderDetails!!.nestInsurances.size > 0) {
                    bindNestInsurances(orderDetails)
                }
                if (!TextUtils.isEmpty(orderDetails!!.ciStartTime)) {
                    if (!TextUtils.isEmpty(orderDetails!!.ciEndTime)) {
                        viewBinding.tvCiTime.text = if (isInstantInsuranceEditable()) "即时生效" else String.format("%s~%s", DateUtils.strToDateToChHHstr(orderDetails!!.ciStartTime), DateUtils.strToDateToChHHstr(orderDetails!!.ciEndTime))
                    }
                }
                viewBinding.tvCiPremium.text = NumberUtil.getMoneyTypeDouble(orderDetails!!.ciPremium)
                viewBinding.tvBiPremium.text = NumberUtil.getMoneyTypeDouble(orderDetails!!.biPremium)


                if (orderDetails!!.isBuyTax == 0) {
                    viewBinding.tvIsTax.text = "未投保"
                    viewBinding.tvTaxPremium.text = "-"
                } else {
                    viewBinding.tvIsTax.text = "代收"
                    viewBinding.tvTaxPremium.text = NumberUtil.getMoneyTypeDouble(orderDetails!!.tax)
                }
            }
        }

        //非标自展示
        if (orderDetails!!.nonins != null && orderDetails!!.nonins.size > 0) {
            // Non-insurance products start with the link "收起" and an up arrow. onClick decides the
            // next state from ryNonins visibility, not from this text.
            viewBinding.tvNoInsurance.text = NumberUtil.getMoneyTypeDouble(orderDetails!!.noninsPremium)
            viewBinding.llNonins.visibility = View.VISIBLE
            arrowDrawable = UIUtils.getDrawable(R.mipmap.blue_up)
            arrowDrawable!!.setBounds(0, 0, arrowDrawable!!.minimumWidth, arrowDrawable!!.minimumHeight)
            viewBinding.tvNoninsModify.setCompoundDrawables(null, null, arrowDrawable, null)
            viewBinding.tvNoninsModify.text = "收起"
            val adapter = OrderDetailNoninsAdapter(orderDetails!!.nonins)
            viewBinding.ryNonins.adapter = adapter
        } else {
            viewBinding.tvNoInsurance.text = "-"
            viewBinding.llNonins.visibility = View.GONE
        }


        // The non-insurance period shows only for instant new-car insurance, when the product
        // block is visible and both times are present.
        if (orderDetails!!.newCarInstantInsurance == 1 && viewBinding.llNonins.visibility == View.VISIBLE) {
            if (!TextUtils.isEmpty(orderDetails!!.nonStartTime)) {
                if (!TextUtils.isEmpty(orderDetails!!.nonEndTime)) {
                    viewBinding.llNonTime.visibility = View.VISIBLE
                    viewBinding.tvNonInsuranceTime.text = String.format("%s~%s"
                        , DateUtils.strToDateToChHHstr(orderDetails!!.nonStartTime), DateUtils.strToDateToChHHstr(orderDetails!!.nonEndTime))
                } else {
                    viewBinding.llNonTime.visibility = View.GONE
                }
            } else {
                viewBinding.llNonTime.visibility = View.GONE
            }
        } else {
            viewBinding.llNonTime.visibility = View.GONE
        }


        // The special-agreement link always starts as "收起". Its toggle in onClick depends on
        // lvSpecial visibility.
        arrowDrawable = UIUtils.getDrawable(R.mipmap.blue_up)
        arrowDrawable!!.setBounds(0, 0, arrowDrawable!!.minimumWidth, arrowDrawable!!.minimumHeight)
        viewBinding.tvTeyueModify.setCompoundDrawables(null, null, arrowDrawable, null)
        viewBinding.tvTeyueModify.text = "收起"


        //特约信息

        if (orderDetails!!.agreements != null && orderDetails!!.agreements.size > 0) {
            // The adapter is set only when agreements exist. Otherwise the list keeps whatever
            // adapter it had.
            val adapter = OrderDetailSpecialInsuranceAdapter(this)
            viewBinding.lvSpecial.setAdapter(adapter)
            adapter.setAgreements(orderDetails!!.agreements)
        }

        bindUserInfo()

        //发票问题
        if (orderDetails!!.receiptInfo != null) {
            // The invoice block shows only when receiptInfo exists and invoiceType is non-empty
            // and not "0". Its details start collapsed behind the taxpayer row.
            if (!TextUtils.isEmpty(orderDetails!!.receiptInfo.invoiceType)) {
                if (!orderDetails!!.receiptInfo.invoiceType.equals("0")) {
                    viewBinding.llFp.visibility = View.VISIBLE
                    arrowDrawable = UIUtils.getDrawable(R.mipmap.xiala_or)
                    arrowDrawable!!.setBounds(0, 0, arrowDrawable!!.minimumWidth, arrowDrawable!!.minimumHeight)
                    viewBinding.tvNsrName.setCompoundDrawables(null, null, arrowDrawable, null)
                    viewBinding.llFpInfo.visibility = View.GONE
                    viewBinding.tvNsrName.text = CityAndLogoUtils.getAllowInvoiceName(orderDetails!!.receiptInfo.invoiceTitleType)
                    viewBinding.tvNsrNum.text = CityAndLogoUtils.getInvoiceName(orderDetails!!.receiptInfo.invoiceType)
                    // For this company code, invoiceType "1" takes the taxpayer name from the
                    // first user with role "2", or "" when there is none or users is null. Other
                    // invoice types use invoiceTitleName, and the type label comes from a separate
                    // lookup.
                    if (orderDetails!!.companyCode == "CCIC") {
                        if (orderDetails!!.receiptInfo.invoiceType == "1") {
                            viewBinding.tvNsrName.text =
                                Optional.ofNullable(orderDetails!!.users).orElse(ArrayList())
                                    .stream()
                                    .filter { user -> user.role == "2" }
                                    .map { user -> user.insuredName }
                                    .findFirst()
                                    .orElse("")
                        } else {
                            viewBinding.tvNsrName.text = orderDetails!!.receiptInfo.invoiceTitleName //纳税人名称
                        }
                        viewBinding.tvNsrNum.text = CityAndLogoUtils.getInvoiceNameCcic(orderDetails!!.receiptInfo.invoiceType)
                    }
                } else {
                    viewBinding.llFp.visibility = View.GONE
                }
            } else {
                viewBinding.llFp.visibility = View.GONE
            }
        } else {
            viewBinding.llFp.visibility = View.GONE
        }

        //投保单号
        if (buildPolicyItems().isNotEmpty()) {
            // buildPolicyItems is called twice, once for the test and once for the adapter. Both
            // calls read the same order that bindOrderDetail leaves unchanged.
            viewBinding.llTouBaoDanHao.visibility = View.VISIBLE
            val linearLayoutManager = LinearLayoutManager(this)
            viewBinding.ryTouBaoDanHao.layoutManager = linearLayoutManager
            viewBinding.ryTouBaoDanHao.adapter = BaoDanHaoItemAdapter(buildPolicyItems())
        } else {
            viewBinding.llTouBaoDanHao.visibility = View.GONE
        }

        // Runs after the status branch, so the llBaoDanHao visibility already reflects the status.
        setupPolicyNoList()

        bindClaimInfo()
    }
    /**
     * Branches on the clicked view's id. An id with no branch does nothing.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.rl_back) {
            handleOnBackPressedCallback()
        } else if (id == R.id.tv_noninsModify) {
            // The toggle uses ryNonins visibility: hidden becomes shown with an up arrow and "收起",
            // and shown becomes hidden with a down arrow and "展开".
            if (viewBinding.ryNonins.visibility == View.GONE) {
                viewBinding.ryNonins.visibility = View.VISIBLE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.blue_up)
                arrowDrawable!!.setBounds(
                    0,
                    0,
                    arrowDrawable!!.minimumWidth,
                    arrowDrawable!!.minimumHeight
                )
                viewBinding.tvNoninsModify.setCompoundDrawables(
                    null,
                    null,
                    arrowDrawable,
                    null
                )
                viewBinding.tvNoninsModify.text = "收起"
            } else {
                viewBinding.ryNonins.visibility = View.GONE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.blue_down)
                arrowDrawable!!.setBounds(
                    0,
                    0,
                    arrowDrawable!!.minimumWidth,
                    arrowDrawable!!.minimumHeight
                )
                viewBinding.tvNoninsModify.setCompoundDrawables(
                    null,
                    null,
                    arrowDrawable,
                    null
                )
                viewBinding.tvNoninsModify.text = "展开"
            }
        } else if (id == R.id.tv_teyueModify) {
            if (viewBinding.lvSpecial.visibility == View.GONE) {
                viewBinding.lvSpecial.visibility = View.VISIBLE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.blue_up)
                arrowDrawable!!.setBounds(
                    0,
                    0,
                    arrowDrawable!!.minimumWidth,
                    arrowDrawable!!.minimumHeight
                )
                viewBinding.tvTeyueModify.setCompoundDrawables(
                    null,
                    null,
                    arrowDrawable,
                    null
                )
                viewBinding.tvTeyueModify.text = "收起"
            } else {
                viewBinding.lvSpecial.visibility = View.GONE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.blue_down)
                arrowDrawable!!.setBounds(
                    0,
                    0,
                    arrowDrawable!!.minimumWidth,
                    arrowDrawable!!.minimumHeight
                )
                viewBinding.tvTeyueModify.setCompoundDrawables(
                    null,
                    null,
                    arrowDrawable,
                    null
                )
                viewBinding.tvTeyueModify.text = "展开"
            }
        } else if (id == R.id.tv_biModify) {
            // Expanding the item list hides the one-line summary and collapsing brings it back, so
            // only one form of the commercial items is visible at a time.
            if (viewBinding.ryInsuranceItem.visibility == View.GONE) {
                viewBinding.ryInsuranceItem.visibility =
                    View.VISIBLE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.shangchuan_or)
                arrowDrawable!!.setBounds(
                    0,
                    0,
                    arrowDrawable!!.minimumWidth,
                    arrowDrawable!!.minimumHeight
                )
                viewBinding.tvBiModify.setCompoundDrawables(
                    null,
                    null,
                    arrowDrawable,
                    null
                )
                viewBinding.tvBiModify.text = "收起"
                viewBinding.tvInsuranceInfo.visibility =
                    View.GONE
            } else {
                viewBinding.ryInsuranceItem.visibility =
                    View.GONE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.xiala_or)
                arrowDrawable!!.setBounds(
                    0,
                    0,
                    arrowDrawable!!.minimumWidth,
                    arrowDrawable!!.minimumHeight
                )
                viewBinding.tvBiModify.setCompoundDrawables(
                    null,
                    null,
                    arrowDrawable,
                    null
                )
                viewBinding.tvBiModify.text = "展开"
                viewBinding.tvInsuranceInfo.visibility =
                    View.VISIBLE
            }
        } else if (id == R.id.tv_cliamModify) {
            // This toggle uses the link's own text rather than a visibility. Only detail texts
            // that are non-empty are shown or hidden, so an empty detail stays hidden.
            if (viewBinding.tvCliamModify.text
                    .toString() == "展开"
            ) {
                arrowDrawable = UIUtils.getDrawable(R.mipmap.blue_up)
                arrowDrawable!!.setBounds(
                    0,
                    0,
                    arrowDrawable!!.minimumWidth,
                    arrowDrawable!!.minimumHeight
                )
                viewBinding.tvCliamModify.setCompoundDrawables(
                    null,
                    null,
                    arrowDrawable,
                    null
                )
                viewBinding.tvCliamModify.text = "收起"
                if (!TextUtils.isEmpty(
                        viewBinding.tvBiInfo.text.toString()
                    )
                ) {
                    viewBinding.tvBiInfo.visibility =
                        View.VISIBLE
                }
                if (!TextUtils.isEmpty(
                        viewBinding.tvCiInfo.text.toString()
                    )
                ) {
                    viewBinding.tvCiInfo.visibility = View.VISIBLE
                }
            } else {
                arrowDrawable = UIUtils.getDrawable(R.mipmap.blue_down)
                arrowDrawable!!.setBounds(
                    0,
                    0,
                    arrowDrawable!!.minimumWidth,
                    arrowDrawable!!.minimumHeight
                )
                viewBinding.tvCliamModify.setCompoundDrawables(
                    null,
                    null,
                    arrowDrawable,
                    null
                )
                viewBinding.tvCliamModify.text = "展开"
                if (!TextUtils.isEmpty(
                        viewBinding.tvBiInfo.text.toString()
                    )
                ) {
                    viewBinding.tvBiInfo.visibility = View.GONE
                }
                if (!TextUtils.isEmpty(
                        viewBinding.tvCiInfo.text.toString()
                    )
                ) {
                    viewBinding.tvCiInfo.visibility = View.GONE
                }
            }
        } else if (id == R.id.tv_tbrName) {
            // The people rows and the invoice row toggle their detail panel and swap between the
            // up and down orange arrows. The rows disabled by setDropdownArrows(true) never reach
            // this branch.
            if (viewBinding.llTbrInfo.visibility == View.GONE) {
                viewBinding.llTbrInfo.visibility = View.VISIBLE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.shangchuan_or)
            } else {
                viewBinding.llTbrInfo.visibility = View.GONE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.xiala_or)
            }
            arrowDrawable!!.setBounds(
                0,
                0,
                arrowDrawable!!.minimumWidth,
                arrowDrawable!!.minimumHeight
            )
            viewBinding.tvTbrName.setCompoundDrawables(
                null,
                null,
                arrowDrawable,
                null
            )
        } else if (id == R.id.tv_driverName) {
            if (viewBinding.llDriverInfo.visibility == View.GONE) {
                viewBinding.llDriverInfo.visibility =
                    View.VISIBLE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.shangchuan_or)
            } else {
                viewBinding.llDriverInfo.visibility = View.GONE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.xiala_or)
            }
            arrowDrawable!!.setBounds(
                0,
                0,
                arrowDrawable!!.minimumWidth,
                arrowDrawable!!.minimumHeight
            )
            viewBinding.tvDriverName.setCompoundDrawables(
                null,
                null,
                arrowDrawable,
                null
            )
        } else if (id == R.id.tv_bbrName) {
            if (viewBinding.llBbrInfo.visibility == View.GONE) {
                viewBinding.llBbrInfo.visibility = View.VISIBLE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.shangchuan_or)
            } else {
                viewBinding.llBbrInfo.visibility = View.GONE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.xiala_or)
            }
            arrowDrawable!!.setBounds(
                0,
                0,
                arrowDrawable!!.minimumWidth,
                arrowDrawable!!.minimumHeight
            )
            viewBinding.tvBbrName.setCompoundDrawables(
                null,
                null,
                arrowDrawable,
                null
            )
        } else if (id == R.id.tv_nsrName) {
            if (viewBinding.llFpInfo.visibility == View.GONE) {
                viewBinding.llFpInfo.visibility = View.VISIBLE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.shangchuan_or)
            } else {
                viewBinding.llFpInfo.visibility = View.GONE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.xiala_or)
            }
            arrowDrawable!!.setBounds(
                0,
                0,
                arrowDrawable!!.minimumWidth,
                arrowDrawable!!.minimumHeight
            )
            viewBinding.tvNsrName.setCompoundDrawables(
                null,
                null,
                arrowDrawable,
                null
            )
        } else if (id == R.id.ll_feilv) {
            DialogShowFl(this, orderDetails, canModifyDiscount).apply {
                setFlClickListener(object : DialogShowFl.FlClickListener {
                    override fun defaultClick() {
                        orderDetails!!.preDiscount = 0.0
                        startRequote()
                    }

                    override fun quote(data: String) {
                        orderDetails!!.preDiscount = data.toDouble()
                        startRequote()
                    }
                })
            }.show()
        } else if (id == R.id.move_view) {
            // DialogYh receives the commercial, compulsory, non-insurance and total premiums,
            // whether any non-insurance product exists, and the type. The handle is hidden while
            // the dialog is open and comes back through the dismiss listener.
            val premium: Double = orderDetails!!.biPremium
            val ciPremium: Double = orderDetails!!.ciPremium
            val noninsPremium: Double = orderDetails!!.noninsPremium
            val totalPremium: Double = orderDetails!!.premium
            val isShowNonins =
                !(orderDetails!!.nonins == null || orderDetails!!
                    .nonins.isEmpty())
            val type: Int = orderDetails!!.type
            val dialogYh = DialogYh(
                this,
                premium, ciPremium, noninsPremium,
                totalPremium,
                isShowNonins,
                type
            )
            dialogYh.setOnTanChongListener { num -> onPremiumDiscountSelected(dialogYh, num) }
            dialogYh.show()
            viewBinding.moveView.visibility = View.INVISIBLE

            //监听dialog关闭事件
            dialogYh.setOnDismissListener { dialog -> showMoveViewOnDismiss(dialog) }
        } else if (id == R.id.tv_companyModify) {
            // Each modify link is ignored when ButtonUtils.isFastDoubleClick returns true for its
            // id.
            if (!ButtonUtils.isFastDoubleClick(R.id.tv_companyModify)) {
                openSelectCompanyPage()
            }
        } else if (id == R.id.tv_InsuranceModify) {
            if (!ButtonUtils.isFastDoubleClick(R.id.tv_InsuranceModify)) {
                openSelectInsurancePage()
            }
        } else if (id == R.id.tv_gxrModify) {
            if (!ButtonUtils.isFastDoubleClick(R.id.tv_gxrModify)) {
                startCustomerInfo()
            }
        } else if (id == R.id.tv_carInfoModify) {
            if (!ButtonUtils.isFastDoubleClick(R.id.tv_carInfoModify)) {
                openCarInfoPage()
            }
        } else if (id == R.id.tv_baoDanHaoRefresh) {
            requestUpdateNonStatus()
        }
    }

    /**
     * Stops the countdown so that no tick touches the binding after the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        payCountDownTimer.cancel()
    }

    /**
     * loading true, from a banner tap, shows the dialog first, while false, from the automatic
     * status 32 call, shows none. The request sends order, company, step code and remark. The
     * result opens showRemarkDialog with the schemes, or with null on failure or error, so the
     * remark is still shown.
     */
    fun requestSchemeList(loading: Boolean) {
        if (loading) {
            setLoadingDialogVisible(true)
        }
        viewModel.schemeList(
            SpUtils.getInstance().token,
            orderDetails!!.order,
            orderDetails!!.companyCode,
            orderDetails!!.stepCode,
            orderDetails!!.remark
        )
    }

    /**
     * 显示分享按钮并绑定点击事件
     */
    fun setupShareButton() {
        // Sets the share icon on the title's right side. Taps go to onShareOrderClick.
        viewBinding.orderDetailTitle.rightImageView.setImageResource(
            R.mipmap.share_wh
        )
        viewBinding.orderDetailTitle.setOnRightDrableClickListener { view ->
            onShareOrderClick(this, view)
        }
    }

    /**
     * 处理撤销核保的返回结果
     */
    fun showRevokeResult(res: APIResponse) {
        // On success the dialog's button routes to MainActivity with KEY "order" and finishes this
        // screen. On failure desc is shown as a toast.
        if (res.isSuccess()) {
            DialogTool.createOneBtnErrorStyleOne(
                this, 2,
                "hint",
                "尊敬的客户您的核保撤销已成功，请返回订单列表页查看",
                "确认"
            ) { view: View ->
                onNavigateHomeFinish(this, view)
            }
        } else {
            T.showToast(res.desc)
        }
    }


    /**
     * 处理方案列表的返回结果
     */
    fun handleSchemeList(res: SchemeListResponse) {
        // A failed response still opens the remark dialog, just without schemes.
        if (res.isSuccess()) {
            showRemarkDialog(res.schemes)
        } else {
            showRemarkDialog(null)
        }
    }

    /**
     * 记录类型并请求分享文本
     */
    fun shareOrderText(fileUploadType: Int) {
        // Stores the id of the tapped share target. shareText reads it when the text response
        // arrives.
        this.fileUploadType = fileUploadType
        viewModel.shareText(orderDetails!!.order)
    }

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
        // Type 1 goes to the Wx share, 2 to QQ, and any other value to the system share sheet. The
        // QR dialog passes 1, and the crop targets pass 1 to 3.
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
        // Needs a successful response with non-empty text. SMS shares it at once, while the other
        // three targets first show an editable text dialog. Any other stored id shows nothing.
        if (res.isSuccess && !TextUtils.isEmpty(res.text)) {
            when (fileUploadType) {
                R.id.ll_SMS -> ShareUtil.shareMsg(this, res.text)
                // The text dialog's confirm button carries the dialog in its tag; the edited text
                // is shared to the target picked before (WeChat, QQ or the system sheet).
                R.id.ll_WeChat -> //分享
                    DialogInsuranceTool.createTwoButtonShareDialog(this, 6, res.text.trim { it <= ' ' }) { shareWeChatFromDialog(this, it) }
                R.id.ll_qq -> DialogInsuranceTool.createTwoButtonShareDialog(this, 6, res.text.trim { it <= ' ' }) { shareQqFromDialog(this, it) }
                R.id.ll_more -> DialogInsuranceTool.createTwoButtonShareDialog(this, 6, res.text.trim { it <= ' ' }) { shareMoreFromDialog(this, it) }
            }
        } else {
            T.showToast(res.desc)
        }
    }

    /**
     * 分享保单
     */
    fun showSharePolicyDialog(haveBiDiscount: Boolean, haveBiScore: Boolean) {
        // The policy-share dialog receives the two options chosen in the share dialog. Its share
        // callback records a screenshot of the dialog and then shares the bitmap it provides.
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
        // Records the given dialog as a SHARE_ORDER_TEXT process image. Unlike the pre-verify and
        // revoke captures, it does not check whether the dialog is showing.
        val bitmap = ScreenShot.takeDialogScreenShot(this, dialog, Gravity.CENTER)
        OperationProcessImage.newBuilder()
            .orderNo(orderDetails!!.order)
            .screenshotTime(System.currentTimeMillis())
            .processImages(ProcessImages.SHARE_ORDER_TEXT)
            .build().processView(bitmap)
    }

    /**
     * 处理备注详情
     */
    fun showRemarkDialog(schemes: List<AppScheme>?) {
        // Passes the remark, the schemes (which may be null) and yxUrl. Plan taps go to
        // dispatchOperation. show is skipped when the activity is finishing, since the scheme
        // response can arrive after the screen has started to close.
        val dialog = DialogShowRemark(
            this, orderDetails!!.remark,
            schemes, orderDetails!!.yxUrl
        )

        dialog.setOnPlanClickListener {
            dispatchOperation(this, it)
        }
        if (!isFinishing) {
            dialog.show()
        }
    }

    /**
     * 处理文件上传结果
     * @param res               上传地址的请求结果
     */
    fun showUploadResult(res: ZaicUploadUrlResponse) {
        // On success the URL opens in a page titled "众安影像上传", and on failure desc is shown as a
        // toast.
        if (res.isSuccess) {
            IntentUtil.showIntent(this, res.url, "众安影像上传", false)
        } else {
            T.showToast(res.desc)
        }
    }


    /**
     * The companion helpers take the activity as an explicit parameter and forward to its members, so
     * they keep no reference to any one instance; the toast handlers touch no activity state.
     */
    companion object {
        /**
         * Relies on the clicked view's tag holding the Dialog, as every dialog button callback in
         * this class assumes.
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
         * Calls the activity's callPhone first and then closes the dialog found in the button's
         * tag.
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

        @JvmStatic
        fun showShareTextError(exception: ApiException) {
            T.showToast(exception)
        }

        @JvmStatic
        fun showResponseError(exception: ApiException) {
            T.showToast(exception)
        }

        @JvmStatic
        fun showPreVerifyError(exception: ApiException) {
            T.showToast(exception)
        }

        @JvmStatic
        fun dismissTagDialog(v: View) {
            (v.tag as Dialog).dismiss()
        }

        @JvmStatic
        fun showDetailsError(exception: ApiException) {
            T.showToast(exception)
        }


        private fun onOrderStatusResult(
            activity: OrderDetailActivity,
            res: OrderStatusResponse
        ) {
            activity.handleOrderStatus(
                res,
            )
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

        /**
         * The tap is ignored when isFastDoubleClick returns true for the banner's id. Otherwise
         * the scheme list reloads with a loading dialog.
         */
        private fun onRefreshClick(
            activity: OrderDetailActivity,
            view: View
        ) {
            if (!ButtonUtils.isFastDoubleClick(view.id)) activity.requestSchemeList(true)
        }

        private fun dismissDialogOnClick(view: View) {
            (view.tag as Dialog).dismiss()
        }

        /**
         * The error is dropped, and the remark dialog still opens without schemes.
         */
        private fun onSchemesLoadError(
            activity: OrderDetailActivity,
            e: ApiException
        ) {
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

        private fun showRequestErrorToast(e: ApiException) {
            T.showToast(e)
        }

        /**
         * Only the false state acts, so this handler never opens the loading dialog.
         * requestSchemeList(true) opens it itself.
         */
        private fun hideLoading(
            activity: OrderDetailActivity,
            showLoading: Boolean
        ) {
            if (!showLoading) activity.setLoadingDialogVisible(false)
        }

        /**
         * Only the mobile number is used, and it is passed to requestSendDqMessage.
         */
        private fun onDqDialogConfirm(
            activity: OrderDetailActivity,
            name: String,
            mobile: String,
            reason: String
        ) {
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

        /**
         * Unlike onNavigateHome, this also finishes the activity before dismissing the dialog.
         */
        private fun onNavigateHomeFinish(
            activity: OrderDetailActivity,
            view: View
        ) {
            TheRouter.build("http://therouter.com/app/MainActivity").withString("KEY", "order")
                .navigation(activity)
            activity.finish()
            (view.tag as Dialog).dismiss()
        }

        /**
         * haveBi is true when biType is non-empty. Target taps go to onShareTargetClick and the
         * policy option to onSharePolicyChosen. Repeat taps are filtered through isFastDoubleClick
         * on the icon's id.
         */
        private fun onShareOrderClick(
            activity: OrderDetailActivity,
            view: View
        ) {
            if (!ButtonUtils.isFastDoubleClick(view.id)) {
                val haveBi = !TextUtils.isEmpty(activity.orderDetails!!.biType)
                DialogShareOrder(
                    activity,
                    haveBi,
                    View.OnClickListener { v: View -> onShareTargetClick(activity, v) },
                    { haveBiDiscount: Boolean, haveBiScore: Boolean -> onSharePolicyChosen(activity, haveBiDiscount, haveBiScore) }
                ).show()
            }
        }

        /**
         * The three crop targets share a bitmap made by joining llFront and svMain, with type 1, 2
         * or 3. Any other id is treated as a text target and passed to shareOrderText.
         */
        private fun onShareTargetClick(
            activity: OrderDetailActivity,
            v: View
        ) {
            val id = v.id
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

        /**
         * Records the dialog as SHARE_ORDER_TEXT before reading the edited and trimmed text from
         * et_content and sharing it. The dialog is not dismissed here, and the QQ and system-share
         * versions below follow the same steps.
         */
        private fun shareWeChatFromDialog(
            activity: OrderDetailActivity,
            view: View
        ) {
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

        /**
         * The recorded image is a new screenshot of the policy dialog, while the shared bitmap is
         * the one the dialog supplied.
         */
        private fun saveScreenshotAndShare(
            activity: OrderDetailActivity,
            type: Int,
            bitmap: Bitmap,
            dialog: Dialog
        ) {
            val img = ScreenShot.takeDialogScreenShot(activity, dialog, Gravity.CENTER)
            OperationProcessImage.newBuilder().orderNo(activity.orderDetails!!.order)
                .screenshotTime(System.currentTimeMillis()).processImages(ProcessImages.SHARE_ORDER_IMAGE).build()
                .processView(img)
            activity.shareBitmap(type, bitmap)
        }

        /**
         * The reason argument is not passed on. Name and mobile go to payOrder.
         */
        private fun onPayDialogConfirm(
            activity: OrderDetailActivity,
            name: String,
            mobile: String,
            reason: String
        ) {
            activity.payOrder(name, mobile)
        }

        /**
         * Maps a scheme operation code to an action, and a null code returns at once.
         * UPDATE-INSURANCE and UPDATE-TIME both open the insurance page. VIN_SEARCH and
         * MODEL_SEARCH open the car info page with intentSource 1 and 2. An unknown code does
         * nothing.
         */
        private fun dispatchOperation(
            activity: OrderDetailActivity,
            op: Operation
        ) {
            val opCode = op.code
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
                    // An imageUploadMode of 0 means upload is not supported. A value of 1 opens the
                    // upload page directly, while 2 and 3 request mold 1 and 2. Any other value
                    // does nothing.
                    if (activity.imageUploadMode == 0) {
                        T.showToast("本订单不支持影像上传")
                        return
                    }
                    // The fast-double-click check uses the constants 1, 2 and 3 as keys, not a
                    // view id.
                    when (activity.imageUploadMode) {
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
