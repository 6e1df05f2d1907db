/*
 * Shows a four-page swipeable introduction. init inflates one item layout per page, fills its four
 * image views from four parallel resource arrays indexed by page, and keeps the views in
 * mImageLists, which the inner PagerAdapter serves to the ViewPager. Only the bottom image of the
 * last page gets a click listener. Tapping it opens LoginActivity, finishes this screen and stores
 * "isguide" as true. onResume makes the window transparent under the status bar every time the
 * screen comes back.
 */
package com.gartevio.shengdachexian1;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.common.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.example.common.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends FragmentActivity implements View.OnClickListener {
    private ViewPager vpGuide;
    private List<View> mImageLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide);
        vpGuide = ((ViewPager) findViewById(R.id.vp_guide));
        // Every callback of this page listener is empty, so page changes trigger no action.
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
        init();
    }

    private void init() {
        mImageLists = new ArrayList<>();
        // The four arrays must be the same length. The loop runs over image.length and indexes the
        // other three with the same i, so a shorter array would throw
        // ArrayIndexOutOfBoundsException.
        int[] image = new int[]{
                R.mipmap.di4,
                R.mipmap.di1,
                R.mipmap.di2,
                R.mipmap.di3
        };
        int[] image2 = new int[]{
                R.mipmap.sj4,
                R.mipmap.sj1,
                R.mipmap.sj2,
                R.mipmap.sj3
        };
        int[] image3 = new int[]{
                R.mipmap.dian1,
                R.mipmap.dian2,
                R.mipmap.dian3,
                R.mipmap.dian4
        };
        int[] image4 = new int[]{
                R.mipmap.shanping4,
                R.mipmap.shanping1,
                R.mipmap.shanping2,
                R.mipmap.shanping3
        };
        for (int i = 0; i < image.length; i++) {
            //创建ViewPager的每个子View
            View view_item = LayoutInflater.from(GuideActivity.this).inflate(R.layout.layout_guide_item, null);
            ImageView iv1 = (ImageView) view_item.findViewById(R.id.iv_top);
            ImageView iv5 = (ImageView) view_item.findViewById(R.id.iv_bg);
            ImageView iv2 = (ImageView) view_item.findViewById(R.id.iv_sj);
            ImageView iv3 = (ImageView) view_item.findViewById(R.id.iv_bottom);
            iv1.setImageResource(image[i]);
            iv5.setImageResource(image4[i]);
            iv2.setImageResource(image2[i]);
            iv3.setImageResource(image3[i]);

            // With four pages, i == 3 selects only the last page's bottom image.
            if (i == image.length - 1) {
                iv3.setOnClickListener(this);
            }

            //加入View集合中
            mImageLists.add(view_item);

        }

        //设置PagerAdapter
        ViewPagerAdapter ViewPagerAdapter = new ViewPagerAdapter();
        vpGuide.setAdapter(ViewPagerAdapter);

    }

    @Override
    public void onClick(View view) {
        //点击  跳转登录页面
        if (!ButtonUtils.isFastDoubleClick()) {
            startActivity(new Intent(GuideActivity.this, LoginActivity.class));
            finish();
            SpUtils.getInstance().encode("isguide", true);
        }

    }

    /**
     * Serves the prebuilt views. instantiateItem adds the stored view for the position and returns
     * that view as the page key, which is why isViewFromObject compares by identity and
     * destroyItem casts the key back to View to remove it.
     */
    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mImageLists.get(position));

            return mImageLists.get(position);
        }

        @Override
        public int getCount() {
            return mImageLists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setTransparentForWindow(this);
    }
}
