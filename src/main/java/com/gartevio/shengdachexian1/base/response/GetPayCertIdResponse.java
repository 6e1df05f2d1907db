/*
 * Holds three text values from one server reply. Each setter stores its value unchanged, and each
 * getter returns it unchanged.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

public class GetPayCertIdResponse extends APIResponse {
        /**
         * The expiry date stays a plain String, and nothing here parses or checks its format, so
         * callers decide how to read it.
         */
        private String expiryDate;
        private String payInfo;
        private String payQrCode;

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public String getPayQrCode() {
        return payQrCode;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public void setPayQrCode(String payQrCode) {
        this.payQrCode = payQrCode;
    }
}
