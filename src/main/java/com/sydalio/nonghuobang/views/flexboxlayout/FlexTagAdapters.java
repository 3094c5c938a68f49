/*
 * Feeds tag views to TagFlowLayout and keeps the selection in a list shared with the caller. The
 * layout asks for getCount and getView per position. getView remembers that layout so setTags can
 * rebuild it. Each view's click handler edits the selected list in place and hands the whole list
 * to the listener.
 */
package com.sydalio.nonghuobang.views.flexboxlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.flexboxlayout.widget.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public final class FlexTagAdapters {

    private FlexTagAdapters() {
    }

    /**
     * Makes one view per tag for a TagFlowLayout. A tap toggles the tag in the selection list (the
     * caller's list, which also sets the tags shown selected at first).
     */
    public static class TagAdapter<T> {
        private final Context context;
        private List<T> tags;
        /**
         * Changed in place on every tap; contains and remove use equals, so T needs a consistent
         * equals.
         */
        private final List<T> selected;
        private TagCallbacks.OnTagSelectedListener<T> listener;
        private TagFlowLayout layout;

        public TagAdapter(Context context, List<T> tags, List<T> selected) {
            this.context = context;
            this.tags = tags == null ? new ArrayList<T>() : tags;
            this.selected = selected == null ? new ArrayList<T>() : selected;
        }

        public void setOnTagSelectedListener(TagCallbacks.OnTagSelectedListener<T> listener) {
            this.listener = listener;
        }

        public void setTags(List<T> tags) {
            this.tags = tags == null ? new ArrayList<T>() : tags;
            // Before the first getView no layout is known, so the caller must then call setAdapter
            // itself.
            if (layout != null) {
                layout.setAdapter(this);
            }
        }

        public int getCount() {
            return tags.size();
        }

        public View getView(TagFlowLayout parent, int position) {
            layout = parent;
            final T tag = tags.get(position);
            final TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_flex_tag, parent, false);
            // String.valueOf shows "null" for a null tag instead of throwing.
            view.setText(String.valueOf(tag));
            view.setSelected(selected.contains(tag));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove returns true only if the tag was present, so this one call both tests
                    // and deselects.
                    if (selected.remove(tag)) {
                        v.setSelected(false);
                    } else {
                        // Adding at index 0 keeps the newest pick first.
                        selected.add(0, tag);
                        v.setSelected(true);
                    }
                    if (listener != null) {
                        listener.onTagSelected(selected);
                    }
                }
            });
            return view;
        }
    }
}
