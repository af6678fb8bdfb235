/*
 * Lists the user's recharge records with pull-to-refresh and paged loading of 30 rows. onRefresh
 * restarts at page 1, and onLoadMore asks the injected presenter for the next page.
 * showRechargeRecords replaces the adapter's items for page 1 and appends them for later pages.
 * Paging stops once a page comes back empty.
 */
package com.seldelin.scst.mvp.ui.pay.charge;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.RechargeRecordBean;
import com.seldelin.scst.mvp.ui.adapter.RechargeRecordAdapter;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

import base.BasePresenter2;

import app.ui.view.RechargeRecordView;
import app.presenter.RechargeRecordPresenter;
import app.util.ListUtils;

import java.util.List;

import javax.inject.Inject;

public class RechargeRecordActivity extends BaseActivity implements CustomRecyclerView.RefreshListener, RechargeRecordView {

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;

    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView recyclerView;

    private RechargeRecordAdapter adapter;

    @Inject
    RechargeRecordPresenter presenter;

    private int pageIndex = 0;
    private final int pageSize = 30;
    private boolean noMoreData;
    @Override
    @Nullable
    public BasePresenter2 createPresenter() {
        // Returns the field filled by activityComponent.inject in initView; it is null until that
        // call has run.
        return presenter;
    }

    @Override
    public void initView() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBarView.setTitleText("充值记录");
        adapter = new RechargeRecordAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setListener(this);
        recyclerView.startRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void showRechargeRecords(List<RechargeRecordBean> rechargeRecords) {
        if (pageIndex == 1) {
            if (ListUtils.isEmpty(rechargeRecords)) {
                // An empty first page shows the empty view and still clears the adapter through
                // setItems.
                recyclerView.showEmptyView("暂无充值记录", getResources().getDrawable(R.mipmap.list_bill_empty));
            }
            adapter.setItems(rechargeRecords);
        } else {
            adapter.appendItems(rechargeRecords);
        }
        adapter.notifyDataSetChanged();
        // Only an empty page ends paging: if page 2 returns 12 rows, the next load-more still asks
        // for page 3, and an empty page 3 stops further requests.
        noMoreData = ListUtils.isEmpty(rechargeRecords);
        recyclerView.finishLoading();
    }


    @Override
    public void onRefresh(RecyclerView view) {
        // Setting noMoreData during a refresh makes any load-more that comes before page 1 arrives
        // finish at once instead of requesting page 2.
        noMoreData = true;
        pageIndex = 1;
        presenter.loadRechargeRecords(pageIndex, pageSize);
    }
    @Override
    public void onLoadMore(RecyclerView view) {
        if (noMoreData) {
            recyclerView.finishLoading();
        } else {
            pageIndex ++;
            presenter.loadRechargeRecords(pageIndex, pageSize);
        }
    }
}
