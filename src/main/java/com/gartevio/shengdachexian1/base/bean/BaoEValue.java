/*
 * Holds a current value with min and max bounds as doubles; nothing here keeps current inside the
 * range or min below max.
 */
package com.gartevio.shengdachexian1.base.bean;

public class BaoEValue {
    private double current;
    private double min;
    private double max;

    public BaoEValue() {
    }

    public double getCurrent() {
        return current;
    }

    public void setCurrent(double current) {
        this.current = current;
    }

    public double getMin() {
        return min;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public double getMax() {
        return max;
    }

    public void setMax(double max) {
        this.max = max;
    }
}
