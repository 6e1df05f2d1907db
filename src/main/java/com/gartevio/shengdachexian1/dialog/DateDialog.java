/*
 * Bottom sheet with year, month, day and hour wheels for picking a start date and time, with years
 * running from startYear to endYear. The constructor lays out the window and calls
 * initDateTimePicker, which resets the shared static year range and then builds the wheels in the
 * order year, month, day, hour, since the day wheel reads the first two to size itself. An
 * optional dateText preselects each wheel; otherwise the current time is used. Year and month
 * changes rebuild the day wheel, and getTime turns the four wheel positions into a formatted
 * string. The OK button's handler comes from the caller.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Activity;
import android.app.Dialog;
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

/**
 * 起保日期弹窗
 */
public class DateDialog extends Dialog {

    /**
     * Used only for display metrics when sizing the window.
     */
    private final Activity activity;
    /**
     * Static, so the year range is shared by every DateDialog; each construction overwrites both
     * bounds, replacing values set earlier through the setters.
     */
    private static int startYear;
    private static int endYear ;
    public WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;
    /**
     * Optional preset in yyyy-MM-dd HH:mm:ss form; when null or empty, each wheel starts at the
     * current time.
     */
    private String dateText;


    public DateDialog(Activity activity) {
        super(activity, R.style.FullHeightDialogTheme);
        this.activity = activity;
        initView();
    }

    /**
     * 起保日期
     */
    public DateDialog(Activity activity,String dateText) {
        super(activity, R.style.FullHeightDialogTheme);
        this.activity = activity;
        this.dateText=dateText;
        initView();
    }

    public static int getEND_YEAR() {
        return endYear;
    }

    public static int getSTART_YEAR() {
        return startYear;
    }

    /**
     * Changes the shared bound without rebuilding any existing year wheel; constructing a dialog
     * resets it to the current year plus one.
     */
    public static void setEND_YEAR(int END_YEAR) {
        DateDialog.endYear = END_YEAR;
    }

    /**
     * The day wheel and getTime add startYear to the year wheel index, so changing it on an open
     * dialog shifts the year they compute; constructing a dialog resets it.
     */
    public static void setSTART_YEAR(int START_YEAR) {
        DateDialog.startYear = START_YEAR;
    }

