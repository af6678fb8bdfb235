/*
 * Shows an optional horizontal topic strip as the first row, followed by moment rows that reuse
 * MomentAdapter.MomentViewHolder. The strip exists only while topicList is non-empty, and
 * hasHeader then shifts every moment down one row. getItemCount, bindDataItem and the insert
 * notifications all apply that offset between list index and adapter position. Moments live in
 * momentList rather than the base items list, so appendItems, setItems and getItemCount are
 * overridden to use it. Results from moment holders come back through changeListener, which edits
 * momentList.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.MomentItemBean;
import com.seldelin.scst.mvp.ui.topic.TopicListActivity;

import java.util.ArrayList;
import java.util.List;

import app.presenter.AttendanceCountPresenter;

import app.util.AppUiUtils;
import app.util.ListUtils;

import decoration.TopicItemDecoration;

public class TopicMomentAdapter extends BaseHeaderFooterAdapter<MomentItemBean> {
    /**
     * Holds the moments shown after the optional header row.
     */
    private List<MomentItemBean> momentList;
    private List<MomentItemBean> topicList;
    /**
     * True exactly when topicList is non-empty; only setTopicList changes it.
     */
    private boolean hasHeader;

    private AttendanceCountPresenter praiseListener;
    /**
     * position is the moment index carried as the request code, adapterPosition the on-screen row
     * including the header; e.g. with a header, index 2 sits at row 3.
     */
    private MomentAdapter.MomentChangeListener changeListener = new MomentAdapter.MomentChangeListener() {
        @Override
        public void onMomentRemoved(int adapterPosition, int position) {
            momentList.remove(position);
            notifyItemRangeRemoved(adapterPosition, 1);
            notifyItemRangeChanged(adapterPosition, momentList.size() - position);
        }

        @Override
        public void onMomentChanged(int adapterPosition, int position, MomentItemBean item) {
            if (item != null && position < momentList.size()) {
                momentList.set(position, item);
            }
            notifyItemChanged(adapterPosition);
        }
    };

    public TopicMomentAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataItem(int position, RecyclerView.ViewHolder holder) {
        // The header holder gets the whole topic list; moment holders get their index with the
        // header row taken away.
        if (holder instanceof TopicHeaderViewHolder) {
            ((TopicHeaderViewHolder)holder).bindTopics(topicList);
        } else {
            final int index = position - (hasHeader ? 1 : 0);
            ((MomentAdapter.MomentViewHolder)holder).bind(index, momentList.get(index));
        }
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Moment rows get no read-count or delete listener, so their read-count view stays
            // hidden.
            return new MomentAdapter.MomentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_fragment, parent, false), null, null, praiseListener, changeListener);
        }

        return new TopicHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_topic_fragment, parent, false));
    }

    /**
     * Null batches are ignored. New rows start after the existing moments plus the header, e.g. 5
     * moments with a header insert from row 6.
     */
    @Override
    public void appendItems(List<MomentItemBean> moments) {
        if (moments == null) return;
        if (momentList == null) {
            momentList = new ArrayList<>();
        }
        int start = momentList.size();
        momentList.addAll(moments);
        notifyItemRangeInserted(start + (hasHeader ? 1 : 0), moments.size());
    }

    @Override
    public void setItems(List<MomentItemBean> moments) {
        // Replaces the list by reference and refreshes everything.
        this.momentList = moments;
        notifyDataSetChanged();
    }

    @Override
    public int getDataItemType(int position) {
        //头部
        if (position == 0) {
            // Type 1 is the topic header and 0 a moment row, matching the branch in
            // createDataViewHolder.
            return hasHeader ? 1 : 0;
        }

        return 0;
    }

    @Override
    public int getItemCount() {
        // One row per moment, plus the header row when topics exist.
        return (ListUtils.isEmpty(momentList) ? 0 : momentList.size()) + (hasHeader ? 1 : 0);
    }

    public void prependMoment(MomentItemBean moment) {
        if (momentList == null) {
            momentList = new ArrayList<>();
        }
        momentList.add(0, moment);
        // The new moment lands right below the header, or at row 0 without one.
        notifyItemInserted(hasHeader ? 1 : 0);
    }

    public void setPraiseListener(AttendanceCountPresenter praiseListener) {
        this.praiseListener = praiseListener;
    }

    /**
     * Toggles the header with the list's emptiness and refreshes fully, since adding or removing
     * the header shifts every row.
     */
    public void setTopicList(List<MomentItemBean> topicList) {
        this.topicList = topicList;
        hasHeader = ListUtils.isNotEmpty(topicList);
        notifyDataSetChanged();
    }

    /**
     * Hosts a nested horizontal RecyclerView with its own TopicAdapter, created once per holder
     * and reused on every rebind.
     */
    static class TopicHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView seeMoreView;
        private RecyclerView topicRecyclerView;
        private TopicAdapter topicAdapter;

        public TopicHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            seeMoreView = itemView.findViewById(R.id.see_more_view);
            topicRecyclerView = itemView.findViewById(R.id.topic_recycler_view);
            topicRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            topicRecyclerView.addItemDecoration(new TopicItemDecoration());
            topicAdapter = new TopicAdapter();
            topicRecyclerView.setAdapter(topicAdapter);
            seeMoreView.setOnClickListener(v -> onSeeMoreClick(v));
        }

        private static void onSeeMoreClick(View v) {
            AppUiUtils.startActivity(v.getContext(), TopicListActivity.class);
        }

        /**
         * Each bind of the header row hands the list to the nested adapter, which replaces its
         * data and refreshes fully.
         */
        public void bindTopics(List<MomentItemBean> topicList) {
            topicAdapter.setTopics(topicList);
        }
    }
}
