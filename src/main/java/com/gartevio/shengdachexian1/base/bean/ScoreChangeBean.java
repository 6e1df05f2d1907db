/*
 * Holds one score change record as plain mutable fields, read and written only through getters and
 * setters, with no validation or logic of its own.
 */
package com.gartevio.shengdachexian1.base.bean;

public class ScoreChangeBean {
    private String changeDesc;
    private String changeDate;
    /**
     * Kept as text, so any sign or formatting arrives as given and is not parsed here.
     */
    private String changeValue;
    /**
     * A plain int code that this class neither limits nor interprets; a new instance starts at 0.
     */
    private int changeType;

    public ScoreChangeBean() {
    }

    public String getChangeDesc() {
        return changeDesc;
    }

    public void setChangeDesc(String changeDesc) {
        this.changeDesc = changeDesc;
    }

    public String getChangeDate() {
        return changeDate;
    }

    public void setChangeDate(String changeDate) {
        this.changeDate = changeDate;
    }

    public String getChangeValue() {
        return changeValue;
    }

    public void setChangeValue(String changeValue) {
        this.changeValue = changeValue;
    }

    public int getChangeType() {
        return changeType;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }
}
