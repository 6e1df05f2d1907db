/*
 * Holds a company name, a logo string and a code as independent strings with plain accessors; all
 * three stay null until set, and no method checks or combines them.
 */
package com.gartevio.shengdachexian1.base.bean;

/**
 * 保险公司验车码
 */
public class CompanyYcmBean {
    private String companyName;
    private String companyLogo;
    private String code;

    public CompanyYcmBean() {
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
