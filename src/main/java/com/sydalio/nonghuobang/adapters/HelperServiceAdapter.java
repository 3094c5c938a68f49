/*
 * Shows a helper's services in a RecyclerView, one card per entry of the services list, and
 * reports taps on a card or on its order button to a ServiceActionListener. onCreateViewHolder
 * inflates item_helper_service into a ContentHolder whose fields ButterKnife fills, and
 * onBindViewHolder then sets each view from the service at that position. The services list is
 * state shared by all methods. Each mutator changes it and then calls notifyDataSetChanged or
 * notifyItemChanged so rows are redrawn. selectedPosition holds -1 for no selection and is reset
 * when its row is removed.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.Glide;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.beans.HelperInfo;
import com.sydalio.nonghuobang.utils.TextStyleUtils;
import com.sydalio.nonghuobang.views.TileButton;

import java.util.ArrayList;
import java.util.List;

public class HelperServiceAdapter extends RecyclerView.Adapter{
    /**
     * The list is stored by reference, so the caller and the adapter see the same list.
     * getItemCount, clear, removeItem and updateItem need it to be non-null.
     */
    private List<HelperInfo.ServicesBean> services;
    private Context context;
    //用于记忆选中的position
    private int selectedPosition = -1;
    public HelperServiceAdapter(Context context, List<HelperInfo.ServicesBean> services){
        this.services = services;
        this.context = context;
    }

    /**
     * Lets the caller start with a row already remembered as selected. -1 means none.
     */
    public HelperServiceAdapter(Context context, List<HelperInfo.ServicesBean> services,int mSelected){
        this.services = services;
        this.context = context;
        this.selectedPosition = mSelected;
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
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_helper_service, viewGroup,false);
        ContentHolder holder = new ContentHolder(view);
        return holder;
    }

    /**
     * Each branch sets every view it touches. Holders are reused for other rows and would
     * otherwise keep the previous row's text, visibility or click target.
     */
    public void bindHolder(ContentHolder holder, int i) {
        if(holder instanceof ContentHolder){
            final HelperInfo.ServicesBean service = services.get(i);
            final int position = i;

            // The URL is the server image base joined with the service's banner path. The
            // placeholder drawable shows until Glide finishes loading.
            Glide.with(context.getApplicationContext())
                    .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl()+service.getImgBanner())
                    .placeholder(R.drawable.pic_preload_n)
                    .into(holder.ivMachine);

            holder.tvJobType.setText("["+service.getJobType()+"]");
            holder.tvName.setText("" + service.getName());

            // Rows whose job type is "人工" show a day count and a "/人/天" price unit. Every other
            // type shows an area in "亩" and a "/亩" unit.
            if(service.getJobType().equals("人工")){
                holder.tvAreaText.setText("服务天数");
                holder.tvServiceArea.setText(service.getHelperNum()+"天");
                // The two offsets bound the price range. For example, with a one-character
                // currency sign and prices "50" and "80", the text is "¥50-80/人/天", the first
                // offset is 1 and the second is 6, which encloses "50-80" between the sign and the
                // unit.
                holder.tvServicePrice.setText(TextStyleUtils.buildThreePartSpan(context,
                        context.getString(R.string.RMB)+service.getMinPriceString()+"-"+service.getMaxPriceString()+"/人/天",
                        context.getString(R.string.RMB).length(),
                        (context.getString(R.string.RMB)+service.getMinPriceString()+"-"+service.getMaxPriceString()).length(),
                        R.style.spannerText_12_main_tone_1,
                        R.style.spannerText_21_main_tone_1,
                        R.style.spannerText_12_main_tone_1), TextView.BufferType.SPANNABLE);
            } else {
                holder.tvAreaText.setText("单日服务亩数");
                holder.tvServiceArea.setText(service.getArea()+"亩");
                holder.tvServicePrice.setText(TextStyleUtils.buildThreePartSpan(context,
                        context.getString(R.string.RMB)+service.getMinPriceString()+"-"+service.getMaxPriceString()+"/亩",
                        context.getString(R.string.RMB).length(),
                        (context.getString(R.string.RMB)+service.getMinPriceString()+"-"+service.getMaxPriceString()).length(),
                        R.style.spannerText_12_main_tone_1,
                        R.style.spannerText_21_main_tone_1,
                        R.style.spannerText_12_main_tone_1), TextView.BufferType.SPANNABLE);
            }

            // Comma-separated stations are shown one per line, so "A,B" becomes "A" and "B" on two
            // lines. A null value clears the text so a reused row does not keep an old value.
            if(service.getServiceSites()!=null){
                if(service.getServiceSites().contains(",")){
                    String realString = service.getServiceSites().replaceAll(",", "\n");
                    holder.tvServiceStation.setText(realString);
                } else {
                    holder.tvServiceStation.setText(service.getServiceSites());
                }
            } else {
                holder.tvServiceStation.setText("");
            }

            // A null labels value hides the whole labels row and empties its text. Otherwise the
            // row is shown with commas turned into line breaks, as with the stations.
            if(service.getLabels()!=null){
                holder.llLabels.setVisibility(View.VISIBLE);
                if(service.getLabels().contains(",")){
                    String realString = service.getLabels().replaceAll(",", "\n");
                    holder.tvServicePayType.setText(realString);
                } else {
                    holder.tvServicePayType.setText(""+service.getLabels());
                }
            } else{
                holder.llLabels.setVisibility(View.GONE);
                holder.tvServicePayType.setText("");
            }

            // A date range is shown only when both ends are present. If either end is null, the
            // fixed "全时段" text is shown instead.
            if(service.getStartDate()!=null && service.getEndDate()!=null){
                holder.tvServiceTime.setText("服务时间:"+service.getStartDate()+"-"+service.getEndDate());
            } else {
                holder.tvServiceTime.setText("服务时间:全时段");
            }


            ((ContentHolder) holder).llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(actionListener!=null){
                        actionListener.onItemClick(service,position);
                    }
                }
            });

            ((ContentHolder) holder).tbOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(actionListener!=null){
                        actionListener.onOrderClick(service,position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    /**
     * Triggers a full redraw only when something was selected.
     */
    public void clearSelection() {
        if (selectedPosition != -1) {
            selectedPosition = -1;
            notifyDataSetChanged();
        }
    }

    /**
     * Positions past the end are ignored. With three items, positions 0 to 2 are removed and 3
     * does nothing. Removing the selected row also resets the selection, so that the index does
     * not end up pointing at the item that moved into its place.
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

    public void clear() {
        services.clear();
        notifyDataSetChanged();
    }

    /**
     * A null list is replaced with a new empty one, so getItemCount and the mutators keep working
     * afterwards.
     */
    public void setServices(List<HelperInfo.ServicesBean> services) {
        if (services == null) {
            this.services = new ArrayList<>();
        } else {
            this.services = services;
        }

        notifyDataSetChanged();
    }

    /**
     * Creates the list on first use if none exists, then appends to the end.
     */
    public void addItem(HelperInfo.ServicesBean serviceBean) {
        if (services == null) {
            services = new ArrayList<>();
        }
        services.add(serviceBean);
        notifyDataSetChanged();
    }



    /**
     * Replaces the entry at the same index, keeping the order, and redraws only that row. The
     * position must lie within the list.
     */
    public void updateItem(HelperInfo.ServicesBean serviceBean, int position) {
        services.remove(position);
        services.add(position, serviceBean);
        notifyItemChanged(position);
    }


    /**
     * A null argument is treated as empty, so nothing is appended but the rows are still redrawn.
     * The adapter's own list must be non-null.
     */
    public void addServices(List<HelperInfo.ServicesBean> services) {
        if (services == null) {
            services = new ArrayList<>();
        }
        this.services.addAll(services);
        notifyDataSetChanged();
    }



    /**
     * This is an inner (non-static) class, so each holder keeps a reference to its adapter
     * instance.
     */
    public class ContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_job_type)
        TextView tvJobType;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_machine)
        ImageView ivMachine;
        @BindView(R.id.tv_service_station)
        TextView tvServiceStation;
        @BindView(R.id.tv_area_text)
        TextView tvAreaText;
        @BindView(R.id.tv_service_area)
        TextView tvServiceArea;
        @BindView(R.id.tv_service_price)
        TextView tvServicePrice;
        @BindView(R.id.tv_service_time)
        TextView tvServiceTime;
        @BindView(R.id.iv_card)
        ImageView ivCard;
        @BindView(R.id.tv_service_pay_type)
        TextView tvServicePayType;
        @BindView(R.id.ll_labels)
        LinearLayout llLabels;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tb_order)
        TileButton tbOrder;

        public ContentHolder(android.view.View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Optional. While it is null, taps on cards and order buttons are ignored.
     */
    private ServiceActionListener actionListener;

    public void setActionListener(ServiceActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface ServiceActionListener {

        void onItemClick(HelperInfo.ServicesBean service,int position);

        void onOrderClick(HelperInfo.ServicesBean service,int position);
    }
}
