/*
 * Lists recommended helpers in a RecyclerView and lets the user send each one a reminder. Each row
 * shows the name, phone, an avatar loaded with CircleBorderTransform, a score badge styled by
 * JudgeLevelUtils and an authentication label. Its check button posts a remind request through
 * Retrofit and APIHttpClient; on a status-1 reply the button gets the shape_with_shadow_dis
 * background and the text 已提醒. Binding a row first restores the button's captured defaults,
 * because holders are reused across helpers. The list is shared with its supplier, and every
 * mutator redraws all rows with notifyDataSetChanged.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.Drawable;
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
import com.sydalio.nonghuobang.beans.HelperBean;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.CircleBorderTransform;
import com.sydalio.nonghuobang.utils.JudgeLevelUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 功能描述: 推荐帮手列表适配器
 */
public class RecommendHelperAdapter extends RecyclerView.Adapter {

    private List<HelperBean> helpers;
    private Context context;
    /**
     * Index of the selected row, where -1 means none; removeAt and removeSelected reset it.
     */
    private int selectedPosition = -1;
    OnHelperClickListener onHelperClickListener;
    /**
     * Sent as the second argument of every remind request.
     */
    private long userId;

    public RecommendHelperAdapter(Context context, List<HelperBean> orders, long userId) {
        this.helpers = orders;
        this.context = context;
        this.userId = userId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindContentHolder((ContentHolder) holder, position);
    }

    public ContentHolder createHolder(ViewGroup parent, int viewType) {
        return new ContentHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recommend_helper, parent, false));
    }

    public void bindContentHolder(ContentHolder holder, final int position) {
        final HelperBean helper = helpers.get(position);
        holder.tvName.setText(helper.getName() + "");
        holder.tvPhone.setText(helper.getPhone() + "");
        // The avatar URL is the server image base followed by the helper's head image path, with
        // CircleBorderTransform applied to the loaded image.
        Glide.with(context.getApplicationContext()).load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + helper.getHeadImg())
                .placeholder(R.drawable.sculpture_default_small_r)
                .transform(new CircleBorderTransform(context))
                .into(holder.ivHead);
        holder.tvScore.setText(helper.getJudge() + "");
        holder.tvScore.setBackgroundResource(JudgeLevelUtils.getDrawableForScore(helper.getJudge()));
        if (helper.isNhbAuth()) {
            holder.tvAuthentication.setVisibility(View.VISIBLE);
        } else {
            holder.tvAuthentication.setVisibility(View.GONE);
        }
        // Resets the button, which an earlier helper's reminder may have disabled and restyled. It
        // is then tagged with this helper so a late reply can tell whether the row still shows
        // that helper.
        holder.btnCheck.setEnabled(true);
        holder.btnCheck.setText(holder.defaultCheckText);
        holder.btnCheck.setBackgroundDrawable(holder.defaultCheckBackground);
        holder.btnCheck.setTag(helper);
        holder.btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //启动提醒接口
                Button button = (Button) v;
                remind2(button, helper);
            }
        });
    }

    private void remind2(final Button button, final HelperBean helper) {
        // Disabled before the request so repeated taps cannot send duplicate reminders. Only binding
        // the holder again enables it, whatever the result is.
        button.setEnabled(false);
        // The request carries the app token, this adapter's userId, the logged-in user's id and
        // the helper's id.
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, context)
                .remind(AppCache.getAppToken(context), userId, AppCache.getUser(context).getId(), helper.getId());
        APIHttpClient<baseModel> client = new APIHttpClient<>(context, call);
        client.doRequest(new APIHttpResponseHandler<baseModel>() {

            @Override
            public void onSYouSuccess(baseModel response) {
                super.onSYouSuccess(response);
                baseModel baseModel = response;
                // Status 1 confirms the reminder and status 0 shows the server message; any other
                // status changes nothing.
                if (baseModel.getStatus() == 1) {
                    ToastHelper.showAutoHide(context, "成功提醒帮手");
                    // A reply can arrive after the holder was rebound to another helper, so the
                    // look changes only while the tag still points to this helper.
                    if (button.getTag() == helper) {
                        button.setBackgroundResource(R.drawable.shape_with_shadow_dis);
                        button.setText("已提醒");
                    }
                } else if (baseModel.getStatus() == 0) {
                    ToastHelper.showAutoHide(context, baseModel.getMsg() + "");
                }
            }

            @Override
            public void onFailure(ResultError error, int statusCode) {
                // Failure is left to the base handler, and the button stays disabled until the row
                // is bound again.
                super.onFailure(error, statusCode);
            }
        });
    }

    @Override
    public int getItemCount() {
        return helpers.size();
    }


    public void clear() {
        helpers.clear();
        notifyDataSetChanged();
    }


    public void removeAt(int position) {
        // Positions at or past the end are ignored.
        if (position < helpers.size()) {
            // Deselects only when the removed row is the selected one.
            if (selectedPosition == position) {
                selectedPosition = -1;
            }
            this.helpers.remove(position);
            notifyDataSetChanged();
        }
    }

    public void removeSelected() {
        // With no selection the list is unchanged, but the rows still redraw.
        if (selectedPosition != -1) {
            this.helpers.remove(selectedPosition);
        }
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public void addHelper(HelperBean helper) {
        if (helpers == null) {
            helpers = new ArrayList<>();
        }
        this.helpers.add(helper);
        notifyDataSetChanged();
    }

    /**
     * 添加分页的帮手
     *
     * @param helpers
     */
    public void addHelpers(List<HelperBean> helpers) {
        // Appends the page to the end of the current list, which also changes the list the caller
        // supplied or set.
        this.helpers.addAll(helpers);
        notifyDataSetChanged();
    }

    public void setHelpers(List<HelperBean> helpers) {
        // A null argument becomes a fresh empty list, so getItemCount and the add methods keep
        // working.
        if (helpers == null) {
            this.helpers = new ArrayList<>();
        } else {
            this.helpers = helpers;
        }

        notifyDataSetChanged();
    }


    public static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.rl_head)
        RelativeLayout rlHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.btn_check)
        Button btnCheck;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.tv_authentication)
        TextView tvAuthentication;
        CharSequence defaultCheckText;
        Drawable defaultCheckBackground;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured from the inflated layout before any binding changes them, so
            // bindContentHolder can restore the untouched button.
            defaultCheckText = btnCheck.getText();
            defaultCheckBackground = btnCheck.getBackground();
        }
    }

    public interface OnHelperClickListener {
        void onHelperClick(HelperBean helper, int position);
    }

    public void setOnHelperClickListener(OnHelperClickListener listener) {
        onHelperClickListener = listener;
    }
}
