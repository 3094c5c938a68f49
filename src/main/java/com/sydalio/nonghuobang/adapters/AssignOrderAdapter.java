/*
 * Binds each assigned work order into a list row that shows the helper's avatar, name, rating and
 * verification badge, the order's area, and a status label chosen from the order state, the pay
 * flag and other flags. The row offers three actions. Tapping the area block, which is enabled
 * only in state 3, goes to the listener set through setOnItemClickListener. The phone link runs
 * the call-permission request, then a confirm dialog, then the dialer. The confirm-pay button asks
 * for confirmation before payHelper posts a trade. updateFarmerArea and payHelper change the bound
 * order in place and then refresh its row, so bindItem redraws it.
 */
package com.sydalio.nonghuobang.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v4.content.PermissionChecker;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;
import com.sydalio.nonghuobang.beans.AssignOrder;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.CircleBorderTransform;
import com.sydalio.nonghuobang.utils.JudgeLevelUtils;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.permission.PermissionCallback;
import com.sydalio.nonghuobang.utils.permission.PermissionUtils;
import com.sydalio.nonghuobang.views.ConfirmDialog;

import java.util.List;

import retrofit2.Call;

/**
 * Each row is inflated from item_assign_order by the base adapter, which calls bindItem for each
 * AssignOrder it shows.
 */
public class AssignOrderAdapter extends BaseRecyclerAdapter<AssignOrder> {
    /**
     * 用于绑定数据
     */
    public AssignOrderAdapter(Context context, List<AssignOrder> items) {
        super(context, R.layout.item_assign_order, items);
    }

