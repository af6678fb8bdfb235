/*
 * Shows a paged list of topic moments with pull-to-refresh, load-more and a title-bar button that
 * opens topic search. Injection runs in initView, and initData then builds the adapter and the
 * PageLoader that every load reads, and starts the first refresh. Refresh and resume reset the
 * loader to its first page before asking the presenter for topics, while load-more asks for the
 * loader's current page only while it reports more. Results come back through showMomentPage,
 * which hands the page to the loader.
 */
package com.seldelin.scst.mvp.ui.topic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.MomentItemBean;
import com.seldelin.scst.mvp.ui.adapter.MomentListAdapter;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

import paging.PageLoader;

import base.BasePresenter2;

import app.ui.view.MomentListView;

import java.util.List;

import javax.inject.Inject;

import app.presenter.FindBannerPresenter;

import app.util.AppUiUtils;

public class TopicListActivity extends BaseActivity implements CustomRecyclerView.RefreshListener, MomentListView {
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView recyclerView;

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    MomentListAdapter adapter;
    private PageLoader listHelper;

    @Inject
    FindBannerPresenter presenter;

    @Override
    public void showMomentPage(int total, List<MomentItemBean> moments) {
        listHelper.onPageLoaded(moments);
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {//加载更多
        // Sends the loader's current page and size; without the hasMore check, each scroll to the
        // end would send another request.
        if (listHelper.hasMore()) {
            presenter.loadTopics(listHelper.page, listHelper.pageSize);
        }
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public void initView() {
        // Fills presenter through the activity component; createPresenter and every load read that
        // field, so it stays null until this runs.
        activityComponent.injectTopicList(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBarView.setTitleText("话题广场");
        titleBarView.setRightBtnVisibility(View.VISIBLE);
        titleBarView.setRightBtnSrc(R.mipmap.navigation_search);
        titleBarView.setOnRightBtnClickListener(view -> openSearch(view));
        recyclerView.setListener(this);
        adapter = new MomentListAdapter(this, true);
        recyclerView.setAdapter(adapter);
        // The loader must exist before startRefresh, because onRefresh and onResume read its page
        // and pageSize.
        listHelper = new PageLoader(recyclerView, adapter);
        recyclerView.startRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume starts again from the first page and drops any pages already loaded; not
        // while the refresh started in initData is loading it already.
        if (!recyclerView.isRefreshing()) {
            listHelper.reset();
            presenter.loadTopics(listHelper.page, listHelper.pageSize);
        }
    }

    private static void openSearch(View view) {
        AppUiUtils.startActivity(view.getContext(), TopicSearchActivity.class);
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        listHelper.reset();
        presenter.loadTopics(listHelper.page, listHelper.pageSize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
    }
}
