/*
 * Holds one shared Tencent client behind a lazily created singleton. init must run before
 * getmTencent, because getmTencent goes through checkInitialized, which logs and throws
 * NullPointerException while no client exists.
 */
package com.example.qqsdklibrary.qq;

import android.content.Context;
import android.util.Log;

import com.tencent.tauth.Tencent;

public class QqApiGlobal {

    public static final String TAG = "com.example.qqsdklibrary.qq.QqApiGlobal";
    public Tencent tencent;
    public static QqApiGlobal instance;

    /**
     * Creates the instance on the first call, checking for null again inside the class lock.
     */
    public static QqApiGlobal getInstance() {
        if (instance == null) {
            synchronized (QqApiGlobal.class) {
                if (instance == null) {
                    instance = new QqApiGlobal();
                }
            }
        }
        return instance;
    }

    public final void checkInitialized() {
        if (tencent == null) {
            String message = "请先使用QqApiGlobal.getInstance().init() 方法初始化";
            Log.e(TAG, message);
            throw new NullPointerException(message);
        }
    }

    public Tencent getmTencent() {
        checkInitialized();
        return tencent;
    }

    public void init(Context mContext, String appId) {
        // Derives the authorities string from the package name, so a package "com.demo" gives
        // "com.demo.wechatShare".
        init(mContext, appId, mContext.getPackageName() + ".wechatShare");
    }

    public void init(Context mContext, String appId, String authorities) {
        // Calling init again replaces the stored client for every later getmTencent caller.
        tencent = Tencent.createInstance(appId, mContext, authorities);
    }
}
