/*
 * Binds mall orders to item_mall_orders rows and lets the user cancel an order (state 30) or
 * confirm receipt (state 20) from the row. Each button writes the new state into the bean and
 * redraws the row first. updateOrderState then sends that state with the cached token and user id.
 * restoreState puts the old state back if the server answers with any status other than 1 or the
 * request fails. The state code also decides which of the two buttons the row shows.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;
import com.sydalio.nonghuobang.beans.MyMallOrders;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;

import java.util.List;

import retrofit2.Call;

public class MallOrderAdapter extends BaseRecyclerAdapter<MyMallOrders.MallOrdersBean> {

    public MallOrderAdapter(Context context, List<MyMallOrders.MallOrdersBean> datas) {
        super(context, R.layout.item_mall_orders, datas);
    }

    @Override
    public void bindItem(BaseViewHolder holder, final MyMallOrders.MallOrdersBean order, final int position) {

        TextView name = holder.getView(R.id.tv_name);
        TextView machineName = holder.getView(R.id.tv_machine_name);
        TextView state = holder.getView(R.id.tv_state);
        TextView orderTime = holder.getView(R.id.tv_order_time);
        TextView phone = holder.getView(R.id.tv_phone);
        TextView address = holder.getView(R.id.tv_address);
        TextView remark = holder.getView(R.id.tv_remark);
        TextView price = holder.getView(R.id.tv_price);
        Button ensure = holder.getView(R.id.btn_ensure);
        Button cancel = holder.getView(R.id.btn_cancel);

        // Appending "" turns the value into a String, so a null shows as the text null rather than
        // failing.
        name.setText(order.getReceiverName() + "");
        phone.setText(order.getReceiverPhone() + "");
        address.setText(order.getReceiverProvince() + order.getReceiverCity()
                + order.getReceiverDistrict() + order.getReceiverStreet() + order.getReceiverAddress());
        remark.setText(order.getRemarks() + "");
        price.setText(order.getPrice() + "元");
        machineName.setText(order.getProductName() + "");
        orderTime.setText("订单编号： " + order.getOrderNo() + "    下单时间： " + order.getCreateTime());

        // These defaults hold for a state outside the listed cases: the label 订单已完成 in jugde_1,
        // with the button visibility left unchanged.
        int colorId = R.color.jugde_1;
        String stateStr = "订单已完成";
        // Only state 1 shows cancel, and only state 10 shows confirm. States 0, 20 and 30 hide
        // both buttons, and 30 alone uses text_color_1 for its label.
        switch (order.getState()) {
            case 0:
                colorId = R.color.jugde_1;
                stateStr = "订单已删除";
                cancel.setVisibility(View.GONE);
                ensure.setVisibility(View.GONE);
                break;
            case 1:
                colorId = R.color.jugde_1;
                stateStr = "待发货";
                cancel.setVisibility(View.VISIBLE);
                ensure.setVisibility(View.GONE);
                break;
            case 10:
                colorId = R.color.jugde_1;
                stateStr = "待收货";
                cancel.setVisibility(View.GONE);
                ensure.setVisibility(View.VISIBLE);
                break;
            case 20:
                colorId = R.color.jugde_1;
                stateStr = "订单已完成";
                cancel.setVisibility(View.GONE);
                ensure.setVisibility(View.GONE);
                break;
            case 30:
                colorId = R.color.text_color_1;
                stateStr = "订单已取消";
                cancel.setVisibility(View.GONE);
                ensure.setVisibility(View.GONE);
                break;

        }

        state.setText(stateStr);
        state.setTextColor(getContext().getResources().getColor(colorId));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local state changes and the row is redrawn before the request is sent. The
                // new label shows at once and is put back if the server refuses or the request fails.
                final int oldState = order.getState();
                order.setState(30);
                MallOrderAdapter.this.notifyItemChanged(position);
                updateOrderState(30, order.getId(), order, oldState, position);
            }
        });

        // Setting state 20 gives the row the 订单已完成 label and hides both buttons once it is
        // redrawn, and the request follows the same pattern as cancel.
        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int oldState = order.getState();
                order.setState(20);
                MallOrderAdapter.this.notifyItemChanged(position);
                updateOrderState(20, order.getId(), order, oldState, position);
            }
        });
    }

    /**
     * Writes the saved state back into the bean and redraws the same position, which brings back
     * the earlier label, color and buttons.
     */
    private void restoreState(MyMallOrders.MallOrdersBean order, int oldState, int position) {
        order.setState(oldState);
        notifyItemChanged(position);
    }

    /**
     * Sends the new state for one order id. AppCache.getUser must return a cached user, because
     * getId is called on the result directly.
     */
    private void updateOrderState(int orderState, long order_id, final MyMallOrders.MallOrdersBean order,
                                  final int oldState, final int position){
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, getContext())
                .updateMallOrderState(AppCache.getAppToken(getContext()),
                        AppCache.getUser(getContext()).getId(), order_id, orderState);
        // Status 1 keeps the new state. Status 0, any other status and onFailure all call
        // restoreState. Each callback calls super first, so the base handler's own handling runs
        // before the rollback.
        new APIHttpClient<baseModel>(getContext(), call).doRequest(new APIHttpResponseHandler<baseModel>() {
            @Override
            public void onSYouSuccess(baseModel baseModel) {
                super.onSYouSuccess(baseModel);
                if (baseModel.getStatus()==1){

                }else if (baseModel.getStatus() == 0){
                    restoreState(order, oldState, position);
                }else {
                    restoreState(order, oldState, position);
                }
            }

            @Override
            public void onFailure(ResultError error, int statusCode) {
                super.onFailure(error, statusCode);
                restoreState(order, oldState, position);
            }
        });
    }
}
