/*
 * Fills each card of a helper list from one MapHelper.HelpersBean. It shows two images fetched
 * through Glide from the server image base URL, plus distance, name, a score badge with its label,
 * a monthly work summary, a price range or empty marker for each of four service types, and an
 * authentication tag. The phone icon runs a permission request, then a confirm dialog, then a dial
 * intent. The confirm button and the whole card both pass the item and its bind-time position to
 * the single listener set through setClickListener.
 */
package com.sydalio.nonghuobang.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;
import com.sydalio.nonghuobang.beans.MapHelper;
import com.sydalio.nonghuobang.beans.ServiceBean;
import com.sydalio.nonghuobang.utils.DistanceFormatUtils;
import com.sydalio.nonghuobang.utils.JudgeLevelUtils;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.CircleBorderTransform;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.permission.PermissionCallback;
import com.sydalio.nonghuobang.utils.permission.PermissionUtils;
import com.sydalio.nonghuobang.views.ConfirmDialog;
import com.sydalio.nonghuobang.views.TileButton;

import java.util.List;

/**
 * 预约页地图上点击  帮手列表
 */

public class HelperListAdapter extends BaseRecyclerAdapter<MapHelper.HelpersBean> {

    /**
     * Receives card and confirm-button taps; it may stay null, and then both tap handlers do
     * nothing.
     */
    private OnHelperClickListener clickListener;


    /**
     * Every row inflates item_hv_ver_list. The context must be an Activity, because callPhone
     * casts it to one for the permission request.
     */
    public HelperListAdapter(Context context, List<MapHelper.HelpersBean> data) {
        super(context, R.layout.item_hv_ver_list, data);
    }

    /**
     * Each check below sets the views on both of its branches, so a holder that is reused for
     * another helper keeps no stale text or visibility from its earlier item.
     */
    @Override
    public void bindItem(BaseViewHolder holder, final MapHelper.HelpersBean data, final int position) {

        CardView cardViewBg = (CardView) holder.getView(R.id.card_bg);
        ImageView ivHead = (ImageView) holder.getView(R.id.iv_head);
        ImageView ivPhone = (ImageView) holder.getView(R.id.iv_phone);
        ImageView ivHeadWhite = (ImageView) holder.getView(R.id.iv_head_large);
        TextView tvDistance = (TextView) holder.getView(R.id.tv_distance);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvScore = (TextView) holder.getView(R.id.tv_score);
        TextView tvWorked = (TextView) holder.getView(R.id.tv_worked);
        TextView tvScoreText = (TextView) holder.getView(R.id.tv_score_text);
        TextView tvCultivationPrice = (TextView) holder.getView(R.id.tv_cultivation_price);
        TextView tvCultivationUnit = (TextView) holder.getView(R.id.tv_cultivation_unit);
        TextView tvCultivationZero = (TextView) holder.getView(R.id.tv_cultivation_empty);
        TextView tvSprayPrice = (TextView) holder.getView(R.id.tv_spray_price);
        TextView tvSprayUnit = (TextView) holder.getView(R.id.tv_spray_unit);
        TextView tvSprayZero = (TextView) holder.getView(R.id.tv_spray_empty);
        TextView tvHarvestPrice = (TextView) holder.getView(R.id.tv_harvest_price);
        TextView tvHarvestUnit = (TextView) holder.getView(R.id.tv_harvest_unit);
        TextView tvHarvestZero = (TextView) holder.getView(R.id.tv_harvest_empty);
        TextView tvHirePrice = (TextView) holder.getView(R.id.tv_hire_price);
        TextView tvHireUnit = (TextView) holder.getView(R.id.tv_hire_unit);
        TextView tvHireZero = (TextView) holder.getView(R.id.tv_hire_empty);
        TextView tvAuth = (TextView) holder.getView(R.id.tv_authentication);
        TileButton tbConfirm = (TileButton) holder.getView(R.id.tb_sure);

        // Glide gets the application context, so these loads follow the application's lifecycle
        // rather than the screen's. The head image is cropped to a circle with a border and shows
        // a default portrait until it loads.
        Glide.with(getContext().getApplicationContext()).load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + data.getHeadImg()).transform(new CircleBorderTransform(getContext())).placeholder(R.drawable.sculpture_default_small_r).into(ivHead);

