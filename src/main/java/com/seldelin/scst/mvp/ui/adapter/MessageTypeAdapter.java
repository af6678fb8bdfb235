/*
 * Shows one row per message category with icon, name, latest message, time and an unread badge,
 * and opens the message centre for a tapped category. bindDataItem fills a Holder from the
 * MessageType at that position in the shared item list. A tap starts MsgCenterActivity with the
 * category attached under the "type" key, then clears its unread count both in the model and on
 * screen.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.MessageType;
import com.seldelin.scst.mvp.ui.message.MsgCenterActivity;

import app.util.DateUtils;
import app.util.ImageLoader;

public class MessageTypeAdapter extends BaseHeaderFooterAdapter {

    public MessageTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataItem(int position, RecyclerView.ViewHolder holder) {
        Holder mHolder = (Holder) holder;
        MessageType msgType = (MessageType) items.get(position);
        ImageLoader.loadDefaultImage(mHolder.ivIcon, msgType.getImg());
        mHolder.tvTitle.setText(msgType.getTypeName());
        mHolder.tvContent.setText(msgType.getMessage());
        mHolder.tvTime.setText(DateUtils.formatDate(msgType.getCreateTime()));
        // Badge rule: 0 or less hides it, 1 to 99 shows the number, above 99 shows "99+"; for
        // example 7 shows "7" and 150 shows "99+".
        int unRead = msgType.getCounts();
        if (unRead > 0) {
            mHolder.tvUnRead.setVisibility(View.VISIBLE);
            if (unRead > 99) {
                mHolder.tvUnRead.setText("99+");
            } else {
                mHolder.tvUnRead.setText("" + unRead);
            }
        } else {
            mHolder.tvUnRead.setVisibility(View.GONE);
        }
        // The lambda captures this bind's MessageType and holder, so the tap clears the badge of
        // the row that was tapped.
        mHolder.itemView.setOnClickListener(view ->
                openMessageCenter(msgType, mHolder, view));
    }

    private void openMessageCenter(MessageType msgType, Holder holder, View view) {
        Intent intent = new Intent(context, MsgCenterActivity.class);
        intent.putExtra("type", msgType);
        context.startActivity(intent);
        // Resetting counts on the shared MessageType keeps the badge hidden when this row is bound
        // again, while hiding tvUnRead updates the visible row at once without a rebind.
        msgType.setCounts(0);
        holder.tvUnRead.setVisibility(View.GONE);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_msg_type, parent, false);
        return new Holder(v);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_unread)
        TextView tvUnRead;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
