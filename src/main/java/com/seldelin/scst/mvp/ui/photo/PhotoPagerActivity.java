/*
 * Hosts three picture category pages in a ViewPager linked to a TabLayout. Each tab uses a custom
 * TextView, bold and larger when selected. initData builds the pages, restyles the tabs, pads the
 * root layout below the status bar and opens the page given by the Intent's "index" extra. The
 * search button starts PhotoSearchActivity for the current page, and the back button finishes the
 * activity.
 */
package com.seldelin.scst.mvp.ui.photo;

import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.mvp.ui.fragment.PhotoFragment;

import base.BasePresenter2;
import app.util.AppUiUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.layout)
    LinearLayout allLayout;
    @BindView(R.id.rl_right)
    RelativeLayout rlSearch;

    private void setupTabLayout(PagerTabAdapter adapter) {
        // Runs after the adapter is set, because setting it makes the linked TabLayout rebuild its
        // tabs, which would drop custom views attached earlier. Tab 0 starts styled as selected.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tabAt = tabs.getTabAt(i);
            if (tabAt != null) {
                TextView tab = new TextView(this);
                tab.setGravity(Gravity.CENTER);
                tab.setText(adapter.getPageTitle(i));
                styleTab(tab, i);
                tabAt.setCustomView(tab);
            }
        }

        // Selection changes restyle the two tabs involved: styleTab gets 0 for the selected look
        // and 1 for the plain one.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                styleTab(textView, 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                styleTab(textView, 1);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void openSearch(View view) {
        Intent intent = new Intent(this, PhotoSearchActivity.class);
        // Pages were created with PhotoFragment.newInstance(1), (2) and (3) in order, so type is
        // the page index plus one. For example, the third page, index 2, sends type 3 and
        // currentItemNum 2.
        intent.putExtra("type", viewpager.getCurrentItem() + 1);
        intent.putExtra("currentItemNum", viewpager.getCurrentItem());
        startActivity(intent);
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_tab;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tabs.setupWithViewPager(viewpager);
        tabs.setTabMode(TabLayout.MODE_FIXED);

        if (viewpager != null) {
            setupTabs(viewpager);
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            // With the limit equal to the page count, three here, every category fragment stays
            // alive while the user switches tabs.
            viewpager.setOffscreenPageLimit(viewpager.getAdapter().getCount());
        }

        applyStatusBarPadding();
        rlSearch.setOnClickListener(v -> openSearch(v));

        // A missing "index" extra opens the first page. The selection listener is already
        // registered, so starting on another page moves the bold style to that tab.
        viewpager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }

    public void applyStatusBarPadding() {
        // Top padding equal to the status bar height keeps the content from sitting under the
        // status bar.
        allLayout.setPadding(0, AppUiUtils.getStatusBarHeight(this), 0, 0);
    }

    @OnClick(R.id.rl_left)
    public void setBackBtnClick(View view) {
        this.finish();
    }


    /**
     * position works as a flag, not an index: 0 gives the title color with bold 16sp text, and any
     * other value gives gray, normal 14sp text.
     */
    private void styleTab(TextView tab, int position) {
        if (position == 0) {
            tab.setTextColor(getResources().getColor(R.color.text_title));
            tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            tab.setTextColor(getResources().getColor(R.color.colorGray2));
            tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
    }

    private void setupTabs(ViewPager viewPager) {
        PagerTabAdapter adapter = new PagerTabAdapter(getSupportFragmentManager());

        // The order of these pages is the type order that openSearch relies on.
        adapter.addFragment(PhotoFragment.newInstance(1), "宝宝天地");
        adapter.addFragment(PhotoFragment.newInstance(2), "个人风采");
        adapter.addFragment(PhotoFragment.newInstance(3), "文学艺术");

        viewPager.setAdapter(adapter);
        setupTabLayout(adapter);
    }

    static class PagerTabAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public PagerTabAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        public void addFragment(Fragment fragment, String s) {
            fragments.add(fragment);
            titles.add(s);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
