/*
 * Exercises PullToLoadView inside a Robolectric activity whose list has 30 rows. One test covers
 * the load-more trigger near the end of the list, which depends on load-more being enabled and on
 * the callback's isNoMore answer; the other covers switching between the list and the error,
 * loading and empty overlays. The callback counts loadMore and onRetry calls into fields the tests
 * read, and it reads noMore, so a test can change the answer between scrolls.
 */
package com.evnefen.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sydalio.nonghuobang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PullToLoadViewTest {

    private PullToLoadView view;
    /**
     * Counters the callback increments; JUnit makes a new instance for each test, so they start at
     * zero.
     */
    private int loadMoreCalls, retryCalls;
    private boolean noMore;

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        view = new PullToLoadView(activity);
        RecyclerView list = view.getRecyclerView();
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View row = new View(parent.getContext());
                // Each row is 100 px tall, so the 30 rows span 3000 px.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 30;
            }
        });
        view.setPullCallback(new PullCallback() {
            public void onLoadFinished() { }
            public void onRefresh() { }
            public void onRetry() { retryCalls++; }
            public void loadMore() { loadMoreCalls++; }
            public boolean isLoading() { return false; }
            public boolean isNoMore() { return noMore; }
        });
        activity.setContentView(view);
        // Runs the layout work posted after setContentView, so the list has rows before any
        // scroll.
        ShadowLooper.idleMainLooper();
    }

    private void scrollNearEnd() {
        // Moves 2200 of the 3000 px down in two separate steps.
        view.getRecyclerView().scrollBy(0, 1000);
        view.getRecyclerView().scrollBy(0, 1200);
    }

    @Test
    public void loadMoreFiresNearTheEndOnlyWhenEnabledAndMoreRemain() {
        scrollNearEnd();
        assertEquals("disabled by default", 0, loadMoreCalls);

        view.setLoadMoreEnabled(true);
        noMore = true;
        // Scrolling back to the top lets the next scrollNearEnd approach the end afresh.
        view.getRecyclerView().scrollBy(0, -2200);
        scrollNearEnd();
        // With noMore set, the callback reports that nothing remains, so no call follows.
        assertEquals(0, loadMoreCalls);

        noMore = false;
        view.getRecyclerView().scrollBy(0, -2200);
        scrollNearEnd();
        // There is exactly one call, even though scrollNearEnd scrolls twice.
        assertEquals(1, loadMoreCalls);
        assertEquals(View.VISIBLE, view.findViewById(R.id.progressBar).getVisibility());
        view.finishLoading();
        assertEquals(View.GONE, view.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void statesSwapListAndOverlaysAndRetryReloads() {
        view.showError();
        assertEquals(View.GONE, view.findViewById(R.id.swipeRefreshLayout).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.view_error).getVisibility());

        // The retry button calls onRetry once and replaces the error overlay with the loading
        // overlay.
        view.findViewById(R.id.btn_refresh).performClick();
        assertEquals(1, retryCalls);
        assertEquals(View.VISIBLE, view.findViewById(R.id.view_loading).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.view_error).getVisibility());

        view.showContent();
        assertEquals(View.VISIBLE, view.findViewById(R.id.swipeRefreshLayout).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.framelayout).getVisibility());

        view.showEmptyWithMessage("暂无数据");
        assertEquals(View.VISIBLE, view.findViewById(R.id.view_empty).getVisibility());
        assertEquals("暂无数据", ((android.widget.TextView) view.findViewById(R.id.tvMsg)).getText().toString());
    }
}
