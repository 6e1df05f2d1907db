/*
 * Groups a list of OrderDetailsResponse objects under orders; getOrders hands back the stored list
 * reference itself, so edits made through it change this response.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

import java.util.List;

public class OrdersCompareDetailResponse extends APIResponse {
    private List<OrderDetailsResponse> orders;

    public List<OrderDetailsResponse> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderDetailsResponse> orders) {
        this.orders = orders;
    }
}
