/*
 * Shows a feed of moments with banners, a search entry and, for a logged-in user, a publish entry.
 * A refresh and each onResume both reset the PageLoader, then ask momentListPresenter for the
 * first page of moments and bannerPresenter for page 1 of banners at size 5. Load-more asks for
 * the loader's next page while it reports more. Paged results reach the loader through
 * showPagedMoments, and moments posted on the RxBus are added at the top of the list.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.MomentItemBean;
import com.seldelin.scst.mvp.ui.adapter.TopicMomentAdapter;
import com.seldelin.scst.mvp.ui.moment.MomentSearchActivity;
import com.seldelin.scst.mvp.ui.publish.PublishEditActivity;
import com.seldelin.scst.widget.CustomRecyclerView;

import app.presenter.AttendanceCountPresenter;
import app.presenter.FindBannerPresenter;
import app.presenter.MomentListPresenter;
import app.ui.view.MomentListView;
import app.ui.view.MomentPageView;
import app.util.AppUiUtils;
import app.util.RxBus;
import app.util.UserSession;

import paging.PageLoader;
import base.BasePresenter2;
import io.reactivex.disposables.Disposable;
import mvp.BaseFragment;

import java.util.List;

import javax.inject.Inject;

public class FindFragment extends BaseFragment implements CustomRecyclerView.RefreshListener, MomentPageView, MomentListView {
    private TopicMomentAdapter adapter;

    @BindView(R.id.navigation_edit)
    TextView editView;
    @BindView(R.id.navigation_search)
    TextView searchView;
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView recyclerView;
    @Inject
    MomentListPresenter momentListPresenter;
    @Inject
    FindBannerPresenter bannerPresenter;
    @Inject
    AttendanceCountPresenter attendancePresenter;

    private PageLoader pageLoader;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_layout;
    }

    @Override
    public void initData() {
        component.inject(this);
    }

    @Override
    public BasePresenter2 createPresenter() {
        return momentListPresenter;
    }

    @Override
    public void initView(View view) {
        adapter = new TopicMomentAdapter(getContext());
        // attendancePresenter receives the adapter's praise events.
        adapter.setPraiseListener(attendancePresenter);
        recyclerView.setAdapter(adapter);
        recyclerView.setListener(this);
        pageLoader = new PageLoader(recyclerView, adapter);
        editView.setOnClickListener(v -> openPublishEdit(v));
        searchView.setOnClickListener(v -> openMomentSearch(v));
        // newly published moments arrive through the bus and go on top of the list
        Disposable subscription = RxBus.getDefault().toObservable(MomentItemBean.class).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::prependMoment, FindFragment::handleError);
        // Kept in the base fragment's disposables along with its other subscriptions.
        disposables.add(subscription);
        // bannerPresenter is attached here, while momentListPresenter is the presenter returned by
        // createPresenter.
        bannerPresenter.attachView(this);
        initListener();

    }

    @Override
    public void initListener() {
        if (recyclerView != null) {

            recyclerView.refresh();
        }
    }

    @Override
    protected void loadData() {
        // Checked on each loadData call, so the edit entry follows the current login state.
        editView.setVisibility(UserSession.isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    private static void openMomentSearch(View view) {
        AppUiUtils.startActivity(view.getContext(), MomentSearchActivity.class);
    }

    private static void openPublishEdit(View view) {
        AppUiUtils.startActivity(view.getContext(), PublishEditActivity.class);
    }

    @Override
    public void showPagedMoments(int page, List<MomentItemBean> beans) {
        pageLoader.update(beans);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment starts over from page one, dropping pages loaded past the
        // first; not while a refresh is loading it already (its page would be appended as page two).
        if (!recyclerView.isRefreshing()) {
            pageLoader.reset();
            momentListPresenter.loadMoments(pageLoader.page, pageLoader.pageSize);
            bannerPresenter.loadBanners(1, 5);
        }
    }

    @Override
    public void showMomentPage(int page, List<MomentItemBean> moments) {
        // Unlike showPagedMoments, this hands the list straight to the adapter and does not go
        // through pageLoader.
        adapter.setTopicList(moments);
    }

    private void prependMoment(MomentItemBean momentItemBean) throws Exception {
        adapter.prependMoment(momentItemBean);
        // Scrolls to the top so the new moment is in view.
        recyclerView.getmRecycler().smoothScrollToPosition(0);

    }


    @Override
    public void onRefresh(RecyclerView recyclerView) {
        pageLoader.reset();
        momentListPresenter.loadMoments(pageLoader.page, pageLoader.pageSize);
        bannerPresenter.loadBanners(1, 5);
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // When no more pages remain, nothing is requested.
        if (pageLoader.hasMore()) {
            momentListPresenter.loadMoments(pageLoader.page, pageLoader.pageSize);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the attendance and banner presenters are destroyed here; momentListPresenter is the
        // one returned by createPresenter.
        attendancePresenter.onDestroy();
        bannerPresenter.onDestroy();
    }

    /**
     * Serves as the bus subscription's error handler, so an error is printed instead of being
     * passed to RxJava's global error handler; the subscription still ends after an error.
     */
    private static void handleError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

}
