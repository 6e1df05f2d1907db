/*
 * Combines an isGetQuote int flag with two nested replies, a SubmitOrderResponse and a
 * RenewalResponse, so one reply object can carry both.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

public class OneStepResponse extends APIResponse {

    /**
     * The flag is stored as given, and nothing here ties its value to which nested response is
     * set. Either nested field may be null whatever this flag holds.
     */
    private int isGetQuote;
    private SubmitOrderResponse quotedResponse;
    private RenewalResponse renewalResponse;

    public int getIsGetQuote() {
        return isGetQuote;
    }

    public void setIsGetQuote(int isGetQuote) {
        this.isGetQuote = isGetQuote;
    }

    public SubmitOrderResponse getQuotedResponse() {
        return quotedResponse;
    }

    public void setQuotedResponse(SubmitOrderResponse quotedResponse) {
        this.quotedResponse = quotedResponse;
    }

    public RenewalResponse getRenewalResponse() {
        return renewalResponse;
    }

    public void setRenewalResponse(RenewalResponse renewalResponse) {
        this.renewalResponse = renewalResponse;
    }

}
