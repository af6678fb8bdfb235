/*
 * Supplies two pages: page 0 is a NewsItemFragment created with argument 5, and page 1 is a
 * ModelFragment.
 */
package com.seldelin.scst.mvp.ui.charachter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.seldelin.scst.mvp.ui.fragment.NewsItemFragment;

public class ModelPagerAdapter extends FragmentPagerAdapter {
    public ModelPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return NewsItemFragment.newInstance(5);
        } else if (position == 1) {
            return ModelFragment.newInstance();
        } else {
            // getCount limits positions to 0 and 1, so the pager does not reach this branch.
            return null;
        }
    }

    @Override
    public int getCount() {
        // This count must stay in step with the branches in getItem.
        return 2;
    }
}
