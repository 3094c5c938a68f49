/*
 * Binds statistics to item_statistic rows: the name, the amount followed by 元, and a color bar
 * chosen by name. 耕种 uses chart_1, 打药 uses chart_2, 收割 uses chart_3 and 人工 uses chart_4.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;
import com.sydalio.nonghuobang.beans.Statistic;

import java.util.List;

public class StatisticAdapter2 extends BaseRecyclerAdapter<Statistic.StatisticsBean> {

    public StatisticAdapter2(Context context, List<Statistic.StatisticsBean> datas) {
        super(context, R.layout.item_statistic, datas);
    }

    @Override
    public void bindItem(BaseViewHolder holder, Statistic.StatisticsBean statistics, final int position) {
        View view_left = holder.getView(R.id.view_left);
        TextView content = holder.getView(R.id.tv_content);
        TextView number = holder.getView(R.id.tv_number);

        content.setText(statistics.getName() + "");
        // A name outside these four sets no color on the bar.
        if (statistics.getName().equals("耕种") ){
            view_left.setBackgroundColor(getContext().getResources().getColor(R.color.chart_1));
        }else if (statistics.getName().equals("打药")){
            view_left.setBackgroundColor(getContext().getResources().getColor(R.color.chart_2));
        }else if (statistics.getName().equals("收割")){
            view_left.setBackgroundColor(getContext().getResources().getColor(R.color.chart_3));
        }else if (statistics.getName().equals("人工")){
            view_left.setBackgroundColor(getContext().getResources().getColor(R.color.chart_4));
        }
        // An amount of 1200 shows as "1200元".
        number.setText(statistics.getNum() + "" + "元");
    }
}
