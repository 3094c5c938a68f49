/*
 * Binds each group order to an item_group_order row. The row shows the full address, the expected
 * date and the order number, a job-type icon with a one-line job summary, and a status label
 * worked out from the helper-rate flag, the apply flag and the state code. Taps on the content
 * area go to the listener that setListener stored. bindItem fills the views of one holder from one
 * bean, and nothing else is kept between rows except that listener.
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
import com.sydalio.nonghuobang.beans.GroupOrder;

import java.util.List;

public class GroupOrderAdapter extends BaseRecyclerAdapter<GroupOrder.GroupOrdersBean> {

    /**
     * Stays null until setListener is called, and the click handler checks for null, so taps do
     * nothing until a listener is set.
     */
    private OnGroupOrderClickListener listener;

    public GroupOrderAdapter(Context context, List<GroupOrder.GroupOrdersBean> datas) {
        super(context, R.layout.item_group_order, datas);
    }

    @Override
    public void bindItem(BaseViewHolder holder, final GroupOrder.GroupOrdersBean groupOrder, final int position) {

        LinearLayout ll_content = holder.getView(R.id.ll_content);
        ImageView orderType = holder.getView(R.id.iv_order_type);
        TextView orderState = holder.getView(R.id.tv_order_state);
        TextView orderTime = holder.getView(R.id.tv_order_time);
        TextView orderDetail = holder.getView(R.id.tv_order_detail);
        TextView orderNumber = holder.getView(R.id.tv_order_number);
        TextView orderAddress = holder.getView(R.id.tv_order_address);

        // The four parts are joined with no separator, and any part that is a null String shows as
        // the text null.
        orderAddress.setText(groupOrder.getCity() + groupOrder.getDistrict() + groupOrder.getStreet() + groupOrder.getAddress());
        // The leading "" makes the String overload of setText run whatever type the getter
        // returns, so a numeric value is never taken as a resource id.
        orderTime.setText("" + groupOrder.getExpectDate());
        orderNumber.setText("" + groupOrder.getOrderNo());

        // The three job types 耕种, 打药 and 收割 show the area followed by 亩, and every other type
        // shows job days followed by 天. For example, 打药 on 小麦 with area 20 gives "打药/小麦/20亩".
        int resId = R.drawable.icon_selection_m_hire;
        if ( groupOrder.getJobType().equals("耕种") ){
            orderDetail.setText("" + groupOrder.getJobType()
                    + "/" + groupOrder.getCropsType() + "/" + groupOrder.getArea() + "亩");
            resId = R.drawable.icon_selection_m_cultivation;
        }else if( groupOrder.getJobType().equals("打药") ){
            orderDetail.setText("" + groupOrder.getJobType()
                    + "/" + groupOrder.getCropsType() + "/" + groupOrder.getArea() + "亩");
            resId = R.drawable.icon_selection_m_spray;
        }else if( groupOrder.getJobType().equals("收割")){
            orderDetail.setText("" + groupOrder.getJobType()
                    + "/" + groupOrder.getCropsType() + "/" + groupOrder.getArea() + "亩");
            resId = R.drawable.icon_selection_m_harvest;
        }else {
            orderDetail.setText("" + groupOrder.getJobType()
                    + "/" + groupOrder.getCropsType() + "/" + groupOrder.getJobDays() + "天");
            resId = R.drawable.icon_selection_m_hire;
        }

        // The application context is given so that the drawable load is not bound to an activity's
        // lifecycle.
        Glide.with(getContext().getApplicationContext())
                .load(resId)
                .into(orderType);

        // The helper-rate flag is checked first, so a rated order shows 已完成 whatever its apply
        // flag or state.
        if (groupOrder.isHelperRate() || groupOrder.isHelperRate()){
            orderState.setText("已完成");
        }else {
            // The apply flag 3 is tested before the state, so a refused application wins even over
            // the cancelled states 0 and 6.
            if (groupOrder.getApplyFlag() == 3){
                orderState.setText("申请未通过");
                orderTime.setVisibility(View.VISIBLE);
            }else if(groupOrder.getState() == 0 || groupOrder.getState() == 6) {
                orderState.setText("已取消");
            } else {
                orderTime.setVisibility(View.VISIBLE);
                // State 1 is split by apply flag: 0 gives 待确认 and 1 gives 申请中. Any other flag with
                // state 1 sets no text here.
                if (groupOrder.getState() == 1){
                    if (groupOrder.getApplyFlag() == 0){
                        orderState.setText("待确认");
                    } else if (groupOrder.getApplyFlag() == 1){
                        orderState.setText("申请中");
                    }
                } else if (groupOrder.getState() == 2){//待作业
                    orderState.setText("待作业");
                } else if (groupOrder.getState() == 3){ //待结算
                    orderState.setText("待结算");
                } else if (groupOrder.getState() == 4){//待评价
                    orderState.setText("待评价");
                } else if (groupOrder.getState() == 8){//作业中
                    orderState.setText("作业中");
                }
            }

        }

        // The handler captures the item and the position this row was bound with, and passes both
        // to the listener.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onGroupOrderClick(position, groupOrder);
                }
            }
        });

    }

    public void setListener(OnGroupOrderClickListener listener) {
        this.listener = listener;
    }

    /**
     * The callback a screen implements to receive the tapped position and its group order.
     */
    public interface OnGroupOrderClickListener{
        void onGroupOrderClick(int position, GroupOrder.GroupOrdersBean groupOrder);
    }
}
