/*
 * Fetches an access token for the YHB SDK from the app's server and opens the SDK's pages with it.
 * start sends the stored user and login token. The success callback passes a non-empty token to
 * startSdk, which configures and launches the SDK and may then finish the calling activity.
 * Failures end in a toast, except a null success response, which does nothing.
 */
package com.gartevio.shengdachexian1.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.elvotix.yhb.core.YhbReady;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.base.response.RcbSdkResponse;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 取 YHB 的 accessToken 后打开 YHB 页面
 */
public class YHBUtils {
    private final Activity activity;
    private final String tag;
    private final boolean finishAfterStart;

    /**
     * @param finishAfterStart 打开 YHB 后是否关闭当前页
     */
    public YHBUtils(Activity activity, String tag, boolean finishAfterStart) {
        this.activity = activity;
        this.tag = tag;
        this.finishAfterStart = finishAfterStart;
    }

    public void start() {
        Map<String, Object> params = new HashMap<>();
        params.put("uuser", SpUtils.getInstance().getUser());
        params.put("token", SpUtils.getInstance().getToken());
        // The request goes through RequestCheckRsaUtil with the activity and tag, and the result
        // arrives on one of the two callbacks below.
        RequestCheckRsaUtil.getInstance().requestIntercept(activity, Contacts.yhbToken, new NetResponse<RcbSdkResponse>() {
            @Override
            public void onSuccessResponse(RcbSdkResponse response) {
                if (response != null && response.isSuccess() && response.getData() != null) {
                    String accessToken = response.getData().getAccessToken();
                    // A successful response without a token stops here with a toast, so the SDK is
                    // never started with an empty token.
                    if (TextUtils.isEmpty(accessToken)) {
                        T.showToast("token为空");
                        return;
                    }
                    startSdk(accessToken);
                } else if (response != null) {
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                T.showToast(errorMsg);
            }
        }, params, tag);
    }

    private void startSdk(String accessToken) {
        // The SDK loads images through Glide, reads its base URL from a system property with a
        // built-in default, and uses the stored user as the phone.
        YhbReady.with(activity).imageEngine((context, imageView, imageUrl) ->
                        Glide.with(context).load(imageUrl).into(imageView))
                .baseUrl(System.getProperty("yhb.base.url", "https://yhb-node.elvotix.com/zfb/"))
                .phone(SpUtils.getInstance().getUser())
                .channel("YOUR_CHANNEL_ID")
                .goWithToken(accessToken);
        // Finishing comes after goWithToken, so the activity is still alive when the SDK is
        // launched.
        if (finishAfterStart) {
            activity.finish();
        }
    }
}
