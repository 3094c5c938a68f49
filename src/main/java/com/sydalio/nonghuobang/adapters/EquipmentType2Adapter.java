/*
 * Lists equipment categories in a RecyclerView, one text row per category, inflated from
 * item_equipment_type_2. mHolder finds the row's label through ButterKnife. bindHolder writes the
 * category name and sends row clicks, with the category and its bound position, to an optional
 * OnCategoryClickListener. The list passed to the constructor is held as is, and a null list shows
 * no rows.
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
import com.sydalio.nonghuobang.beans.EquipmentType;

import java.util.List;

public class EquipmentType2Adapter extends RecyclerView.Adapter {

  private Context context;
  private List<EquipmentType.CategoriesBean.CategoryListBean> categories;
  private OnCategoryClickListener listener;

  private int selectedPosition = -1;

  public EquipmentType2Adapter(Context context, List<EquipmentType.CategoriesBean
      .CategoryListBean> categories) {
    this.categories = categories;
    this.context = context;

  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
    return createHolder(parent, position);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindHolder((mHolder) holder, position);
  }

  /**
   * 生成holder
   */
  public mHolder createHolder(ViewGroup parent, int position) {

    // The empty braces create an anonymous subclass of mHolder for each row.
    return new mHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_equipment_type_2,
        parent, false)) {
    };

  }

  public void bindHolder(mHolder holder, final int position) {
    final EquipmentType.CategoriesBean.CategoryListBean category = categories.get(position);
    // Concatenating with an empty string shows a null name as the text "null" instead of failing.
    holder.tvType.setText("" + category.getName());

    // The click handler captures the category and position from this bind, and it does nothing
    // while no listener is set.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onItemClick(category, position);
        }
      }
    });


  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows, so bindHolder is never asked to read from it.
    return categories == null?0:categories.size();
  }



  public interface OnCategoryClickListener {
    void onItemClick(EquipmentType.CategoriesBean.CategoryListBean category, int position);
  }

  public void setOnCategoryClickListener(OnCategoryClickListener listener) {
    this.listener = listener;
  }


  public class mHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_type)
    TextView tvType;

    public mHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
