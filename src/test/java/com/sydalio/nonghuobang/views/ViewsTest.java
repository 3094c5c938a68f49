/*
 * Drives the app's custom widgets and dialogs in a Robolectric activity through simulated touches
 * and clicks, checking each one's visible state and the callbacks it fires. Callbacks append
 * strings to events, so one comparison checks both what fired and in which order, and a tap that
 * should do nothing shows up as a missing entry. Dialogs are shown before their views are looked
 * up. The wheel check idles the main looper so the wheel's rows are laid out and have a height to
 * drag by.
 */
package com.sydalio.nonghuobang.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sydalio.gridpasswordview.GridPasswordView;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.calendar.DatePickerController;
import com.sydalio.nonghuobang.views.calendar.DayPickerView;
import com.sydalio.nonghuobang.views.calendar.SimpleMonthAdapter;
import com.sydalio.nonghuobang.views.flexboxlayout.FlexTagAdapters;
import com.sydalio.nonghuobang.views.flexboxlayout.TagCallbacks;
import com.sydalio.nonghuobang.views.flexboxlayout.widget.TagFlowLayout;
import com.sydalio.nonghuobang.views.ratingbar.XLHRatingBar;
import com.sydalio.nonghuobang.views.searchclearview.OnBackClickListener;
import com.sydalio.nonghuobang.views.searchclearview.OnSearchListener;
import com.sydalio.nonghuobang.views.searchclearview.SearchView;
import com.sydalio.nonghuobang.views.widget.views.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
    }

    /**
     * Sends one synthetic event at x 10 and the given y straight to the view. The event's down
     * time is 0, and only its event time is current.
     */
    private static void touch(View view, int action, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, y, 0));
    }

    @Test
    public void dateWheelDragPicksItemsAndHighlightsOnlyTheCurrentOne() {
        DateSelectDialog dialog = new DateSelectDialog(activity, new ArrayList<>(Arrays.asList("08:00", "09:00", "10:00")));
        dialog.setListener(new DateSelectDialog.OnDateSelectListener() {
            public void onSelected(String selected) { events.add(selected); }
            public void onCancel() { events.add("cancel"); }
        });
        dialog.show();
        ShadowLooper.idleMainLooper();
        WheelView wheel = dialog.findViewById(R.id.wv_hours);
        float row = wheel.getChildAt(0).getHeight();
        // Dragging from row 3 up to row 0.6 moves 2.4 row heights over two steps, and the wheel
        // settles on item 2, the last of the three.
        touch(wheel, MotionEvent.ACTION_DOWN, 3 * row);
        touch(wheel, MotionEvent.ACTION_MOVE, 1.8f * row);
        touch(wheel, MotionEvent.ACTION_MOVE, 0.6f * row);
        touch(wheel, MotionEvent.ACTION_UP, 0.6f * row);
        assertEquals(2, wheel.getCurrentItem());
        // Child 2 shows the current item and is drawn with a larger text size than child 1, so
        // only the current item is highlighted.
        TextView middle = (TextView) wheel.getChildAt(2), above = (TextView) wheel.getChildAt(1);
        assertEquals("10:00", middle.getText().toString());
        assertTrue(middle.getTextSize() > above.getTextSize());

        // Confirming reports the current item's text and closes the dialog.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals(Arrays.asList("10:00"), events);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void calendarReportsEachSecondTapAsARange() {
        final List<SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>> ranges = new ArrayList<>();
        final int year = Calendar.getInstance().get(Calendar.YEAR);
        DayPickerView picker = new DayPickerView(activity);
        picker.setController(new DatePickerController() {
            public int getMaxYear() { return year + 1; }
            public void onDayOfMonthSelected(int y, int m, int d) { events.add(y + "/" + m + "/" + d); }
            public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> days) { ranges.add(days); }
        });
        SimpleMonthAdapter adapter = (SimpleMonthAdapter) picker.getAdapter();
        // Matches the months from the current one through December of year + 1. In March,
        // Calendar.MONTH is 2, so 24 - 2 = 22 items.
        assertEquals(24 - Calendar.getInstance().get(Calendar.MONTH), adapter.getItemCount());

        adapter.onDayClick(new SimpleMonthAdapter.CalendarDay(year, 5, 10));
        assertTrue(ranges.isEmpty());
        // The second tap completes a range and keeps tap order: day 10 first and day 3 last, even
        // though 3 comes earlier.
        adapter.onDayClick(new SimpleMonthAdapter.CalendarDay(year, 5, 3));
        assertEquals(1, ranges.size());
        assertEquals("10", String.format("%td", ranges.get(0).getFirstDay().getDate()));
        assertEquals("03", String.format("%td", ranges.get(0).getLastDay().getDate()));

        // A third tap starts a new selection and reports no range. The range already recorded now
        // reads a null last day, so the adapter mutates the same SelectedDays object. Every tap
        // also fires onDayOfMonthSelected, hence 3 events.
        adapter.onDayClick(new SimpleMonthAdapter.CalendarDay(year, 6, 1));
        assertEquals(1, ranges.size());
        assertNull(ranges.get(0).getLastDay());
        assertEquals(3, events.size());
    }

    @Test
    public void tagTapsToggleTheSelectionLatestFirst() {
        TagFlowLayout layout = new TagFlowLayout(activity);
        FlexTagAdapters.TagAdapter<String> adapter = new FlexTagAdapters.TagAdapter<>(activity,
                Arrays.asList("耕种", "打药", "收割"), new ArrayList<>(Arrays.asList("耕种")));
        final List<List<String>> reports = new ArrayList<>();
        adapter.setOnTagSelectedListener(new TagCallbacks.OnTagSelectedListener<String>() {
            // Copied so a later change to the passed list cannot alter the reports already
            // recorded.
            public void onTagSelected(List<String> selected) { reports.add(new ArrayList<>(selected)); }
        });
        layout.setAdapter(adapter);
        assertEquals(3, layout.getChildCount());
        assertTrue(layout.getChildAt(0).isSelected());

        // Tapping the third tag adds it at the front, giving 收割 then 耕种. Tapping the preselected
        // first tag then removes it, leaving 收割 alone.
        layout.getChildAt(2).performClick();
        layout.getChildAt(0).performClick();
        assertEquals(Arrays.asList(Arrays.asList("收割", "耕种"), Arrays.asList("收割")), reports);
        assertFalse(layout.getChildAt(0).isSelected());
        assertTrue(layout.getChildAt(2).isSelected());
    }

    @Test
    public void ratingBarCountsTheTappedStar() {
        XLHRatingBar bar = new XLHRatingBar(activity);
        bar.setCountNum(5);
        bar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            public void onRatingChanged(int count) { events.add("rated " + count); }
        });
        assertEquals(0, bar.getCountSelected());
        // Child 3 is the fourth star, so the count becomes index + 1 = 4 and one callback fires.
        bar.getChildAt(3).performClick();
        assertEquals(4, bar.getCountSelected());
        assertEquals(Arrays.asList("rated 4"), events);
    }

    @Test
    public void passwordDialogConfirmsOnlyAFullGrid() {
        PayEnsureDialog dialog = new PayEnsureDialog(activity);
        dialog.setPayConfirmListener(new PayEnsureDialog.PayConfirmListener() {
            public void onCancel() { events.add("cancel"); }
            public void onConfirm(String password) { events.add(password); }
        });
        dialog.show();
        GridPasswordView grid = dialog.findViewById(R.id.gpv_password);
        // Three digits leave the grid incomplete: no callback fires and the dialog stays open.
        // Eight digits fill it, but the callback gets only 123456, so input beyond six cells is
        // dropped, and the dialog closes.
        grid.setPassword("123");
        assertTrue(events.isEmpty());
        assertTrue(dialog.isShowing());
        grid.setPassword("12345678");
        assertEquals(Arrays.asList("123456"), events);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void searchBarSearchesTrimmedTextClearsAndGoesBack() {
        SearchView search = new SearchView(activity, null);
        search.setOnClickBack(new OnBackClickListener() {
            public void onBackClick() { events.add("back"); }
        });
        search.setOnClickSearch(new OnSearchListener() {
            public void onSearch(String text) { events.add("search " + text); }
            public void onClear() { events.add("clear"); }
        });
        // The first search tap, with empty text, fires nothing. The surrounding spaces of the set
        // text are trimmed before onSearch.
        search.findViewById(R.id.tv_search).performClick();
        search.setStringText(" 玉米 ");
        search.findViewById(R.id.tv_search).performClick();
        search.findViewById(R.id.iv_search_clear).performClick();
        search.findViewById(R.id.iv_search_back).performClick();
        assertEquals(Arrays.asList("search 玉米", "clear", "back"), events);
    }

    @Test
    public void actionSheetReportsTheTappedRowAndCloses() {
        ActionSheetDialog sheet = new ActionSheetDialog(activity, R.style.transparentFrameWindowStyle,
                new ActionSheetDialog.ListItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        events.add(position + " " + parent.getItemAtPosition(position));
                    }
                }, Arrays.asList("拍照", "从相册选择"));
        sheet.show();
        ListView list = sheet.findViewById(R.id.lv_action_sheet);
        // Position 1 picks the second entry. The listener receives the position and, through the
        // parent, the item, and the sheet dismisses itself afterwards.
        list.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("1 从相册选择"), events);
        assertFalse(sheet.isShowing());
    }
}
