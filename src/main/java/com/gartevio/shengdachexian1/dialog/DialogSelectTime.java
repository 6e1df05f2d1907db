/*
 * Bottom-sheet date and time picker built from five wheels: year, month, day, hour and minute.
 * initView calls initDateTimePicker, which positions each wheel from the current time, or from
 * initialTime when one is given. The year wheel covers the current year and the two years after
 * it. Year and month changes rebuild the day wheel so its length fits the month. On OK, getTime
 * turns the wheel positions into startTime and a derived endTime and passes both to the listener.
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
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.kankan.wheel.widget.OnWheelChangedListener;
import com.example.kankan.wheel.widget.WheelViewChanges;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.view.ModifyWheelView;
import com.gartevio.shengdachexian1.view.NumericWheelAdapter;

import java.util.Calendar;

public class DialogSelectTime extends Dialog {

    public final Context context;
    public ModifyWheelView yearWheel;
    public ModifyWheelView monthWheel;
    public ModifyWheelView dayWheel;
    public ModifyWheelView hourWheel;
    public ModifyWheelView minuteWheel;


    /**
     * These are static, so every instance shares the range. Each initDateTimePicker call resets it
     * to the current year and the two after, and getTime and the wheel handler use startYear as
     * the base for the year index.
     */
    public static int startYear = 0;
    public static int endYear = 0;
    public String startTime = "";
    public String endTime = "";
    public onSelectTimeClickListener listener;
    /**
     * Read with the pattern yyyy-MM-dd HH:mm:ss; when it is null or empty the wheels stay on the
     * current time.
     */
    public String initialTime;//用于展示初始时间

    public DialogSelectTime(Context context) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.initView();
    }

    public DialogSelectTime(Context context, String initialTime) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        // Must be set before initView, because the init methods read it while positioning the
        // wheels.
        this.initialTime = initialTime;
        this.initView();
    }

    public final void initView() {
        this.setContentView(com.example.insurance.R.layout.dialog_selecttime);
        this.setCancelable(true);

        Window window = this.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        DisplayMetrics d = this.context.getResources().getDisplayMetrics();// 获取屏幕尺寸
        p.width = (int) ((float) d.widthPixels * Contacts.DIALOG_WIDTH_FULL);
        window.setAttributes(p);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.example.common.R.style.DialogAnimation);
        // The close icon only dismisses; it does not call the listener.
        findViewById(com.example.insurance.R.id.iv_close).setOnClickListener(this::onCloseClick);
        initDateTimePicker();
        initOkButton();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public final void initOkButton() {
        findViewById(com.example.insurance.R.id.btn_ok)
                .setOnClickListener(this::onOkClick);
    }

    /**
     * Reports the times but does not dismiss the dialog. Without a listener it still recomputes
     * startTime and endTime.
     */
    private void onOkClick(View view) {
        getTime();
        if (listener != null) {
            listener.onSelectTimeClick(startTime, endTime);
            L.e("startTime", startTime);
            L.e("endTime", endTime);
        }
    }

    //获取选择的时间
    public void getTime() {
        // Wheel indices are zero-based. Year index 2 means startYear + 2, month index 0 means
        // month 1 and day index 4 means day 5, while the hour and minute indices equal their
        // values.
        int year = yearWheel.getCurrentItem() + startYear;
        int month = monthWheel.getCurrentItem() + 1;
        int day = dayWheel.getCurrentItem() + 1;
        int hour = hourWheel.getCurrentItem();
        int minute = minuteWheel.getCurrentItem();
        // The parts are joined without zero padding, so month 3, day 5 at 9:07 gives "…-3-5 9:7".
        // DateUtils then parses this with the yyyy-MM-dd HH:mm pattern before startTime is
        // formatted.
        String selectTimes = year + "-" + month + "-" + day + " " + hour + ":" + minute;
        long timestamp = DateUtils.getHTimeLong(selectTimes, "yyyy-MM-dd HH:mm");
        startTime = DateUtils.getTimeYMDHMS(timestamp);
        // endTime is derived from startTime by DateUtils.getUpOrNextYear with an offset of 1.
        endTime = DateUtils.getUpOrNextYear(startTime, 1);
    }

    public void initDateTimePicker() {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // The range is set before initYear, whose adapter and index arithmetic depend on it.
        startYear = year;
        endYear = year + 2;

        // year
        initYear(year);

        // month
        initMonth(month);

        // day
        initDay(day);

        //hour
        initHour(hour);

        //minute
        initMinute(minute);

        // The listener is attached only after every wheel exists, because onWheelChanged reads the
        // day wheel. Hour and minute changes never affect the other wheels.
        OnWheelChangedListener listener = this::onWheelChanged;

        yearWheel.addChangingListener(listener);
        monthWheel.addChangingListener(listener);

        //设置字体大小
        int textSize = UIUtils.getDimens(R.dimen.text_size_16);

        // Text size is assigned only after all five wheel fields have been filled in by the init
        // methods.
        dayWheel.TEXT_SIZE = textSize;
        monthWheel.TEXT_SIZE = textSize;
        yearWheel.TEXT_SIZE = textSize;
        hourWheel.TEXT_SIZE = textSize;
        minuteWheel.TEXT_SIZE = textSize;
    }

    public final void initYear(int currentYear) {
        yearWheel =
                (ModifyWheelView) findViewById(com.example.insurance.R.id.year);
        yearWheel.setAdapter(new NumericWheelAdapter(
                startYear, endYear));
        // Cyclic, so scrolling past the last of the three years wraps back to startYear.
        yearWheel.setCyclic(true);
        yearWheel.setLabel("年");

        if (!TextUtils.isEmpty(initialTime)) {
            currentYear = DateUtils.getTimeyyyy(initialTime, "yyyy-MM-dd HH:mm:ss", currentYear);
        }
        // The index is an offset from startYear. An initial year earlier than startYear is clamped
        // to index 0.
        yearWheel.setCurrentItem(
                Math.max(currentYear - startYear, 0)
        );
    }

    public final void initMonth(int currentMonth) {
        monthWheel =
                (ModifyWheelView) findViewById(com.example.insurance.R.id.month);
        monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
        monthWheel.setCyclic(true);
        monthWheel.setLabel("月");

        if (!TextUtils.isEmpty(initialTime)) {
            currentMonth = DateUtils.getTimeMM(initialTime, "yyyy-MM-dd HH:mm:ss", currentMonth);
        }

        // Month values 1 to 12 map to indices 0 to 11.
        monthWheel.setCurrentItem(currentMonth - 1);

    }

    public final void initDay(int currentDay) {
        // Reads the year and month wheels after they are positioned, so initYear and initMonth
        // must run first. For example, February in a non-leap year gives a day wheel with 28 rows.
        int selectedYear = yearWheel.getCurrentItem() + startYear;
        int selectedMonth = monthWheel.getCurrentItem() + 1;
        dayWheel =
                (ModifyWheelView) findViewById(com.example.insurance.R.id.day);
        dayWheel
                .setAdapter(new NumericWheelAdapter(1, daysInMonth(selectedYear,
                        selectedMonth)));
        dayWheel.setCyclic(true);
        dayWheel.setLabel("日");

        if (!TextUtils.isEmpty(initialTime)) {
            currentDay = DateUtils.getTimeDD(initialTime, "yyyy-MM-dd HH:mm:ss", currentDay);
        }

        // A day value d maps to index d − 1.
        dayWheel.setCurrentItem(currentDay - 1);
    }

    public final void initHour(int currentHour) {
        hourWheel = findViewById(com.example.insurance.R.id.hour);
        hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
        hourWheel.setCyclic(true);
        hourWheel.setLabel("时");

        if (!TextUtils.isEmpty(initialTime)) {
            currentHour = DateUtils.getTimeHH(initialTime, "yyyy-MM-dd HH:mm:ss", currentHour);
        }

        // Hour values 0 to 23 are used directly as indices, and minutes below work the same way.
        hourWheel.setCurrentItem(currentHour);
    }

    public final void initMinute(int currentMinute) {
        minuteWheel =
                (ModifyWheelView) findViewById(com.example.insurance.R.id.minute);
        minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));
        minuteWheel.setCyclic(true);
        minuteWheel.setLabel("分");

        if (!TextUtils.isEmpty(initialTime)) {
            currentMinute = DateUtils.getTimemm(initialTime, "yyyy-MM-dd HH:mm:ss", currentMinute);
        }

        minuteWheel.setCurrentItem(currentMinute);
    }

    /**
     * Refreshes the day wheel when the year or month wheel changes
     */
    private void onWheelChanged(WheelViewChanges wheel, int oldValue,
                                int newValue) {
        int year = yearWheel.getCurrentItem() + startYear;
        int month = monthWheel.getCurrentItem() + 1;
        // The zero-based index of the day that was selected before the change.
        int day = dayWheel.getCurrentItem();
        int dayOfMonth = daysInMonth(year, month);
        dayWheel.setAdapter(new NumericWheelAdapter(1, dayOfMonth));
        // Keeps the same day if it still exists, and otherwise moves to the last day of the month.
        // With day 31 selected (index 30) and April chosen (30 days), 31 > 30, so index 29, day
        // 30, is selected.
        if (day + 1 > dayOfMonth) {
            dayWheel.setCurrentItem(dayOfMonth - 1);
        } else {
            dayWheel.setCurrentItem(day);
        }

    }

    /**
     * Get the total days by year and month
     */
    public final int daysInMonth(int year, int month) {
        boolean leapYear = false;
        // Gregorian leap-year rule: divisible by 4 but not by 100, or divisible by 400. So 2000 is
        // a leap year and 1900 is not.
        if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) {
            leapYear = true;
        }

        int days = 0;
        // Months 1, 3, 5, 7, 8, 10 and 12 have 31 days and February has 28 or 29. Every other
        // value, including month numbers outside 1 to 12, falls to the default of 30.
        switch (month) {
            case 1://1
            case 3://3
            case 5://5
            case 10://10
            case 12://12
            case 7://7
            case 8://8
                days = 31;
                break;
            case 2:
                if (leapYear) {
                    days = 29;
                } else {
                    days = 28;
                }
                break;
            default:
                days = 30;
        }

        return days;
    }

    public void setonSelectTimeClickListener(onSelectTimeClickListener listener) {
        this.listener = listener;
    }

    /**
     * The callback receives startTime and endTime as getTime produced them.
     */
    public interface onSelectTimeClickListener {
        void onSelectTimeClick(String starteTime, String endTime);
    }
}
