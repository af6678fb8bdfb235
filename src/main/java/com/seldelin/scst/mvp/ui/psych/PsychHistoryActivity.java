/*
 * Shows a paged history list of SuggestionBean items, with a button that jumps back to the top.
 * Refresh and load-more callbacks from CustomRecyclerView ask the presenter for the page and page
 * size held by PageLoader. The presenter's reply comes back through showSuggestionPage, which
 * hands the list to the same PageLoader. initData must run before any of these callbacks, since
 * they all dereference pager.
 */
package com.seldelin.scst.mvp.ui.psych;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.SuggestionBean;
import com.seldelin.scst.mvp.ui.adapter.SuggestionAdapter;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

import app.ui.view.SuggestionPageView;

import app.presenter.SuggestionPresenter2;

import paging.PageLoader;

import base.BasePresenter2;

import java.util.List;

import javax.inject.Inject;

public class PsychHistoryActivity extends BaseActivity implements CustomRecyclerView.RefreshListener, SuggestionPageView {
    @Inject
    SuggestionPresenter2 presenter;

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView recyclerView;
    @BindView(R.id.to_top_btn)
    ImageView toTopView;

    /**
     * Shared paging state: its page and pageSize are read for each request, and it holds the same
     * recyclerView and adapter as the activity.
     */
    private PageLoader pager;
    private SuggestionAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public void initView() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBarView.setTitleText("历史记录");

        recyclerView.setListener(this);

        adapter = new SuggestionAdapter(this);
        adapter.setIcons(R.mipmap.ic_profile_consult,R.mipmap.ic_profile_mentality);
        recyclerView.setAdapter(adapter);
        // The pager is built after the adapter is set, since it receives the same recyclerView and
        // adapter instances.
        pager = new PageLoader(recyclerView, adapter);
        recyclerView.startRefreshing();

        toTopView.setOnClickListener(this::onToTopClick);
        recyclerView.getmRecycler().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The activity's field is named explicitly because the parameter recyclerView
                // shadows it and is a plain RecyclerView, while only CustomRecyclerView offers
                // getmLayoutManager. For example, a first visible position of 0 hides the button
                // and a position of 5 shows it.
                int first = PsychHistoryActivity.this.recyclerView.getmLayoutManager()
                        .findFirstVisibleItemPosition();
                toTopView.setVisibility(first > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        // reset runs before pager.page is read, so the request uses whatever page reset leaves.
        pager.reset();
        presenter.loadSuggestions(pager.page, pager.pageSize);
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // When hasMore is false, nothing is requested and this load-more produces no call to
        // showSuggestionPage.
        if (pager.hasMore()) {
            presenter.loadSuggestions(pager.page, pager.pageSize);
        }
    }

    private void onToTopClick(View view) {
        recyclerView.scrollToTop();
    }

    @Override
    public void showSuggestionPage(List<SuggestionBean> list) {
        pager.onPageLoaded(list);
    }
}
