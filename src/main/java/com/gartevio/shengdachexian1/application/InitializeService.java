/*
 * Runs one-off startup set-up for the app's third-party SDKs on the IntentService worker thread
 * instead of the main thread. Callers use start, which sends an intent carrying a private action.
 * onHandleIntent acts only on that action, so other intents reaching the service do nothing.
 * performInit sets up, in sequence, the Mob SDK, JPush, the Baidu OCR token, Umeng analytics,
 * LiveEventBus and the Tencent X5 web core. The OCR token request and the X5 set-up report back
 * through callbacks, so their results can arrive after performInit has returned.
 */
package com.gartevio.shengdachexian1.application;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mob.MobSDK;
import com.example.common.utils.L;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 自定义IntentService
 */
public class InitializeService extends IntentService {
    /**
     * Only intents carrying this action trigger initialisation, and start is where it gets set.
     */
    private static final String ACTION_INIT_WHEN_APP_CREATE = "com.gartevio.shengdachexian1.service.action.INIT";

    public InitializeService() {
        super("InitializeService");
    }

    /**
     * 启动本服务，执行应用初始化
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT_WHEN_APP_CREATE);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The intent is checked for null before its action is read.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_INIT_WHEN_APP_CREATE.equals(action)) {
                performInit();
            }
        }
    }

    /**
     * 初始化应用程序
     */
    private void performInit() {
        L.d("performInit begin:"+System.currentTimeMillis());
        //mob
        MobSDK.init(getApplicationContext());
        // The privacy-policy grant is reported as accepted straight after Mob init.
        MobSDK.submitPolicyGrantResult(true, null);
        //Jpush初始化
        JPushInterface.init(getApplicationContext());
        JPushInterface.setDebugMode(false);
        // 初始化token
        initAccessTokenWithAkSk();
        //Umeng初始化
        UMConfigure.init(getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // 配置消息总线：支持广播，观察者始终活跃，关闭自动清理
        LiveEventBus.config().setContext(getApplicationContext()).lifecycleObserverAlwaysActive(true).autoClear(false);
        //腾讯x5初始化
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功
                Log.d("app", " onViewInitFinished is " + isX5Core);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        // This is the last SDK set up before the closing log line.
        QbSdk.initX5Environment(getApplicationContext(), cb);
        L.d("performInit end:"+System.currentTimeMillis());
    }

    private void initAccessTokenWithAkSk() {
        // 初始化 token
        OCR.getInstance(getApplicationContext()).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
                                                                             @Override
                                                                             public void onResult(AccessToken result) {
                                                                                 result.getAccessToken();
                                                                             }

                                                                             @Override
                                                                             public void onError(OCRError error) {
                                                                                 error.printStackTrace();
                                                                                 L.e("AK，SK方式获取token失败", error.getMessage());
                                                                             }
                                                                         },
                        getApplicationContext(),
                        "YOUR_OCR_API_KEY",
                        "YOUR_OCR_SECRET_KEY");
    }
}
