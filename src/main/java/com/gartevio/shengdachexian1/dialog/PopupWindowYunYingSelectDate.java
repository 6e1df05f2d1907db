/*
 * Shows a top-anchored dialog where the user picks a reporting time range and one company from a
 * grid, then hands both back through CompleteSelectListener on confirm. Four preset buttons
 * (dayStyle 1–4) compute startTime and stopTime from the current date via DateUtils. The custom
 * button (dayStyle 5) reveals a panel whose start and stop dates come from two RegisterDateDialog
 * wheels, each built on first use. Those wheels send their OK button back into this class's
 * onClick, and the style field records which wheel is open so the picked date lands in the right
 * field. Cancel dismisses without calling the listener.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.adapter.YunYingCompanyAdapter;
import com.gartevio.shengdachexian1.base.bean.BXCompany;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.example.common.utils.T;

import java.util.Date;
import java.util.List;

/**
 * 日期选择
 */
public class PopupWindowYunYingSelectDate extends Dialog implements View.OnClickListener {
	private Context context;

	private TextView btn_today;
	private TextView btn_yesterday;
	private TextView btn_thisWeek;
	private TextView btn_thisMonth;
	private TextView btn_select;

	private View view;

	private LinearLayout ll_select;
	private GridView gv_company;
	private TextView tv_startTime;
	private TextView tv_stopTime;
	private ImageView iv_startTime;
	private ImageView iv_stopTime;
	private String startTime;
	private String stopTime;

	/**
	 * Range mode: 1 today, 2 yesterday, 3 this week so far, 4 this month so far, 5 custom dates;
	 * it is returned on confirm alongside the range.
	 */
	private int dayStyle = 1;
	/**
	 * Position of the chosen company in list, shown as selected in the grid and returned on
	 * confirm; it starts from the constructor's position.
	 */
	private int index = 0;

	/**
	 * Built on first use and then reused, so later openings keep the wheel's last position rather
	 * than re-reading tv_startTime.
	 */
	private RegisterDateDialog startDateWheel;

	private RegisterDateDialog stopDateWheel;

	/**
	 * Range supplied by the caller; read only when the dialog opens with dayStyle 5, to restore a
	 * previous custom range.
	 */
	private String saTime;
	private String stTime;

	/**
	 * Which wheel the shared OK handler serves: 1 for the start wheel, 2 for the stop wheel, and 0
	 * until a wheel has been opened.
	 */
	private int style = 0;// 选择时间

	private List<BXCompany> list;

	/**
	 * The caller passes its last result back in: dayStyle picks the highlighted mode, postion the
	 * highlighted company, and startTime/stopTime seed the custom panel when dayStyle is 5.
	 */
	public PopupWindowYunYingSelectDate(Context context, List<BXCompany> list, String startTime, String stopTime,
			int dayStyle, int postion) {
		super(context, R.style.FullHeightDialogTheme);

		this.context = context;
		this.list = list;
		this.dayStyle = dayStyle;
		this.saTime = startTime;
		this.stTime = stopTime;
		this.index = postion;

		initView();
	}