    @Override
    public void bindItem(BaseViewHolder holder, final AssignOrder assignOrder, final int position) {
        TextView authentication = (TextView) holder.getView(R.id.tv_authentication);
        TextView name = (TextView) holder.getView(R.id.tv_name);
        TextView station = (TextView) holder.getView(R.id.tv_station);
        TextView area = (TextView) holder.getView(R.id.tv_area);
        TextView judge = (TextView) holder.getView(R.id.tv_judge);
        TextView score = (TextView) holder.getView(R.id.tv_score);
        ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
        TextView tv_phone = (TextView) holder.getView(R.id.tv_phone);
        TextView tv_old_area = (TextView) holder.getView(R.id.tv_old_area);
        TextView tv_edit = (TextView) holder.getView(R.id.tv_edit);
        TextView tv_ensure_pay = (TextView) holder.getView(R.id.tv_ensure_pay);
        LinearLayout ll_area = (LinearLayout) holder.getView(R.id.ll_area);
        View line = holder.getView(R.id.line);

        // Only state 3 shows the underlined edit link and enables the area block; every other
        // state hides the link and disables the block, so a tap on the area in those states does
        // not reach the listener below.
        switch (assignOrder.getState()) {//1：'待接单',2: '待作业',3: '待结算',4：'已完成',6: '已取消'
            case 1:
                tv_edit.setVisibility(View.GONE);
                ll_area.setEnabled(false);
                break;
            case 3:
                tv_edit.setVisibility(View.VISIBLE);
                // setFlags replaces the paint's whole flag set, so underline and anti-aliasing are
                // set together instead of being added to the existing flags.
                tv_edit.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                ll_area.setEnabled(true);
                break;
            default:
                tv_edit.setVisibility(View.GONE);
                ll_area.setEnabled(false);
                break;
        }
        // The listener is attached in every state, and the enabled flag set above decides whether
        // a tap reaches it; it reports the position captured when the row was bound.
        ll_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(assignOrder, position);
                }
            }
        });


        // Flag 1 or 2 means the farmer's area has been changed, so the old area is shown struck
        // through beside the new one; with old area 10 and update string 8 the row reads 10亩
        // crossed out, then 8亩.
        if (assignOrder.getFarmerUpdateFlag() == 1 || assignOrder.getFarmerUpdateFlag() == 2) {
            tv_old_area.setVisibility(View.VISIBLE);
            tv_old_area.setText(assignOrder.getFarmerOldArea() + "亩");
            tv_old_area.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            area.setText(assignOrder.getFarmerUpdateAreaString() + "亩");
        } else {
            area.setText(assignOrder.getAreaString() + "亩");
            // Both branches set tv_old_area's visibility because a recycled row may still show it
            // from the order it held before.
            tv_old_area.setVisibility(View.GONE);
        }
        // The badge depends only on the helper's isNhbAuth, and both branches set visibility so a
        // recycled row does not keep the previous helper's badge.
        if (assignOrder.getHelper().isNhbAuth()) {
            authentication.setVisibility(View.VISIBLE);
        } else {
            authentication.setVisibility(View.GONE);
        }

        // The image URL is the server image base joined with the helper's head image path; the
        // application context ties the load to the app rather than the screen, and the placeholder
        // shows until the circular-bordered image arrives.
        Glide.with(getContext().getApplicationContext()).
                load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + assignOrder.getHelper().getHeadImg()).
                placeholder(R.drawable.sculpture_default_small_r)
                .transform(new CircleBorderTransform(getContext()))
                .into(iv_head);
        // Concatenating with an empty string turns each value into text, so a null name shows as
        // null and a numeric score shows its digits.
        name.setText("" + assignOrder.getHelper().getName());
        score.setText("" + assignOrder.getHelper().getJudge());
        // The label, its color and the score's background all come from the same judge score
        // through JudgeLevelUtils.
        judge.setText(JudgeLevelUtils.getLabelForScore(assignOrder.getHelper().getJudge()));
        judge.setTextColor(getContext().getResources().getColor(JudgeLevelUtils.getColorForScore(assignOrder.getHelper().getJudge())));
        score.setBackgroundResource(JudgeLevelUtils.getDrawableForScore(assignOrder.getHelper().getJudge()));
        // The checks run in this order, so a rated order or state 5 reads 已完成 whatever else holds;
        // state 3 splits on the pay flag, state 8 splits on the update flag, and any state not
        // listed, such as 7, falls through to 已过期.
        if (assignOrder.isFarmerRate() || assignOrder.getState() == 5) {
            station.setText("已完成");
            station.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
        } else if (assignOrder.getState() == 6) {
            station.setText("已取消");
            station.setTextColor(getContext().getResources().getColor(R.color.main_tone_4));
        } else if (assignOrder.getState() == 1) {
            station.setText("等待接单");
            station.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
        } else if (assignOrder.getState() == 2) {
            station.setTextColor(getContext().getResources().getColor(R.color.text_bg_3));
            station.setText("待作业");
        } else if (assignOrder.getState() == 3) {
            // Pay flag 1 is what payHelper sets after a successful trade, so a paid order in state
            // 3 shows that it is waiting for the helper instead of 待结算.
            if (assignOrder.getPayFlag() == 1) {
                station.setText("等待帮手确认中");
                station.setTextColor(getContext().getResources().getColor(R.color.main_tone_5));
            } else {
                station.setText("待结算");
                station.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
            }

        } else if (assignOrder.getState() == 4) {
            station.setText("已完成");
            station.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
        } else if (assignOrder.getState() == 8) {
            if (assignOrder.getUpdateFlag() == 1) {
                station.setText("价格修改待确认");
                station.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
            } else {
                station.setText("作业中");
                station.setTextColor(getContext().getResources().getColor(R.color.text_bg_3));
            }
        } else if (assignOrder.getState() == -2) {
            station.setText("待付款");
            station.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
        } else {
            station.setText("已过期");
            station.setTextColor(getContext().getResources().getColor(R.color.main_tone_4));
        }
        // The confirm-pay button and its divider appear only for state 3 with a pay flag other
        // than 1; state 3 with flag 0 shows them, and the same order after payHelper succeeds
        // hides them.
        if (assignOrder.getState() != 3 || assignOrder.getPayFlag()==1) {
            tv_ensure_pay.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            tv_ensure_pay.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialing is routed through the permission request first, using the helper's phone
                // as read when the tap happens.
                requestCallPermission(assignOrder.getHelper().getPhone());
            }
        });
        tv_ensure_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment is posted only when the user confirms; the cancel callback does nothing.
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "确定已付款给帮手吗？", "取消", "确定", null, null);
                confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onEnsure() {
                        payHelper(assignOrder, position);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // A non-cancelable dialog cannot be dismissed by back press or an outside tap, so
                // the user must pick one of the two buttons.
                confirmDialog.setCancelable(false);
                confirmDialog.show();
            }
        });
    }

    /**
     * Posts a trade for the order's total price using the stored app token and the current user's
     * id, with the remaining arguments fixed. On status 1 it marks the order paid locally and
     * rebinds its row, which changes the status to 等待帮手确认中 and hides the pay button. On status 0
     * it shows the server's message in a toast. Any other status changes nothing.
     */
    private void payHelper(final AssignOrder assignOrder, final int position) {
        Call call = RetrofitUtil.createApi(ClientService.class, getContext()).
                addTrade(
                        AppCache.getAppToken(getContext()),
                        AppCache.getUser(getContext()).getId(),
                        assignOrder.getId(),
                        assignOrder.getTotalPrice(),
                        0.0,
                        5,
                        false,
                        false,
                        false
                );
        // APIHttpClient runs the call and hands the response object to the handler, which casts it
        // to baseModel.
        APIHttpClient<baseModel> apiHttpClient = new APIHttpClient<baseModel>(getContext(), call);
        apiHttpClient.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel bean = (baseModel) response;
                if (bean.getStatus() == 1) {
                    assignOrder.setPayFlag(1);
                    notifyItemChanged(position);
                } else if (bean.getStatus() == 0) {
                    ToastHelper.showAutoHide(getContext(), "" + bean.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int method) {
                // Failures are handled only by the base handler; the order and the row stay as
                // they were.
                super.onFailure(error, method);
            }
        });
    }

    /**
     * The context is cast to Activity, so this adapter must be created with an Activity context or
     * the tap throws ClassCastException. The confirm dialog opens only after the permission is
     * granted, and a denial shows a toast instead.
     */
    private void requestCallPermission(final String phone) {
        PermissionUtils.requestCallPhone((Activity) getContext(), new PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtils.d("onRequestPermissionSuccess:");
                showCallDialog(phone, "联系帮手", "拨打帮手电话？");
            }

            @Override
            public void onDenied() {
                ToastHelper.showAutoHide(getContext(), "禁止后该功能无法使用");
            }
        });
    }


    private void showCallDialog(final String phone, String title, String message) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), message, "取消", "拨打", title, phone);
        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onEnsure() {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                // CALL_PHONE is checked again before dialing because ACTION_CALL needs it; if the
                // permission has been withdrawn since the request, confirming does nothing.
                if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    getContext().startActivity(intent);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }


    /**
     * Records a new farmer area for the order at the given position and keeps the previous value
     * as the old area. If the area was already changed (flag 1 or 2), the last updated area
     * becomes the old one; otherwise the original area does. For example, original 10 updated to 8
     * gives old 10 and new 8, and a second update to 6 gives old 8 and new 6. The flag is then set
     * to 1 and setItem stores the order back at that position.
     */
    public void updateFarmerArea(int position, double newArea) {
        AssignOrder assignOrder = getItems().get(position);

        if (assignOrder.getFarmerUpdateFlag() == 1 || assignOrder.getFarmerUpdateFlag() == 2) {
            assignOrder.setFarmerOldArea(assignOrder.getFarmerUpdateArea());
        } else {
            assignOrder.setFarmerOldArea(assignOrder.getArea());
        }
        assignOrder.setFarmerUpdateFlag(1);
        assignOrder.setFarmerUpdateArea(newArea);
        setItem(assignOrder, position);
    }

    /**
     * Receives area-block taps; it is null until setOnItemClickListener is called, and taps are
     * ignored while it is null.
     */
    OnItemClickListener clickListener;

    //item的点击事件回调处理类
    public interface OnItemClickListener {
        void onItemClick(AssignOrder item, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

}
