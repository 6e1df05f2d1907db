/*
 * Opens InsuranceStatisticsActivity when a status slide of the renewal banner is tapped. Slides
 * that carry a welcome text do nothing.
 */
package com.gartevio.shengdachexian1.banner;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.gartevio.shengdachexian1.activity.InsuranceStatisticsActivity;
import com.gartevio.shengdachexian1.base.bean.BxdqResult;
import com.youth.banner.listener.OnBannerListener;

public class LeadNewsBannerListener implements OnBannerListener<BxdqResult> {

    public final Context context;

    public LeadNewsBannerListener(Context context) {
        this.context = context;
    }

    @Override
    public void OnBannerClick(BxdqResult data, int position) {
        if (TextUtils.isEmpty(data.getShowWelcome())) {
            // Position is not used, and every status slide opens the same screen with no extras.
            Intent intent=new Intent(context, InsuranceStatisticsActivity.class);
            context.startActivity(intent);
        }
    }
}
