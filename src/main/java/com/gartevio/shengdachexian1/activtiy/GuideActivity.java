/*
 * A four-page swipeable intro built from pre-inflated layouts, each filled with four images taken
 * from parallel arrays. The adapter shares mImageLists and adds or removes those same views as
 * pages come and go. Tapping the bottom image on the last page opens the login screen, finishes
 * this one and saves the isguide flag. Each resume makes the status bar transparent and, if the
 * agreement has not been accepted, shows the agreement dialog once per activity instance.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.dialog.DialogAgreement;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.example.common.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页面
 */
public class GuideActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Pages come from pre-built views, so the pager adds and removes the same objects rather than
     * creating new ones.
     */
    private ViewPager vpGuide;
    private List<View> mImageLists;
    /**
     * Stays non-null once shown, which stops later resumes from creating a second dialog.
     */
    private DialogAgreement dialogAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        vpGuide = findViewById(R.id.vp_guide);

        // Every callback is empty, so page changes trigger nothing.
        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //初始化数据
        init();
    }

    //初始化视图
    private void init() {

        mImageLists = new ArrayList<>();

        // The arrays run in parallel by index, so page 0 takes di4, sj4, shanping4 and dian1. The
        // loop is bounded by resIdTop, so the other arrays need at least as many entries.
        int[] resIdTop = new int[]{R.mipmap.di4, R.mipmap.di1, R.mipmap.di2, R.mipmap.di3};
        int[] resIdSj = new int[]{R.mipmap.sj4, R.mipmap.sj1, R.mipmap.sj2, R.mipmap.sj3};
        int[] resIdBottom = new int[]{R.mipmap.dian1, R.mipmap.dian2, R.mipmap.dian3, R.mipmap.dian4};
        int[] resIdBg = new int[]{R.mipmap.shanping4, R.mipmap.shanping1, R.mipmap.shanping2, R.mipmap.shanping3};


        for (int i = 0; i < resIdTop.length; i++) {
            // Inflated with no parent; the view is attached only when instantiateItem adds it to
            // the pager.
            View view = LayoutInflater.from(this).inflate(R.layout.layout_guide_item, null);
            ImageView ivTop = view.findViewById(R.id.iv_top);
            ImageView ivBg = view.findViewById(R.id.iv_bg);
            ImageView ivSj = view.findViewById(R.id.iv_sj);
            ImageView ivBottom = view.findViewById(R.id.iv_bottom);


            ivTop.setImageResource(resIdTop[i]);
            ivBg.setImageResource(resIdBg[i]);
            ivSj.setImageResource(resIdSj[i]);
            ivBottom.setImageResource(resIdBottom[i]);
            // Only the last page (i == 3) gets a clickable bottom image leading to login.
            if (i == resIdTop.length - 1) {
                ivBottom.setOnClickListener(this);
            }
            mImageLists.add(view);
        }

        //初始化适配器
        ViewPagerAdapter mAdapter = new ViewPagerAdapter();
        vpGuide.setAdapter(mAdapter);

    }

    private class ViewPagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaching the view here is required, because instantiateItem later re-adds the same
            // instance, and a view can have only one parent.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the view built in init instead of inflating a new one.
            container.addView(mImageLists.get(position));

            return mImageLists.get(position);
        }

        @Override
        public int getCount() {
            return mImageLists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity check that works because instantiateItem returns the view itself as the
            // key.
            return view == object;
        }
    }

    //进入登录界面
    @Override
    public void onClick(View v) {
        // Ignores a rapid second tap so login is not started twice.
        if (ButtonUtils.isFastDoubleClick()) return;
        startActivity(new Intent(GuideActivity.this, LoginActivity.class));
        finish();
        // Still runs after finish(), which only schedules the activity to close.
        SpUtils.getInstance().encode("isguide", true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setTransparentForWindow(this);
        // Shows the dialog only while the agreement is not accepted and none was created yet, so
        // returning to this screen does not stack dialogs.
        if (!SpUtils.getInstance().getAgreement() && dialogAgreement == null) {
            dialogAgreement = new DialogAgreement(this);
            dialogAgreement.show();
        }
    }

}
