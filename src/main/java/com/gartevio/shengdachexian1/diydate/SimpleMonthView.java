/*
 * Draws one month on a canvas and turns taps back into days. The view is a header band of
 * headerMonthHeight, then rows of rowHeight, each split into seven equal columns. onDraw and
 * onTouchEvent use the same grid arithmetic, so a tap lands on the day drawn in that cell.
 * setMonth must run before measuring or drawing, because daysInMonth and firstColumn set both the
 * height and the grid. The SelectedDays object is stored by reference, so it is the adapter's own
 * instance, and a redraw shows the adapter's latest picks.
 */
package com.gartevio.shengdachexian1.diydate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.Locale;

/**
 * One month of DayPickerView: the "yyyy年M月" title, the week-day names (Sunday first) and the
 * days in rows of seven. Days after today are greyed; the start and end days are drawn as filled
 * circles and the days between them on a light band. A tap on a day is passed to the adapter.
 */
@SuppressLint("ViewConstructor")
public class SimpleMonthView extends View {

    /**
     * The adapter supplies this as a reference to its onDayClick, which applies the picking rules.
     */
    interface OnDayClickListener {
        void onDayClick(SimpleMonthAdapter.CalendarDay day);
    }

    /**
     * Index 0 is Sunday, which matches firstColumn's Sunday-first columns.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final DayPickerView.Style style;
    private final OnDayClickListener listener;
    /**
     * Shared by the title, week names, day numbers and tags; each step sets its own size and
     * colour before drawing. Centre alignment makes x the horizontal middle.
     */
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private int year;
    private int month;
    private int daysInMonth;
    /**
     * Column of the 1st, 0 for Sunday.
     */
    private int firstColumn;
    /**
     * Null until setMonth; onDraw then treats nothing as picked.
     */
    private SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays;
    private String tag;

    SimpleMonthView(Context context, DayPickerView.Style style, OnDayClickListener listener) {
        super(context);
        this.style = style;
        this.listener = listener;
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Called on every bind, including for recycled views. calendar.clear() drops the time of day
     * before the first of the month is set. Calendar.SUNDAY is 1, so Sunday gives column 0 and
     * Saturday column 6. requestLayout is needed because the row count, and so the height, can
     * change between months.
     */
    void setMonth(int year, int month, SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays, String tag) {
        this.year = year;
        this.month = month;
        this.selectedDays = selectedDays;
        this.tag = tag;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        firstColumn = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        requestLayout();
        invalidate();
    }

    private int rowCount() {
        // Ceiling of (firstColumn + daysInMonth) / 7. A 31-day month starting on Saturday gives
        // (6+31+6)/7 = 6 rows; a 28-day month starting on Sunday gives 34/7 = 4.
        return (firstColumn + daysInMonth + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed by the content and ignores the height spec; width takes the spec's size.
        int height = (int) (style.headerMonthHeight + style.rowHeight * rowCount());
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        // Title in the upper part of the header, week-day names in the lower part.
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(style.textSizeYearMonth);
        textPaint.setColor(style.colorYearMonthText);
        // month is 0-based, so one is added for display.
        drawCentered(canvas, String.format(Locale.getDefault(), "%d年%d月", year, month + 1), getWidth() / 2f, style.headerMonthHeight * 0.3f);
        textPaint.setFakeBoldText(false);
        textPaint.setTextSize(style.textSizeWeek);
        textPaint.setColor(style.colorWeekText);
        for (int i = 0; i < 7; i++) {
            drawCentered(canvas, WEEK_DAYS[i], cellWidth * i + cellWidth / 2, style.headerMonthHeight * 0.75f);
        }

        SimpleMonthAdapter.CalendarDay today = new SimpleMonthAdapter.CalendarDay(Calendar.getInstance());
        SimpleMonthAdapter.CalendarDay first = selectedDays == null ? null : selectedDays.getFirst();
        SimpleMonthAdapter.CalendarDay last = selectedDays == null ? null : selectedDays.getLast();
        for (int d = 1; d <= daysInMonth; d++) {
            // Grid index of day d: row cell/7, column cell%7. With firstColumn 3, day 5 is cell 7,
            // which is row 1, column 0.
            int cell = firstColumn + d - 1;
            float cx = cellWidth * (cell % 7) + cellWidth / 2;
            float cy = style.headerMonthHeight + style.rowHeight * (cell / 7) + style.rowHeight / 2;
            SimpleMonthAdapter.CalendarDay day = new SimpleMonthAdapter.CalendarDay(year, month, d);
            // equals(null) is false, so a missing end never matches. The band needs both ends.
            boolean isEnd = day.equals(first) || day.equals(last);
            boolean between = first != null && last != null && day.compareTo(first) > 0 && day.compareTo(last) < 0;
            if (between) {
                fillPaint.setColor(style.colorSelectedDayBackground);
                fillPaint.setAlpha(40);
                // The rectangle spans the full cell width, so neighbouring in-range days join into
                // one band. Alpha 40 keeps it lighter than the end circles.
                rect.set(cx - cellWidth / 2, cy - style.selectedDayRadius, cx + cellWidth / 2, cy + style.selectedDayRadius);
                canvas.drawRect(rect, fillPaint);
            }
            if (isEnd) {
                fillPaint.setColor(style.colorSelectedDayBackground);
                fillPaint.setAlpha(255);
                canvas.drawCircle(cx, cy, style.selectedDayRadius, fillPaint);
            }
            textPaint.setTextSize(style.textSizeDay);
            // Colour priority: end days first, then days after today (colorPreviousDayText), then
            // today, then normal.
            if (isEnd) {
                textPaint.setColor(style.colorSelectedDayText);
            } else if (day.compareTo(today) > 0) {
                textPaint.setColor(style.colorPreviousDayText);
            } else if (day.equals(today)) {
                textPaint.setColor(style.colorCurrentDay);
            } else {
                textPaint.setColor(style.colorNormalDayText);
            }
            drawCentered(canvas, String.valueOf(d), cx, cy);
            // The tag goes below the number and only on days strictly inside the range.
            if (between && !TextUtils.isEmpty(tag)) {
                textPaint.setTextSize(style.textSizeTag);
                textPaint.setColor(style.colorSelectedDayBackground);
                drawCentered(canvas, tag, cx, cy + style.selectedDayRadius * 0.75f);
            }
        }
    }

    private void drawCentered(Canvas canvas, String text, float cx, float cy) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so subtracting (ascent + descent) / 2 puts the text's vertical
        // middle on cy rather than its baseline.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for DOWN is what lets this view receive the matching UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // y is measured from the top of the grid; a negative value means a tap in the header,
            // which is ignored.
            float y = event.getY() - style.headerMonthHeight;
            if (y >= 0 && event.getX() >= 0 && event.getX() < getWidth()) {
                int row = (int) (y / style.rowHeight);
                int column = (int) (event.getX() / (getWidth() / 7f));
                // The inverse of the cell formula in onDraw: row 1, column 0 with firstColumn 3
                // gives 7 - 3 + 1 = 5. Blank cells before the 1st or after the last day fall
                // outside 1..daysInMonth and are ignored.
                int d = row * 7 + column - firstColumn + 1;
                if (d >= 1 && d <= daysInMonth && listener != null) {
                    listener.onDayClick(new SimpleMonthAdapter.CalendarDay(year, month, d));
                }
            }
            // The UP is consumed even when it hits no day.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
