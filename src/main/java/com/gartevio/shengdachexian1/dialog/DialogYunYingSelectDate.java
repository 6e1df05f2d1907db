/*
 * Shows a full-width dialog pinned to the top of the screen in which the user picks a reporting
 * period and a dealer, then hands both back through CompleteSelectListener. The constructor stores
 * the caller's period code, custom range strings and company index, and initView applies that code
 * once to highlight a button and compute startDate and endDate. After that, onClick handles the
 * preset buttons, the two calendar icons, the btn_ok id of the DialogRegisterDate pickers it
 * registers itself with, and the confirm button. Each branch rewrites the shared fields startDate,
 * endDate, dateType, pickTarget or selectedCompany. Confirm validates a visible custom range,
 * reports the current fields and closes.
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
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.adapter.YunYingCompanyAdapter;
import com.gartevio.shengdachexian1.base.bean.BXCompany;
import com.gartevio.shengdachexian1.utils.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * 运营助手车商选择日期
 */
public class DialogYunYingSelectDate extends Dialog implements View.OnClickListener {


    public final Context context;
    public TextView allButton;
    public TextView todayButton;
    public TextView yesterdayButton;
    public TextView thisWeekButton;
    public TextView thisMonthButton;
    public TextView selectButton;
    public LinearLayout selectLayout;
    public TextView startTimeView;
    public TextView stopTimeView;

    /**
     * Both pickers are created lazily on the first icon tap and reused on later taps, rather than
     * being rebuilt from the current text.
     */
    public DialogRegisterDate startDialog, stopDialog;
    public CompleteSelectListener completeListener;

    /**
     * The shared btn_ok branch reads this to know which picker is confirming; any value other than
     * 1 is handled as the end picker.
     */
    public int pickTarget = 0;//0表示默认，1表示开始日期，2表示结束日期

    /**
     * These hold full date-time strings: each preset appends a fixed time of day, so yesterday
     * runs from its date plus " 00:00:00" to its date plus " 23:59:59".
     */
    public String startDate;//选中的开始时间
    public String endDate;//选中的结束时间
    public int dateType;//1今天，2昨天，3本周，4本月，5自定义，6全部
    /**
     * Used only when the dialog opens with dateType 5, to seed the custom range; the first ten
     * characters of each are shown as the visible date text.
     */
    public final String startDateArg;
    public final String endDateArg;
    /**
     * Position in companies, passed back unchanged as companyIndex; it changes only when a grid
     * item is tapped.
     */
    public int selectedCompany;//选中车商
    public final List companies;


