/*
 * Searches topic moments by a typed keyword and shows the results as a paged list with a result
 * count. Nothing loads on start. The search button stores the keyword, hides the keyboard and
 * starts a refresh, and onRefresh and onLoadMore then send that stored keyword with the loader's
 * page and size to the presenter. showMomentPage shows the total and hands the page to the
 * PageLoader.
 */
package com.seldelin.scst.mvp.ui.topic;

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

public class TopicSearchActivity extends BaseActivity implements CustomRecyclerView.RefreshListener, MomentListView {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;

    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView recyclerView;

    @BindView(R.id.search_edit_view)
    EditText searchView;

    @BindView(R.id.search_count_view)
    TextView searchCountView;

    /**
     * Set only by search, so refresh and load-more keep using the last submitted keyword even if
     * the text box has changed since then.
     */
    private String keyword;
    private PageLoader listHelper;
    MomentListAdapter adapter;

    @Inject
    FindBannerPresenter presenter;

    @Override
    public void showMomentPage(int total, List<MomentItemBean> moments) {
        searchCountView.setVisibility(View.VISIBLE);
        // The count comes from total, not from the number of rows shown, and it is rewritten for
        // every page that arrives.
        searchCountView.setText("共搜索到"+total+"条结果");
        listHelper.onPageLoaded(moments);
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {//加载更多
        if (listHelper.hasMore()) {
            presenter.searchTopics(listHelper.page, listHelper.pageSize, keyword);
        }
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public void initView() {
        activityComponent.injectTopicSearch(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setTitleRightColor(R.color.btn_text_color);
        titleBar.setTitleRightStr("搜索");
        titleBar.setOnRightTextClickListener(view-> search(view));
        searchView.setHint("请输入话题标题");
        recyclerView.setListener(this);
        adapter = new MomentListAdapter(this, false);
        recyclerView.setAdapter(adapter);
        listHelper = new PageLoader(recyclerView, adapter);
        listHelper.setEmptyText("请重新输入搜索条件");
    }

    private void search(View view) {
        // An empty box does nothing: keyword keeps its last value and no refresh starts.
        if (!TextUtils.isEmpty(searchView.getText())) {
            keyword = searchView.getText().toString();
            AppUiUtils.hideSoftInputFromView(searchView.getContext(), searchView);
            // The request itself is sent from onRefresh, which this activity registered as the
            // view's listener in initData.
            recyclerView.startRefresh();
        }
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        // reset runs first, so a new search asks for the first page and not the page the previous
        // search had reached.
        listHelper.reset();
        presenter.searchTopics(listHelper.page, listHelper.pageSize, keyword);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_layout;
    }
}
