/*
 * A non-cancelable dialog that collects an SMS verification code for an order. It shows the name
 * and phone passed in, requests a code from the server on demand, and hands the entered code to
 * OnPaySafeCheckOkListener. Requesting a code disables the request link and starts a 180 second
 * countdown. The countdown finishing, or any failed request other than an invalid token, resets
 * the link through initCodeAuth. Submitting needs a non-empty trimmed code, calls the listener if
 * one is set, and then dismisses the dialog.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.activtiy.AccountActivity;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.net.ResponseAndRsa;
import com.gartevio.shengdachexian1.sharedpreference.SharedPreferencesHelper;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.example.common.utils.T;

import java.util.HashMap;
import java.util.Map;

public class PaySafeCheckDialog extends Dialog {
    private Context context;
    private OnPaySafeCheckOkListener okClickListener;
    private TextView tv_getCheckCode, tv_tbrName, tv_tbrPhone, tv_hint;
    private String tbrNmae, tbrPhone, order;
    private EditText ed_checkCode;
    private Button btn_submit;
    /**
     * Runs 180 000 ms in 1 000 ms steps. The label shows whole seconds left by integer division,
     * so 179 999 ms shows 179.
     */
    private CountDownTimer timer = new CountDownTimer(180000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_getCheckCode.setText((millisUntilFinished / 1000) + "s后重新获取");
        }

        @Override
        public void onFinish() {
            // Re-enables the request link once the full wait has passed.
            initCodeAuth();
        }
    };
    /**
     * Passed unchanged, together with the token and order, into every code request.
     */
    private String TAG;

    public PaySafeCheckDialog(Context context, String tbrNmae, String tbrPhone, String order, String TAG) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.TAG = TAG;
        this.order = order;
        this.tbrNmae = tbrNmae;
        this.tbrPhone = tbrPhone;
        initView();
    }

    /**
     * Cancels the countdown first so a pending tick cannot overwrite the restored label, then
     * makes the link clickable again. When the timer is not running this only resets the label.
     */
    private void initCodeAuth() {
        timer.cancel();
        tv_getCheckCode.setText("获取验证码");
        tv_getCheckCode.setEnabled(true);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_paysafecheck, null);
        setContentView(view);
        // Back presses do not close the dialog; within this class only the close icon and a submit
        // with a code dismiss it.
        setCancelable(false);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // 按屏幕宽度的比例设置窗口宽度
        params.width = (int) (screenWidth * Contacts.DIALOG_WIDTH_NORMAL_EIGHT);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.DialogAnimation);

        view.findViewById(R.id.iv_closeSafe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_tbrName = view.findViewById(R.id.tv_tbrName);
        tv_tbrPhone = view.findViewById(R.id.tv_tbrPhone);
        tv_hint = view.findViewById(R.id.tv_hint);
        tv_getCheckCode = view.findViewById(R.id.tv_getCheckCode);
        ed_checkCode = view.findViewById(R.id.ed_checkCode);
        btn_submit = view.findViewById(R.id.btn_submit);

        tv_tbrName.setText(tbrNmae);
        tv_tbrPhone.setText(tbrPhone);
        tv_hint.setText("点击【获取验证码】，获取短信验证码");
        tv_getCheckCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the phone from the label filled in above; an empty value stops here
                // without sending any request.
                if (TextUtils.isEmpty(tv_tbrPhone.getText().toString())) {
                    T.showShort(context, "手机号无法获取");
                    return;
                }
                SpannableStringBuilder builder = new SpannableStringBuilder("请注意验证码大小写，输错会导致卡单！");
                ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_color14));
                // Colours the characters at indices 3 to 8 of the warning (the end index 9 is
                // exclusive). The warning replaces the initial hint, and its compound drawables
                // are cleared.
                builder.setSpan(redSpan, 3, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_hint.setText(builder);
                tv_hint.setCompoundDrawables(null, null, null, null);
                getCode();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidesoft();
                // The code is trimmed both for the emptiness check and for the value passed to the
                // listener.
                if (TextUtils.isEmpty(ed_checkCode.getText().toString().trim())) {
                    T.showShort(context, "请输入验证码");
                    return;
                }
                if (okClickListener != null) {
                    okClickListener.setOnPaySafeCheckOkClickListener(ed_checkCode.getText().toString().trim());
                }
                // Dismisses even when no listener has been set.
                dismiss();
            }
        });

    }

    private void getCode() {
        // The link is disabled and the countdown started before the request goes out, so further
        // taps cannot send another request while the wait runs.
        tv_getCheckCode.setEnabled(false);
        timer.start();
        Map<String, Object> params = new HashMap<>();
        params.put("token", SharedPreferencesHelper.getInstance().getToken());
        params.put("order", order);
        RequestCheckRsaUtil.getInstance().request(context, Contacts.identityCollect, APIResponse.class, new ResponseAndRsa<APIResponse>() {
            @Override
            public void onSuccessResponse(APIResponse response) {
                if (response != null && response.isSuccess()) {
                    T.showShort(context, "验证码发送成功");
                } else {
                    // A null response is treated like SYSTEM_ERROR: the user is asked to retry and
                    // the link is reset at once.
                    if (response == null || "SYSTEM_ERROR".equals(response.getCode())) {
                        T.showShort(context, "验证码发送失败，请重新获取");
                        initCodeAuth();
                    } else if ("INVALID_TOKEN".equals(response.getCode())) {
                        // An invalid token opens AccountActivity, while the countdown keeps
                        // running and the link stays disabled.
                        Intent intent = new Intent(context, AccountActivity.class);
                        context.startActivity(intent);
                    } else {
                        // Any other failure code shows its description in a hint dialog, or empty
                        // text when there is none, and then resets the link.
                        DialogTool.createError(context, 10, "hint", TextUtils.isEmpty(response.getDesc()) ? "" : response.getDesc(), "确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The close handler takes the hint dialog from the clicked view's
                                // tag, so it depends on that tag holding the Dialog.
                                Dialog hintDialog = (Dialog) v.getTag();
                                hintDialog.dismiss();
                            }
                        });
                        initCodeAuth();
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception ex) {
                // Network errors and RSA check failures both reset the link immediately, so the
                // user can ask for a new code.
                initCodeAuth();
                T.showLong(context, R.string.volley_error);
            }

            @Override
            public void onRsaCheckError(String result) {
                initCodeAuth();
                T.showLong(context, result);
            }
        }, params, TAG);
    }

    /**
     * 隐藏键盘
     */
    private void hidesoft() {
        // The decor view supplies this dialog's window token, which the input method manager needs
        // in order to close the keyboard.
        View view = getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void setOnOkClickListener(OnPaySafeCheckOkListener okListener) {
        this.okClickListener = okListener;
    }

    public interface OnPaySafeCheckOkListener {
        public void setOnPaySafeCheckOkClickListener(String checkCode);
    }

}
