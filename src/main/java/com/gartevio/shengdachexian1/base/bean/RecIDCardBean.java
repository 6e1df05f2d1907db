/*
 * Identity card recognition result implementing Recognition, holding six strings: name, idNumber,
 * address, issueAuthority, signDate and expiryDate.
 */
package com.gartevio.shengdachexian1.base.bean;

import com.gartevio.shengdachexian1.event.Recognition;

/**
 * 身份证识别结果
 */
public class RecIDCardBean implements Recognition {
    private String name;
    /**
     * idNumber is stored exactly as given, with no length or checksum validation here.
     */
    private String idNumber;
    private String address;
    private String issueAuthority;
    /**
     * signDate and expiryDate are plain strings. No date format is parsed or checked, so comparing
     * them as dates needs conversion first.
     */
    private String signDate;
    private String expiryDate;

    /**
     * All fields start null.
     */
    public RecIDCardBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIssueAuthority() {
        return issueAuthority;
    }

    public void setIssueAuthority(String issueAuthority) {
        this.issueAuthority = issueAuthority;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
}
