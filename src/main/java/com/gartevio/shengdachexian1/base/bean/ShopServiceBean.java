/*
 * Describes one shop service: its id, code, name, description, effect period, a grant amount, a
 * verification amount, a provider number and a selection flag. It moves between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor share one fixed sequence, with
 * strings, ints and a final byte interleaved, and that sequence must stay aligned on both sides.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopServiceBean implements Parcelable {
    /**
     * Android finds this factory by the name CREATOR. It rebuilds instances through the Parcel
     * constructor, and newArray only allocates empty slots.
     */
    public final static Parcelable.Creator<ShopServiceBean> CREATOR = new Parcelable.Creator<ShopServiceBean>() {

        public ShopServiceBean createFromParcel(Parcel in) {
            return new ShopServiceBean(in);
        }

        public ShopServiceBean[] newArray(int size) {
            return new ShopServiceBean[size];
        }

    };
    /**
     * Starts as "1" only on objects made by the no-argument constructor. A copy rebuilt from a
     * Parcel takes whatever string was written, which is null if the field had been set to null.
     */
    private String currentProviderNum = "1";
    private String effectPeriod;
    private int grantAmount;
    private String serviceDesc;
    private String serviceId;
    private String serviceName;
    private String serviceCode;
    private int verificationAmount;
    /**
     * Read by isSelect() and written by setSelect. It travels through the parcel as a single byte,
     * not as an int.
     */
    private boolean isSelect;

    public String getCurrentProviderNum() {
        return currentProviderNum;
    }

    public String getEffectPeriod() {
        return effectPeriod;
    }

    public int getGrantAmount() {
        return grantAmount;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceDesc() {
        return serviceDesc;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getVerificationAmount() {
        return verificationAmount;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCurrentProviderNum(String currentProviderNum) {
        this.currentProviderNum = currentProviderNum;
    }

    public void setEffectPeriod(String effectPeriod) {
        this.effectPeriod = effectPeriod;
    }

    public void setGrantAmount(int grantAmount) {
        this.grantAmount = grantAmount;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setVerificationAmount(int verificationAmount) {
        this.verificationAmount = verificationAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is not the declaration order. currentProviderNum goes second to last,
        // just before the selection byte, and the constructor below mirrors this sequence.
        dest.writeString(effectPeriod);
        dest.writeInt(grantAmount);
        dest.writeString(serviceDesc);
        dest.writeString(serviceId);
        dest.writeString(serviceName);
        dest.writeString(serviceCode);
        dest.writeInt(verificationAmount);
        dest.writeString(currentProviderNum);
        // Encodes true as 1 and false as 0. The reader treats any nonzero byte as true.
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }

    public ShopServiceBean() {
    }

    /**
     * Must read in writeToParcel's sequence. Reading currentProviderNum first, for instance, would
     * fill it with the effectPeriod string and shift every later field.
     */
    public ShopServiceBean(Parcel parcel) {
        effectPeriod = parcel.readString();
        grantAmount = parcel.readInt();
        serviceDesc = parcel.readString();
        serviceId = parcel.readString();
        serviceName = parcel.readString();
        serviceCode = parcel.readString();
        verificationAmount = parcel.readInt();
        currentProviderNum = parcel.readString();
        isSelect = parcel.readByte() != 0;
    }
}
