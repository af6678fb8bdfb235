/*
 * Runs a text-entry form that sends the entered question through SubmitPresenter. A counter under
 * the field is rewritten after each edit. The history link opens LawHistoryActivity and hides a
 * marker view. That marker is also shown or hidden by setToggleState when the presenter answers
 * loadToggleState, which is called at the end of initData. resetToggle, another presenter
 * callback, shows a toast and empties the field.
 */
package com.seldelin.scst.mvp.ui.law;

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

import app.ui.view.ToggleView;

import java.util.Locale;

import javax.inject.Inject;

import app.presenter.SubmitPresenter;

import app.util.ToastHelper;
import app.util.InputMethodUtils;
import app.util.AppUiUtils;

import base.BasePresenter2;

public class LawServiceActivity extends BaseActivity implements TextWatcher, ToggleView {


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

    @Inject
    SubmitPresenter presenter;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Hides the marker as soon as the history screen is opened, whatever state the presenter last
     * reported.
     */
    private void openHistory(View view){
        AppUiUtils.startActivity(view.getContext(), LawHistoryActivity.class);
        pointView.setVisibility(View.GONE);
    }

    private void submitContent(View view){

        // The keyboard is hidden before validation, so it closes even when the submission is
        // refused.
        InputMethodUtils.hideSoftInput(contentEdit.getWindowToken());

        // TextUtils.isEmpty is true only for null or zero-length text, so input made only of
        // spaces still reaches the presenter.
        if(TextUtils.isEmpty(contentEdit.getText())){
            ToastHelper.showToast("内容不能为空！");
            return;
        }
        presenter.submit(contentEdit.getText().toString());
    }

    @Override
    public void resetToggle() {
        ToastHelper.showToast("提交成功!");
        // Setting empty text fires afterTextChanged, so the counter drops back to "0/300".
        contentEdit.setText("");
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts characters after every change; for example, 12 characters give "12/300". Only the
        // label is updated here; the length is not limited in this method.
        countView.setText(String.format(Locale.getDefault(), "%d/300", s.length()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public void setToggleState(boolean open) {
        if(open){
            pointView.setVisibility(View.VISIBLE);
        }else{
            pointView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        // Injects the presenter that createPresenter returns; that field is null until this call.
        activityComponent.injectLawService(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBarView.setTitleText("法律服务");
        contentEdit.setHint("请输入您要咨询的法律问题");

        // Registered after the hint is set, so the counter text stays as laid out until the first
        // edit.
        contentEdit.addTextChangedListener(this);

        rightView.setOnClickListener(this::openHistory);

        commitBtn.setOnClickListener(this::submitContent);

        // The answer arrives through setToggleState, which sets whether the marker is visible.
        presenter.loadToggleState();
    }
}
