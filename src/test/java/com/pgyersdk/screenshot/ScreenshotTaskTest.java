/*
 * Lays out an activity whose content is a single TextView, then runs a ScreenshotTask on the test
 * thread with that view listed for hiding. It then idles the main looper so the result posted to a
 * recording handler is delivered.
 */
package com.pgyersdk.screenshot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A capture of an activity comes to the handler as what 0, sized as the decor view. */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotTaskTest {

    @Test
    public void captureIsPostedAndHiddenViewsComeBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView secret = new TextView(activity);
        activity.setContentView(secret);
        // Idling first lays out the decor view, so the capture has real dimensions to compare.
        shadowOf(Looper.getMainLooper()).idle();
        List<Message> messages = new ArrayList<>();
        // Message.obtain(m) copies each message, because the looper recycles the original once the
        // callback returns.
        Handler handler = new Handler(Looper.getMainLooper(), m -> messages.add(Message.obtain(m)));
        new ScreenshotTask(activity, new View[]{secret}, handler).run();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        assertEquals(0, messages.get(0).what);
        assertEquals(decor.getWidth(), ((Bitmap) messages.get(0).obj).getWidth());
        assertEquals(View.VISIBLE, secret.getVisibility());
    }
}
