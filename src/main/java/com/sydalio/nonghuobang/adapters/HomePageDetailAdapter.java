/*
 * Lists recommended services as RecyclerView rows built from item_home_page_detail and forwards
 * row taps to an ItemClickListener. onBindViewHolder casts the holder and calls bindHolder.
 * bindHolder sets the name, image, grade badge, job and crop types, monthly amount, price,
 * distance, authentication state and equipment from the entry at that position. The services list
 * is shared by every method, and each mutator redraws all rows through notifyDataSetChanged.
 * selectedPosition uses -1 for no selection.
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

public class HomePageDetailAdapter extends RecyclerView.Adapter{
    /**
     * getItemCount, clear, removeItem and addAll need this to be non-null. setServices and addItem
     * put an empty list in its place when none is given.
     */
    private List<RecommendService.ServicesBean> services;
    private Context context;
    //用于记忆选中的position
    private int selectedPosition = -1;
    public HomePageDetailAdapter(Context context, List<RecommendService.ServicesBean> services){
        this.services = services;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup,i);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder contentHolder, int i) {
            bindHolder((ContentHolder) contentHolder,i);
    }

    public ContentHolder createHolder(ViewGroup viewGroup, int i) {
        ContentHolder holder = new ContentHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_page_detail, viewGroup, false));
        return holder;
    }

    public void bindHolder(ContentHolder holder, int i) {

        // The service and position are captured as finals so the row's click listener reports the
        // entry this row was bound to.
        final RecommendService.ServicesBean service = services.get(i);
        final int position = i;
        holder.tvName.setText(""+service.getName());

        Glide.with(context.getApplicationContext())
                .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl()+service.getImg())
                .placeholder(R.drawable.pic_preload_s)
                .into(holder.ivMachine);

        // The grade drives the badge's number and background, plus the text and color of the label
        // beside it, which JudgeLevelUtils chooses from the same grade.
        holder.tvScore.setText(""+service.getGrade());
        holder.tvScore.setBackgroundResource(JudgeLevelUtils.getDrawableForScore(service.getGrade()));
        holder.tvScoreText.setText(JudgeLevelUtils.getLabelForScore(service.getGrade()));

        holder.tvScoreText.setTextColor(context.getResources().getColor(JudgeLevelUtils.getColorForScore(service.getGrade())));

        holder.tvJobType.setText(""+service.getJobType());
        // Crop types arrive comma-separated and are shown with slashes, so "A,B" becomes "A/B".
        holder.tvCropType.setText(""+service.getCropsType().replaceAll(",","/"));
        // Rows of the "人工" job type show the month's amount as days and price per "/天". Every
        // other type shows it as area and prices per "/亩".
        if(service.getJobType().equals("人工")){
            holder.tvNumber.setText("月成交天数："+service.getAmountMonth());
            // The offsets bound the price range. With a one-character currency sign and prices 50
            // and 80, the text is "¥50-80/天", the first offset is 1 and the second is 6, which
            // encloses "50-80".
            holder.tvPrice.setText(TextStyleUtils.buildThreePartSpan(context,
                    context.getString(R.string.RMB)+service.getMinPrice()+"-"+service.getMaxPrice()+"/天",
                    context.getString(R.string.RMB).length(),
                    (context.getString(R.string.RMB)+service.getMinPrice()+"-"+service.getMaxPrice()).length(),
                    R.style.spannerText_12_main_tone_1,
                    R.style.spannerText_21_main_tone_1,
                    R.style.spannerText_12_main_tone_1), TextView.BufferType.SPANNABLE);
        } else {
            holder.tvNumber.setText("月成交亩数："+service.getAmountMonth());
            holder.tvPrice.setText(TextStyleUtils.buildThreePartSpan(context,
                    context.getString(R.string.RMB)+service.getMinPrice()+"-"+service.getMaxPrice()+"/亩",
                    context.getString(R.string.RMB).length(),
                    (context.getString(R.string.RMB)+service.getMinPrice()+"-"+service.getMaxPrice()).length(),
                    R.style.spannerText_12_main_tone_1,
                    R.style.spannerText_21_main_tone_1,
                    R.style.spannerText_12_main_tone_1), TextView.BufferType.SPANNABLE);
        }

        // The distance is formatted by DistanceFormatUtils before display.
        holder.tvDistance.setText(""+DistanceFormatUtils.formatKmFixed(service.getDistance()));

        // Both the background and the text are set in each branch, so a reused row never keeps the
        // other state's look.
        if(service.isAuth()){
            holder.tvAuthentication.setBackgroundResource(R.drawable.shape_text_color_3);
            holder.tvAuthentication.setText("认证");
        }else{
            holder.tvAuthentication.setBackgroundResource(R.drawable.shape_auth_dis);
            holder.tvAuthentication.setText("未认证");
        }


        // A null equipment value hides the whole equipment row. Any other value shows the row and
        // its text.
        if(service.getEquipments() == null){
            holder.llMachine.setVisibility(View.GONE);
        }else{
            holder.llMachine.setVisibility(View.VISIBLE);
            holder.tvMachine.setText(""+service.getEquipments());
        }


        ((ContentHolder) holder).rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Indices past the end are ignored. Removing the selected row also clears the selection.
     */
    public void removeItem(int position) {
        if (position <= services.size() - 1) {
            if (selectedPosition == position) {
                selectedPosition = -1;
            }
            services.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * If a position is remembered, the entry there is removed. The selection is cleared and all
     * rows are redrawn either way.
     */
    public void removeSelected() {
        if (selectedPosition != -1) {

            services.remove(selectedPosition);
        }
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public void addItem(RecommendService.ServicesBean serviceBean) {
        if (services == null) {
            services = new ArrayList<>();
        }
        services.add(serviceBean);
        notifyDataSetChanged();
    }

    /**
     * Appends the given entries after the current ones. The adapter's list must already be
     * non-null.
     */
    public void addAll(List<RecommendService.ServicesBean> services) {

        this.services.addAll(services);
        notifyDataSetChanged();
    }

    /**
     * The given list is kept by reference, and null becomes a fresh empty list.
     */
    public void setServices(List<RecommendService.ServicesBean> services) {
        if (services == null) {
            this.services = new ArrayList<>();
        } else {
            this.services = services;
        }

        notifyDataSetChanged();
    }

    /**
     * This is a static class, so a holder keeps no reference to its adapter and only carries the
     * bound views.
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
        @BindView(R.id.tv_crop_type)
        TextView tvCropType;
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

        public ContentHolder(android.view.View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Package-visible. While it is null, row taps do nothing.
     */
    HomePageDetailAdapter.ItemClickListener itemClickListener;

    public void setItemClickListener(HomePageDetailAdapter.ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(RecommendService.ServicesBean servicesBean, int position);
    }

}
