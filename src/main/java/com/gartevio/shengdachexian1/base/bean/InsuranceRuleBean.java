/*
 * One rule entry holding a single mainIns string, Serializable so it can travel inside
 * InsuranceRule.
 */
package com.gartevio.shengdachexian1.base.bean;

import java.io.Serializable;

public class InsuranceRuleBean implements Serializable {
    private String mainIns;

    public String getMainIns() {
        return mainIns;
    }

    public void setMainIns(String mainIns) {
        this.mainIns = mainIns;
    }
}
