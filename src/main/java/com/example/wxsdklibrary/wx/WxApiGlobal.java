/*
 * Keeps one process-wide IWXAPI handle behind a lazily created singleton. One of the init
 * overloads must run before getWXAPI. Otherwise checkInitialized logs and throws
 * NullPointerException. init builds the handle with WXAPIFactory and registers the app id with it.
 */
package com.example.wxsdklibrary.wx;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxApiGlobal {

    public static final String TAG = "com.example.wxsdklibrary.wx.WxApiGlobal";
    public static WxApiGlobal instance;

    public IWXAPI wxApi;

    /**
     * Double-checked locking: the outer test skips the lock once an instance exists, and the inner
     * test stops two threads that both saw null from each creating one.
     */
    public static WxApiGlobal getInstance() {
        if (instance == null) {
            synchronized (WxApiGlobal.class) {
                if (instance == null) {
                    instance = new WxApiGlobal();
                }
            }

        }
        return instance;
    }


    public final void checkInitialized() {
        if (wxApi == null) {
            Log.e(TAG, "请先使用WxApiGlobal.getInstance().init() 方法初始化");
            throw new NullPointerException("请先使用WxApiGlobal.getInstance().init() 方法初始化");
        }
    }

    public IWXAPI getWXAPI() {
        checkInitialized();
        return wxApi;
    }

    public void init(Context context, String appId) {
        init(context, appId, true);
    }

    /**
     * Each call replaces any earlier handle, so the last init wins.
     */
    public void init(Context context, String appId, boolean checkSignature) {
        wxApi = WXAPIFactory.createWXAPI(context, appId, checkSignature);
        // 注册到微信
        wxApi.registerApp(appId);
    }

}
