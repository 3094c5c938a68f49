/*
 * Shows Land records in a RecyclerView, one row per record with a name line, a default badge and
 * an address. onCreateViewHolder inflates a row and binds its views through ButterKnife.
 * onBindViewHolder fills the row from the list entry at that position and wires a click that
 * reports the land and position to the listener. The list is shared with whoever supplied or set
 * it, and each mutator redraws every row with notifyDataSetChanged.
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

public class MyLandAdapter extends RecyclerView.Adapter {


    private Context context;
    private List<Land> lands;

    /**
     * Optional; rows ignore clicks while it is null.
     */
    OnLandClickListener onItemClickListener;


    /**
     * Keeps the caller's list itself, so clear and the add methods change that list too. A null
     * list stays null until addLand, addLands or setLands replaces it.
     */
    public MyLandAdapter(Context context, List<Land> orders) {
        this.lands = orders;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindContentHolder((ContentHolder) holder, position);
    }

    public ContentHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the row gets the parent's layout params while
        // RecyclerView adds the row itself.
        return new ContentHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_land, parent, false));
    }

    public void bindContentHolder(ContentHolder holder, final int position) {
        final Land land = lands.get(position);
        // Joins the crop type, a slash, the area string and the 亩 unit; for example, type A with
        // area 2.5 shows A/2.5亩.
        holder.tvName.setText(land.getCropsType() + "/" + land.getAreaString() + "亩");
        // Both branches are needed because holders are reused; leaving the badge untouched would
        // carry it over from an earlier row.
        if (land.isIsDefault()) {
            holder.tvDefault.setVisibility(View.VISIBLE);
        } else {
            holder.tvDefault.setVisibility(View.GONE);
        }
        // Concatenating with an empty string shows a null address as the text null instead of
        // failing.
        holder.tvAddress.setText(land.getTotalAddress() + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the position captured at bind time, not one re-read when the click
                // happens.
                if (onItemClickListener != null && position >= 0) {
                    onItemClickListener.onLandClick(land, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return lands == null ? 0 : lands.size();
    }


    public void clear() {
        lands.clear();
        notifyDataSetChanged();
    }

    public void addLand(Land land) {
        if(lands == null){
            lands = new ArrayList<>();
        }
        this.lands.add(land);
        notifyDataSetChanged();
    }

    /**
     * 添加更多
     *
     * @param lands
     */
    public void addLands(List<Land> lands) {
        // Like addLand, this creates the list when it is null.
        if (this.lands == null) {
            this.lands = new ArrayList<>();
        }
        this.lands.addAll(lands);
        notifyDataSetChanged();
    }

    public void setLands(List<Land> lands) {
        // A null argument becomes a fresh empty list, so getItemCount and the add methods keep
        // working.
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

    public interface OnLandClickListener {
        void onLandClick(Land land, int position);
    }

    public void setOnLandClickListener(OnLandClickListener listener) {
        onItemClickListener = listener;
    }
}
