/*
 * Configures the shared OkHttp client for the app's API calls, with the base URL taken from
 * ApiConfigManager. Every request passes through five application interceptors. OkHttp runs them
 * in the order they are added, so each one sees the request as left by those before it.
 */
package com.example.mvvm.net.common;

import com.example.common.api.ApiConfigManager;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.L;
import com.example.common.utils.SystemUtil;
import com.example.mvvm.log.LoggerInterceptor;
import com.example.mvvm.net.interceptor.DataEncryptInterceptor;
import com.example.mvvm.net.interceptor.DynamicTimeoutInterceptor;
import com.example.mvvm.net.interceptor.TokenInterceptor;
import com.example.netlibrary.BaseRetrofit;
import com.example.netlibrary.interceptor.ParameterInterceptor;
import com.example.netlibrary.util.JsonUtil;

import okhttp3.OkHttpClient;

public abstract class CommonRetrofit extends BaseRetrofit {

    @Override
    public String getBaseUrl() {
        return ApiConfigManager.INSTANCE.getApiUrl();
    }

    @Override
    public void handleBuilder(OkHttpClient.Builder builder) {
        builder
                .addInterceptor(new DynamicTimeoutInterceptor())
                .addInterceptor(new ParameterInterceptor((method, params, headers) -> {
                    params.put("token", SpUtils.getInstance().getToken());
                    params.put("source", ApiConfigManager.INSTANCE.getSourceApp());
                    String data = JsonUtil.jsonFromObject(params);
                    // Without clearing, the original entries would stay in the map beside the
                    // envelope fields.
                    params.clear();
                    params.put("source", ApiConfigManager.INSTANCE.getSourceApp() + "");
                    params.put("os", ApiConfigManager.INSTANCE.getOs());
                    params.put("loginIdentifier", SpUtils.getInstance().getLoginIdentifier());
                    params.put("data", data);
                    params.put("timestamp", SystemUtil.getTimeStamp());
                    params.put("app_data", SystemUtil.getAppData());
                }))
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new LoggerInterceptor(L::logJson).setLevel(LoggerInterceptor.Level.BODY))
                .addInterceptor(new DataEncryptInterceptor())
        ;
    }

}
