/*
 * Shows the result of a QR code scan and lets the user confirm or decline it. The scanned key
 * arrives as the "scan_key" intent extra and is kept in sc_key. If the key is empty, the screen
 * switches to an expired state. In that state the accept button asks for storage and camera
 * permissions and, once they are granted and the camera is usable, opens EasyCaptureActivity to
 * scan again. Otherwise accept and refuse post type 2 or 3, with the token and the key, to the
 * qrCode endpoint. Success closes the screen, while a QRCODE_INVALID code switches to the same
 * expired state by clearing sc_key.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫描二维码后确认或拒绝
 */

public class ZXActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Sent with each request made in checkQr and returned by getTAG.
     */
    private final String TAG = ZXActivity.class.getSimpleName();

    private Button btnAccept;
    private Button btnRefuse;
    private ImageView ivShow;
    private TitleBar titleScanInfo;
    private TextView tvHint;
    private TextView tvHint1;
    /**
     * An empty value marks the expired state, and onClick reads it to choose between rescanning
     * and confirming.
     */
    private String sc_key; //二维码获取数据 验证确定使用


    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zxing;
    }

    @Override
    protected void initViews() {
        // Every lookup goes through requireView, so a layout missing one of these IDs fails here
        // instead of leaving a null field for init or onClick to hit.
        btnAccept = requireView(R.id.btn_accept);
        btnRefuse = requireView(R.id.btn_refuse);
        ivShow = requireView(R.id.iv_show);
        titleScanInfo = requireView(R.id.title_scanInfo);
        tvHint = requireView(R.id.tv_hint);
        tvHint1 = requireView(R.id.tv_hint1);
    }

    //找不到布局中的控件时抛出异常
    private <V extends View> V requireView(int id) {
        V view = findViewById(id);
        if (view == null) {
            // The message names the missing resource, for example the entry name behind
            // btn_accept, so the faulty layout can be found.
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    protected void init() {
        if (getIntent()!=null){
            // Without the extra, sc_key stays null, and the emptiness check below still treats the
            // screen as expired.
            sc_key = StringUtils.trimNull(getIntent().getStringExtra("scan_key"));
        }
        // Expired-state setup hides refusal and relabels accept as rescan. checkQr repeats these
        // same steps when the server reports QRCODE_INVALID.
        if(TextUtils.isEmpty(sc_key)){
            btnRefuse.setVisibility(View.GONE);
            tvHint1.setVisibility(View.GONE);
            tvHint.setText("二维码已失效，请刷新二维码，重新扫描");
            btnAccept.setText("重新扫描");
            ivShow.setImageResource(R.mipmap.ricon_refuse);

        }
        // Listeners are attached in both states; onClick decides per tap what accept means.
        myEvent();
    }

    private void myEvent() {
        btnAccept.setOnClickListener(this);
        btnRefuse.setOnClickListener(this);
        titleScanInfo.setOnLeftClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_accept://接受
                // An empty key means there is nothing to confirm, so the accept button starts a
                // new scan through the permission request with code 3.
                if(TextUtils.isEmpty(sc_key)){
                    //扫描二维码
                    requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 3, null);
                }else{
                    // Type 2 confirms the login; the refuse branch sends type 3 for the same key.
                    checkQr(2);
                }
                break;
            case R.id.btn_refuse://拒绝
                checkQr(3);
                break;
            case R.id.rl_back://左上角返回
                // Leaves without sending any decision to the server.
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Sends the decision for sc_key together with the stored login token. The callback runs later,
     * so the UI changes below happen only after the server answers.
     */
    private void checkQr(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("type", type);
        params.put("uuid", sc_key);
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.qrCode, new NetResponse<APIResponse>() {
            @Override
            public void onSuccessResponse(APIResponse response) {
                // A null response is ignored, which leaves the screen as it was.
                if(response == null)
                    return;
                if(response.isSuccess()){
                    finish();
                }else {
                    // The server says the code expired. The screen switches to the rescan layout
                    // and sc_key is cleared, so the next accept tap requests permissions instead
                    // of resending a dead key.
                    if(response.getCode().equals("QRCODE_INVALID")){
                        btnRefuse.setVisibility(View.GONE);
                        tvHint1.setVisibility(View.GONE);
                        tvHint.setText("二维码已失效，请刷新二维码，重新扫描");
                        btnAccept.setText("重新扫描");
                        ivShow.setImageResource(R.mipmap.ricon_refuse);
                        sc_key = "";
                    }else {
                        // Other failures only show the server's description; both buttons stay
                        // active so the user can retry.
                        T.showToast(response.getDesc());
                    }
                }
            }

            @Override
            public void onErrorResponse(String message) {
                // Transport-level errors only show a toast and keep the current state.
                T.showToast(message);
            }
        }, params, TAG);
    }

    /**
     * 权限返回结果处理
     *
     * @param requestCode
     * @param extras
     */
    @Override
    public void permissionSuccess(int requestCode, Object extras) {
        super.permissionSuccess(requestCode, extras);
        // Code 3 matches the request made from the accept button in the expired state.
        if (requestCode == 3)
            //判断是否有相机权限
            if (isCameraCanUse()) {
                Intent intent = new Intent(this, EasyCaptureActivity.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so returning from the scanner
                // does not show the stale result.
                finish();
            } else {
                // Permission was granted but the camera cannot be opened, so a tips dialog is
                // shown instead of the scanner.
                showTipsCameraDialog();
            }

    }

}
