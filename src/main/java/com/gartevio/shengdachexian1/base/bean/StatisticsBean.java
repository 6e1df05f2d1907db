/*
 * Holds one count for a year and month pair as mutable ints, all starting at 0.
 */
package com.gartevio.shengdachexian1.base.bean;

public class StatisticsBean {
    private int year;
    /**
     * The getter and setter use this same spelling, so renaming it changes the property name that
     * callers see.
     */
    private int mouth;
    private int count;

    public StatisticsBean() {
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMouth() {
        return mouth;
    }

    public void setMouth(int mouth) {
        this.mouth = mouth;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
