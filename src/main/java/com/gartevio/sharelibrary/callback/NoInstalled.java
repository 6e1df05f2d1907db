/*
 * Callback that receives user-facing messages, such as a missing app or the outcome of a share.
 */
package com.gartevio.sharelibrary.callback;

public interface NoInstalled {
    /**
     * 提示点
     * 抛出错误
     */
    void noInstalled(String message);
}
