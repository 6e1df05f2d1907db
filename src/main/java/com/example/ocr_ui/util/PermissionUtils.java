/*
 * Wraps the check, the request and the reading of the result for one runtime permission, using the
 * androidx compat helpers.
 */
package com.example.ocr_ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 单个权限的检查、申请和申请结果判断
 */
public class PermissionUtils {

    /**
     * @return true 已经拥有该权限
     */
    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 申请权限，结果回到 activity 的 onRequestPermissionsResult(requestCode, ...)
     */
    public static void requestPermission(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * @return true 申请结果里该权限已被授予
     */
    public static boolean requestPermissionsResult(String permission, String[] permissions, int[] grantResults) {
        // Walks both arrays in step up to the shorter length and answers for the first match. An
        // empty result, as when the request is cancelled, or an absent permission gives false.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (permission.equals(permissions[i])) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }
}
