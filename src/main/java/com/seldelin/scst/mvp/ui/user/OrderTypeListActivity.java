/*
 * Lists the user's orders. The list widget's refresh and load-more callbacks both ask the injected
 * presenter for orders. The reply arrives in showOrderList, which fills the adapter or shows an
 * empty state. Loading starts in initData by triggering the widget's refresh, not by calling the
 * presenter directly.
 */
package com.seldelin.scst.mvp.ui.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.OrderList;
import com.seldelin.scst.mvp.ui.adapter.OrderTypeListAdapter;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

import app.presenter.OrderListPresenter;

import app.ui.view.OrderListView;

import base.BasePresenter2;

import java.util.List;

import javax.inject.Inject;

public class OrderTypeListActivity extends BaseActivity implements OrderListView, CustomRecyclerView.RefreshListener {

    @Inject
    OrderListPresenter presenter;

    @BindView(R.id.title_bar)
    TitleBarView titleBar;

    @BindView(R.id.recycler)
    CustomRecyclerView recyclerview;

    OrderTypeListAdapter adapter;

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public void initView() {
        // Injection sets presenter. Until then, createPresenter returns null.
        activityComponent.inject(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setTitleText("我的订单");
        adapter = new OrderTypeListAdapter(this);
        recyclerview.setAdapter(adapter);
        recyclerview.setListener(this);
        refreshList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_record;
    }

    private void refreshList() {
        // Data is requested through the list widget, whose refresh reaches onRefresh.
        recyclerview.startRefresh();
    }

    @Override
    public void showOrderList(List<OrderList> orderLists) {

        // Stopped first, so the refresh indicator ends on every reply, including null and empty
        // ones.
        recyclerview.stopRefresh();
        // A null list leaves the current items in place. An empty one shows the placeholder and
        // returns, so earlier items stay in the adapter.
        if(orderLists != null) {
            if(orderLists.isEmpty()) {
                recyclerview.showEmpty("暂无数据", getResources().getDrawable(R.mipmap.no_data));
                return;
            }
            adapter.setItems(orderLists);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        presenter.loadOrderList();
    }

    /**
     * Requests the same list as a refresh; no page or offset is passed.
     */
    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        presenter.loadOrderList();
    }
}
