/*
 * Lets the user pick a date on year, month and day wheels that never run past today.
 * initDateTimePicker reads today's date and builds the wheels in a fixed order, year then month
 * then day, because the day wheel's range depends on what the other two currently show. When an
 * optional time string in yyyy-MM-dd form is given, the wheels start at that date instead of
 * today. Changes to the year or month wheel go through onWheelChanged, which rebuilds the month
 * and day ranges and clamps the day. getTime turns the three positions back into a yyyy-MM-dd
 * string.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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

public class DialogNowEndDate extends Dialog {
    private final Context context;

    /**
     * These values are shared by every instance through the static setters. Wheel positions are
     * offsets from START_YEAR, both when the year wheel is built and in getTime and
     * onWheelChanged, so change it only before constructing a dialog.
     */
    protected static int START_YEAR = 1900, END_YEAR = 2100;
    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;
    /**
     * Optional start date in yyyy-MM-dd form. It is null with the one-argument constructor, and
     * null or empty makes every wheel start at today.
     */
    private String time;

    public DialogNowEndDate(Context context, String time) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.time = time;
        initView();
    }

    public DialogNowEndDate(Context context) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        initView();
    }

    public static int getEND_YEAR() {
        return END_YEAR;
    }

    public static int getSTART_YEAR() {
        return START_YEAR;
    }

    public static void setEND_YEAR(int END_YEAR) {
        DialogNowEndDate.END_YEAR = END_YEAR;
    }

    public static void setSTART_YEAR(int START_YEAR) {
        DialogNowEndDate.START_YEAR = START_YEAR;
    }

    private int daysInMonth(int year, int month) {
        // Gregorian rule: 2000 is a leap year because it divides by 400, 1900 is not because it
        // divides by 100, and 2024 is because it divides by 4.
        boolean isLeap = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);

        switch (month) {
            case 1: // January
            case 3: // March
            case 5: // May
            case 7: // July
            case 8: // August
            case 10: // October
            case 12: // December
                return 31;
            case 4: // April
            case 6: // June
            case 9: // September
            case 11: // November
                return 30;
            case 2: // February
                return isLeap ? 29 : 28;
            // Any month outside 1 to 12 falls back to 30 days.
            default:
                return 30;
        }
    }


    private void updateDayWheel(int year, int month, int nowDay) {
        // Reads the year and month wheels, so both must already be built. The range ends at today
        // only when they show the current year and month. For example, if today is 2024-03-15,
        // then 2024 and 3 give days 1 to 15, while 2024 and 2 give days 1 to 29.
        int yearSelected = yearWheel.getCurrentItem() + START_YEAR;
        int monthSelected = monthWheel.getCurrentItem() + 1;
        int day;
        if (year == yearSelected && month == monthSelected) {
            day = nowDay;
        } else {
            //今天不是已选月份时
            day = daysInMonth(yearSelected, monthSelected);
        }
        dayWheel = findViewById(com.example.insurance.R.id.day);
        dayWheel.setAdapter(new NumericWheelAdapter(1, day));
        dayWheel.setCyclic(true);
        dayWheel.setLabel("日");

        // The starting day comes from time when present, otherwise from today. Subtracting one
        // turns it into a zero-based wheel index.
        int currentDay = nowDay;
        if (!TextUtils.isEmpty(time)) {
            //有锁定时间
            currentDay = DateUtils.getTimeDD(time, "yyyy-MM-dd",nowDay);
        }
        dayWheel.setCurrentItem(currentDay - 1);

    }


    /**
     * 更新月份
     *
     * @param year
     * @param curMonth
     */
    private void updateMonthWheel(int year, int curMonth) {
        int month = curMonth;

        // Caps the month range at the month passed in, unless the locked date falls in an earlier
        // year, where all twelve months are valid. For example, today 2024-03 with time 2022-07-01
        // gives months 1 to 12 and selects 7.
        if (!TextUtils.isEmpty(time)) {
            //有锁定时间
            int timeyyyy = DateUtils.getTimeyyyy(time, "yyyy-MM-dd",year);
            if (timeyyyy < year) {
                //锁定年份小于当前年
                month = 12;
            }
        }

        monthWheel = findViewById(com.example.insurance.R.id.month);
        monthWheel.setAdapter(new NumericWheelAdapter(1, month));
        monthWheel.setCyclic(true);
        monthWheel.setLabel("月");

        int currentMonth = curMonth;
        if (!TextUtils.isEmpty(time)) {
            //有锁定时间
            currentMonth = DateUtils.getTimeMM(time, "yyyy-MM-dd",curMonth);
        }
        // Wheel items start at 1, so month m sits at index m - 1.
        monthWheel.setCurrentItem(currentMonth - 1);
    }

    private void initView() {
        setContentView(com.example.insurance.R.layout.popup_window_registerdata_wheelview);
        setCancelable(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 获取手机屏幕信息
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        lp.width = (int) (metrics.widthPixels * Contacts.DIALOG_WIDTH_FULL);
        dialogWindow.setAttributes(lp);

        dialogWindow.setGravity(Gravity.BOTTOM);//底部弹出
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);//弹出动画

        findViewById(com.example.insurance.R.id.iv_cancel).setOnClickListener(v -> onCancelClick(v));

        initDateTimePicker();
    }

    /**
     * 更新年份
     */
    private void updateYearWheel(int year) {
        yearWheel = (WheelView) findViewById(com.example.insurance.R.id.year);
        // The year range runs from START_YEAR to the current year, so later years cannot be
        // chosen.
        yearWheel.setAdapter(new NumericWheelAdapter(START_YEAR, year));
        yearWheel.setCyclic(true);
        yearWheel.setLabel("年");

        int currentYear = year;
        //有锁定时间
        if (!TextUtils.isEmpty(time)) {
            int timeyyyy = DateUtils.getTimeyyyy(time, "yyyy-MM-dd",year);
            //判断年
            currentYear = Math.min(year, timeyyyy);
        }
        // Uses the earlier of today's year and the locked year, so a locked year in the future
        // still selects the current one. The index is the offset from START_YEAR: 2024 with
        // START_YEAR 1900 is index 124.
        yearWheel.setCurrentItem(currentYear - START_YEAR);
    }


    public String getTime() {
        //当前时间
        int year = yearWheel.getCurrentItem() + START_YEAR;
        int month = monthWheel.getCurrentItem() + 1;
        int day = dayWheel.getCurrentItem() + 1;
        // Month and day are zero-padded to two digits but the year is not, so year 2024, month 3
        // and day 5 give 2024-03-05.
        String months = month < 10 ? "0" + month : month + "";
        String days = day < 10 ? "0" + day : "" + day;
        return year + "-" + months + "-" + days;
    }

    private void onWheelChanged(int curyear, int curmonth, int curday, WheelViewChanges wheel, int oldValue, int newValue) {
        int oldyear = yearWheel.getCurrentItem() + START_YEAR;
        int oldmonth = monthWheel.getCurrentItem() + 1;
        int oldday = dayWheel.getCurrentItem() + 1;
        // Compares the wheels' new selections with today's date, which was captured when the
        // picker was built.
        if (oldyear == curyear) {
            //当前始终是今年
            monthWheel.setAdapter(new NumericWheelAdapter(1, curmonth));
            // Once the selected month reaches today's, month and day are pulled back to today so
            // the date cannot pass it. A day at or below today's day is kept.
            if (oldmonth >= curmonth) {//当前月到达今天月份
                monthWheel.setCurrentItem(curmonth - 1);
                dayWheel.setAdapter(new NumericWheelAdapter(1, curday));
                if (oldday > curday) {
                    dayWheel.setCurrentItem(curday - 1);
                } else {
                    dayWheel.setCurrentItem(oldday - 1);
                }

            } else {//当前月未到达今天月份
                monthWheel.setCurrentItem(oldmonth - 1);
                // Earlier months of the current year get their full length, and the day is clamped
                // to it. For example, day 31 moved to month 2 of 2024 becomes 29.
                int monthOfDay = daysInMonth(oldyear, oldmonth);
                dayWheel.setAdapter(new NumericWheelAdapter(1, monthOfDay));
                if (oldday > monthOfDay) {
                    dayWheel.setCurrentItem(monthOfDay - 1);
                } else {
                    dayWheel.setCurrentItem(oldday - 1);
                }
            }
        } else {
            //当前年不是今年
            int monthOfDay = daysInMonth(oldyear, oldmonth);
            monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
            dayWheel.setAdapter(new NumericWheelAdapter(1, monthOfDay));
            if (oldday > monthOfDay) {
                dayWheel.setCurrentItem(monthOfDay - 1);
            } else {
                dayWheel.setCurrentItem(oldday - 1);
            }
        }
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    public void initDateTimePicker() {
        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH) + 1;
        int curDay = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.get(Calendar.HOUR_OF_DAY);

        //第一步更新年
        updateYearWheel(curYear);
        //第二步更新月
        updateMonthWheel(curYear, curMonth);
        //第三步更新天

        updateDayWheel(curYear, curMonth, curDay);
        // The lambda captures today's date so that every later change is checked against it. The
        // day wheel gets no listener because changing the day never alters the other ranges.
        OnWheelChangedListener listener = (wheel, oldValue, newValue) -> onWheelChanged(curYear, curMonth, curDay, wheel, oldValue, newValue);

        yearWheel.addChangingListener(listener);
        monthWheel.addChangingListener(listener);

        // 滚轮文字大小
        int textSize = UIUtils.getDimens(R.dimen.text_size_16);

        // The same text size is applied to all three wheels.
        dayWheel.TEXT_SIZE = textSize;
        monthWheel.TEXT_SIZE = textSize;
        yearWheel.TEXT_SIZE = textSize;
    }

    /**
     * 设置完成监听
     *
     * @param listener
     */
    public void setWheelOnclickListener(View.OnClickListener listener) {
        // OK runs only the given listener. Nothing here dismisses the dialog or reads the date on
        // that click.
        findViewById(com.example.insurance.R.id.btn_ok).setOnClickListener(listener);
    }

}
