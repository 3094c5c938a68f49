/*
 * Binds Fund.TradesBean entries into item_payment_detail rows. The list passed in is kept by
 * reference. setTrades replaces it and addAllTrades appends a further page, and both then call
 * notifyDataSetChanged so all rows rebind.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.beans.Fund;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists incentive-fund entries in the trade-record row. Type 1 is income ("+"), type 2 spending
 * ("-"), as the 收入/支出 tabs ask the server for; the remark, when given, follows the label.
 */
public class FundAdapter extends RecyclerView.Adapter<FundAdapter.FundHolder> {
    private Context context;
    private List<Fund.TradesBean> trades;

    public FundAdapter(Context context, List<Fund.TradesBean> trades) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and addAllTrades work before any data
        // arrives.
        this.trades = trades == null ? new ArrayList<Fund.TradesBean>() : trades;
    }

    @Override
    public FundHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment_detail, parent, false);
        return new FundHolder(view);
    }

    @Override
    public void onBindViewHolder(FundHolder holder, int position) {
        Fund.TradesBean trade = trades.get(position);
        // Types other than 1 and 2 get neither a label nor a sign, so the price shows the bare
        // amount.
        String type = trade.getType() == 1 ? "收入" : trade.getType() == 2 ? "支出" : "";
        String sign = trade.getType() == 1 ? "+" : trade.getType() == 2 ? "-" : "";
        // Type 1 with remarks "x" shows "收入-x". With null remarks it shows just "收入".
        holder.tvPaymentContent.setText(trade.getRemarks() == null ? type : type + "-" + trade.getRemarks());
        // Type 2 with money 12.5 shows "-12.5".
        holder.tvPaymentTotalPrice.setText(sign + trade.getMoney());
        holder.tvPaymentTime.setText("" + trade.getCreateTime());
    }

    @Override
    public int getItemCount() {
        return trades.size();
    }

    public void setTrades(List<Fund.TradesBean> list) {
        trades = list == null ? new ArrayList<Fund.TradesBean>() : list;
        notifyDataSetChanged();
    }

    public void addAllTrades(List<Fund.TradesBean> list) {
        if (list != null) {
            trades.addAll(list);
        }
        // A null list adds nothing but still refreshes.
        notifyDataSetChanged();
    }

    public class FundHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_payment_content)
        TextView tvPaymentContent;
        @BindView(R.id.tv_payment_time)
        TextView tvPaymentTime;
        @BindView(R.id.tv_payment_total_price)
        TextView tvPaymentTotalPrice;

        public FundHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields through FundAdapter$FundHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
