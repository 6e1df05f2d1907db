/*
 * Mutable pair of int values, year and mouth, both 0 until their setters run and never
 * range-checked.
 */
package com.gartevio.shengdachexian1.base.bean;

public class MothCounts {
    private int year;
    private int mouth;

    public MothCounts() {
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
}
