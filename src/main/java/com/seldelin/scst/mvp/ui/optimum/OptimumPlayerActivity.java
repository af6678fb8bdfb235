/*
 * Shows one player's details: initView injects the presenter, initData reads the player id from
 * the launching intent and asks the presenter to load it, and the presenter answers through
 * showOptimumPlayer, which fills the bound text views. Injection has to come before initData,
 * because initData calls the presenter directly.
 */
package com.seldelin.scst.mvp.ui.optimum;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.OptimumPlayer;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.TitleBarView;
import com.zzhoujay.richtext.RichText;

import app.presenter.OptimumPlayerPresenter;

import app.ui.view.OptimumPlayerView;

import base.BasePresenter;

import javax.inject.Inject;

/**
 * The presenter comes from dependency injection and is also handed to the base class through
 * createPresenter.
 */
public class OptimumPlayerActivity extends BaseActivity implements OptimumPlayerView {
    @Inject
    OptimumPlayerPresenter presenter;

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_votes)
    TextView tvVotes;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private int playerId;

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        // Returns the field as it stands at call time, so it holds the presenter only after inject
        // has run.
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_optimum_player;
    }

    @Override
    public void initView() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing "id" extra yields 0, and that 0 is still sent to the presenter.
        playerId = getIntent().getIntExtra("id",0);
        presenter.loadOptimumPlayer(playerId);
    }

    @Override
    public void showOptimumPlayer(OptimumPlayer optimumPlayer) {
        tvNumber.setText(optimumPlayer.getNumber());
        // Rank and votes become strings because TextView.setText(int) would read a plain int as a
        // string resource id.
        tvRank.setText(String.valueOf(optimumPlayer.getRank()));
        tvVotes.setText(String.valueOf(optimumPlayer.getVotes()));
        // LinkMovementMethod makes links in the rendered HTML respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        RichText.fromHtml(optimumPlayer.getContent()).into(tvContent);
    }
}
