/*
 * Fills the three text views of the shared payment row from one flight log. The label is the
 * 1-based flight number, the time slot shows createTime and the price slot shows the area. The
 * constructor hands the layout and the items to BaseRecyclerAdapter.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;
import com.sydalio.nonghuobang.beans.FlightLog;

import java.util.List;

/**
 * One row per drone flight of an order: its sprayed area in 亩 and when it was logged, in the
 * trade-record row.
 */
public class FlightLogAdapter extends BaseRecyclerAdapter<FlightLog.FlightLogsBean> {
    public FlightLogAdapter(Context context, List<FlightLog.FlightLogsBean> items) {
        super(context, R.layout.item_payment_detail, items);
    }

    @Override
    public void bindItem(BaseViewHolder holder, FlightLog.FlightLogsBean log, int position) {
        TextView tvContent = holder.getView(R.id.tv_payment_content);
        TextView tvTime = holder.getView(R.id.tv_payment_time);
        TextView tvArea = holder.getView(R.id.tv_payment_total_price);
        // Position 0 shows "第1架次" and position 4 shows "第5架次".
        tvContent.setText("第" + (position + 1) + "架次");
        tvTime.setText("" + log.getCreateTime());
        tvArea.setText(log.getArea() + "亩");
    }
}
