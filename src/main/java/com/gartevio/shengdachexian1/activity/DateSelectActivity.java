/*
 * Lets the user pick a date range on a month calendar and returns it as text of the form
 * start~end. init builds a DataModel spanning January 2015 through the current month. It seeds the
 * model with a previous range passed in as the same "~"-joined text, then hands it to the picker
 * view with a callback. The picker reports rejected picks through alertSelectedFail, which shows
 * toasts. A finished range arrives in onDateRangeSelected, which formats both ends as yyyy-MM-dd,
 * sets the result and closes the screen.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.insurance.databinding.ActivityDateselectBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.diydate.DatePickerController;
import com.gartevio.shengdachexian1.diydate.DayPickerView;
import com.gartevio.shengdachexian1.diydate.SimpleMonthAdapter;
import com.gartevio.shengdachexian1.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class DateSelectActivity extends BaseMvvmActivity<ActivityDateselectBinding, BaseRxjavaResponseViewModel> {

    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    private void onBackClick(View view){
        finish();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        init();
    }

    private void init(){

        // An empty value means no range is preselected and the picker starts clear.
        String cacheDate = StringUtils.trimNull(getIntent().getStringExtra(Contacts.intentEditValue));
        DayPickerView.DataModel dataModel = new DayPickerView.DataModel();
        //日期选择从2015年1月到当前月
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so adding 1 gives 1 to 12 and counts the current month
        // itself. For example, with year 2016 and month 3 the count below is (2016-2015)*12+3 = 15
        // months, January 2015 through March 2016.
        int nowMonth = calendar.get(Calendar.MONTH) + 1;
        //起始年份
        dataModel.yearStart = 2015;
        //起始月（0为1月）
        dataModel.monthStart = 0;
        // 月份总数
        dataModel.monthCount = (nowYear-2015)*12+nowMonth;
        dataModel.defTag = "";
        if (!TextUtils.isEmpty(cacheDate)){
            // Expects the start~end form this screen itself returns; text without a "~" leaves a
            // single element, and reading dates[1] throws.
            String[] dates = cacheDate.split("~");
            String startDate = dates[0];
            String endDate = dates[1];
            SimpleMonthAdapter.CalendarDay firstDay = new SimpleMonthAdapter.CalendarDay(startDate);
            SimpleMonthAdapter.CalendarDay lastDay = new SimpleMonthAdapter.CalendarDay(endDate);
            dataModel.selectedDays = new SimpleMonthAdapter.SelectedDays<>(firstDay, lastDay);
        }
        viewBinding.dpvCalendar.setParameter(dataModel, new DatePickerController() {
            @Override
            public void alertSelectedFail(FailEven even) {
                // compareTo returning 0 on an enum means the same constant; fail events not listed
                // here show nothing.
                if (even.compareTo(FailEven.NO_NOW_SELECTED) == 0) {
                    Toast.makeText(DateSelectActivity.this, "开始日期不能大于当前日期", Toast.LENGTH_SHORT).show();
                } else if (even.compareTo(FailEven.NO_START_SELECTD) == 0) {
                    Toast.makeText(DateSelectActivity.this, "结束日期不能大于开始日期", Toast.LENGTH_SHORT).show();
                } else if (even.compareTo(FailEven.NO_REACH_MOST_DAYS) == 0) {
                    Toast.makeText(DateSelectActivity.this, "结束日期不能大于开始时间90天", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays selectedDays) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // A fresh intent is used, so the range extra is the only data returned.
                Intent intent = new Intent();
                String startTime = simpleDateFormat.format(((SimpleMonthAdapter.CalendarDay)selectedDays.getFirst()).getDate());
                String endTime = simpleDateFormat.format(((SimpleMonthAdapter.CalendarDay)selectedDays.getLast()).getDate());
                // Joined with "~" in the same form init splits, so the caller can pass the result
                // back in to preselect it next time.
                intent.putExtra(Contacts.intentSelectDate,startTime+"~"+endTime);
                setResult(RESULT_OK,intent);
                finish();
            }

            // Only whole ranges are used; single-day and day-list callbacks are left empty.
            @Override
            public void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay calendarDay) {

            }

            @Override
            public void onDaysSelected(List selectedDays) {

            }
        });
        bindTitleBar();
    }

    private void bindTitleBar(){
        viewBinding.dateTitle.setOnLeftClickListener(this::onBackClick);
    }

    @Override
    public void addLiveDataObserver() {

    }

    @NonNull
    @Override
    public ActivityDateselectBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityDateselectBinding.inflate(layoutInflater);
    }
}
