/*
 * Shows DueOrderFragment in R.id.fl_container_insuranceStatistaics, added without a back-stack
 * entry. The activity only hosts that fragment: it uses the base view model and observes no
 * LiveData.
 */
package com.gartevio.shengdachexian1.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.insurance.R;
import com.example.insurance.databinding.ActivityInsurancestatisticsBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.fragment.car.DueOrderFragment;

public class InsuranceStatisticsActivity extends BaseMvvmActivity<ActivityInsurancestatisticsBinding, BaseRxjavaResponseViewModel> {

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The fragment is added on every initView call and is made with no arguments.
        addFragment(DueOrderFragment.newInstance(),false, R.id.fl_container_insuranceStatistaics);
    }

    @Override
    public void addLiveDataObserver() {

    }

    @Override
    @NonNull
    public BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @NonNull
    @Override
    public ActivityInsurancestatisticsBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityInsurancestatisticsBinding.inflate(inflater);
    }

}
