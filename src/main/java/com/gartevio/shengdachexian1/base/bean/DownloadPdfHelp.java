/*
 * Holds a title, a content string and a list of UrlFieldBean entries; setUrlList stores the
 * caller's list reference and getUrlList returns it, so changes through either side are shared.
 */
package com.gartevio.shengdachexian1.base.bean;

import java.util.List;

public class DownloadPdfHelp {
    private String title;
    private String content;
    private List<UrlFieldBean> urlList;

    public DownloadPdfHelp() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<UrlFieldBean> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<UrlFieldBean> urlList) {
        this.urlList = urlList;
    }
}
