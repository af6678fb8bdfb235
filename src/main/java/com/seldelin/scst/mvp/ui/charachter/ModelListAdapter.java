/*
 * Lists model entries, either individuals or collectives, in a RecyclerView with the header and
 * footer handling of BaseHeaderFooterAdapter, and forwards row taps to a banner-click listener.
 * createDataViewHolder inflates a row and caches its views. bindDataItem fills the row from a
 * ModelListBean.ListBean and stores the row's position as its tag. onItemClick reads that tag back
 * and passes it, together with the item, to the listener.
 */
package com.seldelin.scst.mvp.ui.charachter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageLoader;
import app.util.TimeFormatter;
import app.util.ViewPoolManager;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.ModelListBean;
import com.seldelin.scst.mvp.ui.adapter.BaseHeaderFooterAdapter;
import com.seldelin.scst.widget.HomeBannerView;

/**
 * <pre>
 *     desc   : 先进个人/先进集体列表
 * </pre>
 */
public class ModelListAdapter extends BaseHeaderFooterAdapter {

    /**
     * May be null, in which case row taps do nothing.
     */
    private HomeBannerView.OnBannerClickListener listener;

    /**
     * Looks up the row's views once per holder, so that binding does not need to search for them
     * again.
     */
    class ModelItemViewHolder extends RecyclerView.ViewHolder {
        ImageView headImage;
        TextView nameText;
        TextView manText;
        TextView levelText;
        TextView winNameText;
        TextView winTimeText;
        TextView seeText;

        public ModelItemViewHolder(@NonNull View itemView) {
            super(itemView);
            headImage =  itemView.findViewById(R.id.img_head);
            nameText =  itemView.findViewById(R.id.tv_name);
            manText =  itemView.findViewById(R.id.tv_man);
            levelText =  itemView.findViewById(R.id.tv_level);
            winNameText =  itemView.findViewById(R.id.tv_win_name);
            winTimeText =  itemView.findViewById(R.id.tv_win_time);
            seeText = itemView.findViewById(R.id.tv_see);
        }
    }

    public ModelListAdapter(RecyclerView recyclerView, HomeBannerView.OnBannerClickListener listener) {
        super(recyclerView.getContext());
        // The recycler uses the pool ViewPoolManager keeps under this key instead of its own pool.
        recyclerView.setRecycledViewPool(ViewPoolManager.getInstance().getPool("ModelItemAdapter"));
        this.listener = listener;
    }

    /**
     * 条目的点击事件
     *
     * @param position 索引
     * @param v        点击的view
     */
    private void onItemClick(int position, View v) {
        if (listener != null) {
            // The tag is the position stored in bindDataItem, so here it holds the same value as
            // position.
            int tag = (int) v.getTag();
            // position is used directly as an index into getItems(), the data list.
            listener.onItemClick(tag, getItems().get(position));
        }
    }

    @Override
    protected void bindDataItem(int position, RecyclerView.ViewHolder holder) {
        // Holders of other types are left untouched.
        if (holder instanceof ModelItemViewHolder) {
            // Every data item is cast to ModelListBean.ListBean; an item of another type throws
            // ClassCastException.
            ModelListBean.ListBean item = (ModelListBean.ListBean) getItems().get(position);
            ModelItemViewHolder viewHolder = (ModelItemViewHolder) holder;
            ImageLoader.loadDefaultImage(viewHolder.headImage, item.getCover());
            // 姓名或者集体名称
            if (item.getType() == 1) {
                // Type 1 selects the individual labels; every other value, including 0, falls to
                // the collective labels.
                viewHolder.manText.setText("先进个人");
                viewHolder.nameText.setText("个人姓名：" + item.getName());
            } else {
                viewHolder.manText.setText("先进集体");
                viewHolder.nameText.setText("集体名称：" + item.getName());
            }
            // 获奖名称
            viewHolder.winNameText.setText("获奖名称：" + item.getAwardName());
            // 获奖时间
            viewHolder.winTimeText.setText("获奖时间：" + TimeFormatter.formatSeconds(item.getAwardTime(), "yyyy年MM月dd日"));
            // 获奖级别

            if (item.getRewardLevel() == 1) {
                // Levels 1 to 4 map to four fixed labels, from national level down to county
                // level; for example, 2 shows 省部级.
                viewHolder.levelText.setText("国家级");
            } else if (item.getRewardLevel() == 2) {
                viewHolder.levelText.setText("省部级");
            } else if (item.getRewardLevel() == 3) {
                viewHolder.levelText.setText("市厅级");
            } else if (item.getRewardLevel() == 4) {
                viewHolder.levelText.setText("县级及以下");
            } else {
                // Any other level sets empty text, so a recycled row does not keep the label of a
                // previous item.
                viewHolder.levelText.setText("");
            }
            // 浏览量
            viewHolder.seeText.setText(item.getPv()+"次浏览");
            // The tag and listener are reset on each bind, so a recycled row reports the position
            // it now shows.
            viewHolder.itemView.setTag(position);
            // The lambda captures the position at bind time, and v is the row whose tag
            // onItemClick reads.
            viewHolder.itemView.setOnClickListener((v) -> onItemClick(position, v));
        }
    }


    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot as false lets the RecyclerView add the row itself while the row
        // still gets the parent's layout params.
        return new ModelItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_model_item, parent, false));
    }
}
