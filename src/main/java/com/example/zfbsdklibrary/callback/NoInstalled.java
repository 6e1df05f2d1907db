package com.example.zfbsdklibrary.callback;

/**
 * Desc: 没有安装支付宝
 */
public interface NoInstalled {
    /**
     * 没有安装回调
     *
     * @param info 提示信息
     */
    void noInstalled(String info);
}
