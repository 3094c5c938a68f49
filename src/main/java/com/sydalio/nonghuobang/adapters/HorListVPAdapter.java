/*
 * Builds one ViewPager page per helper from item_hor_list, filling in the avatar, distance, score
 * badge, monthly work summary, four service price ranges and an authentication badge. A tap on the
 * card or on the confirm button goes to the listener from setOnItemClickListener with the helper
 * and page index. A tap on the phone icon asks for call permission through PermissionUtils, then
 * opens a ConfirmDialog whose confirm button places the call. setHelpers and updateHelper change
 * the shared list and call notifyDataSetChanged; because getItemPosition returns POSITION_NONE,
 * the pager then rebuilds every page. The context must be an Activity, since the permission
 * request casts it to one.
 */
package com.sydalio.nonghuobang.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.PermissionChecker;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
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

import java.util.ArrayList;
import java.util.List;

public class HorListVPAdapter extends PagerAdapter {
    /**
     * May be null when the constructor gets null; getCount then reports zero pages. The list is
     * kept by reference, so a caller editing it changes what later pages show.
     */
    private List<MapHelper.HelpersBean> helpers;
    private Context context;
    /**
     * Optional; both click handlers check for null before calling it.
     */
    private HorItemClickListener listener;

    public HorListVPAdapter(Context context, List<MapHelper.HelpersBean> helpers) {
        this.context = context;
        this.helpers = helpers;
    }

