/*
 * Hosts a tab bar over a ViewPager. The tab bar is linked to the pager first, then the adapter and
 * pages are set, and each tab's view is replaced with a styled TextView. A selection listener
 * switches a tab between the bold 18sp style and the normal 14sp style. The edit icon opens
 * SendConsultActivity and the left back area closes the screen. Top padding equal to the status
 * bar height keeps the content below the status bar.
 */
package com.seldelin.scst.mvp.ui.consult;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.mvp.ui.fragment.consult.ConsultFragment;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUiUtils;

import base.BasePresenter2;

/**
 * Tab screen holding a single "收件箱" page. It has no presenter, so createPresenter returns null.
 */
public class ConsultTabActivity extends BaseActivity {
    @BindView(R.id.layout)
    RelativeLayout allLayout;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;

    @Override
    @Nullable
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consult_tab;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Linked before the adapter exists, so the tabs are built when initViewPager sets the
        // adapter, and setupTabs relies on those tabs.
        tabs.setupWithViewPager(viewpager);
        tabs.setTabMode(TabLayout.MODE_FIXED);
        if (viewpager != null) {
            initViewPager(viewpager);
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            // The page limit equals the page count, so every page stays alive when another is
            // shown.
            viewpager.setOffscreenPageLimit(viewpager.getAdapter().getCount());
        }

        ivEdit.setOnClickListener(this::onEditClick);

        applyStatusBarPadding();
    }

    private void onEditClick(View view) {
        AppUiUtils.startActivity(this, SendConsultActivity.class);
    }

    /**
     * Bound in ConsultTabActivity_ViewBinding, which calls this on clicks of the back area.
     */
    @OnClick({R.id.rl_left})
    public void setBackBtnClick(View view) {
        finish();
    }

    public void applyStatusBarPadding() {
        // Only the top padding changes; the other sides are set to 0.
        allLayout.setPadding(0, AppUiUtils.getStatusBarHeight(this), 0, 0);
    }

    /**
     * The adapter must be set on the pager before setupTabs runs, because that is when the tabs to
     * restyle exist.
     */
    private void initViewPager(ViewPager viewpager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // A new fragment each time: FragmentFactory's kept one would come back with its old view.
        adapter.addFragment(ConsultFragment.newInstance(1), "收件箱");
        viewpager.setAdapter(adapter);
        setupTabs(adapter);
    }

    /**
     * The first style call passes i as the index, so tab 0 starts bold and larger and every other
     * tab starts plain. For example, with two pages, tab 1 gets gray 14sp text.
     */
    private void setupTabs(TabPagerAdapter adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            // A missing tab at some index is skipped rather than styled.
            if (tab != null) {
                TextView textView = new TextView(this);
                textView.setGravity(Gravity.CENTER);
                textView.setText(adapter.getPageTitle(i));
                updateTabStyle(textView, i);
                tab.setCustomView(textView);
            }
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // In these callbacks the index argument is really a style flag: 0 selects the
                // selected style and 1 the unselected one.
                TextView textView = (TextView) tab.getCustomView();
                updateTabStyle(textView, 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                updateTabStyle(textView, 1);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * index 0 gives text_title color, bold, 18sp; any other value gives colorGray2, normal, 14sp.
     */
    private void updateTabStyle(TextView textView, int index) {
        if (index == 0) {
            textView.setTextColor(getResources().getColor(R.color.text_title));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 18);
        } else {
            textView.setTextColor(getResources().getColor(R.color.colorGray2));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 14);
        }
    }

    /**
     * Two parallel lists, kept the same length by addFragment, so page i has fragments[i] with
     * titles[i].
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;
        private final List<String> titles;

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            this.fragments = new ArrayList<>();
            this.titles = new ArrayList<>();
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        @Override
        public Fragment getItem(int index) {
            return this.fragments.get(index);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int index) {
            return this.titles.get(index);
        }
    }
}
