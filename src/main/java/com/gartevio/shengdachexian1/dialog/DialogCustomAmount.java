/*
 * Lets the user type a custom insured amount for one insurance option and hands the accepted text
 * back through FlCallBack.modify. initViews fills the title, tips and unit, and prefills the field
 * from the insurance controller's current selection. It also picks a numeric input type from the
 * display precision before setListeners wires the buttons. On confirm, the text is scaled by the
 * insurance coefficient through getInputValue and checked against the minimum and maximum. Every
 * button path hides the keyboard before dismissing.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.common.utils.NumberUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.base.bean.AppInsurance;
import com.gartevio.shengdachexian1.base.bean.InsuranceOption;
import com.gartevio.shengdachexian1.event.FlCallBack;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuracneController;

import java.math.RoundingMode;

public class DialogCustomAmount extends Dialog {

    public final Context context;
    public final FlCallBack callBack;
    public final AppInsurance insurance;
    public final InsuranceOption option;
    public EditText amountInput;
    public ImageView closeButton;
    public Button cancelButton;
    public Button confirmButton;

    /**
     * @param context   上下文
     * @param callBack  回调
     * @param insurance 险种
     */
    public DialogCustomAmount(Context context, FlCallBack callBack, AppInsurance insurance, InsuranceOption option) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.callBack = callBack;
        this.insurance = insurance;
        this.option = option;
        initViews();
    }

    public final void initViews() {
        setContentView(com.example.insurance.R.layout.dialog_modifyamount);
        // Not cancelable, so the back key does not close it; only the close, cancel and confirm
        // buttons dismiss it.
        setCancelable(false);

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // 获取屏幕的宽度
        Resources resources = context.getResources();
        int screenWidth = resources.getDisplayMetrics().widthPixels;
        params.width = (int) (screenWidth * Contacts.DIALOG_WIDTH_NORMAL_EIGHT);

        window.setAttributes(params);

        amountInput = findViewById(com.example.insurance.R.id.et_amount);
        closeButton = findViewById(com.example.insurance.R.id.iv_close);
        cancelButton = findViewById(com.example.insurance.R.id.btn_cancel);
        confirmButton = findViewById(com.example.insurance.R.id.btn_ok);

        //标题
        TextView titleView = findViewById(com.example.insurance.R.id.tv_title);
        //说明内容
        TextView descView = findViewById(com.example.insurance.R.id.tv_desc);
        //单位
        TextView unitView = findViewById(com.example.insurance.R.id.tv_unit);

        titleView.setText(option.getTitle());
        descView.setText(option.getTips());
        unitView.setText(insurance.getUnit());

        InsuracneController insuracneController = insurance.getInsuracneController();
        // The field starts empty when the selection is the shared option, when the value is "-1"
        // or when the value does not parse as a double. Otherwise it shows the stored value.
        if ("共享".equals(insuracneController.getSelectInsuranceName())) {  //保额为共享时不显示值
            amountInput.setText("");
        } else {
            if (insuracneController.getSelectInsuranceValue().equals("-1")) {
                amountInput.setText("");
            } else {
                if (UIUtils.checkToDouble(insuracneController.getSelectInsuranceValue())) {
                    // The stored value is turned into display form using the insurance coefficient
                    // and shown at the insurance's display precision.
                    amountInput.setText(UIUtils.getInsuanceValue(Double.parseDouble(insuracneController.getSelectInsuranceValue()), insurance.getCoefficient(), insurance.getShowPrecision()));
                } else {
                    amountInput.setText("");
                }
            }
        }
        // With precision 0 the keyboard offers digits only, so no decimal point can be typed. Any
        // positive precision also allows a decimal point.
        if (insurance.getShowPrecision() == 0) {  //不需要保留小数点
            amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {  //显示精度大于0，就需要保留小数点
            amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        // Puts the caret after any prefilled text so typing appends to it.
        amountInput.setSelection(amountInput.getText().length());
        setListeners();

    }

    /**
     * Converts typed text into the unit the limits use by multiplying by the coefficient. For
     * example, "50" with coefficient 10000 gives 500000. The text must parse as a double.
     */
    public double getInputValue(String text) {
        double value = Double.parseDouble(text);
        return value * insurance.getCoefficient();
    }

    public final void setListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                dismiss();
            }
        });

        // The decimal-trimming watcher is attached only when decimals are allowed, since integer
        // input cannot contain a point.
        if (insurance.getShowPrecision() > 0) {

            amountInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.toString().contains(".")) {
                        // Counts the characters after the point and trims the extra ones. With
                        // precision 2, "12.345" has 3 digits after the point at index 2, so it is
                        // cut to length 2+2+1 = 5, giving "12.34". The setText call fires this
                        // watcher again on the shorter text.
                        if (s.length() - 1 - s.toString().indexOf(".") > insurance.getShowPrecision()) {
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + insurance.getShowPrecision() + 1);
                            amountInput.setText(s);
                            amountInput.setSelection(s.length());
                        }
                    }

                    // A leading point is not accepted, so the whole field is cleared.
                    if (s.toString().startsWith(".")) {
                        amountInput.setText("");
                        amountInput.setSelection(0);
                    }

                    // Blocks leading zeros on whole numbers: "05" becomes "0", while "0.5" is kept
                    // because its second character is the point.
                    if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                        if (!s.toString().startsWith(".", 1)) {
                            amountInput.setText(s.subSequence(0, 1));
                            amountInput.setSelection(1);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        //确定
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty text, then the minimum, then the maximum. Each
                // failure shows a toast and keeps the dialog open.
                if (!TextUtils.isEmpty(amountInput.getText().toString())) {
                    if (getInputValue(amountInput.getText().toString()) >= insurance.getMinValue()) {
                        if (getInputValue(amountInput.getText().toString()) <= insurance.getMaxValue()) {
                            if (callBack != null) {
                                // The callback receives the text as typed, not the
                                // coefficient-scaled value used for the range checks.
                                callBack.modify(amountInput.getText().toString());
                            }

                            hideKeyboard();
                            dismiss();
                        } else {
                            T.showToast("不能大于" + NumberUtil.numberFormat(insurance.getMaxValue(), 4, RoundingMode.HALF_UP));
                        }
                    } else {
                        T.showToast("不能小于" + NumberUtil.numberFormat(insurance.getMinValue(), 4, RoundingMode.HALF_UP));
                    }
                } else {
                    T.showToast("请输入值");
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                dismiss();
            }
        });
    }

    /**
     * Uses the decor view's window token, so it must run while the dialog is still attached, which
     * is why every dismiss path calls it first.
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

}
