/*
 * Shows a paged, pull-to-refresh list of advice items for one news type, loaded through the
 * injected AdviceListPresenter. newInstance stores the type in the arguments, and initView reads
 * it back. Refresh and resume reset the PageLoader and request with its pageIndex and pageSize.
 * Load-more requests only while the loader reports more, and showAdviceList hands each result to
 * the loader. The first autoRefresh is started once, by initView or by setUserVisibleHint,
 * whichever sees the page visible first; dataLoaded makes sure only one of them does it.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.AdviceItem;
import com.seldelin.scst.mvp.ui.adapter.AdviceAdapter;
import com.seldelin.scst.mvp.ui.web.WebActivity;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.HomeBannerView;

import java.util.List;

import javax.inject.Inject;

import mvp.BaseFragment;
import base.BasePresenter2;
import app.ui.view.AdviceListView;
import paging.PageLoader;
import app.presenter.AdviceListPresenter;
import app.util.AppUiUtils;

public class NewsItemFragment extends BaseFragment implements CustomRecyclerView.RefreshListener,
        HomeBannerView.OnBannerClickListener<AdviceItem>, AdviceListView {
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView customRecyclerView;
    @Inject
    AdviceListPresenter newsPresenter;
    private int newsType;
    private PageLoader listHelper;
    private AdviceAdapter adviceAdapter;
    /**
     * Set by whichever of initView or setUserVisibleHint triggers the first autoRefresh, so the
     * other path does not trigger it again.
     */
    private boolean dataLoaded = false;

    public static NewsItemFragment newInstance(int type){
        Bundle bundle = new Bundle();
        // The key must match the one read in initView; a missing argument leaves the type at 0.
        bundle.putInt("new_type",type);
        NewsItemFragment itemFragment = new NewsItemFragment();
        itemFragment.setArguments(bundle);
        return itemFragment;
    }

    @Override
    public void initData() {
        // newsPresenter stays null until this injection runs, and createPresenter returns that
        // field as it is.
        component.injectNewsItemFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_refresh_layout;
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // When the loader reports no more pages, scrolling to the end sends no request.
        if (listHelper.hasMore()) {
            newsPresenter.loadAdviceList(newsType, listHelper.pageIndex, listHelper.pageSize);
        }
    }

    @Override
    public void initView(View view) {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Defaults to 0 when the key is absent. A type of 0 also stops setUserVisibleHint from
            // triggering the first load.
            newsType = bundle.getInt("new_type",0);
        }
        customRecyclerView.setListener(this);
        adviceAdapter = new AdviceAdapter(customRecyclerView.getRecycler(), this);
        customRecyclerView.setAdapter(adviceAdapter);
        listHelper = new PageLoader(customRecyclerView, adviceAdapter);
        // Covers a page that is already visible when its view is built, for example the pager's
        // selected page.
        if (!dataLoaded && getUserVisibleHint()){
            dataLoaded = true;
            initListener();
        }
    }

    @Override
    public void initListener() {
        // Called before the view is bound, it returns without refreshing.
        if (customRecyclerView == null){
            return;
        }
        customRecyclerView.autoRefresh();
    }

    @Override
    public void onItemClick(int position, AdviceItem adviceItem) {
        AppUiUtils.openAdviceItem(getActivity(), WebActivity.class, adviceItem);
    }

    @Override
    public void showAdviceList(List<AdviceItem> adviceList) {
        listHelper.setData(adviceList,"暂无内容");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts the list from the loader's reset position and requests that page
        // again.
        listHelper.reset();
        newsPresenter.loadAdviceList(newsType, listHelper.pageIndex, listHelper.pageSize);
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        listHelper.reset();
        newsPresenter.loadAdviceList(newsType, listHelper.pageIndex, listHelper.pageSize);
    }

    @Override
    public BasePresenter2 createPresenter() {
        return newsPresenter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // newsType stays 0 until initView reads the arguments, so a visibility hint that arrives
        // before initView is ignored here. initView's own check then starts the refresh once the
        // view exists.
        if (!dataLoaded && newsType != 0 && isVisibleToUser){
            dataLoaded = true;
            initListener();
        }
    }
}
