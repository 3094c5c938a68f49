/*
 * Search landing screen: it shows up to six stored keywords as a history list and a
 * server-supplied set of hot keywords as tags. It opens FristPageSearchResultActivity with the
 * chosen word in the "search_key" extra. initView picks the per-user history table, reads the
 * history through loadHistory, then starts HotSearchRequest, which reports back through the
 * ILoadView callbacks onSuccess or onFailure. A tapped hot tag is saved to the same table. Tapping
 * the search text opens FristPageInputSearchActivity for typed input.
 */
package com.sydalio.nonghuobang.activities.fristpage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.adapters.StringAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.beans.Hot;
import com.sydalio.nonghuobang.beans.SearchKeyWord;
import com.sydalio.nonghuobang.beans.baseInterface.ILoadView;
import com.sydalio.nonghuobang.dao.BaseDao;
import com.sydalio.nonghuobang.dao.DaoCache;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.sms.HotSearchRequest;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.StackBlur;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.flexboxlayout.FlexTagAdapters.TagAdapter;
import com.sydalio.nonghuobang.views.flexboxlayout.TagCallbacks.OnTagSelectedListener;
import com.sydalio.nonghuobang.views.flexboxlayout.widget.TagFlowLayout;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FristPageSearchActivity extends BaseActivity implements ILoadView {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.tag_flow)
    TagFlowLayout tagFlow;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.tv_search_content)
    TextView tvSearchContent;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.imageView)
    ImageView imageView;
    /**
     * Selection list given to every TagAdapter built in showHotSearch; the same list object is
     * reused if hot data arrives again.
     */
    private List<String> keywords = new ArrayList<>();
    private TagAdapter tagAdapter;
    /**
     * Full history from loadHistory; the adapter shows only its first entries, but clicks index
     * into this list.
     */
    private List<SearchKeyWord> historyList;
    private StringAdapter historyAdapter;
    /**
     * Loads the hot keywords and reports the result to this activity through ILoadView.
     */
    private HotSearchRequest hotPresenter;
    private BaseDao<SearchKeyWord, Integer> searchDao;

    @Override
    public void onSuccess(Object o) {
        // The hot-search request is expected to deliver a Hot object; showHotSearch reads its
        // hot-search list.
        showHotSearch((Hot) o);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fast_search;
    }

    @RequiresApi(api = 11)
    @Override
    public void initView(View top) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.btn_nav_x_white);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pic_bg2);
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 10, bitmap.getHeight() / 10, false);
        bitmap = StackBlur.stackBlur(bitmap, 8, true);
        imageView.setImageBitmap(bitmap);
        rvHistory.setLayoutManager(new LinearLayoutManager(getActivity()));

        // search history is kept per user when logged in
        if (AppCache.isLoggedIn(this)){
            searchDao = new DaoCache<>(this, "db_fisrt_page_search_name_NHB" + AppCache.getUser(this).getId(), SearchKeyWord.class);
        } else {
            searchDao = new DaoCache<>(this, "db_fisrt_page_search_name_NHB", SearchKeyWord.class);
        }
        // loadHistory returns null when the query fails, and the check below treats that like an
        // empty history: no adapter is set.
        historyList = loadHistory();
        if (historyList != null && historyList.size() > 0) {

            // show at most the 6 most recent keywords
            int size = historyList.size() < 6 ? historyList.size() : 6;
            List<String> k = new ArrayList<>();
            // Example: ten stored entries give a size of 6 and copy entries 0 to 5; three entries
            // copy all three.
            for (int i = 0; i < size; i++) {
                k.add(historyList.get(i).getContent());
            }
            historyAdapter = new StringAdapter(getActivity(), k);
            historyAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
                    // pos indexes k, whose entries are the first items of historyList in the same
                    // order, so get(pos) returns the tapped word. Unlike a hot tag, a history tap
                    // does not save the keyword again.
                    navigator.startActivityWithExtra("search_key", historyList.get(pos).getContent(), FristPageSearchResultActivity.class);
                }
            });
            rvHistory.setAdapter(historyAdapter);
        }

        // Loading starts at the end of initView; until it answers, the tag layout has no adapter.
        hotPresenter = new HotSearchRequest(this, this);
        hotPresenter.loadHotSearch();
    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onFailure(String message) {
        // A null or empty message is dropped without a toast.
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.showAutoHide(getActivity(), message);
        }
    }

    public void showHotSearch(Hot data) {

        // Builds a new adapter from the hot list each time data arrives, with keywords as its
        // selection list.
        tagAdapter = new TagAdapter(this, data.getHotSearch(), keywords);
        tagAdapter.setOnTagSelectedListener(new OnTagSelectedListener<String>() {
            @Override
            public void onTagSelected(List<String> selectedItem) {
                LogUtils.d("selectedItem1:" + selectedItem.toString());

                // Only the first selected word is used. It is saved to history before the result
                // screen opens, and this screen stays open underneath.
                if (selectedItem != null && selectedItem.size() > 0) {
                    saveKeyword(selectedItem.get(0));
                    navigator.startActivityWithExtra("search_key", selectedItem.get(0), FristPageSearchResultActivity.class);
                }
            }
        });
        tagFlow.setAdapter(tagAdapter);
    }

    /**
     * Same storage as the input screen: the keyword plus the current epoch milliseconds as text. A
     * database error is only printed.
     */
    private void saveKeyword(String s) {
        SearchKeyWord key = new SearchKeyWord();
        key.setContent(s);
        key.setTimestamp(String.valueOf(System.currentTimeMillis()));
        try {
            searchDao.createOrUpdate(key);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    private List<SearchKeyWord> loadHistory() {
        List<SearchKeyWord> result = null;
        try {
            // Orders by the timestamp column with the flag false, as BaseDao.queryAll defines;
            // initView shows the first six rows of that order.
            result = searchDao.queryAll("timestamp", false);

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_search_content})
    public void onClick(View view) {
        // The left icon acts as back; the search text opens the typing screen without closing this
        // one.
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.tv_search_content:
                navigator.startActivity(FristPageInputSearchActivity.class);
                break;
        }
    }
}
