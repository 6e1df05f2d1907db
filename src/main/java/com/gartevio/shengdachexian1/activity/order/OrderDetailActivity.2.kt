package com.gartevio.shengdachexian1.activity.order

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import com.example.common.Contacts
import com.example.common.R
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.SafeClickListener
import com.example.insurance.databinding.ActivityOrderDetailBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dao.ProcessImages
import com.example.mvvm.dialog.DialogTool
import com.gartevio.shengdachexian1.activity.TransferInsurancePolicyActivity
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogPaySafeCheck
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.IntentUtil
import com.gartevio.shengdachexian1.vm.OrderViewModel

/**
 * Order detail screen. bindOrderStatus maps the status code string to banner colours, title suffix
 * and which bottom buttons exist.
 */
class OrderDetailActivity : BaseMvvmActivity<ActivityOrderDetailBinding, OrderViewModel>(), View.OnClickListener {

    var orderDetails: OrderDetailsResponse? = null
    var detailSource: String? = null//详情来源
    /**
     * Reused by several click handlers; each handler assigns it before starting the activity.
     */
    var customerInfoIntent: Intent? = null
    /**
     * Set to 1, 2 or 3 by the upload branches of bindOrderStatus; other statuses leave it
     * unchanged.
     */
    var pendingCount = 0
    /**
     * Holds the last pay safety dialog shown from the status 31 pay button.
     */
    var paySafeCheckDialog: DialogPaySafeCheck? = null

