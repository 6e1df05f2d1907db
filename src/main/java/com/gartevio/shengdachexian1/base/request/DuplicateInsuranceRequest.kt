package com.gartevio.shengdachexian1.base.request

/**
 * Every property has a default, so DuplicateInsuranceRequest() builds an empty request that
 * callers fill in field by field.
 */
data class DuplicateInsuranceRequest(
    var type: Int = 0, //	种类	int
    var isBuyTax: Int = 0, //	是否购买车船税	int
    var oldBiStartTime: String? = null, //	商业险之前保险开始时间	string
    var oldBiEndTime: String? = null, //	商业险之前保险结束时间	string
    var oldCiStartTime: String? = null, //	交强险之前保险开始时间	string
    var oldCiEndTime: String? = null, //	交强险之前保险结束时间	string
    var biStartTime: String? = null, //	商业险起保时间	string
    var biEndTime: String? = null, //	商业险结束时间	string
    var ciStartTime: String? = null, //	交强险起保时间	string
    var ciEndTime: String? = null //	交强险结束时间	string
)
