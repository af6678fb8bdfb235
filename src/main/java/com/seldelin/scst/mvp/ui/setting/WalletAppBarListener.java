/*
 * Shows llWallet and hides rlWallet when the wallet's app bar collapses, and does the reverse when
 * it expands. IDLE changes nothing, so the block shown last stays visible while scrolling.
 */
package com.seldelin.scst.mvp.ui.setting;

import android.support.design.widget.AppBarLayout;
import android.view.View;

class WalletAppBarListener extends WalletAcitivity.AppBarStateListener
{

    final WalletAcitivity walletActivity;

    WalletAppBarListener(WalletAcitivity activity)
    {
        // AppBarStateListener is an inner class, so activity.super() supplies the enclosing
        // WalletAcitivity instance its constructor needs.
        activity.super();
        walletActivity = activity;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, WalletAcitivity.AppBarState state) {
        if(state == WalletAcitivity.AppBarState.EXPANDED)
        {
            walletActivity.llWallet.setVisibility(View.GONE);
            walletActivity.rlWallet.setVisibility(View.VISIBLE);
        }
        else if (state == WalletAcitivity.AppBarState.COLLAPSED)
        {
            walletActivity.llWallet.setVisibility(View.VISIBLE);
            walletActivity.rlWallet.setVisibility(View.GONE);
        }

    }
}
