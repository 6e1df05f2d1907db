/*
 * Holds five text values from one server reply: a check-car code, an image name, an image URL, a
 * serial number and a step code. Each is stored and returned unchanged.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

public class IsCheckCarQrResponse extends APIResponse {
    /**
     * All five fields are plain Strings with no validation or cross-check. For example, the image
     * URL is not tested here for being well formed.
     */
    private String checkCarCode;
    private String imageName;
    private String imageUrl;
    private String serialNo;
    private String stepCode;

    public String getCheckCarCode() {
        return checkCarCode;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getStepCode() {
        return stepCode;
    }

    public void setCheckCarCode(String checkCarCode) {
        this.checkCarCode = checkCarCode;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setStepCode(String stepCode) {
        this.stepCode = stepCode;
    }
}