    /**
     * 当前的view是否 == object
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // position comes from the pager and lies below getCount. The helper and position are
        // captured by the click listeners below, so a click reports the values from when this page
        // was built.
        final MapHelper.HelpersBean helper = helpers.get(position);
        // attachToRoot is false because the view is added to the container at the end; with true,
        // inflate would return the container instead of the page.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_hor_list, container, false);
        RelativeLayout rlBg = itemView.findViewById(R.id.rl_bg);
        ImageView ivHead = itemView.findViewById(R.id.iv_head);
        ImageView ivPhone = itemView.findViewById(R.id.iv_phone);
        TextView tvDistance = itemView.findViewById(R.id.tv_distance);
        TextView tvName = itemView.findViewById(R.id.tv_name);
        TextView tvScore = itemView.findViewById(R.id.tv_score);
        TextView tvWorked = itemView.findViewById(R.id.tv_worked);
        TextView tvScoreText = itemView.findViewById(R.id.tv_score_text);
        TextView tvCultivationPrice = itemView.findViewById(R.id.tv_cultivation_price);
        TextView tvCultivationUnit = itemView.findViewById(R.id.tv_cultivation_unit);
        TextView tvCultivationEmpty = itemView.findViewById(R.id.tv_cultivation_empty);
        TextView tvSprayPrice = itemView.findViewById(R.id.tv_spray_price);
        TextView tvSprayUnit = itemView.findViewById(R.id.tv_spray_unit);
        TextView tvSprayEmpty = itemView.findViewById(R.id.tv_spray_empty);
        TextView tvHarvestPrice = itemView.findViewById(R.id.tv_harvest_price);
        TextView tvHarvestUnit = itemView.findViewById(R.id.tv_harvest_unit);
        TextView tvHarvestEmpty = itemView.findViewById(R.id.tv_harvest_empty);
        TextView tvHirePrice = itemView.findViewById(R.id.tv_hire_price);
        TextView tvHireUnit = itemView.findViewById(R.id.tv_hire_unit);
        TextView tvHireEmpty = itemView.findViewById(R.id.tv_hire_empty);
        TextView tvAuthentication = itemView.findViewById(R.id.tv_authentication);
        TileButton sureButton = itemView.findViewById(R.id.tb_sure);
        // The image URL is the server image base followed by the helper's head image path. The
        // application context keeps the load from depending on the activity. The result is drawn
        // with a circular border, and the default avatar is used if the load fails.
        Glide.with(context.getApplicationContext())
                .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + helper.getHeadImg())
                .transform(new CircleBorderTransform(context))
                .error(R.drawable.sculpture_default_small_r)
                .into(ivHead);
        tvDistance.setText(""+DistanceFormatUtils.formatKmFixed(helper.getDistance()));
        tvName.setText(helper.getName());
        tvScore.setText(""+helper.getJudge());
        // The badge background, and the label and colour set further down, all come from the same
        // judge score through JudgeLevelUtils.
        tvScore.setBackgroundResource(JudgeLevelUtils.getDrawableForScore(helper.getJudge()));
        // There are four cases. Area 0 and days 0 gives "月成交： 0亩". Area 0 and days 5 gives "月成交：
        // 5天". A nonzero area with days 3 gives "<area>亩 / 3天". A nonzero area with days 0 gives
        // the area only. The zero test uses getAreasMonth, while the text uses
        // getAreasMonthString.
        if (helper.getAreasMonth()==0){
            if (helper.getJobDaysMonth()==0) {
                tvWorked.setText("月成交： 0亩");
            }else{
                tvWorked.setText("月成交： "+helper.getJobDaysMonth() + "天");
            }
        }else {
            if (helper.getJobDaysMonth()!=0) {
                tvWorked.setText("月成交： " + helper.getAreasMonthString() + "亩 / " + helper.getJobDaysMonth() + "天");
            }else{
                tvWorked.setText("月成交： " + helper.getAreasMonthString() + "亩");
            }
        }
        // The service map is keyed by service name, and a missing key yields null, which the
        // blocks below treat as "not offered". getServiceMap must return a map, or these lookups
        // throw.
        ServiceBean cultivationService = helper.getServiceMap().get("耕种");
        ServiceBean sprayService = helper.getServiceMap().get("打药");
        ServiceBean harvestService = helper.getServiceMap().get("收割");
        ServiceBean hireService = helper.getServiceMap().get("人工");

        // The same pattern repeats for all four services. When there is no service, only the empty
        // label shows. Otherwise the empty label is hidden and the price reads as R.string.RMB
        // followed by "min-max", for example min 30 and max 50 give the RMB string then "30-50".
        if (cultivationService == null) {
            tvCultivationEmpty.setVisibility(View.VISIBLE);
            tvCultivationPrice.setVisibility(View.GONE);
            tvCultivationUnit.setVisibility(View.GONE);
        } else {
            tvCultivationEmpty.setVisibility(View.GONE);
            tvCultivationPrice.setVisibility(View.VISIBLE);
            tvCultivationUnit.setVisibility(View.VISIBLE);
            tvCultivationPrice.setText(context.getString(R.string.RMB) + cultivationService.getMinPrice() + "-" + cultivationService.getMaxPrice());
        }

        if (sprayService == null) {
            tvSprayEmpty.setVisibility(View.VISIBLE);
            tvSprayPrice.setVisibility(View.GONE);
            tvSprayUnit.setVisibility(View.GONE);
        } else {
            tvSprayEmpty.setVisibility(View.GONE);
            tvSprayPrice.setVisibility(View.VISIBLE);
            tvSprayUnit.setVisibility(View.VISIBLE);
            tvSprayPrice.setText(context.getString(R.string.RMB) + sprayService.getMinPrice() + "-" + sprayService.getMaxPrice());
        }

        if (harvestService == null) {
            tvHarvestEmpty.setVisibility(View.VISIBLE);
            tvHarvestPrice.setVisibility(View.GONE);
            tvHarvestUnit.setVisibility(View.GONE);
        } else {
            tvHarvestEmpty.setVisibility(View.GONE);
            tvHarvestPrice.setVisibility(View.VISIBLE);
            tvHarvestUnit.setVisibility(View.VISIBLE);
            tvHarvestPrice.setText(context.getString(R.string.RMB) + harvestService.getMinPrice() + "-" + harvestService.getMaxPrice());
        }

        if (hireService == null) {
            tvHireEmpty.setVisibility(View.VISIBLE);
            tvHirePrice.setVisibility(View.GONE);
            tvHireUnit.setVisibility(View.GONE);
        } else {
            tvHireEmpty.setVisibility(View.GONE);
            tvHirePrice.setVisibility(View.VISIBLE);
            tvHireUnit.setVisibility(View.VISIBLE);
            tvHirePrice.setText(context.getString(R.string.RMB) + hireService.getMinPrice() + "-" + hireService.getMaxPrice());
        }
        tvScoreText.setText(JudgeLevelUtils.getLabelForScore(helper.getJudge()));
        tvScoreText.setTextColor(context.getResources().getColor(JudgeLevelUtils.getColorForScore(helper.getJudge())));
        // isNhbAuth alone chooses between the authenticated badge and the unauthenticated one.
        if (helper.isNhbAuth()){
            tvAuthentication.setBackgroundResource(R.drawable.shape_text_color_3);
            tvAuthentication.setText("认证");
        }else{
            tvAuthentication.setBackgroundResource(R.drawable.shape_auth_dis);
            tvAuthentication.setText("未认证");
        }
        // The call flow runs in three steps: request permission, then show the confirm dialog,
        // then start ACTION_CALL in onEnsure.
        ivPhone.setOnClickListener(new View.OnClickListener() {//打电话
            @Override
            public void onClick(View v) {
                requestCallPermission(helper.getPhone(), helper.getName());
            }
        });
        // The confirm button and the whole card background report the same click, with the helper
        // and position captured when the page was built.
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(helper, position);
            }
        });
        rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(helper, position);
            }
        });
        // The view must be both added and returned: isViewFromObject matches against the returned
        // object, and destroyItem removes that same object.
        container.addView(itemView);
        return itemView;
    }

    /**
     * Casting the context to Activity throws ClassCastException if the adapter was built with
     * another kind of Context. When permission is granted, the dialog opens with the helper's name
     * as its message; when it is denied, only a toast appears.
     */
    private void requestCallPermission(final String phone, final String name) {
        Activity activity = ((Activity) context);
        PermissionUtils.requestCallPhone(activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtils.log("onRequestPermissionSuccess:");
                showCallDialog(phone, "呼叫帮手", ""+name);
            }

            @Override
            public void onDenied() {
                ToastHelper.showAutoHide(context, "禁止后该功能无法使用");
            }
        });
    }

    private void showCallDialog(final String phone, String title, String message) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context, message,
                "取消", "呼叫", title, phone);
        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onEnsure() {
                // ACTION_CALL dials without further user input and needs CALL_PHONE, so permission
                // is checked again just before starting. If it is not granted at that moment,
                // nothing happens.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                if (PermissionChecker.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED) {
                    context.startActivity(intent);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    public void setHelpers(List<MapHelper.HelpersBean> helpers) {
        // A null argument becomes an empty list, so getCount returns 0 and no page is built.
        this.helpers = helpers == null ? new ArrayList<MapHelper.HelpersBean>() : helpers;
        notifyDataSetChanged();
    }

    /**
     * Replaces the entry by removing it and then inserting the new helper at the same index.
     * position must lie within the list, or remove throws IndexOutOfBoundsException. When the list
     * is null, nothing changes.
     */
    public void updateHelper(MapHelper.HelpersBean helper, int position) {
        if (helpers != null) {
            helpers.remove(position);
            helpers.add(position, helper);
            notifyDataSetChanged();
        }
    }

    /**
     * Pages are removed from the container.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and re-create every page on notifyDataSetChanged.
        // This is needed because instantiateItem binds each page only once and nothing updates a
        // page in place.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // Reads zero when the list is null or empty, and the list size otherwise.
        return helpers != null && helpers.size() > 0 ? helpers.size() : 0;
    }

    public interface HorItemClickListener {
        void onItemClick(MapHelper.HelpersBean helper, int position);
    }

    public void setOnItemClickListener(HorItemClickListener listener) {
        this.listener = listener;
    }
}
