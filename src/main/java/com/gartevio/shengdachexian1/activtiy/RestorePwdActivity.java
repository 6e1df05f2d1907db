/*
 * Runs a forgot-password flow: fetch an SMS code for a phone number, check it on the device, then
 * submit an MD5 hash of the new password. getCode locks the phone field and code button, runs a
 * 60-second countdown and posts the phone to Contacts.sendMsg. On success it stores the returned
 * checkCode and starts a five-minute Timer whose expiry, routed through the Handler as message
 * 112, clears isEnable. gotoNext checks the inputs in order, including the stored code and
 * isEnable, before gotoRestore submits and opens LoginActivity.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.response.CheckCodeResponse;
import com.gartevio.shengdachexian1.base.response.RestoreResponse;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.Md5Utils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.ValidateUtils;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 找回密码界面
 */
public class RestorePwdActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    private static final String TAG = "RestorePwdActivity";

    @Override
    public String getTAG() { return TAG; }

    private TitleBar restoreTitle;
    private EditText etUser, etCheckCode, etNewPwd, edConfirmNewPwd;
    private TextView tvGetCheckCode;
    private Button btnRestore;
    /**
     * Holds the code returned by the last successful send request, and gotoNext compares the typed
     * code against it. It stays empty until the first successful request.
     */
    private String code = "";

    /**
     * Marks whether the stored code is still inside its five-minute window. It starts true, the
     * Handler sets it false when the task fires, and it is set true again when a new code arrives.
     */
    private boolean isEnable = true;
    /**
     * stopTimer cancels and nulls both the Timer and the task, so startTimer builds fresh ones. A
     * cancelled java.util.Timer cannot be scheduled again.
     */
    private Timer mTimer;
    private TimerTask mTask;

    /**
     * 重新获取验证码的60秒倒计时
     */
    private final CountDownTimer timer = new CountDownTimer(60000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            // For example, 59400 ms left shows "59秒", because integer division drops the fraction.
            tvGetCheckCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // After 60 s the button and phone field are unlocked again, independent of the
            // five-minute validity window.
            initCodeAuth();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_restore_pwd;
    }

    @Override
    protected void initViews() {
        btnRestore = findViewById(R.id.btn_restore);
        if (btnRestore == null) {
            missingView(R.id.btn_restore);
        }
        edConfirmNewPwd = findViewById(R.id.ed_confirmNewPwd);
        if (edConfirmNewPwd == null) {
            missingView(R.id.ed_confirmNewPwd);
        }
        etCheckCode = findViewById(R.id.et_checkCode);
        if (etCheckCode == null) {
            missingView(R.id.et_checkCode);
        }
        etNewPwd = findViewById(R.id.et_newPwd);
        if (etNewPwd == null) {
            missingView(R.id.et_newPwd);
        }
        etUser = findViewById(R.id.et_user);
        if (etUser == null) {
            missingView(R.id.et_user);
        }
        restoreTitle = findViewById(R.id.restore_title);
        if (restoreTitle == null) {
            missingView(R.id.restore_title);
        }
        tvGetCheckCode = findViewById(R.id.tv_getCheckCode);
        if (tvGetCheckCode == null) {
            missingView(R.id.tv_getCheckCode);
        }
    }

    // 必需的控件缺失时直接报错
    private void missingView(int id) {
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    protected void init() {
        tvGetCheckCode.setOnClickListener(this);
        btnRestore.setOnClickListener(this);
        etUser.addTextChangedListener(this);
        restoreTitle.setOnLeftClickListener(this);
    }

    // 验证码有效期到时后标记为失效
    Handler handler = new Handler(msg -> {
        // The TimerTask sends 112 from the Timer's background thread. This Handler is created with
        // the activity on its thread, so the change to isEnable happens on the UI thread.
        if (msg.what == 112) {
            isEnable = false;
            stopTimer();
        }
        // Returning false lets the Handler's own handleMessage run as well; this plain Handler
        // does nothing more with the message.
        return false;
    });


    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }

        if (mTask == null) {
            mTask = new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 112;
                    handler.sendMessage(msg);
                }
            };
        }

        // This is a single delay of 5 × 60000 = 300000 ms, or five minutes, and it does not
        // repeat.
        mTimer.schedule(mTask, 5 * 60000);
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

    private void initCodeAuth() {
        // Also called when a request fails, so it cancels the countdown that getCode started.
        timer.cancel();
        tvGetCheckCode.setText("获取验证码");
        tvGetCheckCode.setEnabled(true);
        etUser.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
            int i = v.getId();
            if (i == R.id.rl_back) {
                finish();
            } else if (i == R.id.tv_getCheckCode) {
                getCode();
            } else if (i == R.id.btn_restore) {
                gotoNext();
            }
        }
    }

    private void getCode() {
        // A validity timer from an earlier code is dropped before a new request. When isEnable is
        // already false, the Handler has already called stopTimer.
        if (isEnable) {
            stopTimer();
        }
        // The button and phone field stay locked until the countdown ends or the request fails, so
        // the number can't change while a code is pending.
        tvGetCheckCode.setEnabled(false);
        etUser.setEnabled(false);
        timer.start();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", etUser.getText().toString().trim());
        RequestCheckRsaUtil.getInstance().requestIntercept(RestorePwdActivity.this, Contacts.sendMsg, new NetResponse<CheckCodeResponse>() {
            @Override
            public void onSuccessResponse(CheckCodeResponse response) {
                if (null != response && response.isSuccess()) {
                    // A new code replaces the old one and restarts the five-minute window.
                    code = response.checkCode;
                    startTimer();
                    isEnable = true;
                } else {
                    // A failure unlocks the button at once instead of waiting for the countdown to
                    // end.
                    initCodeAuth();
                    if (null != response) {
                        T.showToast(response.getDesc());
                    }
                }
            }

            @Override
            public void onErrorResponse(String msg) {
                initCodeAuth();
                T.showToast(msg);
            }
        }, params, TAG);
    }

    /**
     * 校验输入后重置密码
     */
    private void gotoNext() {
        // Checks stop at the first failure and show one toast, so order matters. For example, a
        // wrong code is reported before an expired one.
        if (TextUtils.isEmpty(etUser.getText().toString().trim())) {
            T.showToast("请输入手机号码");
        } else if (!ValidateUtils.isMobile(etUser.getText().toString().trim())) {
            T.showToast("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(etCheckCode.getText().toString().trim())) {
            T.showToast("请输入验证码");
        } else if (!etCheckCode.getText().toString().trim().equals(code)) {
            T.showToast("请输入正确的验证码");
        } else if (!isEnable) {
            T.showToast("验证码已失效，请重新获取验证码");
        } else if (TextUtils.isEmpty(etNewPwd.getText().toString().trim())) {
            T.showToast("请输入新密码");
        } else if (etNewPwd.getText().toString().trim().length() > 30 || etNewPwd.getText().toString().trim().length() < 6) {
            T.showToast("请输入6-30位的新密码");
        } else if (TextUtils.isEmpty(edConfirmNewPwd.getText().toString().trim())) {
            T.showToast("请再次输入密码");
        } else if (!edConfirmNewPwd.getText().toString().trim().equals(etNewPwd.getText().toString().trim())) {
            T.showToast("两次输入的密码不一致");
        } else {
            gotoRestore();
        }
    }

    private void gotoRestore() {
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("user", etUser.getText().toString().trim());
        // The new password is sent as its Md5Utils.MD5 hash, and the phone number goes under the
        // key "user".
        params.put("pwd", Md5Utils.MD5(etNewPwd.getText().toString().trim()));
        RequestCheckRsaUtil.getInstance().requestIntercept(RestorePwdActivity.this, Contacts.changPwdByCode, new NetResponse<RestoreResponse>() {
            @Override
            public void onSuccessResponse(RestoreResponse response) {
                hideWaitDialog();
                if (null != response && response.isSuccess()) {
                    T.showToast(response.getDesc());
                    // On success the login screen is opened and this screen is finished.
                    Intent intent = new Intent(RestorePwdActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else if (null != response) {
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String msg) {
                hideWaitDialog();
                T.showToast(msg);
            }
        }, params, TAG);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit of the phone field, and the code button is enabled only for a
        // number that ValidateUtils.isMobile accepts.
        String user = etUser.getText().toString().trim();
        boolean isPhone = ValidateUtils.isMobile(user);
        tvGetCheckCode.setEnabled(isPhone);
    }

    @Override
    protected void onDestroy() {
        // Stops the validity timer, drops any pending 112 message and cancels the countdown, so
        // none of them touch views after destroy.
        super.onDestroy();
        stopTimer();
        handler.removeMessages(112);
        if (timer != null) {
            timer.cancel();
            initCodeAuth();
        }
    }
}
