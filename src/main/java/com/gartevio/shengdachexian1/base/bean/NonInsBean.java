/*
 * Mutable holder for a non-car product entry: seven string fields plus a list of InsRemarkBean
 * remarks, exposed only through plain getters and setters with no validation.
 */
package com.gartevio.shengdachexian1.base.bean;

import java.util.List;

/**
 * 非车产品
 */
public class NonInsBean {
    private String uuid;
    private String name;
    private String company;
    private String desc;
    private String logoUrl;
    private String linkUrl;
    /**
     * minPrice is stored as text, so comparing or sorting prices needs parsing, and a null or
     * non-numeric value passes through unchanged.
     */
    private String minPrice;
    private List<InsRemarkBean> remarks;

    public NonInsBean() {
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public List<InsRemarkBean> getRemarks() {
        return remarks;
    }

    /**
     * Stores the caller's list reference itself, and getRemarks returns that same reference, so
     * changes made to the list outside the bean show up here. remarks is null until set.
     */
    public void setRemarks(List<InsRemarkBean> remarks) {
        this.remarks = remarks;
    }
}
