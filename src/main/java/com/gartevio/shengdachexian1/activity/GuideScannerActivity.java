/*
 * Shows a guide screen with three actions. The back arrow finishes the activity, the scan button
 * starts EasyCaptureActivity, and tapping the copy row opens a PopUpwindowClip anchored to that
 * row. The popup's copy callback places the current text of tvCopy on the clipboard. No LiveData
 * is observed, so addLiveDataObserver is empty.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.insurance.databinding.ActivityGuidescannerBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.dialog.PopUpwindowClip;

public class GuideScannerActivity extends BaseMvvmActivity<ActivityGuidescannerBinding, BaseRxjavaResponseViewModel> {

    private void onBackClick(View v) {
        finish();
    }

    private void onScanClick(View v) {
        startActivity(new Intent(GuideScannerActivity.this, EasyCaptureActivity.class));
    }

    /**
     * The text parameter is not used; the clip always holds tvCopy's current text. The copy is
     * skipped when the inherited manager field is null.
     */
    public final void copyToClipboard(String text) {
        ClipData clipDatas = ClipData.newPlainText("text", viewBinding.tvCopy.getText().toString());
        ClipboardManager clipboardManager = manager;
        if (null != clipboardManager) {
            clipboardManager.setPrimaryClip(clipDatas);
        }
    }

    public final void showCopyPopup(View v) {
        PopUpwindowClip popUpwindowClip = new PopUpwindowClip(this);
        popUpwindowClip.setOnCopyClickListener(text -> copyToClipboard(text));
        popUpwindowClip.showAtLocation(viewBinding.llCopy);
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
        // Underlines the copy text so it reads as a tappable item.
        viewBinding.tvCopy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        viewBinding.titleGuideScanner.setOnLeftClickListener(view -> onBackClick(view));
        viewBinding.btnScannerQcode.setOnClickListener(view -> onScanClick(view));
        viewBinding.llCopy.setOnClickListener(view -> showCopyPopup(view));
    }

    @NonNull
    @Override
    public ActivityGuidescannerBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityGuidescannerBinding.inflate(layoutInflater);
    }

}
