/*
 * Runs the phone-number login screen. initViews binds the views, and init relies on them to wire
 * listeners. Text watchers on the two fields track whether each holds non-blank text in
 * isHaveUserName and isHavePasswWord, and they enable the login button and remember switch only
 * when both do. The saved user name is restored from SpUtils, and so is the saved password when
 * "isChecked" is set. Login checks the number format, then sends the trimmed user, the MD5 of the
 * trimmed password, source, os and push registration ID through RequestCheckRsaUtil. The response
 * sends the user to MainActivity or RegisterTwoActivity, or shows a toast.
 */
package com.gartevio.shengdachexian1;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.example.common.Contacts;
import com.example.common.api.ApiConfig;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.L;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.activity.RegisterOneActivity;
import com.gartevio.shengdachexian1.activity.RegisterTwoActivity;
import com.gartevio.shengdachexian1.activity.RestorePwdActivity;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.response.LoginResponse;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.LoginUtil;
import com.gartevio.shengdachexian1.utils.Md5Utils;
import com.gartevio.shengdachexian1.utils.ValidateUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private Button btnLogin;
    private Switch remomber;
    private EditText etPassword;
    private EditText etUsername;
    private LinearLayout llClearPassword;
    private LinearLayout llClearUser;
    private TextView tvForgetPwd;
    private TextView tvRegister;
    private final String TAG = LoginActivity.class.getSimpleName();
    private Intent intent;

    @Override
    public String getTAG() {
        return TAG;
    }

    /**
     * Binds eight views in a fixed order. The first lookup that returns null stops the chain and
     * throws NullPointerException naming that view's resource; if all succeed, the method returns
     * before the throw.
     */
    @Override
    protected void initViews() {
        //绑定控件, 缺少的第一个控件会抛出异常
        int missingId;
        if ((this.btnLogin = ((Button) this.findViewById(R.id.btn_login))) == null) {
            missingId = R.id.btn_login;
        } else if ((this.remomber = ((Switch) this.findViewById(R.id.remomber))) == null) {
            missingId = R.id.remomber;
        } else if ((this.etPassword = ((EditText) this.findViewById(R.id.et_password))) == null) {
            missingId = R.id.et_password;
        } else if ((this.etUsername = ((EditText) this.findViewById(R.id.et_username))) == null) {
            missingId = R.id.et_username;
        } else if ((this.llClearPassword = ((LinearLayout) this.findViewById(R.id.ll_clearPassword))) == null) {
            missingId = R.id.ll_clearPassword;
        } else if ((this.llClearUser = ((LinearLayout) this.findViewById(R.id.ll_clearUser))) == null) {
            missingId = R.id.ll_clearUser;
        } else if ((this.tvForgetPwd = ((TextView) this.findViewById(R.id.tv_forgetPwd))) == null) {
            missingId = R.id.tv_forgetPwd;
        } else if ((this.tvRegister = ((TextView) this.findViewById(R.id.tv_register))) == null) {
            missingId = R.id.tv_register;
        } else {
            return;
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    protected void init() {
        // Logs the push registration ID that login also sends as deviceToken.
        myEvent();

        L.d("getRegistrationID:", JPushInterface.getRegistrationID(getApplicationContext()));
    }

    private void myEvent() {

        this.btnLogin.setOnClickListener(this);
        this.tvRegister.setOnClickListener(this);
        this.tvForgetPwd.setOnClickListener(this);
        this.llClearUser.setOnClickListener(this);
        this.llClearPassword.setOnClickListener(this);

        etUsername.addTextChangedListener(new TextWatcher() {//用户名文本监听
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher sets its own flag and enables the controls from the other field's
                // flag. For example, typing a user name while the password is blank sets
                // isHaveUserName but passes false to setEnabled, so the button enables only once
                // both fields are non-blank.
                if (etUsername.getText().toString().trim().length() > 0) {//账号框有值
                    llClearUser.setVisibility(View.VISIBLE);
                    isHaveUserName = true;
                    remomber.setEnabled(isHavePasswWord);
                    btnLogin.setEnabled(isHavePasswWord);
                    // Hides the keyboard when exactly 11 trimmed characters are reached; the
                    // number is still validated only on login.
                    if (etUsername.getText().toString().trim().length() == 11) {//输入手机号后自动收起键盘
                        hideSoftWindow();//收起键盘
                    }
                } else {
                    llClearUser.setVisibility(View.GONE);
                    btnLogin.setEnabled(false);
                    isHaveUserName = false;
                    remomber.setEnabled(false);
                }
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {//密码文本监听

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                //密码框有值
                if (etPassword.getText().toString().trim().length() > 0) {
                    llClearPassword.setVisibility(View.VISIBLE);
                    isHavePasswWord = true;
                    remomber.setEnabled(isHaveUserName);
                    btnLogin.setEnabled(isHaveUserName);
                } else {
                    llClearPassword.setVisibility(View.GONE);
                    isHavePasswWord = false;
                    remomber.setEnabled(false);
                    btnLogin.setEnabled(false);
                }
            }
        });
        etUsername.setOnFocusChangeListener(onFocusListener);
        etPassword.setOnFocusChangeListener(onFocusListener);
        // These setText calls run after the watchers are attached, so restored values fire them
        // and set the flags, clear buttons and enabled state.
        etUsername.setText(SpUtils.getInstance().getUser());
        etUsername.setSelection(etUsername.getText().length()); //设置光标 位置

        // Restores the saved password only when "isChecked" was stored as true; otherwise the
        // field is cleared.
        if (SpUtils.getInstance().decodeBoolean("isChecked")) {
            etPassword.setText(SpUtils.getInstance().getPwd());
            remomber.setChecked(true);

        } else {
            etPassword.setText("");
            remomber.setChecked(false);
        }
        // Attached after setChecked, so restoring the switch state does not rewrite the
        // preferences. Checking stores the password as typed at that moment; unchecking only
        // clears the flag.
        remomber.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                SpUtils.getInstance().encode("pwd", etPassword.getText().toString().trim());
                SpUtils.getInstance().encode("isChecked", true);
            } else {
                SpUtils.getInstance().encode("isChecked", false);
            }
        });
    }

    /**
     * Both flags start false and change only inside the text watchers.
     */
    private boolean isHaveUserName = false;
    private boolean isHavePasswWord = false;
    /**
     * Shows a field's clear button only while that field has focus and non-blank text; losing
     * focus always hides it.
     */
    private final View.OnFocusChangeListener onFocusListener = (view, hasFocus) -> {
        int id = view.getId();
        if (id == R.id.et_username) {//账号
            if (hasFocus) {//获得焦点
                if (etUsername.getText().toString().trim().length() > 0) {//账号框有值
                    llClearUser.setVisibility(View.VISIBLE);
                } else {
                    llClearUser.setVisibility(View.GONE);
                }
            } else {//失去焦点
                llClearUser.setVisibility(View.GONE);
            }
        } else if (id == R.id.et_password) {//密码
            if (hasFocus) {//获得焦点
                if (etPassword.getText().toString().trim().length() > 0) {//密码框有值
                    llClearPassword.setVisibility(View.VISIBLE);
                } else {
                    llClearPassword.setVisibility(View.GONE);
                }
            } else {//失去焦点
                llClearPassword.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_login) {
            // Repeated taps are filtered by view id, and then the trimmed user name must pass
            // ValidateUtils.isMobile before any request is made.
            if (ButtonUtils.isFastDoubleClick(v.getId())) {
                return;
            }
            if (!ValidateUtils.isMobile(etUsername.getText().toString().trim())) {
                T.showToast("请输入正确的手机号");
                return;
            }
            login();
        } else if (id == R.id.tv_register) {
            intent = new Intent(LoginActivity.this, RegisterOneActivity.class);
            startActivity(intent);
        } else if (id == R.id.tv_forgetPwd) {
            intent = new Intent(LoginActivity.this, RestorePwdActivity.class);
            startActivity(intent);
        } else if (id == R.id.ll_clearUser) {
            // Clearing the text fires the watcher, which hides the clear button and disables login
            // and the switch.
            etUsername.setText("");
        } else if (id == R.id.ll_clearPassword) {
            etPassword.setText("");
        }
    }

    private void login() {
        // The wait dialog opened here is hidden in both the success and the error callback.
        showWaitDialog();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("user", etUsername.getText().toString().trim());
        paramsMap.put("pwd", Md5Utils.MD5(etPassword.getText().toString().trim()));
        paramsMap.put("source", ApiConfig.getInstance().sourceApp());
        paramsMap.put("os", ApiConfig.getInstance().os());
        paramsMap.put("deviceToken", JPushInterface.getRegistrationID(getApplicationContext()));
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.login, new NetResponse<LoginResponse>() {
            @Override
            public void onSuccessResponse(LoginResponse loginResponse) {
                hideWaitDialog();
                if (loginResponse == null) {
                    T.showToast(R.string.unknown_error);
                } else {
                    // A success or the code "NOT_VERIFY" both count as logged in. Credentials go
                    // to LoginUtil with the plain trimmed password, and this screen finishes after
                    // MainActivity starts.
                    if (loginResponse.isSuccess() || loginResponse.getCode().equals("NOT_VERIFY")) {
                        LoginUtil.saveLoginValue(loginResponse, etUsername.getText().toString().trim(), etPassword.getText().toString().trim());

                        intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // For "USERINFO_IMPERFECT", RegisterTwoActivity receives the user, plain
                        // password, city code, the old-information marker and the whole response,
                        // and this screen stays open. Any other code shows the server's
                        // description.
                        if (loginResponse.getCode().equals("USERINFO_IMPERFECT")) {
                            intent = new Intent(LoginActivity.this, RegisterTwoActivity.class);
                            intent.putExtra("user", etUsername.getText().toString().trim());
                            intent.putExtra("pwd", etPassword.getText().toString().trim());
                            intent.putExtra("cityCode",loginResponse.getCity());
                            intent.putExtra(Contacts.perfectInformation, Contacts.information_old);
                            intent.putExtra("loginRes", loginResponse);
                            startActivity(intent);
                        } else {
                            T.showToast(loginResponse.getDesc());
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(String error) {
                // A transport error only hides the dialog and shows the error text.
                hideWaitDialog();
                T.showToast(error);
            }
        }, paramsMap, TAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
}
