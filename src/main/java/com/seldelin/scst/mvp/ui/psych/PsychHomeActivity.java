/*
 * Lets the user type and submit a question, shows a live character count, and opens the history
 * screen. The commit button hides the keyboard and passes non-empty text to presenter.submitForm.
 * The presenter reports back through the SettingView callbacks: resetSettings clears the text box
 * and setSettingState shows or hides the pointView marker. Tapping the history link opens
 * PsychHistoryActivity and hides that marker.
 */
package com.seldelin.scst.mvp.ui.psych;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.TitleBarView;

import app.ui.view.SettingView;

import app.presenter.FormSubmitPresenter;

import app.util.AppUiUtils;
import app.util.InputMethodUtils;
import app.util.ToastHelper;

import base.BasePresenter2;

import java.util.Locale;

import javax.inject.Inject;

public class PsychHomeActivity extends BaseActivity implements TextWatcher, SettingView {
    @Inject
    FormSubmitPresenter presenter;

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.right_view)
    TextView rightView;
    @BindView(R.id.point_view)
    TextView pointView;
    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.count_view)
    TextView countView;
    @BindView(R.id.commit_btn)
    Button commitBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public void initView() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBarView.setTitleText("心理驿站");
        contentEdit.setHint("请输入您要咨询的问题");
        // The activity is its own TextWatcher; only afterTextChanged does anything.
        contentEdit.addTextChangedListener(this);

        rightView.setOnClickListener(this::onHistoryClick);
        commitBtn.setOnClickListener(this::onCommitClick);

        // This is called once per initData, after the listeners are in place.
        presenter.refreshLoading();
    }

    private void onHistoryClick(View view) {
        AppUiUtils.startActivity(view.getContext(), PsychHistoryActivity.class);
        // The marker is hidden on tap, but a later setSettingState(true) from the presenter can
        // show it again.
        pointView.setVisibility(View.GONE);
    }

    private void onCommitClick(View view) {
        // The keyboard is hidden before the check, so it closes whether or not anything is sent.
        InputMethodUtils.hideSoftInput(contentEdit.getWindowToken());
        // Only truly empty text is rejected. Whitespace is not: two spaces have length 2 and are
        // submitted.
        if (TextUtils.isEmpty(contentEdit.getText())) {
            ToastHelper.showToast("内容不能为空！");
        } else {
            presenter.submitForm(contentEdit.getText().toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the current length over a fixed 300, for example 42/300. This method only displays
        // the count and does not trim the text.
        countView.setText(String.format(Locale.getDefault(), "%d/300", s.length()));
    }

    @Override
    public void resetSettings() {
        ToastHelper.showToast("提交成功!");
        // Clearing the text fires afterTextChanged, which sets the counter back to 0/300.
        contentEdit.setText("");
    }

    @Override
    public void setSettingState(boolean expanded) {
        if (expanded) {
            pointView.setVisibility(View.VISIBLE);
        } else {
            pointView.setVisibility(View.GONE);
        }
    }
}
