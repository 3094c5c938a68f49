/*
 * Lists districts as a single-choice list, where a check icon marks the row at selectedIndex and
 * -1 means no row is checked. A tap first reports the district to the listener, then moves the
 * check to that row and redraws everything. With no listener set, a tap does nothing, and the
 * check does not move. setDistricts swaps the list but keeps the current index, while
 * setDistrictsAndIndex replaces both in one refresh. A null list becomes an empty one.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.beans.City;

import java.util.ArrayList;
import java.util.List;

public class DistrictAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private List<City.District> districts;

  private OnDistrictClickListener listener;
  private Context context;
  /**
   * The two-argument constructor leaves this at -1, so no row starts checked.
   */
  private int selectedIndex = -1;

  public DistrictAdapter2(Context context, List<City.District> list, int selectedIndex) {
    this.selectedIndex = selectedIndex;
    this.districts = list;
    this.context = context;
  }

  public DistrictAdapter2(Context context, List<City.District> list) {
    this.districts = list;
    this.context = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fast_distrcut, parent, false);
    return new RecyclerView.ViewHolder(view) {
    };
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    TextView textView = (TextView) holder.itemView.findViewById(R.id.tv_content);
    ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.iv_select);
    // Both branches set the icon's visibility, because recycled views may still show a check from
    // their earlier row.
    if (selectedIndex != -1) {
      if (selectedIndex == position) {
        imageView.setVisibility(View.VISIBLE);
      } else {
        imageView.setVisibility(View.GONE);
      }
    } else {
      imageView.setVisibility(View.GONE);
    }
    textView.setText(districts.get(position).getDistrictName());
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onDistrictClick(districts.get(position), position);
          // Selection is recorded only after the listener runs and only when a listener exists.
          selectedIndex = position;
          notifyDataSetChanged();
        }
      }
    });
  }

  public void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
    notifyDataSetChanged();
  }

  public void setDistricts(List<City.District> list) {
    this.districts = list == null ? new ArrayList<City.District>() : list;
    notifyDataSetChanged();
  }

  public void setDistrictsAndIndex(List<City.District> districts, int index) {
    this.districts = districts == null ? new ArrayList<City.District>() : districts;
    this.selectedIndex = index;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows, which covers a null passed to a constructor.
    return districts == null ? 0 : districts.size();
  }

  public void setOnDistrictClickListener(OnDistrictClickListener listener) {
    this.listener = listener;
  }

  public interface OnDistrictClickListener {
    void onDistrictClick(City.District district, int position);
  }
}
