/*
 * Lets the user type a city name or its pinyin and returns the chosen city. Each text change runs
 * searchCity against a local city DAO. The query fills the shared cityList field, which is then
 * either shown through a single reused adapter or hidden with a toast. Tapping a row reads
 * cityList at that moment and finishes with RESULT_OK, carrying the province and city names. The
 * delete icon clears the text, and the text watcher then hides the list.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.adapters.CityAdapter2;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.beans.City;
import com.sydalio.nonghuobang.dao.BaseDao;
import com.sydalio.nonghuobang.dao.DaoCache;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.StringUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;

import java.sql.SQLException;
import java.util.List;

public class FastInputCityActivity extends BaseActivity {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.auto_location)
    TextView autoLocation;
    @BindView(R.id.edit_search_content)
    EditText editSearchContent;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rv_input_city)
    RecyclerView rvInputCity;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;


    /**
     * Created in initView; searchCity returns early while it is still null.
     */
    private BaseDao<City, Integer> cityDao;
    /**
     * Holds the latest query result and is shared by searchCity, showResults and the row click
     * handler, so a tapped row's position indexes whatever list was queried last.
     */
    private List<City> cityList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fast_input_city;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        tvToolbarTitle.setText("选择城市");
        rvInputCity.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Must be set before any typing happens, because searchCity does nothing without the DAO.
        cityDao = new DaoCache<City, Integer>(this, "DB_CITY_nh", City.class);
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        editSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text hides both the clear icon and the results, so clearing the field also
                // removes stale results without running a query.
                if (s == null || s.length() == 0) {
                    ivDelete.setVisibility(View.GONE);
                    rvInputCity.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(s)) {
                        rvInputCity.setVisibility(View.VISIBLE);
                        // Searches on every keystroke with the full current text; for example,
                        // typing "b" and then "be" runs two queries.
                        searchCity(s.toString());
                    } else {
                        rvInputCity.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. It hides the keyboard and logs the
                // trimmed keyword but runs no new query, since typing already did. Returning true
                // consumes the action, while other actions return false so default handling
                // applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //软键盘上的”搜索“button被点击的地方
                    InputMethodManager imm = (InputMethodManager) editSearchContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    String keyword = editSearchContent.getText().toString().trim();
                    logSearchKeyword(keyword);
                    return true;
                }
                return false;
            }
        });
    }

    private void searchCity(String prefix) {

        if (cityDao == null) {
            return;
        }

        // Text that StringUtils.isChineseText accepts is matched by prefix on "city". Any other
        // text is passed to queryByPrefixEither with "allfirstLetter" and "fullpinyin".
        if (StringUtils.isChineseText(prefix)) {
            //校验是中文 按中文搜索
            try {
                cityList = cityDao.queryByPrefix("city", prefix);
            } catch (SQLException e) {
                // When a query fails, cityList keeps its previous value, so the check below acts
                // on the last successful result.
                e.printStackTrace();
            }
            // A null result and an empty result both lead to the empty state.
            if (cityList != null && cityList.size() > 0) {
                showResults(cityList);
            } else {
                showEmptyState();
            }
        } else {
            //按拼音搜索
            LogUtils.log("!!!!isGB2312");

            try {
                cityList = cityDao.queryByPrefixEither("allfirstLetter", prefix, "fullpinyin");
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if (cityList != null && cityList.size() > 0) {
                showResults(cityList);
            } else {
                showEmptyState();
            }
        }

    }

    /**
     * Created on the first non-empty result and reused after that.
     */
    private CityAdapter2 cityAdapter;

    private void showResults(List<City> cityList) {
        rvInputCity.setVisibility(View.VISIBLE);
        // The first result creates the adapter and its click listener; later results only swap the
        // items, so the listener stays attached.
        if (cityAdapter == null) {
            cityAdapter = new CityAdapter2(getActivity(), cityList);
            cityAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
                    // Reads the field rather than the list this adapter was built with, so after
                    // replaceItems the position indexes the current results.
                    City city = FastInputCityActivity.this.cityList.get(position);
                    finishWithCity(city);
                }
            });
            rvInputCity.setAdapter(cityAdapter);
        } else {
            cityAdapter.replaceItems(this.cityList);
        }
    }

    private void finishWithCity(City city) {
        // Returns only the two names, as strings, under "province" and "city".
        setResult(RESULT_OK, new Intent().putExtra("province", city.getProvinceName()).putExtra("city", city.getCityName()));
        finish();
    }


    private void showEmptyState() {
        rvInputCity.setVisibility(View.GONE);
        // This toast appears on every keystroke whose query finds nothing.
        ToastHelper.showAutoHide(getActivity(), getString(R.string.none_search));
    }

    private void logSearchKeyword(String keyword) {
        LogUtils.log("keyword:" + keyword);
    }

    @Override
    public void initData(Context context, Bundle bundle) {

    }




    /**
     * ButterKnife wires both ids to this method, and the view id picks the action.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_delete:
                clearSearchInput();
                break;
        }
    }

    private void clearSearchInput() {
        // Clearing the Editable fires the text watcher with empty text, which hides the clear icon
        // and the list.
        editSearchContent.getText().clear();
    }



}
