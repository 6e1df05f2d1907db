/*
 * Holds one process-wide OkHttpClient and a main-thread Handler, and runs the RequestCall objects
 * produced by the static builder factories. execute calls onBefore on the caller's thread and then
 * enqueues the call. On OkHttp's worker thread the response is validated and parsed through the
 * Callback. onResponse or onError, each followed by onAfter, is then posted to the main thread.
 * cancelTag cancels requests by tag across the queued and running calls of the shared client.
 */
package com.example.okhttp;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.example.okhttp.builder.GetBuilder;
import com.example.okhttp.builder.PostFormBuilder;
import com.example.okhttp.builder.PostFormMutipartBuilder;
import com.example.okhttp.builder.PostStringBuilder;
import com.example.okhttp.callback.Callback;
import com.example.okhttp.request.RequestCall;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * 基于 OkHttp 的简单请求工具：
 * OkHttpUtils.get()/post()/postString()/postFile() 得到请求构造器，build() 后 execute(callback) 异步执行，
 * 回调（onBefore 除外，它在调用 execute 的线程上）都在主线程
 */
public class OkHttpUtils {

    /**
     * 默认超时（毫秒）
     */
    public static final long DEFAULT_MILLISECONDS = 10_000L;

    /**
     * A lazy singleton using double-checked locking; volatile makes the fully built instance
     * visible to other threads.
     */
    private static volatile OkHttpUtils instance;

    private final OkHttpClient okHttpClient;
    /**
     * Bound to the main looper, so tasks posted from any thread run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A null client is replaced by one with 10-second connect, read and write timeouts;
     * getInstance always passes null.
     */
    private OkHttpUtils(OkHttpClient client) {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    .build();
        }
        this.okHttpClient = client;
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils(null);
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    /**
     * 表单提交
     */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /**
     * 提交一段文本（如 JSON）
     */
    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /**
     * 表单参数加文件（multipart）
     */
    public static PostFormMutipartBuilder postFile() {
        return new PostFormMutipartBuilder();
    }

    /**
     * 异步执行，结果回到主线程
     */
    public void execute(final RequestCall requestCall, Callback callback) {
        // A null callback is replaced by the no-op one, so the later steps need no null checks.
        final Callback finalCallback = callback == null ? Callback.CALLBACK_DEFAULT : callback;
        final int id = requestCall.getId();
        // Runs synchronously before enqueue, on whatever thread called execute.
        finalCallback.onBefore(requestCall.getRequest(), id);
        requestCall.getCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                sendFailResultCallback(call, e, finalCallback, id);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    // A call cancelled after its response arrived is reported as an error and not
                    // parsed.
                    if (call.isCanceled()) {
                        sendFailResultCallback(call, new IOException("Canceled!"), finalCallback, id);
                        return;
                    }
                    // A response that validateResponse rejects (by default, any non-2xx) becomes
                    // an IOException that names the status code.
                    if (!finalCallback.validateResponse(response, id)) {
                        sendFailResultCallback(call, new IOException("request failed , response's code is : " + response.code()), finalCallback, id);
                        return;
                    }
                    // Parsing runs on the OkHttp worker thread, so blocking work such as writing a
                    // file is allowed here. Any exception it throws is delivered to onError.
                    Object result = finalCallback.parseNetworkResponse(response, id);
                    sendSuccessResultCallback(result, finalCallback, id);
                } catch (Exception e) {
                    sendFailResultCallback(call, e, finalCallback, id);
                } finally {
                    // The body is closed after every outcome, so parseNetworkResponse must finish
                    // reading it before it returns.
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void sendSuccessResultCallback(final Object result, final Callback callback, final int id) {
        // onAfter runs in the same posted task right after onResponse, and the failure path does
        // the same after onError.
        mainHandler.post(() -> {
            callback.onResponse(result, id);
            callback.onAfter(id);
        });
    }

    private void sendFailResultCallback(final Call call, final Exception e, final Callback callback, final int id) {
        mainHandler.post(() -> {
            callback.onError(call, e, id);
            callback.onAfter(id);
        });
    }

    /**
     * 在主线程执行（供回调中的进度通知使用）
     */
    public void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * 取消该标记（tag）的所有请求
     */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        // Both the waiting queue and the running calls are scanned because a request can be in
        // either; tags are matched with equals.
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

}
