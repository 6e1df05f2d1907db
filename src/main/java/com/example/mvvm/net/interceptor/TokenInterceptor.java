/*
 * Attaches the stored access token to each request not excluded by IgnoreAccessToken. When a
 * successful response's JSON reports code ACCESS_TOKEN_ERROR, it fetches a new token
 * synchronously, stores it through SpUtils and replays the request once with it. readBody peeks at
 * the response text without consuming it, so the original response can still be returned and read
 * by the caller whenever the refresh path is not taken or fails.
 */
package com.example.mvvm.net.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.example.common.api.ApiConfigManager;
import com.example.common.sharedpreference.SpUtils;
import com.example.mvvm.dao.AccessTokenRes;
import com.example.mvvm.net.token.AccessTokenRetrofit;
import com.example.mvvm.net.token.IgnoreAccessToken;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class TokenInterceptor implements Interceptor {

    @NonNull
    @Override
    public okhttp3.Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (IgnoreAccessToken.ignore(request)) {
            return chain.proceed(request);
        }

        //给请求添加 accessToken header
        request = request.newBuilder()
                .addHeader("INS-API-ACCESS-TOKEN", SpUtils.getInstance().getAccessToken())
                .build();

        okhttp3.Response response = chain.proceed(request);


        if (!response.isSuccessful() || response.body() == null) {
            return response;
        }

        //从ResponseBody中读取返回值，判断是否为access token错误
        String responseBodyString = readBody(Objects.requireNonNull(response.body()));
        // 首次解析并获取返回字符串内容
        JSONObject jObjectA;
        try {
            // A body that is not JSON, or that lacks a "code" field, throws JSONException, which
            // is caught below so the original response is returned.
            jObjectA = new JSONObject(responseBodyString);
            String code = jObjectA.getString("code");
            if (TextUtils.isEmpty(code) || !code.equals("ACCESS_TOKEN_ERROR")) {
                return response;
            }

            // 重新获取 access token
            Response<AccessTokenRes> tokenResponse = requestAccessToken();
            if (!tokenResponse.isSuccessful() || tokenResponse.body() == null) {
                return response;
            }

            AccessTokenRes res = tokenResponse.body();
            if (!res.isSuccess()) {
                return response;
            }


            //更新access token且重新设置请求
            String newToken = res.getAccessToken();
            SpUtils.getInstance().encode(SpUtils.SpKey.keyAccessToken, newToken);
            // header() replaces the value set by addHeader above, so the retry carries only the
            // new token.
            request = request.newBuilder()
                    .header("INS-API-ACCESS-TOKEN", newToken)
                    .build();
            // The replayed response is returned without a second token check, so a refresh happens
            // at most once per call.
            return chain.proceed(request);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public final String readBody(ResponseBody body) throws IOException {

        BufferedSource bufferedSource = body.source();
        // Buffers the full body; reading a clone leaves the original buffer intact for downstream
        // consumers.
        bufferedSource.request(Long.MAX_VALUE);
        Buffer buffer = bufferedSource.getBuffer();

        Charset charset = Charset.defaultCharset();

        MediaType contentType = body.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }

        return buffer.clone().readString(charset);
    }

    public final Response<AccessTokenRes> requestAccessToken() throws IOException {
        JsonObject param = new JsonObject();
        ApiConfigManager ins = ApiConfigManager.INSTANCE;
        param.addProperty("appId", ins.getApiTokenAppId());
        param.addProperty("secret", ins.getApiTokenSecret());
        // The timestamp is in milliseconds since the epoch, taken at the moment of the refresh.
        param.addProperty("timestamp", System.currentTimeMillis());

        return AccessTokenRetrofit.getInstance().
                getAccessTokenApi()
                .getAccessToken(param)
                .execute();
    }
}
