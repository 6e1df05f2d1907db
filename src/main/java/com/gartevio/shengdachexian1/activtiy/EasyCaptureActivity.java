/*
 * Runs the ZXing-based scanner screen and has the server check each scanned code before moving on.
 * When a code is decoded, onResultCallback passes the text to checkQr, which posts it with the
 * saved token to Contacts.qrCode. A reply opens ZXActivity with the code, or with an empty
 * scan_key if the server rejects it, and then closes the scanner. A network error shows a toast
 * and resumes scanning. Requests are tagged with TAG so onDestroy can cancel any that are still
 * pending.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Intent;
import android.os.Bundle;

import com.king.zxing.CaptureActivity;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

import com.example.okhttp.OkHttpUtils;

/**
 * 自定义扫码界面
 */
public class EasyCaptureActivity extends CaptureActivity {

    private final String TAG = EasyCaptureActivity.class.getSimpleName();
    private TitleBar title_qr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title_qr = findViewById(R.id.title_qr);

        // The title's left button behaves like the system back key.
        title_qr.setOnLeftClickListener(v-> {
            onBackPressed();
        });

        // 扫码成功时播放提示音并震动
        getCaptureHelper().playBeep(true)
                .vibrate(true);

    }


    /**
     * 处理扫码结果，交由服务端校验
     *
     * @param result 扫码内容
     * @return true
     */
    @Override
    public boolean onResultCallback(String result) {
        // The server check runs asynchronously; returning true tells the capture helper that the
        // result is handled here.
        checkQr(result);
        return true;
    }
    private void checkQr(String result){
        Map<String, Object> datas = new HashMap<>();
        datas.put("token", SpUtils.getInstance().getToken());
        datas.put("type",1);
        // The scanned text is sent as uuid, together with the login token and a fixed type of 1.
        datas.put("uuid",result);
        RequestCheckRsaUtil.getInstance().requestIntercept(
                EasyCaptureActivity.this,
                Contacts.qrCode,
                new NetResponse<APIResponse>() {
                    @Override
                    public void onSuccessResponse(APIResponse response) {
                        // A null reply returns without opening ZXActivity or restarting decoding.
                        if (response == null) {
                            return;
                        }
                        Intent intent = new Intent(EasyCaptureActivity.this, ZXActivity.class);
                        // A rejected code still opens ZXActivity, but with an empty scan_key
                        // instead of the scanned text.
                        if (response.isSuccess()) {
                            intent.putExtra("scan_key", result);
                        }else {
                            intent.putExtra("scan_key", "");
                        }
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onErrorResponse(String msg) {
                        T.showToast(msg);
                        // 重新开始扫码
                        getCaptureHelper().restartPreviewAndDecode();
                    }

                },
                datas, TAG);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests still tagged TAG, so no reply reaches this destroyed activity.
        OkHttpUtils.getInstance().cancelTag(TAG);
    }

    @Override
    public int getLayoutId() {
        return R.layout.easy_capture_activity;
    }
}
