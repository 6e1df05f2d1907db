/*
 * Hosts a NewsDetailFragment for one pushed message. initView takes the Msg parcel from the
 * "noticeBundle" extra and adds the fragment to fl_container_news. Nothing is observed, and the
 * base view model is used as it is.
 */
package com.gartevio.shengdachexian1.jpush;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.insurance.databinding.ActivityNewsBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.base.bean.Msg;
import com.gartevio.shengdachexian1.fragment.chexian.news.NewsDetailFragment;

/**
 * Shows one pushed message (the Msg in the "noticeBundle" extra) in the notice detail page.
 */
public class JPMessageDetailActivity extends BaseMvvmActivity<ActivityNewsBinding, BaseRxjavaResponseViewModel> {

    @NonNull
    @Override
    public ActivityNewsBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityNewsBinding.inflate(inflater);
    }

    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // getParcelableExtra gives null when the extra is missing, and the fragment is then made
        // with null.
        Msg notice = getIntent().getParcelableExtra("noticeBundle");
        addFragment(NewsDetailFragment.newInstance(notice), false, com.example.insurance.R.id.fl_container_news);
    }

    @Override
    public void addLiveDataObserver() {
    }
}
