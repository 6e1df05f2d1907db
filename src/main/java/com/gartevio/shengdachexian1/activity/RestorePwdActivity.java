/*
 * Lets a user reset a password with an SMS verification code. A valid phone number enables the
 * get-code button. Requesting a code starts a 60-second button countdown and asks the view model
 * to send it; a successful reply stores the returned code and starts a five-minute validity timer.
 * On submit, the inputs are checked against the stored code, the validity flag and the password
 * rules, then the phone number and the MD5 of the new password are sent. A successful reset
 * navigates to the login route and closes the screen, and onDestroy stops both timers and the
 * handler.
 */
package com.gartevio.shengdachexian1.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityRestorePasswordBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.utils.AdvancedPasswordValidator;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.Md5Utils;
import com.gartevio.shengdachexian1.utils.ValidateUtils;
import com.gartevio.shengdachexian1.vm.ProcessViewModel;
import com.therouter.TheRouter;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

//密码重置
public class RestorePwdActivity extends BaseMvvmActivity<ActivityRestorePasswordBinding, ProcessViewModel> implements View.OnClickListener, TextWatcher {
    /**
     * Holds the code from the last successful send, and the submitted code must equal it exactly;
     * since an empty input is rejected first, nothing matches before a send succeeds.
     */
    public String checkCode = "";

