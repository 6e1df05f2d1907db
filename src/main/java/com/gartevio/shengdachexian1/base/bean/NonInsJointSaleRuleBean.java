/*
 * Groups rule conditions into those that must be met and those that are optional, each a list of
 * NonInsJointSaleConfigRuleBean. Either list stays null if never set.
 */
package com.gartevio.shengdachexian1.base.bean;

import java.util.List;

public class NonInsJointSaleRuleBean {
    private List<NonInsJointSaleConfigRuleBean> mustIns;
    private List<NonInsJointSaleConfigRuleBean> optionalIns;

    public List<NonInsJointSaleConfigRuleBean> getMustIns() {
        return mustIns;
    }

    public List<NonInsJointSaleConfigRuleBean> getOptionalIns() {
        return optionalIns;
    }

    public void setMustIns(List<NonInsJointSaleConfigRuleBean> mustIns) {
        this.mustIns = mustIns;
    }

    public void setOptionalIns(List<NonInsJointSaleConfigRuleBean> optionalIns) {
        this.optionalIns = optionalIns;
    }
}
