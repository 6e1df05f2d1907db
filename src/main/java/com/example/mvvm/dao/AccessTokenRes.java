/*
 * Response carrying the access-token string alongside the code and desc fields inherited from
 * APIResponse.
 */
package com.example.mvvm.dao;

import com.example.mvvm.net.response.APIResponse;

/**
 * Answer of auxiliary/accessToken/get.
 */
public class AccessTokenRes extends APIResponse {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
