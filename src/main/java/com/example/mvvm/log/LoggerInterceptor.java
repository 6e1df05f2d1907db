/*
 * Logs each OkHttp call through a pluggable Logger. intercept writes the method, URL, headers and,
 * for text-like content types, the request body, then passes the request down the chain. Only when
 * level is BODY does it also log the status, elapsed time, response headers and a printable
 * response body. level is read once per call, after the response arrives.
 */
package com.example.mvvm.log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.platform.Platform;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 打印请求与响应信息的拦截器。
 */
public class LoggerInterceptor implements Interceptor {

    /**
     * BASIC logs only the request side; BODY adds the status line, response headers and response
     * body after the call returns.
     */
    public enum Level {
        BASIC,
        BODY,
        ;
    }
    /**
     * 需要自定义个logger，才能useful
     * 默认只使用Platform.get() 在控制台输出
     */
    public interface Logger {
        /**
         * Level 4 is the value of OkHttp's Platform.INFO constant.
         */
        Logger DEFAULT = message -> Platform.get().log(message, 4, null);

        void log(String message);
    }

    public final Logger logger;

    public LoggerInterceptor() {
        this(LoggerInterceptor.Logger.DEFAULT);
    }
    public LoggerInterceptor(LoggerInterceptor.Logger logger) {
        this.logger = logger;
    }

    public static final Charset UTF8_CHARSET = StandardCharsets.UTF_8;

    /**
     * volatile so a change made through setLevel on one thread is seen by calls already running on
     * other threads.
     */
    public volatile  Level level = Level.BASIC;

    /**
     * Writes the whole body into an in-memory buffer and decodes it as UTF-8 whatever charset the
     * content type names. An IOException yields a fixed placeholder instead of failing the call.
     * The caller must pass a request whose body is non-null.
     */
    public final String readRequestBody(Request request) {
        try {
            //copy Request instance to view RequestBody. (body in okhttp3 is instance of IO Stream.)
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "something error when show requestBody.";
        }
    }

    /**
     * For example, application/json; charset=utf-8 passes on its json subtype, while
     * multipart/form-data and image/png do not.
     */
    public final boolean isPrintableType(MediaType mediaType) {
        return  mediaType.type().equals("text")
                || mediaType.subtype().equals("json")
                || mediaType.subtype().equals("xml")
                || mediaType.subtype().equals("html")
                || mediaType.subtype().equals("webviewhtml")
                || mediaType.subtype().equals("x-www-form-urlencoded");
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // Taken before the request is logged, so the reported duration includes that logging as
        // well as the network call.
        final long startNs = System.nanoTime();
        // request info
        final Request request = chain.request();
        final String url = request.url().toString();
        final Headers requestHeaders = request.headers();

        logger.log("<------------requestInterceptor-------------->");
        logger.log("method : " + request.method());
        logger.log("url : " + url);

        if (requestHeaders.size() > 0) {
            for (int i = 0, len = requestHeaders.size(); i < len; i++) {
                logger.log(requestHeaders.name(i) + ": " + requestHeaders.value(i));
            }
        }

        final RequestBody requestBody = request.body();
        if (requestBody != null) {
            final MediaType mediaType = requestBody.contentType();
            // A body without a content type is skipped entirely; not even the type line is logged.
            if (mediaType != null) {
                logger.log("requestBody's contentType : " + mediaType);
                if (isPrintableType(mediaType)) {
                    logger.log(readRequestBody(request));
                } else {
                    logger.log("maybe [file part] , too large too print , ignored!");
                }
            }
        }

        // response info
        Response response;
        // A failure is logged and then rethrown unchanged, so callers still receive the original
        // exception.
        try {
             response = chain.proceed(chain.request());
        } catch (Exception e) {
            logger.log("<-- HTTP FAILED: " + e);
            throw e;
        }

        if (level == Level.BODY) {

            final long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

            logger.log("<------------responseInterceptor-------------->");
            logger.log("<-- " + response.code() + ' ' + response.message() + ' '
                    + response.request().url() + " (" + tookMs + "ms)" );
            final Headers responseHeaders = response.headers();
            for (int i = 0, len = responseHeaders.size(); i < len; i++) {
                logger.log(responseHeaders.name(i) + ": " + responseHeaders.value(i));
            }
            // log 正式输出内容:
            final ResponseBody responseBody = response.body();
            if (responseBody != null) {
                final long contentLength = responseBody.contentLength();
                final MediaType mediaType = responseBody.contentType();
                if (mediaType != null) {
                    try {
                        // Falls back to UTF-8 when the content type names no charset; an unknown
                        // charset name throws UnsupportedCharsetException, caught below.
                        final Charset charset = mediaType.charset(UTF8_CHARSET);
                        // A content length of -1 means unknown and is still printed; only an
                        // explicit 0 or a non-printable type takes the else branch.
                        if (isPrintableType(mediaType) && contentLength != 0) {
                            final BufferedSource source = responseBody.source();
                            // Requesting Long.MAX_VALUE makes the source buffer the whole body in
                            // memory. Reading from a clone leaves the original bytes for whoever
                            // consumes the response next.
                            source.request(Long.MAX_VALUE);
                            final Buffer buffer = source.getBuffer();
                            final String bodyString = buffer.clone().readString(charset);
                            logger.log(bodyString);
                        } else {
                            logger.log("Couldn't decode the response body; charset is likely malformed.");
                        }
                    } catch (UnsupportedCharsetException e) {
                        logger.log("Couldn't decode the response body; charset is likely malformed.");
                    }
                }
            }
        }
        return response;
    }
    /**
     * @param level 日志的级别 默认 {@link Level#BASIC}
     * @return 当前，返回this 对象.
     */
    public LoggerInterceptor setLevel(Level level) {
        if (level == null) throw new NullPointerException("level == null. Use Level.NONE instead.");
        this.level = level;
        return this;
    }
}
