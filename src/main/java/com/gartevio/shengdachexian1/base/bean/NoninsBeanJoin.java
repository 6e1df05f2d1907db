/*
 * Holds one insurance item on an order (code, name, count, premium, product, policy and
 * application numbers, a URL, edit tables and start/end times) and lets it move between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor form a pair that must
 * handle exactly the same sequence of values in the same order, and CREATOR hands that constructor
 * to the framework. The getters and setters are plain field accessors with no validation or
 * derived values.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NoninsBeanJoin implements Parcelable {
    private String insCode;                 //险种代码
    private String insName;             //商业险名称
    private String insIntrUrl;               //商业险介绍
    private double premium;                        //保费
    private String productCode;                  //产品代码
    private String productFullName;

    /**
     * These three start as empty strings, so a freshly built item returns "" rather than null.
     * After unparcelling they hold whatever was written, which is null if a setter had stored
     * null.
     */
    private String nonPolicyNo = "";            //保单号
    private String nonTbPolicyNo = "";            //投保单号
    private String url = "";

    /**
     * Stays null until setEditTables is called. writeTypedList records a null list and
     * createTypedArrayList returns null for it, so null survives a round trip.
     */
    private List<EditTable> editTables;
    private long startTime;
    private long endTime;
    private int insCount;

    /**
     * Only the identifying fields are set here. premium, startTime and endTime start at 0, and the
     * strings other than the three defaulted ones start as null.
     */
    public NoninsBeanJoin(String insCode, String insName, int insCount,String productCode) {
        this.insCode = insCode;
        this.insName = insName;
        this.insCount = insCount;
        this.productCode = productCode;
    }

    public List<EditTable> getEditTables() {
        return editTables;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getInsCode() {
        return insCode;
    }

    public int getInsCount() {
        return insCount;
    }

    public String getInsIntrUrl() {
        return insIntrUrl;
    }

    public String getInsName() {
        return insName;
    }

    public String getNonPolicyNo() {
        return nonPolicyNo;
    }

    public String getNonTbPolicyNo() {
        return nonTbPolicyNo;
    }

    public double getPremium() {
        return premium;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductFullName() {
        return productFullName;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getUrl() {
        return url;
    }

    public void setEditTables(List<EditTable> editTables) {
        this.editTables = editTables;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setInsCode(String insCode) {
        this.insCode = insCode;
    }

    public void setInsCount(int insCount) {
        this.insCount = insCount;
    }

    public void setInsIntrUrl(String insIntrUrl) {
        this.insIntrUrl = insIntrUrl;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }

    public void setNonPolicyNo(String nonPolicyNo) {
        this.nonPolicyNo = nonPolicyNo;
    }

    public void setNonTbPolicyNo(String nonTbPolicyNo) {
        this.nonTbPolicyNo = nonTbPolicyNo;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductFullName(String productFullName) {
        this.productFullName = productFullName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes is the wire format. insCount goes second, ahead of insName rather
        // than in declaration order. Every write must be matched by a read of the same type at the
        // same position in the Parcel constructor, or each later field is read from the wrong
        // place.
        dest.writeString(this.insCode);
        dest.writeInt(this.insCount);
        dest.writeString(this.insName);
        dest.writeDouble(this.premium);
        dest.writeString(this.productCode);
        dest.writeString(this.productFullName);
        dest.writeString(this.insIntrUrl);
        dest.writeString(this.nonPolicyNo);
        dest.writeString(this.nonTbPolicyNo);
        dest.writeString(this.url);
        // EditTable must itself be Parcelable, because the reader rebuilds each element through
        // EditTable.CREATOR.
        dest.writeTypedList(this.editTables);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
    }

    /**
     * Reached through CREATOR when the framework rebuilds the item. Its reads mirror writeToParcel
     * one for one.
     */
    public NoninsBeanJoin(Parcel in) {
        this.insCode = in.readString();
        this.insCount = in.readInt();
        this.insName = in.readString();
        this.premium = in.readDouble();
        this.productCode = in.readString();
        this.productFullName = in.readString();
        this.insIntrUrl = in.readString();
        this.nonPolicyNo = in.readString();
        this.nonTbPolicyNo = in.readString();
        this.url = in.readString();
        this.editTables = in.createTypedArrayList(EditTable.CREATOR);
        this.startTime = in.readLong();
        this.endTime = in.readLong();
    }

    public static final Parcelable.Creator<NoninsBeanJoin> CREATOR = new Parcelable.Creator<NoninsBeanJoin>() {
        @Override
        public NoninsBeanJoin createFromParcel(Parcel source) {
            return new NoninsBeanJoin(source);
        }

        @Override
        public NoninsBeanJoin[] newArray(int size) {
            return new NoninsBeanJoin[size];
        }
    };
}
