/*
 * Robolectric tests of the payment plugin. PayActivity opens on a card page, returns "cancel" when
 * Back is pressed and swaps pages by number. DrawableCache builds shapes, state lists and bitmaps
 * from numeric ids using DrawableTable. UiStrings picks its language from the default locale, and
 * an APDU response is split into data and a trailing status word.
 */
package com.unionpay.mobile.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.ViewGroup;

import com.unionpay.mobile.android.drawable.DrawableCache;
import com.unionpay.mobile.android.drawable.DrawableTable;
import com.unionpay.mobile.android.nocard.ui.NoCardPayView;
import com.unionpay.mobile.android.nocard.ui.NoCardPayView2;
import com.unionpay.mobile.android.nocard.ui.ResultView;
import com.unionpay.mobile.android.pboctransaction.apdu.ApduData;
import com.unionpay.mobile.android.strings.ChineseUiStrings;
import com.unionpay.mobile.android.strings.DefaultUiStrings;
import com.unionpay.mobile.android.strings.UiStrings;
import com.unionpay.uppay.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PayPluginTest {
    @Test
    public void payActivityShowsCardPageAndBackReturnsCancel() {
        // setup() drives the activity through create, start and resume, so the first page is
        // already attached.
        ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class).setup();
        PayActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The page is the first child of the content root.
        assertTrue(content.getChildAt(0) instanceof NoCardPayView2);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Back finishes the activity with "cancel" in the pay_result extra.
        assertEquals("cancel", shadowOf(activity).getResultIntent().getStringExtra("pay_result"));
    }

    @Test
    public void drawableCacheBuildsShapesFromTheTable() {
        // getInstance returns a shared cache, so it is released at the end.
        DrawableCache cache = DrawableCache.getInstance(RuntimeEnvironment.getApplication());
        // The id decides what is built: 4000 is a shape filled with the first table colour, 2001 a
        // state list, 3000 a shape, 1017 a bitmap, and -1 gives null.
        Drawable shape = cache.getDrawable(4000);
        assertTrue(shape instanceof ShapeDrawable);
        assertEquals(DrawableTable.fillColors[0], ((ShapeDrawable) shape).getPaint().getColor());
        assertTrue(cache.getDrawable(2001) instanceof StateListDrawable);
        assertTrue(cache.getDrawable(3000) instanceof ShapeDrawable);
        assertEquals(null, cache.getDrawable(-1));
        assertTrue(cache.getDrawable(1017) instanceof BitmapDrawable);
        cache.release();
    }

    @Test
    public void resultAndNoCardPagesBuildFromTheImageAsset() {
        PayActivity activity = Robolectric.buildActivity(PayActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // showPage replaces the content child: 11 shows ResultView and 12 shows NoCardPayView.
        activity.showPage(11);
        assertTrue(content.getChildAt(0) instanceof ResultView);
        activity.showPage(12);
        assertTrue(content.getChildAt(0) instanceof NoCardPayView);
    }

    @Test
    public void uiStringsFollowTheLocale() {
        // The default locale is global, so it is saved here and restored in finally.
        Locale before = Locale.getDefault();
        try {
            Locale.setDefault(Locale.CHINA);
            // initInstance reads the locale when it is called, so it runs again after each change.
            UiStrings.initInstance();
            assertTrue(UiStrings.instance instanceof ChineseUiStrings);
            assertEquals("完成", UiStrings.instance.doneButtonText);
            Locale.setDefault(Locale.US);
            UiStrings.initInstance();
            assertTrue(UiStrings.instance instanceof DefaultUiStrings);
            assertEquals("Done", UiStrings.instance.doneButtonText);
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void apduResponseSplitsStatusWord() {
        // The last two bytes are the status word; 0x90 0x00 counts as success and the bytes before
        // it are the data.
        ApduData.ApduResponse ok = new ApduData.ApduResponse(new byte[] {0x01, 0x02, (byte) 0x90, 0x00});
        assertTrue(ok.isSuccess());
        assertArrayEquals(new byte[] {0x01, 0x02}, ok.getData());
        // A one-byte reply is too short to hold a status word: it is not a success, it reports
        // 6F00 and it has no data.
        ApduData.ApduResponse shortReply = new ApduData.ApduResponse(new byte[] {0x01});
        assertFalse(shortReply.isSuccess());
        assertEquals("6F00", shortReply.toString());
        assertEquals(0, shortReply.getData().length);
    }
}
