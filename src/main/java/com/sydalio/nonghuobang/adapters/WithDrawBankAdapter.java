/*
 * Lists bank cards for withdrawal, each row showing the bank name with the card number's last
 * characters in parentheses, the bank icon, and a check icon when the bean's click flag is set.
 * Tapping a row notifies the OnItemClickListener, then updates the click flags on the first two
 * beans so that only the tapped one is marked, and redraws every row. clearBanks, addBank,
 * addBanks and the click handler change the held list in place, while setBanks replaces it.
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

public class WithDrawBankAdapter extends RecyclerView.Adapter {
    private List<MyBanks.BanksBean> banks;

    private Context context;



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentHolder contentHolder = (ContentHolder) holder;
        bindContentHolder(contentHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createContentHolder(parent,viewType);
    }

    public WithDrawBankAdapter(Context context, List<MyBanks.BanksBean> banks) {
        this.banks = banks;
        this.context = context;
    }

    /**
     * viewType is ignored; all rows use item_withdraw_bank.
     */
    public ContentHolder createContentHolder(ViewGroup parent, int viewType) {
        ContentHolder c = new ContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw_bank, parent, false));
        return c;
    }
    public void bindContentHolder(ContentHolder holder, final int position) {
        final MyBanks.BanksBean bean = banks.get(position);
        if (bean != null) {
            String card = bean.getBank();
            String cardAll = bean.getCardNo();
            LogUtils.log("cardAll:" + cardAll);
            if (cardAll!=null){
                // Numbers longer than four characters keep only their last five characters, e.g.
                // "1234567890123456" shows as "23456"; a five-character number stays whole, and
                // shorter ones are shown as they are.
                if (cardAll.length()>4){
                    cardAll=cardAll.substring(cardAll.length()-5);
                    LogUtils.log("card:" + cardAll);
                }
                // card starts as the bank name, giving e.g. "BankName(23456)"; when getCardNo is
                // null only the bank name is shown.
                card = card + "(" + cardAll + ")";
            }

            holder.tvBankName.setText(card);
            Glide.with(context.getApplicationContext()).load(bean.getIvBank()).into(holder.ivBankImage);
            // Both branches set visibility, since a recycled row keeps the icon state of the row
            // it showed before.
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
                    // Only positions 0 and 1 change flags: row 0 is marked and row 1 cleared when
                    // there are exactly two entries, and row 1 is marked with row 0 cleared; taps
                    // on later rows leave flags as they are. The listener above is called first,
                    // so it sees the previous selection.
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
                    // Redraws every row so the check icons match the new flags.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The constructor stores its list as given, so it must not be null for this count to work;
        // setBanks instead turns null into an empty list.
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
        // A null argument becomes a new empty list, so the count stays valid.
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

    OnItemClickListener itemClickListener;

    /**
     * 设置item的点击事件
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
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
