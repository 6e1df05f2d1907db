/*
 * Stand-in for com.alipay.share.sdk.openapi.APAPIFactory of the Alipay share SDK (not served by
 * Maven Central). The api it makes counts Alipay as installed when the package manager knows its
 * package (on a test device: only if a test installs it), and keeps every request handed to
 * sendReq in REQUESTS, oldest first, so what the app built can be read back.
 */
package com.alipay.share.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class APAPIFactory {

    /**
     * 支付宝客户端的包名
     */
    public static final String ZFB_PACKAGE = "com.eg.android.AlipayGphone";

    /**
     * 交给 sendReq 的请求，按先后顺序
     */
    public static final List<SendMessageToZFB.Req> REQUESTS = new CopyOnWriteArrayList<>();

    public static IAPApi createZFBApi(Context context, String appId, boolean debug) {
        Context appContext = context.getApplicationContext();
        return new IAPApi() {
            @Override
            public boolean isZFBAppInstalled() {
                try {
                    appContext.getPackageManager().getPackageInfo(ZFB_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(SendMessageToZFB.Req req) {
                REQUESTS.add(req);
                return isZFBAppInstalled();
            }
        };
    }
}
