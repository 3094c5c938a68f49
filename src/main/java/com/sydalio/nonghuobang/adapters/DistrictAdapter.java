/*
 * Shows a list of district names, each row with a check icon that is visible only on the row at
 * selectedPosition. A row tap passes the district and its index to the registered
 * OnDistrictSelectedListener, then moves the selection to that row and redraws every row so the
 * old check disappears. The selection can also be set from outside, alone or together with a new
 * list, and each such change triggers a full redraw.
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

public class DistrictAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<City.District> districts;
    /**
     * Index of the checked row; -1 means no row is checked, and any value outside 0..size-1 also
     * leaves every icon hidden.
     */
    private int selectedPosition = -1;
    private OnDistrictSelectedListener listener;

    public DistrictAdapter(Context context, List<City.District> districts) {
        this.districts = districts;
        this.context = context;
    }
    /**
     * Presets the checked row, for example to show an earlier choice again when the list is
     * opened.
     */
    public DistrictAdapter(Context context, List<City.District> districts, int selectedPosition){
        this.selectedPosition = selectedPosition;
        this.districts = districts;
        this.context = context;

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_distrcut, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row; child
        // views are looked up by id on each bind instead of being cached.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        TextView tv = (TextView) holder.itemView.findViewById(R.id.tv_content);
        ImageView iv_select = (ImageView) holder.itemView.findViewById(R.id.iv_select);
        // Visibility is set explicitly in every branch because a recycled row keeps the icon state
        // of the row it showed before.
        if (selectedPosition!=-1){
            if (selectedPosition==position){
                iv_select.setVisibility(View.VISIBLE);
            }else {
                iv_select.setVisibility(View.GONE);
            }
        }else {
            iv_select.setVisibility(View.GONE);
        }

        tv.setText(districts.get(position).getDistrictName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection only moves when a listener is registered; without one a tap
                // changes nothing.
                if (listener != null) {
                    listener.onDistrictSelected(districts.get(position), position);
                    DistrictAdapter.this.selectedPosition = position;
                    notifyDataSetChanged();
                }
            }
        });
    }
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setDistricts(List<City.District> districts) {
        // A null list is replaced by an empty one, so the count and binding code see an empty list
        // rather than null after this call.
        this.districts = districts==null?new ArrayList<City.District>():districts;
        notifyDataSetChanged();
    }

    public void setDistrictsAndSelection(List<City.District> districts, int selectedPosition) {
        this.districts = districts==null?new ArrayList<City.District>():districts;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return districts==null?0:districts.size();
    }
    public void setOnDistrictSelectedListener(OnDistrictSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnDistrictSelectedListener {
        void onDistrictSelected(City.District district,int position);
    }
}
