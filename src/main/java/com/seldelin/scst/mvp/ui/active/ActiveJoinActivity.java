/*
 * Lists the activities the user has joined, one page at a time. Pull-to-refresh and load-more from
 * CustomRecyclerView, and refresh from RefreshView, all ask joinPresenter for a page using
 * pager.page and pager.size. Results come back in showActiveList and go to PageLoader, which keeps
 * the paging state for the adapter. A row's cancel action opens a confirmation dialog that sends
 * the request through cancelPresenter.
 */
package com.seldelin.scst.mvp.ui.active;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.ActiveListBean;
import com.seldelin.scst.mvp.ui.adapter.ActiveJoinAdapter;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

import paging.PageLoader;

import dialog.ConfirmDialog;

import java.util.List;

import javax.inject.Inject;

import app.ui.view.ActiveListView;

import app.presenter.ActiveListPresenter;
import app.presenter.OrderPresenter;
import app.presenter.RefreshView;

import app.util.AppUiUtils;

import decoration.SpaceItemDecoration;

import base.BasePresenter2;

public class ActiveJoinActivity extends BaseActivity implements CustomRecyclerView.RefreshListener, ActiveListView,
        RefreshView {
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView recyclerView;

    @Inject
    ActiveListPresenter joinPresenter;
    @Inject
    OrderPresenter cancelPresenter;

    /**
     * Created in initData after the adapter is set; every load reads its page and size from it.
     */
    private PageLoader pager;
    private ActiveJoinAdapter adapter;

    @Override
    @Nullable
    public BasePresenter2 createPresenter() {
        return joinPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void initView() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Attached manually because createPresenter only hands over joinPresenter.
        cancelPresenter.attachView(this);
        cancelPresenter.onCreate();
        titleBarView.setTitleText("我参与的活动");
        recyclerView.setListener(this);
        adapter = new ActiveJoinAdapter(this);
        recyclerView.setAdapter(adapter);
        // The 10 dp row spacing is converted to pixels for the decoration.
        recyclerView.getmRecycler().addItemDecoration(new SpaceItemDecoration(AppUiUtils.dpToPx(10)));
        pager = new PageLoader(recyclerView, adapter);
        // This comes after the pager is created because onRefresh and refresh both read pager.
        recyclerView.autoRefresh();
        // The listener receives the tapped row's position and asks for confirmation before any
        // request is sent.
        adapter.onCancleSignUp(new ActiveJoinAdapter.OnCancelSignUpListener() {
            @Override
            public void onCancelSignUp(final int position) {
                final ConfirmDialog dialog = ConfirmDialog.newInstance();
                dialog.onYesClick(new ConfirmDialog.YesClickListener() {
                    @Override
                    public void onConfirm() {
                        cancelPresenter.removeById(position);
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager(), "confirmDialog");
            }
        });
    }

    @Override
    public void showActiveList(List<ActiveListBean> actives) {
        pager.onDataLoaded(actives);
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        // The pager is reset before its page is read, so the request uses its starting values.
        pager.reset();
        joinPresenter.loadActiveList(pager.page, pager.size);
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // The guard skips the request when the pager reports that nothing more can be loaded.
        if (pager.canLoadMore()) {
            joinPresenter.loadActiveList(pager.page, pager.size);
        }
    }

    @Override
    public void refresh() {
        // Same steps as onRefresh, reached through the RefreshView interface instead of the list's
        // gesture.
        pager.reset();
        joinPresenter.loadActiveList(pager.page, pager.size);
    }

    @Override
    protected void onDestroy() {
        // The presenter attached by hand in initData is released here, before super.onDestroy.
        cancelPresenter.onDestroy();
        super.onDestroy();
    }
}
