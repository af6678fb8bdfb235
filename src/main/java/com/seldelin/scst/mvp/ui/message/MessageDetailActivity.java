/*
 * Shows one Message that arrives in the launching intent under the "message" extra, putting its
 * title in the title bar and its content in a text view. It has no presenter and no injection:
 * initView is empty and createPresenter returns null.
 */
package com.seldelin.scst.mvp.ui.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.Message;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.TitleBarView;

import base.BasePresenter2;

public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Message message = (Message) getIntent().getSerializableExtra("message");
        // Without the extra, the method returns early and the views keep their layout defaults.
        if (message == null) {
            return;
        }
        titleBarView.setTitleText(message.getTitle());
        tvContent.setText(message.getContent());
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }
}
