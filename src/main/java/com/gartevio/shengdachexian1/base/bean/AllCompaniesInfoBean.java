/*
 * Plain data holder for one company's name, logo and hotline, all kept as strings with getters and
 * setters and no checks. It is not Parcelable, so it cannot go into an Intent extra as it stands.
 */
package com.gartevio.shengdachexian1.base.bean;

public class AllCompaniesInfoBean {
    private String companyName;
    private String companyLogo;
    private String companyHotline;

    public AllCompaniesInfoBean() {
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

    public String getCompanyHotline() {
        return companyHotline;
    }

    public void setCompanyHotline(String companyHotline) {
        this.companyHotline = companyHotline;
    }
}