    /****************************** 订单状态 **************************/
    private fun bindOrderStatus() {//逻辑判断
        // Method comment: builds the status banner, title, bottom buttons and section visibility
        // for orderDetails.status. Each branch sets its own click listeners, and bindOrderDetail
        // always runs last. The left button reads "返回" when opened from the order list and "订单"
        // otherwise.
        if (Contacts.intentOrderListSource == detailSource) viewBinding.orderDetailTitle.leftTextView.text = "返回" else viewBinding.orderDetailTitle.leftTextView.text = "订单"
        // A missing response is replaced with an empty one so every orderDetails!! below cannot
        // throw; bindOrderDetail at the end still runs for it.
        if (orderDetails == null) orderDetails = OrderDetailsResponse()
        // An absent plate becomes an empty string so the title reads "（报价中）" rather than starting
        // with "null".
        val licenseNo = if (TextUtils.isEmpty(orderDetails!!.licenseNo)) "" else orderDetails!!.licenseNo
        // Hidden first for every status; only 61, 71 and 81 show it again.
        viewBinding.llBaoDanHao.visibility = View.GONE
        // There is no else branch. An unmatched status leaves buttons, tip and sections as a
        // previous bind set them, and only the title button text and llBaoDanHao are reset.
        when (orderDetails!!.status) {
            "11" //"自动报价失败，客服人工报价中"
            -> {
                updateStatusView(
                        R.color.yellow_color10,
                        com.example.insurance.R.mipmap.xiala_blue,
                        R.color.yellow_color11,
                        true,
                        "自动报价失败，客服人工报价中",
                        View.GONE
                )
                viewBinding.orderDetailTitle.setCenterText("$licenseNo（报价中）")
                setModifyButtonsVisibility(View.GONE)
                viewBinding.llButton.visibility = View.GONE
                // Every status branch sets up the share button.
                setupShareButton()//获取分享按钮
                viewBinding.llFeilv.visibility = View.GONE
                viewBinding.moveView.visibility = View.VISIBLE
                setDropdownArrows(true)
                if (orderDetails!!.agreements != null) {
                    if (orderDetails!!.agreements.isNotEmpty()) {
                        // Only fixed agreements, as filtered by getFixAgreements, show this
                        // section in status 11. If the filter leaves none, the visibility is left
                        // as it was.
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
                updateStatusView(
                        R.color.blue_color10,
                        com.example.insurance.R.mipmap.xiala_blue,
                        R.color.call,
                        false,
                        "报价成功，等待您提交核保",
                        View.VISIBLE
                )
                viewBinding.orderDetailTitle.setCenterText("$licenseNo（待核保）")
                setModifyButtonsVisibility(View.VISIBLE)
                viewBinding.llButton.visibility = View.VISIBLE
                // A missing companyInfo hides the pre-underwriting button; isPreCore must be
                // exactly 1 to show it.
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
                    // Any non-zero isCheckCarQr shows the QR button, unlike isPreCore, which must
                    // equal 1.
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
                    // Once cleared, the animator is not restored here, so it stays off if a later
                    // bind hides both buttons on the left.
                    viewBinding.btnOrderDetailTwo.stateListAnimator = null
                }
                viewBinding.btnOrderDetailTwo.visibility = View.VISIBLE
                viewBinding.btnOrderDetailTwo.setText("提交核保")
                //提交核保
                viewBinding.btnOrderDetailTwo.setOnClickListener(object : SafeClickListener() {
                    override fun safeClick(v: View) {
                        // The start date check runs before the vehicle model check, so an expired
                        // date stops the submit even when the model is empty.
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
                            // Images are captured with VERIFY only on the path that has a vehicle
                            // model; the car info path skips the capture.
                            captureOrderImages(ProcessImages.VERIFY)
                            //车型不为空，存在车型，跳被保人信息页面
                            if (orderDetails!!.status == "21") { //去报价大厅页面（多家报价）
                                if (orderDetails!!.isPriceComparisonVerify()) {
                                    customerInfoIntent = Intent(
                                        this@OrderDetailActivity,
                                        QuoteSelectInsuranceActivity::class.java
                                    )

                                    // The quote selection screen is opened with detailSource
                                    // "verifyInsurance" when the order takes the price comparison
                                    // path.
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

                            // customerInfoIntent was just assigned by the 21 or 22 branch above;
                            // the whole order goes with it as the detailResponse extra.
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
                        // Pre-underwriting and the QR request both send the stored login token
                        // with the order number.
                        viewModel.preVerify(SpUtils.getInstance().token,orderDetails!!.order)
                    }

                })
                viewBinding.btnOrderDetailOne.setOnClickListener(object :SafeClickListener(){
                    override fun safeClick(v: View) {
                        viewModel.checkCarQr(SpUtils.getInstance().token,orderDetails!!.order)

                    }

                })


                //分享
                setupShareButton()//获取分享按钮
                viewBinding.llFeilv.visibility = View.VISIBLE
                viewBinding.moveView.visibility = View.VISIBLE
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
                updateStatusView(
                        R.color.yellow_color10,
                        com.example.insurance.R.mipmap.xiala_blue,
                        R.color.yellow_color11,
                        true,
                        "自动核保失败，后台客服人工核保中",
                        View.GONE
                )
                viewBinding.orderDetailTitle.setCenterText("$licenseNo（核保中）")
                setModifyButtonsVisibility(View.GONE)
                viewBinding.llButton.visibility = View.VISIBLE
                viewBinding.btnOrderDetailPreUnderwriting.visibility = View.GONE
                viewBinding.btnOrderDetailOne.visibility = View.VISIBLE
                viewBinding.btnOrderDetailTwo.visibility = View.VISIBLE
                // Button one is always visible in status 30, so the right button's state animator
                // is always removed here.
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
                                17,
                                R.color.c_222222,
                                "继续撤销",
                                "暂不撤销",
                                { view ->
                                    val dialog = view.tag as Dialog
                                    //截取图片并保存
                                    saveRevokeVerifyScreenshot(dialog)
                                    requestRevoke()
                                    dialog.dismiss()
                                },
                                { view -> (view.tag as Dialog).dismiss() }
                        )
                    }
                })
                // With images already present, the right button opens image upload. Otherwise it
                // requests upload mold 1 for supplementary material.
                if (orderDetails!!.images != null && orderDetails!!.images.size > 0) {
                    // pendingCount is 1 for the image upload path in status 30.
                    pendingCount = 1
                    viewBinding.btnOrderDetailTwo.setText("影像上传")
                    viewBinding.btnOrderDetailTwo.setOnClickListener(object : SafeClickListener() {
                        override fun safeClick(v: View) {
                            IntentUtil.jumpImageUploadActivity(this@OrderDetailActivity, orderDetails)
                        }
                    })
                } else {
                    // pendingCount is 2 for the supplementary material path in status 30.
                    pendingCount = 2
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
                // From status 30 onward any non-empty agreements list shows the section, without
                // the getFixAgreements filter used in 11 and 21/22.
                if (orderDetails!!.agreements != null && orderDetails!!.agreements.isNotEmpty())
                    viewBinding.llTeyuexianInfo.visibility = View.VISIBLE
                else
                    viewBinding.llTeyuexianInfo.visibility = View.GONE
            }

            "31" //"核保成功，等待您支付"
            -> {
                viewBinding.orderDetailTitle.setCenterText("$licenseNo（待付款）")
                // isEnquiry 0 sends the user to fill in information before paying; any other value
                // shows revoke and pay.
                if (orderDetails!!.isEnquiry == 0) {
                    updateStatusView(
                            R.color.blue_color10,
                            com.example.insurance.R.mipmap.xiala_blue,
                            R.color.call,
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
                            // This entry adds intentSource "orderDetail"; the submit path in 21/22
                            // passes only detailResponse.
                            customerInfoIntent!!.putExtra(
                                    Contacts.intentSource,
                                    "orderDetail"
                            )
                            startActivity(customerInfoIntent)
                        }
                    })
                } else {
                    updateStatusView(
                            R.color.blue_color10,
                            com.example.insurance.R.mipmap.xiala_blue,
                            R.color.call,
                            false,
                            "核保成功，等待您支付",
                            View.GONE
                    )
                    setModifyButtonsVisibility(View.GONE)
                    viewBinding.llButton.visibility = View.VISIBLE
                    viewBinding.btnOrderDetailPreUnderwriting.visibility = View.GONE
                    viewBinding.btnOrderDetailOne.visibility = View.VISIBLE
                    viewBinding.btnOrderDetailTwo.visibility = View.VISIBLE
                    // Same rule as status 30: with revoke visible on the left, the pay button
                    // loses its state animator.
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
                                        // Same order as in status 30: screenshot, then revoke
                                        // request, then dismiss.
                                        requestRevoke()
                                        (view.getTag() as Dialog).dismiss()
                                    },
                                    { view ->
                                        (view.getTag() as Dialog).dismiss()
                                    }
                            )
                        }
                    })

                    viewBinding.btnOrderDetailTwo.text = "立即支付"
                    viewBinding.btnOrderDetailTwo.setOnClickListener(object : SafeClickListener() {
                        override fun safeClick(v: View) {
                            // isIdentityCollect 0 skips both identity collection and the safety
                            // dialog and goes straight to the pay check.
                            if (orderDetails!!.isIdentityCollect == 0) {
                                requestPayCheck()
                            } else {
                                //根据城市、公司、信息获取是否身份采集
                                val isIdentityCollection = InsuranceConfig.isIdentityCollection(orderDetails!!.city, orderDetails!!.companyCode, orderDetails!!.users, orderDetails!!.isIdentityCollect)
                                // isIdentityCollection decides between the collection screen and
                                // the safety dialog. It is given city, company, users and the
                                // flag.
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
                                    ).setDialogPaySafeCheckCallBack(object : DialogPaySafeCheck.DialogPaySafeCheckCallBack {
                                        // The token returned by the safety dialog is passed on to
                                        // the pay order screen together with detailSource.
                                        override fun checkSafe(userVerifyToken: String) {
                                            //调用下单接口
                                            IntentUtil.jumpIntentPayOrder(this@OrderDetailActivity, orderDetails!!.order, detailSource, userVerifyToken)
                                        }
                                        // Cancelling does nothing; the dialog instance stays in
                                        // paySafeCheckDialog.
                                        override fun cancel() {

                                        }
                                    })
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
                updateStatusView(
                        R.color.lowred_color,
                        com.example.insurance.R.mipmap.xiala_blue,
                        R.color.lowred_color1,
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
                    // pendingCount is 3 for the returned order upload path in status 32.
                    pendingCount = 3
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
                // Scheme list is requested only when the screen was not opened from the order
                // list.
                if (Contacts.intentOrderListSource != detailSource) { //也不是我的订单进入
                    requestSchemeList(false)
                }
            }

            "41" //"已提交支付，等待财务确认"
            -> {
                updateStatusView(
                        R.color.blue_color10,
                        com.example.insurance.R.mipmap.xiala_blue,
                        R.color.call,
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
                        R.color.blue_color10,
                        com.example.insurance.R.mipmap.xiala_blue,
                        R.color.call,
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
                        R.color.blue_color10,
                        com.example.insurance.R.mipmap.xiala_blue,
                        R.color.call,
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
                // isUpload 1 shows the tip and a "提交资料" button that goes through onRetryClick. Any
                // other value hides both. The tip layout is only changed in status 61.
                if (orderDetails!!.isUpload == 1) {
                    val tip = SpannableStringBuilder(resources.getString(R.string.zhongan_tip))
                    // Bolds the 11 characters at indexes 23 to 33 of the zhongan_tip string, so
                    // that string must be at least 34 characters long or setSpan throws.
                    tip.setSpan(StyleSpan(Typeface.BOLD), 23, 23 + 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    viewBinding.layoutTip.tips.setText(tip)
                    viewBinding.layoutTip.root.visibility = View.VISIBLE
                    viewBinding.llButton.visibility = View.VISIBLE
                    viewBinding.btnOrderDetailPreUnderwriting.visibility = View.GONE
                    viewBinding.btnOrderDetailOne.visibility = View.GONE
                    viewBinding.btnOrderDetailTwo.visibility = View.VISIBLE
                    viewBinding.btnOrderDetailTwo.text = "提交资料"
                    viewBinding.btnOrderDetailTwo.setOnClickListener { view -> onRetryClick(this@OrderDetailActivity, view) }
                } else {
                    viewBinding.layoutTip.root.visibility = View.GONE
                    viewBinding.llButton.visibility = View.GONE
                }
                if (orderDetails!!.agreements != null && orderDetails!!.agreements.isNotEmpty()) viewBinding.llTeyuexianInfo.visibility = View.VISIBLE else viewBinding.llTeyuexianInfo.visibility = View.GONE
                // The policy number row is shown from status 61 on, once a policy exists.
                viewBinding.llBaoDanHao.visibility = View.VISIBLE
            }

            "71" //"保单正在配送，请耐心等待"
            -> {
                updateStatusView(
                        R.color.blue_color10,
                        com.example.insurance.R.mipmap.xiala_blue,
                        R.color.call,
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
                        R.color.lanlv_color,
                        com.example.insurance.R.mipmap.xiala_blue,
                        R.color.lanlv_color1,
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
                        R.color.lowblack_color,
                        com.example.insurance.R.mipmap.xiala_blue,
                        R.color.black_color_light,
                        false,
                        "订单已关闭",
                    View.GONE
                )
                viewBinding.orderDetailTitle.setCenterText("$licenseNo（已关闭）")
                setModifyButtonsVisibility(View.GONE)
                // A closed order has no bottom buttons and no modify buttons.
                viewBinding.llButton.visibility = View.GONE
                //分享
                setupShareButton()//获取分享按钮
                viewBinding.llFeilv.visibility = View.VISIBLE
                viewBinding.moveView.visibility = View.VISIBLE
                setDropdownArrows(true)
                if (orderDetails!!.agreements != null && orderDetails!!.agreements.isNotEmpty()) viewBinding.llTeyuexianInfo.visibility = View.VISIBLE else viewBinding.llTeyuexianInfo.visibility = View.GONE
            }
        }
        // Runs after the status views for every status, including ones no branch matched.
        bindOrderDetail()
    }
}
