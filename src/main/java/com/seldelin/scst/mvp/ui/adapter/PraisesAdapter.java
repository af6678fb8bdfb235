/*
 * Lists one row per CommUser, showing the user's avatar, username, and a createTime formatted by
 * DateUtils.formatMinute. The holder lookups are wired through ButterKnife, and all data comes
 * from the inherited items list.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.CommUser;
import com.seldelin.scst.widget.ShapeImageView;

import app.util.DateUtils;
import app.util.ImageLoader;

public class PraisesAdapter extends BaseHeaderFooterAdapter {


    public PraisesAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataItem(int position, RecyclerView.ViewHolder viewHolder) {
        Holder holder = (Holder) viewHolder;
        // Every item must be a CommUser, and any other element type throws ClassCastException
        // here.
        CommUser commUser = (CommUser) items.get(position);
        // Avatars go through loadHeadImage, unlike the loadDefaultImage used by the picture grids.
        ImageLoader.loadHeadImage(holder.ivIcon, commUser.getHeadPortrait());
        holder.tvName.setText(commUser.getUsername());
        holder.tvTime.setText(DateUtils.formatMinute(commUser.getCreateTime()));
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing viewGroup with attachToRoot false gives the row the parent's layout params
        // without adding it yet; RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_praises, viewGroup, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ShapeImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
