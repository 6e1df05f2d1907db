/*
 * Pairs a day value with a money value, both kept as strings, so callers must parse them when they
 * need numbers.
 */
package com.gartevio.shengdachexian1.base.bean;

public class BuChangXianDetail {
    private String day;
    private String money;

    public BuChangXianDetail() {
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
