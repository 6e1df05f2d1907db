/*
 * APIResponse subtype carrying a single BankCardDetailBean; getBean returns null until setBean
 * stores one.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.BankCardDetailBean;

public class BankCardDetailResponse extends APIResponse {
    private BankCardDetailBean bean;

    public BankCardDetailBean getBean() {
        return bean;
    }

    public void setBean(BankCardDetailBean bean) {
        this.bean = bean;
    }
}
