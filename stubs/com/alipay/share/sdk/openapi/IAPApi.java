/*
 * Stand-in for com.alipay.share.sdk.openapi.IAPApi of the Alipay share SDK (not served by Maven
 * Central), with the members the app calls. APAPIFactory makes the instances.
 */
package com.alipay.share.sdk.openapi;

public interface IAPApi {

    /**
     * @return 支付宝客户端是否已安装
     */
    boolean isZFBAppInstalled();

    /**
     * 把分享请求交给支付宝
     *
     * @return 是否交出去了(没有安装支付宝时为 false)
     */
    boolean sendReq(SendMessageToZFB.Req req);
}
