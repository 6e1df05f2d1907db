package com.gartevio.shengdachexian1.diydate;

import java.util.List;

/**
 * What a DayPickerView reports while a date range is picked: the first tap gives the start, the
 * second the end. A tap that breaks a rule is reported through alertSelectedFail and changes
 * nothing.
 */
public interface DatePickerController {

    /**
     * Rules a tap can break.
     */
    enum FailEven {
        /**
         * The tapped day is after today.
         */
        NO_NOW_SELECTED,
        /**
         * The tapped end day is before the start day.
         */
        NO_START_SELECTD,
        /**
         * The tapped end day is more than DayPickerView.MOST_DAYS days after the start day.
         */
        NO_REACH_MOST_DAYS
    }

    /**
     * A day was tapped and taken (start or end).
     */
    void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay calendarDay);

    /**
     * Every day from start to end, both included, once the range is complete.
     */
    void onDaysSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays);

    /**
     * The range is complete: first is the start day, last the end day (the same day when both
     * taps were on it).
     */
    void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);

    void alertSelectedFail(FailEven even);
}
