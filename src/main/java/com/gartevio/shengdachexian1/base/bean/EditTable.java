/*
 * Pairs a name with a price string and carries them as a Parcelable, writing name then price and
 * reading them back in that order through CREATOR.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EditTable implements Parcelable {
    private String name;
    private String price;

    public EditTable() {
    }

    public EditTable(String name, String price) {
        this.name = name;
        this.price = price;
    }

    /**
     * Reads name before price to match writeToParcel; swapping the order would exchange the two
     * values after a round trip.
     */
    protected EditTable(Parcel in) {
        name = in.readString();
        price = in.readString();
    }

    public static final Creator<EditTable> CREATOR = new Creator<EditTable>() {
        @Override
        public EditTable createFromParcel(Parcel in) {
            return new EditTable(in);
        }

        @Override
        public EditTable[] newArray(int size) {
            return new EditTable[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        // 0 marks the parcel as holding no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(price);
    }
}
