/*
 * Stand-in for com.alipay.share.sdk.openapi.APMediaMessage of the Alipay share SDK (not served by
 * Maven Central): the message a share request carries, with the fields the app sets.
 */
package com.alipay.share.sdk.openapi;

public class APMediaMessage {

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    /**
     * 消息的内容：文本、图片或网页
     */
    public interface IMediaObject {
    }
}
