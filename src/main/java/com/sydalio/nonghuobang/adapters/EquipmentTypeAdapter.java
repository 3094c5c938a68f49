/*
 * Shows an accordion list of top-level equipment categories, and each row holds a nested list of
 * its sub-categories. bindHolder reads each category's click flag to decide whether the row is
 * expanded or collapsed. A header tap moves that flag from the last expanded row to the tapped one
 * and rebinds the whole list. Sub-item taps in the nested list are passed up, together with their
 * parent category, to the listener set through setOnCategoryClickListener.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.beans.EquipmentType;

import java.util.List;

public class EquipmentTypeAdapter extends RecyclerView.Adapter<EquipmentTypeAdapter.mHolder> {

    private List<EquipmentType.CategoriesBean> categories;
    private Context context;//上下文

    /**
     * Index of the expanded row, or -1 until an expanded row has been bound. It is written during
     * binding, not only when a header is tapped.
     */
    private int selectedPosition = -1;//选中的位置

    public EquipmentTypeAdapter(Context context, List<EquipmentType.CategoriesBean> categories) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public mHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final mHolder holder, final int position) {
        bindHolder(holder, position);
    }

    public mHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_equipment_type, parent, false);
        return new mHolder(view);
    }

    public void bindHolder(mHolder holder, final int position) {
        final EquipmentType.CategoriesBean category = categories.get(position);
        if (category.isClick()) {
            holder.ivSlide.setImageResource(R.drawable.icon_slideup);
            // Records this row as expanded so the next header tap knows which flag to clear.
            selectedPosition = position;
            holder.rvType.setVisibility(View.VISIBLE);
        } else {
            holder.ivSlide.setImageResource(R.drawable.icon_slidedown);
            holder.rvType.setVisibility(View.GONE);
        }
        // A new layout manager and nested adapter are built on every bind, so a recycled holder
        // never shows the sub-items of the category it showed before.
        holder.rvType.setLayoutManager(new LinearLayoutManager(context));
        EquipmentType2Adapter adapter = new EquipmentType2Adapter(context, category.getCategoryList());
        adapter.setOnCategoryClickListener(new EquipmentType2Adapter.OnCategoryClickListener() {
            @Override
            public void onItemClick(EquipmentType.CategoriesBean.CategoryListBean bean, int position) {
                // Passes the parent category along with the tapped sub-item. If no listener is
                // set, the tap is ignored.
                if (categoryClickListener != null) {
                    categoryClickListener.onSubItemClick(category, bean, position);
                }
            }
        });
        holder.rvType.setAdapter(adapter);
        holder.tvEquipmentBigType.setText("" + category.getName());
        holder.llEquipmentBigType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: row 1 is open and row 3 is tapped, so row 1's flag is cleared, row 3's
                // flag is set, and the full rebind shows row 3 expanded with the up arrow. Tapping
                // the open row clears and then sets the same flag, so that row stays open.
                if (selectedPosition != -1) {
                    categories.get(selectedPosition).setClick(false);
                }
                categories.get(position).setClick(true);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    public class mHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_equipment_big_type)
        TextView tvEquipmentBigType;
        @BindView(R.id.iv_slide)
        ImageView ivSlide;
        @BindView(R.id.rv_type)
        RecyclerView rvType;
        @BindView(R.id.ll_equipment_big_type)
        LinearLayout llEquipmentBigType;

        public mHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnCategoryClickListener categoryClickListener;

    public interface OnCategoryClickListener {
        void onSubItemClick(EquipmentType.CategoriesBean bigType, EquipmentType.CategoriesBean.CategoryListBean smallType, int position);
    }

    public void setOnCategoryClickListener(OnCategoryClickListener categoryClickListener) {
        this.categoryClickListener = categoryClickListener;
    }
}
