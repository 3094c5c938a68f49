/*
 * Binds a member's order beans to rows showing the address, the order number, a two-style job
 * summary with a type icon, and a coloured status label. The price view is hidden on every row.
 * Only the row body is tappable, and its taps reach the listener from setListener with the
 * position and bean captured when the row was bound.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;
import com.sydalio.nonghuobang.beans.MemberOrder;
import com.sydalio.nonghuobang.utils.TextStyleUtils;

import java.util.List;

public class MemberOrderAdapter extends BaseRecyclerAdapter<MemberOrder.OrdersBean> {
    private MemberOrderListener listener;

    public MemberOrderAdapter(Context context, List<MemberOrder.OrdersBean> data) {
        super(context, R.layout.item_member_order, data);
    }

    @Override
    public void bindItem(BaseViewHolder holder, final MemberOrder.OrdersBean bean, final int position) {
        LinearLayout content=holder.getView(R.id.ll_content);
        ImageView image =holder.getView(R.id.iv_order_type);
        TextView state = holder.getView(R.id.tv_order_state);
        TextView orderPrice = holder.getView(R.id.tv_order_price);
        TextView orderDetail = holder.getView(R.id.tv_order_detail);
        TextView orderNumber = holder.getView(R.id.tv_order_number);
        TextView orderAddress = holder.getView(R.id.tv_order_address);
        // The address parts are joined with no separator.
        orderAddress.setText(bean.getCity()+bean.getDistrict()+bean.getStreet()+bean.getAddress());
        orderNumber.setText(""+bean.getOrderNo());
        int resource;

        // For 耕种, 打药 and 收割 the summary is type/crop/area plus 亩. Any other job type uses days
        // plus 天 and the hire icon. The length passed to buildTwoPartSpan is that of the text
        // without its unit, which is the index where the unit starts: for 耕种/小麦/10亩 it is 8. The
        // text is set as SPANNABLE so it stays a Spannable in the TextView.
        if(bean.getJobType().equals("耕种")){
            orderDetail.setText(TextStyleUtils.buildTwoPartSpan(getContext(),
                    bean.getJobType()+"/"+bean.getCropsType()+"/"+bean.getArea()+"亩",
                    (bean.getJobType()+"/"+bean.getCropsType()+"/"+bean.getArea()).length(),
                    R.style.spannerText_18_1, R.style.spannerText_12_1),TextView.BufferType.SPANNABLE);
            resource= R.drawable.icon_selection_m_cultivation;
        }else if(bean.getJobType().equals("打药")){
            orderDetail.setText(TextStyleUtils.buildTwoPartSpan(getContext(),
                    bean.getJobType()+"/"+bean.getCropsType()+"/"+bean.getArea()+"亩",
                    (bean.getJobType()+"/"+bean.getCropsType()+"/"+bean.getArea()).length(),
                    R.style.spannerText_18_1, R.style.spannerText_12_1),TextView.BufferType.SPANNABLE);
            resource=R.drawable.icon_selection_m_spray;
        }else if(bean.getJobType().equals("收割")){
            orderDetail.setText(TextStyleUtils.buildTwoPartSpan(getContext(),
                    bean.getJobType()+"/"+bean.getCropsType()+"/"+bean.getArea()+"亩",
                    (bean.getJobType()+"/"+bean.getCropsType()+"/"+bean.getArea()).length(),
                    R.style.spannerText_18_1, R.style.spannerText_12_1),TextView.BufferType.SPANNABLE);
            resource=R.drawable.icon_selection_m_harvest;
        }else{
            orderDetail.setText(TextStyleUtils.buildTwoPartSpan(getContext(),
                    bean.getJobType()+"/"+bean.getCropsType()+"/"+bean.getJobDays()+"天",
                    (bean.getJobType()+"/"+bean.getCropsType()+"/"+bean.getJobDays()).length(),
                    R.style.spannerText_18_1, R.style.spannerText_12_1),TextView.BufferType.SPANNABLE);
            resource=R.drawable.icon_selection_m_hire;
        }
        Glide.with(getContext().getApplicationContext()).load(resource).into(image);

        // The price is hidden regardless of state, so no branch below needs to reset it.
        orderPrice.setVisibility(View.GONE);
        // A farmer rating or state 5 counts as completed before any other state is checked.
        // Finished states (completed, cancelled and the fallback) use main_tone_4, and open states
        // use main_tone_1. Every branch sets both the text and the colour because rows are
        // recycled.
        if (bean.isFarmerRate()||bean.getState()==5){
            state.setText("已完成");
            state.setTextColor(getContext().getResources().getColor(R.color.main_tone_4));
        }else if(bean.getState()==6){//已取消
            state.setText("已取消");
            state.setTextColor(getContext().getResources().getColor(R.color.main_tone_4));
        } else if(bean.getState()==1){
            state.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
            state.setText("待接单");
        } else if(bean.getState()==2){
            state.setText("待作业");
            state.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
        }else if(bean.getState()==3){
            state.setText("待结算");
            state.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
        }else if(bean.getState()==4){
            state.setText("待评价");
            state.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
        }else if(bean.getState()==8){
            state.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
            state.setText("作业中");
        } else if(bean.getState()==-2){
            state.setText("待付款");
            state.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
        }else {
            state.setText("已过期");
            state.setTextColor(getContext().getResources().getColor(R.color.main_tone_4));
        }

        // The click closure captures this bind's position, so if items move without a rebind the
        // reported position is the old one.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null) listener.onItemClick(position,bean);
            }
        });
    }

    public void setListener(MemberOrderListener listener){
        this.listener=listener;
    }
    public interface MemberOrderListener{
        void onItemClick(int position,MemberOrder.OrdersBean data);
    }
}
