/*
 * Lists plain strings as a single-choice list, where a check icon marks the row at selectedIndex
 * and -1 means none. A tap reports the string to the listener, then moves the check to that row
 * and redraws everything. With no listener set, a tap changes nothing. Replacing the items with
 * setItems always checks the first row.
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

import java.util.ArrayList;
import java.util.List;

public class TextSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private List<String> items;

  private OnItemClickListener listener;
  private Context context;
  private int selectedIndex = -1;

  public TextSelectAdapter(Context context, List<String> list, int selectedIndex) {
    this.selectedIndex = selectedIndex;
    this.items = list;
    this.context = context;
  }

  public TextSelectAdapter(Context context, List<String> list) {
    this.items = list;
    this.context = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_distrcut, parent, false);
    return new RecyclerView.ViewHolder(view) {
    };
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    TextView textView = (TextView) holder.itemView.findViewById(R.id.tv_content);
    ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.iv_select);
    // Both branches set the icon's visibility, because recycled views may still carry a check from
    // another row.
    if (selectedIndex != -1) {
      if (selectedIndex == position) {
        imageView.setVisibility(View.VISIBLE);
      } else {
        imageView.setVisibility(View.GONE);
      }
    } else {
      imageView.setVisibility(View.GONE);
    }
    textView.setText(items.get(position));
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onItemClick(items.get(position), position);
          // The check moves only when a listener exists, after the listener has run.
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

  public void setItems(List<String> list) {
    this.items = list == null ? new ArrayList<String>() : list;
    // The selection resets to index 0 even if the new list is empty, so any current selection is
    // lost on replace.
    selectedIndex = 0;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    // A null list from a constructor is counted as zero rows.
    return items == null ? 0 : items.size();
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  public interface OnItemClickListener {
    void onItemClick(String item, int position);
  }
}
