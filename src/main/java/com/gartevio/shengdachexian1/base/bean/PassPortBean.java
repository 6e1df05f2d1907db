/*
 * Mutable holder of a name and a card number as strings, both null until set; the card number is
 * never checked or reformatted here.
 */
package com.gartevio.shengdachexian1.base.bean;

public class PassPortBean {
    private String name;
    private String cardNumber;

    public PassPortBean() {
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
