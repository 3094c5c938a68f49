/*
 * A FrameLayout that inflates a swipe-to-refresh RecyclerView together with loading, error and
 * empty panels, and switches between them through its show methods. A swipe gesture, the retry
 * button and upward scrolls near the end of the list call into the host's PullCallback. The
 * callback's isLoading and isNoMore answers stop repeat load-more requests. The host calls
 * finishLoading when its work is done, to hide both progress indicators. The RecyclerView's layout
 * manager must be set before this view is attached to a window, because the position helper reads
 * it at that moment.
 */
package com.evnefen.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;

public class PullToLoadView extends FrameLayout {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private View loadingView;
    private View errorView;
    private View emptyView;

    private ProgressBar loadMoreProgress;
    private ImageView loadingImage, emptyImage;
    private TextView messageText, subMessageText;
    private FrameLayout containerLayout;
    private Button refreshButton;
    /**
     * Null means a new scroll state has just begun, so the next onScrolled only records a baseline
     * position instead of judging a direction.
     */
    protected ScrollDirection scrollDirection;
    private RecyclerPositionHelper positionHelper;

    /**
     * Adapter position of the first visible item as of the previous onScrolled call; the next call
     * compares against it to decide the scroll direction.
     */
    protected int firstVisiblePosition=0;
    private PullCallback pullCallback;
    /**
     * Load-more fires once the visible range is within this many items of the last adapter item;
     * default 5.
     */
    private int loadMoreOffset=5;
    /**
     * Off by default, so scrolling never calls loadMore until the host enables it.
     */
    private boolean loadMoreEnabled = false;
    private boolean refreshEnabled = true;
    /**
     * When true, 1 is added to each new first-visible position before it is compared with the
     * stored baseline.
     */
    private boolean hasHeader = false;
    private View contentView;

    public PullToLoadView(Context context) {
        this(context, null);
    }

    public PullToLoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view is what lets the findViewById calls below resolve children of the
        // inflated layout.
        layoutInflater.inflate(R.layout.loadview,this, true);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        loadingView = findViewById(R.id.view_loading);
        errorView = findViewById(R.id.view_error);
        emptyView = findViewById(R.id.view_empty);

        loadingImage = (ImageView) loadingView.findViewById(R.id.iv_loading);
        // The animation is started once here; the show methods later only toggle visibility and
        // never restart it.
        loadingImage.setBackgroundResource(R.drawable.anim_loading);
        AnimationDrawable loadingAnimationDrawable=(AnimationDrawable)loadingImage.getBackground();
        loadingAnimationDrawable.start();

        // These three are looked up inside the empty panel, so the empty-state methods below can
        // rewrite its text and image.
        messageText = (TextView) emptyView.findViewById(R.id.tvMsg);
        subMessageText = (TextView) emptyView.findViewById(R.id.tvMsg_2);

        emptyImage = (ImageView) emptyView.findViewById(R.id.image_empty_view);
        containerLayout=(FrameLayout) findViewById(R.id.framelayout);
        refreshButton = (Button) findViewById(R.id.btn_refresh);
        loadMoreProgress = (ProgressBar) findViewById(R.id.progressBar);

