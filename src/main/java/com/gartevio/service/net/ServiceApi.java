/*
 * Declares the HTTP POST endpoints for shop services, service tickets, shop records and SMS codes
 * as a Retrofit interface. Each method sends its argument as the JSON request body and returns an
 * RxJava Single that emits the parsed response once, or an error. Callers build the body
 * themselves. ServiceRetrofit creates the working implementation, and the view models subscribe to
 * the Singles it returns.
 */
package com.gartevio.service.net;

import com.example.mvvm.net.response.APIResponse;
import com.google.gson.JsonObject;
import com.gartevio.shengdachexian1.base.bean.TicketDetailResponse;
import com.gartevio.shengdachexian1.base.response.CheckCodeResponse;
import com.gartevio.shengdachexian1.base.response.GrantServiceResponse;
import com.gartevio.shengdachexian1.base.response.NickListResponse;
import com.gartevio.shengdachexian1.base.response.ServiceListResponse;
import com.gartevio.shengdachexian1.base.response.ShopDetailResponse;
import com.gartevio.shengdachexian1.base.response.TicketOrderListResponse;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * All paths are relative, so they resolve against the base URL that the Retrofit instance in
 * CommonRetrofit is built with.
 */
public interface ServiceApi {
  @POST("autoService/ticket.order.list")
  Single<TicketOrderListResponse> ticketOrderList(@Body JsonObject body);

  @POST("autoService/ticket.detail")
  Single<TicketDetailResponse> ticketDetail(@Body JsonObject body);

  @POST("autoService/ticket.verification")
  Single<APIResponse> ticketVerification(@Body JsonObject body);

  @POST("autoService/shop.edit")
  Single<APIResponse> shopPhoneEdit(@Body JsonObject body);

  @POST("autoService/shop.create")
  Single<APIResponse> createStore(@Body JsonObject body);

  @POST("autoService/shop.detail")
  Single<ShopDetailResponse> serviceStore(@Body JsonObject body);

  @POST("autoService/service.delete")
  Single<APIResponse> serviceDelete(@Body JsonObject body);

  @POST("autoService/service.code.list")
  Single<NickListResponse> serviceCodeList(@Body JsonObject body);

  @POST("autoService/service.create.edit")
  Single<APIResponse> serviceEdit(@Body JsonObject body);

  @POST("autoService/service.list")
  Single<ServiceListResponse> serviceList(@Body JsonObject body);

  /**
   * Unlike the other calls, this one takes a Map, which the configured converter serialises into
   * the JSON body.
   */
  @POST("autoService/service.grant")
  Single<GrantServiceResponse> serviceGrant(@Body Map<String,Object> body);

  /**
   * This path sits outside the autoService prefix that every other endpoint here uses.
   */
  @POST("message/sms")
  Single<CheckCodeResponse> sendMsg(@Body JsonObject body);
}
