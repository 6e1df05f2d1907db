/*
 * Collects invoice details for an order passed in the intent, then hands the updated order to
 * SupplyQuoteAndVerifyUtil for verification. The radio group sets receiptType to 1 and hides the
 * extra inputs, or sets it to 2 and shows them. On OK, the visible inputs are checked, the field
 * values are copied into the order, and verify runs.
 */
package com.gartevio.shengdachexian1.activity.order

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.example.common.Contacts
import com.example.common.utils.T
import com.example.insurance.R
import com.example.insurance.databinding.ActivityReceiptBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.utils.ButtonUtils
import com.gartevio.shengdachexian1.utils.SupplyQuoteAndVerifyUtil
import com.gartevio.shengdachexian1.utils.ValidateUtils
import com.gartevio.shengdachexian1.vm.OrderViewModel

class OrderReceiptActivity : BaseMvvmActivity<ActivityReceiptBinding, OrderViewModel>(), View.OnClickListener {

    private var orderDetails: OrderDetailsResponse? = null
    private var supplyQuoteUtil: SupplyQuoteAndVerifyUtil? = null

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityReceiptBinding =
        ActivityReceiptBinding.inflate(layoutInflater)

    override fun createViewModel(): OrderViewModel = ViewModelProvider(this)[OrderViewModel::class.java]

    override fun addLiveDataObserver() {
        // The util is created here, before any click can happen; submitReceiptInfo does nothing
        // while it is null.
        supplyQuoteUtil = SupplyQuoteAndVerifyUtil(this, this, viewModel, null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (intent != null) {
            orderDetails = intent.getParcelableExtra(Contacts.detailResponse)
        }
        // Returning early skips setupListeners, so btn_ok never gets a listener and the later `!!`
        // uses of orderDetails are not reached with a null order.
        if (orderDetails == null) return

        fillTaxpayerInfo()
        setupListeners()
    }

    fun fillTaxpayerInfo() {
        viewBinding.tvFpNSRName.text = orderDetails!!.taxpayer
        viewBinding.tvFpNSRNum.text = orderDetails!!.taxpayerId
        // Sets receiptType to 2 before any radio change, so an order submitted without touching
        // the group is sent as type 2.
        orderDetails!!.receiptType = 2

    }

    private fun setupListeners() {
        viewBinding.rgGorup.setOnCheckedChangeListener { _, i ->
            if (i == R.id.rb_normal) {
                viewBinding.llInput.visibility = View.GONE
                orderDetails!!.receiptType = 1

            } else if (i == R.id.rb_special) {
                viewBinding.llInput.visibility = View.VISIBLE
                orderDetails!!.receiptType = 2
            }
        }
        viewBinding.btnOk.setOnClickListener(this)
        viewBinding.titleReceipt.setOnLeftClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_back -> handleOnBackPressedCallback()

            R.id.btn_ok -> {
                // Ignores a second tap that comes too soon, so verify is not started twice.
                if (ButtonUtils.isFastDoubleClick()) return

                // Checks run only while llInput is visible. With type 1 it is hidden, and the
                // fields are submitted without checks, possibly empty.
                if (viewBinding.llInput.visibility == View.VISIBLE) {
                    if (TextUtils.isEmpty(viewBinding.etFpAddress.text.toString())) {
                        T.showToast("地址不能为空")
                        return
                    }
                    // For CPIC orders the address must have at least 6 characters, so a
                    // 3-character address is rejected.
                    if (orderDetails!!.company == "CPIC" && viewBinding.etFpAddress.text.toString().length < 6) {
                        T.showToast("请输入长度不小于6的地址信息")
                        return
                    }
                    if (TextUtils.isEmpty(viewBinding.etFpMobile.text.toString())) {
                        T.showToast("手机号码不能为空")
                        return
                    }
                    if (!ValidateUtils.isMobileAndTel(viewBinding.etFpMobile.text.toString())) {
                        T.showToast("电话号码错误")
                        return
                    }
                    if (TextUtils.isEmpty(viewBinding.etFpKHbank.text.toString())) {
                        T.showToast("开户银行名称不能为空")
                        return
                    }
                    if (TextUtils.isEmpty(viewBinding.etFpBankNum.text.toString())) {
                        T.showToast("开户银行账号为空")
                        return
                    }
                }
                submitReceiptInfo()
            }
        }
    }

    fun submitReceiptInfo() {
        if (supplyQuoteUtil != null) {
            // The inputs are copied into the order even for type 1, where they were not validated.
            orderDetails!!.bank = viewBinding.etFpKHbank.text.toString()
            orderDetails!!.bankId = viewBinding.etFpBankNum.text.toString()
            orderDetails!!.receiptPhone = viewBinding.etFpMobile.text.toString()
            orderDetails!!.receiptAddress = viewBinding.etFpAddress.text.toString()

            supplyQuoteUtil!!.setResponse(orderDetails)
            supplyQuoteUtil!!.verify()
        }
    }
}
