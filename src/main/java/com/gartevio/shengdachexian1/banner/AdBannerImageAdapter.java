/*
 * Banner adapter that fills each slide's image view from the LbAds image name, loaded through
 * CityAndLogoUtils.setImageForUrl.
 */
package com.gartevio.shengdachexian1.banner;

import com.gartevio.shengdachexian1.base.bean.LbAds;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * 广告轮播图 Adapter
 */
public class AdBannerImageAdapter extends BannerImageAdapter<LbAds> {

    public AdBannerImageAdapter(List<LbAds> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, LbAds data, int position, int size) {
        // Position and size are ignored, so each slide depends only on its own ad's image name.
        CityAndLogoUtils.setImageForUrl(holder.imageView, data.getImgName());
    }
}
