/*
 * Fills each machine row from an EquipmentList item: Glide loads the picture from the server image
 * base URL joined with the item's image path, showing a placeholder until it arrives, and the
 * three text fields show the category, brand and count.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;
import com.sydalio.nonghuobang.beans.EquipmentList;

import java.util.List;

public class EquipmentListAdapter extends BaseRecyclerAdapter<EquipmentList> {

    public EquipmentListAdapter(Context context, List<EquipmentList> datas) {
        super(context, R.layout.item_add_machine, datas);
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, final EquipmentList item, int position) {
        ImageView iv_machine=viewHolder.getView(R.id.iv_machine);
        TextView tv_machine_type=viewHolder.getView(R.id.tv_machine_type);
        TextView tv_machine_name=viewHolder.getView(R.id.tv_machine_name);
        TextView tv_machine_number=viewHolder.getView(R.id.tv_machine_number);
        // Glide gets the application context, so the load is not tied to the lifetime of the
        // screen hosting the list.
        Glide.with(getContext().getApplicationContext()).load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + item.getImg()).placeholder(R.drawable.pic_preload_s).into(iv_machine);
        tv_machine_type.setText(item.getDetailedCategory() + "");
        tv_machine_name.setText(item.getBrand() + "");
        // The count is followed by the unit 台, so a number of 3 shows as "3台".
        tv_machine_number.setText(item.getNumber()+"台");
    }
}
