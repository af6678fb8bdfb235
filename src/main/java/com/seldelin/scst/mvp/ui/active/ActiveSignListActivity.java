/*
 * Shows the people who signed up for an activity in a five-column grid, loading them through
 * ActiveSignPersonPresenter with this activity attached as its view. onCreate reads the activity
 * id and join count from the intent, caps the page size, binds the views and then calls initView.
 * initView wires the list and starts a refresh. Each refresh resets the PageLoader and requests
 * its current page. Results come back through showSignPersons, and the presenter is released in
 * onDestroy.
 */
package com.seldelin.scst.mvp.ui.active;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.ActiveSignPersonBean;
import com.seldelin.scst.mvp.ui.adapter.ActiveSignListAdapter;
import com.seldelin.scst.widget.CustomRecyclerView;

import paging.PageLoader;

import app.ui.view.ActiveSignPersonView;

import app.api.ActiveApi;

import app.presenter.ActiveSignPersonPresenter;

import network.AppComponent;

import app.util.ToastHelper;

import java.util.List;

public class ActiveSignListActivity extends Activity implements ActiveSignPersonView, CustomRecyclerView.RefreshListener {

    @BindView(R.id.close_view)
    ImageView closeView;
    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;

    private ActiveSignPersonPresenter presenter;
    private int activityId;
    /**
     * Upper limit of 20 per request; onCreate may lower it.
     */
    private int pageSize = 20;

    private PageLoader listHelper;

    /**
     * 初始化视图
     */
    private void initView() {
        presenter = new ActiveSignPersonPresenter(new ActiveApi(AppComponent.getInstance().getApiService()));
        presenter.attachView(this);

        closeView.setOnClickListener(v -> onCloseClicked(v));
        recyclerView.setListener(this);
        recyclerView.getmRecycler().setLayoutManager(new GridLayoutManager(this, 5));
        ActiveSignListAdapter adapter = new ActiveSignListAdapter(this);
        recyclerView.setAdapter(adapter);
        // The PageLoader tracks the current page and whether more data exists; load-more is turned
        // off for this list.
        listHelper = new PageLoader(recyclerView, adapter);
        listHelper.setEmptyText("暂无报名人");
        listHelper.setLoadMoreEnabled(false);
        // startRefresh leads to onRefresh, which sends the first request.
        recyclerView.startRefresh();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_actice_sign_list_layout);
        ButterKnife.bind(this);

        // If an extra is missing, id defaults to 0 and joinCount defaults to pageSize.
        activityId = getIntent().getIntExtra("id", 0);
        int joinCount = getIntent().getIntExtra("joinCount", pageSize);
        // Example: a joinCount of 7 gives a pageSize of 7, while a joinCount of 35 keeps 20.
        pageSize = Math.min(pageSize, joinCount);
        // Must run after ButterKnife.bind, because initView uses closeView and recyclerView.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.onDestroy();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(message);
    }

    //加载下一页
    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // Asks the presenter only when the PageLoader reports more data; otherwise it just ends
        // the load-more indicator.
        if (listHelper.hasMore()) {
            presenter.loadActiveSignPersons(activityId, listHelper.page, pageSize);
        } else {
            this.recyclerView.loadMoreComplete();
        }
    }

    @Override
    public void showSignPersons(List<ActiveSignPersonBean> persons) {
        // The PageLoader receives the list and updates the adapter and its page state.
        listHelper.onDataLoaded(persons);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        // The reset comes first, so the request uses the starting page.
        listHelper.reset();
        presenter.loadActiveSignPersons(activityId, listHelper.page, pageSize);
    }
}
