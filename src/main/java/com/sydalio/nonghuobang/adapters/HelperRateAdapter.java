/*
 * Binds a helper's reviews to rows showing the reviewer's round avatar and name, the star score
 * with its badge, label and colour, the time, the review text and up to three photos. Image paths
 * from the bean are relative and are prefixed with ServerUrls.imageUrl() before Glide loads them.
 * Taps on a photo go to the listener from setListener together with the photo's slot index.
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
import com.sydalio.nonghuobang.beans.HelperInfo;
import com.sydalio.nonghuobang.utils.CircleBorderTransform;
import com.sydalio.nonghuobang.utils.JudgeLevelUtils;

import java.util.List;

public class HelperRateAdapter extends BaseRecyclerAdapter<HelperInfo.RemarksBean> {
    private HelperRateListener listener;

    public HelperRateAdapter(Context context, List<HelperInfo.RemarksBean> data) {
        super(context, R.layout.item_helper_rate, data);
    }

    @Override
    public void bindItem(BaseViewHolder holder, final HelperInfo.RemarksBean bean, final int position) {
        ImageView head=holder.getView(R.id.iv_head);
        ImageView one=holder.getView(R.id.iv_1);
        ImageView two=holder.getView(R.id.iv_2);
        ImageView three=holder.getView(R.id.iv_3);
        TextView name=holder.getView(R.id.tv_name);
        TextView score=holder.getView(R.id.tv_score);
        TextView judge=holder.getView(R.id.tv_judge);
        TextView time=holder.getView(R.id.tv_time);
        TextView content=holder.getView(R.id.tv_content);

        // The avatar is cropped by a CircleBorderTransform built from the adapter's context, while
        // the load itself uses the application context.
        Glide.with(getContext().getApplicationContext())
                .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl()+bean.getReviewer().getHeadImg())
                .transform(new CircleBorderTransform(getContext()))
                .into(head);
        name.setText(""+bean.getReviewer().getName());
        // One star value drives four outputs: the score text, its background drawable, the label
        // text and the label colour. The last three are all looked up through JudgeLevelUtils, so
        // a change there changes all three together.
        score.setText(""+bean.getStar());
        score.setBackgroundResource(JudgeLevelUtils.getDrawableForScore(bean.getStar()));
        judge.setText(JudgeLevelUtils.getLabelForScore(bean.getStar()));
        judge.setTextColor(getContext().getResources().getColor(JudgeLevelUtils.getColorForScore(bean.getStar())));
        time.setText(""+bean.getCreateTime());
        // Four leading spaces indent the first line of the review text.
        content.setText("    "+bean.getContent());
        // Each photo slot is handled the same way. A non-null path makes the view visible and
        // loads the photo with a small preload placeholder, while a null path hides the view.
        // Setting both branches keeps a recycled row from showing a previous review's slot. An
        // empty path is not null, so it still shows the slot.
        if(bean.getRemarkPic1()!=null){
            one.setVisibility(View.VISIBLE);
            Glide.with(getContext().getApplicationContext())
                    .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl()+bean.getRemarkPic1())
                    .placeholder(R.drawable.pic_preload_s)
                    .into(one);
        }else {
            one.setVisibility(View.GONE);
        }

        if(bean.getRemarkPic2()!=null){
            two.setVisibility(View.VISIBLE);
            Glide.with(getContext().getApplicationContext())
                    .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl()+bean.getRemarkPic2())
                    .placeholder(R.drawable.pic_preload_s)
                    .into(two);
        }else {
            two.setVisibility(View.GONE);
        }

        if(bean.getRemarkPic3()!=null){
            three.setVisibility(View.VISIBLE);
            Glide.with(getContext().getApplicationContext())
                    .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl()+bean.getRemarkPic3())
                    .placeholder(R.drawable.pic_preload_s)
                    .into(three);
        }else {
            three.setVisibility(View.GONE);
        }

        // The slot indexes passed on tap are fixed at 0, 1 and 2 for the first, second and third
        // view, whichever paths are present. A hidden slot takes no taps because a GONE view
        // receives no touches.
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onPicClick(bean,0);
                }
            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onPicClick(bean,1);
                }
            }
        });
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onPicClick(bean,2);
                }
            }
        });
    }

    public void setListener(HelperRateListener listener){
        this.listener=listener;
    }
    public interface HelperRateListener{
        void onPicClick(HelperInfo.RemarksBean bean,int position);
    }
}
