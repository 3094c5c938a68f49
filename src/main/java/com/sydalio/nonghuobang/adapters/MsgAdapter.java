/*
 * Adapter for a RecyclerView that lists Msg items; each row shows the title, the content, a
 * formatted date, an unread marker and a type label chosen by flag. Rows are inflated in
 * createMsgHolder and filled in bindMsgHolder, and a row tap hands the message and its bound
 * position to OnMsgClickListener. The list can be replaced, appended to, cleared, or marked all
 * read, and each change refreshes the whole list.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.beans.Msg;
import com.sydalio.nonghuobang.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter {
    private List<Msg> msgs;
    private Context context;
    /**
     * Optional callback for row taps, set through setListener and checked for null before use.
     */
    OnMsgClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMsgHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMsgHolder((MsgHolder) holder, position);
    }

    public MsgAdapter(Context context, List<Msg> msgs) {
        // The list is kept by reference and may be null here, unlike in setMsgs, so getItemCount
        // needs a non-null list.
        this.msgs = msgs;
        this.context = context;
    }

    public MsgHolder createMsgHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg, parent, false);
        return new MsgHolder(convertView);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class MsgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_type)
        TextView tvMsgType;
        @BindView(R.id.iv_read)
        ImageView ivRead;
        @BindView(R.id.tv_msg_title)
        TextView tvMsgTitle;
        @BindView(R.id.tv_msg_date)
        TextView tvMsgDate;
        @BindView(R.id.tv_msg_content)
        TextView tvMsgContent;
        public MsgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void bindMsgHolder(MsgHolder holder, final int position) {
        // String concatenation turns a null title or content into the text "null" instead of
        // throwing.
        holder.tvMsgTitle.setText(""+msgs.get(position).getTitle());
        holder.tvMsgContent.setText(""+msgs.get(position).getContent());
        String dateTime = DateUtils.formatShortDate(null, msgs.get(position).getTimestamp());
        holder.tvMsgDate.setText(dateTime);
        // An unread value of 0 shows the marker, and any other value hides it; markAllRead sets 1
        // on every message, which hides all markers.
        if (msgs.get(position).getUnread() == 0) {
            holder.ivRead.setVisibility(View.VISIBLE);
        } else {
            holder.ivRead.setVisibility(View.GONE);
        }
        // Flag 1 gives "系统" with bg_2, 2 gives "订单" with the plain background, 3 and 4 give "订单"
        // with bg_3, and any other value is shown like 1.
        switch (msgs.get(position).getFlag()) {
            case 1:
                holder.tvMsgType.setText("系统");
                holder.tvMsgType.setBackgroundResource(R.drawable.shape_msg_text_bg_2);
                break;
            case 2:
                holder.tvMsgType.setText("订单");
                holder.tvMsgType.setBackgroundResource(R.drawable.shape_msg_text_bg);
                break;
            case 3:
                holder.tvMsgType.setText("订单");
                holder.tvMsgType.setBackgroundResource(R.drawable.shape_msg_text_bg_3);
                break;
            case 4:
                holder.tvMsgType.setText("订单");
                holder.tvMsgType.setBackgroundResource(R.drawable.shape_msg_text_bg_3);
                break;
            default:
                holder.tvMsgType.setText("系统");
                holder.tvMsgType.setBackgroundResource(R.drawable.shape_msg_text_bg_2);
                break;
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind, so the tapped message is read from msgs at
                // that index.
                if (listener != null && position >= 0) {
                    //点击进入消息详情
                    listener.onMsgClick(msgs.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return msgs.size();
    }

    public void clearMsgs() {
        // Clears the stored list in place, which also empties the list the caller passed in.
        msgs.clear();
        notifyDataSetChanged();
    }

    public void addMsgs(List<Msg> list) {
        // Requires msgs to be non-null; the new items are appended after the current ones.
        msgs.addAll(list);
        notifyDataSetChanged();
    }

    public void setMsgs(List<Msg> msgs) {
        // A null argument becomes an empty list so that getItemCount does not fail.
        if (msgs == null) {
            this.msgs = new ArrayList<>();
        } else {
            this.msgs = msgs;
        }
        notifyDataSetChanged();
    }

    public void markAllRead(){
        // Marks every message read by setting unread to 1 in place, then refreshes once; a null
        // list does nothing.
        if (msgs!=null){
            for (int i=0;i<msgs.size();i++){
                msgs.get(i).setUnread(1);
            }
            notifyDataSetChanged();
        }
    }

    public void setListener(OnMsgClickListener listener) {
        this.listener = listener;
    }

    public interface OnMsgClickListener {
        void onMsgClick(Msg msg, int position);
    }
}
