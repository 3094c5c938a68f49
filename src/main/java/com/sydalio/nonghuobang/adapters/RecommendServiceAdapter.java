/*
 * Shows recommended services in a RecyclerView, one row per ServicesBean. onCreateViewHolder
 * inflates item_recommend_service into a ContentHolder whose views ButterKnife fills.
 * onBindViewHolder hands each row to bindItem, which fills it from the bean at that position. The
 * service list is state shared by every method: the ones that edit or replace it then call
 * notifyDataSetChanged, so visible rows rebind. Row clicks go to the optional OnItemClickListener,
 * which is read at click time.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.beans.RecommendService;
import com.sydalio.nonghuobang.utils.DistanceFormatUtils;
import com.sydalio.nonghuobang.utils.JudgeLevelUtils;
import com.sydalio.nonghuobang.utils.TextStyleUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendServiceAdapter extends RecyclerView.Adapter {
    /**
     * Index of the selected row, where -1 means none. removeItem and removeSelected reset it to
     * -1.
     */
    private int selectedPosition = -1;

    /**
     * Backing list. The constructor and setServices keep the caller's list object rather than a
     * copy, so clear and remove here change that list too.
     */
    private List<RecommendService.ServicesBean> services;
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ContentHolder rows.
        ContentHolder contentHolder = (ContentHolder) holder;
        bindItem(contentHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createContentHolder(parent, viewType);
    }

    public RecommendServiceAdapter(Context context, List<RecommendService.ServicesBean> services) {
        this.services = services;
        this.context = context;
    }

    public ContentHolder createContentHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // RecyclerView while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recommend_service, parent, false);
        ContentHolder contentHolder = new ContentHolder(view);

        return contentHolder;
    }

    public void bindItem(ContentHolder holder, final int position) {
        // The whole row is rebuilt from the bean on every bind, because a recycled holder still
        // shows the previous row's values. This is why every if below sets the same views in both
        // arms.
        final RecommendService.ServicesBean service = services.get(position);
        // The + "" turns the value into a String, so setText treats it as text and never as a
        // string resource id.
        holder.tvName.setText(service.getName() + "");
        // Using the application context ties the Glide request to the app rather than the screen.
        // The placeholder shows while the URL, built from the server image base plus the bean's
        // img path, loads.
        Glide.with(context.getApplicationContext()).load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + service.getImg()).placeholder(R.drawable.pic_preload_s).into(holder.ivMachine);
        holder.tvScore.setText(service.getGrade() + "");
        // The grade drives three things through JudgeLevelUtils: the badge background, the label
        // text, and the label color, which is resolved from a color resource id.
        holder.tvScore.setBackgroundResource(JudgeLevelUtils.getDrawableForScore(service.getGrade()));
        holder.tvScoreText.setText(JudgeLevelUtils.getLabelForScore(service.getGrade()));
        holder.tvScoreText.setTextColor(context.getResources().getColor(JudgeLevelUtils.getColorForScore(service.getGrade())));
        holder.tvJobType.setText(service.getJobType() + "");
        // Manual labor ("人工") is counted in days and priced per day; every other job type is
        // counted and priced per mu.
        if (service.getJobType().equals("人工")) {
            holder.tvNumber.setText("月成交天数：" + service.getAmountMonth());
            // The two lengths split the price text into three ranges: the currency string, the
            // min-max range, and the unit suffix. The middle range is passed the 21 style and the
            // outer ones the 12 style. Example: a one-character RMB string followed by 80-120/天
            // gives boundaries 1 and 7.
            holder.tvPrice.setText(TextStyleUtils.buildThreePartSpan(context, context.getString(R.string.RMB) + service.getMinPrice() + "-" + service.getMaxPrice() + "/天", context.getString(R.string.RMB).length(), (context.getString(R.string.RMB) + service.getMinPrice() + "-" + service.getMaxPrice()).length(), R.style.spannerText_12_main_tone_1, R.style.spannerText_21_main_tone_1, R.style.spannerText_12_main_tone_1), TextView.BufferType.SPANNABLE);
        } else {
            holder.tvNumber.setText("月成交亩数：" + service.getAmountMonth());
            holder.tvPrice.setText(TextStyleUtils.buildThreePartSpan(context, context.getString(R.string.RMB) + service.getMinPrice() + "-" + service.getMaxPrice() + "/亩", context.getString(R.string.RMB).length(), (context.getString(R.string.RMB) + service.getMinPrice() + "-" + service.getMaxPrice()).length(), R.style.spannerText_12_main_tone_1, R.style.spannerText_21_main_tone_1, R.style.spannerText_12_main_tone_1), TextView.BufferType.SPANNABLE);
        }
        holder.tvDistance.setText(DistanceFormatUtils.formatDistance(service.getDistance()) + "");
        if (service.isAuth()) {
            holder.tvAuthentication.setBackgroundResource(R.drawable.shape_text_color_3);
            holder.tvAuthentication.setText("认证");
        } else {
            holder.tvAuthentication.setBackgroundResource(R.drawable.shape_auth_dis);
            holder.tvAuthentication.setText("未认证");
        }
        // Without equipment the machine row is hidden; otherwise it is made visible again, since a
        // recycled row may have been hidden.
        if (service.getEquipments() == null) {
            holder.llMachine.setVisibility(View.GONE);
        } else {
            holder.llMachine.setVisibility(View.VISIBLE);
            holder.tvMachine.setText(service.getEquipments() + "");
        }

        // The listener captures this bean and the position at bind time. Because itemClickListener
        // is looked up on click, a listener set after binding still receives clicks.
        holder.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(service,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    public void clear() {
        services.clear();
        notifyDataSetChanged();
    }

    /**
     * Positions at or past the end are ignored. Removing the selected row also clears the
     * selection.
     */
    public void removeItem(int position) {
        if (position < services.size()) {
            if (selectedPosition == position) {
                selectedPosition = -1;
            }
            services.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * With no selection, only a refresh happens; either way the selection ends as -1.
     */
    public void removeSelected() {
        if (selectedPosition != -1) {
            services.remove(selectedPosition);
        }
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * The list is created on the first add if none exists yet.
     */
    public void addItem(RecommendService.ServicesBean servicesBean) {
        if (services == null) {
            services = new ArrayList<>();
        }
        services.add(servicesBean);
        notifyDataSetChanged();
    }

    public void addItems(List<RecommendService.ServicesBean> servicesLists) {
        services.addAll(servicesLists);
        notifyDataSetChanged();
    }


    /**
     * A null list becomes a fresh empty list, so getItemCount and bindItem never see null.
     */
    public void setServices(List<RecommendService.ServicesBean> servicesLists) {
        if (servicesLists == null) {
            services = new ArrayList<>();
        } else {
            services = servicesLists;
        }
        notifyDataSetChanged();
    }

    /**
     * Static, so holders keep no reference to the adapter. The fields are package-visible so the
     * ButterKnife binding class in this package can assign them.
     */
    public static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_machine)
        ImageView ivMachine;
        @BindView(R.id.tv_job_type)
        TextView tvJobType;
        @BindView(R.id.tv_authentication)
        TextView tvAuthentication;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_score_text)
        TextView tvScoreText;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.tv_machine)
        TextView tvMachine;
        @BindView(R.id.tv_on_off)
        TextView tvOnOff;
        @BindView(R.id.iv_up_down)
        ImageView ivUpDown;
        @BindView(R.id.ll_machine)
        LinearLayout llMachine;


        public ContentHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from this row view. The paired binding throws if a
            // required id is missing.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Null means row clicks do nothing.
     */
    OnItemClickListener itemClickListener;
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the clicked bean and the position it had when its row was last bound.
     */
    public interface OnItemClickListener {
         void onItemClick(RecommendService.ServicesBean services,int position);
    }
}
