/*
 * Mutable pay-option entry holding an int logo and a name; logo is 0 and name is null until their
 * setters run.
 */
package com.gartevio.shengdachexian1.base.bean;

public class PayItem {
    private int logo;
    private String name;

    public PayItem() {
    }

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
