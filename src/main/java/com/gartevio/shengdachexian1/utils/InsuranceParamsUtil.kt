/*
 * Writes the insurance-company part of a request body into a JsonObject supplied by the caller.
 * Each overload adds "companyInsList", an array of objects with "companyCode" and an optional
 * "insAccountList", plus the stored "channelCode". One overload works from a submitted order that
 * may list several companies; the other works from order details holding one company. Both change
 * the given object in place, and Gson's add replaces any existing value under the same key.
 */
package com.gartevio.shengdachexian1.utils

import com.example.common.sharedpreference.SpUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.gartevio.shengdachexian1.base.request.SubmitOrder
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse

object InsuranceParamsUtil {
     /**
      * Example: companies A with accounts x and y, and B with none, give [{companyCode:A,
      * insAccountList:[x,y]}, {companyCode:B}]. A null or empty list falls back to a single entry
      * built from order.company.
      */
     fun wrapInsListParams(order: SubmitOrder, jsonObject: JsonObject) {
        val insListArray = JsonArray()
        val insList = order.bxCompanyList
        if (insList.isNullOrEmpty()) {
            val insItem = JsonObject()
            insItem.addProperty("companyCode", order.company)
            insListArray.add(insItem)
        } else {
            for (ins in insList) {
                val insItem = JsonObject()
                insItem.addProperty("companyCode", ins.insCode)
                //是否存在账户信息
                val accountList = ins.accountList
                // An entry gets "insAccountList" only when that company has accounts; empty
                // account lists are never written.
                if (accountList.isNullOrEmpty()) {
                    insListArray.add(insItem)
                } else {
                    val accountArray = JsonArray()
                    for (account in accountList) {
                        accountArray.add(account.insAccount)
                    }
                    insItem.add("insAccountList", accountArray)
                    insListArray.add(insItem)
                }
            }
        }
        // Written even when it contains only the fallback entry.
        jsonObject.add("companyInsList", insListArray)
        //附加渠道code
        jsonObject.addProperty("channelCode", SpUtils.getInstance().channelCode)
    }

    /***
     * 单个保险公司
     */
     fun wrapInsListParams(data: OrderDetailsResponse?, jsonObject: JsonObject) {
        val insListArray = JsonArray()

        // Null values are turned into empty strings, so the emptiness checks below cover both the
        // null case and the empty case.
        val companyCode = if (data?.getCompanyCode()==null) {
            ""
        }else {
            data.getCompanyCode()
        }
        val insAccount = if (data?.insAccount==null) {
            ""
        }else {
            data.insAccount
        }
        // Without a company code no entry is added at all, even when an account is present.
        if (companyCode.isNotEmpty()) {
            val insItem = JsonObject()
            insItem.addProperty("companyCode", companyCode)
            //是否存在账户信息
            if (insAccount.isNotEmpty() && insAccount.length > 0) {
                val accountArray = JsonArray()
                accountArray.add(insAccount)
                insItem.add("insAccountList", accountArray)
            }
            insListArray.add(insItem)
        }
        // Always added, even when the array is empty.
        jsonObject.add("companyInsList", insListArray)
        //附加渠道code
        jsonObject.addProperty("channelCode", SpUtils.getInstance().channelCode)
    }
}
