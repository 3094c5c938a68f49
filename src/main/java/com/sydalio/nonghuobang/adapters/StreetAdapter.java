/*
 * Shows a single-choice list of streets, each row a name with a check mark on the selected row. A
 * tap is first reported to the listener set through setOnStreetSelectedListener; then the tapped
 * position becomes the selection and every row is redrawn, so the mark moves to it.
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

import java.util.List;

public class StreetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<City.District.Street> streets;
    private OnStreetSelectedListener listener;
    /**
     * Each bound position is compared against this value; it stays -1 until a tap happens while a
     * listener is set.
     */
    private int selectedPosition = -1; // 当前选中的乡镇位置（-1表示未选中）
    private Context context;

    public StreetAdapter(Context context, List<City.District.Street> streets) {
        this.streets = streets;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_distrcut, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is returned, and the
        // row's views are looked up again on each bind instead of being cached.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = holder.itemView.findViewById(R.id.tv_content);
        ImageView iv_select = holder.itemView.findViewById(R.id.iv_select);
        // The mark shows only where the position equals selectedPosition; with -1 no row matches,
        // so every mark is hidden.
        if (selectedPosition != -1) {
            if (selectedPosition == position) {
                iv_select.setVisibility(View.VISIBLE);
            } else {
                iv_select.setVisibility(View.GONE);
            }
        } else {
            iv_select.setVisibility(View.GONE);
        }
        textView.setText(streets.get(position).getStreetName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection changes only when a listener is set, so taps do nothing without
                // one; notifyDataSetChanged then redraws every row, so the previously marked row
                // loses its mark.
                if (listener != null) {
                    listener.onStreetSelected(streets.get(position), position); // 传递选中位置
                    selectedPosition =  position;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return streets == null ? 0 : streets.size();
    }

    public interface OnStreetSelectedListener {
        void onStreetSelected(City.District.Street street, int position);
    }

    public void setOnStreetSelectedListener(OnStreetSelectedListener listener) {
        this.listener = listener;
    }
}
