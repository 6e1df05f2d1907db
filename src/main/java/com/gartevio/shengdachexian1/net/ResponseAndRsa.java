/*
 * Callback contract: a typed success, an error exception, or an RSA-check failure message.
 */
package com.gartevio.shengdachexian1.net;

public interface ResponseAndRsa<T> {
    void onSuccessResponse(T response);

    void onErrorResponse(Exception error);

    void onRsaCheckError(String error);
}
