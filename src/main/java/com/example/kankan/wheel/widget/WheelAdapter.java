package com.example.kankan.wheel.widget;

/**
 * 文本滚轮的数据：每项一段文字
 */
public interface WheelAdapter {

    /**
     * 项数
     */
    int getItemsCount();

    /**
     * 第 index 项的文字
     */
    String getItem(int index);

    /**
     * 各项文字的最大长度（字符数），用于估算滚轮宽度
     */
    int getMaximumLength();
}
