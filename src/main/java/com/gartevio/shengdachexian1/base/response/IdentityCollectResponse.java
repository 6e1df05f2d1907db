/*
 * Holds a single verification expiry date from a server reply, kept as an unparsed String and
 * returned exactly as stored.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

public class IdentityCollectResponse  extends APIResponse {

    private String verificationExpiryDate;

    public String getVerificationExpiryDate() {
        return verificationExpiryDate;
    }

    public void setVerificationExpiryDate(String verificationExpiryDate) {
        this.verificationExpiryDate = verificationExpiryDate;
    }
}
