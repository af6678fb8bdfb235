/*
 * Fills each row from one SuggestionBean on bind: the icon picked by isReply, the text, a picture
 * only when getImgUrl is non-empty, and the time coloured by isUnRead. Each holder creates its row
 * views once in code and keeps them in fields, so binding only sets values. setIcons, or
 * setIconResources, which does the same, must run before rows are bound, because bind reads
 * askIcon and replyIcon at that moment.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldelin.scst.mvp.bean.SuggestionBean;

import app.util.ImageLoader;
import app.util.TimeFormatter;

/**
 * History of what the user sent and the replies, one row each: the sender's icon (the user's or
 * the reply icon), the text, an optional picture and the time. Unread rows show their time in red.
 * Rows are built in code.
 */
public class SuggestionAdapter extends BaseHeaderFooterAdapter<SuggestionBean> {
    /**
     * Drawable resource ids for the user's rows and the reply rows; both stay 0 until setIcons is
     * called.
     */
    private int askIcon;
    private int replyIcon;

    public SuggestionAdapter(Context context) {
        super(context);
    }

    public void setIcons(int askIcon, int replyIcon) {
        this.askIcon = askIcon;
        this.replyIcon = replyIcon;
    }

    public void setIconResources(int askIcon, int replyIcon) {
        setIcons(askIcon, replyIcon);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Every data row gets the same holder type whatever viewType is; the holder's constructor
        // fills the empty LinearLayout.
        return new SuggestionViewHolder(new LinearLayout(parent.getContext()));
    }

    @Override
    protected void bindDataItem(int position, RecyclerView.ViewHolder holder) {
        ((SuggestionViewHolder) holder).bind(getItems().get(position));
    }

    class SuggestionViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final TextView contentView;
        private final ImageView imageView;
        private final TextView timeView;

        SuggestionViewHolder(LinearLayout row) {
            super(row);
            // The display density is cast to int, so 2.0 gives 2 and 1.5 gives 1. All sizes below
            // are whole multiples of it; at density 2 the 36 by 36 icon is 72 by 72 pixels.
            int dp = (int) row.getResources().getDisplayMetrics().density;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(15 * dp, 10 * dp, 15 * dp, 10 * dp);
            iconView = new ImageView(row.getContext());
            row.addView(iconView, new LinearLayout.LayoutParams(36 * dp, 36 * dp));
            LinearLayout column = new LinearLayout(row.getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(10 * dp, 0, 0, 0);
            // Width 0 with weight 1 lets the text column take all the width left beside the icon.
            row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            contentView = new TextView(row.getContext());
            contentView.setTextColor(Color.parseColor("#333333"));
            column.addView(contentView);
            imageView = new ImageView(row.getContext());
            column.addView(imageView, new LinearLayout.LayoutParams(120 * dp, 120 * dp));
            timeView = new TextView(row.getContext());
            column.addView(timeView);
        }

        void bind(SuggestionBean bean) {
            iconView.setImageResource(bean.isReply() ? replyIcon : askIcon);
            contentView.setText(bean.getContent());
            // Both branches set visibility because holders are reused: a row without a picture
            // must hide an image view that an earlier row made visible.
            if (TextUtils.isEmpty(bean.getImgUrl())) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.loadDefaultImage(imageView, bean.getImgUrl());
            }
            // getTemp is passed to TimeFormatter with a year-month-day hour:minute pattern.
            timeView.setText(TimeFormatter.formatSeconds(bean.getTemp(), "yyyy-MM-dd HH:mm"));
            // The colour is set on every bind for the same reuse reason, so a read row never keeps
            // a red time from an earlier unread one.
            timeView.setTextColor(bean.isUnRead() ? Color.RED : Color.parseColor("#999999"));
        }
    }
}
