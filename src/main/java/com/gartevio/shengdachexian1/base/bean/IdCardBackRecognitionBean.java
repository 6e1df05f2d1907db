/*
 * Holds the fields returned when the back side of an identity card is recognised: the validity
 * start date, the validity end date and the issuing authority. All three are plain strings with no
 * parsing or checks.
 */
package com.gartevio.shengdachexian1.base.bean;

/**
 * 身份证反面识别返回
 */

public class IdCardBackRecognitionBean {
    private String effectiveDate;//有效开始日
    private String exDate;//有效截止日
    private String issueAdress;//签发机关

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getExDate() {
        return exDate;
    }

    public String getIssueAdress() {
        return issueAdress;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setExDate(String exDate) {
        this.exDate = exDate;
    }

    public void setIssueAdress(String issueAdress) {
        this.issueAdress = issueAdress;
    }
}
