/*
 * Supplies a ViewPager with fragments and their tab titles, kept in two parallel lists.
 * addFragment appends to both lists together, so the title at index i always belongs to the
 * fragment at index i. getItem, getCount and getPageTitle then read those lists by position.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import mvp.BaseFragment;

public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TitledFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Fragment and title are added as a pair. This keeps both lists the same length, so
     * getPageTitle works for every position that getCount reports.
     */
    public void addFragment(BaseFragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
