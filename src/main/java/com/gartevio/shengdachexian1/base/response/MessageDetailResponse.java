/*
 * Holds one message's details from an API response: identifiers, title and text, a numeric type
 * and read flag, a linked order number and two date strings. Getters and setters only store
 * values; nothing validates or converts them, and the two int fields read 0 until set.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

/**
 * 消息详情
 */
public class MessageDetailResponse extends APIResponse {
    private String uuid;
    private String title;
    private String msg;
    private int msgType;
    /**
     * Kept as an int, not a boolean, so it holds whatever number the response sends; which values
     * mean read or unread is not defined here.
     */
    private int isRead;
    private String orderNo;
    private String uuser;
    private String inDate;
    private String upDate;

    public MessageDetailResponse() {
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getUuser() {
        return uuser;
    }

    public void setUuser(String uuser) {
        this.uuser = uuser;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public String getUpDate() {
        return upDate;
    }

    public void setUpDate(String upDate) {
        this.upDate = upDate;
    }
}
