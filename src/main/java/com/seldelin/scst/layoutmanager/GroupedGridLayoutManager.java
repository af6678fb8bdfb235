package com.seldelin.scst.layoutmanager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.seldelin.scst.mvp.ui.adapter.GroupedAdapter;

/**
 * Grid for a GroupedAdapter: children take one column each, headers and footers a whole row.
 */
public class GroupedGridLayoutManager extends GridLayoutManager {

    public GroupedGridLayoutManager(Context context, final int spanCount, final GroupedAdapter adapter) {
        super(context, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == GroupedAdapter.TYPE_CHILD ? 1 : spanCount;
            }
        });
    }
}
