/*
 * A test screen that binds the test-car layout to a plain BaseRxjavaResponseViewModel. A tap on
 * the input field swaps between the scanner area and the car-info and photo panels, and no
 * LiveData is observed.
 */
package com.gartevio.shengdachexian1.testdemo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.insurance.databinding.ActivityTestcarBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;

public class TestCarActivity extends BaseMvvmActivity<ActivityTestcarBinding, BaseRxjavaResponseViewModel> {
    @Override
    public @NonNull
    BaseRxjavaResponseViewModel createViewModel() {
        // ViewModelProvider scoped to this activity returns the same view model instance across
        // configuration changes.
        return new  ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @Override
    public void addLiveDataObserver() {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Each tap on tvInput flips the layout through toggleScanner.
        viewBinding.tvInput.setOnClickListener(this::toggleScanner);
    }

    @Override
    public @NonNull
    ActivityTestcarBinding createViewBinding(LayoutInflater inflater) {
        return ActivityTestcarBinding.inflate(inflater);
    }

    /**
     * 切换扫码区域与车辆信息的显示
     */
    private void toggleScanner(View view) {
        // The scanner's current visibility decides the direction. If it is visible, it is hidden
        // and both panels are shown. Any other state, GONE or INVISIBLE, shows the scanner and
        // hides both panels, so after a tap the scanner and the panels are never visible together.
        if(viewBinding.rlScanner.getVisibility() == View.VISIBLE){
            viewBinding.rlScanner.setVisibility(View.GONE);
            viewBinding.llCarInfo.setVisibility(View.VISIBLE);
            viewBinding.llPhotoBg.setVisibility(View.VISIBLE);
        }else {
            viewBinding.rlScanner.setVisibility(View.VISIBLE);
            viewBinding.llCarInfo.setVisibility(View.GONE);
            viewBinding.llPhotoBg.setVisibility(View.GONE);
        }



    }
}
