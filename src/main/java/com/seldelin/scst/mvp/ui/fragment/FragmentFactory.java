/*
 * Builds the fragment for an integer type and keeps it in a static SparseArray. Later calls with
 * the same type return that same instance until clear() empties the cache, after which a fresh
 * fragment is built.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.util.SparseArray;

import com.seldelin.scst.mvp.ui.fragment.consult.ConsultFragment;

import mvp.BaseFragment;

/**
 * <p>Fragment工厂
 */

public class FragmentFactory {

    private static SparseArray<BaseFragment> fragmentCache  = new SparseArray<BaseFragment>();

    public static void clear() {
        fragmentCache.clear();
    }

    public static BaseFragment getFragment(int type) {
        BaseFragment fragment = fragmentCache.get(type);
        if (fragment != null) {
            return fragment;
        }
        switch (type) {
            case 0:
                fragment = new NewsFragment();
                break;

            case 1:
                fragment = new ServicePagerFragment();
                break;

            case 2:
                fragment = new HomeFragment();
                break;

            case 3:
                fragment = new FindFragment();
                break;

            case 4:
                fragment = new MyFragment();
                break;

            // Types 11 and 12 both build a ConsultFragment and differ only in the argument, 1 or
            // 2, passed to newInstance.
            case 11:
                fragment = ConsultFragment.newInstance(1);
                break;

            case 12:
                fragment = ConsultFragment.newInstance(2);
                break;
            default:
                break;
        }
        // An unknown type, such as 5, falls through the default branch and returns null. Nothing
        // is cached for it, so every later call with that type tries again and gets null again.
        if (fragment != null) {
            fragmentCache.put(type, fragment);
        }
        return fragment;
    }
}
