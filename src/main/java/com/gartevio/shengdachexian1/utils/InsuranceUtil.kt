/*
 * Helpers over a list of InstanceDetails that find entries whose insCode is "CLSSX". One checks
 * whether such an entry exists, one decides whether a contract change requires a new quote, and
 * one sets the entries' amount to zero. A null list counts as having no such entry.
 */
package com.gartevio.shengdachexian1.utils

import com.example.common.utils.L
import com.gartevio.shengdachexian1.base.bean.InstanceDetails

object InsuranceUtil  {

    /***
     * 是否包含车损险(CLSSX)
     */
    fun hasVehicleDamageInsurance(insurances: List<InstanceDetails>?): Boolean {
        // Null list or no matching entry gives false.
        return insurances?.any { it.insCode == "CLSSX" } ?: false
    }

    /**
     * 车损险合同变更时是否需要重置报价
     * @param insuranceType 保险类型
     * @param insurances 保险列表
     * @param changeCSX 是否变更车损险
     * @param oldBiStartTime 旧保险合同开始时间
     * @param biStartTime 新保险合同开始时间
     */
    fun isResetQuote(
        insuranceType: Int,
        insurances: List<InstanceDetails>?,
        changeCSX: Int,
        oldBiStartTime: String?,
        biStartTime: String?
    ): Boolean {
        //车损险合同变更,重置报价、
        L.d(
            "initValue",
            "insuranceType=${insuranceType},changeCSX=${changeCSX},oldBiStartTime=${oldBiStartTime}," +
                    "biStartTime=${biStartTime}"
        )
        // True only when all of these hold: type is 2 or 3, a CLSSX entry exists, changeCSX is 1,
        // and either the old start time is null or empty, or both times are non-empty and parse to
        // different instants. Because && binds tighter than ||, the date comparison belongs only
        // to that last alternative. A non-empty old time with an empty or null new time gives
        // false.
        return if ((insuranceType == 2
                    || (insuranceType == 3))
            && hasVehicleDamageInsurance(insurances)
            && changeCSX == 1
            && (oldBiStartTime == null
                    || oldBiStartTime.isEmpty()
                    || (oldBiStartTime != null && oldBiStartTime.isNotEmpty() && biStartTime != null && biStartTime.isNotEmpty())
                    && DateUtils.ymdhmsToDate(oldBiStartTime).time != DateUtils.ymdhmsToDate(biStartTime).time)
        ) true
        else false
    }

    fun resetVehicleDamageAmount(
        insurances: List<InstanceDetails>?
    ) {
        // Changes the matching entries in place; a null list does nothing.
        insurances?.forEach { if (it.insCode == "CLSSX") it.amount = "0" }
    }
}
