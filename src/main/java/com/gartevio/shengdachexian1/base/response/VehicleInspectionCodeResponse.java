/*
 * Holds one annual-inspection QR code URL string, read and written through getQRCodeUrl and
 * setQRCodeUrl.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

/**
 * 年审取码二维码返回数据
 */
public class VehicleInspectionCodeResponse extends APIResponse {
    private String qrCodeUrl;

    public String getQRCodeUrl() {
        return qrCodeUrl;
    }

    public void setQRCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }
}
