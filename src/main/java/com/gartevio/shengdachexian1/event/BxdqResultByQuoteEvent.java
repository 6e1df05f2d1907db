/*
 * Holds one liscense string, given at construction and readable through the public field or its
 * getter and setter.
 */
package com.gartevio.shengdachexian1.event;

public class BxdqResultByQuoteEvent {

    public String liscense;

    public BxdqResultByQuoteEvent(String liscense) {
        this.liscense = liscense;
    }

    public String getLiscense() {
        return liscense;
    }

    public void setLiscense(String liscense) {
        this.liscense = liscense;
    }
}
