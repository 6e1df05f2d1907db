/*
 * Shows a dialog where the user types percentage discounts for up to three premium amounts and
 * sees the resulting discount sums, the remaining price and a tax-adjusted figure. The constructor
 * stores the premiums and total, then calls initView, which finds the views, hides rows by mode,
 * sets the starting figures and finally calls bindListeners. The four text watchers share the
 * fields ciYh, biYh, nonYh and taxFreeTotal, so each edit recomputes the totals from the latest
 * value of all three discounts. The confirm button passes one of two displayed prices to the
 * registered listener and then closes the dialog.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.NumberUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.utils.PointFilter;

/**
 * 车险优惠弹框
 */
public class DialogYh extends Dialog {
    /**
     * Used for resources, display metrics and the input method service, both during construction
     * and later in the click handlers.
     */
    private final Context context;
    /**
     * Picks which premium rows are shown. 1 hides the bi row, 2 hides the ci row, and any other
     * value keeps both.
     */
    private final int mode;
    private TextView ciPremiumView, shuihouView, yhPriceShuiHouView;
    private TextView yhPriceView, shuiqianView, biPremiumView, nonPremiumView, gatherView;
    private EditText shuodianEdit, ciEdit, biEdit, nonEdit;
    private ImageView closeImage;
    private LinearLayout totalLayout, ciLayout, biLayout, nonLayout, noHanshuiLayout, hanshuiLayout;
    private CheckBox hanshuiCheckBox;
    /**
     * Premiums kept as the formatter's strings; the watchers parse them back with
     * Double.parseDouble, so the formatter's output must stay parseable.
     */
    private final String biPremium, ciPremium, nonPremium;
    private final double totalPrice;
    /**
     * Current discount amounts and the tax-adjusted sum. Every watcher reads and writes these, and
     * they start at 0 until the user types.
     */
    private double ciYh, biYh, nonYh, taxFreeTotal;
    private OnTanChongListener listener;
    private Button tanChongButton;
    /**
     * Reused scratch reference for whichever layout's params are being edited; it holds no state
     * between calls.
     */
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * When false, setLayoutMargins hides the non row and moves the total row up to take its place.
     */
    private boolean showNonPremium;

