/*
 * Lengthens the read timeout for specific endpoints by matching substrings of the request URL,
 * leaving other requests on the client's default.
 */
package com.example.mvvm.net.interceptor;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * desc   : 拦截器拦截请求，proceed方法 控制超时时间
 */

public class DynamicTimeoutInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        int timeout = resolveTimeout(url);
        if (timeout > 0) {
            return chain.withReadTimeout(timeout, TimeUnit.SECONDS)
                    .proceed(request);
        }
        return chain.proceed(request);
    }

    // 配置读取超时时长（秒），0 表示使用默认值
    public final int resolveTimeout(String url) {
        // Checks are substring matches in order, so a URL containing
        // "icr/paperwork.recognition.json" gets 30 seconds and one containing
        // "ins/document.identify" gets 10; any other URL returns 0.
        if (url.contains("icr/paperwork.recognition.json")) {
            return 30;
        }
        if (url.contains("ins/document.identify")) {
            return 10;
        }
        return 0;
    }
}
