/*
 * Keeps one shared IAPApi for the share SDK: init creates it through APAPIFactory, and getApi
 * returns it only after checkInit sees it set, so init must run before any share call or a
 * NullPointerException is thrown.
 */
package com.example.zfbsdklibrary.zfb;

import android.content.Context;
import android.util.Log;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.IAPApi;

/**
 * Desc: 支付宝总代理类
 */
public class ZfbApiGlobal {
    public static final String TAG = "com.example.zfbsdklibrary.zfb.ZfbApiGlobal";
    public static ZfbApiGlobal instance;

    /**
     * The second null check under the lock keeps two threads that both saw null from each building
     * an instance.
     */
    public static ZfbApiGlobal getInstance() {
        if (instance == null) {
            synchronized (ZfbApiGlobal.class) {
                if (instance == null) {
                    instance = new ZfbApiGlobal();
                }
            }
        }
        return instance;
    }


    /**
     * IAPApi 使用前需先注册SDK
     */
    public IAPApi api;

    /**
     * 判断是否注册SDK
     */
    public final void checkInit() {
        if (api == null) {
            Log.e(TAG, "ZfbApiGlobal.getInstance().init() 方法初始化");
            throw new NullPointerException("ZfbApiGlobal.getInstance().init() 方法初始化");
        }
    }

    public IAPApi getApi() {
        checkInit();
        return api;
    }

    public void init(Context context, String appid, boolean debug) {
        api = APAPIFactory.createZFBApi(context, appid, debug);
    }


}
