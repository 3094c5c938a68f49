/*
 * Shows a list of StringImage items, each row pairing a drawable taken from the app's resources by
 * id with its name text; rows have no click handling.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;
import com.sydalio.nonghuobang.beans.StringImage;

import java.util.List;

public class StringImageAdapter extends BaseRecyclerAdapter<StringImage> {
    public StringImageAdapter(Context context, List<StringImage> datas) {
        super(context, R.layout.item_string_image, datas);
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, final StringImage item, final int position) {
        ImageView imageView = viewHolder.getView(R.id.iv_img);
        TextView textView = viewHolder.getView(R.id.tv_text);
        // The image is resolved from the resource id, so it appears at bind time with no network
        // load or placeholder.
        imageView.setImageResource(item.getResId());
        textView.setText(item.getName());
    }

}
