/*
 * Carries two string codes, majorCode and branchCode, through Android Parcels: writeToParcel
 * writes them in that order, and the Parcel constructor, reached through CREATOR, reads them back
 * in the same order.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadCodeBean implements Parcelable {
    private String majorCode;
    private String branchCode;

    public UploadCodeBean() {
    }

    public UploadCodeBean(Parcel in) {
        majorCode = in.readString();
        branchCode = in.readString();
    }

    /**
     * Android looks up this public static final field named CREATOR to rebuild instances; newArray
     * returns an array of nulls.
     */
    public static final Creator<UploadCodeBean> CREATOR = new Creator<UploadCodeBean>() {
        @Override
        public UploadCodeBean createFromParcel(Parcel in) {
            return new UploadCodeBean(in);
        }

        @Override
        public UploadCodeBean[] newArray(int size) {
            return new UploadCodeBean[size];
        }
    };

    public String getBranchCode() {
        return branchCode;
    }

    public String getMajorCode() {
        return majorCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setMajorCode(String majorCode) {
        this.majorCode = majorCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(majorCode);
        dest.writeString(branchCode);
    }
}
