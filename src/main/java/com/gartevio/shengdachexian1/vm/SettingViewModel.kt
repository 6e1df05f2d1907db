/*
 * Backs the settings, score, bank card, insurance company, member, analysis and account screens.
 * Each request method packs its arguments into a Gson JsonObject, gets the call from CarRetrofit's
 * carApi, and hands it with a target LiveData to a base handler, while screens read results
 * through the matching val getters. Most calls use the ForIntercept handler; checkVersion and
 * dandelionCheckVersion use WithOutIntercept, and dandelionCheckVersion goes through
 * UploadRetrofit to a configured URL instead of carApi. subClearAndGetAnalysis chains two calls
 * through SubClearAnalysisMapper and shares the analysis LiveData with getPersonAnalysis.
 */
package com.gartevio.shengdachexian1.vm

import androidx.lifecycle.MutableLiveData
import com.example.common.api.ApiConfigManager
import com.example.mvvm.dao.DandelionResponse
import com.example.mvvm.net.response.APIResponse
import com.example.mvvm.net.response.MutableResourceLiveData
import com.example.mvvm.net.upload.UploadRetrofit
import com.google.gson.JsonObject
import com.gartevio.shengdachexian1.base.bean.AgreementSafe
import com.gartevio.shengdachexian1.base.response.AllCompaniesInfoResponse
import com.gartevio.shengdachexian1.base.response.AnalysisResponse
import com.gartevio.shengdachexian1.base.response.BankCardDetailResponse
import com.gartevio.shengdachexian1.base.response.InsuranceCompanyResponse
import com.gartevio.shengdachexian1.base.response.LoginResponse
import com.gartevio.shengdachexian1.base.response.MemberDataResponse
import com.gartevio.shengdachexian1.base.response.UpdateResponse
import com.gartevio.shengdachexian1.base.response.UserScoreChangeListResponse
import com.gartevio.shengdachexian1.base.response.UserScoreResponse
import com.gartevio.shengdachexian1.base.response.UserScoreRuleResponse
import com.gartevio.shengdachexian1.net.CarRetrofit

class SettingViewModel : CommonViewModel() {
    /**
     * A plain MutableLiveData holding a list of AgreementSafe, not a resource wrapper, so it has
     * no loading or error state.
     */
    private val selectAgreementSafe = MutableLiveData<MutableList<AgreementSafe>>()

    private val score = MutableResourceLiveData<UserScoreResponse>()
    private val scoreRule = MutableResourceLiveData<UserScoreRuleResponse>()
    /**
     * Filled by refreshAccountStatus and exposed as loginResponseMutableResourceLiveData, since
     * the refresh reply is a LoginResponse.
     */
    private val accountStatus = MutableResourceLiveData<LoginResponse>()
    private val bankCardDetail = MutableResourceLiveData<BankCardDetailResponse>()
    private val update = MutableResourceLiveData<UpdateResponse>()
    private val allCompanies = MutableResourceLiveData<AllCompaniesInfoResponse>()
    private val scoreDetail = MutableResourceLiveData<UserScoreChangeListResponse>()
    private val changePwd = MutableResourceLiveData<APIResponse>()
    private val companies = MutableResourceLiveData<InsuranceCompanyResponse>()
    private val memberData = MutableResourceLiveData<MemberDataResponse>()
    /**
     * Shared by getPersonAnalysis and subClearAndGetAnalysis; the chained call can deliver here
     * either an AnalysisResponse or the error from its clear step.
     */
    private val analysis = MutableResourceLiveData<AnalysisResponse>()
    private val userCancel = MutableResourceLiveData<APIResponse>()
    private val dandelion = MutableResourceLiveData<DandelionResponse>()

    /**
     * Getters are vals with a custom get, so every read returns the same private instance and
     * observers of one read see posts made by the request method.
     */
    val changPwdResponseMutableResourceLiveData get() = changePwd

    /**
     * All three arguments are non-null, so the body always has three string properties, and the
     * reply fills changePwd.
     */
    fun changePwd(user: String, opwd: String, npwd: String) {
        val params = JsonObject().apply {
            addProperty("user", user)
            addProperty("opwd", opwd)
            addProperty("npwd", npwd)
        }
        baseHandlerResponseForIntercept(CarRetrofit.getInstance().carApi.changePwd(params), changePwd)
    }
    /**
     * isForceReplace and source go out as JSON numbers beside the string versionNo, and the
     * UpdateResponse lands in update.
     */
    fun checkVersion(versionNo: String, isForceReplace: Int, source: Int) {
        val params = JsonObject().apply {
            addProperty("versionNo", versionNo)
            addProperty("isForceReplace", isForceReplace)
            addProperty("source", source)
        }
        baseHandlerResponseWithOutIntercept(CarRetrofit.getInstance().carApi.checkVersion(params), update)
    }

    /**
     * Takes no caller arguments: it sends the two fixed keys as a String map to
     * ApiConfigManager.pgyerCheckUrl through UploadRetrofit's uploadApi and stores the
     * DandelionResponse in dandelion.
     */
    fun dandelionCheckVersion() {
        val map = HashMap<String, String>().apply {
            put("_api_key", "YOUR_PGYER_API_KEY")
            put("appKey", "YOUR_PGYER_APP_KEY")
        }
        baseHandlerResponseWithOutIntercept(UploadRetrofit.getInstance().uploadApi.dandelionCheckVersion(ApiConfigManager.pgyerCheckUrl, map), dandelion)
    }

