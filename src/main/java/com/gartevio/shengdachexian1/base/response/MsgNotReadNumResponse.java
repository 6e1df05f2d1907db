/*
 * Holds four integer counts from one server reply: a total and three per-category numbers.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

public class MsgNotReadNumResponse extends APIResponse {
    /**
     * allNumber is its own field, not computed from the other three. With businessNum 2, orderNum
     * 3 and systemNum 1, it still returns whatever was set, not necessarily 6.
     */
    private int allNumber;
    private int businessNum;
    private int orderNum;
    private int systemNum;

    public int getAllNumber() {
        return allNumber;
    }

    public int getBusinessNum() {
        return businessNum;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getSystemNum() {
        return systemNum;
    }

    public void setAllNumber(int allNumber) {
        this.allNumber = allNumber;
    }

    public void setBusinessNum(int businessNum) {
        this.businessNum = businessNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setSystemNum(int systemNum) {
        this.systemNum = systemNum;
    }
}
