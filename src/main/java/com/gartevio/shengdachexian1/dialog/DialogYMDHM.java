/*
 * Shows a bottom-anchored dialog with five numeric wheels for year, month, day, hour and minute,
 * and getTime returns the choice as a formatted string. initDateTimePicker sets the static year
 * range from the current year to two years later. It then sets up the wheels in order, each
 * starting from the current time or from initialTime when that string is given. The year and month
 * wheels share a change listener that rebuilds the day wheel for the new month's length. The
 * confirm button gets its behaviour from the caller through setWheelOnclickListener.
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
 * 年月日时分选择弹框
 */
public class DialogYMDHM extends Dialog {
    public final Activity activity;
    /**
     * Static, so every instance shares the range, and each new dialog resets it in
     * initDateTimePicker.
     */
    public static int endYear; //结束年份
    public static int startYear; //开始年份
    public WheelView yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel;
    /**
     * When non-empty, each init*Wheel method takes its starting value from this string through
     * DateUtils instead of the current time.
     */
    public String initialTime;


    /**
     * Leaves initialTime null, so every wheel starts at the current time.
     */
    public DialogYMDHM(Activity activity) {
        super(activity, R.style.FullHeightDialogTheme);
        this.activity = activity;
        initView();
    }

    public static int getEND_YEAR() {
        return endYear;
    }

    public static int getSTART_YEAR() {
        return startYear;
    }

    public static void setEND_YEAR(int endYear) {
        DialogYMDHM.endYear = endYear;
    }

    public static void setSTART_YEAR(int startYear) {
        DialogYMDHM.startYear = startYear;
    }


    /**
     * 获取指定年月的天数。
     *
     * @param year  年份
     * @param month 月份，1-12
     * @return 返回该月份的天数
     */
    public final int getDaysInMonth(int year, int month) {
        // 根据年份判断是否是闰年
        // 闰年的条件是：
        // 1. 能被4整除但不能被100整除的年份
        // 2. 能被400整除的年份
        boolean isLeapYear = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);

