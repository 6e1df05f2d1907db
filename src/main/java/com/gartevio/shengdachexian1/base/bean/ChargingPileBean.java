/*
 * Holds six string fields for a charging pile and implements Parcelable so it can be passed
 * through an Android Parcel. writeToParcel writes the fields in one fixed order. The Parcel
 * constructor reads them back in that same order, and CREATOR calls that constructor. Adding or
 * reordering a field means changing both methods together.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChargingPileBean implements Parcelable {
    private String chargingPileModel;// 充电桩型号
    private String chargingPileCode;// 充电桩编码
    private String chargingPileAddress;// 充电桩安装地址
    private String chargingPileType;// 充电桩安装环境类别
    private String chargingPileAddressType;// 充电桩安装位置
    private String chargingPileUseYears;// 充电器材料使用年限

    /**
     * Leaves every field null, ready for the setters.
     */
    public ChargingPileBean() {
    }

    public String getChargingPileAddress() {
        return chargingPileAddress;
    }

    public String getChargingPileAddressType() {
        return chargingPileAddressType;
    }

    public String getChargingPileCode() {
        return chargingPileCode;
    }

    public String getChargingPileModel() {
        return chargingPileModel;
    }

    public String getChargingPileType() {
        return chargingPileType;
    }

    public String getChargingPileUseYears() {
        return chargingPileUseYears;
    }

    public void setChargingPileAddress(String chargingPileAddress) {
        this.chargingPileAddress = chargingPileAddress;
    }

    public void setChargingPileAddressType(String chargingPileAddressType) {
        this.chargingPileAddressType = chargingPileAddressType;
    }

    public void setChargingPileCode(String chargingPileCode) {
        this.chargingPileCode = chargingPileCode;
    }

    public void setChargingPileModel(String chargingPileModel) {
        this.chargingPileModel = chargingPileModel;
    }

    public void setChargingPileType(String chargingPileType) {
        this.chargingPileType = chargingPileType;
    }

    public void setChargingPileUseYears(String chargingPileUseYears) {
        this.chargingPileUseYears = chargingPileUseYears;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor, or the values
        // land in the wrong fields.
        dest.writeString(this.chargingPileModel);
        dest.writeString(this.chargingPileCode);
        dest.writeString(this.chargingPileAddress);
        dest.writeString(this.chargingPileType);
        dest.writeString(this.chargingPileAddressType);
        dest.writeString(this.chargingPileUseYears);
    }

    /**
     * Reads in the order writeToParcel wrote; a null string that was written comes back as null.
     */
    public ChargingPileBean(Parcel in) {
        this.chargingPileModel = in.readString();
        this.chargingPileCode = in.readString();
        this.chargingPileAddress = in.readString();
        this.chargingPileType = in.readString();
        this.chargingPileAddressType = in.readString();
        this.chargingPileUseYears = in.readString();
    }

    /**
     * Android finds this object by the static field name CREATOR when it rebuilds the object from
     * a Parcel.
     */
    public static final Creator<ChargingPileBean> CREATOR = new Creator<ChargingPileBean>() {
        @Override
        public ChargingPileBean createFromParcel(Parcel source) {
            return new ChargingPileBean(source);
        }

        @Override
        public ChargingPileBean[] newArray(int size) {
            // Gives an array of the requested size with every slot null.
            return new ChargingPileBean[size];
        }
    };
}
