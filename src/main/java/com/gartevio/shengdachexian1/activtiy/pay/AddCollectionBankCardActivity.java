/*
 * Lets the user enter a payout bank card number and holder name, checks the card's bank from its
 * first six digits and saves the card to the server. The card field's watcher strips and
 * re-inserts spaces in groups of four. For 16 to 19 digits it looks up the bank and rejects credit
 * cards and unmatched banks. The two watchers share cardIdIsHave and cardNameIsHave, and the
 * confirm button is enabled only while both are true. Confirm sends the card, with spaces removed,
 * through RequestCheckRsaUtil. On success the server's id and the entered fields go back to the
 * caller as a BankCard with RESULT_OK.
 */
package com.gartevio.shengdachexian1.activtiy.pay;

import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.BankCard;
import com.gartevio.shengdachexian1.base.response.AddCardInfoResponse;
import com.gartevio.shengdachexian1.databinding.ActivityAddrackbacknumberBinding;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.BankInfo;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.example.common.utils.T;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加收款银行卡
 */
public class AddCollectionBankCardActivity extends BaseActivity<ActivityAddrackbacknumberBinding> implements View.OnClickListener {


    /**
     * Also passed as the request tag in saveCollectionCardInfo.
     */
    private final String TAG=AddCollectionBankCardActivity.class.getSimpleName();

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected ActivityAddrackbacknumberBinding getViewBinding(LayoutInflater inflater) {
        return ActivityAddrackbacknumberBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        myEvent();
    }

