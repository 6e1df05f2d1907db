/*
 * Runs an SMS verification-code step tied to a lifecycle owner. bindData fills the name and phone
 * from the user list entry matching roleType, and sets the button text from type. Tapping get-code
 * starts a three-minute countdown that disables that button, and asks the callback to send a code
 * to the phone given to the constructor. Submit checks the code and, for "pay", the stored expiry,
 * then passes the code to the callback and closes. Dismissing cancels the countdown, and
 * setVerificationExpiryDate lets the caller store a new expiry.
 */
package com.gartevio.shengdachexian1.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleOwner;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.common.utils.T;
import com.example.dialog.LifecycleDialog;
import com.example.insurance.databinding.DialogPaySafeCheckBinding;
import com.gartevio.shengdachexian1.base.bean.User;
import com.gartevio.shengdachexian1.utils.DateUtils;

import java.util.List;
import java.util.Locale;

public class DialogPaySafeCheck extends LifecycleDialog {

    public final Context context;
    /**
     * This is a raw list, and each element is cast to User in bindData.
     */
    public final List users;
    public final String type;
    /**
     * Chooses which role gets labelled: 3 matches role "1", 2 matches role "2", and 1 matches role
     * "3".
     */
    public final int roleType;
    public final String phone;
    public DialogPaySafeCheckBinding binding;
    public DialogPaySafeCheckCallBack callBack;
    public String expiryDate;// 验证码有效期

    public DialogPaySafeCheck(Context context, LifecycleOwner lifecycleOwner
            , List<User> users,String phone, String type, int roleType, String expiryDate) {
        super(context, lifecycleOwner);
        this.context = context;
        this.phone = phone;
        this.users = users;
        this.type=type;
        this.roleType = roleType;
        this.expiryDate = expiryDate;
        // The countDownTimer field initializer runs before this constructor body, so the timer
        // already exists when the listeners are set up.
        initView();
    }

    private void initView() {
        binding = DialogPaySafeCheckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        float screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.width = (int) (screenWidth * Contacts.DIALOG_WIDTH_NORMAL_EIGHT);
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);

        bindData();
        initListeners();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling stops further ticks from writing to the views of a closed dialog. Cancelling
        // is harmless if the timer never started.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    public final void initListeners() {
        binding.ivCloseSafe.setOnClickListener(this::onCloseClick);
        binding.tvGetCheckCode.setOnClickListener(this::onGetCodeClick);
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
    }

    public final void bindData() {
        // Each user with a role writes its name and phone before the role check, so with no match
        // the last such user's values stay. A user with an empty role is skipped.
        if (users != null && users.size() > 0) {
            for (int i = 0; i < users.size(); i++) {
                User user = (User) users.get(i);
                if (!TextUtils.isEmpty(user.getRole())) {
                    binding.tvBbrName.setText(TextUtils.isEmpty(user.getInsuredName()) ? "" : user.getInsuredName());
                    binding.tvBbrPhone.setText(TextUtils.isEmpty(user.getPhone()) ? "" : user.getPhone());
                    // A matching user also sets tvNameTip and ends the loop, so that user's name
                    // and phone are the ones shown.
                    if (user.getRole().equals("1") && roleType == 3) {
                        binding.tvNameTip.setText("车主");
                        break;
                    } else if (user.getRole().equals("2") && roleType == 2) {
                        binding.tvNameTip.setText("投保人");
                        break;
                    } else if (user.getRole().equals("3") && roleType == 1) {
                        binding.tvNameTip.setText("被保人");
                        break;
                    }
                } else {
                    continue;
                }
            }
        }
        // Any type other than "pay" shows the verify button text.
        if (type.equals("pay")){
            binding.btnSubmit.setText("立即支付");
        } else {
            binding.btnSubmit.setText("立即验证");
        }
        binding.tvHint.setText("点击【获取验证码】，获取短信验证码");
    }

    public String getType() {
        return type;
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Puts the get-code button back in its idle state. It runs when the countdown ends, and
     * outside code can call it to end the wait early.
     */
    public void initCodeAuth() {
        countDownTimer.cancel();
        binding.tvGetCheckCode.setText("获取验证码");
        binding.tvGetCheckCode.setEnabled(true);
    }

    public final void onGetCodeClick(View view) {
        // This check reads the phone text shown on screen, but the callback below receives the
        // phone field passed to the constructor.
        if (TextUtils.isEmpty(binding.tvBbrPhone.getText().toString())) {
            T.showToast("手机号无法获取");
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("请注意验证码大小写，输错会导致卡单！");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_color14));
        // Indices 3 to 9 colour the six characters 验证码大小写 in the warning.
        spannableStringBuilder.setSpan(foregroundColorSpan, 3, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.tvHint.setText(spannableStringBuilder);
        binding.tvHint.setCompoundDrawables(null, null, null, null);
        // The button stays disabled until initCodeAuth runs, either from onFinish or from outside.
        binding.tvGetCheckCode.setEnabled(false);
        countDownTimer.start();
        if (callBack != null) callBack.getCode(phone);
    }

    public final void onSubmitClick(View view) {
        hideSoft();
        // Only for "pay", an expiry string must be set and DateUtils.isPastNowDay(expiryDate) must
        // return true, otherwise the user is told to get a code. Other types skip this check.
        if (type.equals("pay")){
            if (TextUtils.isEmpty(expiryDate)){
                T.showToast("请获取验证码");
                return;
            }
            if (!DateUtils.isPastNowDay(expiryDate)){
                T.showToast("请获取验证码");
                return;
            }
        }
        if (TextUtils.isEmpty(binding.edCheckCode.getText().toString().trim())) {
            T.showToast("请输入验证码");
            return;
        }
        if (callBack != null)
            callBack.onPaySafeCheckOkClick(binding.edCheckCode.getText().toString().trim());
        // The dialog closes only after a non-empty code has been handed on.
        dismiss();
    }

    /**
     * 验证码3分钟倒计时
     */
    public final CountDownTimer countDownTimer = new CountDownTimer(1000 * 60 * 3, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The total is 1000 * 60 * 3 = 180000 ms with one tick per second, and the label shows
            // whole seconds left; for example, 179400 ms left shows "179s后重新获取".
            binding.tvGetCheckCode.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%ds后重新获取", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            initCodeAuth();
        }
    };

    /**
     * 设置监听
     */
    public DialogPaySafeCheck setDialogPaySafeCheckCallBack(DialogPaySafeCheckCallBack callback) {
        this.callBack = callback;
        return this;
    }

    public void setVerificationExpiryDate(String expiryDate){
        // Submit reads this value, so the caller should set it once a code's expiry is known.
        this.expiryDate = expiryDate;
    }

    public interface DialogPaySafeCheckCallBack {
        //获取短信
        void getCode(String phone);
        //确认
        void onPaySafeCheckOkClick(String code);
    }

}
