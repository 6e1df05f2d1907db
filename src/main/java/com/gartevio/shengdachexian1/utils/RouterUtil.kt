/*
 * Opens the duplicate-insurance screen through TheRouter, passing an OrderDetailsResponse as a
 * parcelable under Contacts.KEY1. The SubmitOrderResponse overload first wraps its data in a new
 * OrderDetailsResponse, so the target screen always receives the same type. Both overloads
 * hard-code the same route path, so a route change must be made in both.
 */
package com.gartevio.shengdachexian1.utils

import android.content.Context
import com.example.common.Contacts
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse
import com.therouter.TheRouter

object RouterUtil {
    //跳转到重复投保提示页面
    fun startToDuplicateInsuranceActivity(
        context: Context,
        data: OrderDetailsResponse
    ) {
        val path = "http://therouter.com/insurance/DuplicateInsuranceActivity"
        TheRouter.build(path).withParcelable(Contacts.KEY1, data).navigation(context)
    }

    fun startToDuplicateInsuranceActivity(
        context: Context,
        data: SubmitOrderResponse
    ) {
        // The new response is filled only from the submit response through setSubmitOrderResponse.
        val response = OrderDetailsResponse().apply {
            this.setSubmitOrderResponse(data)
        }
        val path = "http://therouter.com/insurance/DuplicateInsuranceActivity"
        TheRouter.build(path).withParcelable(Contacts.KEY1, response).navigation(context)
    }
}
