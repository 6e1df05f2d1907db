/*
 * Pairs a code with a modify rate factor held as a double. Both are set by the single constructor
 * and can be replaced later through the setters.
 */
package com.gartevio.shengdachexian1.base.bean;

public class ModifyRate {
    private String code;//编码
    private double modifyRate;//修改系数

    public ModifyRate(String code, double modifyRate) {
        this.code = code;
        this.modifyRate = modifyRate;
    }

    public String getCode() {
        return code;
    }

    public double getModifyRate() {
        return modifyRate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setModifyRate(double modifyRate) {
        this.modifyRate = modifyRate;
    }
}
