/*
 * Shows Land plots in a RecyclerView as single-choice rows with modify and delete actions. Here
 * the checked state lives on each Land through isCheck and setCheck. selectedPosition is only a
 * cached index, updated whenever a checked row is bound. A row tap moves the check from the cached
 * index to the tapped row when one is cached, refreshes every row, and then reports the tap to the
 * optional LandSelectionListener. Modify and delete taps are only forwarded.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.beans.Land;

import java.util.ArrayList;
import java.util.List;

public class ChooseLandAdapter extends RecyclerView.Adapter {

    public interface LandSelectionListener {
        void onSelect(Land land, int position);
        void onModify(Land land, int position);
        void onDelete(Land land, int position);
    }

    private Context context;
    private List<Land> lands;
    LandSelectionListener listener;
    /**
     * Cached index of the checked land, -1 when unknown; it is set while binding, so it is current
     * only after the checked row has been bound.
     */
    private int selectedPosition = -1; // 记录选中的位置

    public ChooseLandAdapter(Context context , List<Land> lands) {
        this.lands = lands;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int i) {
        return createContentHolder(container , i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindContentHolder((ContentHolder) holder,i);
    }

    @Override
    public int getItemCount() {
        return lands.size();
    }

    public ContentHolder createContentHolder(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_choose_land, container,  false);
        return new ContentHolder(view);
    }

    public void bindContentHolder(ContentHolder holder, int position) {
        // Captured by the three listeners below.
        final Land land = lands.get(position);
        //真实数据操作
        holder.tvAddress.setText(land.getOtherAddress()+"");
        holder.tvDetailAddress.setText(land.getAddress()+"");
        // The area is shown with the mu unit appended.
        holder.tvArea.setText(land.getAreaString()+"亩");

        // Binding a checked land also records its index, so scrolling that row into view updates
        // the cache.
        if(land.isCheck()) {
            holder.ivCheck.setImageResource(R.drawable.icon_radio_s);
            selectedPosition = position;
        }
        else
            holder.ivCheck.setImageResource(R.drawable.icon_radio_n);

        // 点击事件
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null && position>=0){
                    listener.onDelete(land,position);
                }
            }
        });

        holder.tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null && position>=0){
                    listener.onModify(land,position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: land 1 checked and tap on 3, so land 1 becomes unchecked, land 3
                // checked and selectedPosition 3; the full refresh then redraws both icons.
                if (selectedPosition != -1) {  // 确保有item被选中
                    lands.get(selectedPosition).setCheck(false);
                    lands.get(position).setCheck(true);
                    selectedPosition = position;
                    notifyDataSetChanged();  // 通知适配器，数据已改变，刷新UI
                }
                // Called after any check change, so the listener sees the updated flags.
                if(listener!=null && position>=0){
                    listener.onSelect(land,position);
                }

            }
        });
    }


    public void clear() {
        // Empties the list in place, so a caller sharing it sees it empty too.
        lands.clear(); // 清空列表数据
        notifyDataSetChanged();
    }

    /**
     * Same index bookkeeping as the farmer list: with 3 selected, removing 1 leaves 2, removing 3
     * gives -1, and indexes past the end are ignored.
     */
    public void removeItem(int position) {
        if (position <= lands.size() - 1) {
            if (this.selectedPosition == position) {
                this.selectedPosition = -1;
            } else if (this.selectedPosition > position) {
                this.selectedPosition--;
            }
            lands.remove(position);
            notifyDataSetChanged();
        }
    }

    public void addLand(Land land) {
        if (lands == null) {
            lands = new ArrayList<>(); // 确保列表已初始化
        }
        lands.add(land);
        notifyDataSetChanged();
    }

    public void addAllLands(List<Land> lands) {
        // Appends in place; a null argument would throw from addAll.
        this.lands.addAll(lands);
        notifyDataSetChanged();
    }

    public void setLands(List<Land> lands) {
        if (lands == null) {
            this.lands = new ArrayList<>();
        } else {
            this.lands = lands;
        }
        // The new list's indexes are unrelated to the old ones, so the cache is dropped and
        // rebuilt when a checked land is bound.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    // 设置item点击事件监听器
    public void setSelectionListener(LandSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Static holder whose fields ButterKnife.bind fills from the item_choose_land row.
     */
    public static class ContentHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_detail_address)
        TextView tvDetailAddress;
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_modify)
        TextView tvModify;

        public ContentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
