/*
 * Holds an int type, a tipsInfo string and a list of strings; setList stores the given list
 * reference, and type reads 0 until set.
 */
package com.gartevio.shengdachexian1.base.bean;

import java.util.List;

public class InsuranceExtraRule {
    private int type;
    private String tipsInfo;
    private List<String> list;

    public InsuranceExtraRule() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTipsInfo() {
        return tipsInfo;
    }

    public void setTipsInfo(String tipsInfo) {
        this.tipsInfo = tipsInfo;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
