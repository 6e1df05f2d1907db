/*
 * Pairs a linkUrl with a display name; the two-argument constructor takes the link first, so
 * swapping the arguments would store the name as the link.
 */
package com.gartevio.shengdachexian1.base.bean;

/**
 * 条款/协议链接
 */
public class InsureClauseBean {
    private String linkUrl;
    private String name;

    public InsureClauseBean() {
    }

    public InsureClauseBean(String linkUrl, String name) {
        this.linkUrl = linkUrl;
        this.name = name;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
