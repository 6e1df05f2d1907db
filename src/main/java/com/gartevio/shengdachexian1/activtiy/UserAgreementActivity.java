/*
 * Shows the user agreement page in a WebView and, once the agreement box is ticked, sends the
 * registration request with the username, password and city code received from the previous
 * screen. init loads the page, reads those extras into fields and then attaches the register
 * handler, which reads the fields on each click. On a successful reply it opens
 * RegisterTwoActivity with the same three values and closes itself; null or failed replies and
 * network errors only show a toast.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.response.RegisterResponse;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.utils.Md5Utils;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class UserAgreementActivity extends BaseActivity {

    private TitleBar titleUserAgreeMent;
    private WebView webView;
    private CheckBox cbXieyi;
    private TextView tvXieyi;
    private Button btnRegister;
    /**
     * These three are filled from the intent in getIntentValue; the password is kept as received
     * and is hashed only when it is sent.
     */
    private String user;
    private String pwd;
    private String cityCode;
    private final static String TAG = "UserAgreementActivity";

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected void initViews() {
        // Fail fast when the layout lacks a required view
        int missingId = R.id.btn_register;
        if ((btnRegister = (Button) findViewById(R.id.btn_register)) != null) {
            missingId = R.id.cb_xieyi;
            if ((cbXieyi = (CheckBox) findViewById(R.id.cb_xieyi)) != null) {
                missingId = R.id.title_userAgreeMent;
                if ((titleUserAgreeMent = (TitleBar) findViewById(R.id.title_userAgreeMent)) != null) {
                    missingId = R.id.tv_xieyi;
                    if ((tvXieyi = (TextView) findViewById(R.id.tv_xieyi)) != null) {
                        missingId = R.id.webView;
                        if ((webView = findViewById(R.id.webView)) != null) {
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    protected void init() {
        titleUserAgreeMent.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        WebSettings webSettings = webView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // With no cache, the agreement page is fetched fresh each time the screen opens.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.loadUrl(Contacts.UserAgreement);
        // The fields are read here, before myEvent attaches the handler that sends them.
        getIntentValue();

        myEvent();
    }

    private void myEvent() {
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until the agreement box is checked; otherwise only a prompt
                // toast is shown.
                if (!cbXieyi.isChecked()) {
                    T.showToast("请先阅读并同意用户协议");
                    return;
                }
                getNext();
            }
        });
    }

    private void getIntentValue() {
        if (getIntent() != null) {
            user = StringUtils.trimNull(getIntent().getStringExtra("user"));
            pwd = StringUtils.trimNull(getIntent().getStringExtra("pwd"));
            cityCode = StringUtils.trimNull(getIntent().getStringExtra("cityCode"));
        }
    }

    private void getNext() {

        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("user", user);
        // Only this request carries the MD5 of the password; the next screen receives the plain
        // value read from the intent.
        map.put("pwd", Md5Utils.MD5(pwd));
        map.put("city", cityCode);
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.registerPhone, new NetResponse<RegisterResponse>() {
            @Override
            public void onSuccessResponse(RegisterResponse response) {
                hideWaitDialog();
                if (response == null) {
                    T.showToast(R.string.unknown_error);
                } else if (!response.isSuccess()) {
                    T.showToast(response.getDesc());
                } else {
                    Intent intent = new Intent(UserAgreementActivity.this, RegisterTwoActivity.class);
                    intent.putExtra("user", user);
                    intent.putExtra("pwd", pwd);
                    intent.putExtra("cityCode", cityCode);
                    // Marks the next screen as being opened from registration.
                    intent.putExtra(Contacts.perfectInformation, Contacts.information_register);
                    startActivity(intent);
                    // finish removes this screen, so going back from RegisterTwoActivity does not
                    // return to the agreement.
                    finish();
                }
            }

            @Override
            public void onErrorResponse(String msg) {
                hideWaitDialog();
                T.showToast(msg);
            }
        }, map, TAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_useragreement;
    }
}
