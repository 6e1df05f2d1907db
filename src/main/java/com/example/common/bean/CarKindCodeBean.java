/*
 * Carries one plate kind: an int resource field, the maximum length, an int flag for a shorter
 * name, a code, a name and a validation regex. It is Parcelable, so it can travel between
 * components. The parcel constructor must read the fields in exactly the order writeToParcel
 * writes them. Adding or moving a field means changing both together, or values land in the wrong
 * fields.
 */
package com.example.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 号牌种类
 */
public class CarKindCodeBean implements Parcelable {
    private int resBitmap;
    private int maxLength;
    /**
     * An int rather than a boolean, and parcelled as an int.
     */
    private int isNeedShorterName;
    private String code;
    private String name;
    private String regular; //号牌校验正则

    public CarKindCodeBean() {
    }

    public CarKindCodeBean(int resBitmap, int maxLength, int isNeedShorterName, String code, String name, String regular) {
        this.resBitmap = resBitmap;
        this.maxLength = maxLength;
        this.isNeedShorterName = isNeedShorterName;
        this.code = code;
        this.name = name;
        this.regular = regular;
    }

    /**
     * Reads three ints and then three strings, mirroring writeToParcel. A null string written
     * there comes back as null.
     */
    protected CarKindCodeBean(Parcel in) {
        resBitmap = in.readInt();
        maxLength = in.readInt();
        isNeedShorterName = in.readInt();
        code = in.readString();
        name = in.readString();
        regular = in.readString();
    }

    /**
     * The framework rebuilds instances from a parcel through this public static field, which must
     * be named CREATOR.
     */
    public static final Creator<CarKindCodeBean> CREATOR = new Creator<CarKindCodeBean>() {
        @Override
        public CarKindCodeBean createFromParcel(Parcel in) {
            return new CarKindCodeBean(in);
        }

        @Override
        public CarKindCodeBean[] newArray(int size) {
            // The array's elements start as null.
            return new CarKindCodeBean[size];
        }
    };

    public int getResBitmap() {
        return resBitmap;
    }

    public void setResBitmap(int resBitmap) {
        this.resBitmap = resBitmap;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public int getIsNeedShorterName() {
        return isNeedShorterName;
    }

    public void setIsNeedShorterName(int isNeedShorterName) {
        this.isNeedShorterName = isNeedShorterName;
    }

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

    public String getRegular() {
        return regular;
    }

    public void setRegular(String regular) {
        this.regular = regular;
    }

    @Override
    public int describeContents() {
        // 0 because the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the parcel constructor field for field.
        dest.writeInt(resBitmap);
        dest.writeInt(maxLength);
        dest.writeInt(isNeedShorterName);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(regular);
    }
}
