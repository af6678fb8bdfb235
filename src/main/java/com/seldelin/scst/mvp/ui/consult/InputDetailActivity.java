/*
 * Shows a text input with the keyboard up and delivers what is typed as an InputEvent on RxBus.
 * The optional user_name extra turns the hint into an @-mention, and send posts the non-empty text
 * and closes the screen. Tapping the background or the keyboard going away also closes the screen
 * without posting anything.
 */
package com.seldelin.scst.mvp.ui.consult;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.event.InputEvent;

import app.util.RxBus;
import app.util.SoftKeyBoardListener;
import app.util.ToastHelper;
import app.util.AppUiUtils;

public class InputDetailActivity extends Activity {

  String userName;
  @BindView(R.id.tv_send) TextView tvSend;
  @BindView(R.id.et_input) EditText etInput;
  @BindView(R.id.view_bt) View btView;
  @BindView(R.id.layout_bg) RelativeLayout layout;

  private void onBackgroundClick(View v) {
    this.finish();
  }

  private void onSendClick(View v) {
    String content = etInput.getText().toString();
    // Empty text shows a toast and keeps the screen open; nothing is posted.
    if (TextUtils.isEmpty(content)) {
      ToastHelper.showToast("\u8bf7\u8f93\u5165\u5185\u5bb9");
      return;
    }
    AppUiUtils.hideSoftInputFromActivity(this);
    InputEvent inputEvent = new InputEvent(content);
    RxBus.getDefault().post(inputEvent);
    finish();
  }

  public void focusInput(EditText et) {
    et.setFocusable(true);
    et.setFocusableInTouchMode(true);
    et.requestFocus();
    // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the window to show the keyboard once the field has
    // focus.
    this.getWindow()
        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.input_detail);
    // Fills the four bound fields from the layout set just above; the lines below use them.
    ButterKnife.bind(this);
    userName = getIntent().getStringExtra("user_name");
    if (!TextUtils.isEmpty(userName)){
      etInput.setHint("@" + userName);
    }else {
      etInput.setHint("\u8bf7\u8f93\u5165...");
    }
    layout.setOnClickListener(this::onBackgroundClick);
    tvSend.setOnClickListener(this::onSendClick);
    focusInput(etInput);
    // btView follows keyboard visibility while the keyboard is shown, and hiding the keyboard ends
    // the activity.
    SoftKeyBoardListener.attach(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
      @Override
      public void onKeyboardShown(int height) {
        btView.setVisibility(View.VISIBLE);
      }

      @Override
      public void onKeyboardHidden(int height) {
        btView.setVisibility(View.GONE);
        InputDetailActivity.this.finish();
      }
    });
  }
}
