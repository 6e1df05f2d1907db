/*
 * A screen that guides the user to scan a QR code or copy a piece of text. initViews binds four
 * views and throws with the resource name of the first one missing. The scan button requests
 * storage and camera permissions with code 3. permissionSuccess then opens EasyCaptureActivity if
 * the camera is usable, or shows a camera tips dialog if not. The copy row opens a popup whose
 * copy action puts tvCopy's text on the clipboard through the inherited manager field.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.dialog.PopUpwindowClip;
import com.gartevio.shengdachexian1.view.TitleBar;

public class GuideScannerActivity extends BaseActivity {
    private TitleBar titleGuideScanner;
    private Button btnScannerQcode;
    private LinearLayout llCopy;
    private TextView tvCopy;

    @Override
    protected void initViews() {
        //记录当前查找的控件，找不到时报出对应的资源名
        int missingId = R.id.btn_scannerQcode;
        // The nested lookups stop at the first null, leaving missingId on that view's id for the
        // message below.
        if ((btnScannerQcode = (Button) findViewById(R.id.btn_scannerQcode)) != null) {
            missingId = R.id.ll_copy;
            if ((llCopy = (LinearLayout) findViewById(R.id.ll_copy)) != null) {
                missingId = R.id.title_guideScanner;
                if ((titleGuideScanner = (TitleBar) findViewById(R.id.title_guideScanner)) != null) {
                    missingId = R.id.tv_copy;
                    if ((tvCopy = (TextView) findViewById(R.id.tv_copy)) != null) {
                        return;
                    }
                }
            }
        }
        String res = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + res);
    }

    @Override
    protected void init() {
        //文字加下划线
        tvCopy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //顶部返回
        titleGuideScanner.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //扫描二维码
        btnScannerQcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 3 links this request to permissionSuccess; no data is needed, so null is
                // passed.
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    3,
                    null);

            }
        });

        //复制到剪切板
        llCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopUpwindowClip popUpwindowClip = new PopUpwindowClip(GuideScannerActivity.this);
                popUpwindowClip.setOnCopyClickListener(new PopUpwindowClip.OnCopyClickListener() {
                    @Override
                    public void onCopyClick(String number) {
                        // Copies tvCopy's current text; the number passed to the callback is not
                        // used.
                        ClipData clipData = ClipData.newPlainText("text", tvCopy.getText().toString());
                        // manager is not declared in this class; when it is null the copy is
                        // skipped silently.
                        if (manager != null) {
                            manager.setPrimaryClip(clipData);
                        }
                    }
                });
                popUpwindowClip.showAtLocation(llCopy);
            }
        });

    }

    @Override
    public void permissionSuccess(int requestCode, Object data) {
        // The base handling runs before the code-3 branch.
        super.permissionSuccess(requestCode, data);
        if (requestCode == 3) {
            // Permission alone does not guarantee a working camera, so usability is checked before
            // the capture screen opens.
            if (isCameraCanUse()) {
                startActivity(new Intent(this, EasyCaptureActivity.class));
            } else {
                showTipsCameraDialog();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guidescanner;
    }

    @Override
    public String getTAG() {
        return null;
    }
}
