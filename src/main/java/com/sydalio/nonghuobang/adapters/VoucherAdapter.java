/*
 * Lists a farmer's coupons in a RecyclerView, one item_my_voucher row each. A row's badges and
 * ticket background follow the coupon's state, and its title and condition line follow the
 * coupon's type. The near-expiry badge is measured from the time the adapter was created, not the
 * time a row is drawn. The mutators change the held list and then notify the view.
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
import com.sydalio.nonghuobang.beans.MyCoupons;
import com.sydalio.nonghuobang.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.ServiceHolder> {
    private List<MyCoupons.FarmerCouponsBean> vouchers;
    private Context context;
    /**
     * Captured once in the constructor and used as the reference time for every near-expiry check.
     */
    private long createdTime;

    public VoucherAdapter(Context context, List<MyCoupons.FarmerCouponsBean> vouchers) {
        this.vouchers = vouchers;
        this.context = context;
        createdTime = System.currentTimeMillis();
    }

    @Override
    public ServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_voucher, parent, false);
        return new ServiceHolder(view);
    }

    @Override
    public void onBindViewHolder(ServiceHolder holder, int position) {
        if (holder instanceof ServiceHolder) {
            MyCoupons.FarmerCouponsBean voucher = vouchers.get(position);
            // A state outside 1 to 3 sets no visibility or background, so a recycled holder keeps
            // whatever the previous row left.
            switch (voucher.getState()) {
                case 1:
                    //未使用
                    if(DateUtils.dayOffsetFromNow(voucher.getCoupon().getEndDate(),createdTime)<=2){
                        holder.tvNearlyOutTime.setVisibility(View.VISIBLE);
                    }else {
                        holder.tvNearlyOutTime.setVisibility(View.GONE);
                    }
                    // Both branches set every view they touch because holders are recycled between
                    // coupons.
                    holder.tvUsed.setVisibility(View.GONE);
                    holder.rlBg.setBackgroundResource(R.drawable.pic_ticket_available);
                    break;
                case 2:
                    holder.tvNearlyOutTime.setVisibility(View.GONE);
                    // Used and expired coupons share the same greyed background and differ only in
                    // this text.
                    holder.tvUsed.setVisibility(View.VISIBLE);
                    holder.tvUsed.setText("已使用");
                    holder.rlBg.setBackgroundResource(R.drawable.pic_ticket_unavailable);
                    break;
                case 3:
                    holder.tvNearlyOutTime.setVisibility(View.GONE);
                    holder.tvUsed.setVisibility(View.VISIBLE);
                    holder.tvUsed.setText("已过期");
                    holder.rlBg.setBackgroundResource(R.drawable.pic_ticket_unavailable);
                    break;
            }
            // A price of 10 shows as "10元"; the end date is shown as-is with "过期" appended.
            holder.tvPrice.setText(voucher.getCoupon().getPrice()+"元" );
            holder.tvOutTime.setText(voucher.getCoupon().getEndDate()+"过期" );
            // For types other than 1 or 2, tvType and tvCondition keep whatever a previous bind
            // set.
            switch (voucher.getCoupon().getType()){
                case 1:
                    holder.tvType.setText("无门槛代金券");
                    holder.tvCondition.setVisibility(View.GONE);
                    break;
                case 2:
                    // Only type 2 shows a condition line, filled with the coupon's rule converted
                    // to text.
                    holder.tvCondition.setVisibility(View.VISIBLE);
                    holder.tvCondition.setText(""+voucher.getCoupon().getRule()+"");
                    holder.tvType.setText("代金券");
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // As with setVouchers' null guard, the constructor does no such check, so a null list
        // passed there throws here.
        return vouchers.size();
    }

    public void clearVouchers() {
        vouchers.clear();
        notifyDataSetChanged();
    }

    public void setVouchers(List<MyCoupons.FarmerCouponsBean> vouchers) {
        // Null becomes an empty list so that size and add calls keep working.
        this.vouchers = vouchers == null ? new ArrayList<>() : vouchers;
        notifyDataSetChanged();
    }

    public void addVoucher(MyCoupons.FarmerCouponsBean voucher) {
        // Creates the list on first use, so adding works even before any list was supplied.
        if (vouchers == null) vouchers = new ArrayList<>();
        vouchers.add(voucher);
        notifyDataSetChanged();
    }

    public void replaceVoucher(MyCoupons.FarmerCouponsBean voucher, int pos) {
        // pos must be a valid index. Removing and inserting at the same index leaves every other
        // voucher in place, so only that one row is redrawn.
        vouchers.remove(pos);
        vouchers.add(pos, voucher);
        notifyItemChanged(pos);
    }

    public void addVouchers(List<MyCoupons.FarmerCouponsBean> vouchers) {
        // The parameter shadows the field; a null argument appends nothing, but the held list must
        // already be non-null.
        vouchers = vouchers == null ? new ArrayList<>() : vouchers;
        this.vouchers.addAll(vouchers);
        notifyDataSetChanged();
    }

    /**
     * Fields are filled by the generated binding class when ButterKnife.bind runs in the
     * constructor.
     */
    public class ServiceHolder extends RecyclerView.ViewHolder {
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

    public interface OnVoucherClickListener {
        void onItemClick(MyCoupons.FarmerCouponsBean voucher, int position);
    }

    private OnVoucherClickListener listener;

    public void setOnVoucherClickListener(OnVoucherClickListener listener) {
        this.listener = listener;
    }
}
