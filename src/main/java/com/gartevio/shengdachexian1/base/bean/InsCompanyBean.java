/*
 * Holds a code, a name and a logoUrl string, each with a plain getter and setter; the no-argument
 * constructor leaves all three null until set.
 */
package com.gartevio.shengdachexian1.base.bean;

public class InsCompanyBean {
    private String code;
    private String name;
    private String logoUrl;

    public InsCompanyBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
