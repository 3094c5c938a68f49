/*
 * Shows equipment brands as single-choice tags, drawing each row highlighted or plain according to
 * its bean's isClick flag. The flags in the item beans hold the selection. A tap notifies the
 * listener, clears the flag at selectedPosition, sets it on the tapped bean and redraws every row.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;
import com.sydalio.nonghuobang.beans.EquipmentBrand;

import java.util.List;

public class BrandAdapter extends BaseRecyclerAdapter<EquipmentBrand.BrandsBean> {

    private OnBrandSelectedListener listener;
    /**
     * -1 means no highlighted row has been bound yet, and the click handler then skips clearing an
     * old flag.
     */
    private int selectedPosition = -1;

    public interface OnBrandSelectedListener {
        void onBrandSelected(EquipmentBrand.BrandsBean brand, int position);
    }

    public BrandAdapter(Context context, List<EquipmentBrand.BrandsBean> items) {
        super(context, R.layout.item_brand, items);
    }

    @Override
    public void bindItem(BaseViewHolder holder, final EquipmentBrand.BrandsBean brand, final int position) {
        TextView textView = (TextView) holder.getView(R.id.tv_brand);
        // Concatenating with "" turns a null name into the text "null" instead of passing null to
        // setText.
        textView.setText(brand.getName() + "");
        if (brand.isClick()) {
            textView.setTextColor(getContext().getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.shape_main_tone_1);
            // This is set only while binding, so it holds the last bound row whose flag was set,
            // which is the one a later tap un-flags.
            selectedPosition = position;
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.main_tone_4));
            textView.setBackgroundResource(R.drawable.shape_main_tone_4_with_line_2);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener runs before the flags change, so at that moment the beans still
                    // hold the old selection.
                    listener.onBrandSelected(brand, position);
                }
                if (selectedPosition != -1) {
                    getItems().get(selectedPosition).setClick(false);
                }
                // Example: if row 0 is flagged and row 2 is tapped, row 0 is cleared and row 2 is
                // set. The full redraw then rebinds row 2 as highlighted and records 2.
                getItems().get(position).setClick(true);
                notifyDataSetChanged();
            }
        });
    }

    public void setListener(OnBrandSelectedListener listener) {
        this.listener = listener;
    }
}
