/*
 * Builds in code a vertical, horizontally centred marker of three stacked views: a hollow dot, a
 * thin short line in a fixed colour, and a solid dot. No XML attributes are read, so every size,
 * colour and drawable comes from resources.
 */
package com.gartevio.shengdachexian1.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.common.R;
import com.gartevio.shengdachexian1.utils.UIUtils;

public class DotLineView extends LinearLayout {
    public DotLineView(Context context) {
        this(context, null);
    }

    public DotLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Both sides come from the space_10 resource, and this params object is reused for the
        // bottom dot, so any edit to it changes both dots.
        LinearLayout.LayoutParams  lp = new LayoutParams(UIUtils.getDimens(R.dimen.space_10), UIUtils.getDimens(R.dimen.space_10));
        TextView tv_top=new TextView(getContext());
        tv_top.setBackground(UIUtils.getDrawable(R.drawable.dot_stro));
        tv_top.setLayoutParams(lp);
        addView(tv_top);
        TextView tv_middle=new TextView(getContext());
        LinearLayout.LayoutParams  lp2 = new LayoutParams(UIUtils.getDimens(R.dimen.space_1), UIUtils.getDimens(R.dimen.space_12));
        tv_middle.setBackgroundColor(UIUtils.getColor(R.color.c_2E81F4));
        // These margins leave a space_5 gap between the line and each dot.
        lp2.setMargins(0, UIUtils.getDimens(R.dimen.space_5),0,UIUtils.getDimens(R.dimen.space_5));
        tv_middle.setLayoutParams(lp2);
        addView(tv_middle);

        TextView tv_bottom=new TextView(getContext());
        tv_bottom.setBackground(UIUtils.getDrawable(R.drawable.dot_solid));
        tv_bottom.setLayoutParams(lp);
        addView(tv_bottom);
    }
}
