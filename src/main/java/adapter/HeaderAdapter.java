/*
 * Positions run headers first, then the wrapped adapter's rows moved down by the header count, so
 * each call into the wrapped adapter subtracts headers.size(). Each header position gets its own
 * view type, which onCreateViewHolder turns back into that header's view. onBindViewHolder passes
 * only non-header positions on. setWrappedAdapter moves the change observer from the old adapter
 * to the new one, so only the current adapter's changes refresh this list.
 */
package adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts header views before the rows of a wrapped adapter (which may be null, meaning no rows).
 * Changes reported by the wrapped adapter are passed on as a full refresh. It has no footers.
 */
public class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header types count up from the lowest int: header 0 has type MIN_VALUE and header 2 has type
     * MIN_VALUE + 2.
     */
    private static final int HEADER_TYPE_BASE = Integer.MIN_VALUE;
    private final List<View> headers = new ArrayList<>();
    private RecyclerView.Adapter wrapped;
    /**
     * A change is sent on as a full refresh, not with its range, because the wrapped adapter's
     * positions differ from this adapter's by the header count.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public HeaderAdapter(RecyclerView.Adapter wrapped) {
        setWrappedAdapter(wrapped);
    }

    /**
     * A header added later takes the next position and view type, and the full refresh moves every
     * row down by one.
     */
    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public RecyclerView.Adapter getWrappedAdapter() {
        return wrapped;
    }

    @SuppressWarnings("unchecked")
    public void setWrappedAdapter(RecyclerView.Adapter adapter) {
        // The old adapter is unregistered first so that its later changes stop refreshing this
        // list.
        if (wrapped != null) {
            wrapped.unregisterAdapterDataObserver(observer);
        }
        wrapped = adapter;
        if (wrapped != null) {
            wrapped.registerAdapterDataObserver(observer);
        }
        notifyDataSetChanged();
    }

    public int getHeadersCount() {
        return headers.size();
    }

    public int getFootersCount() {
        return 0;
    }

    /**
     * With 2 headers, positions 0 and 1 are headers and position 2 is the wrapped adapter's row 0.
     */
    public boolean isHeader(int position) {
        return position < headers.size();
    }

    public boolean isFooter(int position) {
        return false;
    }

    @Override
    public int getItemCount() {
        // A null wrapped adapter counts as zero rows; 2 headers and 5 rows give 7.
        return headers.size() + (wrapped == null ? 0 : wrapped.getItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return HEADER_TYPE_BASE + position;
        }
        return wrapped.getItemViewType(position - headers.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type in [MIN_VALUE, MIN_VALUE + headers.size()) came from getItemViewType for a
        // header, and its distance from MIN_VALUE is that header's index.
        if (viewType >= HEADER_TYPE_BASE && viewType < HEADER_TYPE_BASE + headers.size()) {
            View header = headers.get(viewType - HEADER_TYPE_BASE);
            // The anonymous subclass is needed because ViewHolder is abstract, and it holds the
            // caller's header view itself as its item view.
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isHeader(position)) {
            // Header views need no binding. Other rows bind at the shifted position, so position 3
            // with 2 headers binds wrapped row 1.
            wrapped.onBindViewHolder(holder, position - headers.size());
        }
    }
}
