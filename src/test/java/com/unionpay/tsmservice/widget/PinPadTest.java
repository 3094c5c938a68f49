/*
 * Drives PinPad's popup in Robolectric. The pad is shown over the activity's decor view, and its
 * keys are found by view id in the popup's content and clicked. Each length report and each
 * dismissal goes into a list, so the whole sequence can be checked at once.
 */
package com.unionpay.tsmservice.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PinPadTest {
    @Test
    public void keysReportPinLengthUpToSixAndConfirmDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> lengths = new ArrayList<Integer>();
        final List<String> dismissed = new ArrayList<String>();
        PinPad pad = new PinPad(activity, new PinPad.PinLengthListener() {
            public void onPinLengthChanged(int length) {
                lengths.add(length);
            }
        }, new PinPad.DismissCallback() {
            public void onDismiss() {
                dismissed.add("dismissed");
            }
        });
        pad.show(activity.getWindow().getDecorView());
        View keys = pad.popup.getContentView();
        // i % 9 + 1 gives ids 1 to 7; the seventh press must add no report, since lengths stop at
        // six.
        for (int i = 0; i < 7; i++) {
            keys.findViewById(i % 9 + 1).performClick();
        }
        keys.findViewById(20).performClick();
        assertEquals("[1, 2, 3, 4, 5, 6, 5]", lengths.toString());
        keys.findViewById(10).performClick();
        assertFalse(pad.popup.isShowing());
        assertEquals(1, dismissed.size());
    }
}
