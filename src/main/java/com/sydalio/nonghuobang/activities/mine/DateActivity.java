/*
 * Shows a calendar where the user picks a date range, mirrors the chosen start and end as day,
 * month and weekday labels plus a range line, and hands both dates back to the caller. The
 * picker's controller callback fills startDate and endDate. The confirm button reads those two
 * fields and returns them through setResult, so confirming before any range is picked only shows a
 * prompt. View fields are filled by ButterKnife in onCreate.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.DateUtils;
import com.sydalio.nonghuobang.views.calendar.DayPickerView;
import com.sydalio.nonghuobang.views.calendar.SimpleMonthAdapter;
import com.sydalio.nonghuobang.views.calendar.DatePickerController;

import java.util.Date;

public class DateActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_start_mouth)
    TextView tvStartMouth;
    @BindView(R.id.tv_start_week)
    TextView tvStartWeek;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_end_mouth)
    TextView tvEndMouth;
    @BindView(R.id.tv_end_week)
    TextView tvEndWeek;
    @BindView(R.id.pickerView)
    DayPickerView pickerView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_ensure)
    LinearLayout llEnsure;
    /**
     * Both stay null until the picker reports a range, and the confirm handler checks for that
     * before returning anything.
     */
    private Date startDate;
    private Date endDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_date;
    }

    @Override
    public void initView(View contentView) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("日期选择");
        // The controller gives the picker its upper year bound and receives its selection events;
        // only the range callback changes state.
        pickerView.setController(new DatePickerController() {
            @Override
            public int getMaxYear() {
                return DateUtils.getMaxYear();
            }

            @Override
            public void onDayOfMonthSelected(int year, int month, int day) {
                // Single taps are only logged; nothing is stored until a full range arrives.
                Log.e("Day Selected", day + " / " + month + " / " + year);
            }

            @Override
            public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
                Log.e("Dates range selected", selectedDays.getFirstDay().getDate() + " --> " + selectedDays.getLastDay().toString());
                // Order the two picked days so that startDate is never after endDate
                Date firstDate = selectedDays.getFirstDay().getDate();
                Date lastDate = selectedDays.getLastDay().getDate();
                // compareTo decides the order: if the user taps the 10th and then the 3rd, i is
                // positive and the else branch swaps them, so start is the 3rd and end the 10th.
                int i = firstDate.compareTo(lastDate);
                if (i == 0) {
                    startDate = selectedDays.getFirstDay().getDate();
                    endDate = selectedDays.getLastDay().getDate();
                } else if (i < 0) {
                    startDate = selectedDays.getFirstDay().getDate();
                    endDate = selectedDays.getLastDay().getDate();
                } else {
                    startDate = selectedDays.getLastDay().getDate();
                    endDate = selectedDays.getFirstDay().getDate();
                }
                tvStartDate.setText(DateUtils.dayOfMonthText(startDate));
                tvStartMouth.setText(DateUtils.chineseMonthName(startDate));
                tvStartWeek.setText(DateUtils.chineseWeekday(startDate));
                tvEndDate.setText(DateUtils.dayOfMonthText(endDate));
                tvEndMouth.setText(DateUtils.chineseMonthName(endDate));
                tvEndWeek.setText(DateUtils.chineseWeekday(endDate));
                // Both dates use the yyyy.MM.dd pattern and are joined by a tilde, with the
                // earlier date always first.
                tvTime.setText(DateUtils.formatDate("yyyy.MM.dd", startDate) + "~" + DateUtils.formatDate("yyyy.MM.dd", endDate));

            }
        });
        ivToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateActivity.this.finish();
            }
        });
        llEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startDate != null && endDate != null) {
                    // The caller receives the Date objects under the extras start and end; Date is
                    // Serializable, so putExtra stores them as serializable extras.
                    setResult(RESULT_OK, new Intent().putExtra("end", endDate).putExtra("start", startDate));
                    finish();
                } else {
                    ToastHelper.showAutoHide(getActivity(), "请选择日期");
                }
            }
        });
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills every @BindView field from the layout through DateActivity_ViewBinding;
        // any code that reads those fields needs this to have run first.
        ButterKnife.bind(this);
    }
}
