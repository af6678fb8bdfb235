/*
 * Shows three news pages under tabs. setupTabs fills a TitledFragmentPagerAdapter with a
 * NewsItemFragment of type 1, a UnionCharmFragment and a NewsItemFragment of type 3. initView then
 * links the TabLayout to the pager and keeps every page alive offscreen. initListener forwards to
 * whichever page is showing. The fragment uses no presenter.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.adapter.TitledFragmentPagerAdapter;

import mvp.BaseFragment;
import base.BasePresenter2;

public class NewsFragment extends BaseFragment{

    @BindView(R.id.service_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.service_view_pager)
    ViewPager viewPager;
    private TitledFragmentPagerAdapter pagerAdapter;

    private void setupTabs() {
        pagerAdapter = new TitledFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(NewsItemFragment.newInstance(1),"热点资讯");
        pagerAdapter.addFragment(new UnionCharmFragment(), "工会风采");
        pagerAdapter.addFragment(NewsItemFragment.newInstance(3),"精准扶贫");
        viewPager.setAdapter(pagerAdapter);
        // Starts on position 1, the middle page (UnionCharmFragment), not on the first tab.
        viewPager.setCurrentItem(1);
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_layout;
    }

    @Override
    public void initView(View view) {
        setupTabs();
        tabLayout.setupWithViewPager(viewPager);
        // The limit equals the page count, 3 here, so every page stays created while the user
        // swipes.
        viewPager.setOffscreenPageLimit(viewPager.getAdapter().getCount());
    }

    @Override
    public void initListener() {
        // pagerAdapter is set only once initView has run setupTabs, so a call before that does
        // nothing.
        if (pagerAdapter != null){
            // getItem returns the fragment added at that index; for the start position 1 that is
            // the UnionCharmFragment.
            BaseFragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
            fragment.initListener();
        }
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

}