    /**
     * Premiums are formatted before initView runs, because initView shows them and reads mode and
     * showNonPremium.
     */
    public DialogYh(Context context, double bi_Premium, double ci_Premium, double non_Premium
            , double totalPrice, boolean showNonPremium,int mode) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.biPremium = NumberUtil.getForMatDoubleTwo(bi_Premium);
        this.ciPremium = NumberUtil.getForMatDoubleTwo(ci_Premium);
        this.nonPremium = NumberUtil.getForMatDoubleTwo(non_Premium);
        this.totalPrice = totalPrice;
        this.showNonPremium = showNonPremium;
        this.mode = mode;
        initView();
    }

    /**
     * Returns true only when v is an EditText and the event point falls strictly inside none of
     * its window bounds. A null view or any other view type gives false. For example, an edit at
     * (100,200) that is 300 by 50 contains (150,220) but not (450,220).
     */
    private boolean isTouchOutside(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0],
                    top = location[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击在EditText内
                return false;
            } else {
                return true;
            }
        }
        // A focused view that is not an edit text, or no focus at all, leaves the keyboard as it
        // is.
        return false;
    }

    /**
     * Closes the soft keyboard when a press lands outside the focused edit, then handles the touch
     * as usual.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Null when nothing has focus; isTouchOutside covers that case through its instanceof
            // check.
            View view = getCurrentFocus();
            if (isTouchOutside(view, event)){
                hideKeyboard();
            }
        }
        return super.onTouchEvent(event);
    }


    // 对外接口
    // 回调监听
    public interface OnTanChongListener {
        /**
         * Receives the chosen final price as text with the 元 suffix removed.
         */
        void onComplete(String price);
    }


    /**
     * The confirm button calls this listener directly, so one must be set before that button is
     * pressed.
     */
    public void setOnTanChongListener(OnTanChongListener listener) {
        this.listener = listener;
    }


    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // Hides the keyboard using the decor view's token, so it works whichever edit has focus.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Runs once from the constructor. Margins and visibility are set before the texts, and
     * listeners are attached last so the starting values do not fire the watchers.
     */
    private void initView() {
        setContentView(com.example.insurance.R.layout.dialog_yh);
        setCancelable(true);
        // Outside touches do not close the dialog, which leaves onTouchEvent free to use them for
        // hiding the keyboard. Back still cancels.
        setCanceledOnTouchOutside(false);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams windowParams = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // The window width is a fixed fraction of the screen width, taken from Contacts.
        windowParams.width = (int) (d.widthPixels * Contacts.DIALOG_WIDTH_NORMAL_EIGHT_FIVE);
        dialogWindow.setAttributes(windowParams);
        dialogWindow.setWindowAnimations(R.style.DialogAnimation); // 添加动画
        TextView biPrice = findViewById(com.example.insurance.R.id.tv_biPremium);
        biPremiumView = findViewById(com.example.insurance.R.id.tv_YbiPremium);
        TextView ciPrice = findViewById(com.example.insurance.R.id.tv_ciPremium);
        ciPremiumView = findViewById(com.example.insurance.R.id.tv_YciPremium);
        TextView nonPrice = findViewById(com.example.insurance.R.id.tv_nonPremium);
        nonPremiumView = findViewById(com.example.insurance.R.id.tv_YnonPremium);
        yhPriceView = findViewById(com.example.insurance.R.id.tv_yhPrice);
        shuiqianView = findViewById(com.example.insurance.R.id.tv_numShuiqian);
        shuihouView = findViewById(com.example.insurance.R.id.tv_shuihou);
        yhPriceShuiHouView = findViewById(com.example.insurance.R.id.tv_yhPriceShuiHou);
        hanshuiCheckBox = findViewById(com.example.insurance.R.id.cb_hanshui);
        shuodianEdit = findViewById(com.example.insurance.R.id.et_shuodian);
        biEdit = findViewById(com.example.insurance.R.id.et_bi);
        ciEdit = findViewById(com.example.insurance.R.id.et_ci);
        nonEdit = findViewById(com.example.insurance.R.id.et_non);
        closeImage = findViewById(com.example.insurance.R.id.iv_close);
        totalLayout = findViewById(com.example.insurance.R.id.ll_heji);
        ciLayout = findViewById(com.example.insurance.R.id.ll_ci);
        biLayout = findViewById(com.example.insurance.R.id.ll_bi);
        nonLayout = findViewById(com.example.insurance.R.id.ll_non);
        noHanshuiLayout = findViewById(com.example.insurance.R.id.ll_noHanshui);
        hanshuiLayout = findViewById(com.example.insurance.R.id.ll_hanshui);
        tanChongButton = findViewById(com.example.insurance.R.id.btn_tanchong);
        gatherView = findViewById(com.example.insurance.R.id.tv_gather);

        // Each edit gets its own PointFilter instance as its key listener.
        shuodianEdit.setKeyListener(new PointFilter());
        biEdit.setKeyListener(new PointFilter());
        ciEdit.setKeyListener(new PointFilter());
        nonEdit.setKeyListener(new PointFilter());

        switch (mode) {
            // With bi hidden, the ci row is pushed down to fill the top slot, and the lower rows
            // use the smaller margin pair.
            case 1:
                biLayout.setVisibility(View.GONE);
                layoutParams = (RelativeLayout.LayoutParams) ciLayout.getLayoutParams();
                layoutParams.setMargins(0, (int) context.getResources().getDimension(R.dimen.space_80), 0, 0);
                ciLayout.setLayoutParams(layoutParams);

                setLayoutMargins(R.dimen.space_170,R.dimen.space_260);
                break;
            // With ci hidden, the bi row keeps its place, and only the lower rows get the smaller
            // margins.
            case 2:
                ciLayout.setVisibility(View.GONE);

                setLayoutMargins(R.dimen.space_170,R.dimen.space_260);
                break;
            // Both rows are shown, so the rows below sit further down.
            default:
                setLayoutMargins(R.dimen.space_260,R.dimen.space_350);
                break;
        }

        // The stored city code decides whether the taxed view starts selected. The same visibility
        // pair is later toggled by the checkbox and read by the confirm button.
        if ("320100".equals(SpUtils.getInstance().getCity())) {
            hanshuiCheckBox.setChecked(true);
            hanshuiLayout.setVisibility(View.VISIBLE);
            noHanshuiLayout.setVisibility(View.GONE);
        } else {
            hanshuiCheckBox.setChecked(false);
            hanshuiLayout.setVisibility(View.GONE);
            noHanshuiLayout.setVisibility(View.VISIBLE);
        }

        biPrice.setText(biPremium);
        ciPrice.setText(ciPremium);
        nonPrice.setText(nonPremium);
        // The discount fields are still 0 here, so the discounts, summary and pre-tax sums show
        // zero and the remaining price equals totalPrice.
        biPremiumView.setText(NumberUtil.getForMatDoubleTwo(biYh));
        ciPremiumView.setText(NumberUtil.getForMatDoubleTwo(ciYh));
        nonPremiumView.setText(NumberUtil.getForMatDoubleTwo(nonYh));
        gatherView.setText(String.format("汇总：%s", NumberUtil.getForMatDoubleTwo(biYh + ciYh + nonYh, "元")));
        yhPriceView.setText(NumberUtil.getForMatDoubleTwo(totalPrice - biYh - ciYh - nonYh, "元"));
        shuiqianView.setText(NumberUtil.getForMatDoubleTwo(biYh + ciYh + nonYh, "元"));
        // Parses the pre-tax text back after removing 元. With all discounts at 0 this gives 0, for
        // example 0 / 1.06 = 0.
        taxFreeTotal = Double.parseDouble(shuiqianView.getText().toString().replace("元", "")) / Double.parseDouble("1.06");
        shuihouView.setText(NumberUtil.getForMatDoubleTwo(taxFreeTotal, "元"));
        yhPriceShuiHouView.setText(NumberUtil.getForMatDoubleTwo(totalPrice - taxFreeTotal, "元"));
        bindListeners();
    }

    /**
     * 设置各布局的上边距
     *
     * @param upperMarginId 显示nonLayout时为其上边距，否则为totalLayout的上边距
     * @param lowerMarginId 显示nonLayout时totalLayout的上边距
     */
    private void setLayoutMargins(int upperMarginId,int lowerMarginId) {
        // With the non row shown, upperMarginId places that row and lowerMarginId places the total
        // row below it. Otherwise upperMarginId places the total row directly.
        if (showNonPremium) {
            layoutParams = (RelativeLayout.LayoutParams) nonLayout.getLayoutParams();
            layoutParams.setMargins(0, (int) context.getResources().getDimension(upperMarginId), 0, 0);
            nonLayout.setLayoutParams(layoutParams);
            layoutParams = (RelativeLayout.LayoutParams) totalLayout.getLayoutParams();
            layoutParams.setMargins(0, (int) context.getResources().getDimension(lowerMarginId), 0, 0);
        } else {
            nonLayout.setVisibility(View.GONE);
            layoutParams = (RelativeLayout.LayoutParams) totalLayout.getLayoutParams();
            layoutParams.setMargins(0, (int) context.getResources().getDimension(upperMarginId), 0, 0);
        }
        // Both branches leave layoutParams pointing at the total row's params, so one call here
        // applies them.
        totalLayout.setLayoutParams(layoutParams);
    }

    /**
     * Every percentage watcher follows the same pattern: it parses the percent, recomputes its own
     * discount, then refreshes every total from all three fields.
     */
    private void bindListeners() {
        biEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or unparseable text counts as 0%, so clearing the edit removes this
                // discount.
                if (!TextUtils.isEmpty(s.toString()) && UIUtils.checkToDouble(s.toString())) {
                    // Values above 100 only show a toast and return, so the previous biYh and all
                    // the totals stay as they were.
                    if (Double.parseDouble(s.toString()) > 100) {
                        T.showToast("请输入正确的百分比");
                        return;
                    }
                    // The discount is the premium times the percent over 100. For example, a
                    // premium of 1000.00 at 15 gives 150.
                    biYh = Double.parseDouble(biPremium) * Double.parseDouble(s.toString()) / 100;
                } else {
                    biYh = Double.parseDouble(biPremium) * Double.parseDouble("0.00") / 100;
                }

                biPremiumView.setText(NumberUtil.getForMatDoubleTwo(biYh));
                // The remaining price subtracts all three current discounts. For example, a total
                // of 3000 with discounts of 150, 50 and 0 gives 2800元.
                yhPriceView.setText(NumberUtil.getForMatDoubleTwo(totalPrice - biYh - ciYh - nonYh, "元"));
                shuiqianView.setText(NumberUtil.getForMatDoubleTwo(biYh + ciYh + nonYh, "元"));
                gatherView.setText(String.format("汇总：%s", NumberUtil.getForMatDoubleTwo(biYh + ciYh + nonYh, "元")));
                // This uses the fixed 1.06 divisor and replaces any value the rate edit computed.
                // For example, a sum of 212 gives 200.
                taxFreeTotal = (biYh + ciYh + nonYh) / 1.06;
                shuihouView.setText(NumberUtil.getForMatDoubleTwo(taxFreeTotal, "元"));
                yhPriceShuiHouView.setText(NumberUtil.getForMatDoubleTwo(totalPrice - taxFreeTotal, "元"));
            }
        });

        ciEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the bi edit: empty or unparseable text counts as 0%, and values
                // over 100 keep the previous state.
                if (!TextUtils.isEmpty(s.toString()) && UIUtils.checkToDouble(s.toString())) {
                    if (Double.parseDouble(s.toString()) > 100) {
                        T.showToast("请输入正确的百分比");
                        return;
                    }
                    ciYh = Double.parseDouble(ciPremium) * Double.parseDouble(s.toString()) / 100;
                } else {
                    ciYh = Double.parseDouble(ciPremium) * Double.parseDouble("0.00") / 100;
                }

                ciPremiumView.setText(NumberUtil.getForMatDoubleTwo(ciYh));
                yhPriceView.setText(NumberUtil.getForMatDoubleTwo(totalPrice - biYh - ciYh - nonYh, "元"));
                shuiqianView.setText(NumberUtil.getForMatDoubleTwo(biYh + ciYh + nonYh, "元"));
                gatherView.setText(String.format("汇总：%s", NumberUtil.getForMatDoubleTwo(biYh + ciYh + nonYh, "元")));
                taxFreeTotal = (biYh + ciYh + nonYh) / 1.06;
                shuihouView.setText(NumberUtil.getForMatDoubleTwo(taxFreeTotal, "元"));
                yhPriceShuiHouView.setText(NumberUtil.getForMatDoubleTwo(totalPrice - taxFreeTotal, "元"));
            }
        });

        nonEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for the non premium: empty text means 0%, and values over 100 are
                // rejected and the old values kept.
                if (!TextUtils.isEmpty(s.toString()) && UIUtils.checkToDouble(s.toString())) {
                    if (Double.parseDouble(s.toString()) > 100) {
                        T.showToast("请输入正确的百分比");
                        return;
                    }
                    nonYh = Double.parseDouble(nonPremium) * Double.parseDouble(s.toString()) / 100;
                } else {
                    nonYh = Double.parseDouble(nonPremium) * Double.parseDouble("0.00") / 100;
                }

                nonPremiumView.setText(NumberUtil.getForMatDoubleTwo(nonYh));
                yhPriceView.setText(NumberUtil.getForMatDoubleTwo(totalPrice - biYh - ciYh - nonYh, "元"));
                shuiqianView.setText(NumberUtil.getForMatDoubleTwo(biYh + ciYh + nonYh, "元"));
                gatherView.setText(String.format("汇总：%s", NumberUtil.getForMatDoubleTwo(biYh + ciYh + nonYh, "元")));
                taxFreeTotal = (biYh + ciYh + nonYh) / 1.06;
                shuihouView.setText(NumberUtil.getForMatDoubleTwo(taxFreeTotal, "元"));
                yhPriceShuiHouView.setText(NumberUtil.getForMatDoubleTwo(totalPrice - taxFreeTotal, "元"));
            }
        });

        shuodianEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher only changes the tax-adjusted pair. It reads the pre-tax sum from
                // shuiqianView's text rather than the discount fields.
                if (!TextUtils.isEmpty(s.toString()) && UIUtils.checkToDouble(s.toString())) {
                    if (Double.parseDouble(s.toString()) > 100) {
                        T.showToast("请输入正确的百分比");
                        return;
                    }
                    // Divides by 1 plus the rate over 100. For example, 212元 at a rate of 6 gives
                    // 212 / 1.06 = 200.
                    taxFreeTotal = Double.parseDouble(shuiqianView.getText().toString().replace("元", "")) /
                            ((Double.parseDouble(s.toString()) / 100) + 1);
                } else {
                    // An empty rate divides by 1, so the tax-adjusted sum equals the pre-tax sum.
                    taxFreeTotal = Double.parseDouble(shuiqianView.getText().toString().replace("元", "")) /
                            ((Double.parseDouble("0") / 100) + 1);
                }

                // The 元 suffix is added here with String.format, while the other updates pass it
                // to the formatter.
                shuihouView.setText(String.format("%s元", NumberUtil.getForMatDoubleTwo(taxFreeTotal)));
                yhPriceShuiHouView.setText(String.format("%s元", NumberUtil.getForMatDoubleTwo(totalPrice - taxFreeTotal)));
            }
        });

        // Hides the keyboard before dismiss so it does not stay open after the window goes away.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                dismiss();
            }
        });

        // Only swaps which result row is visible. The confirm button uses that visibility to pick
        // which price to report.
        hanshuiCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    hanshuiLayout.setVisibility(View.VISIBLE);
                    noHanshuiLayout.setVisibility(View.GONE);
                } else {
                    hanshuiLayout.setVisibility(View.GONE);
                    noHanshuiLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Reports the price from the visible result row, with 元 removed, then hides the keyboard
        // and closes the dialog.
        tanChongButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible taxed row means the tax-adjusted remaining price is reported.
                // Otherwise it is the plain remaining price, totalPrice minus all discounts.
                if (hanshuiLayout.getVisibility() == View.VISIBLE) {
                    listener.onComplete(yhPriceShuiHouView.getText().toString().replace("元", ""));
                } else {
                    listener.onComplete(yhPriceView.getText().toString().replace("元", ""));
                }
                hideKeyboard();
                dismiss();
            }
        });
    }
}
