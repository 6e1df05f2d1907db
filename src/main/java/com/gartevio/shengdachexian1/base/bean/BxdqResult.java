/*
 * Holds one customer-and-vehicle record as plain mutable fields, each with a getter and setter
 * that store or return the value unchanged, with no validation or derived values. Two parallel
 * groups of fields, prefixed bi and ci, each pair an end-time string with an int day count and an
 * int status, while days and status hold separate string values. Nothing links the groups, so a
 * caller that sets one field must set any related field itself.
 */
package com.gartevio.shengdachexian1.base.bean;

/**
 * 保险到期客户
 */
public class BxdqResult {
    private String customerId;
    private String licenseNo;
    private String carKindCode;
    private String vin;
    private String engine;
    private String brandName;
    private String owner;
    private String phone;
    private String company;
    private String companyName;
    private String companyLogo;
    private String biEndTime;
    private String ciEndTime;
    /**
     * Int counts and statuses default to 0 when never set, so a reader cannot tell an unset value
     * from a real 0; the end-time strings default to null instead.
     */
    private int biDays;
    private int ciDays;
    private int biStatus;
    private int ciStatus;
    /**
     * These string fields are independent of biDays, ciDays, biStatus and ciStatus; setting either
     * kind does not update the other.
     */
    private String days;
    private String status;
    private String desc;
    private String showWelcome;

    /**
     * Leaves every string null and every int 0, so the object is filled only through the setters
     * below.
     */
    public BxdqResult() {
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getCarKindCode() {
        return carKindCode;
    }

    public void setCarKindCode(String carKindCode) {
        this.carKindCode = carKindCode;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getBiEndTime() {
        return biEndTime;
    }

    public void setBiEndTime(String biEndTime) {
        this.biEndTime = biEndTime;
    }

    public String getCiEndTime() {
        return ciEndTime;
    }

    public void setCiEndTime(String ciEndTime) {
        this.ciEndTime = ciEndTime;
    }

    /**
     * Returns the stored count as set; nothing here computes it from biEndTime.
     */
    public int getBiDays() {
        return biDays;
    }

    public void setBiDays(int biDays) {
        this.biDays = biDays;
    }

    public int getCiDays() {
        return ciDays;
    }

    public void setCiDays(int ciDays) {
        this.ciDays = ciDays;
    }

    public int getBiStatus() {
        return biStatus;
    }

    public void setBiStatus(int biStatus) {
        this.biStatus = biStatus;
    }

    public int getCiStatus() {
        return ciStatus;
    }

    public void setCiStatus(int ciStatus) {
        this.ciStatus = ciStatus;
    }

    /**
     * Returns the string exactly as stored, or null if never set; it is not derived from the int
     * day counts.
     */
    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getShowWelcome() {
        return showWelcome;
    }

    public void setShowWelcome(String showWelcome) {
        this.showWelcome = showWelcome;
    }
}
