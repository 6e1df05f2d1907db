/*
 * Shows an agreement document full-window and reports whether the user accepted it. The
 * PreviewBuilder from the intent supplies the title and a file type that picks the viewer placed
 * in fl_contain: "2" loads a WebViewFragment, "1" an OfficeReaderFragment, and any other value or
 * a missing builder leaves the container empty. OK finishes with RESULT_OK and no data; cancel
 * finishes without setting a result, so the caller gets the default canceled code. Both back-press
 * hooks return true, and the base activity decides what that does.
 */
package com.gartevio.shengdachexian1.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.utils.StatusBarUtil;
import com.example.insurance.R;
import com.example.insurance.databinding.DialogInsuranceagreementBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.base.bean.PreviewBuilder;
import com.gartevio.shengdachexian1.fragment.file.OfficeReaderFragment;
import com.gartevio.shengdachexian1.fragment.file.WebViewFragment;

/**
 * 车辆保险协议
 */
public class AgreementActivity extends BaseMvvmActivity<DialogInsuranceagreementBinding, BaseRxjavaResponseViewModel> {
    /**
     * Read from the intent in setUpPreView; stays null if the intent or the extra is missing, and
     * then no title or viewer is set.
     */
    PreviewBuilder previewBuilder;

    private void cancel(View view){
           finish();
     }

    private void confirm(View view){
        // The caller only gets a result code here; no data intent is attached.
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void setUpClickListener(){
        viewBinding.btnCancel.setOnClickListener(v->cancel(v));
        viewBinding.btnOk.setOnClickListener(this::confirm);
    }
    private void setUpPreView(){
        Intent mIntent = getIntent();
        if (null != mIntent) {
            previewBuilder = mIntent.getParcelableExtra(Contacts.intentPreviewBuilder);
        }

        if(previewBuilder!=null){
            viewBinding.tvTitle.setText(previewBuilder.getTitle());
            // The isEmpty check keeps a null file type from reaching equals; the two checks
            // exclude each other, so at most one fragment is added.
            if(!TextUtils.isEmpty(previewBuilder.getFileType()) && previewBuilder.getFileType().equals("2")){
                addFragment(WebViewFragment.newInstance(previewBuilder),false,R.id.fl_contain);
            }

            if(!TextUtils.isEmpty(previewBuilder.getFileType()) && previewBuilder.getFileType().equals("1")){
                addFragment(OfficeReaderFragment.newInstance(previewBuilder),false,R.id.fl_contain);
            }
        }
    }

    @Override
    public @NonNull BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Stretches the window to fill the screen before the content is set up.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setUpPreView();
        setUpClickListener();
    }

    @Override
    public void addLiveDataObserver() {

    }


    @Override
    public void setTranslucentStatus() {
        final int bgColor=0xffffff;
        StatusBarUtil.setColorNoTranslucent(this, bgColor);
    }

    @Override
    public boolean interceptBackPress() {
        return true;
    }

    @Override
    public boolean handleBackPressed() {
        return true;
    }

    @Override
    public @NonNull DialogInsuranceagreementBinding createViewBinding(@NonNull LayoutInflater inflater)
    {return DialogInsuranceagreementBinding.inflate(inflater);}
}
