/*
 * Sends app-server requests and one file download, and puts each outcome into a LiveData field
 * that the UI observes. Each request method packs its arguments into a Gson JsonObject, gets the
 * call from AppRetrofit.appApi and hands it, with its target LiveData, to a base-class handler.
 * Results come back only through those fields, never as return values. The version check uses the
 * WithOutIntercept handler, the token-bearing queries use the ForIntercept one, and update sends a
 * download through baseDownLoadFile. Each method writes to its own LiveData, so calls of different
 * kinds never share an output.
 */
package com.gartevio.shengdachexian1.application.vm

import com.example.mvvm.net.download.DownLoadRetrofit
import com.example.mvvm.net.download.MutableResourceDownLoadLiveData
import com.example.mvvm.net.response.MutableResourceLiveData
import com.example.mvvm.vm.BaseRxjavaResponseViewModel
import com.google.gson.JsonObject
import com.gartevio.shengdachexian1.base.response.CarKindCodeListResponse
import com.gartevio.shengdachexian1.base.response.CustomerDetailResponse
import com.gartevio.shengdachexian1.base.response.MessageDetailResponse
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.base.response.UpdateResponse
import com.gartevio.shengdachexian1.base.response.VehicleKindCodeListResponse
import com.gartevio.shengdachexian1.net.AppRetrofit

import kotlin.jvm.JvmField

class MainViewModel : BaseRxjavaResponseViewModel() {
    @JvmField
    val updateResponseMutableResourceLiveData = MutableResourceLiveData<UpdateResponse>()
    @JvmField
    val carKindCodeListResponseMutableResourceLiveData =
        MutableResourceLiveData<CarKindCodeListResponse>()
    @JvmField
    val vehicleKindCodeListResponseMutableResourceLiveData =
        MutableResourceLiveData<VehicleKindCodeListResponse>()
    /**
     * This field and the next two are built with the argument true, unlike the two fields above;
     * what that flag changes is decided inside MutableResourceLiveData.
     */
    @JvmField
    val messageDetailResponseMutableResourceLiveData =
        MutableResourceLiveData<MessageDetailResponse>(true)
    @JvmField
    val orderDetailsResponseMutableResourceLiveData =
        MutableResourceLiveData<OrderDetailsResponse>(true)
    @JvmField
    val customerDetailResponseMutableResourceLiveData =
        MutableResourceLiveData<CustomerDetailResponse>(true)


    /**
     * Written only by update, with the outcome of the file download.
     */
    @JvmField
    val mutableResourceDownLoadLiveData = MutableResourceDownLoadLiveData()

    fun checkVersion(versionNo: String?, isForceReplace: Int, source: Int) {
        // The keys are the names the server reads; a null versionNo is stored in the object as
        // JSON null rather than left out.
        val json = JsonObject().apply {
            addProperty("versionNo", versionNo)
            addProperty("isForceReplace", isForceReplace)
            addProperty("source", source)
        }
        // Unlike the query methods below, this call uses the WithOutIntercept handler and carries
        // no token.
        baseHandlerResponseWithOutIntercept(
            AppRetrofit.appApi.checkVersion(json),
            updateResponseMutableResourceLiveData
        )
    }

    /**
     * 查询车型编码
     */
    fun queryCarKindCodes(token: String?) {
        val json = JsonObject().apply {
            addProperty("token", token)
        }
        baseHandlerResponseForIntercept(
            AppRetrofit.appApi.queryCarKindCodes(json),
            carKindCodeListResponseMutableResourceLiveData
        )
    }

    /**
     * 查询客户信息
     */
    fun queryCustomerDetail(token: String?, customerNo: String?) {
        val json = JsonObject().apply {
            addProperty("token", token)
            addProperty("customerNo", customerNo)
        }
        baseHandlerResponseForIntercept(
            AppRetrofit.appApi.queryCustomerDetail(json),
            customerDetailResponseMutableResourceLiveData
        )
    }

    /**
     * 查询消息详情
     */
    fun queryMessageDetails(token: String?, msgId: String?) {
        val json = JsonObject().apply {
            addProperty("token", token)
            addProperty("msgId", msgId)
        }
        baseHandlerResponseForIntercept(
            AppRetrofit.appApi.queryMessageDetails(json),
            messageDetailResponseMutableResourceLiveData
        )
    }

    /**
     * 查询订单详情
     */
    fun queryOrderDetails(token: String?, order: String?) {
        val json = JsonObject().apply {
            addProperty("token", token)
            addProperty("order", order)
        }
        baseHandlerResponseForIntercept(
            AppRetrofit.appApi.queryOrderDetails(json),
            orderDetailsResponseMutableResourceLiveData
        )
    }

    /**
     * 查询车辆种类编码
     */
    fun queryVehicleKindCode(token: String?) {
        val json = JsonObject().apply {
            addProperty("token", token)
        }
        baseHandlerResponseForIntercept(
            AppRetrofit.appApi.queryVehicleKindCode(json),
            vehicleKindCodeListResponseMutableResourceLiveData
        )
    }

    /**
     * Fetches url through DownLoadRetrofit's download API and lets baseDownLoadFile save it under
     * destFileDir with the name destFileName, reporting into mutableResourceDownLoadLiveData.
     */
    fun update(url: String?, destFileDir: String?, destFileName: String?) {
        baseDownLoadFile(
            DownLoadRetrofit.getInstance().downLoadApi.downLoadFile(url),
            mutableResourceDownLoadLiveData, destFileDir, destFileName)
    }
}
