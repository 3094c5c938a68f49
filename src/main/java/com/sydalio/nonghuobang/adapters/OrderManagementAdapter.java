/*
 * Renders one farmer-side order card per OrdersBean: the address, the creation time, a styled job
 * summary with its icon, an optional original-versus-changed price line, and a state label. A
 * bottom action area shows one button or a two-action row depending on the order state. Clicks are
 * routed by the same state checks. The single button either calls the helper (after the call
 * permission is granted and a confirm dialog is accepted) or reports settle or rate. The
 * two-action row reports confirm price, reject price or pay. Taps on the card body report
 * onContentClick.
 */
package com.sydalio.nonghuobang.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.PermissionChecker;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;
import com.sydalio.nonghuobang.beans.OrderManagement;
import com.sydalio.nonghuobang.utils.BigDecimalUtils;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.TextStyleUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.permission.PermissionCallback;
import com.sydalio.nonghuobang.utils.permission.PermissionUtils;
import com.sydalio.nonghuobang.views.ConfirmDialog;
import com.sydalio.nonghuobang.views.TileButton;

import java.util.List;

public class OrderManagementAdapter extends BaseRecyclerAdapter<OrderManagement.OrdersBean> {

    /**
     * Receives every order action except calling the helper, which the adapter does itself through
     * callHelper.
     */
    private OnOrderActionListener orderListener;

    public OrderManagementAdapter(Context context, List<OrderManagement.OrdersBean> orders) {
        super(context, R.layout.item_order_management, orders);
    }

