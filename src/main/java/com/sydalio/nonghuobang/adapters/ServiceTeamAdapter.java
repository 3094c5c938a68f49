/*
 * Shows team members as rows with a round head image, name, phone, order counts and work totals,
 * and passes row taps to a TeamItemClickListener. The adapter holds the list of GroupsBean objects
 * directly. setTeams swaps the list, addTeam and addTeams append to it, and updateTeam copies
 * edited fields into an existing entry. Each change notifies the RecyclerView so the affected rows
 * are redrawn.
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
import com.sydalio.nonghuobang.utils.CircleBorderTransform;

import java.util.ArrayList;
import java.util.List;

public class ServiceTeamAdapter extends RecyclerView.Adapter {
    private List<MyHelpers.GroupsBean> teams;
    private Context context;
    TeamItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // There is only one row type, so every holder is a ContentHolder.
        bindContentHolder((ContentHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createContentHolder(viewGroup, i);
    }

    public ServiceTeamAdapter(Context context, List<MyHelpers.GroupsBean> teams) {
        this.teams = teams;
        this.context = context;
    }


    public ContentHolder createContentHolder(ViewGroup parent, final int i) {
        final ContentHolder holder = new ContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_team, parent, false));
        return holder;
    }

    public void bindContentHolder(final ContentHolder holder, final int position) {
        // team and position are captured by the click listener set below.
        final MyHelpers.GroupsBean team = teams.get(position);

        // Appending "" makes the argument a String, so setText always gets text, and a null value
        // shows as the text "null".
        holder.tvName.setText(team.getName() + "");

        holder.tvPhone.setText(team.getPhone() + "");

        // The head image path is appended to the image base URL and cropped to a bordered circle;
        // if loading fails, the default head drawable is shown.
        Glide.with(context.getApplicationContext()).load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + team.getHeadImg())
                .transform(new CircleBorderTransform(context)).error(R.drawable.sculpture_default_small_r).into(holder.ivHead);

        // Set in both branches, so a recycled row does not keep the previous team's repair
        // section.
        if (team.isIsEquipmentRepaired()) {
            holder.llRepair.setVisibility(View.VISIBLE);
        } else {
            holder.llRepair.setVisibility(View.GONE);
        }

        holder.tvFinishOrder.setText("已完成：" + team.getOrderDone() + "单");
        holder.tvDoingOrder.setText("待完成：" + team.getOrderUndone() + "单");

        // The four totals read as one line separated by " | ": tillage, spraying and harvest area
        // in mu, then manual work in days. For example, a tillage area of 12 shows as 耕种：12亩 | .
        holder.tv1.setText("耕种：" + team.getTillageAreas() + "亩 | ");
        holder.tv2.setText("打药：" + team.getSprayAreas() + "亩 | ");
        holder.tv3.setText("收割：" + team.getHarvestAreas() + "亩 | ");
        holder.tv4.setText("人工：" + team.getManualDays() + "天");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position bound for this row along with the team.
                if (listener != null && position >= 0) {
                    listener.onItemClick(team, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // teams must be non-null here; the constructor stores whatever list it is given.
        return teams.size();
    }

    public void clearTeams() {
        // Clears in place, so a list the caller passed in is emptied as well.
        teams.clear();
        notifyDataSetChanged();
    }

    public void updateTeam(int pos, MyHelpers.GroupsBean team) {
        // Only phone, password, name and ID card number are copied. Order counts, areas and the
        // head image keep their old values, and notifyItemChanged redraws just this row.
        teams.get(pos).setPhone(team.getPhone());
        teams.get(pos).setPassword(team.getPassword());
        teams.get(pos).setName(team.getName());
        teams.get(pos).setIdCardNo(team.getIdCardNo());

        notifyItemChanged(pos);
    }

    public void addTeam(MyHelpers.GroupsBean team) {
        // A null list is replaced by a new empty one before adding.
        if (teams == null) {
            teams = new ArrayList<>();
        }

        teams.add(team);

        notifyDataSetChanged();
    }

    public void addTeams(List<MyHelpers.GroupsBean> teams) {
        // Appends to the current list, which must already exist.
        this.teams.addAll(teams);

        notifyDataSetChanged();
    }

    public void setTeams(List<MyHelpers.GroupsBean> teams) {
        // A null argument becomes an empty list, so getItemCount can still read a size.
        if (teams == null) {
            this.teams = new ArrayList<>();
        } else {
            this.teams = teams;
        }

        notifyDataSetChanged();
    }


    public void setListener(TeamItemClickListener listener) {
        this.listener = listener;
    }

    public static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_repair)
        LinearLayout llRepair;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.rl_head)
        RelativeLayout rlHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tv_finish_order)
        TextView tvFinishOrder;
        @BindView(R.id.tv_doing_order)
        TextView tvDoingOrder;
        @BindView(R.id.ll_state)
        LinearLayout llState;
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.tv_2)
        TextView tv2;
        @BindView(R.id.tv_3)
        TextView tv3;
        @BindView(R.id.tv_4)
        TextView tv4;

        public ContentHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view; each id must exist in
            // item_service_team.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the hosting screen to receive the tapped team and its bound position.
     */
    public interface TeamItemClickListener {
        void onItemClick(MyHelpers.GroupsBean team, int pos);
    }
}
