/*
 * A full-width date picker anchored to the bottom of the screen, with three wheels for year, month
 * and day. The wheels start on today or on an optional "yyyy-MM-dd" initialDate. Wheel positions
 * are offsets: the year item is the year minus startYear, and the month and day items are one less
 * than their values. Changing the year or month rebuilds the day wheel for that month's length and
 * clamps the chosen day. getTime turns the three positions back into a zero-padded date string.
 * The caller supplies the OK action through setWheelOnclickListener; the cancel icon only
 * dismisses.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.common.Contacts;
import com.example.common.R;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.kankan.wheel.widget.OnWheelChangedListener;
import com.example.kankan.wheel.widget.WheelViewChanges;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.view.NumericWheelAdapter;
import com.gartevio.shengdachexian1.view.WheelView;

import java.util.Calendar;

public class DialogRegisterDate extends Dialog {
    public final Context context;
    public String initialDate;
    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;

    /**
     * Static and shared by every instance. Wheels are built from the values current at
     * construction, while getTime and onDateChanged read startYear when they run.
     */
    public static int startYear = 1900;//起始年
    public static int endYear = 2100;//结束年

    public static void setSTART_YEAR(int start_year) {
        startYear = start_year;
    }

    public static void setEND_YEAR(int end_year) {
        endYear = end_year;
    }

    public static int getSTART_YEAR() {
        return startYear;
    }

    public static int getEND_YEAR() {
        return (endYear);
    }

    public DialogRegisterDate(Context context) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        initView();
    }

    public DialogRegisterDate(Context context, String initialDate) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        // initialDate is set before initView so the wheels start on it instead of on today.
        this.initialDate = initialDate;
        initView();
    }

    /**
     * Applies the Gregorian leap rule: 2000 and 2024 give February 29 days, while 1900 and 2023
     * give 28. Months outside 1 to 12 fall to the default of 30.
     */
    public final int getDaysInMonth(int year, int month) {
        boolean isLeapYear = ((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0);

        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                return isLeapYear ? 29 : 28;
            default:
                return 30;
        }
    }

    public final void initDayWheel(int currentDay) {
        // The day wheel is sized from the year and month wheels' current items, so this must run
        // after both are set up.
        int year = startYear + yearWheel.getCurrentItem();
        int month = monthWheel.getCurrentItem() + 1;
        int daysInMonth;
        dayWheel = findViewById(com.example.insurance.R.id.day);

        daysInMonth = getDaysInMonth(year, month);
        //设置天数Wheel
        dayWheel.setAdapter(new NumericWheelAdapter(1, daysInMonth));
        dayWheel.setCyclic(true);
        dayWheel.setLabel("日");
        int currentDD = currentDay;
        if (!TextUtils.isEmpty(initialDate)) {
            // When initialDate is present, the day comes from DateUtils, with today's day passed
            // as the third argument.
            currentDD = DateUtils.getTimeDD(initialDate, "yyyy-MM-dd", currentDD);
        }
        dayWheel.setCurrentItem(currentDD - 1);
    }

    public final void initMonthWheel(int currentMonth) {
        monthWheel = findViewById(com.example.insurance.R.id.month);
        monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
        monthWheel.setCyclic(true);
        monthWheel.setLabel("月");
        int currentMM = currentMonth;
        if (!TextUtils.isEmpty(initialDate)) {
            currentMM = DateUtils.getTimeMM(initialDate, "yyyy-MM-dd", currentMM);
        }
        monthWheel.setCurrentItem(currentMM - 1);
    }


    public final void initView() {
        setContentView(com.example.insurance.R.layout.popup_window_registerdata_wheelview);
        setCancelable(true);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * Contacts.DIALOG_WIDTH_FULL);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimation);

        findViewById(com.example.insurance.R.id.iv_cancel).setOnClickListener(this::onCancelClick);


        initDateTimePicker();
    }

    public final void initYearWheel(int currentYear) {
        yearWheel = findViewById(com.example.insurance.R.id.year);
        yearWheel.setAdapter(new NumericWheelAdapter(startYear, endYear));
        yearWheel.setCyclic(true); //循环滚动

        yearWheel.setLabel("年");
        int currentYYYY = currentYear;
        if (!TextUtils.isEmpty(initialDate)) {
            currentYYYY = DateUtils.getTimeyyyy(initialDate, "yyyy-MM-dd", currentYYYY);
        }
        // The item index is the offset from startYear: 2024 with startYear 1900 is item 124.
        yearWheel.setCurrentItem(currentYYYY - startYear);
    }

    public String getTime() {

        // Example: year item 124, month item 2 and day item 8 give 2024, 3 and 9, padded to
        // "2024-03-09".
        int year = startYear + yearWheel.getCurrentItem();
        int month = monthWheel.getCurrentItem() + 1;
        int day = dayWheel.getCurrentItem() + 1;
        String mDay = "";
        String mMonth = "";
        if (month < 10) {
            mMonth = "0" + month;
        } else {
            mMonth = month + "";
        }
        if (day < 10) {
            mDay = "0" + day;
        } else {
            mDay = day + "";
        }

        return year + "-" + mMonth + "-" + mDay;
    }

    public final void onDateChanged(WheelViewChanges wheel, int oldValue, int newValue) {
        // The wheel and values passed in are unused; all three wheels' current items are read
        // instead. Example: January 31 (day item 30) moved to February 2023 gives 28 days, so 31 >
        // 28 and the day snaps to item 27, the 28th. A day that still fits keeps its item.
        int year = startYear + yearWheel.getCurrentItem();
        int month = monthWheel.getCurrentItem() + 1;
        int day = dayWheel.getCurrentItem();
        int daysInMonth = getDaysInMonth(year, month);
        //设置天数Wheel
        dayWheel.setAdapter(new NumericWheelAdapter(1, daysInMonth));
        if (day + 1 > daysInMonth) {
            dayWheel.setCurrentItem(daysInMonth - 1);
        } else {
            dayWheel.setCurrentItem(day);
        }


    }

    public final void onCancelClick(View v) {
        dismiss();
    }

    //初始化时间
    public void initDateTimePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // Year and month go first because initDayWheel reads their current items.
        initYearWheel(year);

        initMonthWheel(month);

        initDayWheel(day);

        // 添加change事件

        OnWheelChangedListener listener = this::onDateChanged;

        // Only the year and month wheels get the listener, since the day count depends on them
        // alone.
        yearWheel.addChangingListener(listener);

        monthWheel.addChangingListener(listener);


        // 根据屏幕密度来指定选择器字体的大小(不同屏幕可能不同)
        int textSize = UIUtils.getDimens(R.dimen.text_size_16);
        dayWheel.TEXT_SIZE = textSize;
        monthWheel.TEXT_SIZE = textSize;
        yearWheel.TEXT_SIZE = textSize;
    }

    public void setWheelOnclickListener(View.OnClickListener listener) {
        // The dialog attaches nothing to btn_ok itself; the caller's listener decides what happens
        // and can read the chosen date through getTime().
        findViewById(com.example.insurance.R.id.btn_ok).setOnClickListener(listener);
    }
}
