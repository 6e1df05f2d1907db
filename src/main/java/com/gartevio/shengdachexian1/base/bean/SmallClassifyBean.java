/*
 * Describes one classification entry: a branch name and code, an image URL, role and type strings,
 * an effect date, two integer need-flags and a file type number. It is passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor share a fixed sequence of
 * six strings followed by three ints. The short constructor fills only the name, code and two
 * flags, for entries built locally rather than received.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SmallClassifyBean implements Parcelable {
    /**
     * Android finds this factory by the name CREATOR. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of null slots.
     */
    public final static Parcelable.Creator<SmallClassifyBean> CREATOR = new Parcelable.Creator<SmallClassifyBean>() {

        @Override
        public SmallClassifyBean createFromParcel(Parcel in) {
            return new SmallClassifyBean(in);
        }

        @Override
        public SmallClassifyBean[] newArray(int size) {
            return new SmallClassifyBean[size];
        }

    };
    private String branchCode;
    private String branchName;
    private String imageUrl;
    private String role;
    private String type;
    private String effectDate;
    /**
     * Like isNeedLongPeriod and fileType, this stays 0 unless a constructor or setter assigns it.
     * The class stores whatever int it is given.
     */
    private int isNeedEffectDate;
    private int isNeedLongPeriod;
    private int fileType;

    public SmallClassifyBean() {
    }

    /**
     * Sets only the name, code and the two need-flags. imageUrl, role, type and effectDate stay
     * null, and fileType stays 0. The parameter order puts branchName before branchCode and
     * isNeedEffectDate before isNeedLongPeriod. For example, new SmallClassifyBean("A", "01", 1,
     * 0) gives branchName "A", branchCode "01", isNeedEffectDate 1 and isNeedLongPeriod 0.
     */
    public SmallClassifyBean(String branchName, String branchCode, int isNeedEffectDate, int isNeedLongPeriod) {
        this.branchName=branchName;
        this.branchCode=branchCode;
        this.isNeedLongPeriod=isNeedLongPeriod;
        this.isNeedEffectDate=isNeedEffectDate;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getEffectDate() {
        return effectDate;
    }

    public int getFileType() {
        return fileType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsNeedEffectDate() {
        return isNeedEffectDate;
    }

    public int getIsNeedLongPeriod() {
        return isNeedLongPeriod;
    }

    public String getRole() {
        return role;
    }

    public String getType() {
        return type;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsNeedEffectDate(int isNeedEffectDate) {
        this.isNeedEffectDate = isNeedEffectDate;
    }

    public void setIsNeedLongPeriod(int isNeedLongPeriod) {
        this.isNeedLongPeriod = isNeedLongPeriod;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes six strings and then three ints, starting with branchName rather than branchCode.
        // The Parcel constructor reads them back in this exact sequence.
        dest.writeString(branchName);
        dest.writeString(branchCode);
        dest.writeString(imageUrl);
        dest.writeString(role);
        dest.writeString(type);
        dest.writeString(effectDate);
        dest.writeInt(isNeedEffectDate);
        dest.writeInt(isNeedLongPeriod);
        dest.writeInt(fileType);
    }

    /**
     * Mirrors writeToParcel field for field. Strings that were null when written come back null,
     * and a changed sequence on either side would put each value into the wrong field.
     */
    public SmallClassifyBean(Parcel in) {
        branchName = in.readString();
        branchCode = in.readString();
        imageUrl = in.readString();
        role = in.readString();
        type = in.readString();
        effectDate = in.readString();
        isNeedEffectDate = in.readInt();
        isNeedLongPeriod = in.readInt();
        fileType = in.readInt();
    }

}
