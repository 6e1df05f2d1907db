/*
 * Hosts news screens in R.id.fl_container_news. init adds a NewsListFragment there, and
 * switchFragment lets callers replace the shown fragment in that same container. initViews has no
 * views to bind, and the back press keeps the default handling.
 */
package com.gartevio.shengdachexian1.activtiy;

import androidx.fragment.app.Fragment;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.fragment.chexian.news.NewsListFragment;

public class NewsActivity extends BaseActivity {
    @Override
    protected void init() {
        addFragment(new NewsListFragment(),false,R.id.fl_container_news);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void switchFragment(Fragment targetFragment,Boolean addFirstToStack) {
        super.switchFragment(targetFragment,addFirstToStack,R.id.fl_container_news);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    public String getTAG() {
        return null;
    }
}
