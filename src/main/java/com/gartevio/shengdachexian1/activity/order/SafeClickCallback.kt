/*
 * Connects the payment safety-check dialog to OrderDetailActivity. A code request calls
 * getIdentityCollect with the saved token and the order. Confirming saves a screenshot first, then
 * requests the identity check with the code.
 */
package com.gartevio.shengdachexian1.activity.order

import com.example.common.sharedpreference.SpUtils
import com.gartevio.shengdachexian1.dialog.DialogPaySafeCheck

class SafeClickCallback(
        private val activity: OrderDetailActivity
) : DialogPaySafeCheck.DialogPaySafeCheckCallBack {
    override fun getCode(order: String) {
        activity.viewModel.getIdentityCollect(SpUtils.getInstance().token, order, "")
    }

    override fun onPaySafeCheckOkClick(code: String) {
        activity.savePaySafeCheckScreenshot()
        activity.requestIdentityCheck(code)
    }
}
