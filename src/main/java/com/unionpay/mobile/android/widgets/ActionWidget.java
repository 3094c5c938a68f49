/*
 * Creates a centered title text view; tapping anywhere on it calls onBackPressed of the given
 * page.
 */
package com.unionpay.mobile.android.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.unionpay.mobile.android.display.TextSizes;
import com.unionpay.mobile.android.nocard.ui.BaseView;

/**
 * Header of a page: its title; a tap goes back on the page.
 */
public final class ActionWidget extends TextView {
    public ActionWidget(Context context, String title, final BaseView page) {
        super(context);
        setText(title);
        setTextSize(TextSizes.fontSizeTitle);
        setGravity(Gravity.CENTER);
        // The page is captured at construction, so the widget always calls back to that one page.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page.onBackPressed();
            }
        });
    }
}
