/*
 * Shows a fixed information screen that loads no data, so it registers no observers, makes the
 * window's status bar transparent, and lets the title bar's left button trigger the standard back
 * handling.
 */
package com.gartevio.shengdachexian1.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.utils.StatusBarUtil;
import com.example.insurance.databinding.ActivitySyAboutsdBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;

/**
 * 关于车险
 */
public class AboutCheXianActivity extends BaseMvvmActivity<ActivitySyAboutsdBinding, BaseRxjavaResponseViewModel> {
    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        // The view model is scoped to this activity through ViewModelProvider and uses the plain
        // base class, since the screen sends no requests.
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        viewBinding.titleSyAboutSd.setOnLeftClickListener(this::onBackClicked);
    }

    @Override
    public void addLiveDataObserver() {

    }

    @Override
    public void setTranslucentStatus() {
        StatusBarUtil.setTransparentForWindow(this);
    }

    @NonNull
    @Override
    public ActivitySyAboutsdBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivitySyAboutsdBinding.inflate(layoutInflater);
    }

    //--------------------------点击事件-----------------------------------

    /**
     * 返回
     *
     * @param view
     */
    public final void onBackClicked(View view) {
        // This delegates to the base activity's back handling and sets no result.
        handleOnBackPressedCallback();
    }
}
