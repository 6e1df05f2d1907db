/*
 * Suppresses repeated clicks by remembering one shared time and button id across all buttons.
 */
package com.gartevio.shengdachexian1.utils;

/**
 * 防止按钮连续点击
 */
public class ButtonUtils {
    /**
     * 两次点击的最小间隔（毫秒）
     */
    private static final long DIFF = 1000;
    private static long lastClickTime = 0;
    private static int lastButtonId = -1;

    /**
     * 判断两次点击的间隔，不论是否同一个按钮
     */
    public static boolean isFastDoubleClick() {
        // Uses id -1, so it only reports a repeat when the previous accepted call also used -1.
        return isFastDoubleClick(-1, DIFF);
    }

    /**
     * 判断同一个按钮两次点击的间隔
     */
    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DIFF);
    }

    /**
     * 同一个按钮在 diff 毫秒内再次点击视为连续点击
     */
    public static boolean isFastDoubleClick(int buttonId, long diff) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Example: id 5 accepted at 1000 ms, id 5 again at 1500 ms gives timeD 500 < 1000, so
        // true. A rejected click does not update the state, so the window counts from the last
        // accepted click. timeD >= 0 ignores a clock that moved backwards.
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD >= 0 && timeD < diff) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
