/*
 * Parcelable model of one insurance clause detail. It holds a list of AgreeConfigure display
 * items, the coverage key, the clause name and content, type strings, an agreement code, and
 * checked and filled flags. The list is written first as a typed list and read back with
 * AgreeConfigure.CREATOR. Six strings and two flag bytes follow it, in the same order on both
 * sides.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 用于保存险种信息 下面的保障内容 点击详情后的数据
 */
public class AgreementSafe implements Parcelable {
    /**
     * 条款需要显示的信息 Configure
     */
    private List<AgreeConfigure> agreeConfigure;


    /**
     * 各个险种的条款
     agreeKey 险种的代码
     */
    private String agreeKey;

    /**
     * agreeContent 条款需要显示的内容
     */
    private String agreeContent;

    /**
     * agreeName 条款需要显示的标题
     */
    private String agreeName;

    private String type;

    private String cbType;

    private String agreeCode;

    /**
     * Both flags default to false and are parceled as byte 1 or 0 after all the strings.
     */
    private boolean isCheck;

    private boolean isFill;


    public String getAgreeCode() {
        return agreeCode;
    }

    public String getAgreeKey() {
        return agreeKey;
    }

    public String getAgreeName() {
        return agreeName;
    }

    public String getAgreeContent() {
        return agreeContent;
    }

    public String getCbType() {
        return cbType;
    }

    public String getType() {
        return type;
    }


    public boolean isFill() {
        return isFill;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public List<AgreeConfigure> getAgreeConfigure() {
        return agreeConfigure;
    }

    public void setAgreeCode(String agreeCode) {
        this.agreeCode = agreeCode;
    }

    public void setAgreeKey(String agreeKey) {
        this.agreeKey = agreeKey;
    }

    public void setAgreeName(String agreeName) {
        this.agreeName = agreeName;
    }

    public void setAgreeContent(String agreeContent) {
        this.agreeContent = agreeContent;
    }

    public void setCbType(String cbType) {
        this.cbType = cbType;
    }

    public void setCheck(boolean aCheck) {
        isCheck = aCheck;
    }

    public void setFill(boolean fill) {
        isFill = fill;
    }

    public void setAgreeConfigure(List<AgreeConfigure> agreeConfigure) {
        this.agreeConfigure = agreeConfigure;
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
        // Any reordering here must be matched in AgreementSafe(Parcel). A mismatch shifts every
        // following read; for example, agreeKey would receive agreeContent.
        dest.writeTypedList(this.agreeConfigure);
        dest.writeString(this.agreeKey);
        dest.writeString(this.agreeContent);
        dest.writeString(this.agreeName);
        dest.writeString(this.type);
        dest.writeString(this.cbType);
        dest.writeString(this.agreeCode);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFill ? (byte) 1 : (byte) 0);
    }

    /**
     * Because this is the only constructor, an AgreementSafe can only be built from a Parcel,
     * normally through CREATOR.
     */
    public AgreementSafe(Parcel in) {
        this.agreeConfigure = in.createTypedArrayList(AgreeConfigure.CREATOR);
        this.agreeKey = in.readString();
        this.agreeContent = in.readString();
        this.agreeName = in.readString();
        this.type = in.readString();
        this.cbType = in.readString();
        this.agreeCode = in.readString();
        this.isCheck = in.readByte() != 0;
        this.isFill = in.readByte() != 0;
    }

    /**
     * Lets Android recreate single instances and arrays from a Parcel, for example when the object
     * is passed in an Intent or Bundle.
     */
    public static final Creator<AgreementSafe> CREATOR = new Creator<AgreementSafe>() {
        @Override
        public AgreementSafe createFromParcel(Parcel source) {
            return new AgreementSafe(source);
        }

        @Override
        public AgreementSafe[] newArray(int size) {
            return new AgreementSafe[size];
        }
    };
}
