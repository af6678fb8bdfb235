/*
 * Shows a list of icon-and-title entries in a grid whose column count follows the item count, and
 * reports taps to a shared click listener. setList stores the list, hides the view when the list
 * is empty, adjusts the grid's span count and refreshes the adapter, which reads the same list
 * field for its count and for binding. setNavigation picks which title TextView each row uses, and
 * it only affects rows created after it is called.
 */
package com.seldelin.scst.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.Nullable;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.HomeIcon;

import java.util.List;

import app.util.ImageLoader;
import app.util.ListUtils;

public class HomeIconView<T extends HomeIcon> extends LinearLayout {

    /**
     * Shared by the outer view and the adapter. It stays null until setList runs, and the adapter
     * counts null as zero items.
     */
    private List<T> list;
    private HomeBannerView.OnBannerClickListener<T> clickListener;
    private RecyclerView recyclerView;
    private IconAdapter adapter;
    /**
     * Read in the view holder's constructor, so it must be set before rows are inflated to take
     * effect.
     */
    private boolean navigation;
    private GridLayoutManager layoutManager;

    public HomeIconView(Context context) {
        this(context, null);
    }

    public HomeIconView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.home_icon_layout, this);
        recyclerView = findViewById(R.id.recycler_view);

        layoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new IconAdapter();
        recyclerView.setAdapter(adapter);
    }

    /** 动态计算要显示的列数，最多 5 列。 */
    private int getSpanCount() {
        // Reads the count through the adapter, so setList must assign the list before calling
        // this. One to four items give that many columns, e.g. 3 items give 3 columns, while zero
        // or five and more give 5.
        int itemCount = adapter.getItemCount();
        if (itemCount > 0 && itemCount < 5) {
            return itemCount;
        } else {
            return 5;
        }
    }

    public void setClickListener(HomeBannerView.OnBannerClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    public void setList(List<T> list) {
        setVisibility(ListUtils.isEmpty(list) ? GONE : VISIBLE);
        this.list = list;
        // The span count changes only when it differs, so the same value doesn't trigger a
        // relayout.
        if (getSpanCount() != layoutManager.getSpanCount()) {
            layoutManager.setSpanCount(getSpanCount());
        }
        adapter.notifyDataSetChanged();
    }

    public void setNavigation(boolean navigation) {
        this.navigation = navigation;
    }

    class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull IconViewHolder holder, int position) {
            holder.bind(position);
        }

        @NonNull
        @Override
        public IconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new IconViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_icon_item_layout, parent, false));
        }


        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        class IconViewHolder extends RecyclerView.ViewHolder {

            ImageView icon;
            TextView title;

            public IconViewHolder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.image_view);
                // Both title views come from the same item layout; the chosen one is made visible
                // and gets the text in bind.
                if (navigation) {
                    title = itemView.findViewById(R.id.text_view_navigation);
                } else {
                    title = itemView.findViewById(R.id.text_view);
                }
                title.setVisibility(VISIBLE);
            }

            private void onItemClick(int position, View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(position, list.get(position));
                }
            }

            void bind(int position) {
                HomeIcon item = list.get(position);
                title.setText(list.get(position).getTitles());
                ImageLoader.loadDefaultImage(icon, item.getImg());

                // The lambda captures the bound position, so a click reports the position and list
                // entry from the last bind.
                itemView.setOnClickListener(v -> onItemClick(position, v));
            }
        }
    }
}
