/*
 * Binds service reviews to the item_helper_rate layout. Each row shows the reviewer's avatar,
 * cropped by CircleBorderTransform, plus name and creation time. The star score drives the badge
 * background, the label and its color through JudgeLevelUtils. Up to three review photos are
 * shown, each only when its path is non-null. Tapping a photo reports the review and that photo's
 * slot to OnRemarkPicClickListener, if one is set.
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
import com.sydalio.nonghuobang.beans.HelperServiceDetail;
import com.sydalio.nonghuobang.utils.CircleBorderTransform;
import com.sydalio.nonghuobang.utils.JudgeLevelUtils;

import java.util.List;

public class RemarkAdapter2 extends BaseRecyclerAdapter<HelperServiceDetail.ServiceBean.RemarkListBean> {
  private OnRemarkPicClickListener listener;

  public RemarkAdapter2(Context context, List<HelperServiceDetail.ServiceBean.RemarkListBean> list) {
    super(context, R.layout.item_helper_rate, list);
  }

  @Override
  public void bindItem(BaseViewHolder holder, final HelperServiceDetail.ServiceBean.RemarkListBean remark, int position) {
    ImageView head = (ImageView) holder.getView(R.id.iv_head);
    ImageView pic1 = (ImageView) holder.getView(R.id.iv_1);
    ImageView pic2 = (ImageView) holder.getView(R.id.iv_2);
    ImageView pic3 = (ImageView) holder.getView(R.id.iv_3);
    TextView name = (TextView) holder.getView(R.id.tv_name);
    TextView score = (TextView) holder.getView(R.id.tv_score);
    TextView judge = (TextView) holder.getView(R.id.tv_judge);
    TextView time = (TextView) holder.getView(R.id.tv_time);
    TextView comment = (TextView) holder.getView(R.id.tv_content);
    Glide.with(getContext().getApplicationContext())
        .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + remark.getReviewer().getHeadImg())
        .transform(new CircleBorderTransform(getContext()))
        .into(head);
    name.setText(remark.getReviewer().getName() + "");
    score.setText(remark.getStar() + "");
    // The same star value feeds the badge drawable, the label text and the label color, so all
    // three stay consistent.
    score.setBackgroundResource(JudgeLevelUtils.getDrawableForScore(remark.getStar()));
    judge.setText(JudgeLevelUtils.getLabelForScore(remark.getStar()));
    judge.setTextColor(getContext().getResources().getColor(JudgeLevelUtils.getColorForScore(remark.getStar())));
    time.setText(remark.getCreateTime() + "");
    // Four leading spaces indent the first line of the review text.
    comment.setText("    " + remark.getContent());

    // Each slot sets its visibility both ways, because recycled holders may still show a picture
    // from an earlier review.
    if (remark.getRemarkPic1() != null) {
      pic1.setVisibility(View.VISIBLE);
      Glide.with(getContext().getApplicationContext())
          .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + remark.getRemarkPic1())
          .placeholder(R.drawable.pic_preload_s)
          .into(pic1);
    } else {
      pic1.setVisibility(View.GONE);
    }
    if (remark.getRemarkPic2() != null) {
      pic2.setVisibility(View.VISIBLE);
      Glide.with(getContext().getApplicationContext())
          .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + remark.getRemarkPic2())
          .placeholder(R.drawable.pic_preload_s)
          .into(pic2);
    } else {
      pic2.setVisibility(View.GONE);
    }

    if (remark.getRemarkPic3() != null) {
      pic3.setVisibility(View.VISIBLE);
      Glide.with(getContext().getApplicationContext())
          .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + remark.getRemarkPic3())
          .placeholder(R.drawable.pic_preload_s)
          .into(pic3);
    } else {
      pic3.setVisibility(View.GONE);
    }

    // The index is the slot number 0, 1 or 2, fixed by which view was tapped. It does not count
    // how many pictures the review actually has.
    pic1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onRemarkPicClick(remark, 0);
        }
      }
    });

    pic2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onRemarkPicClick(remark, 1);
        }
      }
    });

    pic3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onRemarkPicClick(remark, 2);
        }
      }
    });
  }


  public void setOnRemarkPicClickListener(OnRemarkPicClickListener listener) {
    this.listener = listener;
  }

  public interface OnRemarkPicClickListener {
    void onRemarkPicClick(HelperServiceDetail.ServiceBean.RemarkListBean remark, int index);
  }
}
