/*
 * Shows moment notifications (replies and likes) in a RecyclerView through the header/footer base
 * adapter. bindDataItem casts the item at a position to MomentMessageBean and hands it to the
 * holder, which keeps it in a field. Tapping the avatar opens the sender's profile, and tapping
 * the row opens the moment's detail page; both read the stored message, so they rely on bind
 * having run first. bind chooses the name and body text from the message type. It chooses the
 * preview area from the moment type: text, an image, or an image with a video mark.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldelin.scst.App;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.MomentMessageBean;
import com.seldelin.scst.mvp.ui.moment.MomentInfoActivity;
import com.seldelin.scst.mvp.ui.user.UserInfoActivity;

import app.util.AppUiUtils;
import app.util.DateUtils;
import app.util.ImageLoader;

public class MomentMessageAdapter extends BaseHeaderFooterAdapter {

    public MomentMessageAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new MomentMessageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_moment_message_layout, parent, false));
    }

    /**
     * 动态消息列表ViewHolder
     */
    static class MomentMessageViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView nameView;
        private TextView contentView;
        private TextView tempView;
        private ImageView momentImageView;
        private ImageView momentVideoView;
        private TextView  momentContentView;
        /**
         * Replaced on every bind and read by both click handlers, so a tap acts on the message
         * currently shown, even after the holder is recycled.
         */
        private MomentMessageBean message;

        public MomentMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon_view);
            nameView = itemView.findViewById(R.id.name_view);
            contentView = itemView.findViewById(R.id.content_view);
            tempView = itemView.findViewById(R.id.temp_view);
            momentImageView = itemView.findViewById(R.id.moment_image_view);
            momentVideoView = itemView.findViewById(R.id.moment_video_view);
            momentContentView = itemView.findViewById(R.id.moment_content_view);
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("userId", message.getUserId());
                    // Opens the profile screen from the application context, not the view's, and
                    // passes the sender id under "userId".
                    AppUiUtils.startActivityWithBundle(App.getAppContext(), UserInfoActivity.class, bundle);
                }
            });
            itemView.setOnClickListener(this::openMomentInfo);
        }

        private void openMomentInfo(View view) {
            Bundle bundle = new Bundle();
            // The id goes in as a Serializable and "isMom" is set to true. This row tap starts the
            // detail screen from the view's own context.
            bundle.putSerializable("id", message.getId());
            bundle.putBoolean("isMom", true);
            AppUiUtils.startActivityWithBundle(view.getContext(), MomentInfoActivity.class, bundle);
        }

        void bind(int position, MomentMessageBean item) {
            itemView.setTag(position);
            message = item;
            ImageLoader.loadHeadImage(iconView, item.getIconPath());
            tempView.setText(DateUtils.formatMinute(item.getCreateTime()));
            // Message type 1 is a reply: the body shows the reply text, and for moment type 0 the
            // name is followed by " 回复你" in the title color. Any other message type is treated as
            // a like and gets fixed body text.
            if (item.getMessageType() == 1) {
                if (item.getMomentType() == 0) {
                    SpannableString spannableString = new SpannableString(" 回复你");
                    // The span covers only the suffix string, so the user name appended before it
                    // keeps the view's default color.
                    spannableString.setSpan(new ForegroundColorSpan(App.getAppContext().getResources().getColor(R.color.text_title)), 0, spannableString.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                    stringBuilder.append(item.getUserName());
                    stringBuilder.append(spannableString);
                    nameView.setText(stringBuilder);
                } else {
                    nameView.setText(item.getUserName());
                }
                contentView.setText(item.getContent());
            } else {
                nameView.setText(item.getUserName());
                contentView.setText("赞了你的动态");

            }
            // Moment type 1 shows the picture only, and 2 shows the picture with the video
            // overlay. Every other value, 0 included, shows the moment's text. Each branch sets
            // the visibility of all three views, so a recycled row never keeps the previous item's
            // layout.
            switch (item.getMomentType()) {
                default:
                    momentImageView.setVisibility(View.GONE);
                    momentVideoView.setVisibility(View.GONE);
                    momentContentView.setVisibility(View.VISIBLE);
                    momentContentView.setText(item.getsContent());
                    break;
                case 1:
                    momentImageView.setVisibility(View.VISIBLE);
                    momentContentView.setVisibility(View.GONE);
                    ImageLoader.loadDefaultImage(momentImageView, item.getPath());
                    momentVideoView.setVisibility(View.GONE);
                    break;
                case 2:
                    momentImageView.setVisibility(View.VISIBLE);
                    momentContentView.setVisibility(View.GONE);
                    ImageLoader.loadDefaultImage(momentImageView, item.getPath());
                    momentVideoView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Casts the item at this position to MomentMessageBean; an item of any other type would throw
     * ClassCastException here.
     */
    @Override
    protected void bindDataItem(int position, RecyclerView.ViewHolder holder) {
        ((MomentMessageViewHolder)holder).bind(position, (MomentMessageBean) items.get(position));
    }
}