    /**
     * cardIdIsHave is true only while an accepted non-credit card number of 16 to 19 digits is
     * shown; cardNameIsHave is true while the holder field is non-empty.
     */
    private boolean cardIdIsHave, cardNameIsHave;
    private void myEvent() {
        viewBinding.addRakeBackNumberTitle.setOnLeftClickListener(this);
        viewBinding.btnConfirmSet.setOnClickListener(this);
        viewBinding.etBankCard.addTextChangedListener(new TextWatcher() {
            int beforeTextLength = 0;//改变前
            int onTextLength = 0;//改变后
            // Set in onTextChanged when an edit needs reformatting; still true while
            // afterTextChanged rewrites the text, which marks the nested pass.
            boolean isChanged = false;//改变不变

            int location = 0;//记录光标的位置
            private char[] tempChar;//输入框的内容
            // Emptied before each edit, filled with the full new text in onTextChanged and rebuilt
            // with spaces in afterTextChanged.
            private StringBuffer buffer = new StringBuffer();//输入框内容缓冲区
            // Spaces present before the edit, compared with the count after reformatting to move
            // the cursor.
            int konggeNumberB = 0;//记录空格数量

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clearing the buffer here means each edit starts empty before onTextChanged
                // appends the new text.
                beforeTextLength = s.length();//记录改变前的长度
                if (buffer.length() > 0) {//清空缓冲区
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {//字符串查找统计空格的个数
                        konggeNumberB++;
                    }
                }
            }

            /**
             * 重要实现函数
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextLength = s.length();
                buffer.append(s.toString());
                // Skips formatting when the length is unchanged, when there are 3 or fewer
                // characters, or when isChanged is already set. That last case is the nested pass
                // started by setText in afterTextChanged: it resets the flag and returns, so the
                // rewrite does not trigger another rewrite.
                if (onTextLength == beforeTextLength || onTextLength <= 3 || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field only resets state here; the length check below then takes its
                // else branch as well.
                if(TextUtils.isEmpty(s.toString())){
                    viewBinding.tvBankCardName.setText("");
                    cardIdIsHave= false;
                    viewBinding.btnConfirmSet.setEnabled(false);
                }
                // Spaces are removed so the length test counts digits only; "1234 5678 9012 3456"
                // counts as 16.
                String str = s.toString().replace(" ", "").trim();
                if(str.length()>=16&&str.length()<=19){
                    // The first six digits identify the bank, and the returned name text decides
                    // which branch runs.
                    String strDebitCardType = BankInfo.getNameOfBank(str.substring(0, 6).toCharArray(), 0);
                    if(strDebitCardType.contains("信用卡")){
                        T.showToast("收款卡不能为信用卡");
                        // Clearing the field runs this watcher again with empty text.
                        viewBinding.etBankCard.setText("");
                        viewBinding.tvBankCardName.setText("");
                        cardIdIsHave = false;
                        viewBinding.btnConfirmSet.setEnabled(false);
                    }else  if(strDebitCardType.contains("无法匹配到对应的银行")){
                        T.showToast("无法匹配到对应的银行");
                        viewBinding.etBankCard.setText("");
                        viewBinding.tvBankCardName.setText("");
                        cardIdIsHave = false;
                        viewBinding.btnConfirmSet.setEnabled(false);
                    }else {
                        viewBinding.tvBankCardName.setText(strDebitCardType);
                        cardIdIsHave = true;
                        if (cardNameIsHave) {
                            viewBinding.btnConfirmSet.setEnabled(true);
                        }else {
                            viewBinding.btnConfirmSet.setEnabled(false);
                        }
                    }
                } else {
                    viewBinding.tvBankCardName.setText("");
                    cardIdIsHave = false;
                    viewBinding.btnConfirmSet.setEnabled(false);
                }
                if (isChanged) {
                    location = viewBinding.etBankCard.getSelectionEnd();
                    int index = 0;
                    while (index < buffer.length()) {//去除所有空格
                        if (buffer.charAt(index) == ' ') {
                            buffer.deleteCharAt(index);
                        } else index++;
                    }
                    index = 0;
                    int konggeNumberC = 0;//统计所有空格的个数。
                    // Spaces go in at indices 4, 9, 14 and 19, and each insert shifts the later
                    // digits right. For example "1234567890123456" becomes "1234 5678 9012 3456".
                    while (index < buffer.length()) {//增加空格
                        if (index == 4 || index == 9 || index == 14 || index == 19) {
                            buffer.insert(index, ' ');
                            konggeNumberC++;
                        }
                        index++;
                    }
                    // The cursor moves right by the number of spaces added. Typing a fifth digit
                    // after "1234" gives 0 spaces before and 1 after, so the cursor goes from 5 to
                    // 6, just after "1234 5".
                    if (konggeNumberC > konggeNumberB) {//判断光标位置
                        location += (konggeNumberC - konggeNumberB);
                    }
                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String formattedText = buffer.toString();
                    // Clamped so setSelection stays within the new text.
                    if (location > formattedText.length()) {//光标位置
                        location = formattedText.length();
                    } else if (location < 0) {
                        location = 0;
                    }
                    // This setText runs the watcher again while isChanged is still true; that
                    // nested pass returns early in onTextChanged, and the flag is reset below.
                    viewBinding.etBankCard.setText(formattedText);
                    Editable etable = viewBinding.etBankCard.getText();
                    Selection.setSelection(etable, location);//设置光标位置
                    isChanged = false;
                }
            }
        });

        viewBinding.edCardHolder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button needs both flags, so a non-empty holder enables it only if the card
                // number has already been accepted.
                if(TextUtils.isEmpty(editable.toString())){
                    cardNameIsHave = false;
                    viewBinding.btnConfirmSet.setEnabled(false);
                }else {
                    cardNameIsHave = true;
                    if (cardIdIsHave) {
                        viewBinding.btnConfirmSet.setEnabled(true);
                    }else {
                        viewBinding.btnConfirmSet.setEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.btn_confirmSet:
                // A tap that isFastDoubleClick reports as a quick repeat sends no further save
                // request.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_confirmSet)) {
                    saveCollectionCardInfo();
                }
                break;
        }
    }

    /**
     * 关闭时候传数据
     */
    private void getBackValue(String id) {
        // The bank code is looked up from the displayed bank name, as in the save request, and the
        // id is the one the server returned. The card goes back under "addCollectionCard" before
        // the screen finishes.
        Intent intent = new Intent();
        BankCard card = new BankCard();
        //获取符合上传要求的卡银行代码
        card.setBankCode(CityAndLogoUtils.getBankCode(viewBinding.tvBankCardName.getText().toString().trim()));
        card.setBankName(viewBinding.tvBankCardName.getText().toString().trim());
        card.setCardholder(viewBinding.edCardHolder.getText().toString().trim());
        card.setCardNo(viewBinding.etBankCard.getText().toString().replace(" ", ""));
        card.setCardType("1");
        card.setCwNo("");
        card.setId(id);
        card.setPhone("");
        card.setValidPeriod("");
        card.setUseType("2");
        card.setIdCard("");
        intent.putExtra("addCollectionCard", card);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 保存收款卡信息
     **/
    private void saveCollectionCardInfo() {
        // The wait dialog is hidden again in both the success and the error callback.
        showWaitDialog();
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("token", SpUtils.getInstance().getToken());
        // The card number is sent without its display spaces, and the holder name is trimmed.
        objectMap.put("cardNo", viewBinding.etBankCard.getText().toString().replace(" ", ""));
        objectMap.put("cardholder", viewBinding.edCardHolder.getText().toString().trim());
        objectMap.put("idCard", "");
        objectMap.put("phone", "");
        //获取符合上传要求的卡银行代码
        objectMap.put("bankCode", CityAndLogoUtils.getBankCode(viewBinding.tvBankCardName.getText().toString().trim()));
        objectMap.put("bankName", viewBinding.tvBankCardName.getText().toString().trim());
        RequestCheckRsaUtil.getInstance().requestIntercept(AddCollectionBankCardActivity.this, Contacts.addRebateBankCard, new NetResponse<AddCardInfoResponse>() {
            @Override
            public void onSuccessResponse(AddCardInfoResponse requestBodyBean) {
                hideWaitDialog();
                // A null body shows the generic error. A body that reports failure shows its own
                // desc and keeps the screen open so the user can retry.
                if (requestBodyBean == null) {
                    T.showToast(R.string.unknown_error);
                } else {
                    if (requestBodyBean.isSuccess()) {
                        getBackValue(requestBodyBean.getId());
                    } else {
                        T.showToast(requestBodyBean.getDesc());
                    }
                }
            }

            @Override
            public void onErrorResponse(String error) {
                hideWaitDialog();
                T.showToast(error);
            }
        }, objectMap,TAG);
    }
}
