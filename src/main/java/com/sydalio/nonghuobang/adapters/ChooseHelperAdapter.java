/*
 * Lists MyHelpers.GroupsBean entries in a RecyclerView, with name, phone and avatar on each row,
 * and reports row taps to an optional HelperSelectionListener. Rows are bound by index into the
 * helpers list. The add, update, clear and set methods change that list before refreshing. Unlike
 * the farmer and land lists, it keeps no selection state, so choosing is left entirely to the
 * listener.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.beans.MyHelpers;
import com.sydalio.nonghuobang.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseHelperAdapter extends RecyclerView.Adapter {

    public interface HelperSelectionListener {
        void onSelect(MyHelpers.GroupsBean helper, int position);
    }

    private Context context;
    private List<MyHelpers.GroupsBean> helpers;
    /**
     * Package-private, so code in the same package can also assign it directly; while it is null,
     * taps are ignored.
     */
    HelperSelectionListener listener;

    public ChooseHelperAdapter(Context context , List<MyHelpers.GroupsBean> helpers) {
        LogUtils.logInfo("ChooseHelperAdapter");
        this.helpers = helpers;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int i) {
        return createContentHolder(container , i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindContentHolder((ContentHolder) holder,i);
    }

    @Override
    public int getItemCount() {
        return helpers.size();
    }

    /**
     * The second argument is the view type from onCreateViewHolder and goes unused.
     */
    public ContentHolder createContentHolder(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_choose_helper, container,  false);
        return new ContentHolder(view);
    }

    public void bindContentHolder(ContentHolder holder, int position) {
        final MyHelpers.GroupsBean helper = helpers.get(position);
        //真实数据操作
        holder.tvName.setText(helper.getName());
        holder.tvPhone.setText(helper.getPhone());
        // Unlike the farmer rows, no error drawable or circular transform is applied to the
        // avatar.
        Glide.with(context.getApplicationContext())
                .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + helper.getHeadImg())
                .into(holder.ivHead);

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while no listener is set.
                if(listener!=null && position>=0){
                    listener.onSelect(helper,position);
                }
            }
        });
    }


    public void clear() {
        helpers.clear(); // 清空列表数据
        notifyDataSetChanged();
    }

    /**
     * Copies phone, password, name and ID-card number onto the existing entry instead of replacing
     * it, so its other fields, such as the avatar path, are kept; only that row is redrawn.
     */
    public void updateHelper(int position , MyHelpers.GroupsBean helper) {
        helpers.get(position).setPhone(helper.getPhone());
        helpers.get(position).setPassword(helper.getPassword());
        helpers.get(position).setName(helper.getName());
        helpers.get(position).setIdCardNo(helper.getIdCardNo());
        notifyItemChanged(position);
    }

    public void addHelper(MyHelpers.GroupsBean helper) {
        if (helpers == null) {
            helpers = new ArrayList<>(); // 确保列表已初始化
        }
        helpers.add(helper);
        notifyDataSetChanged();
    }

    /**
     * Appends in place; the argument must be non-null, because addAll has no null guard here as
     * setHelpers has.
     */
    public void addAllHelpers(List<MyHelpers.GroupsBean> helpers) {
        this.helpers.addAll(helpers);
        notifyDataSetChanged();
    }

    /**
     * Swaps in the new list reference; null becomes a fresh empty list.
     */
    public void setHelpers(List<MyHelpers.GroupsBean> helpers) {
        if (helpers == null) {
            this.helpers = new ArrayList<>();
        } else {
            this.helpers = helpers;
        }
        notifyDataSetChanged();
    }

    // 设置item点击事件监听器
    public void setSelectionListener(HelperSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Static nested class, so it holds no adapter reference; ButterKnife.bind fills its fields
     * from the row view.
     */
    public static class ContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.rl_head)
        RelativeLayout rlHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ContentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
