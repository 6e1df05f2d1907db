/*
 * Lets the user enter or edit a bank card (number, bank, branch, holder) and submits it to the
 * server. When the starting intent carries a BankCardDetailBean under Contacts.bankInfo, the
 * screen is in edit mode: fields are prefilled and the edited bean is returned with RESULT_OK.
 * Otherwise it is in add mode and simply closes on success. A TextWatcher groups the card number
 * in fours and fills the bank name from the first six digits. The camera scanner path fills both
 * fields from OCR, with isScanner suppressing that lookup while it writes.
 */
package com.gartevio.shengdachexian1.activtiy.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.ocr_ui.CameraActivity;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.BankCardDetailBean;
import com.gartevio.shengdachexian1.base.bean.RecBankCardBean;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.event.Recognition;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.ocr.RecognizeService;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.BankInfo;
import com.gartevio.shengdachexian1.utils.CheckPartyUtil;
import com.example.common.utils.FileUtils;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.view.MyEditText;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

//用户添加银行卡的界面
public class AddBankCardNumberActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Returned by getTAG and also passed to the network request in addBankInfo.
     */
    private final String TAG = AddBankCardNumberActivity.class.getSimpleName();
    private TitleBar addBankNumberTitle;
    private ImageView ivCardScanner;
    private EditText edBankCardId;
    private MyEditText edBankCardType;
    private MyEditText etSubbranch;//开户支行
    private MyEditText etBankCardPersonName;//持卡人姓名
    private Button btnConfirm;//确认按钮
    private Button btnCancel;//取消按钮
    /**
     * True only while OCR results are being written, so the watcher's bank-name lookup does not
     * overwrite the scanned bank name.
     */
    private boolean isScanner=false ;
    /**
     * Null means add mode; non-null means edit mode, and it decides both the button labels and
     * what happens after a successful save.
     */
    private BankCardDetailBean bankCardDetailBean;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addbankcardnumber;
    }

    @Override
    protected void initViews() {
        addBankNumberTitle = (TitleBar) findViewById(R.id.addBankNumber_title);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        edBankCardId = (EditText) findViewById(R.id.ed_bankCardId);
        edBankCardType =  findViewById(R.id.ed_bankCardType);
        etBankCardPersonName = findViewById(R.id.et_BankCardPersonName);
        etSubbranch = findViewById(R.id.et_subbranch);
        ivCardScanner = (ImageView) findViewById(R.id.iv_cardScanner);
        //所有控件都必须存在，否则抛出缺少控件的异常
        int missingId;
        if (addBankNumberTitle == null) {
            missingId = R.id.addBankNumber_title;
        } else if (btnCancel == null) {
            missingId = R.id.btn_cancel;
        } else if (btnConfirm == null) {
            missingId = R.id.btn_confirm;
        } else if (edBankCardId == null) {
            missingId = R.id.ed_bankCardId;
        } else if (edBankCardType == null) {
            missingId = R.id.ed_bankCardType;
        } else if (etBankCardPersonName == null) {
            missingId = R.id.et_BankCardPersonName;
        } else if (etSubbranch == null) {
            missingId = R.id.et_subbranch;
        } else if (ivCardScanner == null) {
            missingId = R.id.iv_cardScanner;
        } else {
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    @Override
    protected void init() {
        // Listeners must be attached before initValue fills the card number, so the prefilled
        // number also passes through the grouping watcher.
        myEvent();
        initValue();
    }

    private void initValue() {
        bankCardDetailBean = getIntent().getParcelableExtra(Contacts.bankInfo);
        if (bankCardDetailBean==null){//页面为添加银行卡信息
            btnConfirm.setText("保存信息");
            btnCancel.setVisibility(View.GONE);
        }else {
            btnConfirm.setText("确认修改");
            edBankCardId.setText(TextUtils.isEmpty(bankCardDetailBean.getCardNo())?"":bankCardDetailBean.getCardNo());//银行卡卡号
            // Runs after the card number is set, so the stored bank name replaces any name the
            // watcher looked up from that number.
            edBankCardType.setText(TextUtils.isEmpty(bankCardDetailBean.getBankName())?"":bankCardDetailBean.getBankName());//银行名称
            etSubbranch.setText(TextUtils.isEmpty(bankCardDetailBean.getSubbranchName())?"":bankCardDetailBean.getSubbranchName());//支行名称
            etBankCardPersonName.setText(TextUtils.isEmpty(bankCardDetailBean.getCardholder())?"":bankCardDetailBean.getCardholder());
            }
    }

    private void myEvent() {
        addBankNumberTitle.setOnLeftClickListener(this);
        ivCardScanner.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        setTextWatcher();
    }

    /**
     * 设置银行卡号自动四位空格
     */
    private void setTextWatcher() {
        edBankCardId.addTextChangedListener(new TextWatcher() {
            // Lengths and the space count are captured before and after each edit, and compared in
            // afterTextChanged.
            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;

            int location = 0;//记录光标的位置
            private char[] tempChar;
            private final StringBuffer buffer = new StringBuffer();
            // Number of spaces in the text before the edit, used to move the cursor past any newly
            // inserted spaces.
            int konggeNumberB = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        konggeNumberB++;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextLength = s.length();
                buffer.append(s.toString());
                // Reformatting is only flagged when the length actually changed and exceeds 3
                // characters. Because setText in afterTextChanged re-enters this method while
                // isChanged is still true, the nested pass resets it to false, and that stops
                // endless reformatting.
                if (onTextLength != beforeTextLength && onTextLength > 3 && !isChanged) {
                    isChanged = true;
                } else {
                    isChanged = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including the nested one caused by reformatting. It needs
                // 16 to 19 digits once spaces are ignored, and is skipped while isScanner is set.
                if (s.toString().replace(" ", "").length() >= 16 && s.toString().replace
                        (" ", "").length() <= 19 && !isScanner) {
                    char[] cardIds = s.toString().replace(" ", "").substring(0, 6).toCharArray();
                    String msgOfBank = BankInfo.getNameOfBank(cardIds, 0);
                    // A lookup result containing the no-match text clears the bank field rather
                    // than showing that message.
                    if (msgOfBank.contains("无法匹配到对应的银行")) {
                        edBankCardType.setText("");
                    } else {
                        edBankCardType.setText(msgOfBank);
                    }
                }
                if (isChanged) {
                    location = edBankCardId.getSelectionEnd();
                    int index = 0;
                    // Removes all spaces first so the number is regrouped from scratch. An edit in
                    // the middle is then regrouped correctly.
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ') {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }

                    index = 0;
                    int konggeNumberC = 0;
                    // Inserting at 4, 9, 14 and 19 while walking forward gives groups of four, so
                    // 19 digits 6222021234567890123 become 6222 0212 3456 7890 123. No trailing
                    // space is added, since an index equal to the length is never reached.
                    while (index < buffer.length()) {
                        if (index == 4 || index == 9 || index == 14 || index == 19) {
                            buffer.insert(index, ' ');
                            konggeNumberC++;
                        }
                        index++;
                    }

                    // Example: typing a fifth digit after 1234 gives 1234 5 with one space versus
                    // zero before, so the cursor moves from 5 to 6, the end.
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // Clamped because the adjusted cursor can pass the end, for example after
                    // deleting characters.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    // Triggers the watcher again; see the isChanged handling in onTextChanged.
                    edBankCardId.setText(str);
                    Editable etable = edBankCardId.getText();
                    Selection.setSelection(etable, location);
                    isChanged = false;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Reached through the title bar's left listener; it behaves the same as the cancel
            // button.
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.btn_cancel:
                onBackPressed();
                break;
            case R.id.btn_confirm:
                if (check()){
                    addBankInfo();
                }
                break;
            case R.id.iv_cardScanner:
                // The camera writes to FileUtils.getSaveFile(), and onActivityResult reads the
                // image back from that same file. Request code 138 must match the check there.
                intent = new Intent(this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtils.getSaveFile().getAbsolutePath());
                intent.putExtra("contentType", "bankCard");
                startActivityForResult(intent, 138);
                break;
            default:
                break;
        }
    }

    /**
     * 数据的校验
     */
    private boolean check(){
        if (TextUtils.isEmpty(edBankCardId.getText().toString().trim())){
            T.showToast("请输入银行卡号");
            return false;
        }
        if (TextUtils.isEmpty(edBankCardType.getText().toString().trim())){
            T.showToast("请输入银行卡所属银行");
            return false;
        }
        if (TextUtils.isEmpty(etSubbranch.getText().toString().trim())){
            T.showToast("请输入银行卡所在的支行名称");
            return false;
        }
        if (TextUtils.isEmpty(etBankCardPersonName.getText().toString().trim())){
            T.showToast("请输入持卡人姓名");
            return false;
        }
        return true;
    }

    /**
     * 发送服务器当前银行卡信息
     */
    private void addBankInfo(){
        showWaitDialog();
        Map<String,Object> params = new HashMap<>();
        params.put("token",SpUtils.getInstance().getToken());
        params.put("bankName",edBankCardType.getText().toString());
        // Spaces from the display grouping are stripped, so the server receives digits only.
        params.put("cardNo",edBankCardId.getText().toString().replace(" ",""));
        params.put("cardholder",etBankCardPersonName.getText().toString());
        params.put("subbranchName",etSubbranch.getText().toString());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.addBankInfo, new NetResponse<APIResponse>() {
            @Override
            public void onSuccessResponse(APIResponse response) {
                hideWaitDialog();
                // A null response just hides the dialog and leaves the screen open with no
                // message.
                if (response == null) {
                    return;
                }
                if (response.isSuccess()) {
                    if (bankCardDetailBean==null) {
                        onBackPressed();
                    }else {
                        // Edit mode returns the launching intent with a fresh bean holding the
                        // values as submitted. The caller gets the edited card under the same key
                        // it sent.
                        Intent intent = getIntent();
                        BankCardDetailBean bankCardDetailBean = new BankCardDetailBean();
                        bankCardDetailBean.setBankName(edBankCardType.getText().toString());
                        bankCardDetailBean.setCardNo(edBankCardId.getText().toString().replace(" ", ""));
                        bankCardDetailBean.setCardholder(etBankCardPersonName.getText().toString());
                        bankCardDetailBean.setSubbranchName(etSubbranch.getText().toString());
                        intent.putExtra(Contacts.bankInfo,bankCardDetailBean);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                } else {
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String msg) {
                hideWaitDialog();
                T.showToast(msg);
            }
        },params,TAG);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent covers cancelled camera results, so nothing is recognised.
        if (data == null) {
            return;
        }
        if (requestCode == 138 && resultCode == Activity.RESULT_OK) {
            // 获取返回结果
            if (data != null) {
                String contenType = data.getStringExtra("contentType");
                // trimNull is applied before the equality check; only a bankCard content type
                // starts recognition.
                contenType = StringUtils.trimNull(contenType);
                if (!TextUtils.isEmpty(contenType) && "bankCard".equals(contenType)) {
                    showWaitDialog();
                    // Recognition reads the image file the camera wrote and uses the OCR code
                    // CheckPartyUtil maps from the content type.
                    RecognizeService.getInstance().RecognizeInter(AddBankCardNumberActivity.this, FileUtils.getSaveFile(), CheckPartyUtil.getOcrCode(contenType),
                            new RecognizeService.ServiceListener() {
                                @Override
                                public void onResult(Recognition rec) {
                                    hideWaitDialog();
                                    // Results that are not RecBankCardBean are ignored silently,
                                    // though the dialog is still hidden.
                                    if (rec != null && rec instanceof RecBankCardBean) {
                                        RecBankCardBean result = (RecBankCardBean) rec;
                                        // Set before setText, because setText runs the watcher
                                        // synchronously. Cleared right afterwards so that later
                                        // typing gets the lookup again.
                                        isScanner = true;
                                        edBankCardId.setText(result.getBankCardNumber());
                                        // Bank name and card type are joined with no separator.
                                        edBankCardType.setText(String.format("%s%s", result.getBankName(), result.getBankCardType()));
                                        isScanner = false;
                                    }
                                }

                                @Override
                                public void onError(String strMessage) {
                                    hideWaitDialog();
                                    T.showToast(strMessage);
                                }
                            });
                }
            }
        }
    }

}
