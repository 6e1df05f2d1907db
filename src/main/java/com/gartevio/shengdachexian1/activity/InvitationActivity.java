/*
 * Screen for inviting others, shown in a transparent status bar. initView pads the title bar,
 * builds the share URL once from the configured invitation URL and the stored token, and registers
 * the back, 佣金 and invite buttons. The activity is the single click listener: the invite button
 * opens a share dialog built with this activity, and the share branches close that dialog and pass
 * shareUrl to ShareUtil or to ShareBitmapActivity.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.api.ApiConfigManager;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.L;
import com.example.common.utils.StatusBarUtil;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.example.insurance.databinding.FragmentInvitationBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.dialog.DialogShareUrl_Bitmap;
import com.gartevio.shengdachexian1.utils.ShareUtil;

/**
 * 邀约活动
 */

public class InvitationActivity extends BaseMvvmActivity<FragmentInvitationBinding, BaseRxjavaResponseViewModel> implements View.OnClickListener {
    /**
     * Created on the first invite tap and reused afterwards, which is why the share branches check
     * it for null before dismissing.
     */
    public DialogShareUrl_Bitmap shareDialog;
    /**
     * Set once in initView, so every share action uses the token value read at that moment.
     */
    public String shareUrl;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        //把状态栏的高度设置为padding
        StatusBarUtil.setPadding(this, viewBinding.invationTitle);

        loadShareUrl();
        bindClickListeners();
    }

    private void bindClickListeners() {
        viewBinding.invationTitle.setOnLeftClickListener(this);
        viewBinding.btnYj.setOnClickListener(this);
        viewBinding.btnInvite.setOnClickListener(this);
    }

    public final void loadShareUrl() {
        // The token is added as the only query parameter, for example a configured URL "U" and
        // token "t" give "U?token=t".
        shareUrl = ApiConfigManager.INSTANCE.getApiInvitationUrl() + "?token=" + SpUtils.getInstance().getToken();
        // 不把 token 写进日志
        L.d("shareURL", ApiConfigManager.INSTANCE.getApiInvitationUrl());
    }

    @Override
    public void addLiveDataObserver() {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Branches are chosen by view id; ids with no branch here are ignored.
        if (id == R.id.rl_back) {
            handleOnBackPressedCallback();
        } else if (id == R.id.btn_yj) {
            // Opens UserCenterSettingActivity with type "yunying" and position 1.
            Intent userCenterSettingActivity = new Intent(this, UserCenterSettingActivity.class);
            userCenterSettingActivity.putExtra(Contacts.intentType, "yunying");
            userCenterSettingActivity.putExtra(Contacts.intentPosition, 1);
            startActivity(userCenterSettingActivity);
        } else if (id == R.id.btn_invite) {
            // The dialog gets this activity as its second argument as well as its context.
            if (shareDialog == null) {
                shareDialog = new DialogShareUrl_Bitmap(this, this);
            }
            shareDialog.show();
        } else if (id == R.id.ll_WX) {
            // Each share branch closes the dialog first, then shares the same title, content and
            // shareUrl through the matching ShareUtil method.
            if (null != shareDialog) shareDialog.dismiss();
            ShareUtil.shareWXUrl(this, UIUtils.getString(com.example.common.R.string.share_title), UIUtils.getString(com.example.common.R.string.share_content), shareUrl);
        } else if (id == R.id.ll_WXmoment) {
            if (null != shareDialog) shareDialog.dismiss();
            ShareUtil.shareWechatMomentsUrl(this, UIUtils.getString(com.example.common.R.string.share_title), UIUtils.getString(com.example.common.R.string.share_content), shareUrl);
        } else if (id == R.id.ll_QQ) {
            if (null != shareDialog) shareDialog.dismiss();
            ShareUtil.shareQQUrl(this, UIUtils.getString(com.example.common.R.string.share_title), UIUtils.getString(com.example.common.R.string.share_content), shareUrl);
        } else if (id == R.id.ll_tupian) {
            if (null != shareDialog) shareDialog.dismiss();
            // The image option hands only shareUrl to ShareBitmapActivity.
            Intent intent = new Intent(this, ShareBitmapActivity.class);
            intent.putExtra(Contacts.intentShareUrl, shareUrl);
            startActivity(intent);
        }
    }

    @Override
    public void setTranslucentStatus() {
        StatusBarUtil.setTransparentForWindow(this);
    }

    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @NonNull
    @Override
    public FragmentInvitationBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return FragmentInvitationBinding.inflate(inflater);
    }
}
