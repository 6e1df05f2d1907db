/*
 * Binds and unbinds the user's bank card. Each method builds a Gson JsonObject, calls
 * CarRetrofit's carApi and hands the call, with its own result field, to the intercepting handler
 * inherited from CommonViewModel.
 */
package com.gartevio.shengdachexian1.vm

import com.example.mvvm.net.response.APIResponse
import com.example.mvvm.net.response.MutableResourceLiveData
import com.google.gson.JsonObject
import com.gartevio.shengdachexian1.net.CarRetrofit

class PayViewModel : CommonViewModel() {

    /**
     * 绑定银行卡
     */
    val addBankResponseMutableResourceLiveData = MutableResourceLiveData<APIResponse>()

    /**
     * 解绑银行卡
     */
    val bankDeleteResponseMutableResourceLiveData = MutableResourceLiveData<APIResponse>()

    /**
     *Description 绑定银行卡
     *@param token
    用户token
     *@param bankName
    总行名称
     *@param cardNo
    卡号
     *@param cardholder
    持卡人
     *@param subbranchName
    支行名称
     */
    fun addBank(
        token: String?,
        bankName: String,
        cardNo: String,
        cardholder: String,
        subbranchName: String
    ) {
        // The card fields are non-null parameters, so only the token can end up as JsonNull; the
        // values are sent as given, with no checks here.
        val `object` = JsonObject()
        `object`.addProperty("token", token)
        `object`.addProperty("bankName", bankName) //总行名称
        `object`.addProperty("cardNo", cardNo) //卡号
        `object`.addProperty("cardholder", cardholder) //持卡人
        `object`.addProperty("subbranchName", subbranchName) //支行名称

        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.addBank(`object`),
            addBankResponseMutableResourceLiveData
        )
    }

    /**
     *Description 解绑银行卡
     *@param token
    用户token
     */
    fun bankDelete(token: String?) {
        // Sends only the token; no card number or id is part of the body.
        val `object` = JsonObject()
        `object`.addProperty("token", token)

        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.bankDelete(`object`),
            bankDeleteResponseMutableResourceLiveData
        )
    }
}
