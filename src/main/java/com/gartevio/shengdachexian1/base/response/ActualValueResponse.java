/*
 * Extends the shared APIResponse with three doubles: an actual value and its lower and upper
 * limits, all read and set only through accessors.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

/**
 * 车辆实际价值
 */
public class ActualValueResponse extends APIResponse {
    private double actualValue;
    /**
     * Nothing here enforces lowerLimit <= actualValue <= upperLimit, and unset fields stay at 0.0,
     * which cannot be told apart from a real zero.
     */
    private double lowerLimit;
    private double upperLimit;

    public ActualValueResponse() {
    }

    public double getActualValue() {
        return actualValue;
    }

    public void setActualValue(double actualValue) {
        this.actualValue = actualValue;
    }

    public double getLowerLimit() {
        return lowerLimit;
    }

    public void setLowerLimit(double lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public double getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(double upperLimit) {
        this.upperLimit = upperLimit;
    }
}
