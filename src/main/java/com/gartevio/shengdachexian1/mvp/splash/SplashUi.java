/*
 * Launch activity that runs the start-up chain: agreement consent, a network check, a version
 * check, then routing to the guide, login or main screen. isNet starts the chain through
 * compliancePolicy. nextStep then sends checkVersion, or, when there is no network, opens
 * NetWorkListenerActivity and sets haveNet to false. A network-status event that arrives while
 * haveNet is false reruns nextStep. Presenter results come back through getContract, whose
 * callbacks request storage permission for an update, call goNext, or open another screen and
 * finish this one.
 */
package com.gartevio.shengdachexian1.mvp.splash;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.jpush.android.api.JPushInterface;

import com.example.common.Contacts;
import com.example.common.activity.NetWorkListenerActivity;
import com.example.common.event.NetStatusEvent;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.L;
import com.example.common.utils.NetUtils;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.shengdachexian1.GuideActivity;
import com.gartevio.shengdachexian1.LoginActivity;
import com.gartevio.shengdachexian1.MainActivity;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.response.LoginResponse;
import com.gartevio.shengdachexian1.base.response.UpdateResponse;
import com.gartevio.shengdachexian1.dialog.DialogAgreement;
import com.gartevio.shengdachexian1.mvp.base.BaseView;
import com.gartevio.shengdachexian1.utils.ClientUpdateTool;
import com.gartevio.shengdachexian1.utils.LoginUtil;
import com.gartevio.shengdachexian1.utils.Md5Utils;
import com.example.common.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 描述：程序启动页
 */
public class SplashUi extends BaseView<SplashPresenter, SplashContract.View> {
    private final String TAG = "SplashUi";

    @Override
    public String getTAG() {
        return TAG;
    }

    /**
     * Starts true and is set to false only when nextStep finds no network, which arms the retry in
     * the network-status observer.
     */
    private boolean haveNet = true;
    /**
     * Created on the first granted update permission and then reused.
     */
    private ClientUpdateTool updateTool;

    private TextView tv_appVersion;

    @Override
    public boolean isIntercept() {
        L.d(TAG, "当前界面是不是在最底部" + isTaskRoot());
        // When another activity sits below this one in the task, the splash finishes itself and
        // returns true; as the task root it returns false.
        if (!isTaskRoot()) {
            //这个Activity的实例不是在栈的最底部
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initViews() {
        tv_appVersion = findViewById(R.id.tv_appVersion);
        // A missing tv_appVersion fails at once, with the resource name in the message.
        if (tv_appVersion == null) {
            String resourceName = getResources().getResourceName(R.id.tv_appVersion);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    protected void init() {
        tv_appVersion.setText(String.format("App版本号：%s", UIUtils.getVersion()));
        registerLiveDataBus();
    }

    @Override
    public void isNet() {
        //检查网络状态
        compliancePolicy();
    }
    private void registerLiveDataBus(){
        // Observed with this activity as the lifecycle owner. Only a success event while haveNet
        // is false triggers a retry, so events that arrive after a check has been sent do nothing.
        LiveEventBus.get(Contacts.EVENT_NETSTATUS, NetStatusEvent.class).observe(this, new Observer<NetStatusEvent>() {
            @Override
            public void onChanged(NetStatusEvent netStatusEvent) {
                if (netStatusEvent.isSuccess && !haveNet) {
                    //重试通知
                    nextStep();
                }
            }
        });
    }

    /**
     * 合规政策
     */
    private void compliancePolicy() {
        // Without stored consent, the dialog is shown and the chain waits for accept; with
        // consent, nextStep runs at once. The analytics and push SDK setup below runs only in the
        // accept path.
        if (!SpUtils.getInstance().getAgreement()) {
            DialogAgreement dialogAgreement = new DialogAgreement(this);
            dialogAgreement.setAcceptAgreementsListener(new DialogAgreement.AcceptAgreementsListener() {
                @Override
                public void accept() {
                    //友盟初始化
                    UMConfigure.init(SplashUi.this, UMConfigure.DEVICE_TYPE_PHONE, "");
                    //统计设置
                    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                    UMConfigure.setLogEnabled(false);
                    //极光推送
                    //设置开启日志,发布时请关闭日志
                    JPushInterface.setDebugMode(false);
                    //极光推送
                    JPushInterface.init(SplashUi.this);
                    nextStep();
                }
            });
            dialogAgreement.show();
        } else {
            nextStep();
        }
    }

    private void nextStep() {
        //是否有网，没有的话跳转
        if (NetUtils.isNetworkAvailable(this)) {
            //请求检查更新接口
            mPresenter.getContract().checkVersion(UIUtils.getVersionName());
            haveNet = true;
        } else {
            // With no network this activity stays open beneath NetWorkListenerActivity, so the
            // event observer can resume the chain later.
            Intent intent = new Intent(this, NetWorkListenerActivity.class);
            startActivity(intent);
            haveNet = false;
        }
    }

    /**
     * 检查是否已经登录
     */
    private void goNext() {
        // If the guide has not been seen, GuideActivity opens. If the guide has been seen but no
        // login is saved, LoginActivity opens. Otherwise autoLogin is sent with the stored user
        // and the MD5 of the stored password, and this activity stays open until the result
        // returns.
        if (SpUtils.getInstance().getGuide()) {
            if (SpUtils.getInstance().getLogin()) {
                mPresenter.getContract().autoLogin(SpUtils.getInstance().getUser(), Md5Utils.MD5(SpUtils.getInstance().getPwd()));
            } else {
                Intent open = new Intent(SplashUi.this, LoginActivity.class);
                startActivity(open);
                finish();
            }
        } else {
            Intent open = new Intent(SplashUi.this, GuideActivity.class);
            startActivity(open);
            finish();
        }
    }

    @Override
    public void permissionSuccess(int requestCode, Object any) {
        super.permissionSuccess(requestCode, any);
        // Code 2 is the one update() passes to requestPermission, so any carries the
        // UpdateResponse from the version check.
        if (requestCode == 2) {
            if (updateTool == null) {
                updateTool = new ClientUpdateTool(this);
            }
            UpdateResponse r = (UpdateResponse) any;
            updateTool.updateClient(r, false);
        }
    }

    @Override
    public void setTranslucentStatus() {
        StatusBarUtil.setTransparentForWindow(this);
    }
    @Override
    public SplashContract.View getContract() {
        // Builds a fresh callback object on each call; the presenter fetches it through
        // mView.getContract() for every reply.
        return new SplashContract.View() {
            @Override
            public void update(UpdateResponse response) {
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2, response);
            }

            @Override
            public void noUpdate() {
                goNext();
            }

            @Override
            public void checkVersionFaild() {
                // A failed version check skips auto-login and goes straight to LoginActivity.
                Intent open = new Intent(SplashUi.this, LoginActivity.class);
                startActivity(open);
                finish();
            }

            @Override
            public void autoLoginSuccess(LoginResponse response) {
                // The response is saved through LoginUtil with two empty strings before
                // MainActivity opens.
                LoginUtil.saveLoginValue(response,"","");
                Intent open = new Intent(SplashUi.this, MainActivity.class);
                startActivity(open);
                finish();
            }

            @Override
            public void autoLoginFaild() {
                Intent open = new Intent(SplashUi.this, LoginActivity.class);
                startActivity(open);
                finish();
            }
        };
    }
}