        setupListeners();
        // The loading panel is shown before onRetry runs, so the host can replace it with content,
        // empty or error once the retry finishes.
        refreshButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showLoading();
                pullCallback.onRetry();
            }
        });
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The helper keeps the layout manager the RecyclerView has at this point; one assigned
        // after attachment is not seen by position lookups.
        positionHelper=RecyclerPositionHelper.create(recyclerView);
    }

    private void setupListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The gesture is forwarded only when a callback is set and refreshing is allowed.
                if (pullCallback != null && refreshEnabled) {
                    pullCallback.onRefresh();
                }

            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reset on every scroll state change, such as idle to dragging, so each gesture
                // starts from a fresh baseline.
                scrollDirection = null;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int newFirstVisiblePosition;
                // The first onScrolled after a reset sets the direction to SAME, which keeps it
                // from triggering load-more.
                if (scrollDirection == null) {
                    scrollDirection = ScrollDirection.SAME;
                    firstVisiblePosition=positionHelper.findFirstVisiblePosition();
                } else {
                    if(hasHeader){
                        newFirstVisiblePosition=positionHelper.findFirstVisiblePosition()+1;
                    }else {
                        newFirstVisiblePosition=positionHelper.findFirstVisiblePosition();
                    }
                    // A larger first position means the list moved toward its end, which counts as
                    // UP and is the only direction that can trigger load-more.
                    if (newFirstVisiblePosition > firstVisiblePosition) {
                        scrollDirection = ScrollDirection.UP;
                    } else if (newFirstVisiblePosition < firstVisiblePosition) {
                        scrollDirection = ScrollDirection.DOWN;
                    } else {
                        scrollDirection = ScrollDirection.SAME;
                    }
                    firstVisiblePosition=newFirstVisiblePosition;
                }
                if (loadMoreEnabled && scrollDirection == ScrollDirection.UP) {

                    // Skipped while a load is running or when the callback reports no more data,
                    // so one approach to the end does not queue several requests.
                    if (pullCallback != null && !pullCallback.isLoading()&&!pullCallback.isNoMore()) {

                        // Despite its name, this holds the total item count from the layout
                        // manager, not the number of visible items.
                        int visibleItemCount = positionHelper.getItemCount();
                        int firstVisibleItem=positionHelper.findFirstVisiblePosition();
                        int lastVisibleItem=positionHelper.findLastVisiblePosition();
                        // Worked example: 50 items with offset 5, first visible 40 and last 46
                        // gives visibleItems 5; 40 + 5 = 45 reaches 50 - 1 - 5 = 44, so loadMore
                        // runs, while first 30 and last 36 gives 35 and does not.
                        int visibleItems=Math.abs(lastVisibleItem-firstVisibleItem)-1;
                        // load more once the visible range comes within loadMoreOffset items of the end
                        if((firstVisibleItem+visibleItems)>=visibleItemCount-1-loadMoreOffset){
                            // The footer progress bar stays visible until the host calls
                            // finishLoading.
                            loadMoreProgress.setVisibility(View.VISIBLE);
                            pullCallback.loadMore();
                        }
                    }

                }
            }
        });
    }

    /**
     * Hides both the footer progress bar and the pull-to-refresh spinner, so one call ends either
     * kind of load.
     */
    public void finishLoading() {
        loadMoreProgress.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
    }

    public void autoRefresh() {
        if (pullCallback != null) {
            // The spinner is posted to the layout's message queue, while onRefresh below runs at
            // once and whether or not refreshing is enabled; only the spinner depends on
            // refreshEnabled.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (refreshEnabled) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
            });
            pullCallback.onRefresh();
        }
    }

    public void setColorSchemeResources(int... colors) {
        swipeRefreshLayout.setColorSchemeResources(colors);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setPullCallback(PullCallback pullCallback) {
        this.pullCallback = pullCallback;
    }

    public void setLoadMoreOffset(int loadMoreOffset) {
        this.loadMoreOffset = loadMoreOffset;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // The container holds the state panels; showContent is the only show method that hides it.
        containerLayout.setVisibility(View.VISIBLE);
    }
    public void showError() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        containerLayout.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        containerLayout.setVisibility(View.GONE);
    }

    /**
     * @desc 没有内容页面
     */
    public void showEmpty() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        // Unlike the showEmptyWith variants, this hides the refresh layout, so the user cannot
        // pull to refresh from the empty state.
        swipeRefreshLayout.setVisibility(View.GONE);
        containerLayout.setVisibility(View.VISIBLE);
    }

    public void showEmptyWithImage(String message, int drawable) {
        // The refresh layout stays visible here, so a pull gesture can still trigger onRefresh
        // while the empty panel is shown.
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        containerLayout.setVisibility(View.VISIBLE);

        messageText.setText(message);
        subMessageText.setVisibility(View.GONE);

        // A drawable of 0 shows the current image, -1 hides it, and any other value only swaps the
        // resource without changing visibility, so an image hidden by an earlier -1 stays hidden.
        if (drawable == 0) {
            emptyImage.setVisibility(View.VISIBLE);
        } else if(drawable==-1){
            emptyImage.setVisibility(View.GONE);
        } else {
            emptyImage.setImageResource(drawable);
        }
    }

    public void showEmptyWithMessage(String message) {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        containerLayout.setVisibility(View.VISIBLE);

        messageText.setText(message);
        subMessageText.setVisibility(View.GONE);
        // The sub-message and image are always hidden here, leaving only the main message.
        emptyImage.setVisibility(View.GONE);
    }

    public void showEmptyWithDetail(String message, String submessage, int drawable) {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        containerLayout.setVisibility(View.VISIBLE);

        messageText.setText(message);
        // The sub-message text is set, but its visibility is left as it was.
        subMessageText.setText(submessage);

        if (drawable == 0) {
            emptyImage.setVisibility(View.VISIBLE);
        }else if(drawable==-1){
            emptyImage.setVisibility(View.GONE);
        } else {
            emptyImage.setImageResource(drawable);
        }
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    /**
     * Sets the flag the refresh listener and autoRefresh check, and also disables the layout
     * itself so the pull gesture cannot start.
     */
    public void setIsCanRefresh(boolean isCan){
        this.refreshEnabled = isCan;
        swipeRefreshLayout.setEnabled(isCan);
    }

    /**
     * Returns the value just stored.
     */
    public boolean setHasHeader(boolean hasHeader) {
        this.hasHeader=hasHeader;
        return this.hasHeader;
    }
}
