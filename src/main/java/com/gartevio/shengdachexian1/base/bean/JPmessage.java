/*
 * Holds six strings, msg_type, messageType, msg_id, order_id, message and endTime, each with a
 * plain getter and setter, and reads null for any field never set.
 */
package com.gartevio.shengdachexian1.base.bean;

public class JPmessage {
    private String msg_type;
    /**
     * A separate field from msg_type: setting one leaves the other unchanged, so a reader must
     * check whichever one the sender filled.
     */
    private String messageType;
    private String msg_id;
    private String order_id;
    private String message;
    private String endTime;

    public JPmessage() {
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returned as stored; no time parsing is done here.
     */
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
