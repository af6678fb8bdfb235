/*
 * A pull-to-refresh container built on TwinklingRefreshLayout, with a progress header and a
 * loading footer, which forwards its pull-down and pull-up gestures to a two-method
 * RefreshCallback. One of setBothModel, setOnlyLoadmore or setOnlyRefresh chooses which gestures
 * are enabled and stores the callback. setRefreshing and isBusy read the base class's isRefreshing
 * and isLoadingmore flags to start, stop or report the indicators.
 */
package com.seldelin.scst.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import refresh.RefreshListenerAdapter;

public class MySwipeRefreshLayout extends TwinklingRefreshLayout {
    /**
     * Null until one of the three mode setters runs; while it is null, gestures finish without
     * notifying anyone.
     */
    private RefreshCallback listener;
    public MySwipeRefreshLayout(Context context) {
        super(context);
        init();
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化刷新控件样式
     */
    private void init() {
        // Every constructor runs init, so the header and footer are in place however the view is
        // created.
        setHeaderView(new ProgressLayout(getContext()));

        setBottomView(new LoadingView(getContext()));

        // onLoadMore reaches onPullRefresh() only while not refreshing, and onRefresh reaches onRefresh() only
        // while not loading more. Otherwise finishLoadmore() or finishRefreshing() runs and the callback is not told.
        setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // The pull-up load-more gesture is delivered to the callback as onPullRefresh, not
                // as a separate load-more method.
                if (isRefreshing) {
                    finishLoadmore();
                } else {
                    if (listener != null)
                        listener.onPullRefresh();
                }
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                if (isLoadingmore) {
                    finishRefreshing();
                } else {
                    if (listener != null)
                        listener.onRefresh();
                }
            }
        });
    }

    /**
     * True while either the header or the footer indicator is active.
     */
    public boolean isBusy() {
        return isRefreshing || isLoadingmore;
    }

    /**
     * Enables overscroll and stores the callback, but leaves the refresh and load-more switches as
     * they were.
     */
    public void setBothModel(RefreshCallback listener) {
        setEnableOverScroll(true);
        this.listener = listener;
    }

    /**
     * Switches both gestures together; super.setEnabled is not called, so the View's own enabled
     * state stays unchanged.
     */
    @Override
    public void setEnabled(boolean enabled) {
        setEnableRefresh(enabled);
        setEnableLoadmore(enabled);
    }

    public void setOnlyLoadmore(RefreshCallback listener) {
        setEnableRefresh(false);
        setEnableLoadmore(true);
        this.listener = listener;
    }

    public void setOnlyRefresh(RefreshCallback listener) {
        setEnableRefresh(true);
        setEnableLoadmore(false);
        this.listener = listener;
    }

    /**
     * Passing true calls startRefresh() only when not refreshing, so repeated calls do nothing extra. Passing
     * false checks isRefreshing and isLoadingmore independently.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (!isRefreshing)
                startRefresh();
        } else {
            if (isRefreshing)
                finishRefreshing();

            if (isLoadingmore)
                finishLoadmore();
        }
    }

    /**
     * onPullRefresh receives the pull-up load-more gesture, and onRefresh receives the pull-down
     * gesture.
     */
    public interface RefreshCallback {
        void onPullRefresh();
        void onRefresh();
    }
}
