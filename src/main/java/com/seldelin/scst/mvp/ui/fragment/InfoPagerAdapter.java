/*
 * Two-page FragmentPagerAdapter: position 0 builds an InfoFragment with argument 2, and position 1
 * builds an InfoTwoFragment with argument 3.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class InfoPagerAdapter extends FragmentPagerAdapter {
    public InfoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return InfoFragment.newInstance(2);
            case 1:
                return InfoTwoFragment.newInstance(3);
        }

        // Positions outside 0 and 1 give null, so getCount must stay equal to the number of cases.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
