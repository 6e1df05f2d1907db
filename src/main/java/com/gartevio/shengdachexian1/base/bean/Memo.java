/*
 * Mutable record of a customer memo that can travel between Android components as a Parcelable.
 * writeToParcel flattens the eight fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The two lists must change together.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 客户备忘
 */
public class Memo implements Parcelable {
    private String uuid;
    private String customerId;
    private String mark;
    private String markTag;
    private String remindDate;
    private String inDate;
    private int isRemind;
    private boolean first;

    public Memo() {
    }

    /**
     * Reads fields strictly in the order writeToParcel wrote them. A Parcel carries no field
     * names, so a swap here would put, for example, the mark text into uuid.
     */
    protected Memo(Parcel in) {
        uuid = in.readString();
        customerId = in.readString();
        mark = in.readString();
        markTag = in.readString();
        remindDate = in.readString();
        inDate = in.readString();
        isRemind = in.readInt();
        // first was written as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        first = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by name to rebuild Memo objects from a Parcel.
     */
    public static final Creator<Memo> CREATOR = new Creator<Memo>() {
        @Override
        public Memo createFromParcel(Parcel in) {
            return new Memo(in);
        }

        @Override
        public Memo[] newArray(int size) {
            return new Memo[size];
        }
    };

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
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

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(customerId);
        dest.writeString(mark);
        dest.writeString(markTag);
        dest.writeString(remindDate);
        dest.writeString(inDate);
        dest.writeInt(isRemind);
        dest.writeByte((byte) (first ? 1 : 0));
    }
}
