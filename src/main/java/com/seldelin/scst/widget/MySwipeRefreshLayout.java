package com.seldelin.scst.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import refresh.f_2;

/**
 * Refresh layout with a ProgressLayout header and a LoadingView footer that forwards both gestures
 * to one RefreshCallback.
 */
public class MySwipeRefreshLayout extends TwinklingRefreshLayout {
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
        setHeaderView(new ProgressLayout(getContext()));

        setBottomView(new LoadingView(getContext()));

        // a() reaches onPullRefresh() only while o is false, and e() reaches onRefresh() only
        // while p is false. Otherwise B() or C() runs and the callback is not told.
        setOnRefreshListener(new f_2() {
            @Override
            public void a(final TwinklingRefreshLayout refreshLayout) {
                if (o) {
                    B();
                } else {
                    if (listener != null)
                        listener.onPullRefresh();
                }
            }

            @Override
            public void e(final TwinklingRefreshLayout refreshLayout) {
                if (p) {
                    C();
                } else {
                    if (listener != null)
                        listener.onRefresh();
                }
            }
        });
    }

    public boolean isBusy() {
        return o || p;
    }

    /**
     * Leaves the refresh and load-more switches as they are; only over-scroll is turned on here.
     */
    public void setBothModel(RefreshCallback listener) {
        setEnableOverScroll(true);
        this.listener = listener;
    }

    /**
     * super.setEnabled is not called, so the view's own enabled flag stays unchanged. Only the two
     * gesture switches follow the argument.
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
     * Passing true calls E() only when o is false, so repeated calls do nothing extra. Passing
     * false checks o and p independently.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (!o)
                E();
        } else {
            if (o)
                C();

            if (p)
                B();
        }
    }

    public interface RefreshCallback {
        void onPullRefresh();
        void onRefresh();
    }
}
