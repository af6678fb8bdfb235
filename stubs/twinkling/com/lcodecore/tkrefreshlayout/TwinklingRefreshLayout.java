// Stand-in for TwinklingRefreshLayout (not served by any registry): a layout around the list. Pulling down at the
// top of the list (or startRefresh()) shows the header and calls onRefresh; pulling up at its end shows the footer
// and calls onLoadMore; finishRefreshing()/finishLoadmore() hide them again. It does not bounce, so over-scroll
// changes nothing. The listener types are the app's copies in the package "refresh".
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import refresh.RefreshListener;

/**
 * Intercepts a vertical drag only when the first child other than the header and footer cannot
 * scroll further that way, and on release past 64 dp calls startRefresh or the private
 * startLoadmore. Each of these sets its busy flag, shows the matching view and notifies the
 * listener; no new pull starts until finishRefreshing or finishLoadmore clears that flag. Unlike
 * the library, nothing moves with the finger during the drag.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    protected boolean isRefreshing;
    protected boolean isLoadingmore;

    private View headerView;
    private View bottomView;
    private RefreshListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pull;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 64 * getResources().getDisplayMetrics().density;
    }

    public void setHeaderView(View header) {
        headerView = replace(headerView, header, Gravity.TOP);
    }

    public void setBottomView(View bottom) {
        bottomView = replace(bottomView, bottom, Gravity.BOTTOM);
    }

    private View replace(View old, View view, int gravity) {
        if (old != null) removeView(old);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity | Gravity.CENTER_HORIZONTAL));
        return view;
    }

    public void setOnRefreshListener(RefreshListener listener) {
        this.listener = listener;
    }

    public void setEnableOverScroll(boolean enable) {
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void startRefresh() {
        isRefreshing = true;
        show(headerView);
        if (listener != null) listener.onRefresh(this);
    }

    private void startLoadmore() {
        isLoadingmore = true;
        show(bottomView);
        if (listener != null) listener.onLoadMore(this);
    }

    public void finishRefreshing() {
        isRefreshing = false;
        if (headerView != null) headerView.setVisibility(GONE);
        if (listener != null) listener.onRefreshComplete();
    }

    public void finishLoadmore() {
        isLoadingmore = false;
        if (bottomView != null) bottomView.setVisibility(GONE);
        if (listener != null) listener.onLoadMoreComplete();
    }

    private void show(View view) {
        if (view == null) return;
        view.setVisibility(VISIBLE);
        view.bringToFront();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != bottomView) return child;
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !isRefreshing && !isLoadingmore) {
            float dy = ev.getY() - downY;
            View content = content();
            if (dy > touchSlop && enableRefresh && (content == null || !content.canScrollVertically(-1))) pull = 1;
            else if (dy < -touchSlop && enableLoadmore && (content == null || !content.canScrollVertically(1))) pull = -1;
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0 && !isRefreshing && !isLoadingmore) onInterceptTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (pull == 1 && dy > triggerDistance) startRefresh();
                else if (pull == -1 && -dy > triggerDistance) startLoadmore();
                pull = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                pull = 0;
                return true;
            default:
                return true;
        }
    }
}
