/*
 * Shows a share card made of a QR code and the stored boss name. The QR code is built from the
 * shareUrl extra with the app logo. One onClick serves the title bar, both buttons and the
 * DialogShareEWM, which is created with this activity as its click listener. Save and share taps
 * ask for storage permission with codes 3, 4 or 5. permissionSuccess then captures flBg and llTwo
 * into one image and either saves it to share.jpg or passes it to ShareUtil for WeChat or QQ.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.king.zxing.util.CodeUtils;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.dialog.DialogShareEWM;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.example.common.utils.FileUtils;
import com.example.mvvm.utils.ScreenShot;
import com.gartevio.shengdachexian1.utils.ShareUtil;
import com.example.common.utils.StatusBarUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.io.File;

public class ShareBitmapActivity extends BaseActivity implements View.OnClickListener {
    private Button btnSave;
    private Button btnSend;
    private FrameLayout flBg;
    private ImageView ivQr;
    private LinearLayout llTwo;
    private TitleBar shareBitmapTitle;
    private TextView tvName;

    private DialogShareEWM dialogShareEWM;

    @Override
    protected void initViews() {
        btnSave = (Button) findViewById(R.id.btn_save);
        if (btnSave == null) throw missingView(R.id.btn_save);
        btnSend = (Button) findViewById(R.id.btn_send);
        if (btnSend == null) throw missingView(R.id.btn_send);
        flBg = (FrameLayout) findViewById(R.id.fl_bg);
        if (flBg == null) throw missingView(R.id.fl_bg);
        ivQr = (ImageView) findViewById(R.id.iv_qr);
        if (ivQr == null) throw missingView(R.id.iv_qr);
        llTwo = (LinearLayout) findViewById(R.id.ll_two);
        if (llTwo == null) throw missingView(R.id.ll_two);
        shareBitmapTitle = (TitleBar) findViewById(R.id.shareBitmap_title);
        if (shareBitmapTitle == null) throw missingView(R.id.shareBitmap_title);
        tvName = (TextView) findViewById(R.id.tv_name);
        if (tvName == null) throw missingView(R.id.tv_name);
    }

    private NullPointerException missingView(int id) {
        return new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sharebitmap;
    }

    @Override
    protected void init() {
        myEvent();
        if (getIntent() != null) {
            String shareUrl = getIntent().getStringExtra("shareUrl");
            shareUrl= StringUtils.trimNull(shareUrl);
            // A blank URL after trimNull skips QR generation and leaves ivQr unset; otherwise a
            // code of size 600 with the logo is drawn into it.
            if (!TextUtils.isEmpty(shareUrl)) {
                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo);
                Bitmap bitmap = CodeUtils.createQRCode(shareUrl, 600, logo);
                ivQr.setImageBitmap(bitmap);
            }
        }
        tvName.setText(SpUtils.getInstance().getBoss());
        StatusBarUtil.setPadding(this ,shareBitmapTitle);
    }

    private void myEvent() {
        shareBitmapTitle.setOnLeftClickListener(this);
        btnSave.setOnClickListener(this);
        btnSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                requestPermission(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 3, null);
                break;
            case R.id.btn_send:
                // The dialog is created on the first tap and reused for later ones.
                if (dialogShareEWM == null) {
                    dialogShareEWM = new DialogShareEWM(this, this);
                }
                dialogShareEWM.show();
                break;
            case R.id.rl_back:
                onBackPressed();
                break;
            // The WeChat and QQ entries come from the dialog. It is dismissed right after the
            // permission request, without waiting for the result, and the share itself runs in
            // permissionSuccess.
            case R.id.ll_WeChat:
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        4, null);
                if (dialogShareEWM!=null) dialogShareEWM.dismiss();
                break;
            case R.id.ll_qq:
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        5, null);
                if (dialogShareEWM!=null) dialogShareEWM.dismiss();
                break;
        }
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public void permissionSuccess(int requestCode, Object type) {
        super.permissionSuccess(requestCode, type);
        switch (requestCode) {
            case 3:
                // Code 3 writes the combined capture of flBg and llTwo to share.jpg in the policy
                // folder. A toast reports whether ScreenShot succeeded.
                File file = FileUtils.getPolicyFile("share.jpg");
                if (ScreenShot.saveViewAndView(this, flBg, llTwo, file)) {
                    T.showToast("保存成功,可在相册中查看");
                } else {
                    T.showToast("保存失败");
                }
                break;
            // Codes 4 and 5 capture the same two views into a Bitmap and hand it to ShareUtil
            // instead of writing a file.
            case 4:
                //分享给微信
                Bitmap bitmap = ScreenShot.getView2Bitmap(flBg, llTwo);
                ShareUtil.shareWxBitmap(this, bitmap);
                break;
            case 5:
                //分享给QQ
                Bitmap bitmapQQ = ScreenShot.getView2Bitmap(flBg, llTwo);
                ShareUtil.shareQQBitmap(this, bitmapQQ);
                break;
        }

    }

    @Override
    public void setTranslucentStatus() {
        // Replaces the base status-bar setup with a transparent window; init then pads the title
        // bar through StatusBarUtil.setPadding.
        StatusBarUtil.setTransparentForWindow(this);
    }

}
