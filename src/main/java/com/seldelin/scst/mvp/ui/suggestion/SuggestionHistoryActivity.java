/*
 * Lists the user's past suggestions in a paged list. CustomRecyclerView callbacks drive the
 * loading. onRefresh resets the PageLoader and requests the page it then holds, and onLoadMore
 * requests the next page only while the loader reports more. SuggestionListPresenter returns
 * results through showSuggestions, which appends them via the loader. A scroll listener shows the
 * back-to-top button once the list has moved off its first item.
 */
package com.seldelin.scst.mvp.ui.suggestion;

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

import app.presenter.SuggestionListPresenter;
import app.ui.view.SuggestionListView;

import paging.PageLoader;

import base.BasePresenter2;

import java.util.List;

import javax.inject.Inject;

public class SuggestionHistoryActivity extends BaseActivity
        implements CustomRecyclerView.RefreshListener, SuggestionListView {

    @Inject
    SuggestionListPresenter presenter;
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView recyclerView;
    @BindView(R.id.to_top_btn)
    ImageView toTopView;
    /**
     * Holds the page number and page size. It must exist before onRefresh or onLoadMore run, since
     * both read it.
     */
    private PageLoader paging;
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
        adapter.setIconResources(R.mipmap.ic_profile_state, R.mipmap.ic_profile_reply);
        recyclerView.setAdapter(adapter);
        paging = new PageLoader(recyclerView, adapter);
        recyclerView.refresh();
        toTopView.setOnClickListener(this::scrollToTop);

        // The listener's parameter shadows the recyclerView field, so the qualified
        // SuggestionHistoryActivity.this reference is needed to reach the CustomRecyclerView and
        // its layout manager.
        recyclerView.getmRecycler().addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                int topPos = SuggestionHistoryActivity.this.recyclerView.getmLayoutManager()
                        .findFirstVisibleItemPosition();
                // A first visible position of 0 hides the button, and any later one, for example
                // 3, shows it.
                toTopView.setVisibility(topPos > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void scrollToTop(View view) {
        recyclerView.scrollToTop();
    }

    @Override
    public void onRefresh(RecyclerView view) {
        paging.reset();
        presenter.loadSuggestions(paging.page, paging.pageSize);
    }

    @Override
    public void onLoadMore(RecyclerView view) {
        // Without this check, each scroll to the bottom of a finished list would request another
        // page past the end.
        if(paging.hasMore()){
            presenter.loadSuggestions(paging.page, paging.pageSize);
        }
    }

    @Override
    public void showSuggestions(List<SuggestionBean> suggestionBeans) {
        paging.addData(suggestionBeans);
    }
}
