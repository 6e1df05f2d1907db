/*
 * Shows a discount-amount editor pinned to the top of the screen. The dialog is built from a
 * preformatted total premium and any existing discount, and it reports the entered amount through
 * OnzkeditListener. setListeners limits the input to two decimals without leading zeros. The
 * modify button rejects amounts that reach the total premium. show opens the soft keyboard, and
 * touches outside the focused EditText close it again.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.common.utils.NumberUtil;
import com.example.common.utils.T;

/**
 * @Description:折扣弹出框
 */
public class DialogDiscount extends Dialog {
    public EditText amountInput;
    public final String totalPremium;
    public final String discountValue;
    public ImageView modifyPriceButton;
    public final Context context;
    public OnzkeditListener listener;


    public DialogDiscount(Context context, String yhPrice, double totalPremium) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        // The premium is kept as the string NumberUtil.getForMatDoubleTwo produces, so the warning
        // text and the later comparison both use the same formatted value.
        this.totalPremium = NumberUtil.getForMatDoubleTwo(totalPremium);
        // A null or empty discount becomes "0.00", so the parse in initView always gets a number
        // string.
        this.discountValue = TextUtils.isEmpty(yhPrice) ? "0.00" : yhPrice;

        initView();
    }


    public final void initView() {
        setContentView(com.example.insurance.R.layout.dialog_discount);
        setCanceledOnTouchOutside(true);

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // 获取屏幕的宽度
        Resources resources = context.getResources();
        int screenWidth = resources.getDisplayMetrics().widthPixels;
        params.width = (int) (screenWidth * Contacts.DIALOG_WIDTH_FULL);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.FDAnimation);
        //设置弹出位置
        window.setGravity(Gravity.TOP);
        //取消折扣弹出框
        TextView btn_extra = findViewById(com.example.insurance.R.id.tv_extra);
        btn_extra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                dismiss();
            }
        });


        amountInput = findViewById(com.example.insurance.R.id.et_numYHPrice);
        TextView warm = findViewById(com.example.insurance.R.id.tv_warm);
        modifyPriceButton = findViewById(com.example.insurance.R.id.iv_modifyPrice);

        warm.setText(String.format("输入金额不得大于%s元", totalPremium));

        // A zero discount leaves the field empty instead of showing "0.00".
        if (Double.parseDouble(discountValue) != 0) {
            amountInput.setText(discountValue);
        }

        amountInput.setSelection(amountInput.getText().toString().trim().length());
        setListeners();


    }

    public final void setListeners() {
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().contains(".")) {
                    // Keeps at most two digits after the point. For example, "3.456" has the point
                    // at index 1, so it is cut to length 1+2+1 = 4, giving "3.45".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                        amountInput.setText(s);
                        amountInput.setSelection(s.length());
                    }
                }

                // Only a field holding just a point is cleared, so input such as ".5" is left as
                // typed.
                if (s.toString().trim().equals(".")) {
                    amountInput.setText("");
                    amountInput.setSelection(0);
                }

                // Turns "05" into "0" but leaves "0.5" alone, so whole numbers never keep a
                // leading zero.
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
        modifyPriceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                if (!TextUtils.isEmpty(amountInput.getText().toString().trim())) {
                    // An amount equal to or above the total premium is refused and the dialog
                    // stays open. Empty input skips this check.
                    if (Double.parseDouble(amountInput.getText().toString().trim()) >= Double.parseDouble(totalPremium)) {
                        T.showToast("输入的金额不能大于总保费");
                        return;
                    }
                }
                // The listener is called without a null check, so setOnzkeditListener must run
                // before the user taps modify. Empty input is reported as "0.0".
                listener.onEditComplete(TextUtils.isEmpty(amountInput.getText().toString().trim()) ? "0.0" : amountInput.getText().toString().trim());
                dismiss();
            }
        });

    }


    public final void showKeyboard() {
        // Posting through the focused view defers the keyboard request until after the current
        // layout pass. This needs a focused view to exist once the dialog is shown.
        getCurrentFocus().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            }
        }, 0);
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }


    @Override
    public void show() {
        // The window must be showing before the keyboard can be forced open for it.
        super.show();
        showKeyboard();
    }

    public final boolean isTouchOutside(View view, MotionEvent event) {
        if (view instanceof EditText) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + view.getHeight(), right = left + view.getWidth();
            // Uses the view's position in the window and strict comparisons, so a touch exactly on
            // the edge counts as outside. Any focused view that is not an EditText is never
            // treated as outside.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    public interface OnzkeditListener {
        void onEditComplete(String yhprcice);
    }


    public void setOnzkeditListener(OnzkeditListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Only ACTION_DOWN is checked, so the keyboard hides once per touch. The event still goes
        // to the default handling, which also lets an outside touch cancel the dialog.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchOutside(getCurrentFocus(), event)) {//如果点击事件发生在编辑框外，则隐藏软件盘
                hideKeyboard();
            }
        }
        return super.onTouchEvent(event);
    }
}
