/*
 * Opens the system dialer through ACTION_DIAL with the number prefilled, so the user still presses
 * call; empty input or a null context does nothing.
 */
package com.example.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 拨打电话：打开系统拨号界面并填好号码（不需要拨号权限）
 */
public class CallPhoneUtil {

    public static void dialPhone(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        // Surrounding spaces are trimmed before the number is put into the tel: URI.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        // A non-Activity context must add NEW_TASK, or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            T.showToast("未找到拨号应用");
        }
    }
}
