/*
 * Shows trade records in a RecyclerView, one item_payment_detail row per record. Binding maps the
 * record's numeric type to a label and a plus or minus sign, and adds order details when an order
 * is attached. Row taps go to an optional OnRecordClickListener. The list is held by reference:
 * clearRecords and addRecords change the caller's list in place, while setRecords replaces it
 * (null becomes an empty list). Each of them redraws every row.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.beans.TradeRecord;

import java.util.ArrayList;
import java.util.List;

public class TradeRecordAdapter extends RecyclerView.Adapter<TradeRecordAdapter.TradeHoler> {
    private Context context;
    /**
     * The same list object the caller passed in, not a copy.
     */
    private List<TradeRecord.TradesBean> records;

    public TradeRecordAdapter(Context context, List<TradeRecord.TradesBean> records) {
        this.records = records;
        this.context=context;
    }

    @Override
    public TradeHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment_detail, parent, false);
        return new TradeHoler(view);
    }

    @Override
    public void onBindViewHolder(TradeHoler holder, int position) {
        if (holder instanceof TradeHoler) {
            TradeRecord.TradesBean record = records.get(position);
            // Types outside 1 to 8 leave both label and sign empty, so the row shows just the bare
            // amount.
            String type  = "";
            String money ="";
            switch (record.getType()) {
                case 1:
                    type="充值";
                    money="+";
                    break;
                case 2:
                    type="提现";
                    money="-";
                    break;
                case 3:
                    type="订金";
                    money="-";
                    break;
                case 4:
                    type="线上";
                    money="-";
                    break;
                case 5:
                    type="线下";
                    money="-";
                    break;
                case 6:
                    type="订单";
                    money="+";
                    break;
                case 7:
                    type="退款";
                    money="+";
                    break;
                case 8:
                    type="佣金";
                    money="+";
                    break;
            }
            // Withdrawals (type 2) show only the label, even if an order is attached.
            if (record.getType()==2){
                holder.tvPaymentContent.setText(""+type);
            }else {
                if (record.getOrder()!=null){
                    // Orders whose job type is "人工" are described by days, others by area; for
                    // example, label 订金 with that job type, crop C and 3 days gives "订金-人工/C/3天".
                    if (record.getOrder().getJobType().equals("人工")){
                        holder.tvPaymentContent.setText(type + "-" + record.getOrder().getJobType() + "/" + record.getOrder().getCropsType() + "/" + record.getOrder().getJobDays() + "天");
                    }else {
                        holder.tvPaymentContent.setText(type+"-"+record.getOrder().getJobType() + "/" + record.getOrder().getCropsType() + "/" + record.getOrder().getArea() + "亩");
                    }
                }else {
                    holder.tvPaymentContent.setText(""+type);
                }
            }
            // The sign is prepended as text, so type 2 with money 50 shows "-50".
            holder.tvPaymentTotalPrice.setText(money+record.getMoney());
            holder.tvPaymentTime.setText(""+record.getCreateTime());
            // The listener is looked up at tap time, so setting it after binding still works. The
            // captured position stays correct because every list change here calls
            // notifyDataSetChanged, which rebinds all rows.
            holder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(record, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The constructor stores the list as given, so a null list there makes this throw until
        // setRecords supplies one.
        return records.size();
    }

    public void clearRecords() {
        // Also empties the caller's list, since it is the same object.
        records.clear();
        notifyDataSetChanged();
    }

    public void addRecords(List<TradeRecord.TradesBean> list) {
        records.addAll(list);
        notifyDataSetChanged();
    }

    public void setRecords(List<TradeRecord.TradesBean> list) {
        // Null becomes an empty list, so getItemCount keeps working afterwards.
        records = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /**
     * Fields are filled by the generated binding class when ButterKnife.bind runs in the
     * constructor.
     */
    public class TradeHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_payment_content)
        TextView tvPaymentContent;
        @BindView(R.id.tv_payment_time)
        TextView tvPaymentTime;
        @BindView(R.id.tv_payment_total_price)
        TextView tvPaymentTotalPrice;

        public TradeHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for row taps; it receives the record and the position at which it was bound.
     */
    public interface OnRecordClickListener {
        void onItemClick(TradeRecord.TradesBean record, int position);
    }

    private OnRecordClickListener listener;

    public void setOnRecordClickListener(OnRecordClickListener listener) {
        this.listener = listener;
    }
}
