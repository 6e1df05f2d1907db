/*
 * Asks the vehicle owner to confirm a name and ID number against an underlined service-agreement
 * link, and reports the outcome to an OnAgreeClickListener. The constructor can prefill the name.
 * The agree button checks the inputs in a fixed order and passes the ID in upper case. None of the
 * handlers dismiss the dialog, and without a listener the clicks have no effect beyond the
 * validation toasts.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.common.R;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.IDCardUtil;
import com.gartevio.shengdachexian1.utils.ValidateUtils;
import com.gartevio.shengdachexian1.view.RobotoTextView;

/**
 * 确认车主信息弹窗
 */
public class DialogConfirmDriverInfo extends Dialog {

    private final Context context;
    //同意条款
    private RobotoTextView agreementText;
    //姓名
    private EditText nameEdit;
    //证件
    private EditText idCardEdit;
    //不同意
    private Button disagreeButton;
    //同意
    private Button agreeButton;
    /**
     * Default owner name. When it isn't empty, it is placed in the name box with the cursor at the
     * end.
     */
    String driverName = "";

    public DialogConfirmDriverInfo(Context context, String driverName) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.driverName = driverName;
        initView();
    }

    private void initView() {
        setContentView(com.example.insurance.R.layout.dialog_confirmdriverinfo);
        setCancelable(false);
        agreementText = findViewById(com.example.insurance.R.id.tv_xieyi);
        nameEdit = findViewById(com.example.insurance.R.id.ed_name);
        idCardEdit = findViewById(com.example.insurance.R.id.ed_cardId);
        disagreeButton = findViewById(com.example.insurance.R.id.btn_agreeNo);
        agreeButton = findViewById(com.example.insurance.R.id.btn_agree);

        SpannableString spannable = new SpannableString("《示例保险用户服务协议》");
        //为协议名称添加下划线
        spannable.setSpan(new UnderlineSpan(), 1, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(spannable);
        //有默认姓名时填入
        if (!TextUtils.isEmpty(driverName)) {
            nameEdit.setText(driverName);
            nameEdit.setSelection(nameEdit.getText().length());//光标移到最后
        }
        bindListeners();
    }

    private void bindListeners() {
        agreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAgreeClickListener() != null) {
                    getAgreeClickListener().linkClick();
                }
            }
        });
        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAgreeClickListener() != null) {
                    getAgreeClickListener().agreeNoClick();
                }
            }
        });
        // Checks run in this order: name present, name passes isChineseName, ID present, ID passes
        // isIDCard. Each failure shows a toast and stops, so only the first problem is reported.
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //车主姓名、身份证号不能为空
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    T.showToast("请输入姓名");
                    return;
                }
                // 车主姓名验证
                if (!ValidateUtils.isChineseName(nameEdit.getText().toString())) {
                    T.showToast("请输入正确的姓名");
                    return;
                } else if (TextUtils.isEmpty(idCardEdit.getText().toString())) {
                    T.showToast("请输入身份证号");
                    return;
                } else if (!IDCardUtil.isIDCard(idCardEdit.getText().toString())) {
                    T.showToast("请输入正确的身份证号");
                    return;
                }

                if (getAgreeClickListener() != null) {
                    // The ID is upper-cased before it is handed over. For example, an ID typed
                    // with a trailing "x" is passed with "X".
                    getAgreeClickListener().agreeClick(nameEdit.getText().toString(), idCardEdit.getText().toString().toUpperCase());
                }
            }
        });
    }

    private OnAgreeClickListener agreeClickListener;

    public interface OnAgreeClickListener {
        void linkClick();

        void agreeNoClick();

        void agreeClick(String name, String idCard);
    }

    public void setOnAgreeClickListener(OnAgreeClickListener agreeClickListener) {
        this.agreeClickListener = agreeClickListener;
    }

    private OnAgreeClickListener getAgreeClickListener() {
        return agreeClickListener;
    }
}
