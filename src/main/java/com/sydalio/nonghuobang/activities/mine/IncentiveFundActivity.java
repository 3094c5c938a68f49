/*
 * Shows the user's incentive fund: a balance line filled by one network request, above a three-tab
 * pager where each tab hosts its own fragment. initView styles the toolbar and tab indicator,
 * attaches TabAdapter to the pager through an IndicatorViewPager, then calls loadFund. loadFund
 * writes the balance into tvMoney when the server reports success. TabAdapter builds its three
 * fragments once and serves them by position, while its titles array sets the tab count, so both
 * must stay the same length and order.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.beans.Fund;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.fragments.IncentiveFund.AllIncentiveFundFragment;
import com.sydalio.nonghuobang.fragments.IncentiveFund.InIncentiveFundFragment;
import com.sydalio.nonghuobang.fragments.IncentiveFund.OutIncentiveFundFragment;
import com.sydalio.nonghuobang.fragments.base.BaseFragmentV4;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.DensityUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class IncentiveFundActivity extends BaseActivity {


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
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.scrollIndicatorView)
    ScrollIndicatorView scrollIndicatorView;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Links scrollIndicatorView to viewpager so tab taps and page swipes stay in step; it is set
     * in initView.
     */
    private IndicatorViewPager indicatorViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_incentive_fund;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        ivToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvToolbarTitle.setText("鼓励金");

        // The selected tab label uses text_color_1 at size 14 * 1.3 = 18.2, and the other labels
        // use the line color at 14, so the selected label is drawn larger.
        scrollIndicatorView.setOnTransitionListener(new com.shizhefei.view.indicator.transition.OnTransitionTextListener()
                .setColor(getResources().getColor(R.color.text_color_1), getResources().getColor(R.color.line))
                .setSize(14 * 1.3f, 14));

        // Underline bar in text_color_1, 2dp tall and 15dp wide, passed through dp2px so it scales
        // with screen density.
        com.shizhefei.view.indicator.slidebar.ColorBar scrollBar = new com.shizhefei.view.indicator.slidebar.ColorBar(this, getResources().getColor(R.color.text_color_1), DensityUtils.dp2px(this, 2.0F));
        scrollBar.setWidth(DensityUtils.dp2px(this, 15.0F));
        scrollIndicatorView.setScrollBar(scrollBar);

        // With three pages, a limit of 2 keeps every page alive from any position; from page 0,
        // for example, pages 1 and 2 both stay loaded.
        viewpager.setOffscreenPageLimit(2);

        indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, viewpager);

        indicatorViewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        // Runs after the views are set up because its success callback writes into tvMoney.
        loadFund();

    }

    private void loadFund() {
        ClientService http = RetrofitUtil.createApi(ClientService.class,this);
        // Sends the stored app token and the cached user's id, with the three remaining arguments
        // left null.
        Call<baseModel<Fund>> call = http.myNHB(AppCache.getAppToken(getActivity()), AppCache.getUser(this).getId(), null, null, null);

        APIHttpClient<baseModel> client = new APIHttpClient<>(this,call);

        client.doRequest(new APIHttpResponseHandler<baseModel>() {
            @Override
            public void onSYouSuccess(baseModel target) {
                super.onSYouSuccess(target);
                // Status 1 shows the returned balance followed by the currency unit, unless data
                // is null. Status 0 toasts the server message, where a null message becomes the
                // text "null" through the concatenation. Any other status changes nothing on
                // screen.
                if (target.getStatus() == 1) {//success
                    Fund date = (Fund) target.getData();
                    if (date != null) {
                        tvMoney.setText(date.getNhb() + "元");
                    }

                } else if (target.getStatus() == 0) {
                    ToastHelper.showAutoHide(getActivity(), "" + target.getMsg());
                }
            }


            @Override
            public void onFailure(ResultError error, int stateCode) {
                super.onFailure(error, stateCode);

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

    private class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        private String[] titles = new String[]{"全部", "收入", "支出"};


        private List<BaseFragmentV4> fragments = new ArrayList<>();


        public TabAdapter(FragmentManager fragmentManager ) {
            super(fragmentManager);
            AllIncentiveFundFragment myCooperatFragment = new AllIncentiveFundFragment();
            InIncentiveFundFragment cooperetionFragment = new InIncentiveFundFragment();
            OutIncentiveFundFragment applyListFragment = new OutIncentiveFundFragment();

            fragments.add(myCooperatFragment);
            fragments.add(cooperetionFragment);
            fragments.add(applyListFragment);

        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // Inflated only when no reused view is passed in; tab_top's root must be a
                // TextView, or the cast below throws.
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(titles[position]);
            // Width is the measured label width times 1.3, the same factor as the selected text
            // size, plus 8dp; a 40px label, for example, gets 52px plus 8dp.
            textView.setWidth((int) (measureTextWidth(textView) * 1.3f) + DensityUtils.dp2px(getActivity(), 8.0F));
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns the same fragment instance every time for a given position, taken from the
            // list built in the constructor.
            return fragments.get(position);
        }

        private int measureTextWidth(TextView textView) {
            int textWidth = 0;
            if (textView != null) {
                TextPaint paint = textView.getPaint();
                Rect bounds = new Rect();
                String text = textView.getText().toString();
                paint.getTextBounds(text, 0, text.length(), bounds);
                // Adds the text's left offset to its glyph box width; a null view gives 0.
                textWidth = bounds.width();
                textWidth += bounds.left;
            }
            return textWidth;
        }

        // POSITION_NONE makes the pager recreate its pages on every data change
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }
}
