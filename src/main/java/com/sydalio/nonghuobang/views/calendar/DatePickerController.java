/*
 * Callbacks that SimpleMonthAdapter uses to learn the last listed year and to report tapped days
 * and completed two-tap ranges.
 */
package com.sydalio.nonghuobang.views.calendar;

public interface DatePickerController {
    /**
     * The last year the picker lists (through its December).
     */
    int getMaxYear();

    /**
     * Every tapped day; month is 0-based as in Calendar.
     */
    void onDayOfMonthSelected(int year, int month, int day);

    /**
     * Every second tap: the first and the second tapped day, in tap order.
     */
    void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);
}
