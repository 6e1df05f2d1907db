/*
 * API response holding a share text and a URL as two independent strings; neither is combined or
 * checked here, and both are null until set.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

public class OrderShareTextResponse extends APIResponse {
    private String text;
    private String url;

    public OrderShareTextResponse() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
