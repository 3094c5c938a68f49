/*
 * Binds each favorited helper into a row with avatar, distance, phone, name, rating background,
 * verification badge and a price range for each of four services. Prices come from the helper's
 * service map, looked up by the four service names; a missing entry, or a null map, shows that
 * service's empty label instead. Tapping the phone icon runs the call-permission request, then a
 * confirm dialog titled 呼叫帮手 showing the helper's name, then the dialer. Tapping the row body goes
 * to the listener set through setOnItemClickListener.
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
import com.sydalio.nonghuobang.beans.MyFavorites;
import com.sydalio.nonghuobang.beans.ServiceBean;
import com.sydalio.nonghuobang.utils.CircleBorderTransform;
import com.sydalio.nonghuobang.utils.DistanceFormatUtils;
import com.sydalio.nonghuobang.utils.JudgeLevelUtils;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.permission.PermissionCallback;
import com.sydalio.nonghuobang.utils.permission.PermissionUtils;
import com.sydalio.nonghuobang.views.ConfirmDialog;

import java.util.List;
import java.util.Map;

public class FavoriteAdapter extends BaseRecyclerAdapter<MyFavorites.FavoritesBean> {
    /**
     * 用于绑定数据
     */
    public FavoriteAdapter(Context context, List<MyFavorites.FavoritesBean> items) {
        super(context, R.layout.item_favor, items);
    }

    @Override
    public void bindItem(BaseViewHolder holder, final MyFavorites.FavoritesBean favoritesBean, final int position) {
        ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
        ImageView iv_phone = (ImageView) holder.getView(R.id.iv_phone);


        RelativeLayout rl_content = (RelativeLayout) holder.getView(R.id.rl_content);
        TextView tv_distance = (TextView) holder.getView(R.id.tv_distance);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_score = (TextView) holder.getView(R.id.tv_score);
        TextView tv_phone = (TextView) holder.getView(R.id.tv_phone);

        TextView tv_cultivation_price = (TextView) holder.getView(R.id.tv_cultivation_price);
        TextView tv_cultivation_unit = (TextView) holder.getView(R.id.tv_cultivation_unit);
        TextView tv_cultivation_empty = (TextView) holder.getView(R.id.tv_cultivation_empty);

        TextView tv_spray_price = (TextView) holder.getView(R.id.tv_spray_price);
        TextView tv_spray_unit = (TextView) holder.getView(R.id.tv_spray_unit);
        TextView tv_spray_empty = (TextView) holder.getView(R.id.tv_spray_empty);

        TextView tv_harvest_price = (TextView) holder.getView(R.id.tv_harvest_price);
        TextView tv_harvest_unit = (TextView) holder.getView(R.id.tv_harvest_unit);
        TextView tv_harvest_empty = (TextView) holder.getView(R.id.tv_harvest_empty);

        TextView tv_hire_price = (TextView) holder.getView(R.id.tv_hire_price);
        TextView tv_hire_unit = (TextView) holder.getView(R.id.tv_hire_unit);
        TextView tv_hire_empty = (TextView) holder.getView(R.id.tv_hire_empty);
        TextView tv_authentication = (TextView) holder.getView(R.id.tv_authentication);

        // The avatar URL is the server image base joined with the helper's head image path, loaded
        // against the application context, cropped to a bordered circle, with a placeholder until
        // it arrives.
        Glide.with(getContext().getApplicationContext())
                .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + favoritesBean.getHeadImg())
                .transform(new CircleBorderTransform(getContext()))
                .placeholder(R.drawable.sculpture_default_small_r)
                .into(iv_head);

        // Distance is formatted by DistanceFormatUtils.formatKmFixed before display.
        tv_distance.setText("" + DistanceFormatUtils.formatKmFixed(favoritesBean.getDistance()));
        // The empty-string prefix turns the phone into text, so a null phone shows as null.
        tv_phone.setText(""+favoritesBean.getPhone());
        tv_name.setText(favoritesBean.getName());
        tv_score.setText("" + favoritesBean.getJudge());
        // This row only uses the score for its background drawable; no level label or label color
        // is set here.
        tv_score.setBackgroundResource(JudgeLevelUtils.getDrawableForScore(favoritesBean.getJudge()));
        // Each service has a price view, a unit view and an empty label, and either price with
        // unit or the empty label is shown. Every branch sets all three views because recycled
        // rows keep the visibility left by the previous helper.
        Map<String, ServiceBean> serviceMap = favoritesBean.getServiceMap();
        if (serviceMap != null) {
            // Keys are the service names 耕种, 打药, 收割 and 人工; entries under any other key are not
            // shown.
            ServiceBean cultivationBean = serviceMap.get("耕种");
            ServiceBean sprayBean = serviceMap.get("打药");
            ServiceBean harvestBean = serviceMap.get("收割");
            ServiceBean hireBean = serviceMap.get("人工");
            if (cultivationBean != null) {
                tv_cultivation_empty.setVisibility(View.GONE);
                tv_cultivation_price.setVisibility(View.VISIBLE);
                tv_cultivation_unit.setVisibility(View.VISIBLE);
                // The range is the RMB string resource followed by the minimum price, a hyphen and
                // the maximum price, each in its Java string form.
                tv_cultivation_price.setText(getContext().getString(R.string.RMB) + cultivationBean.getMinPrice() + "-" + cultivationBean.getMaxPrice());
            } else {
                tv_cultivation_empty.setVisibility(View.VISIBLE);
                tv_cultivation_price.setVisibility(View.GONE);
                tv_cultivation_unit.setVisibility(View.GONE);
            }
            if (sprayBean != null) {
                tv_spray_empty.setVisibility(View.GONE);
                tv_spray_price.setVisibility(View.VISIBLE);
                tv_spray_unit.setVisibility(View.VISIBLE);
                tv_spray_price.setText(getContext().getString(R.string.RMB) + sprayBean.getMinPrice() + "-" + sprayBean.getMaxPrice());
            } else {
                tv_spray_empty.setVisibility(View.VISIBLE);
                tv_spray_price.setVisibility(View.GONE);
                tv_spray_unit.setVisibility(View.GONE);
            }
            if (harvestBean != null) {
                tv_harvest_empty.setVisibility(View.GONE);
                tv_harvest_price.setVisibility(View.VISIBLE);
                tv_harvest_unit.setVisibility(View.VISIBLE);
                tv_harvest_price.setText(getContext().getString(R.string.RMB) + harvestBean.getMinPrice() + "-" + harvestBean.getMaxPrice());
            } else {
                tv_harvest_empty.setVisibility(View.VISIBLE);
                tv_harvest_price.setVisibility(View.GONE);
                tv_harvest_unit.setVisibility(View.GONE);
            }
            if (hireBean != null) {
                tv_hire_empty.setVisibility(View.GONE);
                tv_hire_price.setVisibility(View.VISIBLE);
                tv_hire_unit.setVisibility(View.VISIBLE);
                tv_hire_price.setText(getContext().getString(R.string.RMB) + hireBean.getMinPrice() + "-" + hireBean.getMaxPrice());
            } else {
                tv_hire_empty.setVisibility(View.VISIBLE);
                tv_hire_price.setVisibility(View.GONE);
                tv_hire_unit.setVisibility(View.GONE);
            }
        } else {
            tv_cultivation_empty.setVisibility(View.VISIBLE);
            tv_cultivation_price.setVisibility(View.GONE);
            tv_cultivation_unit.setVisibility(View.GONE);
            tv_spray_empty.setVisibility(View.VISIBLE);
            tv_spray_price.setVisibility(View.GONE);
            tv_spray_unit.setVisibility(View.GONE);
            tv_harvest_empty.setVisibility(View.VISIBLE);
            tv_harvest_price.setVisibility(View.GONE);
            tv_harvest_unit.setVisibility(View.GONE);
            tv_hire_empty.setVisibility(View.VISIBLE);
            tv_hire_price.setVisibility(View.GONE);
            tv_hire_unit.setVisibility(View.GONE);
        }
        // Verified helpers get the 认证 text and style, and others get the disabled style and 未认证;
        // both branches set text and background so a recycled row does not keep the other state.
        if (favoritesBean.isNhbAuth()){
            tv_authentication.setBackgroundResource(R.drawable.shape_text_color_3);
            tv_authentication.setText("认证");
        }else {
            tv_authentication.setBackgroundResource(R.drawable.shape_auth_dis);
            tv_authentication.setText("未认证");
        }

        iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is prefixed with an empty string, so a null name appears as the text
                // null in the dialog.
                callPhone(favoritesBean.getPhone(),""+favoritesBean.getName());
            }
        });
        // Taps on the row body report this helper and the position captured at bind time; they are
        // ignored if no listener is set.
        rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(favoritesBean, position);
                }
            }
        });
    }

    /**
     * The context is cast to Activity, so the adapter needs an Activity context. A granted
     * permission opens the call dialog with the helper's name as its message, and a denial shows a
     * toast.
     */
    private void callPhone(final String phone, final String name) {
        PermissionUtils.requestCallPhone((Activity) getContext(), new PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtils.d("onRequestPermissionSuccess:");
                showCallDialog(phone, "呼叫帮手", ""+name);
            }

            @Override
            public void onDenied() {
                ToastHelper.showAutoHide(getContext(), "禁止后该功能无法使用");
            }
        });
    }

    /**
     * Confirming builds a tel: URI from the number and dials directly, but only if CALL_PHONE is
     * still granted at that moment; the dialog cannot be dismissed without choosing a button.
     */
    private void showCallDialog(final String phone, String title, String message) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), message, "取消", "呼叫", title, phone);
        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onEnsure() {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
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
     * Set through setOnItemClickListener; while it is null, row taps do nothing.
     */
    private OnItemClickListener clickListener;

    //item的点击事件回调处理类
    public interface OnItemClickListener {
        void onItemClick(MyFavorites.FavoritesBean item, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }
}
