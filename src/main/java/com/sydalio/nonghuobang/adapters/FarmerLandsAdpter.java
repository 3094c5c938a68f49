/*
 * Lists a farmer's lands; each row shows crop and area, the full address, and a marker on the
 * default land. clearLands, updateLand, addLand and addLands use and change the list reference
 * given to the constructor or setLands directly. Each of them is followed by a notify call that
 * rebinds rows. Row taps go to the OnLandClickListener with the land and its bound position.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.beans.Land;

import java.util.ArrayList;
import java.util.List;

public class FarmerLandsAdpter extends RecyclerView.Adapter<FarmerLandsAdpter.ContentHolder> {
    private List<Land> lands;
    private Context context;


    public FarmerLandsAdpter(Context context, List<Land> lands) {
        this.lands = lands;
        this.context = context;
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final ContentHolder holder, final int position) {
        bindHolder(holder, position);
    }

    public ContentHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_farmer_land, parent, false);
        return new ContentHolder(view);
    }

    public void bindHolder(ContentHolder holder, final int position) {

        final Land land = lands.get(position);
        // The default marker is set in both branches because a recycled holder may still show it
        // from another land.
        if (land.isIsDefault()) {
            holder.tvDefault.setVisibility(View.VISIBLE);
        } else {
            holder.tvDefault.setVisibility(View.GONE);
        }
        // Example: crop rice with area string 2.5 shows as rice/2.5亩.
        holder.tvName.setText(land.getCropsType() + "/" + land.getAreaString() + "亩");
        holder.tvAddress.setText("" + land.getTotalAddress());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped when no listener is set or the bound position is negative.
                if (listener != null && position >= 0) {
                    listener.onItemClick(land, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return lands.size();
    }

    public void clearLands() {
        lands.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the land at position in place and refreshes only that row. A position at or past
     * the end is ignored.
     */
    public void updateLand(Land land, int position) {
        if (position < lands.size()) {
            lands.remove(position);
            lands.add(position, land);
            notifyItemChanged(position);
        }
    }

    public void addLand(Land land) {
        // Creates the list on the first add if none exists.
        if (lands == null) {
            lands = new ArrayList<>();
        }
        lands.add(land);
        notifyDataSetChanged();
    }

    public void addLands(List<Land> lands) {
        this.lands.addAll(lands);
        notifyDataSetChanged();
    }

    /**
     * A null argument becomes an empty list so getItemCount can still read its size.
     */
    public void setLands(List<Land> lands) {
        if (lands == null) {
            this.lands = new ArrayList<>();
        } else {
            this.lands = lands;
        }
        notifyDataSetChanged();
    }


    public static class ContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_default)
        TextView tvDefault;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnLandClickListener(OnLandClickListener listener) {
        this.listener = listener;
    }

    public interface OnLandClickListener {
        void onItemClick(Land land, int position);
    }

    OnLandClickListener listener;

}
