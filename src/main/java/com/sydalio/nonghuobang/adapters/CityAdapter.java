/*
 * Shows each City as one text row in the item_input_city layout, leaving view creation and holder
 * lookup to BaseRecyclerAdapter.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;
import com.sydalio.nonghuobang.beans.City;

import java.util.List;

public class CityAdapter extends BaseRecyclerAdapter<City> {

  public CityAdapter(Context context, List<City> list) {
    super(context, R.layout.item_input_city, list);
  }

  @Override
  public void bindItem(BaseViewHolder holder, City item, int position) {
    TextView textView = (TextView) holder.getView(R.id.tv_content);
    // The text is the city name, then a comma, then the province name, with no space between them.
    textView.setText(item.getCityName() + "," + item.getProvinceName());
  }
}
