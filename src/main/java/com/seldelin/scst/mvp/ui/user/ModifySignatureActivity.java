/*
 * Edits a signature passed in the "signature" extra. A live counter shows the current length
 * against 30. Tapping the title bar's right text returns RESULT_OK with the edited text under the
 * same extra key and finishes.
 */
package com.seldelin.scst.mvp.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxTextView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.TitleBarView;

import base.BasePresenter2;

public class ModifySignatureActivity extends BaseActivity {
    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.tv_num_hint)
    TextView tvNumHint;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_signature;
    }

    @Override
    public void initView() {

    }

    /**
     * The text is returned as typed, with no trimming or length check.
     */
    private void onSaveClick(View view) {
        String signature = etNickname.getText().toString();
        Intent data = new Intent();
        data.putExtra("signature", signature);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Declared with throws Exception so it fits RxJava's Consumer. The counter only displays the
     * length and does not limit input; for example, 12 characters show "12/30".
     */
    private void updateCountHint(CharSequence charSequence) throws Exception {
        int length = charSequence.length();
        tvNumHint.setText(length + "/" + 30);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();

        String signature = intent.getStringExtra("signature");
        etNickname.setText(signature);
        // The "signature" extra must be present; a null value would throw here.
        etNickname.setSelection(signature.length());
        titleBar.setOnRightTextClickListener(this::onSaveClick);

        // RxTextView.textChanges emits the current text as soon as it is subscribed, so the
        // counter shows the initial length right away.
        RxTextView.textChanges(etNickname)
                .subscribe(this::updateCountHint);
    }
}
