package com.seldelin.scst.mvp.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Has one page. getItem returns null for any position other than 0, so getCount must stay in step
 * with the switch.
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
        }

        return null;
    }

    @Override
    public int getCount() {
        return 1;
    }
}
