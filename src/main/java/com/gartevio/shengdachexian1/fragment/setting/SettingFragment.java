/*
 * Settings screen inside the main activity. It shows the stored boss name, shortened, and the
 * nick, plus an icon when the user type is non-zero. Its rows open sub-screens of
 * UserCenterSettingActivity through a "TYPE" extra, an environment dialog, cache clearing, a
 * customer-service call popup, logout and a bank-card lookup. Views are bound in onViewCreated,
 * then init makes this fragment the click listener for every row and registers it with EventBus,
 * and onDestroy unregisters it. A call goes from the popup to requestPermission with code 1, then
 * to permissionSuccess, which calls callContact.
 */
package com.gartevio.shengdachexian1.fragment.setting;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartevio.shengdachexian1.AppConfig;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.activtiy.BankCardManagementActivity;
import com.gartevio.shengdachexian1.activtiy.LoginActivity;
import com.gartevio.shengdachexian1.activtiy.UserCenterSettingActivity;
import com.gartevio.shengdachexian1.application.SuncarApplication;
import com.gartevio.shengdachexian1.fragment.BaseMainFragment;
import com.gartevio.shengdachexian1.base.bean.BankCard;
import com.gartevio.shengdachexian1.base.response.BankCardInfoResponse;
import com.gartevio.shengdachexian1.dialog.CallPopupWindow;
import com.gartevio.shengdachexian1.dialog.DialogSelectHuanJing;
import com.gartevio.shengdachexian1.event.RefreshEvent;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SharedPreferencesHelper;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.example.common.utils.FileUtils;
import com.gartevio.shengdachexian1.utils.GlideCacheUtil;
import com.gartevio.shengdachexian1.utils.ProgressDialogUtil;
import com.example.common.utils.T;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingFragment extends BaseMainFragment {
    private final String TAG = SettingFragment.class.getSimpleName();
    private TextView tv_quit;
    private LinearLayout ll_shopInfo, ll_cardNo, ll_kf, ll_yunying, ll_aboutSD, ll_deleteCaChe, ll_versionSelect;
    private TextView tv_name, tv_describe;
    /**
     * Pay cards (useType "1") and all other cards, rebuilt by fLPayOrRank on each successful
     * bank-card response and then sent to BankCardManagementActivity.
     */
    private List<BankCard> PayCardlist, RakeCardlist;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here would add it a second time.
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_quit = (TextView) view.findViewById(R.id.tv_quit);
        ll_shopInfo = (LinearLayout) view.findViewById(R.id.ll_shopInfo);
        ll_cardNo = (LinearLayout) view.findViewById(R.id.ll_cardNo);
        ll_yunying = (LinearLayout) view.findViewById(R.id.ll_yunying);
        ll_kf = (LinearLayout) view.findViewById(R.id.ll_kf);
        ll_aboutSD = (LinearLayout) view.findViewById(R.id.ll_aboutSD);
        ll_deleteCaChe = (LinearLayout) view.findViewById(R.id.ll_deleteCaChe);
        ll_versionSelect = (LinearLayout) view.findViewById(R.id.ll_versionSelect);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_describe = (TextView) view.findViewById(R.id.tv_describe);
        // init must run after every findViewById above, since it sets listeners on these fields
        // and fills tv_name and tv_describe.
        init();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    private void init() {
        tv_quit.setOnClickListener(this);
        ll_yunying.setOnClickListener(this);
        ll_shopInfo.setOnClickListener(this);
        ll_aboutSD.setOnClickListener(this);
        ll_deleteCaChe.setOnClickListener(this);
        ll_cardNo.setOnClickListener(this);
        ll_kf.setOnClickListener(this);
        ll_versionSelect.setOnClickListener(this);
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initValue();

    }

    private void initValue() {
        String s;
        // Names of four or more trimmed characters keep their first three plus "...", so "ABCDE"
        // becomes "ABC..." and "ABCD" also becomes "ABC..."; names of three or fewer are shown
        // whole.
        if (SharedPreferencesHelper.getInstance().getBoss().trim().length() >= 4) {
            s = SharedPreferencesHelper.getInstance().getBoss().trim().substring(0, 3) + "...";
        } else {
            s = SharedPreferencesHelper.getInstance().getBoss().trim();
        }
        tv_name.setText(s);
        if (SharedPreferencesHelper.getInstance().getUserType() != 0) {
            Drawable topDrawable = getResources().getDrawable(R.mipmap.yewuyuan);
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its minimum size first, or the icon would not appear.
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            tv_name.setCompoundDrawables(null, null, topDrawable, null);
        } else {
            // This explicitly clears any icon left from an earlier non-zero user type.
            tv_name.setCompoundDrawables(null, null, null, null);
        }
        tv_describe.setText(SharedPreferencesHelper.getInstance().getNick().trim());
        // The bank-card row is hidden, so its click case only runs if something makes the row
        // visible again.
        ll_cardNo.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_aboutSD:
                gotoNextFrame("about");
                break;
            case R.id.ll_versionSelect:
                DialogSelectHuanJing dialogSelectHuanJing = new DialogSelectHuanJing(getContext());
                dialogSelectHuanJing.show();
                break;
            case R.id.ll_cardNo:
                checkBankCard();
                break;
            case R.id.ll_deleteCaChe:
                // The confirmation text includes the current Glide cache size, read when the row
                // is tapped.
                String s = "当前缓存为" + GlideCacheUtil.getInstance().getCacheSize() + "，确定清除缓存吗？";
                // This listener goes in the first listener slot and is the one that clears the
                // cache; both listeners expect the Dialog to be stored in the clicked view's tag.
                View.OnClickListener oDialogNoListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GlideCacheUtil.getInstance().clearImageAllCache();
                        ((Dialog) v.getTag()).dismiss();
                    }
                };
                View.OnClickListener oDialogYesListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Dialog) v.getTag()).dismiss();
                    }
                };
                // The arguments are the context, the button text, a style code, the message, then
                // the clearing listener and the dismiss-only listener.
                DialogTool.createTwoButtonDialog(mMainActivity, "确定", 3, s, oDialogNoListener, oDialogYesListener);
                break;
            case R.id.ll_kf:
                CallPopupWindow callPopupWindow = new CallPopupWindow(mMainActivity, new CallPopupWindow.CallPhoneListener() {
                    @Override
                    public void callPhoneclickListener() {
                        // Request code 1 is the value permissionSuccess checks before it places
                        // the call.
                        requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 1, null);
                    }
                });
                callPopupWindow.show();
                break;
            case R.id.ll_shopInfo:
                gotoNextFrame("accountInfo");
                break;
            case R.id.ll_yunying:
                gotoNextFrame("yunying");
                break;
            case R.id.tv_quit:
                // Rapid repeat taps on the quit button are ignored, so several confirmation
                // dialogs do not stack up.
                if (!ButtonUtils.isFastDoubleClick(R.id.tv_quit)) {
                    quitDialog();
                }
                break;
        }
    }

    private void gotoNextFrame(String type) {
        Intent intent = new Intent(mMainActivity, UserCenterSettingActivity.class);
        // UserCenterSettingActivity receives "about", "accountInfo" or "yunying" under the "TYPE"
        // key.
        intent.putExtra("TYPE", type);
        startActivity(intent);
    }

    private void quitDialog() {
        // As in the cache dialog, the acting listener goes in the first slot and the dismiss-only
        // one in the second.
        View.OnClickListener oDialogYesListener = new quitMessageLintener();
        View.OnClickListener oDialogNoListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Dialog) v.getTag()).dismiss();
            }
        };
        DialogTool.createTwoButtonDialog(mMainActivity, "确定", 3, "是否退出登录", oDialogYesListener, oDialogNoListener);
    }


    private class quitMessageLintener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Logout deletes the files under AppConfig.SDPATH, clears the login flag, runs the
            // application's exit, and only then opens LoginActivity and dismisses the dialog.
            FileUtils.deleteFile(new File(AppConfig.SDPATH));
            SharedPreferencesHelper.getInstance().setLogin(false);
            SuncarApplication.getInstance().exit();
            Intent intent = new Intent(mMainActivity, LoginActivity.class);
            startActivity(intent);
            ((Dialog) v.getTag()).dismiss();

        }
    }


    private void checkBankCard() {
        // The progress dialog opens before the request, and each callback below closes it.
        ProgressDialogUtil.getInstance().startProgressDialog(mMainActivity);
        Map<String, Object> oMap = new HashMap<>();
        // The stored token is the only request parameter.
        oMap.put("token", SharedPreferencesHelper.getInstance().getToken());
        RequestCheckRsaUtil.getInstance().request(mMainActivity, Contacts.getBankCard, BankCardInfoResponse.class, new NetResponse<BankCardInfoResponse>() {
            @Override
            public void onSuccessResponse(BankCardInfoResponse bankCardInfoResponse) {
                ProgressDialogUtil.getInstance().stopProgressDialog();
                // When the response is not a success, only the progress dialog closes; nothing
                // else is shown and no screen opens.
                if (bankCardInfoResponse.isSuccess()) {
                    SettingFragment.this.fLPayOrRank(bankCardInfoResponse);
                    Intent intent = new Intent(mMainActivity, BankCardManagementActivity.class);
                    // ArrayList is Serializable, so these casts hold for the lists fLPayOrRank has
                    // just built.
                    intent.putExtra("pay", (Serializable) PayCardlist);
                    intent.putExtra("rake", (Serializable) RakeCardlist);
                    startActivity(intent);
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                ProgressDialogUtil.getInstance().stopProgressDialog();
                // A network or parse failure shows the standard error toast instead.
                T.showLong(mMainActivity, R.string.volley_error);
            }
        }, oMap, TAG);
    }

    /**
     * New lists are made on each call, so cards from an earlier response never carry over. When
     * beans is null, both lists stay empty. Otherwise a card whose useType is exactly "1" goes to
     * the pay list, and every other value goes to the rake list.
     */
    private void fLPayOrRank(BankCardInfoResponse bankCardInfoResponse) {
        PayCardlist = new ArrayList<>();
        RakeCardlist = new ArrayList<>();

        if (bankCardInfoResponse.beans == null) {
            return;
        }
        for (BankCard bankCard : bankCardInfoResponse.beans) {
            if (bankCard.getUseType().equals("1")) {
                PayCardlist.add(bankCard);
            } else {
                RakeCardlist.add(bankCard);
            }
        }
    }

    @Override
    public void permissionSuccess(int requestCode, Object clz) {
        super.permissionSuccess(requestCode, clz);
        // Only request code 1, the customer-service call permission, leads to placing the call.
        if (requestCode == 1) {
            SuncarApplication.getInstance().callContact(mMainActivity);
        }
    }

    @Subscribe
    public void onRefreshEvent(RefreshEvent event) {
        event.type.equals("SET");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregister balances the EventBus register in init.
        EventBus.getDefault().unregister(this);
    }

}
