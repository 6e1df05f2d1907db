/*
 * Bottom-anchored picker with year, month, day and hour wheels plus a year counter, which turns
 * the chosen moment into a start time and an end time string. The constructor inflates the layout
 * and sizes the window. It then builds the wheels through initDateTimePicker before initView wires
 * the counter and buttons, so the wv_* fields exist before any button can read them. Changing the
 * year or month rebuilds the day wheel to fit that month's length. On OK, getTime formats the
 * wheels into startTime and an endTime yearNum years later, and both go to the registered
 * listener.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.DensityUtils;
import com.gartevio.shengdachexian1.view.ModifyWheelView;
import com.gartevio.shengdachexian1.view.NumericWheelAdapter;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import com.example.kankan.wheel.widget.OnWheelChangedListener;
import com.example.kankan.wheel.widget.WheelViewChanges;

public class SelectTimeDialog extends Dialog {
    private View popView;
    //滚轮控制器 年，月，日，时
    private ModifyWheelView wv_year;
    private ModifyWheelView wv_month;
    private ModifyWheelView wv_day;
    private ModifyWheelView wv_hours;

    /**
     * Bounds of the year wheel; wheel index i stands for START_YEAR + i, so 2024 is index 34 and
     * the wheel holds 111 years.
     */
    private static int START_YEAR = 1990;
    private static int END_YEAR = 2100;
    private Context context;
    private ImageView iv_remove;
    private ImageView iv_add;
    private TextView tv_numMonth;

    /**
     * Years added to the start year to build endTime; the minus button keeps it at 1 or more, and
     * the plus button has no upper limit.
     */
    private int yearNum = 1;//保单年限

    /**
     * Filled by getTime on each OK tap and handed to the listener; both stay empty until the first
     * tap.
     */
    private String startTime = "";
    private String endTime = "";

    private onSelectTimeClickListener listener;
    private StringBuffer sb;
    /**
     * Optional preset date; when it is null or empty, initDateTimePicker selects the current date
     * and hour instead.
     */
    private String defaultdate;

    public SelectTimeDialog(Context context) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        initWheel();
    }

    /**
     * 时间选择器--带默认的选中时间
     *
     * @param context
     */
    public SelectTimeDialog(Activity context, String defaultdate) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.defaultdate = defaultdate;
        initWheel();
    }

    private void initWheel() {
        popView = LayoutInflater.from(context).inflate(R.layout.dialog_selecttime, null);
        setContentView(popView);
        setCancelable(true);

        Window window = this.getWindow();

        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值

        // Width is the screen width in pixels times Contacts.DIALOG_WIDTH_FULL, truncated to int.
        p.width = (int) (context.getResources().getDisplayMetrics().widthPixels * Contacts.DIALOG_WIDTH_FULL);
        window.setAttributes(p);     //设置生效


        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimation);

        //处理取消按钮
        popView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The wheels are created before initView because the OK handler set up there calls
        // getTime, which reads every wheel.
        initDateTimePicker();
        initView();

    }


    private void initView() {
        iv_remove = (ImageView) popView.findViewById(R.id.iv_remove);
        iv_add = (ImageView) popView.findViewById(R.id.iv_add);
        tv_numMonth = (TextView) popView.findViewById(R.id.tv_numMonth);

        iv_remove.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The counter never drops below 1. Reaching 1 swaps the minus icon to
                // jianhaohui_in, and the plus handler swaps it back to jianhao_in.
                if (yearNum > 1) {
                    yearNum--;
                    tv_numMonth.setText("" + yearNum);
                    if (yearNum == 1) {
                        iv_remove.setImageResource(R.mipmap.jianhaohui_in);
                    }
                }
            }
        });
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yearNum++;
                tv_numMonth.setText("" + yearNum);
                iv_remove.setImageResource(R.mipmap.jianhao_in);
            }
        });

        popView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getTime refreshes startTime and endTime from the wheels before they are passed
                // on. This handler does not dismiss the dialog, so closing it is left to the
                // listener.
                getTime();
                if (listener != null) {
                    listener.onSelectTimeClick(startTime, endTime);
                }
            }
        });

    }

    /**
     * Selects each wheel from the current calendar, or from values DateUtils derives from
     * defaultdate, and converts each value to an index: the year minus START_YEAR, the month and
     * day minus 1, and the hour as it is. The day wheel is built only after the year and month are
     * known, so its length fits that month; for example, 2024 and month 2 give 29 items. The
     * method then links year and month changes to the day wheel and gives all four wheels the same
     * text size.
     */
    public void initDateTimePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get a value from 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // 添加大小月月份并将其转换为list
        String[] months_big = {"1", "3", "5", "7", "8", "10", "12"};
        String[] months_little = {"4", "6", "9", "11"};

        final List<String> list_big = Arrays.asList(months_big);
        final List<String> list_little = Arrays.asList(months_little);

        // 年
        initYear();
        if (TextUtils.isEmpty(defaultdate)) {
            wv_year.setCurrentItem(year - START_YEAR);
        } else {
            wv_year.setCurrentItem(Integer.parseInt(DateUtils.getTimeyyyy(DateUtils.getTTimeLong(defaultdate))) - START_YEAR);
        }
        // 月
        initMonth();
        if (TextUtils.isEmpty(defaultdate)) {
            wv_month.setCurrentItem(month - 1);
        } else {
            wv_month.setCurrentItem(Integer.parseInt(DateUtils.getTimeMM(DateUtils.getTTimeLong(defaultdate))) - 1);
        }
        // 日
        if (TextUtils.isEmpty(defaultdate)) {
            initDay(year, month);
        } else {
            initDay(Integer.parseInt(DateUtils.getTimeyyyy(DateUtils.getTTimeLong(defaultdate))), Integer.parseInt(DateUtils.getTimeMM(DateUtils.getTTimeLong(defaultdate))));
        }
        if (TextUtils.isEmpty(defaultdate)) {
            wv_day.setCurrentItem(day - 1);
        } else {
            wv_day.setCurrentItem(Integer.parseInt(DateUtils.getTimeDD(DateUtils.getTTimeLong(defaultdate))) - 1);
        }
        // 时
        initHour();
        if (TextUtils.isEmpty(defaultdate)) {
            wv_hours.setCurrentItem(hour);
        } else {
            wv_hours.setCurrentItem(Integer.parseInt(DateUtils.getTimeHH(DateUtils.getTimeLong(defaultdate))));
        }


        // Shared by the year and month wheels, this rebuilds the day adapter for the newly
        // selected month and clamps the day. For example, day 31 with the month changed to April
        // gives maxday 30 and index 29, while a day that still fits keeps its index.
        OnWheelChangedListener wheelListener_year = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelViewChanges wheel, int oldValue, int newValue) {
                int year_num = wv_year.getCurrentItem() + START_YEAR;
                int month_num = wv_month.getCurrentItem() + 1;
                int day_num = wv_day.getCurrentItem() + 1;

                // 判断大小月及是否闰年,用来确定"日"的数据
                int maxday = getDay(year_num, month_num);
                wv_day.setAdapter(new NumericWheelAdapter(1, maxday));
                if (day_num > maxday) {
                    wv_day.setCurrentItem(maxday - 1);
                } else {
                    wv_day.setCurrentItem(day_num - 1);
                }
            }
        };
        wv_year.addChangingListener(wheelListener_year);
        wv_month.addChangingListener(wheelListener_year);

        // 根据屏幕密度来指定选择器字体的大小
        int textSize = 0;

        // 16dp is converted to pixels by DensityUtils for this context and written directly into
        // each wheel's TEXT_SIZE field.
        textSize = DensityUtils.dp2px(context, 16.0F);

        wv_day.TEXT_SIZE = textSize;
        wv_month.TEXT_SIZE = textSize;
        wv_year.TEXT_SIZE = textSize;
        wv_hours.TEXT_SIZE = textSize;

    }


    private void initYear() {
        wv_year = (ModifyWheelView) popView.findViewById(R.id.year);
        wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));// 设置"年"的显示数据
        // The wheel wraps from the last year back to the first when scrolled past either end.
        wv_year.setCyclic(true);// 可循环滚动
        wv_year.setLabel("年");// 添加文字
    }

    private void initMonth() {
        wv_month = (ModifyWheelView) popView.findViewById(R.id.month);
        wv_month.setAdapter(new NumericWheelAdapter(1, 12));
        wv_month.setCyclic(true);
        wv_month.setLabel("月");
    }

    /**
     * Rebinds wv_day to the layout view and sizes it for the given year and month.
     */
    private void initDay(int year, int month) {
        wv_day = (ModifyWheelView) popView.findViewById(R.id.day);
        wv_day.setAdapter(new NumericWheelAdapter(1, getDay(year, month)));

        wv_day.setCyclic(true);
        wv_day.setLabel("日");
    }

    private void initHour() {
        wv_hours = (ModifyWheelView) popView.findViewById(R.id.hour);
        // Hours run from 0 to 23, so the selected index equals the hour itself.
        wv_hours.setAdapter(new NumericWheelAdapter(0, 23));

        wv_hours.setCyclic(true);
        wv_hours.setLabel("时");
    }


    /**
     * 获取一个月的天数
     *
     * @param year  年份
     * @param month 月
     */
    private int getDay(int year, int month) {
        int day = 30;
        // Gregorian leap rule: 2000 is a leap year (divisible by 400), 1900 is not (divisible by
        // 100 only), and 2024 is.
        boolean leapYear = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
        // Months 1, 3, 5, 7, 8, 10 and 12 give 31 days, and February gives 29 or 28. Any other
        // value, including an out-of-range month, falls through to 30.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = leapYear ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }


    /**
     * Reads the four wheels and zero-pads the month and day to two digits. It builds a string such
     * as "2024-03-05 9", with the hour appended unpadded, which DateUtils parses and reformats
     * into startTime. endTime uses the same fields with the year raised by yearNum, so a yearNum
     * of 2 turns that example into "2026-03-05 9".
     */
    public void getTime() {
        final String monthNum;
        final String dayNum;

        int year = wv_year.getCurrentItem() + START_YEAR;
        int month = wv_month.getCurrentItem() + 1;
        int day = wv_day.getCurrentItem() + 1;
        int hour = wv_hours.getCurrentItem();


        if (month < 10) {
            monthNum = "0" + month;
        } else {
            monthNum = month + "";
        }
        if (day < 10) {
            dayNum = "0" + day;
        } else {
            dayNum = day + "";
        }

        sb = new StringBuffer();
        sb.append(year).append("-").append(monthNum).append("-").append(dayNum).append(" ").append(hour);
        startTime = DateUtils.getTimeYHMDHMS(DateUtils.getHTimeLong(sb.toString()));

        sb = new StringBuffer();
        sb.append(year + yearNum).append("-").append(monthNum).append("-").append(dayNum).append(" ").append(hour);
        endTime = DateUtils.getTimeYHMDHMS(DateUtils.getHTimeLong(sb.toString()));

    }


    /**
     * Resets the counter value to 1 and updates the displayed number and minus icon to match.
     */
    public void setInitValue() {
        // Both constructors run initView, so tv_numMonth and iv_remove are set before this can be
        // called; the icon matches the one the minus handler shows at the lower bound.
        yearNum = 1;
        tv_numMonth.setText("" + yearNum);
        iv_remove.setImageResource(R.mipmap.jianhaohui_in);
    }


    /**
     * Only one listener is kept, and a later call replaces the earlier one. With null, OK only
     * runs getTime.
     */
    public void setonSelectTimeClickListener(onSelectTimeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the formatted start and end strings from getTime each time OK is tapped.
     */
    public interface onSelectTimeClickListener {
        void onSelectTimeClick(String startTime, String endTime);
    }
}
