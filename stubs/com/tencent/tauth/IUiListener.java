/*
 * Stand-in for com.tencent.tauth.IUiListener of the QQ open SDK (not served by Maven Central):
 * the result callback of a request handed to Tencent, with the members the app implements.
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
