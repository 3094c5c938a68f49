/*
 * Builds a bottom-anchored, full-width list dialog. The constructor stores the items and listener;
 * onCreate inflates the layout, binds the items through an ArrayAdapter and wires both the rows
 * and the cancel view to dismiss.
 */
package com.sydalio.nonghuobang.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sydalio.nonghuobang.R;

import java.util.List;

/**
 * Bottom sheet with one row per item and a cancel row. A tapped row closes the sheet and goes to
 * the listener with its position.
 */
public class ActionSheetDialog extends Dialog {

    private final ListItemClickListener listener;
    private final List<String> items;

    public ActionSheetDialog(Context context, int themeResId, ListItemClickListener listener, List<String> items) {
        super(context, themeResId);
        this.listener = listener;
        this.items = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_action_sheet);
        getWindow().setGravity(Gravity.BOTTOM);
        // Set after setContentView, so the window spans the screen width and is only as tall as
        // its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView listView = (ListView) findViewById(R.id.lv_action_sheet);
        // Each row uses item_action_sheet, which ArrayAdapter with only a resource id requires to
        // be a TextView.
        listView.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.item_action_sheet, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The sheet is already dismissed when the listener runs; with no listener, a tap
                // just closes it.
                dismiss();
                if (listener != null) {
                    listener.onItemClick(parent, view, position, id);
                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; the listener is not called.
                dismiss();
            }
        });
    }

    /**
     * Receives the ListView's own click arguments unchanged; position indexes into items.
     */
    public interface ListItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
