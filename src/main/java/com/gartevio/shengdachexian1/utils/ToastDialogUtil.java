/*
 * Shows a one-button error dialog saying the chosen start date is too far ahead, quoting the
 * stored advance-day limits for the two policy types.
 */
package com.gartevio.shengdachexian1.utils;

import android.app.Dialog;
import android.content.Context;

import com.example.common.sharedpreference.SpUtils;

/**
 * 提示弹框
 */
public class ToastDialogUtil {

    /**
     * 起保时间超出可提前投保的天数
     */
    public static void showTimeErrorDialog(Context context) {
        String msg = String.format("起保时间超出可提前投保的天数（商业险%s天，交强险%s天），请重新选择起保时间",
                SpUtils.getInstance().getBiDays(), SpUtils.getInstance().getCiDays());
        // The click listener expects the dialog in the clicked view's tag and dismisses it.
        DialogTool.createOneBtnErrorStyleOne(context, DialogTool.DIALOG_ONEBUTTON_TITLE, "hint", msg, "确定",
                v -> ((Dialog) v.getTag()).dismiss());
    }
}
