/*
 * Home section showing a three-column grid of picture entries for one of three types, with a title
 * per type and a "see more" link that opens the photo pager for that type. loadData asks the
 * PicListPresenter for entries, and the presenter calls back showPicList, which passes the list to
 * setList and the adapter. setType must run before loadData and before rows bind, since the
 * request, the title and the row layout all read type. Tapping a row sends its adapter position
 * and item to the click listener.
 */
package com.seldelin.scst.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.Nullable;

import app.api.PicListApi;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.PicItem;
import com.seldelin.scst.mvp.bean.PicListBean;
import com.seldelin.scst.mvp.ui.photo.PhotoPagerActivity;

import decoration.GridSpacingDecoration;

import java.util.List;

import network.AppComponent;

import app.presenter.PicListPresenter;

import app.ui.view.PicListView;

import app.util.AppUiUtils;
import app.util.ImageLoader;
import app.util.ListUtils;
import app.util.StringUtils;

public class HomePhotoView extends ConstraintLayout implements PicListView {

    /**
     * Section type from 1 to 3, defaulting to 1. It picks the title, the request type, the pager
     * index and whether age and sex are shown.
     */
    private int type = 1;
    private PhotoAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Raw list shared with the adapter; entries are cast to PicItem when bound.
     */
    private List items;
    private TextView seeMoreView;
    private TextView titleView;
    private HomeBannerView.OnBannerClickListener<PicItem> clickListener;
    private PicListPresenter presenter;

    public HomePhotoView(Context context) {
        this(context, null);
    }

    public HomePhotoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomePhotoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.home_photo_layout, this);
        setBackgroundResource(R.color.line_grey);

        titleView = findViewById(R.id.title_view);
        seeMoreView = findViewById(R.id.see_more_view);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new GridSpacingDecoration());
        adapter = new PhotoAdapter();
        recyclerView.setAdapter(adapter);

        seeMoreView.setOnClickListener(this::onSeeMoreClick);

        presenter = new PicListPresenter(new PicListApi(AppComponent.getInstance().getApiService()));
        presenter.attachView(this);
    }

    private void onSeeMoreClick(View v) {
        Bundle args = new Bundle();
        // The type is shifted down by one, so type 1 passes index 0 and type 3 passes 2.
        args.putInt("index", type - 1);
        AppUiUtils.startActivityWithBundle(v.getContext(), PhotoPagerActivity.class, args);
    }

    public HomeBannerView.OnBannerClickListener<PicItem> getClickListener() {
        return clickListener;
    }

    @Override
    public void showPicList(int type, PicListBean list) {
        // The type argument is not used here; the bean's list goes straight to setList.
        setList(list.getList());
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

    class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
            holder.bind(position);
        }

        @NonNull
        @Override
        public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_photo_item_layout, parent, false));
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        class PhotoViewHolder  extends RecyclerView.ViewHolder {

            /**
             * Set in bind, so the click handler reports the entry this row showed last.
             */
            private PicItem item;
            private ImageView coverView;
            private TextView readView, nameView, infoView;

            public PhotoViewHolder(@NonNull View itemView) {
                super(itemView);
                readView = itemView.findViewById(R.id.read_view);
                coverView = itemView.findViewById(R.id.cover_view);
                nameView = itemView.findViewById(R.id.name_view);
                infoView = itemView.findViewById(R.id.info_view);

                itemView.setOnClickListener(this::onItemClick);
            }

            private void onItemClick(View v) {
                if (clickListener != null) {
                    // getAdapterPosition gives the row's current position, not the one captured in
                    // bind.
                    clickListener.onItemClick(getAdapterPosition(), item);
                }
            }

            void bind(int position) {
                item = (PicItem) items.get(position);

                readView.setText(StringUtils.formatCount(item.getReadNum()));
                nameView.setText(item.getUsername());
                // Type 3 rows hide the info line. Other types show sex, then age: sex 1 gives one
                // label and any other value gives the other.
                if (type == 3) {
                    infoView.setVisibility(GONE);
                } else {
                    infoView.setVisibility(VISIBLE);
                    infoView.setText((item.getSex() == 1 ? "男" : "女") + "/" + item.getAge() + "岁");
                }
                // The cover is the path of the item's first picture; with no pictures, an empty
                // path goes to the loader.
                if (ListUtils.isNotEmpty(item.getList())) {
                    ImageLoader.loadDefaultImage(coverView, ((PicItem.ListBean) item.getList().get(0)).getPath());
                } else {
                    ImageLoader.loadDefaultImage(coverView, "");
                }
            }
        }
    }

    public void setClickListener(HomeBannerView.OnBannerClickListener<PicItem> clickListener) {
        this.clickListener = clickListener;
    }

    public void setList(List items) {
        // An empty or null list only hides the view, and the adapter keeps its previous items. A
        // non-empty list replaces them and refreshes without changing visibility.
        if (ListUtils.isEmpty(items)) {
            setVisibility(GONE);
        } else {
            this.items = items;
            adapter.notifyDataSetChanged();
        }
    }

    public void loadData() {
        // The three most praised pictures (kind 6) of this section's type, as the photo wall's top row.
        presenter.loadPicList(type, "", 6, 1, 3);
    }

    public void setType(int type) {
        // Values other than 1 to 3 are stored but leave the title unchanged.
        this.type = type;
        if (type == 1) {
            titleView.setText("人气宝贝");
        } else if (type == 2) {
            titleView.setText("人气之星");
        } else if (type == 3) {
            titleView.setText("人气佳作");
        }
    }
}
