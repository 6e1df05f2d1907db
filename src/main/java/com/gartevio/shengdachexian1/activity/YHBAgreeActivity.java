/*
 * Shows an authorization page in a WebView and, once the user agrees, fetches an access token and
 * hands over to the YHB SDK. Tapping agree asks ProcessViewModel for a token using the stored user
 * and session token. The observer passes the response to handleTokenResponse, which starts the SDK
 * only when a non-empty token came back. startYhbSdk gives the SDK a Glide image loader, the base
 * URL, the user's phone and a channel, then closes this page.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.example.common.api.ApiConfigManager;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.example.insurance.databinding.ActivityYhbBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.gartevio.shengdachexian1.base.response.RcbSdkResponse;
import com.gartevio.shengdachexian1.vm.ProcessViewModel;
import com.elvotix.yhb.core.YhbReady;

/**
 * YHB 授权页
 */
public class YHBAgreeActivity extends BaseMvvmActivity<ActivityYhbBinding, ProcessViewModel> implements View.OnClickListener {


    /**
     * Launcher with no extras; the page address comes from ApiConfigManager and the user data from
     * SpUtils.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, YHBAgreeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        configureWebView();
        viewBinding.webView.loadUrl(ApiConfigManager.INSTANCE.getYhbURL());
        initButtons();
    }

    @Override
    public void addLiveDataObserver() {
        // Token responses go to handleTokenResponse, messages are shown as toasts, and the loading
        // flag drives the loading dialog.
        viewModel.getRcbSdkResponseMutableResourceLiveData().observe(this, this::handleTokenResponse, T::showToast, this::setLoadingDialogVisible);
    }

    public final void handleTokenResponse(RcbSdkResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            String accessToken = response.getData().getAccessToken();
            // A successful response without a token stops here with a toast, and the SDK is not
            // started.
            if (TextUtils.isEmpty(accessToken)) {
                T.showToast("token为空");
                return;
            }
            startYhbSdk(accessToken);
        } else {
            T.showToast(response.getDesc());
        }
    }

    /**
     * The SDK's page address comes from the system property yhb.base.url; without it, the SDK's
     * own server.
     */
    public final String getYhbBaseUrl() {
        return System.getProperty("yhb.base.url", "https://yhb-node.elvotix.com/zfb/");
    }

    public final void startYhbSdk(String accessToken) {
        //② 调用sdk入口方法
        YhbReady.with(this).imageEngine((context, imageView, imageUrl) -> {
            // Glide loads each image URL the SDK asks for into the SDK's ImageView.
            Glide.with(context).load(imageUrl).into(imageView);
        })
                .baseUrl(getYhbBaseUrl())//yhb-node 【控制台APP配置信息中可见】
                .phone(SpUtils.getInstance().getUser())
                .channel("YOUR_CHANNEL_ID")//渠道号 事先由平台分配 【控制台APP配置信息中可见】
                .goWithToken(accessToken);//token 来源于 yhbToken 接口返回
        // Closes the agreement page right after handing over, so it does not stay on the back
        // stack.
        finish();
    }

    private void configureWebView() {
        WebSettings webSettings = viewBinding.webView.getSettings();
        //取消横滚动条
        viewBinding.webView.setHorizontalScrollBarEnabled(false);
        //取消竖滚动条
        viewBinding.webView.setVerticalScrollBarEnabled(false);
        //开启js
        webSettings.setJavaScriptEnabled(true);
        // Zoom is allowed by gesture while both zoom control widgets stay hidden. A wide viewport
        // with overview mode fits the page to the screen width.
        webSettings.setSupportZoom(true);
        // 隐藏原生的缩放控件
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        //h5解决一些加载混合内容的时遇到的一些问题
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //支持打开file文件
        webSettings.setAllowFileAccess(true);
        // File URLs may be opened, but scripts loaded from them cannot read other files or content
        // from other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

    }

    public final void initButtons() {
        // The agree button goes through setSafeClickListener while the two back buttons use plain
        // listeners; all of them end in onClick.
        setSafeClickListener(this, viewBinding.btnAgree);
        viewBinding.btnBack.setOnClickListener(this);
        viewBinding.titleFileReader.setOnLeftClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == com.example.insurance.R.id.btn_back || v.getId() == com.example.insurance.R.id.rl_back) {
            // The bottom back button and the title's back area take the same back path.
            handleOnBackPressedCallback();
        } else if (v.getId() == com.example.insurance.R.id.btn_agree) {
            // This only starts the token request; its result arrives in handleTokenResponse.
            viewModel.yhbToken(SpUtils.getInstance().getUser(),SpUtils.getInstance().getToken());
        }
    }

    @NonNull
    @Override
    public ActivityYhbBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityYhbBinding.inflate(inflater);
    }

    @NonNull
    @Override
    public ProcessViewModel createViewModel() {
        return new ViewModelProvider(this).get(ProcessViewModel.class);
    }
}
