/*
 * Shows a detailed weather page for a city. It first paints the background from the Weather object
 * passed in the intent, then, if a city name was also passed, requests fresh weather with the
 * cached app token. A reply with status 1 fills the hourly and weekly lists and the today panel,
 * status 0 shows the server message as a toast, and any other status changes nothing on screen.
 */
package com.sydalio.nonghuobang.activities.fristpage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.adapters.HourlyWeatherAdapter;
import com.sydalio.nonghuobang.adapters.WeekWeatherAdapter;
import com.sydalio.nonghuobang.beans.Weather;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.TextStyleUtils;
import com.sydalio.nonghuobang.utils.DateUtils;
import com.sydalio.nonghuobang.utils.DensityUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.AppLog;
import com.sydalio.nonghuobang.utils.WeatherBackgroundMap;
import com.sydalio.nonghuobang.utils.IconCodeMap;

import java.util.Date;

import retrofit2.Call;

public class WeatherActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.tv_today_temp)
    TextView tvTodayTemp;
    @BindView(R.id.tv_today_temp_h_l)
    TextView tvTodayTempHL;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_today_wind)
    TextView tvTodayWind;
    @BindView(R.id.today_recyclerView)
    RecyclerView todayRecyclerView;
    @BindView(R.id.week_recyclerView)
    RecyclerView weekRecyclerView;
    @BindView(R.id.tv_today_week)
    TextView tvTodayWeek;
    @BindView(R.id.tv_today_date)
    TextView tvTodayDate;
    @BindView(R.id.main_ll_title_container)
    LinearLayout mainLlTitleContainer;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.iv_weather)
    ImageView ivWeather;


    @Override
    public int getLayoutId() {
        return R.layout.activity_weather;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);
        // The back arrow gets its listener here directly, since this class has no bound onClick
        // method.
        ivToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        String city = getIntent().getStringExtra("city");
        // The "weather" extra must be present, because its image code is read at once to choose
        // the starting background.
        Weather weather = getIntent().getParcelableExtra("weather");




        int iconRes = WeatherBackgroundMap.getIconRes(weather.getImg());
        llBg.setBackgroundResource(iconRes);
        // Without a "city" extra no request is made, and the screen keeps only the background from
        // the intent.
        if (city != null) {
            loadWeather(city);
        }


    }

    @Override
    public void initData(Context context, Bundle arguments) {

    }

    /**
     * Builds the weather call from ClientService and hands it to APIHttpClient, whose handler
     * callbacks then fill the views, so every view update below happens inside the response
     * callback.
     */
    private void loadWeather(String cityName) {
        Call call = RetrofitUtil.createApi(ClientService.class, getActivity())
                .getWeather(AppCache.getAppToken(getActivity()),cityName );
        new APIHttpClient<>(getActivity(), call)
                .doRequest(new APIHttpResponseHandler() {
                    @Override
                    public void onSYouSuccess(Object res) {
                        super.onSYouSuccess(res);
                        AppLog.log("onSYouSuccess");
                        // The cast is unchecked and assumes the response body for this call is a
                        // baseModel wrapping a Weather.
                        final baseModel<Weather> model = (baseModel<Weather>) res;

                        if (model.getStatus() == 1) {
                            Weather weather = model.getData();
                            // A status-1 reply with no data leaves the screen as it was.
                            if (weather != null) {
                              int iconRes =  WeatherBackgroundMap.getIconRes(weather.getImg());
                              llBg.setBackgroundResource(iconRes);
                                // New adapters and layout managers are created on each successful
                                // reply, replacing whatever the lists showed before.
                                HourlyWeatherAdapter hourlyAdapter = new HourlyWeatherAdapter(getActivity(), weather.getHourlyList());
                                WeekWeatherAdapter weekAdapter = new WeekWeatherAdapter(getActivity(), weather.getDailyList());
                                // The hourly list scrolls sideways and the weekly list vertically.
                                todayRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                                weekRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                todayRecyclerView.setAdapter(hourlyAdapter);


                                weekRecyclerView.setAdapter(weekAdapter);

                                String temp = weather.getTemp();
                                // The length marks where the temperature digits end and the
                                // appended SSD string begins, e.g. "23" gives a split at 2, so the
                                // two parts can take the two text styles.
                                int length = temp.length();
                                tvTodayTemp.setText(TextStyleUtils.buildTwoPartSpan(getActivity(),
                                        temp + getString(R.string.SSD),
                                        length,
                                        R.style.spannerText_80_white,
                                        R.style.spannerText_50_white), TextView.BufferType.SPANNABLE)
                                ;
                                // Produces text such as "18~27" followed by the SSD string.
                                tvTodayTempHL.setText(weather.getTempLow() + "~" + weather.getTempHigh() + getString(R.string.SSD));
                                tvWeather.setText(weather.getWeather());

                                Drawable drawable = getResources().getDrawable(IconCodeMap.getIconId(weather.getImg()));
                                // setCompoundDrawables uses the drawable's own bounds, so without
                                // this call the icon would have zero size and not appear.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvWeather.setCompoundDrawables(drawable, null, null, null);
                                // A 6dp gap between the icon and the text, converted to pixels for
                                // the current screen density.
                                tvWeather.setCompoundDrawablePadding(DensityUtils.dp2px(getActivity(), 6.0F));

                                tvTodayWind.setText(weather.getWindDirect() + weather.getWindPower());
                                tvTodayWeek.setText(weather.getWeek() + "  " + "今天");
                                // The date shown is the device's current date, not a date taken
                                // from the reply.
                                tvTodayDate.setText(DateUtils.formatDate(null, new Date()));

                            }


                        } else if (model.getStatus() == 0) {
                            ToastHelper.showAutoHide(getActivity(), "" + model.getMsg());

                        }
                    }

                    @Override
                    public void onFailure(ResultError error, int statusCode) {
                        // A failed request gets only the base handler's behaviour, so the views
                        // keep the background set from the intent.
                        super.onFailure(error, statusCode);
                    }
                });
    }


}
