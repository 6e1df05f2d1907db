/*
 * Full-screen image viewer. It reads a list of image sources from the "files" extra and a start
 * index from "position", then inflates one zoomable PhotoView page per entry and loads each image
 * through CityAndLogoUtils. The pages are shown in a ViewPagerFixed opened at the start index. All
 * pages are built up front and held in mImageLists; the pager adapter only attaches them to the
 * container and detaches them again.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.example.common.utils.StatusBarUtil;
import com.gartevio.shengdachexian1.view.TitleBar;
import com.gartevio.shengdachexian1.view.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

public class PreviewBitmapActivity extends FragmentActivity {
    private TitleBar previewTitle;
    private ViewPagerFixed vpPreview;
    private List<View> mImageLists;
    private List<String> files;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previewbitmap);
        previewTitle = findViewById(R.id.preview_title);
        vpPreview = findViewById(R.id.vp_preview);
        init();
        previewTitle.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            files = getIntent().getStringArrayListExtra("files");
            position = getIntent().getIntExtra("position", 0);
        }
        // Without a "files" list the pager gets no adapter and stays empty. The back button still
        // works, because its listener is set after init returns.
        if (files == null) {
            return;
        }
        mImageLists = new ArrayList<>();
        // Every page is inflated and its image load requested here, so the work and memory grow
        // with the number of files.
        for (int i = 0; i < files.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_previewbitmap, null);
            PhotoView ivShow = view.findViewById(R.id.iv_show);
            CityAndLogoUtils.setImageForUrl(this, ivShow, files.get(i));
            mImageLists.add(view);
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter();
        vpPreview.setAdapter(adapter);
        // Called after setAdapter so the index applies; the default of 0 opens the first image,
        // and ViewPager clamps an index beyond the last page.
        vpPreview.setCurrentItem(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume so the transparent status bar holds after returning to this
        // screen.
        StatusBarUtil.setTransparentForWindow(this);
    }

    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view. It stays in mImageLists, and instantiateItem adds it again
            // when the page returns, so its image is not loaded again.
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
            // The page view itself is the key returned by instantiateItem, so an identity check
            // matches it.
            return view == object;
        }
    }

}
