// Stand-in for the shizhefei ViewPagerIndicator's IndicatorViewPager: joins a tab indicator and a
// ViewPager (a tab click turns the page, a page turn moves the tab selection and bar), filled from
// one adapter giving both the tab views and the pages (views or fragments).
package com.shizhefei.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

public class IndicatorViewPager {
    private final Indicator indicator;
    private final ViewPager viewPager;

    public IndicatorViewPager(final Indicator indicator, final ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        indicator.setOnItemSelectListener((selectItemView, select, preSelect) -> viewPager.setCurrentItem(select, true));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentItem(position, true);
            }
        });
    }

    public void setAdapter(IndicatorPagerAdapter adapter) {
        viewPager.setAdapter(adapter.getPagerAdapter());
        indicator.setAdapter(adapter.getIndicatorAdapter());
        indicator.setCurrentItem(viewPager.getCurrentItem(), false);
    }

    public interface IndicatorPagerAdapter {
        PagerAdapter getPagerAdapter();

        Indicator.IndicatorAdapter getIndicatorAdapter();

        void notifyDataSetChanged();
    }

    public abstract static class IndicatorViewPagerAdapter implements IndicatorPagerAdapter {
        private final Indicator.IndicatorAdapter indicatorAdapter = new Indicator.IndicatorAdapter() {
            @Override
            public int getCount() {
                return IndicatorViewPagerAdapter.this.getCount();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return getViewForTab(position, convertView, parent);
            }
        };

        private final PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return IndicatorViewPagerAdapter.this.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // This stub always passes a null convertView, so every page view is built new. The
                // library's adapter passes a recycled page view back in this argument.
                View page = getViewForPage(position, null, container);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return IndicatorViewPagerAdapter.this.getItemPosition(object);
            }
        };

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract View getViewForPage(int position, View convertView, ViewGroup container);

        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }

        @Override
        public PagerAdapter getPagerAdapter() {
            return pagerAdapter;
        }

        @Override
        public Indicator.IndicatorAdapter getIndicatorAdapter() {
            return indicatorAdapter;
        }

        @Override
        public void notifyDataSetChanged() {
            indicatorAdapter.notifyDataSetChanged();
            pagerAdapter.notifyDataSetChanged();
        }
    }

    public abstract static class IndicatorFragmentPagerAdapter implements IndicatorPagerAdapter {
        private final Indicator.IndicatorAdapter indicatorAdapter = new Indicator.IndicatorAdapter() {
            @Override
            public int getCount() {
                return IndicatorFragmentPagerAdapter.this.getCount();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return getViewForTab(position, convertView, parent);
            }
        };

        private final FragmentPagerAdapter pagerAdapter;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }

                @Override
                public int getItemPosition(Object object) {
                    return IndicatorFragmentPagerAdapter.this.getItemPosition(object);
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);

        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }

        @Override
        public PagerAdapter getPagerAdapter() {
            return pagerAdapter;
        }

        @Override
        public Indicator.IndicatorAdapter getIndicatorAdapter() {
            return indicatorAdapter;
        }

        @Override
        public void notifyDataSetChanged() {
            indicatorAdapter.notifyDataSetChanged();
            pagerAdapter.notifyDataSetChanged();
        }
    }
}
