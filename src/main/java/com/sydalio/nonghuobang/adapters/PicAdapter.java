/*
 * Shows image paths as a list of pictures with a radio mark on the selected one. A tap first
 * reports the path and position to the listener, then makes that position the selection and
 * redraws the whole list. The selection lives only in selectedPosition, which every bind reads to
 * choose the mark.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;

import java.util.List;

public class PicAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Holds -1 for no selection, since positions start at 0. The second constructor lets a caller
     * preselect a position.
     */
    private int selectedPosition;
    private OnPicClickListener listener;

    public PicAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_pic, datas);
        selectedPosition = -1;
    }

    public PicAdapter(Context context, List<String> datas, int selectedPosition) {
        super(context, R.layout.item_pic, datas);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final String url, final int position) {
        ImageView iv = holder.getView(R.id.iv_pic);
        ImageView mark = holder.getView(R.id.iv_mark);
        if (selectedPosition == position) {
            mark.setImageResource(R.drawable.icon_radio1_s);
        } else {
            mark.setImageResource(R.drawable.icon_radio1_n);
        }
        // Each path is relative to ServerUrls.imageUrl(), and pic_preload_s shows when the load
        // fails.
        Glide.with(getContext().getApplicationContext())
                .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + url)
                .error(R.drawable.pic_preload_s)
                .into(iv);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPicClick(url, position);
                }
                // A full redraw is needed because the row that was selected before must also
                // switch its mark back. Selecting 2 after 0 changes both rows.
                selectedPosition = position;
                PicAdapter.this.notifyDataSetChanged();
            }
        });
    }


    public void setListener(OnPicClickListener listener) {
        this.listener = listener;
    }

    public interface OnPicClickListener {
        void onPicClick(String url, int position);
    }

}
