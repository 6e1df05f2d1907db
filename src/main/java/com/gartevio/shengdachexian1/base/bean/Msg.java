/*
 * Represents one message with its id, user, body, dates, title, read state, related order number
 * and message type. It can be filled field by field, copied in one call from a
 * MessageDetailResponse, or passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevio.shengdachexian1.base.response.MessageDetailResponse;

/**
 * 消息Bean
 */

public class Msg implements Parcelable {
    private String uuid;
    private String uuser;
    private String msg;
    private String inDate;
    private String upDate;
    private String title;
    /**
     * Kept as an int and copied as is, with no range enforced.
     */
    private int isRead;
    private String orderNo;
    private int msgType;

    public String getInDate() {
        return inDate;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getMsg() {
        return msg;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTitle() {
        return title;
    }

    public String getUpDate() {
        return upDate;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUuser() {
        return uuser;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Overwrites all nine fields with the values from the given response, so nothing from an
     * earlier state survives. A null argument throws NullPointerException at the first getter
     * call.
     */
    public void setMsgBean(MessageDetailResponse messageDetailResponse){
        setIsRead(messageDetailResponse.getIsRead());
        setMsg(messageDetailResponse.getMsg());
        setInDate(messageDetailResponse.getInDate());
        setMsgType(messageDetailResponse.getMsgType());
        setOrderNo(messageDetailResponse.getOrderNo());
        setTitle(messageDetailResponse.getTitle());
        setUpDate(messageDetailResponse.getUpDate());
        setUuid(messageDetailResponse.getUuid());
        setUuser(messageDetailResponse.getUuser());
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpDate(String upDate) {
        this.upDate = upDate;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setUuser(String uuser) {
        this.uuser = uuser;
    }

    /**
     * Leaves every field null or 0 until the setters or setMsgBean fill it.
     */
    public Msg() {
    }

    /**
     * Android looks up this static field by name to rebuild Msg objects, so it must stay public
     * static final CREATOR.
     */
    public static final Parcelable.Creator<Msg> CREATOR = new Parcelable.Creator<Msg>() {
        @Override
        public Msg createFromParcel(Parcel source) {
            return new Msg(source);
        }

        @Override
        public Msg[] newArray(int size) {
            return new Msg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in write order: six strings, isRead as an int, orderNo, then msgType as an int.
     * Calling readInt or readString at the wrong position misreads every value after it.
     */
    public Msg(Parcel source){
        this.uuid=source.readString();
        this.uuser=source.readString();
        this.msg=source.readString();
        this.inDate=source.readString();
        this.upDate=source.readString();
        this.title=source.readString();
        this.isRead=source.readInt();
        this.orderNo=source.readString();
        this.msgType=source.readInt();
    }

    /**
     * Writes the ints in the same slots the Parcel constructor reads them. A new field must be
     * added at matching positions on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeString(this.uuser);
        dest.writeString(this.msg);
        dest.writeString(this.inDate);
        dest.writeString(this.upDate);
        dest.writeString(this.title);
        dest.writeInt(this.isRead);
        dest.writeString(this.orderNo);
        dest.writeInt(this.msgType);
    }
}
