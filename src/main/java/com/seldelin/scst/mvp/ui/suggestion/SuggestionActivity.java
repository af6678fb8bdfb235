/*
 * A form for sending a written suggestion. The user types into contentEdit and a TextWatcher keeps
 * a "n/300" counter current. The commit button hides the keyboard, rejects empty text and passes
 * the string to SubmitPresenter2. The presenter reports back through the LoadingView2 callbacks:
 * dismissDialog for success, and setLoadingState to show or hide pointView. The title bar's right
 * view opens SuggestionHistoryActivity.
 */
package com.seldelin.scst.mvp.ui.suggestion;

import android.content.Context;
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

import app.presenter.SubmitPresenter2;
import app.ui.view.LoadingView2;
import app.util.AppUiUtils;
import app.util.InputMethodUtils;
import app.util.ToastHelper;

import base.BasePresenter2;

import java.util.Locale;

import javax.inject.Inject;

public class SuggestionActivity extends BaseActivity implements TextWatcher, LoadingView2 {
    /**
     * SuggestionActivity_MembersInjector assigns this field directly, so it must stay non-private.
     * It is also the presenter that createPresenter hands to the base class.
     */
    @Inject
    SubmitPresenter2 presenter;
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.right_view)
    TextView rightView;
    @BindView(R.id.point_view)
    TextView pointView;

    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.count_view)
    TextView countView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    /**
     * Runs when a submit succeeds. It shows the success toast and clears the field, which fires
     * afterTextChanged and resets the counter to 0/300.
     */
    @Override
    public void dismissDialog() {
        ToastHelper.showToast("提交成功!");
        contentEdit.setText("");
    }

    @Override
    public void setLoadingState(boolean flag) {
        // pointView is shown while flag is true and set to GONE otherwise. openHistory also hides
        // it.
        if (flag) {
            pointView.setVisibility(View.VISIBLE);
        } else {
            pointView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBarView.setTitleText("建言献策");
        contentEdit.setHint("为了工会科学发展，请您提出宝贵的建议");
        contentEdit.addTextChangedListener(this);
        rightView.setOnClickListener(this::openHistory);
        commitBtn.setOnClickListener(this::submitSuggestion);
        presenter.onSubmitDone();
    }

    private void openHistory(View view) {
        Context context = view.getContext();
        AppUiUtils.startActivity(context, SuggestionHistoryActivity.class);
        pointView.setVisibility(View.GONE);
    }

    private void submitSuggestion(View view) {
        InputMethodUtils.hideSoftInput(contentEdit.getWindowToken());
        // TextUtils.isEmpty catches only null or zero length, so text made only of spaces still
        // reaches the presenter.
        if (TextUtils.isEmpty(contentEdit.getText())) {
            ToastHelper.showToast("内容不能为空！");
            return;
        }
        presenter.submit(contentEdit.getText().toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Formats the current length against 300 with the default locale, so 12 characters gives
        // "12/300". The counter only reports the length and does not limit input.
        countView.setText(String.format(Locale.getDefault(), "%d/300", s.length()));
    }
}
