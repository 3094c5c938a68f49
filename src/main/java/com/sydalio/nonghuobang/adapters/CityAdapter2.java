/*
 * Shows each city in an item_fast_input_city row as its city name, a comma and its province name,
 * so city X in province Y reads X,Y; no click listener is bound here.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;
import com.sydalio.nonghuobang.beans.City;

import java.util.List;

public class CityAdapter2 extends BaseRecyclerAdapter<City> {
    public CityAdapter2(Context context, List<City> items) {
        super(context, R.layout.item_fast_input_city, items);
    }

    @Override
    public void bindItem(BaseViewHolder holder, final City city, int position) {
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        tv_content.setText(city.getCityName() + "," + city.getProvinceName());
    }
}
