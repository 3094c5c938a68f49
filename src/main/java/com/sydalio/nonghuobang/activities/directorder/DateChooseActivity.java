/*
 * Date picker made of three wheels whose items come from NumberAdapter. The date is always read
 * back from wheel positions: year is firstYear plus the year index, month is the index plus 1, and
 * day is the index plus 1. initView parses the incoming date to preselect the wheels. Any wheel
 * change refreshes tvTime, and a year or month change first rebuilds the day wheel for that
 * month's length. 完成 returns the formatted date with RESULT_OK.
 */
package com.sydalio.nonghuobang.activities.directorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.utils.DateUtils;
import com.sydalio.nonghuobang.views.TileButton;
import com.sydalio.nonghuobang.views.widget.WheelAdapter;
import com.sydalio.nonghuobang.views.widget.views.OnWheelChangedListener;
import com.sydalio.nonghuobang.views.widget.views.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 选择作业日期: year, month and day wheels. "date" comes in as the caller's current text (a
 * placeholder when none is chosen yet) and goes back as yyyy-MM-dd. The years run from this year
 * on; the day wheel follows the length of the chosen month.
 */
public class DateChooseActivity extends BaseActivity {
    /**
     * The year wheel holds this year and the two after it.
     */
    private static final int YEARS = 3;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tb_finish)
    TileButton tbFinish;
    @BindView(R.id.wv_year)
    WheelView wvYear;
    @BindView(R.id.wv_month)
    WheelView wvMonth;
    @BindView(R.id.wv_day)
    WheelView wvDay;

    /**
     * The current year when the screen opens; every year index is counted from it.
     */
    private int firstYear;
    private NumberAdapter dayAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_date_choose;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        Calendar calendar = Calendar.getInstance();
        firstYear = calendar.get(Calendar.YEAR);
        // A date the caller already shows is preselected; a placeholder text leaves today.
        try {
            // A missing extra also lands in the catch, because parse(null) throws
            // NullPointerException.
            calendar.setTime(new SimpleDateFormat(DateUtils.ymdPattern, Locale.CHINA).parse(getIntent().getStringExtra("date")));
        } catch (ParseException | NullPointerException e) {
            // keeps today
        }
        wvYear.setViewAdapter(new NumberAdapter(this, firstYear, YEARS, "年"));
        wvMonth.setViewAdapter(new NumberAdapter(this, 1, 12, "月"));
        dayAdapter = new NumberAdapter(this, 1, 31, "日");
        wvDay.setViewAdapter(dayAdapter);
        wvYear.setCurrentItem(calendar.get(Calendar.YEAR) - firstYear);
        // Calendar.MONTH is already 0-based, so it is the month wheel's index as is.
        wvMonth.setCurrentItem(calendar.get(Calendar.MONTH));
        // Resizes the day wheel to the preselected month before the day is placed on it.
        updateDays();
        wvDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        OnWheelChangedListener listener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // A day change cannot alter the month's length, so only the year and month wheels
                // rebuild the days.
                if (wheel != wvDay) {
                    updateDays();
                }
                tvTime.setText(getDate());
            }
        };
        wvYear.addChangingListener(listener);
        wvMonth.addChangingListener(listener);
        wvDay.addChangingListener(listener);
        tvTime.setText(getDate());
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("date", getDate()));
                finish();
            }
        });
    }

    /** Fits the day wheel to the chosen month, keeping the day where the month allows it. */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        // Day 1 keeps a lenient Calendar from rolling over. Setting February while the instance
        // holds the 31st would otherwise land in March.
        month.set(firstYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        int day = wvDay.getCurrentItem();
        // getActualMaximum gives 28 to 31 days; for example, 30 for April and 29 for February of a
        // leap year.
        dayAdapter = new NumberAdapter(this, 1, month.getActualMaximum(Calendar.DAY_OF_MONTH), "日");
        wvDay.setViewAdapter(dayAdapter);
        wvDay.setCurrentItem(day);
    }

    private String getDate() {
        // %02d pads month and day. For example, year index 1, month index 2 and day index 4 give
        // firstYear+1 followed by "-03-05".
        return String.format(Locale.CHINA, "%d-%02d-%02d", firstYear + wvYear.getCurrentItem(),
                wvMonth.getCurrentItem() + 1, wvDay.getCurrentItem() + 1);
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /** count numbers from first on, each with its unit (2024年, 5月, 12日). */
    static class NumberAdapter extends WheelAdapter.AbstractWheelTextAdapter {
        /**
         * first is the value shown at index 0; count is the number of items.
         */
        private final int first, count;
        private final String unit;

        NumberAdapter(Context context, int first, int count, String unit) {
            super(context, R.layout.item_date_select);
            setItemTextResource(R.id.tempValue);
            this.first = first;
            this.count = count;
            this.unit = unit;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // For example, first 1, index 4 and unit 日 give "5日".
            return (first + index) + unit;
        }

        @Override
        public int getItemsCount() {
            return count;
        }
    }
}
