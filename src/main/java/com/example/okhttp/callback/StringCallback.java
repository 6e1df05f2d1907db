/*
 * Hands back the whole response body as text, or an empty string when the response has no body.
 */
package com.example.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * 结果为响应文本
 */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body() == null ? "" : response.body().string();
    }
}
