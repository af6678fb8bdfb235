/*
 * Renders AdviceItem rows in a RecyclerView through the header/footer base adapter: an image, a
 * title, a dotted date and a view count. The constructor configures the passed RecyclerView
 * itself, adding 15dp item spacing and a recycled view pool fetched by a fixed key. Holders can
 * therefore move between lists that share that key. For that reason each bind repoints the holder
 * at the adapter binding it. Row clicks read the position stored in the row's tag, look up that
 * item and report it to the banner-click listener.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.AdviceItem;
import com.seldelin.scst.widget.HomeBannerView;

import app.util.AppUiUtils;
import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.StringUtils;
import app.util.ViewPoolManager;

import decoration.SpaceItemDecoration;

public class AdviceAdapter extends BaseHeaderFooterAdapter {

    /**
     * Holders read this through their adapter field, so a null listener turns row clicks off.
     */
    private HomeBannerView.OnBannerClickListener listener;

    public AdviceAdapter(RecyclerView recyclerView, HomeBannerView.OnBannerClickListener listener) {
        super(recyclerView.getContext());
        recyclerView.addItemDecoration(new SpaceItemDecoration(AppUiUtils.dpToPx(15)));
        // The pool key is a fixed string, so every list set up by this constructor draws from one
        // shared pool of holders.
        recyclerView.setRecycledViewPool(ViewPoolManager.getInstance().getRecycledViewPool("FragmentAdviceItemAdapter"));
        this.listener = listener;
    }

    class AdviceViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView  titleView;
        TextView  dateView;
        TextView  viewCountView;
        /** The list now showing this holder: the shared pool can hand it to another AdviceAdapter. */
        AdviceAdapter adapter = AdviceAdapter.this;

        public AdviceViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            titleView = itemView.findViewById(R.id.text_view);
            dateView = itemView.findViewById(R.id.temp_view);
            viewCountView = itemView.findViewById(R.id.count_view);
            // Registered once, when the holder is created. The position it needs comes from the
            // tag that bind writes, not from a captured value.
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            if (adapter.listener != null) {
                // The tag is the position written by the last bind. For example, a holder last
                // bound at 4 reports item 4 of its current owner's list.
                int position = (int) v.getTag();
                adapter.listener.onItemClick(position, adapter.getItems().get(position));
            }
        }

        void bind(int position) {
            AdviceItem item = (AdviceItem) adapter.getItems().get(position);
            ImageLoader.loadDefaultImage(imageView, item.getImg());
            titleView.setText(item.getTitle());
            viewCountView.setText("浏览"+ StringUtils.formatCount(item.getSeeNum()) + "次");
            dateView.setText(DateUtils.formatDotDate(item.getCreateTime()));
            // Read back by onItemClick when the row is tapped.
            itemView.setTag(position);
        }
    }


    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new AdviceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_activity_item_layout, parent, false));
    }

    /**
     * Sets the owner before binding, so bind and later clicks both use the items and listener of
     * the adapter now showing this holder.
     */
    @Override
    protected void bindDataItem(int position, RecyclerView.ViewHolder holder) {
        ((AdviceViewHolder) holder).adapter = this;
        ((AdviceViewHolder) holder).bind(position);
    }
}
