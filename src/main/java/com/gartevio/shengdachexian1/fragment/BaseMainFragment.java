package com.gartevio.shengdachexian1.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.activity.CreateOrderActivity;
import com.gartevio.shengdachexian1.ui.MainActivity;
import com.gartevio.shengdachexian1.base.BaseFragment;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.view.TitleBar;

/*
 * MainActivity 中 Fragment 的基类
 * */
public abstract class BaseMainFragment extends BaseFragment {

    /**
     * 所依附的 Activity，未取得时提示错误并返回
     */
    protected MainActivity mMainActivity;
    protected TitleBar mTitleBar;

    /**
     * The field is set only when the host is a MainActivity. For any other host it stays
     * null, and onViewCreated backs out.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivity) {
            this.mMainActivity = (MainActivity) activity;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the base setup. Without a host activity, the user sees an error toast and the
        // screen is closed.
        if (mMainActivity == null) {
            T.showToast(R.string.unknown_error);
            getActivity().onBackPressed();
        }
    }
}
