/*
 * Wraps a single OrderInfo in the bean field next to the inherited APIResponse fields, and getBean
 * returns null until setBean assigns one.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.OrderInfo;

public class OrderStatusUpdateResponse extends APIResponse {
    private OrderInfo bean;

    public OrderInfo getBean() {
        return bean;
    }

    public void setBean(OrderInfo bean) {
        this.bean = bean;
    }
}
