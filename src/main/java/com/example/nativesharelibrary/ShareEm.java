/*
 * Integer constants for the share content type and the target platform, used as the @ShareType and
 * @SharePlatform values. The two sets reuse the numbers 1 and 2, so only those annotations keep
 * them apart.
 */
package com.example.nativesharelibrary;

public class ShareEm {

    /**
     *分享文本
     */
    public static final int SHARE_TEXT = 1;

    /**
     *分享文件
     */
    public static final int SHARE_FILE = 2;

    /**
     * 全部
     */
    public static final int PLA_ALL = 100;

    /**
     * QQ好友
     */
    public static final int PLA_QQ = 1;

    /**
     * 微信好友
     */
    public static final int PLA_WX = 2;

    /**
     * 微信朋友圈
     */
    public static final int PLA_WX_MOMENT = 3;

    /**
     * 支付宝好友
     */
    public static final int PLA_ALIPAY = 4;
}
