/*
 * Single-choice list of crop names in which the last row is a free-text "other" entry. The
 * selection lives in selectedPosition, where -1 means none. Tapping a row stores its position and
 * calls notifyDataSetChanged, so every row rebinds its radio icon. When the last row is selected,
 * its label is swapped for an EditText whose text is copied into customText. getSelectedValue then
 * returns that typed text instead of the list item.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;

import java.util.List;

public class CropCheckAdapter extends BaseRecyclerAdapter<String> {

    OnCropSelectListener listener;
    /**
     * -1 means nothing is selected; the three-argument constructor can preset any index, which
     * bindItem and getSelectedValue compare against row positions.
     */
    int selectedPosition = -1;
    /**
     * Holds the latest text typed into the last row's field; it stays null until the user types,
     * so picking the last row without typing makes getSelectedValue return null.
     */
    private String customText = null;

    public CropCheckAdapter(Context context, List<String> items) {
        super(context, R.layout.item_string_crop_check, items);
    }

    public CropCheckAdapter(Context context, List<String> items, int defaultSelection) {
        super(context, R.layout.item_string_crop_check, items);
        this.selectedPosition = defaultSelection;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final String item, final int position) {
        RelativeLayout ll_corp = holder.getView(R.id.rl_content);
        ImageView iv_select = holder.getView(R.id.iv_check);
        TextView tv_detail = holder.getView(R.id.tv_text);
        final EditText edit_corp = holder.getView(R.id.edit_corp);

        // The last position is treated as the custom row whatever string the list holds there;
        // with a one-item list the only row is the custom one.
        if (position == getItemCount() - 1) {//其他
            if (selectedPosition == position) {
                tv_detail.setVisibility(View.GONE);
                edit_corp.setVisibility(View.VISIBLE);
                edit_corp.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Copied on each text change, so customText tracks the field without any
                        // submit step.
                        customText = charSequence.toString();
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
            } else {
                //未选中
                tv_detail.setText(item);
                tv_detail.setVisibility(View.VISIBLE);
                edit_corp.setVisibility(View.GONE);
            }
        } else {
            tv_detail.setVisibility(View.VISIBLE);
            edit_corp.setVisibility(View.GONE);

            tv_detail.setText(item);
        }


        if (position == selectedPosition) {
            iv_select.setImageResource(R.drawable.icon_radio_s);
        } else {
            iv_select.setImageResource(R.drawable.icon_radio_n);
        }

        ll_corp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected is ignored, so no full refresh happens
                // for it.
                if (position != selectedPosition) {
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 获取当前选中的元素值，若无则返回null
     */
    public String getSelectedValue() {
        if (selectedPosition == -1) {
            return null;
        }
        // Example: with 5 items and selectedPosition 4, the typed customText is returned rather
        // than the fifth list item.
        if (selectedPosition == getItemCount() - 1) {
            return customText;
        } else {
            return getItems().get(selectedPosition);
        }
    }

    public void setOnItemSelectedListener(OnCropSelectListener listener) {
        this.listener = listener;
    }

    public interface OnCropSelectListener {
        void onItemSelected(String item, int position);
    }
}
