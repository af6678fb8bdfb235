/*
 * Lists the current user's own moments in pages of 10 and lets them be deleted or praised. Refresh
 * resets the PageLoader and requests its page, load-more asks again only while it has more, and
 * each result is appended through the loader. Deletion runs in steps: the adapter's read-count
 * callback opens a confirm dialog, confirming stores the position and asks publishPresenter to
 * delete, and finishMomentPaging then removes the row and shows the empty text if none remain.
 * Praise taps go from the adapter straight to actionPresenter.
 */
package com.seldelin.scst.mvp.ui.moment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.MomentItemBean;
import com.seldelin.scst.mvp.ui.adapter.MomentAdapter;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

import app.presenter.AttendanceCountPresenter;
import app.presenter.MomentPresenter2;
import app.ui.view.MomentPagingView;

import paging.PageLoader;

import base.BasePresenter2;

import java.util.List;

import javax.inject.Inject;

public class MomentMyPublishActivity extends BaseActivity implements MomentAdapter.ReadCountClickListener, MomentAdapter.DeleteListener, CustomRecyclerView.RefreshListener, MomentPagingView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView recyclerView;

    @Inject
    MomentPresenter2 publishPresenter;
    @Inject
    AttendanceCountPresenter actionPresenter;

    private MomentAdapter adapter;
    private PageLoader refreshHelper;
    private Dialog dialog;
    /**
     * Holds one position only, so when finishMomentPaging runs it refers to the most recent
     * confirmed delete.
     */
    private int deletePosition;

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
        titleBar.setTitleText("我的发布");

        recyclerView.setListener(this);
        adapter = new MomentAdapter(this);
        adapter.setOnReadCountViewClickListener(this);
        adapter.setOnDeleteViewListener(this);
        // Praise taps in rows reach actionPresenter directly, without passing through this
        // activity.
        adapter.setPraiseListener(actionPresenter);
        recyclerView.setAdapter(adapter);

        refreshHelper = new PageLoader(recyclerView, adapter);
        refreshHelper.setEmptyText("您还没有发布过任何动态");
        recyclerView.onRefresh();

    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return publishPresenter;
    }

    @Override
    public void showMomentPaging(int total, List<MomentItemBean> momentItemBeans) {
        refreshHelper.appendItems(momentItemBeans);
    }

    @Override
    public void finishMomentPaging() {
        // The row is removed only after the presenter reports success; onDeleteClick then checks
        // whether the list has become empty.
        adapter.removeItem(deletePosition);
        onDeleteClick(deletePosition);
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        // actionPresenter is not the one returned by createPresenter, so it is released here
        // explicitly.
        actionPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        refreshHelper.reset();
        publishPresenter.loadMoments(refreshHelper.page, 10);
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        if (refreshHelper.hasMore()) {
            publishPresenter.loadMoments(refreshHelper.page, 10);
        }
    }

    @Override
    public void onReadCountClick(int position, MomentItemBean momentItemBean) {
        dismissDialog();
        dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否要删除该条动态？？")
                .setPositiveButton("确认删除", (dialog, which) -> deleteMoment(position, momentItemBean, dialog, which))
                .setNegativeButton("取消", null).create();
        dialog.show();
    }

    @Override
    public void onDeleteClick(int position) {
        // Show the empty view once the last item is gone
        if (adapter.getItemCount() == 0) {
            refreshHelper.reset();
            // With the loader reset, appending null brings up the empty text set in initData.
            refreshHelper.appendItems(null);
        }
    }

    /**
     * The dialog is closed and the position saved before the request, so the success callback
     * knows which row to remove.
     */
    private void deleteMoment(int position, MomentItemBean momentItemBean, DialogInterface dialog, int which) {
        dismissDialog();
        deletePosition = position;
        publishPresenter.deleteMoment(momentItemBean.getId());
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
