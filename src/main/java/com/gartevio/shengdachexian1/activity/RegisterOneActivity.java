/*
 * Runs the first step of registration. The user enters a mobile number, requests a check code,
 * types it with a password and picks a city, then goes on to the user agreement screen with those
 * values. Requesting a code locks the number field and starts a 60-second countdown while the view
 * model checks the user. A successful check sends the code, and a successful check-code response
 * stores it in aesCode and starts a five-minute expiry timer. That timer reports back through
 * handler to clear codeValid. Failed or erroring responses show a toast and unlock the button
 * through resetCheckCodeButton.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.utils.StatusBarUtil;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityRegisteroneBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.net.exception.ApiException;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.CityInfo;
import com.gartevio.shengdachexian1.base.response.CheckCodeResponse;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.ValidateUtils;
import com.gartevio.shengdachexian1.vm.ProcessViewModel;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class RegisterOneActivity extends BaseMvvmActivity<ActivityRegisteroneBinding, ProcessViewModel> implements View.OnClickListener {

    /**
     * Last code from a successful check-code response; the Next button passes only when the typed
     * code equals it.
     */
    public String aesCode = "";
    /**
     * Set false by handler when the expiry timer fires, and back to true by
     * handleCheckCodeResponse; while false, validateInput rejects the code.
     */
    public boolean codeValid=true;//验证码是否有效
    public Intent intent;
    /**
     * Created lazily by startExpireTimer and nulled by cancelExpireTimer, so a start after a
     * cancel builds a fresh timer and task.
     */
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Sixty-second lockout of the get-code button with one tick per second; when it finishes, the
     * button is unlocked through resetCheckCodeButton.
     */
    public final CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 45300 ms left shows as 45秒.
            viewBinding.tvGetCheckCode.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d秒", millisUntilFinished / 1000));

        }

        @Override
        public void onFinish() {
           resetCheckCodeButton();
        }
    };
    public CityInfo cityInfo;
    // Marks the check code as expired when the expiry timer fires
    public Handler handler = new Handler(msg -> {
        // 111 is the only code acted on and is the one the expiry task sends; the flag is cleared
        // and the spent timer is discarded.
        if(msg.what==111) {
            codeValid=false;
            cancelExpireTimer();
        }
        // Returning false leaves the message unconsumed, so the Handler's own handleMessage still
        // runs.
        return false;
    });

    /**
     * Result of the city picker: it is ignored unless the data is non-null and the result code is
     * 1110, and the parceled cityInfo supplies both the shown name and the code later sent on.
     */
    public ActivityResultLauncher<Intent> cityLauncher= registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if(null==result||null==result.getData()) return;
            if(result.getResultCode()== 1110){
                cityInfo=(CityInfo) result.getData().getParcelableExtra("cityInfo");
                if (null != cityInfo) {
                    viewBinding.tvCity.setText(cityInfo.getName());
                }
            }
        }
    });

    /**
     * Shared unlock path for the countdown end, both error callbacks and failed responses;
     * cancelling first stops a running countdown from overwriting the restored label.
     */
    private void resetCheckCodeButton() {
        countDownTimer.cancel();
        viewBinding.tvGetCheckCode.setText("获取验证码");
        viewBinding.tvGetCheckCode.setEnabled(true);
        viewBinding.etUsername.setEnabled(true);
    }

    /**
     * Error callbacks for the two LiveData streams; each shows a toast and unlocks so the user can
     * request again.
     */
    private void onCheckUserError(ApiException e) {
        T.showToast(e);
        resetCheckCodeButton();
    }

    private void onCheckCodeError(ApiException e) {
        T.showToast(e);
        resetCheckCodeButton();
    }

    private void bindListeners() {
        viewBinding.titleRegisterOne.setOnLeftClickListener(this);
        viewBinding.tvGetCheckCode.setOnClickListener(this);
        viewBinding.btnNext.setOnClickListener(this);
        viewBinding.tvCity.setOnClickListener(this);
        viewBinding.etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The get-code button is enabled only while the trimmed text passes
            // ValidateUtils.isMobile.
            @Override
            public void afterTextChanged(Editable s) {
                String userName = viewBinding.etUsername.getText().toString().trim();
                if (ValidateUtils.isMobile(userName)) {
                    viewBinding.tvGetCheckCode.setEnabled(true);
                } else {
                    viewBinding.tvGetCheckCode.setEnabled(false);
                }
            }
        });

        viewBinding.cbShowOrHide.setOnCheckedChangeListener(this::togglePasswordVisibility);
    }

    @Override
    public void addLiveDataObserver() {
        // Success goes to the handle methods and errors to the matching error callbacks; the
        // check-user result leads to sending the code, and the check-code result supplies aesCode.
        viewModel.getCheckUserResponseMutableResourceLiveData().observe(this,
                this::handleCheckUserResponse,
                this::onCheckUserError,
                null);
        viewModel.getCheckCodeResponseMutableResourceLiveData().observe(this,
                this::handleCheckCodeResponse,
                this::onCheckCodeError,
                null);

    }
    /**
     * Checks run in a fixed order and stop at the first failure with a toast. The order is number
     * present, number valid, code present, code equal to aesCode, code not expired, password
     * given, password 6 to 30 characters after trimming, city shown. For example, a correct but
     * expired code passes the equality check and then fails on codeValid.
     */
    public final boolean validateInput(){
        if (TextUtils.isEmpty(viewBinding.etUsername.getText().toString().trim())) {
            T.showToast("请输入手机号码");
            return false;
        }
        if (!ValidateUtils.isMobile(viewBinding.etUsername.getText().toString().trim())) {
            T.showToast("请输入正确的手机号码");
            return false;
        }
        if (TextUtils.isEmpty(viewBinding.etYzm.getText().toString().trim())) {
            T.showToast("请输入验证码");
            return false;
        }
        if (!viewBinding.etYzm.getText().toString().trim().equals(aesCode)) {
            T.showToast("请输入正确的验证码");
            return false;
        }
        if(!codeValid){
            T.showToast("验证码已失效，请重新获取验证码");
            return false;
        }
        if (TextUtils.isEmpty(viewBinding.etPassword.getText().toString().trim())) {
            T.showToast("请输入密码");
            return false;
        }
        if (viewBinding.etPassword.getText().toString().trim().length() > 30 || viewBinding.etPassword.getText().toString().trim().length() < 6) {
            T.showToast("请输入6-30位的密码");
            return false;
        }
        // tvCity only gets text from the city picker result.
        if (TextUtils.isEmpty(viewBinding.tvCity.getText().toString())) {
            T.showToast("请选择所在城市");
            return false;
        }
        return true;
    }
    public final void requestCheckCode(){
        // Locks the number so the code stays tied to it, then starts the countdown before the
        // network check; every failure path restores both.
        viewBinding.etUsername.setEnabled(false);
        viewBinding.tvGetCheckCode.setEnabled(false);
        countDownTimer.start();
        viewModel.checkUser(viewBinding.etUsername.getText().toString().trim());
    }
    public final void handleCheckCodeResponse(CheckCodeResponse response) {
        // Success replaces aesCode, starts a five-minute expiry and marks the code usable; failure
        // keeps the old aesCode and unlocks the button.
        if (response.isSuccess()) {
            aesCode = response.checkCode;
            startExpireTimer();
            codeValid = true;
        } else {
            resetCheckCodeButton();
            T.showToast(response.getDesc());
        }
    }
    public final void handleCheckUserResponse(APIResponse response) {
        if (response.isSuccess()) {
            // Drops a running expiry timer before a new code is requested; when codeValid is
            // false, handler has already cancelled and nulled it.
            if(codeValid) cancelExpireTimer();
            sendMsgCode();
        } else {
            resetCheckCodeButton();
            T.showToast(response.getDesc());
        }
    }

    public final void sendMsgCode() {
        viewModel.sendMsgCode(viewBinding.etUsername.getText().toString().trim());
    }

    public final void goToUserAgreement() {
        // Passes the trimmed number, trimmed password and city code (empty if cityInfo is null);
        // onClick calls this only after validateInput passes.
        intent = new Intent(this, UserAgreementActivity.class);
        intent.putExtra(Contacts.intentUser, viewBinding.etUsername.getText().toString().trim());
        intent.putExtra(Contacts.intentPwd, viewBinding.etPassword.getText().toString().trim());
        intent.putExtra(Contacts.intentCityCode, null==cityInfo?"":cityInfo.getCode());
        startActivity(intent);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setPadding(this, viewBinding.llStatus);
        bindListeners();
    }

    public final void togglePasswordVisibility(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the password as plain text; unchecked masks it.
        if (isChecked) {
            viewBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            viewBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.rl_back) {
            finish();
        } else if (viewId == R.id.btn_next) {
            // A rapid repeat tap on Next is ignored, so the agreement screen is not opened twice.
            if (ButtonUtils.isFastDoubleClick(viewId)) return;
            if (!validateInput()) return ;
            goToUserAgreement();
        } else if (viewId == R.id.tv_getCheckCode) {
            requestCheckCode();
        } else if (viewId == R.id.tv_city) {
            // Hides the keyboard before opening the picker and tags the request with source
            // "register".
            hideSoftWindow();
            intent = new Intent(this, CitySelectActivity.class);
            intent.putExtra(Contacts.intentSource, "register");
            cityLauncher.launch(intent);
        }
    }

    // The check code expires five minutes after it was received
    public final void startExpireTimer() {
        // An existing timer and task are reused; schedule runs the task once, after 300000 ms
        // (5*60*1000).
        if(null==timer) timer=new Timer();
        if(null==timerTask) {
            timerTask=new TimerTask() {
                @Override
                public void run() {
                    Message message=new Message();
                    message.what=111;
                    // Sent through handler so that codeValid changes on the handler's thread, not
                    // on the Timer thread.
                    handler.sendMessage(message);
                }
            };
        }
        timer.schedule(timerTask,5*60*1000);
    }
    /**
     * Cancels and nulls both objects so the next startExpireTimer builds new ones; with none
     * present it does nothing.
     */
    public final void cancelExpireTimer(){
        if(null!=timer) {
            timer.cancel();
            timer=null;
        }
        if(null!=timerTask) {
            timerTask.cancel();
            timerTask=null;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the expiry timer, drops any queued message 111 and stops the countdown, so no late
        // callback touches viewBinding after destroy.
        cancelExpireTimer();
        handler.removeCallbacksAndMessages(null);
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void setTranslucentStatus() {
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    @NonNull
    public ActivityRegisteroneBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityRegisteroneBinding.inflate(inflater);
    }

    @Override
    @NonNull
    public ProcessViewModel createViewModel() {
        // Scoped to this activity, so the same ProcessViewModel comes back across configuration
        // changes.
        return new ViewModelProvider(this).get(ProcessViewModel.class);
    }
}
