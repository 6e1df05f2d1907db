/*
 * Tracks one chosen major and branch category with its date, int flags and the files and URLs
 * attached to it, and parcels all of it for passing between components. Files are SupplyBean items
 * rebuilt through SupplyBean.CREATOR, and URLs are a string list. Unlike the other fields, both
 * lists start empty rather than null on a new instance, but a setter or unparceling can replace
 * them with null.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选中的资料分类及其文件
 */
public class UploadModle implements Parcelable {
    private String majorCode;
    private String majorName;
    private String branchCode;
    private String branchName;
    private String date;
    /**
     * These are int flags rather than booleans; this class gives their values no meaning, and new
     * instances start at 0.
     */
    private int isCheck;
    private int isNeedEffectDate;
    private int isNeedLongPeriod;
    private int restoreSelect;
    /**
     * Initialized so callers can add to a fresh instance without a null check.
     */
    private List<SupplyBean> supplyBeans = new ArrayList<>();
    private List<String> urls = new ArrayList<>();

    public UploadModle() {
    }

    /**
     * Reads must match writeToParcel field for field; the typed list needs SupplyBean's CREATOR to
     * rebuild each element.
     */
    protected UploadModle(Parcel in) {
        majorCode = in.readString();
        majorName = in.readString();
        branchCode = in.readString();
        branchName = in.readString();
        date = in.readString();
        isCheck = in.readInt();
        isNeedEffectDate = in.readInt();
        isNeedLongPeriod = in.readInt();
        restoreSelect = in.readInt();
        // Replaces the initial empty list; if a null list was written, null comes back here.
        supplyBeans = in.createTypedArrayList(SupplyBean.CREATOR);
        urls = in.createStringArrayList();
    }

    public static final Creator<UploadModle> CREATOR = new Creator<UploadModle>() {
        @Override
        public UploadModle createFromParcel(Parcel in) {
            return new UploadModle(in);
        }

        @Override
        public UploadModle[] newArray(int size) {
            return new UploadModle[size];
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

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public int getIsNeedEffectDate() {
        return isNeedEffectDate;
    }

    public void setIsNeedEffectDate(int isNeedEffectDate) {
        this.isNeedEffectDate = isNeedEffectDate;
    }

    public int getIsNeedLongPeriod() {
        return isNeedLongPeriod;
    }

    public void setIsNeedLongPeriod(int isNeedLongPeriod) {
        this.isNeedLongPeriod = isNeedLongPeriod;
    }

    public int getRestoreSelect() {
        return restoreSelect;
    }

    public void setRestoreSelect(int restoreSelect) {
        this.restoreSelect = restoreSelect;
    }

    public List<SupplyBean> getSupplyBeans() {
        return supplyBeans;
    }

    /**
     * Keeps the passed reference, so the caller and this object share the same list.
     */
    public void setSupplyBeans(List<SupplyBean> supplyBeans) {
        this.supplyBeans = supplyBeans;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this exact order; when adding a field, put it at the
        // same position on both sides.
        dest.writeString(majorCode);
        dest.writeString(majorName);
        dest.writeString(branchCode);
        dest.writeString(branchName);
        dest.writeString(date);
        dest.writeInt(isCheck);
        dest.writeInt(isNeedEffectDate);
        dest.writeInt(isNeedLongPeriod);
        dest.writeInt(restoreSelect);
        dest.writeTypedList(supplyBeans);
        dest.writeStringList(urls);
    }
}
