/*
 * Lists coupons the user can claim, paged by a PageLoader over a CustomRecyclerView. The
 * recycler's refresh and load-more callbacks ask the injected CouponPresenter2 for a page. The
 * presenter sends the results back through showCouponPage, which passes them to the PageLoader.
 * Tapping an item either claims the coupon through the presenter or, when the user already holds
 * it, runs PayCodePresenter's pay-condition check.
 */
package com.seldelin.scst.mvp.ui.coupon;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.CouponBean;
import com.seldelin.scst.mvp.ui.adapter.CouponPullAdapter;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.HomeBannerView;
import com.seldelin.scst.widget.TitleBarView;

import app.presenter.CouponPresenter2;
import app.ui.view.CouponView;

import app.util.ToastHelper;

import paging.PageLoader;

import base.BasePresenter2;

import java.util.List;

import javax.inject.Inject;

public class CouponPullActivity extends BaseActivity implements
    CustomRecyclerView.RefreshListener, CouponView, HomeBannerView.OnBannerClickListener<CouponBean> {
  @BindView(R.id.title_bar) TitleBarView titleBarView;
  @BindView(R.id.custom_recycler_view) CustomRecyclerView recyclerView;
  @Inject CouponPresenter2 couponPresenter;
  private PayCodePresenter payCodePresenter;
  private CouponPullAdapter couponAdapter;
  private PageLoader recyclerHelper;

  @Override public void initView() {
    // couponPresenter stays null until this injection runs. onRefresh, onLoadMore and
    // createPresenter all dereference it.
    component.inject(this);

  }

  @Override public void initData(Bundle savedInstanceState) {

    titleBarView.setTitleText("福利广场");
    // The activity is passed twice: as the Context that PayCodePresenter uses to start activities,
    // and as the view that receives its forwarded loading and message calls.
    payCodePresenter = new PayCodePresenter(this, this);
    couponAdapter = new CouponPullAdapter(this, this);
    recyclerView.setAdapter(couponAdapter);
    // PageLoader holds the page and pageSize counters used by both load paths, plus the
    // empty-state text and image set just below. It wraps the same adapter that was given to the
    // recycler view.
    recyclerHelper = new PageLoader(recyclerView, couponAdapter);
    recyclerHelper.setEmptyText("今日暂无优惠券发放，下次再来看看吧～");
    recyclerHelper.setEmptyImage(R.mipmap.img_no_ticket);
    recyclerView.setListener(this);
    recyclerView.autoRefresh();
  }

  @Override public void onLoadMore(RecyclerView mRecycler) {
    // Once PageLoader reports no further pages, no request is sent, so load-more at the end of the
    // list does nothing.
    if (recyclerHelper.hasMore()) {
      couponPresenter.loadCoupons(recyclerHelper.page, recyclerHelper.pageSize);
    }
  }

  @Override public void onRefresh(RecyclerView mRecycler) {

    // The loader is reset first, so the request uses its starting page instead of continuing from
    // the previous list's page.
    recyclerHelper.reset();
    couponPresenter.loadCoupons(recyclerHelper.page, recyclerHelper.pageSize);
  }

  @Override public void onItemClick(int position, @NonNull CouponBean item) {
    // A coupon the user already holds leads to paying; otherwise it is claimed
    if (item.isHave()) {
      payCodePresenter.checkCondition();
    } else {
      showLoading("");
      // The position goes along with the item, so the presenter's answer can point back at a
      // specific row.
      couponPresenter.takeCoupon(position, item);
    }

  }

  @Nullable @Override public BasePresenter2 createPresenter() {
    return couponPresenter;
  }

  @Override public int getLayoutId() {
    return R.layout.activity_recycler_view;
  }

  @Override public void showCouponPage(List<CouponBean> coupons) {
    // Each loaded page goes to PageLoader, which owns how the list and its empty state are
    // updated.
    recyclerHelper.onDataLoaded(coupons);
  }

  @Override public void showCouponCount(int count) {
    // The int received is used as an adapter position, so only that one row is rebound before the
    // success toast is shown.
    couponAdapter.notifyItemChanged(count);
    ToastHelper.showToast("领取成功！");
  }

}
