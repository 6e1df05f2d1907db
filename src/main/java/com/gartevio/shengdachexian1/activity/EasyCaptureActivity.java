/*
 * Scans a QR code with the camera, sends its text to a server request, and then opens ZXActivity
 * with the scanned code if the server accepted it or an empty string if not. Analysis stops on the
 * first result and stays off until the response arrives. An error shows a toast and turns analysis
 * back on. onCreate runs addLiveDataObserver before any scan can be handled, because requestQrCode
 * uses viewModel.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.mvvm.net.response.APIResponse;
import com.google.zxing.Result;
import com.king.zxing.CaptureActivity;
import com.gartevio.shengdachexian1.view.TitleBar;
import com.gartevio.shengdachexian1.vm.ProcessViewModel;

public class EasyCaptureActivity extends CaptureActivity {

    public ProcessViewModel viewModel;
    public TitleBar titleBar;
    /**
     * Holds the last scanned text between the request and its response.
     */
    public String scanCode;

    /**
     * Called from onCreate after super. Errors are shown as a toast and scanning resumes, and the
     * screen stays open.
     */
    public void addLiveDataObserver() {
        viewModel = new ViewModelProvider(this).get(ProcessViewModel.class);
        viewModel.getQrCodeResponseMutableResourceLiveData().observe(this, (t) -> {
            handleQrResponse(t);
        }, (msg) -> {
            T.showToast(msg);
            // Turns analysis back on so the user can scan again after an error.
            getCameraScan().setAnalyzeImage(true);
        }, null);
    }
    @Override
    public int getLayoutId() {
        return R.layout.easy_capture_activity;
    }
    @Override
    public void initCameraScan() {
        super.initCameraScan();
        // 设置是否播放音效
        getCameraScan().setPlayBeep(true);
        // 设置是否震动
        getCameraScan().setVibrate(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addLiveDataObserver();
        findTitleBar();
        bindTitleBar();
    }

    @Override
    public boolean onScanResultCallback(Result result) {
        // 停止分析
        getCameraScan().setAnalyzeImage(false);
        // Analysis has just been stopped so later frames cannot send duplicate requests while this
        // one is pending.
        requestQrCode(result.getText());
        return true;
    }

    //查找控件
    private void findTitleBar(){
        titleBar = findViewById(R.id.title_qr);
    }
    //绑定控件
    private void bindTitleBar(){
        titleBar.setOnLeftClickListener(this::onBackClick);
    }

    private void onBackClick(View view){
        EasyCaptureActivity.this.finish();
    }

    //处理二维码响应
    private void handleQrResponse(APIResponse t){
        Intent intent = new Intent(this,ZXActivity.class);
        // A failed check still opens ZXActivity, but with an empty scan key.
        if (t.isSuccess()) {
            intent.putExtra(Contacts.intentScanKey,scanCode);
        } else {
            intent.putExtra(Contacts.intentScanKey, "");
        }
        startActivity(intent);
        finish();
    }
    //请求二维码接口
    public final void requestQrCode(String code) {
        // Stored first so handleQrResponse can pass the same code on when the response arrives.
        scanCode = code;
        viewModel.qrCode(SpUtils.getInstance().getToken(), 1, scanCode);
    }

}
