/*
 * Lists farmers as cards with avatar, score, phone, commission and order count, and switches
 * between a normal mode and a selection mode. In normal mode, taps on the card and the order
 * button go to the OnFarmerClickListener. In any other mode those taps are ignored, and the check
 * icon toggles each farmer's select flag instead. setMode, the list mutators and the check toggle
 * all trigger rebinds, and bindHolder reads the mode and the flag each time, so the visible
 * controls follow the current state. hasSelected lets callers test whether anything is selected.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.beans.Farmer;
import com.sydalio.nonghuobang.utils.BigDecimalUtils;
import com.sydalio.nonghuobang.utils.CircleBorderTransform;
import com.sydalio.nonghuobang.utils.JudgeLevelUtils;
import com.sydalio.nonghuobang.utils.TextStyleUtils;

import java.util.ArrayList;
import java.util.List;

public class FarmerAdapter extends RecyclerView.Adapter<FarmerAdapter.ContentHolder> {
    /**
     * Only this value has a name; any other int passed to setMode counts as selection mode.
     */
    private static final int MODE_NORMAL = 0;
    int mode = MODE_NORMAL;
    private List<Farmer> farmers;
    private Context context;

    public FarmerAdapter(Context context, List<Farmer> farmers) {
        this.farmers = farmers;
        this.context = context;
    }

    public List<Farmer> getFarmers() {
        return farmers;
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final ContentHolder holder, final int position) {
        bindHolder(holder, position);
    }

    public ContentHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_farmer, parent, false);
        ContentHolder holder = new ContentHolder(view);
        return holder;
    }

    public void bindHolder(ContentHolder holder, final int position) {
        if (holder instanceof ContentHolder) {
            final ContentHolder contentHolder = (ContentHolder) holder;
            // The avatar URL below is the server image base joined with the farmer's head image
            // path. The placeholder shows while the image loads, and the application context keeps
            // the request off the activity's lifecycle.
            final Farmer farmer = farmers.get(position);
            //根据服务器返回的imagePath是否为空，是否为默认头像
            Glide.with(context.getApplicationContext())
                    .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + farmer.getHeadImg()).placeholder(R.drawable.sculpture_default_small_r)
                    .transform(new CircleBorderTransform(context)).into(contentHolder.ivHead);
            String moneyStr = "可获得佣金：" + BigDecimalUtils.formatDecimal(farmer.getCommission()) + "元";
            // Splits moneyStr into prefix, amount and unit so that only the amount gets the larger
            // style. Example: if the formatted commission is 12.50, the prefix spans 0 to 6, the
            // amount spans 6 to 11, and the unit runs from 11 to the end.
            contentHolder.tvOrderMoney.setText(TextStyleUtils.buildThreePartSpan(context, moneyStr
                    , "可获得佣金：".length(), ("可获得佣金：" + BigDecimalUtils.formatDecimal(farmer.getCommission())).length(), R.style.spannerText_12_1, R.style.spannerText_16_1, R.style.spannerText_12_1)
                    , TextView.BufferType.SPANNABLE);
            String orderStr = "已下订单：" + farmer.getOrderNum() + "单";
            // The order count gets the same three-part styling: with 3 orders the text is 已下订单：3单,
            // and the count occupies index 5 to 6.
            contentHolder.tvOrderNum.setText(TextStyleUtils.buildThreePartSpan(context, orderStr,
                    "已下订单：".length(), ("已下订单：" + farmer.getOrderNum()).length(), R.style.spannerText_12_1, R.style.spannerText_16_1, R.style.spannerText_12_1)
                    , TextView.BufferType.SPANNABLE);
            // Joining with an empty string turns a null value into the text null instead of
            // throwing.
            contentHolder.tvName.setText("" + farmer.getName());
            contentHolder.tvPhone.setText("" + farmer.getPhone());
            contentHolder.tvScore.setText("" + farmer.getJudge());
            // The badge background is chosen from the same judge value that is shown as text.
            contentHolder.tvScore.setBackgroundResource(JudgeLevelUtils.getDrawableForScore(farmer.getJudge()));

            // Farmers without a farmland record hide the crop and address lines. The lines are
            // shown again explicitly here because holders are recycled.
            if (farmer.getFarmland() != null) {
                //有地
                contentHolder.tvJobType.setVisibility(View.VISIBLE);
                contentHolder.tvAddress.setVisibility(View.VISIBLE);
                contentHolder.tvJobType.setText("作物：" + farmer.getFarmland().getCropsType());
                contentHolder.tvAddress.setText("" + farmer.getFarmland().getTotalAddress());
            } else {
                contentHolder.tvJobType.setVisibility(View.GONE);
                contentHolder.tvAddress.setVisibility(View.GONE);
            }
            contentHolder.rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Card and order taps count only in normal mode and only when a listener is
                    // set. The position passed on is the one captured when the row was bound.
                    if ((mode == MODE_NORMAL) && listener != null) {
                        listener.onItemClick(farmer, position);
                    }
                }
            });
            contentHolder.btnOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((mode == MODE_NORMAL) && listener != null) {
                        listener.onOrderClick(farmer, position);
                    }
                }
            });

            contentHolder.ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling works only in selection mode, and it rebinds just this row so the
                    // icon switches between chosen and not chosen.
                    if ((mode != MODE_NORMAL)) {
                        farmer.setSelect(!farmer.isSelect());
                        notifyItemChanged(position);
                    }
                }
            });
            // Normal mode shows the order button and the forward arrow. Selection mode replaces
            // them with the check icon, drawn from the farmer's select flag.
            if (mode == MODE_NORMAL) {
                contentHolder.ivCheck.setVisibility(View.GONE);
                contentHolder.btnOrder.setVisibility(View.VISIBLE);
                contentHolder.ivForward.setVisibility(View.VISIBLE);
            } else {
                contentHolder.ivCheck.setVisibility(View.VISIBLE);
                contentHolder.btnOrder.setVisibility(View.GONE);
                contentHolder.ivForward.setVisibility(View.GONE);
                if (farmer.isSelect()) {
                    contentHolder.ivCheck.setImageResource(R.drawable.icon_wodenonghu_choose);
                } else {
                    contentHolder.ivCheck.setImageResource(R.drawable.icon_wodenonghu_nochoose);
                }

            }
        }
    }

    /**
     * Returns true as soon as one farmer is selected; a null list or no selection gives false.
     */
    public boolean hasSelected() {
        boolean hasSelected = false;
        if (farmers != null) {
            for (int i = 0; i < farmers.size(); i++) {
                if (farmers.get(i).isSelect()) {
                    hasSelected = true;
                    break;
                }
            }
        }
        return hasSelected;
    }

    @Override
    public int getItemCount() {
        return farmers.size();
    }

    /**
     * A full rebind is needed because the controls on every row depend on the mode.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place, so a list the caller passed in is emptied too.
     */
    public void clearFarmers() {
        farmers.clear();
        notifyDataSetChanged();
    }

    /**
     * A null argument is replaced by an empty list so that later size and get calls have a list to
     * work on.
     */
    public void setFarmers(List<Farmer> farmers) {
        if (farmers == null) {
            farmers = new ArrayList<>();
        }
        this.farmers = farmers;
        notifyDataSetChanged();
    }

    /**
     * Creates the list on the first add if none exists, then rebinds every row rather than just
     * the new one.
     */
    public void addFarmer(Farmer farmer) {
        if (farmers == null) {
            farmers = new ArrayList<Farmer>();
        }
        farmers.add(farmer);
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list and rebinds all rows.
     */
    public void addFarmers(List<Farmer> farmers) {
        if (farmers == null) {
            farmers = new ArrayList<>();
        }
        this.farmers.addAll(farmers);
        notifyDataSetChanged();
    }

    public class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.iv_forward)
        ImageView ivForward;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.btn_order)
        Button btnOrder;
        @BindView(R.id.tv_order_money)
        TextView tvOrderMoney;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_job_type)
        TextView tvJobType;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.rl_head)
        RelativeLayout rlHead;

        @BindView(R.id.rl_land)
        RelativeLayout rlLand;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnFarmerClickListener(OnFarmerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives taps from normal mode only. position is the adapter index at the time the row was
     * bound.
     */
    public interface OnFarmerClickListener {
        void onItemClick(Farmer farmer, int position);

        void onOrderClick(Farmer farmer, int position);
    }

    private OnFarmerClickListener listener;

}
