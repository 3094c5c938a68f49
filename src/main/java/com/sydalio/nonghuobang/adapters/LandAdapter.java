/*
 * Lists lands by name in item_complete_service rows, draws the divider only on the first row, and
 * reports a tap on the name, with its land and position, to the listener set through
 * setOnItemClickListener.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;
import com.sydalio.nonghuobang.beans.Land;

import java.util.List;

public class LandAdapter extends BaseRecyclerAdapter<Land> {
    public LandAdapter(Context context, List<Land> items) {
        super(context, R.layout.item_complete_service, items);
    }

    @Override
    public void bindItem(BaseViewHolder holder, final Land service, final int position) {
        TextView name = (TextView) holder.getView(R.id.tv_service_name);
        View line = holder.getView(R.id.line);

        // Only position 0 shows the line; every other row hides it, which also clears the line
        // from a recycled row that was once first.
        if (position == 0) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }
        // The empty-string prefix makes a null name show as null.
        name.setText("" + service.getName());
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener means name taps are ignored; the position sent is the one
                // captured when the row was bound.
                if (clickListener != null) {
                    clickListener.onItemClick(service, position);
                }
            }
        });
    }

    private OnItemClickListener clickListener;

    //item的点击事件回调处理类
    public interface OnItemClickListener {
        void onItemClick(Land item, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }
}
