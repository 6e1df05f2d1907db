/*
 * Lets the user settle a province/city/county region and a detail address, then returns both in
 * one AddressPropertyBean. The region lives in the shared addressProperty field. It is filled from
 * the launching Intent, from AddressSearchActivity results, or from DialogResolveAddress. The
 * detail text lives in edAddress. Every region change goes through updateAddressText, which
 * rewrites the region label and strips region names out of the detail text. The dialog's region
 * list is fetched through ProcessViewModel on first need and cached in areaList. Confirm checks
 * both parts, merges them with ResolveAddressUtil and finishes with RESULT_OK.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.insurance.databinding.LayoutResolveaddressBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean;
import com.gartevio.shengdachexian1.base.response.AreaResponse;
import com.gartevio.shengdachexian1.dialog.DialogResolveAddress;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CheckPartyUtil;
import com.gartevio.shengdachexian1.utils.ResolveAddressUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.vm.ProcessViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址解析页，负责地址搜索、区域拆分展示和最终结果确认回传。
 */
public class ResolveAddressActivity extends BaseMvvmActivity<LayoutResolveaddressBinding, ProcessViewModel> implements View.OnClickListener {
    /**
     * Final, so incoming beans are applied with setValue rather than by replacing the field; this
     * same object is handed to the dialog and returned on confirm.
     */
    public final AddressPropertyBean addressProperty = new AddressPropertyBean();
    //详细地址解析拆分工具类
    public ResolveAddressUtil addressResolver;
    //启动器：处理地址搜索页返回后的结果。
    public final ActivityResultLauncher addressSearchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    handleActivityResult(result);
                }

            });

    private void handleActivityResult(ActivityResult result) {
        // The result code is not checked: any result with data is accepted, but a bean without a
        // merged address is ignored.
        if (result != null && result.getData() != null) {
            AddressPropertyBean addressPropertyBean = result.getData().getParcelableExtra(Contacts.intentPropertyBean);
            if (addressPropertyBean != null && !TextUtils.isEmpty(addressPropertyBean.getMergeAddress())) {
                addressProperty.setValue(addressPropertyBean);
                // The merged address goes into the detail field before updateAddressText runs, so
                // the region names get stripped from it. E.g. "广东省广州市天河区XX路1号", with those three
                // names set, leaves "XX路1号".
                viewBinding.edAddress.setText(addressPropertyBean.getMergeAddress());
                updateAddressText();
            }
        }
    }

    //区域数据集合
    public final List areaList = new ArrayList<>();

    @Override
    public LayoutResolveaddressBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return LayoutResolveaddressBinding.inflate(layoutInflater);
    }

    @NonNull
    @Override
    public ProcessViewModel createViewModel() {
        return new ViewModelProvider(this).get(ProcessViewModel.class);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            AddressPropertyBean addressPropertyBean = getIntent().getParcelableExtra(Contacts.intentPropertyBean);
            if (addressPropertyBean != null) {
                addressProperty.setValue(addressPropertyBean);
            }
            // A missing extra leaves the detail field empty.
            viewBinding.edAddress.setText(getIntent().getStringExtra(Contacts.intentCurrentAddress));
        }
        // Runs after the detail text is set, so the incoming address is stripped of region names
        // on entry.
        showInitialAddress();
        bindListeners();
    }

    /**
     * 绑定点击事件。
     */
    private void bindListeners() {
        viewBinding.title.setOnLeftClickListener(this);
        viewBinding.tvJc.setOnClickListener(this);
        viewBinding.tvSearch.setOnClickListener(this);
        viewBinding.btnConfirm.setOnClickListener(this);
    }

    /**
     * 初次进入页面时刷新地址展示。
     */
    private void showInitialAddress() {
        updateAddressText();
    }

    /**
     * 分发页面点击事件。
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            handleOnBackPressedCallback();
        } else if (v.getId() == R.id.tv_jc) {
            // Each control passes its own id to the fast-click guard, so a quick second tap on
            // that control is dropped.
            if (ButtonUtils.isFastDoubleClick(R.id.tv_jc)) {
                return;
            }
            // Cached regions open the dialog at once. Otherwise requestAreaInfo fetches them, and
            // handleAreaResponse opens the dialog on success.
            if (!areaList.isEmpty()) {
                showAddressDialog();
            } else {
                requestAreaInfo();
            }
        } else if (v.getId() == R.id.tv_search) {
            if (ButtonUtils.isFastDoubleClick(R.id.tv_search)) {
                return;
            }
            openAddressSearch();
        } else if (v.getId() == R.id.btn_confirm) {
            if (ButtonUtils.isFastDoubleClick(R.id.btn_confirm)) {
                return;
            }
            // A true result blocks confirm with a prompt to complete the province, city and
            // county.
            if (CheckPartyUtil.isAddressResolve(addressProperty)) {
                T.showToast("请完善省市区");
                return;
            }
            if (TextUtils.isEmpty(viewBinding.edAddress.getText().toString())) {
                T.showToast("请输入详细地址");
                return;
            }
            // addressResolver is created in addLiveDataObserver; without it the merged address
            // keeps its previous value.
            if (addressResolver != null) {
                addressProperty.setMergeAddress(addressResolver.getMargeAddress(viewBinding.edAddress.getText().toString(), addressProperty));
            }
            // The launching Intent is reused as result data, and the bean key is overwritten with
            // addressProperty.
            Intent data = getIntent();
            data.putExtra(Contacts.intentPropertyBean, addressProperty);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * 打开地址搜索页，并带上当前详细地址。
     */
    private void openAddressSearch() {
        Intent intent = new Intent(this, AddressSearchActivity.class);
        intent.putExtra(Contacts.intentCurrentAddress, viewBinding.edAddress.getText().toString());
        addressSearchLauncher.launch(intent);
    }

    /**
     * 处理区域列表请求结果。
     */
    public final void handleAreaResponse(AreaResponse responseBean) {
        // The cache is replaced only by a successful, non-empty list. Otherwise the response's
        // description is toasted and areaList keeps its previous contents.
        if (responseBean.isSuccess() && responseBean.getBeans() != null && !responseBean.getBeans().isEmpty()) {
            areaList.clear();
            areaList.addAll(responseBean.getBeans());
            showAddressDialog();
        } else {
            T.showToast(responseBean.getDesc());
        }
    }

    /**
     * 使用本地保存的 Token 请求区域列表。
     */
    public final void requestAreaInfo() {
        // The token is read from SpUtils at call time, so each fetch uses the currently stored
        // value.
        viewModel.areaInfo(SpUtils.getInstance().getToken());
    }

    @Override
    public void addLiveDataObserver() {
        // Region results go to handleAreaResponse; the other two callbacks show error text as a
        // toast and toggle the loading dialog.
        viewModel.getAreaResponseMutableResourceLiveData().observe(this, responseBean -> handleAreaResponse(responseBean), T::showToast, this::setLoadingDialogVisible);
        // The resolver is created here, and confirm only merges addresses once it exists.
        addressResolver = new ResolveAddressUtil(this, this, null);
    }

    /**
     * 应用选中的省市区并刷新地址展示。
     */
    public final void onAddressSelected(AddressPropertyBean value) {
        // Applied to the shared bean, then the label and detail text are refreshed.
        addressProperty.setValue(value);
        updateAddressText();
    }

    /**
     * 拼接省市区展示文案，并从详细地址中去掉省市区。
     */
    public final void updateAddressText() {
        // Each non-empty name is followed by a space. E.g. 广东省 and 广州市 with an empty county give
        // "广东省 广州市 ".
        StringBuilder address = new StringBuilder("");
        if (!TextUtils.isEmpty(addressProperty.getProvinceName())) {
            address.append(addressProperty.getProvinceName()).append(" ");
        }
        if (!TextUtils.isEmpty(addressProperty.getCityName())) {
            address.append(addressProperty.getCityName()).append(" ");
        }
        if (!TextUtils.isEmpty(addressProperty.getCountyName())) {
            address.append(addressProperty.getCountyName()).append(" ");
        }
        viewBinding.tvJc.setText(address);
        if (!TextUtils.isEmpty(viewBinding.edAddress.getText().toString())) {
            String edAddress = viewBinding.edAddress.getText().toString();
            // Each name is removed wherever it occurs in the detail text, including inside a
            // street name that contains it.
            edAddress = edAddress.replace(StringUtils.trimNull(addressProperty.getProvinceName()), "");
            edAddress = edAddress.replace(StringUtils.trimNull(addressProperty.getCityName()), "");
            edAddress = edAddress.replace(StringUtils.trimNull(addressProperty.getCountyName()), "");
            viewBinding.edAddress.setText(edAddress);
            // Rewriting the text moves the cursor, so it is put back at the end for further
            // typing.
            viewBinding.edAddress.setSelection(viewBinding.edAddress.getText().length());
        }
    }

    /**
     * 展示区域选择弹窗。
     */
    public final void showAddressDialog() {
        // A new dialog is built on each call over the cached areaList and the shared
        // addressProperty. Its confirm callback goes through onAddressSelected.
        DialogResolveAddress resolveAddressDialog = new DialogResolveAddress(this, areaList, addressProperty);
        resolveAddressDialog.setOnConfirmClickListener(addressBeans -> onAddressSelected(addressBeans));
        resolveAddressDialog.show();
    }

}
