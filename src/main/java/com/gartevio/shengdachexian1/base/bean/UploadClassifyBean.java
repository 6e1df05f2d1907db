/*
 * Groups a major category code and name with its list of branch entries, and passes them between
 * components as a Parcelable. The nested list is written with writeTypedList and read back with
 * createTypedArrayList using UploadSmallClassifyBean.CREATOR, so each element parcels itself
 * through that class.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 上传的资料大类
 */
public class UploadClassifyBean implements Parcelable {
    private String majorCode;
    private String majorName;
    private List<UploadSmallClassifyBean> branches;

    public UploadClassifyBean() {
    }

    protected UploadClassifyBean(Parcel in) {
        majorCode = in.readString();
        majorName = in.readString();
        // Order mirrors writeToParcel; a null list written by writeTypedList reads back as null,
        // not as an empty list.
        branches = in.createTypedArrayList(UploadSmallClassifyBean.CREATOR);
    }

    public static final Creator<UploadClassifyBean> CREATOR = new Creator<UploadClassifyBean>() {
        @Override
        public UploadClassifyBean createFromParcel(Parcel in) {
            return new UploadClassifyBean(in);
        }

        @Override
        public UploadClassifyBean[] newArray(int size) {
            return new UploadClassifyBean[size];
        }
    };

    public String getMajorCode() {
        return majorCode;
    }

    public void setMajorCode(String majorCode) {
        this.majorCode = majorCode;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public List<UploadSmallClassifyBean> getBranches() {
        return branches;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * here.
     */
    public void setBranches(List<UploadSmallClassifyBean> branches) {
        this.branches = branches;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(majorCode);
        dest.writeString(majorName);
        dest.writeTypedList(branches);
    }
}
