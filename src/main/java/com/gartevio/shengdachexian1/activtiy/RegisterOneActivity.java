/*
 * Runs the first registration screen, which collects a mobile number, an SMS verification code, a
 * password and a city, then passes them to the user agreement screen. Tapping the code button
 * first asks the server to check the number, then requests an SMS, and keeps the code the server
 * returns in checkCode so it can be compared locally. Two timers share the screen's state: a
 * 60-second countdown that locks the number field and the code button, and a five-minute Timer
 * whose task posts message 112 to the handler, which marks the code expired. The next button
 * proceeds only once check() accepts every field in order.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.CityInfo;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.response.CheckCodeResponse;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.example.common.utils.StatusBarUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.ValidateUtils;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册第一步  填写手机号码、验证码、密码
 */
public class RegisterOneActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "RegisterOneActivity";
    private Button btnNext;
    private CheckBox cbShowOrHide;
    private MaterialEditText etPassword;
    private MaterialEditText etUsername;
    private MaterialEditText etYzm;
    private LinearLayout llStatus;
    private TitleBar titleRegisterOne;
    private TextView tvCity;
    private TextView tvGetCheckCode;
    private TextView tvText;
    private Intent intent;
    /**
     * Code returned by the SMS request; while it is still empty no input can pass check(), since
     * an empty code is rejected before the comparison.
     */
    private String checkCode = "";
    private CityInfo cityInfo;
    /**
     * Starts true; set false only by the handler when the five-minute expiry fires, and back to
     * true after a new code arrives.
     */
    private boolean isEnable = true; //验证码是否可用

    /**
     * Single-shot expiry timer and its task, created in startTimer and both discarded in stopTimer
     * so the next code gets fresh objects.
     */
    private Timer mTimer;
    private TimerTask mTask;

    /**
     * Puts the code button and number field back to their idle state and stops the countdown; used
     * when the countdown ends, when either request fails, and on destroy.
     */
    private void initCodeAuth(){
        timer.cancel();
        tvGetCheckCode.setText("获取验证码");
        tvGetCheckCode.setEnabled(true);
        etUsername.setEnabled(true);
    }

    /**
     * 60-second countdown ticking once a second while a code request is in progress.
     */
    private final CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, e.g. 42700 ms shows as 42秒.
            tvGetCheckCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            initCodeAuth();
        }
    };

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registerone;
    }

    @Override
    protected void initViews() {
        btnNext = findViewById(R.id.btn_next);
        cbShowOrHide = findViewById(R.id.cb_showOrHide);
        etPassword = findViewById(R.id.et_password);
        etUsername = findViewById(R.id.et_username);
        etYzm = findViewById(R.id.et_yzm);
        llStatus = findViewById(R.id.ll_status);
        titleRegisterOne = findViewById(R.id.title_registerOne);
        tvCity = findViewById(R.id.tv_city);
        tvGetCheckCode = findViewById(R.id.tv_getCheckCode);
        tvText = findViewById(R.id.tv_text);

        //所有控件都必须存在，否则报出第一个缺失的控件
        int missingId;
        // Checks in declaration order, so only the first absent view is named; when all exist the
        // method returns without throwing.
        if (btnNext == null) {
            missingId = R.id.btn_next;
        } else if (cbShowOrHide == null) {
            missingId = R.id.cb_showOrHide;
        } else if (etPassword == null) {
            missingId = R.id.et_password;
        } else if (etUsername == null) {
            missingId = R.id.et_username;
        } else if (etYzm == null) {
            missingId = R.id.et_yzm;
        } else if (llStatus == null) {
            missingId = R.id.ll_status;
        } else if (titleRegisterOne == null) {
            missingId = R.id.title_registerOne;
        } else if (tvCity == null) {
            missingId = R.id.tv_city;
        } else if (tvGetCheckCode == null) {
            missingId = R.id.tv_getCheckCode;
        } else if (tvText == null) {
            missingId = R.id.tv_text;
        } else {
            return;
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    protected void init() {
        StatusBarUtil.setPadding(this, llStatus);
        myEvent();
    }

    private void myEvent() {
        titleRegisterOne.setOnLeftClickListener(this);
        tvGetCheckCode.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String src = etUsername.getText().toString().trim();
                // Enables the code button only while the trimmed number passes
                // ValidateUtils.isMobile; the field is disabled during a countdown, so the button
                // state cannot change then.
                if(ValidateUtils.isMobile(src))
                    tvGetCheckCode.setEnabled(true);
                else
                    tvGetCheckCode.setEnabled(false);
            }
        });
        cbShowOrHide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // Shows the password as plain text when checked and masks it when unchecked.
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_next:
                //下一步操作
                if(!ButtonUtils.isFastDoubleClick(R.id.btn_next)){
                    if(check()){
                        getNext();
                    }
                }
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_city:
                hideSoftWindow();
                // CitySelectActivity is told its caller is "register" and answers through
                // onActivityResult with request code 1112.
                intent = new Intent(this, CitySelectActivity.class);
                intent.putExtra(Contacts.intentSource,"register");
                startActivityForResult(intent,1112);
                break;
            case R.id.tv_getCheckCode:
                //获取验证码
                checkUser();
                break;
        }
    }

    private void getNext() {
        // Username and password are sent trimmed; the city code falls back to an empty string when
        // no CityInfo came back.
        intent = new Intent(this, UserAgreementActivity.class);
        intent.putExtra("user",etUsername.getText().toString().trim());
        intent.putExtra("pwd",etPassword.getText().toString().trim());
        intent.putExtra("cityCode",cityInfo==null?"":cityInfo.getCode());
        startActivity(intent);
    }

    /**
     * Returns on the first failing rule with a toast, in this order: number present, number valid,
     * code present, code equals checkCode, code not expired, password present, length 6 to 30,
     * city text present. For example, a 5-character password stops at the length rule with
     * "请输入6-30位的密码".
     */
    private boolean check() {
        if (TextUtils.isEmpty(etUsername.getText().toString().trim())) {
            T.showToast("请输入手机号码");
            return false;
        }
        if (!ValidateUtils.isMobile(etUsername.getText().toString().trim())) {
            T.showToast("请输入正确的手机号码");
            return false;
        }

        if (TextUtils.isEmpty(etYzm.getText().toString().trim())) {
            T.showToast("请输入验证码");
            return false;
        }
        if(!etYzm.getText().toString().trim().equals(checkCode)){
            T.showToast("请输入正确的验证码");
            return false;
        }
        if(!isEnable){
            T.showToast("验证码已失效，请重新获取验证码");
            return false;
        }

        if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
            T.showToast("请输入密码");
            return false;
        }
        // Length is measured after trim, so a password with surrounding spaces counts only its
        // inner characters.
        if(etPassword.getText().toString().trim().length()>30||etPassword.getText().toString().trim().length()<6){
            T.showToast("请输入6-30位的密码");
            return false;
        }
        if(TextUtils.isEmpty(tvCity.getText().toString())){
            T.showToast("请选择所在城市");
            return false;
        }

        return true;
    }

    /**
     * Reuses any existing Timer and task, and schedules a single run after 300000 ms, which is
     * five minutes.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }

        if (mTask == null) {
            mTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's background thread, so the expiry is handed to the
                    // handler instead of touching fields here.
                    Message message = new Message();
                    message.what = 112;
                    handler.sendMessage(message);
                }
            };
        }

        mTimer.schedule(mTask, 300000);
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }

    /**
     * Built during field initialisation, so it is bound to the looper of the thread that created
     * the activity and message 112 is processed there; returning false lets normal message
     * handling continue.
     */
    Handler handler = new Handler(msg -> {
        if (msg.what == 112) {
            isEnable = false;
            stopTimer();
        }
        return false;
    });

    /**
     * 校验用户各种状态
     */
    private void checkUser() {
        // Locks the number field and button and starts the countdown before the request, so the
        // number cannot change mid-request.
        etUsername.setEnabled(false);
        tvGetCheckCode.setEnabled(false);
        timer.start();
        Map<String, Object> params = new HashMap<>();
        params.put("user", etUsername.getText().toString().trim());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.checkUser, new NetResponse<APIResponse>() {
            @Override
            public void onSuccessResponse(APIResponse result) {
                if (result != null && result.isSuccess()) {
                    // Cancels any expiry still pending from an earlier code before asking for a
                    // new one.
                    if(isEnable){
                        stopTimer();
                    }
                    getCode();
                } else {
                    // On rejection the countdown is stopped and the button re-enabled at once; a
                    // null result resets silently without a toast.
                    initCodeAuth();
                    if (result != null) {
                        T.showToast(result.getDesc());
                    }
                }
            }

            @Override
            public void onErrorResponse(String error) {
                initCodeAuth();
                T.showToast(error);
            }
        }, params, TAG);
    }

    /**
     * 发送短信获取验证码
     */
    private void getCode(){
        Map<String, Object> params = new HashMap<>();
        params.put("phone", etUsername.getText().toString().trim());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.sendMsg, new NetResponse<CheckCodeResponse>() {
            @Override
            public void onSuccessResponse(CheckCodeResponse result) {
                if (result != null && result.isSuccess()) {
                    // The expiry timer starts only after the code arrives, so the five minutes
                    // count from the server's reply.
                    checkCode = result.checkCode;
                    startTimer();
                    isEnable = true;
                } else {
                    initCodeAuth();
                    if (result != null) {
                        T.showToast(result.getDesc());
                    }
                }
            }

            @Override
            public void onErrorResponse(String error) {
                initCodeAuth();
                T.showToast(error);
            }
        }, params, TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data == null)
            return;
        // Only a city result (request 1112, result 1110) is handled; a null extra leaves the
        // previous city shown.
        if(requestCode == 1112 && resultCode ==1110){
            cityInfo = data.getParcelableExtra("cityInfo");
            if(cityInfo !=null)
                tvCity.setText(cityInfo.getName());
        }
    }

    @Override
    public void setTranslucentStatus() {
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued expiry message and cancels the Timer so nothing touches the activity
        // after it is gone.
        handler.removeCallbacksAndMessages(null);
        stopTimer();
        // timer is a final field and never null, so the countdown is always cancelled and the
        // views reset here.
        if(timer!=null){
            timer.cancel();
            initCodeAuth();
        }
    }
}
