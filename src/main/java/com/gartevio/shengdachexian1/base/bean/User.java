/*
 * Holds one person's identity, contact and region details for an order, and parcels them between
 * components. The Parcel constructor and writeToParcel handle every field in one fixed order, and
 * insuredType is the only int among them. The two setValue overloads copy just the six province,
 * city and county code and name fields, from an AddressPropertyBean or from another User, and
 * leave every other field as it was.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单中的人员信息：车主、投保人、被保人、联系人等，role 区分身份
 */
public class User implements Parcelable {
    private String role; //角色身份
    /**
     * Written and read as an int, second in the parcel order after role.
     */
    private int insuredType; //客户类型：1-个人
    private String insuredName;
    private String identifyType; //证件类型code
    private String identifyNumber;
    private String insuredAddress;
    private String phone;
    private String mailbox;
    private String nation; //民族
    private String nationality; //国籍
    /**
     * Sex and birthday are free strings; nothing here checks their format or compares them with
     * the identity number.
     */
    private String sex;
    private String birthday;
    private String issuingAgency; //签发机关
    private String effectiveDateBefore; //证件有效起期
    private String effectiveDateEnd; //证件有效止期
    private String passPort;
    private String businessScop; //经营范围
    /**
     * These six region fields are the only ones that the setValue overloads change.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String countyCode;
    private String countyName;

    public User() {
    }

    /**
     * Reads must follow writeToParcel exactly; swapping two string fields would not fail but would
     * silently put each value in the other's place.
     */
    protected User(Parcel in) {
        role = in.readString();
        // The only int read; reading it as a string or moving it would misalign every field after
        // it.
        insuredType = in.readInt();
        insuredName = in.readString();
        identifyType = in.readString();
        identifyNumber = in.readString();
        insuredAddress = in.readString();
        phone = in.readString();
        mailbox = in.readString();
        nation = in.readString();
        nationality = in.readString();
        sex = in.readString();
        birthday = in.readString();
        issuingAgency = in.readString();
        effectiveDateBefore = in.readString();
        effectiveDateEnd = in.readString();
        passPort = in.readString();
        businessScop = in.readString();
        provinceCode = in.readString();
        provinceName = in.readString();
        cityCode = in.readString();
        cityName = in.readString();
        countyCode = in.readString();
        countyName = in.readString();
    }

    /**
     * The framework finds this field by name to rebuild User objects and User arrays from a
     * Parcel.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getInsuredType() {
        return insuredType;
    }

    public void setInsuredType(int insuredType) {
        this.insuredType = insuredType;
    }

    public String getInsuredName() {
        return insuredName;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public String getIdentifyType() {
        return identifyType;
    }

    public void setIdentifyType(String identifyType) {
        this.identifyType = identifyType;
    }

    public String getIdentifyNumber() {
        return identifyNumber;
    }

    public void setIdentifyNumber(String identifyNumber) {
        this.identifyNumber = identifyNumber;
    }

    public String getInsuredAddress() {
        return insuredAddress;
    }

    public void setInsuredAddress(String insuredAddress) {
        this.insuredAddress = insuredAddress;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMailbox() {
        return mailbox;
    }

    public void setMailbox(String mailbox) {
        this.mailbox = mailbox;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIssuingAgency() {
        return issuingAgency;
    }

    public void setIssuingAgency(String issuingAgency) {
        this.issuingAgency = issuingAgency;
    }

    public String getEffectiveDateBefore() {
        return effectiveDateBefore;
    }

    public void setEffectiveDateBefore(String effectiveDateBefore) {
        this.effectiveDateBefore = effectiveDateBefore;
    }

    public String getEffectiveDateEnd() {
        return effectiveDateEnd;
    }

    public void setEffectiveDateEnd(String effectiveDateEnd) {
        this.effectiveDateEnd = effectiveDateEnd;
    }

    public String getPassPort() {
        return passPort;
    }

    public void setPassPort(String passPort) {
        this.passPort = passPort;
    }

    public String getBusinessScop() {
        return businessScop;
    }

    public void setBusinessScop(String businessScop) {
        this.businessScop = businessScop;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    /**
     * Copies only the region fields of the address.
     */
    public void setValue(AddressPropertyBean bean) {
        // A null bean throws NullPointerException at this first getter, before any field changes.
        // Null values inside the bean overwrite this user's current values, so a partial address
        // clears the parts it lacks.
        this.provinceName = bean.getProvinceName();
        this.provinceCode = bean.getProvinceCode();
        this.cityName = bean.getCityName();
        this.cityCode = bean.getCityCode();
        this.countyName = bean.getCountyName();
        this.countyCode = bean.getCountyCode();
    }

    /**
     * Copies only the region fields of the other user.
     */
    public void setValue(User user) {
        // Copies through the other user's getters one field at a time, so passing this same object
        // leaves it unchanged; a null user throws before any field changes.
        this.provinceName = user.getProvinceName();
        this.provinceCode = user.getProvinceCode();
        this.cityName = user.getCityName();
        this.cityCode = user.getCityCode();
        this.countyName = user.getCountyName();
        this.countyCode = user.getCountyCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout the Parcel constructor expects; a new field must go at the same
        // position on both sides.
        dest.writeString(role);
        dest.writeInt(insuredType);
        dest.writeString(insuredName);
        dest.writeString(identifyType);
        dest.writeString(identifyNumber);
        dest.writeString(insuredAddress);
        dest.writeString(phone);
        dest.writeString(mailbox);
        dest.writeString(nation);
        dest.writeString(nationality);
        dest.writeString(sex);
        dest.writeString(birthday);
        dest.writeString(issuingAgency);
        dest.writeString(effectiveDateBefore);
        dest.writeString(effectiveDateEnd);
        dest.writeString(passPort);
        dest.writeString(businessScop);
        dest.writeString(provinceCode);
        dest.writeString(provinceName);
        dest.writeString(cityCode);
        dest.writeString(cityName);
        dest.writeString(countyCode);
        dest.writeString(countyName);
    }
}
