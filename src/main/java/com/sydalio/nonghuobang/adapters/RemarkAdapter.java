/*
 * Binds each review row: a circular reviewer avatar, the reviewer name, the star score, a badge
 * background, label and text colour chosen from the star value, the creation time, indented review
 * text, and up to three review photos. Each photo slot is shown only when its path is non-null. A
 * tap on a slot reports the review and the slot index 0, 1 or 2 to the OnPicClickListener set
 * through setListener.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;
import com.sydalio.nonghuobang.beans.MyRate;
import com.sydalio.nonghuobang.utils.CircleBorderTransform;
import com.sydalio.nonghuobang.utils.JudgeLevelUtils;

import java.util.List;

public class RemarkAdapter extends BaseRecyclerAdapter<MyRate.RemarksBean> {

    public RemarkAdapter(Context context, List<MyRate.RemarksBean> datas) {
        super(context, R.layout.item_helper_rate, datas);
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, final MyRate.RemarksBean item, int position) {

        ImageView iv_head=viewHolder.getView(R.id.iv_head);
        ImageView iv_1=viewHolder.getView(R.id.iv_1);
        ImageView iv_2=viewHolder.getView(R.id.iv_2);
        ImageView iv_3=viewHolder.getView(R.id.iv_3);
        TextView tv_name=viewHolder.getView(R.id.tv_name);
        TextView tv_score=viewHolder.getView(R.id.tv_score);
        TextView tv_judge=viewHolder.getView(R.id.tv_judge);
        TextView tv_time=viewHolder.getView(R.id.tv_time);
        TextView tv_content=viewHolder.getView(R.id.tv_content);

        // Avatar and photo URLs are the server image base URL followed by the stored relative
        // path; CircleBorderTransform shapes the avatar.
        Glide.with(getContext().getApplicationContext()).load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + item.getReviewer().getHeadImg()).transform(new CircleBorderTransform(getContext())).into(iv_head);




        tv_name.setText(item.getReviewer().getName()+"");
        tv_score.setText(item.getStar() + "");
        // The same star value drives the badge drawable, the label text and the label colour, so
        // all three agree for a row.
        tv_score.setBackgroundResource(JudgeLevelUtils.getDrawableForScore(item.getStar()));
        tv_judge.setText(JudgeLevelUtils.getLabelForScore(item.getStar()));
        tv_judge.setTextColor(getContext().getResources().getColor(JudgeLevelUtils.getColorForScore(item.getStar())));
        tv_time.setText(item.getCreateTime()+"");
        // Four leading spaces indent the first line of the review text.
        tv_content.setText("    " + item.getContent());
        // Each slot is set to VISIBLE or GONE explicitly because a recycled row may still show
        // photos of an earlier review; a review with only pic1 shows one image and hides the other
        // two.
        if (item.getRemarkPic1()!=null){
            iv_1.setVisibility(View.VISIBLE);
            Glide.with(getContext().getApplicationContext()).load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + item.getRemarkPic1()).placeholder(R.drawable.pic_preload_s).into(iv_1);
        }else {
            iv_1.setVisibility(View.GONE);
        }
        if (item.getRemarkPic2()!=null){
            iv_2.setVisibility(View.VISIBLE);
            Glide.with(getContext().getApplicationContext()).load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + item.getRemarkPic2()).placeholder(R.drawable.pic_preload_s).into(iv_2);
        }else {
            iv_2.setVisibility(View.GONE);
        }
        if (item.getRemarkPic3()!=null){
            iv_3.setVisibility(View.VISIBLE);
            Glide.with(getContext().getApplicationContext()).load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + item.getRemarkPic3()).placeholder(R.drawable.pic_preload_s).into(iv_3);
        }else {
            iv_3.setVisibility(View.GONE);
        }
        // The listener is read when the tap happens, not when the row is bound, so it may be set
        // after the list is shown; while it is null a tap does nothing. The index says which of
        // the three photos was tapped.
        iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onPicClick(item,0);
                }
            }
        });
        iv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onPicClick(item,1);
                }
            }
        });
        iv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onPicClick(item,2);
                }
            }
        });
    }

    /**
     * Receiver for photo taps; it stays null until setListener is called.
     */
    private OnPicClickListener listener;

    public void setListener(OnPicClickListener listener) {
        this.listener = listener;
    }

    public interface OnPicClickListener{
        void onPicClick(MyRate.RemarksBean rateBean, int position);
    }

}
