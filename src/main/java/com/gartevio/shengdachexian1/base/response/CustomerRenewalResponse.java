/*
 * APIResponse subtype carrying one CustomerRenewal, the same type that CustomerDetailResponse
 * holds; it is null until setRenewal runs.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.CustomerRenewal;

public class CustomerRenewalResponse extends APIResponse {
    private CustomerRenewal renewal;

    public CustomerRenewal getRenewal() {
        return renewal;
    }

    public void setRenewal(CustomerRenewal renewal) {
        this.renewal = renewal;
    }
}
