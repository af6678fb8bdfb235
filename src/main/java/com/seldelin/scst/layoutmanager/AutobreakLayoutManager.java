/*
 * Lays out every item of the adapter in rows on each layout pass and keeps the scroll offset in a
 * field, which layout subtracts from every top so a relayout keeps the position.
 * scrollVerticallyBy moves the laid-out views and clamps against the content height measured by
 * the last layout, so it needs a layout first.
 */
package com.seldelin.scst.layoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Flow layout: items are placed left to right and break to a new row when the next one does not
 * fit the width. All items are laid out at once (the lists are short); the rows scroll vertically.
 */
public class AutobreakLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Pixels scrolled down from the top, from 0 to contentHeight minus the view height.
     */
    private int scrollOffset;
    /**
     * Total height of all rows plus top and bottom padding, set by the last layout.
     */
    private int contentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every attached view is scrapped first so each pass starts empty and reuses the scrapped
        // views.
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // With a width of 300 and items 120 wide, the third item ends at 360 and moves to a
            // new row; an item wider than the row still takes a row alone, since the left check
            // stops an endless break.
            if (left + w > getPaddingLeft() + width && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += rowHeight;
                rowHeight = 0;
            }
            layoutDecorated(child, left + lp.leftMargin, top + lp.topMargin - scrollOffset,
                    left + w - lp.rightMargin, top + h - lp.bottomMargin - scrollOffset);
            left += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // Adds the height of the last row, which the loop never added to top.
        contentHeight = top + rowHeight + getPaddingBottom();
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        // With contentHeight 1000, view height 600 and offset 350, max is 400 and dy 100 is cut to
        // 50; returning less than dy marks the edge for the RecyclerView.
        int consumed = Math.max(-scrollOffset, Math.min(dy, max - scrollOffset));
        scrollOffset += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
