package com.example.mvvm.net.token;

import okhttp3.Request;

/**
 * Marks a request that goes out without the access-token header: a Retrofit method carrying
 * {@code @Headers(IgnoreAccessToken.HEADER)}. The access-token fetch itself is one.
 */
public class IgnoreAccessToken {

    public static final String NAME = "Ignore-Access-Token";
    public static final String HEADER = NAME + ": true";

    public static boolean ignore(Request request) {
        return request.header(NAME) != null;
    }
}
