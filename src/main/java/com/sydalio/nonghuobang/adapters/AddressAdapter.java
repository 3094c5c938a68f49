/*
 * Binds a list of NowLoc entries to item_common_address rows, each showing the location's full
 * address text. Taps on the address text go to one optional OnAddressClickListener, which receives
 * the bound NowLoc and its adapter position. With no listener set, taps do nothing.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;
import com.sydalio.nonghuobang.beans.NowLoc;

import java.util.List;

public class AddressAdapter extends BaseRecyclerAdapter<NowLoc> {

    private OnAddressClickListener listener;

    public AddressAdapter(Context context, List<NowLoc> addresses) {
        super(context, R.layout.item_common_address, addresses);
    }

    @Override
    public void bindItem(BaseViewHolder holder, final NowLoc address, final int position) {
        TextView tv_address = holder.getView(R.id.tv_address);
        // Appending "" makes a null total address render as the text "null" instead of passing
        // null to setText.
        tv_address.setText(address.getTotalAddress() + "");

        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setting it after rows are bound still
                // takes effect.
                if (listener != null) {
                    listener.onAddressClick(address, position);
                }
            }
        });
    }

    public void setOnAddressClickListener(OnAddressClickListener listener) {
        this.listener = listener;
    }

    public interface OnAddressClickListener {
        void onAddressClick(NowLoc address, int position);
    }
}
