/*
 * Carries a list of OrderInfo records plus an int total alongside the inherited APIResponse
 * fields.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.OrderInfo;

import java.util.List;

public class OrderQueryResponse extends APIResponse {
    private List<OrderInfo> orders;
    /**
     * Defaults to 0 when never set, and nothing here ties it to the size of orders.
     */
    private int total;
    public List<OrderInfo> getOrders() {return orders;}
    public int getTotal() {return total;}
    public void setOrders(List<OrderInfo> orders) {this.orders = orders;}
    public void setTotal(int total) {this.total = total;}
}
