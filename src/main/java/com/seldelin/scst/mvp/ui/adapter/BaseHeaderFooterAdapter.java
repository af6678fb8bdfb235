/*
 * Provides a RecyclerView adapter base that wraps a list of data items with an optional leading
 * header row and trailing footer row. getItemCount recomputes cachedItemCount, and getItemViewType
 * and onBindViewHolder compare against it to find the footer, so those lookups depend on a count
 * taken after the latest list change. Rows typed -1 and -2 get placeholder holders that bind
 * nothing. Every other row is created and bound by the subclass through createDataViewHolder and
 * bindDataItem.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldelin.scst.R;

import java.util.List;

public abstract class BaseHeaderFooterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected List<T> items;
    /**
     * Total row count including header and footer, refreshed on each getItemCount call; it keeps
     * its old value until then.
     */
    private int cachedItemCount;
    private boolean hasMore = true;
    private boolean showFooter = false;
    private boolean showHeader = false;
    private View headerView;

    public BaseHeaderFooterAdapter(Context context) {
        this.context = context;
    }

    /**
     * Holds the header or footer view without binding data to it, so onBindViewHolder can skip
     * those rows.
     */
    class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }

    protected abstract void bindDataItem(int position, RecyclerView.ViewHolder holder);

    protected abstract RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType);

    /**
     * A null or empty batch while hasMore is set only turns on the footer, adding one row at the
     * end. Otherwise the first batch becomes the list itself (the caller's list object) and later
     * batches are appended to it. Nothing here notifies, so the caller has to refresh the view.
     */
    public void appendItems(List<T> moments) {
        if ((moments == null || moments.isEmpty()) && hasMore) {
            showFooter = true;
        } else {
            if (items == null) {
                items = moments;
            } else {
                items.addAll(moments);
            }
        }
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        // With no list set the adapter shows no rows at all, not even a header or footer. For 10
        // items with header and footer shown, the count is 12.
        if (items == null) {
            return 0;
        }

        cachedItemCount = items.size();
        if (showHeader) {
            cachedItemCount++;
        }

        if (showFooter) {
            cachedItemCount++;
        }

        return cachedItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header and the last row the footer; for 12 rows the footer is position
        // 11 because 11 + 1 == 12.
        if (showHeader && position == 0) {
            return -1;
        } else if (showFooter && position + 1 == cachedItemCount) {
            return -2;
        }

        return getDataItemType(position);
    }

    public int getDataItemType(int position) {
        return 0;
    }

    /**
     * Replaces the list by reference and hides the footer; like appendItems it does not notify.
     */
    public void setItems(List<T> moments) {
        this.items = moments;
        showFooter = false;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (showHeader && position == 0) {
            return;
        } else if (showFooter && position + 1 == cachedItemCount) {
            return;
        }
        // The position passed on still counts the header row when one is shown, so subclasses take
        // that offset into account themselves.
        bindDataItem(position, holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -1) {
            // The same header view instance is handed to the holder rather than inflated,
            // stretched to full width and wrapped height.
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new PlaceholderViewHolder(headerView);
        } else if (viewType == -2) {
            // The footer layout is inflated per holder and forced to full width and wrapped
            // height.
            View v = LayoutInflater.from(context).inflate(R.layout.custom_recycler_foot_view, parent, false);
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new PlaceholderViewHolder(v);
        }
        return createDataViewHolder(parent, viewType);
    }
}
