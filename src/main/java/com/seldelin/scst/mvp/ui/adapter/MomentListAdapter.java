/*
 * Shows topics as a vertical list inside the topic cell, built on BaseHeaderFooterAdapter with the
 * item_topic_find_layout row. Each bind loads the cover image, sets the title and read count, and
 * sets a click listener that opens TopicInfoActivity for the bound topic. showHeat is fixed at
 * construction and decides whether the count is visible.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.MomentItemBean;
import com.seldelin.scst.mvp.ui.topic.TopicInfoActivity;

import app.util.ImageLoader;
import app.util.StringUtils;

/**
 * Topics as a vertical list in the topic cell; a tap opens the topic. showHeat decides whether
 * the read count is shown.
 */
public class MomentListAdapter extends BaseHeaderFooterAdapter<MomentItemBean> {
    /**
     * This is final, so one adapter instance either always shows or always hides the read count.
     * Changing it means creating a new adapter.
     */
    private final boolean showHeat;

    public MomentListAdapter(Context context, boolean showHeat) {
        super(context);
        this.showHeat = showHeat;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and false gives the row the RecyclerView's layout params without
        // attaching it. RecyclerView attaches it later.
        return new TopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_find_layout, parent, false));
    }

    @Override
    protected void bindDataItem(int position, RecyclerView.ViewHolder holder) {
        ((TopicViewHolder) holder).bind(getItems().get(position));
    }

    class TopicViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView titleView;
        private final TextView fireView;

        TopicViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            titleView = itemView.findViewById(R.id.content_view);
            fireView = itemView.findViewById(R.id.fire_view);
        }

        void bind(MomentItemBean topic) {
            ImageLoader.loadDefaultImage(imageView, topic.getPath());
            titleView.setText(topic.getTitle());
            // With showHeat false the view is GONE, so it takes no space. Its text is still set
            // just below.
            fireView.setVisibility(showHeat ? View.VISIBLE : View.GONE);
            // StringUtils.formatCount turns the raw read count into the display text.
            fireView.setText(StringUtils.formatCount(topic.getReadCount()));
            // The listener is replaced on every bind and captures the topic bound at that moment,
            // so a recycled row always opens its current topic.
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), TopicInfoActivity.class);
                // The extra key "id" must match the key TopicInfoActivity reads, or the screen
                // opens without a topic.
                intent.putExtra("id", topic.getId());
                v.getContext().startActivity(intent);
            });
        }
    }
}
