/*
 * The base for request callbacks used by OkHttpUtils.execute. validateResponse and
 * parseNetworkResponse run on the worker thread, and their outcome decides whether onResponse or
 * onError is called. onAfter follows either one. T is the type of the parsed result.
 */
package com.example.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求回调：parseNetworkResponse 在后台线程把响应转成结果，onResponse、onError、onAfter 在主线程
 */
public abstract class Callback<T> {

    /**
     * 请求发出前（在调用 execute 的线程上）
     */
    public void onBefore(Request request, int id) {
    }

    /**
     * 请求结束后（成功或失败之后）
     */
    public void onAfter(int id) {
    }

    /**
     * 响应是否算成功，默认 HTTP 2xx
     */
    public boolean validateResponse(Response response, int id) {
        return response.isSuccessful();
    }

    /**
     * 在后台线程把响应转成结果
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /**
     * Receives network failures, cancellation, rejected status codes and exceptions thrown while
     * parsing.
     */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /**
     * 不关心结果时用的空回调
     */
    public static final Callback CALLBACK_DEFAULT = new Callback() {

        @Override
        public Object parseNetworkResponse(Response response, int id) {
            // Returns null without reading the body, which OkHttpUtils then closes.
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(Object response, int id) {
        }
    };
}
