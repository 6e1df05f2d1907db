/*
 * Mutable set of list-filter values: start and end time, plus code-and-display-name pairs for
 * time, type, company and status, and a selectIndex int. clone gives a separate instance, so one
 * copy can be edited while another keeps the previous values.
 */
package com.gartevio.shengdachexian1.base.bean;

/**
 * 列表筛选条件
 */
public class OrderScreenBean implements Cloneable {
    private String startTime;
    private String endTime;
    /**
     * Each selection is kept twice, as a code and as a display name. The setters never keep a pair
     * in step, so callers must set both together.
     */
    private String timeCode;
    private String timeName;
    private String type;
    private String typeName;
    private String company;
    private String companyName;
    private String status;
    private String statusName;
    /**
     * Starts at 0 when the bean is built, and no bounds are checked here.
     */
    private int selectIndex;

    public OrderScreenBean() {
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTimeCode() {
        return timeCode;
    }

    public void setTimeCode(String timeCode) {
        this.timeCode = timeCode;
    }

    public String getTimeName() {
        return timeName;
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    /**
     * A field-by-field copy, so a filter popup can edit its own copy and hand it back only on
     * confirm. All fields are strings or an int, so nothing is shared that could change.
     */
    @Override
    public Object clone() {
        try {
            // Object.clone copies every field shallowly; since the class implements Cloneable,
            // this call does not throw in practice.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable while Cloneable stays implemented. Rethrowing as an unchecked error
            // keeps a throws clause off clone, so callers only cast the returned Object to
            // OrderScreenBean.
            throw new AssertionError(e);
        }
    }
}
