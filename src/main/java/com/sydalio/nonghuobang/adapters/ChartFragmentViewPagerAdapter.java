/*
 * Serves a list of fragments to a ViewPager: page i is fragments.get(i), and the page count is the
 * list size.
 */
package com.sydalio.nonghuobang.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ChartFragmentViewPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    public ChartFragmentViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }
    public ChartFragmentViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();

    }
    /**
     * Defers to the base class, which reports every page as unchanged, so notifyDataSetChanged
     * keeps existing pages instead of rebuilding them.
     */
    @Override
    public int getItemPosition(Object object) {

            return super.getItemPosition(object);
      }

}
