/*
 * Parcelable violation record of four strings: lossTime, lossDddress, lossType and lossTypeDesc.
 * writeToParcel and the Parcel constructor handle them in the same order, and CREATOR rebuilds
 * instances from a Parcel.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 违章
 */
public class Rule implements Parcelable {
    private String lossTime;
    /**
     * The field and its accessors use the spelling lossDddress, so any rename has to cover the
     * field, getLossDddress and setLossDddress together.
     */
    private String lossDddress;
    private String lossType;
    private String lossTypeDesc;

    public Rule() {
    }

    /**
     * Reads in the exact order writeToParcel writes. Since all four fields are strings, a mismatch
     * would swap values rather than raise an error.
     */
    protected Rule(Parcel in) {
        lossTime = in.readString();
        lossDddress = in.readString();
        lossType = in.readString();
        lossTypeDesc = in.readString();
    }

    public static final Creator<Rule> CREATOR = new Creator<Rule>() {
        @Override
        public Rule createFromParcel(Parcel in) {
            return new Rule(in);
        }

        @Override
        public Rule[] newArray(int size) {
            return new Rule[size];
        }
    };

    public String getLossTime() {
        return lossTime;
    }

    public void setLossTime(String lossTime) {
        this.lossTime = lossTime;
    }

    public String getLossDddress() {
        return lossDddress;
    }

    public void setLossDddress(String lossDddress) {
        this.lossDddress = lossDddress;
    }

    public String getLossType() {
        return lossType;
    }

    public void setLossType(String lossType) {
        this.lossType = lossType;
    }

    public String getLossTypeDesc() {
        return lossTypeDesc;
    }

    public void setLossTypeDesc(String lossTypeDesc) {
        this.lossTypeDesc = lossTypeDesc;
    }

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lossTime);
        dest.writeString(lossDddress);
        dest.writeString(lossType);
        dest.writeString(lossTypeDesc);
    }
}
