/*
 * Lists withdrawal accounts, showing each as the bank name followed by a masked account string in
 * parentheses, the bank icon, and a check icon when the bean's click flag is true. A row tap first
 * notifies the OnItemClickListener, then rewrites the click flags of the first two beans so that
 * only the tapped one is marked, and redraws the list. The flag lives on the beans, so whoever
 * holds the same list sees the selection. The list can be replaced, cleared or extended, and each
 * change is followed by a full redraw.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.beans.MyBanks;
import com.sydalio.nonghuobang.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class WithDrawAlipayAdapter extends RecyclerView.Adapter {
    private List<MyBanks.BanksBean> banks;

    private Context context;



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WithDrawAlipayAdapter.ContentHolder contentHolder = (WithDrawAlipayAdapter.ContentHolder) holder;
        bindContentHolder(contentHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createContentHolder(parent,viewType);
    }

    public WithDrawAlipayAdapter(Context context, List<MyBanks.BanksBean> banks) {
        this.banks = banks;
        this.context = context;
    }

    /**
     * Inflates item_withdraw_bank; viewType is not used because every row has the same layout.
     */
    public WithDrawAlipayAdapter.ContentHolder createContentHolder(ViewGroup parent, int viewType) {
        WithDrawAlipayAdapter.ContentHolder c = new WithDrawAlipayAdapter.ContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw_bank, parent, false));
        return c;
    }
    public void bindContentHolder(WithDrawAlipayAdapter.ContentHolder holder, final int position) {
        final MyBanks.BanksBean bean = banks.get(position);
        if (bean != null) {
            String card = bean.getBank();
            String cardAll = bean.getCardNo();
            LogUtils.log("cardAll:" + cardAll);
            if (cardAll!=null){
                if (cardAll.contains("@")){
                    String[] split = cardAll.split("@");
                    cardAll = split[0];
                    if (split[0].length()>3){
                        cardAll=split[0].substring(0,3)+" **** ";
                    }
                    cardAll=cardAll+split[1];
                }else if (cardAll.length()>7){
                    cardAll=cardAll.substring(0,3)+" **** "+cardAll.substring(cardAll.length()-5);
                }
                LogUtils.log("card:" + cardAll);
                // card starts as the bank name, giving e.g. "BankName(123 **** 23456)"; when the
                // account string is null only the bank name is shown.
                card = card + "(" + cardAll + ")";
            }

            holder.tvBankName.setText(card);
            // getIvBank is handed straight to Glide, not joined to the server image URL, so it
            // must already be something Glide can load.
            Glide.with(context.getApplicationContext()).load(bean.getIvBank()).into(holder.ivBankImage);
            if (bean.isClick()) {
                holder.ivSelect.setVisibility(View.VISIBLE);
            } else {
                holder.ivSelect.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(bean, position);
                    }
                    // Only positions 0 and 1 change flags: tapping row 0 marks it and clears row 1
                    // when the list has exactly two entries, and tapping row 1 clears row 0 and
                    // marks row 1; taps on later rows leave every flag unchanged. The listener
                    // runs before this, so it sees the previous selection.
                    switch (position){
                        case 0:
                            banks.get(0).setClick(true);
                            if (banks.size()==2){
                                banks.get(1).setClick(false);
                            }
                            break;
                        case 1:
                            banks.get(0).setClick(false);
                            banks.get(1).setClick(true);
                            break;
                    }
                    // Redraws all rows so every check icon follows the updated flags.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }


    /**
     * 清除所有的银行卡Bean
     */
    public void clearBanks() {
        this.banks.clear();
        this.notifyDataSetChanged();
    }

    /**
     * 添加银行卡的Bean
     */
    public void addBank(MyBanks.BanksBean bank) {
        if (this.banks == null) this.banks = new ArrayList<>();
        this.banks.add(bank);
        this.notifyDataSetChanged();
    }

    /**
     * 添加银行卡的Bean
     */
    public void addBanks(List<MyBanks.BanksBean> beans) {
        this.banks.addAll(beans);
        this.notifyDataSetChanged();
    }

    /**
     * 设置银行卡的Bean集合对象
     */
    public void setBanks(List<MyBanks.BanksBean> bank) {
        // A null argument becomes a new empty list, so getItemCount can keep calling size().
        if (bank == null) this.banks = new ArrayList<>();
        else this.banks = bank;
        this.notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        /**
         * 点击事件
         */
        void onItemClick(MyBanks.BanksBean bean, int position);
    }

    WithDrawAlipayAdapter.OnItemClickListener itemClickListener;

    /**
     * 设置item的点击事件
     */
    public void setItemClickListener(WithDrawAlipayAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bank_image)
        ImageView ivBankImage;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.iv_select)
        ImageView ivSelect;


        public ContentHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

}
