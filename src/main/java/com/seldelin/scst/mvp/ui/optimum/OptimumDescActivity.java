/*
 * Shows the text passed in the "desc" intent extra as HTML-formatted content under a title bar.
 * There is no presenter, so createPresenter returns null.
 */
package com.seldelin.scst.mvp.ui.optimum;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.TitleBarView;

import base.BasePresenter2;

public class OptimumDescActivity extends BaseActivity {

  @BindView(R.id.title_bar) TitleBarView titleBar;
  @BindView(R.id.tv_content) TextView tvContent;
  private String description;

  @Nullable
  @Override
  public BasePresenter2 createPresenter() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_optimum_desc;
  }

  @Override
  public void initView() {

  }

  @Override
  public void initData(Bundle savedInstanceState) {
    description = getIntent().getStringExtra("desc");
    // OptimumDetailActivity puts this extra from the evaluation's description; an intent without
    // it gives a null string here.
    tvContent.setText(Html.fromHtml(description));
  }

}
