/*
 * Holds one eagerly created Retrofit wrapper for file downloads and exposes its DownLoadApi proxy.
 * Its client gets no extra interceptors.
 */
package com.example.mvvm.net.download;

import com.example.common.api.ApiConfigManager;
import com.example.netlibrary.BaseRetrofit;

import okhttp3.OkHttpClient;

public class DownLoadRetrofit extends BaseRetrofit {

    public final DownLoadApi downLoadApi = get(DownLoadApi.class);

    /**
     * Made at class load: Kotlin callers read the field itself (DownLoadRetrofit.instance).
     */
    public static volatile DownLoadRetrofit instance = new DownLoadRetrofit();

    /**
     * instance is already set at class load, so the locked branch runs only if the field has been
     * set to null from outside.
     */
    public static DownLoadRetrofit getInstance() {
        if (instance == null) {
            synchronized (DownLoadRetrofit.class) {
                if (instance == null) {
                    instance = new DownLoadRetrofit();
                }
            }
        }
        return instance;
    }

    @Override
    public String getBaseUrl() {
        return ApiConfigManager.INSTANCE.getApiUrl();
    }

    @Override
    public void handleBuilder(OkHttpClient.Builder builder) {

    }

    public DownLoadApi getDownLoadApi() {
        return downLoadApi;
    }
}
