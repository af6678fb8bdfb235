/*
 * Shows the user's coupons in three swipeable tabs, one CouponItemFragment per coupon state. A
 * title-bar action opens CouponPullActivity. initData installs the pager adapter before linking
 * the TabLayout, because both setupWithViewPager and the offscreen limit read the adapter the
 * pager already holds. No presenter is used, so createPresenter returns null.
 */
package com.seldelin.scst.mvp.ui.coupon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.adapter.TitledFragmentPagerAdapter;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.mvp.ui.fragment.CouponItemFragment;
import com.seldelin.scst.widget.TitleBarView;

import app.util.AppUiUtils;

import base.BasePresenter2;

public class CouponActivity extends BaseActivity {
  @BindView(R.id.title_bar) TitleBarView titleBarView;

  @BindView(R.id.tab_layout) TabLayout tabLayout;
  @BindView(R.id.view_pager) ViewPager viewPager;

  @Override public void initView() {

  }

  @Override public void initData(Bundle savedInstanceState) {
    setupViewPager();
    tabLayout.setupWithViewPager(viewPager);
    // The adapter's page count is the limit, so with the three tabs added in setupViewPager no
    // tab's fragment is torn down while swiping between them.
    viewPager.setOffscreenPageLimit(viewPager.getAdapter().getCount());
    titleBarView.setTitleText("优惠券");
    titleBarView.setTitleRightStr("福利广场");
    titleBarView.setOnRightTextClickListener(view -> openCouponPull(view));
  }

  /**
   * Must run before tabLayout.setupWithViewPager in initData, because that call and the offscreen
   * limit both need the adapter already set on the pager.
   */
  private void setupViewPager() {
    TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(getSupportFragmentManager());

    // Coupon states: 0 unused, 1 used, -1 expired
    adapter.addFragment(CouponItemFragment.newInstance(0), "未使用");
    adapter.addFragment(CouponItemFragment.newInstance(1), "已使用");
    adapter.addFragment(CouponItemFragment.newInstance(-1), "已过期");
    viewPager.setAdapter(adapter);
  }

  @Nullable @Override public BasePresenter2 createPresenter() {
    return null;
  }

  @Override public int getLayoutId() {
    return R.layout.activity_coupon;
  }

  private void openCouponPull(View view) {
    AppUiUtils.startActivity(this, CouponPullActivity.class);
  }
}
