/*
 * Binds mall products to item_mall_products rows. Each row shows an icon loaded from the image
 * base URL, the name and subtitle, and the price per unit. When an original price exists, it adds
 * a discount badge and the original price struck through.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;
import com.sydalio.nonghuobang.beans.MallProductsBean;

import java.util.List;

public class MallProductAdapter extends BaseRecyclerAdapter<MallProductsBean> {
    public MallProductAdapter(Context context, List<MallProductsBean> datas) {
        super(context, R.layout.item_mall_products, datas);
    }

    @Override
    public void bindItem(BaseViewHolder holder, MallProductsBean product, int position) {
        ImageView icon = holder.getView(R.id.iv_icon);
        TextView name = holder.getView(R.id.tv_name);
        TextView subtitle = holder.getView(R.id.tv_subtitle);
        TextView price = holder.getView(R.id.tv_price);
        TextView discount = holder.getView(R.id.tv_discount);
        TextView original_price = holder.getView(R.id.tv_original_price);
        LinearLayout ll_original_price = holder.getView(R.id.ll_original_price);

        // The image path in the bean is relative and is appended to ServerUrls.imageUrl() to form
        // the address Glide loads.
        Glide.with(getContext().getApplicationContext())
                .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + product.getImageIcon())
                .into(icon);

        name.setText(product.getName() + "");
        subtitle.setText(product.getSubtitle() + "");
        // The price is the RMB string followed by the price, a slash and the unit name. A price of
        // 12.5 per 袋 ends in "12.5/袋".
        price.setText(getContext().getString(R.string.RMB) + product.getPrice() + "/" + product.getUnitName());
        // Only an original price above zero shows the discount. INVISIBLE rather than GONE keeps
        // the space of both views, so the row layout does not shift.
        if (product.getOriginalPrice() > 0){
            ll_original_price.setVisibility(View.VISIBLE);
            discount.setVisibility(View.VISIBLE);
            discount.setText(product.getDiscount() + "折");
            original_price.setText(product.getOriginalPriceString() + "");
            // setFlags replaces every paint flag with strike-through, which drops anti-aliasing,
            // so the next line turns it back on.
            original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            original_price.getPaint().setAntiAlias(true);
        }else {
            ll_original_price.setVisibility(View.INVISIBLE);
            discount.setVisibility(View.INVISIBLE);
        }
    }
}
