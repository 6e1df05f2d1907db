/*
 * Stand-in for com.alipay.share.sdk.openapi.SendMessageToZFB of the Alipay share SDK (not served
 * by Maven Central): the share request handed to IAPApi.sendReq.
 */
package com.alipay.share.sdk.openapi;

public class SendMessageToZFB {

    public static class Req {
        public String transaction;
        public APMediaMessage message;
    }
}
