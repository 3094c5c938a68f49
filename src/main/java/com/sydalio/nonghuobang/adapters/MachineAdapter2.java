/*
 * Binds equipment entries to the item_add_machine layout. Each row loads an image from the
 * server's image URL prefix plus the entry's img path, with a placeholder while loading. Category
 * and brand become text, and the unit count is shown as a two-style span.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;
import com.sydalio.nonghuobang.beans.HelperServiceDetail;
import com.sydalio.nonghuobang.utils.TextStyleUtils;

import java.util.List;

public class MachineAdapter2 extends BaseRecyclerAdapter<HelperServiceDetail.ServiceBean.EquipmentListBean> {
  public MachineAdapter2(Context context, List<HelperServiceDetail.ServiceBean.EquipmentListBean> list) {
    super(context, R.layout.item_add_machine, list);
  }

  @Override
  public void bindItem(BaseViewHolder holder, HelperServiceDetail.ServiceBean.EquipmentListBean machine, int position) {
    ImageView imageView = (ImageView) holder.getView(R.id.iv_machine);
    TextView type = (TextView) holder.getView(R.id.tv_machine_type);
    TextView name = (TextView) holder.getView(R.id.tv_machine_name);
    TextView number = (TextView) holder.getView(R.id.tv_machine_number);
    // Glide is tied to the application context, so the load is not bound to a single screen's
    // lifecycle.
    Glide.with(getContext().getApplicationContext())
        .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + machine.getImg())
        .placeholder(R.drawable.pic_preload_s)
        .into(imageView);
    // Appending "" turns any value into text; a null becomes the word "null".
    type.setText(machine.getDetailedCategory() + "");
    name.setText(machine.getBrand() + "");
    // The split index handed to buildTwoPartSpan is the digit count of the number. For example, 12
    // gives "12台", split after 2 characters, with the first style on one side of the split and the
    // second style on the other.
    number.setText(TextStyleUtils.buildTwoPartSpan(getContext(), machine.getNumber() + "台", String.valueOf(machine.getNumber()).length(),
        R.style.spannerText_16_1, R.style.spannerText_12_1), TextView.BufferType.SPANNABLE);
  }
}
