/*
 * Generic RecyclerView adapter that places optional header views before a list of items of type T,
 * with every item using one layout. Each header takes a view type of HEADER_TYPE_OFFSET plus its
 * position, and items use type 0. onCreateViewHolder and onBindViewHolder route to
 * createBaseViewHolder and bindViewHolder, which wrap views in BaseViewHolder and pass items to
 * the subclass's bindItem with header-free indexes. In grid and staggered layouts, headers span
 * the full width. The mutation helpers change the list and send the matching notify call, with
 * positions shifted by the header count.
 */
package com.sydalio.nonghuobang.adapters.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    /**
     * Every holder this adapter creates is a BaseViewHolder, so this cast and the one in
     * onViewAttachedToWindow hold.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType);
    }

    /**
     * A header's view type is this offset plus its position; the second header (position 1) gets
     * 10001.
     */
    private static final int HEADER_TYPE_OFFSET = 10000;
    private static final int NORMAL_ITEM_TYPE = 0;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    protected Context context;
    protected int layoutResId;
    protected List<T> items;
    /**
     * Each header View instance backs exactly one holder. addHeader sends no notify call, so the
     * RecyclerView picks up a new header only at the next change notification.
     */
    protected List<View> headers = new ArrayList<>();

    public BaseRecyclerAdapter(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.items = new ArrayList<>();
    }

    /**
     * The given list is stored as is, not copied, so the mutation methods below change the
     * caller's list too.
     */
    public BaseRecyclerAdapter(Context context, int layoutResId, List<T> items) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.items = items;
    }

    public void addHeader(View header) {
        headers.add(header);
    }

    /**
     * With 2 headers, positions 0 and 1 give types 10000 and 10001, and position 2 gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        return isHeaderPosition(position) ? getHeaderType(position) : NORMAL_ITEM_TYPE;
    }

    /**
     * With no items the count is 0 even when headers exist, so headers appear only together with
     * at least one item; 2 headers and 5 items give 7.
     */
    @Override
    public int getItemCount() {
        return isEmpty() ? 0 : items.size() + getHeaderCount();
    }

    /**
     * A header type is mapped back to its index in headers, and that view gets match-width,
     * wrap-height params. Only item holders get whole-item click listeners.
     */
    public BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        if (getHeaderCount() > 0 && isHeaderType(viewType)) {
            int headerIndex = getHeaderIndex(viewType);
            View view = headers.get(headerIndex);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new BaseViewHolder(view, context);
        } else {
            // Inflated with attachToRoot false so the RecyclerView attaches the view itself, while
            // the parent still supplies the layout params.
            View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
            holder = new BaseViewHolder(view, context);
            bindItemClickListeners(parent, holder, viewType);
        }
        return holder;
    }

    /**
     * Header holders are skipped because their view is already filled. For items, with 2 headers,
     * adapter position 3 binds items.get(1) with index 1.
     */
    public void bindViewHolder(BaseViewHolder holder, int position) {
        if (!isHeaderType(holder.getItemViewType())) {
            int count = position - getHeaderCount();
            bindItem(holder, items.get(count), count);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        // 设置每行元素所占列数
        super.onAttachedToRecyclerView(recyclerView);
        // Only GridLayoutManager is handled here: the new lookup gives each header the full span
        // count and each item one column, replacing any lookup already set.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isHeaderType(getItemViewType(position)) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // applyFullSpan calls super.onViewAttachedToWindow itself, which is why this override does
        // not.
        applyFullSpan((BaseViewHolder) holder);
    }

    public void applyFullSpan(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) lp;
            // In a staggered grid, header positions are set to full span and every other position
            // is reset to a single span.
            params.setFullSpan(isHeaderPosition(holder.getLayoutPosition()));
        }
    }

    public boolean isEmpty() {
        // A null list counts as empty.
        return items == null || items.size() == 0;
    }

    protected int getHeaderType(int position) {
        int type = position + HEADER_TYPE_OFFSET;
        return type;
    }

    protected int getHeaderIndex(int type) {
        return type - HEADER_TYPE_OFFSET;
    }

    protected boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    protected int getHeaderCount() {
        return headers.size();
    }

    protected boolean isHeaderType(int type) {
        // Valid header types run from the offset up to offset plus header count minus one; with no
        // headers, no type qualifies.
        return (type >= HEADER_TYPE_OFFSET && type < (getHeaderCount() + HEADER_TYPE_OFFSET));
    }

    /**
     * Subclasses can return false for a view type to leave its holders without whole-item click
     * and long-click listeners.
     */
    protected boolean isItemClickable(int type) {
        return true;
    }


    /**
     * The view with resId must exist in the holder's layout; this replaces any click listener
     * already on it.
     */
    public void setChildOnClickListener(BaseViewHolder holder, int resId, View.OnClickListener listener) {
        View view = holder.getView(resId);
        view.setOnClickListener(listener);
    }

    /**
     * The listener fields are read at tap time, so listeners set after binding still work. The
     * position comes from getAdapterPosition when tapped, so it reflects later inserts and
     * removals, and is reported without the header offset.
     */
    protected void bindItemClickListeners(ViewGroup parent, final BaseViewHolder holder, int viewType) {
        if (isItemClickable(viewType)) {
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        int position = holder.getAdapterPosition();
                        // NO_POSITION means the holder's position is not known right now, for
                        // example while it is being removed, so the tap is dropped.
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        position = position - getHeaderCount();
                        T item = items.get(position);
                        itemClickListener.onItemClick(v, holder, position);
                    }
                }
            });
            holder.getView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemLongClickListener != null) {
                        int position = holder.getAdapterPosition();
                        position = position - getHeaderCount();
                        return itemLongClickListener.onItemLongClick(v, holder, position);
                    }
                    return false;
                }
            });
        }
    }

    public abstract void bindItem(BaseViewHolder holder, T item, int position);

    protected OnItemClickListener itemClickListener;
    protected OnItemLongClickListener itemLongClickListener;

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    //替换List
    public void replaceItems(List<T> items) {
        // A null list is ignored; otherwise the new list is stored directly and every row is
        // redrawn.
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public List<T> getItems() {
        return items;
    }

    //添加Item到List尾部
    public void addItem(T item) {
        if (item != null) {
            items.add(item);
            // Going from empty to one item takes the item count from 0 to headers plus one, so
            // headers appear too and a full refresh is sent. Otherwise only the new row is
            // inserted, after the headers.
            if (items.size() == 1) {
                notifyDataSetChanged();
            } else {
                notifyItemInserted(items.size() - 1 + getHeaderCount());
            }
        }
    }

    //is 插入位置
    public void addItems(List<T> items, int is) {
        // Sizes are equal only if the list was empty before, which needs a full refresh.
        // Otherwise, with 1 header, inserting 3 items at index 2 notifies adapter positions 3 to
        // 5.
        if (items != null && items.size() != 0) {
            this.items.addAll(is, items);
            if (this.items.size() == items.size()) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(is + getHeaderCount(), items.size());
            }
        }
    }
    public void removeItems(List<T> items, int is) {
        if (items != null && items.size() != 0) {
            // removeAll drops every element equal to one in the given list; the range notify
            // assumes these sat together starting at index is.
            this.items.removeAll(items);
            if (isEmpty()) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeRemoved(is + getHeaderCount(), items.size());
            }
        }
    }

    public void insertItem(T item, int insertPosition) {
        // insertPosition must lie within 0 and the current size, as List.add requires.
        items.add(insertPosition, item);
        if (items.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(insertPosition + getHeaderCount());
        }
    }

    public void removeItem(int removePosition) {
        items.remove(removePosition);
        // Removing the last item also hides the headers, because getItemCount drops to 0, so a
        // full refresh is sent.
        if (isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(removePosition + getHeaderCount());
        }
    }

    //根据索引替换Item
    public void setItem(T item,int position){
        // A null list or a position past the end is ignored; the replacement keeps the item's
        // index and the whole list is redrawn.
        if (items!=null&& position <= items.size() - 1){
            items.remove(position);
            items.add(position,item);
            notifyDataSetChanged();
        }
    }

    public void removeItemByValue(T item) {
        // The index is read before removal, because the element is no longer found afterwards.
        int index = items.indexOf(item);
        items.remove(item);
        notifyItemRemoved(index);
    }

    public void appendItems(List<T> items, boolean clear) {
        // Null or empty input is ignored; the items are added at the end and every row is redrawn.
        if (items != null && items.size() != 0) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void appendItemList(List<T> items) {
        appendItems(items, true);
    }

    public void clearItems() {
        // When the list is already empty, no notify call is sent.
        if (!isEmpty()) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * The position passed here is the item index, with headers already subtracted.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
