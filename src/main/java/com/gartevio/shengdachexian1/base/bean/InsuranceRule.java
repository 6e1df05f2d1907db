/*
 * Groups insurance rule entries into two lists, those that must be taken and those that are
 * optional. It is Serializable, so the element type InsuranceRuleBean must also stay Serializable
 * for the whole object to serialize.
 */
package com.gartevio.shengdachexian1.base.bean;

import java.io.Serializable;
import java.util.List;

public class InsuranceRule implements Serializable {
    private List<InsuranceRuleBean> mustIns;
    private List<InsuranceRuleBean> optionalIns;

    public List<InsuranceRuleBean> getMustIns() {
        return mustIns;
    }

    public List<InsuranceRuleBean> getOptionalIns() {
        return optionalIns;
    }

    public void setMustIns(List<InsuranceRuleBean> mustIns) {
        this.mustIns = mustIns;
    }

    public void setOptionalIns(List<InsuranceRuleBean> optionalIns) {
        this.optionalIns = optionalIns;
    }
}
