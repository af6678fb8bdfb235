/*
 * Shows a post's media in one of three modes, chosen by setMedia: a single video cover that opens
 * a player when tapped, a three-column image grid that opens a picture viewer at the tapped index,
 * or an empty spacer when there is no media. The grid's RecyclerView, shared view pool and adapter
 * are set up lazily on the first image display. Each constructor computes the cell height once
 * from the screen width. A root view given through setRootView before that first image display
 * receives click events for short taps on the grid.
 */
package com.seldelin.scst.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.user.PicDetailActivity;
import com.st.videohelper.ui.PlayVideoActivity;

import java.util.List;

import app.util.AppUiUtils;
import app.util.ImageLoader;
import app.util.ListUtils;
import app.util.ViewPoolManager;

public class NineGridLayout extends FrameLayout {
    private RecyclerView recyclerView;
    private View videoLayout;
    private ImageView coverView;
    /**
     * Null until showVideo runs; the cover's click listener reads it when tapped.
     */
    private String videoUrl;
    private View spaceView;
    private View rootView;

    /**
     * For example, if dpToPx(40) returns 120 on a 1080px-wide screen, the cell height is (1080 -
     * 120) / 3 = 320px.
     */
    private int itemSize;
    private int itemSpacing;

    public NineGridLayout(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.nine_grid_layout, this);

        this.recyclerView = findViewById(R.id.recycler_view);
        this.videoLayout = findViewById(R.id.video_layout);
        this.coverView = findViewById(R.id.cover_view);
        this.spaceView = findViewById(R.id.space_view);

        coverView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayVideoActivity.start(v.getContext(), videoUrl);
            }
        });

        // (屏幕宽度 - 40dp) / 3
        itemSize = (getResources().getDisplayMetrics().widthPixels - AppUiUtils.dpToPx(40)) / 3;

        // 2dp
        itemSpacing = AppUiUtils.dpToPx(2);
    }

    /**
     * For video, only the first list entry is used as the video URL; for images, the whole list
     * goes to the grid. Otherwise both media views are hidden and only the spacer shows.
     */
    public void setMedia(boolean isVideo, String cover, List<String> videos) {
        if (ListUtils.isNotEmpty(videos)) {
            spaceView.setVisibility(GONE);
            if (isVideo) {
                showVideo(cover, videos.get(0));
            } else {
                setImageInfo(videos);
            }
        } else {
            recyclerView.setVisibility(GONE);
            videoLayout.setVisibility(GONE);
            spaceView.setVisibility(VISIBLE);
        }
    }
    /**
     * Stores the URL for the cover's click listener, then swaps the grid for the video layout.
     */
    public void showVideo(String coverUrl, String url) {
        this.videoUrl = url;
        recyclerView.setVisibility(GONE);
        videoLayout.setVisibility(VISIBLE);

        ImageLoader.loadDefaultImage(coverView, coverUrl);
    }

    /**
     * The grid setup runs only while the adapter is still null. A root view set after the first
     * call is never attached as a touch target.
     */
    public void setImageInfo(List<String> imgs) {
        videoLayout.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);

        if (adapter == null) {
            // The pool is fetched under a fixed key, so every NineGridLayout can reuse the same
            // recycled cell views, as when many posts sit in one list.
            recyclerView.setRecycledViewPool(ViewPoolManager.getInstance().getPool("NineGridLayout"));
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            adapter = new ImageAdapter();
            recyclerView.setAdapter(adapter);

            if (rootView != null)
                recyclerView.setOnTouchListener(new TouchClickListener(rootView));
        }

        adapter.setImages(imgs);
    }

    /**
     * Null until the first setImageInfo call; that null check is what makes the grid setup run
     * only once.
     */
    private ImageAdapter adapter;
    private class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
        private List<String> images;

        /**
         * One params object is built per adapter and shared by every cell: full column width,
         * itemSize high, and a 2dp margin on each side, so neighbouring cells sit 4dp apart.
         */
        ImageAdapter() {
            itemParams = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemSize);
            itemParams.setMargins(itemSpacing, itemSpacing, itemSpacing, itemSpacing);
        }

        @NonNull
        @Override
        public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Cells are plain image views created in code, with no layout inflation.
            AppCompatImageView iv = new AppCompatImageView(parent.getContext());
            iv.setLayoutParams(itemParams);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ImageViewHolder(iv);
        }

        @Override
        public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
            String url = images.get(position);
            ImageLoader.loadDefaultImage(holder.imageView, url);
            holder.imageView.setTag(R.id.amount_tag, position);
        }

        /**
         * Keeps the caller's list reference and rebinds every cell.
         */
        public void setImages(List<String> images) {
            this.images = images;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null list gives an empty grid.
            return images == null ? 0 : images.size();
        }

        MarginLayoutParams itemParams;

        private class ImageViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public ImageViewHolder(@NonNull ImageView itemView) {
                super(itemView);
                this.imageView = itemView;

                this.imageView.setOnClickListener(view -> {
                    onImageClick(view);
                });
            }

            private void onImageClick(View view) {
                // The cell's parent is the RecyclerView, so the list comes from its adapter.
                // getAdapterPosition can be NO_POSITION (-1) while an update is pending.
                RecyclerView owner = (RecyclerView) view.getParent();
                PicDetailActivity.startWithList(view.getContext(), ((ImageAdapter) owner.getAdapter()).images, getAdapterPosition());
            }
        }
    }

    /**
     * Turns a tap on the grid into performClick on the target view. It returns false, so the
     * RecyclerView still handles the same events for scrolling. For example, with a slop of 24px,
     * a down at (100,100) and an up at (110,90) move 10px on each axis, so the click fires.
     */
    private class TouchClickListener implements OnTouchListener {
        private View view;                  // click
        private float downX, downY;         // 按下位置的坐标
        private float touchSlop;

        TouchClickListener(View view) {
            this.view = view;
            touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    downX = event.getX();
                    downY = event.getY();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    if (Math.abs(event.getY() - downY) < touchSlop
                            && Math.abs(event.getX() - downX) < touchSlop)
                        view.performClick();
                    break;
                }
            }

            return false;
        }
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Each of the three constructors repeats the same inflation, lookup and sizing, so a change to
     * one must be made in all of them.
     */
    public NineGridLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.nine_grid_layout, this);

        this.recyclerView = findViewById(R.id.recycler_view);
        this.videoLayout = findViewById(R.id.video_layout);
        this.coverView = findViewById(R.id.cover_view);
        this.spaceView = findViewById(R.id.space_view);

        coverView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayVideoActivity.start(v.getContext(), videoUrl);
            }
        });

        // (屏幕宽度 - 40dp) / 3
        itemSize = (getResources().getDisplayMetrics().widthPixels - AppUiUtils.dpToPx(40)) / 3;

        // 2dp
        itemSpacing = AppUiUtils.dpToPx(2);
    }

    public NineGridLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.nine_grid_layout, this);

        this.recyclerView = findViewById(R.id.recycler_view);
        this.videoLayout = findViewById(R.id.video_layout);
        this.coverView = findViewById(R.id.cover_view);
        this.spaceView = findViewById(R.id.space_view);

        coverView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayVideoActivity.start(v.getContext(), videoUrl);
            }
        });

        // (屏幕宽度 - 40dp) / 3
        itemSize = (getResources().getDisplayMetrics().widthPixels - AppUiUtils.dpToPx(40)) / 3;

        // 2dp
        itemSpacing = AppUiUtils.dpToPx(2);
    }
}
