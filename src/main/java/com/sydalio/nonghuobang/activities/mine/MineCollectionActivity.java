/*
 * Shows a two-tab pager, each tab hosting its own fragment, under a toolbar whose back icon closes
 * the screen. initView styles the toolbar and tab indicator, then attaches TabAdapter to the pager
 * through an IndicatorViewPager. No data is loaded here, since initData is empty. TabAdapter's
 * titles array sets the tab count and its fragment list supplies the pages by position, so the two
 * must keep the same length and order.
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

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.fragments.base.BaseFragmentV4;
import com.sydalio.nonghuobang.fragments.collection.FramerCollectionFragment;
import com.sydalio.nonghuobang.fragments.collection.MineCollectionFragment;
import com.sydalio.nonghuobang.utils.DensityUtils;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class MineCollectionActivity extends BaseActivity {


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
    @BindView(R.id.scrollIndicatorView)
    ScrollIndicatorView scrollIndicatorView;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private IndicatorViewPager indicatorViewPager;
    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_collection;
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
        tvToolbarTitle.setText("评价");

        // The selected label uses text_color_1 at size 14 * 1.3 = 18.2, and the other labels use
        // text_color_6 at 14.
        scrollIndicatorView.setOnTransitionListener(new com.shizhefei.view.indicator.transition.OnTransitionTextListener()
                .setColor(getResources().getColor(R.color.text_color_1), getResources().getColor(R.color.text_color_6))
                .setSize(14 * 1.3f, 14));

        // Underline bar 2dp tall and 15dp wide, converted to pixels for the screen density.
        com.shizhefei.view.indicator.slidebar.ColorBar scrollBar0 = new com.shizhefei.view.indicator.slidebar.ColorBar(this, getResources().getColor(R.color.text_color_1), DensityUtils.dp2px(this, 2.0F));
        scrollBar0.setWidth(DensityUtils.dp2px(this, 15.0F));
        scrollIndicatorView.setScrollBar(scrollBar0);

        // Only two pages exist, so a limit of 2 keeps both alive; any limit of 1 or more would
        // already do so.
        viewpager.setOffscreenPageLimit(2);

        indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, viewpager);

        indicatorViewPager.setAdapter(new MineCollectionActivity.TabAdapter(getSupportFragmentManager()));

    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {

    }


    private class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        private String[] titles = new String[]{"我的评价", "帮手的评价"};


        private List<BaseFragmentV4> fragments = new ArrayList<>();


        /**
         * Both fragments are created once here and reused for the adapter's lifetime. Their order
         * must match titles, so MineCollectionFragment sits under the first title.
         */
        public TabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            MineCollectionFragment myCooperatFragment = new MineCollectionFragment();
            FramerCollectionFragment cooperetionFragment = new FramerCollectionFragment();

            fragments.add(myCooperatFragment);
            fragments.add(cooperetionFragment);

        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // tab_top's root must be a TextView, or the cast on the next line throws
                // ClassCastException.
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(titles[position]);
            // Scales the measured width by 1.3 to fit the enlarged selected label, then adds 8dp;
            // a 60px label, for example, gives 78px plus 8dp.
            textView.setWidth((int) (measureTextWidth(textView) * 1.3f) + DensityUtils.dp2px(getActivity(), 8.0F));
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // An index past the end of the list would throw, which cannot happen while getCount
            // returns titles.length and both hold two entries.
            return fragments.get(position);
        }

        private int measureTextWidth(TextView textView) {
            int textWidth = 0;
            if (textView != null) {
                TextPaint paint = textView.getPaint();
                Rect bounds = new Rect();
                String text = textView.getText().toString();
                paint.getTextBounds(text, 0, text.length(), bounds);
                textWidth = bounds.width();
                // Width of the drawn text box plus its left offset from the origin; a null view
                // gives 0.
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
