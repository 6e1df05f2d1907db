/*
 * A title bar with left, center and right sections, each of which can hold a text and an icon. The
 * constructor inflates the bar's layout into itself and copies the text, drawable, center-enabled
 * and background attributes into fields. onFinishInflate then looks up the child views, applies
 * those values and attaches one shared touch listener that tints the left section and the right
 * text and icon while they are pressed. Every setter and click-listener method dereferences views
 * found in onFinishInflate, so each depends on that method having run first. Click listeners are
 * attached only to parts that are visible at the moment of the call.
 */
package com.gartevio.shengdachexian1.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.insurance.R;

public class TitleBar extends RelativeLayout {
    /**
     * Resource id applied to the title container in onFinishInflate; when the backgroundRe
     * attribute is absent it falls back to a fixed drawable.
     */
    private final int backgroundResource;
    private String centerTitle = null;
    private Drawable centerDrawable = null;
    private String rightText = null;
    private Drawable rightDrawable = null;
    private String leftText = null;
    private Drawable leftDrawable = null;
    /**
     * Read from the centerEnable attribute with a default of false, then unboxed into the center
     * container's enabled state.
     */
    private Boolean centerEnable = false;
    /**
     * These view references stay null until onFinishInflate looks them up, so any earlier use of
     * them fails.
     */
    private TextView tvCenter = null;
    private ImageView ivCenter = null;
    private RelativeLayout rlCenter = null;
    private TextView tvRight = null;
    private ImageView ivRight = null;
    private RelativeLayout rlRight = null;
    private RelativeLayout rlLeft = null;
    private TextView tvLeft = null;
    private ImageView ivLeft = null;
    private RelativeLayout title = null;
    /**
     * Gives pressed feedback. On ACTION_DOWN the text and icon take a fixed pressed tint. On
     * ACTION_UP or ACTION_CANCEL the text returns to white and the icon filter is cleared. Other
     * actions, such as moves, leave the tint as it is.
     */
    private final OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Dispatches on the view id: rl_back tints both the left text and the left icon,
            // tv_next tints only the right text, and iv_next only the right icon; any other id is
            // ignored.
            int id = view.getId();
            int color;
            if (id == R.id.rl_back) {
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        TitleBar.getLeftTextViewOf(TitleBar.this).setTextColor(Color.WHITE);
                        TitleBar.getLeftImageViewOf(TitleBar.this).clearColorFilter();
                    }
                } else {
                    color = -7634559;
                    TitleBar.getLeftTextViewOf(TitleBar.this).setTextColor(color);
                    TitleBar.getLeftImageViewOf(TitleBar.this).setColorFilter(color);
                }
            } else if (id == R.id.tv_next) {
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        TitleBar.getRightTextViewOf(TitleBar.this).setTextColor(Color.WHITE);
                    }
                } else {
                    TitleBar.getRightTextViewOf(TitleBar.this).setTextColor(-7634559);
                }
            } else if (id == R.id.iv_next) {
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        TitleBar.getRightImageViewOf(TitleBar.this).clearColorFilter();
                    }
                } else {
                    color = -7634559;
                    TitleBar.getRightImageViewOf(TitleBar.this).setColorFilter(color);
                }
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling and
            // any click listener still run after the tint is applied.
            return false;
        }
    };

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Nothing is applied to the child views here because they are not looked up yet; unset string
     * and drawable attributes come back null, which the setters treat as leaving that section as
     * laid out.
     */
    public TitleBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_head_title, this);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, com.example.common.R.styleable.TitleBar);
        this.centerTitle = typedArray.getString(com.example.common.R.styleable.TitleBar_centerText);
        this.centerDrawable = typedArray.getDrawable(com.example.common.R.styleable.TitleBar_centerDrable);
        this.rightText = typedArray.getString(com.example.common.R.styleable.TitleBar_rightText);
        this.rightDrawable = typedArray.getDrawable(com.example.common.R.styleable.TitleBar_rightDrable);
        this.leftText = typedArray.getString(com.example.common.R.styleable.TitleBar_leftText);
        this.leftDrawable = typedArray.getDrawable(com.example.common.R.styleable.TitleBar_leftDrable);
        this.centerEnable = typedArray.getBoolean(com.example.common.R.styleable.TitleBar_centerEnable, false);
        this.backgroundResource = typedArray.getResourceId(com.example.common.R.styleable.TitleBar_backgroundRe, com.example.common.R.drawable.jianbian_chexian);
        // Recycled only after every value has been copied out, since the TypedArray must not be
        // read afterwards.
        typedArray.recycle();
    }

    /**
     * Static accessors over the private views, used by the anonymous touch listener; they return
     * null before onFinishInflate.
     */
    public static ImageView getLeftImageViewOf(TitleBar titleBar) {
        return titleBar.ivLeft;
    }

    public static ImageView getRightImageViewOf(TitleBar titleBar) {
        return titleBar.ivRight;
    }

    public static TextView getLeftTextViewOf(TitleBar titleBar) {
        return titleBar.tvLeft;
    }

    public static TextView getRightTextViewOf(TitleBar titleBar) {
        return titleBar.tvRight;
    }

    /**
     * A null drawable makes this a no-op, so it can show the center section but never hides it; a
     * non-null one makes both the container and the icon visible.
     */
    private void setCenterDrawable(Drawable drawable) {
        if (drawable != null) {
            this.rlCenter.setVisibility(View.VISIBLE);
            this.ivCenter.setVisibility(View.VISIBLE);
            this.ivCenter.setImageDrawable(drawable);
        }
    }

    /**
     * A disabled container does not perform clicks, so a listener from setOnCenterClickListener
     * will not fire while this is false.
     */
    private void setCenterEnable(Boolean enabled) {
        this.rlCenter.setEnabled(enabled);
    }

    private void setLeftDrable(Drawable drawable) {
        if (drawable != null) {
            this.rlLeft.setVisibility(View.VISIBLE);
            this.ivLeft.setVisibility(View.VISIBLE);
            this.ivLeft.setImageDrawable(drawable);
        }
    }

    /**
     * TextUtils.isEmpty treats null and zero-length text alike, so both leave the left text
     * untouched; otherwise the left container and the text become visible.
     */
    private void setLeftText(String text) {
        if (!TextUtils.isEmpty(text)) {
            this.rlLeft.setVisibility(View.VISIBLE);
            this.tvLeft.setVisibility(View.VISIBLE);
            this.tvLeft.setText(text);
        }
    }

    /**
     * Same show-only pattern as the left icon: the right container and icon are made visible only
     * for a non-null drawable.
     */
    private void setRightDrable(Drawable drawable) {
        if (drawable != null) {
            this.rlRight.setVisibility(View.VISIBLE);
            this.ivRight.setVisibility(View.VISIBLE);
            this.ivRight.setImageDrawable(drawable);
        }
    }

    private void setRightText(String text) {
        if (!TextUtils.isEmpty(text)) {
            this.rlRight.setVisibility(View.VISIBLE);
            this.tvRight.setVisibility(View.VISIBLE);
            this.tvRight.setText(text);
        }
    }

    public ImageView getCenterImageView() {
        return this.ivCenter;
    }

    public TextView getCenterTextView() {
        return this.tvCenter;
    }

    public TextView getLeftTextView() {
        return this.tvLeft;
    }

    public ImageView getRightImageView() {
        return this.ivRight;
    }

    public TextView getRightTextView() {
        return this.tvRight;
    }

    public RelativeLayout getTitleView() {
        return this.title;
    }

    /**
     * Looks up every child view first, because each setter called below dereferences them. It then
     * applies the background and the attribute values, and finally attaches the touch listener to
     * the left container and to the right text and icon; the center section gets no pressed tint.
     */
    public void onFinishInflate() {
        super.onFinishInflate();
        this.title = this.findViewById(R.id.rl_title);
        this.rlLeft = this.findViewById(R.id.rl_back);
        this.tvLeft = this.findViewById(R.id.tv_back);
        this.ivLeft = this.findViewById(R.id.iv_back);
        this.tvCenter = this.findViewById(R.id.tv_center);
        this.ivCenter = this.findViewById(R.id.iv_center);
        this.rlCenter = this.findViewById(R.id.rl_center);
        this.tvRight = this.findViewById(R.id.tv_next);
        this.ivRight = this.findViewById(R.id.iv_next);
        this.rlRight = this.findViewById(R.id.rl_next);
        this.title.setBackgroundResource(this.backgroundResource);
        this.setLeftText(this.leftText);
        this.setLeftDrable(this.leftDrawable);
        this.setCenterText(this.centerTitle);
        this.setCenterDrawable(this.centerDrawable);
        this.setRightText(this.rightText);
        this.setRightDrable(this.rightDrawable);
        this.setCenterEnable(this.centerEnable);
        this.rlLeft.setOnTouchListener(this.touchListener);
        this.ivRight.setOnTouchListener(this.touchListener);
        this.tvRight.setOnTouchListener(this.touchListener);
    }

    /**
     * Public so callers can change the title later; like the private setters it only shows the
     * section and never hides it, and null or zero-length text is ignored.
     */
    public void setCenterText(String centerTitle) {
        if (!TextUtils.isEmpty(centerTitle)) {
            this.rlCenter.setVisibility(View.VISIBLE);
            this.tvCenter.setVisibility(View.VISIBLE);
            this.tvCenter.setText(centerTitle);
        }
    }

    /**
     * The listener is attached only if the center container is visible right now; otherwise it is
     * dropped, so call this after a center text or icon has been set.
     */
    public void setOnCenterClickListener(View.OnClickListener onClickListener) {
        if (this.rlCenter.getVisibility() == View.VISIBLE) {
            this.rlCenter.setOnClickListener(onClickListener);
        }
    }

    public void setOnLeftClickListener(View.OnClickListener onClickListener) {
        if (this.rlLeft.getVisibility() == View.VISIBLE) {
            this.rlLeft.setOnClickListener(onClickListener);
        }
    }

    /**
     * Checks the icon itself rather than the right container, so a hidden icon drops the listener
     * even when the container is visible.
     */
    public void setOnRightDrableClickListener(View.OnClickListener onClickListener) {
        if (this.ivRight.getVisibility() == View.VISIBLE) {
            this.ivRight.setOnClickListener(onClickListener);
        }
    }

    /**
     * Checks the right text view; after setRightTextVisiable with GONE or INVISIBLE, a listener
     * passed here is dropped.
     */
    public void setOnRightTextClickListener(View.OnClickListener onClickListener) {
        if (this.tvRight.getVisibility() == View.VISIBLE) {
            this.tvRight.setOnClickListener(onClickListener);
        }
    }

    /**
     * Applies the same visibility to the right container and the right text, and leaves the right
     * icon's own visibility unchanged.
     */
    public void setRightTextVisiable(int visibility) {
        this.rlRight.setVisibility(visibility);
        this.tvRight.setVisibility(visibility);
    }
}
