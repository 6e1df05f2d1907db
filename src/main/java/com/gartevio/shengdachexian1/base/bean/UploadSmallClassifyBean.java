/*
 * Describes one branch category entry with its image URL, effect date, file type and an uploaded
 * value, and parcels them so that UploadClassifyBean can carry a list of them. Four strings are
 * written first and two ints after, and the Parcel constructor reads them back in the same order.
 * CREATOR is the hook that both the framework and UploadClassifyBean's createTypedArrayList use to
 * rebuild entries.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 上传的资料小类及文件
 */
public class UploadSmallClassifyBean implements Parcelable {
    private String branchCode;
    private String branchName;
    private String imageUrl;
    private String effectDate;
    private int fileType;
    /**
     * An int with no meaning assigned in this class; new instances start at 0.
     */
    private int uploaded;

    public UploadSmallClassifyBean() {
    }

    /**
     * Must read in writeToParcel's order; any mismatch shifts the later fields and corrupts the
     * rebuilt entry, including entries nested in an UploadClassifyBean list.
     */
    protected UploadSmallClassifyBean(Parcel in) {
        branchCode = in.readString();
        branchName = in.readString();
        imageUrl = in.readString();
        effectDate = in.readString();
        fileType = in.readInt();
        uploaded = in.readInt();
    }

    public static final Creator<UploadSmallClassifyBean> CREATOR = new Creator<UploadSmallClassifyBean>() {
        @Override
        public UploadSmallClassifyBean createFromParcel(Parcel in) {
            return new UploadSmallClassifyBean(in);
        }

        @Override
        public UploadSmallClassifyBean[] newArray(int size) {
            return new UploadSmallClassifyBean[size];
        }
    };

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getEffectDate() {
        return effectDate;
    }

    public void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getUploaded() {
        return uploaded;
    }

    public void setUploaded(int uploaded) {
        this.uploaded = uploaded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null; writeString records that, and readString returns null for it.
        dest.writeString(branchCode);
        dest.writeString(branchName);
        dest.writeString(imageUrl);
        dest.writeString(effectDate);
        dest.writeInt(fileType);
        dest.writeInt(uploaded);
    }
}
