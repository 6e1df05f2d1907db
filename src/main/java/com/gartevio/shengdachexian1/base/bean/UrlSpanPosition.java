/*
 * Records a URL with start and end offsets, both starting at 0; nothing here checks that start
 * comes before end or that the offsets fit any text.
 */
package com.gartevio.shengdachexian1.base.bean;

public class UrlSpanPosition {
    private int start;
    private int end;
    private String url;

    public UrlSpanPosition() {
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
