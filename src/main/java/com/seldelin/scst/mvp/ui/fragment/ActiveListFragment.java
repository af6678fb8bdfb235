/*
 * Shows a paged list of activities in a CustomRecyclerView, loaded through the injected
 * FilteredActiveListPresenter and paged by a PageLoader. initView sets up the adapter and loader,
 * sets the default type flag and requests the first page. Refresh, onResume and filter changes
 * from a hosting ActiveListActivity all reset the loader before requesting its page. Load-more
 * asks for a page only while the loader reports more. Results come back through
 * showActiveListRefresh, and tapping an item opens ActiveInfoActivity with that item's id and
 * sign-up flag.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.ActiveListBean;
import com.seldelin.scst.mvp.ui.active.ActiveInfoActivity;
import com.seldelin.scst.mvp.ui.active.ActiveListActivity;
import com.seldelin.scst.mvp.ui.adapter.ActiveListAdapter;
import com.seldelin.scst.widget.CustomRecyclerView;

import app.presenter.FilteredActiveListPresenter;

import app.ui.view.ActiveListRefreshView;

import app.util.AppUiUtils;

import paging.PageLoader;

import base.BasePresenter2;

import mvp.BaseFragment;

import java.util.List;

import javax.inject.Inject;

import decoration.SpaceItemDecoration;

public class ActiveListFragment extends BaseFragment implements
    ActiveListRefreshView, ActiveListAdapter.OnItemClickListener<ActiveListBean>, CustomRecyclerView.RefreshListener {
  private ActiveListAdapter adapter;
  private PageLoader recyclerHelper;
  @BindView(R.id.custom_recycler_view) CustomRecyclerView customRecyclerView;
  @Inject FilteredActiveListPresenter activeListPresenter;

  public static ActiveListFragment newInstance() {

    return new ActiveListFragment();
  }

  @Override public int getLayoutId() {
    return R.layout.custom_refresh_layout;
  }

  @Override public void initData() {
    // activeListPresenter is injected here. initView, onResume, createPresenter and the filter callback all
    // dereference it.
    this.component.inject(this);
  }

  @Override public void showActiveListRefresh(List<ActiveListBean> activeListBeans) {
    recyclerHelper.onDataLoaded(activeListBeans);
  }

  @Override public void onLoadMore(RecyclerView mRecycler) {
    if (recyclerHelper.hasMore()) {
      activeListPresenter.loadActiveList(recyclerHelper.page, recyclerHelper.pageSize);
    }
  }

  @Override public void initView(View rootView) {
    adapter = new ActiveListAdapter(getContext(), this);
    customRecyclerView.setAdapter(adapter);
    customRecyclerView.setListener(this);
    // Spacing of 10 dp between items, converted to pixels for the current screen density.
    customRecyclerView.getmRecycler().addItemDecoration(new SpaceItemDecoration(AppUiUtils.dpToPx(10)));
    recyclerHelper = new PageLoader(customRecyclerView, adapter);

    // The default flag is true, the same value onFilterSelected gives every filter except
    // filter_my.
    activeListPresenter.setTypeFlag(true);
    activeListPresenter.loadActiveList(recyclerHelper.page, recyclerHelper.pageSize);
    // The filter hook is only installed when the host is an ActiveListActivity; inside any other
    // activity the list keeps the default flag.
    if (getActivity() instanceof ActiveListActivity) {
      // Reload the list whenever the hosting activity changes its filter
      ((ActiveListActivity) getActivity()).setFilterListener(new ActiveListActivity.FilterListener() {
        @Override public void onFilterSelected(int filter) {
          // The filter arrives as a string resource id. Only R.string.filter_my sets the flag to
          // false; every other id sets it to true.
          activeListPresenter.setTypeFlag(filter != R.string.filter_my);
          customRecyclerView.reset();
          if (customRecyclerView.isRefreshing()) {
            // onRefresh never reads its RecyclerView argument, which is why null can be passed
            // when a refresh is already running.
            onRefresh(null);
          } else {
            customRecyclerView.autoRefresh();
          }
        }
      });
    }

  }

  @Override public void onRefresh(RecyclerView mRecycler) {
    recyclerHelper.reset();
    activeListPresenter.loadActiveList(recyclerHelper.page, recyclerHelper.pageSize);
  }

  @Override public BasePresenter2 createPresenter() {

    return activeListPresenter;
  }

  @Override public void onResume() {
    super.onResume();
    // Runs each time the fragment returns to the foreground, for example after ActiveInfoActivity
    // closes. The loader is reset and its page requested again, so the list is reloaded rather
    // than kept.
    recyclerHelper.reset();
    activeListPresenter.loadActiveList(recyclerHelper.page, recyclerHelper.pageSize);
  }

  @Override public void onItemClick(int position, ActiveListBean item) {
    Bundle bundle = new Bundle();
    // The keys "id" and "canJoin" must match the ones ActiveInfoActivity reads from its extras.
    bundle.putInt("id", item.getId());
    bundle.putBoolean("canJoin", item.isAsSignUp());
    AppUiUtils.startActivityWithBundle(getActivity(), ActiveInfoActivity.class, bundle);
  }
}
