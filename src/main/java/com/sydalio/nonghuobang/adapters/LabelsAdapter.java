/*
 * Shows LabelsBean items as a multi-select RecyclerView list. Each bean's click flag is the
 * selection state: tapping a row flips the flag and redraws just that row with a selected or
 * unselected check icon. getSelectedLabels reads the flags back as one comma-joined string. The
 * list is kept by reference, so clear empties the caller's own list and addLabels appends to it.
 * setLabels swaps in a new list, using an empty one for null. The constructor stores the list as
 * given, so a null list there makes getItemCount throw.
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
import com.sydalio.nonghuobang.beans.LabelsBean;

import java.util.ArrayList;
import java.util.List;

public class LabelsAdapter extends RecyclerView.Adapter<LabelsAdapter.MsgHolder> {
    private List<LabelsBean> labels;

    private Context context;

    /**
     * Its views are filled by the generated LabelsAdapter$MsgHolder_ViewBinding when
     * ButterKnife.bind runs.
     */
    public class MsgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.iv_tv_label)
        ImageView ivTvLabel;

        public MsgHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public LabelsAdapter(Context context,List<LabelsBean> labels) {
        this.labels = labels;
        this.context = context;
    }

    @Override
    public MsgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MsgHolder summaryHolder = new MsgHolder(inflater.inflate(R.layout.item_label, parent, false));
        return summaryHolder;
    }

    @Override
    public void onBindViewHolder(final MsgHolder holder, final int position) {
        if (labels.get(position).isClick()){
            holder.ivTvLabel.setImageResource(R.drawable.icon_nike_selected);
        }else {
            holder.ivTvLabel.setImageResource(R.drawable.icon_nike_unselected);
        }
        holder.tvLabel.setText( "" + labels.get(position).getLabel());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state lives in the bean, not the view, so it survives recycling and is what
                // getSelectedLabels reads.
                if (labels.get(position).isClick()){
                    labels.get(position).setClick(false);
                }else {
                    labels.get(position).setClick(true);
                }
                // Only this row is redrawn; the other rows' flags are untouched, which allows many
                // labels to be selected together.
                notifyItemChanged(position);
            }
        });
    }

    /**
     * Joins the text of flagged labels in list order. For example, with A, B and C where A and C
     * are flagged, the result is "A,C". It returns null rather than an empty string when none is
     * flagged.
     */
    public String getSelectedLabels(){
        String ids=null;
        for (int i = 0; i <labels.size() ; i++) {
            if (labels.get(i).isClick()){
                ids=ids==null?
                        labels.get(i).getLabel():ids+","+labels.get(i).getLabel();
            }
        }
        return ids;
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    public void clear() {
        labels.clear();
        notifyDataSetChanged();
    }

    public void addLabels(List<LabelsBean> labels) {
        // The argument must be non-null, since addAll throws on null.
        this.labels.addAll(labels);
        notifyDataSetChanged();
    }

    public void setLabels(List<LabelsBean> labels) {
        if(labels==null){
            this.labels=new ArrayList<>();
        }else {
            this.labels = labels;
        }
        notifyDataSetChanged();
    }
}