    @Override
    public void bindItem(BaseViewHolder holder, final OrderManagement.OrdersBean order, final int position) {
        RelativeLayout rl_multi = holder.getView(R.id.rl_multi);
        RelativeLayout rl_order_bottom = holder.getView(R.id.rl_order_bottom);
        RelativeLayout ordered = holder.getView(R.id.rl_ordered);
        // 整个布局
        LinearLayout ll_content = holder.getView(R.id.ll_content);
        View view_bottom = holder.getView(R.id.view_bottom);

        ImageView iv_head = holder.getView(R.id.iv_head);
        ImageView iv_order_type = holder.getView(R.id.iv_order_type);
        TextView tv_name = holder.getView(R.id.tv_name);//操作员
        TextView tv_phone = holder.getView(R.id.tv_phone);//电话号码

        TextView tv_order_state = holder.getView(R.id.tv_order_state);//订单状态
        TextView tv_order_price = holder.getView(R.id.tv_order_price);//价格
        TextView tv_order_detail = holder.getView(R.id.tv_order_detail);//订单细节
        TextView tv_order_number = holder.getView(R.id.tv_order_number);//订单编号
        TextView tv_order_address = holder.getView(R.id.tv_order_address);//地址

        TextView tv_multi = holder.getView(R.id.tv_multi);
        TileButton tb_single = holder.getView(R.id.tb_single);
        TileButton tb_multi = holder.getView(R.id.tb_multi);
        // Only the final card shows view_bottom; the else branch is needed because recycled
        // holders keep the previous row's visibility.
        if (position == getItemCount() - 1) {
            view_bottom.setVisibility(View.VISIBLE);
        } else {
            view_bottom.setVisibility(View.GONE);
        }

        // City, district, street and detail address are joined with no separators.
        tv_order_address.setText(order.getCity() + order.getDistrict() + order.getStreet() + order.getAddress());//地址
        // Despite the view id, the order's creation time is shown here, turned into text.
        tv_order_number.setText(order.getCreateTime() + "");//创建时间

        int iconId;
        // Area-based jobs show "jobType/cropsType/area亩". The split length leaves out the
        // one-character unit, so the unit gets the second style. Example: "耕种", "玉米", "12.5" gives
        // "耕种/玉米/12.5亩" with length 10, so the first 10 characters take spannerText_18_1 and "亩"
        // takes spannerText_12_1.
        if (order.getJobType().equals("耕种")) { // 耕种
            tv_order_detail.setText(
                    TextStyleUtils.buildTwoPartSpan(getContext(), order.getJobType() + "/" + order.getCropsType() + "/" + order.getAreaString() + "亩",
                            (order.getJobType() + "/" + order.getCropsType() + "/" + order.getAreaString()).length(),
                            R.style.spannerText_18_1, R.style.spannerText_12_1),
                    TextView.BufferType.SPANNABLE);
            iconId = R.drawable.icon_selection_m_cultivation;
        } else if (order.getJobType().equals("打药")) { // 打药
            tv_order_detail.setText(
                    TextStyleUtils.buildTwoPartSpan(getContext(), order.getJobType() + "/" + order.getCropsType() + "/" + order.getAreaString() + "亩",
                            (order.getJobType() + "/" + order.getCropsType() + "/" + order.getAreaString()).length(),
                            R.style.spannerText_18_1, R.style.spannerText_12_1),
                    TextView.BufferType.SPANNABLE);
            iconId = R.drawable.icon_selection_m_spray;
        } else if (order.getJobType().equals("收割")) { // 收割
            tv_order_detail.setText(
                    TextStyleUtils.buildTwoPartSpan(getContext(), order.getJobType() + "/" + order.getCropsType() + "/" + order.getAreaString() + "亩",
                            (order.getJobType() + "/" + order.getCropsType() + "/" + order.getAreaString()).length(),
                            R.style.spannerText_18_1, R.style.spannerText_12_1),
                    TextView.BufferType.SPANNABLE);
            iconId = R.drawable.icon_selection_m_harvest;
        } else { // 雇工
            tv_order_detail.setText(
                    TextStyleUtils.buildTwoPartSpan(getContext(), order.getJobType() + "/" + order.getCropsType() + "/" + order.getJobDays() + "天",
                            (order.getJobType() + "/" + order.getCropsType() + "/" + order.getJobDays()).length(),
                            R.style.spannerText_18_1, R.style.spannerText_12_1),
                    TextView.BufferType.SPANNABLE);//记工天数
            iconId = R.drawable.icon_selection_m_hire;
        }
        // The icon drawable is loaded through Glide with the application context rather than the
        // activity.
        Glide.with(getContext().getApplicationContext())
                .load(iconId)
                .into(iv_order_type);

        //更新金额
        if (order.getState() == 8 && order.getUpdateFlag() == 1) {//如果点过修改，显示原价和改价后的金额，否则不显示
            tv_order_price.setVisibility(View.VISIBLE);//订单价格
            // Labour orders combine days, helper count and unit price. Example: old 3 days × 2
            // helpers gives helperNum1 = 6, which is passed with the old price to multiplyByInt;
            // the updated values go through the same steps.
            if (order.getJobType().equals("人工")) {
                int helperNum1 = order.getOldJobDays() * order.getOldHelperNum();
                int helperNum2 = order.getUpdateJobDays() * order.getUpdateHelperNum();
                double s1 = BigDecimalUtils.multiplyByInt(helperNum1, order.getOldPrice());
                double s2 = BigDecimalUtils.multiplyByInt(helperNum2, order.getUpdatePrice());
                tv_order_price.setText("原价" + getContext().getString(R.string.RMB) + BigDecimalUtils.formatMoney(s1) + "  改价" + getContext().getString(R.string.RMB) + BigDecimalUtils.formatMoney(s2));
            } else {
                // Area-based orders pass area and unit price to multiply2, once for the old values
                // and once for the updated ones, and format both with formatMoney.
                double s1 = BigDecimalUtils.multiply2(order.getOldArea(), order.getOldPrice());
                double s2 = BigDecimalUtils.multiply2(order.getUpdateArea(), order.getUpdatePrice());
                tv_order_price.setText("原价" + getContext().getString(R.string.RMB) + BigDecimalUtils.formatMoney(s1) + "  改价" + getContext().getString(R.string.RMB) + BigDecimalUtils.formatMoney(s2));
            }
        } else {
            tv_order_price.setVisibility(View.GONE);
        }

        //是否评价过
        if (!order.isFarmerRate() && order.getState() != 5) {
            // 状态
            if (order.getState() == 6) {// 取消
                tv_order_state.setText("已取消");
                tv_order_state.setTextColor(getContext().getResources().getColor(R.color.main_tone_4));
                // Each branch sets rl_order_bottom explicitly, because a recycled holder would
                // otherwise keep the previous order's bar.
                rl_order_bottom.setVisibility(View.GONE);

            } else if (order.getState() == 1) {//待接单
                tv_order_state.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
                tv_order_state.setText("待接单");
                rl_order_bottom.setVisibility(View.GONE);

            } else if (order.getState() == 2) {//待作业
                tv_order_state.setText("待作业");
                tv_order_state.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
                //联系帮手
                rl_order_bottom.setVisibility(View.VISIBLE);
                rl_multi.setVisibility(View.GONE);
                tb_single.setVisibility(View.VISIBLE);

                tb_single.setText("联系帮手");
                tb_single.setBackgroundResource(R.drawable.shape_main_tone_1_with_line);
                tb_single.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));

            } else if (order.getState() == 3) {//待结算
                // payFlag 1 shows the waiting text with no action; any other payFlag value offers
                // the settle button.
                if (order.getPayFlag() == 1) {//待确认
                    tv_order_state.setText("等待帮手确认中");
                    tv_order_state.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));

