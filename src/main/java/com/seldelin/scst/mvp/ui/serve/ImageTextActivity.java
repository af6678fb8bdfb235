/*
 * Hosts a NewsItemFragment in a plain frame layout. The title bar text comes from the "show_title"
 * extra and the fragment type from the "type" extra.
 */
package com.seldelin.scst.mvp.ui.serve;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.mvp.ui.fragment.NewsItemFragment;
import com.seldelin.scst.widget.TitleBarView;

import base.BasePresenter2;

public class ImageTextActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;

    @Override
    public void initView() {

    }

    @Override
    @Nullable
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_frame_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        titleBarView.setTitleText(getIntent().getStringExtra("show_title"));

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // A missing "type" extra defaults to 1. The fragment is added rather than replaced in
        // R.id.frame_layout, so whatever that container already holds stays in place.
        transaction.add(R.id.frame_layout, NewsItemFragment.newInstance(getIntent().getIntExtra("type", 1)));
        transaction.commit();
    }
}
