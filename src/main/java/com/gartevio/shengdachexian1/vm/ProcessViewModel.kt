/*
 * Sends account, region, sales and feedback requests to the car API and publishes each reply into
 * a resource LiveData that screens read through the matching getter. Every request method builds a
 * Gson JsonObject from its arguments, gets the call from CarRetrofit's carApi, and passes the call
 * and its target LiveData to one of two inherited handlers, ForIntercept or WithOutIntercept. The
 * handler, not this class, runs the call and posts the result. Callers observe a getter's LiveData
 * and trigger the request method, and the reply arrives there asynchronously. Some LiveData are
 * shared by two requests, so one stream can carry replies of either.
 */
package com.gartevio.shengdachexian1.vm

import com.example.mvvm.net.response.APIResponse
import com.example.mvvm.net.response.MutableResourceLiveData
import com.example.mvvm.vm.BaseRxjavaResponseViewModel
import com.google.gson.JsonObject
import com.gartevio.shengdachexian1.base.response.AreaResponse
import com.gartevio.shengdachexian1.base.response.CheckCodeResponse
import com.gartevio.shengdachexian1.base.response.CitiesResponse
import com.gartevio.shengdachexian1.base.response.LoginResponse
import com.gartevio.shengdachexian1.base.response.PrivilegeActivityListResponse
import com.gartevio.shengdachexian1.base.response.QuestionListResponse
import com.gartevio.shengdachexian1.base.response.RcbSdkResponse
import com.gartevio.shengdachexian1.base.response.RegisterResponse
import com.gartevio.shengdachexian1.base.response.SalesResponse
import com.gartevio.shengdachexian1.net.CarRetrofit

/**
 * Keeps no state besides the thirteen LiveData below, each private and exposed only through its
 * getter.
 */
class ProcessViewModel : BaseRxjavaResponseViewModel() {
    /**
     * Filled by both getCities and getSaleAreas, so observers of
     * getCitiesResponseMutableResourceLiveData see replies of both requests on one stream.
     */
    private val cities = MutableResourceLiveData<CitiesResponse>()
    private val qrCode = MutableResourceLiveData<APIResponse>()
    private val privilegeActivityList = MutableResourceLiveData<PrivilegeActivityListResponse>()
    private val addSuggestResult = MutableResourceLiveData<APIResponse>()
    private val questionList = MutableResourceLiveData<QuestionListResponse>()
    private val checkUser = MutableResourceLiveData<APIResponse>()
    /**
     * Written only by sendMsgCode, whose reply is a CheckCodeResponse.
     */
    private val checkCode = MutableResourceLiveData<CheckCodeResponse>()
    /**
     * Shared target of registerMsg and registerPhone; the stream alone does not show which of the
     * two calls produced a given RegisterResponse.
     */
    private val register = MutableResourceLiveData<RegisterResponse>()
    private val login = MutableResourceLiveData<LoginResponse>()
    private val area = MutableResourceLiveData<AreaResponse>()
    private val resetPwd = MutableResourceLiveData<APIResponse>()
    private val sales = MutableResourceLiveData<SalesResponse>()
    private val rcbSdk = MutableResourceLiveData<RcbSdkResponse>()

    /**
     * A null desc is still sent, because Gson's addProperty stores JsonNull, so the body carries
     * "desc": null instead of leaving the key out.
     */
    fun addSuggest(token: String, desc: String?) {
        val params = JsonObject().apply {
            addProperty("token", token)
            addProperty("desc", desc)
        }
        // Uses the ForIntercept handler, as do getCities, getPrivilege, getQuestionList and
        // getSaleAreas; every other request here uses WithOutIntercept, so moving a method between
        // the two changes how the base class treats its reply.
        baseHandlerResponseForIntercept(CarRetrofit.getInstance().carApi.addSuggest(params), addSuggestResult)
    }

    fun areaInfo(token: String) {
        val params = JsonObject().apply {
            addProperty("token", token)
        }
        baseHandlerResponseWithOutIntercept(CarRetrofit.getInstance().carApi.areaInfo(params), area)
    }

    fun checkUser(user: String) {
        val params = JsonObject().apply {
            addProperty("user", user)
        }
        baseHandlerResponseWithOutIntercept(CarRetrofit.getInstance().carApi.checkUser(params), checkUser)
    }


    fun getAddSuggestResponseMutableResourceLiveData() = addSuggestResult


    fun getAreaResponseMutableResourceLiveData() = area


    fun getCheckCodeResponseMutableResourceLiveData() = checkCode


    fun getCheckUserResponseMutableResourceLiveData() = checkUser


    /**
     * Sends an empty JSON object {} as the body, because the API method still takes a JsonObject
     * although this request has no arguments.
     */
    fun getCities() {
        val params = JsonObject()
        baseHandlerResponseForIntercept(CarRetrofit.getInstance().carApi.getCities(params), cities)
    }

    fun getCitiesResponseMutableResourceLiveData() = cities

    fun getLoginResponseMutableResourceLiveData() = login


