/*
 * Shows a saved bank card read from the intent extra in the shared add-card form, and lets the
 * user edit or delete it. The card number field reformats its own text into blocks of four,
 * including text set by code. Editing opens AddBankCardNumberActivity with the current bean; a
 * successful result replaces the bean and refills the fields. Deleting goes through PayViewModel,
 * and the observer closes the screen on success or shows the returned description otherwise.
 */
package com.gartevio.shengdachexian1.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.gartevio.shengdachexian1.Contacts;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityAddbankcardnumberBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.gartevio.shengdachexian1.base.bean.BankCardDetailBean;
import com.example.mvvm.net.response.APIResponse;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.vm.PayViewModel;

/**
 * Shows one saved bank card read-only, with actions to edit it in AddBankCardNumberActivity or
 * delete it; reuses the add-card layout (and, like AddBankCardNumberActivity, PayViewModel).
 */
public class ShowBankCardNumberActivity extends BaseMvvmActivity<ActivityAddbankcardnumberBinding, PayViewModel> implements View.OnClickListener {
    private final String TAG = ShowBankCardNumberActivity.class.getSimpleName();

    /**
     * Holds the card being shown and is the bean passed to the editor; it stays null when the
     * intent has no such extra, which leaves the fields empty.
     */
    private BankCardDetailBean bankCardDetailBean;

    @NonNull
    @Override
    public ActivityAddbankcardnumberBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityAddbankcardnumberBinding.inflate(layoutInflater);
    }

    @NonNull
    @Override
    public PayViewModel createViewModel() {
        return new ViewModelProvider(this).get(PayViewModel.class);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        init();
    }

    @Override
    public void addLiveDataObserver() {
        // Delete results go to handleBankDelete, the second callback shows a toast, and the third
        // shows or hides the loading dialog.
        viewModel.getBankDeleteResponseMutableResourceLiveData().observe(this, this::handleBankDelete, T::showToast, this::setLoadingDialogVisible);
    }

    protected void init() {
        viewBinding.btnConfirm.setText("修改信息");
        viewBinding.btnCancel.setText("删除信息");

        viewBinding.edBankCardId.setEnabled(false);
        viewBinding.edBankCardType.setEnabled(false);
        viewBinding.etSubbranch.setEnabled(false);
        viewBinding.etBankCardPersonName.setEnabled(false);
        viewBinding.ivCardScanner.setVisibility(View.GONE);

        // The listeners, including the card number watcher, must be attached before initValue
        // fills the fields, so that the first card number set by code is already grouped.
        myEvent();
        initValue();
    }

    private void initValue() {
        bankCardDetailBean = getIntent().getParcelableExtra(Contacts.bankInfo);
        initBankInfo();
    }

    /**
     * Refills all four fields from the current bean, writing an empty string for each empty value;
     * a null bean leaves the previous text untouched.
     */
    private void initBankInfo() {
        if (bankCardDetailBean == null) {
            return;
        }
        viewBinding.edBankCardId.setText(TextUtils.isEmpty(bankCardDetailBean.getCardNo()) ? "" : bankCardDetailBean.getCardNo());
        viewBinding.edBankCardType.setText(TextUtils.isEmpty(bankCardDetailBean.getBankName()) ? "" : bankCardDetailBean.getBankName());
        viewBinding.etSubbranch.setText(TextUtils.isEmpty(bankCardDetailBean.getSubbranchName()) ? "" : bankCardDetailBean.getSubbranchName());
        viewBinding.etBankCardPersonName.setText(!TextUtils.isEmpty(bankCardDetailBean.getCardholder()) ? bankCardDetailBean.getCardholder() : "");
    }

    private void myEvent() {
        viewBinding.addBankNumberTitle.setOnLeftClickListener(this);
        viewBinding.btnConfirm.setOnClickListener(this);
        viewBinding.btnCancel.setOnClickListener(this);
        setTextWatcher();
    }


    @Override
    public void onClick(View view) {
        // The library R's ids are not constants, so they are compared one by one.
        int id = view.getId();
        if (id == R.id.rl_back) {//返回
            onBackPressed();
        } else if (id == R.id.btn_cancel) {//删除信息
            deleteBankInfo();
        } else if (id == R.id.btn_confirm) {//修改信息
            Intent intent = new Intent(this, AddBankCardNumberActivity.class);
            intent.putExtra(Contacts.bankInfo, bankCardDetailBean);
            // The same request code is checked in onActivityResult, so only this launch refreshes
            // the card.
            startActivityForResult(intent, Contacts.CAR_TYPE);
        }
    }

    // Groups the card number into blocks of four separated by spaces
    private void setTextWatcher() {
        viewBinding.edBankCardId.addTextChangedListener(new TextWatcher() {
            // State shared between the three callbacks of one edit: the length and space count
            // before the change, a copy of the new text, and a flag that requests a reformat.
            int beforeTextLength = 0;
            int onTextLength = 0;
            private char[] tempChar;
            boolean isChanged = false;
            int location = 0;
            int konggeNumberB = 0;
            private final StringBuffer buffer = new StringBuffer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ')
                        konggeNumberB++;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextLength = s.length();
                buffer.append(s.toString());
                if (onTextLength != beforeTextLength) {
                    if (onTextLength > 3) {
                        if (!isChanged) {
                            isChanged = true;
                            return;
                        }
                    }
                }
                isChanged = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    location = viewBinding.edBankCardId.getSelectionEnd();
                    int index = 0;
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ') {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }

                    // Spaces are inserted at indexes 4, 9, 14 and 19 of the growing buffer. For
                    // example, "12345678" becomes "1234 5678", and a longer number gets no space
                    // after index 19.
                    index = 0;
                    int konggeNumberC = 0;
                    while (index < buffer.length()) {
                        if (index == 4 || index == 9 || index == 14 || index == 19) {
                            buffer.insert(index, ' ');
                            konggeNumberC++;
                        }
                        index++;
                    }

                    // The cursor moves right by the number of added spaces. For example, typing
                    // the fifth digit of "1234" gives "1234 5" with one new space, so the cursor
                    // moves from 5 to 6. It does not move back when spaces are removed.
                    if (konggeNumberC > konggeNumberB) {
                        location = location + (konggeNumberC - konggeNumberB);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // Keeps the cursor inside the new text before it is applied.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    viewBinding.edBankCardId.setText(str);
                    Editable etable = viewBinding.edBankCardId.getText();
                    Selection.setSelection(etable, location);
                    // Cleared after the nested callbacks have run, so the next user edit starts
                    // fresh.
                    isChanged = false;
                }
            }
        });
    }


    public void deleteBankInfo() {
        // The request carries only the token. On success the screen closes.
        viewModel.bankDelete(SpUtils.getInstance().getToken());
    }

    /**
     * Only the success flag matters here; on failure the screen stays open and shows the server
     * description.
     */
    private void handleBankDelete(APIResponse result) {
        if (result.isSuccess()) {
            onBackPressed();
        } else {
            T.showToast(result.getDesc());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning with no data intent, for example after pressing back in the editor, keeps the
        // card shown now.
        if (data == null) {
            return;
        }
        if (requestCode == Contacts.CAR_TYPE && resultCode == RESULT_OK) {
            bankCardDetailBean = data.getParcelableExtra(Contacts.bankInfo);
            initBankInfo();
        }
    }
}
