/*
 * Shows one message passed in as a Parcelable argument. newInstance stores it under
 * "noticeValues", onAttach reads it back into notice, and initView then fills the title, formatted
 * time and body views and wires the title bar's left button to pop the back stack. A missing or
 * empty field shows as empty text, and a missing message leaves the views untouched.
 */
package com.gartevio.shengdachexian1.fragment.chexian.news;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.insurance.R;
import com.example.insurance.databinding.FragmentNewsDetailBinding;
import com.example.mvvm.base.BaseMvvmFragment;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.base.bean.Msg;
import com.gartevio.shengdachexian1.utils.DateUtils;

public class NewsDetailFragment extends BaseMvvmFragment<FragmentNewsDetailBinding, BaseRxjavaResponseViewModel> implements View.OnClickListener {

    /**
     * Filled in onAttach from the argument bundle and stays null without one, in which case
     * fillContent sets no text.
     */
    public Msg notice;
    public static NewsDetailFragment newInstance(Msg notice){
        NewsDetailFragment fragment = new NewsDetailFragment();
        Bundle bundle = new Bundle();
        // The message travels in the arguments bundle rather than a field, so the framework can
        // hand it back if the fragment is recreated.
        bundle.putParcelable("noticeValues",notice);
        fragment.setArguments(bundle);
        return fragment;
    }



    @NonNull
    @Override
    public FragmentNewsDetailBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return FragmentNewsDetailBinding.inflate(inflater, container, attachToRoot);
    }

    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @Override
    public void addLiveDataObserver() {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        fillContent();
        setupBackButton();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before the fragment's view is created, so the message is already read when
        // the views are filled.
        if (getArguments() != null) {
            notice = getArguments().getParcelable("noticeValues");
        }
    }

    private void fillContent() {
        if (notice != null) {
            getViewBinding().tvTitle.setText(
                    TextUtils.isEmpty(notice.getTitle()) ? "" : notice.getTitle());

            getViewBinding().tvTime.setText(
                    TextUtils.isEmpty(notice.getInDate()) ? "" : DateUtils.getTimeYMDHM(notice.getInDate()));

            getViewBinding().tvContent.setText(
                    !TextUtils.isEmpty(notice.getMsg()) ? notice.getMsg() : "");
        }
    }

    private void setupBackButton() {
        getViewBinding().titleMessageDetail.setOnLeftClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is registered on the title bar's left side, and only a click whose view id
        // is rl_back pops the back stack.
        if(v.getId()== R.id.rl_back){
            fallbackStack();
        }
    }
}