    /**
     * initView runs inside the constructor and reads dateType, the two range arguments,
     * selectedCompany and companies, so all of them are assigned before it is called.
     */
    public DialogYunYingSelectDate(Context context, List<BXCompany> companies, String startDateArg, String endDateArg, int dateType, int selectedCompany) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.companies = companies;
        this.dateType = dateType;
        this.startDateArg = startDateArg;
        this.endDateArg = endDateArg;
        this.selectedCompany = selectedCompany;
        initView();

    }

    /**
     * 把各个按钮都恢复为未选中样式
     */
    public final void resetButtons() {
        // Every selection path calls this first and then restyles one button, so at most one
        // period button looks selected at a time.
        allButton.setBackgroundResource(R.drawable.yunying_popupwindow_btn_bg);
        allButton.setTextColor(context.getResources().getColor(R.color.blue_color_light));
        todayButton.setBackgroundResource(R.drawable.yunying_popupwindow_btn_bg);
        todayButton.setTextColor(context.getResources().getColor(R.color.blue_color_light));
        yesterdayButton.setBackgroundResource(R.drawable.yunying_popupwindow_btn_bg);
        yesterdayButton.setTextColor(context.getResources().getColor(R.color.blue_color_light));
        thisWeekButton.setBackgroundResource(R.drawable.yunying_popupwindow_btn_bg);
        thisWeekButton.setTextColor(context.getResources().getColor(R.color.blue_color_light));
        thisMonthButton.setBackgroundResource(R.drawable.yunying_popupwindow_btn_bg);
        thisMonthButton.setTextColor(context.getResources().getColor(R.color.blue_color_light));
        selectButton.setBackgroundResource(R.drawable.yunying_popupwindow_btn_bg);
        selectButton.setTextColor(context.getResources().getColor(R.color.blue_color_light));

    }

    public final void initView() {
        // The layout and view ids come from the insurance R class, while styles, drawables and
        // colors come from the common R class.
        setContentView(com.example.insurance.R.layout.popupwindowyunying_selectdate);
        setCancelable(true);

        //全屏
        Window window = getWindow();
        // The window goes full screen, its width is the screen width scaled by
        // Contacts.DIALOG_WIDTH_FULL and truncated to int, and it slides in from the top with the
        // popup animation style.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        layoutParams.width = (int) (d.widthPixels * Contacts.DIALOG_WIDTH_FULL);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.TOP);
        window.setWindowAnimations(R.style.popwin_anim_style);

        allButton = (TextView) findViewById(com.example.insurance.R.id.btn_all);
        todayButton = (TextView) findViewById(com.example.insurance.R.id.btn_today);
        yesterdayButton = (TextView) findViewById(com.example.insurance.R.id.btn_yesterday);
        thisWeekButton = (TextView) findViewById(com.example.insurance.R.id.btn_thisWeek);
        thisMonthButton = (TextView) findViewById(com.example.insurance.R.id.btn_thisMonth);
        selectButton = (TextView) findViewById(com.example.insurance.R.id.btn_select);
        selectLayout = (LinearLayout) findViewById(com.example.insurance.R.id.ll_select);
        GridView gridView = (GridView) findViewById(com.example.insurance.R.id.gv_company);
        startTimeView = (TextView) findViewById(com.example.insurance.R.id.tv_startTime);
        stopTimeView = (TextView) findViewById(com.example.insurance.R.id.tv_stopTime);
        ImageView startIcon = (ImageView) findViewById(com.example.insurance.R.id.iv_startTime);
        ImageView stopIcon = (ImageView) findViewById(com.example.insurance.R.id.iv_stopTime);


        // Applies the incoming period code; a value outside 1–6 matches no case, leaving no button
        // highlighted and startDate and endDate null.
        switch (dateType) {
            case 1:
                resetButtons();
                todayButton.setBackgroundResource(R.drawable.yunying_btn_select_bg);
                todayButton.setTextColor(context.getResources().getColor(R.color.white_color));
                selectLayout.setVisibility(View.GONE);
                // Today runs from today's date at midnight up to the current moment, as formatted
                // by dateToStrLong.
                startDate = DateUtils.dateToStr(new Date()) + " 00:00:00";
                endDate = DateUtils.dateToStrLong(new Date());

                break;
            case 2:
                resetButtons();
                yesterdayButton.setBackgroundResource(R.drawable.yunying_btn_select_bg);
                yesterdayButton.setTextColor(context.getResources().getColor(R.color.white_color));
                selectLayout.setVisibility(View.GONE);
                // getLastLDay is called once for each bound, and the two fixed times cover the
                // whole of yesterday.
                startDate = DateUtils.getLastLDay() + " 00:00:00";
                endDate = DateUtils.getLastLDay() + " 23:59:59";

                break;
            case 3:
                resetButtons();
                thisWeekButton.setBackgroundResource(R.drawable.yunying_btn_select_bg);
                thisWeekButton.setTextColor(context.getResources().getColor(R.color.white_color));
                selectLayout.setVisibility(View.GONE);
                // Week and month both start at midnight on their first day and end at the current
                // moment.
                startDate = DateUtils.getFirstDayThisWeek() + " 00:00:00";
                endDate = DateUtils.dateToStrLong(new Date());
                break;
            case 4:
                resetButtons();
                thisMonthButton.setBackgroundResource(R.drawable.yunying_btn_select_bg);
                thisMonthButton.setTextColor(context.getResources().getColor(R.color.white_color));
                selectLayout.setVisibility(View.GONE);
                startDate = DateUtils.getFirstDayThisMonth() + " 00:00:00";
                endDate = DateUtils.dateToStrLong(new Date());
                break;
            case 5://自定义
                resetButtons();
                selectButton.setBackgroundResource(R.drawable.yunying_btn_select_bg);
                selectButton.setTextColor(context.getResources().getColor(R.color.white_color));
                selectLayout.setVisibility(View.VISIBLE);
                // The custom range is taken exactly as passed; only its date part is displayed,
                // and that displayed text later seeds the pickers and feeds the confirm checks.
                startDate = startDateArg;
                endDate = endDateArg;
                startTimeView.setText(startDate.substring(0, 10));
                stopTimeView.setText(endDateArg.substring(0, 10));
                break;
            case 6:
                resetButtons();
                allButton.setBackgroundResource(R.drawable.yunying_btn_select_bg);
                allButton.setTextColor(context.getResources().getColor(R.color.white_color));
                selectLayout.setVisibility(View.GONE);
                // The "all" range runs from a fixed earliest bound written in the code up to now.
                startDate = "2015-01-01 00:00:00";
                endDate = DateUtils.dateToStrLong(new Date());
                break;
        }

        // The adapter first highlights the caller's index. Each tap then moves both the highlight
        // and selectedCompany, which is reported only on confirm.
        YunYingCompanyAdapter companyAdapter = new YunYingCompanyAdapter(context, companies);
        gridView.setAdapter(companyAdapter);
        companyAdapter.setSelect(selectedCompany);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                companyAdapter.setSelect(position);
                selectedCompany = position;
            }
        });
        // Cancel only dismisses without calling the listener, so the caller keeps its previous
        // selection.
        findViewById(com.example.insurance.R.id.tv_chanel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // One handler, this dialog's onClick, serves confirm, the six period buttons and both
        // calendar icons.
        findViewById(com.example.insurance.R.id.tv_confirm).setOnClickListener(this);
        allButton.setOnClickListener(this);
        todayButton.setOnClickListener(this);
        yesterdayButton.setOnClickListener(this);
        thisWeekButton.setOnClickListener(this);
        thisMonthButton.setOnClickListener(this);
        selectButton.setOnClickListener(this);
        startIcon.setOnClickListener(this);
        stopIcon.setOnClickListener(this);
    }

    /**
     * Creates the start picker on first use, seeded with the start text view's current value, and
     * registers this dialog as its wheel click listener; later calls leave the existing picker
     * untouched.
     */
    public final void initStartDialog() {
        if (startDialog == null) {
            if (startTimeView.getText().toString() == null) {
                startDialog = new DialogRegisterDate(context);
            } else {
                startDialog = new DialogRegisterDate(context, startTimeView.getText().toString());
            }
            startDialog.setWheelOnclickListener(this);
        }
    }

    /**
     * Same as initStartDialog, but for the end picker and the stop text view.
     */
    public final void initStopDialog() {
        if (stopDialog == null) {
            if (stopTimeView.getText().toString() == null) {
                stopDialog = new DialogRegisterDate(context);
            } else {
                stopDialog = new DialogRegisterDate(context, stopTimeView.getText().toString());
            }
            stopDialog.setWheelOnclickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.example.insurance.R.id.btn_today) {
            resetButtons();
            dateType = 1;
            todayButton.setBackgroundResource(R.drawable.yunying_btn_select_bg);
            todayButton.setTextColor(context.getResources().getColor(R.color.white_color));
            selectLayout.setVisibility(View.GONE);
            startDate = DateUtils.dateToStr(new Date()) + " 00:00:00";
            endDate = DateUtils.dateToStrLong(new Date());

        } else if (id == com.example.insurance.R.id.btn_yesterday) {
            resetButtons();
            dateType = 2;
            yesterdayButton.setBackgroundResource(R.drawable.yunying_btn_select_bg);
            yesterdayButton.setTextColor(context.getResources().getColor(R.color.white_color));
            selectLayout.setVisibility(View.GONE);
            startDate = DateUtils.getLastLDay() + " 00:00:00";
            endDate = DateUtils.getLastLDay() + " 23:59:59";

        } else if (id == com.example.insurance.R.id.btn_thisWeek) {
            resetButtons();
            dateType = 3;
            thisWeekButton.setBackgroundResource(R.drawable.yunying_btn_select_bg);
            thisWeekButton.setTextColor(context.getResources().getColor(R.color.white_color));
            selectLayout.setVisibility(View.GONE);
            startDate = DateUtils.getFirstDayThisWeek() + " 00:00:00";
            endDate = DateUtils.dateToStrLong(new Date());

        } else if (id == com.example.insurance.R.id.btn_thisMonth) {
            resetButtons();
            dateType = 4;
            thisMonthButton.setBackgroundResource(R.drawable.yunying_btn_select_bg);
            thisMonthButton.setTextColor(context.getResources().getColor(R.color.white_color));
            selectLayout.setVisibility(View.GONE);
            startDate = DateUtils.getFirstDayThisMonth() + " 00:00:00";
            endDate = DateUtils.dateToStrLong(new Date());

        } else if (id == com.example.insurance.R.id.btn_all) {
            resetButtons();
            dateType = 6;
            allButton.setBackgroundResource(R.drawable.yunying_btn_select_bg);
            allButton.setTextColor(context.getResources().getColor(R.color.white_color));
            selectLayout.setVisibility(View.GONE);
            startDate = "2015-01-01 00:00:00";
            endDate = DateUtils.dateToStrLong(new Date());

        } else if (id == com.example.insurance.R.id.btn_select) {
            resetButtons();
            dateType = 5;
            selectButton.setBackgroundResource(R.drawable.yunying_btn_select_bg);
            selectButton.setTextColor(context.getResources().getColor(R.color.white_color));
            selectLayout.setVisibility(View.VISIBLE);
            // Builds the custom range from the displayed dates, with the start at 00:00:00 and the
            // end at 23:59:59. Empty text yields just the time part, and confirm's empty checks
            // catch that because the custom layout is now visible.
            startDate = startTimeView.getText().toString().trim() + " 00:00:00";
            endDate = stopTimeView.getText().toString().trim() + " 23:59:59";

        } else if (id == com.example.insurance.R.id.iv_startTime) {
            // pickTarget is set before the picker is shown, so the later btn_ok click updates the
            // matching bound.
            pickTarget = 1;
            initStartDialog();
            startDialog.show();
            return;
        } else if (id == com.example.insurance.R.id.iv_stopTime) {
            pickTarget = 2;
            initStopDialog();
            stopDialog.show();
            return;
        } else if (id == com.example.insurance.R.id.btn_ok) {
            // A chosen date later than today shows a toast and returns with the picker still open.
            // Otherwise the picker's date is written to the text view, only the matching bound is
            // rebuilt with its fixed time, and the picker closes; dateType is left as it was.
            if (pickTarget == 1) {
                // 验证是不是合乎时间规范
                if (DateUtils.isPastNowDate(startDialog.getTime(), "yyyy-MM-dd")) {
                    T.showToast("开始日期不能大于当前日期");
                    return;
                } else {
                    startTimeView.setText(startDialog.getTime());

                    startDate = startDialog.getTime() + " 00:00:00";

                    startDialog.dismiss();
                }
            } else {
                if (DateUtils.isPastNowDate(stopDialog.getTime(), "yyyy-MM-dd")) {
                    T.showToast("结束日期不能大于当前日期");
                    return;
                } else {
                    stopTimeView.setText(stopDialog.getTime());
                    endDate = stopDialog.getTime() + " 23:59:59";

                    stopDialog.dismiss();
                }
            }
        } else if (id == com.example.insurance.R.id.tv_confirm) {

            // These three checks run only while the custom layout is visible; with a preset
            // selected, confirm goes straight to the report.
            if (selectLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(startTimeView.getText().toString().trim())) {
                T.showToast("开始时间不能为空");
                return;
            }
            if (selectLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(stopTimeView.getText().toString().trim())) {
                T.showToast("结束时间不能为空");
                return;
            }
            // Both displayed dates are parsed with strToDateLong and compared as milliseconds; a
            // start later than the end shows a toast and keeps the dialog open.
            if (selectLayout.getVisibility() == View.VISIBLE && DateUtils.strToDateLong(startTimeView.getText().toString().trim()).getTime() > DateUtils.strToDateLong(stopTimeView.getText().toString().trim()).getTime()) {
                T.showToast("开始时间不能大于结束时间");
                return;
            }

            // setOnCompleteSelectListener must have been called before the user confirms. The
            // listener receives the current fields, and only then does the dialog close.
            completeListener.OnCompleteSelectListener(startDate, endDate, dateType, selectedCompany);
            dismiss();
        }
    }

    public void setOnCompleteSelectListener(CompleteSelectListener listener) {
        completeListener = listener;
    }

    /**
     * companyIndex is a position in the companies list given to the constructor, and type uses the
     * same 1–6 codes as dateType.
     */
    public interface CompleteSelectListener {
        public void OnCompleteSelectListener(String startDate, String endDate, int type, int companyIndex);
    }


}