        Glide.with(getContext().getApplicationContext()).load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + data.getHeadTitle()).placeholder(R.drawable.pic_preload_n).into(ivHeadWhite);
        tvDistance.setText(DistanceFormatUtils.formatKmFixed(data.getDistance()) + "");
        tvName.setText(data.getName());
        // Concatenating with an empty string turns the score into text; if the score were an int
        // passed alone, setText would read it as a string resource id.
        tvScore.setText(data.getJudge() + "");
        // 根据评分 显示背景
        tvScore.setBackgroundResource(JudgeLevelUtils.getDrawableForScore(data.getJudge()));
        // Four cases: area 0 and days 0 give 月成交： 0亩, area 0 and 3 days give 3天, area with 0 days
        // gives only the area, and area with 5 days gives the area in 亩 / 5天. The zero test uses
        // the exact numeric area, while the text uses getAreasMonthString.
        if (data.getAreasMonth() == 0.0) {
            if (data.getJobDaysMonth() == 0) {
                tvWorked.setText("月成交： 0亩");
            } else {
                tvWorked.setText("月成交： " + data.getJobDaysMonth() + "天");
            }

        } else {
            if (data.getJobDaysMonth() != 0) {
                tvWorked.setText("月成交： " + data.getAreasMonthString() + "亩" + " / " + data.getJobDaysMonth() + "天");
            } else {
                tvWorked.setText("月成交： " + data.getAreasMonthString() + "亩");
            }
        }
        //拿到当前所有的服务类型
        ServiceBean bean1 = data.getServiceMap().get("耕种");
        // The map is keyed by the Chinese service names, and a missing key gives null, which the
        // checks below treat as the helper not offering that service. getServiceMap must not
        // return null, or these lookups throw.
        ServiceBean bean2 = data.getServiceMap().get("打药");
        ServiceBean bean3 = data.getServiceMap().get("收割");
        ServiceBean bean4 = data.getServiceMap().get("人工");
        //对服务类型进行判空处理
        if (bean1 == null) {
            // No offer: show the empty marker and hide the price and its unit; GONE also frees
            // their space in the layout.
            tvCultivationZero.setVisibility(View.VISIBLE);
            tvCultivationPrice.setVisibility(View.GONE);
            tvCultivationUnit.setVisibility(View.GONE);
        } else {
            tvCultivationZero.setVisibility(View.GONE);
            tvCultivationPrice.setVisibility(View.VISIBLE);
            tvCultivationUnit.setVisibility(View.VISIBLE);
            // The range reads as the R.string.RMB text, then min-max; for example, min 80 and max
            // 120 give that text followed by 80-120.
            tvCultivationPrice.setText(getContext().getString(R.string.RMB) + bean1.getMinPrice() + "-" + bean1.getMaxPrice());
        }
        // Spraying, harvest and hired labor below follow the same show-or-hide pattern as
        // cultivation.
        if (bean2 == null) {
            tvSprayZero.setVisibility(View.VISIBLE);
            tvSprayPrice.setVisibility(View.GONE);
            tvSprayUnit.setVisibility(View.GONE);
        } else {
            tvSprayZero.setVisibility(View.GONE);
            tvSprayPrice.setVisibility(View.VISIBLE);
            tvSprayUnit.setVisibility(View.VISIBLE);
            tvSprayPrice.setText(getContext().getString(R.string.RMB) + bean2.getMinPrice() + "-" + bean2.getMaxPrice());
        }
        if (bean3 == null) {
            tvHarvestZero.setVisibility(View.VISIBLE);
            tvHarvestPrice.setVisibility(View.GONE);
            tvHarvestUnit.setVisibility(View.GONE);
        } else {
            tvHarvestZero.setVisibility(View.GONE);
            tvHarvestPrice.setVisibility(View.VISIBLE);
            tvHarvestUnit.setVisibility(View.VISIBLE);
            tvHarvestPrice.setText(getContext().getString(R.string.RMB) + bean3.getMinPrice() + "-" + bean3.getMaxPrice());

        }
        if (bean4 == null) {
            tvHireZero.setVisibility(View.VISIBLE);
            tvHirePrice.setVisibility(View.GONE);
            tvHireUnit.setVisibility(View.GONE);
        } else {
            tvHireZero.setVisibility(View.GONE);
            tvHirePrice.setVisibility(View.VISIBLE);
            tvHireUnit.setVisibility(View.VISIBLE);
            tvHirePrice.setText(getContext().getString(R.string.RMB) + bean4.getMinPrice() + "-" + bean4.getMaxPrice());
        }

        // The label and its color come from the same score as the badge background, so all three
        // describe one level. getColor receives a color resource id.
        tvScoreText.setText(JudgeLevelUtils.getLabelForScore(data.getJudge()));
        tvScoreText.setTextColor(getContext().getResources().getColor(JudgeLevelUtils.getColorForScore(data.getJudge())));
        // Authentication sets both the tag's background drawable and its text.
        if (data.isNhbAuth()) {
            tvAuth.setBackgroundResource(R.drawable.shape_text_color_3);
            tvAuth.setText("认证");
        } else {
            tvAuth.setBackgroundResource(R.drawable.shape_auth_dis);
            tvAuth.setText("未认证");
        }

        //点击去打电话
        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number and name are captured from this item when the row is bound.
                callPhone(data.getPhone(), data.getName());
            }
        });
        //“确定”按钮点击事件
        tbConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value passed at bind time and is fixed in this closure, so it
                // can differ from the row's current place if the list changes without a rebind.
                if (clickListener != null) {
                    clickListener.onHelperClick(data, position);
                }
            }
        });
        //整卡点击
        cardViewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the card reports the same item and position as the confirm
                // button, so the listener cannot tell the two apart.
                if (clickListener != null) {
                    clickListener.onHelperClick(data, position);
                }
            }
        });

    }

    //检查权限并且打开
    private void callPhone(final String phone, final String name) {
        // The cast throws ClassCastException if the adapter was built with a non-Activity context.
        // When permission is granted, the confirm dialog opens; when it is denied, a toast says
        // the feature cannot be used.
        PermissionUtils.requestCallPhone((Activity) getContext(), new PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtils.log("onRequestPermissionSuccess:");
                showCallDialog(phone, "呼叫帮手", name + "");
            }

            @Override
            public void onDenied() {
                ToastHelper.showAutoHide(getContext(), "禁止后该功能无法使用");
            }
        });
    }


    //拨打电话功能，显示一个对话框提示调用系统打电话界面
    private void showCallDialog(final String phone, String msg, String coach) {
        // coach carries the helper name and msg the fixed prompt from callPhone; phone is also
        // kept for the dial intent below.
        ConfirmDialog dialog = new ConfirmDialog(getContext(), coach, "取消", "呼叫", msg, phone);

        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onEnsure() {

                // ACTION_CALL places the call directly, without the system dialer's own
                // confirmation, and it needs CALL_PHONE.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                //检查相关权限
                if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    getContext().startActivity(intent);
                }
            }

            // Cancel needs no extra action here.
            @Override
            public void onCancel() {

            }
        });
        // Back presses and taps outside cannot dismiss the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Replaces any earlier listener; passing null makes card and confirm taps do nothing.
     */
    public void setClickListener(OnHelperClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnHelperClickListener {

        /**
         * Called from the confirm button or the card, with the bound helper and its bind-time
         * position.
         */
        void onHelperClick(MapHelper.HelpersBean data, int position);

    }
}
