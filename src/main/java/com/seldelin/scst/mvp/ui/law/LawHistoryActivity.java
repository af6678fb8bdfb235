/*
 * Shows a paged list of SuggestionBean entries in a pull-to-refresh list and lets the user jump
 * back to the top. initView injects the presenter, and initData then sets up the adapter and a
 * PageLoader and starts the first refresh. A refresh resets the PageLoader and asks the presenter
 * for its current page. A load-more makes the same request only when the PageLoader allows it. The
 * presenter's results come back through showSuggestionResults and go straight to the PageLoader,
 * which holds all paging state.
 */
package com.seldelin.scst.mvp.ui.law;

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

import app.ui.view.SuggestionResultView;

import app.presenter.SuggestionPresenter;

import paging.PageLoader;

import base.BasePresenter2;

import java.util.List;

import javax.inject.Inject;

public class LawHistoryActivity extends BaseActivity implements CustomRecyclerView.RefreshListener, SuggestionResultView {


    @BindView(R.id.title_bar)
    TitleBarView titleBarView;

    @Inject
    SuggestionPresenter presenter;

    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView recyclerView;

    @BindView(R.id.to_top_btn)
    ImageView toTopView;

    /**
     * Holds the page number and size that both onRefresh and onLoadMore send to the presenter. It
     * is assigned in initData before startRefresh, so the refresh callbacks find it set.
     */
    private PageLoader pageLoader;
    private SuggestionAdapter adapter;

    /**
     * The View parameter is unused; it is there so the method fits View.OnClickListener as a
     * method reference.
     */
    private void scrollToTop(View view){
        recyclerView.scrollToTop();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // Lets the PageLoader decide whether another page exists, so this activity keeps no
        // end-of-list logic of its own.
        if (pageLoader.canLoadMore()) {
            presenter.loadSuggestions(pageLoader.pageNumber, pageLoader.pageSize);
        }
    }

    @Override
    public void showSuggestionResults(List<SuggestionBean> suggestionBeans) {
        // Passes the whole list to the PageLoader, which decides how it is applied to the adapter.
        pageLoader.handleResult(suggestionBeans);
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public void initView() {
        // Fills the presenter field through the activity component. createPresenter returns that
        // field, so it stays null until this call has run.
        activityComponent.injectLawHistory(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        titleBarView.setTitleText("历史记录");
        recyclerView.setListener(this);

        adapter = new SuggestionAdapter(this);
        adapter.setIcons(R.mipmap.ic_profile_consult, R.mipmap.ic_profile_lawyer);
        recyclerView.setAdapter(adapter);

        // Built only after the adapter is attached, because the PageLoader is given both the list
        // view and the adapter.
        pageLoader = new PageLoader(recyclerView, adapter);
        recyclerView.startRefresh();

        toTopView.setOnClickListener(this::scrollToTop);

        // The back-to-top button shows once the first item has scrolled out of view
        recyclerView.getmRecycler().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Reads the outer CustomRecyclerView field, not the RecyclerView parameter, to get
                // its layout manager. If the first visible position is 0 the button is hidden, and
                // if it is 3 the button is shown. It is updated only when the scroll state
                // changes, not on every scrolled pixel.
                int curFirstItem = LawHistoryActivity.this.recyclerView.getmLayoutManager().findFirstVisibleItemPosition();
                toTopView.setVisibility(curFirstItem > 0 ? View.VISIBLE : View.GONE);
            }

        });
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        // The reset comes first so that pageNumber and pageSize hold first-page values when the
        // request is built.
        pageLoader.reset();
        presenter.loadSuggestions(pageLoader.pageNumber, pageLoader.pageSize);
    }
}
