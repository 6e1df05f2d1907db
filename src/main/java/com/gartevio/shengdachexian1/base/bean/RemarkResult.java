/*
 * Parcelable memo record holding uuid, mark, markTag, remindDate, inDate and an int isRemind. It
 * has the same fields as Memo minus customerId and first, writes them in the same relative order,
 * and reads them back through CREATOR in that order.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 备忘记录
 */
public class RemarkResult implements Parcelable {
    private String uuid;
    private String mark;
    private String markTag;
    private String remindDate;
    private String inDate;
    private int isRemind;

    public RemarkResult() {
    }

    /**
     * Five strings are read before the int, exactly as writeToParcel writes them. Reading a
     * RemarkResult Parcel with Memo's constructor would place mark into customerId and shift every
     * later field.
     */
    protected RemarkResult(Parcel in) {
        uuid = in.readString();
        mark = in.readString();
        markTag = in.readString();
        remindDate = in.readString();
        inDate = in.readString();
        isRemind = in.readInt();
    }

    /**
     * Android looks up this public static field by name to rebuild RemarkResult objects.
     */
    public static final Creator<RemarkResult> CREATOR = new Creator<RemarkResult>() {
        @Override
        public RemarkResult createFromParcel(Parcel in) {
            return new RemarkResult(in);
        }

        @Override
        public RemarkResult[] newArray(int size) {
            return new RemarkResult[size];
        }
    };

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getMarkTag() {
        return markTag;
    }

    public void setMarkTag(String markTag) {
        this.markTag = markTag;
    }

    public String getRemindDate() {
        return remindDate;
    }

    public void setRemindDate(String remindDate) {
        this.remindDate = remindDate;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public int getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(mark);
        dest.writeString(markTag);
        dest.writeString(remindDate);
        dest.writeString(inDate);
        dest.writeInt(isRemind);
    }
}
