/*
 * Builds a horizontal row with an icon on the left and label text on the right. The only way to
 * create one is the factory, which reads "label" from JSON and builds no row when the label is
 * missing or empty. A click listener set through setClickListener covers the whole row, icon
 * included.
 */
package com.unionpay.mobile.android.upwidget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unionpay.mobile.android.utils.JsonUtil;

import org.json.JSONObject;

/**
 * Row of an icon and a link text, from {"label": ...}.
 */
public final class UpIconView extends LinearLayout {
    private final TextView textView;

    private UpIconView(Context context, String text, Drawable icon) {
        super(context);
        setOrientation(HORIZONTAL);
        ImageView iconView = new ImageView(context);
        // A null icon leaves the image view empty but still in the row.
        iconView.setImageDrawable(icon);
        addView(iconView);
        this.textView = new TextView(context);
        this.textView.setText(text);
        addView(this.textView);
    }

    /** Null when json has no label. */
    public static UpIconView create(Context context, JSONObject json, Drawable icon) {
        String label = JsonUtil.getString(json, "label");
        // A null json also yields "" from JsonUtil, so callers must check for a null row.
        return label.length() == 0 ? null : new UpIconView(context, label, icon);
    }

    public String getText() {
        return this.textView.getText().toString();
    }

    public void setClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
