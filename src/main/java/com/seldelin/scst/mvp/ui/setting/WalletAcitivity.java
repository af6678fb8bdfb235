/*
 * Shows the user's balance in two text views, with a single bill tab in a ViewPager beneath a
 * collapsing app bar. Amounts are divided by 100 and prefixed with "¥". onResume shows the Session
 * user's cached amount and asks BillPresenter to reload. showBill then overwrites both views with
 * the amount from the result. AppBarStateListener turns raw scroll offsets into EXPANDED,
 * COLLAPSED or IDLE transitions. WalletAppBarListener reacts to those by swapping which balance
 * block is visible.
 */
package com.seldelin.scst.mvp.ui.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.Bill;
import com.seldelin.scst.mvp.bean.User;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.mvp.ui.fragment.BillFragment;
import com.seldelin.scst.widget.TitleBarView;

import app.presenter.BillPresenter;
import app.ui.view.BillView;
import app.util.CommonUtils;
import app.util.Session;

import base.BasePresenter2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WalletAcitivity extends BaseActivity implements BillView {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.rl_wallet)
    LinearLayout rlWallet;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_balance1)
    TextView tvBalance1;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Inject
    BillPresenter presenter;

    @Override
    public void showBill(Bill bill) {
        // Float division before formatting: an amount of 12345 becomes 123.45 and then goes
        // through formatDecimal. Both views get the same text because WalletAppBarListener shows
        // only one of them after expanding or collapsing.
        tvBalance.setText("¥ "+CommonUtils.formatDecimal(bill.getAmount() / 100f));
        tvBalance1.setText("¥ "+CommonUtils.formatDecimal(bill.getAmount() / 100f));
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public void initView() {
        activityComponent.bind(this);
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // Tabs are attached to the pager before its adapter is set. The fixed mode set next is
        // replaced by scrollable once setupPager has run.
        tabs.setupWithViewPager(viewpager);
        tabs.setTabMode(TabLayout.MODE_FIXED);
        if (viewpager != null) {
            setupPager(viewpager);
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            // The offscreen limit equals the page count, one page here, so pages are kept alive
            // instead of being destroyed while swiping.
            viewpager.setOffscreenPageLimit(viewpager.getAdapter().getCount());
        }
        appBarLayout.addOnOffsetChangedListener(new WalletAppBarListener(this) );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no session user nothing is shown or loaded. Otherwise the cached balance appears at
        // once, and showBill later overwrites it with the reloaded amount.
        User user = Session.getUser();
        if (user != null) {
            tvBalance.setText("¥ " + CommonUtils.formatDecimal(user.getAmount() / 100f));
            presenter.loadBill("");
            tvBalance1.setText("¥ "+CommonUtils.formatDecimal(user.getAmount() / 100f));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }


    /**
     * Fragments and titles live in two parallel lists filled only by addFragment, so index i of
     * each describes the same page. A position past the list size throws
     * IndexOutOfBoundsException.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {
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

    private void setupPager(ViewPager pager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // The only page has an empty title, so its tab shows no text.
        adapter.addFragment(BillFragment.newInstance(0), "");
        pager.setAdapter(adapter);
    }

    public enum AppBarState
    {
        EXPANDED,

        COLLAPSED,

        IDLE
    }

    /**
     * Starts as IDLE and calls onStateChanged only when the derived state differs from the stored
     * one. Offset 0 means expanded, an absolute offset at or beyond getTotalScrollRange means
     * collapsed, and anything between means IDLE. Example: with a scroll range of 300, offsets 0,
     * -150 and -300 report EXPANDED, IDLE and COLLAPSED once each. Repeated offsets in the same
     * band report nothing.
     */
    abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
        private AppBarState state = AppBarState.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            if (i == 0) {
                if (state != AppBarState.EXPANDED) {
                    onStateChanged(appBarLayout, AppBarState.EXPANDED);
                }
                state = AppBarState.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (state != AppBarState.COLLAPSED) {
                    onStateChanged(appBarLayout, AppBarState.COLLAPSED);
                }
                state = AppBarState.COLLAPSED;
            } else {
                if (state != AppBarState.IDLE) {
                    onStateChanged(appBarLayout, AppBarState.IDLE);
                }
                state = AppBarState.IDLE;
            }
        }

        public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state);
    }
}
