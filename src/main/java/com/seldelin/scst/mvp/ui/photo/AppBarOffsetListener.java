/*
 * Listens to PhotoDetailActivity's app bar through the base class, which reports expanded,
 * collapsed and idle changes; this subclass ignores every change.
 */
package com.seldelin.scst.mvp.ui.photo;

import android.support.design.widget.AppBarLayout;

class AppBarOffsetListener extends PhotoDetailActivity.AppBarStateListener {
    final PhotoDetailActivity detailActivity;

    AppBarOffsetListener(PhotoDetailActivity detailActivity) {
        detailActivity.super();
        this.detailActivity = detailActivity;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, PhotoDetailActivity.ScrollState state) {
        // State changes currently trigger no action.
    }
}
