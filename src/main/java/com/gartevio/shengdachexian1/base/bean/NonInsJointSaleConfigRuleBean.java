/*
 * One rule condition made of an insurance code, an amount held as a double and an operator string.
 * How the operator is applied is not defined here.
 */
package com.gartevio.shengdachexian1.base.bean;

public class NonInsJointSaleConfigRuleBean {
    private double amount;
    private String insCode;
    private String operator;

    public double getAmount() {
        return amount;
    }

    public String getInsCode() {
        return insCode;
    }

    public String getOperator() {
        return operator;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setInsCode(String insCode) {
        this.insCode = insCode;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
