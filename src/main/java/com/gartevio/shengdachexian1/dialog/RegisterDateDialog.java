/*
 * Shows a year/month/day wheel picker dialog and formats the chosen date as zero-padded
 * year-month-day text through getTime. The wheels open on today or, when a default date string is
 * given, on that date as parsed by DateUtils. Year and month listeners rebuild the day wheel
 * whenever either changes, so it offers only the days of the chosen month. The OK button does
 * nothing until setWheelOnclickListener wires it; the caller then reads getTime and dismisses the
 * dialog itself.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.DensityUtils;
import com.gartevio.shengdachexian1.view.NumericWheelAdapter;
import com.gartevio.shengdachexian1.view.WheelView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import com.example.kankan.wheel.widget.OnWheelChangedListener;
import com.example.kankan.wheel.widget.WheelViewChanges;

/**
 * @ClassName RegisterDateDialog
 * @Description 日期时间控件
 */
public class RegisterDateDialog extends Dialog {
	/**
	 * The year range is static and shared by every instance. Wheel position equals year minus
	 * START_YEAR, so with 1900 the year 2024 sits at index 124, and changing it through the
	 * setters shifts that mapping for any instance.
	 */
	private static int START_YEAR = 1900, END_YEAR = 2100;
	private WheelView wv_day;
	private WheelView wv_month;
	private WheelView wv_year;
	private Context activity;

	private View popView;

	public static int getSTART_YEAR() {
		return START_YEAR;
	}

	public static void setSTART_YEAR(int sTART_YEAR) {
		START_YEAR = sTART_YEAR;
	}

	public static int getEND_YEAR() {
		return END_YEAR;
	}

	public static void setEND_YEAR(int eND_YEAR) {
		END_YEAR = eND_YEAR;
	}

	/**
	 * Replaces the OK button's listener; this dialog neither reads the wheels nor dismisses itself
	 * on OK.
	 */
	public void setWheelOnclickListener(android.view.View.OnClickListener Onclicklistener) {
		popView.findViewById(R.id.btn_ok).setOnClickListener(Onclicklistener);
	}

	private String defaultdate;
	private WheelView wv_mins;
	private WheelView wv_hours;

	/**
	 * Without a default date the wheels open on today.
	 */
	public RegisterDateDialog(Context context) {
		super(context, R.style.FullHeightDialogTheme);

		this.activity = context;

		initWheel();
	}

	public RegisterDateDialog(Context context, String defaultdate) {
		super(context, R.style.FullHeightDialogTheme);
		this.activity = context;
		this.defaultdate = defaultdate;
		initWheel();
	}

	private void initWheel() {
		popView = LayoutInflater.from(activity).inflate(R.layout.popup_window_registerdata_wheelview, null);
		setContentView(popView);

		setCancelable(true);

		Window window = this.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = (int) ((activity.getResources().getDisplayMetrics().widthPixels) * Contacts.DIALOG_WIDTH_NORMAL_EIGHT);
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.DialogAnimation);

