/*
 * Pages through a caller-supplied list of ready-made views, attaching each view when its page is
 * created and detaching it when destroyed. Because getItemPosition answers POSITION_NONE, each
 * setViews call makes the pager drop and recreate every page instead of keeping the old ones.
 */
package com.sydalio.nonghuobang.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    /**
     * 数据集合
     */
    private List<View> views;

    /**
     * 通过构造函数传递视图集合
     *
     * @param views 视图集合
     */
    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null or empty list both count as zero pages.
        return views != null && views.size() > 0 ? views.size() : 0;
    }

    /**
     * 设置视图集合
     *
     * @param views 视图集合
     */
    public void setViews(List<View> views) {
        // Null is ignored and the previous list is kept.
        if (views != null) {
            this.views = views;
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // addView rejects a child that already has a parent, so a view must have been removed by
        // destroyItem before its page is built again.
        container.addView(views.get(position));
        return views.get(position);
    }


    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
