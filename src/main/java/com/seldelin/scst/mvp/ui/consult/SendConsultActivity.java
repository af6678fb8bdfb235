/*
 * Lets the user enter a theme title, create it through ConsultThemePresenter and then open that
 * theme's detail list. The send button is enabled only while the title field has text, and a send
 * click calls loadConsultTheme. The result arrives through showConsultTheme, which opens
 * ConsultDetailListActivity, closes this screen and posts RefreshList so ConsultThemeListActivity
 * refreshes. The presenter is built and attached in initData instead of being returned from
 * createPresenter, and onDestroy releases it.
 */
package com.seldelin.scst.mvp.ui.consult;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxTextView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.ConsultTheme;
import com.seldelin.scst.mvp.bean.event.RefreshList;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.TitleBarView;

import base.BasePresenter2;

import app.ui.view.ConsultThemeView;

import app.presenter.ConsultThemePresenter;

import network.AppComponent;

import app.util.RxBus;
import app.util.ToastHelper;

/**
 * 发表新帖子
 */
public class SendConsultActivity extends BaseActivity implements ConsultThemeView {

  ConsultThemePresenter themePresenter;
  @BindView(R.id.title_bar)
  TitleBarView titleBar;
  @BindView(R.id.et_theme)
  EditText etTheme;
  @BindView(R.id.et_content)
  EditText etContent;
  @BindView(R.id.image_view)
  ImageView imageView;
  @BindView(R.id.tv_pic_name)
  TextView tvPicName;
  @BindView(R.id.tv_pic_size)
  TextView tvPicSize;
  @BindView(R.id.tv_send)
  Button tvSend;
  @BindView(R.id.ll_root) RelativeLayout llRoot;


  private void onSendClick(View view) {
    String theme = etTheme.getText().toString();
     // Repeats the emptiness check that the button state already enforces, showing a toast instead
     // of doing nothing.
     if (TextUtils.isEmpty(theme)) {
       ToastHelper.showToast("\u8bf7\u8f93\u5165\u4e3b\u9898");
       return;
     }
    themePresenter.loadConsultTheme(theme);
  }

  private void onThemeTextChanged(CharSequence title) throws Exception {
    if (title.toString().isEmpty()) {
      tvSend.setEnabled(false);
    } else {
      tvSend.setEnabled(true);
    }
  }

  @Override
  public void showConsultTheme(ConsultTheme theme) {
    Intent intent = new Intent(this, ConsultDetailListActivity.class);
    intent.putExtra("whereFrom", 4);
    intent.putExtra("id", theme.getId());
    intent.putExtra("theme", theme.getTitle());
    startActivity(intent);
    finish();
    RxBus.getDefault().post(new RefreshList());
  }


  @Nullable
  @Override
  public BasePresenter2 createPresenter() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_send_consult;
  }

  @SuppressLint("ResourceAsColor")
  @Override
  public void initData(Bundle savedInstanceState) {
    // Starts disabled. RxTextView.textChanges emits the field's current text on subscribe, so the
    // state is corrected at once if the field already holds text.
    tvSend.setEnabled(false);
    tvSend.setOnClickListener(this::onSendClick);
    RxTextView.textChanges(etTheme)
        .subscribe(this::onThemeTextChanged);
    themePresenter = new ConsultThemePresenter(AppComponent.getInstance().getApiService());
    themePresenter.attachView(this);
  }

  @Override
  public void initView() {

  }

  @Override
  protected void onDestroy() {
    // Null if initData never ran; the presenter is released before the base class is torn down.
    if (themePresenter != null) {
      themePresenter.onDestroy();
    }
    super.onDestroy();
  }
}