    fun getPrivilege(city: String?) {
        val params = JsonObject().apply {
            addProperty("city", city)
        }
        baseHandlerResponseForIntercept(CarRetrofit.getInstance().carApi.getPrivilege(params), privilegeActivityList)
    }

    fun getPrivilegeActivityListResponseMutableResourceLiveData() = privilegeActivityList


    fun getQrCodeResponseMutableResourceLiveData() = qrCode


    fun getQuestionList(token: String, type: Int) {
        val params = JsonObject().apply {
            addProperty("token", token)
            addProperty("type", type)
        }
        baseHandlerResponseForIntercept(CarRetrofit.getInstance().carApi.getQuestionList(params), questionList)
    }

    fun getQuestionListResponseMutableResourceLiveData() = questionList


    fun getRcbSdkResponseMutableResourceLiveData() = rcbSdk


    fun getRegisterResponseMutableResourceLiveData() = register


    fun getResetPwdByCodeResponseMutableResourceLiveData() = resetPwd


    fun getSaleAreas(token: String, city: String) {
        val params = JsonObject().apply {
            addProperty("token", token)
            addProperty("city", city)
        }
        // The reply goes into cities, the same LiveData getCities fills; sales is filled only by
        // saleList.
        baseHandlerResponseForIntercept(CarRetrofit.getInstance().carApi.getSaleAreas(params), cities)
    }

    fun getSalesResponseMutableResourceLiveData() = sales

    /**
     * source is added as a JSON number; username, password, os and deviceToken may be null and are
     * then sent as JSON null under their keys, e.g.
     * {"user":null,"pwd":null,"source":1,"os":null,"deviceToken":null}.
     */
    fun login(username: String?, password: String?, source: Int, os: String?, deviceToken: String?) {
        val params = JsonObject().apply {
            addProperty("user", username)
            addProperty("pwd", password)
            addProperty("source", source)
            addProperty("os", os)
            addProperty("deviceToken", deviceToken)
        }
        baseHandlerResponseWithOutIntercept(CarRetrofit.getInstance().carApi.login(params), login)
    }

    /**
     * uuid may be null and then goes out as "uuid": null, while type is sent as a number.
     */
    fun qrCode(token: String, type: Int, uuid: String?) {
        val params = JsonObject().apply {
            addProperty("token", token)
            addProperty("type", type)
            addProperty("uuid", uuid)
        }
        baseHandlerResponseWithOutIntercept(CarRetrofit.getInstance().carApi.qrCode(params), qrCode)
    }

    /**
     * Copies into the body only entries whose value is a String or an Int, and skips any other
     * type, such as Long, Double or Boolean, without error. For example, mapOf("user" to "a",
     * "age" to 3, "vip" to true) sends {"user":"a","age":3}. Map keys are unique, so no property
     * is written twice.
     */
    fun registerMsg(data: Map<String, Any>) {
        val params = JsonObject().apply {
            data.entries.forEach { it ->
                val value = it.value
                if (value is String) {
                    addProperty(it.key, value)
                }
                // The smart cast to Int selects the Number overload of addProperty, so the value
                // goes out as a JSON number, not a string.
                if (value is Int) {
                    addProperty(it.key, value)
                }
            }
        }
        baseHandlerResponseWithOutIntercept(CarRetrofit.getInstance().carApi.registerMsg(params), register)
    }

    fun registerPhone(user: String, pwd: String, city: String?) {
        val params = JsonObject().apply {
            addProperty("user", user)
            addProperty("pwd", pwd)
            addProperty("city", city)
        }
        baseHandlerResponseWithOutIntercept(CarRetrofit.getInstance().carApi.registerPhone(params), register)
    }

    /**
     * The body carries only user and pwd, and the APIResponse goes into resetPwd.
     */
    fun resetPwdByCode(user: String, pwd: String) {
        val params = JsonObject().apply {
            addProperty("user", user)
            addProperty("pwd", pwd)
        }
        baseHandlerResponseWithOutIntercept(CarRetrofit.getInstance().carApi.resetPwdByCode(params), resetPwd)
    }

    fun saleList(city: String?) {
        val params = JsonObject().apply {
            addProperty("city", city)
        }
        baseHandlerResponseWithOutIntercept(CarRetrofit.getInstance().carApi.saleList(params), sales)
    }

    /**
     * The phone number is sent under the key phone, and the reply fills checkCode.
     */
    fun sendMsgCode(phone: String) {
        val params = JsonObject().apply {
            addProperty("phone", phone)
        }
        baseHandlerResponseWithOutIntercept(CarRetrofit.getInstance().carApi.sendMsgCode(params), checkCode)
    }

    /**
     * The first value is sent under the key uuser beside token, and the reply is published as an
     * RcbSdkResponse in rcbSdk.
     */
    fun yhbToken(uuser: String, token: String) {
        val params = JsonObject().apply {
            addProperty("uuser", uuser)
            addProperty("token", token)
        }
        baseHandlerResponseWithOutIntercept(CarRetrofit.getInstance().carApi.yhbToken(params), rcbSdk)
    }
}
