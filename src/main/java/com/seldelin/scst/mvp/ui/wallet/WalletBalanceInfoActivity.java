/*
 * Shows a paged, pull-to-refresh list of balance entries for one wallet. The wallet id and list
 * type arrive as intent extras. A refresh resets to page 1 and asks WalletBalancePresenter for
 * that page. The reply comes back through showWalletBalances, which replaces the adapter rows for
 * page 1 and appends them for any later page. Only list type 1 requests further pages on
 * load-more.
 */
package com.seldelin.scst.mvp.ui.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import app.presenter.WalletBalancePresenter;
import app.ui.view.WalletBalanceView;
import app.util.ListUtils;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.WalletBalanceInfoBean;
import com.seldelin.scst.mvp.ui.adapter.WalletBalanceInfoAdapter;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

import base.BasePresenter2;

import java.util.List;

import javax.inject.Inject;

public class WalletBalanceInfoActivity extends BaseActivity implements CustomRecyclerView.RefreshListener, WalletBalanceView {
    @Inject
    WalletBalancePresenter presenter;
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView recyclerView;
    /**
     * Read from intent extra "id", 0 if absent, and passed unchanged to every load.
     */
    private int walletId;
    /**
     * Read from intent extra "type", 1 if absent; type 1 is the only type for which onLoadMore
     * requests another page.
     */
    private int listType;
    /**
     * Starts at 0 and becomes 1 on the first refresh. For example, a refresh loads page 1 of 20
     * rows and replaces the list, and a following load-more asks for page 2 and appends its rows.
     */
    private int pageIndex = 0;
    private final int pageSize = 20;
    /**
     * Set from whether the last reply was null or empty; onLoadMore only stops the spinner while
     * it is true and requests the next page while it is false.
     */
    private boolean hasMore;
    private WalletBalanceInfoAdapter adapter;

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
        titleBarView.setTitleText("详细信息");
        walletId = getIntent().getIntExtra("id", 0);
        listType = getIntent().getIntExtra("type", 1);
        adapter = new WalletBalanceInfoAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setListener(this);
        recyclerView.refresh();
    }

    @Override
    public void onRefresh(RecyclerView view) {
        hasMore = true;
        // Reset before the request so the reply for page 1 replaces the rows instead of appending
        // to them.
        pageIndex = 1;
        presenter.loadWalletBalance(walletId, listType, pageIndex, pageSize);
    }

    @Override
    public void onLoadMore(RecyclerView view) {
        // Types other than 1 request no further pages: the spinner stops and appendItems is called
        // with null before the adapter is notified.
        if (listType != 1) {
            recyclerView.stopRefresh();
            adapter.appendItems(null);
            adapter.notifyDataSetChanged();
            return;
        }
        if (hasMore) {
            recyclerView.stopRefresh();
        } else {
            // Pre-increment keeps the requested page and the stored pageIndex equal when the reply
            // reaches showWalletBalances.
            presenter.loadWalletBalance(walletId, listType, ++pageIndex, pageSize);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void showWalletBalances(List<WalletBalanceInfoBean> balances) {
        // Page 1 is the only case that can show the empty placeholder; an empty later page just
        // appends nothing.
        if (pageIndex == 1) {
            if (ListUtils.isEmpty(balances)) {
                recyclerView.showEmpty("这里什么也没有", getResources().getDrawable(R.mipmap.list_bill_empty));
            }
            adapter.setItems(balances);
        } else {
            adapter.appendItems(balances);
        }
        adapter.notifyDataSetChanged();
        hasMore = ListUtils.isEmpty(balances);
        recyclerView.stopRefresh();
    }
}
