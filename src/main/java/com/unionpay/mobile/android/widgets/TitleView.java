/*
 * Lays out, from left to right, a "<" view that calls the page's onBackPressed, the title text,
 * and an optional right text.
 */
package com.unionpay.mobile.android.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unionpay.mobile.android.display.TextSizes;
import com.unionpay.mobile.android.nocard.ui.BaseView;

/**
 * Title bar: a back button, the title and an optional text on the right.
 */
public final class TitleView extends LinearLayout {
    public TitleView(Context context, String title, BaseView page) {
        this(context, title, null, 0, page);
    }

    public TitleView(Context context, String title, String rightText, int rightWidth, final BaseView page) {
        super(context);
        setOrientation(HORIZONTAL);
        TextView back = new TextView(context);
        back.setText("<");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page.onBackPressed();
            }
        });
        addView(back);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TextSizes.fontSizeTitle);
        titleView.setGravity(Gravity.CENTER);
        // Zero width with weight 1 gives the title all the space left after the back view and the
        // right view.
        addView(titleView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // Only null omits the right view; an empty string still adds an empty one.
        if (rightText != null) {
            TextView right = new TextView(context);
            right.setText(rightText);
            // A positive rightWidth is a fixed width in pixels; zero or less wraps the text.
            addView(right, new LayoutParams(rightWidth > 0 ? rightWidth : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
