/*
 * Holds a field key, its display text and a URL as three mutable strings, with no logic linking
 * them.
 */
package com.gartevio.shengdachexian1.base.bean;

public class UrlFieldBean {
    private String field;
    private String display;
    private String url;

    public UrlFieldBean() {
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
