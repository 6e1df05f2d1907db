package com.gartevio.shengdachexian1.diydate;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.R;

import java.io.Serializable;

/**
 * Vertical list of month calendars for picking a date range. Which months are shown and any range
 * to show as already picked come in a DataModel through setParameter, together with the
 * DatePickerController that hears the picks. Colours and sizes come from the DayPickerView
 * attributes of the layout.
 */
public class DayPickerView extends RecyclerView {

    /**
     * Longest allowed distance, in days, from the start day to the end day.
     */
    public static final int MOST_DAYS = 90;

    private final Style style;
    private SimpleMonthAdapter adapter;

    public DayPickerView(@NonNull Context context) {
        this(context, null);
    }

    public DayPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayPickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        style = new Style(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, VERTICAL, false));
        setVerticalScrollBarEnabled(false);
    }

    /**
     * Shows the model's months and scrolls to the month of the picked start day, or to the last
     * month (the current one) when nothing is picked.
     */
    public void setParameter(DataModel dataModel, DatePickerController controller) {
        adapter = new SimpleMonthAdapter(dataModel, controller, style);
        setAdapter(adapter);
        if (dataModel.selectedDays != null && dataModel.selectedDays.getFirst() != null) {
            scrollToPosition(adapter.getPositionOf(dataModel.selectedDays.getFirst()));
        } else if (adapter.getItemCount() > 0) {
            scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * Which months to show and what is picked at the start.
     */
    public static class DataModel implements Serializable {
        /**
         * Year of the first month.
         */
        public int yearStart;
        /**
         * First month, 0 for January.
         */
        public int monthStart;
        /**
         * Number of months shown from the first one on.
         */
        public int monthCount;
        /**
         * Text written under a day between the start and the end; "" for none.
         */
        public String defTag = "";
        /**
         * A range to show as picked, or null.
         */
        public SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays;
    }

    /**
     * Colours (ARGB) and sizes (px) of the month calendars.
     */
    static class Style {
        final int colorCurrentDay;
        final int colorNormalDayText;
        final int colorPreviousDayText;
        final int colorSelectedDayBackground;
        final int colorSelectedDayText;
        final int colorWeekText;
        final int colorYearMonthText;
        final float textSizeDay;
        final float textSizeTag;
        final float textSizeWeek;
        final float textSizeYearMonth;
        final float headerMonthHeight;
        final float rowHeight;
        final float selectedDayRadius;

        Style(Context context, AttributeSet attrs) {
            float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, context.getResources().getDisplayMetrics());
            float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DayPickerView);
            colorCurrentDay = a.getColor(R.styleable.DayPickerView_colorCurrentDay, 0xFF2E81F4);
            colorNormalDayText = a.getColor(R.styleable.DayPickerView_colorNormalDayText, 0xFF222222);
            colorPreviousDayText = a.getColor(R.styleable.DayPickerView_colorPreviousDayText, 0xFFBBBBBB);
            colorSelectedDayBackground = a.getColor(R.styleable.DayPickerView_colorSelectedDayBackground, 0xFF2E81F4);
            colorSelectedDayText = a.getColor(R.styleable.DayPickerView_colorSelectedDayText, 0xFFFFFFFF);
            colorWeekText = a.getColor(R.styleable.DayPickerView_colorWeekText, 0xFF999999);
            colorYearMonthText = a.getColor(R.styleable.DayPickerView_colorYearMonthText, 0xFF222222);
            textSizeDay = a.getDimension(R.styleable.DayPickerView_textSizeDay, 15 * sp);
            textSizeTag = a.getDimension(R.styleable.DayPickerView_textSizeTag, 10 * sp);
            textSizeWeek = a.getDimension(R.styleable.DayPickerView_textSizeWeek, 12 * sp);
            textSizeYearMonth = a.getDimension(R.styleable.DayPickerView_textSizeYearMonth, 16 * sp);
            headerMonthHeight = a.getDimension(R.styleable.DayPickerView_headerMonthHeight, 72 * dp);
            rowHeight = a.getDimension(R.styleable.DayPickerView_calendarHeight, 48 * dp);
            selectedDayRadius = a.getDimension(R.styleable.DayPickerView_selectedDayRadius, 18 * dp);
            a.recycle();
        }
    }
}
