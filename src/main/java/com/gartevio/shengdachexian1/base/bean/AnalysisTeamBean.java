/*
 * Plain data holder for one team member's performance row: name, phone, count and three amount
 * fields. Every value, including count and the amounts, is a String. Callers must parse the values
 * before doing arithmetic and must handle null for any field left unset.
 */
package com.gartevio.shengdachexian1.base.bean;

/**
 * 团队成员业绩
 */
public class AnalysisTeamBean {
    private String name;
    private String phone;
    private String count;
    private String pureAmount;
    private String noninsAmount;
    /**
     * total is stored as given; nothing here checks it against pureAmount plus noninsAmount.
     */
    private String total;

    public AnalysisTeamBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPureAmount() {
        return pureAmount;
    }

    public void setPureAmount(String pureAmount) {
        this.pureAmount = pureAmount;
    }

    public String getNoninsAmount() {
        return noninsAmount;
    }

    public void setNoninsAmount(String noninsAmount) {
        this.noninsAmount = noninsAmount;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
