/*
 * Hosts a two-page ViewPager with two text tabs above it, a filter dropdown on the title bar and a
 * hint overlay shown once. Tab clicks and page swipes both restyle the tabs: the selected tab gets
 * size 14 and the highlight colour, the other gets size 13 and the unselected colour. Tapping the
 * right title text opens a popup that is built on first use. Picking a filter updates the title
 * text and passes the string resource on to the FilterListener registered through
 * setFilterListener. initData sets things up in order: title bar, then hint overlay, then pager.
 */
package com.seldelin.scst.mvp.ui.active;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.mvp.ui.fragment.ActiveListPagerAdapter;
import com.seldelin.scst.widget.TitleBarView;

import base.BasePresenter2;

import popup.PopupBuilder;

import app.util.AppUiUtils;
import app.util.PreferenceHelper;

public class ActiveListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.toast_layout)
    RelativeLayout toastLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPage;
    @BindView(R.id.tv_activity)
    TextView tvActivity;
    @BindView(R.id.tv_technology)
    TextView tvTechnology;

    /**
     * Built the first time the filter dropdown opens and reused after that.
     */
    private PopupBuilder popupWindow;
    /**
     * Set from outside; while it is null, picking a filter changes nothing, not even the title
     * text.
     */
    private FilterListener filterListener;

    private void initViewPager() {
        viewPage.setAdapter(new ActiveListPagerAdapter(getSupportFragmentManager()));
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvActivity.setTextSize(13);
                tvTechnology.setTextSize(13);
                tvActivity.setTextColor(getResources().getColor(R.color.tv_unSelect));
                tvTechnology.setTextColor(getResources().getColor(R.color.tv_unSelect));
                if (position == 0) {
                    tvActivity.setTextSize(14);
                    tvActivity.setTextColor(getResources().getColor(R.color.btn_text_color));
                    // The filter text on the title bar shows only for page 0 and is hidden on page
                    // 1.
                    titleBarView.setRightTextVisibility(View.VISIBLE);
                } else if (position == 1) {
                    tvTechnology.setTextSize(14);
                    tvTechnology.setTextColor(getResources().getColor(R.color.btn_text_color));
                    titleBarView.setRightTextVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initToastLayout() {
        // The flag is written as soon as the overlay is shown, so the overlay appears on the first
        // launch only; later launches read true and hide it.
        if (PreferenceHelper.getInstance().getBoolean("toast_active_list")) {
            toastLayout.setVisibility(View.GONE);
        } else {
            PreferenceHelper.getInstance().putBoolean("toast_active_list", true);
            toastLayout.setVisibility(View.VISIBLE);
            // Adds the status bar height to the existing top padding rather than replacing it, so
            // the overlay content sits below the status bar.
            toastLayout.setPadding(toastLayout.getPaddingLeft(), toastLayout.getPaddingTop() + titleBarView.getStatusBarHeight(), toastLayout.getPaddingRight(), toastLayout.getPaddingBottom());
            toastLayout.setOnClickListener(v -> onToastClicked(v));
            toastLayout.findViewById(R.id.toast_know_layout).setOnClickListener(v -> onToastKnowClicked(v));
        }
    }

    private void initFilterPopup() {
        // Keeps a single popup instance, so its click listeners are attached only once.
        if (popupWindow != null) {
            return;
        }

        popupWindow = new PopupBuilder(this)
                .setLayout(R.layout.layout_circle_comment)
                .setWidth(AppUiUtils.dpToPx(120))
                .setHeight(AppUiUtils.dpToPx(90))
                .setOutsideTouchable(true)
                .build();
        popupWindow.findViewById(R.id.tv_select_all).setOnClickListener(v -> onSelectAllClicked(v));
        popupWindow.findViewById(R.id.tv_select_mine).setOnClickListener(v -> onSelectMineClicked(v));
        popupWindow.findViewById(R.id.tv_select_union).setVisibility(View.GONE);
        popupWindow.findViewById(R.id.tv_select_union).setOnClickListener(v -> onSelectUnionClicked(v));
    }

    private void onSelectAllClicked(View view) {
        showFilterTitle(R.string.filter_all);
        popupWindow.dismiss();
    }

    private void onSelectMineClicked(View view) {
        showFilterTitle(R.string.filter_my);
        popupWindow.dismiss();
    }

    /**
     * Opens ActiveRankActivity instead of applying a filter, then closes the popup.
     */
    private void onSelectUnionClicked(View view) {
        Intent intent = new Intent();
        intent.setClass(this, ActiveRankActivity.class);
        startActivity(intent);
        popupWindow.dismiss();
    }

    private void onRightTextClicked(View view) {
        // Builds the popup on the first click only, then anchors it below the tapped title text.
        initFilterPopup();
        popupWindow.showAsDropDown(view);
    }

    //点击了解动态悬浮图
    private static void onToastClicked(View view) {

    }

    //点击了解动态悬浮图-我知道了
    private void onToastKnowClicked(View view) {
        toastLayout.setVisibility(View.GONE);
    }

    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Takes a string resource id; the title text changes and the listener is notified together,
     * and only when a listener is set.
     */
    public void showFilterTitle(int res) {
        if (filterListener != null) {
            titleBarView.setTitleRightText(res);
            filterListener.onFilterSelected(res);
        }
    }

    @Override
    @Nullable
    public BasePresenter2 createPresenter() {
        // This screen runs without a presenter, which the Nullable return allows.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_activity;
    }

    @Override
    public void initView() {
        activityComponent.b(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBarView.setTitleText("工会活动");
        // The right text starts visible to match page 0, the pager's first page, as onPageSelected
        // would set it.
        titleBarView.setRightTextVisibility(View.VISIBLE);
        titleBarView.setTitleRightText(R.string.filter_title);
        titleBarView.setTitleRightColor(R.color.colorGray3);
        titleBarView.setOnRightTextClickListener(v -> onRightTextClicked(v));
        initToastLayout();
        initViewPager();
    }

    @OnClick({R.id.tv_activity, R.id.tv_technology})
    public void onViewClicked(View view) {
        // Each tab styles itself and then moves the pager; if the page changes, setCurrentItem
        // fires onPageSelected, which applies the same styling and also sets the title text
        // visibility.
        switch (view.getId()) {
            case R.id.tv_activity:
                tvActivity.setTextSize(14);
                tvActivity.setTextColor(getResources().getColor(R.color.btn_text_color));
                tvTechnology.setTextSize(13);
                tvTechnology.setTextColor(getResources().getColor(R.color.tv_unSelect));
                viewPage.setCurrentItem(0);
                break;
            case R.id.tv_technology:
                tvActivity.setTextSize(13);
                tvActivity.setTextColor(getResources().getColor(R.color.tv_unSelect));
                tvTechnology.setTextSize(14);
                tvTechnology.setTextColor(getResources().getColor(R.color.btn_text_color));
                viewPage.setCurrentItem(1);
                break;
        }
    }

    /**
     * Called with the string resource id of the chosen filter, either filter_all or filter_my.
     */
    public interface FilterListener{
        void onFilterSelected(int titleRes);
    }
}
