/*
 * Mutable promotion entry holding four strings and an int linkMode, with plain accessors and no
 * checks.
 */
package com.gartevio.shengdachexian1.base.bean;

/**
 * 优惠活动
 */
public class PrivilegeActivityBean {
    private String title;
    private String subtitle;
    private String imgName;
    /**
     * url is stored as given and is not checked or normalised.
     */
    private String url;
    /**
     * Defaults to 0 when unset; this class gives no meaning to particular values.
     */
    private int linkMode;

    public PrivilegeActivityBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getLinkMode() {
        return linkMode;
    }

    public void setLinkMode(int linkMode) {
        this.linkMode = linkMode;
    }
}
