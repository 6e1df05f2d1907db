/*
 * Holds one process-wide Alipay share API handle: init builds it with APAPIFactory and getApi
 * hands it out, so init must run before any getApi call or getApi throws.
 */
package com.gartevio.sharelibrary.zfb;

import android.content.Context;
import android.util.Log;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.IAPApi;

public class ZfbApiGlobal {
    private static ZfbApiGlobal mWxApiGlobal;
    private static final String TAG = ZfbApiGlobal.class.getName();
    private IAPApi api;

    private ZfbApiGlobal() {

    }

    /**
     * Creates the single instance lazily, and takes the class lock only while the instance is
     * still null.
     */
    public static ZfbApiGlobal getInstance() {
        if (mWxApiGlobal == null) {
            synchronized (ZfbApiGlobal.class) {
                if (mWxApiGlobal == null) {
                    mWxApiGlobal = new ZfbApiGlobal();
                }
            }
        }
        return mWxApiGlobal;
    }

    public void init(Context context, String zfbAppid, boolean debug) {
        api = APAPIFactory.createZFBApi(context, zfbAppid, debug);     //appId申请到的支付宝应用ID
    }

    public IAPApi getApi() {
        check();
        return api;
    }

    /**
     * Logs and throws NullPointerException when init has not yet set api.
     */
    private void check() {
        if (api == null) {
            Log.e(TAG, "ZfbApiGlobal.getInstance().init() 方法初始化");
            throw new NullPointerException("ZfbApiGlobal.getInstance().init() 方法初始化");
        }
    }
}
