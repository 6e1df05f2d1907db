/*
 * Scans verification ticket QR codes on top of the zxing capture screen, with a beep and a
 * vibration for each scan. Each result pauses analysis and sends the scanned text as the ticket
 * number. A valid ticket opens the detail screen with the response and closes the scanner, while a
 * rejected ticket resumes analysis one second after its dialog is confirmed. Requests still
 * pending under this screen's tag are cancelled when it is destroyed.
 */
package com.gartevio.service;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.netlibrary.util.JsonUtil;
import com.example.common.utils.L;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.okhttp.OkHttpUtils;
import com.google.zxing.Result;
import com.king.zxing.CaptureActivity;
import com.gartevio.shengdachexian1.base.bean.TicketDetailResponse;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class VerificationCaptureActivity extends CaptureActivity {

    /**
     * Used as the request tag, so that onDestroy can cancel this screen's calls.
     */
    private final String TAG = VerificationCaptureActivity.class.getSimpleName();
    @Override
    public int getLayoutId() {
        return R.layout.easy_capture_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title view exists only once the base onCreate has set the layout, so the listener is
        // attached afterwards.
        super.onCreate(savedInstanceState);
        ((TitleBar) findViewById(R.id.title_qr)).setOnLeftClickListener(view -> onBackPressed());
    }

    @Override
    public void initCameraScan() {
        super.initCameraScan();
        // 开启声音
        getCameraScan().setPlayBeep(true)
                // 开启震动
                .setVibrate(true);
    }

    /**
     * Analysis is paused first so that no further code is handled while the lookup runs; returning
     * true tells the base class that the result is handled here.
     */
    @Override
    public boolean onScanResultCallback(Result result) {
        // 停止识别
        getCameraScan().setAnalyzeImage(false);
        checkQr(result.getText());
        L.d(JsonUtil.jsonFromObject(result));
        return true;
    }

    private void checkQr(String text) {
        Map<String,Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("ticketNo",text);
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.ticketDetail, new NetResponse<TicketDetailResponse>() {
            @Override
            public void onSuccessResponse(TicketDetailResponse res) {
                // Success forwards the whole response to the detail screen and finishes, so going
                // back from the detail screen skips the scanner.
                if (res.isSuccess()) {// 跳转至详情
                    Intent intent = new Intent(VerificationCaptureActivity.this,VerificationDetailActivity.class);
                    intent.putExtra("ticketDetail",res);
                    startActivity(intent);
                    finish();
                } else {
                    DialogTool.createOneBtnErrorStyleTwo(VerificationCaptureActivity.this, DialogTool.DIALOG_ONEBUTTON_TITLE,
                            "提示",
                            res.getDesc(), Gravity.START,R.color.c_222222,
                            "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Analysis stays off until the user confirms the dialog and
                                    // resumes one second later; the dialog itself is dismissed at
                                    // once.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // 开启识别
                                            getCameraScan().setAnalyzeImage(true);
                                        }
                                    },1000);

                                    Dialog dialog = (Dialog) v.getTag();
                                    dialog.dismiss();
                                }
                            });
                }
            }

            @Override
            public void onErrorResponse(String msg) {
                // Analysis resumes 1 s after a network error; a toast is shown.
                T.showToast(msg);
                new Handler().postDelayed(() -> getCameraScan().setAnalyzeImage(true), 1000);
            }
        },params,TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still pending under TAG when the screen is destroyed.
        OkHttpUtils.getInstance().cancelTag(TAG);
    }
}
