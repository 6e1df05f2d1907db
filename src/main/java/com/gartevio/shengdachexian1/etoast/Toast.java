/*
 * Wraps either the platform toast or the custom EToast2 behind one makeText/show/cancel/setText
 * interface, and picks which one when the object is built. A null context falls back to
 * SuncarApplication.getInstance(). An Application context always gets the platform toast, centred
 * on screen. For any other context, the notification app-op is checked by reflection, and a
 * blocked or unreadable state switches to EToast2. Instances can only be created through the
 * static makeText factories, because the constructors are private.
 */
package com.gartevio.shengdachexian1.etoast;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.support.annotation.StringRes;
import android.view.Gravity;

import com.gartevio.shengdachexian1.application.SuncarApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 自定义Toast
 */
public class Toast {
    /**
     * Holds either an EToast2 or an android.widget.Toast. Every public method checks its runtime
     * type and does nothing if it is neither.
     */
    private Object mToast;
    /**
     * Static, so all instances share it, and each constructor overwrites it: 0 means use the
     * platform toast, 1 means notifications are off. It is only read right after being set, inside
     * the same constructor.
     */
    private static int checkNotification;
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    /**
     * Unlike the resource-id constructor, this one uses EToast2 whenever notifications are off,
     * whatever kind of non-Application context it receives.
     */
    private Toast(Context mContext, String text, int duration) {
        if (mContext == null) {
            mContext = SuncarApplication.getInstance();
        }
        if ((mContext instanceof Application)) {
            checkNotification = 0;
        } else {
            checkNotification = isNotificationEnabled(mContext) ? 0 : 1;
        }
        //通知权限关闭时使用自定义Toast
        if (checkNotification == 1) {
            this.mToast = com.gartevio.shengdachexian1.etoast.EToast2.makeText(mContext, text, duration);
        } else {
            //否则调用系统Toast
            mToast = android.widget.Toast.makeText(mContext, text, duration);
            // The instanceof test also skips the gravity call if makeText ever yields null.
            if (mToast instanceof android.widget.Toast){
                ((android.widget.Toast) mToast).setGravity(Gravity.CENTER, 0, 0);
            }
        }
    }

    /**
     * Uses EToast2 only when notifications are off and the context is an Activity. A non-Activity,
     * non-Application context with notifications off still gets the platform toast here.
     */
    private Toast(Context context, @StringRes int resId, int duration) {
        if (context == null) {
            context = SuncarApplication.getInstance();
        }

        if (context instanceof Application) {
            checkNotification = 0;
        } else {
            checkNotification = isNotificationEnabled(context) ? 0 : 1;
        }
        //通知权限关闭且为Activity时使用自定义Toast
        if (checkNotification == 1 && context instanceof Activity) {
            this.mToast = EToast2.makeText(context, resId, duration);
        } else {
            //否则调用系统Toast
            mToast = android.widget.Toast.makeText(context, resId, duration);
            if (mToast instanceof android.widget.Toast){
            	((android.widget.Toast) mToast).setGravity(Gravity.CENTER, 0, 0);
            }
        }
    }

    public static Toast makeText(Context context, String text, int duration) {
        return new Toast(context, text, duration);
    }

    public static Toast makeText(Context context, @StringRes int resId, int duration) {
        return new Toast(context, resId, duration);
    }

    public void show() {
        if (this.mToast instanceof EToast2) {
            ((EToast2) mToast).show();
        } else if (mToast instanceof android.widget.Toast) {
            ((android.widget.Toast) mToast).show();
        }
    }

    public void cancel() {
        if (this.mToast instanceof EToast2) {
            ((EToast2) mToast).cancel();
        } else if (mToast instanceof android.widget.Toast){
            ((android.widget.Toast) mToast).cancel();
        }
    }

    public void setText(CharSequence s) {
        if (this.mToast instanceof EToast2) {
            ((EToast2) mToast).setText(s);
        } else if (mToast instanceof android.widget.Toast){
            ((android.widget.Toast) mToast).setText(s);
        }
    }


    /**
     * Returns true only when the app-ops mode for posting notifications equals MODE_ALLOWED for
     * this app's uid and package. Below KitKat, or if any reflective lookup or call throws, it
     * returns false, which makes the constructors treat notifications as off.
     */
    private static boolean isNotificationEnabled(Context context) {
        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);

                // The op number is read from a static field looked up by name, so the argument
                // passed to get is ignored.
                Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
                int value = (int) opPostNotificationValue.get(Integer.class);
                // Any mode other than MODE_ALLOWED counts as disabled.
                return (int) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
