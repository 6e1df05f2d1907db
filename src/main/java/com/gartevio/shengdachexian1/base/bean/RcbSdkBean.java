/*
 * Holds a version number string and an access token string with plain getters and setters. Nothing
 * here checks or transforms them.
 */
package com.gartevio.shengdachexian1.base.bean;

public class RcbSdkBean {

    private String versionNum;
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }
}
