package com.gartevio.shengdachexian1.activity.order

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.example.common.Contacts
import com.example.insurance.databinding.ActivityCustomerSpecialBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dao.ProcessImages
import com.example.mvvm.utils.ScreenShot
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.utils.OperationProcessImage
import com.gartevio.shengdachexian1.utils.RenewalUtil
import com.gartevio.shengdachexian1.utils.StringUtils
import com.gartevio.shengdachexian1.utils.SupplyQuoteAndVerifyUtil
import com.gartevio.shengdachexian1.vm.OrderViewModel

class CustomerInfoSupplySpecialActivity : BaseMvvmActivity<ActivityCustomerSpecialBinding, OrderViewModel>(), DialogSelect.SelectDialogListener, View.OnClickListener {
    private var orderDetails: OrderDetailsResponse? = null
    private var intentSource: String? = null

    private var pendingSelectType = 0

    /** 是否需要签名 0不需要 1需要      */
    private var needSign = 0
    private var renewalUtil: RenewalUtil? = null

    private var supplyQuoteUtil: SupplyQuoteAndVerifyUtil? = null

    private var policyholderHolderName: String? = null

    private var holderCertType = 0

    override fun addLiveDataObserver() {
        val that = this
        viewModel.invoiceConfigResponseMutableResourceLiveData.observe(this,
                { response -> that.onInvoiceConfigResponse(that, response) },
                null, null)
        viewModel.recognitionResponseMutableResourceLiveData.observe(this,
                { res -> that.onDrivingRecognitionResponse(that, res) },
                { e -> that.showApiErrorToast(e) },
                { isLoading -> that.onLoadingVisibilityChanged(that, isLoading) })
        viewModel.identifyResponseMutableResourceLiveData.observe(this, { res -> that.onIdentifyResponse(that, res) }, { e -> that.loadIdentifyTypesOnError(that, e) }, { isLoading -> that.onLoadingStateChanged(that, isLoading) })
        renewalUtil = RenewalUtil(this, this, viewModel)
        supplyQuoteUtil = SupplyQuoteAndVerifyUtil(this, this, viewModel, object : SupplyQuoteAndVerifyUtil.OnQuoteListener {
            override fun checkDriverNameCallBack(res: SubmitOrderResponse) {
                // When the driver is marked as the same person as the policyholder, switch to "不同"
                // and show the driver section first, so the name set next goes into a visible
                // field.
                if (viewBinding.tvDriverSameWithTou.text.toString() == "同投保人") {
                    viewBinding.tvDriverSameWithTou.text = "不同"
                    viewBinding.llInfoDriver.visibility = View.VISIBLE
                }
                viewBinding.edDriverName.setText(res.owner)
                // The user list is rebuilt with the new driver name before it is passed to
                // supplyQuoteUtil, so the util gets the updated users.
                buildUserList()
                supplyQuoteUtil!!.setUsers(orderDetails!!.users)
            }

            override fun processDialogForCheckCodeAndSuggestModel(order: String, processImages: ProcessImages, dialog: Dialog) {
                // A screenshot is taken only while the dialog is still on screen; a dismissed
                // dialog yields no process image.
                if (dialog.isShowing) {
                    val bm = ScreenShot.takeDialogScreenShot(this@CustomerInfoSupplySpecialActivity, dialog, Gravity.CENTER)
                    OperationProcessImage.newBuilder().orderNo(order)
                            .screenshotTime(System.currentTimeMillis())
                            .processImages(processImages).build().processView(bm)
                }
            }
        })
    }

    /** 必填时去掉提示中的“（选填）”  */
    fun removeOptionalHints2() {
        // Replacing "（选填）" is a no-op once the marker is gone, so calling this again leaves the
        // hints unchanged.
        if (holderCertType == 1) {
            viewBinding.llDriverNationSignRootView.tvDriverNationHint.text = viewBinding.llDriverNationSignRootView.tvDriverNationHint.text.toString().replace("（选填）", "")
            viewBinding.llTouNationSignRootView.tvTouNationHint.text = viewBinding.llTouNationSignRootView.tvTouNationHint.text.toString().replace("（选填）", "")
            viewBinding.llBeiNationSignRootView.tvBeiNationHint.text = viewBinding.llBeiNationSignRootView.tvBeiNationHint.text.toString().replace("（选填）", "")
        }
        // Sign hints also become required when needSign is 1, while nation hints depend only on
        // holderCertType being 1.
        if (holderCertType == 1 || needSign == 1) {
            viewBinding.llDriverNationSignRootView.tvDriverSignHint.text = viewBinding.llDriverNationSignRootView.tvDriverSignHint.text.toString().replace("（选填）", "")
            viewBinding.llTouNationSignRootView.tvTouSignHint.text = viewBinding.llTouNationSignRootView.tvTouSignHint.text.toString().replace("（选填）", "")
            viewBinding.llBeiNationSignRootView.tvBeiSignHint.text = viewBinding.llBeiNationSignRootView.tvBeiSignHint.text.toString().replace("（选填）", "")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (intent != null) {
            orderDetails = intent.getParcelableExtra(Contacts.detailResponse)
            intentSource = StringUtils.trimNull(intent.getStringExtra(Contacts.intentSource))
        }
        // A missing intent or extra falls back to an empty OrderDetailsResponse, so later code
        // such as the orderDetails!! in checkDriverNameCallBack does not hit null.
        if (null == orderDetails) {
            orderDetails = OrderDetailsResponse()
        }

        loadCompanyInfoFlags()

        initClickListeners()
        initData()

    }
}
