/*
 * Binds orders to item_other_order cards. A card shows the farmer's name and round avatar, the
 * total price, an optional commission, the creation time, a job summary, the address and a colored
 * status label. A tap on the card passes the order bean to the listener. A null item binds nothing
 * and sets no click handler.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;
import com.sydalio.nonghuobang.beans.OtherOrder;
import com.sydalio.nonghuobang.utils.AvatarTransformation;

import java.util.List;

public class OtherOrderAdapter extends BaseRecyclerAdapter<OtherOrder.OrdersBean> {

    /**
     * Null until setListener is called, and card taps are ignored while it is null.
     */
    private OnOrderClickListener listener;

    public OtherOrderAdapter(Context context, List<OtherOrder.OrdersBean> datas){
        super(context, R.layout.item_other_order, datas);
    }

    @Override
    public void bindItem(BaseViewHolder holder, final OtherOrder.OrdersBean order, int position) {

        ImageView head = holder.getView(R.id.iv_head);
        TextView price = holder.getView(R.id.tv_price);
        TextView commission = holder.getView(R.id.tv_commission);
        TextView name = holder.getView(R.id.tv_name);
        TextView time = holder.getView(R.id.tv_time);
        TextView jobType = holder.getView(R.id.tv_job_type);
        TextView farmerAddress = holder.getView(R.id.tv_address);
        TextView state = holder.getView(R.id.tv_station);
        CardView content = holder.getView(R.id.card_content);

        if (order!=null){

            // With no farmer, the name and avatar are cleared for this row.
            if (order.getFarmer()!=null){
                name.setText(order.getFarmer().getName());
                // The avatar is the image base URL plus the farmer's headImg path, shaped by
                // AvatarTransformation. The default drawable shows if the load fails.
                Glide.with(getContext().getApplicationContext())
                        .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + order.getFarmer().getHeadImg())
                        .bitmapTransform(new AvatarTransformation(getContext()))
                        .error(R.drawable.sculpture_default_small_r)
                        .into(head);
            }else {
                name.setText("");
                // Clearing the view first cancels any load still pending from the card's previous
                // binding, so an earlier farmer's avatar cannot replace the default drawable
                // afterward.
                Glide.clear(head);
                head.setImageResource(R.drawable.sculpture_default_small_r);
            }
            price.setText("" + getContext().getString(R.string.RMB) + order.getTotalPrice() + "");
            // The commission line is cleared when no commission value is present.
            if (order.getCommission()!=null){
                commission.setText("可得佣金" + getContext().getString(R.string.RMB) + order.getCommission());
            }else {
                commission.setText("");
            }
            time.setText("" + order.getCreateTime());
            // 耕种, 打药 and 收割 end the summary with the area and 亩. Other job types print the same
            // area value followed by 天.
            if (order.getJobType().equals("耕种")){
                jobType.setText("" + order.getJobType()
                        + "/" + order.getCropsType() + "/" + order.getArea() + "亩");
            }else if ( order.getJobType().equals("打药") ){
                jobType.setText("" + order.getJobType()
                        + "/" + order.getCropsType() + "/" + order.getArea() + "亩");
            }else if ( order.getJobType().equals("收割") ){
                jobType.setText("" + order.getJobType()
                        + "/" + order.getCropsType() + "/" + order.getArea() + "亩");
            }else {
                jobType.setText("" + order.getJobType()
                        + "/" + order.getCropsType() + "/" + order.getArea()+ "天");
            }
            farmerAddress.setText("" + order.getCity() + order.getDistrict() + order.getStreet()+ order.getAddress());
            // The farmer-rate flag or state 5 gives 已完成, and 6 gives 已取消, both in main_tone_4.
            // States 1, 2, 3, 4, 8 and -2 are active and use main_tone_1. Any other state, such as
            // 0 or 7, falls through to 已过期 in main_tone_4.
            if (order.isFarmerRate() || order.getState()==5){
                state.setText("已完成");
                state.setTextColor(getContext().getResources().getColor(R.color.main_tone_4));
            }else if (order.getState()==6){//已取消
                state.setText("已取消");
                state.setTextColor(getContext().getResources().getColor(R.color.main_tone_4));
            }else if (order.getState()==1){
                state.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
                state.setText("待接单");
            }else if (order.getState()==2){
                state.setText("待作业");
                state.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
            }else if (order.getState()==3){
                state.setText("待结算");
                state.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
            }else if (order.getState()==4){
                state.setText("待评价");
                state.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
            }else if (order.getState()== 8){
                state.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
                state.setText("作业中");
            }else if (order.getState() == -2){
                state.setText("待付款");
                state.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
            }else {
                state.setText("已过期");
                state.setTextColor(getContext().getResources().getColor(R.color.main_tone_4));
            }

            // Unlike the group order adapter, only the bean is passed, not its position.
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onOrderClick(order);
                    }
                }
            });

        }

    }

    public void setListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

    /**
     * The callback a screen implements to open the tapped order.
     */
    public interface OnOrderClickListener{
        void onOrderClick(OtherOrder.OrdersBean order);
    }
}
