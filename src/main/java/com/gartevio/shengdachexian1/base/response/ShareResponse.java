package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

public class ShareResponse extends APIResponse {
    /**
     * Null until assigned.
     */
    public String url; // 分享链接
}