                    rl_order_bottom.setVisibility(View.GONE);

                } else {//未确认
                    tv_order_state.setText("待结算");
                    tv_order_state.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
                    //确认结算，按钮
                    rl_order_bottom.setVisibility(View.VISIBLE);
                    rl_multi.setVisibility(View.GONE);
                    tb_single.setVisibility(View.VISIBLE);

                    tb_single.setText("确认结算");
                    tb_single.setBackgroundResource(R.drawable.btn_green_normal);
                    tb_single.setTextColor(getContext().getResources().getColor(R.color.white));
                }

            } else if (order.getState() == 4) {//完成
                // orderType 2 shows "已完成" without touching the bottom bar here; the orderType
                // check after the branches hides the bar.
                if (order.getOrderType() == 2) {
                    tv_order_state.setText("已完成");
                    tv_order_state.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
                } else {
                    tv_order_state.setText("待评价");
                    tv_order_state.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));

                    rl_order_bottom.setVisibility(View.VISIBLE);
                    rl_multi.setVisibility(View.GONE);

                    tb_single.setVisibility(View.VISIBLE); // 不显示多个按钮
                    tb_single.setText("立即评价");
                    tb_single.setBackgroundResource(R.drawable.shape_main_tone_1_with_line);
                    tb_single.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
                }

            } else if (order.getState() == 8) {//改价
                tv_order_state.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
                rl_order_bottom.setVisibility(View.VISIBLE);
                // updateFlag 1 switches to the two-action row with reject text and a confirm
                // button. tb_single is made INVISIBLE rather than GONE, so it keeps its layout
                // space but cannot be tapped.
                if (order.getUpdateFlag() == 1) {
                    //点击过修改
                    tv_order_state.setText("价格修改待确定");
                    rl_multi.setVisibility(View.VISIBLE);
                    tb_single.setVisibility(View.INVISIBLE);

                    tv_multi.setText("拒绝改价");
                    tv_multi.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
                    tb_multi.setText("确定改价");

                } else {
                    tv_order_state.setText("作业中");
                    rl_multi.setVisibility(View.GONE);
                    //联系帮手
                    tb_single.setVisibility(View.VISIBLE);
                    tb_single.setText("联系帮手");
                    tb_single.setBackgroundResource(R.drawable.shape_main_tone_1_with_line);
                    tb_single.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
                }
            } else if (order.getState() == -2) {//待付款
                tv_order_state.setText("待付款");
                tv_order_state.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
                rl_order_bottom.setVisibility(View.VISIBLE);
                rl_multi.setVisibility(View.VISIBLE);
                tb_single.setVisibility(View.INVISIBLE);

                tv_multi.setTextColor(getContext().getResources().getColor(R.color.text_color_2));
                tv_multi.setText("待付款" + getContext().getString(R.string.RMB) + order.getTotalPrice());
                tb_multi.setText("马上付款");

            } else {
                // 已过期
                tv_order_state.setText("已过期");
                tv_order_state.setTextColor(getContext().getResources().getColor(R.color.main_tone_4));
                rl_order_bottom.setVisibility(View.GONE);
            }
        } else {
            tv_order_state.setText("已完成");
            tv_order_state.setTextColor(getContext().getResources().getColor(R.color.main_tone_4));
            rl_order_bottom.setVisibility(View.GONE);
        }
        //隐藏已完成的订单
        LogUtils.d("ordetype" + order.getOrderType());
        // orderType 2 hides the bottom bar whatever the state branches set before.
        if (order.getOrderType() == 2) {
            rl_order_bottom.setVisibility(View.GONE);
        }

        //联系帮手
        tb_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order.getState() == 2 || order.getState() == 8) {// 待作业，改价状态
                    callHelper(order.getHelper().getPhone());
                } else if (order.getState() == 3) {// 待结算
                    orderListener.onSettle(position, order);
                } else if (order.getState() == 4) {// 待评价
                    if (orderListener != null) {
                        orderListener.onRate(position, order);
                    }
                }
            }
        });
        //改价
        tb_multi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order.getState() == 8) {// 改价的情况
                    if (orderListener != null) {
                        orderListener.onConfirmPrice(position, order);
                    }
                } else if (order.getState() == -2) {// 支付
                    if (orderListener != null) {
                        orderListener.onPayNow(position, order);
                    }
                }
            }
        });
        //拒绝改价
        tv_multi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order.getState() == 8 && orderListener != null) {
                    orderListener.onRejectPrice(position, order);
                }
            }
        });
        //内容点击
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderListener != null) {
                    orderListener.onContentClick(position, order);
                }
            }
        });
    }

    /**
     * The context is cast to Activity for the permission request, so the adapter must be built
     * with an Activity context. A denial shows a toast and no dialog.
     */
    private void callHelper(final String phoneNo) {// 调用电话
        PermissionUtils.requestCallPhone((Activity) getContext(), new PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtils.d("onRequestPermissionSuccess:");
                showCallDialog(phoneNo, "联系帮手", "拨打帮手电话？");
            }

            @Override
            public void onDenied() {
                ToastHelper.showAutoHide(getContext(), "禁止后该功能无法使用");
            }
        });
    }

    /**
     * Builds a confirm dialog with cancel and dial labels, the title and the phone number, and
     * marks it not cancelable, so it is closed through its buttons.
     */
    private void showCallDialog(final String phone, final String callName, String content) {
        final ConfirmDialog dialog = new ConfirmDialog(getContext(), content,
                "取消", "拨打", callName, phone);
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onEnsure() {
                // ACTION_CALL places the call directly and needs CALL_PHONE, so the permission is
                // checked again at the moment of calling; if it is no longer granted, nothing is
                // started.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                //检查权限
                if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED) {
                    getContext().startActivity(intent);
                }

            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }


    public void setOnOrderActionListener(OnOrderActionListener listener) {
        this.orderListener = listener;
    }

    /**
     * Each callback receives the row position and the order captured when the row was bound.
     */
    public interface OnOrderActionListener {
        void onSettle(int position, OrderManagement.OrdersBean order);

        void onRate(int position, OrderManagement.OrdersBean order);

        void onPayNow(int position, OrderManagement.OrdersBean order);

        void onContentClick(int position, OrderManagement.OrdersBean order);

        void onConfirmPrice(int position, OrderManagement.OrdersBean order);

        void onRejectPrice(int position, OrderManagement.OrdersBean order);
    }

}
