/*
 * Shows an array of strings as a single-choice RecyclerView list. The chosen value is held as a
 * string rather than an index, and each row is highlighted when its text equals that string, so
 * duplicate entries highlight together. Tapping a row makes its text the selection and redraws
 * every row so the old highlight clears. getSelected returns the current choice, or null if
 * nothing was preset or tapped. The row type is always TextHolder, created and bound through
 * createTextHolder and bindTextHolder.
 */
package com.sydalio.nonghuobang.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.beans.Msg;

public class ItemAdapter extends RecyclerView.Adapter {
    /**
     * null means no selection. The two-argument constructor can preset a value, which highlights
     * only if it equals some item.
     */
    private String selected=null;
    private String[] items;

    public class TextHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text)
        TextView tvText;

        public TextHolder(View view) {
            super(view);
            // Fills tvText through the generated ItemAdapter$TextHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    private ItemClickListener listener;
    public ItemAdapter(String[] items) {
        this.items = items;
    }
    public ItemAdapter(String[] items,String selected) {
        this.items = items;
        this.selected=selected;
    }

    public TextHolder createTextHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TextHolder summaryHolder = new TextHolder(inflater.inflate(R.layout.item_text, parent, false));
        return summaryHolder;
    }

    public void bindTextHolder(TextHolder holder, final int position) {
        // Concatenating with an empty string turns a null entry into the text "null" rather than
        // passing null to setText.
        holder.tvText.setText( "" +items[position]);
        if (selected != null && selected.equals(items[position])){
            holder.tvText.setSelected(true);
        }else{
            holder.tvText.setSelected(false);
        }
        holder.tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time. notifyDataSetChanged rebinds all rows,
                // which clears the previous highlight and moves it to the rows equal to the new
                // value.
                selected=items[position];
                notifyDataSetChanged();
            }
        });
    }

    public String getSelected(){
        return selected;
    }
    @Override
    public int getItemCount() {
        // items must be non-null, or this throws.
        return items.length;
    }

    public interface ItemClickListener {
        void onItemClick(Msg msg, int position);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTextHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates TextHolder.
        bindTextHolder((TextHolder)holder, position);
    }
}