		popView.findViewById(R.id.btn_cancel).setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		initDateTimePicker();
	}

	// ///////////////////////////////////////////////时间选择器///////////////////////////////////////////////////////

	public void initDateTimePicker() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DATE);

		int hour = calendar.get(Calendar.HOUR_OF_DAY);

		// 大小月月份列表
		String[] months_big = { "1", "3", "5", "7", "8", "10", "12" };
		String[] months_little = { "4", "6", "9", "11" };

		final List<String> list_big = Arrays.asList(months_big);
		final List<String> list_little = Arrays.asList(months_little);

		// 初始化年
		initYear();
		if (TextUtils.isEmpty(defaultdate)) {
			wv_year.setCurrentItem(year - START_YEAR);
		} else {
			// Each part of the default date is parsed through DateUtils.getTTimeLong and the
			// matching getTime helper, so defaultdate must be in a form getTTimeLong accepts.
			wv_year.setCurrentItem(Integer.parseInt(DateUtils.getTimeyyyy(DateUtils.getTTimeLong(defaultdate))) - START_YEAR);
		}

		// 初始化月
		initMonth();
		if (TextUtils.isEmpty(defaultdate)) {
			wv_month.setCurrentItem(month - 1);
		} else {
			// 实际月份，从1开始
			wv_month.setCurrentItem(Integer.parseInt(DateUtils.getTimeMM(DateUtils.getTTimeLong(defaultdate))) - 1);
		}
		// 初始化日
		if (TextUtils.isEmpty(defaultdate)) {
			// The day wheel is built only now, after year and month are known, because its length
			// depends on both.
			initDay(year, month);
		} else {
			initDay(Integer.parseInt(DateUtils.getTimeyyyy(DateUtils.getTTimeLong(defaultdate))),
					Integer.parseInt(DateUtils.getTimeMM(DateUtils.getTTimeLong(defaultdate))));
		}
		// 设置日的初始值
		if (TextUtils.isEmpty(defaultdate)) {
			wv_day.setCurrentItem(day - 1);
		} else {
			wv_day.setCurrentItem(Integer.parseInt(DateUtils.getTimeDD(DateUtils.getTTimeLong(defaultdate))) - 1);
		}

		// 添加"年"监听
		OnWheelChangedListener wheelListener_year = new OnWheelChangedListener() {
			@Override
			public void onChanged(com.example.kankan.wheel.widget.WheelViewChanges wheel, int oldValue, int newValue) {
				// Keeps the current day where possible and clamps it to the new month's length,
				// e.g. day 29 of February 2024 becomes day 28 when the year moves to 2023.
				int year_num = wv_year.getCurrentItem() + START_YEAR;
				int day = wv_day.getCurrentItem() + 1;
				// 判断大小月及是否闰年,用来确定"日"的数据
				int maxitem = getDay(year_num, wv_month.getCurrentItem() + 1);
				wv_day.setAdapter(new NumericWheelAdapter(1, maxitem));
				if (day > maxitem) {
					wv_day.setCurrentItem(maxitem - 1);
				} else {
					wv_day.setCurrentItem(day - 1);
				}
			}
		};

		// 添加"月"监听
		OnWheelChangedListener wheelListener_month = new OnWheelChangedListener() {
			@Override
			public void onChanged(com.example.kankan.wheel.widget.WheelViewChanges wheel, int oldValue, int newValue) {
				int month_num = wv_month.getCurrentItem() + 1;
				int day = wv_day.getCurrentItem() + 1;
				// 判断大小月及是否闰年,用来确定"日"的数据
				int maxitem = getDay(wv_year.getCurrentItem() + START_YEAR, month_num);
				wv_day.setAdapter(new NumericWheelAdapter(1, maxitem));
				if (day > maxitem) {
					wv_day.setCurrentItem(maxitem - 1);
				} else {
					wv_day.setCurrentItem(day - 1);
				}
			}

		};

		wv_year.addChangingListener(wheelListener_year);
		wv_month.addChangingListener(wheelListener_month);

		// 根据屏幕密度来指定选择器字体的大小(不同屏幕可能不同)
		int textSize = 0;

		// The 16 dp text size is converted to pixels and written into each wheel's TEXT_SIZE field
		// after the adapters are set.
		textSize = DensityUtils.dp2px(activity, 16.0f);

		wv_day.TEXT_SIZE = textSize;
		wv_month.TEXT_SIZE = textSize;
		wv_year.TEXT_SIZE = textSize;

	}

	private void initYear() {
		wv_year = (WheelView) popView.findViewById(R.id.year);
		wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));// 设置"年"的显示数据
		wv_year.setCyclic(true);// 可循环滚动
		wv_year.setLabel("年");// 添加文字
	}

	private void initMonth() {
		wv_month = (WheelView) popView.findViewById(R.id.month);
		wv_month.setAdapter(new NumericWheelAdapter(1, 12));// 设置"月"的显示数据
		wv_month.setCyclic(true);// 可循环滚动
		wv_month.setLabel("月");// 添加文字
	}

	private void initDay(int year, int month) {
		wv_day = (WheelView) popView.findViewById(R.id.day);
		wv_day.setAdapter(new NumericWheelAdapter(1, getDay(year, month)));
		wv_day.setCyclic(true);
		wv_day.setLabel("日");// 添加文字
	}

	/**
	 * Days in a month, with Gregorian leap years: February gives 29 in 2024, 28 in 1900 (a century
	 * year not divisible by 400) and 29 in 2000. Any month outside 1–12 falls back to 30.
	 */
	private int getDay(int year_num, int month) {
		int day = 30;
		// 闰年判断
		boolean leapYear = year_num % 4 == 0 && year_num % 100 != 0 || year_num % 400 == 0;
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
	 * 
	 * @return 用户选择的时间日期
	 */
	public String getTime() {
		// Turns wheel positions back into numbers and zero-pads month and day; with START_YEAR
		// 1900, year index 124, month index 2 and day index 4 give 2024-03-05.
		int year_num = wv_year.getCurrentItem() + START_YEAR;
		int month_num = wv_month.getCurrentItem() + 1;
		int day_num = wv_day.getCurrentItem() + 1;
		String month, day;

		if (month_num < 10) {
			month = "0" + month_num;
		} else {
			month = month_num + "";
		}
		if (day_num < 10) {
			day = "0" + day_num;
		} else {
			day = day_num + "";
		}

		StringBuffer sb = new StringBuffer();
		sb.append(year_num).append("-").append(month).append("-").append(day);

		return sb.toString();
	}
}
