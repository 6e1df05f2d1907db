/*
 * Hosts the news screen. initView places a NewsListFragment into the fl_container_news frame
 * without adding it to the back stack. switchFragment lets later screens replace content in that
 * same frame, optionally adding the change to the back stack.
 */
package com.gartevio.shengdachexian1.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.insurance.databinding.ActivityNewsBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.fragment.chexian.news.NewsListFragment;

public class NewsActivity extends BaseMvvmActivity<ActivityNewsBinding, BaseRxjavaResponseViewModel> {
    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        addFragment(new NewsListFragment(), false, com.example.insurance.R.id.fl_container_news);
    }


    @Override
    public void addLiveDataObserver() {
    }

    /**
     * Fixes the container id so callers only pass the fragment and the back-stack flag.
     */
    public void switchFragment(Fragment fragment, Boolean addBack) {
        super.switchFragment(fragment, addBack, com.example.insurance.R.id.fl_container_news);
    }

    @NonNull
    @Override
    public ActivityNewsBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityNewsBinding.inflate(inflater);
    }
}
