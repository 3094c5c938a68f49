/*
 * Shows a list of BanksBean bank cards in a RecyclerView. It has the same create/bind flow, list
 * operations and listener as the Alipay adapter, but its look comes from each bean. The card
 * background comes from getColor, the logo from getIvBank, and a debit-card label is shown only
 * for type 1. The card number is masked down to its last five characters. Each list change ends
 * with notifyDataSetChanged, so all visible rows rebind.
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

public class BankAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list, held by reference and changed in place by clear, addBean, addBeans and
     * removeBean.
     */
    private List<BanksBean> beans;
    private Context context;
    OnBankActionListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
          ContentHolder contentHolder = (ContentHolder) holder;
          bindContentHolder(contentHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item layout, so viewType has no effect.
        RecyclerView.ViewHolder holder=null;
            holder = onCreateContentHolder(parent, viewType);
        return holder;
    }

    public BankAdapter(Context context, List<BanksBean> beans) {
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

              // getColor is used as a resource id here, so it must name a drawable or color
              // resource, not a raw color value.
              holder.cvBank.setBackgroundResource(bean.getColor());

              holder.tvBankName.setText(bean.getBank());
              String type = "";
              // Only type 1 gets the label. Any other type shows empty text, which also clears a
              // recycled row.
              if (bean.getType() == 1) {
                  type = "储蓄卡";
              }
              holder.tvBankType.setText(type);
              String card = bean.getCardNo();
              // only the length of the full card number is logged, never the number itself
              LogUtils.log("cardAll length:" + (card == null ? -1 : card.length()));
              // Any number longer than 4 characters becomes three masked groups plus its last five
              // characters, so '6222021234567890' shows ' ****  ****  **** 67890'. A 5-character
              // number keeps all five after the mask; shorter numbers are shown unchanged.
              if (card != null) {
                    if (card.length() > 4) {
                        card = " ****  ****  **** " + card.substring(card.length() - 5);
                        LogUtils.log("card:" + card);
                    }
              }
              holder.tvBankNumber.setText(card+"");
              // Loading through the application context ties the image request to the application
              // rather than to a single activity. getIvBank supplies the logo source.
              Glide.with(context.getApplicationContext()).load(bean.getIvBank()).into(holder.ivBankImage);
              holder.cvBank.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      // Gives the listener the bean and position captured at this bind, and skips
                      // the call when no listener is set.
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

    public void addBeans(List<BanksBean> beans){
        this.beans.addAll(beans);
          notifyDataSetChanged();
    }
    /**
     * When exactly one bean remains, onLastBeanRemoved fires before the removal, while the item is
     * still in the list. The removal and the refresh happen either way.
     */
    public void removeBean(int position){
        if (beans!=null&&beans.size()>0){
            if (beans.size()==1){
                if (listener!=null) {
                    listener.onLastBeanRemoved();
                }
            }
            beans.remove(position);

            notifyDataSetChanged();
        }
    }

    /**
     * A null argument becomes an empty list, so the adapter then reports zero items.
     */
    public void setBeans(List<BanksBean> beans){
        if (beans==null){
            this.beans=new ArrayList<>();
        }else {
        this.beans=beans;
        }
        notifyDataSetChanged();
    }

    public void setListener(OnBankActionListener listener) {
        this.listener = listener;
    }

    public interface OnBankActionListener{
        void onItemClick(BanksBean bean,int position);
        void onManagementClick(BanksBean bean,int position);
        void onLastBeanRemoved();
    }
    public class ContentHolder extends RecyclerView.ViewHolder{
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
