/*
 * Holds a list of MemberDataBean rows together with ten summary figures from one server reply.
 * Every summary figure, counts as well as amounts, is kept as a String, so callers must parse it
 * before adding or comparing. For example, comparing the strings "9" and "10" as text puts "10"
 * first.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.MemberDataBean;

import java.util.List;

public class MemberDataResponse extends APIResponse {
    /**
     * The list and the summary fields are set separately. Nothing here checks that the per-row
     * values add up to the totals.
     */
    private List<MemberDataBean> bean;
    private String biAmount;//商业总保费
    private String ciAmount;//交商总保费
    private String count;//本日新增投保工号
    private String noninsAmount;//非保总保费
    private String payAmount;//出单量
    private String payCount;//在保保单
    private String pureAmount;//保险总保费
    private String taxAmount;//税上保费
    /**
     * Counts such as verifyCount and waitPayCount are Strings too, and a value that was never set
     * stays null. Integer.parseInt(null) throws NumberFormatException, so callers must check for
     * null before parsing.
     */
    private String verifyCount;//待核保保单
    private String waitPayCount;//待缴费保单

    public List<MemberDataBean> getBean() {
        return bean;
    }

    public String getBiAmount() {
        return biAmount;
    }

    public String getCiAmount() {
        return ciAmount;
    }

    public String getCount() {
        return count;
    }

    public String getNoninsAmount() {
        return noninsAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayCount() {
        return payCount;
    }

    public String getPureAmount() {
        return pureAmount;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public String getVerifyCount() {
        return verifyCount;
    }

    public String getWaitPayCount() {
        return waitPayCount;
    }

    public void setBean(List<MemberDataBean> bean) {
        this.bean = bean;
    }

    public void setBiAmount(String biAmount) {
        this.biAmount = biAmount;
    }

    public void setCiAmount(String ciAmount) {
        this.ciAmount = ciAmount;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setNoninsAmount(String noninsAmount) {
        this.noninsAmount = noninsAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayCount(String payCount) {
        this.payCount = payCount;
    }

    public void setPureAmount(String pureAmount) {
        this.pureAmount = pureAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setVerifyCount(String verifyCount) {
        this.verifyCount = verifyCount;
    }

    public void setWaitPayCount(String waitPayCount) {
        this.waitPayCount = waitPayCount;
    }
}