	private void initView() {
		view = LayoutInflater.from(context).inflate(R.layout.popupwindowyunying_selectdate, null);
		setContentView(view);

		setCancelable(true);

		Window window = this.getWindow();
		// The full-screen flag hides the status bar while the dialog is up; width is the screen
		// width scaled by Contacts.DIALOG_WIDTH_FULL, and the window is pinned to the top edge.
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = (int) ((context.getResources().getDisplayMetrics().widthPixels) * Contacts.DIALOG_WIDTH_FULL);
		window.setAttributes(lp);
		window.setGravity(Gravity.TOP);
		window.setWindowAnimations(R.style.popwin_anim_style);

		btn_today = view.findViewById(R.id.btn_today);
		btn_yesterday = view.findViewById(R.id.btn_yesterday);
		btn_thisWeek = view.findViewById(R.id.btn_thisWeek);
		btn_thisMonth = view.findViewById(R.id.btn_thisMonth);
		btn_select = view.findViewById(R.id.btn_select);

		ll_select = view.findViewById(R.id.ll_select);
		gv_company = view.findViewById(R.id.gv_company);

		tv_startTime = view.findViewById(R.id.tv_startTime);
		tv_stopTime = view.findViewById(R.id.tv_stopTime);
		iv_startTime = view.findViewById(R.id.iv_startTime);
		iv_stopTime = view.findViewById(R.id.iv_stopTime);

		// Restores the initial mode with the same rules onClick uses for each button; any dayStyle
		// outside 1–5 highlights nothing and leaves startTime and stopTime null until a button is
		// tapped.
		switch (dayStyle) {
		case 1:
			clear();
			btn_today.setBackgroundResource(R.drawable.yunying_btn_select_bg);
			btn_today.setTextColor(context.getResources().getColor(R.color.white_color));
			ll_select.setVisibility(View.GONE);
			// Today runs from today's midnight up to the current moment as formatted by
			// dateToStrLong.
			startTime = DateUtils.dateToStr(new Date()) + " 00:00:00";
			stopTime = DateUtils.dateToStrLong(new Date());
			break;
		case 2:
			clear();
			btn_yesterday.setBackgroundResource(R.drawable.yunying_btn_select_bg);
			btn_yesterday.setTextColor(context.getResources().getColor(R.color.white_color));
			ll_select.setVisibility(View.GONE);
			// Yesterday ends at today's midnight rather than now, so it covers exactly one
			// calendar day.
			startTime = DateUtils.getLastLDay() + " 00:00:00";
			stopTime = DateUtils.dateToStr(new Date()) + " 00:00:00";
			break;
		case 3:
			clear();
			btn_thisWeek.setBackgroundResource(R.drawable.yunying_btn_select_bg);
			btn_thisWeek.setTextColor(context.getResources().getColor(R.color.white_color));
			ll_select.setVisibility(View.GONE);
			startTime = DateUtils.getFirstDayThisWeek() + " 00:00:00";
			stopTime = DateUtils.dateToStrLong(new Date());
			break;
		case 4:
			clear();
			btn_thisMonth.setBackgroundResource(R.drawable.yunying_btn_select_bg);
			btn_thisMonth.setTextColor(context.getResources().getColor(R.color.white_color));
			ll_select.setVisibility(View.GONE);
			startTime = DateUtils.getFirstDayThisMonth() + " 00:00:00";
			stopTime = DateUtils.dateToStrLong(new Date());
			break;
		case 5:
			clear();
			btn_select.setBackgroundResource(R.drawable.yunying_btn_select_bg);
			btn_select.setTextColor(context.getResources().getColor(R.color.white_color));
			ll_select.setVisibility(View.VISIBLE);
			// The restored custom range keeps the caller's strings as they are; only their first
			// 10 characters go into the panel, so both must be at least that long or substring
			// throws.
			startTime = saTime;
			stopTime = stTime;
			tv_startTime.setText(saTime.substring(0, 10));
			tv_stopTime.setText(stTime.substring(0, 10));
			break;

		default:
			break;
		}

		final YunYingCompanyAdapter adapter = new YunYingCompanyAdapter(context, list);
		gv_company.setAdapter(adapter);
		// Marks the saved company before any tap; a tap moves the mark and updates index, which is
		// reported only on confirm.
		adapter.setSelect(index);
		gv_company.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				adapter.setSelect(position);
				index = position;
			}
		});

		// Cancel closes without calling the listener, so the caller's previous selection stays in
		// force.
		view.findViewById(R.id.tv_chanel).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		view.findViewById(R.id.tv_confirm).setOnClickListener(this);

		btn_today.setOnClickListener(this);
		btn_yesterday.setOnClickListener(this);
		btn_thisWeek.setOnClickListener(this);
		btn_thisMonth.setOnClickListener(this);
		btn_select.setOnClickListener(this);
		iv_startTime.setOnClickListener(this);
		iv_stopTime.setOnClickListener(this);

	}

	/**
	 * Resets all five mode buttons to the unselected look; each mode branch calls it first so that
	 * exactly one button ends up highlighted.
	 */
	private void clear() {
		btn_today.setBackgroundResource(R.drawable.yunying_popupwindow_btn_bg);
		btn_today.setTextColor(context.getResources().getColor(R.color.blue_color_light));
		btn_yesterday.setBackgroundResource(R.drawable.yunying_popupwindow_btn_bg);
		btn_yesterday.setTextColor(context.getResources().getColor(R.color.blue_color_light));
		btn_thisWeek.setBackgroundResource(R.drawable.yunying_popupwindow_btn_bg);
		btn_thisWeek.setTextColor(context.getResources().getColor(R.color.blue_color_light));
		btn_thisMonth.setBackgroundResource(R.drawable.yunying_popupwindow_btn_bg);
		btn_thisMonth.setTextColor(context.getResources().getColor(R.color.blue_color_light));
		btn_select.setBackgroundResource(R.drawable.yunying_popupwindow_btn_bg);
		btn_select.setTextColor(context.getResources().getColor(R.color.blue_color_light));
	}

	/**
	 * Handles the five mode buttons, the two calendar icons, confirm, and the OK button of
	 * whichever date wheel is open, since both wheels register this object as their OK listener.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_today:
			clear();
			dayStyle = 1;
			btn_today.setBackgroundResource(R.drawable.yunying_btn_select_bg);
			btn_today.setTextColor(context.getResources().getColor(R.color.white_color));
			ll_select.setVisibility(View.GONE);
			startTime = DateUtils.dateToStr(new Date()) + " 00:00:00";
			stopTime = DateUtils.dateToStrLong(new Date());
			break;
		case R.id.btn_yesterday:
			clear();
			dayStyle = 2;
			btn_yesterday.setBackgroundResource(R.drawable.yunying_btn_select_bg);
			btn_yesterday.setTextColor(context.getResources().getColor(R.color.white_color));
			ll_select.setVisibility(View.GONE);
			startTime = DateUtils.getLastLDay() + " 00:00:00";
			stopTime = DateUtils.dateToStr(new Date()) + " 00:00:00";
			break;
		case R.id.btn_thisWeek:
			clear();
			dayStyle = 3;
			btn_thisWeek.setBackgroundResource(R.drawable.yunying_btn_select_bg);
			btn_thisWeek.setTextColor(context.getResources().getColor(R.color.white_color));
			ll_select.setVisibility(View.GONE);
			startTime = DateUtils.getFirstDayThisWeek() + " 00:00:00";
			stopTime = DateUtils.dateToStrLong(new Date());
			break;
		case R.id.btn_thisMonth:
			clear();
			dayStyle = 4;
			btn_thisMonth.setBackgroundResource(R.drawable.yunying_btn_select_bg);
			btn_thisMonth.setTextColor(context.getResources().getColor(R.color.white_color));
			ll_select.setVisibility(View.GONE);
			startTime = DateUtils.getFirstDayThisMonth() + " 00:00:00";
			stopTime = DateUtils.dateToStrLong(new Date());
			break;
		// Shows the custom panel and takes the range from the dates it shows.
		case R.id.btn_select:
			clear();
			dayStyle = 5;
			btn_select.setBackgroundResource(R.drawable.yunying_btn_select_bg);
			btn_select.setTextColor(context.getResources().getColor(R.color.white_color));
			ll_select.setVisibility(View.VISIBLE);
			// If either text view is empty, that end of the range becomes just the time suffix;
			// confirm then rejects it because the panel is visible with empty text.
			startTime = tv_startTime.getText().toString().trim() + " 00:00:00";
			stopTime = tv_stopTime.getText().toString().trim() + " 23:59:59";
			break;
		case R.id.iv_startTime:
			// style must be set before the wheel shows, because the wheel's OK button comes back
			// through this method and style decides which field it fills.
			style = 1;
			newStartDateWheel();
			startDateWheel.show();
			break;
		case R.id.iv_stopTime:
			style = 2;
			newStopDateWheel();
			stopDateWheel.show();
			break;
		case R.id.tv_confirm:
			// These three checks run only while the custom panel is shown, so preset modes go
			// straight to the listener. Emptiness is tested first so that the date comparison
			// never parses blank text.
			if (ll_select.getVisibility() == View.VISIBLE
					&& TextUtils.isEmpty(tv_startTime.getText().toString().trim())) {
				T.showShort(context, "开始时间不能为空");
				return;
			}
			if (ll_select.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tv_stopTime.getText().toString().trim())) {
				T.showShort(context, "结束时间不能为空");
				return;
			}
			// Compares the two displayed dates as parsed by DateUtils.strToDateLong; equal dates
			// pass, giving a one-day range from midnight to 23:59:59.
			if (ll_select.getVisibility() == View.VISIBLE && DateUtils
					.strToDateLong(tv_startTime.getText().toString().trim()).getTime() > DateUtils
							.strToDateLong(tv_stopTime.getText().toString().trim()).getTime()) {
				T.showShort(context, "开始时间不能大于结束时间");
				return;
			}

			// The listener is called without a null check, so setOnCompleteSelectListener must be
			// called before the user can confirm.
			onCompleteSelectListener.OnCompleteSelectListener(startTime, stopTime, dayStyle, index);

			dismiss();
			break;
		case R.id.btn_ok:// 日期选择器的确定按钮
			// Any style other than 1 is handled as the stop wheel.
			if (style == 1) {
				// A true result is refused with a toast, and the wheel stays open so the user can
				// pick again.
				Boolean b = DateUtils.checkCurrentDate(startDateWheel);
				if (b) {
					//大于当前日期
					T.showShort(context, "开始日期不能大于当前日期");
				} else {
					//不大于当前日期
					tv_startTime.setText(startDateWheel.getTime());
					// Setting startTime here lets a start date chosen after btn_select was tapped
					// reach the listener without tapping btn_select again.
					startTime = startDateWheel.getTime() + " 00:00:00";
					startDateWheel.dismiss();
				}
			} else {
				Boolean b = DateUtils.checkCurrentDate(stopDateWheel);
				if (b) {
					//大于当前日期
					T.showShort(context, "结束日期不能大于当前日期");
				} else {
					//不大于当前日期
					tv_stopTime.setText(stopDateWheel.getTime());
					// The custom stop time is the last second of the chosen day, so that day is
					// included.
					stopTime = stopDateWheel.getTime() + " 23:59:59";
					stopDateWheel.dismiss();
				}
			}

			break;
		default:
			break;
		}
	}

	/**
	 * Receives the chosen range strings, the mode (1–5) and the company position once confirm
	 * passes its checks.
	 */
	public interface CompleteSelectListener {
		public void OnCompleteSelectListener(String startTime, String stopTime, int dayStyle, int index);
	}

	private CompleteSelectListener onCompleteSelectListener;

	public void setOnCompleteSelectListener(CompleteSelectListener onCompleteSelectListener) {
		this.onCompleteSelectListener = onCompleteSelectListener;
	}

	/**
	 * Creates the start wheel once, opened at the date then shown in tv_startTime, and sends its
	 * OK button to onClick; later calls reuse the same instance.
	 */
	private void newStartDateWheel() {
		if (startDateWheel == null) {
			if (tv_startTime.getText().toString() == null) {
				startDateWheel = new RegisterDateDialog(context);
			} else {
				startDateWheel = new RegisterDateDialog(context, tv_startTime.getText().toString());
			}
			startDateWheel.setWheelOnclickListener(this);
		}
	}

	private void newStopDateWheel() {
		if (stopDateWheel == null) {
			if (tv_stopTime.getText().toString() == null) {
				stopDateWheel = new RegisterDateDialog(context);
			} else {
				stopDateWheel = new RegisterDateDialog(context, tv_stopTime.getText().toString());
			}
			stopDateWheel.setWheelOnclickListener(this);
		}
	}
}
