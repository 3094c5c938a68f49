/*
 * Lists coupons in a RecyclerView and styles each row from the coupon's use type and coupon type.
 * Rows are inflated from item_discount, and ServiceHolder finds their views through ButterKnife.
 * bindHolder fills in the texts, picks the background opacity, shows a near-expiry marker and
 * sends background clicks to an optional OnCouponClickListener. Days to expiry are measured
 * against createTime, which is fixed when the adapter is built rather than at each bind. The list
 * methods replace, extend or edit the list and notify the RecyclerView.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.beans.Discount;
import com.sydalio.nonghuobang.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscountAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Discount.CouponsBean> coupons;
    private OnCouponClickListener listener;
    /**
     * Taken once in the constructor, so rows bound later still compare end dates with the moment
     * the adapter was created.
     */
    private long createTime;


    public DiscountAdapter(Context context, List<Discount.CouponsBean> coupons) {
        this.coupons = coupons;
        this.context = context;
        createTime = System.currentTimeMillis();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return createHolder(parent, position);
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ServiceHolder) holder, position);
    }

    /**
     * 生成holder
     */
    public ServiceHolder createHolder(ViewGroup parent, int position) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discount, parent, false);
        ServiceHolder serviceHolder = new ServiceHolder(view);
        return serviceHolder;

    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void bindHolder(ServiceHolder holder, final int position) {

        // holder is already typed ServiceHolder, so this test only rules out a null holder.
        if (holder instanceof ServiceHolder) {
            final Discount.CouponsBean coupon = coupons.get(position);

            // A null title hides the title view; the visibility is set both ways because holders
            // are reused for other rows.
            if (coupon.getTitleString() != null) {
                holder.tvTitle.setText("" + coupon.getTitleString());
                holder.tvTitle.setVisibility(View.VISIBLE);
            } else {
                holder.tvTitle.setVisibility(View.GONE);
            }

            //根据用券状态设置样式
            switch (coupon.getUseType()) {
                case 1:
                    // The marker shows when DateUtils.dayOffsetFromNow, given the end date and
                    // createTime, returns 2 or less; for example 2 shows it and 3 hides it.
                    if (DateUtils.dayOffsetFromNow(coupon.getCoupon().getEndDate(), createTime) <= 2) {
                        holder.tvNearlyOutTime.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvNearlyOutTime.setVisibility(View.GONE);
                    }
                    holder.tvUsed.setVisibility(View.GONE);
                    holder.rlBg.setBackgroundResource(R.drawable.pic_ticket_available);
                    // The opacity is reset to full because a reused holder may still be at 0.5
                    // from a use-type-3 row.
                    holder.rlBg.setAlpha(1f);
                    break;
                case 2:
                    if (DateUtils.dayOffsetFromNow(coupon.getCoupon().getEndDate(), createTime) <= 2) {
                        holder.tvNearlyOutTime.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvNearlyOutTime.setVisibility(View.GONE);
                    }
                    holder.tvUsed.setVisibility(View.GONE);
                    holder.rlBg.setBackgroundResource(R.drawable.pic_ticket_available);
                    holder.rlBg.setAlpha(1f);
                    break;
                case 3:
                    holder.tvNearlyOutTime.setVisibility(View.GONE);
                    holder.tvUsed.setVisibility(View.GONE);
                    holder.rlBg.setBackgroundResource(R.drawable.pic_ticket_available);
                    holder.rlBg.setAlpha(0.5f);
                    break;
            }


            holder.tvPrice.setText("" + coupon.getCoupon().getPriceString());
            // Shows the coupon's end date followed by a fixed suffix.
            holder.tvOutTime.setText(coupon.getCoupon().getEndDate()+"过期");
            // Coupon type 1 hides the condition line; type 2 shows the rule text in it. Other
            // types leave the type and condition views unchanged.
            switch (coupon.getCoupon().getType()) {
                case 1://无门槛代金券

                    holder.tvType.setText("无门槛代金券");
                    holder.tvCondition.setVisibility(View.GONE);

                    break;
                case 2://代金券
                    holder.tvCondition.setVisibility(View.VISIBLE);
                    holder.tvCondition.setText("" + coupon.getCoupon().getRule());
                    holder.tvType.setText("代金券");
                    break;
            }

            holder.rlBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only use types below 3 reach the listener, so clicks on the half-transparent
                    // use-type-3 rows do nothing.
                    if (coupon.getUseType() < 3) {
                        if (listener != null) {
                            listener.onItemClick(coupon, position);
                        }
                    }
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        return coupons.size();
    }

    /**
     * 清除适配器所有数据
     */
    public void clear() {
        coupons.clear();
        notifyDataSetChanged();
    }



    /**
     * 设置列表数据
     */
    public void setCoupons(List<Discount.CouponsBean> newComments) {
        // A null argument becomes an empty list so getItemCount keeps working.
        if (newComments == null) {
            coupons = new ArrayList<>();
        } else {
            coupons = newComments;
        }
        notifyDataSetChanged();
    }

    /**
     * 往数组里加一条数据
     *
     * @param coupon
     */
    public void addCoupon(Discount.CouponsBean coupon) {
        if (coupons == null) {
            coupons = new ArrayList<>();
        }
        coupons.add(coupon);
        notifyDataSetChanged();
    }

    /**
     *替换指定位置的数据项
     * */
    public void updateCoupon(Discount.CouponsBean newComment, int index) {
        // Removing and then inserting at the same index keeps every other item in place, and
        // notifyItemChanged rebinds only that row; the index must already exist or remove throws.
        coupons.remove(index);
        coupons.add(index, newComment);
        notifyItemChanged(index);
    }

    /**
     * 往数组里加多条数据
     *
     * @param newCoupons
     */
    public void addAllCoupons(List<Discount.CouponsBean> newCoupons) {
        // A null argument is treated as an empty list, so the call then only refreshes the rows.
        if (newCoupons == null) {
            newCoupons = new ArrayList<>();
        }
        coupons.addAll(newCoupons);
        notifyDataSetChanged();
    }

    public interface OnCouponClickListener {
        void onItemClick(Discount.CouponsBean coupon, int position);
    }

    public void setOnCouponClickListener(OnCouponClickListener listener) {
        this.listener = listener;
    }


    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter; its views are
     * filled when ButterKnife.bind runs in the constructor.
     */
    public class ServiceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_nearly_out_time)
        TextView tvNearlyOutTime;
        @BindView(R.id.tv_used)
        TextView tvUsed;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_out_time)
        TextView tvOutTime;
        @BindView(R.id.tv_condition)
        TextView tvCondition;
        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;

        public ServiceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
