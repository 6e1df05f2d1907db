/*
 * Shows a static about screen from activity_sy_aboutsd with a title bar whose left action goes
 * back, and a transparent status bar. init dereferences titleSyAboutSd, so it depends on initViews
 * having bound that view first.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.view.View;
import android.widget.TextView;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.example.common.utils.StatusBarUtil;
import com.gartevio.shengdachexian1.view.TitleBar;

public class AboutCheXianActivity extends BaseActivity {
    private TitleBar titleSyAboutSd;
    private TextView tvStatusBar;
    private TextView tvText;

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    protected void initViews() {
        titleSyAboutSd = findViewById(R.id.title_sy_aboutSd);
        // Fails fast with the resource name of the missing view, so a layout mismatch surfaces at
        // startup instead of as a later null dereference in init.
        if (titleSyAboutSd == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + getResources().getResourceName(R.id.title_sy_aboutSd));
        }

        tvStatusBar = findViewById(R.id.tv_statusBar);
        if (tvStatusBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + getResources().getResourceName(R.id.tv_statusBar));
        }

        tvText = findViewById(R.id.tv_text);
        if (tvText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + getResources().getResourceName(R.id.tv_text));
        }
    }

    @Override
    protected void init() {
        titleSyAboutSd.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void setTranslucentStatus() {
        // Replaces the base translucent-status behaviour with a fully transparent status bar for
        // this window.
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sy_aboutsd;
    }
}
