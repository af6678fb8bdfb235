/*
 * Lists the messages of one MessageType, taken from the intent extra "type", and requests pages of
 * 15 through MsgPresenter. pageNumber counts which page to fetch next. currentPage records the
 * page of the latest request, and showMessages uses it to choose between replacing and appending
 * the list. Tapping an item opens either a web page or MessageDetailActivity, depending on the
 * message's URL and content type.
 */
package com.seldelin.scst.mvp.ui.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.Message;
import com.seldelin.scst.mvp.bean.MessageType;
import com.seldelin.scst.mvp.ui.adapter.MessageAdapter;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.mvp.ui.web.WebActivity;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

import base.BasePresenter2;

import app.ui.view.MessageListView;

import java.util.List;

import javax.inject.Inject;

import app.presenter.MsgPresenter;

import app.util.AppUiUtils;

public class MsgCenterActivity extends BaseActivity implements CustomRecyclerView.RefreshListener, MessageListView {

    @BindView(R.id.title_bar)
    TitleBarView mTopBar;

    @BindView(R.id.recycler)
    CustomRecyclerView mRecycler;

    @Inject
    MsgPresenter presenter;

    MessageAdapter adapter;

    private MessageType messageType;


    /**
     * The next-page counter. onLoadMore advances it and refresh sets it back to 1.
     */
    private int pageNumber = 1;
    /**
     * The page index of the most recent request. showMessages treats a response as page 1 only
     * when this equals 1.
     */
    private int currentPage;


    /**
     * Records the page before requesting it, because showMessages reads currentPage to decide how
     * to apply the result. The type ID comes from messageType, so initData must have set it first.
     */
    private void loadPage(int pageIndex) {
        this.currentPage = pageIndex;
        presenter.loadMessages(messageType.getTypeId(), pageIndex, 15);
    }

    /**
     * Resets both counters to page 1, so the next response replaces the list rather than being
     * appended.
     */
    private void refresh() {
        mRecycler.startRefresh();
        this.pageNumber = 1;
        loadPage(1);
    }

    private void onItemClick(int position){
        Message message = (Message) adapter.getItems().get(position);

        // Web links open in a web page, except for content type 5 which is shown as detail text
        if(!TextUtils.isEmpty(message.getUrl()) &&
                (message.getUrl().startsWith("http") || message.getUrl().startsWith("HTTP"))
                && message.getContentType() != 5){
            // For example, a URL starting with "https" and content type 3 opens the web page. The
            // same URL with content type 5 goes to the detail screen instead. A URL starting with
            // "Http" matches neither prefix check, so it goes to the detail screen too.
            AppUiUtils.startWebActivity(this, WebActivity.class, message.getUrl());
        }else{
            // Builds a new Message holding only id, creation time, title and content, which is all
            // MessageDetailActivity reads apart from the time. getCreateTime is cast to int to
            // match setCreateTime.
            Message m = new Message();
            m.setId(message.getId());
            m.setCreateTime((int) message.getCreateTime());
            m.setTitle(message.getTitle());

            // Content type 5 shows contentDetail; every other type shows the plain content.
            if(message.getContentType() == 5){
                m.setContent(message.getContentDetail());
            }else{
                m.setContent(message.getContent());
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable("message", m);
            AppUiUtils.startActivityWithBundle(this, MessageDetailActivity.class, bundle);
        }
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // Pre-increment: with pageNumber at 1, this requests page 2 and leaves pageNumber at 2.
        this.loadPage(++pageNumber);
    }

    @Override
    public void showMessages(List<Message> messages) {
        // A first page that is null or empty shows the empty view. The list is still passed to
        // setItems below, replacing the old rows.
        if (currentPage == 1 && (messages == null || messages.isEmpty())) {
            mRecycler.showEmptyView("没有消息", getResources().getDrawable(R.mipmap.list_bill_empty));
        }

        // Page 1 replaces the adapter's items and any later page is appended. In both cases the
        // whole data set is then marked changed and the refresh indicator stops.
        if (currentPage == 1) {
            adapter.setItems(messages);
        } else {
            adapter.appendItems(messages);
        }
        adapter.notifyDataSetChanged();
        mRecycler.stopRefresh();
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public void initView() {
        activityComponent.injectMsgCenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The "type" extra is required: getTypeName and getTypeId are called on it without a null
        // check.
        messageType = (MessageType) getIntent().getSerializableExtra("type");
        adapter = new MessageAdapter(this);
        adapter.setOnItemClickListener(this::onItemClick);
        mRecycler.setAdapter(adapter);
        mRecycler.setListener(this);

        mTopBar.setTitleText(messageType.getTypeName());
        // The right-hand title text is empty and its click handler does nothing.
        mTopBar.setTitleRightStr("");
        mTopBar.setOnRightTextClickListener(MsgCenterActivity::onRightClick);
        // Starts the first load, which requests page 1.
        this.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        this.refresh();
    }

    private static void onRightClick(View view) {

    }
}
