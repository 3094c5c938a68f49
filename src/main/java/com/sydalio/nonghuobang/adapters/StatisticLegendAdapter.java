/*
 * Fills item_statistic rows with each statistic's name and its amount followed by 元, and paints
 * every row's bar chart_1 whatever the name.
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

public class StatisticLegendAdapter extends BaseRecyclerAdapter<Statistic.StatisticsBean> {


    public StatisticLegendAdapter(Context context, List<Statistic.StatisticsBean> datas) {
        super(context, R.layout.item_statistic, datas);
    }

    @Override
    public void bindItem(BaseViewHolder holder, Statistic.StatisticsBean statistics, final int position) {
        View view_left = holder.getView(R.id.view_left);
        TextView content = holder.getView(R.id.tv_content);
        TextView number = holder.getView(R.id.tv_number);

        // The color is fixed here, unlike StatisticAdapter2, which picks it from the name.
        view_left.setBackgroundColor(getContext().getResources().getColor(R.color.chart_1));
        content.setText(statistics.getName() + "");
        number.setText(statistics.getNum() + "" + "元");
    }


}
