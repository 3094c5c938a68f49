/*
 * Shows statistic entries as rows with a name, a colored side bar and an area value with the mu
 * unit "亩". Four fixed category names each pick one chart color, from chart_1 to chart_4. Any
 * other name sets no color here.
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

public class StatisticAdapter extends BaseRecyclerAdapter<Statistic.StatisticsBean> {

  public StatisticAdapter(Context context, List<Statistic.StatisticsBean> list) {
    super(context, R.layout.item_statistic, list);
  }

  @Override
  public void bindItem(BaseViewHolder holder, Statistic.StatisticsBean item, int position) {
    View left = holder.getView(R.id.view_left);
    TextView content = (TextView) holder.getView(R.id.tv_content);
    TextView number = (TextView) holder.getView(R.id.tv_number);
    // Appending "" turns the name into text even when it is null.
    content.setText(item.getName()+"");
    // The names are compared exactly, so a name with different spacing or wording gets no color
    // from these branches.
    if (item.getName().equals("耕种")) {
      left.setBackgroundColor(getContext().getResources().getColor(R.color.chart_1));
    } else if (item.getName().equals("打药")) {
      left.setBackgroundColor(getContext().getResources().getColor(R.color.chart_2));
    } else if (item.getName().equals("收割")) {
      left.setBackgroundColor(getContext().getResources().getColor(R.color.chart_3));
    } else if (item.getName().equals("人工")) {
      left.setBackgroundColor(getContext().getResources().getColor(R.color.chart_4));
    }
    number.setText(item.getNum() + "亩");
  }
}
