/*
 * Gives each header and footer row of a HeaderAdapter the full span width and asks getItemSpanSize
 * for the rest, using positions shifted past the headers. The lookup is installed once in the
 * constructor, and setSpanSizeLookup is ignored so it cannot be replaced.
 */
package com.seldelin.scst.widget.headerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import adapter.HeaderAdapter;

public class HeaderViewGridLayoutManager extends GridLayoutManager {

    private HeaderAdapter headerAdapter;

    public HeaderViewGridLayoutManager(Context context, int spanCount, HeaderAdapter headerAdapter) {
        super(context, spanCount);
        this.headerAdapter=headerAdapter;
        initSpanSizeLookup();
    }

    private void initSpanSizeLookup(){
        super.setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (headerAdapter != null) {
                    if (headerAdapter.isHeader(position) || headerAdapter.isFooter(position)) {
                        return HeaderViewGridLayoutManager.this.getSpanCount();
                    } else {
                        // With 2 headers, for example, adapter position 5 becomes item position 3.
                        int p = position - headerAdapter.getHeadersCount();
                        return getItemSpanSize(p);
                    }
                }

                // Reached only when the manager was built with a null adapter; each position then
                // takes one column.
                return 1;
            }
        });
    }

    /**
     * Subclasses can override this to widen items; by default every item takes one column.
     */
    public int getItemSpanSize(int position){
        return 1;
    }

    @Override
    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        // DO NOTHING，MAKE SURE HeaderAdapter SpanSizeLookup WORKS NORMAL
    }

}
