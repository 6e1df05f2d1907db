/*
 * A single Retrofit POST that sends a JSON body and returns AccessTokenRes; its IgnoreAccessToken
 * header marks the call as one sent without the token.
 */
package com.example.mvvm.net.token;

import com.example.mvvm.dao.AccessTokenRes;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AccessTokenApi {

    /**
     * 获取accessToken (appId, secret, timestamp)
     */
    @Headers(IgnoreAccessToken.HEADER)
    @POST("auxiliary/accessToken/get")
    Call<AccessTokenRes> getAccessToken(@Body JsonObject params);
}
