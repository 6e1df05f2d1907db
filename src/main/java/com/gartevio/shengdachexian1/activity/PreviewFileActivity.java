/*
 * Previews a document or a web page described by a PreviewBuilder passed as a parcelable extra.
 * startActivity stores the builder under Contacts.intentPreviewBuilder, and initView reads it back
 * from that key. initView then chooses the fragment by file type: "2" loads WebViewFragment and
 * "1" loads OfficeReaderFragment, both into fl_contain. Any other or empty type, or a missing
 * builder, leaves the container empty.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.insurance.databinding.ActivityPreviewfileBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.base.bean.PreviewBuilder;
import com.gartevio.shengdachexian1.fragment.file.OfficeReaderFragment;
import com.gartevio.shengdachexian1.fragment.file.WebViewFragment;

public class PreviewFileActivity extends BaseMvvmActivity<ActivityPreviewfileBinding, BaseRxjavaResponseViewModel> {
    /**
     * Stays null when the intent carries no builder under the preview key.
     */
    public PreviewBuilder previewBuilder;

    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if(getIntent() != null){
            previewBuilder = getIntent().getParcelableExtra(Contacts.intentPreviewBuilder);
        }
        // Each type check tests for emptiness before calling equals, so a null or empty type
        // matches neither branch.
        if(previewBuilder != null){
            // 预览网页
            if (!TextUtils.isEmpty(previewBuilder.getFileType())
                    && previewBuilder.getFileType().equals("2")) {
                addFragment(WebViewFragment.newInstance(previewBuilder), false, com.example.insurance.R.id.fl_contain);
            }
            // 预览文档
            if (!TextUtils.isEmpty(previewBuilder.getFileType())
                    && previewBuilder.getFileType().equals("1")) {
                addFragment(OfficeReaderFragment.newInstance(previewBuilder), false, com.example.insurance.R.id.fl_contain);
            }
        }
    }

    @Override
    public void addLiveDataObserver() {

    }
    /**
     * The builder must be Parcelable to travel in the intent, and it is read back in initView
     * under the same key.
     */
    public static void startActivity(Context context, PreviewBuilder previewBuilder){
        Intent intent = new Intent(context,PreviewFileActivity.class);
        intent.putExtra(Contacts.intentPreviewBuilder,previewBuilder);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public ActivityPreviewfileBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityPreviewfileBinding.inflate(inflater);
    }
}
