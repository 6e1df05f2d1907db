/*
 * Stand-in for com.tencent.tauth.Tencent of the QQ open SDK (not served by Maven Central), with the
 * members the app calls. QQ counts as installed when the package manager knows its package (on a
 * test device: only if a test installs it). Every request handed in is kept in REQUESTS, oldest
 * first, so what the app built can be read back; with QQ missing the listener gets an error,
 * otherwise the request counts as delivered and the listener completes.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Tencent {

    /**
     * QQ 客户端的包名
     */
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /**
     * 交给 shareToQQ / publishToQzone 的请求参数，按先后顺序
     */
    public static final List<Bundle> REQUESTS = new CopyOnWriteArrayList<>();

    private final String appId;
    private final Context context;
    private final String authorities;

    private Tencent(String appId, Context context, String authorities) {
        this.appId = appId;
        this.context = context.getApplicationContext();
        this.authorities = authorities;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId, context, authorities);
    }

    public String getAppId() {
        return appId;
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 分享到 QQ 好友
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        deliver(activity, params, listener);
    }

    /**
     * 发表到 QQ 空间
     */
    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        deliver(activity, params, listener);
    }

    private void deliver(Activity activity, Bundle params, IUiListener listener) {
        REQUESTS.add(params);
        if (listener == null) {
            return;
        }
        if (!isQQInstalled(activity != null ? activity : context)) {
            listener.onError(new UiError(-1, "QQ is not installed", null));
            return;
        }
        listener.onComplete(new JSONObject());
    }
}
