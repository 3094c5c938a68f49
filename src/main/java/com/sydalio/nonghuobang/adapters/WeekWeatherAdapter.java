/*
 * Shows one row per DailyListBean with the weekday, the high and low temperatures, and a weather
 * image. The image resource comes from IconCodeMap.getIconId applied to the day's img value and is
 * loaded through Glide with the application context. Only the last row shows the line view.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;
import com.sydalio.nonghuobang.beans.Weather;
import com.sydalio.nonghuobang.utils.IconCodeMap;

import java.util.List;

public class WeekWeatherAdapter extends BaseRecyclerAdapter<Weather.DailyListBean> {

    public WeekWeatherAdapter(Context context, List<Weather.DailyListBean> dailyBean) {
        super(context, R.layout.item_week_weather, dailyBean);
    }

    @Override
    public void bindItem(BaseViewHolder holder, Weather.DailyListBean dailyBean, int position) {
        TextView tv_week = holder.getView(R.id.tv_week);//周日
        TextView tv_today_date = holder.getView(R.id.tv_today_date);
        ImageView iv_week = holder.getView(R.id.iv_week);//背景图片
        View view_line = holder.getView(R.id.line);//线

        tv_week.setText(dailyBean.getWeek());
        // Despite the view name, this shows the temperature pair separated by three spaces; a high
        // of "28" and a low of "19" become "28   19".
        tv_today_date.setText(dailyBean.getTempHigh() + "   " + dailyBean.getTempLow());

        //天气背景
        Glide.with(getContext().getApplicationContext())
                .load(IconCodeMap.getIconId(dailyBean.getImg()))
                .into(iv_week);

        // The else branch hides the line again on recycled rows that were last before.
        if (position == getItemCount() - 1) {
            view_line.setVisibility(View.VISIBLE);
        } else {
            view_line.setVisibility(View.GONE);
        }
    }
}
