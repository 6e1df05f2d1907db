/*
 * Pairs a name with a value string; the two-argument constructor sets both at once, and the
 * no-argument one leaves them null for the setters to fill.
 */
package com.gartevio.shengdachexian1.base.bean;

public class DealInfo {
    private String name;
    private String value;

    public DealInfo() {
    }

    public DealInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
