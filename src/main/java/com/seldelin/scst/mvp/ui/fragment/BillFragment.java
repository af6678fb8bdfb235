/*
 * Lists bill records of one type, taken from the arguments under "type", in 15-item pages fetched
 * by the injected BillListPresenter. The fragment keeps its own page counter. initView and
 * onRefresh start at page 1, load-more requests the current page, and showBillDetail advances the
 * counter after every result except an empty first page. loadingPage records which page each
 * request was for, so showBillDetail can replace the list for page 1 and append for later pages.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.Bill;
import com.seldelin.scst.mvp.ui.adapter.BillRecordAdapter;
import com.seldelin.scst.widget.CustomRecyclerView;

import app.presenter.BillListPresenter;

import app.ui.view.BillDetailView;

import base.BasePresenter2;

import mvp.BaseFragment;

import javax.inject.Inject;

public class BillFragment extends BaseFragment implements BillDetailView,
    CustomRecyclerView.RefreshListener {

    @Inject BillListPresenter billListPresenter;
    @BindView(R.id.recycler) CustomRecyclerView recyclerview;
    private int type;
    /**
     * The next page to request. It starts at 1 and only showBillDetail increments it.
     */
    private int page = 1;
    BillRecordAdapter adapter;
    /**
     * The page the latest request asked for, read by showBillDetail to choose between replacing
     * and appending.
     */
    private int loadingPage;

    public static BillFragment newInstance(int type) {
        BillFragment fragmentBill = new BillFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragmentBill.setArguments(bundle);
        return fragmentBill;
    }

    @Override public void initData() {
        this.component.inject(this);
    }

    @Override public void onLoadMore(RecyclerView recycler) {
        loadBills();
    }

    @Override public void initView(View rootView) {
        type = getArguments().getInt("type");
        adapter = new BillRecordAdapter(getActivity());
        adapter.setType(type);
        recyclerview.setAdapter(adapter);
        page = 1;
        recyclerview.setListener(this);
        loadBills();
    }

    // Remembers which page is being requested so the result can replace or append
    private void loadBills() {
        // page is captured before the request, because showBillDetail increments page and needs to
        // know which page the answer belongs to.
        loadingPage = page;
        recyclerview.autoRefresh();
        billListPresenter.loadBills(type, page, 15);
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_list_bill;
    }

    @Override public void showBillDetail(Bill bill) {
        recyclerview.stopRefresh();
        // Only an empty first page shows the empty view. An empty later page still increments page
        // and appends nothing: if pages 1 and 2 were full and page 3 comes back empty, page
        // becomes 4 and the list is unchanged.
        if (loadingPage == 1 && bill.getList().isEmpty()) {
            recyclerview.showEmpty("没有记录", getResources().getDrawable(R.mipmap.list_bill_empty));
        } else {
            page++;
            if (loadingPage == 1) {
                adapter.setItems(bill.getList());
            } else {
                adapter.appendItems(bill.getList());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override public BasePresenter2 createPresenter() {
        return billListPresenter;
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public void onRefresh(RecyclerView recycler) {
        // Refresh restarts at page 1, so the next result replaces the adapter's items instead of
        // appending to them.
        page = 1;
        loadBills();
    }
}
