/*
 * Scans a QR code and stops analysis as soon as a result arrives. It sends the decoded text with
 * the saved token as a ticket lookup. A successful reply opens the verification detail screen and
 * closes the scanner. A failed reply or error shows a message and turns image analysis back on
 * after one second, so the user can scan again. onCreate creates the view model and observer
 * before the base class setup, then wires the title bar's back action.
 */
package com.gartevio.service.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.L;
import com.example.common.utils.T;
import com.example.mvvm.dialog.DialogTool;
import com.example.netlibrary.util.JsonUtil;
import com.google.zxing.Result;
import com.king.zxing.CaptureActivity;
import com.gartevio.service.vm.ServiceViewModel;
import com.gartevio.shengdachexian1.base.bean.TicketDetailResponse;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * 扫描二维码
 */
public class VerificationCaptureActivity extends CaptureActivity {

    /**
     * Created in onCreate before super.onCreate, so it exists before any scan result can call
     * ticketDetail.
     */
    private ServiceViewModel serviceViewModel;

    @Override
    public int getLayoutId() {
        // This layout must contain the title bar with id title_qr that onCreate looks up.
        return com.example.insurance.R.layout.easy_capture_activity;
    }

    @Override
    public void initCameraScan() {
        // Keeps the base setup and adds a beep and vibration on each successful decode.
        super.initCameraScan();
        //自定义震动和声音
        getCameraScan().setPlayBeep(true)
                //震动
                .setVibrate(true);
    }

    private void observeTicketDetail() {
        // The loading callback is null, so no loading dialog is shown during the lookup.
        serviceViewModel.getTicketDetailResponseMutableResourceLiveData().observe(this,
                ticketDetailResponse -> showTicketResult(ticketDetailResponse),
                apiException -> {
                    // After an error the message is shown and analysis resumes one second later;
                    // until then the camera ignores codes.
                    T.showToast(apiException.getDisplayMessage());
                    //重新开始扫码
                    new Handler().postDelayed(() -> getCameraScan().setAnalyzeImage(true), 1000);
                }, null);
    }

    private void showTicketResult(TicketDetailResponse ticketDetailResponse) {
        // On success the whole response is passed on and the scanner finishes, so going back skips
        // this screen.
        if (ticketDetailResponse.isSuccess()) {
            Intent intent = new Intent(this, VerificationDetailActivity.class);
            intent.putExtra(Contacts.intentTicketDetail, ticketDetailResponse);
            startActivity(intent);
            finish();
        } else {
            // On a failed lookup the server description is shown, and scanning stays paused until
            // the user presses the button.
            DialogTool.createOneBtnErrorStyleTwo(VerificationCaptureActivity.this, DialogTool.DIALOG_ONEBUTTON_TITLE, "提示", ticketDetailResponse.getDesc(),
                    Gravity.START, R.color.c_222222, "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Analysis resumes one second after the dialog is closed rather than
                            // at once, so the same code is not read again immediately.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //重新开始扫码
                                    getCameraScan().setAnalyzeImage(true);
                                }
                            }, 1000);
                            ((Dialog) v.getTag()).dismiss();
                        }
                    });
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The observer is registered before super.onCreate, while the title bar is looked up only
        // after it.
        serviceViewModel = new ViewModelProvider(this).get(ServiceViewModel.class);
        observeTicketDetail();
        super.onCreate(savedInstanceState);
        ((TitleBar) findViewById(com.example.insurance.R.id.title_qr)).setOnLeftClickListener(this::onBackClicked);
    }

    @Override
    public boolean onScanResultCallback(Result result) {
        // 停止识别
        getCameraScan().setAnalyzeImage(false);
        // Analysis is stopped just before this call, so each code triggers one lookup until the
        // reply turns scanning back on.
        serviceViewModel.ticketDetail(SpUtils.getInstance().getToken(), result.getText());
        L.d(JsonUtil.jsonFromObject(result));
        // 返回true表示拦截，将不自动执行后续逻辑
        return true;
    }
}
