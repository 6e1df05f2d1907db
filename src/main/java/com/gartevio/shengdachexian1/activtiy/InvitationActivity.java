/*
 * Runs the invitation screen. It builds a share link from the configured invitation page URL and
 * the saved login token, then routes every click through one onClick. The share dialog is created
 * with this activity as its click listener, so its WeChat, Moments, QQ and image options land in
 * the same onClick. Each of those options closes the dialog first and then shares the link or
 * opens the image-share screen.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.gartevio.shengdachexian1.R;
import com.example.common.api.ApiConfig;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.dialog.DialogShareUrl_Bitmap;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.ShareUtil;
import com.example.common.utils.StatusBarUtil;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.view.TitleBar;

public class InvitationActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar invationTitle;

    private Button btnYj;
    private Button btnInvite;
    private Intent intent;
    private String url;
    private DialogShareUrl_Bitmap dialogShareUrl_bitmap;

    @Override
    protected void initViews() {
        btnInvite = findViewById(R.id.btn_invite);
        btnYj = findViewById(R.id.btn_yj);
        invationTitle = findViewById(R.id.invation_title);

        // Fail fast with the first required view missing from the layout
        int missingId;
        if (btnInvite == null) missingId = R.id.btn_invite;
        else if (btnYj == null) missingId = R.id.btn_yj;
        else if (invationTitle == null) missingId = R.id.invation_title;
        else return;
        throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(missingId));
    }

    /**
     * The share URL is built before listeners are attached, so every share option already has a
     * link.
     */
    @Override
    protected void init() {
        StatusBarUtil.setPadding(InvitationActivity.this,invationTitle);
        createShareUrl();
        myEvent();
    }

    /**
     * Appends the token as the only query parameter; for example, a page URL P with token T
     * becomes "P?token=T". The log line prints only the page URL, without the token.
     */
    private void  createShareUrl() {
        String pageUrl = ApiConfig.getInstance().ApiInvitationUrl()+"?";
        String tokenParam = "token="+SpUtils.getInstance().getToken();
        url = pageUrl + tokenParam;
        L.d("shareURL",pageUrl);
    }

    private void myEvent() {
        invationTitle.setOnLeftClickListener(this);
        btnYj.setOnClickListener(this);
        btnInvite.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) { // 返回
            onBackPressed();
        }else if (id == R.id.btn_yj){
            // Opens the settings screen with type "yunying", starting on page index 1.
            intent = new Intent(this, UserCenterSettingActivity.class);
            intent.putExtra("TYPE", "yunying");
            intent.putExtra("currentItem", 1);
            startActivity(intent);
        }else if (id == R.id.btn_invite){
            // The dialog is created on first use and then reused for every later invite tap.
            if(dialogShareUrl_bitmap == null){
                dialogShareUrl_bitmap = new DialogShareUrl_Bitmap(this,this);
            }
            dialogShareUrl_bitmap.show();
            // 微信
        }else if (id == R.id.ll_WX){
            if (dialogShareUrl_bitmap != null) dialogShareUrl_bitmap.dismiss();
            ShareUtil.shareWXUrl(this, UIUtils.getString(R.string.share_title), UIUtils.getString(R.string.share_content), url);
            // 朋友圈
        } else if (id == R.id.ll_WXmoment){
            if (dialogShareUrl_bitmap != null) dialogShareUrl_bitmap.dismiss();
            ShareUtil.shareWechatMomentsUrl(this, UIUtils.getString(R.string.share_title), UIUtils.getString(R.string.share_content), url);
            // qq
        } else if (id == R.id.ll_QQ){
            if (dialogShareUrl_bitmap != null) dialogShareUrl_bitmap.dismiss();
            ShareUtil.shareQQUrl(this, UIUtils.getString(R.string.share_title), UIUtils.getString(R.string.share_content), url);
            // 图片
        } else if (id == R.id.ll_tupian){
            if (dialogShareUrl_bitmap != null) dialogShareUrl_bitmap.dismiss();
            intent = new Intent(this, ShareBitmapActivity.class);
            intent.putExtra("shareUrl", url);
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invitation;
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public void setTranslucentStatus() {
        StatusBarUtil.setTransparentForWindow(this);
    }
}
