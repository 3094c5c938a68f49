/*
 * Lets the user type a city name and pick a match from a local city table. initView creates a
 * DaoCache over the DB_CITY_nh table, draws a blurred background and attaches a text watcher. Each
 * edit runs searchCity, which queries by Chinese prefix or by letters and passes the rows to
 * showCities or showNoResult. The cityList field holds the last result and is what the item click
 * reads, so a tap opens DistrctActivity with that city's name and clears the box one second later.
 */
package com.sydalio.nonghuobang.activities.fristpage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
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
import com.sydalio.nonghuobang.adapters.CityAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.beans.City;
import com.sydalio.nonghuobang.constants.AppConfig;
import com.sydalio.nonghuobang.dao.BaseDao;
import com.sydalio.nonghuobang.dao.DaoCache;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.StackBlur;
import com.sydalio.nonghuobang.utils.StringUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;

import java.sql.SQLException;
import java.util.List;

public class InputCityActivity extends BaseActivity {

    private static final String TABLE_NAME_CITY = "DB_CITY_nh";
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.edit_search_content)
    EditText editSearchContent;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.auto_location)
    TextView autoLocation;

    @BindView(R.id.rv_input_city)
    RecyclerView rvInputCity;
    private CityAdapter cityAdapter;
    private List<City> cityList;
    private BaseDao<City, Integer> cityDao;

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_city;
    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        rvInputCity.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The DAO must exist before the watcher fires; searchCity returns without querying while
        // cityDao is null.
        cityDao = new DaoCache<>(this, TABLE_NAME_CITY, City.class);
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);



        // pic_bg2 is shrunk to a tenth before blurring, e.g. 1080 x 720 becomes 108 x 72, so the
        // blur runs on far fewer pixels; integer division turns any side under 10 pixels into 0.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.pic_bg2);
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        int ratio = 10;
        w /= ratio;
        h /= ratio;
        bmp = Bitmap.createScaledBitmap(bmp, w, h, false);
        Bitmap bitmap = StackBlur.stackBlur(bmp, 8, true);
        imageView.setImageBitmap(bitmap);
        editSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box hides the delete icon and the list; any text shows the icon and
                // runs a query for the whole current text on every change.
                if (s == null || s.length() == 0) {
                    ivDelete.setVisibility(View.GONE);
                    rvInputCity.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(s)) {
                        rvInputCity.setVisibility(View.VISIBLE);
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
                // Only the search action is consumed: it hides the keyboard and logs the trimmed
                // text, without a new query, since the watcher already queried on each edit.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) editSearchContent.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String keyword = editSearchContent.getText().toString().trim();
                    logKeyword(keyword);

                    return true;
                }
                return false;
            }
        });
    }

    private void searchCity(String keyword) {
        if (cityDao == null) {
            return;
        }
        // StringUtils.isChineseText chooses the columns: Chinese input is matched as a prefix of
        // "city", other input against "allfirstLetter" or "fullpinyin" through
        // queryByPrefixEither.
        boolean isGB2312 = StringUtils.isChineseText(keyword);
        if (isGB2312) {
            try {
                    cityList = cityDao.queryByPrefix("city", keyword);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if (cityList != null && cityList.size() > 0) {
                showCities(cityList);
            } else {
                showNoResult();
            }
        } else {
            LogUtils.log("!!!!isGB2312");
            try {
                cityList = cityDao.queryByPrefixEither("allfirstLetter", keyword, "fullpinyin");
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if (cityList != null && cityList.size() > 0) {
                showCities(cityList);
            } else {
                showNoResult();
            }
        }


    }

    private void showCities(List<City> cities) {
        rvInputCity.setVisibility(View.VISIBLE);
        // The adapter is built once and later searches swap its items; the click listener reads
        // positions from cityList, the list last passed in here.
        if (cityAdapter == null) {
            cityAdapter = new CityAdapter(getActivity(), cities);
            cityAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    InputCityActivity.this.navigator.startActivityWithExtra("city", cityList.get(position).getCityName(), DistrctActivity.class);
                    // The Handler is created on the main thread, so the clear runs there one
                    // second after the new activity is requested, and the watcher then hides the
                    // list.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clearSearchText();
                        }
                    }, 1000);

                }
            });

            rvInputCity.setAdapter(cityAdapter);

        } else {
            cityAdapter.replaceItems(cities);
        }
    }

    /**
     * Hides the list and shows the none_search string as a toast.
     */
    private void showNoResult() {
        rvInputCity.setVisibility(View.GONE);
        ToastHelper.showAutoHide(getActivity(), getString(R.string.none_search));

    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                // Leaving through the back icon also clears AppConfig.CURRENT_LOCATION.
                AppConfig.CURRENT_LOCATION = null;
                break;
            case R.id.iv_delete:
                clearSearchText();
                break;
        }
    }

    private void clearSearchText() {
        // Clearing the text fires the watcher, which hides the delete icon and the list.
        editSearchContent.getText().clear();
    }

    private void logKeyword(String keyword) {
        LogUtils.log("keyword:" + keyword);
    }
}
