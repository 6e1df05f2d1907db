/*
 * Describes one rate item: name, code, current rate, allowed minimum and maximum, an optional
 * modified value and a changed flag. It is parceled between components, copied with clone, and
 * ordered by compareTo so that items with a larger allowModify come first.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Rate implements Parcelable, Comparable<Rate> {
    private String pcondition;
    private String profitName;//费别名称
    private double profitRate;//费别金额
    private int allowModify;//是否可修改
    private String code;//费别编码
    private double maxRate;//最大值
    private double minRate;//最小值
    /**
     * A boxed Double, so null can mean that no modified value exists. The parcel code keeps that
     * distinction with a presence byte.
     */
    private Double modifyRate;//修改后的保费
    private boolean change;//是否已修改

    public int getAllowModify() {
        return allowModify;
    }

    public String getCode() {
        return code;
    }

    public double getMaxRate() {
        return maxRate;
    }

    public double getMinRate() {
        return minRate;
    }

    public Double getModifyRate() {
        return modifyRate;
    }

    public String getPcondition() {
        return pcondition;
    }

    public String getProfitName() {
        return profitName;
    }

    public double getProfitRate() {
        return profitRate;
    }

    public void setAllowModify(int allowModify) {
        this.allowModify = allowModify;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMaxRate(double maxRate) {
        this.maxRate = maxRate;
    }

    public void setMinRate(double minRate) {
        this.minRate = minRate;
    }

    public void setModifyRate(Double modifyRate) {
        this.modifyRate = modifyRate;
    }

    public void setPcondition(String pcondition) {
        this.pcondition = pcondition;
    }

    public void setProfitName(String profitName) {
        this.profitName = profitName;
    }

    public void setProfitRate(double profitRate) {
        this.profitRate = profitRate;
    }

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    public Rate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * After minRate, writes byte 0 for a null modifyRate, or byte 1 followed by the double. For
     * example, 0.85 becomes byte 1 then 0.85, while null becomes byte 0 with no double after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pcondition);
        dest.writeString(this.profitName);
        dest.writeDouble(this.profitRate);
        dest.writeInt(this.allowModify);
        dest.writeString(this.code);
        dest.writeDouble(this.maxRate);
        dest.writeDouble(this.minRate);
        if (modifyRate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(modifyRate);
        }
        dest.writeByte(this.change ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read the presence byte before deciding whether a double follows. Reading a double
     * unconditionally would misread the change flag and anything after it.
     */
    public Rate(Parcel in) {
        this.pcondition = in.readString();
        this.profitName = in.readString();
        this.profitRate = in.readDouble();
        this.allowModify = in.readInt();
        this.code = in.readString();
        this.maxRate = in.readDouble();
        this.minRate = in.readDouble();
        if (in.readByte() == 0) {
            modifyRate = null;
        } else {
            modifyRate = in.readDouble();
        }
        this.change = in.readByte() != 0;
    }

    public static final Creator<Rate> CREATOR = new Creator<Rate>() {
        @Override
        public Rate createFromParcel(Parcel source) {
            return new Rate(source);
        }

        @Override
        public Rate[] newArray(int size) {
            return new Rate[size];
        }
    };

    /**
     * Copies every field except change, so the copy's change flag starts false. The modifyRate
     * reference is shared, but a Double's value cannot be modified, so sharing it does not link
     * the two objects.
     */
    @Override
    public Rate clone() {
        Rate rate = new Rate();
        rate.setAllowModify(allowModify);
        rate.setCode(code);
        rate.setPcondition(pcondition);
        rate.setProfitName(profitName);
        rate.setProfitRate(profitRate);
        rate.setMaxRate(maxRate);
        rate.setMinRate(minRate);
        rate.setModifyRate(modifyRate);
        return rate;
    }

    /**
     * Subtracts this item's allowModify from the other's, so sorting is descending. With this at 0
     * and the other at 1 the result is 1, which places this item after the other.
     */
    @Override
    public int compareTo(Rate rate) {
        return rate.getAllowModify() - this.getAllowModify();
    }
}
