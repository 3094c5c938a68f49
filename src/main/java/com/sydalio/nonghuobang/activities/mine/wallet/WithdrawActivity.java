/*
 * Builds the withdrawal screen: two tabs, one for a bank card and one for Alipay, each backed by
 * its own fragment and switched through a scrolling tab indicator above a ViewPager. onCreate
 * binds the views with ButterKnife after the base class is created. initView styles the indicator
 * and joins it to the pager through IndicatorViewPager. The inner TabAdapter supplies the tab
 * labels, their widths and the page fragments.
 */
package com.sydalio.nonghuobang.activities.mine.wallet;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.fragments.base.BaseFragmentV4;
import com.sydalio.nonghuobang.fragments.withdraw.WithdrawAlipayFragment;
import com.sydalio.nonghuobang.fragments.withdraw.WithdrawBankFragment;
import com.sydalio.nonghuobang.utils.DensityUtils;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.scrollIndicatorView)
    ScrollIndicatorView scrollIndicatorView;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private IndicatorViewPager indicatorViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initView(View contentView) {
        setStatusBarTransparent();
        // Selected and unselected tabs share one color, so only the text size shows selection: 13
        // * 1.3 = 16.9 for the selected tab against 13.
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(getResources().getColor(R.color.text_color_1), getResources().getColor(R.color.text_color_1))
                .setSize(13 * 1.3f, 13));
        // Underline bar in the main tone color, 2dp thick and 129dp wide, converted to pixels for
        // this screen's density.
        ColorBar barPainter = new ColorBar(this, getResources().getColor(R.color.main_tone_1), DensityUtils.dipToPx(this, 2));
        barPainter.setWidth(DensityUtils.dipToPx(this, 129));
        scrollIndicatorView.setScrollBar(barPainter);
        // With only two pages, a limit of 2 keeps both fragments alive once they are created,
        // instead of destroying the page not shown.
        viewpager.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, viewpager);
        indicatorViewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Serves both tabs and their fragments. Index 0 is the bank card and index 1 is Alipay, in
     * titles and fragments alike.
     */
    private class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        /**
         * getCount uses this array's length, so each title needs a fragment at the same index, or
         * getFragmentForPage throws IndexOutOfBoundsException.
         */
        private String[] titles = {"提现至银行卡", "提现至支付宝"};
        private List<BaseFragmentV4> fragments = new ArrayList<>();

        public TabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // Both fragments are created once, when the adapter is built, and then reused for
            // every page request.
            WithdrawBankFragment bankFragment = new WithdrawBankFragment();
            WithdrawAlipayFragment aliPayFragment = new WithdrawAlipayFragment();

            fragments.add(bankFragment);
            fragments.add(aliPayFragment);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            TextView textView;
            if (convertView == null) {
                // Reuses convertView when one is given; the tab_top layout's root must be a
                // TextView for the cast below.
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            textView = (TextView) convertView;
            textView.setText(titles[position]);
            // The width leaves room for the enlarged selected text: 1.3 times the measured width
            // plus 8dp. For example, 100px of text at density 2 gives 130 + 16 = 146px.
            textView.setWidth((int) (measureTextWidth(textView) * 1.3f) + DensityUtils.dipToPx(getActivity(), 8));
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed whenever the adapter is
            // notified, so pages get recreated.
            return FragmentStatePagerAdapter.POSITION_NONE;
        }

        /**
         * Returns the right edge of the text's bounds measured from its origin (left plus width),
         * or 0 for a null view.
         */
        private int measureTextWidth(TextView mTextView) {

            int textWidth = 0;
            if (mTextView != null) {
                Rect result = new Rect();
                String text = mTextView.getText().toString();
                mTextView.getPaint().getTextBounds(text, 0, text.length(), result);
                textWidth = result.left + result.width();
            }
            return textWidth;
        }
    }
}
