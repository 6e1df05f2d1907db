/*
 * Shows a payment dialog that asks for an SMS verification code for the bound card's phone, then
 * submits the payment and fetches the bill detail. A 60-second countdown locks the "get code"
 * label. A separate five-minute one-shot Timer expires the received code by having the handler
 * clear isEnable. Submission proceeds only when the typed code equals the code returned by the
 * send request and that code has not expired. A successful payment and bill query open
 * PayResultActivity and finish the hosting SelectPayTypeActivity, if the dialog was built from
 * one.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.activity.pay.PayResultActivity;
import com.gartevio.shengdachexian1.activity.pay.SelectPayTypeActivity;
import com.gartevio.shengdachexian1.base.bean.BankCard;
import com.gartevio.shengdachexian1.base.bean.PayObject;
import com.gartevio.shengdachexian1.base.response.BillDetailResponse;
import com.gartevio.shengdachexian1.base.response.CheckCodeResponse;
import com.gartevio.shengdachexian1.base.response.GetPayCertIdResponse;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.utils.BankInfo;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * description ：验证码弹框
 */
public class DialogSafeCheck extends Dialog {
    private final Context context;
    /**
     * Must be set through setOnOkClickListener before the close icon is tapped, because the close
     * handler calls setDisMissListener on it directly.
     */
    private OnSafeCheckOkListener okClickListener;
    private TextView tv_getCheckCode;
    /**
     * Holds the code returned by the last successful send request. The submit handler rejects
     * empty input before comparing against it, so submission cannot pass before a code arrives.
     */
    private String code = "";
    private EditText ed_checkCode;
    private Button btn_submit;
    private ProgressBar pb_progress;
    private final PayObject payObject;
    private final BankCard bankCard;
    /**
     * Both timer fields are nulled by stopTimer, so each startTimer after a stop builds a fresh
     * Timer and TimerTask.
     */
    private TimerTask mTask;
    private Timer mTimer;

    /**
     * True while the last received code is still usable. It starts true, the handler sets it false
     * when the five-minute task fires, and each successful send sets it true again.
     */
    private boolean isEnable = true;
    /**
     * Set only when the context is a SelectPayTypeActivity; that activity is finished after a
     * successful bill query.
     */
    private SelectPayTypeActivity selectPayTypeActivity;
    /**
     * Passed unchanged as the last argument of every request this dialog makes.
     */
    private final String TAG;

