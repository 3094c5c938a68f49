/*
 * Row click handler for a bank picker: it closes the picker dialog, marks the row when it maps to
 * a loaded item, then reports the item index to the picker's listener.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener2 implements AdapterView.OnItemClickListener {
    final NoCardPayView.BankPicker owner;

    ItemClickListener2(NoCardPayView.BankPicker picker) {
        owner = picker;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NoCardPayView.BankPicker picker = owner;
        picker.dialog.dismiss();
        // Positions include header rows, so the header count is subtracted before the size check;
        // with one header, position 3 is item 2. The raw position is what gets stored and
        // highlighted.
        if (picker.items != null && position - picker.adapter.headerCount() < picker.items.size()) {
            picker.selected = position;
            picker.adapter.select(picker.selected);
        }

        // The listener gets the header-adjusted index whether or not the row matched an item.
        if (picker.listener != null) {
            picker.listener.onIndexSelected(position - owner.adapter.headerCount());
        }
    }
}
