/*
 * Lets the user type a keyword and run it from the keyboard's search action. A non-empty trimmed
 * keyword is stored in the search-history table and passed in the "search_key" extra to
 * FristPageSearchResultActivity, and then this screen closes. initView blurs the background
 * picture, sets up the toolbar, picks the history table for the current user and attaches the text
 * and editor listeners. The delete icon is shown only while the box has text.
 * FristPageSearchActivity builds the table name the same way and reads this history back.
 */
package com.sydalio.nonghuobang.activities.fristpage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.beans.SearchKeyWord;
import com.sydalio.nonghuobang.dao.BaseDao;
import com.sydalio.nonghuobang.dao.DaoCache;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.StackBlur;
import com.sydalio.nonghuobang.utils.ToastHelper;

import java.sql.SQLException;

public class FristPageInputSearchActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.edit_search_content)
    EditText editSearchContent;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.iv_delete_search)
    ImageView ivDeleteSearch;
    @BindView(R.id.imageView)
    ImageView imageView;
    /**
     * History table; chosen in initView from the login state and written only by saveKeyword.
     */
    private BaseDao<SearchKeyWord, Integer> searchDao;

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_search;
    }

    @Override
    public void initView(View top) {
        setStatusBarTransparent();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pic_bg2);
        // Scales to a tenth by integer division, so a 1080x1920 picture becomes 108x192 before
        // StackBlur runs on it with radius 8.
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 10, bitmap.getHeight() / 10, false);
        bitmap = StackBlur.stackBlur(bitmap, 8, true);
        imageView.setImageBitmap(bitmap);
        ivToolbarLeft.setImageResource(R.drawable.btn_nav_x_white);
        tvToolbarRight.setText(getString(R.string.reset));
        tvToolbarRight.setTextColor(getResources().getColor(R.color.white));

        // search history is kept per user when logged in
        if (AppCache.isLoggedIn(this)){
            // Appending the user id gives each logged-in user a separate table; guests all share
            // the base name.
            searchDao = new DaoCache<>(this, "db_fisrt_page_search_name_NHB" + AppCache.getUser(this).getId(), SearchKeyWord.class);
        } else {
            searchDao = new DaoCache<>(this, "db_fisrt_page_search_name_NHB", SearchKeyWord.class);
        }

        editSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.d("s:" + s);
                // Clearing the box through the delete icon also arrives here with length 0, so the
                // icon hides again.
                if (s == null || s.length() == 0) {
                    ivDeleteSearch.setVisibility(View.GONE);
                } else {
                    ivDeleteSearch.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the search action is consumed; returning false for any other action leaves
                // its default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) editSearchContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard before the screen is left.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Trimming makes input of only spaces count as empty in search.
                    String s = editSearchContent.getText().toString().trim();
                    search(s);
                    handled = true;
                }
                return handled;
            }
        });

    }

    /**
     * Stores the keyword with the current epoch milliseconds as a decimal string;
     * FristPageSearchActivity orders history by that timestamp column. A database error is only
     * printed, and search still navigates without the entry.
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

    private void search(String s) {

        // TextUtils.isEmpty is true for both null and ""; the user gets a toast and stays on this
        // screen.
        if (TextUtils.isEmpty(s)) {
            ToastHelper.showAutoHide(getActivity(), "输入框为空，请输入");
        } else {
            LogUtils.d("keyword:" + s);
            saveKeyword(s);
            navigator.startActivityWithExtra("search_key", s, FristPageSearchResultActivity.class);
            // Finishing here keeps this input screen out of the back stack once the results open.
            finish();
        }
    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The left icon acts like the back key and the delete icon empties the box. The right text,
     * labelled with the reset string, closes the screen without searching.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.iv_delete_search,R.id.tv_toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.iv_delete_search:
                editSearchContent.getText().clear();
                break;
            case R.id.tv_toolbar_right:
                finish();
                break;
        }
    }
}
