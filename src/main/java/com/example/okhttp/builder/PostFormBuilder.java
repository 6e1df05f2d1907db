/*
 * Builds a form-encoded POST from params, in map iteration order, on top of the shared url, tag
 * and headers.
 */
package com.example.okhttp.builder;

import com.example.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;

/**
 * 表单 POST（application/x-www-form-urlencoded）
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    /**
     * Set as a whole by params or filled by addParams; a later params call drops any entries added
     * before it.
     */
    protected Map<String, String> params;

    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public PostFormBuilder addParams(String key, String value) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, value);
        return this;
    }

    @Override
    public RequestCall build() {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Pairs with a null key or a null value are dropped, not sent.
                if (param.getKey() != null && param.getValue() != null) {
                    form.add(param.getKey(), param.getValue());
                }
            }
        }
        return new RequestCall(newRequestBuilder().post(form.build()).build(), id);
    }
}
