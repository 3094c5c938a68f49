/*
 * Shows a list of Farmer beans as RecyclerView rows, each bound from one farmer and wired to an
 * optional OnFarmerActionListener. The adapter keeps the list object it is handed rather than a
 * copy. setFarmers swaps that list, addAllFarmers appends a further page to it and removeAt drops
 * one entry. Each of the three then calls notifyDataSetChanged, so every visible row is bound
 * again.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.beans.Farmer;
import com.sydalio.nonghuobang.utils.CircleBorderTransform;
import com.sydalio.nonghuobang.utils.JudgeLevelUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Farmers found by a keyword search, in the row of the farmer chooser without its check mark.
 * Row taps, edits and deletes go to the listener.
 */
public class FarmerSearchAdapter extends RecyclerView.Adapter<FarmerSearchAdapter.ContentHolder> {

    /**
     * Each callback gets the farmer and the adapter position it had when the row was last bound.
     */
    public interface OnFarmerActionListener {
        void onItemClick(Farmer farmer, int position);
        void onModify(Farmer farmer, int position);
        void onDelete(Farmer farmer, int position);
    }

    private Context context;
    private List<Farmer> farmers;
    private OnFarmerActionListener listener;

    public FarmerSearchAdapter(Context context, List<Farmer> farmers) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and addAllFarmers work before any data
        // arrives. A non-null list is kept by reference, not copied.
        this.farmers = farmers == null ? new ArrayList<Farmer>() : farmers;
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup container, int viewType) {
        // attachToRoot is false: the parent supplies the layout params, but RecyclerView adds the
        // row itself.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_choose_farmer, container, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentHolder holder, final int position) {
        final Farmer farmer = farmers.get(position);
        // Loads the image at ServerUrls.imageUrl() joined with the farmer's head image path, tied
        // to the application context rather than the activity. A failed load shows
        // sculpture_default_small_r.
        Glide.with(context.getApplicationContext())
                .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + farmer.getHeadImg())
                .error(R.drawable.sculpture_default_small_r)
                .transform(new CircleBorderTransform(context))
                .into(holder.ivHead);
        // An order count of 3 shows "已下订单：3单".
        holder.tvOrderNum.setText("已下订单：" + farmer.getOrderNum() + "单");
        holder.tvName.setText(farmer.getName() + "");
        holder.tvPhone.setText(farmer.getPhone() + "");
        holder.tvAddress.setText(farmer.getTotalAddress() + "");
        holder.tvScore.setText(farmer.getJudge() + "");
        // JudgeLevelUtils picks the badge background from the same judge value that is shown as
        // text.
        holder.tvScore.setBackgroundResource(JudgeLevelUtils.getDrawableForScore(farmer.getJudge()));
        // item_choose_farmer also holds a check mark, so it is hidden on every bind.
        holder.ivCheck.setVisibility(View.GONE);
        // All three listeners are set again on every bind, replacing those of the item that used
        // this holder before. They read the listener field only when tapped, so a listener set
        // later still receives taps.
        holder.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(farmer, position);
                }
            }
        });
        holder.tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onModify(farmer, position);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(farmer, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return farmers.size();
    }

    public void setFarmers(List<Farmer> farmers) {
        this.farmers = farmers == null ? new ArrayList<Farmer>() : farmers;
        notifyDataSetChanged();
    }

    public void addAllFarmers(List<Farmer> newFarmers) {
        if (newFarmers != null) {
            farmers.addAll(newFarmers);
        }
        // A null list adds nothing but still triggers a refresh.
        notifyDataSetChanged();
    }

    public void removeAt(int position) {
        // An out-of-range position is ignored without a refresh: with three farmers, removeAt(3)
        // changes nothing.
        if (position >= 0 && position < farmers.size()) {
            farmers.remove(position);
            notifyDataSetChanged();
        }
    }

    public void setOnFarmerActionListener(OnFarmerActionListener listener) {
        this.listener = listener;
    }

    public class ContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_modify)
        TextView tvModify;

        public ContentHolder(View view) {
            super(view);
            // Fills the @BindView fields through FarmerSearchAdapter$ContentHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
