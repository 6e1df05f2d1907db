/*
 * Carries one city's code, name, jc and sortLetters strings and can cross Android component
 * boundaries as a Parcelable. writeToParcel writes the four strings in field order, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CityInfo implements Parcelable {
    private String code;
    private String name;
    private String jc; //车牌简称
    private String sortLetters;

    public CityInfo() {
    }

    /**
     * Reads must follow exactly the order writeToParcel uses; swapping two lines would silently
     * put each value into the wrong field.
     */
    protected CityInfo(Parcel in) {
        code = in.readString();
        name = in.readString();
        jc = in.readString();
        sortLetters = in.readString();
    }

    public static final Creator<CityInfo> CREATOR = new Creator<CityInfo>() {
        @Override
        public CityInfo createFromParcel(Parcel in) {
            return new CityInfo(in);
        }

        @Override
        public CityInfo[] newArray(int size) {
            return new CityInfo[size];
        }
    };

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJc() {
        return jc;
    }

    public void setJc(String jc) {
        this.jc = jc;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(jc);
        dest.writeString(sortLetters);
    }
}
