/*
 * Holds a shop's name, address, phone and status code from an API response and is Parcelable.
 * writeToParcel writes the three strings and then the int status, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.gartevio.shengdachexian1.base.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.example.mvvm.net.response.APIResponse;

/**
 * 店铺详情
 */
public class ShopDetailResponse extends APIResponse implements Parcelable {
    private String shopName;
    private String address;
    private String tel;
    private int status; //状态 0待审核  1通过 2拒绝 -1停用

    /**
     * Lets the object be created empty and filled through the setters, with status 0 until set.
     */
    public ShopDetailResponse() {
    }

    /**
     * The read order must match writeToParcel; status is read last with readInt, so a negative
     * code such as -1 survives the round trip unchanged.
     */
    protected ShopDetailResponse(Parcel in) {
        shopName = in.readString();
        address = in.readString();
        tel = in.readString();
        status = in.readInt();
    }

    public static final Creator<ShopDetailResponse> CREATOR = new Creator<ShopDetailResponse>() {
        @Override
        public ShopDetailResponse createFromParcel(Parcel in) {
            return new ShopDetailResponse(in);
        }

        @Override
        public ShopDetailResponse[] newArray(int size) {
            return new ShopDetailResponse[size];
        }
    };

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopName);
        dest.writeString(address);
        dest.writeString(tel);
        dest.writeInt(status);
    }
}
