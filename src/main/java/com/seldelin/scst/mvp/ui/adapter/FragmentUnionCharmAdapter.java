/*
 * Shows AdviceItem entries as rows in a list that can also carry header and footer rows, and
 * forwards taps to a caller-supplied listener. The base adapter calls createDataViewHolder to
 * inflate a row and bindDataItem to fill it. bind reads the item at that position from the shared
 * item list and fills image, category, title, date and view count. It then sets two click
 * handlers: the tag view reports onTagClick, and the rest of the row reports onItemClick, both
 * with the same position and item.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.AdviceItem;

import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.StringUtils;

public class FragmentUnionCharmAdapter extends BaseHeaderFooterAdapter {

    /**
     * May be null; both click paths check it first and do nothing without it.
     */
    private ItemClickListener listener;

    public FragmentUnionCharmAdapter(Context context, ItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void bindDataItem(int position, RecyclerView.ViewHolder holder) {
        ((ViewHolder) holder).bind(position);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_charm_layout,
                parent, false));
    }

    /**
     * Row tap callback; the holder here passes an AdviceItem as the item.
     */
    public interface ItemClickListener<T> {
        void onItemClick(int position, T item);

        void onTagClick(int position, T item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bg_image_view)
        ImageView bgIv;
        @BindView(R.id.tag_text_view)
        TextView tagTv;
        @BindView(R.id.title_text_view)
        TextView titleTv;
        @BindView(R.id.temp_text_view)
        TextView tempTv;
        @BindView(R.id.count_text_view)
        TextView countTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void onTagClick(int position, AdviceItem temp, View view) {
            if (listener != null) {
                listener.onTagClick(position, temp);
            }
        }


        private void onItemClick(int position, AdviceItem temp, View view) {
            if (listener != null) {
                listener.onItemClick(position, temp);
            }
        }

        void bind(int position) {
            // The cast requires every item in the shared list to be an AdviceItem.
            AdviceItem temp = (AdviceItem) getItems().get(position);
            ImageLoader.loadDefaultImage(bgIv, temp.getImg());
            tagTv.setText(temp.getCatName());
            titleTv.setText(temp.getTitle());
            tempTv.setText(DateUtils.formatDate(temp.getCreateTime()));
            countTv.setText(StringUtils.formatCount(temp.getSeeNum()));

            // Both lambdas capture this bind's position and item, and a rebind of the recycled
            // holder replaces them. Because tagTv has its own listener, taps on the tag are
            // consumed there and do not also reach onItemClick.
            tagTv.setOnClickListener(view -> onTagClick(position, temp, view));
            itemView.setOnClickListener(view -> onItemClick(position, temp, view));
        }
    }
}
