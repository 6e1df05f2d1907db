/*
 * Screen that acts on scanned QR content passed in through the intent extra
 * Contacts.intentScanKey, letting the user accept or refuse it. Both choices go through
 * ProcessViewModel.qrCode with the saved token, a status code and the content. The observed
 * response then either closes the screen, switches it into a rescan state, or shows the server's
 * message. The shared field qrCodeContent drives the accept button: when it is empty, the button
 * opens EasyCaptureActivity instead of sending a request.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.databinding.ActivityZxingBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.vm.ProcessViewModel;

public class ZXActivity extends BaseMvvmActivity<ActivityZxingBinding, ProcessViewModel>
        implements View.OnClickListener {
    /**
     * Empty means there is nothing to submit; initView and the QRCODE_INVALID branch both leave it
     * empty, and onClick then treats the accept button as "scan again".
     */
    public String qrCodeContent;

    private void bindClickListeners() {
        viewBinding.btnAccept.setOnClickListener(this);
        viewBinding.btnRefuse.setOnClickListener(this);
        viewBinding.titleScanInfo.setOnLeftClickListener(this);
    }
    /**
     * Status 2 is sent by the accept button and 3 by the refuse button, always together with the
     * current qrCodeContent.
     */
    public final void requestQrCode(int status){
        viewModel.qrCode(SpUtils.getInstance().getToken(), status, qrCodeContent);

    }

    public final void handleQrResponse(@NonNull APIResponse apiResponse) {
        if(apiResponse.isSuccess()){
            finish();
        }else if(apiResponse.getCode().equals("QRCODE_INVALID")){
            viewBinding.btnRefuse.setVisibility(View.GONE);
            viewBinding.tvHint1.setVisibility(View.GONE);
            viewBinding.tvHint.setText("二维码已失效，请刷新二维码，重新扫描");
            viewBinding.btnAccept.setText("重新扫描");
            viewBinding.ivShow.setImageResource(R.mipmap.ricon_refuse);
            qrCodeContent="";
        }else{
            T.showToast(apiResponse.getDesc());
        }
    }

    @Override
    public void addLiveDataObserver() {
        // No loading-state callback is passed, so this request shows no loading dialog.
        viewModel.getQrCodeResponseMutableResourceLiveData().observe(this, this::handleQrResponse, T::showToast, null);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            // trimNull is applied before the emptiness check below, which only runs after this
            // extra is read.
            qrCodeContent = StringUtils.trimNull(getIntent().getStringExtra(Contacts.intentScanKey));
        }
        if (TextUtils.isEmpty(qrCodeContent)) {
            viewBinding.btnRefuse.setVisibility(View.GONE);
            viewBinding.tvHint1.setVisibility(View.GONE);
            viewBinding.tvHint.setText("二维码已失效，请刷新二维码，重新扫描");
            viewBinding.btnAccept.setText("重新扫描");
            viewBinding.ivShow.setImageResource(R.mipmap.ricon_refuse);

        }
        bindClickListeners();
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        // With content present this submits status 2; with no content it replaces this screen with
        // a new scan, so the back stack holds only one of the two.
        if (vId == R.id.btn_accept) {
            if( TextUtils.isEmpty(qrCodeContent)){
                startActivity(new Intent(this, EasyCaptureActivity.class));
                finish();
            }else{
                requestQrCode(2);
            }
        } else if (vId == R.id.btn_refuse) {
            requestQrCode(3);
        } else if (vId == R.id.rl_back) {
            finish();
        }
    }

    @NonNull
    @Override
    public ActivityZxingBinding createViewBinding(@NonNull LayoutInflater mInflater) {
        return ActivityZxingBinding.inflate(mInflater);
    }

    @NonNull
    @Override
    public ProcessViewModel createViewModel() {
        return new ViewModelProvider(this).get(ProcessViewModel.class);
    }
}
