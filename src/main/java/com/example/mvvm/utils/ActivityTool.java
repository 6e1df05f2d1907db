package com.example.mvvm.utils;

import android.app.Activity;
import android.content.Context;

public class ActivityTool {

    /**
     * True when the context is an Activity that is not destroyed, so a window can still be shown
     * on it.
     */
    public static boolean isActivity(Context context) {
        return context instanceof Activity && !((Activity) context).isDestroyed();
    }
}
