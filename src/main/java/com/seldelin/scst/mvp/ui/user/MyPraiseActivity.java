/*
 * Shows the user's liked items in a paged list that can be filtered by a time range picked in
 * MyPraiseCalendarActivity. onResume and pull-to-refresh reset paginator and request the first
 * page. onLoadMore asks for the next page while paginator.hasMore() holds, and showMyPraise hands
 * each page to paginator. Tapped items are routed by type: topics and model items open directly,
 * while pictures and advice items are first fetched by likePresenter and deletePresenter, whose
 * callbacks open their screens. Only praisePresenter comes from createPresenter; the other two are
 * attached by hand.
 */
package com.seldelin.scst.mvp.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.AdviceItemInfo;
import com.seldelin.scst.mvp.bean.MyPraiseBean;
import com.seldelin.scst.mvp.bean.PicItem;
import com.seldelin.scst.mvp.ui.adapter.MyPraiseAdapter;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.mvp.ui.charachter.ModelItemActivity;
import com.seldelin.scst.mvp.ui.photo.PhotoDetailActivity;
import com.seldelin.scst.mvp.ui.topic.TopicInfoActivity;
import com.seldelin.scst.mvp.ui.web.WebActivity;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.TitleBarView;

import paging.PageLoader;

import app.ui.view.AdviceDetailView;
import app.ui.view.PicView;

import base.BasePresenter2;

import javax.inject.Inject;

import app.presenter.PicDetailPresenter;
import app.presenter.MyPraiseView;
import app.presenter.MyPraisePresenter;
import app.presenter.AdviceItemPresenter;

import app.util.AppUiUtils;
import decoration.SpaceItemDecoration;

public class MyPraiseActivity extends BaseActivity
        implements MyPraiseView, CustomRecyclerView.RefreshListener, MyPraiseAdapter.OnPraiseClickListener, PicView, AdviceDetailView {
    @Inject
    MyPraisePresenter praisePresenter;
    @Inject
    PicDetailPresenter likePresenter;
    @Inject
    AdviceItemPresenter deletePresenter;

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView customRecyclerView;
    /**
     * Created in initData; its page and pageSize fields are sent with every load request.
     */
    private PageLoader paginator;

    MyPraiseAdapter adapter;
    /**
     * onActivityResult takes a range only when the calendar screen answers request 1000 with result
     * code 2000.
     */
    public static int REQUEST_CALENDAR = 1000;
    public static int RESULT_CALENDAR = 2000;
    /**
     * Stay 0 until the calendar screen returns a range, and are then sent with every later load.
     */
    private long startTime = 0;
    private long endTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_praise;
    }

    private void onCalendarClick(View view) {
        Intent intent = new Intent(MyPraiseActivity.this, MyPraiseCalendarActivity.class);

        startActivityForResult(intent, REQUEST_CALENDAR);
    }

    @Override
    public void showMyPraise(MyPraiseBean bean) {
        // The list goes to paginator; getCount() is only written to the log.
        paginator.setData(bean.getList());
        Log.e("bean+++", bean.getCount() + "");
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // No request goes out once hasMore() is false. page is sent as it stands, since advancing
        // it is left to the paginator.
        if (paginator.hasMore()) {
            praisePresenter.loadMyPraise(paginator.page, paginator.pageSize, startTime, endTime);
        }
    }

    @Override
    public void showPicItem(PicItem item) {
        Intent intent = new Intent(this, PhotoDetailActivity.class);
        intent.putExtra("pic_item", item);
        startActivity(intent);
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return praisePresenter;
    }

    /**
     * Only types 1, 3, 4 and 5 act; any other value is ignored. Types 1 and 5 only start a fetch,
     * and the screen opens later in showPicItem or showAdviceDetail.
     */
    @Override
    public void onPraiseClick(int type, int id) {
        if (type == 1) {
            likePresenter.loadPicDetail(id);
        } else if (type == 3) {
            Intent intent = new Intent(this, TopicInfoActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        } else if (type == 4) {
            Intent intent = new Intent(this, ModelItemActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }else if(type==5){
            deletePresenter.loadAdviceDetail(id);
        }
    }

    @Override
    public void initView() {
        activityComponent.injectMyPraiseActivity(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setOnRightTextClickListener(this::onCalendarClick);
        adapter = new MyPraiseAdapter(this);
        customRecyclerView.setAdapter(adapter);
        customRecyclerView.setListener(this);
        // Adds 10 dp of spacing between items, converted to pixels.
        customRecyclerView.getmRecycler().addItemDecoration(new SpaceItemDecoration(AppUiUtils.dpToPx(10)));

        paginator = new PageLoader(customRecyclerView, adapter);

        // The first page loads in onResume, which follows at once (a load here too listed it twice).
        adapter.setListener(this);

        // These presenters are not returned by createPresenter, so their views are attached here
        // by hand.
        likePresenter.attachView(this);
        deletePresenter.attachView(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CALENDAR && resultCode == RESULT_CALENDAR) {
            // Both extras must hold numeric strings, since Long.parseLong throws on null or
            // non-numeric text.
            startTime = Long.parseLong(data.getStringExtra("startTime"));
            endTime = Long.parseLong(data.getStringExtra("endTime"));
            // onResume, which Android calls after a result arrives, resets and loads with the range
            // (a load here too, of the page after the last one, could answer after it and empty the list).
        }
    }

    /**
     * Runs on first display and on every return to this screen, so the list reloads from the first
     * page with the current range each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        paginator.reset();
        praisePresenter.loadMyPraise(paginator.page, paginator.pageSize, startTime, endTime);
    }

    @Override
    public void showAdviceDetail(AdviceItemInfo info) {
        // Answer to the type 5 fetch started in onPraiseClick.
        AppUiUtils.openAdviceItem(this, WebActivity.class,info.getItem());
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        paginator.reset();
        praisePresenter.loadMyPraise(paginator.page, paginator.pageSize, startTime, endTime);
    }
}
