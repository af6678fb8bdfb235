/*
 * Shows the wallet's transaction records as a paged, pull-to-refresh list of 30 rows per page. A
 * refresh resets to page 1 and asks WalletRecordPresenter for it. Replies come back through
 * showWalletRecords, which replaces the adapter rows for page 1 and appends them for later pages
 * before stopping the spinner. Load-more requests the next page depending on the hasMore flag.
 */
package com.seldelin.scst.mvp.ui.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import app.presenter.WalletRecordPresenter;
import app.ui.view.WalletRecordView;
import app.util.ListUtils;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.WalletRecordBean;
import com.seldelin.scst.mvp.ui.adapter.WalletRecordAdapter;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

import base.BasePresenter2;

import java.util.List;

import javax.inject.Inject;

/**
 * 钱包交易记录
 */
public class WalletRecordActivity extends BaseActivity implements CustomRecyclerView.RefreshListener, WalletRecordView {
    @Inject
    WalletRecordPresenter presenter;
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView recyclerView;
    /**
     * Starts at 0 and becomes 1 on the first refresh; for example, page 1 replaces the list and a
     * later load-more asks for page 2 and appends it.
     */
    private int pageIndex = 0;
    private final int pageSize = 30;
    /**
     * Set from whether the last reply was null or empty; onLoadMore only stops the spinner while
     * it is true and requests the next page while it is false.
     */
    private boolean hasMore;
    private WalletRecordAdapter adapter;

    @Override
    @Nullable
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public void initView() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBarView.setTitleText("交易记录");
        adapter = new WalletRecordAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setListener(this);
        recyclerView.refresh();
    }

    @Override
    public void showWalletRecords(List<WalletRecordBean> records) {
        // Page 1 is the only case that can show the empty placeholder; an empty later page just
        // appends nothing.
        if (pageIndex == 1) {
            if (ListUtils.isEmpty(records)) {
                recyclerView.showEmpty("这里什么也没有", getResources().getDrawable(R.mipmap.list_bill_empty));
            }
            adapter.setItems(records);
        } else {
            adapter.appendItems(records);
        }
        adapter.notifyDataSetChanged();
        hasMore = ListUtils.isEmpty(records);
        recyclerView.stopRefresh();
    }

    @Override
    public void onRefresh(RecyclerView view) {
        hasMore = true;
        // Reset before the request so the reply for page 1 replaces the rows instead of appending
        // to them.
        pageIndex = 1;
        presenter.loadRecords(pageIndex, pageSize);
    }

    @Override
    public void onLoadMore(RecyclerView view) {
        if (hasMore) {
            recyclerView.stopRefresh();
        } else {
            // Pre-increment keeps the requested page and the stored pageIndex equal when the reply
            // arrives.
            presenter.loadRecords(++pageIndex, pageSize);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
    }
}
