/*
 * Searches pictures by keyword and shows the results in a paged list. The user types a term and
 * taps the right-hand button; onSearchClick stores the keyword, resets to page 1, and doSearch
 * asks the presenter for that page. Pull-to-refresh and load-more reuse the stored keyword, moving
 * pageNumber back to 1 or forward by one. The presenter answers through showPicList, which uses
 * requestedPage to decide whether to replace or append the adapter's items.
 */
package com.seldelin.scst.mvp.ui.photo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.PicItem;
import com.seldelin.scst.mvp.bean.PicListBean;
import com.seldelin.scst.mvp.ui.adapter.PicListAdapter;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.CustomRecyclerView;

import app.presenter.PicListPresenter;

import app.ui.view.PicListView;

import app.util.AppUiUtils;

import base.BasePresenter2;

import java.util.List;

import javax.inject.Inject;

public class PhotoSearchActivity extends BaseActivity implements PicListView, CustomRecyclerView.RefreshListener {
    @Inject
    PicListPresenter presenter;
    @BindView(R.id.layout)
    LinearLayout allLayout;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.recycler)
    CustomRecyclerView listRecyclerView;
    PicListAdapter adapter;


    /**
     * The next page to ask for; it starts at 1 and is set back to 1 only by a new search or a
     * refresh.
     */
    private int pageNumber = 1;
    private boolean gridMode = false;
    /**
     * A snapshot of pageNumber taken when a request goes out. showPicList reads it, so a reply for
     * page 1 replaces the list and a reply for any later page is appended.
     */
    private int requestedPage; //请求的页
    private int currentItemNum;
    /**
     * This is null until the first search tap, so a refresh before then sends a null keyword.
     */
    private String keyword; //搜索关键字
    private int type;

    @Override
    public void initView() {
        // Fills presenter. createPresenter hands back that field, so it is null until this runs.
        activityComponent.inject(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        currentItemNum = getIntent().getIntExtra("currentItemNum", 0);
        type = getIntent().getIntExtra("type", 0);
        applyStatusBarPadding();
        listRecyclerView.getmRecycler().setLayoutManager(new GridLayoutManager(this, 2));
        // An intent extra currentItemNum of 2 puts the adapter into grid mode. Any other value,
        // including the default 0 when the extra is missing, leaves grid mode off; the layout
        // manager above is a two-column grid either way.
        if (currentItemNum == 2) {
            gridMode = true;
        } else {
            gridMode = false;
        }
        adapter = new PicListAdapter(this, gridMode);
        listRecyclerView.setAdapter(adapter);

        listRecyclerView.setListener(this);

        // Only the back button is bound by @OnClick; the search button gets its listener here.
        rlRight.setOnClickListener(this::onSearchClick);
    }

    /**
     * 状态栏设置PaddingTop
     */
    public void applyStatusBarPadding() {
        int statusBarHeight = AppUiUtils.getStatusBarHeight(this);

        allLayout.setPadding(0, statusBarHeight, 0, 0);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_search;
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @OnClick(R.id.rl_left)
    public void setBackBtnClick(View view) {
        finish();
    }

    private void onSearchClick(View v) {
        keyword = etInput.getText().toString();
        // Empty input stops here without a request. keyword has already taken the empty value, and
        // later refresh or load-more calls will send it.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        pageNumber = 1;

        doSearch();
    }

    @Override
    public void onRefresh(RecyclerView v) {
        pageNumber = 1;
        doSearch();
    }

    @Override
    public void onLoadMore(RecyclerView v) {
        // The page number advances before the reply arrives and is not rolled back. For example,
        // from page 2 a load-more requests page 3 whatever page 3 then returns.
        pageNumber++;
        doSearch();
    }


    private void doSearch() {
        requestedPage = pageNumber;
        // This starts the list's refreshing indicator, which showPicList stops as its first step.
        listRecyclerView.startRefreshing();
        presenter.loadPicList(type,keyword, 2, pageNumber, 15);
    }

    @Override
    public void showPicList(int type,PicListBean bean) {
        listRecyclerView.stopRefreshing();
        List<PicItem> list = bean.getList();
        tvResult.setVisibility(View.VISIBLE);
        // The total shown is bean.getCount(), not the size of this page's list.
        tvResult.setText("共搜索到"+bean.getCount()+"条结果");
        // Only an empty first page shows the empty view. An empty later page falls into the else
        // branch, hides the empty view and appends nothing. For example, a search with no hits
        // shows the empty-list message, while a load-more past the last result leaves the list as
        // it was.
        if (requestedPage == 1 && list.isEmpty()) {
            listRecyclerView.showEmptyView("没有记录", getResources().getDrawable(R.mipmap.list_bill_empty));
        } else {
            listRecyclerView.hideEmptyView();

            if (requestedPage == 1) {
                adapter.setItems(list);
            } else {
                adapter.appendItems(list);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
