/*
 * Same shape as ZaicUploadUrl: one url string on top of APIResponse, null until setUrl is called.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

public class ZaicUploadUrlResponse extends APIResponse {
    private String url;

    public ZaicUploadUrlResponse() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
