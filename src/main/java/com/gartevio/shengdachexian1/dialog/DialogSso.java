/*
 * Shows a non-cancelable logout prompt. Its confirm button notifies the optional listener,
 * dismisses the dialog, and 200 ms later clears the login flag, routes to "/app/LoginActivity" and
 * calls finishAll on ActivityStackService.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.common.provider.ActivityStackService;
import com.example.common.sharedpreference.SpUtils;
import com.example.insurance.R;

/**
 * 退出弹框提示
 */
public class DialogSso extends Dialog {
    private final LoginOutListener loginOutListener;

    public interface LoginOutListener {
        void loginOut();
    }

    public DialogSso(Context context, LoginOutListener loginOutListener) {
        super(context, R.style.FullHeightDialogTheme);
        this.loginOutListener = loginOutListener;
        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_sso);
        setCancelable(false);

        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loginOutListener != null) {
                    loginOutListener.loginOut();
                }
                dismiss();
                loginOut();
            }
        });
    }

    private void loginOut() {
        // A Handler made with no arguments binds to the clicking thread's Looper. The block runs
        // 200 ms after dismiss and clears the login flag before requesting the login screen and
        // then finishAll.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SpUtils.getInstance().setLogin(false);
                ARouter.getInstance().build("/app/LoginActivity").navigation(getContext());
                ARouter.getInstance().navigation(ActivityStackService.class).finishAll();
            }
        }, 200);
    }
}
