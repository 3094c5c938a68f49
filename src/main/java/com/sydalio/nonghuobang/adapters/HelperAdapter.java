/*
 * Builds a card for each helper on a map list: avatar, distance, score with its level label and
 * colour, monthly work done, a price range for four service kinds, and an authentication badge.
 * Tapping the card or its confirm button reports the helper to OnHelperSelectedListener. Tapping
 * the phone icon runs a path of runtime permission request, then a confirmation dialog, then a
 * direct call intent.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;
import com.sydalio.nonghuobang.beans.MapHelper;
import com.sydalio.nonghuobang.beans.ServiceBean;
import com.sydalio.nonghuobang.utils.CircleBorderTransform;
import com.sydalio.nonghuobang.utils.DistanceFormatUtils;
import com.sydalio.nonghuobang.utils.JudgeLevelUtils;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.permission.PermissionCallback;
import com.sydalio.nonghuobang.utils.permission.PermissionUtils;
import com.sydalio.nonghuobang.views.ConfirmDialog;
import com.sydalio.nonghuobang.views.TileButton;

import java.util.List;

public class HelperAdapter extends BaseRecyclerAdapter<MapHelper.HelpersBean> {
    private OnHelperSelectedListener listener;

    public HelperAdapter(Context context, List<MapHelper.HelpersBean> items) {
        // Each item is bound into the item_hor_list layout through the base adapter's view holder.
        super(context, R.layout.item_hor_list, items);
    }

    public interface OnHelperSelectedListener {
        void onHelperSelected(MapHelper.HelpersBean helper, int position);
    }

    @Override
    public void bindItem(BaseViewHolder holder, final MapHelper.HelpersBean helper, final int position) {
        RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.rl_bg);
        ImageView ivHead = (ImageView) holder.getView(R.id.iv_head);
        ImageView ivPhone = (ImageView) holder.getView(R.id.iv_phone);
        TextView tvDistance = (TextView) holder.getView(R.id.tv_distance);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvScore = (TextView) holder.getView(R.id.tv_score);
        TextView tvWorked = (TextView) holder.getView(R.id.tv_worked);
        TextView tvScoreText = (TextView) holder.getView(R.id.tv_score_text);
        TextView tvCultivationPrice = (TextView) holder.getView(R.id.tv_cultivation_price);
        TextView tvCultivationUnit = (TextView) holder.getView(R.id.tv_cultivation_unit);
        TextView tvCultivationEmpty = (TextView) holder.getView(R.id.tv_cultivation_empty);
        TextView tvSprayPrice = (TextView) holder.getView(R.id.tv_spray_price);
        TextView tvSprayUnit = (TextView) holder.getView(R.id.tv_spray_unit);
        TextView tvSprayEmpty = (TextView) holder.getView(R.id.tv_spray_empty);
        TextView tvHarvestPrice = (TextView) holder.getView(R.id.tv_harvest_price);
        TextView tvHarvestUnit = (TextView) holder.getView(R.id.tv_harvest_unit);
        TextView tvHarvestEmpty = (TextView) holder.getView(R.id.tv_harvest_empty);
        TextView tvHirePrice = (TextView) holder.getView(R.id.tv_hire_price);
        TextView tvHireUnit = (TextView) holder.getView(R.id.tv_hire_unit);
        TextView tvHireEmpty = (TextView) holder.getView(R.id.tv_hire_empty);
        TextView tvAuthentication = (TextView) holder.getView(R.id.tv_authentication);
        TileButton tbSure = (TileButton) holder.getView(R.id.tb_sure);
        // The avatar URL is the server image base joined with the helper's head path. The image is
        // cropped to a bordered circle, and a default avatar is used if loading fails.
        Glide.with(getContext().getApplicationContext()).load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + helper.getHeadImg())
                .transform(new CircleBorderTransform(getContext()))
                .error(R.drawable.sculpture_default_small_r)
                .into(ivHead);
        tvDistance.setText(DistanceFormatUtils.formatKmFixed(helper.getDistance()) + "");
        tvName.setText(helper.getName());
        tvScore.setText(helper.getJudge() + "");
        // Both the score badge background here and the label and colour further down are chosen by
        // JudgeLevelUtils from the same judge score.
        tvScore.setBackgroundResource(JudgeLevelUtils.getDrawableForScore(helper.getJudge()));
        // Monthly work has four cases. With area 0 and days 0 it shows "0亩". With area 0 and 3
        // days it shows "3天". With area only it shows the area string plus 亩. With both it shows,
        // for example, "12亩 / 3天".
        if (helper.getAreasMonth() == 0) {
            if (helper.getJobDaysMonth() == 0) {
                tvWorked.setText("月成交： " + "0亩");
            } else {
                tvWorked.setText("月成交： " + helper.getJobDaysMonth() + "天");
            }
        } else {
            if (helper.getJobDaysMonth() != 0) {
                tvWorked.setText("月成交： " + helper.getAreasMonthString() + "亩" + " / " + helper.getJobDaysMonth() + "天");
            } else {
                tvWorked.setText("月成交： " + helper.getAreasMonthString() + "亩");
            }
        }
        // The map is keyed by four service names: cultivation, spraying, harvesting and manual
        // labour. getServiceMap() must not return null here.
        ServiceBean serviceBean1 = helper.getServiceMap().get("耕种");
        ServiceBean serviceBean2 = helper.getServiceMap().get("打药");
        ServiceBean serviceBean3 = helper.getServiceMap().get("收割");
        ServiceBean serviceBean4 = helper.getServiceMap().get("人工");
        // Each service block sets all three views in both branches, so a recycled card never keeps
        // the previous helper's prices. A missing service shows only its empty text. A present one
        // shows the currency string plus min-max, for example 30 and 50 give "30-50" after the
        // currency prefix.
        if (serviceBean1 == null) {
            tvCultivationEmpty.setVisibility(View.VISIBLE);
            tvCultivationPrice.setVisibility(View.GONE);
            tvCultivationUnit.setVisibility(View.GONE);
        } else {
            tvCultivationEmpty.setVisibility(View.GONE);
            tvCultivationPrice.setVisibility(View.VISIBLE);
            tvCultivationUnit.setVisibility(View.VISIBLE);
            tvCultivationPrice.setText(getContext().getString(R.string.RMB) + serviceBean1.getMinPrice() + "-" + serviceBean1.getMaxPrice());
        }
        if (serviceBean2 == null) {
            tvSprayEmpty.setVisibility(View.VISIBLE);
            tvSprayPrice.setVisibility(View.GONE);
            tvSprayUnit.setVisibility(View.GONE);
        } else {
            tvSprayEmpty.setVisibility(View.GONE);
            tvSprayPrice.setVisibility(View.VISIBLE);
            tvSprayUnit.setVisibility(View.VISIBLE);
            tvSprayPrice.setText(getContext().getString(R.string.RMB) + serviceBean2.getMinPrice() + "-" + serviceBean2.getMaxPrice());
        }
        if (serviceBean3 == null) {
            tvHarvestEmpty.setVisibility(View.VISIBLE);
            tvHarvestPrice.setVisibility(View.GONE);
            tvHarvestUnit.setVisibility(View.GONE);
        } else {
            tvHarvestEmpty.setVisibility(View.GONE);
            tvHarvestPrice.setVisibility(View.VISIBLE);
            tvHarvestUnit.setVisibility(View.VISIBLE);
            tvHarvestPrice.setText(getContext().getString(R.string.RMB) + serviceBean3.getMinPrice() + "-" + serviceBean3.getMaxPrice());
        }
        if (serviceBean4 == null) {
            tvHireEmpty.setVisibility(View.VISIBLE);
            tvHirePrice.setVisibility(View.GONE);
            tvHireUnit.setVisibility(View.GONE);
        } else {
            tvHireEmpty.setVisibility(View.GONE);
            tvHirePrice.setVisibility(View.VISIBLE);
            tvHireUnit.setVisibility(View.VISIBLE);
            tvHirePrice.setText(getContext().getString(R.string.RMB) + serviceBean4.getMinPrice() + "-" + serviceBean4.getMaxPrice());
        }
        tvScoreText.setText(JudgeLevelUtils.getLabelForScore(helper.getJudge()));
        tvScoreText.setTextColor(getContext().getResources().getColor(JudgeLevelUtils.getColorForScore(helper.getJudge())));
        // Authenticated helpers get the highlighted badge labelled "认证". All others get the
        // disabled badge labelled "未认证".
        if (helper.isNhbAuth()) {
            tvAuthentication.setBackgroundResource(R.drawable.shape_text_color_3);
            tvAuthentication.setText("认证");
        } else {
            tvAuthentication.setBackgroundResource(R.drawable.shape_auth_dis);
            tvAuthentication.setText("未认证");
        }
        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling needs the runtime permission first, so the tap only starts the request
                // and the dialog comes later.
                requestCall(helper.getPhone(), helper.getName() + "");
            }
        });
        // The confirm button and the whole card background report the same helper and position.
        tbSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHelperSelected(helper, position);
                }
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHelperSelected(helper, position);
                }
            }
        });
    }

    /**
     * 请求打电话权限
     */
    private void requestCall(final String phone, final String name) {
        // The adapter's context is cast to Activity, so the adapter must be built with an Activity
        // context for this path to work.
        PermissionUtils.requestCallPhone((Activity) getContext(), new PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtils.info("onRequestPermissionSuccess:");
                // The dialog opens only after the permission is granted. The name falls back to
                // "null" text when absent.
                showCallDialog(phone, "呼叫帮手", name + "");
            }

            @Override
            public void onDenied() {
                // On denial the user only sees a toast saying the feature can't be used without
                // the permission.
                ToastHelper.showAutoHide(getContext(), "禁止后该功能无法使用");
            }
        });
    }

    private void showCallDialog(final String phone, String title, String name) {
        ConfirmDialog dialog = new ConfirmDialog(getContext(), name, "取消", "呼叫", title, phone);
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onEnsure() {
                // ACTION_CALL dials straight away without a dialer screen. The permission is
                // checked again on confirm, and if it is not granted the tap does nothing.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED) {
                    getContext().startActivity(intent);
                }
            }

            @Override
            public void onCancel() {
            }
        });
        // Back presses do not dismiss the dialog, so it closes only through its own buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    public void setListener(OnHelperSelectedListener listener) {
        this.listener = listener;
    }
}
