/*
 * Shows a grid of entries, each with a picture, number, name, vote count and vote control, and
 * routes two kinds of taps out of the list. bindDataItem reads one OptimumDetail.DetailBean from
 * the inherited items list and fills the holder. Tapping the row starts OptimumPlayerActivity with
 * the entry id. Tapping the vote button only forwards the position to the registered VoteListener.
 * The adapter never changes vote state itself, so the voted look appears only after the bean's
 * flag changes and the row is bound again.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.OptimumDetail;
import com.seldelin.scst.mvp.ui.optimum.OptimumPlayerActivity;

import app.util.ImageLoader;

public class PicItemAdapter extends BaseHeaderFooterAdapter {

    /**
     * Stays null until setSelectVoteListener is called, and while null, vote taps are ignored.
     */
    VoteListener voteListener;

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_votes)
        TextView tvVotes;
        @BindView(R.id.btn_vote)
        ImageButton btnVote;
        @BindView(R.id.tv_flag)
        TextView tvFlag;
        @BindView(R.id.iv_flag)
        ImageView ivFlag;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public PicItemAdapter(Context context) {
        super(context);
    }

    private void openPlayer(OptimumDetail.DetailBean itemBean, View view) {
        Intent intent = new Intent(context, OptimumPlayerActivity.class);
        // Only the entry id travels to the player, under the extra key "id".
        intent.putExtra("id", itemBean.getId());
        context.startActivity(intent);
    }

    private void notifyVote(int position, View view) {
        if (voteListener != null) {
            voteListener.onVote(position);
        }
    }

    @Override
    protected void bindDataItem(int position, RecyclerView.ViewHolder viewHolder) {
        Holder holder = (Holder) viewHolder;
        // The cast assumes every element of items is a DetailBean, and any other element type
        // fails here with ClassCastException.
        OptimumDetail.DetailBean itemBean = (OptimumDetail.DetailBean) items.get(position);
        ImageLoader.loadDefaultImage(holder.ivPic, itemBean.getHeadImg());
        holder.tvNumber.setText(itemBean.getNumber());
        holder.tvName.setText(itemBean.getUserName());
        // For example, 12 votes shows as "12票".
        holder.tvVotes.setText(itemBean.getVotes() + "票");
        // Both branches set all three views because holders are recycled. Without setEnabled(true)
        // here, a row reused from an already-voted entry would keep a disabled button.
        if (!itemBean.isAsVotes()) {
            holder.ivFlag.setImageResource(R.mipmap.ic_toupiao);
            holder.tvFlag.setText("投票");
            holder.btnVote.setEnabled(true);
        } else {
            holder.ivFlag.setImageResource(R.mipmap.ic_yitou);
            holder.tvFlag.setText("已投");
            holder.btnVote.setEnabled(false);
        }
        // Both listeners are replaced on every bind, so a tap acts on the bean and position from
        // the most recent bind of this holder.
        holder.itemView.setOnClickListener(view -> openPlayer(itemBean, view));
        holder.btnVote.setOnClickListener(btn -> notifyVote(position, btn));
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_pic_item, viewGroup, false);
        return new Holder(view);
    }

    /**
     * Replaces any earlier listener, and passing null stops vote callbacks.
     */
    public void setSelectVoteListener(VoteListener listener) {
        this.voteListener = listener;
    }

    public interface VoteListener {
        void onVote(int posiiton);
    }
}
