/*
 * Lets a RecyclerView show header views above its items. It always installs a HeaderAdapter as the
 * real adapter and keeps the caller's adapter inside it. setAdapter and getAdapter are redirected
 * to that inner adapter, so callers see only their own adapter. A plain GridLayoutManager is
 * swapped for HeaderViewGridLayoutManager so that headers and footers span the full row.
 */
package com.seldelin.scst.widget.headerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import adapter.HeaderAdapter;

/**
 * RecyclerView 扩展类，增加添加头部功能
 */

public class HeaderRecyclerView extends RecyclerView {

    private HeaderAdapter headerAdapter;


    public HeaderRecyclerView(Context context) {
        super(context);
        initAdapter();
    }

    public HeaderRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAdapter();
    }

    public HeaderRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAdapter();
    }

    private void initAdapter() {
        // Runs from each constructor, before any setAdapter call can reach the override below,
        // which needs headerAdapter to exist.
        headerAdapter = new HeaderAdapter(super.getAdapter());
        super.setAdapter(headerAdapter);
    }

    public void addHeaderView(View v) {
        headerAdapter.addHeaderView(v);
    }

    @Override
    public Adapter getAdapter() {
        return headerAdapter.getWrappedAdapter();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        headerAdapter.setWrappedAdapter(adapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        if (layout instanceof GridLayoutManager && !(layout instanceof HeaderViewGridLayoutManager)) {
            // Only the span count is taken from the given manager; a new manager bound to
            // headerAdapter is installed in its place.
            super.setLayoutManager(new HeaderViewGridLayoutManager(this.getContext(), ((GridLayoutManager) layout).getSpanCount(), headerAdapter));
        } else {
            // Managers that are not grids, or are already header-aware, are used as given.
            super.setLayoutManager(layout);
        }
    }

    public int getFootersCount() {
        return headerAdapter.getFootersCount();
    }

    public int getHeadersCount() {
        return headerAdapter.getHeadersCount();
    }
}
