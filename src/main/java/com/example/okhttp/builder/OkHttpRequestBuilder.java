/*
 * The shared fluent base for request builders. Each setter stores a value and returns the subclass
 * type T, so chained calls keep subclass methods available. Subclasses add a body in build,
 * starting from newRequestBuilder.
 */
package com.example.okhttp.builder;

import com.example.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 请求构造器的公共部分：地址、标记（用于取消）、请求头
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {

    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    /**
     * Handed to every callback method for this request; it defaults to 0.
     */
    protected int id;

    @SuppressWarnings("unchecked")
    private T self() {
        // The unchecked cast holds as long as each subclass names itself as T.
        return (T) this;
    }

    public T url(String url) {
        this.url = url;
        return self();
    }

    public T tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public T headers(Map<String, String> headers) {
        // Replaces any headers added earlier; the given map is stored as is.
        this.headers = headers;
        return self();
    }

    public T addHeader(String key, String value) {
        if (headers == null) {
            // Created on first use as a LinkedHashMap, so headers keep their insertion order.
            headers = new LinkedHashMap<>();
        }
        headers.put(key, value);
        return self();
    }

    public T id(int id) {
        this.id = id;
        return self();
    }

    public abstract RequestCall build();

    /**
     * 带地址、标记和请求头的 Request.Builder
     */
    protected Request.Builder newRequestBuilder() {
        // Header entries with a null key or a null value are skipped.
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    builder.addHeader(header.getKey(), header.getValue());
                }
            }
        }
        return builder;
    }
}
