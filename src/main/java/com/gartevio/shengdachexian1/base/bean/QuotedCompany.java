/*
 * Mutable holder for one quoting company: company and companyName values, a logo, an agency name,
 * insAccount, and repairCode with repairName, all as strings with plain accessors.
 */
package com.gartevio.shengdachexian1.base.bean;

public class QuotedCompany {
    private String company;
    private String companyName;
    private String companyLogo;
    private String agencyName;
    private String insAccount;
    /**
     * repairCode and repairName are set independently and nothing keeps them consistent, so
     * changing one leaves the other as it was.
     */
    private String repairCode;
    private String repairName;

    /**
     * Every field is null after this constructor until its setter runs.
     */
    public QuotedCompany() {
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

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getInsAccount() {
        return insAccount;
    }

    public void setInsAccount(String insAccount) {
        this.insAccount = insAccount;
    }

    public String getRepairCode() {
        return repairCode;
    }

    public void setRepairCode(String repairCode) {
        this.repairCode = repairCode;
    }

    public String getRepairName() {
        return repairName;
    }

    public void setRepairName(String repairName) {
        this.repairName = repairName;
    }
}
