/*
 * Lists trade records (RelationalRecord.TradesBean) in a RecyclerView. Rows are inflated from
 * item_record into a ContentHolder. bindItem writes the amount and creation time, plus a
 * description built from the trade type code and, for most types, the linked order. The methods
 * that edit or replace the held list then notify the RecyclerView so rows rebind. A click on a row
 * is passed, with its bean and position, to an optional OnItemClickListener.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.beans.RelationalRecord;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Backing list. The constructor and setRecords keep the caller's list object, not a copy.
     */
    private List<RelationalRecord.TradesBean> tradesBeans;
    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. The fields are
     * package-visible so the ButterKnife binding class can set them.
     */
    public class ContentHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;

        public ContentHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       // The cast holds because onCreateViewHolder only creates ContentHolder rows.
       ContentHolder contentHolder=(ContentHolder)holder;
       bindItem(contentHolder,position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        return createContentHolder(parent,viewType);
    }

    public RecordAdapter(Context context, List<RelationalRecord.TradesBean> tradesBeans){
        this.tradesBeans=tradesBeans;
        this.context = context;
    }

    public ContentHolder createContentHolder(ViewGroup parent,int viewType){
        View view=LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_record, parent, false);
        ContentHolder contentHolder=new ContentHolder(view);
        return contentHolder;
    }

    public void bindItem(ContentHolder holder,final int position) {

        if (holder instanceof ContentHolder){
            final RelationalRecord.TradesBean tradesBean=tradesBeans.get(position);
            holder.tvMoney.setText(tradesBean.getMoney() + "");
            holder.tvTime.setText(tradesBean.getCreateTime() + "");
            String fromTypeName = "";
            // Maps the numeric type code to a label; a code outside 1 to 8 leaves the label empty.
            switch (tradesBean.getType()) {
                case 1:
                    fromTypeName = "充值";
                    break;
                case 2:
                    fromTypeName = "提现";
                    break;
                case 3:
                    fromTypeName = "订金";
                    break;

                case 4:
                    fromTypeName = "线上";
                    break;
                case 5:
                    fromTypeName = "线下";
                    break;

                case 6:
                    fromTypeName = "订单";
                    break;
                case 7:
                    fromTypeName = "退款";
                    break;
                case 8:
                    fromTypeName = "佣金";
                    break;
            }
            // Type 2 shows only its label, with no order details even when an order is attached.
            if (tradesBean.getType() == 2) {
                holder.tvContent.setText(fromTypeName  + "");
            }else {
                if(tradesBean.getOrder()!=null) {
                    // Manual labor orders show working days; others show area in mu. Example: type
                    // 6 with job type 人工, crop type 小麦 and 3 job days gives 订单-人工/小麦/3天. The '-'
                    // and '/' chars are appended as text because the left side is already a
                    // String.
                    if (tradesBean.getOrder().getJobType().equals("人工")) {
                        holder.tvContent.setText(fromTypeName + '-' + tradesBean.getOrder().getJobType() + '/' + tradesBean.getOrder().getCropsType() + '/' + tradesBean.getOrder().getJobDays() + "天");
                    } else {
                        holder.tvContent.setText(fromTypeName + '-' + tradesBean.getOrder().getJobType() + '/' + tradesBean.getOrder().getCropsType() + '/' + tradesBean.getOrder().getArea() + "亩");
                    }
                } else {
                    // Without an order, only the label is shown.
                    holder.tvContent.setText(fromTypeName + "");
                }
            }

            // The listener keeps this bean and the bind-time position, and reads itemClickListener
            // only when clicked.
            holder.rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener!=null){
                        itemClickListener.onItemClick(tradesBean,position);
                    }
                }
            });
        }

    }

    public interface OnItemClickListener{
        void onItemClick(RelationalRecord.TradesBean tradesBean, int position);
    }

    /**
     * Null means row clicks do nothing.
     */
    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return tradesBeans.size();
    }

    public void clear(){
        tradesBeans.clear();
        notifyDataSetChanged();
    }

    /**
     * 设置现有数据
     * @param list 新数据,为null时使用空列表
     */
    public void setRecords(List<RelationalRecord.TradesBean> list){
        if(list == null){
            list = new ArrayList<>();
        }
        this.tradesBeans=list;
        notifyDataSetChanged();
    }

    /**
     * 增加一条新的数据
     *
     * @param servicess 新增的数据
     */
    public void addItem(RelationalRecord.TradesBean servicess){
        // The list is created on the first add if none exists yet.
        if(tradesBeans == null){
            tradesBeans = new ArrayList<>();
        }
        tradesBeans.add(servicess);
        notifyDataSetChanged();
    }

    /**
     * 替换RecyclerView中指定的item
     * @param movieSubject item中新数据
     * @param position 指定item的position
     */
    public void replaceItem(RelationalRecord.TradesBean movieSubject, int position){
        // Removing and then inserting at the same index keeps the list size and order, and only
        // this row is refreshed. An index outside the list makes remove throw
        // IndexOutOfBoundsException before anything changes.
        tradesBeans.remove(position);
        tradesBeans.add(position, movieSubject);
        notifyItemChanged(position);
    }

    public void addItems(List<RelationalRecord.TradesBean> moreList){
        // A null list becomes empty, so addAll adds nothing but the refresh still runs.
        if(moreList == null){
            moreList = new ArrayList<>();
        }
        this.tradesBeans.addAll(moreList);
        notifyDataSetChanged();
    }

}
