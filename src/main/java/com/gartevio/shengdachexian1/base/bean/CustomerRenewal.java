/*
 * Holds one customer's data for quick renewal: last year's commercial and compulsory insurers,
 * policy end dates, premiums and vessel tax, the vehicle's registration details and a list of
 * related parties. Three check methods let a caller tell whether the vehicle, insurance or party
 * section has anything to show. The object can be passed between Android components as a
 * Parcelable. For that to work, the Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * 客户快捷续保
 */

public class CustomerRenewal implements Parcelable {
    private String lastBiCompanyCode;//上年商业险承保公司代码
    private String lastBiCompany;//上年商业险承保公司
    private String lastCiCompanyCode;//上年交强险承保公司代码
    private String lastCiCompany;//上年交强险承保公司
    private String licenseNo;//车牌号
    private String ciEndTime;//交强险止保时间
    private String biEndTime;//商业险止保时间
    private String brandName;//品牌
    private String carUsedType;//使用性质
    private String engine;//发动机号
    private String enrollDate;//登记日期
    private String vin;//车架号
    private String transferDate;//过户时间
    private double ciPremium;//交强险保费
    private double tax;//车船税
    private double biPremium;//商业险保费
    /**
     * May be null, and partyInfoIsEmpty treats null and an empty list alike. It is parcelled with
     * writeTypedList, so each User must itself be Parcelable through User.CREATOR.
     */
    private List<User> users;//车主被保人车辆所有人

    /**
     * Android looks up this static field by name to rebuild instances, so it must stay public
     * static final and named CREATOR.
     */
    public static final Creator<CustomerRenewal> CREATOR = new Creator<CustomerRenewal>() {
        @Override
        public CustomerRenewal createFromParcel(Parcel source) {
            return new CustomerRenewal(source);
        }

        @Override
        public CustomerRenewal[] newArray(int size) {
            return new CustomerRenewal[size];
        }
    };

    /**
     * Returns true only when all six vehicle text fields are null or empty, since
     * TextUtils.isEmpty covers both. licenseNo is not part of the check. Example: an empty
     * brandName with vin set gives false.
     */
    public boolean carInfoIsEmpty(){
        if (TextUtils.isEmpty(getBrandName()) && TextUtils.isEmpty(getEngine())
                && TextUtils.isEmpty(getVin()) && TextUtils.isEmpty(getEnrollDate())
                && TextUtils.isEmpty(getTransferDate()) && TextUtils.isEmpty(getCarUsedType()))
            return true;
        return false;
    }

    /**
     * Returns true only when both prior insurer names and both end times are null or empty and the
     * three amounts are exactly 0. The company codes are not checked, so a record holding only a
     * code still counts as empty.
     */
    public boolean insuranceInfoIsEmpty(){
        if (TextUtils.isEmpty(getLastBiCompany()) && TextUtils.isEmpty(getLastCiCompany())
                && TextUtils.isEmpty(getBiEndTime()) && TextUtils.isEmpty(getCiEndTime())
                && getBiPremium() == 0 && getCiPremium() == 0 && getTax() == 0)
            return true;
        return false;
    }

    /**
     * True for a null list as well as an empty one, so callers need not null-check users first.
     */
    public boolean partyInfoIsEmpty(){
        if (users == null || users.size() == 0)
            return true;
        return false;
    }

    public String getBiEndTime() {
        return biEndTime;
    }

    public double getBiPremium() {
        return biPremium;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCarUsedType() {
        return carUsedType;
    }

    public String getCiEndTime() {
        return ciEndTime;
    }

    public double getCiPremium() {
        return ciPremium;
    }

    public String getEngine() {
        return engine;
    }

    public String getEnrollDate() {
        return enrollDate;
    }

    public String getLastBiCompany() {
        return lastBiCompany;
    }

    public String getLastBiCompanyCode() {
        return lastBiCompanyCode;
    }

    public String getLastCiCompany() {
        return lastCiCompany;
    }

    public String getLastCiCompanyCode() {
        return lastCiCompanyCode;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public double getTax() {
        return tax;
    }

    public String getTransferDate() {
        return transferDate;
    }

    public List<User> getUsers() {
        return users;
    }

    public String getVin() {
        return vin;
    }

    public void setBiEndTime(String biEndTime) {
        this.biEndTime = biEndTime;
    }

    public void setBiPremium(double biPremium) {
        this.biPremium = biPremium;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCarUsedType(String carUsedType) {
        this.carUsedType = carUsedType;
    }

    public void setCiEndTime(String ciEndTime) {
        this.ciEndTime = ciEndTime;
    }

    public void setCiPremium(double ciPremium) {
        this.ciPremium = ciPremium;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public void setEnrollDate(String enrollDate) {
        this.enrollDate = enrollDate;
    }

    public void setLastBiCompany(String lastBiCompany) {
        this.lastBiCompany = lastBiCompany;
    }

    public void setLastBiCompanyCode(String lastBiCompanyCode) {
        this.lastBiCompanyCode = lastBiCompanyCode;
    }

    public void setLastCiCompany(String lastCiCompany) {
        this.lastCiCompany = lastCiCompany;
    }

    public void setLastCiCompanyCode(String lastCiCompanyCode) {
        this.lastCiCompanyCode = lastCiCompanyCode;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public void setTransferDate(String transferDate) {
        this.transferDate = transferDate;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Reads values in the same sequence writeToParcel writes them: thirteen strings, then the
     * typed user list, then ciPremium, tax and biPremium. Parcel values carry no names, so
     * reordering one side without the other shifts every later value into the wrong field.
     */
    public CustomerRenewal(Parcel source){
        this.lastBiCompanyCode=source.readString();
        this.lastBiCompany=source.readString();
        this.lastCiCompanyCode=source.readString();
        this.lastCiCompany=source.readString();
        this.licenseNo=source.readString();
        this.ciEndTime=source.readString();
        this.biEndTime=source.readString();
        this.brandName=source.readString();
        this.carUsedType=source.readString();
        this.engine=source.readString();
        this.enrollDate=source.readString();
        this.vin=source.readString();
        this.transferDate=source.readString();
        // Reads back what writeTypedList wrote, and a list written as null comes back null rather
        // than empty.
        this.users = source.createTypedArrayList(User.CREATOR);
        this.ciPremium = source.readDouble();
        this.tax = source.readDouble();
        this.biPremium = source.readDouble();
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added to the class must be written here and read at the same position in the
     * Parcel constructor. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lastBiCompanyCode);
        dest.writeString(this.lastBiCompany);
        dest.writeString(this.lastCiCompanyCode);
        dest.writeString(this.lastCiCompany);
        dest.writeString(this.licenseNo);
        dest.writeString(this.ciEndTime);
        dest.writeString(this.biEndTime);
        dest.writeString(this.brandName);
        dest.writeString(this.carUsedType);
        dest.writeString(this.engine);
        dest.writeString(this.enrollDate);
        dest.writeString(this.vin);
        dest.writeString(this.transferDate);
        // The user list sits between the strings and the doubles, matching the read side.
        dest.writeTypedList(this.users);
        dest.writeDouble(this.ciPremium);
        dest.writeDouble(this.tax);
        dest.writeDouble(this.biPremium);
    }
}
