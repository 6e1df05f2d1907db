/*
 * Login screen. initViews looks up each widget and throws if any is absent; init then wires the
 * listeners, prefills saved credentials and logs the push registration ID. Text watchers keep the
 * login button and the remember switch enabled only while both fields hold non-blank text, and
 * focus changes show or hide the clear buttons. On a login click the phone format is checked
 * first. login then sends the username, the MD5 of the password, source, os and push registration
 * ID through RequestCheckRsaUtil and routes to the main screen, the second registration step or a
 * toast, depending on the response.
 */
package com.gartevio.shengdachexian1.activity;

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

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.example.common.api.ApiConfig;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.response.LoginResponse;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.LoginUtil;
import com.gartevio.shengdachexian1.utils.Md5Utils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.ValidateUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
	private final String TAG = LoginActivity.class.getSimpleName();
	private Button btnLogin;
	private Switch remomber;
	private TextView tvRegister, tvForgetPwd;
	private EditText etPassword, etUsername;
	private LinearLayout llClearUser, llClearPassword;

	private Intent intent;

	/**
	 * These flags record whether each field is non-blank. Each watcher reads the other field's
	 * flag, so the button enables only when both are true.
	 */
	private boolean isHaveUserName = false;
	private boolean isHavePasswWord = false;

	@Override
	public String getTAG() {
		return TAG;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_login;
	}

	@Override
	protected void initViews() {
		btnLogin = (Button) findViewById(R.id.btn_login);
		remomber = (Switch) findViewById(R.id.remomber);
		etPassword = (EditText) findViewById(R.id.et_password);
		etUsername = (EditText) findViewById(R.id.et_username);
		llClearPassword = (LinearLayout) findViewById(R.id.ll_clearPassword);
		llClearUser = (LinearLayout) findViewById(R.id.ll_clearUser);
		tvForgetPwd = (TextView) findViewById(R.id.tv_forgetPwd);
		tvRegister = (TextView) findViewById(R.id.tv_register);
		//找出第一个缺失的控件
		int missingId;
		if (btnLogin == null) {
			missingId = R.id.btn_login;
		} else if (remomber == null) {
			missingId = R.id.remomber;
		} else if (etPassword == null) {
			missingId = R.id.et_password;
		} else if (etUsername == null) {
			missingId = R.id.et_username;
		} else if (llClearPassword == null) {
			missingId = R.id.ll_clearPassword;
		} else if (llClearUser == null) {
			missingId = R.id.ll_clearUser;
		} else if (tvForgetPwd == null) {
			missingId = R.id.tv_forgetPwd;
		} else if (tvRegister == null) {
			missingId = R.id.tv_register;
		} else {
			return;
		}
		throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(missingId));
	}

	@Override
	protected void init() {
		myEvent();
		L.d("getRegistrationID:",JPushInterface.getRegistrationID(getApplicationContext()));
	}

	private void myEvent() {
		btnLogin.setOnClickListener(this);
		tvRegister.setOnClickListener(this);
		tvForgetPwd.setOnClickListener(this);
		llClearUser.setOnClickListener(this);
		llClearPassword.setOnClickListener(this);

		etUsername.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The text is trimmed, so a field holding only spaces counts as empty and disables
				// login.
				if (etUsername.getText().toString().trim().length() > 0) {
					llClearUser.setVisibility(View.VISIBLE);
					isHaveUserName = true;
					remomber.setEnabled(isHavePasswWord);
					btnLogin.setEnabled(isHavePasswWord);
					// The soft keyboard is hidden when the trimmed username reaches exactly 11
					// characters.
					if (etUsername.getText().toString().trim().length()==11){
						hideSoftWindow();
					}
				} else {
					llClearUser.setVisibility(View.GONE);
					btnLogin.setEnabled(false);
					isHaveUserName = false;
					remomber.setEnabled(false);
				}
			}
		});

		etPassword.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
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


		//记住用户名
		etUsername.setText(SpUtils.getInstance().getUser());
		etUsername.setSelection(etUsername.getText().length());
		//记住密码
		if (SpUtils.getInstance().decodeBoolean("isChecked")) {
			etPassword.setText(SpUtils.getInstance().getPwd());
			remomber.setChecked(true);
		} else {
			etPassword.setText("");
			remomber.setChecked(false);
		}
		// The switch listener is registered after setChecked, so restoring the saved state does
		// not write the preferences again.
		remomber.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if (isChecked) {
				// Only the password typed at the moment the switch is turned on is saved here.
				SpUtils.getInstance().encode("pwd", etPassword.getText().toString().trim());
				SpUtils.getInstance().encode("isChecked", true);
			} else {
				// Unchecking only clears the flag. Any stored pwd stays, but it is not loaded
				// while isChecked is false.
				SpUtils.getInstance().encode("isChecked", false);
			}
		});
	}


	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_login) {
			// The double-click guard is keyed to this button's id.
			if (ButtonUtils.isFastDoubleClick(R.id.btn_login)) return;
			// The mobile format is checked before any network call, so invalid input only shows a
			// toast.
			if (!ValidateUtils.isMobile(etUsername.getText().toString().trim())) {
				T.showToast("请输入正确的手机号");
				return;
			}
			login();
		} else if (id == R.id.tv_register) {
			intent = new Intent(this, RegisterOneActivity.class);
			startActivity(intent);
		} else if (id == R.id.tv_forgetPwd) {
			intent = new Intent(this, RestorePwdActivity.class);
			startActivity(intent);
		} else if (id == R.id.ll_clearUser) {
			etUsername.setText("");
		} else if (id == R.id.ll_clearPassword) {
			etPassword.setText("");
		}
	}

	//登录
	private void login() {
		showWaitDialog();
		Map<String, Object> map = new HashMap<>();
		map.put("user", etUsername.getText().toString().trim());
		// Only the MD5 hash of the password is sent in the request. The plain trimmed text is what
		// goes to saveLoginValue and to RegisterTwoActivity.
		map.put("pwd", Md5Utils.MD5(etPassword.getText().toString().trim()));
		map.put("source", ApiConfig.getInstance().sourceApp());
		map.put("os",ApiConfig.getInstance().os());
		map.put("deviceToken", JPushInterface.getRegistrationID(getApplicationContext()));
		RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.login, new NetResponse<LoginResponse>() {
			@Override
			public void onSuccessResponse(LoginResponse res) {
				// The wait dialog shown at the start of login is hidden in both callbacks.
				hideWaitDialog();
				if (res == null) {
					T.showToast(R.string.unknown_error);
					return;
				}
				// NOT_VERIFY is handled like success. This screen finishes only on this branch; in
				// the USERINFO_IMPERFECT case it stays on the back stack behind
				// RegisterTwoActivity.
				if (res.isSuccess() || res.getCode().equals("NOT_VERIFY")) {
					//存储登录信息
					LoginUtil.saveLoginValue(res, etUsername.getText().toString().trim(),
							etPassword.getText().toString().trim());
					intent = new Intent(LoginActivity.this, MainActivity.class);
					startActivity(intent);
					finish();
				} else {
					if (res.getCode().equals("USERINFO_IMPERFECT")){
						intent = new Intent(LoginActivity.this, RegisterTwoActivity.class);
						intent.putExtra("user", etUsername.getText().toString().trim());
						intent.putExtra("pwd", etPassword.getText().toString().trim());
						intent.putExtra("cityCode", res.getCity());
						intent.putExtra(Contacts.perfectInformation, Contacts.information_old);
						intent.putExtra("loginRes", res);
						startActivity(intent);
					}else {
						T.showToast(res.getDesc());
					}
				}
			}

			@Override
			public void onErrorResponse(String error) {
				hideWaitDialog();
				T.showToast(error);
			}
		}, map, TAG);
	}


	/**
	 * A clear button is visible only while its field has focus and non-blank text. Losing focus
	 * always hides it.
	 */
	private final View.OnFocusChangeListener onFocusListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			int id = v.getId();
			if (id == R.id.et_username) {
				if (hasFocus) {
					if (etUsername.getText().toString().trim().length() > 0) {
						llClearUser.setVisibility(View.VISIBLE);
					} else {
						llClearUser.setVisibility(View.GONE);
					}
				} else {
					llClearUser.setVisibility(View.GONE);
				}
			} else if (id == R.id.et_password) {
				if (hasFocus) {
					if (etPassword.getText().toString().trim().length() > 0) {
						llClearPassword.setVisibility(View.VISIBLE);
					} else {
						llClearPassword.setVisibility(View.GONE);
					}
				} else {
					llClearPassword.setVisibility(View.GONE);
				}
			}

		}
	};

}
