/*
 * Describes one device entry by six strings, name, brand, origin, buyTime, num and price, and
 * carries them across Android components as a Parcelable. writeToParcel writes the six in
 * declaration order, and the Parcel constructor, reached through CREATOR, reads them in the same
 * order. All values, including the count in num and the amount in price, stay strings, so no
 * parsing or range check happens here.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 新增设备
 */
public class DeviceDetail implements Parcelable {
    private String name;
    private String brand;
    private String origin; //产地 0-国产 1-进口
    private String buyTime;
    private String num;
    private String price;

    public DeviceDetail() {
    }

    /**
     * Stores the six arguments as given, so nulls or empty strings pass through unchanged.
     */
    public DeviceDetail(String name, String brand, String origin, String buyTime, String num, String price) {
        this.name = name;
        this.brand = brand;
        this.origin = origin;
        this.buyTime = buyTime;
        this.num = num;
        this.price = price;
    }

    /**
     * Each readString must match the writeString at the same position in writeToParcel; adding a
     * field means adding it at the same spot in both.
     */
    protected DeviceDetail(Parcel in) {
        name = in.readString();
        brand = in.readString();
        origin = in.readString();
        buyTime = in.readString();
        num = in.readString();
        price = in.readString();
    }

    public static final Creator<DeviceDetail> CREATOR = new Creator<DeviceDetail>() {
        @Override
        public DeviceDetail createFromParcel(Parcel in) {
            return new DeviceDetail(in);
        }

        @Override
        public DeviceDetail[] newArray(int size) {
            return new DeviceDetail[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(brand);
        dest.writeString(origin);
        dest.writeString(buyTime);
        dest.writeString(num);
        dest.writeString(price);
    }
}
