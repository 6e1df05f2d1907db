/*
 * Describes one clause version of a joint-sale product: its insurance code, product name, version
 * name and an introduction address kept as a string. NonInsJointSaleBean holds a list of these as
 * its versions.
 */
package com.gartevio.shengdachexian1.base.bean;

public class NonInsJointSaleConfigVersionBean {
    private String insCode;
    private String insIntrUrl;
    private String insName;
    private String versionName;

    public String getInsCode() {
        return insCode;
    }

    public String getInsIntrUrl() {
        return insIntrUrl;
    }

    public String getInsName() {
        return insName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setInsCode(String insCode) {
        this.insCode = insCode;
    }

    public void setInsIntrUrl(String insIntrUrl) {
        this.insIntrUrl = insIntrUrl;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
