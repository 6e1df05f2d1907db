/*
 * Holds a name and a cardNumber string with plain accessors; both stay null until set, and no
 * format check is applied.
 */
package com.gartevio.shengdachexian1.base.bean;

public class HongKongPassBean {
    private String name;
    private String cardNumber;

    public HongKongPassBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
