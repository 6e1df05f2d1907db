/*
 * Callback pair for a request: a parsed APIResponse subtype on success, or an error string.
 */
package com.gartevio.shengdachexian1.net;

import com.example.mvvm.net.response.APIResponse;

/**
 * 网络请求的回调
 */
public interface NetResponse<D extends APIResponse> {
    void onSuccessResponse(D response);
    //错误回调
    void onErrorResponse(String errorMsg);
}
