/*
 * Serves as the flatMap function in SettingViewModel.subClearAndGetAnalysis, joining the clear
 * call and the personal analysis call into one RxJava Single. The five query values are captured
 * at construction and read only inside apply, which builds a fresh JsonObject on each call.
 */
package com.gartevio.shengdachexian1.vm

import com.example.mvvm.net.exception.ApiException
import com.example.mvvm.net.response.APIResponse
import com.google.gson.JsonObject
import com.gartevio.shengdachexian1.base.response.AnalysisResponse
import com.gartevio.shengdachexian1.net.CarRetrofit
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * After a successful sub-account clear, requests the personal analysis; otherwise fails with the business error.
 */
class SubClearAnalysisMapper(
    private val token: String?,
    private val type: Int,
    private val company: String?,
    private val start: String?,
    private val end: String?
) : Function<APIResponse, SingleSource<AnalysisResponse>> {

    /**
     * Returning Single.error instead of throwing lets flatMap pass the failure down as a normal
     * error signal carrying the reply's code and desc; getPersonAnalysis is called only on
     * success, so after a failed clear the analysis request is never sent.
     */
    override fun apply(response: APIResponse): SingleSource<AnalysisResponse> {
        return if (response.isSuccess) {
            val params = JsonObject().apply {
                addProperty("token", token)
                addProperty("type", type)
                addProperty("company", company)
                addProperty("startTime", start)
                addProperty("endTime", end)
            }
            CarRetrofit.getInstance().carApi.getPersonAnalysis(params)
        } else {
            Single.error(ApiException.obtainBusiness(response.code, response.desc))
        }
    }
}
