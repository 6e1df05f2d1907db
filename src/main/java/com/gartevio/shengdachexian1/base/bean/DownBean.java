/*
 * Carries the data for one downloadable or shareable policy item: titles, policy number, an
 * integer policy type, the insurer image address and an h5Url integer. It has no no-argument
 * constructor, so it is built through one of two constructors that fill different sets of fields.
 */
package com.gartevio.shengdachexian1.base.bean;

public class DownBean {
    private String title, shareTitle;//标题
    private String policy;//保单号
    private int inType;//保单类型
    private String url;//保险公司图片地址
    private int h5Url;

    public int getH5Url() {
        return h5Url;
    }

    public int getInType() {
        return inType;
    }

    public String getPolicy() {
        return policy;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setH5Url(int h5Url) {
        this.h5Url = h5Url;
    }

    public void setInType(int inType) {
        this.inType = inType;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Leaves h5Url at its default of 0.
     */
    public DownBean(String title, String shareTitle, String policy, int inType, String url) {
        this.title = title;
        this.shareTitle = shareTitle;
        this.policy = policy;
        this.inType = inType;
        this.url = url;
    }

    /**
     * Leaves shareTitle null, so getShareTitle returns null on an object built this way.
     */
    public DownBean(String title, String policy, int inType, String url, int h5Url) {
        this.title = title;
        this.policy = policy;
        this.inType = inType;
        this.url = url;
        this.h5Url = h5Url;
    }
}
