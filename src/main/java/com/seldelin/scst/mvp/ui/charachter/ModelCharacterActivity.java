/*
 * Shows two pages in a ViewPager under two tab headers and keeps the header colours, underline
 * views and title in step, whether the user swipes or taps a header. Position 0 is the person tab
 * and position 1 the advanced tab. The page listener and the click handler both go through
 * updateTabs. No presenter is used.
 */
package com.seldelin.scst.mvp.ui.charachter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.TitleBarView;

import base.BasePresenter2;

/**
 * Extends the raw BaseActivity type. createPresenter returns null, so the base class attaches no
 * presenter.
 */
public class ModelCharacterActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_advanced)
    TextView tvAdvanced;
    @BindView(R.id.view_advanced)
    View viewAdvanced;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.view_person)
    View viewPerson;
    Unbinder unbinder;

    /**
     * Left empty because the base class calls initView before binding, when the bound fields are
     * still null.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The Unbinder is kept so onDestroy can clear the bound views and listeners.
        unbinder = ButterKnife.bind(this);
        // The starting title matches page 0, which the pager shows first.
        titleBar.setTitleText("模范人物");
        initViewPager();
    }

    private void initViewPager() {
        viewPager.setAdapter(new ModelPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 change the tabs; any other position leaves them as they
                // are.
                switch (position) {
                    case 0:
                        updateTabs(true);
                        break;
                    case 1:
                        updateTabs(false);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_model_character;
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs once, after the base class teardown, and clears the bound fields and header click
        // listeners.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_advanced, R.id.ll_person})
    public void onViewClicked(View view) {
        // The header click sets the page and updates the tabs at once. When the page actually
        // changes, setCurrentItem also fires onPageSelected, which applies the same tab state
        // again.
        switch (view.getId()) {
            case R.id.ll_advanced:
                viewPager.setCurrentItem(1);
                updateTabs(false);
                break;
            case R.id.ll_person:
                viewPager.setCurrentItem(0);
                updateTabs(true);
                break;
        }
    }

    /**
     * true styles the person header as selected and sets its title; false does the same for the
     * advanced header. The other header gets the unselected colour and its underline is hidden.
     */
    private void updateTabs(boolean selectPerson) {
        if (selectPerson) {
            tvAdvanced.setTextColor(getResources().getColor(R.color.tv_model_unSelect));
            viewAdvanced.setVisibility(View.GONE);
            tvPerson.setTextColor(getResources().getColor(R.color.tv_model_Select));
            viewPerson.setVisibility(View.VISIBLE);
            titleBar.setTitleText("模范人物");
        } else {
            tvAdvanced.setTextColor(getResources().getColor(R.color.tv_model_Select));
            viewAdvanced.setVisibility(View.VISIBLE);
            tvPerson.setTextColor(getResources().getColor(R.color.tv_model_unSelect));
            viewPerson.setVisibility(View.GONE);
            titleBar.setTitleText("先进模范");
        }
    }
}
