/*
 * Last step of phone registration: shows the registration agreement in a WebView and registers the
 * account once the user ticks the consent box. The user name, password and city code arrive as
 * intent extras and are kept in fields. The password is sent to the server as an MD5 hash. When
 * registration succeeds, the same three values are forwarded unchanged to the profile completion
 * screen, and this screen then closes.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.api.ApiConfigManager;
import com.example.common.utils.T;
import com.example.insurance.databinding.ActivityUseragreementBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.gartevio.shengdachexian1.base.response.RegisterResponse;
import com.gartevio.shengdachexian1.utils.Md5Utils;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.vm.ProcessViewModel;

public class UserAgreementActivity extends BaseMvvmActivity<ActivityUseragreementBinding,ProcessViewModel> {

    /**
     * These three fields are filled by readIntentExtras and used both in the request and in the
     * follow-up intent. StringUtils.trimNull is applied to each extra.
     */
    public String   userName;
    public String   password;
    public String   cityCode;

    @NonNull
    @Override
    public ActivityUseragreementBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityUseragreementBinding.inflate(layoutInflater);
    }

    @NonNull
    @Override
    public ProcessViewModel createViewModel() {
        return new ViewModelProvider(this).get(ProcessViewModel.class);
    }

    @Override
    public void addLiveDataObserver() {
        // The success handler goes first, errors become a toast, and the loading flag drives the
        // loading dialog.
        viewModel.getRegisterResponseMutableResourceLiveData().observe(this,response -> handleRegisterResult(response),T::showToast,this::setLoadingDialogVisible);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        readIntentExtras();
        loadAgreementPage();
        bindListeners();
    }

    public final void readIntentExtras() {
        if(getIntent() != null){
            userName = StringUtils.trimNull(getIntent().getStringExtra(Contacts.intentUser));
            password = StringUtils.trimNull(getIntent().getStringExtra(Contacts.intentPwd));
            cityCode = StringUtils.trimNull(getIntent().getStringExtra(Contacts.intentCityCode));
        }
    }

    /**
     * finish() runs after starting the next screen, so going back from it skips this agreement
     * page.
     */
    public final void handleRegisterResult(RegisterResponse response){
        if(response.isSuccess()){
            // 注册成功后跳转到完善资料界面,携带用户名、密码和城市编码
            Intent intent = new Intent(UserAgreementActivity.this, RegisterTwoActivity.class);
            intent.putExtra(Contacts.intentUser, userName);
            intent.putExtra(Contacts.intentPwd, password);
            intent.putExtra(Contacts.intentCityCode, cityCode);
            // The information_register marker tells RegisterTwoActivity that it was opened from
            // registration.
            intent.putExtra(Contacts.perfectInformation, Contacts.information_register);
            startActivity(intent);
            finish();
        }else{
            T.showToast(response.getDesc());
        }
    }

    /**
     * 加载协议界面
     */
    public final void loadAgreementPage(){
        WebSettings settings = viewBinding.webView.getSettings();
        // JavaScript is enabled for the agreement page. With LOAD_NO_CACHE, each load fetches the
        // page again instead of using the WebView cache.
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 读取注册协议界面
        String url = ApiConfigManager.INSTANCE.getRegisterAgreement();
        viewBinding.webView.loadUrl(url);
    }

    private void bindListeners() {
        viewBinding.titleUserAgreeMent.setOnLeftClickListener((view) -> onBackClick(view));
        viewBinding.btnRegister.setOnClickListener((view -> onRegisterClick(view)));
    }

    private void onRegisterClick(View view) {
        // Registration is blocked with a toast until the agreement checkbox is ticked; no request
        // is sent.
        if (!viewBinding.cbXieyi.isChecked()) {
            T.showToast("请先阅读并同意用户协议");
            return;
        }
        registerUser();
    }

    private void onBackClick(View view) {
        handleOnBackPressedCallback();
    }

    private void registerUser() {
        // 调用网络接口注册
        viewModel.registerPhone(userName,Md5Utils.MD5(password),cityCode);
    }
}
