/*
 * Single-method interface, so a caller can pass a lambda that takes the message.
 */
package com.example.wxsdklibrary.callback;

/**
 * 提示回调：没有安装微信，也用于文件不存在、链接/文本/图片为空等提示
 */
public interface NoInstalled {
    void noInstalled(String message);
}
