/*
 * Four-option period selector over the tv_week, tv_mouth, tv_season and tv_year text views,
 * inflated from a layout. A tap on an unselected option repaints all four: the chosen one gets a
 * dark background with white text, and the rest get white with dark text. The tap also stores the
 * option's code in selectedIndex and reports that code to the single registered listener. The
 * codes are 1, 2, 3 and 5, and a tap on the option already selected does nothing.
 */
package com.sydalio.nonghuobang.views;

import android.content.Context;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;

public class DatesView extends FrameLayout {

    /**
     * 0 matches no option, so the first tap on any of them always selects it and notifies.
     */
    private int selectedIndex = 0;

    public DatesView(Context context) {
        super(context);
        init(context);
    }
    public DatesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public DatesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    @RequiresApi(api = 21)
    public DatesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_mouth)
    TextView tvMouth;
    @BindView(R.id.tv_season)
    TextView tvSeason;
    @BindView(R.id.tv_year)
    TextView tvYear;

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_date_view, this);
        // inflate with this as root returns this view, so the bind sets the four fields and routes
        // their taps to onClick.
        ButterKnife.bind(view);
    }

    @OnClick({R.id.tv_week, R.id.tv_mouth, R.id.tv_season, R.id.tv_year})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_week:
                // A repeat tap on the current option skips both the repaint and the listener.
                if (selectedIndex!=1){
                    selectedIndex = 1;
                    // The end options use half-rounded shapes as background while the middle two
                    // take plain colours, so the outer corners stay rounded whichever option is
                    // chosen.
                    tvWeek.setBackgroundResource(R.drawable.shape_black_half_black);
                    tvMouth.setBackgroundColor(getResources().getColor(R.color.white));
                    tvSeason.setBackgroundColor(getResources().getColor(R.color.white));
                    tvYear.setBackgroundResource(R.drawable.shape_white_half_right);

                    tvWeek.setTextColor(getResources().getColor(R.color.white));
                    tvMouth.setTextColor(getResources().getColor(R.color.text_color_1));
                    tvSeason.setTextColor(getResources().getColor(R.color.text_color_1));
                    tvYear.setTextColor(getResources().getColor(R.color.text_color_1));
                    notifyListener(selectedIndex);
                }
                break;
            case R.id.tv_mouth:
                if (selectedIndex!=2){
                    selectedIndex = 2;
                    tvWeek.setBackgroundResource(R.drawable.shape_white_half_left);
                    // The middle options mark selection with the text_color_1 colour as background
                    // rather than a shape.
                    tvMouth.setBackgroundColor(getResources().getColor(R.color.text_color_1));
                    tvSeason.setBackgroundColor(getResources().getColor(R.color.white));
                    tvYear.setBackgroundResource(R.drawable.shape_white_half_right);

                    tvWeek.setTextColor(getResources().getColor(R.color.text_color_1));
                    tvMouth.setTextColor(getResources().getColor(R.color.white));
                    tvSeason.setTextColor(getResources().getColor(R.color.text_color_1));
                    tvYear.setTextColor(getResources().getColor(R.color.text_color_1));
                    notifyListener(selectedIndex);
                }
                break;
            case R.id.tv_season:
                if (selectedIndex!=3){
                    selectedIndex = 3;
                    tvWeek.setBackgroundResource(R.drawable.shape_white_half_left);
                    tvMouth.setBackgroundColor(getResources().getColor(R.color.white));
                    tvSeason.setBackgroundColor(getResources().getColor(R.color.text_color_1));
                    tvYear.setBackgroundResource(R.drawable.shape_white_half_right);

                    tvWeek.setTextColor(getResources().getColor(R.color.text_color_1));
                    tvMouth.setTextColor(getResources().getColor(R.color.text_color_1));
                    tvSeason.setTextColor(getResources().getColor(R.color.white));
                    tvYear.setTextColor(getResources().getColor(R.color.text_color_1));

                    notifyListener(selectedIndex);
                }
                break;
            case R.id.tv_year:
                // The year option reports 5, not 4, so listeners must expect that code.
                if (selectedIndex!=5){
                    selectedIndex = 5;
                    tvWeek.setBackgroundResource(R.drawable.shape_white_half_left);
                    tvMouth.setBackgroundColor(getResources().getColor(R.color.white));
                    tvSeason.setBackgroundColor(getResources().getColor(R.color.white));
                    tvYear.setBackgroundResource(R.drawable.shape_black_half_right);

                    tvWeek.setTextColor(getResources().getColor(R.color.text_color_1));
                    tvMouth.setTextColor(getResources().getColor(R.color.text_color_1));
                    tvSeason.setTextColor(getResources().getColor(R.color.text_color_1));
                    tvYear.setTextColor(getResources().getColor(R.color.white));

                    notifyListener(selectedIndex);
                }
                break;
        }
    }

    /**
     * Only one listener is held; setting another replaces it.
     */
    private OnDateSelectedListener linster ;
    private void notifyListener(int selectedIndex){
        // With no listener set the selection still changes; only the report is skipped.
        if (linster!=null){
            linster.onDateSelected(selectedIndex);
        }
    }
    /**
     * Registers the OnDateSelectedListener; null removes it.
     */
    public void setOnClickLinster(OnDateSelectedListener linster) {
        this.linster = linster;
    }

    /**
     * Receives the code of the newly chosen option: 1 for tv_week, 2 for tv_mouth, 3 for
     * tv_season, 5 for tv_year.
     */
    public interface OnDateSelectedListener{
        public void onDateSelected(int selectedIndex);
    }
}
