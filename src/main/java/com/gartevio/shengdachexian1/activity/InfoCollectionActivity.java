/*
 * Shows one image-upload fragment for an order. init reads the order, license, car kind code,
 * company code, VIN, isNew flag and any earlier upload list from the launching intent, then picks
 * the fragment with two tests. ApiConfigManager decides between the OSS and non-OSS fragment
 * families, and InsuranceConfig.isPICC on the company code decides between the single-image and
 * multiple-image variant, so there are four possible fragments. Each one gets the same seven
 * values and is added to R.id.fl_container without a back-stack entry; the activity itself
 * observes no LiveData.
 */
package com.gartevio.shengdachexian1.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.api.ApiConfigManager;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivitySupplyinfoBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.fragment.supplyinfo.MultipleImageUploadFragment;
import com.gartevio.shengdachexian1.fragment.supplyinfo.MultipleImageUploadFragmentWithOss;
import com.gartevio.shengdachexian1.fragment.supplyinfo.SingleImageUploadFragment;
import com.gartevio.shengdachexian1.fragment.supplyinfo.SingleImageUploadFragmentWithOss;
import com.gartevio.shengdachexian1.utils.StringUtils;

import java.util.ArrayList;

public class InfoCollectionActivity extends BaseMvvmActivity<ActivitySupplyinfoBinding, BaseRxjavaResponseViewModel> {

    /**
     * These fields are filled from the intent in init and then passed unchanged to the fragment's
     * newInstance, so they must be set before either add method runs.
     */
    public String license;
    public String carKindCode;
    public String companyCode;
    public String order;
    public String vin;
    public int isNew;
    /**
     * Starts empty and takes the intent's parcelable list only when that list is present and
     * non-empty; this is the list passed to the chosen fragment.
     */
    public final ArrayList uploadList = new ArrayList<>();

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        init();
    }

    private void init() {
        if (getIntent() != null) {
            order = StringUtils.trimNull(getIntent().getStringExtra(Contacts.order));
            license = StringUtils.trimNull(getIntent().getStringExtra(Contacts.licenseIntent));
            carKindCode = StringUtils.trimNull(getIntent().getStringExtra(Contacts.carKindCodeIntent));
            companyCode = StringUtils.trimNull(getIntent().getStringExtra(Contacts.companyCode));
            vin = StringUtils.trimNull(getIntent().getStringExtra(Contacts.intentVin));
            // Defaults to 0 when the launching intent has no isNew extra.
            isNew = getIntent().getIntExtra(Contacts.intentIsNew, 0);
            ArrayList intentList = getIntent().getParcelableArrayListExtra(Contacts.uploadList);
            if (intentList != null && !intentList.isEmpty()) uploadList.addAll(intentList);
        }
        
        // 根据配置动态选择上传Fragment
        if (ApiConfigManager.INSTANCE.isOssUpload()) {
            addOssUploadFragment();
        } else {
            addLocalUploadFragment();
        }
    }
    
    /**
     * 添加非OSS上传Fragment
     */
    public final void addLocalUploadFragment() {
        // Relies on init having set companyCode; when the test passes, one image per slot is
        // uploaded, otherwise the multiple-image page is shown.
        if (InsuranceConfig.isPICC(companyCode)) {
            // 单图上传页面
            addFragment(SingleImageUploadFragment.newInstance(order, license, carKindCode, companyCode, uploadList, isNew, vin), false, R.id.fl_container);
        } else {
            // 多图上传页面
            addFragment(MultipleImageUploadFragment.newInstance(order, license, carKindCode, companyCode, uploadList, isNew, vin), false, R.id.fl_container);
        }
    }
    
    /**
     * 添加OSS上传Fragment
     */
    public final void addOssUploadFragment() {
        // Makes the same company-code choice as addLocalUploadFragment but creates the OSS
        // versions, with identical arguments and the same container.
        if (InsuranceConfig.isPICC(companyCode)) {
            // 单图上传页面 - OSS版本
            addFragment(SingleImageUploadFragmentWithOss.newInstance(order, license, carKindCode, companyCode, uploadList, isNew, vin), false, R.id.fl_container);
        } else {
            // 多图上传页面 - OSS版本  
            addFragment(MultipleImageUploadFragmentWithOss.newInstance(order, license, carKindCode, companyCode, uploadList, isNew, vin), false, R.id.fl_container);
        }
    }

    @Override
    public void addLiveDataObserver() {
    }

    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @NonNull
    @Override
    public ActivitySupplyinfoBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivitySupplyinfoBinding.inflate(inflater);
    }

}
