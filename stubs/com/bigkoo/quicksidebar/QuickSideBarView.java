// Stand-in for the bigkoo QuickSideBar's QuickSideBarView: the letters in a column, each in an
// equal slice of the height; touching or dragging over a letter tells the listener.
package com.bigkoo.quicksidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;

import java.util.ArrayList;
import java.util.List;

public class QuickSideBarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts empty, so nothing is shown until setLetters is called; the library view starts with A
     * to Z and # from its own resources.
     */
    private List<String> letters = new ArrayList<>();
    private OnQuickSideBarTouchListener listener;
    private int choose = -1;

    public QuickSideBarView(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to View, so the 12sp text size and the grey and black colours are
     * fixed here, while the library view reads them from its own sidebar attributes.
     */
    public QuickSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetters(List<String> letters) {
        this.letters = letters;
        invalidate();
    }

    public void setOnQuickSideBarTouchListener(OnQuickSideBarTouchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = letters.isEmpty() ? 0 : getHeight() / (float) letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.BLACK : Color.GRAY);
            canvas.drawText(letters.get(i), getWidth() / 2f, itemHeight * (i + 0.5f) - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty() || getHeight() == 0) return false;
        float itemHeight = getHeight() / (float) letters.size();
        int index = Math.max(0, Math.min(letters.size() - 1, (int) (event.getY() / itemHeight)));
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (listener != null) listener.onLetterTouching(false);
                break;
            default:
                if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null) listener.onLetterTouching(true);
                if (index != choose) {
                    choose = index;
                    if (listener != null) listener.onLetterChanged(letters.get(index), index, itemHeight * (index + 0.5f));
                }
        }
        invalidate();
        return true;
    }
}
