/*
 * Entry screen for redeeming a service ticket, where the user either types a ticket number or
 * opens the scanner screen. checkQr looks the number up with the ticketDetail request. On success
 * it hands the returned ticket to VerificationDetailActivity as a parcel extra; otherwise it shows
 * the server's message in a dialog. A FinishEvent observer registered in initViews closes this
 * screen when the detail screen reports a completed redemption, so the user does not return here.
 */
package com.gartevio.service;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.TicketDetailResponse;
import com.gartevio.shengdachexian1.event.FinishEvent;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class VerificationServiceActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = VerificationServiceActivity.class.getSimpleName();
    private TitleBar title;
    private TextView tips;
    private TextView tv_ok;
    private RelativeLayout rl_verification;
    private EditText et_input;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification_service;
    }

    @Override
    protected void initViews() {
        title = findViewById(R.id.title);
        tips = findViewById(R.id.tips);
        tv_ok = findViewById(R.id.tv_ok);
        rl_verification = findViewById(R.id.rl_verification);
        et_input = findViewById(R.id.et_input);
        // The observer is tied to this activity's lifecycle because the activity is passed as its
        // owner.
        registerLiveDateBus();
        clickListener();
    }

    private void clickListener() {
        title.setOnLeftClickListener(this);
        rl_verification.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
    }

    @Override
    protected void init() {
        tips.setText("请扫码或输入券码进行服务核销");
    }

    private void registerLiveDateBus() {
        LiveEventBus.get(Contacts.EVENT_FINISH, FinishEvent.class).observe(this,
                new Observer<FinishEvent>() {
                    @Override
                    public void onChanged(@Nullable FinishEvent finishEvent) {
                        // Only an event whose finish flag is true closes the screen; the detail
                        // screen posts true after a successful redemption.
                        if (finishEvent.finish)
                            finish();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) onBackPressed();
        else if (v.getId() == R.id.tv_ok){
            // The emptiness check uses the untrimmed text, and the number is sent exactly as
            // typed.
            if (TextUtils.isEmpty(et_input.getText().toString())){
                T.showToast("请输入券码");
                return;
            }
            checkQr(et_input.getText().toString());
        }else if (v.getId() == R.id.rl_verification){
            // Scanning is handled by VerificationCaptureActivity; this screen only launches it.
            IntentUtil.showIntent(this,VerificationCaptureActivity.class);
        }
    }

    private void checkQr(String ticketNo) {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtils.getInstance().getToken());
        map.put("ticketNo",ticketNo);
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.ticketDetail, new NetResponse<TicketDetailResponse>() {
            @Override
            public void onSuccessResponse(TicketDetailResponse response) {
                hideWaitDialog();
                if (response.isSuccess()){
                    Intent intent = new Intent(VerificationServiceActivity.this,VerificationDetailActivity.class);
                    // The ticket response itself is the extra, under the key
                    // VerificationDetailActivity reads in init.
                    intent.putExtra("ticketDetail",response);
                    startActivity(intent);
                }else {
                    // A rejected lookup shows the server description, start-aligned, in a
                    // one-button dialog whose button only dismisses it.
                    DialogTool.createOneBtnErrorStyleTwo(VerificationServiceActivity.this, DialogTool.DIALOG_ONEBUTTON_TITLE,"提示", response.getDesc(),  Gravity.START, R.color.c_222222,"确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((Dialog)v.getTag()).dismiss();
                        }
                    });
                }
            }

            @Override
            public void onErrorResponse(String error) {
                hideWaitDialog();
                T.showToast(error);
            }
        }, map , TAG);
    }
}
