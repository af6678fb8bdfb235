/*
 * Shows the messages of one type in a BaseHeaderFooterAdapter. Each row is a vertical LinearLayout
 * built in code with three TextViews: title, formatted time and at most two lines of content. The
 * click listener is set once per holder, and it reads the holder's current position when tapped.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldelin.scst.mvp.bean.Message;

import app.util.TimeFormatter;

/**
 * Messages of one type: title, time and the first two lines of the content. A tap reports the
 * row's position. Rows are built in code.
 */
public class MessageAdapter extends BaseHeaderFooterAdapter<Message> {

    /**
     * This reports only the row position. The caller looks the message up in its own list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public MessageAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Every data row gets a fresh LinearLayout, so there is no XML layout, and the holder's
        // constructor sets everything up.
        return new MessageViewHolder(new LinearLayout(parent.getContext()));
    }

    @Override
    protected void bindDataItem(int position, RecyclerView.ViewHolder holder) {
        ((MessageViewHolder) holder).bind(getItems().get(position));
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView timeView;
        private final TextView contentView;

        MessageViewHolder(LinearLayout row) {
            super(row);
            // The density is cut to an int before use. On a 2.75 screen dp is 2, so the 15 * dp
            // horizontal padding comes out as 30 px.
            int dp = (int) row.getResources().getDisplayMetrics().density;
            row.setOrientation(LinearLayout.VERTICAL);
            // RecyclerView.LayoutParams is set explicitly because the row is inflated from no XML
            // and so has no parent-specific params. MATCH_PARENT makes the row fill the list
            // width.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(15 * dp, 10 * dp, 15 * dp, 10 * dp);
            titleView = new TextView(row.getContext());
            titleView.setTextColor(Color.parseColor("#333333"));
            // One argument to setTextSize means sp, so this text follows the user's font scale.
            titleView.setTextSize(16);
            row.addView(titleView);
            timeView = new TextView(row.getContext());
            timeView.setTextColor(Color.parseColor("#999999"));
            row.addView(timeView);
            contentView = new TextView(row.getContext());
            contentView.setTextColor(Color.parseColor("#666666"));
            // Content is capped at two lines. Longer text is cut off here and shown in full only
            // on the detail screen.
            contentView.setMaxLines(2);
            row.addView(contentView);
            // This is attached once in the constructor rather than in bind. The position is looked
            // up on each tap, and NO_POSITION taps are ignored.
            row.setOnClickListener(v -> {
                if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }

        void bind(Message message) {
            titleView.setText(message.getTitle());
            // createTime is given to TimeFormatter.formatSeconds with a year-to-minute pattern.
            timeView.setText(TimeFormatter.formatSeconds(message.getCreateTime(), "yyyy-MM-dd HH:mm"));
            contentView.setText(message.getContent());
        }
    }
}
