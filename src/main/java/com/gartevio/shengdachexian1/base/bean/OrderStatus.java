/*
 * Plain holder pairing a text label (wenzi), an int picture value, a URL and a company code.
 * Unlike the other beans it is not Parcelable, and its toString shows only the text.
 */
package com.gartevio.shengdachexian1.base.bean;

public class OrderStatus {
    private String wenzi;
    private int picture;
    private String url;
    private String companyCode;

    /**
     * Arguments come in the order picture, text, url, company code, which is not the field order.
     */
    public OrderStatus(int picture, String wenzi, String url, String companyCode) {
        this.picture = picture;
        this.wenzi = wenzi;
        this.url = url;
        this.companyCode = companyCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public int getPicture() {
        return picture;
    }

    public String getUrl() {
        return url;
    }

    public String getWenzi() {
        return wenzi;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setPicture(int picture) {
        this.picture = picture;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWenzi(String wenzi) {
        this.wenzi = wenzi;
    }

    @Override
    public String toString() {
        return "OrderStatus{" +
                "wenzi='" + wenzi + '\'' +
                '}';
    }
}
