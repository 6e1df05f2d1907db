/*
 * Keeps one WeChat IWXAPI handle for the whole process in a lazily created singleton. init creates
 * the handle through WXAPIFactory and registers the app id, and a second call replaces the earlier
 * handle. getWXAPI throws until init has run, so init must come before any share call.
 */
package com.gartevio.sharelibrary.wx;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxApiGlobal {
    private static WxApiGlobal mWxApiGlobal;
    private static final String TAG = WxApiGlobal.class.getName();
    private IWXAPI api;

    private WxApiGlobal() {}

    public static WxApiGlobal getInstance() {
        if (mWxApiGlobal == null) {
            synchronized (WxApiGlobal.class) {
                // The second null check inside the lock stops two threads that both passed the
                // outer check from each creating an instance.
                if (mWxApiGlobal == null)
                    mWxApiGlobal = new WxApiGlobal();
            }
        }
        return mWxApiGlobal;

    }

    public void init(Context context, String appId) {
        // Defaults supportApi to true.
        init(context, appId, true);
    }

    public void init(Context context, String appId, boolean supportApi) {
        api = WXAPIFactory.createWXAPI(context, appId, supportApi);
        api.registerApp(appId);
    }

    public IWXAPI getWXAPI() {
        check();
        return api;
    }

    private void check() {
        if (api == null) {
            Log.e(TAG, "请先使用WxApiGlobal.getInstance().init() 方法初始化");
            // Logs and then throws so that use before init fails at once instead of returning a
            // null handle.
            throw new NullPointerException("请先使用WxApiGlobal.getInstance().init() 方法初始化");
        }
    }

}
