/*
 * Holds one coverage line from the policy application detail as plain strings: a model code, the
 * coverage name and code, the amount, the tv_insBjmp value and two premiums. All of them are read
 * and written through getters and setters.
 */
package com.gartevio.shengdachexian1.base.bean;

/**
 * 保单历史-投保单详情险种
 */

public class OrderDetailInsuranceItem {

    /**
     * Spelled modleCode here and in its accessors alike.
     */
    private String modleCode;
    //tv_insName	险种名称
    //insCode	险种代码
    //tv_insPremium	险种保费
    private String tv_insName;
    private String insCode;
    /**
     * Amounts and premiums are kept as strings, so no number parsing or formatting happens here;
     * whatever text is set comes back unchanged.
     */
    private String tv_insAmount;
    private String tv_insBjmp;
    private String tv_insPremium;


    private String tv_insBjmpPremium;


    public String getTv_insName() {
        return tv_insName;
    }

    public void setTv_insName(String tv_insName) {
        this.tv_insName = tv_insName;
    }

    public String getInsCode() {
        return insCode;
    }

    public void setInsCode(String insCode) {
        this.insCode = insCode;
    }

    public String getTv_insAmount() {
        return tv_insAmount;
    }

    public void setTv_insAmount(String tv_insAmount) {
        this.tv_insAmount = tv_insAmount;
    }

    public String getTv_insBjmp() {
        return tv_insBjmp;
    }

    public void setTv_insBjmp(String tv_insBjmp) {
        this.tv_insBjmp = tv_insBjmp;
    }

    public String getModleCode() {
        return modleCode;
    }

    public void setModleCode(String modleCode) {
        this.modleCode = modleCode;
    }

    public String getTv_insPremium() {
        return tv_insPremium;
    }

    public void setTv_insPremium(String tv_insPremium) {
        this.tv_insPremium = tv_insPremium;
    }

    public String getTv_insBjmpPremium() {
        return tv_insBjmpPremium;
    }

    public void setTv_insBjmpPremium(String tv_insBjmpPremium) {
        this.tv_insBjmpPremium = tv_insBjmpPremium;
    }
}
