package com.gartevio.shengdachexian1.diydate;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One row per month for DayPickerView, from the data model's first month on. It holds the range
 * being picked and applies the picking rules: no day after today, the end not before the start,
 * and the end at most DayPickerView.MOST_DAYS days after the start.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.ViewHolder> {

    private final DayPickerView.DataModel dataModel;
    private final DatePickerController controller;
    private final DayPickerView.Style style;
    private final SelectedDays<CalendarDay> selectedDays;

    public SimpleMonthAdapter(DayPickerView.DataModel dataModel, DatePickerController controller, DayPickerView.Style style) {
        this.dataModel = dataModel;
        this.controller = controller;
        this.style = style;
        // A range given in the model is shown as picked; otherwise nothing is picked yet.
        selectedDays = dataModel.selectedDays != null
                ? new SelectedDays<>(dataModel.selectedDays.getFirst(), dataModel.selectedDays.getLast())
                : new SelectedDays<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SimpleMonthView view = new SimpleMonthView(parent.getContext(), style, this::onDayClick);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int monthIndex = dataModel.monthStart + position;
        int year = dataModel.yearStart + monthIndex / 12;
        int month = monthIndex % 12;
        ((SimpleMonthView) holder.itemView).setMonth(year, month, selectedDays, dataModel.defTag);
    }

    @Override
    public int getItemCount() {
        return Math.max(0, dataModel.monthCount);
    }

    /**
     * Adapter position of the given day's month, clamped to the months shown.
     */
    public int getPositionOf(CalendarDay day) {
        int position = (day.year - dataModel.yearStart) * 12 + day.month - dataModel.monthStart;
        return Math.max(0, Math.min(position, getItemCount() - 1));
    }

    public SelectedDays<CalendarDay> getSelectedDays() {
        return selectedDays;
    }

    void onDayClick(CalendarDay day) {
        if (day.compareTo(new CalendarDay(Calendar.getInstance())) > 0) {
            controller.alertSelectedFail(DatePickerController.FailEven.NO_NOW_SELECTED);
            return;
        }
        CalendarDay first = selectedDays.getFirst();
        boolean startNew = first == null || selectedDays.getLast() != null;
        if (startNew) {
            // First tap, or a new range after a finished one: this day is the new start.
            selectedDays.setFirst(day);
            selectedDays.setLast(null);
            notifyDataSetChanged();
            controller.onDayOfMonthSelected(day);
            return;
        }
        if (day.compareTo(first) < 0) {
            controller.alertSelectedFail(DatePickerController.FailEven.NO_START_SELECTD);
            return;
        }
        if (daysBetween(first, day) > DayPickerView.MOST_DAYS) {
            controller.alertSelectedFail(DatePickerController.FailEven.NO_REACH_MOST_DAYS);
            return;
        }
        selectedDays.setLast(day);
        notifyDataSetChanged();
        controller.onDayOfMonthSelected(day);
        controller.onDaysSelected(daysOf(first, day));
        controller.onDateRangeSelected(selectedDays);
    }

    /**
     * Whole days from start to end, counted on the calendar, so daylight saving does not matter.
     */
    static long daysBetween(CalendarDay start, CalendarDay end) {
        Calendar a = start.toCalendar();
        Calendar b = end.toCalendar();
        long days = 0;
        while (a.get(Calendar.YEAR) < b.get(Calendar.YEAR)) {
            days += a.getActualMaximum(Calendar.DAY_OF_YEAR) - a.get(Calendar.DAY_OF_YEAR) + 1;
            a.set(a.get(Calendar.YEAR) + 1, Calendar.JANUARY, 1);
        }
        return days + b.get(Calendar.DAY_OF_YEAR) - a.get(Calendar.DAY_OF_YEAR);
    }

    private static List<CalendarDay> daysOf(CalendarDay start, CalendarDay end) {
        List<CalendarDay> days = new ArrayList<>();
        Calendar calendar = start.toCalendar();
        CalendarDay day = start;
        while (day.compareTo(end) <= 0) {
            days.add(day);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            day = new CalendarDay(calendar);
        }
        return days;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull SimpleMonthView itemView) {
            super(itemView);
        }
    }

    /**
     * A calendar day; month is 0-based as in Calendar (0 is January).
     */
    public static class CalendarDay implements Serializable, Comparable<CalendarDay> {
        public final int year;
        public final int month;
        public final int day;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public CalendarDay(Calendar calendar) {
            this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        /**
         * Parses "yyyy-MM-dd", the form DateSelectActivity returns; text that does not parse gives
         * today.
         */
        public CalendarDay(String date) {
            this(parse(date));
        }

        private static Calendar parse(String date) {
            Calendar calendar = Calendar.getInstance();
            try {
                Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date.trim());
                if (parsed != null) {
                    calendar.setTime(parsed);
                }
            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
            }
            return calendar;
        }

        Calendar toCalendar() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, day);
            return calendar;
        }

        /**
         * Midnight at the start of the day, local time.
         */
        public Date getDate() {
            return toCalendar().getTime();
        }

        @Override
        public int compareTo(CalendarDay other) {
            if (year != other.year) {
                return Integer.compare(year, other.year);
            }
            if (month != other.month) {
                return Integer.compare(month, other.month);
            }
            return Integer.compare(day, other.day);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CalendarDay && compareTo((CalendarDay) o) == 0;
        }

        @Override
        public int hashCode() {
            return (year * 12 + month) * 31 + day;
        }

        @Override
        public String toString() {
            return String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month + 1, day);
        }
    }

    /**
     * The two ends of a range; last is null while only the start is picked.
     */
    public static class SelectedDays<K> implements Serializable {
        private K first;
        private K last;

        public SelectedDays() {
        }

        public SelectedDays(K first, K last) {
            this.first = first;
            this.last = last;
        }

        public K getFirst() {
            return first;
        }

        public void setFirst(K first) {
            this.first = first;
        }

        public K getLast() {
            return last;
        }

        public void setLast(K last) {
            this.last = last;
        }
    }
}
