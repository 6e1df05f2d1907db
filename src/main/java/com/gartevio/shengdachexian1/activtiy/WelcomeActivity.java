/*
 * Decides where the app goes at launch: it checks the network, asks the server about the app
 * version, and then routes to the guide, to the login screen, or through an automatic login into
 * the main screen. Any push bundle that arrived with the launch intent is carried to whichever
 * screen comes next. The haveNet flag is shared by isNet and the EventBus subscriber, so that a
 * connection which comes back later re-runs the check. A new-version answer first asks for storage
 * permission, and permissionSuccess with request code 2 then hands the saved response to
 * ClientUpdateTool.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.gartevio.shengdachexian1.AppConfig;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.application.SuncarApplication;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.response.LoginResponse;
import com.gartevio.shengdachexian1.base.response.UpdateResponse;
import com.example.common.event.NetStatusEvent;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SharedPreferencesHelper;
import com.gartevio.shengdachexian1.utils.ClientUpdateTool;
import com.gartevio.shengdachexian1.utils.Md5Utils;
import com.example.common.utils.NetUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WelcomeActivity  extends BaseActivity {


    /**
     * Returned by getTAG and also passed as the request tag for both network calls.
     */
    private final String TAG = WelcomeActivity.class.getSimpleName();
    /**
     * Bundle received under "bundle_value", forwarded unchanged to every next activity; it stays
     * null when the launch intent has no such extra.
     */
    private Bundle bundle_push;
    private TextView tv_appVersion;
    /**
     * Starts true and is set false only when isNet finds no network; onNetStatusEvent acts only
     * while it is false, so a check that already ran is not repeated.
     */
    private boolean haveNet = true;

    @Override
    protected void initViews() {
        // Only the root task instance shows the welcome screen
        if (!isTaskRoot()) {
            finish();
            return;
        }
        // The fullscreen flag is set on the window before the content view is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        // Each root launch resets the stored "isBack" flag to false.
        SharedPreferencesHelper.getInstance().setBoolean("isBack", false);
        tv_appVersion = (TextView) findViewById(R.id.tv_appVersion);
        tv_appVersion.setText("App版本号：" + UIUtils.getVersion(this));
    }

    @Override
    protected void init() {
        if (getIntent().getBundleExtra("bundle_value") != null)
            bundle_push = getIntent().getBundleExtra("bundle_value");
        // Registering here lets onNetStatusEvent receive NetStatusEvent posts.
        EventBus.getDefault().register(this);
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    public void setTranslucentStatus() {

    }

    @Override
    public void isNet() {
        // Online: start the version check. Offline: open DialogActivity and record the failure so
        // a later network event retries.
        if (NetUtils.isNetworkAvailable(WelcomeActivity.this)) {
            checkVersion();
            haveNet = true;
        } else {
            startActivity(new Intent(WelcomeActivity.this, DialogActivity.class));
            haveNet = false;
        }
    }

    /**
     * Created lazily on the first code-2 permissionSuccess and reused after that.
     */
    private ClientUpdateTool updateTool;

    /**
     * 检测版本是否需要更新
     */
    public void checkVersion() {
        // If the package lookup throws, versionname stays null and the request is still sent with
        // a null versionNo.
        String versionname = null;
        try {
            versionname = getPackageManager().getPackageInfo(SuncarApplication.getInstance().getPackageName(), PackageManager.GET_ACTIVITIES).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        final Map<String, Object> map = new HashMap<>();
        map.put("versionNo", versionname);
        map.put("source", AppConfig.sourceApp);

        // Outcomes: a null response does nothing; success routes after a delay; the code
        // HAVE_NEW_VERSION starts the update path; any other failure shows desc and routes at
        // once; a network error routes at once.
        RequestCheckRsaUtil.getInstance().<UpdateResponse>request(this, Contacts.version,
                UpdateResponse.class, new NetResponse<UpdateResponse>() {
                    @Override
                    public void onSuccessResponse(final UpdateResponse updateResponse) {
                        if (updateResponse == null) {
                            return;
                        }

                        if (updateResponse.isSuccess()) {
                            // The no-argument Handler posts to the current thread's looper;
                            // routing starts 1000 ms after a successful version check.
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    goNext();
                                }
                            }, 1000);

                        } else {
                            if (updateResponse.getCode().equals("HAVE_NEW_VERSION")) { //Code 正常情况 有新版本 更新
                                // Request code 2 and the response travel together, because
                                // permissionSuccess matches code 2 and casts obj back to
                                // UpdateResponse.
                                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2,
                                        updateResponse);
                            } else {
                                T.showShort(WelcomeActivity.this, updateResponse.getDesc());
                                goNext();
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception error) {
                        goNext();
                    }
                }, map, TAG);
    }

    /**
     * Guide flag false goes to GuideActivity; guide true with login true goes to autoLogo; guide
     * true with login false goes to LoginActivity. autoLogo finishes this activity from its
     * callbacks, not here.
     */
    private void goNext() {
        if (SharedPreferencesHelper.getInstance().getGuide()) {
            if (SharedPreferencesHelper.getInstance().getLogin()) {
                autoLogo();
            } else {
                Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                intent.putExtra("bundle_value", bundle_push);
                startActivity(intent);
                finish();
            }
        } else {
            Intent intent = new Intent(WelcomeActivity.this, GuideActivity.class);
            intent.putExtra("bundle_value", bundle_push);
            startActivity(intent);
            finish();
        }
    }


    /**
     * Logs in again with the stored user and password. The stored password is hashed with MD5
     * before sending, and the JPush registration ID is sent as deviceToken.
     */
    private void autoLogo() {
        Map<String, Object> map = new HashMap<>();
        map.put("user", SharedPreferencesHelper.getInstance().getUser());
        map.put("pwd", Md5Utils.MD5(SharedPreferencesHelper.getInstance().getPwd()));
        map.put("source", AppConfig.sourceApp);
        map.put("deviceToken", JPushInterface.getRegistrationID(getApplicationContext()));

        RequestCheckRsaUtil.getInstance().<LoginResponse>request(this,
                Contacts.login, LoginResponse.class, new NetResponse<LoginResponse>() {
                    @Override
                    public void onSuccessResponse(LoginResponse loginResponse) {
                        // A null response only shows an error toast, and the welcome screen stays
                        // open with no navigation.
                        if (loginResponse == null) {
                            T.showLong(WelcomeActivity.this, R.string.unknown_error);
                            return;
                        }
                        if (loginResponse.isSuccess()) {
                            SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance();
                            // Each string field is stored as "" when null or empty; salesPhone is
                            // saved under "SalePhoneNo" and isSignature under "Signature".
                            sharedPreferencesHelper.setString("city", TextUtils.isEmpty(loginResponse.city) ? "" : loginResponse.city);
                            sharedPreferencesHelper.setString("tel", TextUtils.isEmpty(loginResponse.tel) ? "" : loginResponse.tel);
                            sharedPreferencesHelper.setString("nick", TextUtils.isEmpty(loginResponse.nick) ? "" : loginResponse.nick);
                            sharedPreferencesHelper.setString("address", TextUtils.isEmpty(loginResponse.address) ? "" : loginResponse.address);
                            sharedPreferencesHelper.setString("boss", TextUtils.isEmpty(loginResponse.boss) ? "" : loginResponse.boss);
                            sharedPreferencesHelper.setString("SalePhoneNo", TextUtils.isEmpty(loginResponse.salesPhone) ? "" : loginResponse.salesPhone);
                            sharedPreferencesHelper.setString("token", TextUtils.isEmpty(loginResponse.token) ? "" : loginResponse.token);
                            sharedPreferencesHelper.setInt("biDays", loginResponse.biDays);
                            sharedPreferencesHelper.setInt("ciDays", loginResponse.ciDays);
                            sharedPreferencesHelper.setInt("Signature", loginResponse.isSignature);
                            sharedPreferencesHelper.setInt("userType", loginResponse.userType);
                            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                            intent.putExtra("bundle_value", bundle_push);
                            startActivity(intent);
                            finish();
                        } else {
                            // A rejected login falls back to the manual login screen and keeps the
                            // push bundle.
                            Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                            intent.putExtra("bundle_value", bundle_push);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception error) {
                        Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                        intent.putExtra("bundle_value", bundle_push);
                        startActivity(intent);
                        finish();
                    }
                }, map, TAG);
    }

    @Override
    public void permissionSuccess(int requestCode, Object obj) {
        super.permissionSuccess(requestCode, obj);
        // Only request code 2 is handled; obj must be an UpdateResponse, or the cast throws
        // ClassCastException.
        if (requestCode == 2) {
            if (updateTool == null) {
                updateTool = new ClientUpdateTool(this);
            }
            UpdateResponse updateResponse = (UpdateResponse) obj;
            updateTool.updateClient(updateResponse);
        }
    }

    /**
     * Retries isNet only for successful events and only while the last check found no network.
     */
    @Subscribe
    public void onNetStatusEvent(NetStatusEvent netEvent){
        if (netEvent.isSuccess) {
            if (!haveNet) {
                isNet();
            }
        }
    }

}
