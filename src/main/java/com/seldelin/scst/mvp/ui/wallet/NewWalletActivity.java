/*
 * Shows the wallet list screen: a title bar with a right-hand link to the transaction records and
 * a pull-to-refresh list backed by WalletAdapter. The injected WalletPresenter loads the wallets
 * on each resume and on each pull-to-refresh. It hands them back through showWalletList, which
 * fills the adapter and ends the refresh spinner. The list is not paged, so load-more only stops
 * the spinner.
 */
package com.seldelin.scst.mvp.ui.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.presenter.WalletPresenter;
import app.ui.view.WalletListView;
import app.util.AppUiUtils;
import app.util.ListUtils;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.WalletInfoBean;
import com.seldelin.scst.mvp.ui.adapter.WalletAdapter;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

import base.BasePresenter2;

import java.util.List;

import javax.inject.Inject;

public class NewWalletActivity extends BaseActivity
        implements CustomRecyclerView.RefreshListener, WalletListView {
    @Inject
    WalletPresenter presenter;
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView recyclerView;
    private WalletAdapter adapter;

    /**
     * Returns whatever was injected into presenter, so this is null until activityComponent.inject
     * has run in initView.
     */
    @Override
    @Nullable
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public void initView() {
        // Fills the @Inject presenter field, which onResume and onRefresh then call.
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBarView.setTitleText("余额");
        titleBarView.setRightTextVisibility(View.VISIBLE);
        titleBarView.setTitleRightText(R.string.transaction_record);
        // Tapping the right-hand text opens WalletRecordActivity.
        titleBarView.setOnRightTextClickListener(this::openRecords);
        adapter = new WalletAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setListener(this);
        recyclerView.refresh();
    }

    private void openRecords(View v) {
        AppUiUtils.startActivity(this, WalletRecordActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the front, so balances changed on another
        // screen show up without a manual pull.
        presenter.loadWallet();
    }

    @Override
    public void onRefresh(RecyclerView view) {
        presenter.loadWallet();
    }

    @Override
    public void showWalletList(List<WalletInfoBean> walletList) {
        // A null or empty list shows the empty placeholder, and the same list is still passed to
        // setItems afterwards.
        if (ListUtils.isEmpty(walletList)) {
            recyclerView.showEmpty("这里什么也没有", getResources().getDrawable(R.mipmap.list_bill_empty));
        }
        adapter.setItems(walletList);
        adapter.notifyDataSetChanged();
        recyclerView.stopRefresh();
    }

    @Override
    public void onLoadMore(RecyclerView view) {
        // The wallet list has no further pages, so a load-more gesture only ends the spinner.
        recyclerView.stopRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
    }
}
