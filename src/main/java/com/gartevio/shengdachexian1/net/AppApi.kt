/*
 * Declares the app's HTTP endpoints for Retrofit. Every method POSTs its JsonObject argument as
 * the request body to a path relative to the Retrofit base URL. It returns an RxJava Single that
 * emits one parsed response or an error. Nothing is sent until the Single is subscribed, and each
 * subscription makes its own request.
 */
package com.gartevio.shengdachexian1.net

import com.google.gson.JsonObject
import com.gartevio.shengdachexian1.base.response.CarKindCodeListResponse
import com.gartevio.shengdachexian1.base.response.CustomerDetailResponse
import com.gartevio.shengdachexian1.base.response.LoginResponse
import com.gartevio.shengdachexian1.base.response.MessageDetailResponse
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.base.response.UpdateResponse
import com.gartevio.shengdachexian1.base.response.VehicleKindCodeListResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface AppApi {

    /**
     * Callers build the JsonObject themselves, so the field names in the body are not checked
     * here.
     */
    @POST("user/login")
    fun login(@Body request: JsonObject): Single<LoginResponse>

    @POST("auxiliary/app.version.check")
    fun checkVersion(@Body request: JsonObject): Single<UpdateResponse>

    @POST("message/detail")
    fun queryMessageDetails(@Body request: JsonObject): Single<MessageDetailResponse>

    @POST("order/detail")
    fun queryOrderDetails(@Body request: JsonObject): Single<OrderDetailsResponse>

    @POST("auxiliary/carType.carKindCode")
    fun queryCarKindCodes(@Body request: JsonObject): Single<CarKindCodeListResponse>

    @POST("auxiliary/carType.vehicleKindCode")
    fun queryVehicleKindCode(@Body request: JsonObject): Single<VehicleKindCodeListResponse>

    @POST("customer/v1/customer.detail")
    fun queryCustomerDetail(@Body request: JsonObject): Single<CustomerDetailResponse>

}
