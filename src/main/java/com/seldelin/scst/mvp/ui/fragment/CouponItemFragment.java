/*
 * Lists the coupons of the type given to newInstance in a CustomRecyclerView that is paged by a
 * PageLoader. A refresh resets the loader and asks couponPresenter for the loader's page.
 * Load-more either asks for the next page or tells the view there is no more data. showCoupons
 * passes each result to the loader and shows a hint view in place of the list when the loader
 * holds nothing. Tapping the hint hides it and starts another refresh, and the get link opens
 * CouponPullActivity.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.CouponBean;
import com.seldelin.scst.mvp.ui.adapter.FragmentCouponItemAdapter;
import com.seldelin.scst.mvp.ui.coupon.CouponPullActivity;
import com.seldelin.scst.mvp.ui.coupon.PayCodePresenter;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.HomeBannerView;

import app.presenter.CouponPresenter;
import app.ui.view.CouponListView;
import app.util.AppUiUtils;

import paging.PageLoader;
import base.BasePresenter2;
import mvp.BaseFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Pages through coupons of one type. On item click, only type 0 opens the pay code. The first
 * refresh comes from initView if the fragment is already visible, otherwise from
 * setUserVisibleHint.
 */
public class CouponItemFragment extends BaseFragment implements CustomRecyclerView.RefreshListener,
        HomeBannerView.OnBannerClickListener<CouponBean>, CouponListView {
    private int type;
    private PayCodePresenter payCodePresenter;
    private PageLoader pageLoader;
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView customRecyclerView;
    @BindView(R.id.hint_layout)
    View hintView;
    @BindView(R.id.get_view)
    TextView getView;
    @Inject
    CouponPresenter couponPresenter;

    /**
     * Set when the first refresh starts, so initView and setUserVisibleHint between them start it
     * at most once.
     */
    private boolean loaded = false;

    public static CouponItemFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        CouponItemFragment fragment = new CouponItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon_layout;
    }

    @Override
    public void initData() {
        component.inject(this);
    }

    @Override
    public BasePresenter2 createPresenter() {
        return couponPresenter;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments or no type key, type stays 0, which is the only type whose item
            // clicks open the pay code.
            type = bundle.getInt("type", 0);
        }

        payCodePresenter = new PayCodePresenter<>(getContext(), this);

        customRecyclerView.setListener(this);
        FragmentCouponItemAdapter adapter = new FragmentCouponItemAdapter(getContext(), type, this);
        customRecyclerView.setAdapter(adapter);
        // setFlags replaces every paint flag with the underline flag, so anti-aliasing has to be
        // turned back on afterwards.
        getView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        getView.getPaint().setAntiAlias(true);
        // pageLoader holds the page and page size that onRefresh and onLoadMore pass to
        // couponPresenter.
        pageLoader = new PageLoader(customRecyclerView, adapter);

        if (!loaded && getUserVisibleHint()) {
            loaded = true;
            initListener();
        }


    }

    @Override
    public void initListener() {
        // customRecyclerView is null until the views are bound, so a call made before then does
        // nothing.
        if (customRecyclerView != null) {
            customRecyclerView.autoRefresh();

        }
    }

    @Override
    public void onItemClick(int position, CouponBean item) {
        if (type != 0) {
            return;
        }
        payCodePresenter.show();
    }

    @Override
    public void showCoupons(List<CouponBean> couponBeans) {
        pageLoader.update(couponBeans);
        // Emptiness is checked after update, so it reflects the loader's contents including this
        // result.
        if (pageLoader.isEmpty()) {
            customRecyclerView.setVisibility(View.GONE);
            hintView.setVisibility(View.VISIBLE);
        } else {
            customRecyclerView.setVisibility(View.VISIBLE);
            hintView.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.hint_layout, R.id.get_view})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.hint_layout:
                customRecyclerView.setVisibility(View.VISIBLE);
                customRecyclerView.reset();
                hintView.setVisibility(View.GONE);
                initListener();
                break;
            case R.id.get_view:
                AppUiUtils.startActivity(getActivity(), CouponPullActivity.class);
                break;
        }
    }


    @Override
    public void onRefresh(RecyclerView recyclerView) {
        // The loader is reset first, so the request uses its page and size after the reset.
        pageLoader.reset();
        couponPresenter.loadCoupons(type, pageLoader.page, pageLoader.pageSize);
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // When the loader reports no more pages, no request is sent and the view switches to its
        // no-more-data state.
        if (!pageLoader.hasMore()) {
            customRecyclerView.noMoreData();
        } else {
            couponPresenter.loadCoupons(type, pageLoader.page, pageLoader.pageSize);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the views are bound, initView runs the first load instead.
        if (!loaded && customRecyclerView != null && isVisibleToUser) {
            loaded = true;
            initListener();
        }
    }
}
