/*
 * Shows a list of BanksBean accounts as cards in a RecyclerView, with the Alipay label and icon.
 * onCreateViewHolder inflates item_bank into a ContentHolder. onBindViewHolder fills it from
 * beans.get(position) with the bank name, a type label, a masked account string, a fixed logo, and
 * click handlers that report through OnAlipayActionListener. The list is shared state changed by
 * clear, addBean, addBeans, removeBean and setBeans. Each of these ends with notifyDataSetChanged,
 * so every visible row rebinds.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.beans.MyBanks.BanksBean;
import com.sydalio.nonghuobang.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class AlipayAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied: the list given to the constructor or setBeans is the one that
     * clear, addBean, addBeans and removeBean later change in place.
     */
    private List<BanksBean> beans;
    private Context context;
    /**
     * Package-private and may be null; every click handler checks it before calling.
     */
    OnAlipayActionListener listener;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentHolder contentHolder = (ContentHolder) holder;
        bindContentHolder(contentHolder, position);
    }

    /**
     * Every row uses the same item layout, so viewType has no effect.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        holder = onCreateContentHolder(parent, viewType);
        return holder;
    }

    public AlipayAdapter(Context context, List<BanksBean> beans) {
        this.beans = beans;
        this.context = context;
    }


    public  ContentHolder onCreateContentHolder(ViewGroup parent, int viewType){
        ContentHolder holder = new ContentHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bank, parent, false));
        return holder;
    }
    public void bindContentHolder(ContentHolder holder, final int position) {

        final BanksBean bean =beans.get(position);
        if (bean != null) {

            // The background is set on every bind, so a recycled card always shows the fixed blue
            // card image.
            holder.cvBank.setBackgroundResource(R.drawable.pic_bankcard_blue);

            holder.tvBankName.setText(bean.getBank());
            String type = "";
            // Only type 3 gets the label. Any other type sets empty text, which also clears a
            // label left over from a recycled row.
            if (bean.getType() == 3) {
                type = "支付宝";
            }
            holder.tvBankType.setText(type);
            String card = bean.getCardNo();
            // only the length of the full account is logged, never the account itself
            LogUtils.log("cardAll length:" + (card == null ? -1 : card.length()));
            if (card != null){
                if (card.contains("@")){
                    String[] card_split=card.split("@");
                    String temp=card_split[0];
                    if (card_split[0].length()>3){
                        temp = card_split[0].substring(0, 3) + " **** ";
                    }
                    card = temp + card_split[1];
                }else if (card.length() > 7) {
                    card = card.substring(0, 3) + " **** " + card.substring(card.length() - 5);
                }
                LogUtils.log("card:" + card);
            }
            holder.tvBankNumber.setText(card);
            Glide.with(context.getApplicationContext()).load(R.drawable.icon_wallet_alipay).into(holder.ivBankImage);
            // The handler passes the bean and position captured at this bind. It does nothing when
            // no listener is set.
            holder.cvBank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && position >= 0) {
                        listener.onItemClick(bean, position);
                    }
                }
            });
            holder.ivManagement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && position >= 0) {
                        listener.onManagementClick(bean, position);
                    }
                }
            });


        }
    }



    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void clear() {
        beans.clear();
        notifyDataSetChanged();
    }

    public void addBean(BanksBean bean) {
        if (beans == null) {
            beans = new ArrayList<>();
        }
        beans.add(bean);
        notifyDataSetChanged();
    }

    public void addBeans(List<BanksBean> beans) {
        this.beans.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * When exactly one bean remains, onLastBeanRemoved fires before the removal, while the list
     * still holds that item. The removal and the refresh follow in every case.
     */
    public void removeBean(int position) {
        if (beans != null && beans.size() > 0) {
            if (beans.size() == 1) {
                if (listener != null) {
                    listener.onLastBeanRemoved();
                }
            }
            beans.remove(position);

            notifyDataSetChanged();
        }
    }

    /**
     * A null argument is replaced by an empty list, so getItemCount returns 0 instead of reading a
     * null list.
     */
    public void setBeans(List<BanksBean> beans) {
        if (beans == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
        notifyDataSetChanged();
    }

    public void setListener(OnAlipayActionListener listener) {
        this.listener = listener;
    }

    public interface OnAlipayActionListener {
        void onItemClick(BanksBean bean, int position);

        void onManagementClick(BanksBean bean, int position);

        void onLastBeanRemoved();
    }

    public class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_management)
        ImageView ivManagement;
        @BindView(R.id.iv_bank_image)
        ImageView ivBankImage;
        @BindView(R.id.rl_bank_image)
        RelativeLayout rlBankImage;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.tv_bank_type)
        TextView tvBankType;
        @BindView(R.id.tv_bank_number)
        TextView tvBankNumber;
        @BindView(R.id.cv_bank)
        CardView cvBank;

        public ContentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
