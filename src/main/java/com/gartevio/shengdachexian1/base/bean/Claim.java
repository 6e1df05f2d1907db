/*
 * Holds three text values for an insurance claim and moves them through an Android Parcel.
 * writeToParcel writes the three fields in a fixed order, and the Parcel constructor, called
 * through CREATOR, reads them back in that order.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

//理赔
public class Claim implements Parcelable {

    private String endCaseTime;// 结案时间
    /**
     * The total loss is kept as text and is not parsed here.
     */
    private String lossFee;// 总损失
    private String lossTime ;// 出险时间

    /**
     * The only constructor, so new instances come from a Parcel. The read order must match
     * writeToParcel.
     */
    public Claim(Parcel in) {
        this.endCaseTime = in.readString();
        this.lossFee = in.readString();
        this.lossTime = in.readString();
    }

    public static final Creator<Claim> CREATOR = new Creator<Claim>() {
        @Override
        public Claim createFromParcel(Parcel in) {
            return new Claim(in);
        }

        @Override
        public Claim[] newArray(int size) {
            return new Claim[size];
        }
    };

    public String getEndCaseTime() {
        return endCaseTime;
    }

    public String getLossFee() {
        return lossFee;
    }

    public String getLossTime() {
        return lossTime;
    }

    public void setEndCaseTime(String endCaseTime) {
        this.endCaseTime = endCaseTime;
    }

    public void setLossFee(String lossFee) {
        this.lossFee = lossFee;
    }

    public void setLossTime(String lossTime) {
        this.lossTime = lossTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order endCaseTime, lossFee, lossTime must stay in step with the Parcel constructor.
        dest.writeString(this.endCaseTime);
        dest.writeString(this.lossFee);
        dest.writeString(this.lossTime);
    }
}
