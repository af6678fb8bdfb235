/*
 * Flattens a list of groups into RecyclerView positions, where each group is laid out as an
 * optional header, its children, then an optional footer. The subclass supplies the counts,
 * layouts and binding. This class turns an adapter position into a group, an index and a view type
 * by walking the groups from the start on every call. getItemCount, getItemViewType and
 * onBindViewHolder all rely on locate and groupSize, so the subclass's counts must stay stable
 * between notifications. notifyDataChanged is the way to report any change in structure.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import holder.ChildViewHolder;

/**
 * A list of groups shown one after another: each group is its optional header, its children and
 * its optional footer. Subclasses give the counts, the layouts and the binding; a tap on a child
 * goes to the OnChildClickListener with its group and child index.
 */
public abstract class GroupedAdapter extends RecyclerView.Adapter<ChildViewHolder> {
    /**
     * These three view types are what getItemViewType returns and what onCreateViewHolder switches
     * on. RecyclerView recycles holders only within a type.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    protected Context context;
    private OnChildClickListener onChildClickListener;

    public interface OnChildClickListener {
        void onChildClick(GroupedAdapter adapter, ChildViewHolder holder, int groupPosition, int childPosition);
    }

    public GroupedAdapter(Context context) {
        this.context = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int group);

    public abstract boolean hasHeader(int group);

    public abstract boolean hasFooter(int group);

    /**
     * This always receives TYPE_HEADER, and likewise the footer and child methods always receive
     * their own type. A subclass cannot get different layouts per group through this parameter.
     */
    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(ChildViewHolder holder, int group);

    public abstract void onBindFooterViewHolder(ChildViewHolder holder, int group);

    public abstract void onBindChildViewHolder(ChildViewHolder holder, int group, int child);

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.onChildClickListener = listener;
    }

    /**
     * Any change in group or child counts needs a full refresh, because positions are computed and
     * nothing tracks them.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * The number of adapter positions a group takes. For example, a header, 2 children and a
     * footer give 4, and a group with neither header nor footer and 0 children gives 0.
     */
    private int groupSize(int group) {
        return (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // The count is recomputed from the subclass on every call, so it always reflects the
        // current counts.
        for (int group = 0; group < getGroupCount(); group++) {
            count += groupSize(group);
        }
        return count;
    }

    /**
     * Returns {group, index in the group (header counted), view type} for an adapter position.
     */
    private int[] locate(int position) {
        // Each group's size is subtracted from position until position falls inside a group, so
        // the cost grows with the number of groups before the target.
        for (int group = 0; group < getGroupCount(); group++) {
            int size = groupSize(group);
            if (position < size) {
                int type = TYPE_CHILD;
                // The header check comes first, so a group whose only row is a header reports
                // TYPE_HEADER. A group with 0 children and only a footer reports TYPE_FOOTER at 0.
                if (hasHeader(group) && position == 0) {
                    type = TYPE_HEADER;
                } else if (hasFooter(group) && position == size - 1) {
                    type = TYPE_FOOTER;
                }
                // The header is skipped in the index. For example, if group 0 is header, 2
                // children and footer (size 4) and group 1 is 3 bare children, then position 5
                // leaves 1 after group 0 and gives {1, 1, CHILD}. A footer's index equals its
                // group's child count.
                return new int[]{group, hasHeader(group) ? position - 1 : position, type};
            }
            position -= size;
        }
        // This is reached when position is at or beyond getItemCount. The message shows the amount
        // left after all groups were subtracted, not the original position.
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[2];
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The type alone picks which abstract layout method is called, and any type other than
        // header or footer is treated as a child.
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new ChildViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ChildViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[2] == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, at[0]);
        } else if (at[2] == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, at[0]);
        } else {
            onBindChildViewHolder(holder, at[0], at[1]);
            // The listener is set on every bind and only for children. It looks up the holder's
            // position at click time, so a click still reports the right group and child if items
            // moved since binding.
            holder.itemView.setOnClickListener(v -> {
                // A holder that has been removed but is still on screen reports NO_POSITION. Such
                // clicks are dropped instead of being passed to locate.
                if (onChildClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    int[] now = locate(holder.getAdapterPosition());
                    onChildClickListener.onChildClick(this, holder, now[0], now[1]);
                }
            });
        }
    }
}
