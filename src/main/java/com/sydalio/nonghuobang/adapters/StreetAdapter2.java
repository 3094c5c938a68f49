/*
 * Lists the streets of one district with a single-choice check mark. selectedPosition decides
 * which row shows the icon. A tap reports the street to the listener, records the position and
 * redraws all rows so the old check disappears.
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

public class StreetAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<City.District.Street> streets;
    private OnStreetSelectedListener listener;
    /**
     * -1 means no street is chosen yet, and every row's check icon stays hidden.
     */
    private int selectedPosition = -1;

    public interface OnStreetSelectedListener {
        void onStreetSelected(City.District.Street street, int position);
    }

    public StreetAdapter2(Context context, List<City.District.Street> streets) {
        this.streets = streets;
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
        TextView streetText = (TextView) holder.itemView.findViewById(R.id.tv_content);
        ImageView selectIcon = (ImageView) holder.itemView.findViewById(R.id.iv_select);
        // The icon's visibility is set in every branch, so recycled views never carry a check mark
        // from another row.
        if (selectedPosition != -1) {
            if (selectedPosition == position) {
                selectIcon.setVisibility(View.VISIBLE);
            } else {
                selectIcon.setVisibility(View.GONE);
            }
        } else {
            selectIcon.setVisibility(View.GONE);
        }
        streetText.setText(streets.get(position).getStreetName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is recorded only when a listener is set. Without one, a tap
                // changes nothing on screen.
                if (listener != null) {
                    listener.onStreetSelected(streets.get(position), position);
                    selectedPosition = position;
                    // A full redraw is needed because both the old and the new row change their
                    // icon.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null street list is treated as empty, so nothing is bound.
        return streets == null ? 0 : streets.size();
    }

    public void setListener(OnStreetSelectedListener listener) {
        this.listener = listener;
    }
}
