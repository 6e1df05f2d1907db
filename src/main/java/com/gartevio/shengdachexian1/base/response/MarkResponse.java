/*
 * Holds six values from one server reply: five Strings, including a uuid, plus an integer isRemind
 * flag. Each is stored and returned unchanged.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

public class MarkResponse extends APIResponse {
    private String inDate;
    /**
     * This is an int rather than a boolean, so any value is kept as given. This class does not
     * limit it to 0 or 1.
     */
    private int isRemind;
    private String mark;
    private String markTag;
    /**
     * remindDate and inDate are plain Strings. Nothing here parses them or checks them against
     * each other or against isRemind.
     */
    private String remindDate;
    private String uuid;

    public String getInDate() {
        return inDate;
    }

    public int getIsRemind() {
        return isRemind;
    }

    public String getMark() {
        return mark;
    }

    public String getMarkTag() {
        return markTag;
    }

    public String getRemindDate() {
        return remindDate;
    }

    public String getUuid() {
        return uuid;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setMarkTag(String markTag) {
        this.markTag = markTag;
    }

    public void setRemindDate(String remindDate) {
        this.remindDate = remindDate;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
