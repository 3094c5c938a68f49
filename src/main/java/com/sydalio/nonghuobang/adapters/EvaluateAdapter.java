/*
 * Binds each review record (MyRate.RemarksBean) to the item_my_evaluate row. A row shows the
 * reviewer's avatar and name, and the star score with a matching badge, label and colour from
 * JudgeLevelUtils. It also shows the review text, a summary of the related order and up to three
 * review pictures. Image paths from the record are appended to ServerUrls.imageUrl() and loaded
 * with Glide. Taps on a picture or on the order block go to the EvaluateListener set through
 * setListener; with no listener set, taps do nothing.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;
import com.sydalio.nonghuobang.beans.MyRate;
import com.sydalio.nonghuobang.utils.CircleBorderTransform;
import com.sydalio.nonghuobang.utils.JudgeLevelUtils;

import java.util.List;

public class EvaluateAdapter extends BaseRecyclerAdapter<MyRate.RemarksBean> {

    /**
     * Receives picture and order taps; may be null, and the click handlers check it at tap time
     * before calling.
     */
    private EvaluateListener listener;

    public EvaluateAdapter(Context context, List<MyRate.RemarksBean> items) {
        super(context, R.layout.item_my_evaluate, items);
    }

    @Override
    public void bindItem(BaseViewHolder holder, final MyRate.RemarksBean remark, final int position) {

        ImageView ivHead = (ImageView) holder.getView(R.id.iv_head);
        final ImageView iv1 = (ImageView) holder.getView(R.id.iv_1);
        final ImageView iv2 = (ImageView) holder.getView(R.id.iv_2);
        final ImageView iv3 = (ImageView) holder.getView(R.id.iv_3);
        RelativeLayout rlOrder = (RelativeLayout) holder.getView(R.id.rl_order);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvScore = (TextView) holder.getView(R.id.tv_score);
        TextView tvJudge = (TextView) holder.getView(R.id.tv_judge);
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);
        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
        TextView tvJobType = (TextView) holder.getView(R.id.tv_job_type);
        TextView tvOrderTime = (TextView) holder.getView(R.id.tv_order_time);

        // Glide is given the application context, so the request follows the application's
        // lifecycle rather than an activity's. The avatar is cropped by CircleBorderTransform and
        // replaced by a default image if loading fails.
        Glide.with(getContext().getApplicationContext())
                .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + remark.getReviewer().getHeadImg())
                .error(R.drawable.sculpture_default_small_r)
                .transform(new CircleBorderTransform(getContext()))
                .into(ivHead);
        // The +"" turns each value into a String, so a number is shown as text and a null value
        // shows as "null".
        tvName.setText(remark.getReviewer().getName()+"");
        tvScore.setText(remark.getStar()+"");
        // The same star value picks the badge background, the label text and the label colour, so
        // all three stay consistent.
        tvScore.setBackgroundResource(JudgeLevelUtils.getDrawableForScore(remark.getStar()));
        tvJudge.setText(JudgeLevelUtils.getLabelForScore(remark.getStar()));
        tvJudge.setTextColor(getContext().getResources().getColor(JudgeLevelUtils.getColorForScore(remark.getStar())));
        tvTime.setText(remark.getCreateTime()+"");
        // Four leading spaces indent the first line of the review text.
        tvContent.setText("    "+remark.getContent());
        // Order summary joins job type, crop type and area with "/" and the unit 亩; values "A",
        // "B" and 5 give "A/B/5亩".
        tvJobType.setText(remark.getOrder().getJobType()+"/"+remark.getOrder().getCropsType()+"/"
                +remark.getOrder().getArea()+"亩");
        tvOrderTime.setText(remark.getOrder().getCreateTime()+"");

        // Each picture slot is shown only when its path is non-null and is set GONE otherwise.
        // Both branches are needed because a recycled row keeps the visibility left by its
        // previous item.
        if (remark.getRemarkPic1()!=null){
            iv1.setVisibility(View.VISIBLE);
            Glide.with(getContext().getApplicationContext())
                    .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + remark.getRemarkPic1())
                    .error(R.drawable.pic_preload_s)
                    .into(iv1);
        }else {
            iv1.setVisibility(View.GONE);
        }

        if (remark.getRemarkPic2()!=null){
            iv2.setVisibility(View.VISIBLE);
            Glide.with(getContext().getApplicationContext())
                    .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + remark.getRemarkPic2())
                    .error(R.drawable.pic_preload_s)
                    .into(iv2);
        }else {
            iv2.setVisibility(View.GONE);
        }

        if (remark.getRemarkPic3()!=null){
            iv3.setVisibility(View.VISIBLE);
            Glide.with(getContext().getApplicationContext())
                    .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + remark.getRemarkPic3())
                    .error(R.drawable.pic_preload_s)
                    .into(iv3);
        }else {
            iv3.setVisibility(View.GONE);
        }

        // Picture listeners report the slot index 0, 1 or 2, not the row position; a slot that is
        // GONE cannot be tapped.
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onPicClick(remark,0);
                }
            }
        });

        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onPicClick(remark,1);
                }
            }
        });

        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onPicClick(remark,2);
                }
            }
        });

        // The order block reports the item index passed to bindItem, which BaseRecyclerAdapter has
        // already shifted past any headers.
        rlOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onItemClick(remark,position);
                }
            }
        });


    }

    /**
     * Callbacks for the two tap targets in a row: onPicClick gets the picture slot index,
     * onItemClick the item index.
     */
    public interface EvaluateListener{
        void onPicClick(MyRate.RemarksBean remark, int pos);

        void onItemClick(MyRate.RemarksBean remark,int position);
    }

    /**
     * The listener can be set or replaced at any time; handlers read the field when tapped, so
     * rows already bound use the new one.
     */
    public void setListener(EvaluateListener listener) {
        this.listener = listener;
    }

}
