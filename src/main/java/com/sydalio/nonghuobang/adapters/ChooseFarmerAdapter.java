/*
 * Shows Farmer records in a RecyclerView as single-choice rows with a radio icon, plus modify and
 * delete actions. Every row comes from one layout, is bound by index into the farmers list, and
 * forwards its taps to an optional FarmerSelectionListener. selectedPosition holds the checked
 * index or -1, and removeItem shifts or resets it so it keeps pointing at the same farmer.
 * updateFarmer redraws only its own row; the other changes refresh the whole list.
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

public class ChooseFarmerAdapter extends RecyclerView.Adapter {

    public interface FarmerSelectionListener {
        void onSelect(Farmer farmer, int position);
        void onDelete(Farmer farmer, int position);
        void onModify(Farmer farmer, int position);
    }

    /**
     * Used to reach the application context for Glide and to build the circular border transform.
     */
    private Context context;
    /**
     * Held by reference, so the in-place mutators below also change the list the caller passed in.
     */
    private List<Farmer> farmers;
    private FarmerSelectionListener listener;
    /**
     * Checked row index, or -1 for none; each bind compares its position against it to pick the
     * radio icon.
     */
    private int selectedPosition = -1; // 记录选中的位置

    public ChooseFarmerAdapter(Context context , List<Farmer> farmers) {
        this.farmers = farmers;
        this.context = context;
    }

    /**
     * Lets the caller preselect a row; an index that matches no position just leaves every row
     * unchecked.
     */
    public ChooseFarmerAdapter(Context context , List<Farmer> farmers, int selectedPosition) {
        this.farmers = farmers;
        this.context = context;
        this.selectedPosition = selectedPosition;
    }

    /**
     * The view type is passed on but unused, since every row uses the same layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int i) {
        return createContentHolder(container , i);
    }

    /**
     * The cast holds because onCreateViewHolder only returns ContentHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindContentHolder((ContentHolder) holder,i);
    }

    @Override
    public int getItemCount() {
        return farmers.size();
    }

    public ContentHolder createContentHolder(ViewGroup container, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies layout params.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_choose_farmer, container,  false);
        return new ContentHolder(view);
    }

    /**
     * Fills one row from farmers[position] and installs new click listeners on every bind,
     * replacing those a recycled holder still carries from its previous row.
     */
    public void bindContentHolder(ContentHolder holder, int position) {
        if (holder instanceof ContentHolder) {
            // Captured by the listeners below, so a tap reports the farmer that was bound at the
            // time.
            final Farmer farmer = farmers.get(position);
            //真实数据操作
            Glide.with(context.getApplicationContext())
                    .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl()+farmer.getHeadImg())
                    .error(R.drawable.sculpture_default_small_r)
                    .transform(new CircleBorderTransform(context))
                    .into(holder.ivHead);

            holder.tvOrderNum.setText("已下订单："+farmer.getOrderNum()+"单");
            // Appending an empty string hands setText a String whatever the getter returns; a null
            // value shows as the word null.
            holder.tvName.setText(farmer.getName()+"");
            holder.tvPhone.setText(farmer.getPhone()+"");
            holder.tvAddress.setText(farmer.getTotalAddress()+"");
            holder.tvScore.setText(farmer.getJudge()+"");
            holder.tvScore.setBackgroundResource(JudgeLevelUtils.getDrawableForScore(farmer.getJudge()));

            // Recycled holders keep old icons, so both branches must set one.
            if(selectedPosition == position)
                holder.ivCheck.setImageResource(R.drawable.icon_radio_s);
            else
                holder.ivCheck.setImageResource(R.drawable.icon_radio_n);

            // 点击事件
            holder.rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener hears every tap, including a tap on the row that is already
                    // selected.
                    if (listener != null) {
                        listener.onSelect(farmer, position);
                    }

                    // Tapping the current row changes nothing further; otherwise a full refresh
                    // rebinds every row so the old one shows unchecked. Example: selectedPosition
                    // 2, tap row 4, selectedPosition becomes 4 and rows 2 and 4 redraw.
                    if (selectedPosition != position) {
                        // 之前选中的 item 取消选中状态
                        selectedPosition = position;
                        // 通知适配器，数据已改变，刷新UI
                        notifyDataSetChanged();
                    }
                }
            });

            // Modify and delete only notify the listener; any list change must come from the
            // caller, for example through updateFarmer or removeItem.
            holder.tvModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onModify(farmer, position);
                    }
                }
            });

            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onDelete(farmer, position);
                    }
                }
            });
        }
    }

    public void clearSelection() {
        // Skips the refresh when nothing is selected.
        if (selectedPosition != -1) {  // 确保有item被选中
            selectedPosition = -1;
            // 通知适配器，数据已改变，刷新UI
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the selection on the same farmer. Example: selected 3, remove 1 gives 2; remove 3
     * gives -1; remove 5 leaves 3.
     */
    public void removeItem(int position) {
        // Indexes past the end are ignored.
        if (position <= farmers.size() - 1) {
            if (this.selectedPosition == position) {
                this.selectedPosition = -1;
            } else if (this.selectedPosition > position) {
                this.selectedPosition--;
            }
            farmers.remove(position);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        // Empties the list in place, so a caller sharing it sees it empty as well.
        farmers.clear(); // 清空列表数据

        notifyDataSetChanged();
    }

    // 设置全新的农户列表数据
    public void setFarmers(List<Farmer> farmers) {
        // A null argument becomes an empty list so getItemCount and the mutators can rely on
        // farmers being non-null.
        if (farmers == null) {
            this.farmers = new ArrayList<>();// 防止空指针
        } else {
            this.farmers = farmers;
        }
        notifyDataSetChanged();  // 刷新列表
    }

    // 添加单个农户数据
    public void addFarmer(Farmer farmer) {
        if (farmers == null) {
            farmers = new ArrayList<>(); // 确保列表已初始化
        }
        farmers.add(farmer);
        notifyDataSetChanged();
    }

    // 更新某个位置的农户信息
    public void updateFarmer(Farmer newFarmer, int position) {
        // Remove then add at the same index replaces the entry without shifting any other index,
        // so only this row needs redrawing; an out-of-range position throws from remove.
        farmers.remove(position);
        farmers.add(position, newFarmer);
        notifyItemChanged(position); // 只刷新更改的项
    }

    // 添加多个农户数据
    public void addAllFarmers(List<Farmer> newFarmers) {
        // A null batch is treated as empty and still triggers a refresh.
        if (newFarmers == null) {
            newFarmers = new ArrayList<>(); // 防止空指针
        }
        farmers.addAll(newFarmers);
        notifyDataSetChanged();  // 刷新列表
    }

    // 设置item点击事件监听器
    public void setSelectionListener(FarmerSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    public class ContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.rl_head)
        RelativeLayout rlHead;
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
            // Fills the @BindView fields through ChooseFarmerAdapter$ContentHolder_ViewBinding; a
            // required id missing from item_choose_farmer throws here.
            ButterKnife.bind(this, view);
        }
    }
}