    //定时器，倒计时60秒
    public final CountDownTimer checkCodeTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so for example 59999 ms left shows "59秒".
            viewBinding.tvGetCheckCode.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d秒", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            resetGetCodeButton();
        }
    };
    /**
     * True while the stored code is still accepted on submit; it is set true on each successful
     * send and set false only when the five-minute expiry message arrives.
     */
    public boolean isExpire = true;
    public Timer expireTimer;
    public TimerTask expireTask;
    /**
     * Built without a Looper argument, so it uses the looper of the thread creating the activity,
     * the main thread; the Timer's background task therefore changes isExpire only through this
     * handler.
     */
    public Handler expireHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Matches the what value posted by the task in startExpireTimer.
            if (msg.what == 112) {
                isExpire = false;
                stopExpireTimer();
            }
            return false;
        }
    });


    @Override
    public void addLiveDataObserver() {
        //发送验证码
        viewModel.getCheckCodeResponseMutableResourceLiveData().observe(this, checkCodeResponse -> {
            if (checkCodeResponse.isSuccess()) {
                checkCode = checkCodeResponse.checkCode;
                startExpireTimer();
                isExpire = true;
            } else {
                resetGetCodeButton();
                T.showToast(checkCodeResponse.getDesc());
            }
        }, throwable -> {
            T.showToast(throwable);
            resetGetCodeButton();
        }, null);

        //用户忘记密码
        viewModel.getResetPwdByCodeResponseMutableResourceLiveData().observe(this, resetPwdByCodeResponse -> handleResponse(resetPwdByCodeResponse), T::showToast, loading -> setLoadingDialogVisible(loading));
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        viewBinding.tvGetCheckCode.setOnClickListener(this);
        viewBinding.btnRestore.setOnClickListener(this);
        viewBinding.etUser.addTextChangedListener(this);
        viewBinding.restoreTitle.setOnLeftClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click that ButtonUtils.isFastDoubleClick reports for this view id is dropped before
        // any branch runs.
        if (ButtonUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        if (v.getId() == R.id.rl_back) {
            finish();
        } else if (v.getId() == R.id.tv_getCheckCode) {
            sendCheckCode();
        } else if (v.getId() == R.id.btn_restore) {
            //校验输入
            if (TextUtils.isEmpty(viewBinding.etUser.getText().toString().trim())) {
                T.showToast("请输入手机号码");
                return;
            } else if (!ValidateUtils.isMobile(viewBinding.etUser.getText().toString().trim())) {
                T.showToast("请输入正确的手机号码");
                return;
            } else if (TextUtils.isEmpty(viewBinding.etCheckCode.getText().toString().trim())) {
                T.showToast("请输入验证码");
                return;
            }else {
                if (!viewBinding.etCheckCode.getText().toString().trim().equals(checkCode)) {
                    T.showToast("请输入正确的验证码");
                    return;
                }
            }
            if (!isExpire) {
                T.showToast("验证码已失效，请重新获取验证码");
                return;
            }

            if (TextUtils.isEmpty(viewBinding.etNewPwd.getText().toString().trim())) {
                T.showToast("请输入新密码");
                return;
            } else if (!AdvancedPasswordValidator.isValidPassword(viewBinding.etNewPwd.getText().toString().trim())) {
                T.showToast("密码强度弱");
                return;
            } else if (TextUtils.isEmpty(viewBinding.edConfirmNewPwd.getText().toString().trim())) {
                T.showToast("请再次输入密码");
                return;
            } else {
                if (!viewBinding.edConfirmNewPwd.getText().toString().trim().equals(viewBinding.etNewPwd.getText().toString().trim())) {
                    T.showToast("两次输入的密码不一致");
                    return;
                }
            }
            //重置密码
            reset();
        }
    }


    //发送手机验证码
    private void sendCheckCode() {
        // Cancels any pending expiry timer before a new code is requested; isExpire itself is not
        // changed here.
        if (isExpire) {
            stopExpireTimer();
        }
        // The button and phone field stay disabled until the countdown finishes or the send fails,
        // via resetGetCodeButton.
        viewBinding.tvGetCheckCode.setEnabled(false);
        viewBinding.etUser.setEnabled(false);
        checkCodeTimer.start();
        viewModel.sendMsgCode(viewBinding.etUser.getText().toString().trim());
    }

    //重置发送验证码的按钮
    private void resetGetCodeButton() {
        // Cancelling first keeps a late onTick from overwriting the restored label.
        checkCodeTimer.cancel();
        viewBinding.tvGetCheckCode.setText("获取验证码");
        viewBinding.tvGetCheckCode.setEnabled(true);
        viewBinding.etUser.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopExpireTimer();
        // Drops any expiry message still queued so it is not handled after destruction.
        expireHandler.removeCallbacksAndMessages(null);
        if (checkCodeTimer != null) {
            checkCodeTimer.cancel();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the phone field directly, since this watcher is registered only on etUser, and
        // enables the get-code button only for a number ValidateUtils.isMobile accepts.
        String phone = viewBinding.etUser.getText().toString().trim();
        if (ValidateUtils.isMobile(phone)) {
            viewBinding.tvGetCheckCode.setEnabled(true);
        } else {
            viewBinding.tvGetCheckCode.setEnabled(false);
        }
    }

    //    forget by code
    public final void reset() {
        // The request carries only the trimmed phone number and the MD5 of the trimmed new
        // password.
        viewModel.resetPwdByCode(viewBinding.etUser.getText().toString().trim(), Md5Utils.MD5(viewBinding.etNewPwd.getText().toString().trim()));
    }

    public final void handleResponse(APIResponse resetPwdByCodeResponse) {
        // Both branches show the server's description; only success navigates to the login route
        // with TheRouter and finishes this activity.
        if (resetPwdByCodeResponse.isSuccess()) {
            T.showToast(resetPwdByCodeResponse.getDesc());
            TheRouter.build("http://therouter.com/app/LoginActivity").navigation(this);
            finish();
        } else {
            T.showToast(resetPwdByCodeResponse.getDesc());
        }
    }

    @NonNull
    @Override
    public ProcessViewModel createViewModel() {
        // ViewModelProvider scoped to this activity returns the same ProcessViewModel instance
        // across configuration changes.
        return new ViewModelProvider(this).get(ProcessViewModel.class);
    }

    @NonNull
    @Override
    public ActivityRestorePasswordBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityRestorePasswordBinding.inflate(inflater);
    }

    /**
     * 验证码过期定时器
     */
    private void stopExpireTimer() {
        // Both are cancelled and nulled so the next startExpireTimer builds fresh ones, because a
        // cancelled Timer or TimerTask cannot be scheduled again.
        if (expireTimer != null) {
            expireTimer.cancel();
            expireTimer = null;
        }
        if (expireTask != null) {
            expireTask.cancel();
            expireTask = null;
        }
    }

    private void startExpireTimer() {
        // A new Timer or TimerTask is built only when the field is null, which stopExpireTimer
        // ensures after every stop.
        if (expireTimer == null) {
            expireTimer = new Timer();
        }
        if (expireTask == null) {
            expireTask = new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 112;
                    expireHandler.sendMessage(msg);
                }
            };
        }
        // A one-shot delay of 5 * 60 * 1000 = 300000 ms, five minutes; the task runs on the
        // Timer's own thread, so it only posts to expireHandler.
        expireTimer.schedule(expireTask, 5 * 60 * 1000);
    }
}
