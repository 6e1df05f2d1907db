/*
 * Confirms or refuses a QR-code login whose key arrives as the "scan_key" extra. With a key,
 * accept sends type 2 and refuse sends type 3 to the qrCode endpoint along with the token and the
 * key; success closes the screen, and a QRCODE_INVALID code switches the screen to its expired
 * state and clears the key. With no key, the accept button becomes a rescan button that requests
 * storage and camera permissions with code 3, and permissionSuccess then opens EasyCaptureActivity
 * when the camera can be used.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.databinding.ActivityZxingBinding;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.example.common.utils.T;

import java.util.HashMap;
import java.util.Map;

public class ZxingActivity extends BaseActivity<ActivityZxingBinding> implements View.OnClickListener {
    private final String TAG = ZxingActivity.class.getSimpleName();
    @Override
    public String getTAG() {
        return TAG;
    }
    /**
     * An empty key means the code is missing or expired; it decides both the layout set in init
     * and what the accept button does.
     */
    private String sc_key;
    @Override
    protected ActivityZxingBinding getViewBinding(LayoutInflater inflater) {
        return ActivityZxingBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        if (getIntent() !=null)
            sc_key=getIntent().getStringExtra("scan_key");
        // Without a key the screen starts in the same expired state that a QRCODE_INVALID response
        // produces.
        if (TextUtils.isEmpty(sc_key)){
            viewBinding.btnRefuse.setVisibility(View.GONE);
            viewBinding.tvHint1.setVisibility(View.GONE);
            viewBinding.tvHint.setText("二维码已失效，请刷新二维码，重新扫描");
            viewBinding.btnAccept.setText("重新扫描");
            viewBinding.ivShow.setImageResource(R.mipmap.ricon_refuse);
        }
        myEvent();
    }

    private void myEvent() {
        viewBinding.btnAccept.setOnClickListener(this);
        viewBinding.btnRefuse.setOnClickListener(this);
        viewBinding.titleScanInfo.setOnLeftClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_accept) {
            if (TextUtils.isEmpty(sc_key)){
                // Code 3 is the value permissionSuccess checks before opening the scanner; the
                // null object is passed through to it unchanged.
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 3, null);
            }else {
                checkQr(2);//扫码登录确认2，拒绝3
            }
        } else if (id == R.id.btn_refuse) {
            checkQr(3);//扫码登录确认2，拒绝3
        } else if (id == R.id.rl_back) {
            finish();
        }
    }


    private void checkQr(int type){
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtils.getInstance().getToken());
        map.put("type", type);
        // The scanned key is sent as "uuid" to identify the login being confirmed or refused.
        map.put("uuid", sc_key);
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.qrCode, new NetResponse<APIResponse>() {
            @Override
            public void onSuccessResponse(APIResponse apiResponse) {
                if (apiResponse==null)
                    return;
                if (apiResponse.isSuccess())
                    finish();
                else if (apiResponse.getCode().equals("QRCODE_INVALID")){
                    viewBinding.btnRefuse.setVisibility(View.GONE);
                    viewBinding.tvHint1.setVisibility(View.GONE);
                    viewBinding.tvHint.setText("二维码已失效，请刷新二维码，重新扫描");
                    viewBinding.btnAccept.setText("重新扫描");
                    viewBinding.ivShow.setImageResource(R.mipmap.ricon_refuse);
                    sc_key="";
                }else {
                    T.showToast(apiResponse.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                T.showToast(errorMsg);
            }
        }, map, TAG);
    }


    @Override
    public void permissionSuccess(int cameraInt, Object object) {
        super.permissionSuccess(cameraInt, object);
        // Only request code 3 is handled here: with a usable camera the scanner opens and this
        // screen closes, otherwise a camera tips dialog is shown.
        if (cameraInt == 3) {
            if (isCameraCanUse()) {
                startActivity(new Intent(this, EasyCaptureActivity.class));
                finish();
            } else {
                showTipsCameraDialog();
            }
        }
    }
}
