/*
 * Maps list positions to months counted from the current month, creating a SimpleMonthView per
 * holder and binding it to a year, a month and the shared selection. Taps come back through
 * onDayClick, which updates the two-slot selection, notifies the controller and redraws every
 * month.
 */
package com.sydalio.nonghuobang.views.calendar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * One SimpleMonthView a month. The first tap starts a range, the second ends it; the next tap
 * starts a new one.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.MonthHolder> {

    private final Context context;
    private final DatePickerController controller;
    private final int firstYear;
    private final int firstMonth;
    /**
     * One instance is shared by every bound month view and handed to the controller, so the next
     * tap changes what the controller was given.
     */
    private final SelectedDays<CalendarDay> selectedDays = new SelectedDays<CalendarDay>();

    public SimpleMonthAdapter(Context context, DatePickerController controller) {
        this.context = context;
        this.controller = controller;
        Calendar now = Calendar.getInstance();
        firstYear = now.get(Calendar.YEAR);
        // Captured once; the list does not move forward if the date changes while the adapter
        // lives.
        firstMonth = now.get(Calendar.MONTH);
    }

    @Override
    public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleMonthView view = new SimpleMonthView(context, this);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MonthHolder(view);
    }

    @Override
    public void onBindViewHolder(MonthHolder holder, int position) {
        // position counts months past firstMonth: firstMonth 10 (November) with position 3 gives
        // months 13, so year firstYear + 1 and month 1.
        int months = firstMonth + position;
        ((SimpleMonthView) holder.itemView).setMonth(firstYear + months / 12, months % 12, selectedDays);
    }

    @Override
    public int getItemCount() {
        // Counts the months from firstMonth through December of the max year: a max year one past
        // the current with firstMonth 2 gives 12 + 12 − 2 = 22, and a max year before the current
        // gives 0.
        return Math.max(0, (controller.getMaxYear() - firstYear) * 12 + 12 - firstMonth);
    }

    public void onDayClick(CalendarDay day) {
        controller.onDayOfMonthSelected(day.year, day.month, day.day);
        // An open range is closed by this tap; no selection or a finished range starts a new one,
        // so the range keeps tap order, not date order.
        if (selectedDays.getFirstDay() != null && selectedDays.getLastDay() == null) {
            selectedDays.setLast(day);
            controller.onDateRangeSelected(selectedDays);
        } else {
            selectedDays.setFirst(day);
            selectedDays.setLast(null);
        }
        // Rebinds all months so every view redraws the new selection.
        notifyDataSetChanged();
    }

    static class MonthHolder extends RecyclerView.ViewHolder {
        MonthHolder(SimpleMonthView itemView) {
            super(itemView);
        }
    }

    public static class CalendarDay implements Serializable {
        final int year;
        final int month;
        final int day;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public Date getDate() {
            Calendar calendar = Calendar.getInstance();
            // clear resets the time fields, so the Date falls at midnight of that day in the
            // default time zone.
            calendar.clear();
            calendar.set(year, month, day);
            return calendar.getTime();
        }

        @Override
        public String toString() {
            // The month is shown 1-based without padding, so month 0, day 5 ends in "-1-5".
            return year + "-" + (month + 1) + "-" + day;
        }
    }

    /**
     * Holds a first and a last slot with no checks; the adapter keeps last null while a range is
     * open.
     */
    public static class SelectedDays<K> implements Serializable {
        private K first;
        private K last;

        public K getFirstDay() {
            return first;
        }

        public K getLastDay() {
            return last;
        }

        public void setFirst(K first) {
            this.first = first;
        }

        public void setLast(K last) {
            this.last = last;
        }
    }
}
