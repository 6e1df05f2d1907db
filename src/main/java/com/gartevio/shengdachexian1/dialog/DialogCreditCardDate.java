/*
 * Shows a card expiry picker made of a year wheel and a month wheel. The constructor sizes the
 * window and then calls initDateTimePicker, which sets the wheel ranges and preselects the current
 * year and month. getTime reads both wheels back as a "month/year" string. The caller wires the
 * confirm button through setWheelOnclickListener, while the cancel button only dismisses.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.common.Contacts;
import com.example.common.R;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.view.NumericWheelAdapter;
import com.gartevio.shengdachexian1.view.WheelView;

import java.util.Calendar;

/**
 * @Description: 信用卡过期时间对话框
 */

public class DialogCreditCardDate extends Dialog {


    public final Context context;

    public WheelView year;
    public WheelView month;
    public int endYear;
    public int startYear;


    public DialogCreditCardDate(Context context) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        initView();
    }


    public final void initView() {
        setContentView(com.example.insurance.R.layout.dialog_creditcarddate_wheelview);
        setCancelable(true);

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // 获取屏幕的宽度
        Resources resources = context.getResources();
        int screenWidth = resources.getDisplayMetrics().widthPixels;
        // The width is the screen width in pixels scaled by the shared Contacts factor, so the
        // dialog follows the device size rather than a fixed layout width.
        params.width = (int) (screenWidth * Contacts.DIALOG_WIDTH_NORMAL_EIGHT);


        window.setAttributes(params);
        window.setWindowAnimations(R.style.DialogAnimation);

        findViewById(com.example.insurance.R.id.btn_cancel).setOnClickListener(this::onCancelClicked);
        initDateTimePicker();
    }

    public final void onCancelClicked(View view) {
        dismiss();
    }


    public String getTime() {
        StringBuilder sb = new StringBuilder();
        // Wheel positions are zero-based offsets: year from startYear, month from 1. For example,
        // year index 3 with startYear 24 gives 27 and month index 2 gives 3, so the result is
        // "03/27". Only the month is padded to two digits.
        int yearItem = year.getCurrentItem() + startYear;
        int monthItem = month.getCurrentItem() + 1;

        if (monthItem < 10) {
            sb.append("0").append(monthItem);
        } else {
            sb.append(monthItem).append("");
        }
        String monthStr = sb.toString();
        return monthStr + "/" + yearItem;
    }


    public void initDateTimePicker() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        // 年份只取后两位
        startYear = Integer.parseInt((year + "").substring(2));
        endYear = startYear + 10;


        this.year = findViewById(com.example.insurance.R.id.year);
        this.year.setAdapter(new NumericWheelAdapter(startYear, endYear));
        this.year.setCyclic(true);
        this.year.setLabel("年");
        this.year.setCurrentItem(0);

        this.month = findViewById(com.example.insurance.R.id.month);
        this.month.setAdapter(new NumericWheelAdapter(1, 12));
        this.month.setCyclic(true);
        this.month.setLabel("月");
        // Calendar.MONTH is zero-based, which is the same as the wheel index for months 1 to 12,
        // so this preselects the current month.
        this.month.setCurrentItem(month);

        int textSize = UIUtils.getDimens(R.dimen.text_size_16);
        this.month.TEXT_SIZE = textSize;
        this.year.TEXT_SIZE = textSize;
    }

    /**
     * 为确定添加监听器
     */
    public void setWheelOnclickListener(View.OnClickListener listener) {
        // Works only after construction, because the button is looked up in the content view that
        // initView set.
        findViewById(com.example.insurance.R.id.btn_ok).setOnClickListener(listener);
    }


}
