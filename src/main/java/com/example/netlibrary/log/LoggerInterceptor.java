/*
 * Logs each OkHttp call through a pluggable Logger. intercept always writes the request's method
 * and URL. When level is BODY it also writes the request headers and a printable request body,
 * then after the call the status line with elapsed milliseconds, the response headers and a
 * printable response body. isPrintableType decides which content types are read as text, and
 * getRequestBodyString renders request bodies. Failures from the rest of the chain are logged and
 * rethrown; otherwise the Response from the chain is returned to the caller.
 */
package com.example.netlibrary.log;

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

public class LoggerInterceptor implements Interceptor {
    public static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;
    public final Logger logger;
    /**
     * volatile, so a level set from another thread is seen by the next read in intercept. BASIC
     * logs only method and URL. BODY adds headers, bodies and the response.
     */
    public volatile Level level = Level.BASIC;

    /**
     * Change the level at which this interceptor logs.
     */
    public LoggerInterceptor setLevel(Level level) {
        // Null is rejected with NullPointerException. The method returns this, so it can be
        // chained after the constructor.
        if (level == null) throw new NullPointerException("level == null. Use Level.NONE instead.");
        this.level = level;
        return this;
    }


    public LoggerInterceptor() {
        // The no-argument form sends every line to Logger.DEFAULT.
        this(Logger.DEFAULT);
    }
    public LoggerInterceptor(Logger logger) {
        this.logger = logger;
    }

    /**
     * Writes the whole request body into an in-memory okio Buffer and decodes it as UTF-8,
     * whatever charset the content type declares. An IOException while writing yields a fixed
     * placeholder text instead of failing the call. intercept calls it only after checking that
     * the body is non-null.
     */
    private String getRequestBodyString(Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "something error when show requestBody.";
        }
    }

    private boolean isPrintableType(MediaType mediaType) {
        return mediaType.type().equals("text") ||
                mediaType.subtype().equals("json") ||
                mediaType.subtype().equals("xml") ||
                mediaType.subtype().equals("html") ||
                mediaType.subtype().equals("webviewhtml")||
                mediaType.subtype().equals("x-www-form-urlencoded");
    }
    /**
     * A Logger is used to get the log output.
     */
    public interface Logger {
        /**
         * The default sink hands each line to OkHttp's Platform logger at INFO level, with no
         * throwable.
         */
        Logger DEFAULT = message -> Platform.get().log(message, Platform.INFO, null);
        void log(String message);
    }
    /**
     * An enumeration which defines the log level.
     */
    public enum Level {
        /**
         * Basic
         */
        BASIC,
        /**
         * Basic + about body
         */
        BODY
    }




    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        //拦截一个请求，接收传进来的Chain参数，他继承于Okhttp中的拦截器接口
        //这是原始请求
        long t1 = System.nanoTime();
        Request request = chain.request();
        String url = request.url().toString();
        Headers headers = request.headers();
        logger.log("<------------requestInterceptor-------------->");
        //转发前,打印出request的数据
        logger.log("method : " + request.method());
        logger.log("url : " + url);
        // Request headers are printed only at BODY level, one "name: value" line each, in order,
        // with repeated names kept.
        if (level == Level.BODY && headers.size()>0) {
            int headerCount = headers.size();
            for (int i = 0; i < headerCount; i++) {
                String name = headers.name(i);
                logger.log(name + ": " + headers.value(i));
            }
        }
        RequestBody requestBody = request.body();
        // Request bodies are printed only at BODY and only when a content type is present, so a
        // body without a content type is skipped silently. Non-text types get a placeholder line
        // instead of being read.
        if (level == Level.BODY && requestBody != null) {
            final MediaType mediaType = requestBody.contentType();
            if (mediaType != null) {
                logger.log("requestBody's contentType : " + mediaType.toString());
                if (isPrintableType(mediaType)) {
                    logger.log("requestBody's content : " + getRequestBodyString(request));
                } else {
                    logger.log("requestBody's content :  maybe [file part] , too large too print , ignored!");
                }
            }
        }

        //转发，得到结果
        Response response;
        try {
            // Any exception from the rest of the chain is logged at every level and rethrown
            // unchanged, so callers still see the failure.
            response = chain.proceed(chain.request());
        }catch (Exception e){
            logger.log("<-- HTTP FAILED: " + e);
            //请求失败时记录后继续抛出异常
            throw e;
        }
        // At BASIC nothing about the response is logged.
        if(level==Level.BODY) {
            // Elapsed time runs from before the request was logged until the response came back.
            // Converting to milliseconds truncates, so 1_999_999 ns shows as 1ms.
            long t2 = System.nanoTime();
            //输出response的结果,这里输出的body部分只能输出json和text数据
            long tookMs = TimeUnit.NANOSECONDS.toMillis(t2 - t1);
            logger.log("<------------responseInterceptor-------------->");
            logger.log("<-- " + response.code() + " " + response.message() + " " + response.request().url() + " (" + tookMs + "ms)");
            Headers respHeaders = response.headers();
            // 打印响应头信息
            int headerCount = respHeaders.size();
            for (int i = 0; i < headerCount; i++) {
                String name = respHeaders.name(i);
                logger.log(name + ": " + respHeaders.value(i));
            }

            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                //获取内容长度
                long contentLength = responseBody.contentLength();
                MediaType mediaType = responseBody.contentType();
                if (mediaType != null) {
                    try {
                        // Uses the content type's charset parameter, or UTF-8 when none is given.
                        // An unsupported name throws UnsupportedCharsetException, which is caught
                        // below.
                        Charset charset = mediaType.charset(CHARSET_UTF8);
                        // Non-printable types and an explicit zero length log the same message and
                        // return before the body is touched. An unknown length (-1) still goes on
                        // to be read.
                        if (!isPrintableType(mediaType) || contentLength == 0) {
                            logger.log("Couldn't decode the response body; charset is likely malformed.");
                            return response;
                        }
                        //获取内容
                        BufferedSource source = responseBody.source();
                        // Asks the source to buffer the whole body, then logs a clone of that
                        // buffer. The bytes stay in the source, so the caller can still read the
                        // body after this interceptor returns.
                        source.request(Long.MAX_VALUE);
                        Buffer buffer = source.getBuffer().clone();

                        logger.log(buffer.readString(charset));
                    } catch (UnsupportedCharsetException e) {
                        logger.log("Couldn't decode the response body; charset is likely malformed.");
                        return response;
                    }
                }
            }
        }
        return response;
    }
}
