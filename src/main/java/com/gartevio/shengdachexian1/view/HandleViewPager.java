/*
 * Displays an image banner that pages endlessly and advances on a timer. setImages wraps the real
 * items with a copy of the last item in front and a copy of the first at the end, and start binds
 * the adapter at position 1, the first real item. When the pager comes to rest on either copy,
 * onPageScrollStateChanged jumps without animation to the matching real page, so swiping past
 * either end looks continuous. PlayRunnable, posted on the handler, advances one page every
 * delayTime milliseconds; a touch pauses it and lifting the finger resumes it. Callers set images
 * and listeners first, then call start.
 */
package com.gartevio.shengdachexian1.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import banner.listener.OnBannerListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.bean.LbAds;
import com.gartevio.shengdachexian1.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class HandleViewPager extends FrameLayout implements ViewPager.OnPageChangeListener {
    public String tag = HandleViewPager.class.getSimpleName();
    private ViewPager viewPager;
    /**
     * Padded item list: count + 2 entries for several items, one entry for a single item; the
     * adapter casts each entry to LbAds.
     */
    private List imageUrls;
    private OnBannerListener listener;
    /**
     * Number of real items, not the padded size; the copies sit at 0 and count + 1.
     */
    private int count = 0;
    /**
     * Page the autoplay step advances from; it is refreshed from the pager at each scroll state
     * change.
     */
    private int currentItem;
    // 默认轮播时间
    private int delayTime = 3000;
    private HandlePagerAdapter adapter;
    /**
     * A single runnable instance lets removeCallbacks cancel the pending step.
     */
    private PlayRunnable runnable = new PlayRunnable();
    private Handler handler = new Handler();
    // 是否自动轮播
    private boolean isRunning = true;
    private Context context;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;

    public HandleViewPager(@NonNull Context context) {
        this(context, null);
    }

    public HandleViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandleViewPager(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        imageUrls = new ArrayList<>();
        View view = LayoutInflater.from(context).inflate(R.layout.handleviewpager, this, true);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        CommonUtils.controlViewPagerSpeed(context,viewPager,800);
    }

    /**
     * 设置需要展示的图片
     *
     * @param imageUrls 图片
     */
    public HandleViewPager setImages(List imageUrls) {
        // Entries are appended to the existing list; a null or empty argument leaves the list and
        // count unchanged.
        if (imageUrls != null && imageUrls.size() > 0) {
            this.count = imageUrls.size();
            if (imageUrls.size() == 1) {
                // A single item gets no copies, and autoplay never advances it because
                // PlayRunnable requires count above 1.
                this.imageUrls.add(imageUrls.get(count - 1));
            } else {
                // Example with A, B, C: count is 3 and the list becomes C, A, B, C, A, so index 1
                // is A and index 4 repeats A.
                for (int i = 0; i <= count + 1; i++) {
                    if (i == 0) {
                        this.imageUrls.add(imageUrls.get(count - 1));
                    } else if (i == count + 1) {
                        this.imageUrls.add(imageUrls.get(0));
                    } else {
                        this.imageUrls.add(imageUrls.get(i - 1));
                    }
                }
            }
        }
        return this;
    }

    /**
     * 设置点击事件
     *
     * @param listener 点击事件
     */
    public HandleViewPager setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置页面切换监听
     */
    public HandleViewPager setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.mOnPageChangeListener = listener;
        return this;
    }

    /**
     * 开始展示
     */
    public HandleViewPager start() {
        setData();
        return this;
    }

    public HandleViewPager setOffscreenPageLimit(int limit) {
        if (viewPager != null) {
            viewPager.setOffscreenPageLimit(limit);
        }
        return this;
    }

    public HandleViewPager setPageMargin(int marginPixels) {
        if (viewPager != null) {
            viewPager.setPageMargin(marginPixels);
        }
        return this;
    }

    public HandleViewPager setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
        return this;
    }

    /**
     * 设置默认的私有PageTransformer
     */
    public HandleViewPager setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // The transformer is created through its no-argument constructor; if that fails the
            // error is logged and the current transformer is kept.
            setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            Log.e(tag, "Please set the PageTransformer class");
        }
        return this;
    }


    /**
     * 绑定适配器并从第一页开始
     */
    private void setData() {
        // The adapter and this page listener are created only once, so calling start again does
        // not register the listener twice.
        if (adapter == null) {
            adapter = new HandlePagerAdapter();
            viewPager.addOnPageChangeListener(this);
        }
        viewPager.setAdapter(adapter);
        // currentItem is set to match position 1 so the first autoplay step moves to 2.
        viewPager.setCurrentItem(1);
        currentItem = 1;
        if (isRunning) {
            autoPlay();
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch down pauses autoplay, and up, cancel or outside restarts it with a full delay;
        // the event is always passed on to the pager.
        if (isRunning) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_UP
                    || action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_OUTSIDE) {
                autoPlay();
            } else if (action == MotionEvent.ACTION_DOWN) {
                this.stopAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPageSelected(int position) {
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        currentItem = viewPager.getCurrentItem();
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // Example with count 3: resting on 0, the copy of C, jumps to 3; resting on 4, the
                // copy of A, jumps to 1. Doing the same when a drag starts lets the user keep
                // swiping past either end.
                if (currentItem == 0) {
                    viewPager.setCurrentItem(count, false);
                } else if (currentItem == count + 1) {
                    viewPager.setCurrentItem(1, false);
                }
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                if (currentItem == count + 1) {
                    viewPager.setCurrentItem(1, false);
                } else if (currentItem == 0) {
                    viewPager.setCurrentItem(count, false);
                }
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                break;
        }
    }


    public int toRealPosition(int position) {
        // With count 3, position 0 gives -1, corrected to 2 (C), and position 4 gives 0 (A);
        // Java's % keeps the sign of the left operand, hence the correction.
        int realPosition = (position - 1) % count;
        if (realPosition < 0)
            realPosition += count;
        return realPosition;
    }

    /**
     * 开始轮播
     */
    public void autoPlay() {
        // Removing first keeps at most one step pending, so repeated calls restart the delay
        // instead of stacking steps.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, delayTime);
    }

    /**
     * 停止轮播
     */
    public void stopAutoPlay() {
        handler.removeCallbacks(runnable);
    }

    /**
     * 释放资源
     */
    public void releaseBanner() {
        // Drops every pending message on this handler, autoplay steps included; autoplay stays off
        // until autoPlay or start is called.
        handler.removeCallbacksAndMessages(null);
    }

    class HandlePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View rootView = LayoutInflater.from(context).inflate(R.layout.layout_item_handleviewpager, container, false);
            final ImageView imageView = (ImageView) rootView.findViewById(R.id.image);
            LbAds lbAds = (LbAds) imageUrls.get(position);

            // Glide loads asynchronously, showing the no_pic placeholder until the target sets the
            // loaded drawable.
            Glide.with(context)
                    .load(lbAds.getImgName())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.no_pic))
                    .into(new SimpleTarget<Drawable>() {

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                            imageView.setImageDrawable(resource);
                        }
                    });


            // The click listener is bound when a page is built, so a banner listener set later
            // reaches only pages created afterwards; the padded position is mapped through
            // toRealPosition.
            if (listener != null) {
                rootView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnBannerClick(toRealPosition(position));
                    }
                });
            }
            container.addView(rootView);
            // The page view itself is the key object, which isViewFromObject compares by identity.
            return rootView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    class PlayRunnable implements Runnable {
        @Override
        public void run() {
            // With count 1 or less, or isRunning false, nothing is reposted, so autoplay stops
            // until autoPlay is called again.
            if (count > 1 && isRunning) {
                // Example with count 3: 1 goes to 2, 3 goes to 4, and 4 gives 4 % 4 + 1 = 1.
                // Reaching 1 jumps there without animation and posts at once, so the next step
                // animates from 1 to 2 with no extra wait; other steps animate and then wait
                // delayTime.
                currentItem = currentItem % (count + 1) + 1;
                if (currentItem == 1) {
                    viewPager.setCurrentItem(currentItem, false);
                    handler.post(runnable);
                } else {
                    viewPager.setCurrentItem(currentItem);
                    handler.postDelayed(runnable, delayTime);
                }
            }
        }
    }

}
