/*
 * Renders one month on a canvas as a title row, a weekday row, then one row per calendar week,
 * every row rowHeight tall. setMonth stores the month and the selection and derives firstWeekDay
 * and daysInMonth, which onMeasure, onDraw and onTouchEvent share to map day numbers to grid slots
 * and back. The selection is read on every draw, so it only shows after an invalidate. A tap
 * becomes a CalendarDay and goes to the adapter.
 */
package com.sydalio.nonghuobang.views.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.sydalio.nonghuobang.R;

import java.util.Calendar;

/**
 * Draws one month: a "yyyy年M月" title, the weekday row and a seven-column grid of days, with the
 * picked days filled. A tap on a day goes to the adapter.
 */
class SimpleMonthView extends View {

    /**
     * Sunday-first labels, matching firstWeekDay, where Sunday is column 0.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final SimpleMonthAdapter adapter;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One height in pixels for the title, weekday and week rows alike; 44dp at density 2.0 gives
     * 88px.
     */
    private final int rowHeight;
    private int year;
    private int month;
    /**
     * 0-based column of the 1st of the month, with 0 for Sunday.
     */
    private int firstWeekDay;
    private int daysInMonth;
    private SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays;

    SimpleMonthView(Context context, SimpleMonthAdapter adapter) {
        super(context);
        this.adapter = adapter;
        float density = getResources().getDisplayMetrics().density;
        rowHeight = (int) (44 * density);
        textPaint.setTextSize(15 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(getResources().getColor(R.color.main_tone_1));
    }

    void setMonth(int year, int month, SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
        this.year = year;
        this.month = month;
        this.selectedDays = selectedDays;
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day, so only year, month (0-based, as Calendar uses
        // it) and day 1 are set.
        calendar.clear();
        calendar.set(year, month, 1);
        // DAY_OF_WEEK runs 1 (Sunday) to 7, so minus one gives the column; a month starting on
        // Wednesday gives 3.
        firstWeekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The number of weeks can differ between months, so the height must be measured again, not
        // just redrawn.
        requestLayout();
        invalidate();
    }

    private int weeks() {
        // Slots used, rounded up to whole weeks: firstWeekDay 3 with 31 days gives (3+31+6)/7 = 5.
        return (firstWeekDay + daysInMonth + 6) / 7;
    }

    /**
     * Takes the width from the spec; the height is the two header rows plus one row per week,
     * whatever the height spec says.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rowHeight * (2 + weeks()));
    }

    private boolean isPicked(int day) {
        // Only the first and last picked days match, so days between them are drawn plain.
        return isDay(selectedDays.getFirstDay(), day) || isDay(selectedDays.getLastDay(), day);
    }

    private boolean isDay(SimpleMonthAdapter.CalendarDay picked, int day) {
        // Comparing year and month too keeps a pick from another month from lighting up the same
        // day number here.
        return picked != null && picked.year == year && picked.month == month && picked.day == day;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        // ascent is negative, so subtracting half of ascent+descent from the row middle centres
        // the glyphs vertically.
        float baseline = rowHeight / 2f - (textPaint.ascent() + textPaint.descent()) / 2;
        textPaint.setColor(getResources().getColor(R.color.text_color_1));
        canvas.drawText(year + "年" + (month + 1) + "月", getWidth() / 2f, baseline, textPaint);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_DAYS[i], cell * (i + 0.5f), rowHeight + baseline, textPaint);
        }
        for (int day = 1; day <= daysInMonth; day++) {
            // slot counts cells from the grid's top left; firstWeekDay 3 and day 5 give slot 7,
            // which is week row 1, column 0.
            int slot = firstWeekDay + day - 1;
            float x = cell * (slot % 7 + 0.5f);
            // The +2 skips the title and weekday rows.
            float top = rowHeight * (2 + slot / 7);
            boolean picked = selectedDays != null && isPicked(day);
            if (picked) {
                canvas.drawCircle(x, top + rowHeight / 2f, rowHeight * 0.4f, selectedPaint);
            }
            // The colour is set for every day because the same paint also draws the title and
            // weekday labels.
            textPaint.setColor(getResources().getColor(picked ? R.color.white : R.color.text_color_1));
            canvas.drawText(String.valueOf(day), x, top + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            // This reverses onDraw's layout; taps on the two header rows give a negative row and
            // are ignored.
            int row = (int) (event.getY() / rowHeight) - 2;
            int column = (int) (event.getX() * 7 / getWidth());
            // With firstWeekDay 3, a tap in row 0 column 3 gives day 1, and column 2 gives 0, a
            // blank leading cell that is rejected.
            int day = row * 7 + column - firstWeekDay + 1;
            if (row >= 0 && day >= 1 && day <= daysInMonth) {
                adapter.onDayClick(new SimpleMonthAdapter.CalendarDay(year, month, day));
            }
        }
        // Returning true for every event keeps the gesture coming, so ACTION_UP arrives.
        return true;
    }
}
