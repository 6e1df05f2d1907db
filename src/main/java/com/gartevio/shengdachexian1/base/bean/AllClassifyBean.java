/*
 * Parcelable major classification holding its code, its name and a list of SmallClassifyBean
 * branches. writeTypedList and createTypedArrayList with SmallClassifyBean.CREATOR carry each
 * branch through that class's own Parcelable code, so the branch class must stay Parcelable.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 资料大类及其小类
 */
public class AllClassifyBean implements Parcelable {
    private String majorCode;
    private String majorName;
    private List<SmallClassifyBean> branches;

    public AllClassifyBean() {
    }

    protected AllClassifyBean(Parcel in) {
        majorCode = in.readString();
        majorName = in.readString();
        // Must come after the two strings, in the same order writeToParcel uses. A null branch
        // list comes back as null.
        branches = in.createTypedArrayList(SmallClassifyBean.CREATOR);
    }

    public static final Creator<AllClassifyBean> CREATOR = new Creator<AllClassifyBean>() {
        @Override
        public AllClassifyBean createFromParcel(Parcel in) {
            return new AllClassifyBean(in);
        }

        @Override
        public AllClassifyBean[] newArray(int size) {
            return new AllClassifyBean[size];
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

    public List<SmallClassifyBean> getBranches() {
        return branches;
    }

    public void setBranches(List<SmallClassifyBean> branches) {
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
        // Writes each branch through its own writeToParcel in list order, so the branch order
        // survives the round trip.
        dest.writeTypedList(branches);
    }
}
