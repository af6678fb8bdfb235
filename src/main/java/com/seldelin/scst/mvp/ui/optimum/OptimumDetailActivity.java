/*
 * Shows one evaluation with a header and a two-column grid of pictures the user can vote for.
 * initData reads the id extra, asks the presenter for details, then builds the header views and
 * the grid. showOptimumDetail fills the header, countdown and grid, and stores memberEvaluate and
 * details, which the vote and description handlers read. A successful vote arrives as
 * finishOptimumDetail, which reloads the same id so the vote states refresh.
 */
package com.seldelin.scst.mvp.ui.optimum;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.OptimumDetail;
import com.seldelin.scst.mvp.ui.adapter.PicItemAdapter;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TimeCounterTextView;
import com.seldelin.scst.widget.headerview.HeaderRecyclerView;

import app.presenter.OptimumDetailPresenter;
import app.ui.view.OptimumDetailView;
import app.util.ImageLoader;
import app.util.ToastHelper;

import base.BasePresenter2;

import java.util.List;

import javax.inject.Inject;

public class OptimumDetailActivity extends BaseActivity implements CustomRecyclerView.RefreshListener, OptimumDetailView {

  @BindView(R.id.recycler_view) HeaderRecyclerView mRecycler;
  @Inject OptimumDetailPresenter presenter;

  Button descButton;
  ImageView bgImage;
  TextView alertView;
  RelativeLayout timeDownLayout;
  TimeCounterTextView timeCounterView;
  TextView titleView;
  PicItemAdapter picAdapter;
  /**
   * Read from the "id" extra, 0 when absent, and reused to reload after a vote.
   */
  private int detailId;

  /**
   * Null until the first showOptimumDetail; onDescClick checks for that, while canVote reads it
   * directly.
   */
  OptimumDetail.MemberEvaluateBean memberEvaluate;
  List<OptimumDetail.DetailBean> details;

  @Nullable
  @Override
  public BasePresenter2 createPresenter() {
    return presenter;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_optimum_detail;
  }

  @Override
  public void initView() {
    activityComponent.inject(this);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    detailId = getIntent().getIntExtra("id", 0);
    presenter.loadOptimumDetail(detailId);

    // The header is inflated without a parent and then attached as the recycler's header view
    // below.
    View map = LayoutInflater.from(this).inflate(R.layout.view_optimum_detail_header, null);
    timeCounterView = (TimeCounterTextView) map.findViewById(R.id.time_counter_view);
    descButton = map.findViewById(R.id.btn_desc);
    bgImage = map.findViewById(R.id.iv_bg);
    alertView = map.findViewById(R.id.tv_alert);
    timeDownLayout = (RelativeLayout) map.findViewById(R.id.rl_time_down);
    titleView = map.findViewById(R.id.tv_title);

    // The counter is stopped as soon as it reports onShow.
    timeCounterView.setShowListener(new TimeCounterTextView.ShowListener() {
      @Override
      public void onShow() {
        timeCounterView.stop();
      }
    });
    descButton.setOnClickListener(this::onDescClick);

    picAdapter = new PicItemAdapter(this);
    // Two picture items per row.
    GridLayoutManager manager = new GridLayoutManager(this, 2);
    mRecycler.setLayoutManager(manager);
    mRecycler.setAdapter(picAdapter);
    mRecycler.addHeaderView(map);

    picAdapter.setSelectVoteListener(this::onVoteClick);

  }

  /**
   * Counts items already marked as voted and returns false once the count reaches the evaluation's
   * multiSelect limit. With multiSelect 2 and items voted, not voted, voted, the count reaches 2
   * at the third item and the result is false. With multiSelect 0 any non-empty list gives false,
   * and an empty list gives true. Needs memberEvaluate and details set by showOptimumDetail.
   */
  private boolean canVote() {
    int multiSelect = memberEvaluate.getMultiSelect();
    int asVotesCount = 0;
    for (int i = 0; i < details.size(); i++) {
      if (details.get(i).isAsVotes()) {
        asVotesCount += 1;
      }
      if (asVotesCount >= multiSelect) {
        return false;
      }
    }
    return true;
  }

  private void onDescClick(View view) {
    if (memberEvaluate == null)
      return;
    Intent intent = new Intent(this, OptimumDescActivity.class);
    intent.putExtra("desc", memberEvaluate.getDescription());
    startActivity(intent);
  }

  private void onVoteClick(int position) {
    if (canVote()) {
      // position indexes details, the same list the adapter was given, so adapter positions map
      // straight onto it.
      OptimumDetail.DetailBean detailBean = details.get(position);
      presenter.claimOptimum(detailBean.getId(), detailBean.getActivityId());
    } else {
      ToastHelper.showToast("本次投票数已用完");
    }
  }

  @Override
  public void onLoadMore(RecyclerView recyclerView) {

  }

  @Override
  public void onRefresh(RecyclerView recyclerView) {

  }

  @Override
  public void showOptimumDetail(OptimumDetail detailList) {
    if (null != detailList) {
      memberEvaluate = detailList.getMemberEvaluate();
      titleView.setText(memberEvaluate.getTitle());

      picAdapter.setItems(detailList.getDetail());
      picAdapter.notifyDataSetChanged();
      timeCounterView.setTime(memberEvaluate.getCountDown());
      timeCounterView.start();
      // Stored after the adapter gets the same list, keeping vote positions aligned with the grid.
      details = detailList.getDetail();

      // Start and end are multiplied by 1000 before comparison, so they are seconds checked
      // against the millisecond clock; a start of 5 becomes 5000 ms. Before start and after end
      // both hide the countdown and show a notice, and only inside the window is the countdown
      // shown.
      long currentTime = System.currentTimeMillis();

      if (currentTime < memberEvaluate.getStart() * 1000L) {
        alertView.setVisibility(View.VISIBLE);
        timeDownLayout.setVisibility(View.GONE);
        alertView.setText("活动未开始，当前仅供浏览");
      } else if (currentTime > memberEvaluate.getEnd() * 1000L) {
        alertView.setVisibility(View.VISIBLE);
        timeDownLayout.setVisibility(View.GONE);
        alertView.setText("活动已结束");
      } else {
        timeDownLayout.setVisibility(View.VISIBLE);
        alertView.setVisibility(View.GONE);
      }

      ImageLoader.loadDefaultImage(bgImage, detailList.getMemberEvaluate().getImg());
    }
  }

  @Override
  public void finishOptimumDetail() {
    ToastHelper.showToast("投票成功！感谢您的参与！");
    // Reloading with the stored id brings the grid up to date with the new vote.
    presenter.loadOptimumDetail(detailId);
  }
}