    val allCompaniesInfoResponseMutableResourceLiveData get() = allCompanies

    val analysisResponseMutableResourceLiveData get() = analysis

    val bankCardDetailResponseResourceLiveData get() = bankCardDetail

    fun getBankInfo(token: String?) {
        val params = JsonObject().apply {
            addProperty("token", token)
        }
        baseHandlerResponseForIntercept(CarRetrofit.getInstance().carApi.getBankInfo(params), bankCardDetail)
    }

    fun getBxInfo(token: String?) {
        val params = JsonObject().apply {
            addProperty("token", token)
        }
        baseHandlerResponseForIntercept(CarRetrofit.getInstance().carApi.getBxInfo(params), allCompanies)
    }

    /**
     * token may be null and is then sent as JSON null, while city must be non-null.
     */
    fun getCompanies(token: String?, city: String) {
        val params = JsonObject().apply {
            addProperty("token", token)
            addProperty("city", city)
        }
        baseHandlerResponseForIntercept(CarRetrofit.getInstance().carApi.getCompanies(params), companies)
    }

    val dandelionResponseMutableResourceLiveData get() = dandelion


    val insuranceCompanyResponseMutableResourceLiveData get() = companies


    val loginResponseMutableResourceLiveData get() = accountStatus


    /**
     * All five filters are nullable; a null one is still sent with a JSON null value, so every
     * call gives the server the same five keys.
     */
    fun getMemberData(token: String?, user: String?, company: String?, startTime: String?, endTime: String?) {
        val params = JsonObject().apply {
            addProperty("token", token)
            addProperty("user", user)
            addProperty("company", company)
            addProperty("startTime", startTime)
            addProperty("endTime", endTime)
        }
        baseHandlerResponseForIntercept(CarRetrofit.getInstance().carApi.getMemberData(params), memberData)
    }

    val memberDataResponseMutableResourceLiveData get() = memberData


    /**
     * Builds the same five keys that SubClearAnalysisMapper builds, so both routes into analysis
     * send the same body shape.
     */
    fun getPersonAnalysis(token: String?, type: Int, company: String?, startTime: String?, endTime: String?) {
        val params = JsonObject().apply {
            addProperty("token", token)
            addProperty("type", type)
            addProperty("company", company)
            addProperty("startTime", startTime)
            addProperty("endTime", endTime)
        }
        baseHandlerResponseForIntercept(CarRetrofit.getInstance().carApi.getPersonAnalysis(params), analysis)
    }

    fun getScore(token: String?) {
        val params = JsonObject().apply {
            addProperty("token", token)
        }
        baseHandlerResponseForIntercept(CarRetrofit.getInstance().carApi.getScore(params), score)
    }

    /**
     * type is sent as a string here, and page and pageSize as numbers, e.g. page 2 and pageSize 20
     * give "page":2,"pageSize":20.
     */
    fun getScoreDetail(token: String?, type: String?, startTime: String?, endTime: String?, page: Int, pageSize: Int) {
        val params = JsonObject().apply {
            addProperty("token", token)
            addProperty("type", type)
            addProperty("startTime", startTime)
            addProperty("endTime", endTime)
            addProperty("page", page)
            addProperty("pageSize", pageSize)
        }
        baseHandlerResponseForIntercept(CarRetrofit.getInstance().carApi.getScoreDetail(params), scoreDetail)
    }


    fun getScoreRuleInfo(token: String?) {
        val params = JsonObject().apply {
            addProperty("token", token)
        }
        baseHandlerResponseForIntercept(CarRetrofit.getInstance().carApi.getScoreRuleInfo(params), scoreRule)
    }

    val selectAgreementSafeMutableResourceLiveData get() = selectAgreementSafe

    val updateResponseMutableResourceLiveData get() = update

    val userCancelResponseMutableResourceLiveData get() = userCancel

    val userScoreChangeListResponseMutableResourceLiveData get() = scoreDetail

    val userScoreResponseMutableResourceLiveData get() = score

    val userScoreRuleResponseMutableResourceLiveData get() = scoreRule


    /**
     * Sends only token; the refreshed account comes back as a LoginResponse in accountStatus.
     */
    fun refreshAccountStatus(token: String?) {
        val params = JsonObject().apply {
            addProperty("token", token)
        }
        baseHandlerResponseForIntercept(CarRetrofit.getInstance().carApi.refreshAccountStatus(params), accountStatus)
    }

    /**
     * Sends only token and sublevelUser to subClear. type, company, startTime and endTime are not
     * in that body; SubClearAnalysisMapper holds them for the follow-up analysis request, which
     * starts only after subClear answers with success.
     */
    fun subClearAndGetAnalysis(token: String?, sublevelUser: String, type: Int, company: String?, startTime: String?, endTime: String?) {
        val params = JsonObject().apply {
            addProperty("token", token)
            addProperty("sublevelUser", sublevelUser)
        }
        // If subClear fails or replies with isSuccess false, the chain errors and analysis
        // receives that error instead of a result.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.subClear(params)
                .flatMap(SubClearAnalysisMapper(token, type, company, startTime, endTime))
            , analysis)
    }

    /**
     * reason is non-null, and the reply is a plain APIResponse in userCancel.
     */
    fun userCancel(token: String?, reason: String) {
        val params = JsonObject().apply {
            addProperty("token", token)
            addProperty("reason", reason)
        }
        baseHandlerResponseForIntercept(CarRetrofit.getInstance().carApi.userCancel(params), userCancel)
    }
}
