/*
 * Shows a product's details (logo, name, description, minimum price, company) from a parcelable
 * intent extra and lists its materials. Tapping the information row opens the product link in a
 * dialog. Tapping a material opens PreviewFileActivity with a preview built from that material's
 * name and file URL. All setup, listeners included, happens once in initView and is skipped when
 * the extra is missing.
 */
package com.gartevio.shengdachexian1.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.gartevio.shengdachexian1.databinding.ActivityProductinformationBinding;
import com.example.insurance.databinding.LayoutProductItemBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.base.adapter.BaseListViewBindingAdapter;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.base.bean.InsNonMaterial;
import com.gartevio.shengdachexian1.base.bean.PreviewBuilder;
import com.gartevio.shengdachexian1.base.response.InsNonDetailResponse;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;

import java.util.List;

public class ProductInformationActivity extends BaseMvvmActivity<ActivityProductinformationBinding, BaseRxjavaResponseViewModel> {
    public InsNonDetailResponse detailResponse;
    public List<InsNonMaterial> materials;

    private void onBackClick(View v) {
        handleOnBackPressedCallback();
    }

    public final void onInfoClick(View v) {
        // Guards against taps when no product has been loaded.
        if (detailResponse == null) return;
        // The link passes through StringUtils.replaceUrl before it is shown, with the product name
        // as the dialog title.
        IntentUtil.showDialogIntent(ProductInformationActivity.this, StringUtils.replaceUrl(detailResponse.getLinkUrl()), detailResponse.getName(), true);
    }

    private void onMaterialItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position indexes materials directly, which works because the adapter was built
        // from this same list.
        InsNonMaterial insNonMaterial = materials.get(position);
        PreviewFileActivity.startActivity(ProductInformationActivity.this,
                PreviewBuilder.with()
                        .setShareTitle(detailResponse.getName())
                        .setShareFileName(insNonMaterial.getMaterialName())
                        .setTitle(insNonMaterial.getMaterialName())
                        .setFileUrl(insNonMaterial.getFileUrl())
                        .build());
    }

    private void bindListeners() {
        viewBinding.titleProduct.setOnLeftClickListener(this::onBackClick);
        viewBinding.llInformation.setOnClickListener(this::onInfoClick);
        viewBinding.lvProduct.setOnItemClickListener(this::onMaterialItemClick);
    }

    /**
     * Left empty because this screen takes all its data from the intent and observes no LiveData.
     */
    @Override
    public void addLiveDataObserver() {

    }

    @Override
    public @NonNull BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            detailResponse = getIntent().getParcelableExtra(Contacts.intentProductDetail);
        }

        // With no extra, the views keep their defaults and no listener is attached, so taps do
        // nothing.
        if (detailResponse == null) return;

        CityAndLogoUtils.setImageForUrl(viewBinding.ivLogo, detailResponse.getLogoUrl());
        viewBinding.tvTitle.setText(TextUtils.isEmpty(detailResponse.getName()) ? "" : detailResponse.getName());
        viewBinding.tvDes.setText(TextUtils.isEmpty(detailResponse.getDesc()) ? "" : detailResponse.getDesc());
        // The minimum price is parsed as a double and the int cast drops the fraction, so "199.9"
        // shows "199". A value that is not numeric throws NumberFormatException.
        viewBinding.tvPrice.setText(TextUtils.isEmpty(detailResponse.getMinPrice()) ? "" : (int) Double.parseDouble(detailResponse.getMinPrice()) + "");
        viewBinding.tvCompanyName.setText(!TextUtils.isEmpty(detailResponse.getCompany()) ? detailResponse.getCompany() : "");

        materials = detailResponse.getMaterials();
        PageAdapter pageAdapter = new PageAdapter(materials);
        viewBinding.lvProduct.setAdapter(pageAdapter);

        // Listeners are bound last, after detailResponse and materials are set, so their handlers
        // always find both fields filled.
        bindListeners();
    }

    @Override
    public @NonNull ActivityProductinformationBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityProductinformationBinding.inflate(inflater);
    }

    public static class PageAdapter extends BaseListViewBindingAdapter<InsNonMaterial, LayoutProductItemBinding> {

        public PageAdapter(List<InsNonMaterial> mList) {
            super(mList);
        }

        @Override
        public LayoutProductItemBinding onBindingView(LayoutInflater layoutInflater) {
            return LayoutProductItemBinding.inflate(layoutInflater);
        }

        @Override
        public void onBindingData(BaseListViewBindingAdapter.BaseHolder<LayoutProductItemBinding> holder, InsNonMaterial item, int position) {
            // A null or empty material name shows as blank text rather than stale text from a
            // recycled row.
            holder.getViewBinding().tvContent.setText(TextUtils.isEmpty(item.getMaterialName()) ? "" : item.getMaterialName());
        }
    }
}
