/*
 * Collects a phone number before a payment or e-signature step and passes it to a listener. The
 * constructor builds the view at once: the name and phone come from the user list, the title, hint
 * and button text depend on payType, and whether the phone can be edited depends on payType and
 * productCode. On submit the phone must be non-empty and pass the mobile check. Then payClick
 * receives the name, phone and payType, and the dialog closes.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.base.bean.User;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.utils.ValidateUtils;

import java.util.List;

public class DialogPayPaic extends Dialog {
    public final Context context;
    /**
     * This is a raw list, and each item is cast to User when read, so every element must be a
     * User.
     */
    public final List users;
    public final String payType;
    /**
     * This is optional and only read on click, so it can be set through setOnPayClickListener
     * after construction.
     */
    public OnPayListener payListener;
    public TextView tbrNameView;
    public EditText tbrPhoneEdit;
    public final String productCode;

    public DialogPayPaic(Context context, List<User> users, String payType, String productCode) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.users = users;
        this.payType = payType;
        this.productCode = productCode;
        initView();
    }

    public final void initView() {
        setContentView(com.example.insurance.R.layout.dialog_paic_message_pay);
        setCancelable(false);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        float screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.width = (int) (screenWidth * Contacts.DIALOG_WIDTH_NORMAL_EIGHT);
        dialogWindow.setAttributes(layoutParams);

        findViewById(com.example.insurance.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvPayTitle = findViewById(com.example.insurance.R.id.tv_payTitle);
        TextView tvHint = findViewById(com.example.insurance.R.id.tv_hint);
        tbrNameView = findViewById(com.example.insurance.R.id.tv_tbrName);
        Button btnSubmit = findViewById(com.example.insurance.R.id.btn_submit);
        tbrPhoneEdit = findViewById(com.example.insurance.R.id.et_tbrPhone);
        // Every user whose role is "2" overwrites the name and phone, and the loop has no break,
        // so with two such users the later one's values stay. Users with an empty role are
        // skipped.
        if (users != null && users.size() > 0) {
            for (int i = 0; i < users.size(); i++) {
                User user = (User) users.get(i);
                if (!TextUtils.isEmpty(user.getRole())) {
                    if (user.getRole().equals("2")) {
                        tbrNameView.setText(user.getInsuredName());
                        tbrPhoneEdit.setText(user.getPhone());
                    }
                }
            }

        } else {
            // A null or empty list clears both fields, leaving the user to type the phone.
            tbrNameView.setText("");
            tbrPhoneEdit.setText("");
        }
        // Any payType other than "pay" gets the e-signature title, hint and button text.
        if (payType.equals("pay")) {
            tvPayTitle.setText("车险支付");
            tvHint.setText("点击【申请支付】，获取平安保险支付通知短信。点击短信中的支付链接完成支付。");
            btnSubmit.setText("申请支付");
            // For "pay" the phone is always editable. Otherwise it is editable only when
            // InsuranceConfig.isPAIC(productCode) is true, and the prefilled number must be used
            // as it is.
            tbrPhoneEdit.setEnabled(true);
        } else {
            tvPayTitle.setText("电子签名");
            tvHint.setText("需要电子签名，请输入正确的投保人手机号用以接收电子签名链接短信");
            btnSubmit.setText("发送短信");
            tbrPhoneEdit.setEnabled(InsuranceConfig.isPAIC(productCode));
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before validation, so it closes even when a check fails
                // and the dialog stays open.
                hideKeyboard();
                if (TextUtils.isEmpty(tbrPhoneEdit.getText().toString().trim())) {
                    T.showToast("请输入手机号码");
                    return;
                }
                // Both checks and the callback use the trimmed phone text, while the name is
                // passed untrimmed.
                if (!ValidateUtils.isMobile(tbrPhoneEdit.getText().toString().trim())) {
                    T.showToast("请输入正确的手机号码");
                    return;
                }
                if (payListener != null) {
                    payListener.payClick(tbrNameView.getText().toString(), tbrPhoneEdit.getText().toString().trim(), payType);
                }
                // After a valid number the dialog closes whether or not a listener is set.
                dismiss();
            }
        });
    }

    /**
     * Hides the soft keyboard using the window token of the dialog's decor view.
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public DialogPayPaic setOnPayClickListener(OnPayListener payListener) {
        this.payListener = payListener;
        return this;
    }

    public interface OnPayListener {

        /**
         * tbrName is the text shown in the name view, tbrPhone is the trimmed phone, and payType
         * is the value given to the constructor.
         */
        void payClick(String tbrName, String tbrPhone, String payType);
    }

}
