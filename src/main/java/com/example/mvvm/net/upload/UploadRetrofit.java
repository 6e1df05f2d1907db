/*
 * Provides one shared BaseRetrofit client for the UploadApi calls, pointed at ApiConfigManager's
 * API address. Its OkHttp client only gets a body-level logging interceptor that writes through
 * L.logJson.
 */
package com.example.mvvm.net.upload;

import com.example.common.api.ApiConfigManager;
import com.example.common.utils.L;
import com.example.mvvm.log.LoggerInterceptor;
import com.example.netlibrary.BaseRetrofit;

import okhttp3.OkHttpClient;

/**
 * Uploads and third-party services: the requests go out as written, with none of
 * CommonRetrofit's envelope, token or encryption interceptors.
 */
public class UploadRetrofit extends BaseRetrofit {

    public static final UploadRetrofit instance = new UploadRetrofit();

    public final UploadApi uploadApi;

    public UploadRetrofit() {
        uploadApi = get(UploadApi.class);
    }

    public static UploadRetrofit getInstance() {
        return instance;
    }

    public UploadApi getUploadApi() {
        return uploadApi;
    }

    @Override
    public String getBaseUrl() {
        // Every UploadApi method passes its address through @Url: an absolute URL replaces this
        // base, and a relative one is resolved against it.
        return ApiConfigManager.INSTANCE.getApiUrl();
    }

    @Override
    public void handleBuilder(OkHttpClient.Builder builder) {
        builder.addInterceptor(new LoggerInterceptor(L::logJson).setLevel(LoggerInterceptor.Level.BODY));
    }
}
