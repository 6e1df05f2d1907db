/*
 * Stand-in for Baidu OCR's com.baidu.ocr.sdk.model.AccessToken (not served by Maven Central).
 */
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
