/*
 * Lists message types fetched through MessageTypePresenter in a single, unpaged request. A refresh
 * shows the indicator and asks the presenter for types. The result returns through
 * showMessageTypes, which stops the indicator and replaces the adapter's items. A load-more only
 * stops the indicator, because no further page is requested.
 */
package com.seldelin.scst.mvp.ui.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.MessageType;
import com.seldelin.scst.mvp.ui.adapter.MessageTypeAdapter;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

import base.BasePresenter2;

import app.ui.view.MessageTypeView;

import java.util.List;

import javax.inject.Inject;

import app.presenter.MessageTypePresenter;

public class MsgTypeActivity extends BaseActivity implements CustomRecyclerView.RefreshListener, MessageTypeView {

    @BindView(R.id.title_bar)
    TitleBarView mTopBar;

    @BindView(R.id.recycler)
    CustomRecyclerView mRecycler;

    @Inject
    MessageTypePresenter presenter;

    MessageTypeAdapter adapter;
    
    private void refresh() {
        mRecycler.startRefresh();
        // Paired with startRefresh above; showMessageTypes is where the indicator is stopped
        // again.
        presenter.loadMessageTypes();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // There is no next page to fetch, so the load-more indicator is stopped straight away.
        mRecycler.stopRefresh();
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public void initView() {
        activityComponent.injectMsgType(this);
    }

    @Override
    public void showMessageTypes(List<MessageType> messageTypes) {
        mRecycler.stopRefresh();

        // An empty or null result sets the empty view, and the list is still passed to setItems,
        // so old rows are replaced.
        if (messageTypes == null || messageTypes.isEmpty()) {
            mRecycler.setEmptyView("没有消息", getResources().getDrawable(R.mipmap.list_bill_empty));
        }
        adapter.setItems(messageTypes);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecycler.setListener(this);
        adapter = new MessageTypeAdapter(this);
        mRecycler.setAdapter(adapter);

        mTopBar.setTitleText("消息");
        mTopBar.setTitleRightStr("");
        mTopBar.setOnRightTextClickListener(MsgTypeActivity::onRightClick);
        // Only the indicator is started here; unlike refresh(), this line does not call
        // loadMessageTypes itself.
        mRecycler.startRefresh();
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        this.refresh();
    }

    private static void onRightClick(View view) {

    }

}
