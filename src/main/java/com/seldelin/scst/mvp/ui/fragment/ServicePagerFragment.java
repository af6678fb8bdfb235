/*
 * Hosts a two-tab pager: initView links the TabLayout to the ViewPager, setupPager fills an
 * adapter on the child fragment manager with a NewsFragment and a ServiceFragment, and setupTabs
 * then gives each tab a TextView styled by styleTab. A tab-selection listener restyles those
 * TextViews as the selection changes; the fragment has no presenter and loads no data itself.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import android.support.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.scst.R;

import base.BasePresenter2;
import mvp.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯/服务 列表分页/滑动 切换界面
 */

public class ServicePagerFragment extends BaseFragment {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_pager;
    }

    @Override
    public void initData() {

    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    /**
     * Runs after setAdapter so the tabs already exist; a null tab is skipped and gets no custom
     * view.
     */
    private void setupTabs(TabPagerAdapter adapter) {
        // 设置自定义Tab样式
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                // 创建自定义TextView
                TextView tabView = new TextView(getActivity());
                tabView.setGravity(Gravity.CENTER);
                tabView.setText(adapter.getPageTitle(i));

                // 设置默认样式
                styleTab(tabView, i);

                // styleTab was given the index i as its state, so tab 0 starts in the bold white
                // selected look and every later tab starts in the unselected look, matching the
                // pager's first page.
                tab.setCustomView(tabView);
            }
        }

        // 设置Tab选中监听
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast relies on setupTabs having set a TextView as this tab's custom view.
                TextView tabView = (TextView) tab.getCustomView();
                styleTab(tabView, 0); // 选中状态
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabView = (TextView) tab.getCustomView();
                styleTab(tabView, 1); // 未选中状态
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * State 0 is the selected look (white, bold, 16sp); any other value gives the unselected look
     * (white_alpha_95, normal, 14sp).
     */
    private void styleTab(TextView tabView, int state) {
        if (state == 0) { // 选中状态
            tabView.setTextColor(getResources().getColor(R.color.colorWhite));
            tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else { // 未选中状态
            tabView.setTextColor(getResources().getColor(R.color.white_alpha_95));
            tabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
    }

    private void setupPager(ViewPager viewpager) {
        // Pages are held by this fragment's child manager.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        tabPagerAdapter.addFragment(new NewsFragment(), "资讯");
        tabPagerAdapter.addFragment(new ServiceFragment(), "服务");
        viewpager.setAdapter(tabPagerAdapter);

        // 设置自定义Tab样式
        setupTabs(tabPagerAdapter);
    }

    @Override
    public void initView(View v) {
        tabs.setupWithViewPager(viewpager);
        tabs.setTabMode(TabLayout.MODE_FIXED);
        if (viewpager != null) {
            setupPager(viewpager);
            // Scrollable mode replaces the fixed mode set above whenever the pager exists.
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            // With two pages the limit is 2, so both pages stay alive while the other is shown and
            // neither is rebuilt on swipes.
            int offscreen = viewpager.getAdapter().getCount();
            viewpager.setOffscreenPageLimit(offscreen);
        }
    }

    static class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Parallel lists: addFragment appends to both, so index i pairs a fragment with its title.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance added earlier; FragmentPagerAdapter asks for it only when the
            // manager has no fragment stored for that position.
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
}
