/*
 * Shows a paged list of AdviceItem entries for a type id taken from the launching intent, loads
 * pages through AdvicePresenter and opens a tapped item in WebActivity. A refresh and onResume
 * both reset pageNum to 1 and request the first page. showAdvices replaces the list for page 1 and
 * appends to it for any later page. onLoadMore uses the hasMore flag, set from the last result, to
 * decide whether to request the next page.
 */
package com.seldelin.scst.mvp.ui.charm;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.AdviceItem;
import com.seldelin.scst.mvp.ui.adapter.AdviceAdapter;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.mvp.ui.web.WebActivity;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.HomeBannerView;
import com.seldelin.scst.widget.TitleBarView;

import base.BasePresenter2;

import app.ui.view.AdviceView;

import java.util.List;

import javax.inject.Inject;

import app.presenter.AdvicePresenter;

import app.util.AppUiUtils;
import app.util.ListUtils;

public class UnionCharmListActivity extends BaseActivity implements CustomRecyclerView.RefreshListener,
    HomeBannerView.OnBannerClickListener<AdviceItem>, AdviceView {

  @BindView(R.id.title_bar)
  TitleBarView titleBarView;

  @BindView(R.id.custom_recycler_view)
  CustomRecyclerView customRecyclerView;

  @Inject
  AdvicePresenter presenter;

  private AdviceAdapter adapter;
  /**
   * The page last requested; 1 means the next result replaces the list instead of appending to it.
   */
  private int pageNum;
  private int typeId;
  /**
   * Set from the last result: true when that result was empty, in which case onLoadMore only ends
   * loading instead of requesting another page.
   */
  private boolean hasMore;
  private final int pageSize = 15;

  @Override public void initView() {
    // Must run before createPresenter, which returns the injected presenter.
    activityComponent.inject(this);
  }

  @Override public void initData(Bundle savedInstanceState) {
    // Falls back to type 1 when the intent carries no typeId.
    typeId = getIntent().getIntExtra("typeId", 1);
    titleBarView.setTitleText(getIntent().getStringExtra("title"));
    titleBarView.setRightTextVisibility(View.GONE);
    adapter = new AdviceAdapter(customRecyclerView.getRecycler(), this);
    customRecyclerView.setAdapter(adapter);
    customRecyclerView.setListener(this);
    customRecyclerView.startRefresh();
  }

  @Override public void onRefresh(RecyclerView pullToRefreshLayout) {
    // Paging is reset before page 1 is requested, so showAdvices replaces the list instead of
    // appending to it.
    pageNum = 1;
    hasMore = false;
    presenter.loadAdvice(typeId, 1, pageSize);
  }

  @Override public void showAdvices(List<AdviceItem> adviceItems) {
    // An empty first page shows the empty view and still passes the empty list to the adapter,
    // which clears any earlier rows.
    if (pageNum == 1) {
      if (ListUtils.isEmpty(adviceItems)) {
        customRecyclerView.showEmptyView("暂无内容", getResources().getDrawable(R.mipmap.list_bill_empty));
      }
      adapter.setItems(adviceItems);
      adapter.notifyDataSetChanged();
    } else {
      adapter.appendItems(adviceItems);
      adapter.notifyDataSetChanged();
    }
    // For example, a load-more that returns no items sets this to true, and the next onLoadMore
    // just finishes loading.
    hasMore = ListUtils.isEmpty(adviceItems);
    customRecyclerView.finishLoading();
  }

  @Override public void onLoadMore(RecyclerView pullToRefreshLayout) {
    if (hasMore) {
      customRecyclerView.finishLoading();
    } else {
      // pageNum advances before the request, so showAdvices sees a page above 1 and appends the
      // result.
      pageNum = pageNum + 1;
      presenter.loadAdvice(typeId, pageNum, pageSize);
    }
  }

  @Override public int getLayoutId() {
    return R.layout.activity_investigation;
  }

  /**
   * Returns the injected field, so the value is non-null only once initView's injection has run.
   */
  @Nullable @Override public BasePresenter2 createPresenter() {
    return presenter;
  }

  @Override public void onItemClick(int position, AdviceItem tag) {

    AppUiUtils.openAdviceItem(this, WebActivity.class, tag);
  }

  @Override protected void onResume() {
    super.onResume();
    // Every return to the screen reloads page 1, which replaces any later pages already loaded.
    pageNum = 1;
    hasMore = false;
    presenter.loadAdvice(typeId, 1, pageSize);
  }
}
