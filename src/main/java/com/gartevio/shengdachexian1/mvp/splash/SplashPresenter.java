/*
 * Sends the splash screen's version-check and auto-login requests through RequestCheckRsaUtil and
 * maps each reply onto one SplashContract.View callback. Both requests pass mView as the context
 * and use its TAG, so onAttachView must have run before either call. Each callback first checks
 * isViewActive and drops replies that arrive after the view is detached.
 */
package com.gartevio.shengdachexian1.mvp.splash;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.example.common.Contacts;
import com.example.common.api.ApiConfig;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.response.LoginResponse;
import com.gartevio.shengdachexian1.base.response.UpdateResponse;
import com.gartevio.shengdachexian1.mvp.base.BasePresenter;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;

import java.util.HashMap;
import java.util.Map;

public class SplashPresenter extends BasePresenter<SplashUi, SplashContract.Presenter> {
    @Override
    public SplashContract.Presenter getContract() {
        // A new anonymous contract is built on each call; it holds no state of its own and reads
        // mView from the enclosing presenter.
        return new SplashContract.Presenter() {
            @Override
            public void checkVersion(String version) {
                Map<String,Object> params = new HashMap<>();
                params.put("versionNo",version);
                params.put("isForceReplace",1);
                params.put("source",ApiConfig.getInstance().sourceApp());
                RequestCheckRsaUtil.getInstance().requestIntercept(mView, Contacts.version, new NetResponse<UpdateResponse>() {
                    @Override
                    public void onSuccessResponse(UpdateResponse bean) {
                        if (!isViewActive()) return;
                        if (bean == null) {
                            T.showToast(R.string.unknown_error);
                            return;
                        }
                        // Replies are checked in this order: the success flag means the installed
                        // version is current, the code HAVE_NEW_VERSION means an update is
                        // offered, and any other reply shows its desc text as a toast and counts
                        // as a failed check.
                        if (bean.isSuccess()) {
                            mView.getContract().noUpdate();
                        } else if (bean.getCode().equals("HAVE_NEW_VERSION")) {
                            mView.getContract().update(bean);
                        }else{
                            T.showToast(bean.getDesc());
                            mView.getContract().checkVersionFaild();
                        }
                    }
                    @Override
                    public void onErrorResponse(String code) {
                        if (!isViewActive()) return;
                        //错误信息为空时不执行后面流程
                        if (!TextUtils.isEmpty(code)) {
                            // Reached only for a non-empty code; an empty or null one produces no
                            // view callback, so the splash screen waits without moving on.
                            mView.getContract().checkVersionFaild();
                        }
                    }
                }, params, mView.getTAG());
            }

            @Override
            public void autoLogin(String user,String pwd) {
                Map<String,Object> params = new HashMap<>();
                params.put("user",user);
                // pwd is sent exactly as passed; SplashUi supplies the MD5 of the stored password,
                // not the plain value.
                params.put("pwd",pwd);
                params.put("source",ApiConfig.getInstance().sourceApp());
                params.put("os",ApiConfig.getInstance().os());
                //极光推送TOKEN
                params.put("deviceToken", JPushInterface.getRegistrationID(mView));
                RequestCheckRsaUtil.getInstance().requestIntercept(mView, Contacts.login, new NetResponse<LoginResponse>() {
                    @Override
                    public void onSuccessResponse(LoginResponse bean) {
                        if (!isViewActive()) return;
                        if (bean == null) {
                            T.showToast(R.string.unknown_error);
                            return;
                        }
                        // Any reply without the success flag goes to autoLoginFaild, whatever its
                        // code.
                        if (bean.isSuccess()) {
                            mView.getContract().autoLoginSuccess(bean);
                        } else {
                            mView.getContract().autoLoginFaild();
                        }
                    }
                    @Override
                    public void onErrorResponse(String code) {
                        if (!isViewActive()) return;
                        //错误信息为空时不执行后面流程
                        if (!TextUtils.isEmpty(code)) {
                            // As in the version check, an empty code gives no callback.
                            mView.getContract().autoLoginFaild();
                        }
                    }
                }, params, mView.getTAG());

            }
        };
    }
}
