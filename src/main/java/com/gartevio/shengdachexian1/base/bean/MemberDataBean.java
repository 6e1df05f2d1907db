/*
 * Mutable holder of five string values, each with a plain getter and setter and no validation.
 */
package com.gartevio.shengdachexian1.base.bean;

public class MemberDataBean {
    private String licenseNo;
    private String date;
    private String company;
    /**
     * Kept as text rather than a number, so any arithmetic on pureAmount or amount needs parsing
     * by the caller, and a null value stays null.
     */
    private String pureAmount;
    private String amount;

    /**
     * The no-argument constructor leaves every field null until its setter runs.
     */
    public MemberDataBean() {
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPureAmount() {
        return pureAmount;
    }

    public void setPureAmount(String pureAmount) {
        this.pureAmount = pureAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
