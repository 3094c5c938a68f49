/*
 * Compound view that inflates the machine item layout into itself and keeps references to its icon
 * and its three labels.
 */
package com.sydalio.nonghuobang.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;

public class MachineItemView extends FrameLayout {
    private ImageView icon;
    private TextView numberText;
    private TextView typeText;
    private TextView nameText;

    public MachineItemView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // Passing this as the parent attaches the inflated layout as a child of this FrameLayout,
        // and the returned view is this one.
        View baseView = LayoutInflater.from(context).inflate(R.layout.item_add_machine,this);
        typeText = (TextView) baseView.findViewById(R.id.tv_machine_type);
        nameText = (TextView) baseView.findViewById(R.id.tv_machine_name);
        numberText = (TextView) baseView.findViewById(R.id.tv_machine_number);
        icon = (ImageView) baseView.findViewById(R.id.iv_machine);

    }
}
