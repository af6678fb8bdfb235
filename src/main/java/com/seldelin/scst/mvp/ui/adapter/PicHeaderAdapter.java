/*
 * Shows photo entries in a grid with a cover image, owner name, an optional sex and age line, and
 * praise and read counts. It opens PhotoDetailActivity for a tapped entry once the user is signed
 * in. bindDataItem reads the PicItem at the position through getPicItems, a typed view of the base
 * adapter's item list. The hideAge flag, fixed at construction, decides for every row whether the
 * age line is shown.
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

public class PicHeaderAdapter extends BaseHeaderFooterAdapter {

    /**
     * True hides tvAge on every row; set only in the constructor.
     */
    private boolean hideAge;

    public PicHeaderAdapter(Context context, boolean hideAge) {
        super(context);
        this.hideAge = hideAge;
    }

    @Override
    protected void bindDataItem(int position, RecyclerView.ViewHolder holder) {
        Holder mHolder = (Holder) holder;
        PicItem picItem = (PicItem) getPicItems().get(position);
        // Only the first picture of the entry is shown. An entry with an empty list shows the
        // placeholder.
        if (ListUtils.isNotEmpty(picItem.getList())) {
            ImageLoader.loadDefaultImage(mHolder.ivPic,
                    picItem.getList().get(0).getPath());
        } else {
            ImageLoader.loadDefaultImage(mHolder.ivPic, "");
        }
        mHolder.tvName.setText(picItem.getUsername());
        // Both branches set visibility, so each row matches hideAge whatever the layout's default
        // for tvAge is.
        if (hideAge) {
            mHolder.tvAge.setVisibility(View.GONE);
        } else {
            mHolder.tvAge.setVisibility(View.VISIBLE);
            // Sex 1 picks the first label and any other value the second; for example sex 1 and
            // age 25 give "男 25岁".
            mHolder.tvAge.setText((picItem.getSex() == 1 ? "男" : "女") + " " + picItem.getAge() + "岁");
        }
        // String.valueOf is needed because setText with a bare int would treat it as a string
        // resource id.
        mHolder.tvPraises.setText(String.valueOf(picItem.getPraiseNum()));
        mHolder.tvClicks.setText(String.valueOf(picItem.getReadNum()));
        mHolder.itemView.setOnClickListener(view ->
                openPhotoDetail(picItem, view));
    }

    private void openPhotoDetail(PicItem picItem, View v) {
        // When ensureLoggedIn returns false the method stops and nothing opens; the check uses the
        // application context rather than the adapter's.
        if (!UserSession.ensureLoggedIn(App.getAppContext())) {
            return;
        }
        Intent intent = new Intent(context, PhotoDetailActivity.class);
        // The tapped PicItem, captured at bind time, travels to the detail screen under
        // "pic_item".
        intent.putExtra("pic_item", picItem);
        context.startActivity(intent);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.grid_photo_head_item, parent, false);
        return new Holder(v);
    }

    /**
     * Unchecked cast that returns the same list object, not a copy; reads through it hold only
     * while every item added is a PicItem.
     */
    public List<PicItem> getPicItems() {
        return (List<PicItem>) items;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_age)
        TextView tvAge;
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
