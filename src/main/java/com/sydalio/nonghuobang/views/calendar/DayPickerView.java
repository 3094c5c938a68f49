/*
 * A RecyclerView with a vertical LinearLayoutManager, whose adapter is created from the
 * controller.
 */
package com.sydalio.nonghuobang.views.calendar;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A vertical list of months, from the current one through December of the controller's max year.
 */
public class DayPickerView extends RecyclerView {

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setController(DatePickerController controller) {
        // Each call builds a new adapter, which drops the current selection and recomputes the
        // first month from today's date.
        setAdapter(new SimpleMonthAdapter(getContext(), controller));
    }
}
