/*
 * Shows a scanned picture with its recognized licence plate, lets the user correct the plate, then
 * checks it and queries the server for renewal data. init wires the listeners, and then setValue
 * loads the picture path and plate number from the intent extras. Each edit of the plate is posted
 * on EventBus as a ScannerCardId. Pressing confirm validates the plate through gotoNext.
 * queryRenewal then stores the plate, sends it with the token and opens either
 * PrejudicationResultActivity or CreateOrderActivity with the response.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.response.RenewalResponse;
import com.gartevio.shengdachexian1.event.ScannerCardId;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SharedPreferencesHelper;
import com.gartevio.shengdachexian1.utils.AllCapTransformationMethod;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.ProgressDialogUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.ValidateUtils;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ScannerConfirmActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = ScannerConfirmActivity.class.getSimpleName();
    private TitleBar title_pictureConfirm;
    private ImageView iv_showPicture;
    private EditText et_chepaihao;
    private Button pictureConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.dialog_scannerconfirm);
        title_pictureConfirm = findViewById(R.id.title_pictureConfirm);
        iv_showPicture = findViewById(R.id.iv_showPicture);
        et_chepaihao = findViewById(R.id.et_chepaihao);
        pictureConfirm = findViewById(R.id.pictureConfirm);
    }

    @Override
    protected void init() {
        pictureConfirm.setOnClickListener(this);
        title_pictureConfirm.setOnLeftClickListener(this);
        // 设置字符全部大写
        et_chepaihao.setTransformationMethod(new AllCapTransformationMethod());
        // 车牌号监听
        et_chepaihao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change is posted, including the text that setValue loads. Subscribers
                // receive the raw text, before any trimming or upper-casing.
                EventBus.getDefault().post(new ScannerCardId(s.toString()));
                // The keyboard is hidden once the trimmed text has 7 characters. This also happens
                // at once when the loaded number already has that length.
                if (s.toString().trim().length() == 7) {
                    hideSoftWindow();
                }
            }
        });
        // Runs after the watcher is attached, so the initial number also passes through
        // afterTextChanged.
        setValue();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    private void setValue() {
        if (getIntent() != null) {
            // BitmapFactory returns null for a file it cannot decode, and that leaves the image
            // view empty.
            iv_showPicture.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
            et_chepaihao.setText(getIntent().getStringExtra("number"));
            // 光标移到后面
            et_chepaihao.setSelection(et_chepaihao.getText().length());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pictureConfirm:
                // Only confirm is guarded against rapid repeat taps; the back case is not.
                if (ButtonUtils.isFastDoubleClick(v.getId())) {
                    return;
                }
                gotoNext();
                break;
            case R.id.rl_back:
                onBackPressed();
                break;
        }
    }

    private void gotoNext() {
        // The checks run in this order: non-empty, at least 2 characters, first character accepted
        // by StringUtils.isCityJC, and the upper-cased remainder accepted by
        // ValidateUtils.digitsCph. Each failure shows a toast and sends nothing.
        if (TextUtils.isEmpty(et_chepaihao.getText().toString().trim())) {
            T.showShort(this, "车牌号不能为空");
            return;
        }
        if (et_chepaihao.getText().toString().trim().length() < 2) {
            T.showShort(this, "车牌号不正确");
        } else if (!StringUtils.isCityJC(et_chepaihao.getText().toString().trim().substring(0, 1))
                || !ValidateUtils.digitsCph(et_chepaihao.getText().toString().trim().toUpperCase().substring(1))) {
            T.showShort(this, "车牌号不正确");
        } else {
            SharedPreferencesHelper.getInstance().setInt("new", 0);
            queryRenewal();
        }
    }

    private void queryRenewal() {
        ProgressDialogUtil.getInstance().startProgressDialog(this);
        ProgressDialogUtil.getInstance().setDialogCancelable(false);
        // Upper-cased here because a TransformationMethod only changes the displayed text. The
        // EditText itself may still hold lower-case letters.
        String query = et_chepaihao.getText().toString().trim().toUpperCase();
        // The plate is saved to preferences before the request, so it stays stored even when the
        // request fails.
        SharedPreferencesHelper.getInstance().setString("licenseNo", query);
        Map<String, Object> map = new HashMap<>();
        map.put("token", SharedPreferencesHelper.getInstance().getToken());
        map.put("licenseNo", query);
        // The lookup goes by plate only; vin is sent empty.
        map.put("vin", "");
        RequestCheckRsaUtil.getInstance().request(this, Contacts.renewal, RenewalResponse.class, new NetResponse<RenewalResponse>() {
            @Override
            public void onSuccessResponse(RenewalResponse response) {
                ProgressDialogUtil.getInstance().stopProgressDialog();
                if (response == null) {
                    return;
                }
                if (response.isSuccess()) {
                    // If either end date is present, the result screen opens. If neither is
                    // present, order creation opens with the same response.
                    if (!TextUtils.isEmpty(response.getBiEndTime())
                            || !TextUtils.isEmpty(response.getCiEndTime())) {
                        Intent intent = new Intent(ScannerConfirmActivity.this, PrejudicationResultActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("RENEWAL", response);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(ScannerConfirmActivity.this, CreateOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("RENEWAL", response);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else {
                    // A response that reports failure still continues to order creation, passing
                    // null under RENEWAL. A network error in onErrorResponse only shows a toast
                    // and stays on this screen.
                    Intent intent = new Intent(ScannerConfirmActivity.this, CreateOrderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("RENEWAL", null);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                ProgressDialogUtil.getInstance().stopProgressDialog();
                T.showShort(ScannerConfirmActivity.this, R.string.volley_error);
            }
        }, map, TAG);
    }
}
