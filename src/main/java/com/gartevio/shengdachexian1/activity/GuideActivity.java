/*
 * Shows a four-page swipeable introduction before login. init inflates one page view per index
 * from layout_guide_item, fills its four images from parallel resource arrays, and hands the list
 * to an inner PagerAdapter that attaches and detaches those same views. Only the bottom image of
 * the last page is clickable. Tapping it, unless it is a fast repeat, opens LoginActivity,
 * finishes this screen and stores "isguide" as true through SpUtils. The status bar is made
 * transparent on every resume.
 */
package com.gartevio.shengdachexian1.activity;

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
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.example.common.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends FragmentActivity implements View.OnClickListener {
    private ViewPager vpGuide;

    /**
     * Page views are built once in init and reused for the activity's lifetime. The adapter reads
     * its count and items from this list, so the list must be filled before setAdapter is called.
     */
    private List<View> mImageLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        vpGuide = findViewById(R.id.vp_guide);
        //设置滑动监听事件
        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //滑动过程中执行的操作
            }

            @Override
            public void onPageSelected(int position) {
                //滑动后的操作
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //滑动状态的改变
            }
        });

        init();
    }

    private void init() {
        mImageLists = new ArrayList<>();
        // The four arrays are parallel: index i selects every image for page i, so each array
        // needs at least four entries for the loop bound of 4. For example, page 0 gets di4, sj4,
        // dian1 and shanping4.
        int[] imageTopIDS = {R.mipmap.di4, R.mipmap.di1, R.mipmap.di2, R.mipmap.di3};
        int[] imageCenterIDS = {R.mipmap.sj4, R.mipmap.sj1, R.mipmap.sj2, R.mipmap.sj3};
        int[] imageBottomIDS = { R.mipmap.dian1,R.mipmap.dian2,R.mipmap.dian3,R.mipmap.dian4};
        int[] imageBgIDS = { R.mipmap.shanping4,R.mipmap.shanping1,R.mipmap.shanping2,R.mipmap.shanping3};
        for (int i = 0; i < 4; i++) {
            // The view is inflated without a parent because the adapter attaches it to the
            // ViewPager later, in instantiateItem.
            View view = LayoutInflater.from(this).inflate(R.layout.layout_guide_item, null);
            ImageView iv_top = view.findViewById(R.id.iv_top);
            ImageView iv_bg = view.findViewById(R.id.iv_bg);
            ImageView iv_center = view.findViewById(R.id.iv_sj);
            ImageView iv_bottom = view.findViewById(R.id.iv_bottom);
            iv_top.setImageResource(imageTopIDS[i]);
            iv_bg.setImageResource(imageBgIDS[i]);
            iv_center.setImageResource(imageCenterIDS[i]);
            iv_bottom.setImageResource(imageBottomIDS[i]);
            // Only the last page (i == 3) gets a click listener, so its bottom image acts as the
            // button that leaves the guide.
            if (i==3){
                iv_bottom.setOnClickListener(this);
            }
            mImageLists.add(view);

        }
        //适配器
        ViewPagerAdapter adapter = new ViewPagerAdapter();
        vpGuide.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Taps that ButtonUtils reports as a fast double click are ignored, so LoginActivity is
        // not started twice.
        if (!ButtonUtils.isFastDoubleClick()){
            startActivity(new Intent(GuideActivity.this, LoginActivity.class));
            finish();
            // The flag is still written after finish(), because finish only schedules the close
            // and does not stop this method.
            SpUtils.getInstance().encode("isguide",true);
        }
    }

    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //从当前container中删除指定位置（position）的View
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public int getCount() {
            return mImageLists.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same view instance is added again whenever a page is recreated. destroyItem
            // removes it from the container first, so it has no parent when it is re-added.
            container.addView(mImageLists.get(position));
            return mImageLists.get(position);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the transparent status bar is reapplied each time the
        // guide returns to the foreground.
        StatusBarUtil.setTransparentForWindow(this);
    }
}
