/*
 * Parcelable salesperson entry holding a name, a phone string and an int index, written to and
 * read from a Parcel in that same order.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 业务员
 */
public class SaleUser implements Parcelable {
    private String name;
    private String phone;
    /**
     * index is 0 after the no-argument constructor and has no bounds check.
     */
    private int index;

    public SaleUser() {
    }

    /**
     * Reads name, phone, then index to match writeToParcel; all three must stay in step for a
     * round trip to restore each value.
     */
    protected SaleUser(Parcel in) {
        name = in.readString();
        phone = in.readString();
        index = in.readInt();
    }

    public static final Creator<SaleUser> CREATOR = new Creator<SaleUser>() {
        @Override
        public SaleUser createFromParcel(Parcel in) {
            return new SaleUser(in);
        }

        @Override
        public SaleUser[] newArray(int size) {
            return new SaleUser[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeInt(index);
    }
}
