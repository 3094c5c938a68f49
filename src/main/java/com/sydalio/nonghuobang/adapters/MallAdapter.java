/*
 * Shows each mall entry as an icon with a name. The icon is loaded with Glide from the server
 * image base joined with the bean's icon path.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;
import com.sydalio.nonghuobang.beans.MallBean;

import java.util.List;

public class MallAdapter extends BaseRecyclerAdapter<MallBean> {

    public MallAdapter(Context context, List<MallBean> items) {
        super(context, R.layout.item_mall_bean, items);
    }

    @Override
    public void bindItem(BaseViewHolder holder, final MallBean mallBean, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_icon);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        Glide.with(getContext().getApplicationContext()).load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + mallBean.getIcon()).into(imageView);
        // Concatenating with "" turns a null name into the text "null" instead of passing null to
        // setText.
        tvName.setText(mallBean.getName() + "");
    }

}
