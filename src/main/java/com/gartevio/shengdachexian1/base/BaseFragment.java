/*
 * Base fragment that inflates getLayoutId() in onCreateView and, once the view exists, calls
 * initViews with that view and then init.
 */
package com.gartevio.shengdachexian1.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 按布局 id 创建界面的 Fragment 基类：onCreateView 填充 getLayoutId()，
 * onViewCreated 里依次调用 initViews(view)、init()
 */
public abstract class BaseFragment extends Fragment {

    protected abstract String getTAG();

    /**
     * 界面布局
     */
    protected abstract int getLayoutId();

    /**
     * 查找控件
     */
    protected abstract void initViews(View view);

    /**
     * 控件就绪后的初始化（数据、监听）
     */
    protected abstract void init();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot stays false because the FragmentManager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view is created, so initViews can find the children of view, and init
        // then sees the views it found.
        initViews(view);
        init();
    }
}
