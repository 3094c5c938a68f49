/*
 * Lists the signed-in user's locally stored messages in pages of fifteen inside a pull-to-load
 * view. Each resume builds the message DAO once and reads every row, sorted on timestamp, into
 * msgList. It then hands msgList to loadPage, which cuts out the slice for the current page and
 * either creates, replaces or appends to the MsgAdapter. Pull, load-more and retry callbacks only
 * move the page counter and re-slice the cached msgList, so new rows appear only after the next
 * resume or a mark-all-read press. The pull view reads the loading and lastPageReached flags set
 * by loadPage to decide whether another load may start.
 */
package com.sydalio.nonghuobang.activities.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.adapters.MsgAdapter;
import com.sydalio.nonghuobang.beans.Msg;
import com.sydalio.nonghuobang.dao.BaseDao;
import com.sydalio.nonghuobang.dao.DaoCache;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.evnefen.widget.PullCallback;
import com.evnefen.widget.PullToLoadView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MsgListActivity extends BaseActivity{
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;

    private MsgAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Time of the last accepted press on the right toolbar button. It starts at view creation, so
     * presses within the first second are ignored.
     */
    private long lastClickTime;
    /**
     * Every stored message from the last query, not just the shown page; loadPage slices it but
     * never replaces it.
     */
    private List<Msg> msgList;
    private BaseDao<Msg, Integer> dao;
    /**
     * The pull view reads this through isLoading. loadPage sets and clears it within one call, and
     * message clicks are ignored while it is true.
     */
    private boolean loading = false;
    /**
     * Reported to the pull view as isNoMore so it stops asking for further pages.
     */
    private boolean lastPageReached = false;
    private int unreadCount = 0;
    /**
     * One-based index of the page that loadPage shows.
     */
    private int page = 1;
    final int pageSize = 15;

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_list;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        lastClickTime = System.currentTimeMillis();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarRight.setText("全部已读");
        tvToolbarRight.setTextColor(getResources().getColor(R.color.main_tone_1));
        tvToolbarTitle.setText("消息");
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        pullToLoadView.showContent();
        pullToLoadView.setLoadMoreEnabled(true);
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void loadMore() {
                // Advances the page and slices the already loaded msgList; the database is not
                // read again.
                page++;
                loadPage(msgList, page);
            }

            @Override
            public void onRefresh() {
                // A refresh restarts at page one, which makes loadPage replace the adapter's items
                // rather than append.
                page = 1;
                loadPage(msgList,page);
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isNoMore() {
                return lastPageReached;
            }

            @Override
            public void onRetry() {
                page = 1;
                pullToLoadView.showError();
                loadPage(msgList, page);
            }

            @Override
            public void onLoadFinished() {
                showEmptyView();
            }
        });
    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The database is queried again on every resume, from the first page, so a page already
        // shown is not appended twice.
        page = 1;
        loadMessages();
    }

    private void loadMessages() {
        // The DAO is built once and kept. Its database name starts with the user id, so each
        // account reads its own message store. With no login it stays null and only the empty view
        // is shown.
        if (dao == null) {
            if (AppCache.isLoggedIn(this))
                dao = new DaoCache(this,AppCache.getUser(this.getActivity())
                        .getId()+"DB_MSG_nh", Msg.class);
            else {
                showEmptyView();
            }
        }
        if (dao != null)
            try {
                // Reads every row sorted on the timestamp column; a null or empty result shows the
                // empty view instead of a page.
                msgList = dao.queryAll("timestamp", false);
                if (msgList == null || msgList.size() <= 0) {
                    showEmptyView();
                } else {
                    LogUtils.debug("list:" + msgList.size());
                    loadPage(msgList, page);
                }
            } catch (SQLException e) {
                // A failed query is only printed, and no page is loaded.
                e.printStackTrace();
            }
    }

    // Shows the requested page of the locally stored messages, pageSize per page
    private void loadPage(List<Msg> list, int page) {
        LogUtils.debug("page:"+page);
        // A null list happens when a pull callback fires before any query has filled msgList.
        if (list == null) {
            showEmptyView();
            return;
        }
        loading = true;
        List<Msg> parties = new ArrayList<>();
        // Worked example with 40 messages: pageCount is ceil(40 / 15) = 3. Page 1 takes indices 0
        // to 14 and leaves lastPageReached false, page 3 takes 30 to 39 and sets it true, and a
        // page past 3 yields an empty slice.
        int pageCount = (int) Math.ceil(list.size()/((double)pageSize));
        // With fifteen or fewer messages the whole list is shown unsliced and no further page is
        // offered.
        if (pageCount == 1){
            lastPageReached = true;
        } else {
            if (page < pageCount) {
                for (int i = (page - 1) * pageSize; i < page * pageSize; i++) {
                    parties.add(list.get(i));
                 }
                lastPageReached = false;
                // Only the local variable is replaced; the msgList field keeps the full list for
                // later pages.
                list = parties;
            } else {
                if (page == pageCount) {
                    for (int i = (page - 1) * pageSize; i < list.size(); i++) {
                        parties.add(list.get(i));
                    }
                    lastPageReached = true;
                }
                list = parties;
            }
        }
        // The first call creates the adapter with the slice. Later calls replace the items on page
        // one and append them on other pages.
        if (adapter == null) {
            adapter = new MsgAdapter(this, list);
            adapter.setListener(new MsgAdapter.OnMsgClickListener() {
                @Override
                public void onMsgClick(Msg msg, int positon) {
                    // Clicks during a load are dropped. Otherwise the message is passed to
                    // MsgDetailActivity as a parcelable under the key message.
                    if (!loading) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("message", msg);
                        startActivity(new Intent().putExtras(bundle).setClass(getActivity()
                                ,MsgDetailActivity.class));
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            if (page == 1) {
                adapter.setMsgs(list);
                LogUtils.debug("setList" + list.size());
            } else {
                adapter.addMsgs(list);
                LogUtils.debug("addList" + list.size());
            }
        }
        loading = false;
        pullToLoadView.showContent();
        pullToLoadView.finishLoading();
    }

    /**
     * Shows the no-messages state and ends any pull or load-more animation so the view does not
     * stay busy.
     */
    private void showEmptyView() {
        pullToLoadView.showEmptyWithDetail("暂无消息",
                "收件箱里空空如也",R.drawable.icon_nomsg);
        pullToLoadView.finishLoading();
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_toolbar_right:
                // Acts only when messages were loaded and at least 1000 ms have passed since the
                // last accepted press. For example, a press 600 ms after the previous one is
                // ignored and does not reset the timer.
                if (msgList != null && msgList.size() != 0) {
                    if (System.currentTimeMillis() - lastClickTime >= 1000) {
                        lastClickTime = System.currentTimeMillis();
                        if (dao != null) {
                            page = 1;
                            try {
                                // Asks the DAO to update the unread column with the values 0 and
                                // 1; a failure is logged and the list is reloaded anyway.
                                dao.updateColumn("unread", 0, 1);
                            } catch (SQLException e) {
                                e.printStackTrace();
                                LogUtils.debug("update:  " + e);
                            }
                            // Reloading from page one redraws the list with the updated rows by
                            // replacing the adapter's items.
                            loadMessages();
                        }
                    }
                }
                break;
        }
    }

}
