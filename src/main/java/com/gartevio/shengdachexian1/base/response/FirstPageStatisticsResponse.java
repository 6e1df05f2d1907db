/*
 * Carries four values from one server reply: two integer counts, an integer rank and an amount
 * kept as text. It is a plain holder that callers read through its getters.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

public class FirstPageStatisticsResponse  extends APIResponse {
    private int orderCount;
    /**
     * This is kept as a String rather than a number, so callers must parse it before doing any
     * arithmetic with it.
     */
    private String payAmount;
    private int rank;
    private int suOrderCount;

    public int getOrderCount() {
        return orderCount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public int getRank() {
        return rank;
    }

    public int getSuOrderCount() {
        return suOrderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSuOrderCount(int suOrderCount) {
        this.suOrderCount = suOrderCount;
    }
}
