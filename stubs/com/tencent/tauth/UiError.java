/*
 * Stand-in for com.tencent.tauth.UiError of the QQ open SDK (not served by Maven Central): the
 * error a request handed to Tencent ends with.
 */
package com.tencent.tauth;

public class UiError {

    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
