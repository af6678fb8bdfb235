/*
 * Renders a grid of PicItem posts, each showing a cover image, name, a second info line, and read
 * and praise counts, and opens PhotoDetailActivity on tap. The showAuthor flag, fixed at
 * construction, decides whether the second line shows the author or a sex-and-age summary. Opening
 * a detail first passes through UserSession.ensureLoggedIn. The whole PicItem is then handed over
 * as an Intent extra, so PicItem has to be a type an Intent can carry.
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

import com.seldelin.scst.App;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.PicItem;
import com.seldelin.scst.mvp.ui.photo.PhotoDetailActivity;

import java.util.List;

import app.util.ImageLoader;
import app.util.ListUtils;
import app.util.UserSession;

public class PicListAdapter extends BaseHeaderFooterAdapter {

    /**
     * Set once in the constructor and never changed here, so one adapter instance uses one style
     * for every row.
     */
    boolean showAuthor;

    public PicListAdapter(Context context, boolean showAuthor) {
        super(context);
        this.showAuthor = showAuthor;
    }

    private void openDetail(PicItem picItem, View view) {
        // When ensureLoggedIn returns false, the tap has no further effect here.
        if (!UserSession.ensureLoggedIn(App.getAppContext())) {
            return;
        }
        Intent intent = new Intent(context, PhotoDetailActivity.class);
        intent.putExtra("pic_item", picItem);
        context.startActivity(intent);
    }

    @Override
    protected void bindDataItem(int position, RecyclerView.ViewHolder viewHolder) {
        Holder holder = (Holder) viewHolder;
        // getPicItems hands back the inherited items list unchecked, so every element must be a
        // PicItem.
        PicItem item = getPicItems().get(position);
        // Only the first picture of the post is used as the cover. With an empty list the
        // placeholder shows.
        if (ListUtils.isNotEmpty(item.getList())) {
            ImageLoader.loadDefaultImage(holder.ivPic, item.getList().get(0).getPath());
        } else {
            ImageLoader.loadDefaultImage(holder.ivPic, "");
        }
        holder.tvName.setText(item.getUsername());
        if (showAuthor) {
            holder.tvAge.setText(item.getAuthor());
        } else {
            // A sex of 1 gives "男", and every other value gives "女". For example, sex 2 and age 25
            // show as "女 25岁".
            holder.tvAge.setText((item.getSex() == 1 ? "男" : "女") + " " + item.getAge() + "岁");
        }
        holder.tvPraises.setText(String.valueOf(item.getPraiseNum()));
        holder.tvClicks.setText(String.valueOf(item.getReadNum()));
        // The listener captures this bind's item, so a recycled holder opens the post it currently
        // shows.
        holder.itemView.setOnClickListener(view -> openDetail(item, view));
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_photo_item, viewGroup, false);
        return new Holder(view);
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it alter what the grid
     * shows once the adapter is notified.
     */
    public List<PicItem> getPicItems() {
        return items;
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.view_show)
        View viewShow;
        @BindView(R.id.tv_clicks)
        TextView tvClicks;
        @BindView(R.id.tv_praises)
        TextView tvPraises;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
