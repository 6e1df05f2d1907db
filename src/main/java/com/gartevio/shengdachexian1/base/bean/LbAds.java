/*
 * Holds an imgName, a title and a url string, each with a plain getter and setter, and each stays
 * null until set.
 */
package com.gartevio.shengdachexian1.base.bean;

/**
 * 轮播广告
 */
public class LbAds {
    private String imgName;
    private String title;
    private String url;

    public LbAds() {
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
