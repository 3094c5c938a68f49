/*
 * Binds one hourly forecast entry per row: a time label, the temperature followed by the
 * R.string.D text, and a weather icon that IconCodeMap resolves from the entry's image code and
 * Glide loads. The first row always reads as now instead of showing its own time.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;
import com.sydalio.nonghuobang.beans.Weather;
import com.sydalio.nonghuobang.utils.IconCodeMap;

import java.util.List;

/**
 * 逐小时天气adapter
 */

public class HourlyWeatherAdapter extends BaseRecyclerAdapter<Weather.HourlyListBean> {


    public HourlyWeatherAdapter(Context context, List<Weather.HourlyListBean> data) {
        super(context, R.layout.item_today_weather, data);
    }

    @Override
    public void bindItem(BaseViewHolder holder, Weather.HourlyListBean data, int position) {

        TextView tvTime = (TextView) holder.getView(R.id.tv_today);
        TextView tvTemp = (TextView) holder.getView(R.id.tv_today_temp);
        ImageView ivWeather = (ImageView) holder.getView(R.id.iv_today);
        //第一个显示现在，其余的显示上下午
        if (0 == position) {
            tvTime.setText("    现在    ");
        } else {
            // The hour is the text before the first colon and is compared as a string, then shown
            // unchanged rather than on a 12-hour clock. So 8:00 gives 上午8时, 09:00 gives 上午09时
            // because 09 sorts below 12, and 12:00 and 13:00 give 下午12时 and 下午13时.
            String time[] = data.getTime().split(":");
            if (time[0] != null && (time[0].length() == 1
                    || (time[0].length() == 2 && time[0].compareTo("12") < 0))) {
                tvTime.setText("上午" + time[0] + "时");
            } else {
                tvTime.setText("下午" + time[0] + "时");
            }

        }
        // IconCodeMap turns the entry's image code into a resource id, which Glide then loads into
        // the icon view.
        tvTemp.setText(data.getTemp() + getContext().getString(R.string.D));
        //加载对应天气图标
        Glide.with(getContext().getApplicationContext()).load(IconCodeMap.getIconId(data.getImg())).into(ivWeather);
    }
}
