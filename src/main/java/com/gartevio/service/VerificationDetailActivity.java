/*
 * Shows one service ticket passed in by the previous screen and lets the user redeem it. init
 * fills the views from the parcelled ticket and, depending on its status, reveals either the
 * redemption inputs (unused) or the details of the customer who used it (used). For unused tickets
 * that carry a phone number, getCode asks the server to text a code while a 60-second timer locks
 * the resend view. onClick then compares the typed code with the one the server returned before
 * verification posts the ticket number. A successful redemption opens the order list, broadcasts a
 * finish event and closes this screen.
 */
package com.gartevio.service;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.TicketDetailResponse;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.response.CheckCodeResponse;
import com.gartevio.shengdachexian1.event.FinishEvent;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class VerificationDetailActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = VerificationDetailActivity.class.getSimpleName();
    private TitleBar title;
    private TextView tv_serviceName;
    private TextView tv_serviceStatus;
    private TextView tv_serviceCouponCode;
    private TextView tv_serviceStartTime;
    private TextView tv_serviceEndTime;
    private TextView tv_verificationTime;
    private TextView tv_customerPhoneNum;
    private TextView tv_customerLicense;
    private TextView tv_verificationPhoneNum;
    private TextView tv_getCode;
    private TextView tv_verificationLicense;
    private EditText et_code;
    private RelativeLayout rl_verificationTime;
    private RelativeLayout rl_customerPhoneNum;
    private RelativeLayout rl_customerLicense;
    private LinearLayout ll_verificationMust;
    private RelativeLayout rl_verificationPhoneNum;
    private RelativeLayout rl_verificationLicense;
    private LinearLayout ll_code;
    private Button btn_verification;
    /**
     * Ticket read from the launching intent in init; if the extra is missing it stays null, and
     * every view keeps its layout defaults.
     */
    private TicketDetailResponse ticketDetailResponse;
    /**
     * Check code returned by the last successful sendMsg request; it stays null until then, so any
     * typed code fails the match in onClick.
     */
    private String code;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification_detail;
    }

    @Override
    protected void initViews() {
        title = findViewById(R.id.title);
        tv_serviceName = findViewById(R.id.tv_serviceName);
        tv_serviceStatus = findViewById(R.id.tv_serviceStatus);
        tv_serviceCouponCode = findViewById(R.id.tv_serviceCouponCode);
        tv_serviceStartTime = findViewById(R.id.tv_serviceStartTime);
        tv_serviceEndTime = findViewById(R.id.tv_serviceEndTime);
        tv_verificationTime = findViewById(R.id.tv_verificationTime);
        tv_customerPhoneNum = findViewById(R.id.tv_customerPhoneNum);
        tv_customerLicense = findViewById(R.id.tv_customerLicense);
        tv_verificationPhoneNum = findViewById(R.id.tv_verificationPhoneNum);
        tv_getCode = findViewById(R.id.tv_getCode);
        tv_verificationLicense = findViewById(R.id.tv_verificationLicense);
        et_code = findViewById(R.id.et_code);
        rl_verificationTime = findViewById(R.id.rl_verificationTime);
        rl_customerPhoneNum = findViewById(R.id.rl_customerPhoneNum);
        rl_customerLicense = findViewById(R.id.rl_customerLicense);
        ll_verificationMust = findViewById(R.id.ll_verificationMust);
        rl_verificationPhoneNum = findViewById(R.id.rl_verificationPhoneNum);
        rl_verificationLicense = findViewById(R.id.rl_verificationLicense);
        ll_code = findViewById(R.id.ll_code);
        btn_verification = findViewById(R.id.btn_verification);
        // Listeners are attached only after the views above are bound, because clickListener
        // dereferences title, tv_getCode and btn_verification.
        clickListener();
    }

    private void clickListener() {
        title.setOnLeftClickListener(this);
        tv_getCode.setOnClickListener(this);
        btn_verification.setOnClickListener(this);
    }

    @Override
    protected void init() {
        if (getIntent() != null){
             // This key must match the one VerificationServiceActivity uses when it starts this
             // screen.
             ticketDetailResponse = getIntent().getParcelableExtra("ticketDetail");
             if (ticketDetailResponse != null){
                 tv_serviceName.setText(ticketDetailResponse.getServiceName());
                 tv_serviceStatus.setText(getServiceStatusString(ticketDetailResponse.getStatus()));
                 tv_serviceCouponCode.setText(ticketDetailResponse.getTicketNo());
                 tv_serviceStartTime.setText(ticketDetailResponse.getInDate());
                 tv_serviceEndTime.setText(ticketDetailResponse.getEffectDate());
                 //status 0、未使用  1、已使用(底部展示被使用的客户信息)  2、已过期
                 if (ticketDetailResponse.getStatus() == 0){
                     tv_serviceStatus.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
                     btn_verification.setVisibility(View.VISIBLE);
                     // The required-information block appears only when at least one of phone or
                     // licence is present. A phone also reveals the code entry row, and that row's
                     // visibility is what later makes onClick demand a code.
                     if (TextUtils.isEmpty(ticketDetailResponse.getPhone()) && TextUtils.isEmpty(ticketDetailResponse.getLicenseNo())) {
                         ll_verificationMust.setVisibility(View.GONE);
                     }else {
                         ll_verificationMust.setVisibility(View.VISIBLE);
                         if (!TextUtils.isEmpty(ticketDetailResponse.getPhone())){
                            rl_verificationPhoneNum.setVisibility(View.VISIBLE);
                            ll_code.setVisibility(View.VISIBLE);
                            tv_verificationPhoneNum.setText(ticketDetailResponse.getPhone());
                         }
                         if (!TextUtils.isEmpty(ticketDetailResponse.getLicenseNo())){
                             rl_verificationLicense.setVisibility(View.VISIBLE);
                             tv_verificationLicense.setText(ticketDetailResponse.getLicenseNo());
                         }
                     }
                 }else if (ticketDetailResponse.getStatus() == 1){
                     tv_serviceStatus.setTextColor(UIUtils.getColor(R.color.c_888888));
                     rl_verificationTime.setVisibility(View.VISIBLE);
                     tv_verificationTime.setText(ticketDetailResponse.getVericationDate());
                     if (!TextUtils.isEmpty(ticketDetailResponse.getPhone())){
                         rl_customerPhoneNum.setVisibility(View.VISIBLE);
                         // Used tickets show the phone through UIUtils.getDisplayPhone, whereas
                         // the unused branch shows the raw number, which getCode later sends as it
                         // is.
                         tv_customerPhoneNum.setText(UIUtils.getDisplayPhone(ticketDetailResponse.getPhone()));
                     }
                     if (!TextUtils.isEmpty(ticketDetailResponse.getLicenseNo())){
                         rl_customerLicense.setVisibility(View.VISIBLE);
                         tv_customerLicense.setText(ticketDetailResponse.getLicenseNo());
                     }
                 }else if (ticketDetailResponse.getStatus() == 2){
                     tv_serviceStatus.setTextColor(UIUtils.getColor(R.color.c_888888));
                 }
             }
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) onBackPressed();
        else if (v.getId() == R.id.tv_getCode) getCode();
        else if (v.getId() == R.id.btn_verification){
            // A code is required only when the phone row is visible; a licence-only ticket, or one
            // with neither, goes straight to verification. For example, a typed " 1234 " matches a
            // server code of "1234" after trimming, but an all-space entry passes the empty check
            // and then fails the match.
            if (ll_verificationMust.getVisibility() == View.VISIBLE){
                if (rl_verificationPhoneNum.getVisibility() == View.VISIBLE){
                    if (TextUtils.isEmpty(et_code.getText().toString())) {
                        T.showToast("请输入验证码");
                        return;
                    }
                    if (!et_code.getText().toString().trim().equals(code)){
                        T.showToast("请输入正确的验证码");
                        return;
                    }
                }
            }
            verification();
        }
    }

    /**
     * Redeems the ticket by the number read back from the coupon-code view rather than from the
     * ticket object. The wait dialog is hidden in both the success and the error callback.
     */
    private void verification() {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token",SpUtils.getInstance().getToken());
        map.put("ticketNo",tv_serviceCouponCode.getText().toString());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.ticketVerification, new NetResponse<APIResponse>() {
            @Override
            public void onSuccessResponse(APIResponse response) {
                hideWaitDialog();
                if (response.isSuccess()){
                    DialogTool.createOneBtnErrorStyleTwo(VerificationDetailActivity.this, DialogTool.DIALOG_ONEBUTTON_TITLE,"核销提醒", "权益核销成功", Gravity.CENTER, R.color.c_222222,"确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opening the order list, posting FinishEvent(true) so the listening
                            // entry screen closes, and then finishing here leaves the order list
                            // on top. The button's tag is cast to the dialog so the dialog can be
                            // dismissed.
                            IntentUtil.showIntent(VerificationDetailActivity.this,ServiceOrderActivity.class);
                            LiveEventBus.get(Contacts.EVENT_FINISH, FinishEvent.class).post(new FinishEvent(true));
                            finish();
                            ((Dialog)v.getTag()).dismiss();
                        }
                    });
                }else {
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String error) {
                hideWaitDialog();
                T.showToast(error);
            }
        }, map , TAG);
    }

    /**
     * The timer starts before the request so the view locks at once. A failed or rejected send
     * calls initCodeAuth to cancel the timer and allow another try, while a success leaves the
     * countdown running.
     */
    private void getCode() {
        timer.start();
        Map<String, Object> map = new HashMap<>();
        // Sends the number shown in the phone row, which init fills only for unused tickets that
        // have a phone.
        map.put("phone",tv_verificationPhoneNum.getText().toString());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.sendMsg, new NetResponse<CheckCodeResponse>() {
            @Override
            public void onSuccessResponse(CheckCodeResponse response) {
                if (response.isSuccess()){
                    code = response.checkCode;
                }else {
                    initCodeAuth();
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String error) {
                initCodeAuth();
                T.showToast(error);
            }
        }, map , TAG);
    }

    /**
     * Sixty-second countdown with one-second ticks that keeps the get-code view disabled; integer
     * division shows, for example, 45500 ms remaining as 45.
     */
    private final CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_getCode.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d秒", millisUntilFinished / 1000));
            tv_getCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            initCodeAuth();
        }
    };

    /**
     * Restores the get-code view to its initial label and enabled state. Cancelling first stops a
     * running countdown from disabling the view again on its next tick.
     */
    private void initCodeAuth() {
        timer.cancel();
        tv_getCode.setText("获取验证码");
        tv_getCode.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Cancelled here so that no tick or finish callback updates views after the activity is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Maps the status code to its label; any value other than 0 or 1, not only 2, gets the expired
     * label.
     */
    private String getServiceStatusString(int status){
        String statusString;
        if (status == 0){
            statusString = "未使用";
        }else if (status == 1){
            statusString = "已使用";
        }else {
            statusString = "已过期";
        }
        return statusString;
    }
}
