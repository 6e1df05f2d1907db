/*
 * Encrypts each outgoing request body and decrypts each successful response body with RSA, using
 * the public key from ApiConfigManager in both directions. intercept chains the two:
 * encryptRequest rewrites the request, the chain proceeds, and decryptResponse rewrites what comes
 * back. An encryption or decryption failure surfaces as an IOException, so the whole call fails
 * rather than continuing with untransformed text.
 */
package com.example.mvvm.net.interceptor;

import androidx.annotation.NonNull;

import com.example.common.api.ApiConfigManager;
import com.example.mvvm.rsa.RSAUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class DataEncryptInterceptor implements Interceptor {

    /**
     * 解密响应
     *
     * @param response 响应
     * @return 解密后的响应
     */
    public final Response decryptResponse(Response response) throws IOException {
        ResponseBody responseBody = response.body();

        // Error responses and bodiless ones pass through untouched, so server error text is not
        // run through decryption.
        if (!response.isSuccessful() || responseBody == null) {
            return response;
        }

        BufferedSource bufferedSource = responseBody.source();
        // Forces the whole body into the source buffer; the clone below reads it without consuming
        // the original buffer.
        bufferedSource.request(Long.MAX_VALUE);
        Buffer buffer = bufferedSource.getBuffer();

        // Without a charset in the content type, the platform default is used here, whereas
        // requests default to UTF-8.
        Charset charset = Charset.defaultCharset();
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }

        String responseBodyString = buffer.clone().readString(charset);

        String decryptData;

        try {
            decryptData = RSAUtils.decryptByPublicKey(responseBodyString, ApiConfigManager.INSTANCE.getPublicSecret(), "utf-8");

        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException("解密异常");
        }
        // The decrypted text becomes a new body with the original content type, and newBuilder
        // keeps the other response fields.
        return response.newBuilder()
                .body(ResponseBody.create(response.body().contentType(), decryptData))
                .build();
    }

    public final Request encryptRequest(Request request) throws IOException {
        RequestBody oldRequestBody = request.body();

        // Bodiless requests such as GETs are sent unencrypted.
        if (oldRequestBody == null) {
            return request;
        }

        Buffer originalBodyBuffer = new Buffer();
        // Serializes the original body into memory so its text can be encrypted as one string.
        oldRequestBody.writeTo(originalBodyBuffer);

        Charset charset = StandardCharsets.UTF_8;
        MediaType contentType = oldRequestBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }

        String encryptData;
        String originalRequestBodyString = originalBodyBuffer.readString(charset);

        try {
            encryptData = RSAUtils.encryptByPublicKey(originalRequestBodyString, ApiConfigManager.INSTANCE.getPublicSecret(), "utf-8");
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new IOException("加密异常");
        }

        // The rebuilt request keeps the original method, carrying the encrypted text with the original
        // content type.
        return request.newBuilder().method(request.method(), RequestBody.create(contentType, encryptData)).build();
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        return decryptResponse(chain.proceed(encryptRequest(chain.request())));
    }

}
