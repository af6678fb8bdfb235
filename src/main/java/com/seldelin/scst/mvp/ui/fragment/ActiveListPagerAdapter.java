package com.seldelin.scst.mvp.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Page 0 is the activity list, page 1 the 技术比武 news (type 8, as MyPraiseAdapter names it).
 * getItem returns null for any other position, so getCount must stay in step with the switch.
 */
public class ActiveListPagerAdapter extends FragmentPagerAdapter {
    public ActiveListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return ActiveListFragment.newInstance();
            case 1:
                return NewsItemFragment.newInstance(8);
        }

        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
