/*
 * Holds four text fields, title, content, remark and status, each with a getter and setter and no
 * checks. The empty constructor leaves all four null, so readers must handle null.
 */
package com.gartevio.shengdachexian1.base.bean;

public class Tips {
    private String title;
    private String content;
    private String remark;
    private String status;

    public Tips() {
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
