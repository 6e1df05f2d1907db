/*
 * Carries one RuleInfo object, stored under the name companyInfo, from a server reply. The field
 * stays null until the setter is called.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.RuleInfo;

public class InsCompanyInfoResponse  extends APIResponse {
    private RuleInfo companyInfo;

    public RuleInfo getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(RuleInfo companyInfo) {
        this.companyInfo = companyInfo;
    }
}
