/*
 * Decides whether a touch falls outside a view, using the view's window position plus its width
 * and height.
 */
package com.sydalio.nonghuobang.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class EditTextTouchUtils {

    /**
     * 如果处于 EditText 之外
     */
    public static boolean isTouchOutsideEditText(View editText, MotionEvent event) {
        boolean result = false;
        if (editText != null && editText instanceof EditText) {
            int[] l = {0, 0};
            editText.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + editText.getHeight(),
                    right = left + editText.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside. A null
            // or non-EditText view returns false.
            result = !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return result;
    }

}
