/*
 * Extends APIResponse with the counts and amounts of a performance summary and two detail lists,
 * one of AnalysisBean rows and one of AnalysisTeamBean rows. Every count and amount is a String,
 * so any arithmetic needs parsing first, and a value may be null or not numeric. Both lists stay
 * null until set.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.AnalysisBean;
import com.gartevio.shengdachexian1.base.bean.AnalysisTeamBean;
import java.util.List;

/**
 * 业绩统计
 */
public class AnalysisResponse extends APIResponse {
    /**
     * Counts are kept as text, like the amounts below; no totals are derived or checked here, so
     * count is not computed from the other counts.
     */
    private String count;
    private String verifyCount;
    private String waitPayCount;
    private String payCount;
    /**
     * Amounts are strings, and this class converts none of them; passing a null one to
     * Double.parseDouble throws NullPointerException, and a blank one throws
     * NumberFormatException.
     */
    private String biAmount;
    private String ciAmount;
    private String taxAmount;
    private String noninsAmount;
    private String pureAmount;
    private String payAmount;
    private List<AnalysisBean> beans;
    /**
     * A list despite its singular name; the getter and setter keep that same name.
     */
    private List<AnalysisTeamBean> teamBean;

    public AnalysisResponse() {
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getVerifyCount() {
        return verifyCount;
    }

    public void setVerifyCount(String verifyCount) {
        this.verifyCount = verifyCount;
    }

    public String getWaitPayCount() {
        return waitPayCount;
    }

    public void setWaitPayCount(String waitPayCount) {
        this.waitPayCount = waitPayCount;
    }

    public String getPayCount() {
        return payCount;
    }

    public void setPayCount(String payCount) {
        this.payCount = payCount;
    }

    public String getBiAmount() {
        return biAmount;
    }

    public void setBiAmount(String biAmount) {
        this.biAmount = biAmount;
    }

    public String getCiAmount() {
        return ciAmount;
    }

    public void setCiAmount(String ciAmount) {
        this.ciAmount = ciAmount;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getNoninsAmount() {
        return noninsAmount;
    }

    public void setNoninsAmount(String noninsAmount) {
        this.noninsAmount = noninsAmount;
    }

    public String getPureAmount() {
        return pureAmount;
    }

    public void setPureAmount(String pureAmount) {
        this.pureAmount = pureAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public List<AnalysisBean> getBeans() {
        return beans;
    }

    /**
     * Stores the caller's list reference as it is, without copying.
     */
    public void setBeans(List<AnalysisBean> beans) {
        this.beans = beans;
    }

    public List<AnalysisTeamBean> getTeamBean() {
        return teamBean;
    }

    /**
     * Like setBeans, keeps the given reference, so changes made through the caller's list show
     * here.
     */
    public void setTeamBean(List<AnalysisTeamBean> teamBean) {
        this.teamBean = teamBean;
    }
}
