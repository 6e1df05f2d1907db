/*
 * Stand-in for com.alipay.share.sdk.openapi.APTextObject of the Alipay share SDK (not served by
 * Maven Central): a text message body.
 */
package com.alipay.share.sdk.openapi;

public class APTextObject implements APMediaMessage.IMediaObject {

    public String text;
}
