/*
 * Fills the tv_text view of each item_string row with one string from the list, as it is; the base
 * adapter receives the list and inflates the rows, so this class only maps each string onto its
 * text view.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;

import java.util.List;

public class StringAdapter extends BaseRecyclerAdapter<String> {
    public StringAdapter(Context context, List<String> items) {
        super(context, R.layout.item_string, items);
    }

    @Override
    public void bindItem(BaseViewHolder holder, final String s, final int position) {
        TextView tv_text = (TextView) holder.getView(R.id.tv_text);
        tv_text.setText(s);
    }
}
