/*
 * Binds group order beans to order rows. Each row shows the address, expected date and order
 * number, a job summary with an icon chosen by job type, and a status label derived from the
 * rating, the apply flag and the state. Taps on the row body and on the "all" text go to the
 * single listener set through setListener; until one is set, taps do nothing. The base adapter
 * owns the data list and calls bindItem for each position.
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
import com.sydalio.nonghuobang.beans.Groupdetail;

import java.util.List;

public class GroupOrderAdapter2 extends BaseRecyclerAdapter<Groupdetail.GroupOrdersBean> {
    private GroupOrderListener listener;

    public GroupOrderAdapter2(Context context, List<Groupdetail.GroupOrdersBean> data) {
        super(context, R.layout.item_group_order, data);
    }

    @Override
    public void bindItem(BaseViewHolder holder, final Groupdetail.GroupOrdersBean bean,final int position) {
        LinearLayout content=holder.getView(R.id.ll_content);
        LinearLayout bottom=holder.getView(R.id.ll_bottom);
        TextView all=holder.getView(R.id.tv_all);
        ImageView image =holder.getView(R.id.iv_order_type);
        TextView state = holder.getView(R.id.tv_order_state);
        TextView orderDate = holder.getView(R.id.tv_order_time);
        TextView orderDetail = holder.getView(R.id.tv_order_detail);
        TextView orderNumber = holder.getView(R.id.tv_order_number);
        TextView orderAddress = holder.getView(R.id.tv_order_address);
        // The bottom bar holding the "all" text is shown only on the row at position 5 and is
        // hidden on every other row, so a recycled row never keeps it.
        if(position==5){
            bottom.setVisibility(View.VISIBLE);
        }else {
            bottom.setVisibility(View.GONE);
        }
        // The four address parts are joined with no separator, and a null part appears as the text
        // null.
        String address=bean.getCity()+bean.getDistrict()+bean.getStreet()+bean.getAddress();
        orderAddress.setText(address);
        orderDate.setText(""+bean.getExpectDate());
        orderNumber.setText(""+bean.getOrderNo());
        int resource;
        // The three field jobs (耕种, 打药, 收割) give type/crop/area with the unit 亩, for example
        // 耕种/小麦/10亩, and differ only in their icon. Any other job type is treated as hire and
        // shows days with 天 instead.
        if(bean.getJobType().equals("耕种")){
            orderDetail.setText(""+bean.getJobType()+"/"+bean.getCropsType()+"/"+bean.getArea()+"亩");
            resource= R.drawable.icon_selection_m_cultivation;
        }else if(bean.getJobType().equals("打药")){
            orderDetail.setText(""+bean.getJobType()+"/"+bean.getCropsType()+"/"+bean.getArea()+"亩");
            resource=R.drawable.icon_selection_m_spray;
        }else if(bean.getJobType().equals("收割")){
            orderDetail.setText(""+bean.getJobType()+"/"+bean.getCropsType()+"/"+bean.getArea()+"亩");
            resource=R.drawable.icon_selection_m_harvest;
        }else{
            orderDetail.setText(""+bean.getJobType()+"/"+bean.getCropsType()+"/"+bean.getJobDays()+"天");
            resource=R.drawable.icon_selection_m_hire;
        }
        // The icon is a local drawable loaded through Glide with the application context, so the
        // load is not tied to the hosting screen's lifecycle.
        Glide.with(getContext().getApplicationContext()).load(resource).into(image);

        // The status checks run in priority order. A rating marks the order completed before apply
        // flag 3 (申请未通过) or state 0 or 6 (已取消) is considered, and only the remaining orders reach
        // the state table below.
        if (bean.isHelperRate()||bean.isHelperRate()) {
            state.setText("已完成");
        } else if(bean.getApplyFlag()==3){
            state.setText("申请未通过");
            orderDate.setVisibility(View.VISIBLE);
        } else if(bean.getState()==0||bean.getState()==6){
            state.setText("已取消");
        } else {
            orderDate.setVisibility(View.VISIBLE);
            // In state 1 the label depends on the apply flag: 0 gives 待确认 and 1 gives 申请中.
            if(bean.getState()==1){
                if(bean.getApplyFlag()==0) {
                    state.setText("待确认");
                }else if(bean.getApplyFlag()==1){
                    state.setText("申请中");
                }
             }else if(bean.getState()==2){
                state.setText("待作业");
            }else if(bean.getState()==3){
                state.setText("待结算");
            }else if(bean.getState()==4){
                state.setText("待评价");
            }else if(bean.getState()==8){
                state.setText("作业中");
            }
        }
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null) listener.onItemClick(position,bean);
            }
        });

        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null) listener.onAllClick();
            }
        });
    }

    public void setListener(GroupOrderListener listener){
        this.listener=listener;
    }
    public interface GroupOrderListener{
        void onItemClick(int position,Groupdetail.GroupOrdersBean data);
        void onAllClick();
    }
}
