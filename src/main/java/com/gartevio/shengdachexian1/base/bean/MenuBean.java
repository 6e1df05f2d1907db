/*
 * Mutable menu entry holding a title, an int res value and a showRes flag, with plain accessors.
 */
package com.gartevio.shengdachexian1.base.bean;

public class MenuBean {
    private String title;
    /**
     * Defaults to 0, and showRes defaults to false, until set; nothing here ties the two together.
     */
    private int res;
    private boolean showRes;

    public MenuBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public boolean isShowRes() {
        return showRes;
    }

    public void setShowRes(boolean showRes) {
        this.showRes = showRes;
    }
}
