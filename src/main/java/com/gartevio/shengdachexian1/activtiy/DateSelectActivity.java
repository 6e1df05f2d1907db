/*
 * Shows a scrollable month calendar, from January of a fixed start year through the current month,
 * and lets the user pick a date range that is returned to the caller. init reads an optional
 * "editValue" extra of the form start~end to pre-select a range, builds the DayPickerView's data
 * model, and registers a controller. The controller either shows a toast for a rejected pick or,
 * once a full range is chosen, sends it back as "selectDate" and closes the screen. The result has
 * the same start~end shape with yyyy-MM-dd dates, so a value returned here can be passed back in
 * as editValue. init relies on both views that initViews looks up.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.diydate.DatePickerController;
import com.gartevio.shengdachexian1.diydate.DayPickerView;
import com.gartevio.shengdachexian1.diydate.SimpleMonthAdapter;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class DateSelectActivity extends BaseActivity {

    /**
     * Start and end of the pre-selected range, split from editValue; both stay empty when no range
     * is passed in.
     */
    private String sp_stday="";
    private String sp_enday="";
    private TitleBar dateTitle;
    private DayPickerView dpvCalendar;
    private String value;

    @Override
    protected void initViews() {
        // missingId is moved forward before each lookup, so the exception names the first view the
        // layout does not contain.
        int missingId = R.id.date_title;
        dateTitle = findViewById(R.id.date_title);
        if (dateTitle != null) {
            missingId = R.id.dpv_calendar;
            dpvCalendar = findViewById(R.id.dpv_calendar);
            if (dpvCalendar != null) {
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    @Override
    protected void init() {
        value=StringUtils.trimNull(getIntent().getStringExtra("editValue"));
        DayPickerView.DataModel dataModel=new DayPickerView.DataModel();
        Calendar cal = Calendar.getInstance();//使用日历类
        int year = cal.get(Calendar.YEAR);//得到年
        int month = cal.get(Calendar.MONTH)+1;//得到月，因为从0开始的，所以要加1
        dataModel.yearStart=2015;
        dataModel.monthStart=0;
        // monthCount runs from the start month through the current month inclusive. With the
        // current year two after yearStart and month 3, it is 2*12+3 = 27 months. Because month is
        // already 1-based, the current month is counted.
        dataModel.monthCount=(year-dataModel.yearStart)*12+month;
        dataModel.defTag="";
        // An empty editValue skips pre-selection, and the calendar opens with nothing selected.
        if (!TextUtils.isEmpty(value)){
            // Only the first two parts are read, and each is handed as text to the CalendarDay
            // constructor, so both ends must be in the form that constructor parses.
            String []  times = value.split("~");
            sp_stday=times[0];//年月日
            sp_enday=times[1];//年月日
            SimpleMonthAdapter.CalendarDay calendarDay1 = new SimpleMonthAdapter.CalendarDay(sp_stday);
            SimpleMonthAdapter.CalendarDay calendarDay2 = new SimpleMonthAdapter.CalendarDay(sp_enday);
            SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays=new SimpleMonthAdapter.SelectedDays<>(calendarDay1,calendarDay2);//默认天回显
            dataModel.selectedDays=selectedDays;//回显
        }
        dpvCalendar.setParameter(dataModel, new DatePickerController() {
            @Override
            public void alertSelectedFail(FailEven failEven) {
                // Each failure kind gets its own toast: the start date cannot be after today, the
                // end date cannot be greater than the start date, or the end date cannot be more
                // than 90 days past the start. Any other kind shows nothing.
                if (failEven.compareTo(FailEven.NO_NOW_SELECTED)==0){
                    Toast.makeText(DateSelectActivity.this, "开始日期不能大于当前日期", Toast.LENGTH_SHORT).show();
                }else if (failEven.compareTo(FailEven.NO_START_SELECTD)==0){
                    Toast.makeText(DateSelectActivity.this, "结束日期不能大于开始日期", Toast.LENGTH_SHORT).show();
                }else if (failEven.compareTo(FailEven.NO_REACH_MOST_DAYS)==0){
                    Toast.makeText(DateSelectActivity.this, "结束日期不能大于开始时间90天", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay selectedDay) {
            }

            @Override
            public void onDaysSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays) {

            }

            @Override
            public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
                // Both ends are formatted as yyyy-MM-dd and joined with ~, matching the editValue
                // format. The pair goes back under selectDate, so one completed range ends the
                // screen.
                SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd");
                Intent intent = new Intent();
                String content=sf.format(selectedDays.getFirst().getDate())+"~"+sf.format(selectedDays.getLast().getDate());
                intent.putExtra("selectDate",content);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        myEvent();
    }

    private void myEvent() {
        // The title's left button closes the screen without calling setResult.
        dateTitle.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dateselect;
    }

    @Override
    public String getTAG() {
        return null;
    }
}
