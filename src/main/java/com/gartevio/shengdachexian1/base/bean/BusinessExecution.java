/*
 * Plain holder for a company's name, unified credit number and address, with getters and setters
 * only. Values are stored as given, with no format check on the credit number and no Parcelable
 * support.
 */
package com.gartevio.shengdachexian1.base.bean;

public class BusinessExecution {
    private String companyName;
    private String unifiedCreditNumber;
    private String address;

    public BusinessExecution() {
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getUnifiedCreditNumber() {
        return unifiedCreditNumber;
    }

    public void setUnifiedCreditNumber(String unifiedCreditNumber) {
        this.unifiedCreditNumber = unifiedCreditNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
