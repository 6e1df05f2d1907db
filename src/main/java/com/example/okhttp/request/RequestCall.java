/*
 * Wraps a built OkHttp Request with an id and optional per-call timeouts in milliseconds, set
 * through chained setters. getCall creates the Call once on first use and reuses it afterwards.
 * When any timeout is positive, that Call comes from a copy of the shared client with those
 * timeouts. execute passes the whole object to OkHttpUtils, and cancel reaches only a Call that
 * getCall has already created.
 */
package com.example.okhttp.request;

import com.example.okhttp.OkHttpUtils;
import com.example.okhttp.callback.Callback;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 一次构造好的请求：可单独设置超时（毫秒），execute 异步执行
 */
public class RequestCall {

    private final Request request;
    private final int id;
    private long readTimeOut;
    private long writeTimeOut;
    private long connTimeOut;
    private Call call;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public Request getRequest() {
        return request;
    }

    public int getId() {
        return id;
    }

    /**
     * 对应的 OkHttp Call（设置了超时时用一个带这些超时的客户端）
     */
    public Call getCall() {
        // Timeouts set after the first getCall no longer apply, because the cached Call keeps the
        // client it was made with.
        if (call == null) {
            OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
            // A value of 0 (the default) or below leaves that timeout as the shared client has it.
            // For example, readTimeOut(5000) alone gives a copy with a 5-second read timeout,
            // while the write and connect timeouts carry over from newBuilder.
            if (readTimeOut > 0 || writeTimeOut > 0 || connTimeOut > 0) {
                OkHttpClient.Builder builder = client.newBuilder();
                if (readTimeOut > 0) {
                    builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
                }
                if (writeTimeOut > 0) {
                    builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
                }
                if (connTimeOut > 0) {
                    builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
                }
                client = builder.build();
            }
            call = client.newCall(request);
        }
        return call;
    }

    public void execute(Callback callback) {
        OkHttpUtils.getInstance().execute(this, callback);
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
