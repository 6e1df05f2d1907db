/*
 * Parcelable repair-code entry holding a repairCode, a repairName and an int index, with the three
 * fields written and read in the same order.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 送修码
 */
public class RepairBean implements Parcelable {
    private String repairCode;
    private String repairName;
    private int index;

    public RepairBean() {
    }

    /**
     * Sets only the code and name; index stays 0 until setIndex is called.
     */
    public RepairBean(String repairCode, String repairName) {
        this.repairCode = repairCode;
        this.repairName = repairName;
    }

    /**
     * Mirrors writeToParcel, reading two strings and then the int index. Unlike the two-argument
     * constructor, this also restores index.
     */
    protected RepairBean(Parcel in) {
        repairCode = in.readString();
        repairName = in.readString();
        index = in.readInt();
    }

    /**
     * Android looks up this public static field by name to rebuild RepairBean objects from a
     * Parcel.
     */
    public static final Creator<RepairBean> CREATOR = new Creator<RepairBean>() {
        @Override
        public RepairBean createFromParcel(Parcel in) {
            return new RepairBean(in);
        }

        @Override
        public RepairBean[] newArray(int size) {
            return new RepairBean[size];
        }
    };

    public String getRepairCode() {
        return repairCode;
    }

    public void setRepairCode(String repairCode) {
        this.repairCode = repairCode;
    }

    public String getRepairName() {
        return repairName;
    }

    public void setRepairName(String repairName) {
        this.repairName = repairName;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(repairCode);
        dest.writeString(repairName);
        dest.writeInt(index);
    }
}
