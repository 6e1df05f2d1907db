/*
 * Groups a jump type, renewal data, a new-car flag, plate number, vehicle kind, order number,
 * path, VIN, previous owner ID number, an encryption flag and a copy count, and carries them
 * across Android components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same positional order, and CREATOR exposes that constructor to the framework.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.common.bean.CarKindCodeBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PassBean implements Parcelable {
    /**
     * A marker annotation with source retention only. It declares no elements and is dropped at
     * compile time, so it puts no restriction on the int type field.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface type {
    }

    /**
     * Candidate values for the type field. setType accepts any int, so nothing forces type to be
     * one of these.
     */
    public final static int JUMP_COMPANY = 1;
    public final static int JUMP_PREJUDICATION = 2;

    private int type;
    private RenewalBean response;//续保信息
    private int isNew; //是否是新车
    private String licenseNo = "";
    private CarKindCodeBean carKindCodeBean;
    private String order = "";
    private String path = "";
    private String vin = "";
    private String lastOwnerIDNo = "";
    /**
     * Defaults to true for a bean built with the no-arg constructor. The Parcel constructor
     * overwrites it with whatever was written.
     */
    private boolean isEncryption = true;
    private int copy;

    public PassBean() {
    }

    public CarKindCodeBean getCarKindCodeBean() {
        return carKindCodeBean;
    }

    public int getCopy() {
        return copy;
    }

    public int getIsNew() {
        return isNew;
    }

    public String getLastOwnerIDNo() {
        return lastOwnerIDNo;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getOrder() {
        return order;
    }

    public String getPath() {
        return path;
    }

    public RenewalBean getResponse() {
        return response;
    }

    public int getType() {
        return type;
    }

    public String getVin() {
        return vin;
    }

    public boolean isEncryption() {
        return isEncryption;
    }

    public void setCarKindCodeBean(CarKindCodeBean carKindCodeBean) {
        this.carKindCodeBean = carKindCodeBean;
    }

    public void setCopy(int copy) {
        this.copy = copy;
    }

    public void setEncryption(boolean encryption) {
        isEncryption = encryption;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setLastOwnerIDNo(String lastOwnerIDNo) {
        this.lastOwnerIDNo = lastOwnerIDNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public void setOrder(String orderNo) {
        this.order = orderNo;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setResponse(RenewalBean response) {
        this.response = response;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // Nested Parcelables are written with their class name so readParcelable can find their
        // creator. A null response or carKindCodeBean is written as null and read back as null.
        dest.writeParcelable(this.response, flags);
        dest.writeInt(this.isNew);
        dest.writeString(this.licenseNo);
        dest.writeParcelable(this.carKindCodeBean, flags);
        dest.writeString(this.order);
        dest.writeString(this.path);
        dest.writeString(this.vin);
        dest.writeString(this.lastOwnerIDNo);
        // The flag travels as one byte, 1 for true and 0 for false. The reader turns any nonzero
        // byte back into true.
        dest.writeByte(this.isEncryption ? (byte) 1 : (byte) 0);
        dest.writeInt(this.copy);
    }

    public PassBean(Parcel in) {
        this.type = in.readInt();
        // The class loader passed here must be able to load RenewalBean, and CarKindCodeBean
        // below, or the nested object cannot be recreated.
        this.response = in.readParcelable(RenewalBean.class.getClassLoader());
        this.isNew = in.readInt();
        this.licenseNo = in.readString();
        this.carKindCodeBean = in.readParcelable(CarKindCodeBean.class.getClassLoader());
        this.order = in.readString();
        this.path = in.readString();
        this.vin = in.readString();
        this.lastOwnerIDNo = in.readString();
        this.isEncryption = in.readByte() != 0;
        this.copy = in.readInt();
    }

    public static final Parcelable.Creator<PassBean> CREATOR = new Parcelable.Creator<PassBean>() {
        @Override
        public PassBean createFromParcel(Parcel source) {
            return new PassBean(source);
        }

        @Override
        public PassBean[] newArray(int size) {
            return new PassBean[size];
        }
    };
}
