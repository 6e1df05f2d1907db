/*
 * Bundles a list of SubmitOrderResponse objects as quotedResponse; the getter returns the stored
 * list itself, so changes made through it persist here.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

import java.util.List;

public class QuotedCompareResponse extends APIResponse {
    private List<SubmitOrderResponse> quotedResponse;

    public List<SubmitOrderResponse> getQuotedResponse() {
        return quotedResponse;
    }
    public void setQuotedResponse(List<SubmitOrderResponse> quotedResponse) {
        this.quotedResponse = quotedResponse;
    }
}
