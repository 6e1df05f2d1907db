/*
 * Full-screen image viewer. Callers start it through one of two startActivity overloads, which put
 * a list of path or URL strings and a start index into the intent. init reads them back, builds a
 * pager adapter that loads each image with CityAndLogoUtils.setImageForUrlWithCache, and jumps to
 * the start index. The status bar is made transparent, and the title's left button finishes the
 * screen.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.utils.StatusBarUtil;
import com.example.insurance.databinding.ActivityPreviewbitmapBinding;
import com.example.insurance.databinding.LayoutPreviewbitmapBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.base.adapter.BaseHolder;
import com.example.mvvm.base.adapter.BaseViewBindingAdapter;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.base.bean.SupplyBean;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;

import java.util.ArrayList;
import java.util.List;

public class PreviewBitmapActivity extends BaseMvvmActivity<ActivityPreviewbitmapBinding, BaseRxjavaResponseViewModel> {
    /**
     * Raw list of path or URL strings read from the intent; it stays null when the intent has no
     * such extra.
     */
    public List fileList;
    /**
     * Defaults to 0 when no index was passed.
     */
    public int currentPosition;

    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        init();
        initListeners();
    }

    @Override
    public void addLiveDataObserver() {

    }

    private void initListeners() {
        viewBinding.previewTitle.setOnLeftClickListener(view -> onLeftClicked(view));
    }

    private void onLeftClicked(View view) {
        finish();
    }

    private void init() {
        if (getIntent() != null) {
            fileList = getIntent().getStringArrayListExtra(Contacts.intentFiles);
            currentPosition = getIntent().getIntExtra(Contacts.intentPosition, 0);
        }
        viewBinding.vpPreview.setAdapter(new PreviewPagerAdapter(fileList));
        // Passing false jumps straight to the start page without a scroll animation.
        viewBinding.vpPreview.setCurrentItem(currentPosition, false);
    }

    /**
     * 启动图片预览页面
     *
     * @param context       上下文
     * @param supplyBeans   文件或照片列表，只预览其中的照片
     * @param intentPosition 显示照片的下标
     */
    public static void startActivity(Context context, List<SupplyBean> supplyBeans, int intentPosition) {
        // Only entries with fileType 0 are kept, and intentPosition is not remapped, so it indexes
        // the filtered list. For supplyBeans [document, photo A, photo B], position 1 shows photo
        // B.
        Intent intent = new Intent(context, PreviewBitmapActivity.class);
        ArrayList<String> filePaths = new ArrayList<>();
        for (SupplyBean supplyBean:supplyBeans){
            if(supplyBean.getFileType() == 0){
                filePaths.add(supplyBean.getFilePathOrUrl());
            }
        }
        intent.putStringArrayListExtra(Contacts.intentFiles, filePaths);
        intent.putExtra(Contacts.intentPosition, intentPosition);
        context.startActivity(intent);
    }

    /**
     * 启动图片预览页面
     *
     * @param context       上下文
     * @param files         所有照片列表
     * @param intentPosition 显示照片的下标
     */
    public static void startActivity(Context context, ArrayList<String> files, int intentPosition) {
        // Passes the list through unchanged, so the index refers to this list directly.
        Intent intent = new Intent(context, PreviewBitmapActivity.class);
        intent.putStringArrayListExtra(Contacts.intentFiles, files);
        intent.putExtra(Contacts.intentPosition, intentPosition);
        context.startActivity(intent);
    }

    @Override
    public void setTranslucentStatus() {
        //透明状态栏
        StatusBarUtil.setTransparentForWindow(this);
    }

    @NonNull
    @Override
    public ActivityPreviewbitmapBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityPreviewbitmapBinding.inflate(inflater);
    }

    /**
     * Each page inflates the preview layout and loads one string from the list into its image
     * view.
     */
    public static class PreviewPagerAdapter extends BaseViewBindingAdapter {
        public PreviewPagerAdapter(List fileList) {
            super(fileList);
        }

        @Override
        public LayoutPreviewbitmapBinding onBindingView(LayoutInflater inflater, ViewGroup parent) {
            return LayoutPreviewbitmapBinding.inflate(inflater, parent, false);
        }

        @Override
        public void onBindingData(BaseHolder holder, Object filePath, int position) {
            // The explicit String cast selects the typed overload below, so this call does not
            // recurse.
            onBindingData(holder, (String) filePath, position);
        }

        public void onBindingData(BaseHolder holder, String filePath, int position) {
            CityAndLogoUtils.setImageForUrlWithCache(((LayoutPreviewbitmapBinding) holder.getViewBinding()).ivShow, filePath);
        }
    }

}
