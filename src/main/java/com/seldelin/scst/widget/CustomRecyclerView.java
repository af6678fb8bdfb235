/*
 * The refreshing, loading and noMore flags are shared by the swipe listener, the scroll listener
 * and the public start and stop methods. A refresh, by pull or by startRefresh and its aliases,
 * sets refreshing. A downward scroll that reaches the bottom sets loading through startLoadMore.
 * Callers end either one with stopRefresh or an alias, which clears both flags, because load-more
 * is skipped while either is set. The empty view is a TextView laid over the list; only the
 * showEmptyView calls show it, and reset or the observed adapter reporting rows hides it.
 */
package com.seldelin.scst.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A RecyclerView under a pull-to-refresh layout, with an empty view on top. Pulling down or any of
 * the refresh starters calls RefreshListener.onRefresh; scrolling to the last row calls onLoadMore
 * once until one of the stop methods runs. noMoreData() turns load-more off until reset().
 */
public class CustomRecyclerView extends FrameLayout {

    public interface RefreshListener {
        void onRefresh(RecyclerView recyclerView);

        void onLoadMore(RecyclerView recyclerView);
    }

    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView mRecycler;
    private final TextView emptyView;
    private RefreshListener listener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMore;
    /**
     * setLoadMoreEnabled(false) turns this off; unlike noMore, reset leaves it alone.
     */
    private boolean loadMoreEnabled = true;

    public CustomRecyclerView(Context context) {
        this(context, null);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        mRecycler = new RecyclerView(context);
        // getmLayoutManager casts to this type, so another manager type here would make that cast
        // fail.
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout.addView(mRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextColor(Color.parseColor("#999999"));
        emptyView.setVisibility(GONE);
        // Added after the refresh layout so it is drawn above the list.
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        refreshLayout.setOnRefreshListener(() -> {
            // The pull gesture already shows the spinner, so only the flag is set here.
            refreshing = true;
            if (listener != null) {
                listener.onRefresh(mRecycler);
            }
        });
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 means a downward scroll, and canScrollVertically(1) being false means the
                // last row is reached. Many scroll events can pass this test; the guards in
                // startLoadMore let only one through until the flags are cleared.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    startLoadMore();
                }
            }
        });
    }

    private void startLoadMore() {
        // Any one of these blocks a load: no listener, a load or refresh in progress, no more
        // data, or load-more turned off.
        if (listener == null || loading || refreshing || noMore || !loadMoreEnabled) {
            return;
        }
        // The flag is set before the call, so a scroll event during onLoadMore cannot start a
        // second load.
        loading = true;
        listener.onLoadMore(mRecycler);
    }

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecycler.setAdapter(adapter);
        // Rows arriving after an empty page take the empty view away again.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only full changes and inserts are overridden, so only they can hide the empty
                // view.
                if (!isEmpty()) {
                    hideEmptyView();
                }
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Inserts reuse the full-change check.
                onChanged();
            }
        });
    }

    public RecyclerView getmRecycler() {
        return mRecycler;
    }

    public RecyclerView getRecycler() {
        return mRecycler;
    }

    public LinearLayoutManager getmLayoutManager() {
        return (LinearLayoutManager) mRecycler.getLayoutManager();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /**
     * Shows the refresh indicator and calls onRefresh, unless a refresh is already running.
     */
    public void startRefresh() {
        // A pull in progress also sets refreshing, so this does nothing then.
        if (refreshing) {
            return;
        }
        refreshing = true;
        refreshLayout.setRefreshing(true);
        if (listener != null) {
            listener.onRefresh(mRecycler);
        }
    }

    public void autoRefresh() {
        startRefresh();
    }

    public void startRefreshing() {
        startRefresh();
    }

    public void refresh() {
        startRefresh();
    }

    public void onRefresh() {
        startRefresh();
    }

    /**
     * Marks a load in progress without calling the listener.
     */
    public void startLoading() {
        // With loading set, the scroll listener will not call onLoadMore until stopRefresh runs.
        loading = true;
    }

    public void stopRefresh() {
        // Both flags are cleared together, so ending a load also ends a refresh, and the other way
        // round.
        refreshing = false;
        loading = false;
        refreshLayout.setRefreshing(false);
    }

    public void stopRefreshing() {
        stopRefresh();
    }

    public void finishRefresh() {
        stopRefresh();
    }

    public void finishLoading() {
        stopRefresh();
    }

    public void finishLoad() {
        stopRefresh();
    }

    public void loadMoreComplete() {
        stopRefresh();
    }

    public void noMoreData() {
        stopRefresh();
        // noMore is set after stopRefresh and keeps startLoadMore blocked until reset clears it.
        noMore = true;
    }

    public void reset() {
        noMore = false;
        hideEmptyView();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isEmpty() {
        // No adapter counts as empty.
        return mRecycler.getAdapter() == null || mRecycler.getAdapter().getItemCount() == 0;
    }

    public void scrollToTop() {
        mRecycler.scrollToPosition(0);
    }

    public void showEmptyView(String text, Drawable drawable) {
        // Showing the empty state first ends any refresh or load.
        stopRefresh();
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set here to
            // its intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        // A null drawable removes any icon shown before.
        emptyView.setCompoundDrawables(null, drawable, null, null);
        emptyView.setText(text);
        emptyView.setVisibility(VISIBLE);
    }

    public void showEmpty(String text, Drawable drawable) {
        showEmptyView(text, drawable);
    }

    public void setEmptyView(String text, Drawable drawable) {
        showEmptyView(text, drawable);
    }

    public void hideEmptyView() {
        emptyView.setVisibility(GONE);
    }

    public void hideEmpty() {
        hideEmptyView();
    }
}
