/*
 * Lets the user set a daily amount and a number of insured days, starting from values passed in
 * the intent, and returns both as a result. fillInputs picks the input style from the company
 * code: for one fixed code the amount is picked in a wheel dialog, and for any other it is typed
 * into a field guarded by PointFilter. Which container is visible decides which checks run and
 * which field is returned when the next button is tapped. The activity is the click listener for
 * the title, the amount text and the dialog's confirm button.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.utils.T;
import com.example.insurance.databinding.ActivityXlqBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.dialog.DialogXlq;
import com.gartevio.shengdachexian1.utils.PointFilter;
import com.gartevio.shengdachexian1.utils.StringUtils;

//续裂强页面
public class XLQActivity extends BaseMvvmActivity<ActivityXlqBinding, BaseRxjavaResponseViewModel> implements View.OnClickListener {

    public String money = "";
    public String days = "";
    public String companyCode = "";//保险公司代码
    /**
     * Created on first use by showMoneyDialog and reused afterwards.
     */
    public DialogXlq moneyDialog = null;

    @Override
    public void initView(@Nullable Bundle bundle) {
        if (getIntent() != null) {
            //续裂强金额
            money = StringUtils.trimNull(getIntent().getStringExtra(Contacts.intentMoney));
            //投保天数
            days = StringUtils.trimNull(getIntent().getStringExtra(Contacts.intentDays));
            //保险公司代码
            companyCode = StringUtils.trimNull(getIntent().getStringExtra(Contacts.intentCompanyCode));
        }
        initListeners();
        fillInputs();
    }

    @Override
    public void addLiveDataObserver() {
    }

    private void initListeners() {
        viewBinding.xlqTitle.setOnLeftClickListener(this);
        viewBinding.xlqTitle.setOnRightTextClickListener(this);
        viewBinding.tvMoney.setOnClickListener(this);
        viewBinding.etMoney.setKeyListener(new PointFilter());
        viewBinding.etDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Resetting the text inside onTextChanged fires this method again, but the reset
            // values "" and "9" match neither rule, so it stops there.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                //前置0不能输入
                if (charSequence.toString().trim().equals("0")) {
                    viewBinding.etDays.setText("");
                    viewBinding.etDays.setSelection(0);
                }
                //以9开头时第二位只能输入0
                if (charSequence.toString().startsWith("9") && charSequence.toString().trim().length() > 1 && !charSequence.toString().startsWith("0", 1)) {
                    // Text starting with 9 keeps only that digit unless the second character is 0.
                    // For example, "95" becomes "9", while "90" and "905" stay.
                    viewBinding.etDays.setText(charSequence.subSequence(0, 1));
                    viewBinding.etDays.setSelection(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void fillInputs() {
        // The days field is always filled, and exactly one of the two amount containers is made
        // visible. onClick relies on that to decide which amount to check and return.
        viewBinding.etDays.setText(days);
        if ("CPIC".equals(companyCode)) {
            viewBinding.tvMoney.setText(money);
            viewBinding.llSelsect.setVisibility(View.VISIBLE);
        } else {
            viewBinding.etMoney.setText(money);
            viewBinding.llInput.setVisibility(View.VISIBLE);
        }

    }

    public final void showMoneyDialog() {
        // The dialog offers only these three fixed amounts.
        String[] moneyStrings = new String[]{"100", "200", "300"};
        if (moneyDialog == null) {
            moneyDialog = new DialogXlq(this, moneyStrings);
            // The activity listens to the dialog, so the dialog's confirm button reaches onClick
            // as btn_ok. Showing the dialog is left to the caller.
            moneyDialog.setWheelOnclickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.example.insurance.R.id.rl_back) {
            finish();
        } else if (view.getId() == com.example.insurance.R.id.tv_next) {
            // Checks run in order and stop at the first failure with a toast. As a result,
            // parseDouble further down only sees typed text that is neither empty nor ending in a
            // dot.
            hideSoftWindow();
            if (viewBinding.llSelsect.getVisibility() == View.VISIBLE && TextUtils.isEmpty(viewBinding.tvMoney.getText().toString().trim())) {
                T.showToast("每日金额不能为空");
                return;
            }
            if (viewBinding.llInput.getVisibility() == View.VISIBLE && TextUtils.isEmpty(viewBinding.etMoney.getText().toString().trim())) {
                T.showToast("每日金额不能为空");
                return;
            }
            //如果有小数点,小数点后面必有值
            if (viewBinding.llInput.getVisibility() == View.VISIBLE && viewBinding.etMoney.getText().toString().trim().endsWith(".")) {
                T.showToast("请输入正确的金额");
                return;
            }
            //每日金额必须大于0小于等于9999
            if (viewBinding.llInput.getVisibility() == View.VISIBLE && !(Double.parseDouble(viewBinding.etMoney.getText().toString().trim()) > 0 && Double.parseDouble(viewBinding.etMoney.getText().toString().trim()) <= 9999)) {
                // For example, "0.5" and "9999" pass, while "0" and "10000" fail.
                T.showToast("每日金额必须大于0小于等于9999");
                return;
            }
            if (TextUtils.isEmpty(viewBinding.etDays.getText().toString().trim())) {
                T.showToast("投保天数不能为空");
                return;
            }
            // A new intent carries back only the amount from the visible field and the trimmed
            // days.
            Intent intent = new Intent();
            if (viewBinding.llSelsect.getVisibility() == View.VISIBLE) {
                intent.putExtra(Contacts.intentMoney, viewBinding.tvMoney.getText().toString().trim());
            } else {
                intent.putExtra(Contacts.intentMoney, viewBinding.etMoney.getText().toString().trim());
            }
            intent.putExtra(Contacts.intentDays, viewBinding.etDays.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finish();
        } else if (view.getId() == com.example.insurance.R.id.tv_money) {
            hideSoftWindow();
            showMoneyDialog();
            moneyDialog.show();
        } else if (view.getId() == com.example.insurance.R.id.btn_ok) {
            // Copies the value chosen in the dialog into the amount text, then closes the dialog.
            viewBinding.tvMoney.setText(moneyDialog.getStringValue());
            moneyDialog.dismiss();
        }
    }

    @NonNull
    @Override
    public ActivityXlqBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityXlqBinding.inflate(inflater);
    }

    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }
}
