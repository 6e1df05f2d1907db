/*
 * Handles taps on ad banner slides. A tap is ignored during a fast double click or when the
 * replaced URL is empty. One specific URL opens a two-button hint dialog whose confirm button
 * launches YHBAgreeActivity. Any other URL goes to IntentUtil.showIntent together with the ad
 * title.
 */
package com.gartevio.shengdachexian1.banner;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.example.common.R;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.mvvm.dialog.DialogTool;
import com.gartevio.shengdachexian1.activity.YHBAgreeActivity;
import com.gartevio.shengdachexian1.base.bean.LbAds;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.youth.banner.listener.OnBannerListener;

/**
 * 轮播图点击事件监听者
 */
public class AdBannerListener implements OnBannerListener<LbAds> {
    public final Context context;


    public AdBannerListener(Context context){
        this.context = context;
    }

    /**
     * Called from the dialog's confirm button. It starts YHBAgreeActivity, then dismisses the
     * dialog stored as the clicked view's tag, so the button must carry its Dialog in that tag.
     */
    public final void openAgreement(View view) {
        YHBAgreeActivity.startActivity(context);
        Dialog dialog = (Dialog) view.getTag();
        dialog.dismiss();
    }

    @Override
    public void OnBannerClick(LbAds data, int position) {
        if (!ButtonUtils.isFastDoubleClick()) {
            String url = StringUtils.replaceUrl(data.getUrl());
            if (!TextUtils.isEmpty(url)) {
                if (url.equals("https://www.banner-host.example/fs/html/rcbIntroduction.jpg")) {
                    DialogTool.createTwoButErrorStyleOne(context, DialogTool.DIALOG_TWOBUTTON_TITLE, "hint",
                            false, UIUtils.getString(R.string.yhb_hint),
                            "返回", "立即进入", v -> {
                                Dialog dialog = (Dialog) v.getTag();
                                dialog.dismiss();
                            }, v -> openAgreement(v));
                } else {
                    // Passes the raw ad URL rather than the replaced one, and an empty title when
                    // the ad has none.
                    IntentUtil.showIntent(context, data.getUrl(),
                            TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle(), false);
                }

            }
        }
    }
}
