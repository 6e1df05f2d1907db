/*
 * Lets the user review and adjust a commercial insurance rate built from several factor items
 * taken from an order, then request a new quote or fall back to the default. The constructor
 * builds everything. initView finds the views. initRates copies and sorts the order's Rate items
 * into the rates list and inflates one row per item. Only then does bindListeners wire the total
 * field and the buttons. Editing a row updates that copy's modifyRate, and calculateRate rewrites
 * the total field as the product of the item factors. The quote button validates the copies and
 * the total, writes the copies back into the order and hands the total text to the
 * FlClickListener.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.common.utils.L;
import com.example.common.utils.NumberUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.base.bean.Rate;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.utils.StringUtils;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DialogShowFl extends Dialog {

    /**
     * Receives the quote and default results; while it is null, the default button does nothing,
     * and the quote button stops after its checks without dismissing.
     */
    private FlClickListener clickListener;

    private final Context context;
    private LinearLayout itemContainer;
    private EditText rateInput;
    private TextView quoteButton;
    private TextView defaultButton;
    private ImageView closeButton;
    private TextView descText;

    /**
     * Working copies of the order's items, kept sorted; row edits change only these until a
     * successful quote writes them back with setRates.
     */
    private final List<Rate> rates = new ArrayList<>();
    private final OrderDetailsResponse orderDetails;
    /**
     * Sets whether the total field and both buttons start enabled; row fields are governed by each
     * item's allowModify instead.
     */
    private final boolean editable;

    public DialogShowFl(Context context, OrderDetailsResponse orderDetails, boolean editable) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.orderDetails = orderDetails;
        this.editable = editable;
        initView();
    }

    /**
     * Checks only items the user has edited that still hold a value. Bounds are inclusive, and the
     * first item outside its min–max range shows a toast naming it and makes the check return
     * false.
     */
    private boolean validateRates() {
        for (Rate rate : rates) {
            if (rate.isChange() && rate.getModifyRate() != null) {
                Double modifyRate = rate.getModifyRate();
                if (modifyRate < rate.getMinRate() || modifyRate > rate.getMaxRate()) {
                    T.showToast("请注意" + rate.getProfitName() + "可修改范围在" + rate.getMinRate() + "~" + rate.getMaxRate() + "之间");
                    return false;
                }
            }
        }
        return true;
    }

    private void bindListeners() {
        itemContainer.setOnTouchListener((view, event) -> onLayoutTouch(view, event));
        descText.setOnTouchListener((view, event) -> onDescTouch(view, event));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                dismiss();
            }
        });
        rateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A leading point is cleared; setText re-enters this watcher with the empty text,
                // which passes both checks.
                if (s.toString().startsWith(".")) {
                    rateInput.setText("");
                    rateInput.setSelection(0);
                }
                //不允许输入01
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    // A leading zero may only be followed by a point: for "05" the field is cut
                    // back to "0" with the cursor after it, while "0.5" is left alone.
                    if (!s.toString().startsWith(".", 1)) {
                        rateInput.setText(s.subSequence(0, 1));
                        rateInput.setSelection(1);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        defaultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All of the click handling, including dismissing, depends on a listener being
                // set.
                if (clickListener != null) {
                    hideKeyboard();
                    //清除原先的费率
                    if (orderDetails != null && rates != null && rates.size() > 0) {
                        // A modifyRate of 0 makes calculateRate fall back to each item's
                        // profitRate.
                        for (Rate rate : rates) {
                            rate.setModifyRate(0d);
                        }
                    }
                    clickListener.defaultClick();
                    dismiss();
                }
            }
        });
        quoteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order, and each failure keeps the dialog open: item ranges,
                // then an empty, unparsable or non-positive total, each with its own toast.
                if (!validateRates()) {
                    return;
                }
                if (TextUtils.isEmpty(rateInput.getText().toString())) {
                    T.showToast("请输入商业险费率");
                    return;
                }
                //验证输入的格式是否正确
                if (!UIUtils.checkToDouble(rateInput.getText().toString())) {
                    T.showToast("输入的商业险费率有误");
                    return;
                }
                if (Double.parseDouble(rateInput.getText().toString()) <= 0) {
                    T.showToast("请输入正确的商业险费率");
                    return;
                }
                //点击当前费率无需执行
                if (orderDetails.getInsDiscount() == Double.parseDouble(rateInput.getText().toString())) {
                    // A total exactly equal to the order's current insDiscount ends the click
                    // silently without dismissing; the comparison is on parsed doubles, so "0.9"
                    // and "0.900000" both match 0.9.
                    return;
                }
                if (clickListener != null) {
                    hideKeyboard();
                    // An empty list leaves the order's own rates untouched instead of replacing
                    // them.
                    if (!rates.isEmpty()) {//有费率变化项目
                        orderDetails.setRates(rates);
                    }
                    // The raw text of the total field is passed on, not a reformatted number.
                    clickListener.quote(rateInput.getText().toString());
                    dismiss();
                }
            }
        });
    }

    /**
     * Multiplies the factor of each item, starting from 1. A changed item uses its modifyRate when
     * that is non-null and non-zero; otherwise the item uses its profitRate. A profitRate of 0 is
     * skipped rather than zeroing the product. For example, profitRates 0.85 and 0 plus an item
     * edited to 1.1 give 0.85 × 1.1 = 0.935, and if every item is skipped the total is 1. The
     * result goes to the total field through NumberUtil.numberFormat with 6 places and HALF_UP,
     * which also fires that field's watcher.
     */
    private void calculateRate() {
        double accul = 1;
        for (Rate rate : rates) {//计算费率
            double cur = 0;
            if (rate.isChange()) {//如果是商户修改了内容
                if (rate.getModifyRate() != null && rate.getModifyRate() != 0) {//以商户修改的为准
                    cur = rate.getModifyRate();
                } else {
                    if (rate.getProfitRate() == 0) {
                        continue;
                    }
                    cur = rate.getProfitRate();
                }
            } else {//未修改，如果是0，表示没当前没生效
                if (rate.getProfitRate() == 0) {
                    continue;
                }
                cur = rate.getProfitRate();
            }

            accul = accul * cur;

        }
        rateInput.setText(NumberUtil.numberFormat(accul, 6, RoundingMode.HALF_UP));
    }

    /**
     * Both callbacks fire just before the dialog dismisses itself: quote receives the total
     * field's text, and defaultClick follows resetting the item copies.
     */
    public interface FlClickListener {
        void quote(String quoteRate);

        void defaultClick();
    }

    /**
     * lineVisibility is the visibility for the divider line under this item.
     */
    private View createRateItem(Rate rate, int lineVisibility) {
        // Inflated without a parent; initRates attaches the row later through
        // itemContainer.addView.
        View item = getLayoutInflater().inflate(com.example.insurance.R.layout.layout_fl_item, null);
        TextView xiangMu = (TextView) item.findViewById(com.example.insurance.R.id.tv_xiangmu);
        TextView content = (TextView) item.findViewById(com.example.insurance.R.id.tv_neirong);
        EditText xishu = (EditText) item.findViewById(com.example.insurance.R.id.ed_xishu);
        View line = item.findViewById(com.example.insurance.R.id.view_line);

        xiangMu.setText(rate.getProfitName() == null ? "" : rate.getProfitName());
        content.setText(rate.getPcondition() != null ? rate.getPcondition() : "");
        // The field starts from profitRate, not from any earlier modifyRate.
        xishu.setText(NumberUtil.numberFormat(rate.getProfitRate(), 6, RoundingMode.HALF_UP));
        xishu.setSelection(xishu.getText().length());
        // Only an allowModify of 1 makes the field editable; any other value disables it and
        // strips the background and padding so it reads as plain text.
        if (rate.getAllowModify() == 1) {//允许修改
            xishu.setEnabled(true);
        } else {
            xishu.setEnabled(false);
            xishu.setBackground(null);
            xishu.setPadding(0, 0, 0, 0);
        }
        // The watcher is added after the initial setText, so filling the field does not mark the
        // item as changed.
        xishu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each correction below rewrites the field and returns. setText re-enters this
                // method with the corrected text, which then passes and is recorded, so the item
                // is updated once per final value.
                String value = StringUtils.trimNull(s.toString());
                L.d("textChange", "值是：" + value);
                //不允许输入01
                if (value.startsWith(".")) {
                    xishu.setText("");
                    xishu.setSelection(xishu.getText().length());
                    return;
                }
                // Same leading-zero rule as the total field: "07" becomes "0", while "0.7" passes.
                if (value.startsWith("0") && value.length() > 1) {
                    if (!value.startsWith(".", 1)) {
                        xishu.setText(value.substring(0, 1));
                        xishu.setSelection(xishu.getText().length());
                        return;
                    }
                }
                //输入的内容超过6位小数，则只截取6位
                if (value.contains(".") && value.length() - 1 - value.indexOf(".") > 6) {
                    // Digits past the sixth after the point are dropped, not rounded: for
                    // "1.1234567" the point is at index 1, and 9 − 1 − 1 = 7 > 6, so substring(0,
                    // 8) keeps "1.123456".
                    value = value.substring(0, value.indexOf(".") + 7);
                    xishu.setText(value);
                    xishu.setSelection(xishu.getText().length());
                    return;
                }
                //商户修改了费率
                rate.setChange(true);
                // Any accepted edit marks the item changed, even one back to its original value;
                // an emptied field stores null, so calculateRate uses profitRate again.
                if (!TextUtils.isEmpty(value)) {
                    rate.setModifyRate(Double.parseDouble(value));
                } else {
                    rate.setModifyRate(null);
                }
                L.d("rate", "值是：" + rate.getModifyRate());
                //重新计算整个费率
                calculateRate();
            }
        });
        // initRates passes INVISIBLE for the last row, so no divider shows under it while the row
        // keeps its height.
        line.setVisibility(lineVisibility);
        return item;
    }

    /**
     * Returns true only when the focused view is an EditText and the event point lies outside its
     * bounds from getLocationInWindow. Points exactly on an edge count as outside, and a null or
     * non-EditText focus gives false.
     */
    private boolean isTouchOutside(View view, MotionEvent event) {
        if ((view instanceof EditText)) {//如果当前焦点是EditText，由于EditText无法设置如果手指一旦点击输入框之外就收起键盘，将其设置
            //在按下时如果不在该控件范围内则返回true,底层将自收起键盘，因为一旦点击之外表示不需要输入，自然要收起键盘
            int[] location = {0, 0};
            view.getLocationInWindow(location);//获得当前控件位置
            int left = location[0], top = location[1], bottom = top + view.getHeight(), right = left + view.getWidth();//左上右下
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);//判断动作位置是否落在控件范围内
        }
        return false;
    }

    /**
     * 手指按在输入框之外时收起键盘
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent ev) {
        // Dialog.onTouchEvent sees only touches that no view in the window consumed; the keyboard
        // is hidden on the press, and the event still reaches the default handling.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isTouchOutside(getCurrentFocus(), ev)) {
            hideKeyboard();
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 先隐藏键盘
     */
    private boolean onLayoutTouch(View view, MotionEvent ev) {
        hideKeyboard();
        // Returning false leaves the touch unconsumed, so the touched view keeps its normal
        // handling; onDescTouch behaves the same way.
        return false;
    }

    /**
     * 先隐藏键盘
     */
    private boolean onDescTouch(View view, MotionEvent ev) {
        hideKeyboard();
        return false;
    }

    /**
     * 初始化费率计算器
     */
    private void initRates() {
        // A null order fills nothing. Otherwise a zero insDiscount shows "0.00", and other values
        // use 6 places with DOWN rounding, unlike the HALF_UP used when recalculating.
        if (orderDetails != null) {
            //初始化总费率
            rateInput.setText(orderDetails.getInsDiscount() == 0 ? "0.00" : NumberUtil.numberFormat(orderDetails.getInsDiscount(), 6, RoundingMode.DOWN));
            rateInput.setSelection(rateInput.getText().length());
            // Applied before the rows are built, so the later allowModify check can still
            // re-enable the quote button.
            setInputsEnabled(editable);
            //初始化项目
            if (orderDetails.getRates() != null && orderDetails.getRates().size() > 0) {
                //克隆一份费率项目，以便汇总的时候以这边为准
                for (Rate rate : orderDetails.getRates()) {
                    // Cloning keeps row edits out of the order until a quote succeeds.
                    rates.add(rate.clone());
                }
                //根据体系排序
                Collections.sort(rates);

                // Rows follow the order given by Rate's Comparable implementation, and only the
                // last row gets an invisible divider.
                for (int i = 0; i < rates.size(); i++) {
                    if (i == rates.size() - 1) {
                        itemContainer.addView(createRateItem(rates.get(i), View.INVISIBLE));
                    } else {
                        itemContainer.addView(createRateItem(rates.get(i), View.VISIBLE));
                    }
                }
                //如果修改权限还是有需要放开
                if (rates.get(0).getAllowModify() == 1) {
                    // Only the first sorted item is checked, and this can enable quoting even when
                    // editable was false.
                    quoteButton.setEnabled(true);
                }
            } else {
                // With no items, the description text reports the failure and no rows are added.
                descText.setText("无法获取");
            }
        }
    }

    /**
     * Order matters: views must be found before initRates fills them, and listeners are bound
     * afterwards, so the initial total text does not pass through the total field's watcher.
     */
    private void initView() {
        setContentView(com.example.insurance.R.layout.dialog_showfl);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The width is the screen width in pixels scaled by Contacts.DIALOG_WIDTH_NORMAL_EIGHT and
        // truncated to int.
        layoutParams.width = (int) (dm.widthPixels * Contacts.DIALOG_WIDTH_NORMAL_EIGHT);//设置宽度
        window.setAttributes(layoutParams);

        itemContainer = findViewById(com.example.insurance.R.id.ll_item);
        rateInput = findViewById(com.example.insurance.R.id.et_fl);
        quoteButton = findViewById(com.example.insurance.R.id.tv_quote);
        defaultButton = findViewById(com.example.insurance.R.id.tv_default);
        closeButton = findViewById(com.example.insurance.R.id.iv_close);
        descText = findViewById(com.example.insurance.R.id.tv_flDesc);

        initRates();
        bindListeners();
    }

    /**
     * Can be set at any time before a click, because the handlers read the field when clicked.
     */
    public void setFlClickListener(FlClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 编辑框是否可用
     */
    private void setInputsEnabled(boolean isEnable) {
        // Row fields are not touched here.
        rateInput.setEnabled(isEnable);
        quoteButton.setEnabled(isEnable);
        defaultButton.setEnabled(isEnable);
    }

    private void hideKeyboard() {//隐藏键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the dialog's own decor view token, so it hides a keyboard opened for any field in
        // this dialog.
        imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
    }

}
