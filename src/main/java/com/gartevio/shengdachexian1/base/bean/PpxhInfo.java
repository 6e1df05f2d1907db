/*
 * Holds one vehicle model's details (name, alias, id, years, exhaust scale, whole weight, two
 * prices, seat count and class) and passes them between Android components as a Parcelable.
 * Instances are filled through setters or rebuilt through CREATOR. The Parcel constructor must
 * read the fields in exactly the order writeToParcel writes them.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PpxhInfo implements Parcelable {
    private String vehicleName;
    private String vehicleAlias;
    private String vehicleId;
    private String years;

    public double getExhaustScale() {
        return exhaustScale;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceT() {
        return priceT;
    }

    public String getVehicleAlias() {
        return vehicleAlias;
    }

    public String getVehicleClass() {
        return vehicleClass;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public int getVehicleSeat() {
        return vehicleSeat;
    }

    public double getWholeWeight() {
        return wholeWeight;
    }

    public String getYears() {
        return years;
    }

    public void setExhaustScale(double exhaustScale) {
        this.exhaustScale = exhaustScale;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceT(String priceT) {
        this.priceT = priceT;
    }

    public void setVehicleAlias(String vehicleAlias) {
        this.vehicleAlias = vehicleAlias;
    }

    public void setVehicleClass(String vehicleClass) {
        this.vehicleClass = vehicleClass;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public void setVehicleSeat(int vehicleSeat) {
        this.vehicleSeat = vehicleSeat;
    }

    public void setWholeWeight(double wholeWeight) {
        this.wholeWeight = wholeWeight;
    }

    public void setYears(String years) {
        this.years = years;
    }

    /**
     * exhaustScale and wholeWeight are numeric, while price and priceT stay strings. Prices
     * therefore pass through as text, with no numeric parsing here.
     */
    private double exhaustScale;
    private double wholeWeight;
    private String price;
    private String priceT;
    /**
     * vehicleSeat defaults to 0 when it is never set, and that 0 is written and read back like any
     * other count.
     */
    private int vehicleSeat;
    private String vehicleClass;

    public PpxhInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence is four strings, two doubles, two strings, one int, then vehicleClass. Because
     * string, double and int reads are not interchangeable, reordering only one side would read
     * values of the wrong type from the Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vehicleName);
        dest.writeString(this.vehicleAlias);
        dest.writeString(this.vehicleId);
        dest.writeString(this.years);
        dest.writeDouble(this.exhaustScale);
        dest.writeDouble(this.wholeWeight);
        dest.writeString(this.price);
        dest.writeString(this.priceT);
        dest.writeInt(this.vehicleSeat);
        dest.writeString(this.vehicleClass);
    }

    /**
     * Mirrors writeToParcel position by position, so a field added there must be read here at the
     * same point.
     */
    public PpxhInfo(Parcel in) {
        this.vehicleName = in.readString();
        this.vehicleAlias = in.readString();
        this.vehicleId = in.readString();
        this.years = in.readString();
        this.exhaustScale = in.readDouble();
        this.wholeWeight = in.readDouble();
        this.price = in.readString();
        this.priceT = in.readString();
        this.vehicleSeat = in.readInt();
        this.vehicleClass = in.readString();
    }

    /**
     * CREATOR lets Android rebuild PpxhInfo objects and arrays, for instance when a list of them
     * is read back with createTypedArrayList(PpxhInfo.CREATOR).
     */
    public static final Creator<PpxhInfo> CREATOR = new Creator<PpxhInfo>() {
        @Override
        public PpxhInfo createFromParcel(Parcel source) {
            return new PpxhInfo(source);
        }

        @Override
        public PpxhInfo[] newArray(int size) {
            return new PpxhInfo[size];
        }
    };
}
