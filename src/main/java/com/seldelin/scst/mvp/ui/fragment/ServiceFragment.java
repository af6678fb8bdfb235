/*
 * Shows service entries in a two-column grid and routes a tapped entry to a native screen or a web
 * page. initView builds the grid, the ServiceAdapter and a PageLoader, then starts a refresh;
 * onRefresh resets the loader and asks ServicePresenter for the loader's page index and size, and
 * showServiceJumps hands the result to the loader. Load-more only ends the loading state, so no
 * further page is requested.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.ServiceJumpBean;
import com.seldelin.scst.mvp.ui.adapter.ServiceAdapter;
import com.seldelin.scst.mvp.ui.web.WebActivity;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.HomeBannerView;

import base.BasePresenter2;
import app.ui.view.ServiceJumpView;
import decoration.DefaultItemDecoration;
import app.jump.JumpType;
import mvp.BaseFragment;
import paging.PageLoader;
import app.presenter.ServicePresenter;
import app.util.AppUiUtils;
import app.util.ToastHelper;
import app.util.UserSession;

import java.util.List;

import javax.inject.Inject;

public class ServiceFragment extends BaseFragment implements CustomRecyclerView.RefreshListener, HomeBannerView.OnBannerClickListener<ServiceJumpBean>, ServiceJumpView {

    @Inject
    ServicePresenter servicePresenter;

    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView customRecyclerView;
    private ServiceAdapter adapter;
    private PageLoader helper;


    @Override
    public void showServiceJumps(List<ServiceJumpBean> data) {
        helper.bindData(data);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_layout;
    }

    @Override
    public void initData() {
        component.inject(this);
    }

    @Override
    public BasePresenter2 createPresenter() {
        return servicePresenter;
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        customRecyclerView.finishLoading();
    }

    @Override
    public void initView(View v) {
        customRecyclerView.getmRecycler().setLayoutManager(new GridLayoutManager(getContext(), 2));
        customRecyclerView.getmRecycler().addItemDecoration(new DefaultItemDecoration());
        customRecyclerView.setListener(this);
        adapter = new ServiceAdapter(getContext(), this);
        customRecyclerView.setAdapter(adapter);
        // Created before initListener starts a refresh, since onRefresh and showServiceJumps both
        // use helper.
        helper = new PageLoader(customRecyclerView, adapter);
        initListener();
    }

    @Override
    public void initListener() {
        if (customRecyclerView != null) {
            customRecyclerView.startRefresh();
        }
    }

    @Override
    public void onItemClick(int position, ServiceJumpBean entity) {
        // The checks run in order: invalid entries only show a toast, login-required entries stop
        // when ensureLoggedIn returns false, and enterprise users are kept out of isOnlyNumberSee
        // entries.
        if (!entity.isValid()) {
            ToastHelper.showToast("暂未开放，敬请期待！");
            return;
        }
        if (entity.isNeedLogin() && !UserSession.ensureLoggedIn(getContext())) {
            return;
        }
        if (UserSession.isEnterpriseUser() && entity.isOnlyNumberSee()) {
            ToastHelper.showToast("该模块仅工会员工查看");
            return;
        }

        // Native entries open the class and bundle from their native enum; every other jump type
        // opens the jump URL in WebActivity.
        if (entity.getJumpType() == JumpType.JUMP_NATIVE) {
            AppUiUtils.startActivityWithBundle(getActivity(), entity.getNativeEnum().getJumpClazz(), entity.getNativeEnum().getBundle());
        } else {
            AppUiUtils.startWebActivity(getActivity(), WebActivity.class, entity.getJumpUrl());
        }
    }


    @Override
    public void onRefresh(RecyclerView recyclerView) {
        // The reset comes first so the request uses the loader's reset index rather than the last
        // one.
        helper.reset();
        servicePresenter.loadServices(helper.pageIndex, helper.pageSize);

    }

}
