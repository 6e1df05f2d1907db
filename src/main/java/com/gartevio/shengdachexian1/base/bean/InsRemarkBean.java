/*
 * Wraps one remark string with a plain getter and setter; it reads null until set.
 */
package com.gartevio.shengdachexian1.base.bean;

public class InsRemarkBean {
    private String remark;

    public InsRemarkBean() {
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
