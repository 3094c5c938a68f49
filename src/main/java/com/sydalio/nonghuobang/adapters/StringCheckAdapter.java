/*
 * Single-choice list of plain strings with radio icons. selectedPosition (-1 for none, or a preset
 * from the three-argument constructor) decides which row shows the selected icon. Tapping another
 * row stores the new position, refreshes all rows, then reports the item and position to a
 * CropCheckAdapter.OnCropSelectListener if one is set. getSelectedItem reads the current choice
 * back from the item list.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;

import java.util.List;

public class StringCheckAdapter extends BaseRecyclerAdapter<String> {

    int selectedPosition = -1;
    CropCheckAdapter.OnCropSelectListener listener;

    public StringCheckAdapter(Context context, List<String> items) {
        super(context, R.layout.item_string_check, items);
    }

    public StringCheckAdapter(Context context, List<String> items, int defaultSelection) {
        super(context, R.layout.item_string_check, items);
        this.selectedPosition = defaultSelection;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final String item, final int position) {
        RelativeLayout ll_corp = holder.getView(R.id.rl_content);
        ImageView iv_select = holder.getView(R.id.iv_check);
        TextView tv_detail = holder.getView(R.id.tv_text);

        tv_detail.setText(item);

        if (position == selectedPosition) {
            iv_select.setImageResource(R.drawable.icon_radio_s);
        } else {
            iv_select.setImageResource(R.drawable.icon_radio_n);
        }

        ll_corp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected neither refreshes nor notifies, so the
                // listener fires only when the choice changes.
                if (position != selectedPosition) {
                    selectedPosition = position;
                    notifyDataSetChanged();
                    // The new position is stored before the callback runs, so getSelectedItem
                    // called from the listener already returns the new item.
                    if (listener != null) {
                        listener.onItemSelected(item, position);
                    }
                }
            }
        });
    }

    /**
     * 获取当前选中的元素值，若无则返回null
     */
    public String getSelectedItem() {
        if (selectedPosition == -1) {
            return null;
        }
        // Example: items "a", "b", "c" with selectedPosition 1 return "b".
        return getItems().get(selectedPosition);
    }

    public void setOnItemSelectedListener(CropCheckAdapter.OnCropSelectListener listener) {
        this.listener = listener;
    }

    public interface OnStringSelectListener {
        void onItemSelected(String item, int position);
    }
}
