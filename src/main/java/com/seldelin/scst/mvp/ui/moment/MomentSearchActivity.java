/*
 * Lets the user search moments by a typed keyword and shows paged results with a total count. The
 * title bar's right text starts a refresh. onRefresh resets the PageLoader and sends the first
 * page request, onLoadMore requests further pages while the loader reports more, and
 * showPagedMoments hands each result back to the loader. The keyword is kept in a field so that
 * every page of one search uses the same query.
 */
package com.seldelin.scst.mvp.ui.moment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.MomentItemBean;
import com.seldelin.scst.mvp.ui.adapter.MomentAdapter;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

import app.presenter.AttendanceCountPresenter;
import app.presenter.MomentListPresenter;
import app.ui.view.MomentPageView;
import app.util.AppUiUtils;

import paging.PageLoader;

import base.BasePresenter2;

import java.util.List;

import javax.inject.Inject;

public class MomentSearchActivity extends BaseActivity implements CustomRecyclerView.RefreshListener, MomentPageView {

  @Inject MomentListPresenter searchPresenter;
  /**
   * Also registered as the adapter's praise listener in initData.
   */
  @Inject AttendanceCountPresenter pagePresenter;

  @BindView(R.id.title_bar) TitleBarView titleBar;
  @BindView(R.id.custom_recycler_view) CustomRecyclerView recyclerView;
  @BindView(R.id.search_edit_view) EditText searchView;
  @BindView(R.id.search_count_view) TextView searchCountView;

  MomentAdapter adapter;

  /**
   * Supplies the page index and size for every search request and decides whether more pages
   * exist.
   */
  private PageLoader listState;
  private String keyword;

  @Nullable
  @Override
  public BasePresenter2 createPresenter() {
    return searchPresenter;
  }

  @Override
  public int getLayoutId() {
    return R.layout.search_layout;
  }

  @Override
  public void initView() {
    activityComponent.inject(this);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    titleBar.setTitleRightColor(R.color.btn_text_color);
    titleBar.setTitleRightStr("搜索");
    titleBar.setOnRightTextClickListener(this::onSearchClick);

    searchView.setHint("请输入动态发布者姓名");

    recyclerView.setListener(this);
    adapter = new MomentAdapter(this);
    adapter.setPraiseListener(pagePresenter);
    recyclerView.setAdapter(adapter);

    listState = new PageLoader(recyclerView, adapter);
    listState.setEmptyHint("请重新输入搜索条件");
  }

  private void onSearchClick(View view) {
    // An empty box leaves keyword and the list untouched, so the previous search stays on screen.
    if (!TextUtils.isEmpty(searchView.getText())) {
      keyword = searchView.getText().toString();
      AppUiUtils.hideSoftInputFromView(searchView.getContext(), searchView);
      // The presenter is not called directly here; requests are sent from onRefresh and
      // onLoadMore, which read the keyword just stored.
      recyclerView.startRefresh();
    }
  }

  @Override
  public void showPagedMoments(int totalCount, List<MomentItemBean> items) {
    searchCountView.setVisibility(View.VISIBLE);
    // Shows the totalCount passed in, not the size of this page: a total of 25 with a page of 10
    // items still reads 25.
    searchCountView.setText("共搜索到" + totalCount + "条结果");
    listState.showItems(items);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Only searchPresenter is handed to the base class via createPresenter, so pagePresenter is
    // released here.
    pagePresenter.onDestroy();
  }

  @Override
  public void onLoadMore(RecyclerView recyclerView) {
    // Requests stop once the loader reports no further pages.
    if (listState.hasMore()) {
      searchPresenter.searchMoments(listState.pageIndex, listState.pageSize, keyword);
    }
  }

  @Override
  public void onRefresh(RecyclerView recyclerView) {
    // Reset comes before the request so that the loader's first page index is the one sent.
    listState.reset();
    searchPresenter.searchMoments(listState.pageIndex, listState.pageSize, keyword);
  }

}
