/*
 * Bank card recognition result implementing Recognition, holding four strings with plain
 * accessors.
 */
package com.gartevio.shengdachexian1.base.bean;

import com.gartevio.shengdachexian1.event.Recognition;

/**
 * 银行卡识别结果
 */
public class RecBankCardBean implements Recognition {
    /**
     * bankCardNumber and cardNumber are separate fields with no link in this class. Setting one
     * leaves the other untouched, and each is null until set.
     */
    private String bankCardNumber;
    private String cardNumber;
    private String bankName;
    private String bankCardType;

    /**
     * No-argument constructor; all fields start null.
     */
    public RecBankCardBean() {
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardType() {
        return bankCardType;
    }

    public void setBankCardType(String bankCardType) {
        this.bankCardType = bankCardType;
    }
}
