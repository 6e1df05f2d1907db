package com.example.mvvm.net.token;

import com.example.mvvm.net.common.CommonRetrofit;

/**
 * Fetches the access token through the same envelope and encryption as every other request; its
 * one call is marked with IgnoreAccessToken, so the TokenInterceptor lets it pass untouched.
 */
public class AccessTokenRetrofit extends CommonRetrofit {

    public static volatile AccessTokenRetrofit instance;

    public final AccessTokenApi accessTokenApi;

    public AccessTokenRetrofit() {
        accessTokenApi = get(AccessTokenApi.class);
    }

    public static AccessTokenRetrofit getInstance() {
        if (instance == null) {
            synchronized (AccessTokenRetrofit.class) {
                if (instance == null) {
                    instance = new AccessTokenRetrofit();
                }
            }
        }
        return instance;
    }

    public AccessTokenApi getAccessTokenApi() {
        return accessTokenApi;
    }
}
