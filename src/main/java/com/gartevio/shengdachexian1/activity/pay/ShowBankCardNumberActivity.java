package com.gartevio.shengdachexian1.activity.pay;

import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.BankCardDetailBean;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.view.MyEditText;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one saved bank card read-only, with actions to edit it in AddBankCardNumberActivity or
 * delete it; reuses the add-card layout.
 */
public class ShowBankCardNumberActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = ShowBankCardNumberActivity.class.getSimpleName();

    @Override
    public String getTAG() {
        return TAG;
    }

    private TitleBar addBankNumberTitle;
    private EditText edBankCardId;
    private MyEditText edBankCardType, etBankCardPersonName, etSubbranch;
    private ImageView ivCardScanner;
    private Button btnCancel, btnConfirm;
    private BankCardDetailBean bankCardDetailBean;

    @Override
    protected void initViews() {
        if ((addBankNumberTitle = findViewById(R.id.addBankNumber_title)) == null) {
            throw missingView(R.id.addBankNumber_title);
        }
        if ((btnCancel = findViewById(R.id.btn_cancel)) == null) {
            throw missingView(R.id.btn_cancel);
        }
        if ((btnConfirm = findViewById(R.id.btn_confirm)) == null) {
            throw missingView(R.id.btn_confirm);
        }
        if ((edBankCardId = findViewById(R.id.ed_bankCardId)) == null) {
            throw missingView(R.id.ed_bankCardId);
        }
        if ((edBankCardType = findViewById(R.id.ed_bankCardType)) == null) {
            throw missingView(R.id.ed_bankCardType);
        }
        if ((etBankCardPersonName = findViewById(R.id.et_BankCardPersonName)) == null) {
            throw missingView(R.id.et_BankCardPersonName);
        }
        if ((etSubbranch = findViewById(R.id.et_subbranch)) == null) {
            throw missingView(R.id.et_subbranch);
        }
        if ((ivCardScanner = findViewById(R.id.iv_cardScanner)) == null) {
            throw missingView(R.id.iv_cardScanner);
        }
    }

    /**
     * Used by initViews to fail fast on the first missing view, naming its resource in the
     * message.
     */
    private NullPointerException missingView(int id) {
        String resourceName = getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    protected void init() {
        btnConfirm.setText("修改信息");
        btnCancel.setText("删除信息");

        // All inputs stay disabled, so the card-number watcher only reacts to text set by
        // initBankInfo.
        edBankCardId.setEnabled(false);
        edBankCardType.setEnabled(false);
        etSubbranch.setEnabled(false);
        etBankCardPersonName.setEnabled(false);
        ivCardScanner.setVisibility(View.GONE);

        // The watcher must be attached before initValue sets the text, so a loaded card number is
        // grouped on first display.
        myEvent();
        initValue();
    }

    private void initValue() {
        bankCardDetailBean = getIntent().getParcelableExtra(Contacts.bankInfo);
        initBankInfo();
    }

    /**
     * A null bean leaves the fields as they are; empty values are shown as empty text.
     */
    private void initBankInfo() {
        if (bankCardDetailBean == null) {
            return;
        }
        edBankCardId.setText(TextUtils.isEmpty(bankCardDetailBean.getCardNo()) ? "" : bankCardDetailBean.getCardNo());
        edBankCardType.setText(TextUtils.isEmpty(bankCardDetailBean.getBankName()) ? "" : bankCardDetailBean.getBankName());
        etSubbranch.setText(TextUtils.isEmpty(bankCardDetailBean.getSubbranchName()) ? "" : bankCardDetailBean.getSubbranchName());
        etBankCardPersonName.setText(!TextUtils.isEmpty(bankCardDetailBean.getCardholder()) ? bankCardDetailBean.getCardholder() : "");
    }

    private void myEvent() {
        addBankNumberTitle.setOnLeftClickListener(this);
        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        setTextWatcher();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back://返回
                onBackPressed();
                break;
            case R.id.btn_cancel://删除信息
                deleteBankInfo();
                break;
            case R.id.btn_confirm://修改信息
                Intent intent = new Intent(this, AddBankCardNumberActivity.class);
                intent.putExtra(Contacts.bankInfo, bankCardDetailBean);
                // The current bean is handed over, and onActivityResult shows the edited copy only
                // on RESULT_OK with data.
                startActivityForResult(intent, Contacts.CAR_TYPE);
                break;
        }
    }

    // Groups the card number into blocks of four separated by spaces
    private void setTextWatcher() {
        edBankCardId.addTextChangedListener(new TextWatcher() {
            int beforeTextLength = 0;
            int onTextLength = 0;
            private char[] tempChar;
            boolean isChanged = false;
            int location = 0;
            int konggeNumberB = 0;
            private final StringBuffer buffer = new StringBuffer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Counts the spaces before the edit so afterTextChanged can move the cursor by the
                // number of spaces added.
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
                // Reformats only when the length changed and is above 3. The setText in
                // afterTextChanged re-enters this watcher while isChanged is still true. That
                // nested pass falls through and clears the flag, so the nested afterTextChanged
                // does nothing and there is no endless loop.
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
                    location = edBankCardId.getSelectionEnd();
                    int index = 0;
                    // Strips every space first so grouping always starts from bare digits.
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ') {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }

                    index = 0;
                    int konggeNumberC = 0;
                    while (index < buffer.length()) {
                        // The indices count the buffer as it grows: a space at 4, then after every
                        // further four characters (9, 14, 19). At most four spaces are added, so
                        // characters past the fifth group stay ungrouped.
                        if (index == 4 || index == 9 || index == 14 || index == 19) {
                            buffer.insert(index, ' ');
                            konggeNumberC++;
                        }
                        index++;
                    }

                    // The cursor moves right only when spaces were added. When spaces drop out, it
                    // keeps its offset and is clamped below.
                    if (konggeNumberC > konggeNumberB) {
                        location = location + (konggeNumberC - konggeNumberB);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // Clamps the cursor into [0, length] so setSelection cannot go out of range.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    edBankCardId.setText(str);
                    Editable etable = edBankCardId.getText();
                    Selection.setSelection(etable, location);
                    isChanged = false;
                }
            }
        });
    }


    public void deleteBankInfo() {
        showWaitDialog();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", SpUtils.getInstance().getToken());
        // The request carries only the token. On success the screen closes. A null result only
        // hides the dialog and keeps the screen open.
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.bankDelete, new NetResponse<APIResponse>() {
            @Override
            public void onSuccessResponse(APIResponse result) {
                hideWaitDialog();
                if (result == null) {
                    return;
                }
                if (result.isSuccess()) {
                    onBackPressed();
                } else {
                    T.showToast(result.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                hideWaitDialog();
                T.showToast(errorMsg);

            }
        }, paramsMap, TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == Contacts.CAR_TYPE && resultCode == RESULT_OK) {
            bankCardDetailBean = data.getParcelableExtra(Contacts.bankInfo);
            initBankInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addbankcardnumber;
    }
}
