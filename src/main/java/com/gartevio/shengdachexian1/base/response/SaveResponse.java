/*
 * API response that adds a customerId string to the common APIResponse fields; it is null until
 * set.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

public class SaveResponse extends APIResponse {
    private String customerId;

    public SaveResponse() {
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
