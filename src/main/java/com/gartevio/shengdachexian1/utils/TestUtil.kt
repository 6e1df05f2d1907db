/*
 * Overwrites a pay response and its pay object with fixed sample values, so the payment screens
 * can run without real payment data.
 */
package com.gartevio.shengdachexian1.utils

import com.gartevio.shengdachexian1.base.bean.PayObject
import com.gartevio.shengdachexian1.base.response.GetPayCertIdResponse

object TestUtil {
    /***
     * 填充测试用的支付响应数据
     */
    fun modifyPayResponse(res: GetPayCertIdResponse, payObj: PayObject){
        // The code is forced to "SUCCESS", so callers that branch on it take the success path.
        res.code = "SUCCESS"
        res.payQrCode = "https://img0.baidu.com/it/u=582752653,3386538207&fm=253&fmt=auto&app=138&f=GIF?w=500&h=500"
        res.payInfo = "测试支付"
        res.expiryDate = "2026-01-05 23:59:59"
        // Changes the shared paymentType object that payObj holds, not a copy.
        payObj.paymentType.extraDesc = "扫描保险公司支付二维码支付保费，付款后即可出单"
        payObj.paymentType.specialRhetoric = payObj.paymentType.specialRhetoric
    }
}
