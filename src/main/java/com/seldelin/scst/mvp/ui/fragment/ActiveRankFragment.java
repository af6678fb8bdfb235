/*
 * Shows a ranking of organisations for one rank type, passed in the arguments under "type".
 * Tapping a row shows the organisation's full name in a bubble popup. initView reads the type,
 * builds one shared BubbleDialog and asks the injected ActiveRankPresenter to load. The presenter
 * answers through showActiveRank, which labels the entries and either installs the inner adapter
 * or shows an empty state. The inner adapter writes into the fragment's bubbleText and bubble
 * fields, so both must exist before any row is clicked.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.ActiveRankBean;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.BubbleDialog;

import app.presenter.ActiveRankPresenter;

import app.presenter.ActiveRankView;

import base.BasePresenter2;

import mvp.BaseFragment;

import java.util.List;

import javax.inject.Inject;

public class ActiveRankFragment extends BaseFragment implements ActiveRankView {

  @Inject ActiveRankPresenter activeRankPresenter;
  @BindView(R.id.recy_view) RecyclerView recyView;
  @BindView(R.id.ll_empty) LinearLayout llEmpty;
  @BindView(R.id.ll_data) LinearLayout llData;
  @BindView(R.id.empty_result) TextView emptyResult;
  private ActiveRankAdapter rankAdapter;
  private int rankType;
  private BubbleDialog bubble;
  private TextView bubbleText;

  @Override public int getLayoutId() {
    return R.layout.fragment_active_rank;
  }

  public static ActiveRankFragment newInstance(int type) {
    Bundle args = new Bundle();
    args.putInt("type", type);
    ActiveRankFragment fragment = new ActiveRankFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void initData() {
    this.component.inject(this);
  }

  @Override public void initView(View rootView) {
    // Arguments exist only when the fragment was built through newInstance; "type" falls back to 0
    // if it is absent.
    rankType = getArguments().getInt("type", 0);

    // The popup content is inflated once and bubbleText is kept, so each click only rewrites the
    // text instead of building a new dialog.
    View v = getLayoutInflater().inflate(R.layout.dialog_rank,null);
    bubbleText = (TextView) v.findViewById(R.id.tv_content);

    // Bubble popup that shows an organisation's full name
    BubbleLayout bubbleLayout = new BubbleLayout(getContext());
    bubbleLayout.setLookPosition(10);
    bubbleLayout.setBubbleColor(getResources().getColor(R.color.tv_model_unSelect));
    // A single dialog serves every row. Position BOTTOM places it relative to whichever view
    // setClickedView receives at click time.
    bubble = new BubbleDialog(getContext()).addContentView(v).setBubbleLayout(bubbleLayout).setTransParentBackground().setPosition(BubbleDialog.Position.BOTTOM).setOffsetX(-18).setOffsetY(-15);
    activeRankPresenter.loadActiveRank(rankType);

  }

  @Override public BasePresenter2 createPresenter() {
    return activeRankPresenter;
  }

  @Override public void showActiveRank(List<ActiveRankBean> arb) {
    // A null list and an empty list both take the empty-state branch below.
    if (arb != null && arb.size() > 0) {
      llData.setVisibility(View.VISIBLE);
      llEmpty.setVisibility(View.GONE);
      // Positions 0 to 9 get the labels first through tenth place. Entries from the eleventh on
      // keep whatever getNo already held: a 12-item list, for example, gets 10 labels.
      for (int i = 0; i < arb.size(); i++) {
        if (i == 0) {
          arb.get(i).setNo("第一名");
        } else if (i == 1) {
          arb.get(i).setNo("第二名");
        } else if (i == 2) {
          arb.get(i).setNo("第三名");
        } else if (i == 3) {
          arb.get(i).setNo("第四名");
        } else if (i == 4) {
          arb.get(i).setNo("第五名");
        } else if (i == 5) {
          arb.get(i).setNo("第六名");
        } else if (i == 6) {
          arb.get(i).setNo("第七名");
        } else if (i == 7) {
          arb.get(i).setNo("第八名");
        } else if (i == 8) {
          arb.get(i).setNo("第九名");
        } else if (i == 9) {
          arb.get(i).setNo("第十名");
        }

      }
      // Only the final entry is marked. The adapter uses this flag to hide the divider under the
      // last row.
      arb.get(arb.size() - 1).setLast(true);
      // Every result installs a new adapter and layout manager, replacing the previous list
      // instead of updating it.
      rankAdapter = new ActiveRankAdapter(R.layout.adapter_active_rank, arb);
      recyView.setLayoutManager(new LinearLayoutManager(getContext()));
      recyView.setAdapter(rankAdapter);
    } else {
      llData.setVisibility(View.GONE);
      llEmpty.setVisibility(View.VISIBLE);
      emptyResult.setText("没有数据");
      emptyResult.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.mipmap.list_bill_empty),
          null,null);
    }
  }

  /**
   * Inner (non-static) class, because its click handler uses the fragment's bubble and bubbleText
   * fields.
   */
  class ActiveRankAdapter extends BaseQuickAdapter<ActiveRankBean, com.chad.library.adapter.base.BaseViewHolder> {

    public ActiveRankAdapter(int layoutResId, @Nullable List<ActiveRankBean> data) {
      super(layoutResId, data);
    }

    @Override protected void convert(final com.chad.library.adapter.base.BaseViewHolder holder, final ActiveRankBean bean) {

      holder.setText(R.id.tv_no, bean.getNo());
      StringBuilder nameText = new StringBuilder();
      // Names longer than ten characters are cut to their first ten plus "...". A 14-character
      // name, for example, shows 10 characters and the ellipsis. Tapping the row shows the full
      // name in the popup.
      if (bean.getOrgName().length() > 10) {
        nameText.append(bean.getOrgName().subSequence(0, 10) + "...");
      } else {
        nameText.append(bean.getOrgName());
      }
      holder.setText(R.id.tv_name, nameText.toString());

      holder.setText(R.id.tv_num, bean.getCount() + "次");
      if (bean.isLast()) {
        // With this library's setGone, false means GONE and true means VISIBLE. The last row
        // therefore hides its divider and every other row shows one.
        holder.setGone(R.id.view_line, false);
      } else {
        holder.setGone(R.id.view_line, true);
      }

      BubbleLayout bubbleLayout = new BubbleLayout(mContext);
      bubbleLayout.setBubbleColor(mContext.getResources().getColor(R.color.tv_model_unSelect));

      LinearLayout rl = (LinearLayout) holder.getView(R.id.root);

      rl.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // The shared bubbleText is rewritten before show, so the popup always carries the tapped
          // row's full name.
          bubbleText.setText(bean.getOrgName());
          bubble.setClickedView(holder.getView(R.id.root)).show();
        }
      });

    }
  }
}
