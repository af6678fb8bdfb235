/*
 * Hosts two pages in a ViewPager backed by InfoPagerAdapter; tvOne and tvTwo act as tab labels,
 * and the title bar's right text refreshes whichever page is shown. Label styling follows the page
 * whether the change came from a swipe or a label click: the selected label gets size 14 and
 * btn_text_color, the other size 13 and tv_unSelect. Refreshing goes through the Refreshable and
 * Reloadable callbacks that other code registers with the two setters, and this activity has no
 * presenter.
 */
package com.seldelin.scst.mvp.ui.consult;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.mvp.ui.fragment.InfoPagerAdapter;
import com.seldelin.scst.widget.TitleBarView;

import base.BasePresenter2;

/**
 * 资讯
 */

public class InfoServiceActivity extends BaseActivity {
    Unbinder unbinder;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.view_pager)
    ViewPager viewPage;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;

    private void onRefreshClicked(View v) {
        onRefresh();
    }

    private void onRefresh() {
        Log.e("????", "" + viewPage.getCurrentItem());
        // Page 0 uses the Refreshable callback and page 1 the Reloadable one. The matching setter
        // must have run before the title bar is tapped, because the field is used without a null
        // check.
        if (viewPage.getCurrentItem() == 0){
            firstTabRefresher.refresh();
        } else if (viewPage.getCurrentItem() == 1){
            secondTabRefresher.refresh();
        }
    }

    private void setupPager() {


        viewPage.setAdapter(new InfoPagerAdapter(getSupportFragmentManager()));
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both labels are reset first, so a position other than 0 or 1 leaves neither
                // label highlighted.
                tvOne.setTextSize(13);
                tvTwo.setTextSize(13);
                tvOne.setTextColor(getResources().getColor(R.color.tv_unSelect));
                tvTwo.setTextColor(getResources().getColor(R.color.tv_unSelect));
                if (position == 0) {
                    tvOne.setTextSize(14);
                    tvOne.setTextColor(getResources().getColor(R.color.btn_text_color));
                } else if (position == 1) {
                    tvTwo.setTextSize(14);
                    tvTwo.setTextColor(getResources().getColor(R.color.btn_text_color));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_service;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Keeps the Unbinder so onDestroy can clear the views and the two click listeners bound
        // here.
        unbinder = ButterKnife.bind(this);
        titleBar.setTitleText("\u54a8\u8be2\u670d\u52a1");
        titleBar.setOnRightTextClickListener(this::onRefreshClicked);
        setupPager();
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
    /**
     * Restyles the labels directly and then switches the page; the styles match what
     * onPageSelected applies.
     */
    @OnClick({R.id.tv_one, R.id.tv_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                tvOne.setTextSize(14);
                tvOne.setTextColor(getResources().getColor(R.color.btn_text_color));
                tvTwo.setTextSize(13);
                tvTwo.setTextColor(getResources().getColor(R.color.tv_unSelect));
                viewPage.setCurrentItem(0);
                break;
            case R.id.tv_two:
                tvOne.setTextSize(13);
                tvOne.setTextColor(getResources().getColor(R.color.tv_unSelect));
                tvTwo.setTextSize(14);
                tvTwo.setTextColor(getResources().getColor(R.color.btn_text_color));
                viewPage.setCurrentItem(1);
                break;
        }
    }
    /**
     * Page 0's refresh callback, null until setFirstTabRefresher is called.
     */
    private Refreshable firstTabRefresher;

    public interface Refreshable {
        void refresh();
    }

    public void setFirstTabRefresher(Refreshable refresher) {
        this.firstTabRefresher = refresher;
    }

    /**
     * Page 1's refresh callback. It has its own interface type, although its single method has the
     * same shape as Refreshable's.
     */
    private Reloadable secondTabRefresher;

    public interface Reloadable {
        void refresh();
    }

    public void setSecondTabRefresher(Reloadable refresher) {
        this.secondTabRefresher = refresher;
    }
}