    /**
     * 根据当前年月计算该月有多少天
     *
     * @param year  年
     * @param month 月
     * @return 当月天数
     */
    private int getDaysInMonth(int year, int month) {
        // Gregorian rule: a leap year is divisible by 4 but not by 100, or divisible by 400, so
        // 1900 gives February 28 days and 2000 gives 29.
        boolean isLeapYear = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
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
            // Month numbers outside 1–12 fall back to 30 days.
            default:
                return 30;
        }
    }

    /**
     * Requires yearWheel and monthWheel to be initialized already, because the day range depends
     * on their current year and month.
     */
    private void initDayWheel(int day) {
        int year = startYear + yearWheel.getCurrentItem();
        int month = monthWheel.getCurrentItem() + 1;// 月

        dayWheel = findViewById(com.example.insurance.R.id.day);
        dayWheel.setAdapter(new NumericWheelAdapter(1,getDaysInMonth(year, month)));
        dayWheel.setCyclic(true);
        dayWheel.setLabel("日");
        if (!TextUtils.isEmpty(dateText)) {
            day = DateUtils.getTimeDD(dateText, "yyyy-MM-dd HH:mm:ss", day);
        }
        // Wheel items are indexed from 0 while day values start at 1, so day 15 is index 14.
        dayWheel.setCurrentItem(day - 1);
    }

    private void initHourWheel(int hour) {
        hourWheel = findViewById(com.example.insurance.R.id.hour);
        // Hours run 0–23, so each hour value equals its index.
        hourWheel.setAdapter(new NumericWheelAdapter(0,23));
        hourWheel.setCyclic(true);
        hourWheel.setLabel("时");
        if (!TextUtils.isEmpty(dateText)) {
            hour = DateUtils.getTimeHH(dateText, "yyyy-MM-dd HH:mm:ss", hour);
        }
        hourWheel.setCurrentItem(hour);
    }

    private void initMonthWheel(int month) {
        monthWheel = findViewById(com.example.insurance.R.id.month);
        // month
        monthWheel.setAdapter(new NumericWheelAdapter(1,12));
        monthWheel.setCyclic(true);
        monthWheel.setLabel("月");
        if (!TextUtils.isEmpty(dateText)) {
            month = DateUtils.getTimeMM(dateText, "yyyy-MM-dd HH:mm:ss", month);
        }
        // Month 1 sits at index 0.
        monthWheel.setCurrentItem(month - 1);
    }

    private void initView() {
        setContentView(com.example.insurance.R.layout.popup_window_datae_wheelview);
        // Back presses and outside taps close this dialog, as does the cancel icon.
        setCancelable(true);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Width spans the screen by the DIALOG_WIDTH_FULL factor, and the window sits at the
        // bottom using the DialogAnimation style.
        params.width = (int) (dm.widthPixels * Contacts.DIALOG_WIDTH_FULL);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimation);
        findViewById(com.example.insurance.R.id.iv_cancel).setOnClickListener(this::onCancelClick);

        initDateTimePicker();
    }


    /**
     * 获取选中的时间
     *
     * @return 格式化后的时间
     */
    public String getTime() {
        // Adds startYear back to the year index and converts the 0-based month and day indices to
        // values.
        int year = yearWheel.getCurrentItem() + startYear;
        int month = monthWheel.getCurrentItem() + 1;// 月
        int day = dayWheel.getCurrentItem() + 1;
        int hour = hourWheel.getCurrentItem()  ;
        // Builds an unpadded string such as "<year>-3-7 9", parses it with pattern yyyy-MM-dd HH
        // and formats the result through DateUtils; the wheels never pick minutes or seconds.
        String ipTime=year+"-"+month+"-"+day+" "+hour;
        return DateUtils.getTimeYMDHMS((DateUtils.getHTimeLong(ipTime,"yyyy-MM-dd HH")));
    }


    private void initYearWheel(int year) {
        yearWheel = findViewById(com.example.insurance.R.id.year);
        yearWheel.setAdapter(new NumericWheelAdapter(startYear, endYear));
        yearWheel.setCyclic(true);//是否可循环滑动
        yearWheel.setLabel("年");//添加文字
        if (!TextUtils.isEmpty(dateText)) {
            year = DateUtils.getTimeyyyy(dateText, "yyyy-MM-dd HH:mm:ss", year);
        }
        // A preset year before startYear would give a negative index, so it is clamped to 0, e.g.
        // one year before startYear selects startYear.
        yearWheel.setCurrentItem(Math.max(year - startYear, 0));
    }

    /**
     * Listener for year and month changes: rebuilds the day adapter for the new month length and
     * keeps the chosen day, clamped to the last valid day.
     */
    private void updateDayWheel(WheelViewChanges wheel, int oldValue, int newValue) {
        int year = startYear + yearWheel.getCurrentItem();
        int month = monthWheel.getCurrentItem() + 1;// 月
        int day = dayWheel.getCurrentItem();

        int maxDay = getDaysInMonth(year, month);
        dayWheel.setAdapter(new NumericWheelAdapter(1, maxDay));

        // E.g. day 31 (index 30) after switching to a 30-day month moves to index 29, day 30; in
        // February of a non-leap year it moves to index 27, day 28.
        if (day + 1 > maxDay) {
            dayWheel.setCurrentItem(maxDay - 1);
        } else {
            dayWheel.setCurrentItem(day);
        }

    }

    /**
     * Defaults come from the device calendar; Calendar.MONTH is 0-based, hence the +1.
     */
    public void initDateTimePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        //默认起保日期为从当前年月时 开始,有效期一年
        startYear = year;
        // The selectable range is the current year and the one after it.
        endYear = startYear +1;

        initYearWheel(year);
        initMonthWheel(month);
        initDayWheel(day);
        initHourWheel(hour);
        OnWheelChangedListener listener = DateDialog.this::updateDayWheel;

        // Only year and month affect the month length, so the day and hour wheels get no listener.
        yearWheel.addChangingListener(listener);
        monthWheel.addChangingListener(listener);
        // Text size is applied to each wheel after setup through its public TEXT_SIZE field.
        int textSize = UIUtils.getDimens(R.dimen.text_size_16);
        dayWheel.TEXT_SIZE = textSize;
        monthWheel.TEXT_SIZE = textSize;
        yearWheel.TEXT_SIZE = textSize;
        hourWheel.TEXT_SIZE = textSize;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * The dialog attaches no handler to btn_ok itself; this listener supplies the whole OK action,
     * including any dismiss.
     */
    public void setWheelOnclickListener(View.OnClickListener listener) {
        findViewById(com.example.insurance.R.id.btn_ok).setOnClickListener(listener);
    }


}
