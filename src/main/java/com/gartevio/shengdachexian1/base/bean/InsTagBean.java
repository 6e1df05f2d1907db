/*
 * Holds a code, a name and a listLogoUrl string with plain accessors; all three are independent
 * and stay null until their setters are called.
 */
package com.gartevio.shengdachexian1.base.bean;

public class InsTagBean {
    private String code;
    private String name;
    private String listLogoUrl;

    public InsTagBean() {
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

    public String getListLogoUrl() {
        return listLogoUrl;
    }

    public void setListLogoUrl(String listLogoUrl) {
        this.listLogoUrl = listLogoUrl;
    }
}
