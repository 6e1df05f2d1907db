/*
 * Edits a daily amount and a number of insured days, then returns both to the caller. The intent
 * supplies starting values and an insurer code. For the code "CPIC", the amount is picked from a
 * wheel dialog with fixed choices; otherwise it is typed, with live input filtering and range
 * checks on confirm. The activity is the one click listener for the title bar, the amount text and
 * the dialog, and it switches on the view id.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.dialog.DialogXlq;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.view.TitleBar;

public class XLQActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar xlqTitle;
    private EditText etMoney;
    private EditText etDays;
    private LinearLayout llInput;
    private LinearLayout llSelsect;
    private TextView tvMoney;
    /**
     * Insurer code from the intent. It decides which of the two amount rows is shown.
     */
    private String selectBXcode = "";//保险公司

    @Override
    protected void initViews() {
        etDays = findViewById(R.id.et_days);
        etMoney = findViewById(R.id.et_money);
        llInput = findViewById(R.id.ll_input);
        llSelsect = findViewById(R.id.ll_selsect);
        tvMoney = findViewById(R.id.tv_money);
        xlqTitle = findViewById(R.id.xlq_title);
        // fail fast when the layout lacks one of the required views
        int missingId;
        if (etDays == null) {
            missingId = R.id.et_days;
        } else if (etMoney == null) {
            missingId = R.id.et_money;
        } else if (llInput == null) {
            missingId = R.id.ll_input;
        } else if (llSelsect == null) {
            missingId = R.id.ll_selsect;
        } else if (tvMoney == null) {
            missingId = R.id.tv_money;
        } else if (xlqTitle == null) {
            missingId = R.id.xlq_title;
        } else {
            return;
        }
        throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(missingId));
    }

    @Override
    protected void init() {
        if (getIntent() != null) {
            money = StringUtils.trimNull(getIntent().getStringExtra("money"));
            days = StringUtils.trimNull(getIntent().getStringExtra("days"));
            selectBXcode = StringUtils.trimNull(getIntent().getStringExtra("bxCode"));
        }
        clicklistener();
        setValue();
    }

    private void clicklistener() {
        xlqTitle.setOnLeftClickListener(this);
        xlqTitle.setOnRightTextClickListener(this);
        tvMoney.setOnClickListener(this);
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Cuts the amount to two decimal places. For "12.345" the dot is at index 2 and
                // three digits follow it, so the text becomes "12.34" and the cursor moves to the
                // end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etMoney.setText(s);
                        etMoney.setSelection(s.length());
                    }
                }
                // A leading dot clears the field.
                if (s.toString().startsWith(".")) {
                    etMoney.setText("");
                    etMoney.setSelection(0);
                }
                // A leading zero may only be followed by a dot. "05" becomes "0", while "0.5" is
                // kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().startsWith(".", 1)) {
                        etMoney.setText(s.subSequence(0, 1));
                        etMoney.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // A single "0" for days clears the field.
                if (s.toString().trim().equals("0")) {
                    etDays.setText("");
                    etDays.setSelection(0);
                }
                // When the days text starts with "9", only "9" followed by "0" is kept. For
                // example, "95" becomes "9", while "90" stays.
                if (s.toString().startsWith("9")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().startsWith("0", 1)) {
                        etDays.setText(s.subSequence(0, 1));
                        etDays.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setValue() {
        etDays.setText(days);
        // Only one amount row is made visible, and the later checks and the result read the amount
        // from that row.
        if ("CPIC".equals(selectBXcode)) {
            tvMoney.setText(money);
            llSelsect.setVisibility(View.VISIBLE);
        } else {
            etMoney.setText(money);
            llInput.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xlq;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_next:
                hideSoftWindow();
                // The checks run in order, and the first failure shows a toast and stops. The
                // emptiness check comes first, so the decimal parse below never sees an empty
                // string.
                if (llSelsect.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tvMoney.getText().toString().trim())) {
                    T.showToast("每日金额不能为空");
                    return;
                }
                if (llInput.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                    T.showToast("每日金额不能为空");
                    return;
                }
                // A trailing dot such as "12." is rejected before the number is parsed.
                if (llInput.getVisibility() == View.VISIBLE && etMoney.getText().toString().trim().endsWith(".")) {
                    T.showToast("请输入正确的金额");
                    return;
                }
                // The typed amount must lie in the range (0, 9999]. For example, "0" and "10000"
                // fail, while "0.01" and "9999" pass.
                if (llInput.getVisibility() == View.VISIBLE && !(Double.parseDouble(etMoney.getText().toString().trim()) > 0 && Double.parseDouble(etMoney.getText().toString().trim()) <= 9999)) {
                    T.showToast("每日金额必须大于0小于等于9999");
                    return;
                }
                if (TextUtils.isEmpty(etDays.getText().toString().trim())) {
                    T.showToast("投保天数不能为空");
                    return;
                }
                // A fresh intent carries only money and days back to the caller.
                Intent intent = new Intent();
                if (llSelsect.getVisibility() == View.VISIBLE) {
                    intent.putExtra("money", tvMoney.getText().toString().trim());
                } else {
                    intent.putExtra("money", etMoney.getText().toString().trim());
                }
                intent.putExtra("days", etDays.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_money:
                hideSoftWindow();
                newXlqPopupWindow();
                // The dialog is built on first use and then reused, so the wheel keeps its state
                // between openings.
                dialogXlq.show();
                break;
            case R.id.btn_ok:
                // The dialog's confirm button copies the wheel's current value into the amount
                // text.
                tvMoney.setText(dialogXlq.getStringValue());
                dialogXlq.dismiss();
                break;
        }
    }

    /**
     * Starting values from the intent. Each is an empty string when the extra is absent.
     */
    private String money = "";
    private String days = "";

    private DialogXlq dialogXlq = null;

    private void newXlqPopupWindow() {
        // These are the only amounts the wheel offers in the selection mode.
        String[] moneyDeduction = {"100","200","300"};
        if (dialogXlq == null) {
            dialogXlq = new DialogXlq(XLQActivity.this, moneyDeduction);
            dialogXlq.setWheelOnclickListener(this);
        }
    }

    @Override
    public String getTAG() {
        return null;
    }

}
