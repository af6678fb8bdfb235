/*
 * Shows a single cover picture and title taken from the first item of a moment list loaded through
 * a FindBannerPresenter, and reports taps on the picture to a click listener. The view attaches
 * itself to the presenter when built. loadData asks for the data and showMomentPage receives it,
 * showing the section for a non-empty list and hiding it otherwise.
 */
package com.seldelin.scst.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.Nullable;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.MomentItemBean;

import app.api.MomentStubApi;
import app.presenter.FindBannerPresenter;
import app.ui.view.MomentListView;
import app.util.ImageLoader;
import app.util.ListUtils;
import network.AppComponent;

import java.util.List;

public class HomeCoverView extends ConstraintLayout implements MomentListView {
    private HomeBannerView.OnBannerClickListener clickListener;
    private FindBannerPresenter presenter;
    private TextView titleView;
    private View coverContainer;
    private ImageView coverImage;

    public HomeCoverView(Context context) {
        this(context, null);
    }

    public HomeCoverView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeCoverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.home_cover_layout, this);
        coverImage = findViewById(R.id.image_view);
        coverContainer = findViewById(R.id.view_img);
        titleView = findViewById(R.id.content_view);
        presenter = new FindBannerPresenter(new MomentStubApi(AppComponent.getInstance().getApiService()));
        presenter.attachView(this);
        coverImage.setOnClickListener(this::onCoverClick);
    }

    private void onCoverClick(View v) {
        // Needs a listener set through setClickListener before the first tap. The listener
        // receives position 0 and no item.
        clickListener.onItemClick(0, null);
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showMomentPage(int page, List<MomentItemBean> data) {
        if (ListUtils.isNotEmpty(data)) {
            setVisibility(VISIBLE);
            // Only the first item is used, and the rest of the page is ignored.
            MomentItemBean itemBean = data.get(0);
            ImageLoader.loadDefaultImage(coverImage, itemBean.getPath());
            titleView.setText(itemBean.getTitle());

            // Sizes the container to the image view's current size, which is 0 by 0 until the
            // image view has been laid out.
            ViewGroup.LayoutParams coverContainerParams = coverContainer.getLayoutParams();
            coverContainerParams.height = coverImage.getHeight();
            coverContainerParams.width = coverImage.getWidth();
            coverContainer.setLayoutParams(coverContainerParams);
        } else {
            setVisibility(GONE);
        }

    }

    public void setClickListener(HomeBannerView.OnBannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void loadData() {
        // The cover is the first topic; the result arrives through showMomentPage.
        presenter.loadBanners(1, 1);
    }
}
