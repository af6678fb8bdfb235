/*
 * Shows a paged list of AdviceItem entries from UnionCharmPresenter. initView builds the list,
 * adapter and PageLoader and starts a refresh only if the fragment is already visible; otherwise
 * setUserVisibleHint starts it the first time the fragment becomes visible, with dataLoaded
 * keeping that to once. Refresh, resume and load-more request the loader's page index and size,
 * and showAdviceSelection binds the result and ends the loading state.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.AdviceItem;
import com.seldelin.scst.mvp.ui.adapter.FragmentUnionCharmAdapter;
import com.seldelin.scst.mvp.ui.charm.UnionCharmListActivity;
import com.seldelin.scst.mvp.ui.web.WebActivity;
import com.seldelin.scst.widget.CustomRecyclerView;

import base.BasePresenter2;
import app.ui.view.AdviceSelectView;
import decoration.SpaceItemDecoration;
import mvp.BaseFragment;
import paging.PageLoader;
import app.presenter.UnionCharmPresenter;
import app.util.AppUiUtils;

import java.util.List;

import javax.inject.Inject;

public class UnionCharmFragment extends BaseFragment implements CustomRecyclerView.RefreshListener, FragmentUnionCharmAdapter.ItemClickListener<AdviceItem>, AdviceSelectView {
    @Inject
    UnionCharmPresenter charmPresenter;

    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView customRecyclerView;

    private PageLoader helper;

    private FragmentUnionCharmAdapter adapter;

    /**
     * Zero until initView sets it to 4; setUserVisibleHint treats zero as meaning the views are
     * not built yet.
     */
    private int listType;
    private boolean dataLoaded = false;

    @Override
    public int getLayoutId() {
        return R.layout.custom_refresh_layout;
    }

    @Override
    public void initData() {
        component.inject(this);
    }

    @Override
    public BasePresenter2 createPresenter() {
        return charmPresenter;
    }


    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // Asks for the next page only while the loader reports more to load.
        if (helper.canLoadMore()) {
            charmPresenter.loadCharmList(helper.pageIndex, helper.pageSize);
        }
    }

    @Override
    public void initView(View v) {
        listType = 4;
        customRecyclerView.setListener(this);
        // Adds 15dp of spacing between items, converted to pixels.
        customRecyclerView.getmRecycler().addItemDecoration(new SpaceItemDecoration(AppUiUtils.dpToPx(15)));
        adapter = new FragmentUnionCharmAdapter(getContext(), this);
        customRecyclerView.setAdapter(adapter);
        helper = new PageLoader(customRecyclerView, adapter);
        // 仅在对用户可见时首次加载
        if (!dataLoaded && getUserVisibleHint()) {
            dataLoaded = true;
            initListener();
        }
    }

    @Override
    public void initListener() {
        if (customRecyclerView != null) {
            customRecyclerView.startRefresh();
        }
    }

    @Override
    public void onItemClick(int position, AdviceItem entity) {
        AppUiUtils.openAdviceItem(getContext(), WebActivity.class, entity);
    }

    @Override
    public void onTagClick(int position, AdviceItem entity) {
        Bundle bundle = new Bundle();
        bundle.putString("title", entity.getCatName());
        // UnionCharmListActivity gets the category name under "title" and its id under "typeId".
        bundle.putInt("typeId", entity.getCatId());
        AppUiUtils.startActivityWithBundle(getContext(), UnionCharmListActivity.class,bundle);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every resume resets the loader and reloads from the reset page index, in addition to the
        // one-time visibility refresh.
        helper.reset();
        charmPresenter.loadCharmList(helper.pageIndex, helper.pageSize);
    }


    @Override
    public void onRefresh(RecyclerView recyclerView) {
        helper.reset();
        charmPresenter.loadCharmList(helper.pageIndex, helper.pageSize);
    }

    @Override
    public void showAdviceSelection(List<AdviceItem> adviceItems) {
        helper.bindDataOrEmpty(adviceItems,"暂无内容");
        customRecyclerView.finishLoading();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // listType != 0 means initView has run, so a visibility change before the views exist
        // starts nothing; for example, a hint of true arriving first does not load, and initView
        // then checks getUserVisibleHint itself.
        if (!dataLoaded && listType != 0 && isVisibleToUser) {
            dataLoaded = true;
            initListener();
        }
    }

}
