/*
 * Builds Retrofit service proxies for a base URL that the subclass supplies. Each get call makes a
 * new OkHttp client with default timeouts, lets the subclass adjust that builder, and then adds
 * scalar and Gson converters plus an RxJava 3 call adapter.
 */
package com.example.netlibrary;

import androidx.annotation.NonNull;

import com.example.netlibrary.util.JsonUtil;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public abstract class BaseRetrofit {
    public abstract String getBaseUrl();

    /**
     * 用来添加各种okHttp拦截器、设置超时时间等等
     * @param builder
     */
    public abstract void handleBuilder(OkHttpClient.Builder builder);

    public final Retrofit createRetrofit(Gson gson) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(240, TimeUnit.SECONDS);
        // This runs after the defaults, so a subclass can replace the 10/30/240-second timeouts
        // and add its interceptors to this same builder.
        handleBuilder(builder);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        return retrofit;
    }

    public <T>T get(@NonNull Class<T> clazz){
        return get(clazz, JsonUtil.gson);
    }

    public <T>T get(@NonNull Class<T> clazz, @NonNull Gson gson){
        // Nothing is cached: every call builds a new OkHttpClient and Retrofit before it creates
        // the proxy.
        return createRetrofit(gson).create(clazz);
    }
}