        // 根据月份判断天数
        switch (month) {
            case 1: // 一月
            case 3: // 三月
            case 5: // 五月
            case 7: // 七月
            case 8: // 八月
            case 10: // 十月
            case 12: // 十二月
                return 31;
            case 4: // 四月
            case 6: // 六月
            case 9: // 九月
            case 11: // 十一月
                return 30;
            case 2: // 二月
                // 如果是闰年，二月有29天，否则有28天
                return isLeapYear ? 29 : 28;
            default:
                // 其他月份返回30
                return 30;
        }
    }

    /**
     * 初始化日选择轮，根据当前选定的年份和月份设置日数。
     * 此方法还处理日选择轮的循环设置、标签设置以及初始日的设置。
     *
     * @param curday 当前日，用于设置初始日。
     */
    public final void initDayWheel(int curday) {
        // 获取当前年份和月份选择轮的当前选项
        int curYear = yearWheel.getCurrentItem() + startYear;
        // Wheel positions are zero-based, so position 0 is startYear and month position 0 is
        // January; the year and month wheels must therefore be set up before this one.
        int curMonth = monthWheel.getCurrentItem() + 1;

        // 初始化日期适配器的最大天数
        dayWheel = findViewById(com.example.insurance.R.id.day);
        dayWheel.setAdapter(new NumericWheelAdapter(1, getDaysInMonth(curYear, curMonth)));
        dayWheel.setCyclic(true);
        dayWheel.setLabel("日");

        // 设置初始日期的当前项
        if (!TextUtils.isEmpty(initialTime)) {
            curday = DateUtils.getTimeDD(initialTime, "yyyy-MM-dd HH:mm:ss", curday);
        }
        // Days start at 1, so day d sits at position d - 1; for example day 15 becomes position
        // 14.
        dayWheel.setCurrentItem(curday - 1);
    }

    /**
     * 初始化小时轮。
     * 此方法设置小时轮的适配器、循环模式和标签，并根据当前时间或初始时间设置默认选中的小时。
     * 它主要用于时间选择功能中的小时部分。
     *
     * @param curHour 当前小时，用于设置默认选中项。
     */
    public final void initHourWheel(int curHour) {
        hourWheel = findViewById(com.example.insurance.R.id.hour);
        hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
        hourWheel.setCyclic(true);
        hourWheel.setLabel("时");
        if (!TextUtils.isEmpty(initialTime)) {
            curHour = DateUtils.getTimeHH(initialTime, "yyyy-MM-dd HH:mm:ss", curHour);
        }
        // Hours start at 0, so the hour value is used directly as the position.
        hourWheel.setCurrentItem(curHour);
    }

    /**
     * 初始化分钟选择轮。
     * 此方法设置分钟选择轮的适配器、循环模式和标签，并根据当前分钟或初始时间设置默认选中项。
     *
     * @param curMinute 当前分钟，用于设置分钟选择轮的默认选中项。
     */
    public final void initMinuteWheel(int curMinute) {
        minuteWheel = findViewById(com.example.insurance.R.id.minute);
        minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));//将0-59的数放到时间选择器里.
        minuteWheel.setCyclic(true);
        minuteWheel.setLabel("分");
        if (!TextUtils.isEmpty(initialTime)) {
            curMinute = DateUtils.getTimemm(initialTime, "yyyy-MM-dd HH:mm:ss", curMinute);
        }
        // Minutes start at 0 as well, so the value is used directly as the position.
        minuteWheel.setCurrentItem(curMinute);
    }

    /**
     * 初始化月份选择轮。
     *
     * @param curMonth 当前月份，用于设置默认选中项。
     */
    public final void initMonthWheel(int curMonth) {
        monthWheel = findViewById(com.example.insurance.R.id.month);
        monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
        monthWheel.setCyclic(true);
        monthWheel.setLabel("月");
        if (!TextUtils.isEmpty(initialTime)) {
            curMonth = DateUtils.getTimeMM(initialTime, "yyyy-MM-dd HH:mm:ss", curMonth);
        }
        // Month m sits at position m - 1, so month 12 is position 11.
        monthWheel.setCurrentItem(curMonth - 1);
    }

    /**
     * 构建并返回当前选定的日期时间字符串。
     *
     * @return 当前选定的日期时间字符串，格式为"yyyy-MM-dd HH:mm:ss"。
     */
    public String getTime() {
        // 计算当前选定年份、月份、日期、小时和分钟
        int year = yearWheel.getCurrentItem() + startYear;
        // Turns positions back into values, the reverse of the init methods: month position 0
        // gives 1, and day position 0 gives day 1.
        int month = monthWheel.getCurrentItem() + 1;
        int day = dayWheel.getCurrentItem() + 1;
        int hour = hourWheel.getCurrentItem();
        int minute = minuteWheel.getCurrentItem();

        // 构建日期时间字符串并转换为长整型时间戳，然后格式化为"yyyy-MM-dd HH:mm:ss"
        String dateTime = year + "-" + month + "-" + day + " " + hour + ":" + minute;
        // The fields are joined without zero padding (hour 9, minute 5 give "9:5"); the round trip
        // through a timestamp produces the formatted result.
        long time = DateUtils.getHTimeLong(dateTime, "yyyy-MM-dd HH:mm");
        return DateUtils.getTimeYMDHMS(time);
    }

    public final void initView() {
        setContentView(com.example.insurance.R.layout.dialog_ymdhm_wheelview);
        setCancelable(true);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        layoutParams.width = (int) (display.widthPixels * Contacts.DIALOG_WIDTH_FULL);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimation);

        findViewById(com.example.insurance.R.id.iv_cancel).setOnClickListener(this::onCancelClick);
        // Runs after setContentView, so the wheels can be found by id.
        initDateTimePicker();
    }

    /**
     * 初始化年的滚轮选择器。
     *
     * @param curYear 当前年份，用于设置初始选中项。
     */
    public final void initYearWheel(int curYear) {
        yearWheel = findViewById(com.example.insurance.R.id.year);
        yearWheel.setAdapter(new NumericWheelAdapter(startYear, endYear));
        yearWheel.setCyclic(true);
        yearWheel.setLabel("年");
        if (!TextUtils.isEmpty(initialTime)) {
            curYear = DateUtils.getTimeyyyy(initialTime, "yyyy-MM-dd HH:mm:ss", curYear);
        }
        // Positions are offsets from startYear; a year before the range is clamped to position 0.
        yearWheel.setCurrentItem(Math.max(curYear - startYear, 0));
    }

    /**
     * Order matters: the day wheel's length depends on the year and month wheels, so those are set
     * up first, and the change listener is added only after all wheels exist.
     */
    public void initDateTimePicker() {
        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH) + 1;
        int curDate = calendar.get(Calendar.DAY_OF_MONTH);
        int curHour = calendar.get(Calendar.HOUR_OF_DAY);
        int curMinute = calendar.get(Calendar.MINUTE);
        startYear = curYear;
        // The range covers three years: a start year Y gives wheel values Y, Y+1 and Y+2.
        endYear = curYear + 2;
        initYearWheel(curYear);
        initMonthWheel(curMonth);
        initDayWheel(curDate);
        initHourWheel(curHour);
        initMinuteWheel((curMinute));

        OnWheelChangedListener wheelListener = this::onWheelChanged;
        yearWheel.addChangingListener(wheelListener);
        monthWheel.addChangingListener(wheelListener);
        // 设置字体大小
        int textSize = UIUtils.getDimens(R.dimen.text_size_16);
        // The text size is written straight into each wheel's TEXT_SIZE field after the wheel is
        // created.
        dayWheel.TEXT_SIZE = textSize;
        monthWheel.TEXT_SIZE = textSize;
        yearWheel.TEXT_SIZE = textSize;
        hourWheel.TEXT_SIZE = textSize;
        minuteWheel.TEXT_SIZE = textSize;
    }

    /**
     * Called only for year or month changes; hour and minute changes never touch the day wheel.
     */
    public final void onWheelChanged(WheelViewChanges wheel, int oldValue, int newValue) {
        int year_num = yearWheel.getCurrentItem() + startYear;
        int month_num = monthWheel.getCurrentItem() + 1;
        int day_num = dayWheel.getCurrentItem();
        int maxDays = getDaysInMonth(year_num, month_num);
        // 记录原来的day 位数，设置的day位数
        dayWheel.setAdapter(new NumericWheelAdapter(1, maxDays));
        if ((day_num + 1) > maxDays) {
            dayWheel.setCurrentItem(maxDays - 1);
        } else {
            dayWheel.setCurrentItem(day_num);
        }
    }

    public final void onCancelClick(View view) {
        this.dismiss();
    }

    /**
     * The caller's listener handles confirmation and does not dismiss the dialog unless it calls
     * dismiss.
     */
    public void setWheelOnclickListener(View.OnClickListener onClickListener) {
        findViewById(com.example.insurance.R.id.btn_ok).setOnClickListener(onClickListener);
    }

    /**
     * initialTime is assigned before initView because every wheel initialiser reads it.
     */
    public DialogYMDHM(Activity activity, String initialTime) {
        super(activity, R.style.FullHeightDialogTheme);
        this.activity = activity;
        this.initialTime = initialTime;
        initView();
    }
}
