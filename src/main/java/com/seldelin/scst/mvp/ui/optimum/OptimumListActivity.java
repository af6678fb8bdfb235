/*
 * Lists evaluations ten per page, with a filter popup and a one-time hint overlay. refresh and
 * onLoadMore both go through loadPage, which records the requested page so that showOptimums knows
 * whether to replace the list (page 1) or append to it. The filter popup switches filterType
 * between 1 and 2 and restarts from page 1. The hint overlay appears only until a preference flag
 * is set.
 */
package com.seldelin.scst.mvp.ui.optimum;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.Optimum;
import com.seldelin.scst.mvp.ui.adapter.OptimumListAdapter;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

import app.presenter.OptimumPresenter;
import app.ui.view.OptimumListView;
import app.util.AppUiUtils;
import app.util.PreferenceHelper;

import base.BasePresenter2;

import popup.PopupBuilder;

import java.util.List;

import javax.inject.Inject;

public class OptimumListActivity extends BaseActivity implements CustomRecyclerView.RefreshListener, OptimumListView {
      @Inject
  OptimumPresenter             presenter;
  @BindView(R.id.recycler)
  CustomRecyclerView           mRecycler;
  @BindView(R.id.title_bar)
  TitleBarView                 mTopBar;
  @BindView(R.id.toast_layout)
  RelativeLayout               toastLayout;
  OptimumListAdapter           adapter;
  private PopupBuilder                  filterPopup;
  /**
   * 1 goes with the "全部" entry and 2 with "我能参与的"; sent with every page request.
   */
  private int                  filterType  = 1;
  /**
   * Next page to load; refresh sets it to 1 and onLoadMore increments it.
   */
  private int                  page        = 1;
  /**
   * Page of the latest request, read by showOptimums: after a request for page 3 the response is
   * appended, while a later refresh sets it to 1 so the next response replaces the list.
   */
  private int requestedPage;

  @Override
  public int getLayoutId() {
    return R.layout.activity_optimum_list;
  }

  @Override
  public void initView() {
    activityComponent.inject(this);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // Runs before the title bar is set up and reads mTopBar's status bar height for the overlay
    // padding.
    showToastIfNeeded();

        // A focusable 140 by 100 dp popup holding the two filter entries.
        filterPopup =
      new PopupBuilder(this).setContentView(R.layout.layout_circle_comment).setWidth(AppUiUtils.dpToPx(140)).setHeight(AppUiUtils.dpToPx(100))
      .setFocusable(true).create();

    filterPopup.getViewById(R.id.tv_select_all).setOnClickListener(this::onFilterAllClick);
    filterPopup.getViewById(R.id.tv_select_mine).setOnClickListener(this::onFilterMineClick);

    mRecycler.setListener(this);
    adapter = new OptimumListAdapter(this);
    mRecycler.setAdapter(adapter);
    mTopBar.setOnRightTextClickListener(this::showFilterPopup);
    mTopBar.setTitleRightText(R.string.filter_title);

    refresh();
  }

  private void loadPage(int page) {
    requestedPage = page;
    // Page size is fixed at 10.
    presenter.loadOptimum(page, 10, filterType);
  }

  private void refresh() {
    mRecycler.hideEmptyView();
    mRecycler.startRefresh();
    // Resetting the page makes both refresh and filter changes start from the first page.
    page = 1;
    loadPage(page);
  }

  private void onFilterAllClick(View view) {
    mTopBar.setTitleRightStr("全部");
    filterType = 1;
    refresh();
    filterPopup.dismiss();
  }

  private void onFilterMineClick(View view) {
    mTopBar.setTitleRightStr("我能参与的");
    filterType = 2;
    refresh();
    filterPopup.dismiss();
  }

  private void showFilterPopup(View view) {
    filterPopup.showAsDropDown(view);
  }

  private void onToastKnowClick(View view) {
    toastLayout.setVisibility(View.GONE);
  }

  private void showToastIfNeeded() {
    // The flag is written the first time the overlay is shown, so later launches skip it.
    if (PreferenceHelper.getInstance().getBoolean("toast_optimum")) {
      toastLayout.setVisibility(View.GONE);
    } else {
      PreferenceHelper.getInstance().putBoolean("toast_optimum", true);
      toastLayout.setVisibility(View.VISIBLE);
      // Top padding grows by the status bar height so the overlay content sits below it.
      toastLayout.setPadding(toastLayout.getPaddingLeft(), toastLayout.getPaddingTop() + mTopBar.getStatusBarHeight(),
        toastLayout.getPaddingRight(), toastLayout.getPaddingBottom());
      // The empty listener makes the overlay clickable, so taps on it stop there instead of
      // reaching views underneath; only the know button hides it.
      toastLayout.setOnClickListener(OptimumListActivity::onToastClick);
      toastLayout.findViewById(R.id.toast_know_layout).setOnClickListener(this::onToastKnowClick);
    }
  }

  private static void onToastClick(View view) {}

  @Override
  public void onLoadMore(RecyclerView recyclerView) {
    // The page advances before the request is sent.
    page++;
    loadPage(page);
  }

  @Override
  public void onRefresh(RecyclerView recyclerView) {
    refresh();
  }

  @Override
  public void showOptimums(List<Optimum> items) {
    // A null or empty first page shows the empty view, and setItems still receives that result.
    if (requestedPage == 1 && (items == null || items.isEmpty())) {
      mRecycler.showEmptyView("没有数据", getResources().getDrawable(R.mipmap.list_bill_empty));
    }
    if (requestedPage == 1) {
      adapter.setItems(items);
    } else {
      adapter.appendItems(items);
    }
    adapter.notifyDataSetChanged();
    // Ends the loading indicator after every response, first page or later.
    mRecycler.finishLoad();
  }

  @Nullable
  @Override
  public BasePresenter2 createPresenter() {
    return presenter;
  }
}
