/*
 * Shows a list of consolation options and lets the user pick one and submit it. initView injects
 * the presenter, and initData then asks it for the list. When the list arrives through
 * showConsolations, the adapter and the flow layout are built, and item taps record a single
 * selected id. The apply view submits that id. showConsolationEmpty then reports success, clears
 * every selection mark and resets the id to -1.
 */
package com.seldelin.scst.mvp.ui.consolation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldelin.scst.R;
import com.seldelin.scst.layoutmanager.AutobreakLayoutManager;
import com.seldelin.scst.mvp.bean.ConsolationBean;
import com.seldelin.scst.mvp.ui.adapter.ConsolationAdapter;
import com.seldelin.scst.mvp.ui.base.BaseActivity;

import app.ui.view.ConsolationView;

import java.util.List;

import javax.inject.Inject;

import app.presenter.ListPresenter;
import base.BasePresenter2;

public class LiveConsolationActivity extends BaseActivity implements ConsolationView {
    @BindView(R.id.recy_view)
    RecyclerView recyView;
    @BindView(R.id.apply_view)
    TextView applyView;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.et_other)
    EditText etOther;

    /**
     * Built only when showConsolations runs, so showConsolationEmpty depends on a list having
     * arrived first.
     */
    private ConsolationAdapter mAdapter;
    /**
     * The id of the tapped option, or -1 when nothing is selected; the apply handler sends nothing
     * while it is -1.
     */
    private int mSelectedId = -1;
    /**
     * The same list object the adapter shows, so clearing flags on it also clears them in the
     * adapter.
     */
    private List<ConsolationBean> mList;

    @Inject
    ListPresenter mPresenter;

    @Override
    @Nullable
    public BasePresenter2 createPresenter() {
        return mPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_consolation;
    }

    @Override
    public void initView() {
        // initData and createPresenter both use mPresenter, which stays null until this injection
        // runs.
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        applyView.setOnClickListener(this::onApplyClick);
        showLoading("加载数据中...");
        // Loading stays visible until showConsolations calls hideLoading.
        mPresenter.requestList();
    }


    @Override
    public void showConsolations(final List<ConsolationBean> list) {
        hideLoading();
        this.mList = list;
        // A new adapter and layout manager are built on each call, so a second result replaces the
        // first list entirely.
        mAdapter = new ConsolationAdapter(R.layout.adapter_live_consolation, list);
        RecyclerView.LayoutManager layoutManager = new AutobreakLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        recyView.setLayoutManager(layoutManager);
        recyView.setAdapter(mAdapter);
        // Keeps the selection single: every item is unflagged first, then only the tapped one is
        // flagged. For example, tapping position 2 leaves only list[2] selected and stores its id.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clearSelection();
                list.get(position).setSelect(true);
                adapter.setNewData(list);
                adapter.notifyDataSetChanged();
                mSelectedId = list.get(position).getId();
            }
        });
    }

    /**
     * 提交成功
     */
    @Override
    public void showConsolationEmpty() {
        // Called after a successful submit; the list stays on screen but every item shows as
        // unselected again.
        showMessage("提交成功！");
        hideLoading();
        clearSelection();
        mAdapter.setNewData(mList);
        mAdapter.notifyDataSetChanged();
        // Back to -1 so another apply tap does nothing until a new item is chosen.
        mSelectedId = -1;
    }

    private void onApplyClick(View view) {
        // Guards against submitting with no choice; loading is shown only when a request is
        // actually sent.
        if(mSelectedId!=-1){
            showLoading("提交中...");
            mPresenter.requestDetail(mSelectedId);
        }
    }

    private void clearSelection() {
        for (ConsolationBean item : mList) {
            item.setSelect(false);
        }
    }
}
