/*
 * API response that adds one URL string to the common APIResponse fields; it is null until setUrl
 * is called.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

public class GrantServiceResponse extends APIResponse {
    private String url;

    public GrantServiceResponse() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
