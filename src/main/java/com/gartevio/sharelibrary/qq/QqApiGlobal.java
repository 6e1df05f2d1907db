/*
 * Keeps one process-wide Tencent SDK instance for QqShareUtil. init must run before getmTencent,
 * which throws a NullPointerException with a Chinese prompt otherwise. Calling init again replaces
 * the stored instance.
 */
package com.gartevio.sharelibrary.qq;

import android.content.Context;
import android.util.Log;

import com.tencent.tauth.Tencent;

/**
 * Content:QQ
 */
public class QqApiGlobal {

    private static QqApiGlobal mWxApiGlobal;
    private final static String TAG = QqApiGlobal.class.getName();

    private QqApiGlobal() {
    }

    public static QqApiGlobal getInstance() {
        if (mWxApiGlobal == null) {
            synchronized (QqApiGlobal.class) {
                if (mWxApiGlobal == null) {
                    mWxApiGlobal = new QqApiGlobal();
                }
            }
        }
        return mWxApiGlobal;
    }

    private Tencent mTencent;

    /**
     * Uses the package name plus ".wechatShare" as the default authorities argument passed to
     * Tencent.createInstance.
     */
    public void init(Context context, String mAppKey) {
        init(context, mAppKey, context.getPackageName() + ".wechatShare");
    }

    public void init(Context context, String mAppKey, String authorities) {
        this.mTencent = Tencent.createInstance(mAppKey, context,authorities);
    }

    /**
     * Every QQ share and install check in QqShareUtil goes through here, so all of them fail the
     * same way before init.
     */
    public Tencent getmTencent() {
        check();
        return mTencent;
    }

    /**
     * Logs the prompt and throws, so a missing init fails at the first use instead of later on a
     * null instance.
     */
    private void check() {
        if (this.mTencent == null) {
            Log.e(TAG, "请先使用QqApiGlobal.getInstance().init() 方法初始化");
            throw new NullPointerException("请先使用QqApiGlobal.getInstance().init() 方法初始化");
        }
    }
}
