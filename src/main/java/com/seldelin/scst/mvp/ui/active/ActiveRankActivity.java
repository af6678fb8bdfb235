/*
 * Shows two ranking pages, made by ActiveRankFragment.newInstance with 1 and 2, in a ViewPager
 * with two text tabs above it. The pager starts on page 0. A tab click styles both tabs and
 * switches the page. A swipe fires onPageSelected, which applies the same styling, so the tabs
 * follow the pager either way. The left title button closes the screen.
 */
package com.seldelin.scst.mvp.ui.active;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.adapter.TitledFragmentPagerAdapter;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.mvp.ui.fragment.ActiveRankFragment;
import com.seldelin.scst.widget.TitleBarView;

import base.BasePresenter2;

/**
 * 活动排行榜
 */
public class ActiveRankActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;

    @BindView(R.id.tv_company)
    TextView tvCompany;

    @BindView(R.id.tv_union)
    TextView tvUnion;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * The order of the addFragment calls fixes the page indices: 0 is the type 1 fragment under
     * tvCompany, 1 is the type 2 fragment under tvUnion.
     */
    private TitledFragmentPagerAdapter pagerAdapter;

    private void initViewPager() {
        pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(ActiveRankFragment.newInstance(1), "直属企业");
        pagerAdapter.addFragment(ActiveRankFragment.newInstance(2), "工会");
        viewPager.setAdapter(pagerAdapter);
        // Page 0 is selected before the listener is attached, so this call triggers no tab
        // restyle.
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both tabs are reset to size 13 and the unselected colour, then the current tab
                // is raised to 14 and highlighted.
                tvCompany.setTextSize(13);
                tvCompany.setTextColor(getResources().getColor(R.color.tv_unSelect));
                tvUnion.setTextSize(13);
                tvUnion.setTextColor(getResources().getColor(R.color.tv_unSelect));
                if (position == 0) {
                    tvCompany.setTextSize(14);
                    tvCompany.setTextColor(getResources().getColor(R.color.btn_text_color));
                } else if (position == 1) {
                    tvUnion.setTextSize(14);
                    tvUnion.setTextColor(getResources().getColor(R.color.btn_text_color));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    @Nullable
    public BasePresenter2 createPresenter() {
        // This screen runs without a presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_active_rank;
    }

    @Override
    public void initView() {
        activityComponent.A(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBarView.setTitleText("工会活动");
        titleBarView.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initViewPager();
    }

    @OnClick({R.id.tv_company, R.id.tv_union})
    public void onClickedView(View view) {
        // A tab click updates the styles at once and moves the pager; if the page changed,
        // onPageSelected then repeats the same styling.
        switch (view.getId()) {
            case R.id.tv_company:
                tvCompany.setTextSize(14);
                tvCompany.setTextColor(getResources().getColor(R.color.btn_text_color));
                tvUnion.setTextSize(13);
                tvUnion.setTextColor(getResources().getColor(R.color.tv_unSelect));
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_union:
                tvUnion.setTextSize(14);
                tvUnion.setTextColor(getResources().getColor(R.color.btn_text_color));
                tvCompany.setTextSize(13);
                tvCompany.setTextColor(getResources().getColor(R.color.tv_unSelect));
                viewPager.setCurrentItem(1);
                break;
        }
    }
}
