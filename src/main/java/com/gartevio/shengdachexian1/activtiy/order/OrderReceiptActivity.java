/*
 * Collects invoice details for an order before it goes on to verification. The order arrives as a
 * Parcelable OrderDetailsResponse under Contacts.detailResponse, and the screen shows its taxpayer
 * name and ID. The receipt type defaults to 2, the special VAT invoice. The radio group shows or
 * hides the extra input block and switches the type between 1 and 2. On OK, the block's fields are
 * validated only while the block is visible; then the bank, account, phone and address entries are
 * copied into the order and handed to SupplyQuoteAndVerifyUtil.verify(true).
 */
package com.gartevio.shengdachexian1.activtiy.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.SupplyQuoteAndVerifyUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.ValidateUtils;
import com.gartevio.shengdachexian1.view.TitleBar;

public class OrderReceiptActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = OrderReceiptActivity.class.getSimpleName();

    private TitleBar titleReceipt;
    private TextView tvFpNSRName;
    private TextView tvFpNSRNum;
    private RadioButton rbNormal;
    private RadioButton rbSpecial;
    private RadioGroup rgGorup;
    private TextView tvDesc;
    private LinearLayout llInput;
    private EditText etFpAddress;
    private EditText etFpMobile;
    private EditText etFpKHbank;
    private EditText etFpBankNum;
    private EditText etPhone;
    private EditText etEmail;
    private Button btnOk;
    /**
     * Order supplied by the caller. It is edited in place with the receipt type and invoice fields
     * and then given to the verify helper.
     */
    private OrderDetailsResponse response;
    /**
     * Created on the first OK press that passes validation and reused for later presses.
     */
    private SupplyQuoteAndVerifyUtil supplyQuoteAndVerifyUtil;


    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receipt;
    }

    @Override
    protected void init() {
        if (getIntent() != null) {
            response = getIntent().getParcelableExtra(Contacts.detailResponse);
        }
        // Without an order, no data is bound and no listeners are set, so neither OK nor back
        // responds on this screen.
        if (response == null) return;
        initView();
        myEvent();
    }

    private void initView() {
        tvFpNSRName.setText(response.getTaxpayer()); //纳税人名称
        tvFpNSRNum.setText(response.getTaxpayerId()); //纳税人识别号
        // Set here because the change listener below only fires when the selection changes later.
        response.setReceiptType(2);//默认选择 增值税专用发票

    }

    private void myEvent() {
        // i is the ID of the newly checked button. Normal (1) hides the bank and address block;
        // special (2) shows it.
        rgGorup.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_normal:
                    llInput.setVisibility(View.GONE);
                    response.setReceiptType(1);
                    break;
                case R.id.rb_special:
                    llInput.setVisibility(View.VISIBLE);
                    response.setReceiptType(2);
                    break;
            }
        });
        btnOk.setOnClickListener(this);
        titleReceipt.setOnLeftClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Rapid repeat taps are dropped so verification is not started twice.
                if (ButtonUtils.isFastDoubleClick()) return;
                // Checks cover only the special-invoice block. For a normal invoice they are
                // skipped, but GotoVerify still copies whatever the hidden fields hold.
                if (llInput.getVisibility() == View.VISIBLE) {
                    //保存 验证
                    if (TextUtils.isEmpty(etFpAddress.getText().toString())) {
                        T.showToast("地址不能为空");
                        return;
                    }
                    // For CPIC orders the address must also be at least 6 characters, so a
                    // 5-character address is rejected here after passing the emptiness check.
                    if (response.getCompany().equals("CPIC")) {
                        if (etFpAddress.getText().toString().length() < 6) {
                            T.showToast("请输入长度不小于6的地址信息");
                            return;
                        }
                    }
                    if (TextUtils.isEmpty(etFpMobile.getText().toString())) {
                        T.showToast("手机号码不能为空");
                        return;
                    }
                    // Runs after the emptiness check, so an empty field gets the "cannot be empty"
                    // message rather than the format error.
                    if (!ValidateUtils.isMobileAndTel(etFpMobile.getText().toString())) {
                        T.showToast("电话号码错误");
                        return;
                    }
                    if (TextUtils.isEmpty(etFpKHbank.getText().toString())) {
                        T.showToast("开户银行名称不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(etFpBankNum.getText().toString())) {
                        T.showToast("开户银行账号为空");
                        return;
                    }

                }

                // Reached for a normal invoice directly, or for a special invoice only after all
                // four fields pass.
                GotoVerify();
                break;
            case R.id.rl_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Copies the four invoice text fields into the order, then passes the updated order to the
     * shared helper, which performs the verification.
     */
    private void GotoVerify() {
        if (supplyQuoteAndVerifyUtil == null) {
            supplyQuoteAndVerifyUtil = new SupplyQuoteAndVerifyUtil(this, TAG, null);
        }
        response.setBank(etFpKHbank.getText().toString());
        response.setBankId(etFpBankNum.getText().toString());
        response.setReceiptPhone(etFpMobile.getText().toString());
        response.setReceiptAddress(etFpAddress.getText().toString());
        supplyQuoteAndVerifyUtil.setResponse(response);
        supplyQuoteAndVerifyUtil.verify(true);
    }

    @Override
    protected void initViews() {

        // Each lookup goes through requireView, so a layout lacking any of these IDs fails here
        // instead of leaving a null field for the click handlers.
        btnOk = requireView(R.id.btn_ok);
        etEmail = requireView(R.id.et_email);
        etFpAddress = requireView(R.id.et_fpAddress);
        etFpBankNum = requireView(R.id.et_fpBankNum);
        etFpKHbank = requireView(R.id.et_fpKHbank);
        etFpMobile = requireView(R.id.et_fpMobile);
        etPhone = requireView(R.id.et_phone);
        llInput = requireView(R.id.ll_input);
        rbNormal = requireView(R.id.rb_normal);
        rbSpecial = requireView(R.id.rb_special);
        rgGorup = requireView(R.id.rg_gorup);
        titleReceipt = requireView(R.id.title_receipt);
        tvDesc = requireView(R.id.tv_desc);
        tvFpNSRName = requireView(R.id.tv_fpNSRName);
        tvFpNSRNum = requireView(R.id.tv_fpNSRNum);
    }

    //找不到布局中的控件时抛出异常
    private <V extends View> V requireView(int id) {
        V view = findViewById(id);
        if (view == null) {
            // The message includes the resource name of the missing ID, so the layout at fault can
            // be identified.
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
        }
        return view;
    }
}
