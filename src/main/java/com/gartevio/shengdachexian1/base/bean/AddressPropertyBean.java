/*
 * Parcelable holder for a selected address. It keeps province, city and county each as a code and
 * a name, plus a merged detail address, a resolved address text, a role value and a flag for
 * whether the address was resolved again. It can be filled from a User or from another instance,
 * with or without the detail address, and cleared back to empty region fields. The Parcel write
 * and read orders must match field for field.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressPropertyBean implements Parcelable {

    /**
     * 省code
     */
    private String provinceCode = "";
    /**
     * Not touched by clear or any setValue method. Only setRole and parceling change it.
     */
    private int role;//角色身份

    /**
     * 省name
     */
    private String provinceName = "";

    /**
     * 市code
     */
    private String cityCode = "";

    /**
     * 市name
     */
    private String cityName = "";

    /**
     * 区code
     */
    private String countyCode = "";

    /**
     * 区name
     */
    private String countyName = "";


    /**
     * 详细地址
     */
    private String mergeAddress = "";

    /**
     * Set through the chained setResolveAddress. It is not copied by setValue or
     * setValueAndAddress.
     */
    private String resolveAddress = "";
    private boolean repeatResolve;//是否重复解析过

    /**
     * Empties only the six region fields. mergeAddress, resolveAddress, role and repeatResolve
     * keep their values.
     */
    public void clear() {
        this.provinceName = "";
        this.provinceCode = "";
        this.cityName = "";
        this.cityCode = "";
        this.countyName = "";
        this.countyCode = "";
    }

    /**
     * Copies the six region fields from the User as they are, so null values from the User replace
     * the empty-string defaults.
     */
    public void setValue(User user) {
        this.provinceName = user.getProvinceName();
        this.provinceCode = user.getProvinceCode();
        this.cityName = user.getCityName();
        this.cityCode = user.getCityCode();
        this.countyName = user.getCountyName();
        this.countyCode = user.getCountyCode();
    }

    /**
     * Same as setValue(User), plus the detail address taken from the User's insured address.
     */
    public void setValueAndAddress(User user) {
        this.provinceName = user.getProvinceName();
        this.provinceCode = user.getProvinceCode();
        this.cityName = user.getCityName();
        this.cityCode = user.getCityCode();
        this.countyName = user.getCountyName();
        this.countyCode = user.getCountyCode();
        this.mergeAddress = user.getInsuredAddress();
    }

    /**
     * Copies the six region fields from another bean and leaves the detail address, resolved
     * address, role and flag unchanged.
     */
    public void setValue(AddressPropertyBean bean) {
        this.provinceName = bean.getProvinceName();
        this.provinceCode = bean.getProvinceCode();
        this.cityName = bean.getCityName();
        this.cityCode = bean.getCityCode();
        this.countyName = bean.getCountyName();
        this.countyCode = bean.getCountyCode();
    }

    public void setValueAndAddress(AddressPropertyBean bean) {
        this.provinceName = bean.getProvinceName();
        this.provinceCode = bean.getProvinceCode();
        this.cityName = bean.getCityName();
        this.cityCode = bean.getCityCode();
        this.countyName = bean.getCountyName();
        this.countyCode = bean.getCountyCode();
        this.mergeAddress = bean.getMergeAddress();
    }

    public int getRole() {
        return role;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getMergeAddress() {
        return mergeAddress;
    }

    public boolean isRepeatResolve() {
        return repeatResolve;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getResolveAddress() {
        return resolveAddress;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setMergeAddress(String mergeAddress) {
        this.mergeAddress = mergeAddress;
    }

    /**
     * Returns this so calls can be chained, for example new
     * AddressPropertyBean().setRole(r).setResolveAddress(text).
     */
    public AddressPropertyBean setRole(int role) {
        this.role = role;
        return this;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRepeatResolve(boolean repeatResolve) {
        this.repeatResolve = repeatResolve;
    }

    public AddressPropertyBean setResolveAddress(String resolveAddress) {
        this.resolveAddress = resolveAddress;
        return this;
    }

    public AddressPropertyBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is province code and name, city, county, merged address, resolved address,
        // role, then the flag as a byte. The Parcel constructor reads in exactly this order.
        dest.writeString(this.provinceCode);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityCode);
        dest.writeString(this.cityName);
        dest.writeString(this.countyCode);
        dest.writeString(this.countyName);
        dest.writeString(this.mergeAddress);
        dest.writeString(this.resolveAddress);
        dest.writeInt(this.role);
        dest.writeByte(this.repeatResolve ? (byte) 1 : (byte) 0);
    }

    /**
     * Strings read back as null replace the empty-string defaults.
     */
    public AddressPropertyBean(Parcel in) {
        this.provinceCode = in.readString();
        this.provinceName = in.readString();
        this.cityCode = in.readString();
        this.cityName = in.readString();
        this.countyCode = in.readString();
        this.countyName = in.readString();
        this.mergeAddress = in.readString();
        this.resolveAddress = in.readString();
        this.role = in.readInt();
        // Any nonzero byte reads back as true, which matches the 1 written for true.
        this.repeatResolve = in.readByte() != 0;
    }

    public static final Creator<AddressPropertyBean> CREATOR = new Creator<AddressPropertyBean>() {
        @Override
        public AddressPropertyBean createFromParcel(Parcel source) {
            return new AddressPropertyBean(source);
        }

        @Override
        public AddressPropertyBean[] newArray(int size) {
            return new AddressPropertyBean[size];
        }
    };
}
