/*
 * Shows member images in one grid row whose column count equals the number of items, with at least
 * 2, and whose image height is derived from the screen width. setList recomputes the item height
 * and installs a new GridLayoutManager only when the item count changes, then refreshes the
 * adapter. Each new view holder takes the adapter's itemHeight at that moment. Taps go to the
 * shared click listener with the position and list entry, and an ApiPresenter is attached with
 * this view as its BaseView, whose message and loading callbacks do nothing here.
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

import android.support.annotation.Nullable;

import base.BaseView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.HomeMember;

import java.util.List;

import network.AppComponent;

import app.presenter.ApiPresenter;

import app.util.AppUiUtils;
import app.util.ImageLoader;
import app.util.ListUtils;

public class HomeMemberView<T extends HomeMember> extends LinearLayout implements BaseView {

    private RecyclerView recyclerView;
    private List<T> list;
    private HomeBannerView.OnBannerClickListener<T> clickListener;
    private MemberAdapter adapter;

    /**
     * Height-to-width factor applied to each cell's computed width in updateItemHeight.
     */
    private float ratio = 1.1769911f;
    private ApiPresenter presenter;

    public HomeMemberView(Context context) {
        this(context, null);
    }

    public HomeMemberView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMemberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.home_member_layout, this);
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new MemberAdapter();
        recyclerView.setAdapter(adapter);

        presenter = new ApiPresenter(AppComponent.getInstance().getApiService());
        presenter.attachView(this);
    }

    public void setClickListener(HomeBannerView.OnBannerClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    public void setList(List<T> list) {
        if (ListUtils.isEmpty(list)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            int size = list.size();
            // Relayout happens only for the first non-empty list or when the count changes; a list
            // of the same size keeps the current layout and heights.
            if (ListUtils.isEmpty(this.list) || this.list.size() != size) {
                // The height is updated before the layout manager is replaced, so holders created
                // for the new layout read the new value.
                adapter.updateItemHeight(size);
                // A single item still gets two columns and so takes half the width.
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), size < 2 ? 2 : size));
            }

            this.list = list;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberViewHolder> {

        private int itemHeight;

        public void updateItemHeight(int spanCount) {
            // Screen width minus a 10dp margin and a 10dp gap between each pair of columns, split
            // evenly. For example, 1080px wide with 10dp as 30px and 3 columns gives (1080 - 30 -
            // 60) / 3 = 330, and a height of (int)(ratio * 330) = 388.
            int itemWidth = (getResources().getDisplayMetrics().widthPixels - AppUiUtils.dpToPx(10) - (spanCount - 1) * AppUiUtils.dpToPx(10)) / spanCount;
            itemHeight = (int) (ratio * itemWidth);
            // With one item the width is computed for a full-width column, but the grid has two
            // columns, so halving the height keeps the proportion.
            if (spanCount < 2) {
                itemHeight /= 2;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
            holder.bind(position);
        }

        @NonNull
        @Override
        public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MemberViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_member_item_layout, parent, false));
        }


        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        class MemberViewHolder extends RecyclerView.ViewHolder {

            ImageView cover;

            public MemberViewHolder(@NonNull View itemView) {
                super(itemView);
                cover = itemView.findViewById(R.id.image_view);
                // Fixed once at creation from the adapter's itemHeight at that moment.
                cover.getLayoutParams().height = itemHeight;

            }

            private void onItemClick(int position, View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(position, list.get(position));
                }
            }

            void bind(int position) {
                HomeMember item = list.get(position);
                // Requests the image resized to 339 by 399 from the loader.
                ImageLoader.loadResizedImage(cover, item.getImg(), 339, 399);
                // The click lambda captures the position bound here.
                itemView.setOnClickListener(v -> onItemClick(position, v));
            }
        }
    }
}
