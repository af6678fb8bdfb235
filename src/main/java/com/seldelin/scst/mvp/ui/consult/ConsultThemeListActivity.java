/*
 * Shows a paged list of consult themes in a CustomRecyclerView and opens a theme's detail list on
 * tap. The injected ConsultListPresenter fetches the pages: onRefresh and onLoadMore send
 * loadConsults requests, and results come back through showConsults, which replaces or appends
 * adapter items depending on pageIndex. A RefreshList event on RxBus calls finishRefresh on the
 * main thread; SendConsultActivity posts that event after creating a theme. The edit icon opens
 * SendConsultActivity and the back area finishes the activity.
 */
package com.seldelin.scst.mvp.ui.consult;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.consult.Consult;
import com.seldelin.scst.mvp.bean.event.RefreshList;
import com.seldelin.scst.mvp.ui.adapter.ConsultListAdapter;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.CustomRecyclerView;

import base.BasePresenter2;

import app.ui.view.ConsultListView;

import java.util.List;

import javax.inject.Inject;

import app.presenter.ConsultListPresenter;

import app.util.RxBus;
import app.util.AppUiUtils;
import app.util.ListUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class ConsultThemeListActivity extends BaseActivity implements CustomRecyclerView.RefreshListener, ConsultListView {
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView customRecyclerView;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.layout)
    RelativeLayout allLayout;
    @BindView(R.id.rl_left)
    RelativeLayout backLayout;

    @Inject
    ConsultListPresenter consultListPresenter;

    private ConsultListAdapter adapter;

    /**
     * Rows requested per page, passed unchanged to every loadConsults call.
     */
    private int pageSize = 15;
    /**
     * Always holds the page last requested. onRefresh resets it to 1 and onLoadMore raises it
     * before each request.
     */
    private int pageIndex = 1;
    /**
     * Set by showConsults when a page comes back empty and cleared by onRefresh; while it is set,
     * onLoadMore requests no further pages. A short but non-empty page does not set it, so one
     * more request goes out: for example 15, 15 and 7 rows, then an empty fourth page.
     */
    private boolean noMoreData;

    private void openConsultDetail(int position) {
        // Looks the row up by position in the adapter's current items and passes its title and id
        // to ConsultDetailListActivity, using the same extras SendConsultActivity sends after
        // creating a theme.
        Consult consult = (Consult) adapter.getItems().get(position);
        Intent intent = new Intent(this, ConsultDetailListActivity.class);
        intent.putExtra("whereFrom", 4);
        intent.putExtra("theme", consult.getTitle());
        intent.putExtra("id", consult.getId());
        startActivity(intent);
    }

    private void onEditClick(View v){
        AppUiUtils.startActivity(this, SendConsultActivity.class);
    }
    private void onBackClick(View v){
        this.finish();
    }

    private void onRefreshEvent(RefreshList event) throws Exception {
        finishRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consult_theme_lst;
    }

    @Override
    public void initView() {
        // Fills consultListPresenter through the injector. createPresenter returns that field, so it is
        // null until this runs.
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        customRecyclerView.setListener(this);
        adapter = new ConsultListAdapter(this);
        customRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::openConsultDetail);
        ivEdit.setOnClickListener(this::onEditClick);
        backLayout.setOnClickListener((this::onBackClick));
        applyStatusBarPadding();
        // Runs after the listener and adapter are attached, so the list view has both when refresh
        // is called.
        finishRefresh();
        Disposable rxSubscription = RxBus.getDefault().toObservable(RefreshList.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRefreshEvent);
        // Registered with compositeDisposable so this subscription can be disposed along with the
        // others it holds.
        compositeDisposable.add(rxSubscription);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        pageIndex = 1;
        noMoreData = false;
        consultListPresenter.loadConsults(1, 1, pageSize);
    }

    @Override
    public void showConsults(List<Consult> data) {
        // A pageIndex of 1 means a refresh: the adapter's items are replaced and the empty
        // placeholder is shown or hidden. Any later page is appended and leaves the placeholder as
        // it was.
        if (pageIndex == 1) { // 首页，清屏
            if (ListUtils.isEmpty(data)) {
                customRecyclerView.showEmpty("\u6682\u65e0\u4e3b\u9898", getResources().getDrawable(R.mipmap.list_bill_empty));
            } else {
                customRecyclerView.hideEmpty();
            }
            adapter.setItems(data);
            adapter.notifyDataSetChanged();
        } else {
            adapter.appendItems(data);
            adapter.notifyDataSetChanged();
        }
        noMoreData = ListUtils.isEmpty(data);
        // Called after every response, so the load-more footer is hidden each time a page arrives.
        customRecyclerView.loadMoreComplete();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        if (noMoreData) {
            // 手动隐藏加载更多view 否则会一直显示加载更多
            customRecyclerView.loadMoreComplete();
        } else {
            // Pre-increment: a list showing pages 1 and 2 requests page 3, and pageIndex stays 3
            // whatever the response.
            consultListPresenter.loadConsults(1, ++pageIndex, pageSize);
        }
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return consultListPresenter;
    }

    public void finishRefresh() {
        if (customRecyclerView != null) {
            customRecyclerView.refresh();
        }
    }

    public void applyStatusBarPadding() {
        // Top padding equals the status bar height, so the content starts below it.
        allLayout.setPadding(0, AppUiUtils.getStatusBarHeight(this), 0, 0);
    }
}
