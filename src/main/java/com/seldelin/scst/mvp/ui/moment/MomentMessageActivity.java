/*
 * Lists the user's interaction messages in pages of 10, with an empty text when there are none. On
 * start it asks the presenter to mark messages read and then starts a refresh. Refresh resets the
 * PageLoader and requests its current page, load-more requests again only while the loader reports
 * more, and each returned page is appended through the loader.
 */
package com.seldelin.scst.mvp.ui.moment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.MomentMessageBean;
import com.seldelin.scst.mvp.ui.adapter.MomentMessageAdapter;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

import app.presenter.MomentMessagePresenter;
import app.ui.view.MomentMessageView;

import paging.PageLoader;

import base.BasePresenter2;

import java.util.List;

import javax.inject.Inject;

public class MomentMessageActivity extends BaseActivity implements CustomRecyclerView.RefreshListener, MomentMessageView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView recyclerView;

    @Inject
    MomentMessagePresenter messagePresenter;

    private PageLoader refreshHelper;
    private MomentMessageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void initView() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setTitleText("互动消息");
        recyclerView.setListener(this);

        adapter = new MomentMessageAdapter(this);
        // The loader wraps the same adapter set on the list, so pages it appends show up there.
        refreshHelper = new PageLoader(recyclerView, adapter);
        refreshHelper.setEmptyText("暂无消息");
        recyclerView.setAdapter(adapter);

        messagePresenter.readMessages();

        // Started last, once the adapter and PageLoader exist, since the refresh and load-more
        // callbacks use both.
        recyclerView.onRefresh();
    }


    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return messagePresenter;
    }

    @Override
    public void showMomentMessages(List<MomentMessageBean> messageBeanList) {
        refreshHelper.appendItems(messageBeanList);
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        refreshHelper.reset();
        // The page number comes from the loader after reset, with 10 items per page.
        messagePresenter.loadMessages(refreshHelper.page, 10);
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        if (refreshHelper.hasMore()) {
            messagePresenter.loadMessages(refreshHelper.page, 10);
        }
    }
}
