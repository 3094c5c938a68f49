/*
 * Shows a horizontal row of star ImageViews set up from XML attributes and keeps countSelected,
 * the number of filled stars. initStars rebuilds every star and its click handler; showStars only
 * swaps images. A click sets the rating to that star's 1-based position and then calls the
 * listener.
 */
package com.sydalio.nonghuobang.views.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sydalio.nonghuobang.R;

/**
 * A row of countNum stars. Tapping star n (1-based) selects stars 1..n and reports n.
 */
public class XLHRatingBar extends LinearLayout {

    private int countNum;
    private int countSelected;
    private final int starEmpty;
    private final int starFull;
    private OnRatingChangeListener onRatingChangeListener;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XLHRatingBar);
        // Defaults are 5 stars, none selected; showStars fills at most countNum stars whatever
        // countSelected is.
        countNum = a.getInt(R.styleable.XLHRatingBar_countNum, 5);
        countSelected = a.getInt(R.styleable.XLHRatingBar_countSelected, 0);
        starEmpty = a.getResourceId(R.styleable.XLHRatingBar_starEmpty, R.drawable.icon_star_empty);
        starFull = a.getResourceId(R.styleable.XLHRatingBar_starFull, R.drawable.icon_star_full);
        a.recycle();
        initStars();
    }

    private void initStars() {
        removeAllViews();
        // 4dp on each side of a star, rounded to whole pixels.
        int gap = (int) (4 * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < countNum; i++) {
            ImageView star = new ImageView(getContext());
            star.setPadding(gap, 0, gap, 0);
            // Captured per star, so each handler reports its own position.
            final int count = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCountSelected(count);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChanged(count);
                    }
                }
            });
            addView(star);
        }
        showStars();
    }

    private void showStars() {
        // Stars before index countSelected are full; 3 of 5 fills indices 0 to 2.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < countSelected ? starFull : starEmpty);
        }
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
        // Keeps the rating within the new count, so 4 selected with 3 stars gives 3; the listener
        // is not told.
        countSelected = Math.min(countSelected, countNum);
        initStars();
    }

    private void setCountSelected(int countSelected) {
        this.countSelected = countSelected;
        showStars();
    }

    public int getCountSelected() {
        return countSelected;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public interface OnRatingChangeListener {
        /**
         * Gets the clicked star's 1-based position, which is now countSelected.
         */
        void onRatingChanged(int countSelected);
    }
}
