/*
 * Holds one insurance category: a type and a name, a remark, logo URLs, a code and an int
 * background resource. The constructor fills the display fields, and setValue later copies the
 * remaining data over from another instance.
 */
package com.gartevio.shengdachexian1.base.bean;

public class BxClassifyBean {
    private String code;
    private String insType;
    private String listLogoUrl;
    private String logoUrl;
    private String name;
    private String remark;
    private int resBg;

    /**
     * Only the type, name, remark and background are set here; code and both logo URLs stay null
     * until set.
     */
    public BxClassifyBean(String insType, String name, String remark,int resbg) {
        this.insType = insType;
        this.name = name;
        this.remark = remark;
        this.resBg = resbg;
    }

    public String getCode() {
        return code;
    }

    public String getInsType() {
        return insType;
    }

    public String getListLogoUrl() {
        return listLogoUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInsType(String insType) {
        this.insType = insType;
    }

    public void setListLogoUrl(String listLogoUrl) {
        this.listLogoUrl = listLogoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getResBg() {
        return resBg;
    }

    public void setResBg(int resBg) {
        this.resBg = resBg;
    }

    /**
     * Copies six fields from value but leaves resBg alone, so this instance keeps its own
     * background; value must not be null.
     */
    public void setValue(BxClassifyBean value){
        setCode(value.getCode());
        setInsType(value.getInsType());
        setListLogoUrl(value.getListLogoUrl());
        setLogoUrl(value.getLogoUrl());
        setName(value.getName());
        setRemark(value.getRemark());
    }
}