    public DialogSafeCheck(Context context, PayObject payObject, BankCard bankCard,String TAG) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.payObject = payObject;
        this.bankCard = bankCard;
        this.TAG=TAG;
        if(context instanceof SelectPayTypeActivity){
            selectPayTypeActivity=(SelectPayTypeActivity)context;
        }
        initView();
    }

    /**
     * Schedules one run 300000 ms (1000*60*5) later and reuses the fields only when they are
     * non-null. A TimerTask can be scheduled once, so the previous pair must be stopped first.
     * getCode does this while isEnable is true, and when isEnable is false the handler has already
     * stopped them.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTask == null) {
            mTask = new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer's background thread, so it only posts message 112
                    // and leaves the state change to the handler.
                    Message msg = new Message();
                    msg.what = 112;
                    handler.sendMessage(msg);
                }
            };
        }
        mTimer.schedule(mTask, 1000 * 60 * 5);
    }

    /**
     * Cancels and nulls both, because a cancelled Timer rejects new schedules and startTimer only
     * creates new objects when the fields are null.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }

    /**
     * Runs 60 seconds with one-second ticks. onTick shows whole seconds left by integer division,
     * e.g. 42750 ms gives "42秒", and onFinish restores the label.
     */
    private final CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        public void onTick(long millisUntilFinished) {
            tv_getCheckCode.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d秒", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            initCodeAuth();
        }
    };


    /**
     * Built without an explicit Looper, so it uses the Looper of the thread that constructs the
     * dialog. Message 112 from the expiry task marks the code invalid and releases the Timer on
     * that thread.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 112) {
                isEnable = false;
                stopTimer();
            }
            return false;
        }
    });

    /**
     * Also called when a send request fails, so the user can request a new code at once instead of
     * waiting out the countdown.
     */
    private void initCodeAuth() {
        timer.cancel();
        tv_getCheckCode.setText("获取验证码");
        tv_getCheckCode.setEnabled(true);
    }

    private void initView() {
        setContentView(R.layout.dialog_safecheck);
        // Back presses and outside taps do not dismiss the dialog; the close icon is the exit
        // wired up here.
        setCancelable(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Width is the screen width multiplied by the ratio constant, truncated to int.
        p.width = (int) (context.getResources().getDisplayMetrics().widthPixels * Contacts.DIALOG_WIDTH_NORMAL_EIGHT);
        dialogWindow.setAttributes(p);
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);

        findViewById(R.id.iv_closeSafe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops both the expiry task and the countdown before dismissing, so neither fires
                // afterwards.
                stopTimer();
                timer.cancel();
                dismiss();
                okClickListener.setDisMissListener();
            }
        });
        TextView tv_phone = findViewById(R.id.tv_phone);
        tv_getCheckCode = findViewById(R.id.tv_getCheckCode);
        ed_checkCode = findViewById(R.id.ed_checkCode);
        btn_submit = findViewById(R.id.btn_submit);
        TextView tv_personName = findViewById(R.id.tv_personName);
        TextView tv_bankInfo = findViewById(R.id.tv_bankInfo);
        TextView tv_payMoeney = findViewById(R.id.tv_payMoeney);
        ImageView iv_logoIcon = findViewById(R.id.iv_logoIcon);
        pb_progress = findViewById(R.id.pb_progress);

        tv_payMoeney.setText(String.format("¥%s", payObject.getPayMoney()));

        // An empty bank code is passed to the logo lookup as "".
        iv_logoIcon.setImageResource(CityAndLogoUtils.getBankLogo(TextUtils.isEmpty(bankCard.getBankCode())?"":bankCard.getBankCode()));
        tv_personName.setText(TextUtils.isEmpty(bankCard.getCardholder()) ? "" : UIUtils.getDisplayFirstName(bankCard.getCardholder()));
        // Combines the bank name looked up from the first six digits of the trimmed card number
        // with its last four digits. For example, "1234567890123456" gives the name for "123456"
        // followed by "(尾号3456)". An empty card number shows nothing.
        tv_bankInfo.setText(String.format("%s%s", TextUtils.isEmpty(bankCard.getCardNo()) ? ""
                : BankInfo.getNameOfBank(bankCard.getCardNo().trim().substring(0, 6).toCharArray(), 0)
                , (TextUtils.isEmpty(bankCard.getCardNo()) ? "" : "(尾号" + bankCard.getCardNo().trim().substring(bankCard.getCardNo().trim().length() - 4) + ")")));
        // Shows the last four characters of the trimmed phone, or leaves the slot blank when the
        // phone is empty.
        tv_phone.setText(String.format("请输入您尾号%s的手机获取的付款验证码：", !TextUtils.isEmpty(bankCard.getPhone()) ? bankCard.getPhone().trim().substring(bankCard.getPhone().trim().length() - 4) : ""));

        tv_getCheckCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returning here means the countdown is not started when there is no phone to send
                // to.
                if (TextUtils.isEmpty(bankCard.getPhone())) {
                    T.showToast("手机号不能为空");
                    return;
                }
                getCode();
            }
        });

        ed_checkCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Tests the untrimmed text, so whitespace alone enables the button; the click
                // handler then rejects it after trimming.
                btn_submit.setEnabled(!TextUtils.isEmpty(editable.toString()));
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidesoft();

                // Checks run in order: empty, mismatch, then expired. An expired but wrong code
                // therefore reports the mismatch.
                if (TextUtils.isEmpty(ed_checkCode.getText().toString().trim())) {
                    T.showToast("验证码不能为空");
                    return;
                }

                if (!ed_checkCode.getText().toString().trim().equals(code)) {
                    T.showToast("验证码不正确");
                    return;
                }

                if (!isEnable) {
                    T.showToast("验证码已失效，请重新获取验证码");
                    return;
                }
                // The button stays disabled until setBtnEnableTrue runs, which happens only on a
                // payment failure.
                setBtnEnableFalse();
                gotoPay();
            }
        });
    }

    /**
     * Starts the countdown and disables the label before the request. Success stores the code,
     * schedules the five-minute expiry and marks the code valid. A null or unsuccessful response,
     * or a network error, resets the label and shows the description or error text.
     */
    private void getCode() {
        if (isEnable) {
            stopTimer();
        }
        tv_getCheckCode.setEnabled(false);
        timer.start();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", TextUtils.isEmpty(bankCard.getPhone()) ? "" : bankCard.getPhone());
        RequestCheckRsaUtil.getInstance().requestIntercept(context,
                Contacts.sendMsg, new NetResponse<CheckCodeResponse>() {
                    @Override
                    public void onSuccessResponse(CheckCodeResponse response) {
                        if (null != response && response.isSuccess()) {
                            code = response.checkCode;
                            startTimer();
                            isEnable = true;
                        } else {
                            initCodeAuth();
                            if (response == null) {
                                T.showToast(R.string.unknown_error);
                            } else {
                                T.showToast(response.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(String errorMsg) {
                        initCodeAuth();
                        T.showToast(errorMsg);
                    }
                }, params, TAG);
    }

    /**
     * Sends token, order, payment type code and amount to the pay endpoint. Success chains to
     * QueryBillDetail with the button still disabled and the progress bar showing, while each
     * failure branch restores the button.
     */
    private void gotoPay() {
        Map<String,Object> params=new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("order", payObject.getOrder());
        params.put("payType", payObject.getPaymentType().getCode());
        params.put("money", payObject.getPayMoney());
        RequestCheckRsaUtil.getInstance().requestIntercept(context,
                Contacts.pay, new NetResponse<GetPayCertIdResponse>() {
                    @Override
                    public void onSuccessResponse(GetPayCertIdResponse response) {
                        if (response == null) {
                            setBtnEnableTrue();
                            T.showToast(R.string.unknown_error);
                            return;
                        }
                        if (response.isSuccess()) {
                            QueryBillDetail();
                        } else {
                            setBtnEnableTrue();
                            T.showToast(response.getDesc());
                        }
                    }

                    @Override
                    public void onErrorResponse(String errorMsg) {
                        setBtnEnableTrue();
                        T.showToast(errorMsg);
                    }
                }, params, TAG);
    }

    /**
     * Queries the bill detail for the same order with type 1. Every failure branch hides the
     * progress bar and warns that payment has already completed, but does not re-enable the submit
     * button, so this dialog cannot resend the payment.
     */
    private void QueryBillDetail() {
        Map<String,Object> params=new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("order", payObject.getOrder());
        params.put("type", 1);
        RequestCheckRsaUtil.getInstance().requestIntercept(context,
                Contacts.BillDetail, new NetResponse<BillDetailResponse>() {
                    @Override
                    public void onSuccessResponse(BillDetailResponse response) {
                        pb_progress.setVisibility(View.GONE);
                        if (response == null) {
                            T.showToast("支付已完成，账单查询失败，请勿重复支付");
                            return;
                        }
                        if (response.isSuccess()) {
                            // Passes both payObject and the whole bill response to the result
                            // screen as extras.
                            Intent payResultIntent = new Intent(context, PayResultActivity.class);
                            payResultIntent.putExtra("payObject", payObject);
                            payResultIntent.putExtra("billDetail", response);
                            context.startActivity(payResultIntent);
                            if(null!=selectPayTypeActivity){
                                selectPayTypeActivity.finish();
                            }
                        } else {
                            T.showToast("支付已完成，账单查询失败，请勿重复支付");
                        }
                    }

                    @Override
                    public void onErrorResponse(String errorMsg) {
                        pb_progress.setVisibility(View.GONE);
                        T.showToast("支付已完成，账单查询失败，请勿重复支付");
                    }
                }, params, TAG);
    }

    /**
     * 隐藏键盘
     */
    private void hidesoft() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    public void setOnOkClickListener(OnSafeCheckOkListener okClickListener) {
        this.okClickListener = okClickListener;
    }

    public interface OnSafeCheckOkListener {
        void setOnSafeCheckOkClickListener();

        void setDisMissListener();
    }

    /**
     * Disables submit, shows the paying label and reveals the progress bar while a payment is in
     * flight.
     */
    private void setBtnEnableFalse() {
        btn_submit.setEnabled(false);
        btn_submit.setText("支付中");
        pb_progress.setVisibility(View.VISIBLE);
    }

    private void setBtnEnableTrue() {
        btn_submit.setEnabled(true);
        btn_submit.setText("立即支付");
        pb_progress.setVisibility(View.GONE);
    }
}
