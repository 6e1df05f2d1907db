/*
 * Builds a GET RequestCall from the shared url, tag, headers and id.
 */
package com.example.okhttp.builder;

import com.example.okhttp.request.RequestCall;

/**
 * GET 请求
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        return new RequestCall(newRequestBuilder().get().build(), id);
    }
}
