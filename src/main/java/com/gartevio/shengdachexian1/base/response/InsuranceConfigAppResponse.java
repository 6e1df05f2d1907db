/*
 * Carries two lists from a server reply, one of AppInsurance entries and one of InsuranceExtraRule
 * entries. Each list is held as given and returned by reference, and neither is checked or copied
 * here.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.AppInsurance;
import com.gartevio.shengdachexian1.base.bean.InsuranceExtraRule;

import java.util.List;

public class InsuranceConfigAppResponse extends APIResponse {
    //保险险种
    private List<AppInsurance> insurances;
    /**
     * This list is independent of insurances, and nothing in this class ties a rule to an entry in
     * the other list.
     */
    private List<InsuranceExtraRule> extraRules;

    public List<InsuranceExtraRule> getExtraRules() {
        return extraRules;
    }

    public List<AppInsurance> getInsurances() {
        return insurances;
    }

    public void setExtraRules(List<InsuranceExtraRule> extraRules) {
        this.extraRules = extraRules;
    }

    public void setInsurances(List<AppInsurance> insurances) {
        this.insurances = insurances;
    }
}
