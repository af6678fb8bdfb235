/*
 * Displays comments with an avatar, name, optional reply target, content and time. bindDataItem
 * fills a Holder from the Comment at the data position. The action label reads "delete" for the
 * current user's own comments and "reply" for everyone else's. A tap reports action 2 (own
 * comment) or 1 (other comment), with the position, to the OnCommentActionListener set through
 * setOnItemClickListener.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.Comment;
import com.seldelin.scst.widget.ShapeImageView;

import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.Session;

public class CommentAdapter extends BaseHeaderFooterAdapter {

    /**
     * Optional; onActionClick ignores taps while it is null.
     */
    OnCommentActionListener actionListener;

    public CommentAdapter(Context context) {
        super(context);
    }

    /**
     * Uses the same user-id comparison as the label in bindDataItem, so the reported action
     * matches the text shown.
     */
    private void onActionClick(Comment comment,int position, View v){
        if(actionListener!=null){
            if(comment.getUserId()== Session.getCurrentUserId()){
                actionListener.onAction(2,position);
            }else{
                actionListener.onAction(1,position);
            }
        }

    }

    @Override
    protected void bindDataItem(int realPosition, RecyclerView.ViewHolder holder) {
        Holder h = (Holder) holder;

        // Unchecked cast; the items list must hold Comment objects.
        Comment item = ((List<Comment>) items).get(realPosition);

        ImageLoader.loadHeadImage(h.ivIcon, item.getHeadPortrait());
        h.tvName.setText(item.getUsername());

        // Only an isReply value of 1 shows the reply line, with the target name followed by a
        // full-width colon; any other value hides it.
        if (item.getIsReply() == 1) {
            h.llReply.setVisibility(View.VISIBLE);
            h.tvReplyName.setText(item.getToUserName()+"：");
        } else {
            h.llReply.setVisibility(View.GONE);
        }
        h.tvContent.setText(item.getContent());

        h.tvTime.setText(DateUtils.formatMinute(item.getCreateTime()));
        // The label is set on every bind, so a recycled row never keeps the previous comment's
        // text.
        if(item.getUserId()== Session.getCurrentUserId()){
            h.tvComments.setText("删除");
        }else{
            h.tvComments.setText("回复");
        }
        // realPosition is captured at bind time and passed to the listener unchanged.
        h.tvComments.setOnClickListener((View v)->{
            onActionClick(item,realPosition,v);
        });
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parentView, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_comment, parentView, false);
        return new Holder(view);
    }

    /**
     * Holds a single listener; each call replaces the previous one.
     */
    public void setOnItemClickListener(OnCommentActionListener onItemClickListener) {
        this.actionListener = onItemClickListener;
    }

    public interface OnCommentActionListener {
        void onAction(int action, int position);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ShapeImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_comments)
        TextView tvComments;
        @BindView(R.id.rl_item_bg)
        RelativeLayout rlItemBg;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_del)
        TextView tvDel;
        @BindView(R.id.ll_reply)
        LinearLayout llReply;
        @BindView(R.id.tv_reply_name)
        TextView tvReplyName;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
